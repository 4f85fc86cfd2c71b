/*
 * Returns one hard-coded geometry description built entirely from literals: an empty time-offset
 * array, eleven formulas, four path commands, a null argument, two paths and two pairs of longs.
 * The first eight formulas share one format, with flag 0, a value out of 21600 and false as the
 * last argument. The last three, "cd4", "cd2" and "3cd4", give the fractions 1/4, 1/2 and 3/4 with
 * true as the last argument. Both paths declare a size of 43200 by 43200.
 */
package com.belvovio.signature.internal.chart.layout;

// Builds a fixed geometry description from constant formulas, commands and paths
class ZoneDataFactory {
    
    /**
     * Takes no input, so the result is the same on every call except for object identity.
     */
    public static Formula2 buildZoneData() {
        // Builds new arrays and objects on each call, so a caller that changes its result does not
        // affect other callers. The two paths differ in their byte flag, 1 against 0, and in their
        // last boolean, and each byte array gives the command sequence that its long array
        // follows.
        return new Formula2(
            new TimeOffset[0],
            new Formula[] {
                new Formula("il", (byte)0, -27273042329602L, 2977L, 21600L, false),
                new Formula("it", (byte)0, -27273042329603L, 3262L, 21600L, false),
                new Formula("ir", (byte)0, -27273042329602L, 17087L, 21600L, false),
                new Formula("ib", (byte)0, -27273042329603L, 17337L, 21600L, false),
                new Formula("g27", (byte)0, -27273042329602L, 67L, 21600L, false),
                new Formula("g28", (byte)0, -27273042329603L, 21577L, 21600L, false),
                new Formula("g29", (byte)0, -27273042329602L, 21582L, 21600L, false),
                new Formula("g30", (byte)0, -27273042329603L, 1235L, 21600L, false),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
            },
            new ShapePathCommand[] {
                new ShapePathCommand(-27273042329618L, -27273042329607L, 0L),
                new ShapePathCommand(-27273042329606L, -27273042329617L, -27273042329620L),
                new ShapePathCommand(-27273042329616L, -27273042329607L, -27273042329621L),
                new ShapePathCommand(-27273042329606L, -27273042329619L, -27273042329622L)
            },
            null,
            new PathData[] {
                new PathData(
                    new byte[] { 1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0 },
                    new long[] { 
                        3900L, 14370L, 6753L, 9190L, -11429249L, 7426832L, 5333L, 7267L, 
                        -8646143L, 5396714L, 4365L, 5945L, -8748475L, 5983381L, 4857L, 6595L, 
                        -7859164L, 7034504L, 5333L, 7273L, -4722533L, 6541615L, 6775L, 9220L, 
                        -2776035L, 7816140L, 5785L, 7867L, 37501L, 6842000L, 6752L, 9215L, 
                        1347096L, 6910353L, 7720L, 10543L, 3974558L, 4542661L, 4360L, 5918L, 
                        -16496525L, 8804134L, 4345L, 5945L, -14809710L, 9151131L
                    }, 
                    43200L, 43200L, (byte)1, true, true
                ),
                new PathData(
                    new byte[] { 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3 },
                    new long[] { 
                        4693L, 26177L, 4345L, 5945L, 5204520L, 1585770L, 6928L, 34899L, 
                        4360L, 5918L, 4416628L, 686848L, 16478L, 39090L, 6752L, 9215L, 
                        8257449L, 844866L, 28827L, 34751L, 6752L, 9215L, 387196L, 
                        959901L, 34129L, 22954L, 5785L, 7867L, -4217541L, 4255042L, 
                        41798L, 15354L, 5333L, 7273L, 1819082L, 1665090L, 38324L, 
                        5426L, 4857L, 6595L, -824660L, 891534L, 29078L, 3952L, 
                        4857L, 6595L, -8950887L, 1091722L, 22141L, 4720L, 4365L, 
                        5945L, -9809656L, 1061181L, 14000L, 5192L, 6753L, 9190L, 
                        -4002417L, 739161L, 4127L, 15789L, 6753L, 9190L, 9459261L, 
                        711490L
                    }, 
                    43200L, 43200L, (byte)0, true, false
                )
            },
            new LongPair(-27273042329612L, -27273042329613L),
            new LongPair(-27273042329614L, -27273042329615L)
        );
    }
}
