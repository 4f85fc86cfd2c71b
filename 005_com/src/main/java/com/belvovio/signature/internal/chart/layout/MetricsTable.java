/*
 * Supplies one fixed shape definition as data: a single static factory assembles a Formula2 from
 * literal arrays of time offsets, named formulas, path commands, an axis scale and path data, plus
 * two LongPairs. It keeps no state and computes nothing, since every value is written inline, so
 * the table changes only by editing these literals. Names such as "adj", "g0" or "ox1" and the
 * numeric arguments are passed on exactly as written.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Has no fields or instance methods and only hosts createTable. Many arguments are large negative
 * literals that differ only in their last digits and have no symbolic names, so any edit must
 * reproduce each digit exactly.
 */
class MetricsTable {

    /**
     * Each call allocates new arrays and a new Formula2, so results from separate calls share no
     * object created here and one caller's changes cannot reach another's.
     */
    public static Formula2 createTable() {
        // Arguments in order: one TimeOffset, "adj" with 25000; fifty Formula entries, where only
        // the last three ("3cd4", "cd2", "cd4") pass true as the final flag and only "a" uses type
        // byte 11, the rest 0 or 1; four ShapePathCommands, the last with 0 as its third value;
        // one AxisScale with Long.MAX_VALUE in three slots; one PathData of 35 command bytes and
        // their long values, then 0, 0, 0x1, true, true; and two LongPairs.
        return new Formula2(
                new TimeOffset[] {
                        new TimeOffset("adj", 25000l)
                },
                new Formula[] {
                        new Formula("a", (byte) 11, 12500l, 27273042316901l, 46875l, false),
                        new Formula("g0", (byte) 1, 50000l, 0l, -27273042329612l, false),
                        new Formula("g1", (byte) 0, -27273042329613l, 30274l, 32768l, false),
                        new Formula("g2", (byte) 0, -27273042329613l, 12540l, 32768l, false),
                        new Formula("g3", (byte) 1, -27273042329614l, 50000l, 0l, false),
                        new Formula("g4", (byte) 1, -27273042329615l, 50000l, 0l, false),
                        new Formula("g5", (byte) 1, 50000l, 0l, -27273042329614l, false),
                        new Formula("g6", (byte) 1, 50000l, 0l, -27273042329615l, false),
                        new Formula("g7", (byte) 0, -27273042329613l, 23170l, 32768l, false),
                        new Formula("g8", (byte) 1, 50000l, -27273042329620l, 0l, false),
                        new Formula("g9", (byte) 1, 50000l, 0l, -27273042329620l, false),
                        new Formula("g10", (byte) 0, -27273042329618l, 3l, 4l, false),
                        new Formula("g11", (byte) 0, -27273042329619l, 3l, 4l, false),
                        new Formula("g12", (byte) 1, -27273042329623l, 3662l, 0l, false),
                        new Formula("g13", (byte) 1, -27273042329624l, 3662l, 0l, false),
                        new Formula("g14", (byte) 1, -27273042329624l, 12500l, 0l, false),
                        new Formula("g15", (byte) 1, 100000l, 0l, -27273042329623l, false),
                        new Formula("g16", (byte) 1, 100000l, 0l, -27273042329625l, false),
                        new Formula("g17", (byte) 1, 100000l, 0l, -27273042329626l, false),
                        new Formula("g18", (byte) 1, 100000l, 0l, -27273042329627l, false),
                        new Formula("ox1", (byte) 0, -27273042329602l, 18436l, 21600l, false),
                        new Formula("oy1", (byte) 0, -27273042329603l, 3163l, 21600l, false),
                        new Formula("ox2", (byte) 0, -27273042329602l, 3163l, 21600l, false),
                        new Formula("oy2", (byte) 0, -27273042329603l, 18436l, 21600l, false),
                        new Formula("x8", (byte) 0, -27273042329602l, -27273042329621l, 100000l, false),
                        new Formula("x9", (byte) 0, -27273042329602l, -27273042329622l, 100000l, false),
                        new Formula("x10", (byte) 0, -27273042329602l, -27273042329623l, 100000l, false),
                        new Formula("x12", (byte) 0, -27273042329602l, -27273042329625l, 100000l, false),
                        new Formula("x13", (byte) 0, -27273042329602l, -27273042329626l, 100000l, false),
                        new Formula("x14", (byte) 0, -27273042329602l, -27273042329627l, 100000l, false),
                        new Formula("x15", (byte) 0, -27273042329602l, -27273042329628l, 100000l, false),
                        new Formula("x16", (byte) 0, -27273042329602l, -27273042329629l, 100000l, false),
                        new Formula("x17", (byte) 0, -27273042329602l, -27273042329630l, 100000l, false),
                        new Formula("x18", (byte) 0, -27273042329602l, -27273042329631l, 100000l, false),
                        new Formula("x19", (byte) 0, -27273042329602l, -27273042329612l, 100000l, false),
                        new Formula("wR", (byte) 0, -27273042329602l, -27273042329613l, 100000l, false),
                        new Formula("hR", (byte) 0, -27273042329603l, -27273042329613l, 100000l, false),
                        new Formula("y8", (byte) 0, -27273042329603l, -27273042329621l, 100000l, false),
                        new Formula("y9", (byte) 0, -27273042329603l, -27273042329622l, 100000l, false),
                        new Formula("y10", (byte) 0, -27273042329603l, -27273042329623l, 100000l, false),
                        new Formula("y12", (byte) 0, -27273042329603l, -27273042329625l, 100000l, false),
                        new Formula("y13", (byte) 0, -27273042329603l, -27273042329626l, 100000l, false),
                        new Formula("y14", (byte) 0, -27273042329603l, -27273042329627l, 100000l, false),
                        new Formula("y15", (byte) 0, -27273042329603l, -27273042329628l, 100000l, false),
                        new Formula("y16", (byte) 0, -27273042329603l, -27273042329629l, 100000l, false),
                        new Formula("y17", (byte) 0, -27273042329603l, -27273042329630l, 100000l, false),
                        new Formula("y18", (byte) 0, -27273042329603l, -27273042329631l, 100000l, false),
                        new Formula("3cd4", (byte) 0, -27273042329601l, 3l, 4l, true),
                        new Formula("cd2", (byte) 0, -27273042329601l, 1l, 2l, true),
                        new Formula("cd4", (byte) 0, -27273042329601l, 1l, 4l, true)},
                new ShapePathCommand[] {
                        new ShapePathCommand(-27273042329606l, -27273042329609l, -27273042329659l),
                        new ShapePathCommand(-27273042329608l, -27273042329607l, -27273042329660l),
                        new ShapePathCommand(-27273042329606l, -27273042329611l, -27273042329661l),
                        new ShapePathCommand(-27273042329610l, -27273042329607l, 0l)},
                new AxisScale[] {
                        new AxisScale(false, 27273042316901l, 12500l, 46875l, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329646l, -27273042329607l)},
                new PathData[] {
                        new PathData(new byte[] {1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 0, 1, 3, 0},
                                new long[] {-27273042329610l, -27273042329607l, -27273042329642l, -27273042329658l, -27273042329642l, -27273042329654l, -27273042329632l, -27273042329633l, -27273042329643l, -27273042329653l, -27273042329644l, -27273042329652l, -27273042329606l, -27273042329609l, -27273042329645l, -27273042329651l, -27273042329641l, -27273042329651l, -27273042329634l, -27273042329633l, -27273042329640l, -27273042329652l, -27273042329639l, -27273042329653l, -27273042329608l, -27273042329607l, -27273042329638l, -27273042329654l, -27273042329638l, -27273042329658l, -27273042329634l, -27273042329635l, -27273042329639l, -27273042329657l, -27273042329640l, -27273042329656l, -27273042329606l, -27273042329611l, -27273042329641l, -27273042329655l, -27273042329645l, -27273042329655l, -27273042329632l, -27273042329635l, -27273042329644l, -27273042329656l, -27273042329643l, -27273042329657l, -27273042329646l, -27273042329607l, -27273042329647l, -27273042329648l, -27273042329660l, 21600000l}, 0l, 0l, (byte) 0x1, true, true)},
                new LongPair(-27273042329637l, -27273042329650l),
                new LongPair(-27273042329636l, -27273042329649l));
    }
}
