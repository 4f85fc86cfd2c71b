/*
 * Layout run for a drawing object that builds the object's ClipGroup and computes its origin and
 * clip bounds. For node types 17 and 18, buildLayout picks ShapeRenderer for markup-language 1
 * shapes and DmlShapeRenderer for the rest, then adjustLayout strips the matrix translation,
 * rotates inline shapes and shifts by the layout box origin. For type 33, buildLayout reuses a
 * cached group unchanged. The layout field is set by buildLayout and read by adjustLayout and
 * getLayout, so buildLayout must run first. Floating shapes take their origin from a document
 * property, and clipping applies only when an explicit width or height is detected.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.IntRectangle;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.common.PackedPointF;
import java.util.HashMap;

final class ShapeLayout extends TextRun4
{
    /**
     * Shape wrapper set by buildLayout; it stays null until a node of type 17 or 18 has been
     * built.
     */
    private ShapeWrapper2 layout;
    /**
     * Offset supplied by the caller; here it is only stored and returned by getOffset.
     */
    private long offset = 0L;
    
    ShapeLayout(final TreeNode g) throws Exception {
        this(g, 0L);
    }
    
    ShapeLayout(final TreeNode g, final long offset) throws Exception {
        super(g);
        this.offset = offset;
    }
    
    /**
     * Builds a temporary run for the item, renders it with the item's own settings, and returns
     * only the wrapper. For type 33 items this is null, because no wrapper is created.
     */
    static ShapeWrapper2 createLayout(final LayoutItem2 layoutItem) throws Exception {
        final ShapeLayout shapeLayout = new ShapeLayout(layoutItem);
        shapeLayout.buildLayout(layoutItem.getState());
        return shapeLayout.layout;
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitShapeLayout(this);
    }
    
    final ClipGroup buildLayout(final RenderSettings renderSettings) {
        ClipGroup clipGroup = null;
        try {
            // Types 17 and 18 are rendered as shapes, type 33 reuses a picture portion's cached
            // result, and any other type throws.
            switch (((LayoutItem2)this.node).getNode().getNodeType()) {
                case 18:
                case 17: {
                    final ShapeBase shapeBase = (ShapeBase)((LayoutItem2)this.node).getNode();
                    // Markup-language 1 shapes get a wrapper sized to the content width in points,
                    // so 72000 thousandths gives 72.
                    if (shapeBase.getMarkupLanguage() == 1) {
                        TextBoxLayoutHandler handler = null;
                        // A text-box handler is created and attached only when the item needs
                        // layout space; otherwise the renderer receives null.
                        if (((LayoutItem2)this.node).needsLayoutSpace()) {
                            handler = new TextBoxLayoutHandler((LayoutItem2)this.node);
                            handler.attach(renderSettings);
                        }
                        final float n = this.node.getProps().getContentWidth() / 1000.0f;
                        this.layout = new ShapeWrapper2(shapeBase, 0L, n);
                        final ShapeRenderer shapeRenderer = new ShapeRenderer(handler, shapeBase.getMainDocument().getTemplate(), ((Document2)((LayoutItem2)this.node).getNode().getOwnerContainer()).getMap());
                        // The flag passed is true when field shading is shown or the shape has no
                        // children.
                        final ClipGroup renderWithParents = shapeRenderer.renderWithParents(this.layout, renderSettings.isShowFieldShading() || !shapeBase.hasChildren());
                        this.adjustLayout(renderWithParents, this.layout.getShape().isInline());
                        return renderWithParents;
                    }
                    TextBoxLayoutHandler handler2 = null;
                    if (((LayoutItem2)this.node).needsLayoutSpace()) {
                        handler2 = new TextBoxLayoutHandler((LayoutItem2)this.node);
                        handler2.attach(renderSettings);
                    }
                    final int dmlEffectsMode = renderSettings.getDmlEffectsMode();
                    final Document2 document = (Document2)((LayoutItem2)this.node).getNode().getOwnerContainer();
                    final HashMap map = document.getMap();
                    final DmlShapeRenderer dmlShapeRenderer = new DmlShapeRenderer(document.getTemplate(), dmlEffectsMode, handler2, map);
                    this.layout = new ShapeWrapper2((ShapeBase)((LayoutItem2)this.node).getNode());
                    final ClipGroup renderShape = dmlShapeRenderer.renderShape(this.layout, renderSettings.isShowFieldShading() || !this.layout.getShape().hasChildren());
                    this.adjustLayout(renderShape, ((ShapeBase)((LayoutItem2)this.node).getNode()).getShapeAttributes().isInline());
                    return renderShape;
                }
                case 33: {
                    final PicturePortion picturePortion = (PicturePortion)((LayoutItem2)this.node).getLayoutSource();
                    // The ClipGroup cached on the picture portion's layout is returned as is,
                    // without adjustLayout.
                    clipGroup = (ClipGroup)picturePortion.getLayout().getCacheHolder().getValue();
                    break;
                }
                default: {
                    throw new IllegalStateException("Unexpected node type.");
                }
            }
            return clipGroup;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    private void adjustLayout(final ClipGroup clipGroup, final boolean b) {
        // A null group is left untouched.
        if (clipGroup == null) {
            return;
        }
        // Only the linear part of an existing matrix is kept and its translation is zeroed, so the
        // shifts below start from zero.
        if (clipGroup.getMatrix() == null) {
            clipGroup.setMatrix(new Matrix());
        }
        else {
            clipGroup.setMatrix(new Matrix(clipGroup.getMatrix().getM11(), clipGroup.getMatrix().getM12(), clipGroup.getMatrix().getM21(), clipGroup.getMatrix().getM22(), 0.0f, 0.0f));
        }
        boolean b2 = false;
        // Only inline shapes with a nonzero angle are rotated, by the negated angle about the
        // layout box center.
        if (b) {
            final float angle;
            if ((angle = ShapeUtils.getAngle(((LayoutItem2)this.node).getNode())) != 0.0f) {
                b2 = true;
                final float n = -angle;
                // Rotate around the center of the layout box.
                final long h = Adapters.getCenter(this.layout.getLayoutInfo());
                clipGroup.getMatrix().translate(-Float.intBitsToFloat((int)h), -PackedPointF.getY(h), 1);
                clipGroup.getMatrix().rotate(n, 1);
                clipGroup.getMatrix().translate(PackedPointF.getY(h), Float.intBitsToFloat((int)h), 1);
            }
        }
        // When rotated, the origin offsets swap axes, so the shift is (-Y3, -X3) instead of (-X3,
        // -Y3).
        final float n2 = b2 ? (-this.layout.getLayoutInfo().getY3()) : (-this.layout.getLayoutInfo().getX3());
        final float n3 = b2 ? (-this.layout.getLayoutInfo().getX3()) : (-this.layout.getLayoutInfo().getY3());
        clipGroup.getMatrix().translate(n2, n3, 1);
    }
    
    final ShapeWrapper2 getLayout() {
        return this.layout;
    }
    
    @Override
    final boolean isUnderline() throws Exception {
        final LayoutBox for1;
        // Underline applies only when the node's layout box is inline and the inherited check also
        // returns true.
        return (for1 = LayoutBox.createFor(((LayoutItem2)this.node).getNode())).isInline() && super.isUnderline();
    }
    
    final Node4 getNode() {
        return ((LayoutItem2)this.node).getNode();
    }
    
    @Override
    final long getPackedLocation() throws Exception {
        // Non-floating shapes use the inherited origin. Floating ones take their point from a
        // document property of the item and move Y down by the run height in points.
        if (!this.getItem().getSectionProps().getPosition().isFloating()) {
            return super.getPackedLocation();
        }
        final long value = DocProperty.create(this.getItem()).getValue();
        final long point = Adapters.toFloatPoint(value);
        final float y = PackedPointF.getY(point) + this.getHeightPoints();
        return PackedPointF.pack(Float.intBitsToFloat((int)point), y);
    }
    
    @Override
    final EmfPlusPoint getClipBounds() throws Exception {
        if (this.isClipped()) {
            // A negative n means content starts above the layout top. For example, Y 200 with
            // layout height 500 gives n of -300, so the rectangle top is 300; with an explicit
            // paragraph height of 1000, the clip height becomes 1300.
            final int n = this.getItem().getY() - this.getItem().getLayoutHeight();
            int blockWidth = this.getItem().getWidth();
            if (this.hasExplicitWidth()) {
                blockWidth = ((ParagraphProps)this.getItem().getProps()).getBlockWidth();
            }
            int retValue = this.getItem().getHeight();
            if (this.hasExplicitHeight()) {
                retValue = ((ParagraphProps)this.getItem().getProps()).getHeight() - n;
            }
            return Adapters.toFloatRect(new IntRectangle(0, (n >= 0) ? 0 : (-n), blockWidth, retValue));
        }
        // Shapes without explicit width or height return EmfPlusPoint.EMPTY.
        return EmfPlusPoint.EMPTY;
    }
    
    final boolean isClipped() throws Exception {
        return this.hasExplicitHeight() || this.hasExplicitWidth();
    }
    
    private boolean hasExplicitWidth() throws Exception {
        // An explicit width needs a positive block width on a positioned item.
        return ((ParagraphProps)this.getItem().getProps()).getBlockWidth() > 0 && this.getItem().isPositioned();
    }
    
    private boolean hasExplicitHeight() throws Exception {
        final int n = this.getItem().getY() - this.getItem().getLayoutHeight();
        final int y = this.getItem().getY();
        boolean b = false;
        final ShapeBase shapeBase;
        if ((shapeBase = Adapters.asType(this.getNode(), ShapeBase.class)) != null) {
            // Only markup-language 0 shapes of shape type 75 can have an explicit height.
            b = shapeBase.getMarkupLanguage() == 0 && shapeBase.getShapeType() == 75;
        }
        final boolean b4 = b && this.getItem().getSectionProps().getPosition().getWrapType() == 0 && (this.getItem().getOwner().hasShading() || this.getItem().getOwner().hasFieldShading());
        final boolean b5 = ((ParagraphProps)this.getItem().getProps()).isAutoHeight() || ShapeUtils.measureHeight((ParagraphProps)this.getItem().getProps()) > 0;
        // An explicit height also requires wrap type 0 and owner shading or field shading. It
        // further requires no auto height and no measured height, plus content that starts above
        // the layout top or a Y beyond the paragraph height.
        return b4 && !b5 && (n < 0 || y > ((ParagraphProps)this.getItem().getProps()).getHeight());
    }
    
    final long getOffset() {
        return this.offset;
    }
}
