/*
 * Gson type token capturing List<Integer> for deserializing JSON integer arrays.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MdlBleOptions$4 extends TypeToken<List<Integer>> {
}
