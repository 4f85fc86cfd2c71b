/*
 * Lays out one item as an optional slot followed by a text block on a fresh canvas, and records
 * the packed size of the result. create measures the text and its ascent. layout must run before
 * getCanvas or getSize return anything other than null and 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class LayoutItem4 {
    private TextMeasurer2 shape;
    private SlotFrame slot;
    private float spacing;
    private float padding;
    private float baseline;
    private ClipGroup canvas;
    private long size = 0;

    private LayoutItem4(TextMeasurer2 shape, SlotFrame slot, float spacing, float padding, float baseline) {
        this.shape = shape;
        this.slot = slot;
        this.spacing = spacing;
        this.padding = padding;
        this.baseline = baseline;
    }

    final void layout(float maxItemWidth) {
        canvas = new ClipGroup();
        boolean hasSlot = slot != null;
        float slotOffset = 0f;
        float contentY = spacing - baseline;
        if (hasSlot) {
            slot.setWidth(maxItemWidth);
            if (slot.getCanvas().getTransform() == null) {
                slot.getCanvas().setTransform(new Matrix());
            }

            slotOffset = slot.getHeight() * 2f / 3f;
            // The slot's y works out to spacing minus its height, so the slot ends at y = spacing.
            float slotOfset= contentY + (baseline - slot.getHeight());
            slot.getCanvas().getTransform().translateWithOrder(slotOffset, slotOfset, 1);
            canvas.add(slot.getCanvas());
        }

        // Example: slot height 12, slot width 20 and spacing 16 give slot x 8 and text x 32;
        // without a slot the text starts at 4.
        float contentX = hasSlot ? (slotOffset + slot.getWidth() + spacing / 4f) : (spacing / 4f);
        // The translation is added to the shape's existing transform, as the slot's is, so every
        // call to layout shifts them again.
        shape.getShape().getTransform().translate(contentX, spacing - baseline);
        canvas.add(shape.getShape());

        float itemHeight = Math.max(shape.getBounds().getHeight(), spacing);
        size = PageSizeUtil.pack(shape.getBounds().getWidth() + contentX + padding, itemHeight);
    }

    final static LayoutItem4 create(String text, LayoutInput layoutInput, SlotFrame slot, float spacing, float padding, ChartStyle context) throws Exception {
        TextMeasurer2 shape = TextMeasurer2.layoutRun(FontReader.parseTextLines(text), layoutInput, context, false);
        float baseline = FontReader.measureAscent(layoutInput.getParent(), context, false);
        return new LayoutItem4(shape, slot, spacing, padding, baseline);
    }

    final ClipGroup getCanvas() {
        return canvas;
    }

    final long getSize() {
        return size;
    }
}
