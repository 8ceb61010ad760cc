/*
 * Writes a freshly built DER record to a mobile key and reports the outcome to an RxJava
 * subscriber as a single Boolean. call() receives the API wrapper, subscriber and lock from
 * setVersion, runs writeCommand(), then emits TRUE and completion. On an I/O, MobileKeys or
 * session error it instead reports the error through TransferStatus and onError. Both of those
 * paths call mobileKeysLock.getServiceUUID() after the subscriber has been notified.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.domain.DataObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.mobilekeys.MobileKeysLock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.DERSequenceGenerator;

import rx.Subscriber;

public final class EngagementConsentListener extends setVersion<Boolean> {
    private static int seedA = 1;
    private static int seedB;
    private CardType cardType;
    private final MobileKey mobileKey;

    /**
     * cardType opens the session that writeCommand() uses, and mobileKey is the key whose OID
     * selects it.
     */
    protected EngagementConsentListener(com.fennevio.androidsdk.goid.mobilekeys.MobileKeysProvider mobileKeysProvider, CardType cardType, MobileKey mobileKey) {
        super(mobileKeysProvider);
        this.cardType = cardType;
        this.mobileKey = mobileKey;
    }

    @Override
    public final void call(com.fennevio.androidsdk.goid.mobilekeys.MobileKeysApiWrapper mobileKeysApiWrapper, Subscriber<? super Boolean> subscriber, MobileKeysLock mobileKeysLock) {
        seedA = (seedB + 21) % 128;
        try {
            writeCommand(mobileKeysApiWrapper.getServiceType(), this.mobileKey);
        } catch (IOException | MobileKeysException | SessionException e) {
            TransferStatus.getServiceType((Throwable) e);
            subscriber.onError(e);
            mobileKeysLock.getServiceUUID();
            return;
        }
        int i = seedA + 67;
        seedB = i % 128;
        subscriber.onNext(Boolean.TRUE);
        subscriber.onCompleted();
        mobileKeysLock.getServiceUUID();
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Builds a DER sequence of a serial number and the current UTC time and stores it on the key.
    private void writeCommand(MobileKeys mobileKeys, MobileKey mobileKey) throws IOException, MobileKeysException, SessionException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(new byte[0]);
        ASN1Integer serial = new ASN1Integer(new byte[0]);
        // new Date() takes the time of the call, so each write stores the timestamp of that
        // moment.
        ASN1UTCTime timestamp = new ASN1UTCTime(new Date());
        DERSequenceGenerator generator = new DERSequenceGenerator(stream);
        generator.addObject(serial);
        generator.addObject(timestamp);
        generator.close();
        byte[] encoded = stream.toByteArray();
        // Byte 2 is overwritten with the array length minus 3; for a 20-byte encoding it becomes
        // 17.
        encoded[2] = (byte) (encoded.length - 2);
        encoded[2] = (byte) (encoded[2] - 1);
        // The session is opened for the key's OID, and an empty object is written before the real
        // one under the same tag 163.
        Session session = this.cardType.valueOf(mobileKeys, mobileKey.getIdentifier().oid());
        sendPutObject(session);
        try {
            session.execute(Commands.putSeosObject(new DataObject(new SeosTag(163), encoded)));
        } finally {
            // Closing in finally releases the session whether or not the second write succeeds.
            session.close();
        }
        seedA = (seedB + 69) % 128;
    }

    private static void sendPutObject(Session session) {
        session.execute(Commands.putSeosObject(new DataObject(new SeosTag(163), new byte[0])));
        seedB = (seedA + 67) % 128;
    }
}
