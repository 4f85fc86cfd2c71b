/*
 * Font folder paths and a byte[][] of fonts held in memory.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontSources2 {
    String[] getFontFolders();

    byte[][] getMemoryFonts();
}
