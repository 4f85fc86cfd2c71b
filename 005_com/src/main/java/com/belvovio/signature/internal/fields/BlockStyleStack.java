/*
 * Each pushBlock records a ChainNode holding the background-color declarations that apply at the
 * start and at the end of an element, and popBlock removes the latest one, so the two calls must
 * be paired. A declaration of transparent counts as no color. The html and body elements push
 * inclusive nodes, which hide everything below them from currentBlock.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.util.ObjectStack;

/**
 * Tracks the background colors inherited by nested elements.
 */
final class BlockStyleStack {
    final void pushBlock(ElementContext2 context) {
        if (context == null) {
            return;
        }

        PropertyDeclaration backgroundColor =
                Adapters.castOrNull(context.getStyle()
                                    .getProperty("background-color"), PropertyDeclaration.class);
        if (backgroundColor != null &&
            backgroundColor.getValue()
                           .isSameAs(CssValue.transparent)) {
            backgroundColor = null;
        }

        boolean inclusive = "html".equals(context.element.getElementName()) ||
                            "body".equals(context.element.getElementName());
        PropertyDeclaration start = currentBlock().getStart();
        PropertyDeclaration end = currentBlock().getEnd();
        // When the element is html or body, or has no color of its own, it keeps its parent's
        // start and end. A block-level element with a color sets that color as start and clears
        // end. An inline element with a color replaces only end.
        if (!inclusive && backgroundColor != null) {
            if (context.isBlockLevel) {
                start = backgroundColor;
                end = null;
            } else {
                end = backgroundColor;
            }
        }

        stack.push(new ChainNode(start, end, inclusive,
                                 currentBlock(),
                                 "body".equals(context.element.getElementName()) ||
                                 context.contextType == 5 ||
                                 context.contextType == 13));
    }

    final void popBlock() {
        if (stack.size() == 0) {
            return;
        }
        stack.pop();
    }

    /**
     * Returns a fresh root node, not the stored one, when the stack is empty or the top node is
     * inclusive. So below html or body, callers never see values inherited from outer entries.
     */
    final ChainNode currentBlock() {
        if (stack.size() == 0 || stack.peek()
                                      .isInclusive()) {
            return new ChainNode(null, null, true, null, true);
        }
        return stack.peek();
    }

    private ObjectStack<ChainNode> stack = new ObjectStack<ChainNode>();
}
