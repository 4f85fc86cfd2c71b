/*
 * Saves a font whose file is a CharStringFont by running its glyph data through a parse-and-write
 * pass, then writing the raw bytes of the font's first table to a FontStreamWriter. The pass
 * copies the index and data ranges into a temporary MemoryStream. It parses the reader with
 * CffTableParser into a SegmentBuffer and writes that buffer into a GlyphMetrics2 with
 * CharStringWriter. The MemoryStream, both readers and the FontStreamWriter are disposed in
 * finally blocks.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class TableRewriter extends FontSaver {
    @Override
    public void save() {
        // Nothing is written unless fontFile is a CharStringFont.
        CharStringFont tempVar = TypeHelper.tryCast(fontFile, CharStringFont.class);
        CharStringFont cffFont = (tempVar != null) ? tempVar : null;
        if (cffFont != null) {
            FontStreamWriter writer = new FontStreamWriter(saveOptions, false);
            try {
                CharStringFont charStringFont = (CharStringFont) fontFile;
                // The wrapped font file must be a TrueTypeFont; otherwise this cast throws
                // ClassCastException before any bytes are written.
                TrueTypeFont ttfFont = (TrueTypeFont) cffFont.getFontFile();
                // Adds the NOTDEF glyph name to the model if absent, before any glyph data is
                // processed.
                if (!charStringFont.getModel().contains(GlyphName.NOTDEF)) {
                    charStringFont.getModel().add(GlyphName.NOTDEF);
                }
                byte[] bytes;
                MemoryStream tempVar2 = new MemoryStream();
                try {
                    MemoryStream stream = tempVar2;
                    CffDataReader tempVar3 = new CffDataReader(fontFile.getDefinition().getTables()[0].getFontData(), 0L);
                    try {
                        CffDataReader reader = tempVar3;
                        GlyphMetrics2 metrics = new GlyphMetrics2();
                        // The first read copies from offset 0 up to the glyph index range's end.
                        // The second covers the data range inclusively, so start 100 and end 199
                        // reads 100 bytes.
                        byte data[] = reader.readBytes(ttfFont.getGlyphIndex().getIndexRange().getEnd());
                        stream.write(data, 0, data.length);
                        data = reader.readBytes((int) (ttfFont.getGlyphIndex().getDataRange().getEnd() -
                                ttfFont.getGlyphIndex().getDataRange().getStart() + 1L));
                        stream.write(data, 0, data.length);

                        CffTableParser p = new CffTableParser(reader);
                        SegmentBuffer buffer = new SegmentBuffer();
                        p.parse(buffer);
                        CharStringWriter wr = new CharStringWriter();
                        wr.write(metrics, buffer);

                    } finally {
                        if (tempVar3 != null) {
                            tempVar3.dispose();
                        }
                    }

                } finally {
                    if (tempVar2 != null) {
                        tempVar2.dispose();
                    }
                }

                // The output bytes come from a fresh reader over the first table's font data
                // stream, reading as many bytes as the stream's length.
                BinaryReader binaryReader = new BinaryReader(fontFile.getDefinition().getTables()[0].getFontData()
                                                                                                    .getStream());
                try {
                    bytes = binaryReader.readBytes(
                            (int) fontFile.getDefinition().getTables()[0].getFontData().getStream().getLength());
                } finally {
                    if (binaryReader != null) {
                        binaryReader.dispose();
                    }
                }


                writer.writeBytes(bytes);
            } finally {
                if (writer != null) {
                    writer.dispose();
                }
            }
        }
    }
}
