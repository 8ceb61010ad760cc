package ar.gob.selrorel.authenticator;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import ar.gob.selrorel.R;

/**
 * Adds the app's account (the type AuthenticatorService authenticates, res/xml/authenticator.xml)
 * on the first start, so the system lists the app among its accounts.
 */
public final class AuthenticatorInitializer {

    public static final String ACCOUNT_TYPE = "ar.gob.selrorel";

    private AuthenticatorInitializer() {}

    public static void initialize(Context context) {
        AccountManager manager = AccountManager.get(context);
        // Checked first so later starts don't add a second account.
        if (manager.getAccountsByType(ACCOUNT_TYPE).length == 0) {
            // No password or extras are stored; the account carries only the app name.
            manager.addAccountExplicitly(new Account(context.getString(R.string.app_name), ACCOUNT_TYPE), null, null);
        }
    }
}
