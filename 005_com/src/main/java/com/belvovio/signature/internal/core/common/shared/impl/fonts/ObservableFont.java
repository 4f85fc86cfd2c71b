/*
 * Wraps a TtfFont, built over a copy of its font data, and tracks a set of pending glyph indexes
 * fed by events from its own element collection. The constructor registers this font for the
 * collection's add, extra and clear events. It also sets the font as glyph filter on the glyf and
 * loca tables. Name, style, text and symbol queries go to the wrapped font. lookupNode answers
 * only for objects the collection holds.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

public class ObservableFont extends TtfFont implements EventHandler, ScopedContext, ObjectHandler, PlainMarker {

    private TtfFont wrappedFont;
    private ElementCollection elements;
    private IntegerSet pending;
    private Object lock = new Object();
    private boolean ready;

    public ObservableFont(TtfFont font) {
        super(font.getDefinition(), FontData.copy(font.getFontData()));

        // setFont also sets ready, so getFont works once construction ends.
        setFont(font);

        this.elements = new ElementCollection();
        this.elements.addHandlers.register(this);
        this.elements.extraHandlers.register(this);
        this.elements.clearHandlers.register(this);
        this.pending = new IntegerSet();
        // The set stays suspended except while a handler changes it.
        this.pending.suspend();
        ((GlyphSubsetTable) this.getFontData().getGlyf()).setGlyphFilter(this);
        ((AdvanceCache) this.getFontData().getLoca()).attachGlyphFilter(this);
    }

    @Override
    public String getFamilyName() {
        return wrappedFont.getFamilyName();
    }

    @Override
    public int getStyleFlags() {
        return wrappedFont.getStyleFlags();
    }

    @Override
    public String getText() {
        return wrappedFont.getText();
    }

    @Override
    public LocalizedNameTable getFullNameRecord() {
        return wrappedFont.getFullNameRecord();
    }

    @Override
    public SymbolTable getSymbolTable() {
        return wrappedFont.getSymbolTable();
    }

    @Override
    public final ElementCollection getModel() {
        return elements;
    }

    public final IntegerSet getPending() {
        return pending;
    }

    public FontProgram getFont() {
        return requireFont();
    }

    @Override
    public FontDescriptor lookupNode(AbstractObjectReference p) {
        if (getModel().contains(p)) {
            return super.lookupNode(p);
        }

        return null;
    }

    private FontProgram requireFont() {
        // Checked twice, the second time under the lock; with no font set, getFont throws
        // NotImplementedException.
        if (!ready) {
            synchronized (lock) {
                if (!ready) {
                    throw new NotImplementedException();
                }
            }
        }
        return wrappedFont;
    }

    public final void setFont(TtfFont font) {
        this.wrappedFont = font;
        ready = true;
    }

    @Override
    public final void handle(Object sender) {
        // resume and suspend wrap each change, and finally suspends the set again even if the
        // change throws.
        try {
            pending.resume();
            pending.clear();
        } finally {
            pending.suspend();
        }

    }

    @Override
    public final void handleEvent(Object sender, ElementEventArgs q) {
        try {
            pending.resume();
            // Records the glyph index of the element carried by the event.
            pending.add(getGlyphIndex(q.element));
        } finally {
            pending.suspend();
        }
    }
}
