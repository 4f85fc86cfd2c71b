/*
 * Walks a graphics tree as a GeometryVisitor and forwards each callback to a XamlWriter, whose
 * output lands in the PackageContainer returned by getOutput. Points move the writer and record
 * their position. Segments, text paths, fills and images go to the writer's style writer. Text
 * filled with a non-solid brush, or with an alternate color, is rebuilt as a StyledElement of its
 * glyphs and visited again, so it reaches the writer as segments rather than as a plain fill.
 * accept starts a walk, and finish is forwarded to the writer.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.packaging.PackageContainer;
import com.belvovio.signature.internal.c.a.s.i.shapes.ShapeFactory;

public class XamlDrawingVisitor extends GeometryVisitor {
    /**
     * Passed to GraphicsPath.applyFilter for each image path.
     */
    private final ShapeFactory transformState;
    /**
     * Created here and handed to the writer, so whatever the writer produces is in the container
     * getOutput returns.
     */
    private final PackageContainer output;
    private final XamlWriter writerState;
    private ConfigHolder resourceState;

    public XamlDrawingVisitor(FontInfo fontInfo, ToggleState toggleState) {
        this.transformState = new ShapeFactory();
        this.output = new PackageContainer();
        this.writerState = new XamlWriter(this.output);
        this.writerState.setFontInfo(fontInfo);
        this.writerState.setToggleState(toggleState);
        this.resourceState = new ConfigHolder(toggleState);
    }

    public final void accept(GraphicsElement element) {
        element.accept(this);
    }

    public final void finish() {
        this.writerState.finish();
    }

    @Override
    public void enterPoint(PointShape point) {
        // The writer is moved to the point's x and y before its position is recorded; leavePoint
        // then ends the point.
        this.writerState.moveTo(point.getX(), point.getY());
        this.writerState.setPoint(point.getPosition().toPointF());
    }

    @Override
    public void leavePoint(PointShape point) {
        this.writerState.endPoint();
    }

    @Override
    public void enterSegment(StyledElement segment) {
        this.writerState.getStyleWriter().enterSegment(segment);
    }

    @Override
    public void leaveSegment(StyledElement segment) {
        this.writerState.getStyleWriter().leaveSegment();
    }

    @Override
    public void visitFill(TextElement element) {
        // A fill goes straight to the style writer only when none of three cases holds. The cases
        // are a style fill brush that is not kind 0, an element brush that is not kind 0, or an
        // alternate color used when the element brush or its color is empty while a style fill
        // brush exists.
        boolean hasStyleFill = element.getStyle3() != null && element.getStyle3().getFillBrush() != null && element.getStyle3().getFillBrush().getKind() != 0;
        boolean hasBrush = element.getBrush() != null && element.getBrush().getKind() != 0;
        boolean noColor = element.getBrush() == null || Color2.isEqual(element.getFontInfo(), Color2.Empty);
        boolean hasAltColor = noColor && element.getStyle3() != null && element.getStyle3().getFillBrush() != null && Color2.isNotEqual(element.getFontInfoAlt(), Color2.Empty);
        if (!hasStyleFill && !hasBrush && !hasAltColor) {
            this.writerState.getStyleWriter().visitFill(element);
        } else {
            // Rebuild the text as a styled element made of its glyphs and visit that instead.
            StyledElement styled = new StyledElement();
            TextLine line = TextLine.fromElement(element);
            styled.setShadow(element.getChild());
            // The element's matrix is copied so the translation below changes only the rebuilt
            // element, not the text element.
            if (element.getStyle() == null) {
                styled.setTransform(new Matrix());
            } else {
                styled.setTransform(element.getStyle().copy());
            }

            // Moves to the region's x and to the location's y minus the font ascent, e.g. a y of
            // 100 with ascent 12 gives 88.
            styled.getStyle().translate(element.getRegion().getX(), element.getLocation().getY() - element.getFont().getAscent(), 1);
            styled.setName(element.getName());
            styled.setClipValue(element.getClipValue());

            for(int i = 0; i < line.charCount(); ++i) {
                styled.addChild(line.getChild(i));
            }

            // Visiting the rebuilt element with this same visitor sends its glyphs through the
            // segment and path callbacks.
            styled.accept(this);
        }

    }

    @Override
    public void enterPath(TextLine line) {
        this.writerState.getStyleWriter().enterPath(line);
    }

    @Override
    public void leavePath(TextLine line) {
        this.writerState.getStyleWriter().leavePath();
    }

    @Override
    public void visitImage(GraphicsPath path) {
        // A null result from applyFilter means nothing is written for this path. The last flag
        // comes from the writer's image options.
        GraphicsPath filtered = path.applyFilter(this, this.transformState, false, this.writerState.getImageOptions().isEnabled());
        if (filtered != null) {
            this.writerState.getStyleWriter().visitImage(filtered);
        }

    }

    public final PackageContainer getOutput() {
        return this.output;
    }
}
