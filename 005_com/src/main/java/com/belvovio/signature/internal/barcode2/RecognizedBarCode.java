/*
 * Holds one recognized barcode, copied field by field from a detection TextRun by fromRecord. The
 * reader reads only its type and display text, while positions, font data and, for Code 128,
 * per-character values are kept alongside.
 */
package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.drawing.Point2;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.structures.IntValue;

class RecognizedBarCode {
    private BarCodeType type;
    private IntValue points;
    private ResultPointArray pointArray;
    private float spacing;
    private float fontSize;
    private String text;
    private char ch;
    private int charCount;
    private Integer[] codes;
    private int index;
    private String runText;
    private int line;
    private String fontName;
    private int left;
    private int top;
    private int right;
    private BarCodeValue[] charList;

    /**
     * Gets flag indicates that text font is italic.
     */
    public boolean italic;

    /**
     * Values of -1 and empty strings mark the count, index, line and names as unset; fromRecord
     * overwrites each of them.
     */
    private RecognizedBarCode() {
        charCount = -1;
        index = -1;
        runText = "";
        line = -1;
        fontName = "";

        italic = false;
    }

    /**
     * Gets type of barcode.
     */
    public BarCodeType getType() {
        return this.type;
    }

    /**
     * Gets decoded text.
     */
    public String getText() {
        return this.text;
    }


    /**
     * Creates a new barcode recognition instance from given TextRun.
     *
     * @param snapshot Recognition data.
     * @return Complete barcode recognition result.
     */
    public static RecognizedBarCode fromRecord(TextRun snapshot) {
        RecognizedBarCode result = new RecognizedBarCode();

        // Set parameters
        result.type = snapshot.getFont();
        result.points = snapshot.getPositions();
        // getText returns this display text, while the raw run text is stored separately in
        // runText.
        result.text = snapshot.getDisplayText();
        // The point array is built only for a non-empty position list, so pointArray stays null
        // when there are none.
        if (result.points != null && result.points.size() > 0) {
            result.pointArray = new ResultPointArray(result.points.toArray(new Point2[0]));
        }

        result.fontSize = snapshot.getFontSize();
        // codes refers to the TextRun's own array, not a copy.
        result.codes = snapshot.codes;
        result.runText = snapshot.getText();
        result.index = snapshot.getIndex();
        result.line = snapshot.getLine();
        result.charCount = snapshot.getCharCount();
        result.fontName = snapshot.getFontName();
        result.spacing = snapshot.getSpacing();

        result.left = snapshot.getLeft();
        result.top = snapshot.getTop();
        result.right = snapshot.getRight();

        result.italic = snapshot.isItalic();

        // Character values are only taken for the Code 128 type
        if (BarCodeTypesDefinition.CODE128.matchesType(result.getType())) {
            // ch and charList are filled only when the type matches CODE128; for any other type
            // they keep their defaults, the zero char and null.
            result.ch = snapshot.getChar();
            // The list is copied into an array sized to its current length.
            result.charList = snapshot.getCharList().toArray(new BarCodeValue[snapshot.getCharList().size()]);
        }

        return result;
    }
}
