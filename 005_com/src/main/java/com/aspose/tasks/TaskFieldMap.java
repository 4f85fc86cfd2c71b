/*
 * Configures a RecordCollector for a project with two rule tables of BytePattern entries and an
 * integer index map. The constructor lets the base class initialise first and installs the index
 * map afterwards. preparePrimary and prepareSecondary each build a fresh array and hand it to the
 * base through its setter.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;

class TaskFieldMap extends RecordCollector {

	public TaskFieldMap(final Project mpp) {
		super(mpp);
		initMappings();
	}

	@Override
	protected void preparePrimary() {
		// In each entry the third argument is a single power of two. It cycles through 32, 64 and
		// 128, then 1 to 128, while the second argument steps from 28 to 31, so consecutive
		// entries cover successive bits.
		BytePattern[] mppSignatures1 = new BytePattern[]{new BytePattern(205521022, 28, 32), new BytePattern(205521023, 28, 64), new BytePattern(205521024, 28, 128), new BytePattern(205521025, 29, 1), new BytePattern(205521026, 29, 2), new BytePattern(205521027, 29, 4), new BytePattern(205521028, 29, 8), new BytePattern(205521029, 29, 16), new BytePattern(205521030, 29, 32), new BytePattern(205521031, 29, 64), new BytePattern(205521091, 29, 128), new BytePattern(205521092, 30, 1), new BytePattern(205521093, 30, 2), new BytePattern(205521094, 30, 4), new BytePattern(205521095, 30, 8), new BytePattern(205521096, 30, 16), new BytePattern(205521097, 30, 32), new BytePattern(205521098, 30, 64), new BytePattern(205521099, 30, 128), new BytePattern(205521100, 31, 1)};
		this.setPrimaryRules(mppSignatures1);
	}

	@Override
	protected void prepareSecondary() {
		// Follows the same pattern as the primary table, with the second argument stepping from 37
		// to 40.
		BytePattern[] mppSignatures2 = new BytePattern[]{new BytePattern(188743752, 37, 32), new BytePattern(188743753, 37, 64), new BytePattern(188743754, 37, 128), new BytePattern(188743755, 38, 1), new BytePattern(188743756, 38, 2), new BytePattern(188743757, 38, 4), new BytePattern(188743758, 38, 8), new BytePattern(188743759, 38, 16), new BytePattern(188743760, 38, 32), new BytePattern(188743761, 38, 64), new BytePattern(188743972, 38, 128), new BytePattern(188743973, 39, 1), new BytePattern(188743974, 39, 2), new BytePattern(188743975, 39, 4), new BytePattern(188743976, 39, 8), new BytePattern(188743977, 39, 16), new BytePattern(188743978, 39, 32), new BytePattern(188743979, 39, 64), new BytePattern(188743980, 39, 128), new BytePattern(188743981, 40, 1)};
		this.setSecondaryRules(mppSignatures2);
	}

	private void initMappings() {
		// Replaces any map the base constructor may have set.
		this.setIndexMap(new HashIntMap<Integer, Integer>());
		// Keys 103 to 105 map to values 80 higher.
		this.getIndexMap().add(103, 183);
		this.getIndexMap().add(104, 184);
		this.getIndexMap().add(105, 185);

		// Keys 275 to 281 map to values 62 higher, for example 275 to 337.
		this.getIndexMap().add(275, 337);
		this.getIndexMap().add(276, 338);
		this.getIndexMap().add(277, 339);
		this.getIndexMap().add(278, 340);
		this.getIndexMap().add(279, 341);
		this.getIndexMap().add(280, 342);
		this.getIndexMap().add(281, 343);

	}

}
