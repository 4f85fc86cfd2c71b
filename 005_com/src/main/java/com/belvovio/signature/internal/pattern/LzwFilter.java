/*
 * LZW-compresses stream data, optionally with a predictor, and writes the matching /LZWDecode
 * filter and /DecodeParms. The setters record only non-default values and mark them as set. Both
 * wrapStream and writeFilter call updatePredictor first, so the encoder and the written parameters
 * use the same predictor.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;

class LzwFilter extends StreamFilter {
    
    /**
     * 10 stays in force only while no setter has marked anything set. Once one has,
     * updatePredictor never brings 10 back.
     */
    private int predictor = 10;
    private int colors = 1;
    private boolean colorsSet;
    private int columns = 1;
    private boolean columnsSet;
    private int bitsPerComponent = 8;
    private boolean bitsPerComponentSet;
    private boolean earlyChange;
    private boolean earlyChangeSet;
	
    @Override
    ByteStream wrapStream(ByteStream stream) {
        this.updatePredictor();
        // Predictor 1 uses the plain encoder, and writeFilter then writes no /DecodeParms at all.
        return this.predictor == 1 ? new LzwEncodeStream(stream) 
            : new LzwEncodeStream(stream, this.predictor, this.colors, this.columns, this.bitsPerComponent);
    }
    
    @Override
    void writeFilter(PdfStreamWriter writer) {
        this.updatePredictor();
        writer.writeEntry("/Filter", "/LZWDecode");
        if (this.predictor != 1) {
            writer.writeName("/DecodeParms");
            writer.beginDictionary();
            writer.writeIntEntry("/Predictor", this.predictor);
            // Only values a setter changed are written. The omitted ones equal the field defaults
            // of 1 colour, 1 column and 8 bits.
            if (this.colorsSet)
                writer.writeIntEntry("/Colors", this.colors);
            if (this.columnsSet)
                writer.writeIntEntry("/Columns", this.columns);
            if (this.bitsPerComponentSet)
                writer.writeIntEntry("/BitsPerComponent", this.bitsPerComponent);
            writer.endDictionary();
        }
    }
    
    // Once any parameter is set, the predictor follows from the colour count.
    private void updatePredictor() {
        // For example, setColors(3) alone gives 15, setColors(3) with setEarlyChange(true) gives
        // 14, and setColumns(100) alone gives 1.
        if (this.earlyChangeSet || this.colorsSet || this.bitsPerComponentSet || this.columnsSet) {
            if (this.earlyChange) {
                if (this.colors >= 3) {
                    this.predictor = 14;
                } else
                    this.predictor = 1;
            } else if (this.colors >= 3) {
                this.predictor = 15;
            } else
                this.predictor = 1;
        }
    }
    
    void setColors(int colors) {
        // Passing the default 1 is ignored and leaves colorsSet false, so it cannot change the
        // predictor.
        if (colors != 1) {
            this.colors = colors;
            this.colorsSet = true;
        }
    }
    
    void setColumns(int columns) {
        if (columns != 1) {
            this.columns = columns;
            this.columnsSet = true;
        }
    }
    
    void setBitsPerComponent(int bitsPerComponent) {
        if (bitsPerComponent != 8) {
            this.bitsPerComponent = bitsPerComponent;
            this.bitsPerComponentSet = true;
        }
    }
    
    /**
     * Unlike the other setters, this one always marks itself set, so even setEarlyChange(false)
     * replaces the default predictor 10.
     */
    public void setEarlyChange(boolean earlyChange) {
        this.earlyChange = earlyChange;
        this.earlyChangeSet = true;
    }
}
