/*
 * Converts meters to inches by dividing by 0.0254 meters per inch; 1 meter gives about 39.37
 * inches.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class UnitConverter {
   public static double metersToInches(double meters) {
      return meters / 0.0254D;
   }
}
