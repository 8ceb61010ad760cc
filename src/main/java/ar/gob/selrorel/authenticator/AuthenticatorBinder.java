/*
 * Subclasses AbstractAccountAuthenticator so the system has an authenticator for the app's account
 * type. Adding an account and confirming credentials return null. Each other request throws
 * UnsupportedOperationException, so a caller asking for properties, tokens, token labels,
 * credential updates or features gets an exception.
 */
package ar.gob.selrorel.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * The account authenticator the system binds through AuthenticatorService. The app keeps its
 * session itself, so the account type has no accounts, tokens or properties to hand out.
 */
public class AuthenticatorBinder extends AbstractAccountAuthenticator {

    /**
     * The context is passed only to the framework base class; this class keeps no fields.
     */
    public AuthenticatorBinder(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Returns no bundle and starts no screen for adding an account.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Returns no bundle, and no credential check is made.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
