/*
 * Holds one parsed color list: a hue direction code and a method code, both ints with nonzero
 * starting values, plus the ordered color entries.
 */
package com.belvovio.signature.internal.fields;

final class ColorStyle {
   private int hueDirection = 1;
   private int method = 2;
   private ColorEntry[] transforms;

   final int getHueDirection() {
      return this.hueDirection;
   }

   final void setHueDirection(int value) {
      this.hueDirection = value;
   }

   final int getMethod() {
      return this.method;
   }

   final void setMethod(int value) {
      this.method = value;
   }

   final ColorEntry[] getTransforms() {
      return this.transforms;
   }

   final void setTransforms(ColorEntry[] value) {
      this.transforms = value;
   }

   /**
    * A null array and a zero-length array both count as empty.
    */
   final boolean isEmpty() {
      return this.transforms == null || this.transforms.length == 0;
   }
}
