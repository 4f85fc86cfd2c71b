/*
 * Holds one recognition result: the symbology, decoded text, id sequence and the geometric metrics
 * that Geometry fills in through its public fields.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;

class Candidate2
{
    public BarCodeType style = CodeConstants.DEFAULT_TYPE;
    public String text = "";
    public double length = 0;
    public CornerQuad bounds = null;
    public Integer[] ids = null;
    public String label = "";
    public int count = 1;
    public float avgWidth = 0;
    public float minWidth = 0;
    /**
     * Stays -1 until Geometry.fillMetrics stores the mean maxScore, and Geometry.scaleItem
     * multiplies it.
     */
    public float scale = -1;
    public boolean selected = false;
    public int index = 0;

    public Candidate2()
    {
    }

    /**
     * Copies only the resolver fields, with text taken from prefix and label from suffix; bounds,
     * length and scale keep their defaults.
     */
    public Candidate2(ResolverBase.MatchResult result)
    {
        style = result.kind;
        ids = result.codes;
        label = result.suffix;
        text = result.prefix;
        count = result.level;
        avgWidth = result.threshold;
        minWidth = result.weight;
    }
}
