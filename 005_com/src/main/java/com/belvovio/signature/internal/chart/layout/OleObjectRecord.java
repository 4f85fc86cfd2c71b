/*
 * Extends the slide atom processor with two style records: an Escher container as stroke style and
 * an external storage atom as fill style. Both are set together and read separately.
 */
package com.belvovio.signature.internal.chart.layout;

class OleObjectRecord extends SlideAtomProcessor
{
    private com.belvovio.signature.internal.binary.records.EscherContainer strokeStyle;
    private com.belvovio.signature.internal.binary.records.ExternalStorageAtom fillStyle;

    public OleObjectRecord(PptShape shape)
    {
        super(shape);
    }

    /**
     * Both fields are replaced in one call, so passing null for either clears it.
     */
    final void setStyles(com.belvovio.signature.internal.binary.records.EscherContainer strokeStyle, com.belvovio.signature.internal.binary.records.ExternalStorageAtom fillStyle)
    {
        this.strokeStyle = strokeStyle;
        this.fillStyle = fillStyle;
    }

    final com.belvovio.signature.internal.binary.records.EscherContainer getStrokeStyle()
    {
        return strokeStyle;
    }

    final com.belvovio.signature.internal.binary.records.ExternalStorageAtom getFillStyle()
    {
        return fillStyle;
    }
}
