/*
 * Returns a new Formula2 for a fixed geometry with no adjustments and no AxisScale entries. It is
 * built from eleven named formulas, eight reference entries held in the handles array, and one
 * path. Each call allocates new arrays, and shared identifiers tie the formulas, handles and path
 * together.
 */
package com.belvovio.signature.internal.chart.layout;

class OvalGeometryPreset {
    public static Formula2 createGeometry() {
        final TimeOffset[] adjustments = new TimeOffset[0];
        // il and ir pass the same identifier with their last two arguments swapped, and it and ib
        // do the same. idx and idy share 2700000 but use type bytes 7 and 13.
        final Formula[] formulas = {
                new Formula("idx", (byte) 7, -27273042329618L, 2700000L, 0L, false),
                new Formula("idy", (byte) 13, -27273042329619L, 2700000L, 0L, false),
                new Formula("il", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                new Formula("ir", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("it", (byte) 1, -27273042329607L, 0L, -27273042329613L, false),
                new Formula("ib", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
                new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        };
        // This preset has eight entries where the others have four. Several entries share their
        // third value; for example, entries two, eight and one end with the identifier ending 620.
        final ResourceReference[] handles = {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329620L),
                new ResourceReference(-27273042329614L, -27273042329616L, -27273042329620L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329621L),
                new ResourceReference(-27273042329614L, -27273042329617L, -27273042329622L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329622L),
                new ResourceReference(-27273042329615L, -27273042329617L, -27273042329622L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                new ResourceReference(-27273042329615L, -27273042329616L, -27273042329620L)
        };
        final AxisScale[] models = null;
        // Six command bytes go with eighteen coordinates: one pair followed by four groups of
        // four. Every group begins with the identifiers ending 618 and 619, the third arguments of
        // idx and idy.
        final PathData[] pathData = {
                new PathData(new byte[]{1, 3, 3, 3, 3, 0},
                        new long[]{-27273042329608L, -27273042329607L, -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L, -27273042329618L, -27273042329619L, 0L, -27273042329622L, -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L},
                        0L,
                        0L,
                        (byte) 1,
                        true,
                        true)
        };
        // connLoc equals the first two values of the second handles entry, and textRect equals
        // those of the sixth.
        final LongPair connLoc = new LongPair(-27273042329614L, -27273042329616L);
        final LongPair textRect = new LongPair(-27273042329615L, -27273042329617L);
        return new Formula2(adjustments, formulas, handles, models, pathData, connLoc, textRect);
    }
}
