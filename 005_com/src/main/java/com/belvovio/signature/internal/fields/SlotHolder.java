/*
 * Keeps up to four filled path groups, each created on first request with its own solid fill and
 * an empty figure list. Subclasses reach them through getSlot0 to getSlot3 and receive figures
 * through handleVector and handleSpan, which do nothing here. getAllSlots reports only the slots
 * created so far.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.ArgbColor;
import com.belvovio.signature.internal.core.FigureList;
import com.belvovio.signature.internal.core.FilledPathGroup;
import com.belvovio.signature.internal.core.Rectangle;
import com.belvovio.signature.internal.core.SolidFill;
import com.belvovio.signature.internal.core.SpanFigure;
import com.belvovio.signature.internal.core.VectorFigure;
import java.util.ArrayList;

abstract class SlotHolder {
    private FilledPathGroup[] slots;
    private SolidFill[] slotTemplates;
    /**
     * Sizes both arrays; getAllSlots and the templates set in the constructor assume indexes 0 to
     * 3.
     */
    private static int slotCount;

    static
    {
        slotCount = 4;
    }

    protected SlotHolder() {
        // Slots start null and are only created through getOrCreateSlot.
        this.slots = new FilledPathGroup[SlotHolder.slotCount];
        this.slotTemplates = new SolidFill[SlotHolder.slotCount];
        // Slots 0 and 1 use ArgbColor.primaryColor and slots 2 and 3 secondaryColor, built with
        // 102 for the even slots and 51 for the odd ones.
        this.slotTemplates[0] = new SolidFill(new ArgbColor(102, ArgbColor.primaryColor));
        this.slotTemplates[1] = new SolidFill(new ArgbColor(51, ArgbColor.primaryColor));
        this.slotTemplates[2] = new SolidFill(new ArgbColor(102, ArgbColor.secondaryColor));
        this.slotTemplates[3] = new SolidFill(new ArgbColor(51, ArgbColor.secondaryColor));
    }

    /**
     * Returns the created slots in index order; right after the PairedStateSet constructor, which
     * requests only slot 1, the list holds just that one.
     */
    final ArrayList getAllSlots() {
        final ArrayList list = new ArrayList();
        if (this.slots[0] != null) {
            Rectangle.addItem(list, this.slots[0]);
        }
        if (this.slots[1] != null) {
            Rectangle.addItem(list, this.slots[1]);
        }
        if (this.slots[2] != null) {
            Rectangle.addItem(list, this.slots[2]);
        }
        if (this.slots[3] != null) {
            Rectangle.addItem(list, this.slots[3]);
        }
        return list;
    }

    void handleVector(final int n, final VectorFigure figure) {
    }

    void handleSpan(final int n, final SpanFigure figure, final int n2) {
    }

    // Slots are created lazily, each with its own fill template.
    private FilledPathGroup getOrCreateSlot(final int n) {
        if (this.slots[n] == null) {
            final FilledPathGroup slot = new FilledPathGroup();
            slot.setFill(this.slotTemplates[n]);
            final FigureList figures = new FigureList();
            slot.addPath(figures);
            this.slots[n] = slot;
        }
        return this.slots[n];
    }

    protected final FilledPathGroup getSlot0() {
        return this.getOrCreateSlot(0);
    }

    protected final FilledPathGroup getSlot1() {
        return this.getOrCreateSlot(1);
    }

    protected final FilledPathGroup getSlot2() {
        return this.getOrCreateSlot(2);
    }

    protected final FilledPathGroup getSlot3() {
        return this.getOrCreateSlot(3);
    }
}
