/*
 * Walks a container's boxes backward from its last child, set in the constructor, through
 * getPreviousSibling; moveNext returns false once no box is current.
 */
package com.belvovio.signature.internal.fields;

final class ReverseChildIterator extends TreeWalker {
    ReverseChildIterator(ContainerNode r) {
        super(r);
        current = (ElementBox) r.getLastChild();
    }

    @Override
    final boolean moveNext() {
        // Steps back only while a box is current.
        if (!isSkippable())
            current = current.getPreviousSibling();
        return !isSkippable();
    }

    @Override
    protected final boolean hasCurrent() { return isSkippable() || !((ElementBox) current).isVirtual(); }

    @Override
    protected final boolean isSkippable() {return null == current; }
}
