/*
 * Represents one entry in an outline, carrying child nodes, indent position, creation and
 * modification times, author names and an optional NumberList for its list mark. Spacing is
 * derived from RichText children. The space before an entry is the larger of the previous sibling
 * entry's space after and its own first RichText's space before, and calculateMargins adds that
 * value to the top margin together with a parent indent on the left. The list-mark methods resolve
 * the NumberList font through the document context and measure the header text. getListMarkArea
 * places the mark to the left of the entry, aligned with its first child.
 */
package com.aspose.note;

import com.aspose.note.internal.AuthorInfo;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.system.DateTime;
import com.aspose.note.internal.system.FloatMath;
import com.aspose.note.internal.types.TypeHelper;
import com.aspose.note.system.collections.Generic.List;

import java.util.Date;

public final class OutlineElement extends CompositeNode<IOutlineElementChildNode>
        implements IOutlineChildNode, IOutlineElementChildNode {
    ///#region Fields

    private byte indentPosition;
    private DateTime lastModifiedTime = new DateTime();
    private DateTime creationTime = new DateTime();
    /**
     * Null means no list mark: indent 0, empty size and empty-sized bounds.
     */
    private NumberList numberList;
    private boolean titleText;


    private String authorOriginal;
    private String authorMostRecent;

    ///#endregion


    ///#region Construction

    public OutlineElement(Document document) {
        super(document, 6);
        // A single timestamp is copied into both fields, so creation and modification times start
        // out equal.
        DateTime now = DateTime.now();
        setLastModifiedTimeInternal(now.copy());
        setCreationTimeInternal(now.copy());
        setIndentPosition((byte) 1);
        // The current author name is recorded as both the original and the most recent author.
        String author = AuthorInfo.getInstance().getName();
        setAuthorOriginal(author);
        setAuthorMostRecent(author);
    }

    ///#endregion

    ///#region Properties

    public byte getIndentPosition() {
        return this.indentPosition;
    }

    public void setIndentPosition(byte value) {
        this.indentPosition = value;
    }

    public Date getLastModifiedTime() {
        return DateTime.toDate(getLastModifiedTimeInternal());
    }

    DateTime getLastModifiedTimeInternal() {
        return this.lastModifiedTime.copy();
    }

    public void setLastModifiedTime(Date value) {
        setLastModifiedTimeInternal(DateTime.fromDate(value));
    }

    void setLastModifiedTimeInternal(DateTime value) {
        this.lastModifiedTime = value;
    }

    public Date getCreationTime() {
        return DateTime.toDate(getCreationTimeInternal());
    }

    DateTime getCreationTimeInternal() {
        return this.creationTime.copy();
    }

    public void setCreationTime(Date value) {
        setCreationTimeInternal(DateTime.fromDate(value));
    }

    void setCreationTimeInternal(DateTime value) {
        this.creationTime = value;
    }

    public NumberList getNumberList() {
        return this.numberList;
    }

    public void setNumberList(NumberList value) {
        this.numberList = value;
    }

    boolean isTitleText() {
        return this.titleText;
    }

    void setTitleText(boolean value) {
        this.titleText = value;
    }

    ///#endregion

    ///#region Internal Properties

    float getSpaceBefore() {
        // Returns 0 when there is no RichText child. Example: the previous OutlineElement has
        // space after 6 and the first RichText has space before 4, giving 6, so adjacent gaps take
        // the larger value instead of the sum.
        List<RichText> richTextNodes = getChildNodesInternal(RichText.class);
        if (richTextNodes.size() == 0)
            return 0;

        RichText firstRichText = richTextNodes.get_Item(0);
        //if current outline isn't first in page and previous node is OutlineElement
        if (TypeHelper.isOfType(getPreviousSibling(), OutlineElement.class))
            return FloatMath.max(
                    TypeHelper.castAs(getPreviousSibling(), OutlineElement.class).getSpaceAfter(),
                    firstRichText.getSpaceBefore());

        // Used when the entry has no previous sibling or the previous sibling is a different node
        // kind.
        return firstRichText.getSpaceBefore();
    }

    float getSpaceAfter() {
        // Only the last RichText matters; with none, the result is 0.
        List<RichText> richTextElements = getChildNodesInternal(RichText.class);
        if (richTextElements.size() == 0)
            return 0;

        return richTextElements.get_Item(richTextElements.size() - 1).getSpaceAfter();
    }

    String getAuthorOriginal() {
        return this.authorOriginal;
    }

    void setAuthorOriginal(String value) {
        this.authorOriginal = value;
    }

    String getAuthorMostRecent() {
        return this.authorMostRecent;
    }

    void setAuthorMostRecent(String value) {
        this.authorMostRecent = value;
    }

    ///#endregion

    ///#region Methods

    @Override
    public void accept(DocumentVisitor visitor) {
        visitor.visitOutlineElementStart(this);
        super.accept(visitor);
        visitor.visitOutlineElementEnd(this);
    }


    /**
     * Builds a detached entry, with a null document, holding one RichText that uses the evaluation
     * text style.
     */
    static OutlineElement getEvaluationTextInOutlineElement(String evaluationText) {
        TextStyle evalMessageStyle = TextStyle.getEvaluationTextStyle();

        RichText richText = new RichText(null);
        richText.setText(evaluationText);
        richText.setDefaultStyle(evalMessageStyle);

        OutlineElement outlineElement = new OutlineElement(null);
        outlineElement.appendChildLast(richText);
        return outlineElement;
    }

    ///#endregion

    ///#region INode

    @Override
    Margins calculateMargins() {
        // Parent indent is added only when a parent exists; the top always grows by
        // getSpaceBefore, which may be 0.
        Margins parentMargins = super.calculateMargins();
        if (getInternalParentNode() != null)
            parentMargins.setLeft(parentMargins.getLeft() + LayoutUtils.getIndentPoints(getInternalParentNode()));

        parentMargins.setTop(parentMargins.getTop() + getSpaceBefore());
        return parentMargins;
    }

    ///#endregion

    ///#region List Mark

    float getListMarkIndent() {
        // A fixed indent in points, independent of font and number format, applies whenever a list
        // is set.
        if (getNumberList() == null)
            return 0;

        return DisplayUnitsConverter.halfInchToPoint(0.15f);
    }

    Bounds getListMarkArea(int sequenceNumber) {
        // Starts from the element's own position; with no list, the bounds are that point with an
        // empty size.
        PointF position = getPosition();

        if (getNumberList() == null)
            return new Bounds(position.copy(), SizeF.EMPTY.copy());

        position.setX(position.getX() - getListMarkIndent());


        // An entry with no children aligns the mark with itself.
        Node firstNode = (Node) getFirstChild();
        if (firstNode == null) {
            firstNode = this;
        }

        position.setY(firstNode.getPosition().getY());
        // Uses the same font resolution as getListMarkSize, so the area's size matches that
        // method's result.
        TextStyle2 statics = getDocument().getDocumentContext()
                .resolveFont(getNumberList().getFont(), getNumberList().getFontSize(), 0);
        FontMetrics2 fontMetrics = statics.getMetrics();

        SizeF sizeListMark = TextLayout.measureText(getNumberList().getNumberedListHeader(sequenceNumber), statics);
        position.setX(position.getX() - sizeListMark.getWidth());

        RichText firstRichText = TypeHelper.castAs(firstNode, RichText.class);
        if (firstRichText != null) {
            // The text is laid out with an unlimited width so wrapping cannot limit the first
            // line; that line's top minus bottom shifts the mark vertically.
            LineMetrics lineMetrics = (LineMetrics) TextLayout.layoutText(
                    firstRichText.getText(),
                    Float.MAX_VALUE,
                    firstRichText.getDefaultStyle(),
                    firstRichText.getStyles(),
                    firstRichText.getAlignment(),
                    firstRichText.getLineSpacing(),
                    getDocument().getDocumentContext()).getLines().get_Item(0);
            position.setY(position.getY() + (lineMetrics.getTop() - lineMetrics.getBottom()));
        } else {
            // For a non-text first child, the mark is moved down by half the child's inner height
            // plus half the font's LeftRatio metric.
            position.setY(position.getY() + firstNode.getInnerSize().getHeight() / 2);
            position.setY(position.getY() + fontMetrics.getLeftRatio() / 2);
        }

        return new Bounds(position, sizeListMark);
    }

    /**
     * Returns the size of the header for this sequence number without computing where the mark
     * goes.
     */
    SizeF getListMarkSize(int sequenceNumber) {
        if (getNumberList() == null)
            return SizeF.EMPTY.copy();

        TextStyle2 statics = getDocument().getDocumentContext().resolveFont(
                getNumberList().getFont(),
                getNumberList().getFontSize(),
                0);

        return TextLayout.measureText(getNumberList().getNumberedListHeader(sequenceNumber), statics);
    }

    ///#endregion
}
