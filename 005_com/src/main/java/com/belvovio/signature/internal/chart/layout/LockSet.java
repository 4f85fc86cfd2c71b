/*
 * Keeps a set of lock flags as bits in an int and holds two settings holders that are created with
 * every instance. Bits are set, cleared and tested by position, and getNoLocks reports whether any
 * bit is set.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.format.runtime.TypeHelper;

public class LockSet implements ILockable {
    private int lockBits;
    private int lockMask = 0xFFFF;
    private LockSettingsHolder attributes;
    private LockSettingsHolder2 rules;

    LockSet() {
        this.attributes = new LockSettingsHolder();
        this.rules = new LockSettingsHolder2();
    }

    /**
     * Runs the default constructor first so the holders exist, then replaces the default 0xFFFF
     * mask.
     */
    LockSet(int mask) {
        this();
        this.lockMask = mask;
    }

    LockSettingsHolder getAttributes() {
        return attributes;
    }

    LockSettingsHolder2 getRules() {
        return rules;
    }

    @Override
    public boolean getNoLocks() {
        return TypeHelper.convertInt(Integer.valueOf(lockBits), 8) == 0;
    }

    /**
     * ORs together one bit per given position; an empty argument list gives 0.
     */
    static int packBits(byte... set) {
        int acc = 0;
        for (byte v : set)
            acc = TypeHelper.convertInt(((TypeHelper.toInt(acc, 8)) | TypeHelper.toInt(TypeHelper.convertInt(1 << v, 9), 8)), 9);
        return acc;
    }

    boolean isBitSet(byte number) {
        return ((TypeHelper.toInt(Integer.valueOf(lockBits), 8)) & (1 << number)) != 0;
    }

    /**
     * Builds a single-bit mask for the position. Setting ORs it in; clearing ANDs with its
     * complement, so all other bits keep their values.
     */
    void setBit(byte number, boolean value) {
        int mask = TypeHelper.convertInt(1 << number, 9);
        if (value) {
            lockBits = TypeHelper.convertInt(((TypeHelper.toInt(lockBits, 8)) | (TypeHelper.toInt(mask, 8))), 9);
        } else {
            int v = TypeHelper.convertInt(~(TypeHelper.toInt(mask, 8)), 9);
            lockBits = TypeHelper.convertInt(((TypeHelper.toInt(lockBits, 8)) & (TypeHelper.toInt(v, 8))), 9);
        }
    }

}
