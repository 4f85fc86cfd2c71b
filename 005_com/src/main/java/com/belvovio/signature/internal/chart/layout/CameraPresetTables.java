/*
 * Assembles one fixed geometry description and returns it as a Formula2 built from named formulas,
 * four ShapePathCommand entries, four PathData outlines and two LongPair values. An empty
 * TimeOffset array fills the first slot and null the fourth. The same large negative constants
 * recur across formulas, path points and pairs, so edits to one occurrence must be kept in step
 * with the others.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Carries no state; its only member is the static builder.
 */
class CameraPresetTables {
    /**
     * Nothing is cached: each call allocates new arrays and new Formula, ShapePathCommand,
     * PathData and Formula2 objects.
     */
    public static Formula2 buildCameraTables() {
        // Zero-length array passed as the first Formula2 argument.
        TimeOffset[] empty = new TimeOffset[0];

        // Formulas in order: dx2, then g9 to g48 with no gaps, then cd4, cd2 and 3cd4, so the
        // names are unique. Byte 0 entries pair a large negative constant with two small literals,
        // while byte 1 entries take large negative constants or 0L. g14 to g30 share their second
        // argument and a last operand of 21600 and differ only in the middle one. Only the final
        // three pass true as the last argument.
        Formula[] formulas = {
                new Formula("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                new Formula("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                new Formula("g10", (byte) 1, -27273042329607L, -27273042329612L, 0L, false),
                new Formula("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                new Formula("g12", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
                new Formula("g14", (byte) 0, -27273042329617L, 1455L, 21600L, false),
                new Formula("g15", (byte) 0, -27273042329617L, 1905L, 21600L, false),
                new Formula("g16", (byte) 0, -27273042329617L, 2325L, 21600L, false),
                new Formula("g17", (byte) 0, -27273042329617L, 16155L, 21600L, false),
                new Formula("g18", (byte) 0, -27273042329617L, 17010L, 21600L, false),
                new Formula("g19", (byte) 0, -27273042329617L, 19335L, 21600L, false),
                new Formula("g20", (byte) 0, -27273042329617L, 19725L, 21600L, false),
                new Formula("g21", (byte) 0, -27273042329617L, 20595L, 21600L, false),
                new Formula("g22", (byte) 0, -27273042329617L, 5280L, 21600L, false),
                new Formula("g23", (byte) 0, -27273042329617L, 5730L, 21600L, false),
                new Formula("g24", (byte) 0, -27273042329617L, 6630L, 21600L, false),
                new Formula("g25", (byte) 0, -27273042329617L, 7492L, 21600L, false),
                new Formula("g26", (byte) 0, -27273042329617L, 9067L, 21600L, false),
                new Formula("g27", (byte) 0, -27273042329617L, 9555L, 21600L, false),
                new Formula("g28", (byte) 0, -27273042329617L, 13342L, 21600L, false),
                new Formula("g29", (byte) 0, -27273042329617L, 14580L, 21600L, false),
                new Formula("g30", (byte) 0, -27273042329617L, 15592L, 21600L, false),
                new Formula("g31", (byte) 1, -27273042329615L, -27273042329618L, 0L, false),
                new Formula("g32", (byte) 1, -27273042329615L, -27273042329619L, 0L, false),
                new Formula("g33", (byte) 1, -27273042329615L, -27273042329620L, 0L, false),
                new Formula("g34", (byte) 1, -27273042329615L, -27273042329621L, 0L, false),
                new Formula("g35", (byte) 1, -27273042329615L, -27273042329622L, 0L, false),
                new Formula("g36", (byte) 1, -27273042329615L, -27273042329623L, 0L, false),
                new Formula("g37", (byte) 1, -27273042329615L, -27273042329624L, 0L, false),
                new Formula("g38", (byte) 1, -27273042329615L, -27273042329625L, 0L, false),
                new Formula("g39", (byte) 1, -27273042329613L, -27273042329626L, 0L, false),
                new Formula("g40", (byte) 1, -27273042329613L, -27273042329627L, 0L, false),
                new Formula("g41", (byte) 1, -27273042329613L, -27273042329628L, 0L, false),
                new Formula("g42", (byte) 1, -27273042329613L, -27273042329629L, 0L, false),
                new Formula("g43", (byte) 1, -27273042329613L, -27273042329630L, 0L, false),
                new Formula("g44", (byte) 1, -27273042329613L, -27273042329631L, 0L, false),
                new Formula("g45", (byte) 1, -27273042329613L, -27273042329632L, 0L, false),
                new Formula("g46", (byte) 1, -27273042329613L, -27273042329633L, 0L, false),
                new Formula("g47", (byte) 1, -27273042329613L, -27273042329634L, 0L, false),
                new Formula("g48", (byte) 1, -27273042329613L, -27273042329635L, 0L, false),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
        };

        // Each command is a triple of constants. The first ends in 0L; the other three end in
        // distinct constants that appear nowhere else in this method.
        ShapePathCommand[] descriptor = new ShapePathCommand[] {
                new ShapePathCommand(-27273042329610L, -27273042329607L, 0L),
                new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329653L),
                new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329654L),
                new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329655L)
        };

        // In each PathData, the nonzero codes in the byte array match the value pairs in the long
        // array one for one: 23 in the first, 19 in the second and third, and 4 in the last. The
        // first outline is the last one's codes and points followed by the second's. The third
        // lists the same closed outline as the second, in the opposite direction from the same
        // starting point. Only the last two pass true for the first boolean, and only the last for
        // the second.
        PathData[] pathData = new PathData[] {
                new PathData(
                        new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                        new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329643L, -27273042329615L, -27273042329648L, -27273042329635L, -27273042329648L, -27273042329636L, -27273042329647L, -27273042329637L, -27273042329647L, -27273042329637L, -27273042329651L, -27273042329639L, -27273042329651L, -27273042329639L, -27273042329649L, -27273042329640L, -27273042329649L, -27273042329642L, -27273042329650L, -27273042329616L, -27273042329650L, -27273042329616L, -27273042329645L, -27273042329642L, -27273042329645L, -27273042329641L, -27273042329646L, -27273042329639L, -27273042329646L, -27273042329639L, -27273042329645L, -27273042329638L, -27273042329644L, -27273042329636L, -27273042329644L, -27273042329635L, -27273042329643L },
                        0L,
                        0L,
                        (byte) 1,
                        false,
                        false),
                new PathData(
                        new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                        new long[] { -27273042329615L, -27273042329643L, -27273042329615L, -27273042329648L, -27273042329635L, -27273042329648L, -27273042329636L, -27273042329647L, -27273042329637L, -27273042329647L, -27273042329637L, -27273042329651L, -27273042329639L, -27273042329651L, -27273042329639L, -27273042329649L, -27273042329640L, -27273042329649L, -27273042329642L, -27273042329650L, -27273042329616L, -27273042329650L, -27273042329616L, -27273042329645L, -27273042329642L, -27273042329645L, -27273042329641L, -27273042329646L, -27273042329639L, -27273042329646L, -27273042329639L, -27273042329645L, -27273042329638L, -27273042329644L, -27273042329636L, -27273042329644L, -27273042329635L, -27273042329643L },
                        0L,
                        0L,
                        (byte) 4,
                        false,
                        false),
                new PathData(
                        new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                        new long[] { -27273042329615L, -27273042329643L, -27273042329635L, -27273042329643L, -27273042329636L, -27273042329644L, -27273042329638L, -27273042329644L, -27273042329639L, -27273042329645L, -27273042329639L, -27273042329646L, -27273042329641L, -27273042329646L, -27273042329642L, -27273042329645L, -27273042329616L, -27273042329645L, -27273042329616L, -27273042329650L, -27273042329642L, -27273042329650L, -27273042329640L, -27273042329649L, -27273042329639L, -27273042329649L, -27273042329639L, -27273042329651L, -27273042329637L, -27273042329651L, -27273042329637L, -27273042329647L, -27273042329636L, -27273042329647L, -27273042329635L, -27273042329648L, -27273042329615L, -27273042329648L },
                        0L,
                        0L,
                        (byte) 0,
                        true,
                        false),
                new PathData(
                        new byte[] { 1, 2, 2, 2, 0 },
                        new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
                        0L,
                        0L,
                        (byte) 0,
                        true,
                        true)
        };

        // The two pairs reuse corners of the last outline: (-27273042329608, -27273042329609) is
        // its first point and (-27273042329610, -27273042329611) its third.
        return new Formula2(
                empty,
                formulas,
                descriptor,
                null,
                pathData,
                new LongPair(-27273042329608L, -27273042329609L),
                new LongPair(-27273042329610L, -27273042329611L)
        );
    }
}
