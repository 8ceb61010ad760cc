/*
 * Base type holding one public string value, which getServiceType returns.
 */
package com.fennevio.androidsdk.internal;

public abstract class TransferType {
    public String AdvertisementParams;

    public abstract String getServiceType();
}
