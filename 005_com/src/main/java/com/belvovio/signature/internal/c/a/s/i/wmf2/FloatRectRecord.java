/*
 * Defines the record numbered 0x0412, which has the four-short rectangle layout of RectRecordBase.
 * The float constructor stores scaled values, and processing passes x1, x2, y1 and y2 to the
 * renderer's setFloatBounds.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class FloatRectRecord extends RectRecordBase {
    public FloatRectRecord() {
    }

    public FloatRectRecord(float x, float y) {
        // Each coordinate is multiplied by 100 and paired with a fixed 100 as x2 or y2, so x = 1.5
        // gives x1 = 150 and x2 = 100. The cast to int and then short wraps large inputs, so x =
        // 400 gives 40000, which is stored as -25536.
        super((short) (int) (100.0f * x), (short) 100, (short) (int) (100.0f * y), (short) 100);
    }

    @Override
    public int getRecordNumber() {
        return 0x0412;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        goceGraphicRenderer.setFloatBounds(this.x1, this.x2, this.y1, this.y2);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
