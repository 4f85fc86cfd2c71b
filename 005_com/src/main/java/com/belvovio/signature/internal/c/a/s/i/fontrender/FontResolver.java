/*
 * Finds the font family for a TextMetrics. It first loads the metrics' font source into a
 * DisposableFontSources collection, then scans that collection for a family whose name equals the
 * metrics' font name. Named sources add a directory by their font name, byte-array entries add a
 * stream over their bytes, and any other kind of source is ignored. The collection is the only
 * resource held; release disposes it once and sets it to null, so resolveFont must not be called
 * after dispose.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.core.api.shared.impl.fontlookup.DisposableFontSources;
import com.belvovio.signature.internal.font.ByteArrayFontEntry;
import com.belvovio.signature.internal.font.FontSource;
import com.belvovio.signature.internal.font.NamedFontSource;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

/**
 * Loads font sources into a font collection and looks up font families by name.
 */
public class FontResolver implements Disposable {

    private DisposableFontSources fontCollection;
    /**
     * Checked by loadFontSource before anything is added, so a source found here is skipped.
     */
    private final Dictionary2<FontSource, Integer> indexMap;
    /**
     * Set by the first release, so repeated dispose calls do nothing more.
     */
    private boolean isDisposed = false;

    public FontResolver() {
        this.fontCollection = new DisposableFontSources();
        this.indexMap = new Dictionary2<>();
    }

    @Override
    public final void dispose() {
        this.release(true);
        Discard.discard(this);
    }

    protected void release(boolean disposing) {
        if (this.isDisposed) {
            return;
        }
        if (this.fontCollection != null) {
            this.fontCollection.dispose();
            this.fontCollection = null;
        }

        this.isDisposed = true;
    }

    /**
     * Returns null when no loaded family carries the metrics' font name.
     */
    public final FontFamily resolveFont(TextMetrics metrics) {
        this.loadFontSource(metrics.getFont().getSource());
        return this.findFontByName(metrics.getFontName());
    }

    private void loadFontSource(FontSource source) {
        if (this.indexMap.containsKey(source)) {
            return;
        }

        // castAs gives null when the source is not of the requested type, which passes the check
        // on to the next source kind.
        NamedFontSource namedSource = TypeHelper.castAs(source, NamedFontSource.class);
        if (namedSource != null) {
            this.fontCollection.addDirectory(namedSource.getFontName());
            return;
        }

        ByteArrayFontEntry embeddedEntry = TypeHelper.castAs(source, ByteArrayFontEntry.class);
        if (embeddedEntry != null) {
            this.loadEmbeddedFont(embeddedEntry);
        }
    }

    private void loadEmbeddedFont(ByteArrayFontEntry entry) {
        byte[] data = entry.getData();
        // The stream covers the whole byte array, and the array length is passed as the entry
        // size.
        this.fontCollection.addEntry(ArraySegment.of(data).asStream(), data.length);
    }

    private FontFamily findFontByName(String nameId) {
        // Returns the first family in list order whose name matches by CodecUtils.stringsEqual.
        for (FontFamily family : this.fontCollection.getFontsList()) {
            if (CodecUtils.stringsEqual(family.getName(), nameId)) {
                return family;
            }
        }
        return null;
    }
}
