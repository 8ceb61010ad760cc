/*
 * Builds credential screen rows and appends each to a caller-supplied list.
 */
package credentials;

import com.soltario.mobile.feature.credentials.model.CredentialRowContent;

import java.util.List;

import org.joda.time.LocalDateTime;

public abstract class CredentialRowFactory {
    public static void appendPrimaryButton(
        int labelId,
        String contentDescription,
        String tag,
        List sink
    ) {
        sink.add(new CredentialRowContent.PrimaryButton(labelId, contentDescription, tag));
    }

    /**
     * The third QR field is always passed as null here; callers needing it must build the row
     * themselves.
     */
    public static void appendQrRow(
        LocalDateTime expirationAt,
        String imageBase64,
        List sink
    ) {
        sink.add(new CredentialRowContent.QR(expirationAt, imageBase64, null));
    }
}
