/*
 * Throws ArgumentNullException2 carrying the given parameter name when the value is null, and
 * otherwise does nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.imaging.raster.core.internal.Exceptions.ArgumentNullException2;

class ArgumentValidator {
   public static void checkNotNull(final Object value, final String name) {
      if(value == null) {
         throw new ArgumentNullException2(name);
      }
   }
}
