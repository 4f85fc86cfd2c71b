/*
 * Holds one detected run of text: its raw or voted display text, the barcode type used as its
 * font, sample positions and layout values set by callers. When a frequency finder is present it
 * supplies the display text and character count. Otherwise the raw text is used and the count is
 * one. The bounding rectangle is derived from the stored positions. toString combines type,
 * display text and count, and hashCode is built from that string, so both change whenever those
 * values do.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.collections.ObjectList;
import com.belvovio.signature.internal.barcode.engine.common.imaging.drawing.Rect;
import com.belvovio.signature.internal.barcode.engine.common.imaging.generic.IntValue;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeValue;

/**
 * Run class with additional text information
 */
public class TextRun {
    /**
     * Gets text source index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Sets text source index
     */
    public void setIndex(int value) {
        this.index = value;
    }

    /**
     * -1 marks an index not yet assigned; line, left, top and right use the same marker.
     */
    public int index = -1;

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * Kept apart from the raw text: setText and getText never affect getDisplayText or toString.
     */
    public String text = "";

    public int getLine() {
        return this.line;
    }

    public void setLine(int value) {
        this.line = value;
    }

    public int line = -1;

    public BarCodeType getFont() {
        return this.font;
    }

    public void setFont(BarCodeType value) {
        this.font = value;
    }

    public boolean isItalic() {
        return this.italic;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean value) {
        this.bold = value;
    }

    /**
     * Gets or sets the left.
     */
    public int getLeft() {
        return this.left;
    }

    public void setLeft(int value) {
        this.left = value;
    }

    /**
     * Gets or sets the top.
     */
    public int getTop() {
        return this.top;
    }

    public void setTop(int value) {
        this.top = value;
    }

    /**
     * Gets or sets the right.
     */
    public int getRight() {
        return this.right;
    }

    public void setRight(int value) {
        this.right = value;
    }

    /**
     * Gets the character.
     */
    public char getChar() {
        return this.ch;
    }

    private char ch;
    private String rawText;
    /**
     * Gets the display text.
     */
    public String getDisplayText() {
        // A frequency finder takes priority; while it has no most frequent key, the raw text is
        // returned instead.
        if (this.textSource != null) {
            Object sourceKey = this.textSource.getMostFrequentKey();
            if (sourceKey == null)
                return this.rawText;
            return sourceKey.toString();
        }
        return this.rawText;
    }

    public void setRawText(String text) {
        // Setting raw text drops any frequency finder, so the given text is what getDisplayText
        // returns from then on.
        this.textSource = null;
        this.rawText = text;
    }

    private String fontName;

    /**
     * Gets the name of the font.
     */
    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String value) {
        this.fontName = value;
    }

    private float fontSize;

    /**
     * Gets the size of the font.
     */
    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float value) {
        this.fontSize = value;
    }

    private ObjectList<BarCodeValue> charList = new ObjectList<BarCodeValue>();

    /**
     * Character list
     */
    public ObjectList<BarCodeValue> getCharList() {
        return this.charList;
    }

    /**
     * Gets the bounds.
     */
    public Rect getBounds() {
        // Bounds span the smallest to largest x and y of all positions, counting both ends.
        // Example: positions (3, 5) and (7, 2) give x 3..7 and y 2..5, so Rect(3, 2, 5, 4). With
        // no positions the result is Rect.EMPTY.
        if ((this.positions != null) && (this.positions.size() > 0)) {
            Integer[] xs = new Integer[this.positions.size()];
            Integer[] ys = new Integer[this.positions.size()];
            for (int i = 0; i < ys.length; i++) {
                xs[i] = this.positions.getItem(i).getX();
                ys[i] = this.positions.getItem(i).getY();
            }
            SystemArray.sort(xs);
            SystemArray.sort(ys);
            int width = xs[xs.length - 1] - xs[0] + 1;
            int height = ys[ys.length - 1] - ys[0] + 1;
            return new Rect(xs[0], ys[0], width, height);
        } else {
            return Rect.EMPTY;
        }
    }

    private IntValue positions;

    /**
     * Gets the positions.
     */
    public IntValue getPositions() {
        // Created on first access, so positions added to the returned object are the ones
        // getBounds later reads.
        IntValue lastPositions = this.positions;
        if (lastPositions == null) {
            lastPositions = new IntValue();
            this.positions = lastPositions;
        }
        return lastPositions;
    }

    /**
     * Spacing
     */
    public float getSpacing() {
        // The spacing value is stored in the float height field, not in the int spacing field.
        return this.height;
    }

    public void setSpacing(float value) {
        this.height = value;
    }

    /**
     * Creates a new instance of TextRun
     */
    public TextRun() {
        // This constructor leaves the raw text null, so getDisplayText returns null until raw text
        // is set.
        this.setSpacing(0);
        this.count = 0;
        this.totalAdvance = 0;
    }

    /**
     * Creates a new instance of TextRun based on character array
     */
    public TextRun(char[] chars, BarCodeType font) {
        this.setSpacing(0);
        this.rawText = "";
        // Characters are appended in order; an empty array gives an empty string.
        for (char ch : chars) {
            this.rawText += ch;
        }
        this.font = font;
    }

    /**
     * Creates a new instance of TextRun based on specified string
     */
    public TextRun(String text, BarCodeType font) {
        this.setSpacing(0);
        this.rawText = text;
        this.font = font;
    }

    public TextRun(String text, BarCodeType font, IntValue positions) {
        this.setSpacing(0);
        this.rawText = text;
        this.font = font;
        this.positions = positions;
    }

    public Integer[] codes;

    public void setCodes(Integer[] value) {
        this.codes = value;
    }

    @Override
    public int hashCode() {
        // Because the hash comes from toString, changing the font, raw text or frequency data
        // changes the hash of a run already held in a hashed collection.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return StringUtils.format("y [{0}],x[{1} @ {2}]", new Object[]{font, getDisplayText(), Integer.valueOf(this.getCharCount())});
    }

    private MostFrequentKeyFinder textSource;

    /**
     * Gets the char count.
     */
    public int getCharCount() {
        // Without a frequency finder every run counts as one character, whatever its text length.
        if (this.textSource != null) {
            return this.textSource.getMaxCount();
        } else {
            return 1;
        }
    }

    public void incrementCount() {
        this.count++;
    }

    private int count;
    private BarCodeType font;

    public void addAdvance(int advance) {
        // Accumulates MathHelper.sqrt of each advance rather than the advance itself.
        this.totalAdvance += MathHelper.sqrt(advance);
    }

    private double totalAdvance;

    public void setKerning(boolean value) {
        this.kerning = value;
    }

    private boolean kerning;

    private boolean italic = false;

    private boolean bold = false;

    private boolean hidden;

    public boolean isHidden() {
        return this.hidden;
    }

    public int fontWeight;

    private int left = -1;

    private int top = -1;

    private int right = -1;

    private int spacing = -1;

    private int rank = -1;

    private float height;
}
