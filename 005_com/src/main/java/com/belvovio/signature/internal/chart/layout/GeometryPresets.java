/*
 * Builds one fixed preset shape geometry from constant tables. The tables are one adjust value
 * named "adj" with default 25000, twelve named formulas, four resource references, one axis scale,
 * one path and two long pairs. Every call constructs new objects and arrays, so results from
 * separate calls share no arrays.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Builds a preset shape geometry.
 */
class GeometryPresets {
    /**
     * Generates the preset geometry.
     * @return Preset geometry
     */
    public static PresetGeometry createGeometry() {
        // The formula names, including "3cd4", "cd2" and "cd4", are used as they stand. Each
        // formula and the axis scale take their arguments as plain numbers copied from the table.
        // The single path takes thirteen command bytes and twenty-four long values, followed by
        // two zero longs, the byte 1 and two true flags. The two LongPair arguments come last and
        // complete the geometry.
        return new PresetGeometry( new TimeOffset[] {
            new TimeOffset(
                "adj", 25000L)
        }, new Formula[] {
            new Formula(
                "a", (byte) 11, 0L, 27273042316901L, 50000L, false), new Formula(
                    "x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), new Formula(
                        "x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false), new Formula(
                            "y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false), new Formula(
                                "d", (byte) 1, -27273042329602L, 0L, -27273042329603L, false), new Formula(
                                    "il", (byte) 3, -27273042329616L, -27273042329608L, -27273042329613L, false), new Formula(
                                        "ir", (byte) 3, -27273042329616L, -27273042329610L, -27273042329614L, false), new Formula(
                                            "it", (byte) 3, -27273042329616L, -27273042329613L, -27273042329609L, false), new Formula(
                                                "ib", (byte) 3, -27273042329616L, -27273042329615L, -27273042329611L, false), new Formula(
                                                    "3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), new Formula(
                                                        "cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula(
                                                            "cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
        }, new ResourceReference[] {
            new ResourceReference(
                -27273042329606L, -27273042329609L, -27273042329621L), new ResourceReference(
                    -27273042329608L, -27273042329607L, -27273042329622L), new ResourceReference(
                        -27273042329606L, -27273042329611L, -27273042329623L), new ResourceReference(
                            -27273042329610L, -27273042329607L, 0L)
        }, new AxisScale[] {
            new AxisScale(
                false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
        }, new PathData[] {
            new PathData( new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 }, new long[] {
                -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329608L, -27273042329615L
            }, 0L,
                0L, (byte) 1, true, true)
        }, new LongPair(
            -27273042329617L, -27273042329619L), new LongPair(
                -27273042329618L, -27273042329620L));
    }
}
