/*
 * Base for items with an order value. Each break test returns false unless a subclass overrides
 * it.
 */
package com.belvovio.signature.internal.fields;

abstract class OrderedItem {
	abstract int getOrder();

	boolean isSectionBreak() {
		return false;
	}

	boolean isPageBreak() {
		return false;
	}

	boolean isColumnBreak() {
		return false;
	}

	boolean isLineBreak() {
		return false;
	}
}
