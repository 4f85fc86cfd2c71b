/*
 * Holds the options for a barcode field. Each setter stores its argument unchanged, with no
 * parsing or range check, so text values such as height, colour, rotation or scaling stay exactly
 * as given. Strings default to null and flags to false until set.
 */
package com.belvovio.signature.internal.fields;

public class BarcodeSettings {
    private String barcodeType;
    private String barcodeValue;
    private String symbolHeight;
    private String foregroundColor;
    private String backgroundColor;
    private String symbolRotation;
    private String scalingFactor;
    private String posCodeStyle;
    private String caseCodeStyle;
    private String errorCorrectionLevel;
    /**
     * These flags start as false, so a fresh instance neither shows text, adds start and stop
     * characters nor fixes the check digit.
     */
    private boolean displayText;
    private boolean addStartStopChar;
    private boolean fixCheckDigit;
    private String postalAddress;
    private boolean bookmark;
    private String facingIdentificationMark;
    private boolean usPostalAddress;

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
    }

    public void setSymbolHeight(String symbolHeight) {
        this.symbolHeight = symbolHeight;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSymbolRotation(String symbolRotation) {
        this.symbolRotation = symbolRotation;
    }

    public void setScalingFactor(String scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setPosCodeStyle(String posCodeStyle) {
        this.posCodeStyle = posCodeStyle;
    }

    public void setCaseCodeStyle(String caseCodeStyle) {
        this.caseCodeStyle = caseCodeStyle;
    }

    public void setErrorCorrectionLevel(String errorCorrectionLevel) {
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    public void setDisplayText(boolean displayText) {
        this.displayText = displayText;
    }

    public void setAddStartStopChar(boolean addStartStopChar) {
        this.addStartStopChar = addStartStopChar;
    }

    public void setFixCheckDigit(boolean fixCheckDigit) {
        this.fixCheckDigit = fixCheckDigit;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    /**
     * Despite the is prefix, this is a setter: it stores the flag and returns nothing.
     */
    public void isBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public void setFacingIdentificationMark(String facingIdentificationMark) {
        this.facingIdentificationMark = facingIdentificationMark;
    }

    /**
     * Also a setter despite its name; it records whether the postal address is a US one.
     */
    public void isUSPostalAddress(boolean usPostalAddress) {
        this.usPostalAddress = usPostalAddress;
    }
}
