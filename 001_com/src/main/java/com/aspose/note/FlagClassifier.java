/*
 * Maps a flag set to a small code: 1 when FIRST matches, otherwise 2 when SECOND matches,
 * otherwise 0.
 */
package com.aspose.note;

class FlagClassifier
{


        public static int classify(com.aspose.note.internal.lang.Flags flags)
        {
            // FIRST is tested before SECOND, so flags matching both yield 1.
            if (com.aspose.note.internal.lang.Flags.matches(flags, com.aspose.note.internal.core.FlagConstants.FIRST))
            {
                return 1;
            }
            else if (com.aspose.note.internal.lang.Flags.matches(flags, com.aspose.note.internal.core.FlagConstants.SECOND))
            {
                return 2;
            }
            return 0;
        }

}
