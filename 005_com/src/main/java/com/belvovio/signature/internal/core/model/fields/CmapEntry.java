/*
 * Models a drawing shape node in a document tree and keeps most of its properties in two keyed
 * stores, one for shape attributes and one for run attributes. Most getters go through
 * fetchShapeAttr, which returns a directly set value, else the default for the shape's type, else
 * a global default, so setters write only the direct store. Geometry the stores do not hold is
 * read and written through a ShapeAccessor, which is built lazily or is the linked AbstractShape.
 * Points and sizes travel as packed longs and are mapped to root coordinates by walking up
 * enclosing CmapEntry parents. resolvePosition turns relative position and size attributes into
 * absolute values from the section layout.
 */
package com.belvovio.signature.internal.core.model.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.IntSizePacker;

import java.util.Iterator;

/**
 * Subclasses supply isDrawingContent, which decides whether resolvePosition applies a relative
 * width. The node types 17, 18 and 22 checked below are compared as plain numbers.
 */
public abstract class CmapEntry extends CompositeNode<Node4> implements ListLinkable, RunAttributeHolder, ZOrderProvider, RowContainer {
    /**
     * Direct shape attributes, consulted first by fetchShapeAttr and deep-cloned by cloneNode.
     */
    private ShapeDefaults shapeAttributes;
    /**
     * Run attribute store; its owner link is what getParentShape follows, and the deprecated row
     * methods read or replace it.
     */
    private RunProperties2 runAttributes;
    /**
     * Built on the first getCharacterFormat call and cleared in clones so that each copy builds
     * its own.
     */
    private CharacterFormat textBoxCache;
    /**
     * Plain stored values with no behavior here beyond their accessors; both start at zero.
     */
    private long leftCoordinate = 0L;
    private long topCoordinate = 0L;
    private int layoutFlags;
    /**
     * When set, also becomes shapeData, so geometry reads and writes go to the link; a kind of 11
     * makes hasInvalidChild return true.
     */
    private AbstractShape parentLink;
    /**
     * Fixed at construction. A value of 0 selects the branches in resolvePosition that subtract
     * attribute insets and the branch in getLayoutFlow that reads the parent link.
     */
    private byte markupLanguage;
    /**
     * Null until getShapeData builds a ShapeWrapper or setParentLink supplies the link.
     */
    private ShapeAccessor shapeData;
    private boolean dirtyFlag;
    /**
     * Row and column indexes feed hasLayoutPosition, where any value above zero counts as
     * positioned.
     */
    private int rowIndex;
    private int columnIndex;
    private int cellIndex;
    /**
     * Baseline from the last updateSizeHash call; isSizeChanged compares against it.
     */
    private long lastHash;
    /**
     * Fallback edge length that computeSizeKey uses when a dimension is zero and no image size
     * applies; 216 is used for both width and height.
     */
    static double defaultSize = 216.0;
    /**
     * Lazily filled by getPixelSize, which recomputes while the value is 0L.
     */
    private long cachedSize;

    /**
     * With a null document no id attribute is written here, so getId then returns whatever the
     * inherited attribute default gives.
     */
    protected CmapEntry(DrawingDocument drawingDocument, byte markupLanguage) {
        super(drawingDocument);
        this.cachedSize = IntSizePacker.pack(0, 0);
        this.shapeAttributes = new ShapeDefaults();
        this.runAttributes = new RunProperties2();
        this.markupLanguage = markupLanguage;
        if (drawingDocument != null) {
            this.setId(drawingDocument.nextShapeId());
        }
    }

    /**
     * Builds a new ImageWrapper on every call; nothing is cached.
     */
    public ImageWrapper createView() throws Exception {
        return new ImageWrapper(this);
    }

    /**
     * When this returns true, resolvePosition skips the relative-width step entirely.
     */
    abstract boolean isDrawingContent();

    @Override
    @Deprecated
    public Paragraph2 getStyleSet() {
        // Same result as getDocumentNode.
        return this.getDocumentNode();
    }

    @Override
    @Deprecated
    public DrawingDocument getParagraphs() {
        return this.getOwnerContainer();
    }

    @Override
    @Deprecated
    public RunProperties2 getRowAt(final int n) {
        return ShapeUtils.getRunAttributesAt(this, n);
    }

    @Override
    @Deprecated
    public RunProperties2 getCurrentRow() {
        // Returns the live store, not a copy, so changes made through the result affect this
        // shape.
        return this.runAttributes;
    }

    @Override
    @Deprecated
    public void addRow(final RunProperties2 runAttributes) {
        // Replaces the whole run store rather than merging, so values set earlier on the old store
        // are no longer seen through this shape.
        this.runAttributes = runAttributes;
    }

    @Override
    @Deprecated
    public int getZOrder_IShape() {
        return this.getZOrder();
    }

    @Deprecated
    public Object getDirectShapeAttr(final int n) {
        return this.shapeAttributes.getDirectAttr(n);
    }

    /**
     * Second and third lookup tiers: the registry entry for this shape's type wins, and the global
     * defaults are used only when no entry is registered for the type.
     */
    @Deprecated
    public Object fetchInheritedShapeAttr(final int n) {
        final ShapeDefaults shapeTypeEntry = ShapeTypeRegistry.getShapeTypeEntry(this.getShapeType());
        if (shapeTypeEntry != null) {
            return shapeTypeEntry.fetchAttr(n);
        }
        return ShapeDefaults.getAttribute(n);
    }

    /**
     * A direct value of null falls through to the inherited lookup, and removeShapeAttr reverts a
     * property to its inherited value.
     */
    @Override
    @Deprecated
    public Object fetchShapeAttr(final int n) {
        final Object directShapeAttr = this.getDirectShapeAttr(n);
        if (directShapeAttr != null) {
            return directShapeAttr;
        }
        return this.fetchInheritedShapeAttr(n);
    }

    @Override
    @Deprecated
    public void setShapeAttr(final int n, final Object o) {
        this.shapeAttributes.setAttr(n, o);
    }

    @Override
    @Deprecated
    public void removeShapeAttr(final int n) {
        this.shapeAttributes.remove(n);
    }

    @Override
    @Deprecated
    public TypedAttribute getFirstItem() {
        return this.runAttributes.getFirstItem();
    }

    @Override
    @Deprecated
    public void setFirstItem(final TypedAttribute typedAttribute) {
        // Writes run attribute key 14, while the matching getter reads through the store's own
        // getFirstItem.
        this.runAttributes.setAttr(14, typedAttribute);
    }

    @Override
    @Deprecated
    public TypedAttribute getLastItem() {
        return this.runAttributes.getLastItem();
    }

    @Override
    @Deprecated
    public void setLastItem(final TypedAttribute typedAttribute) {
        // Writes run attribute key 12; the matching getter reads through the store's own
        // getLastItem.
        this.runAttributes.setAttr(12, typedAttribute);
    }

    @Override
    @Deprecated
    public Object getDirectRunAttr(final int n) {
        return this.runAttributes.getDirectAttr(n);
    }

    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(final int n) {
        // Unlike shape attributes, inherited run attributes are resolved outside this class by
        // ShapeUtils.
        return ShapeUtils.fetchInheritedRunAttr(this, n);
    }

    @Override
    @Deprecated
    public void setRunAttr(final int n, final Object o) {
        this.runAttributes.setAttr(n, o);
    }

    @Override
    @Deprecated
    public void removeRunAttr(final int n) {
        this.runAttributes.remove(n);
    }

    @Override
    @Deprecated
    public void clearRunAttrs() {
        this.runAttributes.clear();
    }

    // Maps a point from this group's coordinate space into the parent's space.
    private long transformPoint(final long n) {
        // The low 32 bits of n hold x as float bits and Metrics.getY reads y; the group's
        // coordinate origin, low int for x and high int for y, is subtracted first.
        final float n2 = Float.intBitsToFloat((int) n) - (int) this.getCoordOrigin();
        final float n3 = Metrics.getY(n) - (int) (this.getCoordOrigin() >> 32);
        float n4 = n2;
        float n5 = n3;
        // A coordinate width of zero leaves the offset x unscaled instead of dividing by zero; the
        // height check below does the same for y.
        if (!MathHelper.equals((int) this.getCoordSize(), 0.0)) {
            // Scales by shape width over coordinate width. Example: origin (0,0), coordinate size
            // 1000 by 500, group width 100, height 50, left 10, top 20; the point (500,250) maps
            // to (500*0.1+10, 250*0.1+20) = (60,45).
            n4 = (float)(n2 * (this.getWidth() / (int) this.getCoordSize()));
        }
        if (!MathHelper.equals((int) (this.getCoordSize() >>> 32), 0.0)) {
            n5 = (float)(n3 * (this.getHeight() / (int) (this.getCoordSize() >>> 32)));
        }
        return Metrics.fromXY(n4 + (float)this.getLeft(), n5 + (float)this.getTop());
    }

    /**
     * Maps the top-left and bottom-right corners separately and rebuilds the rectangle from them,
     * so the result stays axis-aligned and its width is the difference of the mapped x values.
     */
    final EmfPlusPoint transformRectToRoot(final EmfPlusPoint emfPlusPoint) {
        final long transformToRoot = this.transformToRoot(emfPlusPoint.getLocation());
        final long transformToRoot2 = this.transformToRoot(Metrics.fromXY(emfPlusPoint.getRight(), emfPlusPoint.getBottom()));
        return new EmfPlusPoint(Float.intBitsToFloat((int) transformToRoot), Metrics.getY(transformToRoot), Float.intBitsToFloat((int) transformToRoot2) - Float.intBitsToFloat((int) transformToRoot), Metrics.getY(transformToRoot2) - Metrics.getY(transformToRoot));
    }

    /**
     * Applies each enclosing CmapEntry's transform from the innermost outward and stops at the
     * first ancestor that is not a CmapEntry; this shape's own transform is not applied, since its
     * coordinates already lie in its parent's space.
     */
    final long transformToRoot(long n) {
        CompositeNode compositeNode = this.getParentNode();
        while (compositeNode instanceof CmapEntry) {
            n = ((CmapEntry)compositeNode).transformPoint(n);
            compositeNode = compositeNode.getParentNode();
        }
        return n;
    }

    /**
     * A node of type 18 checks its own children; any other node returns true as soon as one
     * type-18 node from createIterator(18, true) has children.
     */
    final boolean hasNestedChildren() {
        if (this.getNodeType() == 18) {
            return this.hasChildNodes();
        }
        final Iterator iterator = this.createIterator(18, true).iterator();
        while (iterator.hasNext()) {
            if (((DrawingShape)iterator.next()).hasChildNodes()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when createIterator(22, true) yields at least one node.
     */
    final boolean hasChildren() {
        return this.createIterator(22, true).getCount() > 0;
    }

    /**
     * True when this shape's parent link, or that of any type-18 node from the iterator, is of
     * kind 11; the argument is not read.
     */
    final boolean hasInvalidChild(final int n) {
        if (this.parentLink != null && this.parentLink.getKind() == 11) {
            return true;
        }
        final Node4[] array = this.createIterator(18, true).toArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            final CmapEntry drawingShape = (DrawingShape)array[i];
            if (drawingShape.parentLink != null && drawingShape.parentLink.getKind() == 11) {
                return true;
            }
        }
        return false;
    }

    final void setRoundedFlag(final int n) {
        this.setShapeAttr(4155, n);
    }

    /**
     * Attribute stores are deep-cloned so that edits to the copy leave the original alone. Both
     * caches are cleared so the copy rebuilds them against itself; shapeData is nulled before
     * setParentLink so that, when a link exists, the copied link becomes the copy's accessor.
     */
    @Override
    Node4 cloneNode(final boolean b, final CloneOptions cloneOptions) {
        final CmapEntry shape = (CmapEntry)super.cloneNode(b, cloneOptions);
        shape.shapeAttributes = (ShapeDefaults)this.shapeAttributes.deepClone();
        shape.runAttributes = (RunProperties2)this.runAttributes.deepClone();
        shape.textBoxCache = null;
        shape.shapeData = null;
        if (this.parentLink != null) {
            shape.setParentLink(this.parentLink.copyShape(b, cloneOptions));
            shape.parentLink.assignContainer(shape);
        }
        return shape;
    }

    /**
     * The target size comes from ShapeUtils.computeSize, and both dimensions are written with the
     * flag false, unlike the public setters, which pass true.
     */
    final void setSize(final double n, final double n2) throws Exception {
        final ShapeSize a = ShapeUtils.computeSize(this, n, n2);
        this.setWidthScaled(a.getWidth(), false);
        this.setHeightScaled(a.getHeight(), false);
    }

    final void setWidthValue(final double n) {
        this.setWidthScaled(n, false);
    }

    final void setHeightValue(final double n) {
        this.setHeightScaled(n, false);
    }

    /**
     * A shape with zero width and height takes the image's size in points when image metadata is
     * available; both dimensions are then passed through the accessor again in every case.
     */
    final void fitToContent() throws Exception {
        if (MathHelper.isZero(this.getWidth()) && MathHelper.isZero(this.getHeight())) {
            final ImageInfo imageMetadata = this.getImageMetadata();
            if (imageMetadata != null) {
                this.setWidthScaled(imageMetadata.getWidthPoints(), false);
                this.setHeightScaled(imageMetadata.getHeightPoints(), false);
            }
        }
        this.setWidthScaled(this.getWidth(), false);
        this.setHeightScaled(this.getHeight(), false);
    }

    /**
     * Climbs parents until isTopLevel holds; the loop ends with null if asType yields null for an
     * ancestor.
     */
    final CmapEntry getTopLevelShape() {
        CmapEntry cmapEntry = this;
        while (cmapEntry != null && !cmapEntry.isTopLevel()) {
            cmapEntry = Adapters.asType(cmapEntry.getParentNode(), CmapEntry.class);
        }
        return cmapEntry;
    }

    /**
     * Matches a type-0 shape with no size yet but with a non-empty direct point array under
     * attribute 325, which is the input scaleToFit needs.
     */
    final boolean hasPolygonPoints() {
        final Point2[] array = (Point2[])this.shapeAttributes.getDirectAttr(325);
        return this.getShapeType() == 0 && MathHelper.isZero(this.getWidth()) && MathHelper.isZero(this.getHeight()) && array != null && array.length > 0;
    }

    /**
     * Takes the bounding box of the points, divides it by 20 for size and position, and shifts
     * every point so that the box's top-left becomes the origin. Example: points (40,60) and
     * (240,160) give width 10, height 5, left 2, top 3, and the points become (0,0) and (200,100).
     */
    final void scaleToFit() {
        final EmfPlusPoint polygonBounds = this.getPolygonBounds();
        // An empty box leaves the shape and its points unchanged.
        if (PageSizeUtil.isEmpty(polygonBounds.getSize())) {
            return;
        }
        this.setWidthScaled(polygonBounds.getWidth() / 20.0, false);
        this.setHeightScaled(polygonBounds.getHeight() / 20.0, false);
        this.setLeft(polygonBounds.getX() / 20.0);
        this.setTop(polygonBounds.getY() / 20.0);
        // The array is rewritten in place and then stored again, so setShapeAttr sees the shifted
        // points; the offsets are truncated to int first.
        final Point2[] array = (Point2[])this.shapeAttributes.get(325);
        for (int i = 0; i < array.length; ++i) {
            array[i] = new Point2(array[i].getX().getValue() - (int)polygonBounds.getX(), array[i].getY().getValue() - (int)polygonBounds.getY());
        }
        this.setShapeAttr(325, array);
    }

    /**
     * For a horizontal rule, attribute 917 divided by 20 becomes the height and is then removed,
     * so the adjustment is applied once.
     */
    final void applyHorizontalRuleSize() {
        if (this.isHorizontalRule() && this.shapeAttributes.contains(917)) {
            this.setHeightScaled((int)this.getDirectShapeAttr(917) / 20.0, false);
            this.removeShapeAttr(917);
        }
    }

    // Relative positions and sizes are stored in thousandths of the reference length.
    final void resolvePosition() {
        // Only top-level shapes are resolved against the section layout.
        if (!this.isTopLevel()) {
            return;
        }
        if (this.getMarkupLanguage() == 0 && !this.parentLink.supportsTextFrame()) {
            return;
        }
        // Positions resolve against the SectionNode2 from getChildNode(2); without one nothing
        // changes.
        final SectionNode2 sectionNode2 = (SectionNode2)this.getChildNode(2);
        if (sectionNode2 == null) {
            return;
        }
        final SectionFormat headersFooters = sectionNode2.getHeadersFooters();
        final Object shapeAttr = this.shapeAttributes.get(1986);
        // The value -10001 marks an unset relative position and is skipped, as is a missing value.
        // Example: 250 with relative horizontal position 1 and a page width of 612 gives left
        // 612*0.25 = 153.
        if (shapeAttr != null && (int)shapeAttr != -10001) {
            final double n = (int)shapeAttr / 1000.0;
            // Reference values not listed here leave left unchanged.
            switch (this.getRelativeHorizontalPosition()) {
                case 1: {
                    this.setLeft(headersFooters.getPageWidth() * n);
                    break;
                }
                case 0: {
                    this.setLeft(headersFooters.getContentWidth() * n);
                    break;
                }
                case 5:
                case 6: {
                    this.setLeft(headersFooters.getRightMargin() * n);
                    break;
                }
                case 4:
                case 7: {
                    this.setLeft(headersFooters.getLeftMargin() * n);
                    break;
                }
            }
            // For markup language 0, attribute 4143 divided by 12700 is added to left. Example:
            // 127000 adds 10.
            if (this.getMarkupLanguage() == 0) {
                final double n2 = (int)this.fetchShapeAttr(4143) / 12700.0;
                if (!MathHelper.isZero(n2)) {
                    this.setLeft(this.getLeft() + n2);
                }
            }
        }
        // The vertical position is resolved only when getChildNode(5) is null, using attribute
        // 1987 in the same way as the horizontal one.
        final CompositeNode child = this.getChildNode(5);
        if (child == null) {
            final Object shapeAttr2 = this.shapeAttributes.get(1987);
            if (shapeAttr2 != null && (int)shapeAttr2 != -10001) {
                final double n3 = (int)shapeAttr2 / 1000.0;
                switch (this.getRelativeVerticalPosition()) {
                    case 1: {
                        this.setTop(headersFooters.getPageHeight() * n3);
                        break;
                    }
                    case 0: {
                        this.setTop(headersFooters.getContentHeight() * n3);
                        break;
                    }
                    case 5: {
                        this.setTop(headersFooters.getBottomMargin() * n3);
                        break;
                    }
                    case 4:
                    case 6:
                    case 7: {
                        this.setTop(headersFooters.getTopMargin() * n3);
                        break;
                    }
                }
                if (this.getMarkupLanguage() == 0) {
                    final double n4 = (int)this.fetchShapeAttr(4144) / 12700.0;
                    if (!MathHelper.isZero(n4)) {
                        this.setTop(this.getTop() + n4);
                    }
                }
            }
        }
        // Relative width (attribute 1984, in thousandths) is applied only when isDrawingContent is
        // false, and a zero or negative value is ignored, which is how resetShapeAttr disables it.
        if (!this.isDrawingContent()) {
            final Object directShapeAttr = this.getDirectShapeAttr(1984);
            if (directShapeAttr != null) {
                final double n5 = (int)directShapeAttr / 1000.0;
                if (!(n5 <= 0.0)) {
                    double width = this.getWidth();
                    // Attribute 1988 picks the reference length; any other value keeps the current
                    // width.
                    switch ((int)this.fetchShapeAttr(1988)) {
                        case 0: {
                            width = headersFooters.getContentWidth() * n5;
                            break;
                        }
                        case 1: {
                            width = headersFooters.getPageWidth() * n5;
                            break;
                        }
                        case 2:
                        case 5: {
                            width = headersFooters.getLeftMargin() * n5;
                            break;
                        }
                        case 3:
                        case 4: {
                            width = headersFooters.getRightMargin() * n5;
                            break;
                        }
                    }
                    if (this.getMarkupLanguage() == 0) {
                        final double n6 = (int)this.fetchShapeAttr(4143) / 12700.0;
                        final double n7 = (int)this.fetchShapeAttr(4145) / 12700.0;
                        if (!MathHelper.isZero(n6) || !MathHelper.isZero(n7)) {
                            // Insets 4143 and 4145 are subtracted with a floor of 0.75. Example: a
                            // 468 reference at 500 thousandths gives 234, and insets of 10 and 10
                            // leave 214.
                            width = Math.max(0.75, width - n6 - n7);
                        }
                    }
                    final double abs = Math.abs(width);
                    // When rotation normalizes into 45 to 135 or 225 to 315 degrees, the computed
                    // width is stored as the height.
                    if (this.isRotatedQuarter()) {
                        this.setHeightScaled(abs, false);
                    }
                    else {
                        this.setWidthScaled(abs, false);
                    }
                }
            }
        }
        // Relative height mirrors the width step using attributes 1985 and 1989 and insets 4144
        // and 4146, and it runs regardless of isDrawingContent.
        final Object directShapeAttr2 = this.getDirectShapeAttr(1985);
        if (directShapeAttr2 == null) {
            return;
        }
        final double n8 = (int)directShapeAttr2 / 1000.0;
        if (n8 <= 0.0) {
            return;
        }
        double height = this.getHeight();
        switch ((int)this.fetchShapeAttr(1989)) {
            case 0: {
                height = headersFooters.getContentHeight() * n8;
                break;
            }
            case 1: {
                height = headersFooters.getPageHeight() * n8;
                break;
            }
            case 3: {
                height = headersFooters.getBottomMargin() * n8;
                break;
            }
            case 2:
            case 4:
            case 5: {
                height = headersFooters.getTopMargin() * n8;
                break;
            }
        }
        if (this.getMarkupLanguage() == 0) {
            final double n9 = (int)this.fetchShapeAttr(4144) / 12700.0;
            final double n10 = (int)this.fetchShapeAttr(4146) / 12700.0;
            if (!MathHelper.isZero(n9) || !MathHelper.isZero(n10)) {
                height = Math.max(0.75, height - n9 - n10);
            }
        }
        final double abs2 = Math.abs(height);
        if (this.isRotatedQuarter()) {
            this.setWidthScaled(abs2, false);
        }
        else {
            this.setHeightScaled(abs2, false);
        }
    }

    /**
     * Splits the packed value into its low int for setLeftPos and high int for setTopPos;
     * getCoordSize reads the same pair back.
     */
    final void setLocalSize(final long n) {
        final ShapeAccessor shapeData = this.getShapeData();
        shapeData.setLeftPos((int)n);
        shapeData.setTopPos((int)(n >>> 32));
    }

    final void setLeftPos(final int n) {
        this.getShapeData().setLeftPos(n);
    }

    final void setTopPos(final int n) {
        this.getShapeData().setTopPos(n);
    }

    /**
     * Meaningful only after updateSizeHash has stored a baseline; before that, lastHash is zero
     * and any nonzero hash reports a change.
     */
    final boolean isSizeChanged() throws Exception {
        return this.lastHash != this.computeStateHash();
    }

    final void updateSizeHash() throws Exception {
        this.lastHash = this.computeStateHash();
    }

    /**
     * Copies this shape's owner container to the parent shape when the two differ.
     */
    final void syncParentOwner() {
        if (this.getParentShape() != null && this.getParentShape().getOwnerContainer() != this.getOwnerContainer()) {
            this.getParentShape().setOwnerContainer(this.getOwnerContainer());
        }
    }

    /**
     * Only a DrawingShape that reports an image is read; useImageBytes chooses embedded or linked
     * bytes, and null bytes yield null.
     */
    final ImageInfo getImageMetadata() throws Exception {
        final DrawingShape drawingShape = Adapters.asType(this, DrawingShape.class);
        if (drawingShape != null && drawingShape.hasImage()) {
            final ImageData imageData = drawingShape.getImageData();
            final byte[] bytes = drawingShape.useImageBytes() ? imageData.getImageBytes() : imageData.getLinkedImageBytes();
            if (bytes != null) {
                return ImageHeaders.readImageInfo(bytes);
            }
        }
        return null;
    }

    /**
     * With both strings non-empty, the titled text is joined with the description; with only a
     * title, the titled text alone; with no title, the description is returned unchanged, even
     * when null or empty.
     */
    static String buildTitleDescription(final String title, final String description) {
        String result;
        if (StringHelper2.isNotEmpty(title)) {
            final String titleText = StringHelper.format("Title: {0}", title);
            if (StringHelper2.isNotEmpty(description)) {
                result = StringHelper.format("{0} - Description: {1}", titleText, description);
            }
            else {
                result = titleText;
            }
        }
        else {
            result = description;
        }
        return result;
    }

    private void setWidthScaled(final double n, final boolean b) {
        this.getShapeData().setWidthScaled(n, b);
    }

    private void setHeightScaled(final double n, final boolean b) {
        this.getShapeData().setHeightScaled(n, b);
    }

    /**
     * Reference size for aspect-locked resizing. If either dimension is zero, image size is used
     * only when both are zero and metadata exists; otherwise both become 216. Example: width 0 and
     * height 50 give 216 by 216.
     */
    private long computeSizeKey() throws Exception {
        double width = this.getWidth();
        double height = this.getHeight();
        if (MathHelper.isZero(width) || MathHelper.isZero(height)) {
            final ImageInfo imageMetadata = this.getImageMetadata();
            if (imageMetadata != null && MathHelper.isZero(width) && MathHelper.isZero(height)) {
                width = imageMetadata.getWidth();
                height = imageMetadata.getHeight();
            }
            else {
                width = defaultSize;
                height = defaultSize;
            }
        }
        return PageSizeUtil.create((float)width, (float)height);
    }

    // FNV-style hash over the properties that affect layout.
    private long computeStateHash() throws Exception {
        // Each value's hash is XORed in and then multiplied by 16777619. A layout property left
        // out of this chain is never seen by isSizeChanged, so add new ones here.
        int n = ((((((((((((((((((((0x50c5d1f ^ this.toString(70).hashCode()) * 16777619 ^ this.getName().hashCode()) * 16777619 ^ this.getHRef().hashCode()) * 16777619 ^ this.getTarget().hashCode()) * 16777619 ^ this.getScreenTip().hashCode()) * 16777619 ^ this.getAlternativeText().hashCode()) * 16777619 ^ this.getZOrder()) * 16777619 ^ HashHelper.hashDouble(this.getWidth())) * 16777619 ^ HashHelper.hashDouble(this.getHeight())) * 16777619 ^ HashHelper.hashBoolean(this.getAnchorLocked())) * 16777619 ^ HashHelper.hashBoolean(this.getAllowOverlap())) * 16777619 ^ HashHelper.hashBoolean(this.getBehindText())) * 16777619 ^ HashHelper.hashDouble(this.getLeft())) * 16777619 ^ HashHelper.hashDouble(this.getTop())) * 16777619 ^ HashHelper.hashDouble(this.getRight())) * 16777619 ^ HashHelper.hashDouble(this.getBottom())) * 16777619 ^ HashHelper.hashDouble(this.getDistanceTop())) * 16777619 ^ HashHelper.hashDouble(this.getDistanceBottom())) * 16777619 ^ HashHelper.hashDouble(this.getDistanceLeft())) * 16777619 ^ HashHelper.hashDouble(this.getDistanceRight())) * 16777619 ^ this.getWrapType();
        return n;
    }

    /**
     * Returns EMPTY for a missing or empty point array; otherwise each point is packed with
     * Metrics.fromXY and the box comes from Adapters.getBounds.
     */
    private EmfPlusPoint getPolygonBounds() {
        final Point2[] array = (Point2[])this.shapeAttributes.getDirectAttr(325);
        final long[] array2 = (array == null || array.length <= 0) ? null : new long[array.length];
        if (array2 == null) {
            return EmfPlusPoint.EMPTY;
        }
        for (int i = 0; i < array.length; ++i) {
            final Point2 point2 = array[i];
            array2[i] = Metrics.fromXY(point2.getX().getValue(), point2.getY().getValue());
        }
        return Adapters.getBounds(array2);
    }

    /**
     * Writes 0 instead of removing the attribute, and only when a value exists; setWidth and
     * setHeight use this to turn off the relative size that resolvePosition applies.
     */
    private void resetShapeAttr(final int n) {
        if (this.shapeAttributes.get(n) != null) {
            this.setShapeAttr(n, 0);
        }
    }

    public String getScreenTip() {
        return (String)this.fetchShapeAttr(909);
    }

    public void setScreenTip(final String s) {
        // Null is rejected by checkNotNull before the store is touched, as in the other string
        // setters.
        Adapters.checkNotNull((Object)s, "value");
        this.setShapeAttr(909, s);
    }

    public String getHRef() {
        return (String)this.fetchShapeAttr(898);
    }

    /**
     * An empty string removes the attribute, so getHRef falls back to the inherited value rather
     * than returning the empty string.
     */
    public void setHRef(final String s) {
        Adapters.checkNotNull((Object)s, "value");
        if (StringHelper2.isNotEmpty(s)) {
            this.setShapeAttr(898, s);
        }
        else {
            this.removeShapeAttr(898);
        }
    }

    public String getTarget() {
        return (String)this.fetchShapeAttr(4120);
    }

    public void setTarget(final String s) {
        Adapters.checkNotNull((Object)s, "value");
        this.setShapeAttr(4120, s);
    }

    public String getAlternativeText() {
        // A null or empty value from the accessor is returned as the empty string, as in getTitle
        // and getName.
        final String alternativeText = this.getShapeData().getAlternativeText();
        return StringHelper2.isNotEmpty(alternativeText) ? alternativeText : "";
    }

    public void setAlternativeText(final String s) {
        Adapters.checkNotNull((Object)s, "value");
        this.getShapeData().setAlternativeText(s);
    }

    public String getTitle() {
        final String title = this.getShapeData().getTitle();
        return StringHelper2.isNotEmpty(title) ? title : "";
    }

    public String getName() {
        final String name = this.getShapeData().getName();
        return StringHelper2.isNotEmpty(name) ? name : "";
    }

    public void setName(final String s) {
        Adapters.checkNotNull((Object)s, "value");
        this.getShapeData().setName(s);
    }

    public boolean isTopLevel() {
        // True with no parent, or when the parent's node type is neither 17 nor 18.
        return this.getParentNode() == null || (this.getParentNode().getNodeType() != 17 && this.getParentNode().getNodeType() != 18);
    }

    public boolean isGroup() {
        return this.getShapeType() == -1;
    }

    public boolean isImage() {
        return this.getShapeType() == 75;
    }

    public boolean isHorizontalRule() {
        return this.getShapeData().isHorizontalRule();
    }

    public boolean isWordArt() {
        return this.getShapeData().isWordArt();
    }

    public boolean isSignatureLine() {
        return (boolean)this.fetchShapeAttr(1983);
    }

    public boolean canHaveImage() {
        // Every shape type except -1, which isGroup treats as a group, can hold an image.
        switch (this.getShapeType()) {
            case -1: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    public boolean getAnchorLocked() {
        return (boolean)this.fetchShapeAttr(4099);
    }

    public void setAnchorLocked(final boolean b) {
        this.setShapeAttr(4099, b);
    }

    public boolean getAspectRatioLocked() {
        return this.getShapeData().getAspectRatioLocked();
    }

    public void setAspectRatioLocked(final boolean aspectRatioLocked) {
        this.getShapeData().setAspectRatioLocked(aspectRatioLocked);
    }

    public boolean isLayoutInCell() {
        return (boolean)this.fetchShapeAttr(944);
    }

    public void isLayoutInCell(final boolean b) {
        this.setShapeAttr(944, b);
    }

    public boolean getAllowOverlap() {
        return (boolean)this.fetchShapeAttr(950);
    }

    public void setAllowOverlap(final boolean b) {
        this.setShapeAttr(950, b);
    }

    public boolean getBehindText() {
        return (boolean)this.fetchShapeAttr(954);
    }

    public void setBehindText(final boolean b) {
        this.setShapeAttr(954, b);
    }

    public boolean isInline() {
        // A wrap type of 0 counts as inline.
        return this.getWrapType() == 0;
    }

    public double getLeft() {
        return (double)this.fetchShapeAttr(4129);
    }

    public void setLeft(final double n) {
        this.setShapeAttr(4129, n);
    }

    public double getTop() {
        return (double)this.fetchShapeAttr(4130);
    }

    public void setTop(final double n) {
        this.setShapeAttr(4130, n);
    }

    public double getRight() {
        return this.getLeft() + this.getWidth();
    }

    public double getBottom() {
        return this.getTop() + this.getHeight();
    }

    public double getWidth() {
        return (double)this.fetchShapeAttr(4131);
    }

    public void setWidth(final double n) throws Exception {
        // With the aspect ratio locked, the height is scaled by the same factor against
        // computeSizeKey. Example: a reference of 200 by 100 and a new width of 50 give a factor
        // of 0.25 and a height of 25. The relative width is then reset so resolvePosition does not
        // override the explicit value.
        final double n2 = ShapeUtils.validateDimension(this, n, true, "width");
        if (this.getAspectRatioLocked()) {
            final long sizeKey = this.computeSizeKey();
            final double n3 = n2 / Float.intBitsToFloat((int)sizeKey);
            this.setHeightScaled(ShapeUtils.validateDimension(this, PageSizeUtil.getHeight(sizeKey) * n3, true, "height"), true);
        }
        this.setWidthScaled(n2, true);
        this.resetShapeAttr(1984);
    }

    public double getHeight() {
        return (double)this.fetchShapeAttr(4132);
    }

    public void setHeight(final double n) throws Exception {
        // Mirrors setWidth: the factor comes from the reference height, the width follows it, and
        // the relative height 1985 is reset.
        final double n2 = ShapeUtils.validateDimension(this, n, true, "height");
        if (this.getAspectRatioLocked()) {
            final long sizeKey = this.computeSizeKey();
            final double n3 = n2 / PageSizeUtil.getHeight(sizeKey);
            this.setWidthScaled(ShapeUtils.validateDimension(this, Float.intBitsToFloat((int)sizeKey) * n3, true, "width"), true);
        }
        this.setHeightScaled(n2, true);
        this.resetShapeAttr(1985);
    }

    public double getDistanceTop() {
        // The stored int is divided by 12700; example: 127000 gives 10.0.
        return (int)this.fetchShapeAttr(901) / 12700.0;
    }

    public void setDistanceTop(final double n) {
        this.setShapeAttr(901, Adapters.toEmu(n));
    }

    public double getDistanceBottom() {
        return (int)this.fetchShapeAttr(903) / 12700.0;
    }

    public void setDistanceBottom(final double n) {
        this.setShapeAttr(903, Adapters.toEmu(n));
    }

    public double getDistanceLeft() {
        return (int)this.fetchShapeAttr(900) / 12700.0;
    }

    public void setDistanceLeft(final double n) {
        this.setShapeAttr(900, Adapters.toEmu(n));
    }

    public double getDistanceRight() {
        return (int)this.fetchShapeAttr(902) / 12700.0;
    }

    public void setDistanceRight(final double n) {
        this.setShapeAttr(902, Adapters.toEmu(n));
    }

    public double getRotation() {
        return this.getShapeData().getRotation();
    }

    public void setRotation(final double rotation) {
        this.getShapeData().setRotation(rotation);
    }

    public int getZOrder() {
        return (int)this.fetchShapeAttr(4154);
    }

    public void setZOrder(final int n) {
        this.setShapeAttr(4154, n);
    }

    public Paragraph2 getDocumentNode() {
        return Adapters.asType(this.getParentNode(), Paragraph2.class);
    }

    public CharacterFormat getCharacterFormat() {
        // The owner container is captured on the first call and kept afterwards.
        if (this.textBoxCache == null) {
            this.textBoxCache = new CharacterFormat(this, this.getOwnerContainer());
        }
        return this.textBoxCache;
    }

    private EmfPlusPoint getShapeBounds() {
        return new EmfPlusPoint((float)this.getLeft(), (float)this.getTop(), (float)this.getWidth(), (float)this.getHeight());
    }

    final EmfPlusPoint getShapeRect() {
        // The shape's own box, mapped through every enclosing group into root coordinates.
        return this.transformRectToRoot(this.getShapeBounds());
    }

    final EmfPlusPoint getSizeRect() {
        // Extends the local box by insets 4143 (left), 4144 (top), 4145 (right) and 4146 (bottom),
        // each divided by 12700. Example: width 100, height 50, insets 10, 5, 10, 5 give (-10, -5,
        // 120, 60).
        final float n = (float)((int)this.fetchShapeAttr(4143) / 12700.0);
        final float n2 = (float)((int)this.fetchShapeAttr(4145) / 12700.0);
        final float n3 = (float)((int)this.fetchShapeAttr(4144) / 12700.0);
        final float n4 = (float)((int)this.fetchShapeAttr(4146) / 12700.0);
        return new EmfPlusPoint(-n, -n3, (float)(this.getWidth() + n + n2), (float)(this.getHeight() + n3 + n4));
    }

    final EmfPlusPoint expandBounds(final EmfPlusPoint emfPlusPoint) {
        // Applies the same four insets to a given rectangle, moving each edge outward.
        return EmfPlusPoint.fromLTRB(emfPlusPoint.getLeft() - (float)((int)this.fetchShapeAttr(4143) / 12700.0), emfPlusPoint.getTop() - (float)((int)this.fetchShapeAttr(4144) / 12700.0), emfPlusPoint.getRight() + (float)((int)this.fetchShapeAttr(4145) / 12700.0), emfPlusPoint.getBottom() + (float)((int)this.fetchShapeAttr(4146) / 12700.0));
    }

    public int getShapeType() {
        return this.getShapeData().getShapeType();
    }

    public byte getMarkupLanguage() {
        return this.markupLanguage;
    }

    final long getSizeKey() {
        return this.getShapeRect().getSize();
    }

    public int getFlipOrientation() {
        return this.getShapeData().getFlipOrientation();
    }

    public void setFlipOrientation(final int flipOrientation) {
        this.getShapeData().setFlipOrientation(flipOrientation);
    }

    public int getRelativeHorizontalPosition() {
        return (int)this.fetchShapeAttr(912);
    }

    public void setRelativeHorizontalPosition(final int n) {
        this.setShapeAttr(912, n);
    }

    public int getRelativeVerticalPosition() {
        return (int)this.fetchShapeAttr(914);
    }

    public void setRelativeVerticalPosition(final int n) {
        this.setShapeAttr(914, n);
    }

    public int getHorizontalAlignment() {
        return (int)this.fetchShapeAttr(911);
    }

    public void setHorizontalAlignment(final int n) {
        this.setShapeAttr(911, n);
    }

    public int getVerticalAlignment() {
        return (int)this.fetchShapeAttr(913);
    }

    public void setVerticalAlignment(final int n) {
        this.setShapeAttr(913, n);
    }

    public int getWrapType() {
        return (int)this.fetchShapeAttr(4097);
    }

    public void setWrapType(final int n) {
        this.setShapeAttr(4097, n);
    }

    public int getWrapSide() {
        return (int)this.fetchShapeAttr(4098);
    }

    public void setWrapSide(final int n) {
        this.setShapeAttr(4098, n);
    }

    final long getCoordOrigin() {
        // Read back by transformPoint as the origin; setCoordOrigin writes the low int as widthPx
        // and the high int as heightPx.
        return Adapters.packPoint(this.getShapeData().getWidthPx(), this.getShapeData().getHeightPx());
    }

    final void setCoordOrigin(final long n) {
        this.setWidthPx((int)n);
        this.setHeightPx((int)(n >> 32));
    }

    final long getCoordSize() {
        return IntSizePacker.pack(this.getShapeData().getLeftPos(), this.getShapeData().getTopPos());
    }

    final void setCoordSize(final long n) {
        // A negative width or height component, read from the low and high ints, throws before
        // anything is stored.
        if ((int)n < 0 || (int)(n >>> 32) < 0) {
            throw new IllegalArgumentException("Local coordinate space size cannot be less than zero.\r\nParameter name: value");
        }
        this.setLocalSize(n);
    }

    final int getWidthPx() {
        return this.getShapeData().getWidthPx();
    }

    final void setWidthPx(final int widthPx) {
        this.getShapeData().setWidthPx(widthPx);
    }

    final int getHeightPx() {
        return this.getShapeData().getHeightPx();
    }

    final void setHeightPx(final int heightPx) {
        this.getShapeData().setHeightPx(heightPx);
    }

    final int getId() {
        return (int)this.fetchShapeAttr(4124);
    }

    final void setId(final int n) {
        this.setShapeAttr(4124, n);
    }

    final boolean isLine() {
        return this.getShapeType() == -2;
    }

    final boolean isConnector() {
        return this.getShapeType() == 201;
    }

    final boolean isLineOrConnector() {
        return this.isLine() || this.isConnector();
    }

    final boolean isPlainShape() {
        // Excludes images, lines, connectors, horizontal rules, isWordArt shapes and type 100.
        return !this.isImage() && !this.isLineOrConnector() && !this.isHorizontalRule() && !this.isWordArt() && this.getShapeType() != 100;
    }

    final boolean getLayoutFlag() {
        return (boolean)this.fetchShapeAttr(945);
    }

    final void setLayoutFlag(final boolean b) {
        this.setShapeAttr(945, b);
    }

    final long getSize() {
        return PageSizeUtil.create((float)this.getWidth(), (float)this.getHeight());
    }

    final int getLeftPos() {
        return this.getShapeData().getLeftPos();
    }

    final int getTopPos() {
        return this.getShapeData().getTopPos();
    }

    // Sums the rotation of this shape and all enclosing group shapes.
    final double getTotalRotation() {
        // The shape's own rotation is always counted; parents are added only while their node type
        // is 17, and each one is cast to CmapEntry.
        double n = 0.0;
        Node4 node4 = this;
        do {
            n += ((CmapEntry)node4).getRotation();
            node4 = node4.getParentNode();
        } while (node4 != null && node4.getNodeType() == 17);
        return n;
    }

    final boolean hasHRef() {
        return StringHelper2.isNotEmpty(this.getHRef());
    }

    final boolean isInlineHyperlinkImage() {
        // Requires inline wrapping, a non-empty link and an image or line shape.
        return this.isInline() && StringHelper2.isNotEmpty(this.getHRef()) && (this.isImage() || this.isLine());
    }

    final String getHRefAddress() {
        // The address and sub-address are both split out of the same getHRef value by UriUtils.
        return UriUtils.extractAddress(this.getHRef());
    }

    final String getHRefSubAddress() {
        return UriUtils.extractSubAddress(this.getHRef());
    }

    final ShapeDefaults getShapeAttributes() {
        return this.shapeAttributes;
    }

    final void setShapeAttributes(final ShapeDefaults shapeAttributes) {
        this.shapeAttributes = shapeAttributes;
    }

    final RunProperties2 getRunAttributesStore() {
        return this.runAttributes;
    }

    final void setRunAttributesStore(final RunProperties2 runAttributes) {
        this.runAttributes = runAttributes;
    }

    int getAttributeMode() {
        return (int)this.fetchShapeAttr(771);
    }

    final boolean hasNonDefaultMode() {
        // Any mode from attribute 771 other than 3 counts as non-default.
        return this.getAttributeMode() != 3;
    }

    final int getPrimaryOption() {
        return (int)this.fetchShapeAttr(128);
    }

    final void setPrimaryOption(final int n) {
        this.setShapeAttr(128, n);
    }

    final int getSecondaryOption() {
        return (int)this.fetchShapeAttr(138);
    }

    final void setSecondaryOption(final int n) {
        this.setShapeAttr(138, n);
    }

    final boolean getHidden() {
        return (boolean)this.fetchShapeAttr(958);
    }

    final byte[] getImageBytes2() {
        // Reads only the direct store, so no type or global default is returned.
        return (byte[])this.getDirectShapeAttr(1792);
    }

    final boolean getExtraFlag() {
        return (boolean)this.fetchShapeAttr(1855);
    }

    final boolean isInlinePlainShape() {
        return this.isInline() && this.isPlainShape();
    }

    final long[] getWrapPolygonPoints() {
        return ShapeUtils.toPoints((Point2[])this.fetchShapeAttr(899), null);
    }

    final boolean isCalloutShape() {
        // True for a fixed set of type codes in four runs: 41 to 52, 61 to 63, 77 to 83, and 178
        // to 181, plus 106.
        switch (this.getShapeType()) {
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 61:
            case 62:
            case 63:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 106:
            case 178:
            case 179:
            case 180:
            case 181: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    final boolean isConnectorLikeShape() {
        // True for types 32 to 40, 120 and 177.
        switch (this.getShapeType()) {
            case 177:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 120: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    final int getLayoutFlow() {
        // For markup language 0, the flow comes from the parent link when it is a DmlShapeNode,
        // mapped from its vertical mode and flow mode; without one the result is 0. Other markup
        // reads attribute 136 from the type defaults through fetchAttr.
        if (this.getMarkupLanguage() == 0) {
            final DmlShapeNode dmlShapeNode = Adapters.asType(this.parentLink, DmlShapeNode.class);
            if (dmlShapeNode != null) {
                return PresetShapes.toHandleType(dmlShapeNode.getBounds().getVerticalMode(), dmlShapeNode.getFlowMode());
            }
            return 0;
        }
        else {
            return (int)this.shapeAttributes.fetchAttr(136);
        }
    }

    final int getRowIndex() {
        return this.rowIndex;
    }

    final void setRowIndex(final int rowIndex) {
        this.rowIndex = rowIndex;
    }

    final int getColumnIndex() {
        return this.columnIndex;
    }

    final void setColumnIndex(final int columnIndex) {
        this.columnIndex = columnIndex;
    }

    final int getCellIndex() {
        return this.cellIndex;
    }

    final void setCellIndex(final int cellIndex) {
        this.cellIndex = cellIndex;
    }

    final boolean hasLayoutPosition() {
        // Positioned when the row or column index is above zero, or when the first child has
        // content according to ShapeUtils.
        return this.rowIndex > 0 || this.columnIndex > 0 || (this.hasChildNodes() && ShapeUtils.hasContent(this.getFirstChild()));
    }

    final CmapEntry getLinkedShape() {
        // The first child of the parent shape, or null when no parent shape is found.
        if (this.getParentShape() != null) {
            return Adapters.asType(this.getParentShape().getFirstChild(), CmapEntry.class);
        }
        return null;
    }

    final int getLayoutFlags() {
        return this.layoutFlags;
    }

    final void setLayoutFlags(final int layoutFlags) {
        this.layoutFlags = layoutFlags;
    }

    final long getLeftCoordinate() {
        return this.leftCoordinate;
    }

    final void setLeftCoordinate(final long leftCoordinate) {
        this.leftCoordinate = leftCoordinate;
    }

    final long getTopCoordinate() {
        return this.topCoordinate;
    }

    final void setTopCoordinate(final long topCoordinate) {
        this.topCoordinate = topCoordinate;
    }

    final AbstractShape getParentLink() {
        return this.parentLink;
    }

    final void setParentLink(final AbstractShape parentLink) {
        // The link learns its container before it is stored, and it replaces shapeData, so a null
        // argument fails at setContainer.
        parentLink.setContainer(this);
        this.parentLink = parentLink;
        this.shapeData = this.parentLink;
    }

    final ShapeAccessor getShapeData() {
        // Built on first use when no parent link has supplied an accessor.
        if (this.shapeData == null) {
            this.shapeData = new ShapeWrapper(this);
        }
        return this.shapeData;
    }

    final boolean isDirty() {
        return this.dirtyFlag;
    }

    final void setDirty(final boolean dirtyFlag) {
        this.dirtyFlag = true;
    }

    final long getPixelSize() {
        // When both coordinate-size components are positive they are returned directly and the
        // cache is bypassed.
        if (this.getShapeData().getLeftPos() > 0 && this.getShapeData().getTopPos() > 0) {
            return this.getCoordSize();
        }
        if (this.cachedSize == 0L) {
            // An empty polygon box is replaced by a 1 by 1 box; each positive coordinate component
            // overrides the polygon measure. Example: leftPos 0, topPos 300 and a 400 by 200
            // polygon give 400 by 300, which is then reused from the cache.
            EmfPlusPoint polygonBounds = this.getPolygonBounds();
            if (polygonBounds.isEmpty()) {
                polygonBounds = new EmfPlusPoint(0.0f, 0.0f, 1.0f, 1.0f);
            }
            this.cachedSize = IntSizePacker.pack((this.getShapeData().getLeftPos() > 0) ? this.getShapeData().getLeftPos() : ((int)polygonBounds.getWidth()), (this.getShapeData().getTopPos() > 0) ? this.getShapeData().getTopPos() : ((int)polygonBounds.getHeight()));
        }
        return this.cachedSize;
    }

    final int getPixelWidth() {
        return (int)this.getPixelSize();
    }

    final int getPixelHeight() {
        return (int)(this.getPixelSize() >>> 32);
    }

    final boolean needsFallbackImage() {
        return this.getShapeType() != 75 && this.getShapeType() != 100 && this.getShapeType() != 0 && !this.isLineOrConnector();
    }

    private boolean isRotatedQuarter() {
        // True when the normalized angle lies in 45 to 135 or 225 to 315 degrees; resolvePosition
        // then swaps width and height.
        final double normalizeAngle = MathHelper.normalizeAngle(this.getRotation());
        return (normalizeAngle >= 45.0 && normalizeAngle < 135.0) || (normalizeAngle >= 225.0 && normalizeAngle < 315.0);
    }

    private CompositeNode getParentShape() {
        // The parent shape is reached through the run store's owner link, not through the node
        // tree.
        final ValueNode ownerLink = this.runAttributes.getOwnerLink();
        if (ownerLink != null && ownerLink.getOwnerNode() != null) {
            return ownerLink.getOwnerNode();
        }
        return null;
    }
}
