/*
 * Builds a fixed geometry template as a Formula2 value made entirely of literal constants: an
 * empty TimeOffset array, seven named Formula entries, six ShapePathCommand triples, a null slot,
 * one PathData and two LongPair values.
 */
package com.belvovio.signature.internal.chart.layout;

class ChartTemplates {

    /**
     * Each call constructs new arrays and objects, so no two callers share these instances.
     */
    public static Formula2 createTemplate() {
        // The parts are passed positionally, so their order must match the Formula2 constructor's
        // parameter order. The single PathData pairs four command bytes with six long references.
        return new Formula2(
                new TimeOffset[] { },
                new Formula[] {
                    new Formula("it", (byte)0, -27273042329603L, 7, 12, false),
                    new Formula("ir", (byte)0, -27273042329602L, 7, 12, false),
                    new Formula("ib", (byte)0, -27273042329603L, 11, 12, false),
                    new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
                    new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true),
                    new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true),
                    new Formula("wd12", (byte)0, -27273042329602L, 1, 12, true)
                },
                new ShapePathCommand[] {
                    new ShapePathCommand(-27273042329608L, -27273042329609L, -27273042329615L),
                    new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329616L),
                    new ShapePathCommand(-27273042329608L, -27273042329611L, -27273042329617L),
                    new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329617L),
                    new ShapePathCommand(-27273042329610L, -27273042329611L, -27273042329617L),
                    new ShapePathCommand(-27273042329606L, -27273042329607L, 0L)
                },
                null,
                new PathData[] { new PathData(new byte[] { (byte)1, (byte)2, (byte)2, (byte)0 },
                new long[] { -27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L }, 0L, 0L, (byte)1, true, true) },
                new LongPair(-27273042329618L, -27273042329612L),
                new LongPair(-27273042329613L, -27273042329614L));
    }
}
