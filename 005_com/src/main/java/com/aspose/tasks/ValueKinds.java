/*
 * Declares 72 public static final TypeKey constants, each built from an integer code and the Class
 * of the values under that code. No two constants share a code, and the number ending each field
 * name equals its code. The first type argument always matches the Class passed in, and the second
 * is Integer throughout. All keys are created once, in declaration order, when the class
 * initializes.
 */
package com.aspose.tasks;

import java.math.BigDecimal;
import java.util.Date;

public class ValueKinds {

    /**
     * The diamond takes both type arguments from the field's declared type. The Class argument
     * carries the same value type at run time, where generics are erased.
     */
    public static final TypeKey<Integer, Integer> integerKind1 = new TypeKey<>(1, Integer.class);

    /**
     * Code 14 comes second although codes 2 to 10 follow it, so declaration order is not code
     * order.
     */
    public static final TypeKey<String, Integer> stringKind14 = new TypeKey<>(14, String.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind2 = new TypeKey<>(2, BigDecimal.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind3 = new TypeKey<>(3, BigDecimal.class);

    /**
     * Codes 4 through 7 form a run of four consecutive DateTimeValue keys.
     */
    public static final TypeKey<DateTimeValue, Integer> objectKind4 = new TypeKey<>(4, DateTimeValue.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind5 = new TypeKey<>(5, DateTimeValue.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind6 = new TypeKey<>(6, DateTimeValue.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind7 = new TypeKey<>(7, DateTimeValue.class);

    /**
     * Double keys hold boxed java.lang.Double values; the nine codes of this type are 8, 16, 17,
     * 29, 31, 32, 55, 64 and 85.
     */
    public static final TypeKey<Double, Integer> doubleKind8 = new TypeKey<>(8, Double.class);

    /**
     * String is the most common value type in the table, with 19 keys.
     */
    public static final TypeKey<String, Integer> stringKind9 = new TypeKey<>(9, String.class);

    public static final TypeKey<String, Integer> stringKind10 = new TypeKey<>(10, String.class);

    /**
     * These keys use java.util.Date, a different type from DateTimeValue, so values under codes 12
     * and 13 cannot be used where codes 4 to 7 are expected.
     */
    public static final TypeKey<Date, Integer> dateKind12 = new TypeKey<>(12, Date.class);

    public static final TypeKey<Date, Integer> dateKind13 = new TypeKey<>(13, Date.class);

    public static final TypeKey<Double, Integer> doubleKind16 = new TypeKey<>(16, Double.class);

    public static final TypeKey<Double, Integer> doubleKind17 = new TypeKey<>(17, Double.class);

    public static final TypeKey<Integer, Integer> integerKind18 = new TypeKey<>(18, Integer.class);

    /**
     * Code 20 is declared before 19.
     */
    public static final TypeKey<BigDecimal, Integer> bigDecimalKind20 = new TypeKey<>(20, BigDecimal.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind19 = new TypeKey<>(19, DateTimeValue.class);

    /**
     * The only key whose values are ProjectCalendar objects.
     */
    public static final TypeKey<ProjectCalendar, Integer> objectKind21 = new TypeKey<>(21, ProjectCalendar.class);

    /**
     * Field names use the object prefix for every non-library value type here: DateTimeValue,
     * ProjectCalendar and BoolFlag.
     */
    public static final TypeKey<BoolFlag, Integer> objectKind22 = new TypeKey<>(22, BoolFlag.class);

    public static final TypeKey<String, Integer> stringKind23 = new TypeKey<>(23, String.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind25 = new TypeKey<>(25, BigDecimal.class);

    public static final TypeKey<String, Integer> stringKind26 = new TypeKey<>(26, String.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind27 = new TypeKey<>(27, BigDecimal.class);

    public static final TypeKey<Double, Integer> doubleKind29 = new TypeKey<>(29, Double.class);

    public static final TypeKey<Date, Integer> dateKind30 = new TypeKey<>(30, Date.class);

    public static final TypeKey<Double, Integer> doubleKind31 = new TypeKey<>(31, Double.class);

    public static final TypeKey<String, Integer> stringKind33 = new TypeKey<>(33, String.class);

    /**
     * Code 39 sits between 33 and 40, while 34 to 38 appear further down.
     */
    public static final TypeKey<Date, Integer> dateKind39 = new TypeKey<>(39, Date.class);

    public static final TypeKey<String, Integer> stringKind40 = new TypeKey<>(40, String.class);

    public static final TypeKey<String, Integer> stringKind42 = new TypeKey<>(42, String.class);

    public static final TypeKey<String, Integer> stringKind43 = new TypeKey<>(43, String.class);

    public static final TypeKey<String, Integer> stringKind44 = new TypeKey<>(44, String.class);

    public static final TypeKey<String, Integer> stringKind46 = new TypeKey<>(46, String.class);

    public static final TypeKey<Integer, Integer> integerKind47 = new TypeKey<>(47, Integer.class);

    /**
     * The BoolFlag codes 38, 34, 37, 36 and 35 are declared in that order; moving these lines
     * leaves each key's code unchanged.
     */
    public static final TypeKey<BoolFlag, Integer> objectKind38 = new TypeKey<>(38, BoolFlag.class);

    public static final TypeKey<String, Integer> stringKind48 = new TypeKey<>(48, String.class);

    public static final TypeKey<BoolFlag, Integer> objectKind34 = new TypeKey<>(34, BoolFlag.class);

    public static final TypeKey<BoolFlag, Integer> objectKind37 = new TypeKey<>(37, BoolFlag.class);

    public static final TypeKey<BoolFlag, Integer> objectKind36 = new TypeKey<>(36, BoolFlag.class);

    public static final TypeKey<BoolFlag, Integer> objectKind35 = new TypeKey<>(35, BoolFlag.class);

    public static final TypeKey<BoolFlag, Integer> objectKind50 = new TypeKey<>(50, BoolFlag.class);

    /**
     * The only key whose values are plain Boolean rather than BoolFlag.
     */
    public static final TypeKey<Boolean, Integer> booleanKind51 = new TypeKey<>(51, Boolean.class);

    public static final TypeKey<String, Integer> stringKind54 = new TypeKey<>(54, String.class);

    public static final TypeKey<Double, Integer> doubleKind55 = new TypeKey<>(55, Double.class);

    /**
     * Code 0 is the lowest code, yet it is declared between 55 and 56.
     */
    public static final TypeKey<String, Integer> stringKind0 = new TypeKey<>(0, String.class);

    public static final TypeKey<String, Integer> stringKind56 = new TypeKey<>(56, String.class);

    public static final TypeKey<String, Integer> stringKind57 = new TypeKey<>(57, String.class);

    public static final TypeKey<String, Integer> stringKind58 = new TypeKey<>(58, String.class);

    public static final TypeKey<BoolFlag, Integer> objectKind59 = new TypeKey<>(59, BoolFlag.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind60 = new TypeKey<>(60, BigDecimal.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind61 = new TypeKey<>(61, BigDecimal.class);

    /**
     * Integer keys hold boxed int values, nine in all: codes 1, 18, 47, 62, 65, 75, 77, 78 and 84.
     */
    public static final TypeKey<Integer, Integer> integerKind62 = new TypeKey<>(62, Integer.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind63 = new TypeKey<>(63, DateTimeValue.class);

    public static final TypeKey<Double, Integer> doubleKind64 = new TypeKey<>(64, Double.class);

    public static final TypeKey<Integer, Integer> integerKind65 = new TypeKey<>(65, Integer.class);

    public static final TypeKey<String, Integer> stringKind66 = new TypeKey<>(66, String.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind68 = new TypeKey<>(68, DateTimeValue.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind69 = new TypeKey<>(69, BigDecimal.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind70 = new TypeKey<>(70, BigDecimal.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind71 = new TypeKey<>(71, DateTimeValue.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind72 = new TypeKey<>(72, DateTimeValue.class);

    public static final TypeKey<BigDecimal, Integer> bigDecimalKind74 = new TypeKey<>(74, BigDecimal.class);

    public static final TypeKey<Integer, Integer> integerKind75 = new TypeKey<>(75, Integer.class);

    public static final TypeKey<Date, Integer> dateKind76 = new TypeKey<>(76, Date.class);

    /**
     * Code 32 is declared after 76, well away from 31 and 33.
     */
    public static final TypeKey<Double, Integer> doubleKind32 = new TypeKey<>(32, Double.class);

    public static final TypeKey<Integer, Integer> integerKind77 = new TypeKey<>(77, Integer.class);

    public static final TypeKey<Integer, Integer> integerKind78 = new TypeKey<>(78, Integer.class);

    public static final TypeKey<String, Integer> stringKind81 = new TypeKey<>(81, String.class);

    public static final TypeKey<DateTimeValue, Integer> objectKind82 = new TypeKey<>(82, DateTimeValue.class);

    public static final TypeKey<Integer, Integer> integerKind84 = new TypeKey<>(84, Integer.class);

    /**
     * Last field, holding 85, the highest code in the table.
     */
    public static final TypeKey<Double, Integer> doubleKind85 = new TypeKey<>(85, Double.class);

}
