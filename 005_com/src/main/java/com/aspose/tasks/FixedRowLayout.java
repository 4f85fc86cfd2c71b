/*
 * Supplies fixed layout numbers: a total of 420, and a position of 60 per record index.
 */
package com.aspose.tasks;

class FixedRowLayout extends ru {
	public FixedRowLayout(ao project) {
		super(project);
	}

	@Override
	protected int a() {
		return 420;
	}

	@Override
	protected int a(int recordIndex) {
		return 60 * recordIndex;
	}
}
