/*
 * Holds a comment anchor, a position and up to two linked nodes. clearLinks detaches each linked
 * node from its parent if it still has one and then drops the reference, so both has-checks return
 * false afterwards.
 */
package com.belvovio.signature.internal.fields;

final class ChartLinkHolder
{
    Comment anchor;
    CommentNode primaryLink;
    ShapeGroupNode secondaryLink;
    int position;
    
    final void clearLinks() {
        if (this.primaryLink != null) {
            if (this.primaryLink.getParentNode() != null) {
                this.primaryLink.remove();
            }
            this.primaryLink = null;
        }
        if (this.secondaryLink != null) {
            if (this.secondaryLink.getParentNode() != null) {
                this.secondaryLink.remove();
            }
            this.secondaryLink = null;
        }
    }
    
    final boolean hasPrimaryLink() {
        return this.primaryLink != null;
    }
    
    final boolean hasSecondaryLink() {
        return this.secondaryLink != null;
    }
}
