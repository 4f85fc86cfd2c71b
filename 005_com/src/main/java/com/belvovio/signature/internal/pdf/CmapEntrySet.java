/*
 * Keeps glyph records in a GlyphList keyed by int, plus optional rules that map a missing key to
 * candidate keys, plus a fallback record. A lookup tries the cache directly first. On a miss,
 * every rule appends candidate codes for the key, and the first candidate found in the cache wins.
 * getGlyphOrFallback and findByCode return the fallback when nothing matches.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.Iterator;

public final class CmapEntrySet {
    private GlyphList cache = new GlyphList();
    private GlyphInfo fallback;
    private ArrayList rules = new ArrayList();

    /**
     * A direct cache hit is returned; the rules are walked only on a miss.
     */
    public final GlyphInfo findGlyph(int key) {
        GlyphInfo glyph;
        return (glyph = (GlyphInfo) this.cache.get(key)) != null ? glyph : this.findGlyph(key, this.rules);
    }

    /**
     * With useRules false, only a direct cache entry counts.
     */
    public final boolean hasGlyph(int key, boolean useRules) {
        return (useRules ? this.findGlyph(key) : (GlyphInfo) this.cache.get(key)) != null;
    }

    public final void put(GlyphInfo glyph) {
        this.cache.set(glyph.getKey(), glyph);
    }

    public final GlyphInfo getFallback() {
        return this.fallback;
    }

    public final void setFallback(GlyphInfo fallback) {
        this.fallback = fallback;
    }

    public final GlyphInfo getGlyphOrFallback(int key) {
        GlyphInfo glyph;
        return (glyph = this.findGlyph(key)) != null ? glyph : this.fallback;
    }

    /**
     * Scans all cached glyphs in the cache's iteration order and returns the first whose code
     * matches; the fallback, which may be null, is returned when none match.
     */
    public final GlyphInfo findByCode(int code) {
        Iterator iterator = this.cache.values().iterator();

        GlyphInfo glyph;
        do {
            if (!iterator.hasNext()) {
                return this.fallback;
            }

            glyph = (GlyphInfo) iterator.next();
        } while (glyph.getCode() != code);

        return glyph;
    }

    public final Iterable values() {
        return this.cache.values();
    }

    private GlyphInfo findGlyph(int key, ArrayList rules) {
        FontRunList candidates = new FontRunList();
        Iterator iterator = rules.iterator();

        while (iterator.hasNext()) {
            GlyphRule rule = (GlyphRule) iterator.next();
            rule.collectCodes(key, candidates);
        }

        // Candidates are tried in the order the rules added them, so an earlier rule's candidates
        // take priority.
        for (int index = 0; index < candidates.getCount(); ++index) {
            GlyphInfo glyph = (GlyphInfo) this.cache.get(candidates.get(index));
            if (glyph != null) {
                return glyph;
            }
        }

        return null;
    }

    /**
     * Stores the caller's list itself, so later changes to that list affect lookups; a null list
     * makes the next rule lookup throw.
     */
    public final void setRules(ArrayList rules) {
        this.rules = rules;
    }
}
