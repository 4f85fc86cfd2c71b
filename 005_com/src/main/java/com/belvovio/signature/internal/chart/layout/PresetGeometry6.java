/*
 * Builds one fixed Formula2 from literals on each call. It passes an empty TimeOffset array, seven
 * named Formula entries, four ResourceReference entries, null, one PathData and two LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometry6 {

    public static Formula2 create() {
        // The il/ir and it/ib numerators are complements over the shared 21600 denominator: 1018 +
        // 20582 = 21600 and 3163 + 18437 = 21600. The path literals also relate to 21600, which is
        // passed twice after the long array: 3475 + 18125 = 21600 and 10800 = 21600 / 2. Three
        // negative references are mixed in as well.
        return new Formula2(
            new TimeOffset[] {
            },
            new Formula[] {
                new Formula("il", (byte)0, -27273042329602L, 1018L, 21600L, false),
                new Formula("ir", (byte)0, -27273042329602L, 20582L, 21600L, false),
                new Formula("it", (byte)0, -27273042329603L, 3163L, 21600L, false),
                new Formula("ib", (byte)0, -27273042329603L, 18437L, 21600L, false),
                new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new ResourceReference[] {
                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329616L),
                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329617L),
                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329618L),
                new ResourceReference(-27273042329610L, -27273042329607L, 0L),
            },
            null,
            new PathData[] {
                new PathData(new byte[] { (byte)1, (byte)2, (byte)3, (byte)2, (byte)3, (byte)0 }, new long[] { 3475L, 0L, 18125L, 0L, 3475L, 10800L, -27273042329616L, -27273042329617L, 3475L, 21600L, 3475L, 10800L, -27273042329618L, -27273042329617L }, 21600L, 21600L, (byte)1, true, true),
            },
            new LongPair(-27273042329612L, -27273042329614L),
            new LongPair(-27273042329613L, -27273042329615L)
        );
    }
}
