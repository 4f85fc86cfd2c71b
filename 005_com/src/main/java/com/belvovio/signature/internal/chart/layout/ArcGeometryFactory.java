/*
 * Builds a fixed geometry description as one Formula2 value assembled entirely from literal
 * tables. The method takes no input and reads no state, and it hands these to the Formula2
 * constructor in order: two named adjust values, a list of named formulas, three path commands,
 * two axis scale entries, two path data blocks and two long pairs. Nothing here evaluates the
 * formulas, so the long operands pass through unchanged to whatever consumes the Formula2. The
 * second path block repeats the first six operands of the first block with two command bytes
 * instead of four, and differs from it in its byte field and both boolean flags.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Builds the preset geometry of the arc shape.
 */
class ArcGeometryFactory
{
    /**
     * Each call allocates new arrays and a new Formula2 through new, so two calls never share an
     * instance or an array from this method. Nothing is cached, so the forty-seven Formula objects
     * and the other entries are rebuilt every time. Any edit to a literal here changes the
     * geometry that every caller receives.
     */
    public static Formula2 createArcGeometry()
    {
        // The TimeOffset pair gives adj1 the value 16200000 and adj2 the value 0. Each Formula
        // carries a name, a byte code, three long operands and a flag, and only the last five, wd2
        // through 3cd4, set that flag, using small integer pairs such as 1 and 2 or 3 and 4 as
        // their second and third operands. Both AxisScale entries reuse the two positive operands
        // and the 0 and 21599999 values that also appear in stAng and enAng. The first PathData
        // pairs command bytes 1, 3, 2, 0 with eight operands, while the second pairs 1, 3 with
        // six.
        return new Formula2(
            new TimeOffset[] { new TimeOffset("adj1", 16200000L), new TimeOffset("adj2", 0L) },
            new Formula[] {
                new Formula("stAng", (byte) 11, 0L, 27273042316901L, 21599999L, false),
                new Formula("enAng", (byte) 11, 0L, 27273042316902L, 21599999L, false),
                new Formula("sw11", (byte) 1, -27273042329613L, 0L, -27273042329612L, false),
                new Formula("sw12", (byte) 1, -27273042329614L, 21600000L, 0L, false),
                new Formula("swAng", (byte) 3, -27273042329614L, -27273042329614L, -27273042329615L, false),
                new Formula("wt1", (byte) 13, -27273042329654L, -27273042329612L, 0L, false),
                new Formula("ht1", (byte) 7, -27273042329655L, -27273042329612L, 0L, false),
                new Formula("dx1", (byte) 6, -27273042329654L, -27273042329618L, -27273042329617L, false),
                new Formula("dy1", (byte) 12, -27273042329655L, -27273042329618L, -27273042329617L, false),
                new Formula("wt2", (byte) 13, -27273042329654L, -27273042329613L, 0L, false),
                new Formula("ht2", (byte) 7, -27273042329655L, -27273042329613L, 0L, false),
                new Formula("dx2", (byte) 6, -27273042329654L, -27273042329622L, -27273042329621L, false),
                new Formula("dy2", (byte) 12, -27273042329655L, -27273042329622L, -27273042329621L, false),
                new Formula("x1", (byte) 1, -27273042329606L, -27273042329619L, 0L, false),
                new Formula("y1", (byte) 1, -27273042329607L, -27273042329620L, 0L, false),
                new Formula("x2", (byte) 1, -27273042329606L, -27273042329623L, 0L, false),
                new Formula("y2", (byte) 1, -27273042329607L, -27273042329624L, 0L, false),
                new Formula("sw0", (byte) 1, 21600000L, 0L, -27273042329612L, false),
                new Formula("da1", (byte) 1, -27273042329616L, 0L, -27273042329629L, false),
                new Formula("g1", (byte) 8, -27273042329625L, -27273042329627L, 0L, false),
                new Formula("ir", (byte) 3, -27273042329630L, -27273042329610L, -27273042329631L, false),
                new Formula("sw1", (byte) 1, -27273042329656L, 0L, -27273042329612L, false),
                new Formula("sw2", (byte) 1, 27000000L, 0L, -27273042329612L, false),
                new Formula("sw3", (byte) 3, -27273042329633L, -27273042329633L, -27273042329634L, false),
                new Formula("da2", (byte) 1, -27273042329616L, 0L, -27273042329635L, false),
                new Formula("g5", (byte) 8, -27273042329626L, -27273042329628L, 0L, false),
                new Formula("ib", (byte) 3, -27273042329636L, -27273042329611L, -27273042329637L, false),
                new Formula("sw4", (byte) 1, -27273042329657L, 0L, -27273042329612L, false),
                new Formula("sw5", (byte) 1, 32400000L, 0L, -27273042329612L, false),
                new Formula("sw6", (byte) 3, -27273042329639L, -27273042329639L, -27273042329640L, false),
                new Formula("da3", (byte) 1, -27273042329616L, 0L, -27273042329641L, false),
                new Formula("g9", (byte) 9, -27273042329625L, -27273042329627L, 0L, false),
                new Formula("il", (byte) 3, -27273042329642L, -27273042329608L, -27273042329643L, false),
                new Formula("sw7", (byte) 1, -27273042329658L, 0L, -27273042329612L, false),
                new Formula("sw8", (byte) 1, 37800000L, 0L, -27273042329612L, false),
                new Formula("sw9", (byte) 3, -27273042329645L, -27273042329645L, -27273042329646L, false),
                new Formula("da4", (byte) 1, -27273042329616L, 0L, -27273042329647L, false),
                new Formula("g13", (byte) 9, -27273042329626L, -27273042329628L, 0L, false),
                new Formula("it", (byte) 3, -27273042329648L, -27273042329609L, -27273042329649L, false),
                new Formula("cang1", (byte) 1, -27273042329612L, 0L, -27273042329656L, false),
                new Formula("cang2", (byte) 1, -27273042329613L, -27273042329656L, 0L, false),
                new Formula("cang3", (byte) 2, -27273042329651L, -27273042329652L, 2L, false),
                new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new Formula("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
            },
            new ShapePathCommand[] {
                new ShapePathCommand(-27273042329625L, -27273042329626L, -27273042329651L),
                new ShapePathCommand(-27273042329606L, -27273042329607L, -27273042329653L),
                new ShapePathCommand(-27273042329627L, -27273042329628L, -27273042329652L)
            },
            new AxisScale[] {
                new AxisScale(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329625L, -27273042329626L),
                new AxisScale(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L)
            },
            new PathData[] {
                new PathData(
                    new byte[] { 1, 3, 2, 0 },
                    new long[] {
                        -27273042329625L, -27273042329626L,
                        -27273042329654L, -27273042329655L,
                        -27273042329612L, -27273042329616L,
                        -27273042329606L, -27273042329607L
                    },
                    0L, 0L, (byte) 1, false, false),
                new PathData(
                    new byte[] { 1, 3 },
                    new long[] {
                        -27273042329625L, -27273042329626L,
                        -27273042329654L, -27273042329655L,
                        -27273042329612L, -27273042329616L
                    },
                    0L, 0L, (byte) 0, true, true)
            },
            new LongPair(-27273042329644L, -27273042329650L),
            new LongPair(-27273042329632L, -27273042329638L));
    }
}
