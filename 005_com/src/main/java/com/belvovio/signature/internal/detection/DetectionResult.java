/*
 * Holds one decoded symbol: its source quadrangle, a float value, the decoded codes and text,
 * tokenizer outputs and two flags. The constructor marks offset and length as unset with -1 and
 * starts with empty strings and an empty code list.
 */
package com.belvovio.signature.internal.detection;

import com.belvovio.signature.internal.components.barcode.reader.engine.lists.IntList;
import com.belvovio.signature.internal.clustering.Quadrangle;

class DetectionResult
{
    public Quadrangle source;
    public float confidence;
    public IntList bits;
    public String text;
    public int offset;
    public String suffix;
    public int length;
    public boolean fallback;
    public boolean inverted;
    
    public DetectionResult() {
        this.source = null;
        this.confidence = 0.0f;
        this.bits = new IntList();
        this.text = "";
        this.offset = -1;
        this.suffix = "";
        this.length = -1;
        this.fallback = false;
        this.inverted = false;
    }
}
