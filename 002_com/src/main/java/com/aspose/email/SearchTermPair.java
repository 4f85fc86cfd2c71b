/*
 * Pairs a range built from index and value with a second range operand and a name, all fixed at
 * construction.
 */
package com.aspose.email;

class SearchTermPair extends IntRangeBase {
	private final IntRangeBase operand;
	private final String name;

	public SearchTermPair(int index, int value, IntRangeBase operand, String name) {
		super(index, value);
		this.operand = operand;
		this.name = name;
	}

	public final IntRangeBase getOperand() {
		return this.operand;
	}

	public final String getName() {
		return this.name;
	}

}
