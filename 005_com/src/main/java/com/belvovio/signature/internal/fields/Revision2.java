/*
 * Describes one revision: its type, the author details held by AuthorInfo, and either the node or
 * the style it belongs to. Node revisions keep the given type and record whether their parent is a
 * RowContainer. Style revisions are always type 3 and carry a style instead of a node.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTime;

public class Revision2
{
    private AuthorInfo revisionInfo;
    private boolean parentIsInline;
    private Node4 parentNode;
    private Style parentStyle;
    private int revisionType;
    private RevisionCollection collection;
    
    Revision2(final int n, final AuthorInfo authorInfo, final Node4 parentNode, final RevisionCollection collection) {
        this(n, authorInfo, collection);
        this.parentNode = parentNode;
        this.parentIsInline = (parentNode instanceof RowContainer);
    }
    
    /**
     * Leaves parentNode null, so getParentNode throws for this revision and isInline returns
     * false.
     */
    Revision2(final int n, final AuthorInfo authorInfo, final Style parentStyle, final RevisionCollection collection) {
        this(3, authorInfo, collection);
        this.parentStyle = parentStyle;
    }
    
    private Revision2(final int revisionType, final AuthorInfo revisionInfo, final RevisionCollection collection) {
        super();
        this.collection = collection;
        this.revisionType = revisionType;
        this.revisionInfo = revisionInfo;
    }
    
    public String getAuthor() {
        return this.revisionInfo.getAuthor();
    }
    
    final DateTime getDateTime() {
        return this.revisionInfo.getDateTime();
    }
    
    public int getRevisionType() {
        return this.revisionType;
    }
    
    public Node4 getParentNode() {
        // Null for style revisions, which is why this throws instead of returning null.
        if (this.parentNode == null) {
            throw new IllegalStateException("Can not access ParentNode for a style revision. Use ParentStyle instead.");
        }
        return this.parentNode;
    }
    
    public Style getParentStyle() {
        if (this.parentStyle == null) {
            throw new IllegalStateException("Can not access ParentStyle for a node revision. Use ParentNode instead.");
        }
        return this.parentStyle;
    }
    
    final boolean isInline() {
        // Type 3 is checked first, so a style revision is never inline, whatever parentIsInline
        // holds.
        return this.revisionType != 3 && this.parentIsInline;
    }
}
