/*
 * Grows the glyph filter's model with every glyph that the font reports in the path of a glyph
 * already in the model, then hands over to the base processor. Glyph 0 is added first if it is
 * missing. New glyphs are gathered in a separate collection while the model is iterated and are
 * added only afterwards, so the model never changes during its own iteration. Glyphs added in the
 * second pass are not scanned again here for further components.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.IDisposable;

public class GlyphClosureProcessor extends GlyphProcessor {
    @Override
    public void process() {
        GlyphFilter glyphFilter = (GlyphFilter) this.context;
        boolean containsZero = glyphFilter.getModel().contains(GlyphId.Zero);
        if (!containsZero) {
            glyphFilter.getModel().add(GlyphId.Zero);
        }


        ElementCollection paths = new ElementCollection();
        ElementCollection closureGlyphs = new ElementCollection();
        Iterator iterator = glyphFilter.getModel().itemIterator();
        try {
            while (iterator.hasNext()) {
                AbstractObjectReference consumed = (AbstractObjectReference) iterator.next();
                // The paths collection is reused for each glyph, so it is cleared before
                // setGlyphPath fills it.
                paths.clear();
                ((TtfFont) (glyphFilter.getFont())).setGlyphPath((consumed), (paths));
                if (paths.count() > 0) {
                    Iterator pathIterator = paths.itemIterator();
                    try {
                        while (pathIterator.hasNext()) {
                            AbstractObjectReference included = (AbstractObjectReference) pathIterator.next();
                            // Skips glyphs already in the model or already queued, so each new
                            // glyph is collected only once.
                            if (!glyphFilter.getModel().contains(included) && !closureGlyphs.contains(included)) {
                                closureGlyphs.add(included);
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstance(pathIterator, IDisposable.class)) {
                            ((IDisposable) pathIterator).dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator closureIterator = closureGlyphs.itemIterator();
        try {
            while (closureIterator.hasNext()) {
                AbstractObjectReference closureGlyph = (AbstractObjectReference) closureIterator.next();
                if (!glyphFilter.getModel().contains(closureGlyph)) {
                    glyphFilter.getModel().add(closureGlyph);
                }
            }
        } finally {
            if (TypeHelper.isInstance(closureIterator, IDisposable.class)) {
                ((IDisposable) closureIterator).dispose();
            }
        }

        // The base processing runs only after the model holds the expanded set.
        super.process();
    }
}
