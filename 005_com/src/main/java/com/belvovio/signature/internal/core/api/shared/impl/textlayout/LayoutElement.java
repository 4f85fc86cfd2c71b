/*
 * Base for layout elements sharing a text block context: the four margin getters map to the
 * context's ascent, descent, line gap and line height, and the compute helpers pass this element's
 * own getWidth, as overridden by the subclass, to the context.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textlayout;

import com.belvovio.signature.internal.text.layout2.TextBlockLayout;
import com.belvovio.signature.internal.text.layout2.TextElement;

public abstract class LayoutElement implements TextElement {
    protected final TextBlockLayout context;

    protected LayoutElement(TextBlockLayout context) {
        this.context = context;
    }

    public float getLeftMargin() {
        return context.getAscent();
    }

    public float getRightMargin() {
        return context.getDescent();
    }

    public float getTopMargin() {
        return context.getLineGap();
    }

    public float getBottomMargin() {
        return context.getLineHeight();
    }

    protected float computeStart() {
        return context.getPadding(getWidth());
    }

    protected float computeEnd() {
        return context.getExtraWidth(getWidth());
    }

    /**
     * Zero for single-line formats; otherwise how far the context's adjusted line width exceeds
     * the line height.
     */
    protected float computeSpacing() {
        if (context.getFormat().isSingleLine()) {
            return 0;
        }
        return context.adjustLineWidth(getBottomMargin()) - getBottomMargin();
    }
}
