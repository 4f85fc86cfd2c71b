package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;

import java.util.Comparator;

class NameComparator implements Comparator {
    // Creates a new comparer.
    public static Comparator<String> getInstance() {
        return new NameComparator();
    }

    // Compares two names.
    public final int compareNames(String left, String right) {
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }

        // The sorting is firstly by name length and only then by value
        int result = IntFormatter.compare(left.length(),
                right.length());
        if (result == 0) {
            result = StringHelper.compare(left, right,
                    (short) 5);
        }

        return result;
    }

    @Override
    public int compare(Object x, Object y) {
        return compareNames((String) x, (String) y);
    }
}
