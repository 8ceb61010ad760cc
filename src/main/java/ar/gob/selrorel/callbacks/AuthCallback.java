package ar.gob.selrorel.callbacks;

/**
 * Answer of the dialog that asks for the code sent to the user.
 */
public interface AuthCallback {

    /**
     * The code arrives as a string, so leading zeros survive.
     */
    void onCodeEntered(String code);

    void onForgotCode();

    void onCancel();
}
