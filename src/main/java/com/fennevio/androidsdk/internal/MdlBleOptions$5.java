/*
 * Gson type token capturing HashMap<String, String> for deserializing JSON objects.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MdlBleOptions$5 extends TypeToken<HashMap<String, String>> {
}
