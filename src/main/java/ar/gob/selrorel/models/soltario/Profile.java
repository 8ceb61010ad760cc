/*
 * Holds a user's profile, read by Gson from snake_case JSON keys, and derives display and identity
 * values from it. The getters fall back to empty strings or null instead of exposing blank fields.
 * getDni and getLastNumberFromDni try the same three sources in the same order, ending with the
 * subscriber_cuil value from PreferencesManager. updateProfile serializes a fixed subset of fields
 * into a JSON body, and splitPhone splits phoneNumber on dashes into an area code and a number.
 * The validation checks combine validationLevel, doDniMatchCuil and the ServiceRegistry.
 */
package ar.gob.selrorel.models.soltario;

import ar.gob.selrorel.R;
import ar.gob.selrorel.core.ServiceRegistry;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Profile implements Serializable {

    @SerializedName("validation_origin")
    public String validationOrigin;

    @SerializedName("do_dni_match_cuil")
    public boolean doDniMatchCuil;

    @SerializedName("country")
    public String country;

    /**
     * Nullable Integer id; updateProfile writes it without quotes.
     */
    @SerializedName("locality")
    public Integer locality;

    @SerializedName("locality_name")
    public String localityName;

    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("street_name")
    public String streetName;

    @SerializedName("street_number")
    public String streetNumber;

    @SerializedName("appartment_number")
    public String appartmentNumber;

    @SerializedName("appartment_floor")
    public String appartmentFloor;

    @SerializedName("birthdate")
    public String birthdate;

    @SerializedName("dni_number")
    public String dniNumber;

    @SerializedName("dni_type")
    public String dniType;

    @SerializedName("email_confirmation")
    public String emailConfirmation;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("id_type")
    public String idType;

    @SerializedName("id_number")
    public String idNumber;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("nationality_name")
    public String nationalityName;

    @SerializedName("phone_number")
    public String phoneNumber;

    /**
     * Has no annotation, so Gson maps it under the key idToken.
     */
    public LoginIdToken idToken;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("email")
    public String email;

    @SerializedName("validation_date")
    public String validationDate;

    /**
     * Stays true when the JSON omits email_verified.
     */
    @SerializedName("email_verified")
    public boolean emailVerified = true;

    @SerializedName("transplant_credential_number")
    public String transplantCredentialNumber;

    @SerializedName("cud_barcode")
    public String cudBarcode;

    @SerializedName("validation_level")
    public int validationLevel;

    /**
     * Unannotated, so it maps to the key password; updateProfile never sends it.
     */
    public String password;

    // Profile Settings
    public boolean general = false;
    public boolean disability = false;
    public boolean health = false;

    // Escapes backslashes and quotes so that field values cannot break out of the JSON strings
    private static String escapeJson(String value) {
        // A null field goes out as an empty string.
        return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Builds the update body by hand and passes every string field through escapeJson, so a null
     * string goes out as an empty string. locality is written unquoted, so a null Integer produces
     * the JSON literal null. email_verified is always sent as true, whatever emailVerified holds.
     * provinceName, localityName, idNumber and the validation fields are not included.
     */
    public String updateProfile() {
        return "{" +
                "  \"appartment_floor\": \"" + escapeJson(appartmentFloor) + "\"," +
                "  \"appartment_number\": \"" + escapeJson(appartmentNumber) + "\"," +
                "  \"birthdate\": \"" + escapeJson(birthdate) + "\"," +
                "  \"country\": \"" + escapeJson(country) + "\"," +
                "  \"dni_number\": \"" + escapeJson(dniNumber) + "\"," +
                "  \"dni_type\": \"" + escapeJson(dniType) + "\"," +
                "  \"email\": \"" + escapeJson(email) + "\"," +
                "  \"email_verified\": true," +
                "  \"first_name\": \"" + escapeJson(firstName) + "\"," +
                "  \"gender\": \"" + escapeJson(gender) + "\"," +
                "  \"last_name\": \"" + escapeJson(lastName) + "\"," +
                "  \"locality\": " + locality + "," +
                "  \"nationality\": \"" + escapeJson(nationality) + "\"," +
                "  \"phone_number\": \"" + escapeJson(phoneNumber) + "\"," +
                "  \"postal_code\": \"" + escapeJson(postalCode) + "\"," +
                "  \"street_name\": \"" + escapeJson(streetName) + "\"," +
                "  \"street_number\": \"" + escapeJson(streetNumber) + "\"" +
                "}";
    }

    public String getEmail() {
        return StringUtils.isNotEmpty(this.email) ? this.email : "";
    }

    /**
     * All three names must be non-blank; the numeric locality id is not consulted.
     */
    public boolean hasLocation() {
        return StringUtils.isNotBlank(country) &&
                StringUtils.isNotBlank(provinceName) &&
                StringUtils.isNotBlank(localityName);
    }

    public String getFirstName() {
        return StringUtils.isNotBlank(this.firstName) ? this.firstName : "";
    }

    public String getLastName() {
        return StringUtils.isNotBlank(this.lastName) ? this.lastName : "";
    }

    /**
     * Both parts go through the blank-safe getters, so a profile with no names gives a single
     * space.
     */
    public String getName() {
        return String.format("%s %s", this.getFirstName(), this.getLastName());
    }

    /**
     * Uses the raw fields, so a missing street name or number shows up as the text null.
     */
    public String getAddress() {
        return String.format("%s %s", this.streetName, this.streetNumber);
    }

    /**
     * Picks the first usable source. It returns dniNumber when dniType is exactly DNI, then the
     * DNI extracted from idNumber when idType is CUIL, then the DNI extracted from the stored
     * subscriber_cuil preference, and null when none has a value. dniType is compared before
     * dniNumber is checked, so dniType must be non-null when this runs.
     */
    public String getDni() {
        if (dniType.equals("DNI") && StringUtils.isNotEmpty(dniNumber)) {
            return dniNumber;
        } else if (StringUtils.isNotEmpty(idNumber) && idType.equals("CUIL")) {
            return StringUtils.extractDni(idNumber);
        } else if (StringUtils.isNotEmpty(PreferencesManager.getInstance().getString("subscriber_cuil"))) {
            return StringUtils.extractDni(PreferencesManager.getInstance().getString("subscriber_cuil"));
        } else {
            return null;
        }
    }

    /**
     * Returns -1 when no source applies or a parse fails; otherwise the parsed digit plus one.
     */
    public int getLastNumberFromDni() {
        int number;
        try {
            // If string is not empty slice the last number
            if (dniType.equals("DNI") && StringUtils.isNotEmpty(dniNumber)) {
                String slice = dniNumber.substring(dniNumber.length() - 1);
                // For a DNI this is its last digit plus one; for example "00123" gives 4.
                number = Integer.parseInt(slice);
                number++;
            } else if (StringUtils.isNotEmpty(idNumber) && idType.equals("CUIL")) {
                // Both CUIL branches take the character at index 9; for 20123456783 that is 8,
                // giving 9. Only NumberFormatException is caught, so a string shorter than ten
                // characters throws out of this method.
                String slice = idNumber.substring(9, 10);
                number = Integer.parseInt(slice);
                number++;
            } else if (StringUtils.isNotEmpty(PreferencesManager.getInstance().getString("subscriber_cuil"))) {
                String slice = PreferencesManager.getInstance().getString("subscriber_cuil").substring(9, 10);
                number = Integer.parseInt(slice);
                number++;
            } else {
                number = -1;
            }
        } catch (NumberFormatException e) {
            number = -1;
        }

        return number;
    }

    public String getDocNumber() {
        String dni = StringUtils.extractDni(this.idNumber);
        return StringUtils.isNotEmpty(dni) ? dni : "";
    }

    public String getBirthdate() {
        return StringUtils.isNotEmpty(birthdate) ? birthdate : "";
    }

    /**
     * Compares idType with the id_type string resource. When they differ, idNumber is passed
     * through StringUtils.formatCuil; when they match, idNumber is returned unchanged.
     */
    public String getCuil() {
        String defaultCuil = AppApplication.getInstance().getResources().getString(R.string.id_type);
        if (!idType.equals(defaultCuil)) {
            return StringUtils.formatCuil(idNumber);
        } else {
            return idNumber;
        }
    }

    /**
     * Uses the same test as getCuil but returns the raw idNumber when they differ and null when
     * they match.
     */
    public String getCuilWithoutFormat() {
        String defaultCuil = AppApplication.getInstance().getResources().getString(R.string.id_type);
        if (!idType.equals(defaultCuil)) {
            return idNumber;
        } else {
            return null;
        }
    }

    public String getPhone() {
        return this.splitPhone(1);
    }

    public String getCodeArea() {
        return this.splitPhone(0);
    }

    /**
     * source 0 asks for the area code and 1 for the number; any other value returns null. Without
     * a dash, 0 gives null and 1 gives the whole phoneNumber. Otherwise the pieces are split on
     * dashes, a first piece containing 54 is dropped when more follow, and the later pieces are
     * joined into slot 1. Example: 54-11-1234-5678 becomes [11, 1234, 5678], slot 1 becomes
     * 12345678, so 0 gives 11 and 1 gives 12345678.
     */
    private String splitPhone(int source) {
        if (StringUtils.isNotEmpty(this.phoneNumber) && this.phoneNumber.contains("-")) {
            String[] index = this.phoneNumber.split("-");
            List<String> numbers = new ArrayList<>(Arrays.asList(index));
            if (numbers.size() > 1 && numbers.get(0).contains("54")) {
                numbers.remove(0);
            }
            // A lone dash such as - splits into no pieces, because split drops trailing empty
            // strings.
            if (numbers.size() == 0 && (source == 0 || source == 1)) {
                return null;
            } else if (numbers.size() > 1) {
                String extraPhoneNumbers = "";
                // Pieces are appended to slot 1 left to right; a blank piece, such as the empty
                // middle of 11--1234, stops the join and later pieces are ignored.
                for (int i = 1; i < numbers.size(); i++) {
                    if (StringUtils.isNotBlank(numbers.get(i))) {
                        extraPhoneNumbers += numbers.get(i);
                        numbers.set(1, extraPhoneNumbers);
                    } else {
                        break;
                    }
                }
            } else if (source == 0) {
                return null;
            } else if (source == 1) {
                return StringUtils.isNotBlank(numbers.get(0)) ? numbers.get(0) : "";
            }

            if (source == 0) {
                return StringUtils.isNotEmpty(numbers.get(0)) ? numbers.get(0) : "";
            } else if (source == 1) {
                return StringUtils.isNotEmpty(numbers.get(1)) ? numbers.get(1) : "";
            }
        } else if (source == 1) {
            return this.phoneNumber;
        }

        return null;
    }

    /**
     * Exactly level 3 counts as validated; any other value, including one above 3, returns false.
     */
    public boolean isUserValidated() {
        return this.validationLevel == 3;
    }

    /**
     * True only when the DNI matched the CUIL, validationLevel is below 3 and the ServiceRegistry
     * reports the biometric credential as unavailable; if any one of these fails, it returns
     * false.
     */
    public boolean isValidationAvailable() {
        if (!this.doDniMatchCuil || this.validationLevel >= 3
                || ServiceRegistry.getInstance().isAvailable(CredentialType.BIOMETRIC.getId())) {
            return false;
        }
        return true;
    }

    /**
     * A validated user passes without any comparison. Otherwise the profile DNI must equal
     * onResultRegisterDni ignoring case, and transplantCredentialNumber must equal
     * onResultTransplantedCard exactly. A missing DNI or credential number returns false.
     */
    public boolean hasValidTransplantedCredentials(String onResultRegisterDni, String onResultTransplantedCard) {
        String dniFromUser = getDni();

        if (!isUserValidated()) {
            if (dniFromUser != null && dniFromUser.equalsIgnoreCase(onResultRegisterDni)) {
                return transplantCredentialNumber != null && transplantCredentialNumber.equals(onResultTransplantedCard);
            }
            return false;
        }

        return true;
    }
}
