/*
 * Models a page-level block of outline content with its offsets on the page, size limits, indent
 * data, alignment readers and layout flags. The constructor fills in defaults: indent position 1,
 * default alignment readers, default indent distances, a maximum width of MaxPossibleWidth and a
 * maximum height of Float.MAX_VALUE. During layout, the inner size always uses maxWidth as the
 * width bound and an unbounded height, whatever size the parent offers. The position comes from
 * NodeLayout.computePagePosition. Visitors see each child between visitOutlineStart and
 * visitOutlineEnd.
 */
package com.aspose.note;

import com.aspose.note.internal.OutlineIndentDistance;
import com.aspose.note.internal.PropertyReader;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.system.DateTime;

import java.util.Date;

public final class Outline extends CompositeNode<IOutlineChildNode> implements IPageChildNode {
    /**
     * Default for maxWidth, which calculateInnerSize then uses in place of the parent's width.
     */
    static final float MaxPossibleWidth = 131072;

    ///#region Fields

    private byte indentPosition;
    /**
     * Copied on every set and get, so the stored stamp is never shared.
     */
    private DateTime lastModifiedTime = new DateTime();
    private float maxWidth;
    private float minWidth;
    private float maxHeight;
    private float horizontalOffset;
    private float verticalOffset;
    private float reservedWidth;
    private boolean descendantsCannotBeMoved;
    private OutlineIndentDistance rgOutlineIndentDistance;
    private PropertyReader layoutAlignmentSelf;
    private PropertyReader layoutAlignmentInParent;
    private boolean sizeSetByUser;
    private boolean titleText;
    private boolean titleDate;
    private boolean cannotBeSelected;

    ///#endregion

    ///#region Construction

    public Outline(Document document) {
        super(document, 5);

        // minWidth, the offsets and reservedWidth are not set here and stay 0.
        setLastModifiedTimeInternal(DateTime.now());
        setIndentPosition((byte) 1);
        setLayoutAlignmentInParent(PropertyReader.defaultInParent());
        setLayoutAlignmentSelf(PropertyReader.defaultSelf());
        setRgOutlineIndentDistance(OutlineIndentDistance.createDefault());
        // No clamping is done anywhere, so this is only the starting value that setMaxWidth may
        // replace.
        setMaxWidth(MaxPossibleWidth);
        setMaxHeight(Float.MAX_VALUE);
    }

    ///#endregion

    ///#region Public Properties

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
        this.lastModifiedTime = value.copy();
    }

    ///#endregion

    ///#region Size Properties

    public float getMaxWidth() {
        return this.maxWidth;
    }

    /**
     * No range check is made; the value becomes the width bound used by calculateInnerSize.
     */
    public void setMaxWidth(float value) {
        this.maxWidth = value;
    }

    public float getMinWidth() {
        return this.minWidth;
    }

    public void setMinWidth(float value) {
        this.minWidth = value;
    }

    public float getMaxHeight() {
        return this.maxHeight;
    }

    public void setMaxHeight(float value) {
        this.maxHeight = value;
    }

    ///#endregion

    ///#region IPageChildNode

    @Override
    public float getHorizontalOffset() {
        return this.horizontalOffset;
    }

    @Override
    public void setHorizontalOffset(float value) {
        this.horizontalOffset = value;
    }

    @Override
    public float getVerticalOffset() {
        return this.verticalOffset;
    }

    @Override
    public void setVerticalOffset(float value) {
        this.verticalOffset = value;
    }

    public float getReservedWidth() {
        return this.reservedWidth;
    }

    public void setReservedWidth(float value) {
        this.reservedWidth = value;
    }

    public boolean getDescendantsCannotBeMoved() {
        return this.descendantsCannotBeMoved;
    }

    public void setDescendantsCannotBeMoved(boolean value) {
        this.descendantsCannotBeMoved = value;
    }

    ///#endregion

    ///#region Internal Properties

    OutlineIndentDistance getRgOutlineIndentDistance() {
        return this.rgOutlineIndentDistance;
    }

    void setRgOutlineIndentDistance(OutlineIndentDistance value) {
        this.rgOutlineIndentDistance = value;
    }

    PropertyReader getLayoutAlignmentSelf() {
        return this.layoutAlignmentSelf;
    }

    void setLayoutAlignmentSelf(PropertyReader value) {
        this.layoutAlignmentSelf = value;
    }

    PropertyReader getLayoutAlignmentInParent() {
        return this.layoutAlignmentInParent;
    }

    void setLayoutAlignmentInParent(PropertyReader value) {
        this.layoutAlignmentInParent = value;
    }

    boolean isSizeSetByUser() {
        return this.sizeSetByUser;
    }

    void setSizeSetByUser(boolean value) {
        this.sizeSetByUser = value;
    }

    boolean isTitleText() {
        return this.titleText;
    }

    void setTitleText(boolean value) {
        this.titleText = value;
    }

    boolean isTitleDate() {
        return this.titleDate;
    }

    void setTitleDate(boolean value) {
        this.titleDate = value;
    }

    boolean getCannotBeSelected() {
        return this.cannotBeSelected;
    }

    void setCannotBeSelected(boolean value) {
        this.cannotBeSelected = value;
    }

    ///#endregion

    ///#region Methods

    @Override
    public void accept(DocumentVisitor visitor) {
        // Start and end calls surround the children visited by the base class, so a visitor can
        // open and close state per outline.
        visitor.visitOutlineStart(this);
        super.accept(visitor);
        visitor.visitOutlineEnd(this);
    }
    ///#endregion

    ///#region INode

    @Override
    SizeF getInitialInnerSize(SizeF parentInnerSize) {
        // Returns an empty size copy when there is no parent, or when the parent's node type is
        // not 4; only in that case is the parent's size passed through.
        if (getInternalParentNode() == null || getInternalParentNode().getNodeType() != 4)
            return SizeF.EMPTY.copy();

        return parentInnerSize;
    }

    @Override
    SizeF calculateInnerSize(SizeF parentInnerSize) {
        // Discards the size offered by the parent. With default settings the base class measures
        // against a width of 131072 and Float.MAX_VALUE height.
        parentInnerSize = new SizeF(getMaxWidth(), Float.MAX_VALUE);

        return super.calculateInnerSize(parentInnerSize);
    }

    @Override
    PointF calculateRelativePosition() {
        // The position is computed relative to the page rather than inherited from the parent's
        // inner layout.
        return NodeLayout.computePagePosition(this);
    }

    ///#endregion
}
