/*
 * Layout node of type 0 holding two LinkEndpoint references; copy clones it field by field, so
 * both endpoints stay shared with the copy.
 */
package com.belvovio.signature.internal.fields;

final class LinkNode extends LayoutNode4
{
    private LinkEndpoint first;
    private LinkEndpoint second;
    
    @Override
    final int getNodeType() {
        return 0;
    }
    
    final LinkEndpoint getFirst() {
        return this.first;
    }
    
    final void setFirst(final LinkEndpoint first) {
        this.first = first;
    }
    
    final LinkEndpoint getSecond() {
        return this.second;
    }
    
    final void setSecond(final LinkEndpoint second) {
        this.second = second;
    }
}
