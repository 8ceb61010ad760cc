/*
 * Supplies a DrivingLicenceParser step. GoID records the VERIFIER role with the message service
 * through VerificationLogger and then passes the stored connection to the builder. setPingTimeout
 * only rotates the static flag and counter values.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.verification.ConnectionType;

public final class AgeCheckParser extends DrivingLicenceParser {

    private static int flag = 1;
    private static int counter;

    private final ConnectionType connection;
    private final NFCIdentificationEngagementMessageService messageService;

    public AgeCheckParser(final ConnectionType connection,
                          final NFCIdentificationEngagementMessageService messageService) {
        this.connection = connection;
        this.messageService = messageService;
    }

    @Override
    public final void GoID(final ImageDecoder builder) {
        flag = (counter + 117) % 128;
        // The role is recorded before the builder receives the connection.
        VerificationLogger.valueOf(VerificationLogger.VerificationRole.VERIFIER, messageService);
        builder.setPingTimeout(connection);
        flag = (counter + 21) % 128;
    }

    @Override
    public final void setPingTimeout() {
        flag = (counter + 55) % 128;
    }
}
