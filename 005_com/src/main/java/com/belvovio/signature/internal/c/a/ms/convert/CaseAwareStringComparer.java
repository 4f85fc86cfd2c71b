package com.belvovio.signature.internal.c.a.ms.convert;

/**
 * Ordinal comparer; the flag picks case-sensitive or case-insensitive comparison, equality and
 * hashing. A null first argument to compare throws NullPointerException.
 */
final class CaseAwareStringComparer extends StringComparer {

    private boolean ignoreCase;

    public CaseAwareStringComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    @Override
    public int compare(String x, String y) {
        if (ignoreCase) {
            return x.compareToIgnoreCase(y);
        }
        return x.compareTo(y);
    }

    @Override
    public boolean equals(String x, String y) {
        if (ignoreCase) {
            return compare(x, y) == 0;
        }
        return Strings.equals(x, y);
    }

    @Override
    public int hashCode(String s) {
        if (s == null)
            throw new ArgumentNullException2("s");

        if (ignoreCase) {
            // Hashing the case-folded form gives strings that differ only in case the same hash
            // code. Folding is per character, as in compareToIgnoreCase, with no locale rules.
            return foldedHash(s);
        }
        return s.hashCode();
    }

    private static int foldedHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
}
