/*
 * Declares a fixed table of typed keys, each pairing an integer code with the Java class of the
 * value stored under that code. The keys are public static final fields, so other code can name a
 * code and its value type together without repeating either. Nothing here is computed: each key is
 * created once when the class initializes and is never reassigned. Codes 0 through 121 all appear,
 * each exactly once except 94, which has two keys. Field order follows neither the code nor the
 * value type, so finding a code means searching for the number in the field name.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;

/**
 * Has only static fields and no methods or explicit constructor, so it is used only through its
 * constants. Every key uses Integer as its second type argument. The first type argument always
 * matches the class literal passed to the constructor, which keeps the generic type and the
 * runtime class in step.
 */
class TypeCodeTable2
{
	/**
	 * Each field name ends in the number passed as the first constructor argument; for example,
	 * doubleCode69 wraps code 69 with Double.class. When adding or renumbering a key, keep the
	 * name and the argument equal so that a reference by name still points at the intended code.
	 * The name prefix follows the value class: double, int, string and boolean for those boxed
	 * types, and object for every other class.
	 */
	public final static TypedValueKey<Double, Integer> doubleCode69 = new TypedValueKey<Double, Integer>(69, Double.class);
	/**
	 * Codes 55 through 61 are declared in this stretch out of numeric order and mix three value
	 * classes. Codes 55 and 56 carry DateValue, 57, 60 and 61 carry DateTimeValue, and 58 and 59
	 * carry DecimalNumber, so neighbouring codes cannot be assumed to share a value type.
	 */
	public final static TypedValueKey<DecimalNumber, Integer> objectCode58 = new TypedValueKey<DecimalNumber, Integer>(58, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode57 = new TypedValueKey<DateTimeValue, Integer>(57, DateTimeValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode56 = new TypedValueKey<DateValue, Integer>(56, DateValue.class);
	public final static TypedValueKey<DecimalNumber, Integer> objectCode59 = new TypedValueKey<DecimalNumber, Integer>(59, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode61 = new TypedValueKey<DateTimeValue, Integer>(61, DateTimeValue.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode92 = new TypedValueKey<DateTimeValue, Integer>(92, DateTimeValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode55 = new TypedValueKey<DateValue, Integer>(55, DateValue.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode60 = new TypedValueKey<DateTimeValue, Integer>(60, DateTimeValue.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode91 = new TypedValueKey<DateTimeValue, Integer>(91, DateTimeValue.class);
	/**
	 * There are six Double keys in all, at codes 44, 49, 69, 70, 87 and 88; the pair 87 and 88 is
	 * declared here in descending order.
	 */
	public final static TypedValueKey<Double, Integer> doubleCode88 = new TypedValueKey<Double, Integer>(88, Double.class);
	public final static TypedValueKey<Double, Integer> doubleCode87 = new TypedValueKey<Double, Integer>(87, Double.class);
	public final static TypedValueKey<DecimalNumber, Integer> objectCode108 = new TypedValueKey<DecimalNumber, Integer>(108, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode107 = new TypedValueKey<DateTimeValue, Integer>(107, DateTimeValue.class);
	public final static TypedValueKey<Double, Integer> doubleCode70 = new TypedValueKey<Double, Integer>(70, Double.class);
	/**
	 * Code 72 is the only key whose value class is ProjectCalendar; every other key uses one of
	 * the other eight value classes that appear in this table.
	 */
	public final static TypedValueKey<ProjectCalendar, Integer> objectCode72 = new TypedValueKey<ProjectCalendar, Integer>(72, ProjectCalendar.class);
	public final static TypedValueKey<Integer, Integer> intCode115 = new TypedValueKey<Integer, Integer>(115, Integer.class);
	public final static TypedValueKey<DateValue, Integer> objectCode97 = new TypedValueKey<DateValue, Integer>(97, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode96 = new TypedValueKey<DateValue, Integer>(96, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode98 = new TypedValueKey<Integer, Integer>(98, Integer.class);
	public final static TypedValueKey<DateValue, Integer> objectCode73 = new TypedValueKey<DateValue, Integer>(73, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode71 = new TypedValueKey<Integer, Integer>(71, Integer.class);
	/**
	 * There are seventeen String keys, at codes 2, 6, 7, 8, 9, 31, 34, 81, 82, 83, 95, 101, 102,
	 * 103, 112, 113 and 114.
	 */
	public final static TypedValueKey<String, Integer> stringCode6 = new TypedValueKey<String, Integer>(6, String.class);
	public final static TypedValueKey<DecimalNumber, Integer> objectCode53 = new TypedValueKey<DecimalNumber, Integer>(53, DecimalNumber.class);
	public final static TypedValueKey<Double, Integer> doubleCode44 = new TypedValueKey<Double, Integer>(44, Double.class);
	public final static TypedValueKey<DateValue, Integer> objectCode5 = new TypedValueKey<DateValue, Integer>(5, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode74 = new TypedValueKey<DateValue, Integer>(74, DateValue.class);
	/**
	 * BoolFlag and Boolean are distinct value classes in this table. Keys like this one are typed
	 * with BoolFlag, while the booleanCode keys use java.lang.Boolean, so a value read through a
	 * key has the class that key names, not either one interchangeably.
	 */
	public final static TypedValueKey<BoolFlag, Integer> objectCode109 = new TypedValueKey<BoolFlag, Integer>(109, BoolFlag.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode117 = new TypedValueKey<Boolean, Integer>(117, Boolean.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode14 = new TypedValueKey<DateTimeValue, Integer>(14, DateTimeValue.class);
	public final static TypedValueKey<Integer, Integer> intCode16 = new TypedValueKey<Integer, Integer>(16, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode114 = new TypedValueKey<String, Integer>(114, String.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode15 = new TypedValueKey<DateTimeValue, Integer>(15, DateTimeValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode38 = new TypedValueKey<DateValue, Integer>(38, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode37 = new TypedValueKey<DateValue, Integer>(37, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode90 = new TypedValueKey<Integer, Integer>(90, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode35 = new TypedValueKey<Integer, Integer>(35, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode36 = new TypedValueKey<Integer, Integer>(36, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode34 = new TypedValueKey<String, Integer>(34, String.class);
	public final static TypedValueKey<DateValue, Integer> objectCode13 = new TypedValueKey<DateValue, Integer>(13, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode48 = new TypedValueKey<Integer, Integer>(48, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode113 = new TypedValueKey<String, Integer>(113, String.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode42 = new TypedValueKey<DateTimeValue, Integer>(42, DateTimeValue.class);
	public final static TypedValueKey<Double, Integer> doubleCode49 = new TypedValueKey<Double, Integer>(49, Double.class);
	public final static TypedValueKey<Integer, Integer> intCode50 = new TypedValueKey<Integer, Integer>(50, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode45 = new TypedValueKey<Integer, Integer>(45, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode101 = new TypedValueKey<String, Integer>(101, String.class);
	/**
	 * Codes 84, 85 and 86 all carry BoolFlag, as do the run from 20 through 26 and code 28,
	 * declared further down. Code 27 breaks that run with a Boolean key.
	 */
	public final static TypedValueKey<BoolFlag, Integer> objectCode85 = new TypedValueKey<BoolFlag, Integer>(85, BoolFlag.class);
	/**
	 * Codes 81, 82 and 83 form a consecutive run of String keys declared in ascending order.
	 */
	public final static TypedValueKey<String, Integer> stringCode81 = new TypedValueKey<String, Integer>(81, String.class);
	public final static TypedValueKey<String, Integer> stringCode82 = new TypedValueKey<String, Integer>(82, String.class);
	public final static TypedValueKey<String, Integer> stringCode83 = new TypedValueKey<String, Integer>(83, String.class);
	/**
	 * There are twenty-two Integer keys, at codes 0, 1, 3, 10, 11, 16, 35, 36, 45, 46, 47, 48, 50,
	 * 51, 52, 71, 78, 89, 90, 98, 115 and 116.
	 */
	public final static TypedValueKey<Integer, Integer> intCode1 = new TypedValueKey<Integer, Integer>(1, Integer.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode84 = new TypedValueKey<BoolFlag, Integer>(84, BoolFlag.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode30 = new TypedValueKey<Boolean, Integer>(30, Boolean.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode111 = new TypedValueKey<BoolFlag, Integer>(111, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode26 = new TypedValueKey<BoolFlag, Integer>(26, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode21 = new TypedValueKey<BoolFlag, Integer>(21, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode24 = new TypedValueKey<BoolFlag, Integer>(24, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode100 = new TypedValueKey<BoolFlag, Integer>(100, BoolFlag.class);
	/**
	 * This key and booleanCode33Flagged are the only ones built with the three-argument
	 * constructor, passing true as the extra argument. Every other key uses the two-argument form,
	 * so whatever that argument controls differs for codes 32 and 33 alone.
	 */
	public final static TypedValueKey<Boolean, Integer> booleanCode32Flagged = new TypedValueKey<Boolean, Integer>(32, Boolean.class, true);
	public final static TypedValueKey<BoolFlag, Integer> objectCode99 = new TypedValueKey<BoolFlag, Integer>(99, BoolFlag.class);
	/**
	 * The Boolean keys sit at codes 27, 29, 30, 32, 33, 117, 118 and 121, and only 32 and 33 among
	 * them carry the extra true argument.
	 */
	public final static TypedValueKey<Boolean, Integer> booleanCode29 = new TypedValueKey<Boolean, Integer>(29, Boolean.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode25 = new TypedValueKey<BoolFlag, Integer>(25, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode4 = new TypedValueKey<BoolFlag, Integer>(4, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode23 = new TypedValueKey<BoolFlag, Integer>(23, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode93 = new TypedValueKey<BoolFlag, Integer>(93, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode22 = new TypedValueKey<BoolFlag, Integer>(22, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode20 = new TypedValueKey<BoolFlag, Integer>(20, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode86 = new TypedValueKey<BoolFlag, Integer>(86, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode94 = new TypedValueKey<BoolFlag, Integer>(94, BoolFlag.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode121 = new TypedValueKey<Boolean, Integer>(121, Boolean.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode27 = new TypedValueKey<Boolean, Integer>(27, Boolean.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode28 = new TypedValueKey<BoolFlag, Integer>(28, BoolFlag.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode33Flagged = new TypedValueKey<Boolean, Integer>(33, Boolean.class, true);
	/**
	 * Shares code 94 and the BoolFlag class with objectCode94. The two are separate instances from
	 * separate constructor calls, so a reference comparison between them yields false even though
	 * their arguments match.
	 */
	public final static TypedValueKey<BoolFlag, Integer> objectCode94Repeat = new TypedValueKey<BoolFlag, Integer>(94, BoolFlag.class);
	public final static TypedValueKey<Boolean, Integer> booleanCode118 = new TypedValueKey<Boolean, Integer>(118, Boolean.class);
	/**
	 * Codes 39 and 40 form a DateValue pair with adjacent codes, declared higher code first. The
	 * same holds for 37 and 38, 79 and 80, 96 and 97, 104 and 105, and 119 and 120.
	 */
	public final static TypedValueKey<DateValue, Integer> objectCode40 = new TypedValueKey<DateValue, Integer>(40, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode39 = new TypedValueKey<DateValue, Integer>(39, DateValue.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode75 = new TypedValueKey<BoolFlag, Integer>(75, BoolFlag.class);
	public final static TypedValueKey<BoolFlag, Integer> objectCode76 = new TypedValueKey<BoolFlag, Integer>(76, BoolFlag.class);
	/**
	 * There are nineteen DateTimeValue keys, at codes 14, 15, 17, 41, 42, 43, 57, 60, 61, 62, 63,
	 * 64, 66, 67, 77, 91, 92, 106 and 107.
	 */
	public final static TypedValueKey<DateTimeValue, Integer> objectCode77 = new TypedValueKey<DateTimeValue, Integer>(77, DateTimeValue.class);
	public final static TypedValueKey<Integer, Integer> intCode78 = new TypedValueKey<Integer, Integer>(78, Integer.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode106 = new TypedValueKey<DateTimeValue, Integer>(106, DateTimeValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode105 = new TypedValueKey<DateValue, Integer>(105, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode104 = new TypedValueKey<DateValue, Integer>(104, DateValue.class);
	public final static TypedValueKey<String, Integer> stringCode2 = new TypedValueKey<String, Integer>(2, String.class);
	public final static TypedValueKey<String, Integer> stringCode103 = new TypedValueKey<String, Integer>(103, String.class);
	public final static TypedValueKey<String, Integer> stringCode102 = new TypedValueKey<String, Integer>(102, String.class);
	/**
	 * There are twenty-two DateValue keys, at codes 5, 12, 13, 18, 19, 37, 38, 39, 40, 55, 56, 73,
	 * 74, 79, 80, 96, 97, 104, 105, 110, 119 and 120.
	 */
	public final static TypedValueKey<DateValue, Integer> objectCode120 = new TypedValueKey<DateValue, Integer>(120, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode119 = new TypedValueKey<DateValue, Integer>(119, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode10 = new TypedValueKey<Integer, Integer>(10, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode9 = new TypedValueKey<String, Integer>(9, String.class);
	public final static TypedValueKey<DecimalNumber, Integer> objectCode54 = new TypedValueKey<DecimalNumber, Integer>(54, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode62 = new TypedValueKey<DateTimeValue, Integer>(62, DateTimeValue.class);
	public final static TypedValueKey<Integer, Integer> intCode116 = new TypedValueKey<Integer, Integer>(116, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode51 = new TypedValueKey<Integer, Integer>(51, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode52 = new TypedValueKey<Integer, Integer>(52, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode89 = new TypedValueKey<Integer, Integer>(89, Integer.class);
	public final static TypedValueKey<DateValue, Integer> objectCode80 = new TypedValueKey<DateValue, Integer>(80, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode79 = new TypedValueKey<DateValue, Integer>(79, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode11 = new TypedValueKey<Integer, Integer>(11, Integer.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode63 = new TypedValueKey<DateTimeValue, Integer>(63, DateTimeValue.class);
	/**
	 * There are seven DecimalNumber keys, at codes 53, 54, 58, 59, 65, 68 and 108. Within codes 62
	 * to 68, only 65 and 68 are DecimalNumber and the rest are DateTimeValue.
	 */
	public final static TypedValueKey<DecimalNumber, Integer> objectCode65 = new TypedValueKey<DecimalNumber, Integer>(65, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode64 = new TypedValueKey<DateTimeValue, Integer>(64, DateTimeValue.class);
	public final static TypedValueKey<DecimalNumber, Integer> objectCode68 = new TypedValueKey<DecimalNumber, Integer>(68, DecimalNumber.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode67 = new TypedValueKey<DateTimeValue, Integer>(67, DateTimeValue.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode66 = new TypedValueKey<DateTimeValue, Integer>(66, DateTimeValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode19 = new TypedValueKey<DateValue, Integer>(19, DateValue.class);
	public final static TypedValueKey<DateValue, Integer> objectCode12 = new TypedValueKey<DateValue, Integer>(12, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode47 = new TypedValueKey<Integer, Integer>(47, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode112 = new TypedValueKey<String, Integer>(112, String.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode41 = new TypedValueKey<DateTimeValue, Integer>(41, DateTimeValue.class);
	public final static TypedValueKey<String, Integer> stringCode95 = new TypedValueKey<String, Integer>(95, String.class);
	public final static TypedValueKey<DateValue, Integer> objectCode18 = new TypedValueKey<DateValue, Integer>(18, DateValue.class);
	public final static TypedValueKey<String, Integer> stringCode31 = new TypedValueKey<String, Integer>(31, String.class);
	public final static TypedValueKey<DateValue, Integer> objectCode110 = new TypedValueKey<DateValue, Integer>(110, DateValue.class);
	public final static TypedValueKey<Integer, Integer> intCode46 = new TypedValueKey<Integer, Integer>(46, Integer.class);
	public final static TypedValueKey<Integer, Integer> intCode3 = new TypedValueKey<Integer, Integer>(3, Integer.class);
	/**
	 * Code 0, the lowest in the table, is declared near the end; the highest is 121 on
	 * booleanCode121. The 123 fields cover all 122 codes between them, with 94 as the only repeat.
	 */
	public final static TypedValueKey<Integer, Integer> intCode0 = new TypedValueKey<Integer, Integer>(0, Integer.class);
	public final static TypedValueKey<String, Integer> stringCode7 = new TypedValueKey<String, Integer>(7, String.class);
	public final static TypedValueKey<String, Integer> stringCode8 = new TypedValueKey<String, Integer>(8, String.class);
	public final static TypedValueKey<DateTimeValue, Integer> objectCode17 = new TypedValueKey<DateTimeValue, Integer>(17, DateTimeValue.class);
	/**
	 * The last key declared. Static field initializers run in textual order during class
	 * initialization, so every key here has been created once the class has finished initializing.
	 */
	public final static TypedValueKey<DateTimeValue, Integer> objectCode43 = new TypedValueKey<DateTimeValue, Integer>(43, DateTimeValue.class);
}
