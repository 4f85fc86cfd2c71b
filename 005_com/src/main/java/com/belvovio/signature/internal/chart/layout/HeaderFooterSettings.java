package com.belvovio.signature.internal.chart.layout;

/**
 * Describes settings of header and footer.
 */
public interface HeaderFooterSettings {
    /**
     * Checks if footer is visible.
     */
    boolean isFooterVisible();

    /**
     * Checks if slide number is visible.
     */
    boolean isSlideNumberVisible();

    /**
     * Checks if date and time are visible.
     */
    boolean isDateTimeVisible();

    /**
     * Sets footer visibility.
     */
    void setFooterVisibility(boolean value);

    /**
     * Sets slide number visibility.
     */
    void setSlideNumberVisibility(boolean value);

    /**
     * Sets date and time visibility.
     */
    void setDateTimeVisibility(boolean value);
}
