/*
 * Carries one public boolean enabled flag and no behaviour.
 */
package com.drareza.capture;

public class CaptureFlags {
    public boolean enabled;
}
