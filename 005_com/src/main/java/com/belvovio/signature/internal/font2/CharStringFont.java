/*
 * Exposes a wrapped TrueTypeFont through a glyph collection. Text and symbol table come straight
 * from the wrapped font, node lookups go to the base class only for ids present in the collection,
 * and glyph-added events record the glyph's name in a StringSet. getGlyphName resolves Int32Holder
 * ids through the symbol table, takes GlyphName ids as they are, and falls back to the notdef
 * name.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.conversion.TypeHelper;

public class CharStringFont extends TrueTypeFont implements EventHandler, ScopedContext, ObjectHandler, PlainMarker {
    private TrueTypeFont font;
    private ElementCollection glyphs;
    private StringSet lock;
    private Object syncRoot;
    private boolean initialized;

    @Override
    public String getText() {
        return font.getText();
    }

    @Override
    public SymbolTable getSymbolTable() {
        return font.getSymbolTable();
    }

    @Override
    public final ElementCollection getModel() {
        return glyphs;
    }

    public FontProgram getFontFile() {
        return getFontOrThrow();
    }

    @Override
    public FontDescriptor lookupNode(AbstractObjectReference nodeId) {
        return getModel().contains(nodeId) ? super.lookupNode(nodeId) : null;
    }

    /**
     * The check on initialized is repeated under syncRoot. While initialized is false this throws
     * NotImplementedException, so getFontFile fails, whereas getText and getSymbolTable reach the
     * font directly.
     */
    private FontProgram getFontOrThrow() {
        if (!initialized) {
            synchronized (syncRoot) {
                if (!initialized) {
                    throw new NotImplementedException();
                }
            }
        }

        return font;
    }

    @Override
    public final void handle(Object sender) {
        // The clear runs between resume and suspend, and the finally keeps suspend running even
        // when clear throws. elementAdded uses the same bracket.
        try {
            lock.resume();
            lock.clear();
        } finally {
            lock.suspend();
        }
    }

    @Override
    public final void elementAdded(Object sender, ElementEventArgs e) {
        try {
            lock.resume();
            lock.add(getGlyphName(e.element));
        } finally {
            lock.suspend();
        }
    }

    public final String getGlyphName(AbstractObjectReference gid) {
        Int32Holder hackGidSymbol;
        GlyphName symName;

        // A numeric id is cast to a char code for the symbol table. If that entry is not a
        // GlyphName the result is null, not the notdef name.
        if ((hackGidSymbol = TypeHelper.tryCast(gid, Int32Holder.class)) != null) {
            symName = TypeHelper.tryCast(getSymbolTable().lookupOperator((char)hackGidSymbol.getValue()),
                    GlyphName.class);
            return symName != null ? symName.getName() : null;
        }

        if ((symName = TypeHelper.tryCast(gid, GlyphName.class)) != null) {
            return symName.getName();
        }

        return GlyphName.NOTDEF.getName();
    }
}
