/*
 * Builds a fixed geometry definition as one Formula2 literal: a single adjustable value named adj
 * with default 12500, seven named formulas, eight references, one axis scale, six paths and two
 * coordinate pairs. Every call constructs new objects with no caching, so a caller may change the
 * result without affecting later calls. The same large negative long constants recur across the
 * formula, reference, path and pair arguments. The positive constant given to formula a also
 * appears as the second argument of the axis scale.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Parameter tables
/// </summary>
class ParameterTables {
    /// <summary>
    /// Creates the shape geometry definition
    /// </summary>
    /// <returns>Shape geometry definition</returns>
    public static Formula2 createTable() {
        // In each PathData the long array holds two values for each non-zero entry of the byte
        // array. The first five paths have bytes 1, 2, 2, 2, 0, which is four non-zero entries and
        // eight values. The last path has 18 bytes, 16 of them non-zero, and 32 values. The first
        // five paths differ only in their fifth argument, 1, 3, 5, 2 and 4, while the last alone
        // passes 0 and true. Among the formulas only cd4, cd2 and 3cd4 pass true as the last
        // argument, and the axis scale passes the maximum long value three times.
        return new Formula2(
            new TimeOffset[] {
                new TimeOffset("adj", 12500L),
            },
            new Formula[] {
                new Formula("a", (byte)0xb, 0L, 27273042316901L, 50000L, false),
                new Formula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new Formula("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
                new Formula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
            },
            new ResourceReference[] {
               new ResourceReference(-27273042329610L, -27273042329607L, 0L),
               new ResourceReference(-27273042329614L, -27273042329607L, 0L),
               new ResourceReference(-27273042329606L, -27273042329611L, -27273042329616L),
               new ResourceReference(-27273042329606L, -27273042329615L, -27273042329616L),
               new ResourceReference(-27273042329608L, -27273042329607L, -27273042329617L),
               new ResourceReference(-27273042329613L, -27273042329607L, -27273042329617L),
               new ResourceReference(-27273042329606L, -27273042329609L, -27273042329618L),
               new ResourceReference(-27273042329606L, -27273042329613L, -27273042329618L)
            },
            new AxisScale[] {
                new AxisScale(false, 27273042316901L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329613L, -27273042329609L)
            },
            new PathData[] {
                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0},
                    new long[] { -27273042329613L, -27273042329613L, -27273042329614L, -27273042329613L, -27273042329614L, -27273042329615L, -27273042329613L, -27273042329615L },
                    0L, 0L, (byte)0x1, false, false
                ),

                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0},
                    new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329614L, -27273042329613L, -27273042329613L, -27273042329613L },
                    0L, 0L, (byte)0x3, false, false
                ),

                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0},
                    new long[] { -27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329610L, -27273042329611L },
                    0L, 0L, (byte)0x5, false, false
                ),

                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0},
                    new long[] { -27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329615L, -27273042329608L, -27273042329611L },
                    0L, 0L, (byte)0x2, false, false
                ),

                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0},
                    new long[] { -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329613L },
                    0L, 0L, (byte)0x4, false, false
                ),

                new PathData(
                    new byte[] {0x1, 0x2, 0x2, 0x2, 0x0, 0x1, 0x2, 0x2, 0x2, 0x0, 0x1, 0x2, 0x1, 0x2, 0x1, 0x2, 0x1, 0x2},
                    new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329614L, -27273042329613L, -27273042329614L, -27273042329615L, -27273042329613L, -27273042329615L, -27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329610L, -27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L, -27273042329611L, -27273042329614L, -27273042329615L },
                    0L, 0L, (byte)0x0, true, false
                )
            },
            new LongPair(-27273042329613L, -27273042329613L),
            new LongPair(-27273042329614L, -27273042329615L)
        );
    }
}
