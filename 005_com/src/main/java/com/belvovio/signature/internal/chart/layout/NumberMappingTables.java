/*
 * Holds eight static lookup tables between small int and byte codes, filled once by the static
 * initializer when the class loads: five map int to byte, two map byte to int and one maps int to
 * int. The tables are public, shared and mutable, so a set_Item call made anywhere changes them
 * for every reader.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;

class NumberMappingTables {
    public static final Dictionary<Integer, Byte> intToByteTableA = new Dictionary<>();
    public static final Dictionary<Integer, Byte> intToByteTableB = new Dictionary<>();
    public static final Dictionary<Integer, Byte> intToByteTableC = new Dictionary<>();
    public static final Dictionary<Integer, Byte> intToByteTableD = new Dictionary<>();
    public static final Dictionary<Integer, Byte> intToByteTableE = new Dictionary<>();
    public static final Dictionary<Byte, Integer> byteToIntTableA = new Dictionary<>();
    public static final Dictionary<Byte, Integer> byteToIntTableB = new Dictionary<>();
    public static final Dictionary<Integer, Integer> intToIntTable = new Dictionary<>();

    static {
        // Key 0 gives -1, keys 1 and 3 to 7 give 0, and keys 2 and 8 to 11 give 1.
        intToByteTableA.set_Item(0, (byte) -1);
        intToByteTableA.set_Item(2, (byte) 1);
        intToByteTableA.set_Item(3, (byte) 0);
        intToByteTableA.set_Item(4, (byte) 0);
        intToByteTableA.set_Item(5, (byte) 0);
        intToByteTableA.set_Item(6, (byte) 0);
        intToByteTableA.set_Item(7, (byte) 0);
        intToByteTableA.set_Item(8, (byte) 1);
        intToByteTableA.set_Item(9, (byte) 1);
        intToByteTableA.set_Item(10, (byte) 1);
        intToByteTableA.set_Item(11, (byte) 1);
        intToByteTableA.set_Item(1, (byte) 0);
        // Keys 0 and 3 both give -1, 1 gives 0 and 2 gives 1.
        intToByteTableB.set_Item(0, (byte) -1);
        intToByteTableB.set_Item(2, (byte) 1);
        intToByteTableB.set_Item(1, (byte) 0);
        intToByteTableB.set_Item(3, (byte) -1);
        // Key 0 gives -1, 1 gives 0 and 2 gives 2. From 3 to 8 the value is twice the key minus
        // one, so 5 gives 9.
        intToByteTableC.set_Item(0, (byte) -1);
        intToByteTableC.set_Item(4, (byte) 7);
        intToByteTableC.set_Item(6, (byte) 11);
        intToByteTableC.set_Item(7, (byte) 13);
        intToByteTableC.set_Item(3, (byte) 5);
        intToByteTableC.set_Item(5, (byte) 9);
        intToByteTableC.set_Item(1, (byte) 0);
        intToByteTableC.set_Item(2, (byte) 2);
        intToByteTableC.set_Item(8, (byte) 15);
        // Keys share values in pairs: 1 and 2 give 0, and 3 and 4 give 2.
        intToByteTableD.set_Item(0, (byte) -1);
        intToByteTableD.set_Item(1, (byte) 0);
        intToByteTableD.set_Item(2, (byte) 0);
        intToByteTableD.set_Item(3, (byte) 2);
        intToByteTableD.set_Item(4, (byte) 2);
        intToByteTableD.set_Item(5, (byte) 1);
        intToByteTableD.set_Item(6, (byte) 3);
        // Several keys share a value: 2, 4 and 10 all give 1, and 7 and 9 both give 9.
        intToByteTableE.set_Item(7, (byte) 9);
        intToByteTableE.set_Item(15, (byte) 4);
        intToByteTableE.set_Item(14, (byte) 6);
        intToByteTableE.set_Item(5, (byte) 15);
        intToByteTableE.set_Item(13, (byte) 7);
        intToByteTableE.set_Item(11, (byte) 14);
        intToByteTableE.set_Item(6, (byte) 8);
        intToByteTableE.set_Item(9, (byte) 9);
        intToByteTableE.set_Item(2, (byte) 1);
        intToByteTableE.set_Item(10, (byte) 1);
        intToByteTableE.set_Item(16, (byte) 5);
        intToByteTableE.set_Item(3, (byte) 3);
        intToByteTableE.set_Item(8, (byte) 10);
        intToByteTableE.set_Item(4, (byte) 1);
        intToByteTableE.set_Item(1, (byte) 0);
        // Each value is the key plus one, for keys -1 to 8.
        byteToIntTableA.set_Item((byte) -1, 0);
        byteToIntTableA.set_Item((byte) 7, 8);
        byteToIntTableA.set_Item((byte) 6, 7);
        byteToIntTableA.set_Item((byte) 8, 9);
        byteToIntTableA.set_Item((byte) 4, 5);
        byteToIntTableA.set_Item((byte) 3, 4);
        byteToIntTableA.set_Item((byte) 5, 6);
        byteToIntTableA.set_Item((byte) 1, 2);
        byteToIntTableA.set_Item((byte) 0, 1);
        byteToIntTableA.set_Item((byte) 2, 3);
        // Covers every key from 0 to 15. Most pairs reverse intToByteTableE, for example 15 gives
        // 5 where E maps 5 to 15. Where E maps several keys to one value, this table leads back to
        // only one of them: 9 gives 7 and 1 gives 2.
        byteToIntTableB.set_Item((byte) 1, 2);
        byteToIntTableB.set_Item((byte) 2, 1);
        byteToIntTableB.set_Item((byte) 9, 7);
        byteToIntTableB.set_Item((byte) 11, 2);
        byteToIntTableB.set_Item((byte) 4, 15);
        byteToIntTableB.set_Item((byte) 12, 2);
        byteToIntTableB.set_Item((byte) 6, 14);
        byteToIntTableB.set_Item((byte) 7, 13);
        byteToIntTableB.set_Item((byte) 13, 2);
        byteToIntTableB.set_Item((byte) 8, 2);
        byteToIntTableB.set_Item((byte) 15, 5);
        byteToIntTableB.set_Item((byte) 14, 11);
        byteToIntTableB.set_Item((byte) 5, 16);
        byteToIntTableB.set_Item((byte) 3, 3);
        byteToIntTableB.set_Item((byte) 10, 8);
        byteToIntTableB.set_Item((byte) 0, 1);
        // Keys 3 and 4 both give 6, and -1 gives 0.
        intToIntTable.set_Item(1, 5);
        intToIntTable.set_Item(3, 6);
        intToIntTable.set_Item(4, 6);
        intToIntTable.set_Item(0, 3);
        intToIntTable.set_Item(-1, 0);
        intToIntTable.set_Item(2, 4);
    }
}
