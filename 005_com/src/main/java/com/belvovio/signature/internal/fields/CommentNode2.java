/*
 * Layout node that reports type 5; its comment flag starts true on construction and only changes
 * through setComment.
 */
package com.belvovio.signature.internal.fields;

final class CommentNode2 extends LayoutNode4
{
    private boolean comment;
    
    CommentNode2() {
        this.comment = true;
    }
    
    final boolean isComment() {
        return this.comment;
    }
    
    final void setComment(final boolean comment) {
        this.comment = comment;
    }
    
    @Override
    final int getNodeType() {
        return 5;
    }
}
