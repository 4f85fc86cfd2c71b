/*
 * Builds the writable binary shape record for one shape and attaches it to its group's container.
 * Construction registers the node with the root model and sets up either placeholder formatting or
 * a text body. createTargetContainer makes the record and assigns it a fresh shape id. commit
 * finalises numbering, drops empty child records and adds the record to the group data only once.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

class PptShapeNode extends ChartElement {
    private PlaceholderBuilder shapeWrapper;
    private ParagraphNumbering textBody;

    protected ShapeEffects drawingHandle = null;
    
    protected boolean isNew = false;
    protected boolean isCommitted = false;
    protected PptShapeNode parentNode = null;

    protected BaseShape tag = null;

    /**
     * Placeholders take precedence: an autofit shape that has a placeholder gets no text body
     * here, while other autofit shapes get their text frame at level 4.
     */
    PptShapeNode(BaseShape shape, LayoutContainer group) {
        this(group);

        this.owner = shape;
        this.getRootModel().registerElement(this);
        this.drawingHandle = shape.getEffects();

        AutofitShape autofitShape = TypeHelper.cast(shape, AutofitShape.class);
        if (shape.getPlaceholder() != null) {
            this.shapeWrapper = new PlaceholderBuilder(this);
            PlaceholderShapeHelper.applyShapeFormatting(this);
        } else if (autofitShape != null) {
            this.attachTextBody(autofitShape.getTextFrame(), 4);
        }
    }

    PptShapeNode(LayoutContainer group) {
        super(group);
    }

    /**
     * Null frames are ignored; any other frame must be a TextShape, because it is cast directly.
     */
    final void attachTextBody(TextFrame2 textAdapter, int depth) {
        if (textAdapter == null) {
            return;
        }

        this.textBody = new ParagraphNumbering((TextShape) textAdapter, this);
        this.textBody.setLevel(depth);
    }

    @Override
    void createTargetContainer() {
        ShapeGroupContainer2 sp = new ShapeGroupContainer2();
        this.targetContainer = sp;
        this.targetContainer.setWritable(true);
        this.syncShapeState();
    }

    /**
     * isCommitted stops the same record from being added twice when commit runs again, while
     * numbering and empty-child cleanup still run on every call.
     */
    void commit() {
        if (this.textBody != null) {
            this.textBody.finalizeNumbering();
        }

        this.removeEmptyChildren();
        if (!this.isCommitted) {
            this.container.getOrCreateGroupData().getChildren().addItem(this.getShapeRecord());
            this.isCommitted = true;
        }
    }

    /**
     * Takes the next id from the root model and, when the owner is a BaseShape, maps that shape's
     * id to the new one in the shape table.
     */
    final void syncShapeState() {
        this.getTextRecord().setShapeId(this.getRootModel().nextShapeId(true));
        if (this.getTag() != null) {
            this.getRootModel().getShapeTable().getShapeMap().set_Item(this.getTag().getId(), this.getTextRecord().getShapeId());
        }
    }

    void onAttached() {
    }

    /**
     * Turns writability off first, then removes the anchor table, udef props and client data when
     * they are empty; onWritableChanged is called only after the client data is removed.
     */
    void removeEmptyChildren() {
        this.getShapeRecord().setWritable(false);

        if (this.getBinaryTag() != null && this.getBinaryTag().getEntries().getCount() == 0) {
            this.getShapeRecord().getChildren().removeItem(this.getBinaryTag());
        }

        if (this.getClientTag() != null && this.getClientTag().getPropertyRecord().getCount() == 0) {
            this.getShapeRecord().getChildren().removeItem(this.getClientTag());
        }

        if (this.getChildTag() != null && this.getChildTag().getChildren().size() < 1) {
            this.getShapeRecord().getChildren().removeItem(this.getChildTag());
            this.getShapeRecord().onWritableChanged();
        }
    }

    /**
     * Derived from owner on each call, unlike getTagField, which returns the separate tag field.
     */
    BaseShape getTag() {
        return TypeHelper.cast(this.owner, BaseShape.class);
    }

    final BaseShape getTagField() {
        return this.tag;
    }

    final ShapeGroupContainer2 getShapeRecord() {
        return (ShapeGroupContainer2) this.getTargetContainer();
    }

    final ParagraphNumbering getTextBody() {
        return this.textBody;
    }

    final PlaceholderBuilder getShapeWrapper() {
        return this.shapeWrapper;
    }

    final ShapeRecord getTextRecord() {
        return this.getShapeRecord().getShapeProps();
    }

    final OfficeArtPropertyTable getBinaryTag() {
        return this.getShapeRecord().getAnchor();
    }

    final UserDefinedProperties getClientTag() {
        return this.getShapeRecord().getUdefProps();
    }

    final ResourceListRecord getChildTag() {
        return this.getShapeRecord().getClientData();
    }

    final ShapeEffects getDrawingHandle() {
        return this.drawingHandle;
    }

    final PptShapeNode getParentNode() {
        return this.parentNode;
    }

    /**
     * True only for a non-null effects handle that reports effects; the handle must be an
     * EffectFormat, since it is cast directly.
     */
    final boolean isNativeDrawing() {
        return this.drawingHandle != null && ((EffectFormat) this.drawingHandle).hasEffects();
    }

    final boolean isNew() {
        return this.isNew;
    }
}
