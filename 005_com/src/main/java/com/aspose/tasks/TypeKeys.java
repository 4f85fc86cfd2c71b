/*
 * Fixed table of TypeKey constants keyed by Integer, one for each number from 1 to 62, each
 * pairing the number with the class of the value stored under it. Every constant uses the
 * two-argument constructor, so none is nullable. Declaration order is not numeric order, but
 * nothing here depends on it, because keys compare by value.
 */
package com.aspose.tasks;

import java.math.BigDecimal;

public class TypeKeys
{
	/**
	 * Hash worked through: 17 * 31 = 527, plus key 1 gives 528, times 31 gives 16368, plus the
	 * hash code of Integer.class.
	 */
	public static final TypeKey<Integer, Integer> integerKey1 =
			new TypeKey<Integer, Integer>(1, Integer.class);
	/**
	 * ProjectTask is neither Date nor BigDecimal, so toAccessor keeps ProjectTask.class; TypeKey's
	 * default table maps this class to null.
	 */
	public static final TypeKey<ProjectTask, Integer> objectKey2 =
			new TypeKey<com.aspose.tasks.ProjectTask, Integer>(2, ProjectTask
					.class);
	/**
	 * Resource keeps its own class in toAccessor and defaults to null, like ProjectTask.
	 */
	public static final TypeKey<Resource, Integer> objectKey3 =
			new TypeKey<Resource, Integer>(3, Resource.class);
	public static final TypeKey<Integer, Integer> integerKey4 =
			new TypeKey<Integer, Integer>(4, Integer.class);
	/**
	 * toAccessor maps this key to a TypedValueKey for 5 with DecimalNumber.class, as it does for
	 * decimal keys 7, 13, 32, 36, 37 and 61.
	 */
	public static final TypeKey<BigDecimal, Integer> decimalKey5 =
			new TypeKey<BigDecimal, Integer>(5, BigDecimal.class);
	/**
	 * Converted by toAccessor to DateValue.class; the other Date keys, 8, 18, 41, 42, 43 and 57,
	 * convert the same way.
	 */
	public static final TypeKey<java.util.Date, Integer> dateKey6 =
			new TypeKey<java.util.Date, Integer>(6, java.util.Date.class);
	/**
	 * decimalKey5 and decimalKey7 share a type but differ in key, so they are unequal and their
	 * hashes differ by (7 - 5) * 31 = 62.
	 */
	public static final TypeKey<BigDecimal, Integer> decimalKey7 =
			new TypeKey<BigDecimal, Integer>(7, BigDecimal.class);
	public static final TypeKey<java.util.Date, Integer> dateKey8 =
			new TypeKey<java.util.Date, Integer>(8, java.util.Date.class);
	/**
	 * DateTimeValue is not java.util.Date, so keys of this type keep their class in toAccessor,
	 * unlike dateKey8.
	 */
	public static final TypeKey<DateTimeValue, Integer> objectKey9 =
			new TypeKey<DateTimeValue, Integer>(9, DateTimeValue.class);
	/**
	 * Double keys, here 11 and also 15, 16, 34, 46, 47, 49, 52 and 53, default to 0D. Key 10 comes
	 * later, as objectKey10.
	 */
	public static final TypeKey<Double, Integer> doubleKey11 =
			new TypeKey<Double, Integer>(11, Double.class);
	/**
	 * Boolean keys 12, 24, 25, 28, 29, 31, 40, 45 and 48 default to false in TypeKey's table.
	 */
	public static final TypeKey<Boolean, Integer> booleanKey12 =
			new TypeKey<Boolean, Integer>(12, Boolean.class);
	public static final TypeKey<BigDecimal, Integer> decimalKey13 =
			new TypeKey<BigDecimal, Integer>(13, BigDecimal.class);
	public static final TypeKey<Integer, Integer> integerKey14 =
			new TypeKey<Integer, Integer>(14, Integer.class);
	public static final TypeKey<Double, Integer> doubleKey15 =
			new TypeKey<Double, Integer>(15, Double.class);
	public static final TypeKey<Double, Integer> doubleKey16 =
			new TypeKey<Double, Integer>(16, Double.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey17 =
			new TypeKey<DateTimeValue, Integer>(17, DateTimeValue.class);
	public static final TypeKey<java.util.Date, Integer> dateKey18 =
			new TypeKey<java.util.Date, Integer>(18, java.util.Date.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey19 =
			new TypeKey<DateTimeValue, Integer>(19, DateTimeValue.class);
	/**
	 * String keys 20, 21, 22, 30, 58 and 59 default to null.
	 */
	public static final TypeKey<String, Integer> stringKey20 =
			new TypeKey<String, Integer>(20, String.class);
	public static final TypeKey<String, Integer> stringKey21 =
			new TypeKey<String, Integer>(21, String.class);
	public static final TypeKey<String, Integer> stringKey22 =
			new TypeKey<String, Integer>(22, String.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey23 =
			new TypeKey<DateTimeValue, Integer>(23, DateTimeValue.class);
	public static final TypeKey<Boolean, Integer> booleanKey24 =
			new TypeKey<Boolean, Integer>(24, Boolean.class);
	public static final TypeKey<Boolean, Integer> booleanKey25 =
			new TypeKey<Boolean, Integer>(25, Boolean.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey26 =
			new TypeKey<DateTimeValue, Integer>(26, DateTimeValue.class);
	/**
	 * Integer keys 1, 4, 14, 27, 51, 54 and 62 all default to 0 in TypeKey's table.
	 */
	public static final TypeKey<Integer, Integer> integerKey27 =
			new TypeKey<Integer, Integer>(27, Integer.class);
	public static final TypeKey<Boolean, Integer> booleanKey28 =
			new TypeKey<Boolean, Integer>(28, Boolean.class);
	public static final TypeKey<Boolean, Integer> booleanKey29 =
			new TypeKey<Boolean, Integer>(29, Boolean.class);
	public static final TypeKey<String, Integer> stringKey30 =
			new TypeKey<String, Integer>(30, String.class);
	public static final TypeKey<Boolean, Integer> booleanKey31 =
			new TypeKey<Boolean, Integer>(31, Boolean.class);
	public static final TypeKey<BigDecimal, Integer> decimalKey32 =
			new TypeKey<BigDecimal, Integer>(32, BigDecimal.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey33 =
			new TypeKey<DateTimeValue, Integer>(33, DateTimeValue.class);
	public static final TypeKey<Double, Integer> doubleKey34 =
			new TypeKey<Double, Integer>(34, Double.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey35 =
			new TypeKey<DateTimeValue, Integer>(35, DateTimeValue.class);
	public static final TypeKey<BigDecimal, Integer> decimalKey36 =
			new TypeKey<BigDecimal, Integer>(36, BigDecimal.class);
	public static final TypeKey<BigDecimal, Integer> decimalKey37 =
			new TypeKey<BigDecimal, Integer>(37, BigDecimal.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey38 =
			new TypeKey<DateTimeValue, Integer>(38, DateTimeValue.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey39 =
			new TypeKey<DateTimeValue, Integer>(39, DateTimeValue.class);
	public static final TypeKey<Boolean, Integer> booleanKey40 =
			new TypeKey<Boolean, Integer>(40, Boolean.class);
	public static final TypeKey<java.util.Date, Integer> dateKey41 =
			new TypeKey<java.util.Date, Integer>(41, java.util.Date.class);
	public static final TypeKey<java.util.Date, Integer> dateKey42 =
			new TypeKey<java.util.Date, Integer>(42, java.util.Date.class);
	public static final TypeKey<java.util.Date, Integer> dateKey43 =
			new TypeKey<java.util.Date, Integer>(43, java.util.Date.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey44 =
			new TypeKey<DateTimeValue, Integer>(44, DateTimeValue.class);
	public static final TypeKey<Boolean, Integer> booleanKey45 =
			new TypeKey<Boolean, Integer>(45, Boolean.class);
	public static final TypeKey<Double, Integer> doubleKey46 =
			new TypeKey<Double, Integer>(46, Double.class);
	public static final TypeKey<Double, Integer> doubleKey47 =
			new TypeKey<Double, Integer>(47, Double.class);
	public static final TypeKey<Boolean, Integer> booleanKey48 =
			new TypeKey<Boolean, Integer>(48, Boolean.class);
	public static final TypeKey<Double, Integer> doubleKey49 =
			new TypeKey<Double, Integer>(49, Double.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey50 =
			new TypeKey<DateTimeValue, Integer>(50, DateTimeValue.class);
	public static final TypeKey<Integer, Integer> integerKey51 =
			new TypeKey<Integer, Integer>(51, Integer.class);
	public static final TypeKey<Double, Integer> doubleKey52 =
			new TypeKey<Double, Integer>(52, Double.class);
	public static final TypeKey<Double, Integer> doubleKey53 =
			new TypeKey<Double, Integer>(53, Double.class);
	public static final TypeKey<Integer, Integer> integerKey54 =
			new TypeKey<Integer, Integer>(54, Integer.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey55 =
			new TypeKey<DateTimeValue, Integer>(55, DateTimeValue.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey56 =
			new TypeKey<DateTimeValue, Integer>(56, DateTimeValue.class);
	/**
	 * Placed out of numeric order, after key 56. Static fields initialise in textual order, and no
	 * constant here reads another, so the position has no effect.
	 */
	public static final TypeKey<DateTimeValue, Integer> objectKey10 =
			new TypeKey<DateTimeValue, Integer>(10, DateTimeValue.class);
	public static final TypeKey<java.util.Date, Integer> dateKey57 =
			new TypeKey<java.util.Date, Integer>(57, java.util.Date.class);
	public static final TypeKey<String, Integer> stringKey58 =
			new TypeKey<String, Integer>(58, String.class);
	public static final TypeKey<String, Integer> stringKey59 =
			new TypeKey<String, Integer>(59, String.class);
	/**
	 * Key 61 is declared before key 60; each constant stays distinct because equality compares the
	 * key number.
	 */
	public static final TypeKey<BigDecimal, Integer> decimalKey61 =
			new TypeKey<BigDecimal, Integer>(61, BigDecimal.class);
	public static final TypeKey<DateTimeValue, Integer> objectKey60 =
			new TypeKey<DateTimeValue, Integer>(60, DateTimeValue.class);
	/**
	 * Highest key in the table.
	 */
	public static final TypeKey<Integer, Integer> integerKey62 =
			new TypeKey<Integer, Integer>(62, Integer.class);
}
