/*
 * Abstract operations: one consumes an ImageDecoder, possibly throwing IOException.
 */
package com.fennevio.androidsdk.internal;

import java.io.IOException;

public abstract class DrivingLicenceParser {
    public abstract void GoID(ImageDecoder imageDecoder) throws IOException;

    public abstract void setPingTimeout();
}
