/*
 * Loads a font program from the first source of a definition. parse builds a TrueTypeFont and
 * stores it and the source on the instance. parseCff then reads that source through a
 * CffDataReader and FontParser, replaces the font with the parsed result and disposes the reader
 * in every case.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;

public class TrueTypeFontLoader extends FontLoaderBase {
    private TrueTypeFont font;
    private FontSource tableRecord;

    @Override
    public FontProgram parse(FontDefinition definition) {
        try {
            this.tableRecord = definition.getSources()[0];
            this.font = new TrueTypeFont(definition);
            this.parseCff();
        } catch (EndOfStreamException e) {
            // In parsing mode 1, a stream that ends early returns the font built so far instead of
            // failing. FontException2 passes through unchanged, and any other runtime failure,
            // including an empty source array, is wrapped.
            if ((CameraSource.getInstance()).getParsingMode() == 1) {
                return this.font;
            }

            throw new FontParseException4("Unexpected font parsing exception", e);
        } catch (FontException2 fe) {
            throw fe;
        } catch (RuntimeException re) {
            throw new FontParseException4("Unexpected font parsing exception", re);
        }

        return this.font;
    }

    private void parseCff() {
        CffDataReader reader = new CffDataReader(this.tableRecord.getSource(), (this.tableRecord.getSource()).getLength());

        try {
            FontParser parser = new FontParser(reader, this.font);
            this.font = parser.readFont();
        } finally {
            if (reader != null) {
                reader.dispose();
            }

        }

    }
}
