/*
 * Draws one underline segment between lineStart and lineEnd. Its height is the run's max width
 * plus averages from UnderlineMetrics. draw picks one or two heights. drawAtOffset paints a shadow
 * or emboss copy before the main line. drawLine chooses a wave path or a straight, optionally
 * dashed, pen line. emitPath applies the run's font transform when present and adds the path to
 * the graphics stack. The code unpacks points from a long, reading X as float bits in the low 32
 * bits.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathCurve;

final class UnderlineRenderer {
    private RunSegmenter underlineRun;
    private CharacterFormat style;
    private Brush2 color;
    private Brush2 shadowColor;
    private Brush2 embossColor;
    private float lineStart;
    private float lineEnd;

    // dash pattern per underline type
    private static GlyphList dashPatterns;

    static {
        dashPatterns = new GlyphList();
        dashPatterns.add(4, new float[]{1.5f, 1.5f});
        dashPatterns.add(20, new float[]{1.5f, 1.5f});
        dashPatterns.add(7, new float[]{6f, 3f});
        dashPatterns.add(23, new float[]{6f, 3f});
        dashPatterns.add(9, new float[]{6f, 1.5f, 1.5f, 1.5f});
        dashPatterns.add(25, new float[]{6f, 1.5f, 1.5f, 1.5f});
        dashPatterns.add(10, new float[]{4.5f, 1.5f, 1.5f, 1.5f, 1.5f, 1.5f});
        dashPatterns.add(26, new float[]{4.5f, 1.5f, 1.5f, 1.5f, 1.5f, 1.5f});
        dashPatterns.add(39, new float[]{12f, 6f});
        dashPatterns.add(55, new float[]{12f, 6f});
    }

    UnderlineRenderer(RunSegmenter underlineRun, CharacterFormat style, Brush2 color, Brush2 shadowColor,
                      Brush2 embossColor, float lineStart, float lineEnd) {
        this.underlineRun = underlineRun;
        this.style = style;
        this.color = color;
        this.shadowColor = shadowColor;
        this.embossColor = embossColor;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
    }

    /**
     * Hidden spans and single-line types draw once. Types 3 and 43 draw twice, at the two averaged
     * weights.
     */
    final void draw(GraphicsContextStack graphics) throws Exception {
        if (style.getHidden() || !UnderlineRunBuilder.isMultiLine(style.getUnderline())) {
            // Example: max width 10 plus average offset 1.2 draws at 11.2.
            drawAtOffset(underlineRun.getMaxWidth() + underlineRun.getMeasurer().getAverageOffset(), graphics);
        } else {
            for (int i = 0; i < 2; i++) {
                float yPos = underlineRun.getMaxWidth() + underlineRun.getMeasurer().getAverageWeights()[i];
                drawAtOffset(yPos, graphics);
            }
        }
    }

    private void drawAtOffset(float yPos, GraphicsContextStack graphics) throws Exception {
        long offsetX1 = Metrics.toPoint(lineStart, yPos);
        long offsetX2 = Metrics.toPoint(lineEnd, yPos);

        if (style.getShadow()) {
            // The shadow is shifted right and down by the same amount and drawn first, so the main
            // line covers it.
            float offset = LayoutPainter.shadowOffset((float)style.getSize());
            float o = offset;

            drawLine(
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX1) + o, Metrics.getY(offsetX1) + offset),
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX2) + o, Metrics.getY(offsetX2) + offset),
                    shadowColor, graphics);
        } else if (style.getEngrave() || style.getEmboss()) {
            // The default replaces an empty color and stays in the field for later calls.
            if (embossColor.isEmpty()) {
                embossColor = Brush2.DEFAULT;
            }

            Brush2 shadow = LayoutPainter.shadeColor(embossColor);
            Brush2 light = LayoutPainter.contrastColor(embossColor);

            // Engrave puts the shaded copy up-left and the light copy down-right, using -0.8 then
            // +0.8 on both axes. Emboss swaps the sides.
            float o = style.getEngrave() ? 0.8f : -0.8f;

            drawLine(
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX1) - o, Metrics.getY(offsetX1) - o),
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX2) - o, Metrics.getY(offsetX2) - o),
                    shadow, graphics);

            drawLine(
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX1) + o, Metrics.getY(offsetX1) + o),
                    Metrics.toPoint(Float.intBitsToFloat((int) offsetX2) + o, Metrics.getY(offsetX2) + o),
                    light, graphics);
        }

        // The main line is always drawn last, on top of any copies.
        drawLine(offsetX1, offsetX2, color, graphics);
    }

    private void drawLine(long start, long end, Brush2 color, GraphicsContextStack graphics) throws Exception {
        boolean isWavy;

        // Types 11, 27 and 43 draw as waves unless hidden.
        if (style.getHidden()) {
            isWavy = false;
        } else {
            switch (style.getUnderline()) {
                case 11:
                case 27:
                case 43:
                    isWavy = true;
                    break;
                default:
                    isWavy = false;
                    break;
            }
        }

        if (isWavy) {
            drawWave(start, end, color, graphics, style.getUnderline());
            return;
        }

        // Hidden lines use width 1 and a fixed 1-on, 2-off pattern.
        float lineWidth = style.getHidden() ? 1 : underlineRun.getMeasurer().getAverageWidth();
        EmfPlusImageInfo pen = new EmfPlusImageInfo(color, lineWidth);
        float[] dashes;

        if (style.getHidden()) {
            dashes = new float[]{1f, 2f};
        } else {
            float[] selectedStyle = (float[]) dashPatterns.get(style.getUnderline());

            if (selectedStyle != null) {
                dashes = new float[selectedStyle.length];
                // Works on a copy so the scaling below does not change the shared table.
                System.arraycopy(selectedStyle, 0, dashes, 0, selectedStyle.length);

                // Example: 6, 3 at width 2 becomes 3, 1.5. Widths up to 1 leave the pattern as is.
                if (lineWidth > 1f) {
                    for (int i = 0; i < dashes.length; i++) {
                        dashes[i] /= lineWidth;
                    }
                }
            } else {
                dashes = null;
            }
        }

        if (dashes != null) {
            pen.setDashPattern(dashes);
        }

        if (dashes != null) {
            // The phase is the start X modulo the pattern length, scaled by the width like the
            // dashes. Example: type 7 starting at X 20 gives 20 % 9 = 2, which becomes 1 at width
            // 2.
            float phase = style.getHidden() ? 0 : startPhaseForStyle(style.getUnderline(), Float.intBitsToFloat((int) start));
            phase /= lineWidth;

            pen.setDashOffset(phase);
        }

        EmfPlusPathData path =
                EmfPlusPathData.createLine(
                        graphics.offsetBy(start),
                        graphics.offsetBy(end));
        path.setPen(pen);
        emitPath(graphics, path);
    }

    // position of the line start within one full dash cycle
    private static float startPhaseForStyle(int underlineStyle, float offsetX) {
        // Only reached for types that have a dash pattern; any other type throws.
        float patternLength;

        switch (underlineStyle) {
            case 7:
            case 23:
                patternLength = 9f;
                break;

            case 9:
            case 25:
                patternLength = 10.5f;
                break;

            case 10:
            case 26:
                patternLength = 12f;
                break;

            case 39:
            case 55:
                patternLength = 18f;
                break;

            case 4:
            case 20:
                patternLength = 3f;
                break;

            default:
                throw new IllegalArgumentException("Parameter name: underline");
        }

        // Float % keeps the sign of offsetX, so a negative start gives a negative phase.
        return offsetX % patternLength;
    }

    /**
     * The style parameter is the underline type and hides the field of the same name. Type 27 gets
     * a 1.5 pen.
     */
    private void drawWave(long start, long end, Brush2 color, GraphicsContextStack graphics, int style) throws Exception {
        long offsetX1 = graphics.offsetBy(start);
        long offsetX2 = graphics.offsetBy(end);

        float penWidth = style == 27 ? 1.5f : 1f;
        EmfPlusImageInfo pen = new EmfPlusImageInfo(color, penWidth);
        EmfPlusPathData path = new EmfPlusPathData(pen);
        EmfPlusFigure figure = new EmfPlusFigure();
        figure.setClosed(false);
        path.addFigure(figure);

        // One point every 2 units. From X 10 to 25, count is 7, giving 16 floats. Spans shorter
        // than 2 give a single point.
        int count = (int) ((Float.intBitsToFloat((int) offsetX2) - Float.intBitsToFloat((int) offsetX1)) / 2);

        float[] points = new float[(count + 1) * 2];
        points[0] = Float.intBitsToFloat((int) offsetX1);
        points[1] = Metrics.getY(offsetX1);

        float thickness = underlineRun.getMeasurer().getAverageWidth();

        for (int i = 0; i < count; i++) {
            points[(i * 2) + 2] = Float.intBitsToFloat((int) offsetX1) + (i * 2);

            // The point is placed half the average thickness on one side of the start Y for even i
            // and on the other side for odd i.
            if (MathHelper.isOdd(i)) {
                points[(i * 2) + 3] = Metrics.getY(offsetX1) - (thickness / 2);
            } else {
                points[(i * 2) + 3] = Metrics.getY(offsetX1) + (thickness / 2);
            }
        }

        PathCurve curve = new PathCurve(points);
        figure.addSegment(curve);

        emitPath(graphics, path);
    }

    /**
     * The run's font transform, when present, is applied to the whole path before it is added.
     */
    private void emitPath(GraphicsContextStack graphics, EmfPlusPathData path) throws Exception {
        if (underlineRun.getFontInfo() != null) {
            graphics.addElement(underlineRun.getFontInfo().transform(path));
        } else {
            graphics.addElement(path);
        }
    }
}
