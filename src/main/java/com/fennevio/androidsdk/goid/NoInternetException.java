/*
 * Checked IOException subtype with no message or fields of its own.
 */
package com.fennevio.androidsdk.goid;

import java.io.IOException;

public class NoInternetException extends IOException {
}
