package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.Constants;

/**
 * Front side: the face printed on the card is always required; the barcode only for the countries
 * whose card carries it on the front.
 */
public class CaptureFrontParameters extends DocumentParameters {

    public boolean hasFace() {
        return true;
    }

    public boolean hasBarcode() {
        // Same ordinal rule as the back side: the id must index Countries, or the lookup throws.
        Constants.Countries country = Constants.Countries.values()[getScanCountryId()];
        return country == Constants.Countries.ARGENTINA || country == Constants.Countries.ECUADOR;
    }

    @Override
    public boolean isBarcodeMandatory() {
        return hasBarcode();
    }
}
