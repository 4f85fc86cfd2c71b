/*
 * Loads java.awt fonts for font metrics and caches them in a map keyed by the font's file name. A
 * font inside a ".ttc" collection is keyed by its file name plus its family name. It is exported
 * as a standalone TrueType file, written to a temporary file and loaded from there. Other fonts
 * are loaded from their file path or, for in-memory content, from a temporary copy of their bytes.
 * Each key is built once, and later calls reuse the cached font until dispose empties the map.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.Font;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

final class FillFormat2
{
    /**
     * Call only after the last getFont, since getFont reads the map without a null check.
     */
    public final void dispose()
    {
        if (this.fontCache != null)
        {
            this.fontCache.clear();
            this.fontCache = null;
        }
    }

    final Font getFont(FontMetrics2 metrics) throws Exception
    {
        String fontCacheKey = metrics.getFontInfo().getFileName();
        if (fontCacheKey.endsWith(".ttc"))
        {
            // Several fonts share one collection file, so the family name is appended to keep
            // their keys apart; for example "a.ttc" and "Sans" give "a.ttcSans".
            fontCacheKey = metrics.getFontInfo().getFileName() + metrics.getFontInfo().getFamilyName();
            if (!fontCache.containsKey(fontCacheKey))
            {
                FontInfo fontInfo = metrics.getFontInfo();
                String fontKey = fontCacheKey;
                FontInfo fontInfo2 = fontInfo;

                TrueTypeFontExporter trueTypeFontExporter = new TrueTypeFontExporter();

                {
                    // The exporter writes a single-font file into this buffer, and its bytes are
                    // then read back for the temporary file.
                    PageSource fontFile = new ByteArrayBuffer();

                    trueTypeFontExporter.export(fontInfo2, fontFile);

                    fontFile.setPosition(0);

                    {
                        File tempFontFileStream = writeTempFontFile(Metrics.readAllBytes(fontFile), fontKey);

                        Font font = Font.createFont(Font.TRUETYPE_FONT, tempFontFileStream);
                        this.fontCache.put(fontKey, font);
                    }
                }

                fontCacheKey = fontKey;
            }
        }
        else
        {
            if (!fontCache.containsKey(fontCacheKey))
            {
                FontInfo fontInfo = metrics.getFontInfo();
                String fontKey = fontCacheKey;
                FontInfo fontInfo2 = fontInfo;

                FontContent fontContent;
                // Content types other than file and byte-array content add nothing to the map, so
                // the final lookup returns null for them.
                if ((fontContent = fontInfo2.getContent()) instanceof FileContent)
                {
                    // Create the font directly from the font file.
                    Font font = Font.createFont(Font.TRUETYPE_FONT, new File(fontKey));
                    this.fontCache.put(fontKey, font);
                }
                else if (fontContent instanceof ByteArrayContent)
                {
                    ByteArrayContent byteArrayContent = (ByteArrayContent)fontContent;
                    String tempFontFileName = fontKey;
                    ByteArrayContent fontContent2 = byteArrayContent;

                    {
                        byte[] fontData = fontContent2.getData();

                        // Font.createFont is given a file here, so the in-memory bytes go through
                        // a temporary file first.
                        File tempFontFile = writeTempFontFile(fontData, tempFontFileName);
                        Font font = Font.createFont(Font.TRUETYPE_FONT, tempFontFile);
                        fontCache.put(fontKey, font);
                    }
                }
            }
        }

        // For a ".ttc" font this looks up the combined key built above.
        return fontCache.get(fontCacheKey);
    }

    /**
     * Returns a file holding fontData, named from fontKey so that the same key maps to the same
     * temporary file across calls.
     */
    private File writeTempFontFile(byte[] fontData, String fontKey) throws IOException, InterruptedException
    {
        // The temp name is the key's last path part, the hex hash of the whole key, and ".tmp".
        // For example, "fonts/a.ttc" + "Sans" gives "a.ttcSans.<hash>.tmp".
        String tempFontFileName = new File(fontKey).getName() + "." + Integer.toHexString(fontKey.hashCode()) + ".tmp";

        File tempFontName = new File(PathUtils.getTempPath(),tempFontFileName);

        // The side file is the final name plus ".0".
        File tempFontUniquieName = new File(tempFontName.getAbsolutePath() + ".0");

        // An existing temp file is taken as already written, and its bytes are not
        // checked.
        if (!tempFontName.exists())
        {
            // Write to a side file first, then move it to the final name.
            FileOutputStream tempFont = new FileOutputStream(tempFontUniquieName);
            tempFont.write(fontData);
            tempFont.close();

            // If the rename fails and the final name still does not exist, the side file holding
            // the written bytes is returned. If the rename fails but the final name exists, the
            // final name is used.
            if (!tempFontUniquieName.renameTo(tempFontName) && !tempFontName.exists())
            {
                return tempFontUniquieName;
            }
        }

        return tempFontName;
    }

    /**
     * One font per key; keys for ".ttc" fonts include the family name.
     */
    private HashMap<String, Font> fontCache = new HashMap<String, Font>();
}
