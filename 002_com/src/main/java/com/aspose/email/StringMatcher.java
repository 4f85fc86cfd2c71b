package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.m.InvariantCulture;

class StringMatcher {
    /**
     * Search substring into string.
     * Method returns true if substring exists in string, false otherwise
     * @param where finded string
     * @param what searched substring
     * @return boolean
     */
    public static boolean containsNonNull(String where, String what) {
        if (where == null || what == null) {
            return false;
        }

        return contains(where, what);
    }

    public static boolean equalsIgnoreCase(String what, String where) {
        if (StringHelper.compare(what, where, true, InvariantCulture.getCulture()) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches string
     * Method returns true if substring matches the string, false otherwise
     * @param value matched string
     * @param pattern filter string
     * @param mask flag
     * @return boolean
     */
    public static boolean matchString(String value, String pattern, boolean mask) {
        if(mask){
            if (StringHelper.compare(value, pattern,true, InvariantCulture.getCulture()) == 0) {
                return true;
            } else {
                return false;
            }
        }else{
            if (StringHelper.matchesIgnoreCase(value, pattern, true, InvariantCulture.getCulture())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Search substring into string
     * Method returns true if substring exists in string, false otherwise
     * @param what        finded string
     * @param where   searched substring
     * @return is substring found in string
     */
    public static boolean contains(String what, String where)
    {
        if (what == null || where == null) {
            return false;
        }

        int subLen = where.length();
        if (subLen == 0) {
            return true;
        }
        int len = what.length() - subLen;

        for (int i = len; i >= 0; i--) {
            if (what.regionMatches(true, i, where, 0, subLen)) {
                return true;
            }
        }

        return false;
    }
}
