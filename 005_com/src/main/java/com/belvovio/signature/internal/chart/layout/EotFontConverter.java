/*
 * Converts a font to EOT bytes by copying its name table's stream through TableWriter into a
 * memory buffer. It reports the EOT media type as its encoding name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.impl.eot.TableWriter;
import com.belvovio.signature.internal.chart.layout.shapes.impl.fonts.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.huffman.TableContext;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

class EotFontConverter extends FontDataEncoder {
    @Override
    public byte[] encode(FontInfo font) {
        RandomAccessStream stream = font.getNameTable().openStream();
        byte[] buffer;
        try {
            MemoryStream result = new MemoryStream();
            try {
                // An out-parameter holder that TableWriter.write may fill. Its result is not read
                // here.
                TableContext[] references = {null};
                TableWriter.write(stream, result, false, references);
                buffer = result.toArray();
            } finally {
                // The buffer is copied out with toArray before the memory stream is disposed. The
                // source stream is disposed last, even when writing throws.
                result.dispose();
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        return buffer;
    }

    @Override
    public String getEncodingName() {
        return "application/vnd.ms-fontobject";
    }
}
