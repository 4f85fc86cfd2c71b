/*
 * Holds a slot's canvas with its width, height and alignment code, and resizes it along x through
 * the canvas transform.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;

final class SlotFrame {
    private ClipGroup canvas;
    private int alignment;
    private float width;
    private float height;

    SlotFrame(ClipGroup canvas, float width, float height, int alignment) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }

    final void setWidth(float width) {
        if (MathHelper.equals(this.width, width)) {
            return;
        }
        
        if (canvas.getTransform() == null) {
            canvas.setTransform(new Matrix());
        }

        // Alignments 1, 2 and 4 keep the content's size and shift it by half the width change; any
        // other alignment stretches it along x by the width ratio. Example: a width change from 10
        // to 16 shifts by 3 or scales by 1.6.
        switch (alignment) {
            case 1:
            case 2:
            case 4:
                canvas.getTransform().translate((width - this.width) / 2f, 0f);
                break;

            default:
                canvas.getTransform().scale(width / this.width, 1f);
                break;
        }

        this.width = width;
    }

    final float getWidth() {
        return width;
    }

    final float getHeight() {
        return height;
    }

    final ClipGroup getCanvas() {
        return canvas;
    }
}
