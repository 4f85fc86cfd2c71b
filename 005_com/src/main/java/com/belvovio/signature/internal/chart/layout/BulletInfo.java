/*
 * Read-only bullet data: type code, character, font settings, height, numbering start, numbering
 * style and AWT color.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface BulletInfo {
    byte getType();

    char getChar();

    FontSettings2 getBulletFontInfo();

    float getHeight();

    short getNumberedBulletStartWith();

    byte getNumberedBulletStyle();

    Color getColor();
}
