/*
 * Tracks how far the current path has matched a selector chain while a document is walked element
 * by element. Parts are split into segments that end at CssPrefixedValue entries. positionStack
 * holds the segment in force for each open element, and depthStack holds the stack size at which
 * the last segment matched. Call matches on entering each element and pop on leaving it, so that
 * both stacks stay balanced.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntStack;

final class SelectorChainMatcher extends SelectorFrame {
    private IntStack positionStack = new IntStack();
    private IntStack depthStack = new IntStack();
    private int[] jumpTable;
    private Combinator[] parts;

    SelectorChainMatcher(SelectorChain selector, int depth) {
        super(selector, depth);
        this.parts = selector.getPartsWithBase();
        // jumpTable maps a boundary index to the segment to try after it matches; other slots hold
        // -1, and the last slot maps to itself. For example, parts [base, child, prefixed] give
        // the table [-1, 2, 2] and a starting segment of 1.
        this.jumpTable = new int[this.parts.length];
        int sc = this.jumpTable.length - 1;
        this.jumpTable[this.jumpTable.length - 1] = sc;

        for(int i = this.jumpTable.length - 1; i > 0; --i) {
            if (this.parts[i] instanceof CssPrefixedValue) {
                this.jumpTable[i - 1] = sc;
                sc = i - 1;
            } else {
                this.jumpTable[i - 1] = -1;
            }
        }

        this.positionStack.push(sc);
        this.depthStack.push(0);
    }

    @Override
    final boolean matches(XmlNode element) {
        int sc = this.positionStack.peek();
        int documentDepth = this.depthStack.peek();
        boolean match = false;
        if (!element.isEmptyNode()) {
            match = this.matchesFrom(element, sc, this.positionStack.getCount(), documentDepth);
        }

        // After a match, the next segment applies to descendants, and its depth baseline becomes
        // the current stack size. The whole chain is reported only when the match ends at the last
        // part.
        int next = match ? this.jumpTable[sc] : sc;

        this.positionStack.push(next);
        if (next != sc) {
            documentDepth = this.positionStack.getCount();
        }

        this.depthStack.push(documentDepth);
        return match && sc == this.parts.length - 1;
    }

    @Override
    final void pop() {
        this.positionStack.pop();
        this.depthStack.pop();
    }

    private boolean matchesFrom(XmlNode from, int partIndex, int documentDepth, int descendantDepth) {
        XmlNode element = from;
        int index = partIndex;

        while(true) {
            while(element != null) {
                if (!this.parts[index].getSelector().matches(element, this.getDepth())) {
                    return false;
                }

                Combinator part = this.parts[index];
                if (this.parts[index] instanceof CssPrefixedValue) {
                    return true;
                }

                if (part instanceof SiblingSelector) {
                    XmlNode sibling = element.getNextSibling();

                    do {
                        if (sibling == null) {
                            return false;
                        }

                        if (this.matchesFrom(sibling, index - 1, documentDepth, descendantDepth)) {
                            return true;
                        }

                        sibling = sibling.getNextSibling();
                    } while(sibling != null);

                    return false;
                }

                // An adjacent link moves on to the next sibling and the part before it; if there
                // is no sibling, the outer loop ends with false.
                if (part instanceof AdjacentCombinator) {
                    element = element.getNextSibling();
                    --index;
                    continue;
                }

                if (!(part instanceof ChildCombinator)) {
                    throw new IllegalStateException("Unknown combinator type.");
                }

                // A child link may only descend while the stack count is greater than the depth at
                // the last segment match, and each step down lowers the count by one.
                return documentDepth > descendantDepth && this.matchesFrom(element.getFirstChild(), index - 1, documentDepth - 1, descendantDepth);
            }

            return false;
        }
    }
}
