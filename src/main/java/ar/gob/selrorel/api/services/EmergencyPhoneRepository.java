package ar.gob.selrorel.api.services;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.models.emergencyphones.EmergencyPhone;

/**
 * The emergency numbers the phones screen offers (the same list the newer app shows); the first
 * one takes a whole row.
 */
public class EmergencyPhoneRepository {

    /**
     * PHONES and NAMES are parallel: entry i of one belongs with entry i of the other, so both
     * need the same length and order.
     */
    private static final int[] PHONES = {911, 144, 107, 100, 102, 103, 106, 134, 135, 141, 142, 145, 149};

    private static final int[] NAMES = {R.string.phone_911_description, R.string.phone_144_description,
            R.string.phone_107_description, R.string.phone_100_description, R.string.phone_102_description,
            R.string.phone_103_description, R.string.phone_106_description, R.string.phone_134_description,
            R.string.phone_135_description, R.string.phone_141_description, R.string.phone_142_description,
            R.string.phone_145_description, R.string.phone_149_description};

    private static EmergencyPhoneRepository instance;

    public static synchronized EmergencyPhoneRepository getInstance() {
        if (instance == null) {
            instance = new EmergencyPhoneRepository();
        }
        return instance;
    }

    public List<EmergencyPhone> getEmergencyPhones() {
        // A new list and new objects each call, so callers may change them freely.
        List<EmergencyPhone> phones = new ArrayList<>();
        for (int i = 0; i < PHONES.length; i++) {
            EmergencyPhone phone = new EmergencyPhone();
            phone.phone = PHONES[i];
            // Read on every call, so names follow the current locale.
            phone.name = AppApplication.getInstance().getString(NAMES[i]);
            // A size of 12 takes the whole row of the grid, 6 half of it.
            phone.size = i == 0 ? "12" : "6";
            phones.add(phone);
        }
        return phones;
    }
}
