/*
 * Builds fixed lookup tables between small integer codes and byte codes. Each method creates and
 * fills a new BidirectionalMap on every call, so callers get their own instance, and no state is
 * shared and no call order is needed. Several tables come in pairs that hold the same pairs with
 * key and value swapped. The five reverse maps A to E each invert a different slice of the primary
 * map.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;

class Axis {
    /**
     * Maps integer codes 0 to 26 to bytes, but not one-to-one: byte 1 is the value for keys 2, 6,
     * 12, 14 and 18, and byte 14 for keys 5 and 11, so a value alone does not identify its key.
     */
    public static BidirectionalMap<Integer, Byte> createPrimaryMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        // (byte)255 narrows to -1 in Java, so key 0 is stored with the signed byte value -1.
        map.add((Integer)0, (byte)255);
        map.add((Integer)1, (byte)0);
        map.add((Integer)2, (byte)1);
        map.add((Integer)3, (byte)2);
        map.add((Integer)4, (byte)3);
        map.add((Integer)5, (byte)14);
        map.add((Integer)6, (byte)1);
        map.add((Integer)7, (byte)4);
        map.add((Integer)8, (byte)5);
        map.add((Integer)9, (byte)6);
        map.add((Integer)10, (byte)7);
        map.add((Integer)11, (byte)14);
        map.add((Integer)12, (byte)1);
        map.add((Integer)13, (byte)0);
        map.add((Integer)14, (byte)1);
        map.add((Integer)15, (byte)2);
        map.add((Integer)16, (byte)3);
        map.add((Integer)17, (byte)0);
        map.add((Integer)18, (byte)1);
        map.add((Integer)19, (byte)8);
        map.add((Integer)20, (byte)9);
        map.add((Integer)21, (byte)10);
        map.add((Integer)22, (byte)12);
        map.add((Integer)23, (byte)12);
        map.add((Integer)24, (byte)13);
        map.add((Integer)25, (byte)8);
        map.add((Integer)26, (byte)15);
        return map;
    }

    /**
     * Inverts the primary map for keys 1 to 10 and 26; for example, primary 7 -> 4 appears here as
     * 4 -> 7.
     */
    public static BidirectionalMap<Byte, Integer> createReverseMapA()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)1);
        map.add((byte)1, (Integer)2);
        map.add((byte)2, (Integer)3);
        map.add((byte)3, (Integer)4);
        map.add((byte)14, (Integer)5);
        // Byte 1 is added a second time here, now paired with 6 after being paired with 2 above.
        // This mirrors primary keys 2 and 6, which both map to byte 1, and which pair a lookup
        // yields depends on how BidirectionalMap treats a repeated key.
        map.add((byte)1, (Integer)6);
        map.add((byte)4, (Integer)7);
        map.add((byte)5, (Integer)8);
        map.add((byte)6, (Integer)9);
        map.add((byte)7, (Integer)10);
        // Byte 15 maps back to primary key 26, the last entry of the primary map.
        map.add((byte)15, (Integer)26);
        return map;
    }

    /**
     * Same inversion as reverse map A for keys 1 and 3 to 10, but byte 1 is paired only with 6,
     * and neither 2 nor 26 appears.
     */
    public static BidirectionalMap<Byte, Integer> createReverseMapB()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)1);
        map.add((byte)1, (Integer)6);
        map.add((byte)2, (Integer)3);
        map.add((byte)3, (Integer)4);
        map.add((byte)14, (Integer)5);
        map.add((byte)4, (Integer)7);
        map.add((byte)5, (Integer)8);
        map.add((byte)6, (Integer)9);
        map.add((byte)7, (Integer)10);
        return map;
    }

    /**
     * Inverts primary keys 11 and 12, whose bytes 14 and 1 are already used by earlier keys of the
     * primary map.
     */
    public static BidirectionalMap<Byte, Integer> createReverseMapC()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)14, (Integer)11);
        map.add((byte)1, (Integer)12);
        return map;
    }

    /**
     * Inverts primary keys 13 to 16, 19 to 22, 24 and 26; for example, primary 21 -> 10 becomes 10
     * -> 21.
     */
    public static BidirectionalMap<Byte, Integer> createReverseMapD()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)13);
        map.add((byte)1, (Integer)14);
        map.add((byte)2, (Integer)15);
        map.add((byte)3, (Integer)16);
        map.add((byte)8, (Integer)19);
        map.add((byte)9, (Integer)20);
        map.add((byte)10, (Integer)21);
        map.add((byte)12, (Integer)22);
        // Byte 12 is already paired with 22 above, so primary key 23, which also maps to 12, gets
        // no entry, and byte 13 leads to 24.
        map.add((byte)13, (Integer)24);
        map.add((byte)15, (Integer)26);
        return map;
    }

    /**
     * Inverts primary keys 17, 18 and 25, which reuse bytes 0, 1 and 8 from keys covered by
     * reverse map D.
     */
    public static BidirectionalMap<Byte, Integer> createReverseMapE()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)17);
        map.add((byte)1, (Integer)18);
        map.add((byte)8, (Integer)25);
        return map;
    }

    /**
     * Keys 0 to 5 map to themselves, and keys 6 to 15 all collapse to 6; for example, 12 -> 6 and
     * 3 -> 3.
     */
    public static BidirectionalMap<Integer, Integer> createFoldMapA()
    {
        BidirectionalMap<Integer, Integer> map = new BidirectionalMap<Integer, Integer>();
        map.add((Integer)0, (Integer)0);
        map.add((Integer)1, (Integer)1);
        map.add((Integer)2, (Integer)2);
        map.add((Integer)3, (Integer)3);
        map.add((Integer)4, (Integer)4);
        map.add((Integer)5, (Integer)5);
        map.add((Integer)6, (Integer)6);
        // The keys from here on are added out of numeric order, but every one of them carries the
        // value 6.
        map.add((Integer)8, (Integer)6);
        map.add((Integer)9, (Integer)6);
        map.add((Integer)11, (Integer)6);
        map.add((Integer)10, (Integer)6);
        map.add((Integer)12, (Integer)6);
        map.add((Integer)13, (Integer)6);
        map.add((Integer)7, (Integer)6);
        map.add((Integer)15, (Integer)6);
        map.add((Integer)14, (Integer)6);
        return map;
    }

    /**
     * Holds the same pairs as fold map A with key and value swapped, so key 6 is added ten times:
     * with 6, then with 8, 9, 11, 10, 12, 13, 7, 15 and 14.
     */
    public static BidirectionalMap<Integer, Integer> createFoldMapB()
    {
        BidirectionalMap<Integer, Integer> map = new BidirectionalMap<Integer, Integer>();
        map.add((Integer)0, (Integer)0);
        map.add((Integer)1, (Integer)1);
        map.add((Integer)2, (Integer)2);
        map.add((Integer)3, (Integer)3);
        map.add((Integer)4, (Integer)4);
        map.add((Integer)5, (Integer)5);
        map.add((Integer)6, (Integer)6);
        map.add((Integer)6, (Integer)8);
        map.add((Integer)6, (Integer)9);
        map.add((Integer)6, (Integer)11);
        map.add((Integer)6, (Integer)10);
        map.add((Integer)6, (Integer)12);
        map.add((Integer)6, (Integer)13);
        map.add((Integer)6, (Integer)7);
        map.add((Integer)6, (Integer)15);
        map.add((Integer)6, (Integer)14);
        return map;
    }

    /**
     * Maps integer codes to bytes with many keys repeated. Key 8 is paired with bytes 28, 13, 8,
     * 9, 4, 5, 16 and 17, key 1 with 15, 3, 6 and 7, and keys 9, 10 and 11 with two bytes each.
     */
    public static BidirectionalMap<Integer, Byte> createSecondaryMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        map.add((Integer)0, (byte)0);
        map.add((Integer)7, (byte)10);
        map.add((Integer)1, (byte)15);
        map.add((Integer)8, (byte)28);
        map.add((Integer)16, (byte)11);
        map.add((Integer)15, (byte)14);
        map.add((Integer)10, (byte)29);
        map.add((Integer)11, (byte)30);
        map.add((Integer)14, (byte)23);
        map.add((Integer)8, (byte)13);
        map.add((Integer)10, (byte)20);
        map.add((Integer)11, (byte)21);
        map.add((Integer)9, (byte)19);
        map.add((Integer)9, (byte)18);
        map.add((Integer)13, (byte)22);
        map.add((Integer)8, (byte)8);
        map.add((Integer)8, (byte)9);
        map.add((Integer)8, (byte)4);
        map.add((Integer)8, (byte)5);
        map.add((Integer)8, (byte)16);
        map.add((Integer)8, (byte)17);
        map.add((Integer)1, (byte)3);
        map.add((Integer)1, (byte)6);
        map.add((Integer)1, (byte)7);
        return map;
    }

    /**
     * Holds exactly the pairs of the secondary map with key and value swapped, in the same order.
     * Every byte key here is distinct and leads to one integer; for example, bytes 3, 6 and 7 all
     * lead to 1.
     */
    public static BidirectionalMap<Byte, Integer> createSecondaryReverseMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)0);
        map.add((byte)10, (Integer)7);
        map.add((byte)15, (Integer)1);
        map.add((byte)28, (Integer)8);
        map.add((byte)11, (Integer)16);
        map.add((byte)14, (Integer)15);
        map.add((byte)29, (Integer)10);
        map.add((byte)30, (Integer)11);
        map.add((byte)23, (Integer)14);
        map.add((byte)13, (Integer)8);
        map.add((byte)20, (Integer)10);
        map.add((byte)21, (Integer)11);
        map.add((byte)19, (Integer)9);
        map.add((byte)18, (Integer)9);
        map.add((byte)22, (Integer)13);
        map.add((byte)8, (Integer)8);
        map.add((byte)9, (Integer)8);
        map.add((byte)4, (Integer)8);
        map.add((byte)5, (Integer)8);
        map.add((byte)16, (Integer)8);
        map.add((byte)17, (Integer)8);
        map.add((byte)3, (Integer)1);
        map.add((byte)6, (Integer)1);
        map.add((byte)7, (Integer)1);
        return map;
    }

    /**
     * A one-to-one table: byte 0 maps to 0, bytes 1 to 6 map to 5 to 10, and bytes 7 to 10 map to
     * 1 to 4, so byte 8 gives 2.
     */
    public static BidirectionalMap<Byte, Integer> createTertiaryMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)2, (Integer)6);
        map.add((byte)4, (Integer)8);
        map.add((byte)1, (Integer)5);
        map.add((byte)3, (Integer)7);
        map.add((byte)5, (Integer)9);
        map.add((byte)6, (Integer)10);
        map.add((byte)0, (Integer)0);
        map.add((byte)8, (Integer)2);
        map.add((byte)7, (Integer)1);
        map.add((byte)9, (Integer)3);
        map.add((byte)10, (Integer)4);
        return map;
    }

    /**
     * Exact inverse of the tertiary map, entry for entry, so 2 -> 8 here pairs with 8 -> 2 there.
     */
    public static BidirectionalMap<Integer, Byte> createTertiaryReverseMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        map.add((Integer)6, (byte)2);
        map.add((Integer)8, (byte)4);
        map.add((Integer)5, (byte)1);
        map.add((Integer)7, (byte)3);
        map.add((Integer)9, (byte)5);
        map.add((Integer)10, (byte)6);
        map.add((Integer)0, (byte)0);
        map.add((Integer)2, (byte)8);
        map.add((Integer)1, (byte)7);
        map.add((Integer)3, (byte)9);
        map.add((Integer)4, (byte)10);
        return map;
    }

    /**
     * Rotates three codes: byte 1 -> 0, 2 -> 1 and 0 -> 2.
     */
    public static BidirectionalMap<Byte, Integer> createSmallMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)1, (Integer)0);
        map.add((byte)2, (Integer)1);
        map.add((byte)0, (Integer)2);
        return map;
    }

    /**
     * Holds the same three pairs as the small map with key and value swapped; for example, byte 0
     * -> 2 there is 2 -> 0 here.
     */
    public static BidirectionalMap<Integer, Byte> createSmallReverseMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        map.add((Integer)0, (byte)1);
        map.add((Integer)1, (byte)2);
        map.add((Integer)2, (byte)0);
        return map;
    }

    /**
     * Bytes 0 to 48 map to the same integer. Bytes 49 to 54 fold back onto lower values: 49 -> 13,
     * 50 -> 14, 52 -> 15 and 53 -> 16, while 51 and 54 both give 0.
     */
    public static BidirectionalMap<Byte, Integer> createFullMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)0);
        map.add((byte)1, (Integer)1);
        map.add((byte)2, (Integer)2);
        map.add((byte)3, (Integer)3);
        map.add((byte)4, (Integer)4);
        map.add((byte)5, (Integer)5);
        map.add((byte)6, (Integer)6);
        map.add((byte)7, (Integer)7);
        map.add((byte)8, (Integer)8);
        map.add((byte)9, (Integer)9);
        map.add((byte)10, (Integer)10);
        map.add((byte)11, (Integer)11);
        map.add((byte)12, (Integer)12);
        map.add((byte)13, (Integer)13);
        map.add((byte)14, (Integer)14);
        map.add((byte)15, (Integer)15);
        map.add((byte)16, (Integer)16);
        map.add((byte)17, (Integer)17);
        map.add((byte)18, (Integer)18);
        map.add((byte)19, (Integer)19);
        map.add((byte)20, (Integer)20);
        map.add((byte)21, (Integer)21);
        map.add((byte)22, (Integer)22);
        map.add((byte)23, (Integer)23);
        map.add((byte)24, (Integer)24);
        map.add((byte)25, (Integer)25);
        map.add((byte)26, (Integer)26);
        map.add((byte)27, (Integer)27);
        map.add((byte)28, (Integer)28);
        map.add((byte)29, (Integer)29);
        map.add((byte)30, (Integer)30);
        map.add((byte)31, (Integer)31);
        map.add((byte)32, (Integer)32);
        map.add((byte)33, (Integer)33);
        map.add((byte)34, (Integer)34);
        map.add((byte)35, (Integer)35);
        map.add((byte)36, (Integer)36);
        map.add((byte)37, (Integer)37);
        map.add((byte)38, (Integer)38);
        map.add((byte)39, (Integer)39);
        map.add((byte)40, (Integer)40);
        map.add((byte)41, (Integer)41);
        map.add((byte)42, (Integer)42);
        map.add((byte)43, (Integer)43);
        map.add((byte)44, (Integer)44);
        map.add((byte)45, (Integer)45);
        map.add((byte)46, (Integer)46);
        map.add((byte)47, (Integer)47);
        map.add((byte)48, (Integer)48);
        map.add((byte)49, (Integer)13);
        map.add((byte)50, (Integer)14);
        map.add((byte)51, (Integer)0);
        map.add((byte)52, (Integer)15);
        map.add((byte)53, (Integer)16);
        map.add((byte)54, (Integer)0);
        return map;
    }

    /**
     * Sorts integer codes 0 to 9 into three byte groups: 0, 3, 6 and 8 into 0; 1 and 4 into 1; and
     * 2, 5, 7 and 9 into 2.
     */
    public static BidirectionalMap<Integer, Byte> createGroupMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        map.add((Integer)0, (byte)0);
        map.add((Integer)1, (byte)1);
        map.add((Integer)2, (byte)2);
        map.add((Integer)3, (byte)0);
        map.add((Integer)8, (byte)0);
        map.add((Integer)6, (byte)0);
        map.add((Integer)4, (byte)1);
        map.add((Integer)5, (byte)2);
        map.add((Integer)7, (byte)2);
        map.add((Integer)9, (byte)2);
        return map;
    }

    /**
     * Keeps integers as keys like the group map, but splits 0 to 9 into two byte groups: 0, 1, 2,
     * 6 and 7 into byte 0, and 3, 4, 5, 8 and 9 into byte 1.
     */
    public static BidirectionalMap<Integer, Byte> createGroupReverseMap()
    {
        BidirectionalMap<Integer, Byte> map = new BidirectionalMap<Integer, Byte>();
        map.add((Integer)0, (byte)0);
        map.add((Integer)3, (byte)1);
        map.add((Integer)1, (byte)0);
        map.add((Integer)2, (byte)0);
        map.add((Integer)8, (byte)1);
        map.add((Integer)6, (byte)0);
        map.add((Integer)4, (byte)1);
        map.add((Integer)5, (byte)1);
        map.add((Integer)7, (byte)0);
        map.add((Integer)9, (byte)1);
        return map;
    }

    /**
     * Identity table for bytes 0, 1 and 2.
     */
    public static BidirectionalMap<Byte, Integer> createTinyMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)0, (Integer)0);
        map.add((byte)1, (Integer)1);
        map.add((byte)2, (Integer)2);
        return map;
    }

    /**
     * Shifts bytes 0, 1 and 2 up by three, to 3, 4 and 5; (byte)255, which is -1, also maps to 3,
     * the same value as byte 0.
     */
    public static BidirectionalMap<Byte, Integer> createOffsetMap()
    {
        BidirectionalMap<Byte, Integer> map = new BidirectionalMap<Byte, Integer>();
        map.add((byte)255, (Integer)3);
        map.add((byte)0, (Integer)3);
        map.add((byte)1, (Integer)4);
        map.add((byte)2, (Integer)5);
        return map;
    }
}
