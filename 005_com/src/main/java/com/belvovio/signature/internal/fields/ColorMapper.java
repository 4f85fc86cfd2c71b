/*
 * Contract for translating a color under a mode and for applying a color with flags to a
 * start-to-end range of a target object.
 */
package com.belvovio.signature.internal.fields;

interface ColorMapper {
   int mapColor(int color, int mode);

   void applyColor(int start, int end, int color, int flags, Object target) throws Exception;
}
