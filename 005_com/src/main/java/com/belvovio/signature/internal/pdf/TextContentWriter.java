package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

/**
* Text and font state renderer within the ContentWriter.
*/
final class TextContentWriter {
    /**
     * The value indicating whether text object is opened.
     */
    private boolean inTextObject;

    /**
     * The text matrix state.
     */
    private Matrix textMatrix;

    /**
     * The value indicating whether array is opened.
     */
    private boolean inTjArray;

    /**
     * The value indicating whether color state is opened.
     */
    private boolean colorStateOpen;

    /**
     * The PDF creation context.
     */
    private PdfDocument context;

    /**
     * The stream writer.
     */
    private PdfStream writer;

    /**
     * The font dictionary registry.
     */
    private ResourceDict fontRegistry;

    /**
     * Initializes a new instance of the TextContentWriter class.
     * 
     * @param context PDF creation context.
     * @param writer Stream writer.
     * @param fontRegistry Font dictionary registry.
     */
    public TextContentWriter(PdfDocument context, PdfStream writer, ResourceDict fontRegistry) {
        this.context = context;
        this.writer = writer;
        this.fontRegistry = fontRegistry;
    }

    /**
     * Flushes any pending text operators, closes text object.
     */
    public final void endText() throws Exception {
        // Nesting is text object (BT/ET), then TJ array, then hex string ("color state"). Each
        // close method closes the inner levels first.
        if (!this.inTextObject) {
            return;
        }

        // The TJ array must be closed before ET.
        closeTjArray();
        this.writer.writeName("ET");
        this.inTextObject = false;
    }

    /**
     * Shows text.
     * 
     * @param text Text element.
     */
    public final void showText(TextElement text) throws Exception {
        // Open text object if needed.
        if (!this.inTextObject) {
            this.writer.writeName("BT");
            this.inTextObject = true;
            // A new text object starts with an identity text matrix, matching how PDF resets Tm at
            // BT.
            this.textMatrix = new Matrix();
        }

        // Get or lazy-register the font dictionary.
        FontDictBase fontDict = this.fontRegistry.getFont(text.getFont(), text.getText());
        float fontSize = text.getFont().getSize();

        // Set font + size if changed.
        if (!this.context.getStateWriter().isFontSet(fontDict, fontSize)) {
            // State operators cannot appear inside a TJ array, so the array is closed before any
            // state change. The same applies to render mode, fill and line width below.
            closeTjArray();
            this.context.getStateWriter().writeFont(fontDict, fontSize, this.writer);
        }

        // Set text matrix.
        long position = text.getPosition();
        // The low 32 bits of the packed position hold x as float bits.
        float tx = Float.intBitsToFloat((int) position);
        float ty = PointCodec.getY(position);
        float shear = text.getFont().isItalic() ? 0.34906584f : 0.0f; // 20 degrees in radians
        // The shear goes in c, and d = -1 flips text space vertically.
        Matrix targetMatrix = new Matrix(1, 0, shear, -1, tx, ty);
        // Tm is rewritten only when the linear part differs or y moves by more than 0.001. A
        // change in x alone is absorbed by the TJ spacing numbers below.
        if (!matricesEqual(targetMatrix, this.textMatrix) || 
            !floatsClose((targetMatrix).getTx(), this.textMatrix.getTx()) 
            || !floatsClose((targetMatrix).getTy(), this.textMatrix.getTy())) 
        {
            if (!matricesEqual(targetMatrix, this.textMatrix)) {
                setTextMatrix(targetMatrix);
            }
            else if (!floatsClose(targetMatrix.getTy(), this.textMatrix.getTy())) {
            	setTextMatrix(targetMatrix);
            }
        }

        boolean hasFill = !text.getFill().isEmpty();
        boolean hasStroke = !text.getStroke().isEmpty() || text.getFont().isOutlined();

        // Render modes: 0 = fill, 1 = stroke, 2 = fill then stroke.
        if (!hasStroke) {
            setTextRenderMode(0);
            setTextFill(text.getFill(), false);
        } else {
            float strokeWidth = 0.5f;
            Brush2 effectiveStroke = text.getStroke();
            // Outlined text is stroked with a width proportional to the font size,
            // using the fill brush when there is one.
            if (text.getFont().isOutlined()) {
                FontMetrics2 font = text.getFont();
                // For example, a 14 pt outlined font gets a 0.4 stroke width.
                strokeWidth = font.getSize() / 35.0f;
                effectiveStroke = !text.getFill().isEmpty() ? text.getFill() : text.getStroke();
            }

            if (hasFill) {
                setTextRenderMode(2);
                setTextFill(text.getFill(), false);
            } else {
                setTextRenderMode(1);
            }

            if (!this.context.getStateWriter().isLineWidthSet(strokeWidth)) {
                closeTjArray();
                this.context.getStateWriter().writeLineWidth(strokeWidth, this.writer);
            }

            // The stroke color is set after render mode and line width, and it is always set when
            // stroking.
            setTextFill(effectiveStroke, true);
        }

        // Show text with kerning arrays.
        if (!this.inTjArray) {
            // The array is left open across calls, so consecutive runs share one TJ until a state
            // change closes it.
            this.writer.write("[");
            this.inTjArray = true;
        }

        float currentPos = Float.intBitsToFloat((int) text.getPosition());
        PathData path = text.getFont().layoutText(text.getText(), text.getSpacing());
        for (StrokeOptions segment : (ArrayList<StrokeOptions>) path.getSegments()) {
            // Kerning adjustment.
            float gap = currentPos - this.textMatrix.getTx();
            fontSize = text.getFont().getSize();
            // The gap is converted to thousandths of text space. For example, a gap of 1.2 at size
            // 12 gives 100, written as -100 because TJ numbers are subtracted from the position.
            // The tracked matrix is then moved by the same amount.
            int adjustment = MathHelper.roundToInt((gap * 1000f) / fontSize);
            if (adjustment != 0) {
                // Numbers must be outside the hex string, so the string is closed first.
                closeColorState();
                this.writer.getWriter().writeNumber(-adjustment);
                adjustTextPosition(adjustment, fontSize);
            }

            // Open color state if needed.
            if (!this.colorStateOpen) {
                this.context.getStateWriter().getColorWriter().getPaintState().getTextEncoding()
                        .writeHexStart(this.writer.getWriter());
                this.colorStateOpen = true;
            }

            // Write glyph.
            fontSize = text.getFont().getSize();
            fontDict.writeGlyph(segment.getSampleCount(), this.writer.getWriter());
            // The tracked position advances by the glyph width, so the next gap measures only the
            // remaining offset.
            adjustTextPosition(fontDict.getGlyphWidth(segment.getJoinType()), fontSize);
            currentPos += segment.getScale();
        }
    }

    /**
     * Sets text rendering mode (0=fill, 1=stroke, 2=fill+stroke).
     * 
     * @param mode Text rendering mode.
     */
    private void setTextRenderMode(int mode) throws Exception {
        if (this.context.getStateWriter().isRenderModeSet(mode)) {
            return;
        }

        closeTjArray();
        this.context.getStateWriter().writeRenderMode(mode, this.writer);
    }

    /**
     * Sets text fill/stroke color state.
     * 
     * @param brush Brush to apply.
     * @param isStroke True for stroke color, false for fill color.
     */
    private void setTextFill(Brush2 brush, boolean isStroke) throws Exception {
        if (this.context.getStateWriter().isFillSet(brush, isStroke)) {
            return;
        }

        closeTjArray();
        this.context.getStateWriter().writeFill(brush, isStroke, this.writer, this.fontRegistry);
    }

    /**
     * Determines whether the two matrices are equal.
     */
    private static boolean matricesEqual(Matrix m1, Matrix m2) {
        // Only the linear part (a, b, c, d) is compared. Translation is checked separately with a
        // tolerance.
        if (MathHelper.equals(m1.getA(), m2.getA()) &&
                MathHelper.equals(m1.getB(), m2.getB()) &&
                MathHelper.equals(m1.getC(), m2.getC()) &&
                MathHelper.equals(m1.getD(), m2.getD())) {
            return true;
        }

        return false;
    }

    /**
     * Determines whether the two single-precision floating point numbers are close.
     */
    private static boolean floatsClose(float f1, float f2) {
        return MathHelper.equalsWithin(f1, f2, 0.001f);
    }

    /**
     * Sets text transformation matrix.
     * 
     * @param textMatrix Matrix to apply.
     */
    private void setTextMatrix(Matrix textMatrix) throws Exception {
        closeTjArray();
        // Tm replaces the text matrix rather than concatenating with it, so the tracked copy is
        // replaced too.
        this.writer.writeDictEntry(textMatrix, "Tm");
        this.textMatrix = textMatrix;
    }

    /**
     * Adjusts text position after showing a glyph.
     * 
     * @param charWidth Character width in thousandths of a unit of text space.
     * @param fontSize Font size.
     */
    private void adjustTextPosition(int charWidth, float fontSize) {
        this.textMatrix.concat(new Matrix(1f, 0f, 0f, 1f, (charWidth / 1000f) * fontSize, 0f));
    }

    /**
     * Closes the TJ array if open.
     */
    private void closeTjArray() throws Exception {
        if (!this.inTjArray) {
            return;
        }

        // The hex string is closed before the array's closing bracket.
        closeColorState();
        this.writer.writeName("] TJ");
        this.inTjArray = false;
    }

    /**
     * Closes the color state if open.
     */
    private void closeColorState() throws Exception {
        if (!this.colorStateOpen) {
            return;
        }

        this.context.getStateWriter().getColorWriter().getPaintState().getTextEncoding()
                .writeHexEnd(this.writer.getWriter());
        this.colorStateOpen = false;
    }
}
