/*
 * Turns a TrueType font stream into an AWT Font via Font.createFont; the caller still owns and
 * closes the stream.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.fonts;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public final class FontLoader
{
    public static Font loadFont(InputStream inputStream) throws FontFormatException, IOException
    {
        return Font.createFont(Font.TRUETYPE_FONT, inputStream);
    }
}
