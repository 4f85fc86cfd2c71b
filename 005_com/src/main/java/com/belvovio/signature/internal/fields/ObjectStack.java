/*
 * Wraps a StackList of OrderedItem objects, giving last-in-first-out push, pop and peek plus the
 * item count.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StackList;

/// <summary>
/// Stack of ordered items.
/// </summary>
final class ObjectStack {
	private StackList<OrderedItem> stack;

	ObjectStack() {
		stack = new StackList<>();
	}

	final void push(OrderedItem item) {
		stack.push(item);
	}

	final OrderedItem pop() {
		return stack.pop();
	}

	final OrderedItem peek() {
		return stack.peek();
	}

	final int getCount() {
		return stack.size();
	}
}
