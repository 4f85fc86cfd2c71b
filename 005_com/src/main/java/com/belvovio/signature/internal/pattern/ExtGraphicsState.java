/*
 * Writes an /ExtGState dictionary holding stroke (/CA) and fill (/ca) opacity, both defaulting to
 * 1. equals and hashCode look only at these two alphas, so two separate objects with the same
 * values count as equal.
 */
package com.belvovio.signature.internal.pattern;

class ExtGraphicsState extends PdfObject {

    private float strokeAlpha = 1f;
    private float fillAlpha = 1f;

    ExtGraphicsState(PdfWriterContext context) {
        super(context);
    }
    
    @Override
    public void writeDictionary(PdfStreamWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        
        writer.writeEntry("/Type", "/ExtGState");

        // PDF/A output always writes full opacity, whatever alphas were set.
        if (context.isPdfA()) {
            writer.writeEntry("/CA", "1.0");
            writer.writeEntry("/ca", "1.0");
        } else {
            writer.writeFloatEntry("/CA", this.strokeAlpha);
            writer.writeFloatEntry("/ca", this.fillAlpha);
        }
        
        writer.endDictionary();
        writer.endObject();
    }
    
    private boolean sameAs(ExtGraphicsState other) {
        return other != null 
                && this.strokeAlpha == other.strokeAlpha 
                && this.fillAlpha == other.fillAlpha;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ExtGraphicsState)
            return sameAs((ExtGraphicsState) obj);
        return false;
    }
    
    @Override
    public int hashCode() {
        // XOR of the raw float bits uses the same two fields that equals compares. Swapping the
        // stroke and fill values gives the same hash.
        return Float.floatToIntBits(this.fillAlpha) ^ Float.floatToIntBits(this.strokeAlpha);
    }

    @Override
    int getObjectType() {
        return 3;
    }

    void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }
    
    void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }
}
