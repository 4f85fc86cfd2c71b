/*
 * Holds a fixed table of 76 public static TypeKey constants, one for each integer code from 0
 * through 75, each pairing that code with the Java class that values under the code have. Every
 * field's name ends in the number it wraps, and its first type argument matches the class literal
 * it is built with, so a caller gets both the code and the value class from one reference. The
 * class has no methods. All its state is created by static initialization when the class is first
 * initialized, and no constant reads another.
 */
package com.aspose.tasks;

import java.util.Date;

public class DataTypeCodes {
    /**
     * Every key is built the same way. Integer.valueOf boxes the code to fill the Integer type
     * argument, and the class literal names the value type. For codes in this 0 to 75 range,
     * Integer.valueOf returns the shared cached Integer instances. When adding a key, keep the
     * name suffix, the number and the class literal in step, because the compiler does not catch a
     * suffix that differs from the number. BoolFlag is the most common value class, used by 26
     * codes.
     */
    public static TypeKey<BoolFlag, Integer> typeCode60 = new TypeKey<>(Integer.valueOf(60), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode63 = new TypeKey<>(Integer.valueOf(63), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode34 = new TypeKey<>(Integer.valueOf(34), BoolFlag.class);
    /**
     * The String-valued codes are 2 to 8, 18, 19, 64, 67 to 70 and 72, fifteen in all.
     */
    public static TypeKey<String, Integer> typeCode8 = new TypeKey<>(Integer.valueOf(8), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode56 = new TypeKey<>(Integer.valueOf(56), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode52 = new TypeKey<>(Integer.valueOf(52), BoolFlag.class);
    /**
     * The declarations do not follow numeric order (51 sits between 52 and 21), so a code is
     * reached through its field, not through its place in the class. Moving lines does not change
     * behaviour, since no initializer refers to another constant.
     */
    public static TypeKey<Integer, Integer> typeCode51 = new TypeKey<>(Integer.valueOf(51), Integer.class);
    /**
     * Code 21 is the only key whose value class is BaseGraphics.
     */
    public static TypeKey<BaseGraphics, Integer> typeCode21 = new TypeKey<>(Integer.valueOf(21), BaseGraphics.class);
    public static TypeKey<String, Integer> typeCode5 = new TypeKey<>(Integer.valueOf(5), String.class);
    public static TypeKey<String, Integer> typeCode67 = new TypeKey<>(Integer.valueOf(67), String.class);
    public static TypeKey<String, Integer> typeCode6 = new TypeKey<>(Integer.valueOf(6), String.class);
    /**
     * The Date-valued codes are 9, 11, 13, 14, 23, 24, 53, 54, 59, 65, 66 and 71, twelve in all,
     * and all use java.util.Date from the import above.
     */
    public static TypeKey<Date, Integer> typeCode9 = new TypeKey<>(Integer.valueOf(9), Date.class);
    public static TypeKey<Integer, Integer> typeCode16 = new TypeKey<>(Integer.valueOf(16), Integer.class);
    public static TypeKey<String, Integer> typeCode19 = new TypeKey<>(Integer.valueOf(19), String.class);
    public static TypeKey<Integer, Integer> typeCode17 = new TypeKey<>(Integer.valueOf(17), Integer.class);
    public static TypeKey<String, Integer> typeCode18 = new TypeKey<>(Integer.valueOf(18), String.class);
    public static TypeKey<Integer, Integer> typeCode20 = new TypeKey<>(Integer.valueOf(20), Integer.class);
    public static TypeKey<Date, Integer> typeCode54 = new TypeKey<>(Integer.valueOf(54), Date.class);
    public static TypeKey<Integer, Integer> typeCode22 = new TypeKey<>(Integer.valueOf(22), Integer.class);
    public static TypeKey<Integer, Integer> typeCode27 = new TypeKey<>(Integer.valueOf(27), Integer.class);
    public static TypeKey<Date, Integer> typeCode24 = new TypeKey<>(Integer.valueOf(24), Date.class);
    public static TypeKey<Integer, Integer> typeCode29 = new TypeKey<>(Integer.valueOf(29), Integer.class);
    /**
     * Codes 30 and 31 are the only two with Double values; the other 19 numeric codes use Integer.
     */
    public static TypeKey<Double, Integer> typeCode31 = new TypeKey<>(Integer.valueOf(31), Double.class);
    public static TypeKey<Double, Integer> typeCode30 = new TypeKey<>(Integer.valueOf(30), Double.class);
    public static TypeKey<Date, Integer> typeCode23 = new TypeKey<>(Integer.valueOf(23), Date.class);
    public static TypeKey<Integer, Integer> typeCode58 = new TypeKey<>(Integer.valueOf(58), Integer.class);
    public static TypeKey<Integer, Integer> typeCode28 = new TypeKey<>(Integer.valueOf(28), Integer.class);
    public static TypeKey<Integer, Integer> typeCode32 = new TypeKey<>(Integer.valueOf(32), Integer.class);
    public static TypeKey<Integer, Integer> typeCode36 = new TypeKey<>(Integer.valueOf(36), Integer.class);
    public static TypeKey<Date, Integer> typeCode59 = new TypeKey<>(Integer.valueOf(59), Date.class);
    public static TypeKey<Date, Integer> typeCode14 = new TypeKey<>(Integer.valueOf(14), Date.class);
    public static TypeKey<BoolFlag, Integer> typeCode45 = new TypeKey<>(Integer.valueOf(45), BoolFlag.class);
    public static TypeKey<Integer, Integer> typeCode15 = new TypeKey<>(Integer.valueOf(15), Integer.class);
    public static TypeKey<BoolFlag, Integer> typeCode35 = new TypeKey<>(Integer.valueOf(35), BoolFlag.class);
    public static TypeKey<String, Integer> typeCode72 = new TypeKey<>(Integer.valueOf(72), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode37 = new TypeKey<>(Integer.valueOf(37), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode75 = new TypeKey<>(Integer.valueOf(75), BoolFlag.class);
    public static TypeKey<String, Integer> typeCode68 = new TypeKey<>(Integer.valueOf(68), String.class);
    public static TypeKey<String, Integer> typeCode70 = new TypeKey<>(Integer.valueOf(70), String.class);
    public static TypeKey<Date, Integer> typeCode71 = new TypeKey<>(Integer.valueOf(71), Date.class);
    public static TypeKey<Date, Integer> typeCode11 = new TypeKey<>(Integer.valueOf(11), Date.class);
    public static TypeKey<String, Integer> typeCode7 = new TypeKey<>(Integer.valueOf(7), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode55 = new TypeKey<>(Integer.valueOf(55), BoolFlag.class);
    public static TypeKey<Integer, Integer> typeCode25 = new TypeKey<>(Integer.valueOf(25), Integer.class);
    public static TypeKey<Integer, Integer> typeCode26 = new TypeKey<>(Integer.valueOf(26), Integer.class);
    public static TypeKey<BoolFlag, Integer> typeCode47 = new TypeKey<>(Integer.valueOf(47), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode50 = new TypeKey<>(Integer.valueOf(50), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode48 = new TypeKey<>(Integer.valueOf(48), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode49 = new TypeKey<>(Integer.valueOf(49), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode38 = new TypeKey<>(Integer.valueOf(38), BoolFlag.class);
    public static TypeKey<String, Integer> typeCode64 = new TypeKey<>(Integer.valueOf(64), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode73 = new TypeKey<>(Integer.valueOf(73), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode39 = new TypeKey<>(Integer.valueOf(39), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode40 = new TypeKey<>(Integer.valueOf(40), BoolFlag.class);
    public static TypeKey<Integer, Integer> typeCode57 = new TypeKey<>(Integer.valueOf(57), Integer.class);
    public static TypeKey<BoolFlag, Integer> typeCode61 = new TypeKey<>(Integer.valueOf(61), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode62 = new TypeKey<>(Integer.valueOf(62), BoolFlag.class);
    public static TypeKey<Integer, Integer> typeCode10 = new TypeKey<>(Integer.valueOf(10), Integer.class);
    public static TypeKey<Integer, Integer> typeCode1 = new TypeKey<>(Integer.valueOf(1), Integer.class);
    public static TypeKey<BoolFlag, Integer> typeCode12 = new TypeKey<>(Integer.valueOf(12), BoolFlag.class);
    /**
     * Code 0 is the single key typed with java.lang.Boolean, while the other flag-like codes use
     * BoolFlag. Because Boolean is final, a value stored under code 0 can never be a BoolFlag like
     * the one under code 12.
     */
    public static TypeKey<Boolean, Integer> typeCode0 = new TypeKey<>(Integer.valueOf(0), Boolean.class);
    public static TypeKey<BoolFlag, Integer> typeCode41 = new TypeKey<>(Integer.valueOf(41), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode42 = new TypeKey<>(Integer.valueOf(42), BoolFlag.class);
    public static TypeKey<BoolFlag, Integer> typeCode43 = new TypeKey<>(Integer.valueOf(43), BoolFlag.class);
    public static TypeKey<Date, Integer> typeCode13 = new TypeKey<>(Integer.valueOf(13), Date.class);
    public static TypeKey<Date, Integer> typeCode53 = new TypeKey<>(Integer.valueOf(53), Date.class);
    public static TypeKey<String, Integer> typeCode4 = new TypeKey<>(Integer.valueOf(4), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode44 = new TypeKey<>(Integer.valueOf(44), BoolFlag.class);
    public static TypeKey<String, Integer> typeCode69 = new TypeKey<>(Integer.valueOf(69), String.class);
    public static TypeKey<Date, Integer> typeCode66 = new TypeKey<>(Integer.valueOf(66), Date.class);
    public static TypeKey<Date, Integer> typeCode65 = new TypeKey<>(Integer.valueOf(65), Date.class);
    public static TypeKey<String, Integer> typeCode3 = new TypeKey<>(Integer.valueOf(3), String.class);
    public static TypeKey<String, Integer> typeCode2 = new TypeKey<>(Integer.valueOf(2), String.class);
    public static TypeKey<BoolFlag, Integer> typeCode74 = new TypeKey<>(Integer.valueOf(74), BoolFlag.class);
    public static TypeKey<Integer, Integer> typeCode46 = new TypeKey<>(Integer.valueOf(46), Integer.class);
    public static TypeKey<Integer, Integer> typeCode33 = new TypeKey<>(Integer.valueOf(33), Integer.class);
}
