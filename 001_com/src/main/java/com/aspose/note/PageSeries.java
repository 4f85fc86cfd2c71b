package com.aspose.note;

import com.aspose.note.internal.common.DateTime;

/**
 * A composite node that holds a series of pages.
 */
class PageSeries extends com.aspose.note.CompositeNode<Page> {

    private DateTime transform = new DateTime();

    public PageSeries(Document document) {
        super(document, 3);
    }

    /**
     * Gets a copy of the stored value.
     */
    public DateTime getTransform() {
        return transform.copy();
    }

    public void setTransform(DateTime value) {
        transform = value.copy();
    }

    /**
     * Accepts the visitor by calling the visitXXX method for the current element type.
     *
     * @param visitor The document visitor.
     */
    @Override
    public void accept(DocumentVisitor visitor) {
        visitor.visitPageSeriesStart(this);
        super.accept(visitor);
        visitor.visitPageSeriesEnd(this);
    }
}
