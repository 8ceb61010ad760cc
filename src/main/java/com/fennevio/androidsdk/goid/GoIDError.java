package com.fennevio.androidsdk.goid;

/**
 * The exception that is thrown when a problem with the GoID operation occurs.
 */
public class GoIDError extends Throwable {
    
    /**
     * Extends Throwable directly, so catch blocks for Exception do not catch it, and it is
     * checked.
     */
    public GoIDError(String message){
        super(message);
    }
}
