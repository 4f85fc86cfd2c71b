/*
 * Builds one fixed geometry description as a Formula2 purely from literal tables passed to
 * constructors. It holds a single adjust value named "adj" set to 25000, a list of named Formula
 * entries, six ResourceReference entries, one AxisScale, one PathData and two LongPair values.
 * Nothing is computed here, and each call constructs new objects.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Preset shape geometry definition.
 */
class OdpPresetGeometry {
    /**
     * Creates the preset geometry.
     *
     * @return Shape geometry.
     */
    public static Formula2 buildPresetGeometry() {
        // Each Formula takes a name, a byte selector, three long operands and a flag. The flag is
        // true only for the last four entries, "wd2", "3cd4", "cd4" and "cd2". The AxisScale gets
        // Long.MAX_VALUE for three of its arguments. The PathData pairs five command bytes with
        // eight long values.
        Formula2 adjValues =
                new Formula2(new TimeOffset[]{new TimeOffset("adj", 25000)},

                        new Formula[]{
                                new Formula("maxAdj", (byte) 0, 100000, -27273042329602L, -27273042329604L, false),
                                new Formula("a", (byte) 11, 0, 27273042316901L, -27273042329612L, false),
                                new Formula("x1", (byte) 0, -27273042329604L, -27273042329613L, 200000, false),
                                new Formula("x2", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
                                new Formula("x6", (byte) 1, -27273042329610L, 0, -27273042329614L, false),
                                new Formula("x5", (byte) 1, -27273042329610L, 0, -27273042329615L, false),
                                new Formula("x3", (byte) 0, -27273042329617L, 1, 2, false),
                                new Formula("x4", (byte) 1, -27273042329610L, 0, -27273042329618L, false),
                                new Formula("il", (byte) 0, -27273042329630L, -27273042329613L, -27273042329612L, false),
                                new Formula("q1", (byte) 0, 5, -27273042329613L, -27273042329612L, false),
                                new Formula("q2", (byte) 2, 1, -27273042329621L, 12, false),
                                new Formula("ildup0", (byte) 0, -27273042329622L, -27273042329602L, 1, false),
                                new Formula("it", (byte) 0, -27273042329622L, -27273042329603L, 1, false),
                                new Formula("ir", (byte) 1, -27273042329610L, 0, -27273042329623L, false),
                                new Formula("ib", (byte) 1, -27273042329611L, 0, -27273042329624L, false),
                                new Formula("q3", (byte) 0, -27273042329603L, -27273042329606L, -27273042329615L, false),
                                new Formula("y1", (byte) 11, 0, -27273042329627L, -27273042329603L, false),
                                new Formula("y2", (byte) 1, -27273042329611L, 0, -27273042329628L, false),
                                new Formula("wd2", (byte) 0, -27273042329602L, 1, 2, true),
                                new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                                new Formula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                                new Formula("cd2", (byte) 0, -27273042329601L, 1, 2, true)},
                        new ResourceReference[]{
                                new ResourceReference(-27273042329606L, -27273042329629L, -27273042329631L),
                                new ResourceReference(-27273042329619L, -27273042329609L, -27273042329631L),
                                new ResourceReference(-27273042329616L, -27273042329607L, 0),
                                new ResourceReference(-27273042329618L, -27273042329611L, -27273042329632L),
                                new ResourceReference(-27273042329606L, -27273042329628L, -27273042329632L),
                                new ResourceReference(-27273042329614L, -27273042329607L, -27273042329633L)},
                        new AxisScale[]{new AxisScale(false, 27273042316901L, 0, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)},
                        new PathData[]{
                                new PathData(
                                        new byte[]{1, 2, 2, 2, 0},
                                        new long[]{-27273042329608L, -27273042329611L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329617L, -27273042329611L}, 0, 0, (byte) 1, true, true)},
                        new LongPair(-27273042329623L, -27273042329624L),
                        new LongPair(-27273042329625L, -27273042329626L));
        // A fresh instance is returned on every call; no state is kept between calls.
        return adjValues;
    }
}
