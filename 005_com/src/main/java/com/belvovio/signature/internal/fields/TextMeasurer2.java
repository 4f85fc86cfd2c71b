/*
 * Lays out a text block into a drawable shape and reports its size. layoutRun parses raw text into
 * paragraphs, fills a frame from the layout input and lays it out. It then lets
 * AscentAdjustingProcessor resize the text and measures the result. Finally it puts an optional
 * filled background path behind the text and moves everything so the measured box starts at the
 * origin.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import java.util.Iterator;

/**
 * Represents measurement results for text frame.
 */
final class TextMeasurer2 {
    private ClipGroup shape;
    private EmfPlusPoint bounds;

    /**
     * Initializes measurement results.
     * @param shape Text shape.
     * @param bounds Text bounds.
     */
    private TextMeasurer2(ClipGroup shape, EmfPlusPoint bounds) {
        this.shape = shape;
        this.bounds = bounds;
    }

    /**
     * Gets measurements for empty text.
     */
    static TextMeasurer2 empty() {
        return new TextMeasurer2(new ClipGroup(), EmfPlusPoint.EMPTY);
    }

    /**
     * Lays out the text and builds its shape moved to the origin.
     */
    static TextMeasurer2 layoutRun(TextBlock text, LayoutInput layout, ChartStyle style, boolean shouldInheritDefaults) throws Exception {
        // Raw text is parsed into paragraphs first.
        while (text.getSourceKind() == 0) {
            text = FontReader.parseTextLines(text.getText());
        }
        // The layout box starts at the origin, with the layout's scale and the style's converted
        // size as its extent.
        EmfPlusPoint input = new EmfPlusPoint(0f, 0f, layout.getScale(), PageSizeUtil.convertSize(style.getSize()));
        DmlGeometry frame = new DmlGeometry();
        frame.setParagraphs(text.getParagraphs());
        if (layout.getFormat() != null) {
            frame.getBody().getProperties().inheritFrom(layout.getFormat());
        }
        // The frame's properties are set after inheriting from the layout format, so this value
        // overrides any inherited one.
        frame.getBody().getProperties().setIndentFirst(2);
        for (Iterator it = frame.getBody().getChildren().iterator(); it.hasNext(); ) {
            RecordLoaderBase paragraph = (RecordLoaderBase) it.next();
            paragraph.getParagraphProps().setFrame(layout.getFrame());
            paragraph.getParagraphProps().getDefaultRunProperties().mergeProperties(layout.getMatrix());
        }
        ClipGroup group = ShapeLayout2.layoutStandalone(frame, input,
                style.getEngine().getOwnerContainer());
        // Text sizes are adjusted before measuring, so the bounds below reflect the adjusted
        // sizes.
        group.accept(new AscentAdjustingProcessor());
        BoundsCalculator calculator = new BoundsCalculator();
        EmfPlusPoint rect = calculator.measure(group);
        EmfPlusPathData path = buildShape(rect, style, layout.getOptions(), layout.getTextStyle(),
                shouldInheritDefaults);
        ClipGroup shape = new ClipGroup();
        // The background path is added only when it has a fill, and it is added before the text
        // group so the text draws over it.
        if (FontReader.hasAnyFill(path)) {
            shape.add(path);
        }
        shape.add(group);
        shape.setTransform(new Matrix());
        // Moves the measured box's top-left corner to the origin; the returned bounds therefore
        // start at 0, 0 with the measured width and height.
        shape.getTransform().translate(-rect.getX(), -rect.getY());
        return new TextMeasurer2(shape,
                new EmfPlusPoint(0, 0, rect.getWidth(), rect.getHeight()));
    }

    /**
     * Widens the bounds by the horizontal padding of the style.
     */
    static EmfPlusPoint expandBounds(EmfPlusPoint bounds, ChartStyle style) {
        final float HALF_COEF = 2.0f;
        float padding = style.getTextMetrics().horizontalPadding;
        // Splits the horizontal padding evenly on both sides but adds the full padding to the
        // height without moving y. With a padding of 10, x drops by 5 and the width and height
        // each grow by 10.
        return new EmfPlusPoint(bounds.getX() - padding / HALF_COEF, bounds.getY(), bounds.getWidth() + padding,
                bounds.getHeight() + padding);
    }

    /**
     * Builds the background shape with fill and border.
     */
    static EmfPlusPathData buildShape(EmfPlusPoint bounds, ChartStyle style, StyleSet2 options,
            BaseStyle textStyle, boolean shouldInheritDefaults) throws Exception {
        EmfPlusPathData shape = EmfPlusPathData.fromBounds(expandBounds(bounds, style));
        shape.setFill(FontReader.resolveFill(options, textStyle, 0, shape));
        // The border reads the given options only when shouldInheritDefaults is true; otherwise an
        // empty StyleSet2 is passed, while the fill always uses the options.
        shape.setBorder(FontReader.resolveStartBorder(shouldInheritDefaults ? options : new StyleSet2(),
                textStyle, 0));
        return shape;
    }

    /**
     * @returns Whether the text frame is empty or not.
     */
    final boolean isEmpty() {
        return bounds.isEmpty();
    }

    /**
     * Gets text shape.
     */
    final ClipGroup getShape() {
        return shape;
    }

    /**
     * Gets text bounds.
     */
    final EmfPlusPoint getBounds() {
        return bounds;
    }
}
