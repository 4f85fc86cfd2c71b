/*
 * Configures LZW compression with an optional PNG predictor. Each setter records a value only when
 * it differs from the default, and sets a flag with it. updatePredictor runs at the start of both
 * wrapStream and writeDictionary and turns those flags into a predictor, so the encoder and the
 * /DecodeParms dictionary agree. Predictor 1 means no predictor: the stream is a plain LzwStream
 * and no /DecodeParms is written.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.stream.LzwStream;

/**
 * LZW filter.
 */
public class LzwFilter extends StreamFilter {

    /**
     * Stays 10 when no setter records a value, because updatePredictor then returns early. In that
     * case the stream uses predictor 10 with the defaults below, and the dictionary writes only
     * /Predictor 10.
     */
    private int predictor = 10;
    private int colors = 1;
    private boolean colorsSet;
    private int columns = 1;
    private boolean columnsSet;
    private int bitsPerComponent = 8;
    private boolean bitsPerComponentSet;
    private boolean optimize;
    private boolean optimizeSet;

    public LzwFilter() {
    }

    @Override
    public RandomAccessStream wrapStream(
            RandomAccessStream target) {
        updatePredictor();

        if (predictor == 1) {
            return new LzwStream(target);
        }

        return new LzwStream(target, predictor, colors, columns, bitsPerComponent);
    }

    @Override
    public void writeDictionary(
            PdfWriter writer) {
        updatePredictor();

        writer.writeEntry("/Filter", "/LZWDecode");

        if (predictor != 1) {
            writer.writeString("/DecodeParms");
            writer.beginDictionary();
            writer.writeIntEntry("/Predictor", predictor);

            if (colorsSet) {
                writer.writeIntEntry("/Colors", colors);
            }

            if (columnsSet) {
                writer.writeIntEntry("/Columns", columns);
            }

            if (bitsPerComponentSet) {
                writer.writeIntEntry("/BitsPerComponent", bitsPerComponent);
            }

            writer.endDictionary();
        }
    }

    private void updatePredictor() {
        // With three or more colors, optimize picks 14 and otherwise 15, which PngPredictor
        // resolves row by row; fewer colors disable the predictor. For example, setColors(3) alone
        // gives 15.
        if (!optimizeSet && !colorsSet && !bitsPerComponentSet && !columnsSet) {
            return;
        }

        if (optimize) {
            if (colors >= 3) {
                predictor = 14;
            } else {
                predictor = 1;
            }
        } else {
            if (colors >= 3) {
                predictor = 15;
            } else {
                predictor = 1;
            }
        }
    }

    /**
     * Passing the default 1 is ignored, leaving both the value and its flag as they were. The same
     * holds for setColumns with 1 and setBitsPerComponent with 8.
     */
    public final void setColors(int value) {
        if (value != 1) {
            colors = value;
            colorsSet = true;
        }
    }

    public final void setColumns(int value) {
        if (value != 1) {
            columns = value;
            columnsSet = true;
        }
    }

    public final void setBitsPerComponent(int value) {
        if (value != 8) {
            bitsPerComponent = value;
            bitsPerComponentSet = true;
        }
    }

    public final void setOptimize(boolean value) {
        optimize = value;
        optimizeSet = true;
    }
}
