/*
 * Defines a fixed set of typed keys, each pairing an integer id with the Java class of the value
 * stored under it, so that code reading a value such as Project.get gets a typed result without a
 * cast. All 78 fields are built when the class loads, and together they use every id from 0 to 77
 * exactly once, with each field's numeric suffix equal to its id. The key type argument is Integer
 * throughout. The value type varies among Flag, String, Integer, Double, DateValue, Boolean and
 * ProjectCalendar, and the Class passed to each constructor matches the first type argument.
 * ProjectDataLoader uses fieldKey21 through Project.get and Project.set to hold a fallback base
 * calendar.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

class ContextKeys {
	/**
	 * Flag-valued keys are the largest group here; their values are Flag objects, not Boolean, so
	 * a Flag key and the Boolean key fieldKey0 cannot stand in for each other even though both
	 * hold yes/no values.
	 */
	public static TypedValueKey<Flag, Integer> fieldKey60 = new TypedValueKey<Flag, Integer>(60,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey63 = new TypedValueKey<Flag, Integer>(63,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey34 = new TypedValueKey<Flag, Integer>(34,
			Flag.class);
	/**
	 * Ids are not in declaration order, so before adding a key, check the whole list for a free
	 * id; 78 is the lowest id no field uses.
	 */
	public static TypedValueKey<String, Integer> fieldKey8 = new TypedValueKey<String, Integer>(8,
			String.class);
	public static TypedValueKey<Flag, Integer> fieldKey52 = new TypedValueKey<Flag, Integer>(52,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey56 = new TypedValueKey<Flag, Integer>(56,
			Flag.class);
	/**
	 * ProjectDataLoader treats a null from Project.get as not set, so code that unboxes the value
	 * of an Integer key like this one should check for null first.
	 */
	public static TypedValueKey<Integer, Integer> fieldKey51 = new TypedValueKey<Integer, Integer>(51,
			Integer.class);
	/**
	 * Holds the fallback base calendar made in ProjectDataLoader.assignBaseCalendar. When a
	 * calendar's parent uid does not resolve and this key still reads null, that method builds a
	 * ProjectCalendar with that uid, applies its defaults, stores it here and uses it as the
	 * parent. Once the key is set, no further fallback is created.
	 */
	public static TypedValueKey<ProjectCalendar, Integer> fieldKey21 = new TypedValueKey<ProjectCalendar, Integer>(
			21, ProjectCalendar.class);
	public static TypedValueKey<String, Integer> fieldKey5 = new TypedValueKey<String, Integer>(5,
			String.class);
	public static TypedValueKey<String, Integer> fieldKey67 = new TypedValueKey<String, Integer>(67,
			String.class);
	public static TypedValueKey<String, Integer> fieldKey6 = new TypedValueKey<String, Integer>(6,
			String.class);
	/**
	 * DateValue keys carry the library's own date type from the decimal helper package rather than
	 * a java.util date class, so values stored under them must be DateValue instances.
	 */
	public static TypedValueKey<DateValue, Integer> fieldKey9 = new TypedValueKey<DateValue, Integer>(9,
			DateValue.class);
	public static TypedValueKey<Integer, Integer> fieldKey16 = new TypedValueKey<Integer, Integer>(16,
			Integer.class);
	public static TypedValueKey<String, Integer> fieldKey19 = new TypedValueKey<String, Integer>(19,
			String.class);
	public static TypedValueKey<Integer, Integer> fieldKey17 = new TypedValueKey<Integer, Integer>(17,
			Integer.class);
	public static TypedValueKey<String, Integer> fieldKey18 = new TypedValueKey<String, Integer>(18,
			String.class);
	public static TypedValueKey<Integer, Integer> fieldKey20 = new TypedValueKey<Integer, Integer>(20,
			Integer.class);
	public static TypedValueKey<DateValue, Integer> fieldKey54 = new TypedValueKey<DateValue, Integer>(54,
			DateValue.class);
	public static TypedValueKey<Integer, Integer> fieldKey22 = new TypedValueKey<Integer, Integer>(22,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey27 = new TypedValueKey<Integer, Integer>(27,
			Integer.class);
	public static TypedValueKey<String, Integer> fieldKey76 = new TypedValueKey<String, Integer>(76,
			String.class);
	public static TypedValueKey<Integer, Integer> fieldKey77 = new TypedValueKey<Integer, Integer>(77,
			Integer.class);
	public static TypedValueKey<DateValue, Integer> fieldKey24 = new TypedValueKey<DateValue, Integer>(24,
			DateValue.class);
	public static TypedValueKey<Integer, Integer> fieldKey29 = new TypedValueKey<Integer, Integer>(29,
			Integer.class);
	/**
	 * This is one of only two Double-valued keys, with fieldKey30 just below; the field declared
	 * first carries id 31, so declaration order says nothing about ids.
	 */
	public static TypedValueKey<Double, Integer> fieldKey31 = new TypedValueKey<Double, Integer>(31,
			Double.class);
	public static TypedValueKey<Double, Integer> fieldKey30 = new TypedValueKey<Double, Integer>(30,
			Double.class);
	public static TypedValueKey<DateValue, Integer> fieldKey23 = new TypedValueKey<DateValue, Integer>(23,
			DateValue.class);
	public static TypedValueKey<Integer, Integer> fieldKey58 = new TypedValueKey<Integer, Integer>(58,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey28 = new TypedValueKey<Integer, Integer>(28,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey32 = new TypedValueKey<Integer, Integer>(32,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey36 = new TypedValueKey<Integer, Integer>(36,
			Integer.class);
	public static TypedValueKey<DateValue, Integer> fieldKey59 = new TypedValueKey<DateValue, Integer>(59,
			DateValue.class);
	public static TypedValueKey<DateValue, Integer> fieldKey14 = new TypedValueKey<DateValue, Integer>(14,
			DateValue.class);
	public static TypedValueKey<Flag, Integer> fieldKey45 = new TypedValueKey<Flag, Integer>(45,
			Flag.class);
	public static TypedValueKey<Integer, Integer> fieldKey15 = new TypedValueKey<Integer, Integer>(15,
			Integer.class);
	public static TypedValueKey<Flag, Integer> fieldKey35 = new TypedValueKey<Flag, Integer>(35,
			Flag.class);
	public static TypedValueKey<String, Integer> fieldKey72 = new TypedValueKey<String, Integer>(72,
			String.class);
	public static TypedValueKey<Flag, Integer> fieldKey37 = new TypedValueKey<Flag, Integer>(37,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey75 = new TypedValueKey<Flag, Integer>(75,
			Flag.class);
	public static TypedValueKey<String, Integer> fieldKey68 = new TypedValueKey<String, Integer>(68,
			String.class);
	public static TypedValueKey<String, Integer> fieldKey70 = new TypedValueKey<String, Integer>(70,
			String.class);
	public static TypedValueKey<DateValue, Integer> fieldKey71 = new TypedValueKey<DateValue, Integer>(71,
			DateValue.class);
	public static TypedValueKey<DateValue, Integer> fieldKey11 = new TypedValueKey<DateValue, Integer>(11,
			DateValue.class);
	public static TypedValueKey<String, Integer> fieldKey7 = new TypedValueKey<String, Integer>(7,
			String.class);
	public static TypedValueKey<Flag, Integer> fieldKey55 = new TypedValueKey<Flag, Integer>(55,
			Flag.class);
	public static TypedValueKey<Integer, Integer> fieldKey25 = new TypedValueKey<Integer, Integer>(25,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey26 = new TypedValueKey<Integer, Integer>(26,
			Integer.class);
	public static TypedValueKey<Flag, Integer> fieldKey47 = new TypedValueKey<Flag, Integer>(47,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey50 = new TypedValueKey<Flag, Integer>(50,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey48 = new TypedValueKey<Flag, Integer>(48,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey49 = new TypedValueKey<Flag, Integer>(49,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey38 = new TypedValueKey<Flag, Integer>(38,
			Flag.class);
	public static TypedValueKey<String, Integer> fieldKey64 = new TypedValueKey<String, Integer>(64,
			String.class);
	public static TypedValueKey<Integer, Integer> fieldKey57 = new TypedValueKey<Integer, Integer>(57,
			Integer.class);
	public static TypedValueKey<Flag, Integer> fieldKey73 = new TypedValueKey<Flag, Integer>(73,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey39 = new TypedValueKey<Flag, Integer>(39,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey40 = new TypedValueKey<Flag, Integer>(40,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey61 = new TypedValueKey<Flag, Integer>(61,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey62 = new TypedValueKey<Flag, Integer>(62,
			Flag.class);
	public static TypedValueKey<Integer, Integer> fieldKey10 = new TypedValueKey<Integer, Integer>(10,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey1 = new TypedValueKey<Integer, Integer>(1,
			Integer.class);
	public static TypedValueKey<Flag, Integer> fieldKey12 = new TypedValueKey<Flag, Integer>(12,
			Flag.class);
	/**
	 * The only key whose value class is Boolean; it also has the lowest id, 0.
	 */
	public static TypedValueKey<Boolean, Integer> fieldKey0 = new TypedValueKey<Boolean, Integer>(0,
			Boolean.class);
	public static TypedValueKey<Flag, Integer> fieldKey41 = new TypedValueKey<Flag, Integer>(41,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey42 = new TypedValueKey<Flag, Integer>(42,
			Flag.class);
	public static TypedValueKey<Flag, Integer> fieldKey43 = new TypedValueKey<Flag, Integer>(43,
			Flag.class);
	public static TypedValueKey<DateValue, Integer> fieldKey13 = new TypedValueKey<DateValue, Integer>(13,
			DateValue.class);
	public static TypedValueKey<DateValue, Integer> fieldKey53 = new TypedValueKey<DateValue, Integer>(53,
			DateValue.class);
	public static TypedValueKey<String, Integer> fieldKey4 = new TypedValueKey<String, Integer>(4,
			String.class);
	public static TypedValueKey<Flag, Integer> fieldKey44 = new TypedValueKey<Flag, Integer>(44,
			Flag.class);
	public static TypedValueKey<String, Integer> fieldKey69 = new TypedValueKey<String, Integer>(69,
			String.class);
	/**
	 * The constructor call is wrapped differently here but builds the same kind of key: id 66 with
	 * DateValue as the value class.
	 */
	public static TypedValueKey<DateValue, Integer> fieldKey66 = new TypedValueKey<DateValue, Integer>(
			66, DateValue.class);
	public static TypedValueKey<DateValue, Integer> fieldKey65 = new TypedValueKey<DateValue, Integer>(
			65, DateValue.class);
	public static TypedValueKey<String, Integer> fieldKey3 = new TypedValueKey<String, Integer>(3,
			String.class);
	public static TypedValueKey<String, Integer> fieldKey2 = new TypedValueKey<String, Integer>(2,
			String.class);
	public static TypedValueKey<Flag, Integer> fieldKey74 = new TypedValueKey<Flag, Integer>(74,
			Flag.class);
	public static TypedValueKey<Integer, Integer> fieldKey46 = new TypedValueKey<Integer, Integer>(46,
			Integer.class);
	public static TypedValueKey<Integer, Integer> fieldKey33 = new TypedValueKey<Integer, Integer>(33,
			Integer.class);
}
