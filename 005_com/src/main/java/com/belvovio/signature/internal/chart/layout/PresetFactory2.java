/*
 * Builds a fixed Formula2 preset from three named Formula entries, four ResourceReference triples,
 * one PathData and two LongPair values. Every call returns a new instance built from the same
 * constants.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetFactory2 {
   public static Formula2 createPreset() {

      // The three formulas differ only in their name and in their two long arguments, 3 and 4, 1
      // and 2, then 1 and 4; all other arguments are the same.
      Formula[] formules = new Formula[] {
         new Formula("3cd4", 
            (byte) 0, 
            -27273042329601L, 
            3L, 
            4L, 
            true), 
         new Formula("cd2", 
            (byte) 0, 
            -27273042329601L, 
            1L, 
            2L, 
            true), 
         new Formula("cd4", 
            (byte) 0, 
            -27273042329601L, 
            1L, 
            4L, 
            true) };

      ResourceReference[] resources = new ResourceReference[] {
         new ResourceReference(-27273042329606L, -27273042329609L, -27273042329612L), 
         new ResourceReference(-27273042329608L, -27273042329607L, -27273042329613L), 
         new ResourceReference(-27273042329606L, -27273042329611L, -27273042329614L), 
         new ResourceReference(-27273042329610L, -27273042329607L, 0L) };

      // The five command bytes go with eight long values; the path's remaining arguments are two
      // zero longs, the byte 1 and two true flags.
      PathData[] paths = new PathData[] {
         new PathData(new byte[] { 1, 2, 2, 2, 0 }, 
            new long[] { 
               -27273042329608L, -27273042329609L, 
               -27273042329610L, -27273042329609L, -27273042329610L, 
               -27273042329611L, 
               -27273042329608L, -27273042329611L }, 
            0L, 0L, 
            (byte) 1, true, true) };

      // No time offsets are supplied and the fourth argument is null.
      return new Formula2(new TimeOffset[0], formules, resources, null, paths, 
         new LongPair(-27273042329608L, -27273042329609L), 
         new LongPair(-27273042329610L, -27273042329611L));
   }

}
