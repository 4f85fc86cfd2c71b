/*
 * Builds one fixed geometry description purely from literal tables, with no parameters, fields or
 * state shared between calls. The Formula2 constructor receives, in order, two named adjust
 * defaults, an ordered array of named formulas, five ResourceReference triples, one AxisScale,
 * five PathData entries and two LongPair values. Every value is a literal, so the shape can only
 * be changed by editing these tables.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds only the static factory, so no instance is needed to call it.
 */
class ShapeGeometryFactory3 {
    /**
     * Each call allocates new arrays and objects and returns a new Formula2 rather than a cached
     * one. It declares two adjust defaults, adj1 at -20833 and adj2 at 62500, and 48 formulas.
     * Each formula gives a name, a byte code, three long operands and a flag. The flag is true
     * only for the last five, hd2, wd2, cd2, cd4 and 3cd4, and false for the rest.
     */
    public static Formula2 createPresetGeometry() {
        // In every path the value count equals two for each 1 code plus four for each 3 code, as 2
        // + 11 × 4 = 46 in the first path and 11 × (2 + 4) = 66 in the last; keep that ratio when
        // editing. The first and last paths pass 43200 twice and the middle three pass 0 twice.
        // Only the last path has byte argument 0 and a final false. The single AxisScale bounds
        // both coordinates to ±2147483647, which is Integer.MAX_VALUE.
        Formula2 result = new Formula2(new TimeOffset[] {
                new TimeOffset("adj1", -20833L),
                new TimeOffset("adj2", 62500L)
        }, new Formula[] {
                new Formula("dxPos", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
                new Formula("dyPos", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
                new Formula("xPos", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new Formula("yPos", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
                new Formula("ht", (byte) 6, -27273042329655L, -27273042329612L, -27273042329613L, false),
                new Formula("wt", (byte) 12, -27273042329656L, -27273042329612L, -27273042329613L, false),
                new Formula("g2", (byte) 6, -27273042329656L, -27273042329616L, -27273042329617L, false),
                new Formula("g3", (byte) 12, -27273042329655L, -27273042329616L, -27273042329617L, false),
                new Formula("g4", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
                new Formula("g5", (byte) 1, -27273042329607L, -27273042329619L, 0L, false),
                new Formula("g6", (byte) 1, -27273042329620L, 0L, -27273042329614L, false),
                new Formula("g7", (byte) 1, -27273042329621L, 0L, -27273042329615L, false),
                new Formula("g8", (byte) 10, -27273042329622L, -27273042329623L, 0L, false),
                new Formula("g9", (byte) 0, -27273042329604L, 6600L, 21600L, false),
                new Formula("g10", (byte) 1, -27273042329624L, 0L, -27273042329625L, false),
                new Formula("g11", (byte) 0, -27273042329626L, 1L, 3L, false),
                new Formula("g12", (byte) 0, -27273042329604L, 1800L, 21600L, false),
                new Formula("g13", (byte) 1, -27273042329627L, -27273042329628L, 0L, false),
                new Formula("g14", (byte) 0, -27273042329629L, -27273042329622L, -27273042329624L, false),
                new Formula("g15", (byte) 0, -27273042329629L, -27273042329623L, -27273042329624L, false),
                new Formula("g16", (byte) 1, -27273042329630L, -27273042329614L, 0L, false),
                new Formula("g17", (byte) 1, -27273042329631L, -27273042329615L, 0L, false),
                new Formula("g18", (byte) 0, -27273042329604L, 4800L, 21600L, false),
                new Formula("g19", (byte) 0, -27273042329627L, 2L, 1L, false),
                new Formula("g20", (byte) 1, -27273042329634L, -27273042329635L, 0L, false),
                new Formula("g21", (byte) 0, -27273042329636L, -27273042329622L, -27273042329624L, false),
                new Formula("g22", (byte) 0, -27273042329636L, -27273042329623L, -27273042329624L, false),
                new Formula("g23", (byte) 1, -27273042329637L, -27273042329614L, 0L, false),
                new Formula("g24", (byte) 1, -27273042329638L, -27273042329615L, 0L, false),
                new Formula("g25", (byte) 0, -27273042329604L, 1200L, 21600L, false),
                new Formula("g26", (byte) 0, -27273042329604L, 600L, 21600L, false),
                new Formula("x23", (byte) 1, -27273042329614L, -27273042329642L, 0L, false),
                new Formula("x24", (byte) 1, -27273042329632L, -27273042329641L, 0L, false),
                new Formula("x25", (byte) 1, -27273042329639L, -27273042329628L, 0L, false),
                new Formula("il", (byte) 0, -27273042329602L, 2977L, 21600L, false),
                new Formula("it", (byte) 0, -27273042329603L, 3262L, 21600L, false),
                new Formula("ir", (byte) 0, -27273042329602L, 17087L, 21600L, false),
                new Formula("ib", (byte) 0, -27273042329603L, 17337L, 21600L, false),
                new Formula("g27", (byte) 0, -27273042329602L, 67L, 21600L, false),
                new Formula("g28", (byte) 0, -27273042329603L, 21577L, 21600L, false),
                new Formula("g29", (byte) 0, -27273042329602L, 21582L, 21600L, false),
                new Formula("g30", (byte) 0, -27273042329603L, 1235L, 21600L, false),
                new Formula("pang", (byte) 5, -27273042329612L, -27273042329613L, 0L, false),
                new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
        }, new ResourceReference[] {
                new ResourceReference(-27273042329650L, -27273042329607L, -27273042329657L),
                new ResourceReference(-27273042329606L, -27273042329651L, -27273042329658L),
                new ResourceReference(-27273042329652L, -27273042329607L, 0L),
                new ResourceReference(-27273042329606L, -27273042329653L, -27273042329659L),
                new ResourceReference(-27273042329614L, -27273042329615L, -27273042329654L)
        }, new AxisScale[] {
                new AxisScale(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L,
                        -27273042329614L, -27273042329615L)
        }, new PathData[] {
                new PathData(new byte[] {
                        1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0
                }, new long[] {
                        3900L, 14370L, 6753L, 9190L, -11429249L, 7426832L, 5333L, 7267L,
                        -8646143L, 5396714L, 4365L, 5945L, -8748475L, 5983381L, 4857L, 6595L,
                        -7859164L, 7034504L, 5333L, 7273L, -4722533L, 6541615L, 6775L, 9220L,
                        -2776035L, 7816140L, 5785L, 7867L, 37501L, 6842000L, 6752L, 9215L,
                        1347096L, 6910353L, 7720L, 10543L, 3974558L, 4542661L, 4360L, 5918L,
                        -16496525L, 8804134L, 4345L, 5945L, -14809710L, 9151131L
                }, 43200L, 43200L, (byte) 1, true, true),
                new PathData(new byte[] {
                        1, 3, 0
                }, new long[] {
                        -27273042329643L, -27273042329615L, -27273042329642L, -27273042329642L,
                        0L, 21600000L
                }, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[] {
                        1, 3, 0
                }, new long[] {
                        -27273042329644L, -27273042329633L, -27273042329641L, -27273042329641L,
                        0L, 21600000L
                }, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[] {
                        1, 3, 0
                }, new long[] {
                        -27273042329645L, -27273042329640L, -27273042329628L, -27273042329628L,
                        0L, 21600000L
                }, 0L, 0L, (byte) 1, true, true),
                new PathData(new byte[] {
                        1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1,
                        3, 1, 3, 1, 3, 1, 3, 1, 3
                }, new long[] {
                        4693L, 26177L, 4345L, 5945L, 5204520L, 1585770L, 6928L, 34899L,
                        4360L, 5918L, 4416628L, 686848L, 16478L, 39090L, 6752L, 9215L,
                        8257449L, 844866L, 28827L, 34751L, 6752L, 9215L, 387196L,
                        959901L, 34129L, 22954L, 5785L, 7867L, -4217541L, 4255042L,
                        41798L, 15354L, 5333L, 7273L, 1819082L, 1665090L, 38324L,
                        5426L, 4857L, 6595L, -824660L, 891534L, 29078L, 3952L,
                        4857L, 6595L, -8950887L, 1091722L, 22141L, 4720L, 4365L,
                        5945L, -9809656L, 1061181L, 14000L, 5192L, 6753L, 9190L,
                        -4002417L, 739161L, 4127L, 15789L, 6753L, 9190L, 9459261L, 711490L
                }, 43200L, 43200L, (byte) 0, true, false)
        }, new LongPair(-27273042329646L, -27273042329647L), new LongPair(-27273042329648L, -27273042329649L));
        // The object is returned as built, and nothing here keeps a reference to it.
        return result;
    }
}
