/*
 * Builds one PDF page: drawing calls append operators to a content stream, and annotations are
 * collected for the page dictionary. Three writers share that stream. pathWriter handles text runs
 * and must end its text block before other operators go in. Style, clip and state changes are
 * bracketed by enterElement and leaveElement, which apply and restore graphics state under the
 * same condition. Link annotations are mapped into page space and registered both on the page and
 * with the document trailer. writeTo writes the page dictionary and then the content stream.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.brush.PaintWriter;
import com.belvovio.signature.internal.brush.PathDataWriter;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.ElementChecks;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.Parented;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.errors2.ParseException2;
import com.belvovio.signature.internal.c.a.s.i.errors2.WrappedException;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.pdfaction.PdfAction;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.SignatureField;

public class PdfPage extends PdfObject {
    private final float width;
    private final float height;
    /**
     * The one content stream that all three writers below append to.
     */
    private final PdfStreamObject contents;
    private final PathDataWriter graphicsStateWriter;
    /**
     * Text runs go through this writer; its endText is called before any other operator so no text
     * block is left open.
     */
    private final PageTextWriter pathWriter;
    private final PaintWriter textWriter;
    /**
     * Created lazily; when it is still null, no /Annots entry is written.
     */
    private KidsArray annotations;

    /**
     * The flip matrix maps (x, y) to (x, height - y); with height 792, a drawing point at y 0
     * lands at the page top, y 792.
     */
    public PdfPage(PdfContext context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
        contents = new PdfStreamObject(context);
        graphicsStateWriter = new PathDataWriter(contents);
        pathWriter = new PageTextWriter(context, contents);
        textWriter = new PaintWriter(context, context.getObjectTable(), contents);
        // The state is saved before the flip, so the flip stays inside that saved state.
        context.getFonts().save();
        // flip the y axis so that drawing uses a top-left origin
        context.getFonts().applyMatrix(new Matrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, height), contents);
        DestinationObject anchor = createDestination(PointF.empty.copy());
        // The destination is registered under the writer info's page count plus one.
        context.getTrailer().setXObject(getContext().getWriterInfo().getPageCount() + 1, anchor);
    }

    public final void finishPath() {
        pathWriter.endText();
    }

    public final void enterElement(Parented element) {
        pathWriter.endText();
        // The public form applies the element only when it has a style.
        enterElement(element, false);
    }

    /**
     * overrideChecks forces the state to be applied even for an element without a style.
     */
    private void enterElement(Parented element, boolean overrideChecks) {
        if (!(overrideChecks || ElementChecks.hasStyle(element))) {
            return;
        }
        pathWriter.endText();
        context.getFonts().applyState(contents);
        if (ElementChecks.hasStroke(element)) {
            context.getFonts().applyStyle(element.getStyle(), contents);
        }
        // The child's path is written and then "W n" makes it the clipping path without painting
        // it.
        if (ElementChecks.hasTransform(element)) {
            PathDataWriter writer1 = new PathDataWriter(contents);
            element.getChild().accept(writer1);
            contents.append("W n");
        }
    }

    /**
     * It must reach the same decision as enterElement, so that restoreState only runs when
     * applyState ran.
     */
    private void leaveElement(Parented element, boolean overrideChecks) {
        if (!(overrideChecks || ElementChecks.hasStyle(element))) {
            return;
        }
        pathWriter.endText();
        context.getFonts().restoreState(contents);
    }

    public final void leaveStyled(StyledElement shape) {
        leaveElement(shape, false);
        if (shape.getShadow() != null) {
            addLinkAnnotation(shape.getShadow());
        }
    }

    public final void drawTextElement(TextElement textShape) {
        enterElement(textShape, false);
        pathWriter.drawTextRun(textShape);
        if (textShape.getClipValue() != null) {
            addLinkAnnotation(textShape.getClipValue());
        }
        leaveElement(textShape, false);
    }

    public final void drawTextLine(TextLine textShape) {
        pathWriter.endText();
        if (textShape.getFontStyle() != null) {
            // Throws a recorded error for the font style only when an appearance is set and does
            // not handle it; with no appearance, nothing is thrown here.
            ParseException2[] refWarning = new ParseException2[1];
            boolean tempVar = getContext().getState().tryGetError(textShape.getFontStyle(), refWarning)
                    && getContext().getSettings().getAppearance() != null
                    && !getContext().getSettings().getAppearance().handles(refWarning[0]);
            ParseException2 warning = refWarning[0];
            if (tempVar) {
                throw warning;
            }
        }
        boolean hasValue = ElementChecks.hasContent(textShape);
        // Whether the line has content decides the override flag, and endTextLine computes it the
        // same way so that state restore matches.
        enterElement(textShape, hasValue);
        if (textShape.getBrush() != null) {
            textWriter.writePaint(textShape.getBrush(), false);
        }
        if (textShape.getFontStyle() != null) {
            try {
                textWriter.writeStrokeStyle(textShape.getFontStyle());
            } catch (WrappedException wex) {
                // Unlike the check above, a missing appearance rethrows the error here.
                if (getContext().getSettings().getAppearance() == null || !getContext().getSettings().getAppearance().handles(wex)) {
                    throw wex;
                }
            }
        }
    }

    public final void endTextLine(TextLine textShape) {
        // The paint operator is appended after drawTextLine has written the path and paint, and
        // before the state is restored.
        contents.append(getPaintOperator(textShape));
        if (textShape.getClip() != null) {
            addLinkAnnotation(textShape.getClip());
        }
        boolean hasValue = ElementChecks.hasContent(textShape);
        leaveElement(textShape, hasValue);
    }

    public final void drawPath(PathShape shape) {
        graphicsStateWriter.drawPath(shape);
    }

    public final void endPath(PathShape shape) {
        graphicsStateWriter.endPath(shape);
    }

    public final void drawPolyline(PolylineElement shape) {
        graphicsStateWriter.drawPolyline(shape);
    }

    public final void drawBezier(BezierShape shape) {
        graphicsStateWriter.drawBezier(shape);
    }

    public final void drawGraphicsPath(GraphicsPath shape) {
        pathWriter.endText();
        FloatRectangle brushBounds = shape.getBounds().copy();
        if (!AffineMatrix.isEmpty(shape.getBrush())) {
            // When the brush matrix is not empty, the bounds are inverse-transformed and offset
            // before being passed on.
            shape.getBrush().inverseTransformPoint(brushBounds.copy()).offsetBy(brushBounds);
        }
        textWriter.drawImage(shape.getPathData(), shape.getBrush(), brushBounds.copy(), shape.getClip(), true);
        if (shape.getPen() != null) {
            addLinkAnnotation(shape.getPen());
        }
    }

    public final void addSignatureField(SignatureField annotation) {
        getAnnotations().addItem(annotation.getReference());
    }

    private void addLinkAnnotation(ShapeStyle link) {
        // Link bounds are mapped through the current transform into page coordinates before the
        // annotation is built.
        PdfLinkAnnotation annotation = new PdfLinkAnnotation(context,
                context.getFonts().mapRect(link.getBounds().copy()).copy(),
                PdfAction.parse(link));
        getAnnotations().addItem(annotation.getReference());
        // Registered on the page and with the trailer.
        context.getTrailer().addLinkAnnotation(annotation);
    }

    @Override
    public void writeTo(PdfWriter writer) {
        writePageDictionary(writer);
        contents.writeTo(writer);
    }

    private void writePageDictionary(PdfWriter writer) {
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Page");
        writer.writeEntry("/Parent", context.getWriterInfo().getReference());
        writer.writeEntry("/Contents", contents.getReference());
        // The media box spans from the origin to width and height, for example 0 0 612 792.
        writer.writeRectEntry("/MediaBox", new FloatRectangle(0.0F, 0.0F, width, height));
        if (!context.hasCompliance()) {
            // The transparency group is written only when there is no compliance setting.
            writer.writeEntry("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");
        }
        if (annotations != null) {
            writer.writeString("/Annots");
            annotations.writeKids(writer);
        }
        writer.endDictionary();
        writer.writeObjectEnd();
    }

    /**
     * Brush and stroke style together give "b" if filled, otherwise "B", and a brush alone gives
     * "f". Both add "*" when padding is 0, so a brush with no style and padding 0 gives "f*". A
     * style alone gives "s" or "S", and neither gives an empty string.
     */
    private static String getPaintOperator(TextLine shape) {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        if (shape.getBrush() != null && shape.getFontStyle() != null) {
            sb.appendString(shape.isFilled() ? "b" : "B");
            if (shape.getPadding() == 0) {
                sb.appendString("*");
            }
        } else if (shape.getBrush() != null) {
            sb.appendString("f");
            if (shape.getPadding() == 0) {
                sb.appendString("*");
            }
        } else if (shape.getFontStyle() != null) {
            sb.appendString(shape.isFilled() ? "s" : "S");
        }
        return sb.toString();
    }

    private DestinationObject createDestination(PointF location) {
        return new DestinationObject(getReference(), context.getFonts().mapPoint(location.copy()).copy());
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    private KidsArray getAnnotations() {
        if (annotations == null) {
            annotations = new KidsArray();
        }
        return annotations;
    }
}
