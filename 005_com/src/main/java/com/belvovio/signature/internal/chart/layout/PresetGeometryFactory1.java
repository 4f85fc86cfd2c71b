/*
 * Builds one fixed geometry description as a Formula2 from constant tables: twelve guide formulas,
 * four resource references, five path definitions and two closing pairs. No adjust values are
 * supplied, and the fourth argument is null where the other preset factory passes axis scales.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Has no state; its only member is the static create method.
 */
class PresetGeometryFactory1 {

    /**
     * Each call constructs a new Formula2 with new arrays, so separate calls share no objects.
     */
    public static Formula2 create() {
        // Each formula takes a name, a byte code, three operands and a flag. Only the last three,
        // named cd4, cd2 and 3cd4, set the flag to true, and the operands are either small
        // literals such as 3 and 8 or large negative constants that recur in the references and
        // paths. In every path the long array holds two values per nonzero command byte. For
        // example, the first path has nine nonzero bytes and eighteen longs, and the last has four
        // and eight. The paths differ in their byte argument (1, 5, 4, 0, 0) and their two flags.
        // Only the fourth and fifth set the first flag, and only the fifth sets both. The two
        // trailing pairs repeat the first and third coordinate pairs of the first path.
        return new Formula2(new TimeOffset[0],
                new Formula[]{
                    new Formula("dx2", (byte) 0, -27273042329604L, 3, 8, false),
                    new Formula("g9", (byte) 1, -27273042329607L, 0, -27273042329612L, false),
                    new Formula("g10", (byte) 1, -27273042329607L, -27273042329612L, 0, false),
                    new Formula("dx1", (byte) 0, -27273042329604L, 9, 32, false),
                    new Formula("g11", (byte) 1, -27273042329606L, 0, -27273042329615L, false),
                    new Formula("g12", (byte) 1, -27273042329606L, -27273042329615L, 0, false),
                    new Formula("g13", (byte) 0, -27273042329604L, 3, 16, false),
                    new Formula("g14", (byte) 1, -27273042329617L, 0, -27273042329618L, false),
                    new Formula("g15", (byte) 1, -27273042329613L, -27273042329618L, 0, false),
                    new Formula("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                    new Formula("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                    new Formula("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                },
                new ResourceReference[]{
                    new ResourceReference(-27273042329610L, -27273042329607L, 0L),
                    new ResourceReference(-27273042329606L, -27273042329611L, -27273042329621L),
                    new ResourceReference(-27273042329608L, -27273042329607L, -27273042329622L),
                    new ResourceReference(-27273042329606L, -27273042329609L, -27273042329623L)
                },
                null,
                new PathData[]{
                    new PathData(
                            new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 0},
                            new long[]{
                                -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                                -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
                                -27273042329616L, -27273042329613L, -27273042329619L, -27273042329613L,
                                -27273042329617L, -27273042329620L, -27273042329617L, -27273042329614L,
                                -27273042329616L, -27273042329614L
                            }, 0L, 0L, (byte) 1, false, false),
                    new PathData(
                            new byte[]{1, 2, 2, 2, 2, 2, 0},
                            new long[]{
                                -27273042329616L, -27273042329613L, -27273042329619L, -27273042329613L,
                                -27273042329619L, -27273042329620L, -27273042329617L, -27273042329620L,
                                -27273042329617L, -27273042329614L, -27273042329616L, -27273042329614L
                            }, 0L, 0L, (byte) 5, false, false),
                    new PathData(
                            new byte[]{1, 2, 2, 0},
                            new long[]{
                                -27273042329619L, -27273042329613L, -27273042329619L,
                                -27273042329620L, -27273042329617L, -27273042329620L
                            }, 0L, 0L, (byte) 4, false, false),
                    new PathData(
                            new byte[]{1, 2, 2, 2, 2, 0, 1, 2, 2},
                            new long[]{
                                -27273042329616L, -27273042329613L, -27273042329619L,
                                -27273042329613L, -27273042329617L, -27273042329620L,
                                -27273042329617L, -27273042329614L, -27273042329616L,
                                -27273042329614L, -27273042329617L, -27273042329620L,
                                -27273042329619L, -27273042329620L, -27273042329619L, -27273042329613L
                            }, 0L, 0L, (byte) 0, true, false),
                    new PathData(
                            new byte[]{1, 2, 2, 2, 0},
                            new long[]{
                                -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
                                -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
                            }, 0L, 0L, (byte) 0, true, true)
                },
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L)
        );

    }
}
