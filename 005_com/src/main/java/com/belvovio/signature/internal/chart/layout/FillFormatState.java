/*
 * Holds the state of one fill format as plain fields, each set or read through its own accessor,
 * and subclasses EmptyFill. The only behaviour beyond storing values is in the two copy methods,
 * which hand the held ClassIdentifier and Nullable objects to the destination's own copy methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.EndDocumentAtom;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;

class FillFormatState extends EmptyFill {
    private byte styleCode;
    private byte colorCode;
    private byte flagCode;
    private EndDocumentAtom fillSettings;
    private int sizeValue;
    /**
     * Starts at -1, not 0, so getIndexValue returns -1 until setIndexValue is called; the other
     * int fields start at 0.
     */
    private int indexValue = -1;
    private int brightnessLevel = 0;
    private int angleValue;
    /**
     * Starts as an empty string rather than null, but the setter stores whatever it is given, null
     * included.
     */
    private String textValue = "";
    /**
     * Created once here and never reassigned, so its getter returns the live instance and changes
     * made through it alter this state.
     */
    private ClassIdentifier colorFormat = new ClassIdentifier();
    private Nullable<Long> longValues = new Nullable<>();
    private String descriptionText = "";

    public final int getAngleValue() { return this.angleValue; }
    public final byte getStyleCode() { return this.styleCode; }

    public final void setStyleCode(byte value) {
        this.styleCode = value;
    }

    public final byte getColorCode() { return this.colorCode; }

    public final void setColorCode(byte value) {
        this.colorCode = value;
    }

    public final byte getFlagCode() { return this.flagCode; }

    public final void setFlagCode(byte value) {
        this.flagCode = value;
    }

    public final void setFillSettings(EndDocumentAtom value) {
        this.fillSettings = value;
    }

    public final int getSizeValue() { return this.sizeValue; }

    public final void setSizeValue(int value) {
        this.sizeValue = value;
    }

    public final int getIndexValue() { return this.indexValue; }

    public final void setIndexValue(int value) {
        this.indexValue = value;
    }

    public final String getTextValue() { return this.textValue; }

    public final void setTextValue(String value) {
        this.textValue = value;
    }

    public final String getDescriptionText() { return this.descriptionText; }

    public final void setDescriptionText(String value) {
        this.descriptionText = value;
    }

    public final ClassIdentifier getColorFormat() { return this.colorFormat; }

    /**
     * Passes this object's colorFormat to the destination's copyFrom, so the destination decides
     * what is copied.
     */
    public final void copyColorsTo(ClassIdentifier dest) {
        dest.copyFrom(this.colorFormat);
    }

    public final Nullable<Long> getLongValues() { return this.longValues; }

    /**
     * Calls copyTo on the destination with this object's longValues as the argument, so the
     * direction of the copy is decided by Nullable.copyTo.
     */
    public final void copyLongValuesTo(Nullable<Long> dest) {
        dest.copyTo(this.longValues);
    }
}
