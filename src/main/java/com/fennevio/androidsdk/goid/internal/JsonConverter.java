/*
 * Converts org.json values into plain Java collections: toMap turns a JSONObject into a HashMap
 * and toList turns a JSONArray into an ArrayList. Nested arrays and objects are converted
 * recursively, and other values are kept as get returns them. Both public methods put their
 * argument into a one-element array and pass it through dispatch, which picks the conversion from
 * the sum of two hint numbers. The two static counters are state shared by both conversions and
 * updated at each step.
 */
package com.fennevio.androidsdk.goid.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonConverter {
    // Counters that drive the integrity checks in the conversions
    private static int gate = 0;
    private static int state = 1;

    public static List<Object> toList(JSONArray jsonArray) throws JSONException {
        Object result;
        Object[] args = new Object[]{jsonArray};
        int mix = (int) System.currentTimeMillis();
        // 493392692 + -493392691 = 1, so dispatch takes the array branch and the result is a List.
        result = dispatch(args, 493392692, -493392691, mix);
        return (List) result;

    }

    /**
     * args[0] must hold the type the chosen branch casts it to, a JSONArray for the list branch
     * and a JSONObject otherwise, or the cast in that conversion fails.
     */
    public static Object dispatch(Object[] args, int slotHint, int keyHint, int timeValue) {
        // Hints that add up to one select the array conversion, all others the object conversion
        return slotHint + keyHint != 1 ? jsonObjectToMap(args) : jsonArrayToList(args);
    }

    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        Object result;
        Object[] args = new Object[]{jsonObject};
        int mix = (int) System.currentTimeMillis();
        // 1576206076 + -1576206076 = 0, which is not 1, so dispatch takes the object branch and
        // the result is a Map.
        result = dispatch(args, 1576206076, -1576206076, mix);
        return (Map) result;

    }

    public JsonConverter() {
        return;


    }

    /**
     * Every update to gate or state is taken % 128, so both stay in 0..127. Any exception,
     * including a JSONException from get, leaves through sneakyThrow unchanged.
     */
    private static Object jsonObjectToMap(Object[] args) {
        try {
            JSONObject jsonObject = (JSONObject) args[0];
            Map<String, Object> map = new HashMap<>();

            Iterator<String> keys = jsonObject.keys();
            int counter = state + 37;
            gate = counter % 128;
            while (keys.hasNext()) {
                int check = gate + 97;
                state = check % 128;
                if (check % 2 == 0) {
                    boolean isArray = jsonObject.get(keys.next()) instanceof JSONArray;
                    throw null;
                }
                String key = keys.next();
                Object value = jsonObject.get(key);
                // Nested values go back through the public toList and toMap methods, and so
                // through dispatch, so each level of nesting adds stack frames.
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                    gate = (state + 41) % 128;
                } else if (value instanceof JSONObject) {
                    state = (gate + 29) % 128;
                    value = toMap((JSONObject) value);
                    gate = (state + 65) % 128;
                }

                map.put(key, value);
                state = (gate + 47) % 128;

            }

            int check = state + 37;
            gate = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return map;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Elements are added in index order, so position i of the JSONArray ends up at position i of
     * the list.
     */
    private static Object jsonArrayToList(Object[] args) {
        try {
            JSONArray jsonArray = (JSONArray) args[0];
            List<Object> list = new ArrayList<>();
            state = (gate + 25) % 128;
            int i = 0;
            while (i < jsonArray.length()) {
                int check = state + 57;
                gate = check % 128;
                if (check % 2 != 0) {
                    boolean isArray = jsonArray.get(i) instanceof JSONArray;
                    throw null;
                }
                // An explicit JSON null comes back as JSONObject.NULL and is stored as is, because
                // it is neither an array nor an object.
                Object element = jsonArray.get(i);
                if (element instanceof JSONArray) {
                    int arrayCheck = gate + 47;
                    state = arrayCheck % 128;
                    if (arrayCheck % 2 == 0) {
                        element = toList((JSONArray) element);
                        int unreachable = 11 / 0;
                    } else {
                        element = toList((JSONArray) element);
                    }
                    gate = (state + 31) % 128;
                } else if (element instanceof JSONObject) {
                    state = (gate + 59) % 128;
                    element = toMap((JSONObject) element);
                    state = (gate + 23) % 128;
                }
                list.add(element);
                i = i + 1;
                gate = (state + 31) % 128;

            }
            int check = state + 77;
            gate = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same exception object propagates, with T inferred as
        // unchecked at the call sites. The return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
