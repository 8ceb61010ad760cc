/*
 * Holds the signed-in session on top of PreferencesManager. The access token, the digital DNI
 * token and its flag, and the picture are read from preferences on each call. The profile is
 * cached in memory and written through on save. The user counts as signed in only with both a
 * stored token and a cached profile. initialize hands the Context to PreferencesManager and
 * reloads the profile; clearSession and logout remove the stored keys.
 */
package ar.gob.selrorel.data.managers;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.soltario.LoginIdToken;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.soltario.ProfileItem;

/**
 * The signed-in user: the access token and profile the sign in got, kept in the preferences so
 * the session survives a restart, and the profile picture the user chose.
 */
public class SessionManager {

    private static final String PROFILE = "session_profile";
    private static final String ACCESS_TOKEN = "session_access_token";
    private static final String LOGIN_ID_TOKEN = "session_login_id_token";
    private static final String PROFILE_PICTURE = "user_picture_profie";
    private static final String DNI_CREDENTIAL = "dni_credential_enabled";

    private static SessionManager instance;

    private Profile profile;

    public static synchronized void initialize(Context context) {
        PreferencesManager.getInstance().init(context);
        // Reloads the profile after init, because getInstance may have created the instance, and
        // read the profile, before the preferences had a Context.
        getInstance().profile = PreferencesManager.getInstance().getObject(PROFILE, Profile.class);
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            instance.profile = PreferencesManager.getInstance().getObject(PROFILE, Profile.class);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        // Both are needed: a token without a cached profile, or a profile without a token, counts
        // as signed out.
        return getAccessToken() != null && profile != null;
    }

    public String getAccessToken() {
        // Read from preferences on every call, so a token saved by saveAccessToken is seen at
        // once.
        return PreferencesManager.getInstance().getString(ACCESS_TOKEN);
    }

    public void saveAccessToken(String token) {
        PreferencesManager.getInstance().putString(ACCESS_TOKEN, token);
    }

    /**
     * Keeps the profile with the token it was signed in with.
     */
    public void saveProfile(Profile profile) {
        this.profile = profile;
        // The profile must not be null. Its token, when present, replaces the stored access token
        // before the profile itself is persisted.
        if (profile.idToken != null && profile.idToken.token != null) {
            saveAccessToken(profile.idToken.token);
        }
        PreferencesManager.getInstance().putObject(PROFILE, profile);
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Returns the same cached profile as getProfile.
     */
    public Profile getUser() {
        return profile;
    }

    public boolean isValidated() {
        return profile != null && profile.isUserValidated();
    }

    /**
     * The facial validation is offered to signed-in users who are not validated yet.
     */
    public boolean shouldShowValidation() {
        // Example: signed in and not validated gives true; signed out gives false whatever the
        // validation.
        return isLoggedIn() && !isValidated();
    }

    public boolean isValidationEnabled() {
        return shouldShowValidation();
    }

    /**
     * The token the code sent to the user gave; it unlocks the digital DNI credential.
     */
    public void saveLoginIdToken(LoginIdToken token) {
        PreferencesManager.getInstance().putObject(LOGIN_ID_TOKEN, token);
        // Storing the token also turns the digital DNI credential on, and clearSession removes
        // both.
        PreferencesManager.getInstance().putBoolean(DNI_CREDENTIAL, true);
    }

    public LoginIdToken getLoginIdToken() {
        return PreferencesManager.getInstance().getObject(LOGIN_ID_TOKEN, LoginIdToken.class);
    }

    public boolean isDniCredentialEnabled() {
        return PreferencesManager.getInstance().getBoolean(DNI_CREDENTIAL);
    }

    public boolean hasProfilePicture() {
        return StringUtils.isNotEmpty(PreferencesManager.getInstance().getString(PROFILE_PICTURE));
    }

    public byte[] getProfilePicture() {
        String picture = PreferencesManager.getInstance().getString(PROFILE_PICTURE);
        // Null when no picture is stored; otherwise the stored text is Base64-decoded into the
        // image bytes.
        return picture == null ? null : Base64.decode(picture, Base64.DEFAULT);
    }

    public void removeProfilePicture() {
        PreferencesManager.getInstance().remove(PROFILE_PICTURE);
    }

    /**
     * The sections of the dashboard; the order is the section NavigationHelper.openProfileItem
     * opens.
     */
    public List<ProfileItem> getProfileItems() {
        List<ProfileItem> items = new ArrayList<>();
        // Each row holds a title then a subtitle. The list is built anew on every call.
        String[][] sections = {
                {"Mis credenciales", "DNI, licencia y certificados"},
                {"Mi salud", "Vacunas, donación y CUD"},
                {"Mis vehículos", "Cédulas, seguro y licencia"},
                {"Mi trabajo", "CUIL, ART y aportes"},
                {"Mis trámites", "Símbolo, pase libre y más"},
                {"Mis hijos", "Menores a cargo"},
                {"Mis turnos", "Turnos y teléfonos útiles"},
        };
        for (int i = 0; i < sections.length; i++) {
            ProfileItem item = new ProfileItem();
            item.title = sections[i][0];
            item.subtitle = sections[i][1];
            // Orders start at 1, so the first section has order 1 and the last has 7.
            item.order = i + 1;
            items.add(item);
        }
        return items;
    }

    /**
     * The picture is not removed here; only logout drops it as well.
     */
    public void clearSession() {
        profile = null;
        PreferencesManager.getInstance().remove(PROFILE);
        PreferencesManager.getInstance().remove(ACCESS_TOKEN);
        PreferencesManager.getInstance().remove(LOGIN_ID_TOKEN);
        PreferencesManager.getInstance().remove(DNI_CREDENTIAL);
    }

    public void logout() {
        clearSession();
        removeProfilePicture();
    }
}
