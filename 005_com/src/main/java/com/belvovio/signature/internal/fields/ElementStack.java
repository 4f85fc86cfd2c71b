package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GenericStack;

/**
 * Stack of values; popping from an empty stack yields an error value.
 */
final class ElementStack {

	private GenericStack<ValueNode> stack;

	//#region Constructor

	ElementStack() {

		this.stack = new GenericStack<ValueNode>();

	}

	//#endregion

	//#region Methods

	final void push(ValueNode node) {

		this.stack.push(node);

	}

	final ValueNode pop() {

		// Popping an empty stack returns a syntax error value rather than throwing, so callers
		// should check isError().
		if (this.stack.size() == 0)
			return ErrorValue.syntaxError();

		return this.stack.pop();

	}

	//#endregion

	final int getCount() {
		return stack.size();
	}

}
