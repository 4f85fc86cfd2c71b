/*
 * Lays out and draws a chart shape into a render context, then renders the shape's child shapes
 * over it. arrange creates one instance, fills the points of every series, draws the outer frame,
 * appends a clip group and then narrows the free area step by step. The four margins are the
 * shared state: getBounds derives the free rectangle from the context size minus those margins, so
 * the title, caption and plot area each see only the space left by the earlier steps. Each child
 * shape is then scaled and moved into the chart's space, given fallback fonts and rendered, and
 * its old geometry is put back. Finally the clip group is popped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathArc;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

/**
 * Each instance serves a single arrange call. Its margins start at zero and only grow during that
 * call.
 */
final class ShapeLayout3
{
    private ShapeBase element;
    private ShapeNode options;
    private RenderContext5 context;
    private TitleLayout titleLayout;
    private ItemGroupLayout captionLayout;
    private PlotAreaLayout sectionLayout;
    /**
     * Built with a back reference to this layout. arrange calls layoutTitles after the title and
     * caption margins are set, and placeTitles after the plot area is built.
     */
    private TitleLayouter layoutPainter;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    /**
     * Created on the first applyFonts call that reaches a paragraph. It is then reused for every
     * later paragraph of every child shape.
     */
    private RunProperties3 fontSettings;
    
    private ShapeLayout3(final ShapeBase element, final RenderContext5 context) {
        this.element = element;
        // arrange reads chart data, corner style and style set through this field, so the
        // element's parent link has to be a ShapeNode.
        this.options = Adapters.tryCast(element.getParentLink(), ShapeNode.class);
        this.context = context;
        this.layoutPainter = new TitleLayouter(this);
    }
    
    /**
     * The returned value is the context's current element after the clip group has been popped.
     */
    static Page arrange(final ShapeBase shapeBase, final RenderContext5 renderContext5) throws Exception {
        final ShapeLayout3 shapeLayout3 = new ShapeLayout3(shapeBase, renderContext5);
        // Points are filled before any measuring, so every later layout step reads complete series
        // data.
        final Iterator<ChartSeries3> iterator = shapeLayout3.options.getShapeGroup().getChartData().getSeriesList().iterator();
        while (iterator.hasNext()) {
            iterator.next().fillPoints();
        }
        // All margins are still zero here, so these bounds cover the full context size; for a 500
        // by 300 size they are (0, 0, 500, 300).
        final EmfPlusPoint bounds = shapeLayout3.getBounds();
        EmfPlusPathData shape;
        if (!shapeLayout3.options.getRoundedCorners()) {
            shape = EmfPlusPathData.fromRectangle(bounds);
        }
        else {
            // Rounded outline made of four quarter arcs, one per corner
            final float maxCornerSize = 2.54E5f;
            // The corner box side is the smallest of the cap, the height and the width. For width
            // 100000 and height 400000 it is 100000, so the arcs never overrun a narrow side.
            final float height = bounds.getHeight();
            final float width = bounds.getWidth();
            final float min = Math.min(Math.min(maxCornerSize, height), width);
            shape = new EmfPlusPathData();
            final EmfPlusFigure pathFigure = new EmfPlusFigure();
            shape.addFigure(pathFigure);
            // Each arc sits in a min by min box in one corner. The start angles step by 90
            // degrees, so the four arcs join top-left, top-right, bottom-right and bottom-left
            // into one closed outline.
            final PathArc pathArc = new PathArc(new EmfPlusPoint(bounds.getLeft(), bounds.getTop(), min, min), 180.0, 90.0);
            final PathArc pathArc2 = new PathArc(new EmfPlusPoint(bounds.getRight() - min, bounds.getTop(), min, min), 270.0, 90.0);
            final PathArc pathArc3 = new PathArc(new EmfPlusPoint(bounds.getRight() - min, bounds.getBottom() - min, min, min), 0.0, 90.0);
            final PathArc pathArc4 = new PathArc(new EmfPlusPoint(bounds.getLeft(), bounds.getBottom() - min, min, min), 90.0, 90.0);
            pathFigure.addSegment(pathArc);
            pathFigure.addSegment(pathArc2);
            pathFigure.addSegment(pathArc3);
            pathFigure.addSegment(pathArc4);
            pathFigure.setClosed(true);
        }
        // Style is applied to the outline before it is added, so the outline is drawn with the
        // shape's fill and line.
        FontReader.applyStyle(shape, shapeLayout3.options.getStyleSet(), null, renderContext5.getTextMetrics().getColorMap(), 0);
        renderContext5.currentElement().addChild(shape);
        final ClipGroup clipGroup = new ClipGroup();
        // The margins are still zero, so the clip covers the same full area as the outline.
        clipGroup.setClipPath(EmfPlusPathData.fromRectangle(shapeLayout3.getBounds()));
        renderContext5.appendElement(clipGroup);
        // Spacing is added once to every side. After this, for size 500 by 300 and spacing 10,
        // getBounds gives (10, 10, 480, 280).
        shapeLayout3.leftMargin += renderContext5.getTextMetrics().spacing;
        shapeLayout3.topMargin += renderContext5.getTextMetrics().spacing;
        shapeLayout3.rightMargin += renderContext5.getTextMetrics().spacing;
        shapeLayout3.bottomMargin += renderContext5.getTextMetrics().spacing;
        // layoutTitle may grow one margin, so the caption layout created next is measured inside
        // the area the title leaves.
        shapeLayout3.titleLayout = shapeLayout3.layoutTitle(shapeLayout3.options.getShapeGroup());
        final ItemGroupLayout captionLayout = new ItemGroupLayout(shapeLayout3.options, shapeLayout3.context, shapeLayout3.getBounds());
        final int position = captionLayout.getPosition();
        final int alignment = captionLayout.resolveAlignment();
        final boolean verticalPosition = isVerticalPosition(position);
        final boolean verticalPosition2 = isVerticalPosition(alignment);
        // The caption reserves space only when it is not an overlay and its position and alignment
        // agree on being vertical. Alignment 1 grows the bottom, 2 the left, 3 and 5 the right,
        // and 4 the top. For alignment 2, width 80 and spacing 10, leftMargin grows by 90.
        if (!captionLayout.getOverlay() && verticalPosition == verticalPosition2) {
            switch (alignment) {
                case 1: {
                    shapeLayout3.bottomMargin += captionLayout.getHeight() + shapeLayout3.context.getTextMetrics().spacing;
                    break;
                }
                case 2: {
                    shapeLayout3.leftMargin += captionLayout.getWidth() + shapeLayout3.context.getTextMetrics().spacing;
                    break;
                }
                case 3:
                case 5: {
                    shapeLayout3.rightMargin += captionLayout.getWidth() + shapeLayout3.context.getTextMetrics().spacing;
                    break;
                }
                case 4: {
                    shapeLayout3.topMargin += captionLayout.getHeight() + shapeLayout3.context.getTextMetrics().spacing;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        shapeLayout3.captionLayout = captionLayout;
        shapeLayout3.layoutPainter.layoutTitles();
        // The plot area is built last, from the bounds left after title and caption margins.
        shapeLayout3.sectionLayout = new PlotAreaLayout(shapeLayout3.options.getShapeGroup(), shapeLayout3.context, shapeLayout3.getBounds());
        final ClipGroup buildLayout = shapeLayout3.sectionLayout.buildLayout();
        // When the chart data asks for it, the caption is rebuilt over its earlier bounds before
        // it is applied.
        if (shapeLayout3.options.getShapeGroup().getChartData().needsCaptionRelayout()) {
            shapeLayout3.captionLayout = new ItemGroupLayout(shapeLayout3.options, shapeLayout3.context, shapeLayout3.captionLayout.getBounds());
        }
        shapeLayout3.captionLayout.apply();
        shapeLayout3.titleLayout.writeOut();
        shapeLayout3.layoutPainter.placeTitles(buildLayout, shapeLayout3.sectionLayout.getPlotArea());
        // One renderer context is shared by all children.
        final RenderContext2 renderContext2 = new RenderContext2(shapeLayout3.context.getEngine());
        // Scale and move each child shape into the chart's coordinate space, then render it
        final Iterator<ShapeBase> children = shapeLayout3.element.getChildren().iterator();
        while (children.hasNext()) {
            final ShapeBase shapeBase2 = children.next();
            // Offset holds x in the low 32 bits as float bits, and y. Each is multiplied by the
            // context width or height: x 0.25 in width 400 gives 100.
            final long offset = Metrics.pack(Float.intBitsToFloat((int)shapeBase2.getOffset()) * Float.intBitsToFloat((int)shapeLayout3.context.getSize()), Metrics.unpackY(shapeBase2.getOffset()) * PageSizeUtil.unpackHeight(shapeLayout3.context.getSize()));
            long extent;
            // Extent mode 0 keeps the extent as stored. Any other mode scales it the same way as
            // the offset.
            if (shapeBase2.getExtentMode() == 0) {
                extent = shapeBase2.getExtent();
            }
            else {
                extent = Metrics.pack(Float.intBitsToFloat((int)shapeBase2.getExtent()) * Float.intBitsToFloat((int)shapeLayout3.context.getSize()), Metrics.unpackY(shapeBase2.getExtent()) * PageSizeUtil.unpackHeight(shapeLayout3.context.getSize()));
            }
            final ShapeTransform3 geometry = shapeBase2.getParentLink().getGeometry();
            final double normalizeAngle = MathHelper.normalizeAngle(geometry.getRotation().getDegrees());
            // Only right-angle rotations use the rotated bounds
            final boolean rightAngle = MathHelper.equals(normalizeAngle, 0.0)
                    || MathHelper.equals(normalizeAngle, 90.0)
                    || MathHelper.equals(normalizeAngle, 180.0)
                    || MathHelper.equals(normalizeAngle, 270.0);
            // The rotated rectangle is always computed, but it is used only when the angle is a
            // right angle.
            final EmfPlusPoint rotatedBounds = Adapters.rotateRectangle(geometry.toRect(), (float)normalizeAngle);
            final float boundsWidth = rightAngle ? rotatedBounds.getWidth() : ((float)geometry.getWidth());
            final float boundsHeight = rightAngle ? rotatedBounds.getHeight() : ((float)geometry.getHeight());
            // Target width and height are the distances between the offset and extent corners. For
            // offset x 100 and extent x 300, abs is 200.
            final float abs = Math.abs(Float.intBitsToFloat((int)extent) - Float.intBitsToFloat((int)offset));
            final float abs2 = Math.abs(Metrics.unpackY(extent) - Metrics.unpackY(offset));
            // A child whose target box has zero width and zero height is neither resized nor
            // rendered.
            if (!MathHelper.isZeroFloat(abs) || !MathHelper.isZeroFloat(abs2)) {
                double scaleX;
                // A zero source size keeps a scale of 1, so there is no division by zero.
                if (MathHelper.isZeroFloat(boundsWidth)) {
                    scaleX = 1.0;
                }
                else {
                    // For a target of 200 and a source width of 50, scaleX is 4.
                    scaleX = abs / boundsWidth;
                }
                double scaleY;
                if (MathHelper.isZeroFloat(boundsHeight)) {
                    scaleY = 1.0;
                }
                else {
                    scaleY = abs2 / boundsHeight;
                }
                // This shift moves the source corner, rotated or plain, onto the target corner.
                final float offsetX = rightAngle ? (Float.intBitsToFloat((int)offset) - rotatedBounds.getX()) : (Float.intBitsToFloat((int)offset) - (float)geometry.getX());
                final float offsetY = rightAngle ? (Metrics.unpackY(offset) - rotatedBounds.getY()) : (Metrics.unpackY(offset) - (float)geometry.getY());
                // The original geometry is saved before the resize so it can be put back once the
                // child is rendered.
                final ShapeTransform3 copy = geometry.copy();
                geometry.setWidth(geometry.getWidth() * scaleX);
                geometry.setHeight(geometry.getHeight() * scaleY);
                geometry.translate(offsetX, offsetY);
                final ShapeBase child = shapeBase2;
                if (child != null) {
                    // A DML shape gets fallback fonts on its own geometry. A group shape is walked
                    // through recursively instead.
                    final DmlShapeNode dmlShape = Adapters.tryCast(child.getParentLink(), DmlShapeNode.class);
                    if (dmlShape != null) {
                        shapeLayout3.applyFonts(dmlShape.getGeometry2());
                    }
                    else {
                        final GroupShape groupShape = Adapters.tryCast(child.getParentLink(), GroupShape.class);
                        if (groupShape != null) {
                            shapeLayout3.applyFontsTo(child);
                        }
                    }
                }
                final Renderer2 renderer = ContentUtils.createRenderer(shapeBase2);
                shapeLayout3.context.currentElement().addChild(renderer.render(renderContext2));
                // The saved copy replaces the resized geometry, so the model does not keep the
                // chart-scaled size and position.
                shapeBase2.getParentLink().setGeometry(copy);
            }
        }
        // Matches the clip group appended earlier in arrange.
        shapeLayout3.context.popElement();
        return renderContext5.currentElement();
    }
    
    /**
     * Applies fonts to the group's outline and then to each child. Nested groups recurse, and DML
     * children get their own geometry's paragraphs.
     */
    private void applyFontsTo(final ShapeBase shapeBase) throws Exception {
        this.applyFonts(((GroupShape)shapeBase.getParentLink()).getOutline2());
        final Iterator<ShapeBase> iterator = shapeBase.getChildren().iterator();
        while (iterator.hasNext()) {
            final ShapeBase child = iterator.next();
            if (child.getParentLink() instanceof GroupShape) {
                this.applyFontsTo(child);
            }
            if (child.getParentLink() instanceof DmlShapeNode) {
                this.applyFonts(((DmlShapeNode)child.getParentLink()).getGeometry2());
            }
        }
    }
    
    /**
     * Merges the shared fallback run properties into the run properties of each paragraph. A null
     * geometry is ignored.
     */
    private void applyFonts(final DmlGeometry dmlGeometry) throws Exception {
        if (dmlGeometry == null) {
            return;
        }
        final Iterator<ShapeBody> iterator = dmlGeometry.getTextBody().getParagraphs().iterator();
        while (iterator.hasNext()) {
            final RunProperties3 runProperties = iterator.next().getParagraphProps().getRunProperties();
            final ShapeLayout3 shapeLayout3 = this;
            if (shapeLayout3.fontSettings == null) {
                shapeLayout3.fontSettings = new RunProperties3();
                shapeLayout3.fontSettings.setLatinFontRef(new TextRunProperties2());
                shapeLayout3.fontSettings.getLatinFont().setLanguage(shapeLayout3.context.getEngine().getFontScheme().getFontName(131073));
                // When the font scheme yields no name with text, Calibri is used.
                if (!StringHelper2.hasText(shapeLayout3.fontSettings.getLatinFont().getLanguage())) {
                    shapeLayout3.fontSettings.getLatinFont().setLanguage("Calibri");
                }
                shapeLayout3.fontSettings.setFunctionHandler(new FunctionHandler(shapeLayout3.context.getEngine().getFontScheme().getFontFamily(12)));
            }
            runProperties.mergeProperties(shapeLayout3.fontSettings);
        }
    }
    
    /**
     * Reserves space for a title that is not an overlay and has a height above zero. Positions 0
     * and 4 grow the top margin, 1 and 5 the bottom, 2 and 6 the left, and 3 and 7 the right. For
     * position 5, height 30 and spacing 10, bottomMargin grows by 40. The layout is returned, not
     * stored.
     */
    final TitleLayout layoutTitle(final ChartTitleAccessor chartTitleAccessor) throws Exception {
        final TitleLayout titleLayout = new TitleLayout(chartTitleAccessor, this.context, this.getBounds());
        if (!titleLayout.getOverlay() && titleLayout.getHeight() > 0.0f) {
            switch (titleLayout.getTitlePosition()) {
                case 0:
                case 4: {
                    this.topMargin += titleLayout.getHeight() + this.context.getTextMetrics().spacing;
                    break;
                }
                case 1:
                case 5: {
                    this.bottomMargin += titleLayout.getHeight() + this.context.getTextMetrics().spacing;
                    break;
                }
                case 2:
                case 6: {
                    this.leftMargin += titleLayout.getWidth() + this.context.getTextMetrics().spacing;
                    break;
                }
                case 3:
                case 7: {
                    this.rightMargin += titleLayout.getWidth() + this.context.getTextMetrics().spacing;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return titleLayout;
    }
    
    /**
     * Only 4 and 1 count as vertical. In arrange's switch these are exactly the cases that grow
     * the top and bottom margins.
     */
    private static boolean isVerticalPosition(final int n) {
        return n == 4 || n == 1;
    }
    
    /**
     * x and y are the left and top margins, and width and height are the context size minus both
     * opposite margins. For size 500 by 300 with margins left 10, top 50, right 10 and bottom 10,
     * the bounds are (10, 50, 480, 240).
     */
    private EmfPlusPoint getBounds() {
        return new EmfPlusPoint(this.leftMargin, this.topMargin, Float.intBitsToFloat((int)this.context.getSize()) - (this.leftMargin + this.rightMargin), PageSizeUtil.unpackHeight(this.context.getSize()) - (this.topMargin + this.bottomMargin));
    }
    
    final ShapeNode getOptions() {
        return this.options;
    }
    
    final RenderContext5 getContext() {
        return this.context;
    }
    
    final float getTopMargin() {
        return this.topMargin;
    }
    
    final float getBottomMargin() {
        return this.bottomMargin;
    }
}
