/*
 * Pairs a revision's property node with the author and time kept by AuthorInfo, rejecting a null
 * node or author after the superclass constructor runs. FormatDescriber reads the node through
 * getRevPr to describe the revision.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.DateTimeValue;

class Revision extends AuthorInfo implements InheritableAttribute, Cloneable {
    private RevisionAwareNode revPr;

    Revision(RevisionAwareNode revPr, String author, DateTimeValue dt) {
        super(author, dt);
        if (revPr == null) {
            throw new NullPointerException("revPr");
        } else if (author == null) {
            throw new NullPointerException("author");
        } else {
            this.revPr = revPr;
        }
    }

    @Override
    public InheritableAttribute getParent() {
        // Produces a cloned Revision, not a parent: the clone's node field is then set from
        // deepCopy of this node instead of sharing the field value that clone copied.
        Revision revision = (Revision) this.memberwiseClone();
        revision.revPr = (RevisionAwareNode) this.revPr.deepCopy();
        return revision;
    }

    @Override
    @Deprecated
    public boolean isInheritedComplexAttr() {
        return false;
    }

    final RevisionAwareNode getRevPr() {
        return this.revPr;
    }

    final void setRevPr(RevisionAwareNode revPr) {
        this.revPr = revPr;
    }

    /**
     * Wraps the checked clone exception in an unchecked IllegalStateException, so callers need not
     * handle it.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
