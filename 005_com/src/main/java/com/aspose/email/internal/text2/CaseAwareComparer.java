/*
 * Compares, tests equality of and hashes strings either by exact char values or ignoring case, as
 * fixed by the flag given at construction. The Object-based compare, equals and hashCode cast
 * their arguments to String and delegate to the string methods, so a non-String argument throws
 * ClassCastException. Ignore-case equality is compareToIgnoreCase returning 0, and the hash folds
 * each char the same way, so strings equal under that test get equal hashes.
 */
package com.aspose.email.internal.text2;

import com.aspose.email.exceptions.ArgumentNullException2;

final class CaseAwareComparer extends StringComparer {

    /**
     * Set once in the constructor; selects ordinal or case-insensitive behaviour for every method.
     */
    private boolean ignoreCase;

    public CaseAwareComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;

    }

    @Override
    public int compareStrings(String strA, String strB) {
        if (ignoreCase) {
            return strA.compareToIgnoreCase(strB);

        }
        return strA.compareTo(strB);

    }

    @Override
    public boolean equalsStrings(String strA, String strB) {
        if (ignoreCase) {
            return compareStrings(strA, strB) == 0;
        }

        return StringUtil.equals(strA, strB);

    }

    @Override
    public int hashString(String s) {
        if (s == null) {
            throw new ArgumentNullException2("s");
        }
        if (ignoreCase) {
            // Case variants fold per character, as in compareToIgnoreCase and with no locale
            // rules, so strings equal under ignore-case hash alike.
            return foldedHash(s);
        }
        return s.hashCode();
    }

    private static int foldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Example: 'A' upper-cases to 'A' and then lower-cases to 'a', so "Ab" and "aB" both
            // fold to 'a','b' and hash to 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }


    @Override
    public int compare(Object x, Object y) {
        return compareStrings((String) x, (String) y);
    }

    @Override
    public int hashCode(Object obj) {
        return hashString((String) obj);

    }

    @Override
    public boolean equals(Object x, Object y) {
        return equalsStrings((String) x, (String) y);
    }
}
