package com.belvovio.signature.internal.chart.layout;

/**
 * Slide and theme holder with a layout definition and a byte layout type.
 */
public interface SmartArtNode extends ISlide, ThemeHolder {

    LayoutDefinition getProperties();

    byte getLayoutType();

}
