/*
 * Presents an offset table in which only glyphs included by the attached glyph filter keep their
 * lengths, while excluded glyphs get zero-length slots at the current running offset. Offsets are
 * rebuilt lazily in getOffsets whenever the dirty flag is set. The filter model's add, extra and
 * clear handler lists reset that flag. attachGlyphFilter must run before the first getOffsets,
 * because the rebuild reads the filter.
 */
package com.belvovio.signature.internal.font2;

public class CachedOffsetTable extends OffsetTable implements EventHandler, ObjectHandler, PlainMarker {
    private GlyphFilter glyphFilter;
    private Object cacheLock = new Object();
    private boolean dirty = true;
    private OffsetTable.OffsetArray cachedOffsets;

    private OffsetTable sourceTable;


    public CachedOffsetTable(OffsetTable sourceTable) {
        super(sourceTable.getFontProgram(), 0, 0, 0);

        // The cache has as many entries as the source table and holds zeros until the first
        // rebuild.
        cachedOffsets = new OffsetTable.OffsetArray(sourceTable.getOffsets().size());
        for (int i = 0; i < sourceTable.getOffsets().size(); i++) {
            cachedOffsets.addUnsigned(0);
        }

        this.sourceTable = sourceTable;
    }

    public final void attachGlyphFilter(GlyphFilter glyphFilter) {
        this.glyphFilter = glyphFilter;
        glyphFilter.getModel().addHandlers.add(this);
        glyphFilter.getModel().extraHandlers.add(this);
        glyphFilter.getModel().clearHandlers.add(this);
    }

    @Override
    public OffsetTable.OffsetArray getOffsets() {
        recomputeOffsets();

        return cachedOffsets;
    }

    private void recomputeOffsets() {
        if (dirty) {
            // The flag is checked again under cacheLock so that a thread that waited does not
            // rebuild a second time.
            synchronized (cacheLock) {
                if (dirty) {
                    long offset = 0;
                    for (int cid = 0; cid < cachedOffsets.size(); cid++) {
                        cachedOffsets.set(cid, offset);
                        if (glyphFilter.getIncludedGlyphs().contains(cid)) {
                            cachedOffsets.set(cid, offset);
                            long begin = sourceTable.getOffsets().get(cid);
                            // Adds the glyph's source length as an unsigned 32-bit sum. For
                            // example, source offsets 0, 40, 100 with only glyph 1 included give
                            // cached entries 0, 0, 60.
                            offset = (offset & 0xffffffffL) + ((sourceTable.getOffsets().get(cid + 1) & 0xffffffffL) - (begin & 0xffffffffL) & 0xffffffffL & 0xffffffffL) & 0xffffffffL;
                        }

                    }

                    dirty = false;
                }
            }
        }
    }

    /**
     * Any change to the filter model marks the cache stale, and the next getOffsets rebuilds it.
     */
    @Override
    public final void accept(Object value) {
        dirty = true;
    }

    @Override
    public final void onEvent(Object sender, ElementEventArgs e) {
        dirty = true;
    }
}
