/*
 * Abstract string comparer whose subclasses supply ordering, equality and hashing of strings. The
 * object-level methods cast or test their arguments as strings and route them to those three
 * abstract methods. Four shared instances are built when the class loads: culture comparers over
 * the invariant culture and DataLabels comparers, each with and without ignore-case.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.ObjectEquality;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import java.util.Comparator;

public abstract class StringComparer implements ObjectEquality, Comparator {
   static StringComparer cultureIgnoreCaseComparer = new CultureComparer(Culture.getInvariant(), true);
   static StringComparer cultureComparer = new CultureComparer(Culture.getInvariant(), false);
   static StringComparer ordinalIgnoreCaseComparer = new DataLabels(true);
   static StringComparer ordinalComparer = new DataLabels(false);

   protected StringComparer() {
   }

   public static StringComparer createCultureIgnoreCaseComparer() {
      // Unlike the shared static instances, this builds a new comparer on the current culture on
      // each call.
      return new CultureComparer(Culture.getCurrent(), true);
   }

   public static StringComparer getOrdinalIgnoreCaseComparer() {
      return ordinalIgnoreCaseComparer;
   }

   @Override
   public boolean areEqual(Object objA, Object objB) {
      // The same reference, including two nulls, counts as equal. Exactly one null is unequal.
      // When either argument is not a String, the method falls back to equals.
      if (objA == objB) {
         return true;
      } else if (objA != null && objB != null) {
         String stringA =  NumericConverter.ArrayConverter.tryCast(objA, String.class);
         if (stringA != null) {
            String stringB =  NumericConverter.ArrayConverter.tryCast(objB, String.class);
            if (stringB != null) {
               return this.equalStrings(stringA, stringB);
            }
         }

         return objA.equals(objB);
      } else {
         return false;
      }
   }

   @Override
   public int hashOf(Object obj) {
      if (obj == null) {
         // A null argument throws instead of hashing to a fixed value, and a non-string hashes
         // with its own hashCode.
         throw new ArgumentNullException2("obj");
      } else {
         String str =  NumericConverter.ArrayConverter.tryCast(obj, String.class);
         return str != null ? this.getHashCodeOf(str) : obj.hashCode();
      }
   }

   public abstract int compareStrings(String first, String second);

   public abstract boolean equalStrings(String first, String second);

   public abstract int getHashCodeOf(String value);

   @Override
   public int compare(Object a, Object b) {
      // Casts directly, so a non-String argument throws ClassCastException instead of falling back
      // the way areEqual does.
      return this.compareStrings((String)a, (String)b);
   }

   @Override
   public int getHashCode(Object obj) {
      return this.getHashCodeOf((String)obj);
   }

   @Override
   public boolean equalValues(Object a, Object b) {
      return this.equalStrings((String)a, (String)b);
   }
}
