/*
 * Walks a container's boxes forward from its first child through getNextSibling; moveNext returns
 * false once the current box is virtual and stops advancing there.
 */
package com.belvovio.signature.internal.fields;

final class ForwardChildIterator extends TreeWalker {
    
    ForwardChildIterator(ContainerNode r) { super(r); }

    @Override
    final boolean moveNext() {
        if (!hasCurrent())
            current = (ElementBox) ((ContainerNode) root).getFirstChild();
        else if (!isSkippable())
            current = current.getNextSibling();
        return !isSkippable();
    }

    @Override
    protected final boolean hasCurrent() { return current != null; }

    @Override
    protected final boolean isSkippable() { return hasCurrent() && ((ElementBox) current).isVirtual(); }
}
