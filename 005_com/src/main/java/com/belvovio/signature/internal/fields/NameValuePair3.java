/*
 * Holds a name and a value that no method here changes; two pairs are equal when both strings
 * match.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class NameValuePair3 {
   private String name;
   private String value;

   NameValuePair3(String name, String value) {
      StringHelper2.hasText(name);
      this.name = name;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (Adapters.referenceEquals(other, null)) {
         return false;
      } else {
         // Requires the exact class, so an instance of a subclass never equals a NameValuePair3.
         return Adapters.referenceEquals(other, this) ? true : other.getClass() == NameValuePair3.class && this.matchesPair((NameValuePair3)other);
      }
   }

   @Override
   public int hashCode() {
      // Multiplying the name hash by 397 before the XOR keeps a pair and its swapped pair from
      // usually hashing alike.
      return this.name.hashCode() * 397 ^ this.value.hashCode();
   }

   final boolean matchesPair(NameValuePair3 other) {
      if (other == null) {
         return false;
      } else if (other == this) {
         return true;
      } else {
         return StringHelper.equals(other.name, this.name) && StringHelper.equals(other.value, this.value);
      }
   }

   final String getName() {
      return this.name;
   }

   final String getValue() {
      return this.value;
   }
}
