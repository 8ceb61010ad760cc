/*
 * Holds two mutable static int fields and one static final Object, nothing else.
 */
package com.fennevio.androidsdk.internal;

public final class ApplicationProtocolParams$DeviceMode {
    public static int AdvertisementParams;
    public static int getServiceType;
    public static final Object valueOf = new Object();
}
