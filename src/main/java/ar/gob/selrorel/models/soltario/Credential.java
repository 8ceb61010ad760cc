/*
 * Display model for one credential card. The seven-argument constructor copies the texts and picks
 * a logo drawable from credentialType. getCredentialStatus() reduces the type, the date in content
 * or content2 and the status string to an integer code. The color, status icon and text getters,
 * and getCredentialIcon() for some types, call it again each time and map the code to Android
 * resource ids. getLogo() and getPosition() depend on credentialType alone.
 */
package ar.gob.selrorel.models.soltario;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.helpers.DateUtils;

import java.io.Serializable;

public class Credential<T> implements Serializable {

    public int id;
    public String title;
    public String label;
    public String content;
    public String icon;
    public String status;
    public CredentialType credentialType;
    public boolean error;
    public String label2;
    public String content2;
    public boolean show;
    /**
     * Android drawable id, with 0 meaning none. The constructors set it, but getLogo() derives its
     * own id and never reads this field. For example, AERONAUTICS gets sel_logo_anac here and
     * sel_logo_aeronautics from getLogo().
     */
    public int logo;
    /**
     * No constructor here sets this payload, so it stays null until assigned directly.
     */
    public T extra;
    public boolean hideButton;

    /**
     * Copies the arguments and derives logo from credentialType. A null type, COVID_CERTIFICATE
     * and unlisted types such as DONATION leave logo at 0. NEW_CUD, SRT and CUD share the health
     * ministry logo.
     */
    public Credential(int id, String title, String label, String content, String icon,
            String status, CredentialType credentialType) {
        this.id = id;
        this.title = title;
        this.label = label;
        this.content = content;
        this.icon = icon;
        this.status = status;
        this.credentialType = credentialType;
        if(credentialType != null){
            switch (credentialType){
                case COVID_CERTIFICATE:
                    this.logo = 0;
                    break;
                case DRIVER_LICENSE:
                    this.logo = R.drawable.sel_logo_ansv;
                    break;
                case STATUS_DNI:
                    this.logo = R.drawable.sel_logo_renaper;
                    break;
                case CUIL_CONSTANCY:
                    this.logo = R.drawable.sel_logo_anses;
                    break;
                case AERONAUTICS:
                case NAUTICAL:
                    this.logo = R.drawable.sel_logo_anac;
                    break;
                case NEW_CUD:
                case SRT:
                case CUD:
                    this.logo = R.drawable.sel_logo_ministry_health;
                    break;
                case TRANSPLANT_INCUCAI:
                case MEDULLA_INCUCAI:
                    this.logo = R.drawable.sel_logo_incucai;
                    break;
                default:
                    break;
            }
        }
    }

    public Credential(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error) {
        this(id, title, label, content, icon, status, credentialType);
        this.error = error;
    }

    /**
     * logo is written after delegation, so the argument replaces the type-derived value, even when
     * it is 0.
     */
    public Credential(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error, int logo) {
        this(id, title, label, content, icon, status, credentialType);
        this.error = error;
        this.logo = logo;
    }

    /**
     * Delegates to the constructor taking an error flag, then stores show in the show field.
     */
    public Credential(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, boolean error, boolean show) {
        this(id, title, label, content, icon, status, credentialType, error);
        this.show = show;
        this.content = content;
    }

    /**
     * Skips the main constructor, so label, content, icon and status stay null and logo comes only
     * from the argument. For date-based types, content or content2 must be set before
     * getCredentialStatus() is called.
     */
    public Credential(int id, String title, boolean error, CredentialType credentialType, int logo) {
        this.id = id;
        this.error = error;
        this.title = title;
        this.credentialType = credentialType;
        this.logo = logo;
    }

    /**
     * content2 is where CUD and DONATION keep their status date, as an ISO timestamp with
     * milliseconds and a literal Z.
     */
    public Credential(int id, String title, String label, String content, String icon, String status, CredentialType credentialType, String label2, String content2) {
        this(id, title, label, content, icon, status, credentialType);
        this.label2 = label2;
        this.content2 = content2;
    }

    /**
     * Only CUIL_CONSTANCY, STATUS_DNI, DRIVER_LICENSE, TRANSPLANT_INCUCAI and MEDULLA_INCUCAI
     * yield an icon; other types return 0. credentialType must be non-null, because switching on a
     * null enum throws NullPointerException. Example: a DRIVER_LICENSE with a past date gets code
     * 0 and so sel_ic_license_expired.
     */
    public int getCredentialIcon(){
        // a status without its own icon falls through to the next case's icons
        switch (credentialType){
            case CUIL_CONSTANCY:
                return R.drawable.sel_ic_cuil;
            case STATUS_DNI:
                switch (getCredentialStatus()){
                    case 0:
                        return R.drawable.sel_ic_dni_expired;
                    case 1:
                        return R.drawable.sel_ic_dni_near_expiration;
                    case 2:
                        return R.drawable.sel_ic_dni_valid;
                }
            case DRIVER_LICENSE:
                switch (getCredentialStatus()){
                    case 0:
                        return R.drawable.sel_ic_license_expired;
                    case 1:
                        return R.drawable.sel_ic_license_near_expiration;
                    case -1:
                        return R.drawable.sel_ic_status_error;
                    case 2:
                        return R.drawable.sel_ic_license_valid;
                }
            case TRANSPLANT_INCUCAI:
                switch (getCredentialStatus()){
                    case 0:
                        return R.drawable.sel_ic_transplant_expired;
                    case 1:
                        return R.drawable.sel_ic_transplant_near_expiration;
                    case 2:
                        return R.drawable.sel_ic_transplant_valid;
                }
            case MEDULLA_INCUCAI:
                return R.drawable.sel_ic_medulla;
        }
        return 0;
    }

    /**
     * Codes: 0 expired or status "custom_error", 1 near expiration, 2 valid, 3 DONATION with
     * "custom_error", 4 COVID_CERTIFICATE. COVID_CERTIFICATE and SRT return before any parsing;
     * every other type parses its date again on each call.
     */
    public int getCredentialStatus() {
        // Epoch seconds; integer division truncates, so 1,700,000,000,999 ms becomes 1,700,000,000
        // s.
        Long creationDate;
        switch (credentialType){
            case AERONAUTICS:
            case NAUTICAL:
            case FREE_MOVEMENT_PERMISSION:
                // These types expect content such as "2030-12-31T00:00:00.000Z".
                creationDate = DateUtils.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", content).getTimeInMillis() / 1000;
                break;
            case COVID_CERTIFICATE:
                return 4;
            case SRT:
                return 2;
            case NEW_CUD:
                creationDate = DateUtils.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", content).getTimeInMillis() / 1000;
                break;
            case CUD:
            case DONATION:
                // Unlike the others, CUD and DONATION take their date from content2.
                creationDate = DateUtils.parse("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", content2).getTimeInMillis() / 1000;
                break;
            default:
                // Remaining types, including DRIVER_LICENSE and STATUS_DNI, expect content as
                // day/month/year, for example "31/12/2030".
                creationDate = DateUtils.parse("dd/MM/yyyy", content).getTimeInMillis() / 1000;
        }

        // These shortcuts come after the switch, so DONATION and CUIL_CONSTANCY still parse a date
        // that does not affect their result.
        if(credentialType == CredentialType.DONATION) {
            if(status != null && status.equals("custom_error")) {
                return 3;
            }

            return 2;
        }
        if(credentialType == CredentialType.CUIL_CONSTANCY) {
            return 2;
        }
        // Expiry is checked before near-expiration, and "custom_error" forces 0 even for a future
        // date. A DRIVER_LICENSE dated 31/12/2030 with that status gets the expired color, icon
        // and text.
        if (DateUtils.isExpired(creationDate) || (status != null && status.equals("custom_error"))) {
            return 0;
        }
        if(DateUtils.isNearExpiration(creationDate, credentialType)){
            return 1;
        }

        return 2;
    }

    /**
     * Null or unlisted types, such as SRT, fall back to sel_logo_default; CANNABIS shares the
     * COVID logo.
     */
    public int getLogo(){
        if(credentialType != null){
            switch (credentialType){
                case NAUTICAL:
                    return R.drawable.sel_logo_anac;
                case AERONAUTICS:
                    return R.drawable.sel_logo_aeronautics;
                case COVID_CERTIFICATE:
                    return R.drawable.sel_logo_covid;
                case CUIL_CONSTANCY:
                    return R.drawable.sel_logo_anses;
                case STATUS_DNI:
                    return R.drawable.sel_logo_renaper;
                case CUD:
                case SYMBOL:
                case NEW_CUD:
                    return R.drawable.sel_logo_ministry_health;
                case TRANSPLANT_INCUCAI:
                case MEDULLA_INCUCAI:
                case DONATION:
                    return R.drawable.sel_logo_incucai;
                case DRIVER_LICENSE:
                    return R.drawable.sel_logo_ansv;
                case CANNABIS:
                    return R.drawable.sel_logo_covid;
            }
        }
        return R.drawable.sel_logo_default;
    }

    /**
     * Ranks 1 to 13, each used by exactly one type (STATUS_DNI is 8, SRT 9); null or unlisted
     * types get 0.
     */
    public int getPosition(){
        if(credentialType != null){
            switch (credentialType){
                case COVID_CERTIFICATE:
                    return 1;
                case FREE_MOVEMENT_PERMISSION:
                    return 2;
                case NEW_CUD:
                    return 3;
                case CUD:
                    return 4;
                case TRANSPLANT_INCUCAI:
                    return 5;
                case CUIL_CONSTANCY:
                    return 6;
                case DRIVER_LICENSE:
                    return 7;
                case SRT:
                    return 9;
                case STATUS_DNI:
                    return 8;
                case DONATION:
                    return 10;
                case MEDULLA_INCUCAI:
                    return 11;
                case NAUTICAL:
                    return 12;
                case AERONAUTICS:
                    return 13;
            }
        }
        return 0;
    }

    /**
     * Codes 3 and 4 have no color of their own, so a COVID_CERTIFICATE (code 4) uses
     * sel_status_default.
     */
    public int getStatusColor() {
        switch (getCredentialStatus()) {
            case 0:
                return R.color.sel_status_expired;
            case 1:
                return R.color.sel_status_near_expiration;
            case 2:
                return R.color.sel_status_valid;
        }
        return R.color.sel_status_default;
    }

    /**
     * Only code 1 gives the warning icon; codes 2, 4 and 6 show as valid, and everything else gets
     * the error icon.
     */
    public int getStatusIcon() {
        switch (getCredentialStatus()){
            case 0:
            case 3:
            case 5:
                return R.drawable.sel_ic_status_error;
            case 1:
                return R.drawable.sel_ic_status_warning;
            case 2:
            case 4:
            case 6:
                return R.drawable.sel_ic_status_valid;
        }
        return R.drawable.sel_ic_status_error;
    }

    /**
     * Code 3, a DONATION with "custom_error", has no case here and shows sel_status_unknown.
     */
    public int getTextStatus() {
        switch (getCredentialStatus()) {
            case 0:
                return R.string.sel_status_expired;
            case 1:
                return R.string.sel_status_near_expiration;
            case 2:
                return R.string.sel_status_valid;
            case 4:
                return R.string.sel_status_issued;
        }
        return R.string.sel_status_unknown;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * equals is called on credentialType, so it must be non-null; the same holds for the other
     * type checks below.
     */
    public boolean isDniType() {
        return credentialType.equals(CredentialType.STATUS_DNI);
    }

    public boolean isLicenseType() {
        return credentialType.equals(CredentialType.DRIVER_LICENSE);
    }

    public boolean isTransplantedType() {
        return credentialType.equals(CredentialType.TRANSPLANT_INCUCAI);
    }

    public boolean isMedullaType() {
        return credentialType.equals(CredentialType.MEDULLA_INCUCAI);
    }
}
