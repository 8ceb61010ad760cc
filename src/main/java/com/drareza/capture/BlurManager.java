package com.drareza.capture;

import com.drareza.vuonboardingsdk.document.parameters.DocumentParameters;

/**
 * Holds the capture parameters the blur check reads.
 */
public class BlurManager {
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public DocumentParameters config;
}
