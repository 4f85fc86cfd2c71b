/*
 * Returns a fixed preset geometry that differs in kind from factories A, B and D: it has no
 * adjustment entries, passes null for the AxisScale array, and carries four paths instead of two.
 * Its thirteen formulas mix literal operands with long codes, and the reference rows and paths
 * point at values by long code as in the other factories. Each call builds new objects from the
 * same literals. The two trailing LongPairs and the cd4, cd2 and 3cd4 formulas match the other
 * factories.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGeometryFactoryC {
    /**
     * Formulas use two type bytes. Type 0 rows (dx2, g13, g14, g15 and the cd rows) take one code
     * and two small literals such as (3, 8) or (1, 4); type 1 rows (g9 to g12, g16, g17) take two
     * codes and a 0, with the 0 in either of the last two slots, so g9 and g10 swap the places of
     * -27273042329612 and 0, as do g11 and g12. Reference rows end in -27273042329622 to
     * -27273042329624, offset from the other factories in step with the thirteen formulas.
     */
    public static Formula2 createPresetGeometry() {
        // Every path keeps two longs per non-zero byte, and 0 bytes split each byte array into
        // runs: the first path has runs of four, three and four non-zero bytes, so 22 longs. The
        // second path repeats the first path's last 14 longs exactly; the third keeps the same
        // first run but visits the last run's four pairs in the opposite order after the shared
        // first pair. The fourth repeats the first path's opening eight longs. The flag triples
        // are (1, false, false), (4, false, false), (0, true, false) and (0, true, true).
        return new Formula2(
                new TimeOffset[] { },
                new Formula[]
                        {
                                new Formula("dx2", (byte) 0, -27273042329604l, 3l, 8l, false),
                                new Formula("g9", (byte) 1, -27273042329607l, 0l, -27273042329612l, false),
                                new Formula("g10", (byte) 1, -27273042329607l, -27273042329612l, 0l, false),
                                new Formula("g11", (byte) 1, -27273042329606l, 0l, -27273042329612l, false),
                                new Formula("g12", (byte) 1, -27273042329606l, -27273042329612l, 0l, false),
                                new Formula("g13", (byte) 0, -27273042329604l, 3l, 4l, false),
                                new Formula("g14", (byte) 0, -27273042329617l, 1l, 8l, false),
                                new Formula("g15", (byte) 0, -27273042329617l, 1l, 4l, false),
                                new Formula("g16", (byte) 1, -27273042329615l, -27273042329618l, 0l, false),
                                new Formula("g17", (byte) 1, -27273042329615l, -27273042329619l, 0l, false),
                                new Formula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true),
                                new Formula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
                                new Formula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329610l, -27273042329607l, 0l),
                                new ResourceReference(-27273042329606l, -27273042329611l, -27273042329622l),
                                new ResourceReference(-27273042329608l, -27273042329607l, -27273042329623l),
                                new ResourceReference(-27273042329606l, -27273042329609l, -27273042329624l)
                        },
                null,
                new PathData[]
                        {
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 2, 0 },
                                                new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l, -27273042329611l, -27273042329608l, -27273042329611l, -27273042329621l, -27273042329607l, -27273042329616l, -27273042329613l, -27273042329616l, -27273042329614l, -27273042329620l, -27273042329613l, -27273042329615l, -27273042329613l, -27273042329615l, -27273042329614l, -27273042329620l, -27273042329614l },
                                                0l,
                                                0l,
                                                (byte) 1,
                                                false,
                                                false
                                        ),
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
                                                new long[] { -27273042329621l, -27273042329607l, -27273042329616l, -27273042329613l, -27273042329616l, -27273042329614l, -27273042329620l, -27273042329613l, -27273042329615l, -27273042329613l, -27273042329615l, -27273042329614l, -27273042329620l, -27273042329614l },
                                                0l,
                                                0l,
                                                (byte) 4,
                                                false,
                                                false
                                        ),
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
                                                new long[] { -27273042329621l, -27273042329607l, -27273042329616l, -27273042329613l, -27273042329616l, -27273042329614l, -27273042329620l, -27273042329613l, -27273042329620l, -27273042329614l, -27273042329615l, -27273042329614l, -27273042329615l, -27273042329613l },
                                                0l,
                                                0l,
                                                (byte) 0,
                                                true,
                                                false
                                        ),
                                new PathData
                                        (
                                                new byte[] { 1, 2, 2, 2, 0 },
                                                new long[] { -27273042329608l, -27273042329609l, -27273042329610l, -27273042329609l, -27273042329610l, -27273042329611l, -27273042329608l, -27273042329611l },
                                                0l,
                                                0l,
                                                (byte) 0,
                                                true,
                                                true
                                        )
                        },
                new LongPair(-27273042329608l, -27273042329609l),
                new LongPair(-27273042329610l, -27273042329611l)
        );
    }
}
