/*
 * Wraps a String array and treats the array reference as its value. Equality compares references,
 * hashCode is the array's identity-based hash, and copies share the same array.
 */
package com.aspose.email.internal.reader;

import com.aspose.email.array.ValueType;

class NameArrayHolder extends ValueType {
    private String[] names;

    public NameArrayHolder() {
    }

    public NameArrayHolder(String[] names) {
        this.names = names;
    }

    public String[] getNames() {
        return this.names;
    }

    public static boolean namesEqual(NameArrayHolder obj1, NameArrayHolder obj2) {
        // Reference comparison: two distinct arrays with identical contents are not equal, while
        // two holders with null arrays are.
        boolean result = obj1.getNames() == obj2.getNames();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof NameArrayHolder) {
            NameArrayHolder c = (NameArrayHolder) obj;

            result = namesEqual(c, this);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Arrays inherit Object.hashCode, so this agrees with the reference equality above; a null
        // array throws NullPointerException.
        result = names.hashCode();
        return result;
    }

    public void copyTo(NameArrayHolder copyTarget) {
        // The array is shared, so element changes through one holder show in the other.
        copyTarget.names = names;
    }

    public NameArrayHolder copy() {
        NameArrayHolder dest = new NameArrayHolder();
        this.copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
