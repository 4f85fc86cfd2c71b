/*
 * Sets the two rule lists of TaskFieldMap with 20 BytePattern entries each. In each list the third
 * value steps through 1, 2, 4 up to 128, and the second value rises by one each time the third
 * wraps back to 1. The primary list runs from (28, 32) to (31, 1), and the secondary list runs
 * from (35, 64) to (38, 2). The ids are consecutive within each list, except for one jump:
 * 205521031 to 205521091 and 188743761 to 188743972.
 */
package com.aspose.tasks;

class StyleRuleSet extends TaskFieldMap
{
	public StyleRuleSet(Project owner)
	{
		super(owner);
	}

	@Override
	protected void preparePrimary()
	{
		setPrimaryRules((new BytePattern[] { new BytePattern(205521022, 28, 32), new BytePattern(205521023, 28, 64), new BytePattern(205521024, 28, 128), new BytePattern(205521025, 29, 1), new BytePattern(205521026, 29, 2), new BytePattern(205521027, 29, 4), new BytePattern(205521028, 29, 8), new BytePattern(205521029, 29, 16), new BytePattern(205521030, 29, 32), new BytePattern(205521031, 29, 64), new BytePattern(205521091, 29, 128), new BytePattern(205521092, 30, 1), new BytePattern(205521093, 30, 2), new BytePattern(205521094, 30, 4), new BytePattern(205521095, 30, 8), new BytePattern(205521096, 30, 16), new BytePattern(205521097, 30, 32), new BytePattern(205521098, 30, 64), new BytePattern(205521099, 30, 128), new BytePattern(205521100, 31, 1) }));
	}

	@Override
	protected void prepareSecondary()
	{
		setSecondaryRules((new BytePattern[] { new BytePattern(188743752, 35, 64), new BytePattern(188743753, 35, 128), new BytePattern(188743754, 36, 1), new BytePattern(188743755, 36, 2), new BytePattern(188743756, 36, 4), new BytePattern(188743757, 36, 8), new BytePattern(188743758, 36, 16), new BytePattern(188743759, 36, 32), new BytePattern(188743760, 36, 64), new BytePattern(188743761, 36, 128), new BytePattern(188743972, 37, 1), new BytePattern(188743973, 37, 2), new BytePattern(188743974, 37, 4), new BytePattern(188743975, 37, 8), new BytePattern(188743976, 37, 16), new BytePattern(188743977, 37, 32), new BytePattern(188743978, 37, 64), new BytePattern(188743979, 37, 128), new BytePattern(188743980, 38, 1), new BytePattern(188743981, 38, 2) }));
	}
}
