/*
 * Typed list of FlagMarker items kept in the CollectionBase inner list, with an indexed getter and
 * a lookup by runtime type.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.ClrType;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;

import java.util.Iterator;

/**
 * List of FlagMarker items
 */
public class GlyphList extends CollectionBase {
    public final void addGlyph(FlagMarker processor) {
        getInnerList().addItem(processor);
    }

    public final FlagMarker getGlyph(int index) {
        return (FlagMarker) getInnerList().get_Item(index);
    }

    /**
     * Scans items in order and stops at the first one whose ObjectHelper.getType result is the
     * same object as ty, compared with ==. An empty list gives false.
     */
    public final boolean containsRef(ClrType ty) {
        Iterator iterator = getInnerList().iterator();
        try {
            while (iterator.hasNext()) {
                FlagMarker sp = (FlagMarker) iterator.next();
                if (ObjectHelper.getType(sp) == ty)
                    return true;
            }
        }
        finally {
            // Runs on every exit, including the early return, so a disposable iterator is released
            // whether or not a match was found.
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return false;
    }

    /**
     * Routes untyped indexed access through getGlyph, so the result is cast to FlagMarker there
     * too.
     */
    @Override
    public Object get_Item(int index) {
        return getGlyph(index);
    }
}
