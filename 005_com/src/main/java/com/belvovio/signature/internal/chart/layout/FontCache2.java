/*
 * Keeps a list of font entries addressed by their position, deduplicated through a string key
 * built from the requested index, charset and name. A second table gives each distinct font name a
 * small sequential number. cacheFont is the entry point: it finds or appends an entry, then calls
 * mapIndex to number it, and getEntry, getMappedIndex and getFontNames read the results back. Both
 * locks are static, so every instance serializes on the same two monitors. Position 65535 means no
 * font, and reads with that position or past the end fall back to the Arial entry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.IDictionary;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.drawing.layout.interop.types.TypeHelper;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Enum;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Nullable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Predicate;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.ByteHelper;

import java.util.Iterator;

class FontCache2 {
    /**
     * Static lock held by cacheFont around the key lookup and append, so it is shared by all
     * caches, not just this one.
     */
    private static Object indexLock = new Object();
    /**
     * Static lock held by mapIndex and getFontNames while they touch fontIndexMap and usedIndexes.
     */
    private static Object mapLock = new Object();
    public static final FontDescriptor defaultFont = new FontDescriptor("Arial");
    public final GenericList<FontCacheEntry> entries = new GenericList<FontCacheEntry>();
    /**
     * Maps a buildFontKey key to the entry's position in entries; after a forceNew duplicate the
     * key still points at the earlier entry.
     */
    private final Dictionary2<String, Integer> nameIndexMap = new Dictionary2<String, Integer>();
    /**
     * Scratch array that every buildFontKey call overwrites.
     */
    private final String[] lookupKeyParts = new String[3];
    /**
     * Written into each entry when cacheFont creates or reuses it; changing it alone leaves
     * existing entries as they are.
     */
    private boolean embedFonts;
    private FontCodec substitutionProvider;
    /**
     * Maps an entry position to the number shared by all positions whose current font has the same
     * name.
     */
    private final IDictionary<Integer, Integer> fontIndexMap = new Dictionary2<Integer, Integer>();
    /**
     * Positions that received a new number in mapIndex, in the order they were numbered;
     * getFontNames reads it.
     */
    private final IList<Integer> usedIndexes = new GenericList<Integer>();

    public FontCache2() {
    }

    /**
     * Re-caches every source entry into this cache and appends to what is already here. Keys are
     * rebuilt from each entry's stored index and current font, so an entry whose key already
     * exists is merged instead of added, and positions can differ from those in source.
     */
    public final void copyFrom(FontCache2 source) {
        Iterator iterator = source.entries.getListIterator();
        try {
            while (iterator.hasNext()) {
                final FontCacheEntry entry = (FontCacheEntry) iterator.next();
                this.cacheFont(entry.getIndex(), entry.getFont(), false, entry.getFlags().copy());
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Shorthand for the full overload with forceNew false and a newly constructed Nullable as
     * flags.
     */
    public final int cacheFont(final int index, final FontSettings2 font) {
        return this.cacheFont(index, font, false, new Nullable<Integer>());
    }

    // Returns the cache index of the font; 65535 stands for no font.
    public final int cacheFont(int index, final FontSettings2 font, final boolean forceNew, final Nullable<Integer> flags) {
        // A null font or a null or empty name creates and maps nothing, and 65535 is returned.
        if (this.isEmptyFont(font)) {
            index = 65535;
        }
        else if (font.getFontName() == null) {
            // A font without a name reuses the entry registered under the fixed key "00Arial" and
            // takes the current embed setting.
            final int existingIdx = this.lookupIndex("00Arial");
            this.entries.get_Item(existingIdx).setEmbedded(this.isEmbedFonts());
            index = (existingIdx & 0xFFFF);
        }
        else {
            // Every Arial request is keyed and stored with index 0, whatever the caller passed, so
            // cacheFont(3, Arial) builds the same key as cacheFont(0, Arial). A named font must be
            // a FontDescriptor here, or the cast below throws ClassCastException.
            if ("Arial".equals(font.getFontName())) {
                index = 0;
            }
            final String key = this.buildFontKey(index, (FontDescriptor)font);
            synchronized (FontCache2.indexLock) {
                final int existingIdx = this.lookupIndex(key);
                if (forceNew || existingIdx == -1) {
                    // Positions must stay below 65535 because that value means no font, so adding
                    // the 65536th entry throws.
                    if (this.entries.size() >= 65535) {
                        throw new InvalidOperationException2();
                    }
                    // The entry keeps the request index, not its position. The caller gets the new
                    // position: with four entries already cached, the new one sits at 4 and 4 is
                    // returned.
                    this.entries.addItem(new FontCacheEntry(this, index, font, flags.copy(), this.isEmbedFonts()));
                    index = (this.entries.size() - 1 & 0xFFFF);
                    // With forceNew and an existing key, the map keeps the older position, so
                    // later plain lookups still resolve to the first entry.
                    if (existingIdx == -1) {
                        this.nameIndexMap.addItem(key, index);
                    }
                }
                else {
                    this.entries.get_Item(existingIdx).setEmbedded(this.isEmbedFonts());
                    index = (existingIdx & 0xFFFF);
                }
            }
        }
        // Runs on every named path, including a reused entry; mapIndex returns at once for a
        // position that already has a number.
        this.mapIndex(font, index);
        return index;
    }

    private boolean isEmptyFont(final FontSettings2 font) {
        return font == null || StringUtils.isNullOrEmpty(font.getFontName());
    }

    // Fonts with the same name share one mapped number; a new name gets the next number.
    private void mapIndex(final FontSettings2 font, final int index) {
        if (this.isEmptyFont(font)) {
            return;
        }
        // Names containing "+m" are never numbered, so getMappedIndex reports 0 for them.
        if (StringUtils.contains(font.getFontName(), "+m")) {
            return;
        }
        synchronized (FontCache2.mapLock) {
            // A position is numbered once, and later calls keep the first number.
            if (this.fontIndexMap.containsKey(index)) {
                return;
            }
            // 65535 marks that no number has been seen yet.
            Integer lastValidIdx = Integer.valueOf(65535);
            Iterator iterator = this.fontIndexMap.getIterator();
            try {
                while (iterator.hasNext()) {
                    final DictionaryEntry<Integer, Integer> prevEntry = (DictionaryEntry<Integer, Integer>) iterator.next();
                    // Names are compared through getFont, so a substitute or override in force on
                    // the earlier entry decides the match. A match reuses that number and does not
                    // add the position to usedIndexes.
                    if (StringUtils.equalsNullSafe(this.getEntry((Integer)prevEntry.getKey() & 0xFFFF).getFont().getFontName(), font.getFontName())) {
                        this.fontIndexMap.set_Item(index, prevEntry.getValue());
                        return;
                    }
                    // Skips values not above the largest so far, so lastValidIdx ends as the
                    // highest number in use.
                    if (lastValidIdx != 65535 && ((int)lastValidIdx & 0xFFFF) >= ((int)prevEntry.getValue() & 0xFFFF)) {
                        continue;
                    }
                    lastValidIdx = prevEntry.getValue();
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // Example: with mappings 0→0 and 2→1, a new name at position 5 gets 2 and is recorded
            // in usedIndexes; had its name equalled that of position 2, it would have received 1
            // in the loop instead.
            this.fontIndexMap.set_Item(index, (lastValidIdx == 65535) ? 0 : (lastValidIdx + 1));
            this.usedIndexes.addItem(index);
        }
    }

    /**
     * Returns the stored position for key, or -1 when absent; tryGetValue writes its result into
     * the one-element array.
     */
    private int lookupIndex(final String key) {
        final Integer[] existingIdx = { 0 };
        final boolean result = this.nameIndexMap.tryGetValue(key, existingIdx);
        final Integer existingIdx2 = existingIdx[0];
        if (result) {
            return (int)existingIdx2 & 0xFFFF;
        }
        return -1;
    }

    /**
     * The key is the index narrowed to a byte, then the charset byte, then the name. Because of
     * the narrowing, indexes 44 and 300 give the same first part.
     */
    private String buildFontKey(final int index, final FontDescriptor font) {
        this.lookupKeyParts[0] = ByteHelper.byteToString((byte)index);
        this.lookupKeyParts[1] = ByteHelper.byteToString(font.getCharset());
        this.lookupKeyParts[2] = font.getFontName();
        return StringUtils.format("{0}{1}{2}", this.lookupKeyParts[0], this.lookupKeyParts[1], this.lookupKeyParts[2]);
    }

    /**
     * Returns every entry whose stored index equals index and whose current font name equals the
     * requested name.
     */
    public final GenericList<FontCacheEntry> findMatching(final int index, final FontSettings2 font) {
        return this.entries.findAll(new Predicate() {
            public boolean isMatch(final FontCacheEntry di) {
                return FontCache2.matches(index, di, font);
            }

            @Override
            public boolean invoke(final Object obj) {
                return this.isMatch((FontCacheEntry)obj);
            }
        });
    }

    /**
     * The result depends only on the stored index and the names. The entry's name comes from
     * getFont, so an entry under substitution mode 1 matches on its substitute's name.
     */
    static boolean matches(final int index, final FontCacheEntry data, final FontSettings2 font) {
        final boolean matches = data.getIndex() == index && StringUtils.equalsNullSafe(data.getFont().getFontName(), font.getFontName());
        final FontDescriptor requestDesc = TypeHelper.as(font, FontDescriptor.class);
        final FontDescriptor requestDesc2 = TypeHelper.as(data.getFont(), FontDescriptor.class);
        return matches;
    }

    /**
     * Read by FontCacheEntry.getFont in mode 0 to decide whether the requested font can be found.
     */
    final FontCodec getSubstitutionProvider() {
        return this.substitutionProvider;
    }

    final void setSubstitutionProvider(final FontCodec value) {
        this.substitutionProvider = value;
    }

    /**
     * When over newSize, everything is dropped and only Arial is re-added, so trimTo(10) on 12
     * entries leaves one entry. fontIndexMap and usedIndexes are not touched.
     */
    public final void trimTo(final int newSize) {
        if (this.entries.size() > newSize) {
            this.clearEntries();
            this.cacheFont(0, (FontSettings2)new FontDescriptor("Arial"));
        }
    }

    private void clearEntries() {
        this.entries.clear();
        this.nameIndexMap.clear();
    }

    /**
     * Applies substituteFont and fontMode to entries that match font under each
     * FontSubstitutionRule value, used as the index. Entries whose font is not a FontDescriptor
     * are skipped. If any match already has a substitute the call throws, and entries changed
     * before that keep their changes.
     */
    public final boolean replaceSubstitution(final FontSettings2 font, final FontSettings2 substituteFont, final int fontMode) {
        boolean substituted = false;
        Iterator iterator = Enum.getValues(TypeHelper.typeOf(FontSubstitutionRule.class)).getArrayIterator();
        try {
            while (iterator.hasNext()) {
                final GenericList<FontCacheEntry> entries = this.findMatching(TypeHelper.convertToInt(iterator.next(), 11), font);
                if (entries != null) {
                    if (entries.size() == 0) {
                        continue;
                    }
                    int changed = 0;
                    Iterator entryIterator = entries.getListIterator();
                    try {
                        while (entryIterator.hasNext()) {
                            final FontCacheEntry data = (FontCacheEntry) entryIterator.next();
                            if (data.hasSubstituteFont()) {
                                throw new InvalidOperationException2("Font is already subsituted");
                            }
                            final FontDescriptor fontDesc = (FontDescriptor) TypeHelper.as(data.getFont(), FontDescriptor.class);
                            if (fontDesc == null) {
                                continue;
                            }
                            data.setSubstituteFont(substituteFont);
                            data.setMode(fontMode);
                            ++changed;
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(entryIterator, Disposable.class)) {
                            ((Disposable) entryIterator).dispose();
                        }
                    }
                    // Overwritten for each rule that had matches, so the result reflects only the
                    // last such rule: if it changed nothing, false is returned even when an
                    // earlier rule changed entries.
                    substituted = (changed > 0);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return substituted;
    }

    /**
     * Clears the substitute on every entry; each entry's mode stays as it was until
     * replaceSubstitution sets it again.
     */
    public final void resetSubstitutions() {
        Iterator iterator = this.getEntries().getIterator();
        try {
            while (iterator.hasNext()) {
                ((FontCacheEntry) iterator.next()).setSubstituteFont(null);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Position 65535 or past the end resolves to the "00Arial" entry when it is registered.
     * Otherwise an empty cache first gets Arial cached, and position 0 is read. A non-empty cache
     * without that key returns whatever sits at position 0.
     */
    public final FontCacheEntry getEntry(int index) {
        if (index == 65535 || index >= this.entries.size()) {
            final int defIndex = this.lookupIndex("00Arial");
            if (defIndex != -1) {
                return this.entries.get_Item(defIndex);
            }
            if (this.entries.size() == 0) {
                this.cacheFont(0, (FontSettings2)new FontDescriptor("Arial"));
            }
            index = 0;
        }
        return this.entries.get_Item(index);
    }

    /**
     * Finds the first entry whose flags hold a value equal to ncompCode; with no match it returns
     * the fallback entry from getEntry(65535).
     */
    public final FontCacheEntry findEntryByCode(final int ncompCode) {
        final int existingIdx = this.entries.findIndex(new Predicate() {
            public boolean isMatch(final FontCacheEntry di) {
                return di.getFlags().hasValue() && ((Integer)di.getFlags().getValue()).intValue() == ncompCode;
            }

            @Override
            public boolean invoke(final Object obj) {
                return this.isMatch((FontCacheEntry)obj);
            }
        });
        if (existingIdx == -1) {
            return this.getEntry(65535);
        }
        return this.getEntry(existingIdx);
    }

    /**
     * Counts entries whose flags hold a value.
     */
    public final int countFlagged() {
        int flaggedCount = 0;
        Iterator iterator = this.entries.getListIterator();
        try {
            while (iterator.hasNext()) {
                if (((FontCacheEntry) iterator.next()).getFlags().hasValue()) {
                    ++flaggedCount;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return flaggedCount;
    }

    /**
     * Returns the current font of each position that got a new number, in the order they were
     * numbered, skipping fonts already in the result. mapLock keeps mapIndex from adding positions
     * during the walk.
     */
    public final IList<FontSettings2> getFontNames() {
        final GenericList<FontSettings2> result = new GenericList<FontSettings2>();
        synchronized (FontCache2.mapLock) {
            Iterator iterator = this.usedIndexes.getIterator();
            try {
                while (iterator.hasNext()) {
                    final FontSettings2 font = this.getEntry(TypeHelper.unboxInt(iterator.next(), int.class).intValue() & 0xFFFF).getFont();
                    if (!result.containsItem(font)) {
                        result.addItem(font);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return result;
    }

    /**
     * Drops the override on every entry; substitutes from replaceSubstitution stay.
     */
    public final void clearTransientOverrides() {
        Iterator iterator = this.entries.getListIterator();
        try {
            while (iterator.hasNext()) {
                ((FontCacheEntry) iterator.next()).clearOverrideFont();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public final IList<FontCacheEntry> getEntries() {
        return this.entries.asReadOnly();
    }

    public final boolean isEmbedFonts() {
        return this.embedFonts;
    }

    /**
     * Affects entries created or reused afterwards; setEmbedAll is needed for existing ones.
     */
    public final void setEmbedFonts(final boolean embeddedFlag) {
        this.embedFonts = embeddedFlag;
    }

    /**
     * Sets every existing entry but leaves the cache-wide embedFonts value unchanged.
     */
    public final void setEmbedAll(final boolean embeddedFlag) {
        Iterator iterator = this.entries.getListIterator();
        try {
            while (iterator.hasNext()) {
                ((FontCacheEntry) iterator.next()).setEmbedded(embeddedFlag);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    // Reads the script part ("lt", "ea" or "cs") that starts at position 4 of the value.
    public static int getScriptIndex(final String value) {
        // Needs at least six characters: "abcdcs" gives 2. Null, shorter values and any other pair
        // give 0, the same result as "lt".
        if (value != null && value.length() > 5 && StringUtils.compareRange(value, 4, "lt", 0, 2) == 0) {
            return 0;
        }
        if (value != null && value.length() > 5 && StringUtils.compareRange(value, 4, "ea", 0, 2) == 0) {
            return 1;
        }
        if (value != null && value.length() > 5 && StringUtils.compareRange(value, 4, "cs", 0, 2) == 0) {
            return 2;
        }
        return 0;
    }

    /**
     * An unmapped position reads as 0, the same number the first mapped name receives.
     */
    public final int getMappedIndex(final int index) {
        if (!this.fontIndexMap.containsKey(index)) {
            return 0;
        }
        return this.fontIndexMap.get_Item(index);
    }

    /**
     * Resets numbering so the next mapped name starts again at 0; entries and keys are kept.
     */
    public final void clearMappings() {
        this.fontIndexMap.clear();
        this.usedIndexes.clear();
    }
}
