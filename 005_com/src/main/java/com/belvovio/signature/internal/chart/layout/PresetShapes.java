/*
 * Builds one preset geometry description as a single Formula2 value from literal tables. These are
 * an adjust value named adj with default 50000, a run of named formulas, four resource references,
 * one AxisScale, one PathData and two long pairs. The large negative long operands are passed
 * through exactly as written, and their meaning comes from the classes that read them.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Represents a preset-shape geometry builder.
/// </summary>
class PresetShapes
{
    /**
     * Constructs a new Formula2 on every call, with no input and no shared state, so each caller
     * gets its own instance.
     */
    public static Formula2 buildPresetDefinitions()
    {
        // Each Formula takes a name, a byte operation code, three long operands and a final flag,
        // which is true for only the last four, hd2, 3cd4, cd2 and cd4. The AxisScale carries the
        // same positive operand and 87500 bound as formula a, with 0 as its lower bound. The
        // single PathData pairs four command bytes, 1, 3, 3 and 0, with ten long operands.
        Formula2 mShape = new Formula2(
            new TimeOffset[] { new TimeOffset("adj", 50000), },
            new Formula[] {
                new Formula("a", (byte)11, 0, 27273042316901L, 87500, false),
                new Formula("g0", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
                new Formula("g0w", (byte)0, -27273042329613L, -27273042329602L, -27273042329604L, false),
                new Formula("g1", (byte)1, -27273042329604L, 0, -27273042329613L, false),
                new Formula("g2", (byte)0, -27273042329613L, -27273042329613L, -27273042329615L, false),
                new Formula("g3", (byte)0, -27273042329604L, -27273042329604L, -27273042329615L, false),
                new Formula("g4", (byte)0, -27273042329617L, 2L, 1L, false),
                new Formula("g5", (byte)1, -27273042329618L, 0, -27273042329616L, false),
                new Formula("g6", (byte)1, -27273042329619L, 0, -27273042329613L, false),
                new Formula("g6w", (byte)0, -27273042329620L, -27273042329602L, -27273042329604L, false),
                new Formula("g7", (byte)0, -27273042329619L, 1L, 2L, false),
                new Formula("g8", (byte)1, -27273042329622L, 0, -27273042329613L, false),
                new Formula("dy1", (byte)0, -27273042329623L, -27273042329646L, -27273042329604L, false),
                new Formula("g10h", (byte)1, -27273042329607L, 0, -27273042329624L, false),
                new Formula("g11h", (byte)1, -27273042329607L, -27273042329624L, 0, false),
                new Formula("g12", (byte)0, -27273042329613L, 9598L, 32768L, false),
                new Formula("g12w", (byte)0, -27273042329627L, -27273042329602L, -27273042329604L, false),
                new Formula("g13", (byte)1, -27273042329604L, 0, -27273042329627L, false),
                new Formula("q1", (byte)0, -27273042329604L, -27273042329604L, 1, false),
                new Formula("q2", (byte)0, -27273042329629L, -27273042329629L, 1, false),
                new Formula("q3", (byte)1, -27273042329630L, 0, -27273042329631L, false),
                new Formula("q4", (byte)14, -27273042329632L, 0, 0, false),
                new Formula("dy4", (byte)0, -27273042329633L, -27273042329646L, -27273042329604L, false),
                new Formula("g15h", (byte)1, -27273042329607L, 0, -27273042329634L, false),
                new Formula("g16h", (byte)1, -27273042329607L, -27273042329634L, 0, false),
                new Formula("g17w", (byte)1, -27273042329621L, 0, -27273042329614L, false),
                new Formula("g18w", (byte)0, -27273042329637L, 1L, 2L, false),
                new Formula("dx2p", (byte)1, -27273042329614L, -27273042329638L, -27273042329602L, false),
                new Formula("dx2", (byte)0, -27273042329639L, -1L, 1L, false),
                new Formula("dy2", (byte)0, -27273042329646L, -1L, 1L, false),
                new Formula("stAng1", (byte)5, -27273042329640L, -27273042329641L, 0, false),
                new Formula("enAngp1", (byte)5, -27273042329640L, -27273042329646L, 0, false),
                new Formula("enAng1", (byte)1, -27273042329643L, 0, 21600000, false),
                new Formula("swAng1", (byte)1, -27273042329644L, 0, -27273042329642L, false),
                new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329610L, -27273042329609L, -27273042329647L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329648L),
                new ResourceReference(-27273042329610L, -27273042329611L, -27273042329649L),
                new ResourceReference(-27273042329614L, -27273042329607L, 0),
            },
            new AxisScale[] {
                new AxisScale(false, 27273042316901L, 0, 87500, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                    -27273042329614L, -27273042329607L),
            },
            new PathData[] {
                new PathData(
                    new byte[] { 1, 3, 3, 0 },
                    new long[] {
                        -27273042329610L, -27273042329611L, -27273042329602L, -27273042329646L,
                        -27273042329649L, -27273042329648L, -27273042329638L, -27273042329624L,
                        -27273042329642L, -27273042329645L,
                    }, 0, 0,
                    (byte)1, true, true)
            },
            new LongPair(-27273042329628L, -27273042329635L),
            new LongPair(-27273042329614L, -27273042329636L));
        // Nothing is cached, so the next call builds the whole definition again.
        return mShape;
    }
}
