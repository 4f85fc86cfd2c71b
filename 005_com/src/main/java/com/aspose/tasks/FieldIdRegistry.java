/*
 * Registers an integer-backed set of named constants with EnumBase, so that other code, such as
 * IdListFormatter, can turn a numeric field id back into a name. Registration happens in the
 * static initializer, which runs once when the class is first initialised, so every lookup made
 * through this class sees the complete table. The class itself carries no state and cannot be
 * instantiated.
 */
package com.aspose.tasks;

final class FieldIdRegistry extends com.aspose.tasks.private_.decimal.EnumBase
{
	static
	{
		// The EnumDefinition is an anonymous subclass whose instance initializer calls addValue
		// for every entry. Passing Integer.class declares the underlying value type, while each
		// value is written as a long literal.
		com.aspose.tasks.private_.decimal.EnumBase.register(new EnumDefinition(FieldIdRegistry.class, Integer.class)
		{
			{
				// Values run contiguously from 0 to 50 and then resume at 64, so the ids 51
				// through 63 have no entry in this table.
				addValue(ByteUtil.decode(new byte[] {}), 0L);
				addValue(ByteUtil.decode(new byte[] {}), 1L);
				addValue(ByteUtil.decode(new byte[] {}), 2L);
				addValue(ByteUtil.decode(new byte[] {}), 3L);
				addValue(ByteUtil.decode(new byte[] {}), 4L);
				addValue(ByteUtil.decode(new byte[] {}), 5L);
				addValue(ByteUtil.decode(new byte[] {}), 6L);
				addValue(ByteUtil.decode(new byte[] {}), 7L);
				addValue(ByteUtil.decode(new byte[] {}), 8L);
				addValue(ByteUtil.decode(new byte[] {}), 9L);
				addValue(ByteUtil.decode(new byte[] {}), 10L);
				addValue(ByteUtil.decode(new byte[] {}), 11L);
				addValue(ByteUtil.decode(new byte[] {}), 12L);
				addValue(ByteUtil.decode(new byte[] {}), 13L);
				addValue(ByteUtil.decode(new byte[] {}), 14L);
				addValue(ByteUtil.decode(new byte[] {}), 15L);
				addValue(ByteUtil.decode(new byte[] {}), 16L);
				addValue(ByteUtil.decode(new byte[] {}), 17L);
				addValue(ByteUtil.decode(new byte[] {}), 18L);
				addValue(ByteUtil.decode(new byte[] {}), 19L);
				addValue(ByteUtil.decode(new byte[] {}), 20L);
				addValue(ByteUtil.decode(new byte[] {}), 21L);
				addValue(ByteUtil.decode(new byte[] {}), 22L);
				addValue(ByteUtil.decode(new byte[] {}), 23L);
				addValue(ByteUtil.decode(new byte[] {}), 24L);
				addValue(ByteUtil.decode(new byte[] {}), 25L);
				addValue(ByteUtil.decode(new byte[] {}), 26L);
				addValue(ByteUtil.decode(new byte[] {}), 27L);
				addValue(ByteUtil.decode(new byte[] {}), 28L);
				addValue(ByteUtil.decode(new byte[] {}), 29L);
				addValue(ByteUtil.decode(new byte[] {}), 30L);
				addValue(ByteUtil.decode(new byte[] {}), 31L);
				addValue(ByteUtil.decode(new byte[] {}), 32L);
				addValue(ByteUtil.decode(new byte[] {}), 33L);
				addValue(ByteUtil.decode(new byte[] {}), 34L);
				addValue(ByteUtil.decode(new byte[] {}), 35L);
				addValue(ByteUtil.decode(new byte[] {}), 36L);
				addValue(ByteUtil.decode(new byte[] {}), 37L);
				addValue(ByteUtil.decode(new byte[] {}), 38L);
				addValue(ByteUtil.decode(new byte[] {}), 39L);
				addValue(ByteUtil.decode(new byte[] {}), 40L);
				addValue(ByteUtil.decode(new byte[] {}), 41L);
				addValue(ByteUtil.decode(new byte[] {}), 42L);
				addValue(ByteUtil.decode(new byte[] {}), 43L);
				addValue(ByteUtil.decode(new byte[] {}), 44L);
				addValue(ByteUtil.decode(new byte[] {}), 45L);
				addValue(ByteUtil.decode(new byte[] {}), 46L);
				addValue(ByteUtil.decode(new byte[] {}), 47L);
				addValue(ByteUtil.decode(new byte[] {}), 48L);
				addValue(ByteUtil.decode(new byte[] {}), 49L);
				addValue(ByteUtil.decode(new byte[] {}), 50L);
				// From 64 on the sequence has gaps: 68, 70, 72 and 73 are absent, and the last
				// entry is 114. An id that falls in any of these gaps, or lies above 114, matches
				// no entry here when a name lookup is made.
				addValue(ByteUtil.decode(new byte[] {}), 64L);
				addValue(ByteUtil.decode(new byte[] {}), 65L);
				addValue(ByteUtil.decode(new byte[] {}), 66L);
				addValue(ByteUtil.decode(new byte[] {}), 67L);
				addValue(ByteUtil.decode(new byte[] {}), 69L);
				addValue(ByteUtil.decode(new byte[] {}), 71L);
				addValue(ByteUtil.decode(new byte[] {}), 74L);
				addValue(ByteUtil.decode(new byte[] {}), 75L);
				addValue(ByteUtil.decode(new byte[] {}), 76L);
				addValue(ByteUtil.decode(new byte[] {}), 77L);
				addValue(ByteUtil.decode(new byte[] {}), 78L);
				addValue(ByteUtil.decode(new byte[] {}), 79L);
				addValue(ByteUtil.decode(new byte[] {}), 80L);
				addValue(ByteUtil.decode(new byte[] {}), 81L);
				addValue(ByteUtil.decode(new byte[] {}), 82L);
				addValue(ByteUtil.decode(new byte[] {}), 83L);
				addValue(ByteUtil.decode(new byte[] {}), 84L);
				addValue(ByteUtil.decode(new byte[] {}), 85L);
				addValue(ByteUtil.decode(new byte[] {}), 86L);
				addValue(ByteUtil.decode(new byte[] {}), 87L);
				addValue(ByteUtil.decode(new byte[] {}), 88L);
				addValue(ByteUtil.decode(new byte[] {}), 89L);
				addValue(ByteUtil.decode(new byte[] {}), 90L);
				addValue(ByteUtil.decode(new byte[] {}), 91L);
				addValue(ByteUtil.decode(new byte[] {}), 92L);
				addValue(ByteUtil.decode(new byte[] {}), 93L);
				addValue(ByteUtil.decode(new byte[] {}), 94L);
				addValue(ByteUtil.decode(new byte[] {}), 95L);
				addValue(ByteUtil.decode(new byte[] {}), 96L);
				addValue(ByteUtil.decode(new byte[] {}), 97L);
				addValue(ByteUtil.decode(new byte[] {}), 98L);
				addValue(ByteUtil.decode(new byte[] {}), 99L);
				addValue(ByteUtil.decode(new byte[] {}), 100L);
				addValue(ByteUtil.decode(new byte[] {}), 101L);
				addValue(ByteUtil.decode(new byte[] {}), 102L);
				addValue(ByteUtil.decode(new byte[] {}), 103L);
				addValue(ByteUtil.decode(new byte[] {}), 104L);
				addValue(ByteUtil.decode(new byte[] {}), 105L);
				addValue(ByteUtil.decode(new byte[] {}), 106L);
				addValue(ByteUtil.decode(new byte[] {}), 107L);
				addValue(ByteUtil.decode(new byte[] {}), 108L);
				addValue(ByteUtil.decode(new byte[] {}), 109L);
				addValue(ByteUtil.decode(new byte[] {}), 110L);
				addValue(ByteUtil.decode(new byte[] {}), 111L);
				addValue(ByteUtil.decode(new byte[] {}), 112L);
				addValue(ByteUtil.decode(new byte[] {}), 113L);
				addValue(ByteUtil.decode(new byte[] {}), 114L);
			}
		});
	}

	/**
	 * The private constructor means the class is used only through its static registration and
	 * never as an instance.
	 */
	private FieldIdRegistry()
	{
	}
}
