package com.fennevio.androidsdk.goid.mdl;

/**
 * An exception that is thrown specifically for signaling errors in mdoc operations.
 */
public class MdlException extends Throwable{
    /**
     * Constructor.
     * @param message Error message.
     */
    public MdlException(String message) {
        // The superclass is Throwable, not Exception, so a catch of Exception does not catch this;
        // callers must catch MdlException or Throwable.
        super(message);
    }
}
