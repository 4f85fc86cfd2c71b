/*
 * Styled settings for chart data labels: a number format string with a link-to-source flag, a text
 * format, an int position, separate show flags for the parts of a label, and a separator string.
 */
package com.belvovio.signature.internal.chart.layout;

public interface DataLabels extends Styled {
    boolean isNumberFormatLinkedToSource();

    void setNumberFormatLinkedToSource(boolean value);

    /**
     * Returns or sets the format code for the specified object.
     */
    String getNumberFormat();

    void setNumberFormat(String value);

    /**
     * Returns the text format of the data label.
     */
    TextFormat getTextFormat();

    /**
     * Position is a bare int code, and this interface declares no allowed range for it.
     */
    int getPosition();

    void setPosition(int value);

    boolean getShowLegendKey();

    void setShowLegendKey(boolean value);

    /**
     * Each show flag is its own boolean getter and setter pair, so several may be on at once.
     */
    boolean getShowValue();

    void setShowValue(boolean value);

    boolean getShowCategoryName();

    void setShowCategoryName(boolean value);

    boolean getShowSeriesName();

    void setShowSeriesName(boolean value);

    boolean getShowPercentage();

    void setShowPercentage(boolean value);

    boolean getShowBubbleSize();

    void setShowBubbleSize(boolean value);

    boolean getShowLeaderLines();

    void setShowLeaderLines(boolean value);

    boolean getShowLabelAsDataCallout();

    void setShowLabelAsDataCallout(boolean value);

    boolean getShowLabelValueFromCell();

    void setShowLabelValueFromCell(boolean value);

    String getSeparator();

    void setSeparator(String value);
}
