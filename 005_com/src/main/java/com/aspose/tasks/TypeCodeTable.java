/*
 * Maps integer codes to one of two name checks, a NumericStringCheck or a PrefixedNumberCheck,
 * with -1 mapped to null. Each table is filled once in the constructor and read only through
 * lookup. The check objects are static fields, so every TypeCodeTable hands out the same two
 * instances.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;

class TypeCodeTable {
    private static final NumericStringCheck primaryKind = new NumericStringCheck();
    /**
     * Same object as primaryKind, so codes 11 and 76 resolve to the very instance that 5, 6, 8 and
     * the other primaryKind codes return.
     */
    private static final NumericStringCheck aliasKind = TypeCodeTable.primaryKind;
    private static final PrefixedNumberCheck secondaryKind = new PrefixedNumberCheck();
    /**
     * Keyed by code; there are no entries for 0, 12 through 15, or anything above 82.
     */
    private final HashIntMap<Integer, NameFilter> table;

    public TypeCodeTable() {
        this.table = new HashIntMap<>();
        // -1 is stored with a null value, so lookup(-1) yields null through a stored entry rather
        // than a missing one.
        this.table.put(-1, null);
        // Codes 1 to 11 follow no steady pattern: 1 to 4, 7 and 9 get secondaryKind, while 5, 6,
        // 8, 10 and 11 get primaryKind.
        this.table.put(1, secondaryKind);
        this.table.put(2, secondaryKind);
        this.table.put(3, secondaryKind);
        this.table.put(4, secondaryKind);
        this.table.put(5, primaryKind);
        this.table.put(6, primaryKind);
        this.table.put(7, secondaryKind);
        this.table.put(8, primaryKind);
        this.table.put(9, secondaryKind);
        this.table.put(10, primaryKind);
        this.table.put(11, aliasKind);
        // From 16 to 75, even codes get secondaryKind and odd codes primaryKind; for example
        // lookup(40) gives the PrefixedNumberCheck and lookup(41) the NumericStringCheck.
        this.table.put(16, secondaryKind);
        this.table.put(17, primaryKind);
        this.table.put(18, secondaryKind);
        this.table.put(19, primaryKind);
        this.table.put(20, secondaryKind);
        this.table.put(21, primaryKind);
        this.table.put(22, secondaryKind);
        this.table.put(23, primaryKind);
        this.table.put(24, secondaryKind);
        this.table.put(25, primaryKind);
        this.table.put(26, secondaryKind);
        this.table.put(27, primaryKind);
        this.table.put(28, secondaryKind);
        this.table.put(29, primaryKind);
        this.table.put(30, secondaryKind);
        this.table.put(31, primaryKind);
        this.table.put(32, secondaryKind);
        this.table.put(33, primaryKind);
        this.table.put(34, secondaryKind);
        this.table.put(35, primaryKind);
        this.table.put(36, secondaryKind);
        this.table.put(37, primaryKind);
        this.table.put(38, secondaryKind);
        this.table.put(39, primaryKind);
        this.table.put(40, secondaryKind);
        this.table.put(41, primaryKind);
        this.table.put(42, secondaryKind);
        this.table.put(43, primaryKind);
        this.table.put(44, secondaryKind);
        this.table.put(45, primaryKind);
        this.table.put(46, secondaryKind);
        this.table.put(47, primaryKind);
        this.table.put(48, secondaryKind);
        this.table.put(49, primaryKind);
        this.table.put(50, secondaryKind);
        this.table.put(51, primaryKind);
        this.table.put(52, secondaryKind);
        this.table.put(53, primaryKind);
        this.table.put(54, secondaryKind);
        this.table.put(55, primaryKind);
        this.table.put(56, secondaryKind);
        this.table.put(57, primaryKind);
        this.table.put(58, secondaryKind);
        this.table.put(59, primaryKind);
        this.table.put(60, secondaryKind);
        this.table.put(61, primaryKind);
        this.table.put(62, secondaryKind);
        this.table.put(63, primaryKind);
        this.table.put(64, secondaryKind);
        this.table.put(65, primaryKind);
        this.table.put(66, secondaryKind);
        this.table.put(67, primaryKind);
        this.table.put(68, secondaryKind);
        this.table.put(69, primaryKind);
        this.table.put(70, secondaryKind);
        this.table.put(71, primaryKind);
        this.table.put(72, secondaryKind);
        this.table.put(73, primaryKind);
        this.table.put(74, secondaryKind);
        this.table.put(75, primaryKind);
        // From 76 on the parity flips: 76, 78, 80 and 82 get the NumericStringCheck, while 77, 79
        // and 81 get secondaryKind.
        this.table.put(76, aliasKind);
        this.table.put(77, secondaryKind);
        this.table.put(78, primaryKind);
        this.table.put(79, secondaryKind);
        this.table.put(80, primaryKind);
        this.table.put(81, secondaryKind);
        this.table.put(82, primaryKind);
    }

    /**
     * Passes a one-element array to getInto as an out slot. The slot starts as null, so if getInto
     * writes nothing for a code, lookup returns null, the same as for -1.
     */
    NameFilter lookup(final int code) {
        NameFilter[] result = {null};
        this.table.getInto(code, result);
        return result[0];
    }
}
