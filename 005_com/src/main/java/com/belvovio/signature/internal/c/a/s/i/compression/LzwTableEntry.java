/*
 * Value holder for an LZW table entry with four public fields; equality and hashing compare all
 * four, and both clone methods return a field-by-field copy.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.common.lib.runtime.io.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.lib.runtime.ms.System.ObjectHelper;

public class LzwTableEntry extends ArrayEnumeratorBase {

    public byte prefix;
    public byte suffix;
    public int length;
    public int code;

    /**
     * Overwrites every field of obj, so obj must not be null.
     */
    public void copyTo(LzwTableEntry obj) {
        obj.prefix = this.prefix;
        obj.suffix = this.suffix;
        obj.length = this.length;
        obj.code = this.code;
    }

    public LzwTableEntry copy() {
        LzwTableEntry ret = new LzwTableEntry();
        this.copyTo(ret);
        return ret;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean matches(LzwTableEntry obj) {
        return (obj.prefix == this.prefix)
                && (obj.suffix == this.suffix)
                && (obj.length == this.length)
                && (obj.code == this.code);
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof LzwTableEntry)) {
            return false;
        }

        return this.matches((LzwTableEntry) obj);
    }

    /**
     * Combines the fields in order with multiplier 31, and the signed bytes can add negative
     * terms. Prefix 1, suffix 2, length 3 and code 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 =
     * 31810.
     */
    @Override
    public int hashCode() {
        int hash = this.prefix;
        hash = 31 * hash + this.suffix;
        hash = 31 * hash + this.length;
        hash = 31 * hash + this.code;
        return hash;
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
