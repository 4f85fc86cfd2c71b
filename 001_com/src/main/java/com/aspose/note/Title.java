/*
 * Models a page title built from up to three optional rich-text parts (text, date and time) plus a
 * last-modified time, page offsets and two layout-alignment readers. Each part is tied to the
 * title's document when it is set. Layout measures the three parts to size the title, with the
 * text above a row that holds date and time. Position comes from the shared page-layout helper,
 * and visitors get only start and end events for the title.
 */
package com.aspose.note;

import com.aspose.note.internal.PropertyReader;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.runtime.DateTime;
import com.aspose.note.internal.runtime.FloatMath;

import java.util.Date;

/**
 * Represent title of page.
 */
public final class Title extends CompositeNode<Outline> implements IPageChildNode {
    private RichText titleText;
    private RichText titleDate;
    private RichText titleTime;
    private DateTime lastModifiedTime = new DateTime();
    private float horizontalOffset;
    private float verticalOffset;
    private PropertyReader layoutAlignmentSelf;
    private PropertyReader layoutAlignmentInParent;

    /**
     * A new title starts with the current time as last-modified and with default alignment
     * readers; the three text parts start null.
     */
    public Title(Document document) {
        super(document, 4);
        setLastModifiedTimeInternal(DateTime.getNow());
        setLayoutAlignmentInParent(PropertyReader.getParentDefault());
        setLayoutAlignmentSelf(PropertyReader.getSelfDefault());
    }

    /**
     * Gets date and time of last modification of node.
     */
    public Date getLastModifiedTime() {
        return DateTime.toDate(getLastModifiedTimeInternal());
    }

    DateTime getLastModifiedTimeInternal() {
        return lastModifiedTime.copy();
    }

    /**
     * The Date is converted when this is called and the result stored as a copy, so later changes
     * to the caller's Date have no effect.
     */
    public void setLastModifiedTime(Date value) {
        setLastModifiedTimeInternal(DateTime.fromDate(value));
    }

    void setLastModifiedTimeInternal(DateTime value) {
        lastModifiedTime = value.copy();
    }

    /**
     * Gets title text.
     * Can be null.
     */
    public RichText getTitleText() {
        return titleText;
    }

    /**
     * checkDocument runs first, even for null; a non-null part is then bound to this title's
     * document. Passing null clears the part, and layout then treats it as empty.
     */
    public final void setTitleText(RichText value) {
        checkDocument(value);
        if (value != null) {
            value.setDocument(getDocument());
        }
        titleText = value;
    }

    /**
     * Gets text representation of date.
     * Can be null.
     */
    public final RichText getTitleDate() {
        return titleDate;
    }

    public final void setTitleDate(RichText value) {
        checkDocument(value);
        if (value != null) {
            value.setDocument(getDocument());
        }
        titleDate = value;
    }

    /**
     * Gets text representation of time.
     * Can be null.
     */
    public final RichText getTitleTime() {
        return titleTime;
    }

    public final void setTitleTime(RichText value) {
        checkDocument(value);
        if (value != null) {
            value.setDocument(getDocument());
        }
        titleTime = value;
    }

    @Override
    public final float getHorizontalOffset() {
        return horizontalOffset;
    }

    @Override
    public final void setHorizontalOffset(float value) {
        horizontalOffset = value;
    }

    @Override
    public final float getVerticalOffset() {
        return verticalOffset;
    }

    @Override
    public final void setVerticalOffset(float value) {
        verticalOffset = value;
    }

    PropertyReader getLayoutAlignmentSelf() {
        return layoutAlignmentSelf;
    }

    void setLayoutAlignmentSelf(PropertyReader value) {
        layoutAlignmentSelf = value;
    }

    PropertyReader getLayoutAlignmentInParent() {
        return layoutAlignmentInParent;
    }

    void setLayoutAlignmentInParent(PropertyReader value) {
        layoutAlignmentInParent = value;
    }

    /**
     * Only start and end events are reported; the title's rich-text parts are not passed to the
     * visitor from here.
     */
    @Override
    public void accept(DocumentVisitor visitor) {
        visitor.visitTitleStart(this);
        visitor.visitTitleEnd(this);
    }

    /**
     * Each part is laid out with a width of Float.MAX_VALUE, so width never forces a wrap, and a
     * missing part counts as SizeF.EMPTY. Example: text 150 by 20, date 60 by 12 and time 40 by 14
     * give width max(150, 60 + 40 + 20 = 120) = 150 and height 20 + max(12, 14) = 34.
     */
    @Override
    SizeF calculateInnerSize(SizeF parentInnerSize) {
        SizeF txt = getTitleText() == null ? SizeF.EMPTY.copy() : TextLayout.layoutText(getTitleText().getText(), Float.MAX_VALUE, getTitleText().getDefaultStyle(), getTitleText().getStyles(), getTitleText().getAlignment(), 0.0F, getDocument().getDocumentContext()).measureLines();

        SizeF date = getTitleDate() == null ? SizeF.EMPTY.copy() : TextLayout.layoutText(getTitleDate().getText(), Float.MAX_VALUE, getTitleDate().getDefaultStyle(), getTitleDate().getStyles(), getTitleDate().getAlignment(), 0.0F, getDocument().getDocumentContext()).measureLines();

        SizeF time = getTitleTime() == null ? SizeF.EMPTY.copy() : TextLayout.layoutText(getTitleTime().getText(), Float.MAX_VALUE, getTitleTime().getDefaultStyle(), getTitleTime().getStyles(), getTitleTime().getAlignment(), 0.0F, getDocument().getDocumentContext()).measureLines();

        // date and time sit side by side with a gap of 20 between them
        return new SizeF(
                FloatMath.max(txt.getWidth(), date.getWidth() + time.getWidth() + 20.0F),
                txt.getHeight() + FloatMath.max(date.getHeight(), time.getHeight()));
    }

    @Override
    PointF calculateRelativePosition() {
        return NodeLayout.computePagePosition(this);
    }
}
