/*
 * Builds a fixed Formula2 with six named formulas, three ResourceReference entries, a null
 * argument, one PathData and two LongPair values, new on each call.
 */
package com.belvovio.signature.internal.chart.layout;

class WipeEffectDefinitionsFactory {
	public static Formula2 createWipeEffectDefinitions() {
		// Unlike the other factories, the path's values are the small literals 0, 1 and 2, and its
		// two numeric arguments are 2 rather than 0; its twelve values pair up with the six
		// nonzero command bytes.
		return new Formula2(new TimeOffset[0],
				new Formula[] {
						new Formula("ir", (byte) 0, -27273042329602L, 3L, 4L,
								false),
						new Formula("ib", (byte) 0, -27273042329603L, 3L, 4L,
								false),
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L,
								true),
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L,
								true),
						new Formula("wd4", (byte) 0, -27273042329602L, 1L, 4L,
								true),
						new Formula("hd4", (byte) 0, -27273042329603L, 1L, 4L,
								true) },
				new ResourceReference[] {
						new ResourceReference(-27273042329606L,
								-27273042329609L, -27273042329614L),
						new ResourceReference(-27273042329606L,
								-27273042329607L, -27273042329614L),
						new ResourceReference(-27273042329606L,
								-27273042329611L, -27273042329615L) }, null,
				new PathData[] { new PathData(new byte[] { 1, 2, 2, 2, 2, 2,
						0 }, new long[] { 0, 0, 2, 0, 1, 1, 2, 2, 0, 2, 1, 1 },
						2, 2, (byte) 1, true, true) }, new
						LongPair(-27273042329616L, -27273042329617L), new
						LongPair(-27273042329612L, -27273042329613L));
	}
}
