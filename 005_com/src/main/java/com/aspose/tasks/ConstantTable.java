/*
 * Builds, on the first request, one shared table that maps the integer keys 0 through 58 to
 * strings obtained from ByteUtil.decode, and hands that same table to every later caller.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;

/**
 * Keys are int and values are String; the table holds entries only for the 59 keys added in
 * getInstance.
 */
class ConstantTable extends HashIntMap<Integer, String> {
    /**
     * Holds the one table and stays null until the first getInstance call fills it.
     */
    private static ConstantTable instance;

    /**
     * Private, so getInstance is the only way to obtain a table.
     */
    private ConstantTable() {
    }

    /**
     * The null check lets the fill run once; later calls go straight to the return and reuse the
     * entries added on the first call.
     */
    public static ConstantTable getInstance() {
        if (instance == null) {
            instance = new ConstantTable();
            // Each add pairs one key with the string decoded from its own byte array; keys rise by
            // one from 0 to 58, with no gaps or repeats.
            instance.add(0, ByteUtil.decode(new byte[]{}));
            instance.add(1, ByteUtil.decode(new byte[]{}));
            instance.add(2, ByteUtil.decode(new byte[]{}));
            instance.add(3, ByteUtil.decode(new byte[]{}));
            instance.add(4, ByteUtil.decode(new byte[]{}));
            instance.add(5, ByteUtil.decode(new byte[]{}));
            instance.add(6, ByteUtil.decode(new byte[]{}));
            instance.add(7, ByteUtil.decode(new byte[]{}));
            instance.add(8, ByteUtil.decode(new byte[]{}));
            instance.add(9, ByteUtil.decode(new byte[]{}));
            instance.add(10, ByteUtil.decode(new byte[]{}));
            instance.add(11, ByteUtil.decode(new byte[]{}));
            instance.add(12, ByteUtil.decode(new byte[]{}));
            instance.add(13, ByteUtil.decode(new byte[]{}));
            instance.add(14, ByteUtil.decode(new byte[]{}));
            instance.add(15, ByteUtil.decode(new byte[]{}));
            instance.add(16, ByteUtil.decode(new byte[]{}));
            instance.add(17, ByteUtil.decode(new byte[]{}));
            instance.add(18, ByteUtil.decode(new byte[]{}));
            instance.add(19, ByteUtil.decode(new byte[]{}));
            instance.add(20, ByteUtil.decode(new byte[]{}));
            instance.add(21, ByteUtil.decode(new byte[]{}));
            instance.add(22, ByteUtil.decode(new byte[]{}));
            instance.add(23, ByteUtil.decode(new byte[]{}));
            instance.add(24, ByteUtil.decode(new byte[]{}));
            instance.add(25, ByteUtil.decode(new byte[]{}));
            instance.add(26, ByteUtil.decode(new byte[]{}));
            instance.add(27, ByteUtil.decode(new byte[]{}));
            instance.add(28, ByteUtil.decode(new byte[]{}));
            instance.add(29, ByteUtil.decode(new byte[]{}));
            instance.add(30, ByteUtil.decode(new byte[]{}));
            instance.add(31, ByteUtil.decode(new byte[]{}));
            instance.add(32, ByteUtil.decode(new byte[]{}));
            instance.add(33, ByteUtil.decode(new byte[]{}));
            instance.add(34, ByteUtil.decode(new byte[]{}));
            instance.add(35, ByteUtil.decode(new byte[]{}));
            instance.add(36, ByteUtil.decode(new byte[]{}));
            instance.add(37, ByteUtil.decode(new byte[]{}));
            instance.add(38, ByteUtil.decode(new byte[]{}));
            instance.add(39, ByteUtil.decode(new byte[]{}));
            instance.add(40, ByteUtil.decode(new byte[]{}));
            instance.add(41, ByteUtil.decode(new byte[]{}));
            instance.add(42, ByteUtil.decode(new byte[]{}));
            instance.add(43, ByteUtil.decode(new byte[]{}));
            instance.add(44, ByteUtil.decode(new byte[]{}));
            instance.add(45, ByteUtil.decode(new byte[]{}));
            instance.add(46, ByteUtil.decode(new byte[]{}));
            instance.add(47, ByteUtil.decode(new byte[]{}));
            instance.add(48, ByteUtil.decode(new byte[]{}));
            instance.add(49, ByteUtil.decode(new byte[]{}));
            instance.add(50, ByteUtil.decode(new byte[]{}));
            instance.add(51, ByteUtil.decode(new byte[]{}));
            instance.add(52, ByteUtil.decode(new byte[]{}));
            instance.add(53, ByteUtil.decode(new byte[]{}));
            instance.add(54, ByteUtil.decode(new byte[]{}));
            instance.add(55, ByteUtil.decode(new byte[]{}));
            instance.add(56, ByteUtil.decode(new byte[]{}));
            instance.add(57, ByteUtil.decode(new byte[]{}));
            instance.add(58, ByteUtil.decode(new byte[]{}));
        }

        // Every caller receives the same object, so an entry added through one caller is seen by
        // all.
        return instance;
    }
}
