package com.drareza.vuonboardingsdk.document.parameters;

import com.drareza.vuonboardingsdk.Constants;

/**
 * Back side: the barcode must be read for the countries whose card carries one on the back.
 */
public class CaptureBackParameters extends DocumentParameters {

    @Override
    public boolean isBarcodeMandatory() {
        // The country id is used as an ordinal of Countries; an id outside its range throws
        // ArrayIndexOutOfBoundsException. Argentina needs the barcode on both sides.
        switch (Constants.Countries.values()[getScanCountryId()]) {
            case ARGENTINA:
            case COLOMBIA:
            case PERU:
            case PERU_NUEVO:
            case URUGUAY:
            case PANAMA:
            case REPUBLICA_DOMINICANA:
                return true;
            default:
                return false;
        }
    }
}
