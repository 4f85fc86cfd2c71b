/*
 * Builds one fixed definition set as a Formula2 entirely from literal tables: an empty TimeOffset
 * array, thirteen named Formula entries, four ResourceReference entries, a null fourth argument,
 * four PathData entries and two LongPair values. Nothing is cached, so each call returns a new
 * object graph with its own arrays.
 */
package com.belvovio.signature.internal.chart.layout;

class EffectDefinitionsFactory {
	/**
	 * Every Formula entry has the same shape: a name, a byte of 0 or 1, three long operands and a
	 * flag; only the last three, cd4, cd2 and 3cd4, pass true for the flag.
	 */
	public static Formula2 createEffectDefinitions() {
		// In each PathData the long array is twice as long as its count of nonzero command bytes:
		// eleven against 22, seven against 14, seven against 14 and four against 8. The first path
		// is the fourth path's commands and values followed by the second path's. The second and
		// third paths differ only in the order of two value pairs and in their byte and flag
		// arguments. Editing one array without its partner breaks these matches.
		return new Formula2(new TimeOffset[0],
				new Formula[] {
						new Formula("dx2", (byte) 0, -27273042329604L, 3L, 8L,
								false),
						new Formula("g9", (byte) 1, -27273042329607L, 0L,
								-27273042329612L, false),
						new Formula("g10", (byte) 1, -27273042329607L,
								-27273042329612L, 0L, false),
						new Formula("g11", (byte) 1, -27273042329606L, 0L,
								-27273042329612L, false),
						new Formula("g12", (byte) 1, -27273042329606L,
								-27273042329612L, 0L, false),
						new Formula("g13", (byte) 0, -27273042329604L, 3L, 4L,
								false),
						new Formula("g14", (byte) 0, -27273042329617L, 3L, 4L,
								false),
						new Formula("g15", (byte) 0, -27273042329617L, 7L, 8L,
								false),
						new Formula("g16", (byte) 1, -27273042329615L,
								-27273042329618L, 0L, false),
						new Formula("g17", (byte) 1, -27273042329615L,
								-27273042329619L, 0L, false),
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L,
								true),
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L,
								true),
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L,
								true) },
				new ResourceReference[] {
						new ResourceReference(-27273042329610L,
								-27273042329607L, 0L),
						new ResourceReference(-27273042329606L,
								-27273042329611L, -27273042329622L),
						new ResourceReference(-27273042329608L,
								-27273042329607L, -27273042329623L),
						new ResourceReference(-27273042329606L,
								-27273042329609L, -27273042329624L) }, null,
				new PathData[] {
						new PathData(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0, 1,
								2, 2, 2, 0 }, new long[] { -27273042329608L,
								-27273042329609L, -27273042329610L,
								-27273042329609L, -27273042329610L,
								-27273042329611L, -27273042329608L,
								-27273042329611L, -27273042329620L,
								-27273042329607L, -27273042329615L,
								-27273042329613L, -27273042329615L,
								-27273042329614L, -27273042329621L,
								-27273042329613L, -27273042329616L,
								-27273042329613L, -27273042329616L,
								-27273042329614L, -27273042329621L,
								-27273042329614L }, 0L, 0L, (byte) 1, false,
								false),
						new PathData(new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
								new long[] { -27273042329620L,
										-27273042329607L, -27273042329615L,
										-27273042329613L, -27273042329615L,
										-27273042329614L, -27273042329621L,
										-27273042329613L, -27273042329616L,
										-27273042329613L, -27273042329616L,
										-27273042329614L, -27273042329621L,
										-27273042329614L }, 0L, 0L, (byte) 4,
								false, false),
						new PathData(new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
								new long[] { -27273042329620L,
										-27273042329607L, -27273042329615L,
										-27273042329614L, -27273042329615L,
										-27273042329613L, -27273042329621L,
										-27273042329613L, -27273042329616L,
										-27273042329613L, -27273042329616L,
										-27273042329614L, -27273042329621L,
										-27273042329614L }, 0L, 0L, (byte) 0,
								true, false),
						new PathData(new byte[] { 1, 2, 2, 2, 0 }, new long[] {
								-27273042329608L, -27273042329609L,
								-27273042329610L, -27273042329609L,
								-27273042329610L, -27273042329611L,
								-27273042329608L, -27273042329611L }, 0L, 0L,
								(byte) 0, true, true), }, new
								LongPair(-27273042329608L, -27273042329609L),
								new LongPair(-27273042329610L,
										-27273042329611L));
	}
}
