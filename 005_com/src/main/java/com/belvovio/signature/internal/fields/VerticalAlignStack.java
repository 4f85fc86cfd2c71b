/*
 * Tracks the vertical-align value of nested elements: pushFrame adds a frame holding the element's
 * own declaration or the enclosing frame's, and pop removes it, so the two calls pair up.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ObjectStack;

final class VerticalAlignStack
{
	private ObjectStack<VerticalAlignHolder> stack = new ObjectStack<VerticalAlignHolder>();

	final VerticalAlignHolder currentFrame() {
    	return stack.peek();
    }

	/**
	 * An anonymous element always gets a null alignment and does not inherit. A named element with
	 * no declaration, inside a frame holding top, gets a frame that also holds top.
	 */
	final void pushFrame(ElementContext2 elementContext) {
		CssDeclaration declaration = null;
		if (!elementContext.isAnonymous) {
			PropertyDeclaration cssPropertyDeclaration;
			if ((cssPropertyDeclaration = (PropertyDeclaration)Adapters.safeCast(elementContext.getStyle().getPropertyDeclaration("vertical-align"), PropertyDeclaration.class)) != null) {
				declaration = cssPropertyDeclaration.getAlignment();
			}
			// Without an own value the alignment is inherited from the enclosing frame.
			if (declaration == null && this.stack.size() > 0) {
				VerticalAlignHolder verticalAlignHolder;
				declaration = (verticalAlignHolder = this.stack.peek()).getVerticalAlign();
			}
		}
		this.stack.push(new VerticalAlignHolder(declaration));
	}

	final void pop() {
    	stack.pop();
    }
}
