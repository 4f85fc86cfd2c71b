/*
 * Declares the typed keys through which resource values are read and written with get and set.
 * Each key pairs an integer code with the Java class of the value stored under it. The field name
 * repeats that code and the value type, and no two of the 72 keys share a code. RangeCalculator
 * writes two of the date keys, and TotalsAggregator resets and sums seven date-time keys and
 * derives one double. ValueCalculator reads decimalField61, decimalField74, decimalField27 and two
 * integer keys to derive six decimal keys and one double.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;

class PropertyKeys {
   /**
    * Each key is built once when the class loads and then shared. For every key here the class
    * argument matches the key's first type parameter.
    */
   public static final TypedValueKey<Integer, Integer> integerField47 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(47), Integer.class);
   public static final TypedValueKey<Integer, Integer> integerField78 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(78), Integer.class);
   public static final TypedValueKey<Integer, Integer> integerField65 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(65), Integer.class);
   /**
    * String-valued keys; RangeCalculator, TotalsAggregator and ValueCalculator neither read nor
    * write any of them.
    */
   public static final TypedValueKey<String, Integer> stringField0 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(0), String.class);
   public static final TypedValueKey<String, Integer> stringField48 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(48), String.class);
   public static final TypedValueKey<String, Integer> stringField66 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(66), String.class);
   public static final TypedValueKey<String, Integer> stringField81 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(81), String.class);
   public static final TypedValueKey<String, Integer> stringField54 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(54), String.class);
   public static final TypedValueKey<String, Integer> stringField23 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(23), String.class);
   public static final TypedValueKey<String, Integer> stringField26 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(26), String.class);
   public static final TypedValueKey<String, Integer> stringField40 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(40), String.class);
   public static final TypedValueKey<String, Integer> stringField33 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(33), String.class);
   public static final TypedValueKey<String, Integer> stringField43 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(43), String.class);
   public static final TypedValueKey<String, Integer> stringField44 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(44), String.class);
   public static final TypedValueKey<String, Integer> stringField46 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(46), String.class);
   public static final TypedValueKey<String, Integer> stringField56 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(56), String.class);
   public static final TypedValueKey<String, Integer> stringField14 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(14), String.class);
   public static final TypedValueKey<String, Integer> stringField9 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(9), String.class);
   public static final TypedValueKey<String, Integer> stringField10 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(10), String.class);
   public static final TypedValueKey<String, Integer> stringField42 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(42), String.class);
   public static final TypedValueKey<String, Integer> stringField57 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(57), String.class);
   public static final TypedValueKey<String, Integer> stringField58 = 
      new TypedValueKey<String, Integer>(Integer.valueOf(58), String.class);
   public static final TypedValueKey<Double, Integer> doubleField8 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(8), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField17 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(17), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField16 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(16), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField32 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(32), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField31 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(31), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField55 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(55), Double.class);
   public static final TypedValueKey<Double, Integer> doubleField64 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(64), Double.class);
   /**
    * Written by TotalsAggregator.updateElapsed as the difference between the dateTimeField82 total
    * and the summary of the task with uid 0, taken as a double and multiplied by 1000.
    */
   public static final TypedValueKey<Double, Integer> doubleField85 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(85), Double.class);
   /**
    * Written by ValueCalculator.updateRate as decimalField25 minus the predecessors value of the
    * task with uid 0, rounded to 15 digits by roundToDouble.
    */
   public static final TypedValueKey<Double, Integer> doubleField29 = 
      new TypedValueKey<Double, Integer>(Integer.valueOf(29), Double.class);
   /**
    * Read by computeCosts, together with integerField75, as the arguments to applyOffset for both
    * date-time differences.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField74 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(74), DecimalNumber.class);
   /**
    * Read by computeCosts, together with integerField62, as the arguments to applyDuration for
    * dateTimeField4 and dateTimeField71.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField61 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(61), DecimalNumber.class);
   /**
    * Holds the sum of decimalField2 and decimalField69 after computeCosts. addAmount then shifts
    * it by the change in decimalField27.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField25 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(25), DecimalNumber.class);
   /**
    * computeCosts adds this amount once, to decimalField2 when dateTimeField6 is positive and to
    * decimalField69 otherwise. addAmount replaces it and moves the totals to match.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField27 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(27), DecimalNumber.class);
   /**
    * Sum of decimalField3 and decimalField70, written by computeCosts.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField60 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(60), DecimalNumber.class);
   /**
    * applyOffset of the difference between dateTimeField6 and dateTimeField4, plus decimalField3,
    * and plus decimalField27 when dateTimeField6 is positive.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField2 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(2), DecimalNumber.class);
   /**
    * applyDuration of dateTimeField4 with decimalField61 and integerField62.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField3 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(3), DecimalNumber.class);
   /**
    * Counterpart of decimalField2, built from dateTimeField72, dateTimeField71 and decimalField70.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField69 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(69), DecimalNumber.class);
   /**
    * applyDuration of dateTimeField71 with decimalField61 and integerField62.
    */
   public static final TypedValueKey<DecimalNumber, Integer> decimalField70 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(70), DecimalNumber.class);
   public static final TypedValueKey<DecimalNumber, Integer> decimalField20 = 
      new TypedValueKey<DecimalNumber, Integer>(Integer.valueOf(20), DecimalNumber.class);
   /**
    * The seven date-time keys from here through dateTimeField71 are reset by TotalsAggregator and
    * then summed over flagged assignments. dateTimeField82 also feeds doubleField85.
    */
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField82 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(82), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField68 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(68), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField63 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(63), DateTimeValue.class);
   /**
    * Besides being a total, computeCosts tests whether its value is positive to decide which side
    * receives decimalField27.
    */
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField6 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(6), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField72 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(72), DateTimeValue.class);
   /**
    * dateTimeField4 and dateTimeField71 are also the inputs to applyDuration in computeCosts.
    */
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField4 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(4), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField71 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(71), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField5 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(5), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField7 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(7), DateTimeValue.class);
   public static final TypedValueKey<DateTimeValue, Integer> dateTimeField19 = 
      new TypedValueKey<DateTimeValue, Integer>(Integer.valueOf(19), DateTimeValue.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField50 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(50), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField59 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(59), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField22 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(22), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField35 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(35), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField38 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(38), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField36 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(36), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField37 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(37), BoolFlag.class);
   public static final TypedValueKey<BoolFlag, Integer> flagField34 = 
      new TypedValueKey<BoolFlag, Integer>(Integer.valueOf(34), BoolFlag.class);
   public static final TypedValueKey<Boolean, Integer> booleanField51 = 
      new TypedValueKey<Boolean, Integer>(Integer.valueOf(51), Boolean.class);
   public static final TypedValueKey<Integer, Integer> integerField84 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(84), Integer.class);
   public static final TypedValueKey<Integer, Integer> integerField1 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(1), Integer.class);
   /**
    * Unboxed with intValue and passed to applyOffset in computeCosts.
    */
   public static final TypedValueKey<Integer, Integer> integerField75 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(75), Integer.class);
   /**
    * Unboxed with intValue and passed to applyDuration in computeCosts.
    */
   public static final TypedValueKey<Integer, Integer> integerField62 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(62), Integer.class);
   public static final TypedValueKey<Integer, Integer> integerField18 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(18), Integer.class);
   public static final TypedValueKey<Integer, Integer> integerField77 = 
      new TypedValueKey<Integer, Integer>(Integer.valueOf(77), Integer.class);
   public static final TypedValueKey<DateValue, Integer> dateField12 = 
      new TypedValueKey<DateValue, Integer>(Integer.valueOf(12), DateValue.class);
   public static final TypedValueKey<DateValue, Integer> dateField13 = 
      new TypedValueKey<DateValue, Integer>(Integer.valueOf(13), DateValue.class);
   /**
    * Set by RangeCalculator from the start dates of the resource's assignments. It is left
    * untouched when the resource has no assignments.
    */
   public static final TypedValueKey<DateValue, Integer> dateField76 = 
      new TypedValueKey<DateValue, Integer>(Integer.valueOf(76), DateValue.class);
   /**
    * Set by RangeCalculator from the finish dates, under the same rules as dateField76.
    */
   public static final TypedValueKey<DateValue, Integer> dateField39 = 
      new TypedValueKey<DateValue, Integer>(Integer.valueOf(39), DateValue.class);
   public static final TypedValueKey<DateValue, Integer> dateField30 = 
      new TypedValueKey<DateValue, Integer>(Integer.valueOf(30), DateValue.class);
   /**
    * The only key whose value class is ProjectCalendar.
    */
   public static final TypedValueKey<ProjectCalendar, Integer> calendarField21 = 
      new TypedValueKey<ProjectCalendar, Integer>(Integer.valueOf(21), ProjectCalendar.class);
}
