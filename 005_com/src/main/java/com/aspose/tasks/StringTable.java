package com.aspose.tasks;

/**
 * Holds string constants produced when the class is initialized. Each textConstant field passes
 * one int array to decodeXor, which XORs every code with an entry of xorKeyTable and builds a
 * String from the resulting bytes. textConstant03 comes from ByteUtil.decode instead. Static
 * initializers run in textual order, and the constants refer to the arrays through qualified
 * names, which the compiler does not check for forward reference. A constant moved above its array
 * or above xorKeyTable would therefore hand decodeXor a null.
 */
final class StringTable {
    /**
     * Each encodedData array holds one encoded string with one int per output byte, so its length
     * is the decoded byte count.
     */
    private static final int[] encodedData01 = {};
    private static final int[] encodedData02 = {};
    private static final int[] encodedData03 = {};
    private static final int[] encodedData04 = {};
    private static final int[] encodedData05 = {};
    private static final int[] encodedData06 = {};
    private static final int[] encodedData07 = {};
    private static final int[] encodedData08 = {};
    private static final int[] encodedData09 = {};
    private static final int[] encodedData10 = {};
    private static final int[] encodedData11 = {};
    private static final int[] encodedData12 = {};
    private static final int[] encodedData13 = {};
    private static final int[] encodedData14 = {};
    private static final int[] encodedData15 = {};
    private static final int[] encodedData16 = {};
    private static final int[] encodedData17 = {};
    private static final int[] encodedData18 = {};
    private static final int[] encodedData19 = {};
    private static final int[] encodedData20 = {};
    private static final int[] encodedData21 = {};
    private static final int[] encodedData22 = {};
    private static final int[] encodedData23 = {};
    private static final int[] encodedData24 = {};
    private static final int[] encodedData25 = {};
    private static final int[] encodedData26 = {};
    private static final int[] encodedData27 = {};
    private static final int[] encodedData28 = {};
    private static final int[] encodedData29 = {};
    private static final int[] encodedData30 = {};
    private static final int[] encodedData31 = {};
    private static final int[] encodedData32 = {};
    private static final int[] encodedData33 = {};
    private static final int[] encodedData34 = {};
    private static final int[] encodedData35 = {};
    private static final int[] encodedData36 = {};
    private static final int[] encodedData37 = {};
    private static final int[] encodedData38 = {};
    private static final int[] encodedData39 = {};
    private static final int[] encodedData40 = {};
    private static final int[] encodedData41 = {};
    private static final int[] encodedData42 = {};
    private static final int[] encodedData43 = {};
    private static final int[] encodedData44 = {};
    /**
     * Key for decodeXor, read only at indexes 0 to 99 because the index wraps with i % 100. Codes
     * at positions 0, 100 and 200 all use key entry 0.
     */
    private static final int[] xorKeyTable = {};
    private static final int[] encodedData45 = {};
    private static final int[] encodedData46 = {};

    // Decodes the codes by XOR with the repeating key table.
    private static String decodeXor(int[] codes) {
        // One output byte per code, so the decoded byte length always equals codes.length.
        byte[] bytes = new byte[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // The cast keeps only the low 8 bits of the XOR: code 0x1A5 with key 0x0F gives 0x1AA,
            // stored as byte 0xAA (-86). Position 103 uses key entry 3.
            bytes[i] = (byte) (codes[i] ^ xorKeyTable[i % 100]);
        }
        // new String(byte[]) decodes with the platform default charset, so bytes above 0x7F may
        // read differently under different defaults.
        return new String(bytes);
    }

    /**
     * Constant numbers do not always track array numbers: textConstant08 reads encodedData13 and
     * textConstant09 reads encodedData12. Check the array name, not the constant's number, when
     * changing one.
     */
    static final String textConstant01 = StringTable.decodeXor(StringTable.encodedData01);
    static final String textConstant02 = StringTable.decodeXor(StringTable.encodedData02);
    static final String textConstant03 = ByteUtil.decode(new byte[] {});
    static final String textConstant04 = StringTable.decodeXor(StringTable.encodedData04);
    static final String textConstant05 = StringTable.decodeXor(StringTable.encodedData05);
    static final String textConstant06 = StringTable.decodeXor(StringTable.encodedData06);
    static final String textConstant07 = StringTable.decodeXor(StringTable.encodedData07);
    static final String textConstant08 = StringTable.decodeXor(StringTable.encodedData13);
    static final String textConstant09 = StringTable.decodeXor(StringTable.encodedData12);
    static final String textConstant10 = StringTable.decodeXor(StringTable.encodedData14);
    static final String textConstant11 = StringTable.decodeXor(StringTable.encodedData15);
    static final String textConstant12 = StringTable.decodeXor(StringTable.encodedData16);
    static final String textConstant13 = StringTable.decodeXor(StringTable.encodedData17);
    static final String textConstant14 = StringTable.decodeXor(StringTable.encodedData18);
    static final String textConstant15 = StringTable.decodeXor(StringTable.encodedData19);
    static final String textConstant16 = StringTable.decodeXor(StringTable.encodedData20);
    static final String textConstant17 = StringTable.decodeXor(StringTable.encodedData21);
    static final String textConstant18 = StringTable.decodeXor(StringTable.encodedData22);
    static final String textConstant19 = StringTable.decodeXor(StringTable.encodedData23);
    static final String textConstant20 = StringTable.decodeXor(StringTable.encodedData24);
    static final String textConstant21 = StringTable.decodeXor(StringTable.encodedData25);
    static final String textConstant22 = StringTable.decodeXor(StringTable.encodedData26);
    static final String textConstant23 = StringTable.decodeXor(StringTable.encodedData27);
    static final String textConstant24 = StringTable.decodeXor(StringTable.encodedData28);
    static final String textConstant25 = StringTable.decodeXor(StringTable.encodedData29);
    /**
     * Here too the pairing swaps: textConstant26 reads encodedData31 and textConstant27 reads
     * encodedData30.
     */
    static final String textConstant26 = StringTable.decodeXor(StringTable.encodedData31);
    static final String textConstant27 = StringTable.decodeXor(StringTable.encodedData30);
    static final String textConstant28 = StringTable.decodeXor(StringTable.encodedData32);
    static final String textConstant29 = StringTable.decodeXor(StringTable.encodedData33);
    static final String textConstant30 = StringTable.decodeXor(StringTable.encodedData34);
    static final String textConstant31 = StringTable.decodeXor(StringTable.encodedData35);
    static final String textConstant32 = StringTable.decodeXor(StringTable.encodedData36);
    static final String textConstant33 = StringTable.decodeXor(StringTable.encodedData37);
    static final String textConstant34 = StringTable.decodeXor(StringTable.encodedData38);
    static final String textConstant35 = StringTable.decodeXor(StringTable.encodedData39);
    static final String textConstant36 = StringTable.decodeXor(StringTable.encodedData40);
    static final String textConstant37 = StringTable.decodeXor(StringTable.encodedData41);
    static final String textConstant38 = StringTable.decodeXor(StringTable.encodedData42);
    static final String textConstant39 = StringTable.decodeXor(StringTable.encodedData43);
    static final String textConstant40 = StringTable.decodeXor(StringTable.encodedData44);
    /**
     * textConstant41 and textConstant42 read encodedData45 and encodedData46, which are declared
     * after xorKeyTable.
     */
    static final String textConstant41 = StringTable.decodeXor(StringTable.encodedData45);
    static final String textConstant42 = StringTable.decodeXor(StringTable.encodedData46);
}
