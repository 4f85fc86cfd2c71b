/*
 * Builds a fixed shape geometry template from literal values. One method constructs a Formula2
 * from its parts in a fixed order: one named adjust value, a formula list, resource references,
 * one axis scale, three paths, and two coordinate pairs. Nothing is cached, so each call yields a
 * new object that the caller may change. The literals are passed through as written, and their
 * meaning is set by the classes that receive them.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeTemplateFactory {
  /**
   * Returns a new template on every call. The single adjust value is named adj with 12500. There
   * are fourteen formulas, each built from a name, a byte code, three long arguments and a flag;
   * the last three have the flag set to true. There are four resource references of three longs
   * each. The one axis scale holds Long.MAX_VALUE three times and repeats 27273042316901 and 25000
   * from formula a.
   */
  public static Formula2 createDefaultTemplate() {
    // Each PathData pairs a byte list with a flat long array that the byte entries read in order,
    // followed by two zero longs, a byte (1, 5 and 0 here), and two flags; only the third path
    // sets its first flag. Changing one entry in a byte list shifts how the later values in its
    // long array are read.
    return new Formula2(
      new TimeOffset[] { new TimeOffset("adj", 12500L) },
      new Formula[] {
        new Formula("a", (byte) 11, 0L, 27273042316901L, 25000L, false),
        new Formula("ch", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
        new Formula("ch2", (byte) 0, -27273042329613L, 1L, 2L, false),
        new Formula("ch4", (byte) 0, -27273042329613L, 1L, 4L, false),
        new Formula("x3", (byte) 1, -27273042329613L, -27273042329614L, 0L, false),
        new Formula("x4", (byte) 1, -27273042329613L, -27273042329613L, 0L, false),
        new Formula("x6", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
        new Formula("x7", (byte) 1, -27273042329610L, 0L, -27273042329614L, false),
        new Formula("x5", (byte) 1, -27273042329618L, 0L, -27273042329614L, false),
        new Formula("y3", (byte) 1, -27273042329611L, 0L, -27273042329613L, false),
        new Formula("y4", (byte) 1, -27273042329611L, 0L, -27273042329614L, false),
        new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
        new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
        new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true)
      },
      new ResourceReference[] {
        new ResourceReference(-27273042329606L, -27273042329609L, -27273042329623L),
        new ResourceReference(-27273042329613L, -27273042329607L, 0L),
        new ResourceReference(-27273042329606L, -27273042329611L, -27273042329624L),
        new ResourceReference(-27273042329618L, -27273042329607L, -27273042329625L)
      },
      new AxisScale[] {
        new AxisScale(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L,
          0L, 25000L, -27273042329608L, -27273042329613L)
      },
      new PathData[] {
        new PathData(
          new byte[] { 1, 3, 2, 3, 2, 2, 3, 2, 3, 2, 2, 3, 0, 1, 3, 3, 0 },
          new long[] {
            -27273042329614L, -27273042329611L,
            -27273042329614L, -27273042329614L,
            -27273042329624L, -5400000L,
            -27273042329614L, -27273042329622L,
            -27273042329615L, -27273042329615L,
            -27273042329624L, -10800000L,
            -27273042329613L, -27273042329621L,
            -27273042329613L, -27273042329614L,
            -27273042329614L, -27273042329614L,
            -27273042329625L, -27273042329624L,
            -27273042329619L, -27273042329609L,
            -27273042329614L, -27273042329614L,
            -27273042329623L, -27273042329625L,
            -27273042329618L, -27273042329613L,
            -27273042329618L, -27273042329622L,
            -27273042329614L, -27273042329614L,
            0L, -27273042329624L,
            -27273042329617L, -27273042329614L,
            -27273042329614L, -27273042329614L,
            0L, -27273042329624L,
            -27273042329615L, -27273042329615L,
            -27273042329624L, -27273042329625L
          }, 0L, 0L, (byte) 1, false, false),
        new PathData(
          new byte[] { 1, 3, 3, 0, 1, 3, 3, 0 },
          new long[] {
            -27273042329617L, -27273042329614L,
            -27273042329614L, -27273042329614L,
            0L, -27273042329624L,
            -27273042329615L, -27273042329615L,
            -27273042329624L, -27273042329625L,
            -27273042329613L, -27273042329622L,
            -27273042329614L, -27273042329614L,
            0L, -27273042329623L,
            -27273042329615L, -27273042329615L,
            -27273042329623L, -27273042329625L
          }, 0L, 0L, (byte) 5, false, false),
        new PathData(
          new byte[] {
            1, 2, 3, 2, 3, 2, 2, 3, 2, 3, 0, 1, 3, 3, 2, 1,
            2, 1, 3, 2, 1, 3, 2
          },
          new long[] {
            -27273042329613L, -27273042329621L,
            -27273042329613L, -27273042329614L,
            -27273042329614L, -27273042329614L,
            -27273042329625L, -27273042329624L,
            -27273042329619L, -27273042329609L,
            -27273042329614L, -27273042329614L,
            -27273042329623L, -27273042329625L,
            -27273042329618L, -27273042329613L,
            -27273042329618L, -27273042329622L,
            -27273042329614L, -27273042329614L,
            0L, -27273042329624L,
            -27273042329614L, -27273042329611L,
            -27273042329614L, -27273042329614L,
            -27273042329624L, -27273042329625L,
            -27273042329616L, -27273042329609L,
            -27273042329614L, -27273042329614L,
            -27273042329623L, -27273042329625L,
            -27273042329615L, -27273042329615L,
            -27273042329624L, -27273042329625L,
            -27273042329617L, -27273042329614L,
            -27273042329618L, -27273042329613L,
            -27273042329616L, -27273042329613L,
            -27273042329614L, -27273042329621L,
            -27273042329615L, -27273042329615L,
            -27273042329623L, -27273042329625L,
            -27273042329613L, -27273042329622L,
            -27273042329614L, -27273042329611L,
            -27273042329614L, -27273042329614L,
            -27273042329624L, -5400000L,
            -27273042329613L, -27273042329621L
          }, 0L, 0L, (byte) 0, true, false)
        },
      new LongPair(-27273042329613L, -27273042329613L),
      new LongPair(-27273042329618L, -27273042329622L)
    );
  }
}
