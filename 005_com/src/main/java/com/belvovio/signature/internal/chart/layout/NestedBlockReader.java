/*
 * Builds shape entries on a lazily created layout slide for a slide, and lets a caller copy text
 * formatting from a matching shape already on that slide. Callers queue one-shot settings (bounds,
 * level styles, anchoring) through the setters, and addEntry consumes them on the next shape it
 * creates, then resets them. addEntry first searches the slide's shapes for one of the requested
 * type and keeps its text body, so that applyTo can later copy that body's first-paragraph
 * formatting into an accumulator. getOrCreateLayoutSlide must run before addEntry creates a shape,
 * because new shapes go into the layout slide's shape collection.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class NestedBlockReader {
    private Slide slide;
    private byte kind;
    /**
     * Counts the shapes created so far. It supplies the number in each shape's name and, minus
     * one, its index.
     */
    private long counter = 0l;
    public ComponentEntry current;
    private TextBody textBody;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private LayoutSlide layoutSlide = null;
    private ChartStyle style;
    /**
     * -1 means no anchoring is queued.
     */
    private byte anchoring = -1;
    private TextLevelStyles levelStyles;
    private ComponentEntry found;
    private ComponentEntry entry;

    final void setKind(byte value) {
        this.kind = value;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    /**
     * The slide is created only on the first call; later calls return the same slide and ignore
     * name. It starts visible, with the presentation's default animation duration and zero-size
     * bounds and rectangle.
     */
    final LayoutSlide getOrCreateLayoutSlide(String name) {
        if (this.layoutSlide == null) {
            this.layoutSlide = new LayoutSlide(this.slide, this.kind);
            this.layoutSlide.getProperties().setDuration(((Presentation2) this.slide.getPresentation()).getAnimationStore().getDefaultDuration());
            this.layoutSlide.setName(name);
            this.layoutSlide.getProperties().setVisible(true);
            this.layoutSlide.shape.getBoundsStyle().setBounds(0.0d, 0.0d, 0.0d, 0.0d);
            this.layoutSlide.shape.getBoundsStyle().setRectangle(new FloatRectangle(0.0f, 0.0f, 0.0f, 0.0f));
            this.layoutSlide.shape.setAlternativeText("");
            this.layoutSlide.shape.setName("");
        }
        return this.layoutSlide;
    }

    final ComponentEntry addEntry(String prefix, byte styleId, byte geometry, byte type) {
        boolean create;
        this.found = this.findEntry(type);
        if (this.found != null) {
            this.textBody = this.found.getShape2();
            this.current = this.found;
            // A match still leads to a new shape; the matched shape's text body is kept for
            // applyTo.
            create = true;
        } else {
            // With no existing shape of this type, types 4, 5 and 6 get no new shape; every other
            // type does.
            switch (type) {
                case 4:
                case 5:
                case 6: {
                    create = false;
                    break;
                }
                default: {
                    create = true;
                }
            }
        }

        if (create) {
            this.counter += 1L;
            this.entry = ((ShapeCollection) this.layoutSlide.shape.getShapeCollection()).addSimpleShape();
            this.entry.clearContent();
            if (this.style != null) {
                this.entry.getStyle().setBounds(this.style.getLeft(), this.style.getTop(), this.style.getWidth(), this.style.getHeight());
            }
            // Queued bounds, level styles and anchoring apply to one created shape only and are
            // cleared once used.
            this.style = null;
            this.entry.setAlternativeText("");
            this.entry.setName(StringUtils.concatAll(prefix, " ", Int64Helper.longToString(this.counter)));
            // The index is the counter minus one, kept within unsigned 32 bits, so the first shape
            // (counter 1) gets index 0.
            this.entry.configure(styleId, geometry, type, (this.counter & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL, false);
            this.entry.getLocks().setGroupingLocked(true);
            this.entry.setDescription("");
            this.entry.getTextBody().getParagraphs().clear();
            if (this.levelStyles != null) {
                ((TextLevelStyles) this.entry.getTextBody().getFormat().getLevelStyles()).assign(this.levelStyles);
                this.levelStyles = null;
            }
            if (this.anchoring != -1) {
                this.entry.getTextBody().getFormat().setAnchoringType(this.anchoring);
                this.anchoring = -1;
            }
            return this.entry;
        }
        {
            // Clearing these makes applyTo do nothing until a later call finds a matching shape.
            this.entry = null;
            this.textBody = null;
            this.current = null;
            return null;
        }
    }

    NestedBlockReader(Slide slide, byte kind) {
        this.slide = slide;
        this.kind = kind;
        this.computeScale();
    }

    /**
     * Scales against a 720 by 540 base, so a 960 by 720 slide gives 1.333 on both axes.
     */
    private void computeScale() {
        this.scaleX = ((SlideSize) this.slide.getPresentation().getSlideSize()).getSizeValue().getWidth() / 720.0f;
        this.scaleY = ((SlideSize) this.slide.getPresentation().getSlideSize()).getSizeValue().getHeight() / 540.0f;
    }

    /**
     * Returns the first slide shape that casts to ComponentEntry and has type info of the given
     * type, or null. The iterator is disposed on every exit path.
     */
    private ComponentEntry findEntry(byte type) {
        Iterator iterator = this.slide.getShapes().iterateShapes();
        try {
            ComponentEntry candidate;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                candidate = com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper.cast((Shape3) iterator.next(), ComponentEntry.class);
            } while (candidate == null || candidate.getTypeInfo() == null || candidate.getTypeInfo().getType() != type);
            return candidate;
        } finally {
            if (com.belvovio.signature.internal.chart.layout.interop.helpers.TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Copies the format of the remembered body's first paragraph into the accumulator. It then
     * attaches the accumulator's paragraph format to the first portion's format, or to the
     * paragraph's linked paragraph when there are no portions. The body must have at least one
     * paragraph.
     */
    final void applyTo(Accumulator accumulator) {
        if (this.textBody != null) {
            ((ParagraphFormat6) accumulator.getPortionProperties().getContent()).applyFormat((ParagraphFormat4) ((ParagraphFormat6) this.textBody.getParagraphs().getItem(0).getContent()));
            if (this.textBody.getParagraphs().getItem(0).getPortions().getCount() > 0) {
                ((StyledPortion) accumulator.getParagraphFormat()).attachTo(this.textBody.getParagraphs().getItem(0).getPortions().getPortion(0).getParagraphFormat());
            } else if (((ShapeRun) this.textBody.getParagraphs().getItem(0)).getLinkedParagraph() != null) {
                ((StyledPortion) accumulator.getParagraphFormat()).attachTo(((ShapeRun) this.textBody.getParagraphs().getItem(0)).getLinkedParagraph());
            }
        }
    }

    /**
     * These bounds are queued for the next shape that addEntry creates.
     */
    public final void setStyleBounds(double left, double top, double width, double height) {
        this.style = new ChartStyle();
        this.style.setBounds(left, top, width, height);
    }

    public final void setLevelStyles(TextLevelStyles levelStyles) {
        this.levelStyles = levelStyles;
    }

    public final void setAnchoring(byte anchoring) {
        this.anchoring = anchoring;
    }
}
