/*
 * Builds a type 1 FontDefinition from a font stream. The name is taken from the program's
 * /FontName entry, and the stream is wrapped in a FontSource. parse stores the source and runs
 * readHeader and then readFontName, which sets the definition that parse returns.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.regex.MatchList;
import com.belvovio.signature.internal.c.a.s.i.regex.Regex;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class ErrorValues {
    private FontStreamSource source;
    private FontDefinition definition;

    public ErrorValues() {
    }

    /**
     * Group 1 captures the name between the slash after /FontName and the first non-word character
     * that is followed by def or readonly def, so "/FontName /MyFont def" yields "MyFont".
     */
    private static Regex FONT_NAME_PATTERN = new Regex("\\/FontName[^\\/]*?\\/((.)*?)((\\Wdef)|(\\Wreadonly def))", 0);

    /**
     Parses font data.
     @param source Font data source.
     @return Font definition.
     */
    public final FontDefinition parse(FontStreamSource source) {
        try {
            this.source = source;
            readHeader();
            readFontName();
            return definition;
        }
        catch (FontException2 fe) {
            throw fe;
        }
        catch (RuntimeException ex) {
            throw new Type1FontException("Unexpected font parsing exception", ex);
        }
    }

    private void readHeader() {
    }

    /**
     Parses font name.
     */
    private void readFontName() {
        String fontName = StringUtils.Empty;
        RandomAccessStream stream = source.getTableSource();
        try {
            // Reading starts at position 0, so the whole table is decoded as ASCII whatever the
            // stream position was before. When no match is found, the name stays StringUtils.Empty
            // but a definition is still created.
            stream.setPosition(0);
            byte[] bytesFromTable = new byte[(int) stream.getLength()];
            stream.read(bytesFromTable, 0, (int) stream.getLength());
            String fontProgramStr = Encoding.getASCII().getString(bytesFromTable);
            MatchList matches = FONT_NAME_PATTERN.matches(fontProgramStr);
            if (matches.getCount() > 0) {
                fontName = matches.get(0).getGroups().get(1).getValue();
            }

            definition = new FontDefinition(fontName, fontName, 1, new FontSource(source));
        }
        finally {
            // The stream is closed only when the source is non-null and reports itself valid.
            if (source != null && source.isValid()) {
                stream.close();
            }
        }
    }
}
