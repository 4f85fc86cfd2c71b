/*
 * Returns a new Formula2 built from six named adjustments, nine named formulas, four gd
 * references, three AxisScale entries, three paths and two point pairs. Each call allocates fresh
 * arrays. The parts are linked by the long identifiers they repeat, so a value edited in one array
 * should be checked against its other occurrences.
 */
package com.belvovio.signature.internal.chart.layout;

class CalloutGeometryPreset {
    public static Formula2 createGeometry() {
        // The adjustments run from adj1 to adj6, and their default values alternate between
        // positive and negative.
        final TimeOffset[] adjustments = new TimeOffset[]{
                new TimeOffset("adj1", 18750L),
                new TimeOffset("adj2", -8333L),
                new TimeOffset("adj3", 18750L),
                new TimeOffset("adj4", -16667L),
                new TimeOffset("adj5", 112500L),
                new TimeOffset("adj6", -46667L)
        };
        // The six x/y formulas end with 100000 and false, and each passes a distinct positive
        // identifier ending 901 to 906 that the AxisScale entries reuse. The last three formulas
        // share one negative identifier, pass small literal pairs and set the flag to true.
        final Formula[] formulas = {
                new Formula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false),
                new Formula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false),
                new Formula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false),
                new Formula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false),
                new Formula("y3", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false),
                new Formula("x3", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
        };
        final ResourceReference[] gd = {
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329618L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329619L),
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329620L)
        };
        // Each entry pairs an x-formula identifier with its y partner (ending 902 with 901, and so
        // on) and bounds both by plus and minus Integer.MAX_VALUE. It ends with a point pair that
        // the third path visits.
        final AxisScale[] models = new AxisScale[]{
                new AxisScale(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
                new AxisScale(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
                new AxisScale(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)
        };
        // The paths carry five command bytes with eight coordinates, two with four, and three with
        // six. The third path walks the trailing pairs of the three AxisScale entries in order.
        final PathData[] pathData = {
                new PathData(new byte[]{1, 2, 2, 2, 0},
                        new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L},
                        0L,
                        0L,
                        (byte) 1,
                        false,
                        false),
                new PathData(new byte[]{1, 2},
                        new long[]{-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L},
                        0L,
                        0L,
                        (byte) 0,
                        true,
                        false),
                new PathData(new byte[]{1, 2, 2},
                        new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L},
                        0L,
                        0L,
                        (byte) 0,
                        true,
                        false)
        };
        // connLoc repeats the pair that opens the first path, and textRect takes the first
        // identifier of gd's first entry and the second of its second.
        final LongPair connLoc = new LongPair(-27273042329608L, -27273042329609L);
        final LongPair textRect = new LongPair(-27273042329610L, -27273042329611L);
        return new Formula2(adjustments, formulas, gd, models, pathData, connLoc, textRect);
    }
}
