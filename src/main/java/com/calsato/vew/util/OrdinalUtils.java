/*
 * Extracts a numeric ordinal from a six-part version string, returning 0 for null or "free" and -1
 * when the format does not match or parsing fails.
 */
package com.calsato.vew.util;

import app.device.Logger;

public class OrdinalUtils {

    public static int parseOrdinal(String version) {
        if(version == null)
            return 0;

        if(isFree(version))
            return 0;

        String[] parts = version.split("\\.");
        if(parts.length != 6) {
            // try splitting by underscore
            parts = version.split("_");
        }
        if(parts.length == 6) {
            try {
                // The ordinal is the run of trailing digits in the fifth part. For a.b.c.d.rc12.f
                // the scan stops at 'c' and gives 12, while a part ending in a letter yields -1.
                String str = parts[4];
                for(int i = str.length() - 1; i >= 0 ; i--) {
                    if(!Character.isDigit(str.charAt(i))) {
                        return Integer.parseInt(str.substring(i+1));
                    }
                }
                return Integer.parseInt(str);

            } catch(Exception e) {
                Logger.debug("Failed extracting ordinal from: " + version);
            }
        }

        return -1;
    }

    public static boolean isFree(String version) {
        return version.equals("free");
    }
}
