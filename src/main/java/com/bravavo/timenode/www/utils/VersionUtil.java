package com.bravavo.timenode.www.utils;

public class VersionUtil {
    /**
     * Compares two version strings. Use this instead of String.compareTo() for
     * a non-lexicographical comparison that works for version strings. e.g.
     * "1.10".compareTo("1.6").
     *
     * @param version1 a string of ordinal numbers separated by decimal points.
     * @param version2 a string of ordinal numbers separated by decimal points.
     * @return The result is a negative integer if version1 precedes version argument.
     * The result is a positive integer if version1 succeeds version argument.
     * Or the result is zero if Both strings are equal
     */
    public static int compareVersion(final String version1, final String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        int i=0;
        for (; i < minLength; i++) {
            diff = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
            if (diff != 0) {
                break;
            }
        }

        if (diff == 0) {
            for (int j= i; j < versionArr1.length; j++) {
                if (Integer.parseInt(versionArr1[j]) > 0) {
                    return 1;
                }
            }
            for (int j = i; j < versionArr2.length; j++) {
                if (Integer.parseInt(versionArr2[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
