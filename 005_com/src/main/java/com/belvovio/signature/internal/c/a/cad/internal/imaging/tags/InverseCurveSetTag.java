/*
 * Reuses the CurveSetTag reader for the 'mAB ' signature and clears countSelector, so the input,
 * output and second curve arrays take swapped channel counts.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

class InverseCurveSetTag extends CurveSetTag {
    public InverseCurveSetTag() {
        countSelector = false;
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x6D414220) throw new TagFormatException(); // 'mAB '
    }
}
