/*
 * Equality is reference identity, while hashes come from each object's own hashCode; a null
 * argument to either hash method throws NullPointerException, whereas the equality methods accept
 * nulls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IEqualityComparer;

class ObjectEqualityComparer<T> implements IEqualityComparer<T> {
   @Override
   public boolean equals(Object x, Object y) {
      return com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(x, y);
   }

   @Override
   public boolean equalsT(T x, T y) {
      return com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper.referenceEquals(x, y);
   }

   @Override
   public int hashCode(Object obj) {
      return obj.hashCode();
   }

   @Override
   public int hashCodeT(T obj) {
      return obj.hashCode();
   }
}
