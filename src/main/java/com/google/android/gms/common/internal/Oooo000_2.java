/*
 * Appends a map of strings to a StringBuilder as a JSON-style object, in the HashMap's iteration
 * order. Keys and values go in as they are.
 */
package com.google.android.gms.common.internal;

import java.util.HashMap;
import java.util.Iterator;

public class Oooo000_2 {

    public static void OooO00o(StringBuilder stringBuilder, HashMap<String, String> hashMap) {
        stringBuilder.append("{");
        boolean flag = true;
        Iterator<String> keySet = hashMap.keySet().iterator();
        while (keySet.hasNext()) {

            // The flag is true only before the first entry, so commas fall between entries and
            // never lead.
            if (!flag)
                stringBuilder.append(",");
            else
                flag = false;

            String key = keySet.next();
            String value = hashMap.get(key);
            stringBuilder.append("\"");
            stringBuilder.append(key);
            stringBuilder.append("\":");
            // A null value is written as bare null. For example, keys a→"1" and b→null give
            // {"a":"1","b":null}, with entries in whichever order the map yields them.
            if (value != null) {
                stringBuilder.append("\"");
                stringBuilder.append(value);
                stringBuilder.append("\"");
                continue;
            }

            stringBuilder.append("null");
        }

        stringBuilder.append("}");
    }
}
