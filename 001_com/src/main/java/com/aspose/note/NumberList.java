/*
 * Holds how a list mark for an outline entry is drawn: font name, size, colour, bold and italic
 * flags, restart value, language id, a last-modified stamp, a format string and an optional
 * number-format code. The bullet constructor sets only the format, so the code stays null and the
 * format is used as the literal mark. The numbered constructor sets both, and
 * getNumberedListHeader then builds the mark for a sequence number from the handler for that code.
 * Time and colour are kept as internal DateTime and DrawingColor values and are copied whenever
 * they are set or read. equals and hashCode both cover all ten fields.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.ColorConstants;
import com.aspose.note.internal.drawing.DrawingColor;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.system.BooleanHelper;
import com.aspose.note.internal.system.DateTime;
import com.aspose.note.internal.system.Int32Helper;
import com.aspose.note.internal.system.ObjectHelper;
import com.aspose.note.internal.system.StringHelper;
import com.aspose.note.internal.types.TypeHelper;

import java.awt.Color;
import java.util.Date;

public class NumberList {
    ///#region Fields

    private DateTime lastModifiedTime = new DateTime();
    private String fontName;
    /**
     * A null value marks a bulleted list; any other value selects the TextResolverFactory handler
     * that turns sequence numbers into text.
     */
    private Byte numberFormat;
    /**
     * The bullet symbol when numberFormat is null; otherwise a format string for
     * StringHelper.format that receives the handler's text as its only argument.
     */
    private String format;
    private boolean bold;
    private boolean italic;

    private int fontSize;
    private DrawingColor fontColor = new DrawingColor();
    private int restart;
    private int languageId;

    ///#endregion

    ///#region Construction

    public NumberList(String bulletedSymbol, String font, int fontSize) {
        this(font, fontSize);
        setFormat(bulletedSymbol);
    }

    public NumberList(String format, byte numberFormat, String font, int fontSize) {
        this(font, fontSize);
        setFormat(format);
        setNumberFormat(numberFormat);
    }

    /**
     * Shared setup that stamps the current time and the default font colour; bold, italic, restart
     * and languageId keep their defaults of false and 0.
     */
    private NumberList(String font, int fontSize) {
        setLastModifiedTimeInternal(DateTime.now());
        setFont(font);
        setFontSize(fontSize);
        setFontColorInternal(ColorConstants.getDefaultFontColor());
    }

    ///#endregion

    ///#region Public Properties

    public Date getLastModifiedTime() {
        return DateTime.toDate(getLastModifiedTimeInternal());
    }

    /**
     * Returns a DateTime.copy of the field so callers cannot change the stored stamp.
     */
    DateTime getLastModifiedTimeInternal() {
        return this.lastModifiedTime.copy();
    }

    public void setLastModifiedTime(Date value) {
        setLastModifiedTimeInternal(DateTime.fromDate(value));
    }

    void setLastModifiedTimeInternal(DateTime value) {
        this.lastModifiedTime = value.copy();
    }

    public String getFont() {
        return this.fontName;
    }

    public void setFont(String value) {
        this.fontName = value;
    }

    public Byte getNumberFormat() {
        return this.numberFormat;
    }

    /**
     * Setting null turns a numbered list into a bulleted one for getNumberedListHeader.
     */
    public void setNumberFormat(Byte value) {
        this.numberFormat = value;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean value) {
        this.bold = value;
    }

    public boolean isItalic() {
        return this.italic;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int value) {
        this.fontSize = value;
    }

    public Color getFontColor() {
        return DrawingColor.toJavaColor(getFontColorInternal());
    }

    /**
     * Hands out a copy, so changing the returned colour leaves this list unchanged.
     */
    DrawingColor getFontColorInternal() {
        return this.fontColor.copy();
    }

    public void setFontColor(Color value) {
        setFontColorInternal(DrawingColor.fromJavaColor(value));
    }

    void setFontColorInternal(DrawingColor value) {
        this.fontColor = value.copy();
    }

    public int getRestart() {
        return this.restart;
    }

    public void setRestart(int value) {
        this.restart = value;
    }

    int getLanguageId() {
        return this.languageId;
    }

    void setLanguageId(int value) {
        this.languageId = value;
    }

    ///#endregion

    ///#region Public Methods

    public String getNumberedListHeader(int sequenceNumber) {
        // With numberFormat null and format "•", any sequenceNumber gives "•". Otherwise the
        // handler for the byte code renders sequenceNumber, and that text is inserted into format
        // using the default culture.
        return (getNumberFormat() == null)
                ? getFormat()
                : StringHelper.format(
                CultureInfo.getDefault(),
                getFormat(),
                new Object[]{TextResolverFactory.getInstance().getHandler(getNumberFormat().byteValue()).getText(sequenceNumber)});
    }

    ///#endregion

    ///#region Equals

    @Override
    public boolean equals(Object obj) {
        // castAs gives null when obj is not a NumberList, and the method then answers false.
        NumberList numberList = TypeHelper.castAs(obj, NumberList.class);
        if (numberList == null)
            return false;

        return this.equals(numberList);
    }

    public boolean equals(NumberList other) {
        if (ObjectHelper.referenceEquals(other, null)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }

        // Compares all ten fields, including lastModifiedTime, so two lists with identical
        // formatting but different timestamps are not equal.
        return ObjectHelper.equals(TypeHelper.box(this.getLastModifiedTimeInternal()), TypeHelper.box(other.getLastModifiedTimeInternal())) &&
                ObjectHelper.equals(this.getFont(), other.getFont()) &&
                ObjectHelper.equals(TypeHelper.box(this.getNumberFormat()), TypeHelper.box(other.getNumberFormat())) &&
                ObjectHelper.equals(this.getFormat(), other.getFormat()) &&
                ObjectHelper.equals(TypeHelper.box(Boolean.valueOf(this.isBold())), TypeHelper.box(Boolean.valueOf(other.isBold()))) &&
                ObjectHelper.equals(TypeHelper.box(Boolean.valueOf(this.isItalic())), TypeHelper.box(Boolean.valueOf(other.isItalic()))) &&
                ObjectHelper.equals(TypeHelper.box(Integer.valueOf(this.getFontSize())), TypeHelper.box(Integer.valueOf(other.getFontSize()))) &&
                ObjectHelper.equals(TypeHelper.box(this.getFontColorInternal()), TypeHelper.box(other.getFontColorInternal())) &&
                ObjectHelper.equals(TypeHelper.box(Integer.valueOf(this.getRestart())), TypeHelper.box(Integer.valueOf(other.getRestart()))) &&
                ObjectHelper.equals(TypeHelper.box(Integer.valueOf(this.getLanguageId())), TypeHelper.box(Integer.valueOf(other.getLanguageId())));
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields that equals compares, multiplying by 397 and XOR-ing at
        // each step; int overflow simply wraps, and null strings or a null numberFormat add 0.
        int hashCode = getLastModifiedTimeInternal().hashCode();
        hashCode = (hashCode * 397) ^ (getFont() != null ? getFont().hashCode() : 0);
        hashCode = (hashCode * 397) ^ (getNumberFormat() != null ? getNumberFormat().hashCode() : 0);
        hashCode = (hashCode * 397) ^ (getFormat() != null ? getFormat().hashCode() : 0);
        hashCode = (hashCode * 397) ^ BooleanHelper.hashCode(isBold());
        hashCode = (hashCode * 397) ^ BooleanHelper.hashCode(isItalic());
        hashCode = (hashCode * 397) ^ Int32Helper.hashCode(getFontSize());
        hashCode = (hashCode * 397) ^ getFontColorInternal().hashCode();
        hashCode = (hashCode * 397) ^ Int32Helper.hashCode(getRestart());
        hashCode = (hashCode * 397) ^ Int32Helper.hashCode(getLanguageId());
        return hashCode;
    }

    ///#endregion
}
