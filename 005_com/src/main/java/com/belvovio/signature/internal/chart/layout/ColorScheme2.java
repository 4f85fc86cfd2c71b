package com.belvovio.signature.internal.chart.layout;

/**
 * Defines colors of a color scheme.
 */
public interface ColorScheme2  extends Fill
{
    /**
     * Gets color format  by given index.
     */
    ColorFormat getColorByIndex(byte index);
    /**
     * Gets color format  for first "dark" color.
     */
    ColorFormat getColorDark1();
    /**
     * Gets color format  for second "dark" color.
     */
    ColorFormat getColorDark2();
    /**
     * Gets color format  for first "light" color.
     */
    ColorFormat getColorLight1();
    /**
     * Gets color format  for second "light" color.
     */
    ColorFormat getColorLight2();
    /**
     * Gets color format  for "accent 1" color.
     */
    ColorFormat getColorAccent1();
    /**
     * Gets color format  for "accent 2" color.
     */
    ColorFormat getColorAccent2();
    /**
     * Gets color format  for "accent 3" color.
     */
    ColorFormat getColorAccent3();
    /**
     * Gets color format  for "accent 4" color.
     */
    ColorFormat getColorAccent4();
    /**
     * Gets color format  for "accent 5" color.
     */
    ColorFormat getColorAccent5();
    /**
     * Gets color format  for "accent 6" color.
     */
    ColorFormat getColorAccent6();
    /**
     * Gets color format  for Hyperlink color.
     */
    ColorFormat getColorHyperlink();
    /**
     * Gets color format  for FollowedHyperlink color.
     */
    ColorFormat getColorFollowedHyperlink();
}
