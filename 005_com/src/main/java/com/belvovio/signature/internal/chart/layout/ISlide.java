/*
 * Extends ColorFormatExtended with getters for several format objects, a read-write name, and a
 * read-write flag for showing master shapes.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ISlide extends ColorFormatExtended {
    FillFormat7 getFillFormat2();

    OleObjectCollection getLineFormat();

    String getName();

    void setName(String value);
    ConnectorFormats getShadowFormat();

    ThemeFormatSet getEffectFormat();

    SlideTransition getParagraphFormat();

    ThreeDFormat getFontFormat();

    HyperlinkHolder getPictureFormat();

    boolean getShowMasterShapes();

    void setShowMasterShapes(boolean value);
}
