/*
 * Defines the record numbered 0x012e, which carries one short of flags. The constructor can build
 * those flags from a StringFormat's alignment and line alignment, and processing passes the short
 * to the renderer's setCharIndex.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

public final class FlagsRecord extends ShortRecordBase {
    public FlagsRecord() {
    }

    /**
     * With a null format, value stays 0. For example, alignment 0 ORs 0, 6 and 2 to give 6, and
     * line alignment 0 then ORs 0 and 6 before the final 8, giving 14.
     */
    public FlagsRecord(StringFormat format) {
        if (format != null) {
            // Cases fall through, accumulating flags.
            switch (format.getAlignment()) {
                // Alignment 0 and alignment 1 both end at 6, because 6 already includes bit 2.
                // Alignment 2 gives 2, and any other alignment adds nothing.
                case 0:
                    this.value = (short) (this.value | 0);
                case 1:
                    this.value = (short) (this.value | 6);
                case 2:
                    this.value = (short) (this.value | 2);
                    break;
                default:
                    break;
            }
            // Line alignment 0 or 1 adds 6, and line alignment 2 adds nothing. Any other value
            // returns at once, so the 8 below is skipped and only the alignment bits remain.
            switch (format.getLineAlignment()) {
                case 0:
                    this.value = (short) (this.value | 0);
                case 1:
                    this.value = (short) (this.value | 6);
                    break;
                case 2:
                    break;
                default:
                    return;
            }
            // This is reached only for line alignment 0, 1 or 2. For example, alignment 2 with
            // line alignment 2 gives 2 | 8 = 10.
            this.value = (short) (this.value | 8);
        }
    }

    @Override
    public int getRecordNumber() {
        return 0x012e;
    }

    @Override
    public void process(GraphicsRenderer goceGraphicRenderer, Metafile liRecordEvent, int cRecordEvent)
            throws MetafileException {
        goceGraphicRenderer.setCharIndex(this.value);

        super.process(goceGraphicRenderer, liRecordEvent, cRecordEvent);
    }

}
