/*
 * A mutable record of three settings fields with field-by-field copying and equality.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.imaging.raster.core.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.imaging.raster.core.internal.types.BaseObject;

public class SettingsRecord extends BaseObject {
   public boolean enabled;
   public int level;
   public String label;

   @Override
   public int hashCode() {
      return super.hashCode();
   }

   /**
    * Copies all three fields; label is an immutable String, so sharing its reference cannot tie
    * the two records together.
    */
   public void copyTo(final SettingsRecord target) {
      target.enabled = this.enabled;
      target.level = this.level;
      target.label = this.label;
   }

   public SettingsRecord duplicate() {
      SettingsRecord copy = new SettingsRecord();
      this.copyTo(copy);
      return copy;
   }

   @Override
   public Object clone() {
      return this.duplicate();
   }

   private boolean fieldsEqual(final SettingsRecord other) {
      // label goes through ObjectHelper.equal, while the two primitive fields are compared
      // directly.
      return other.enabled == this.enabled && other.level == this.level && ObjectHelper.equal(other.label, this.label);
   }

   @Override
   public boolean equals(final Object other) {
      // With assertions enabled, a null argument fails here; without them it reaches the null
      // check and returns false.
      assert other != null;

      if (ObjectHelper.referenceEquals(null, other)) {
         return false;
      } else if (ObjectHelper.referenceEquals(this, other)) {
         return true;
      } else {
         // Only SettingsRecord instances, subclasses included, can compare equal.
         return !(other instanceof SettingsRecord) ? false : this.fieldsEqual((SettingsRecord)other);
      }
   }

   /**
    * Clone and CloneTo are aliases of duplicate and copyTo; CloneTo needs a SettingsRecord target,
    * or the cast throws ClassCastException.
    */
   @Override
   public Object Clone() {
      return this.duplicate();
   }

   @Override
   public void CloneTo(Object target) {
      this.copyTo((SettingsRecord)target);
   }
}
