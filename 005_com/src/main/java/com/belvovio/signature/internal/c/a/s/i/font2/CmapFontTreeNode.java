/*
 * Serves byte sources for a cmap table. createFragment returns one source over the whole table's
 * bytes, built once in the constructor. createFragmentAt builds a source for a primary subtable
 * index on its first request and caches it.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;

public class CmapFontTreeNode extends FontTreeNode {
    private CmapTable table;
    private FontStreamSource fragment;
    private Dictionary2<Integer, FontStreamSource> fragmentCache;
    private Dictionary2<Integer, CmapTable.RecordBase> subtables;

    public CmapFontTreeNode(CmapTable table, TtfFont font, FontData fontData) {
        super(null, font, fontData);
        this.subtables = null;
        this.table = table;
        // The table's record must be a BytesRecord, or this cast throws.
        this.fragment = new ByteArrayFontSource(((CmapTable.BytesRecord) table.getTable()).getBytes());
        this.fragmentCache = new Dictionary2<Integer, FontStreamSource>(table.getPrimarySubtables().size());
        this.subtables = table.getPrimarySubtables();
    }

    @Override
    public FontStreamSource createFragment() {
        return this.fragment;
    }

    @Override
    public FontStreamSource createFragmentAt(int index) {
        FontStreamSource[] found = new FontStreamSource[]{null};
        // tryGetValue fills found[0] as an out-parameter and reports whether the key was present.
        boolean missing = !this.fragmentCache.tryGetValue(Integer.valueOf(index), found);
        FontStreamSource result = found[0];
        if (missing) {
            // An index with no subtable gives null and is not cached, so each later call for it
            // checks subtables again. A record that is present must be a DataRecord, or the cast
            // throws.
            result = this.subtables.containsKey(index)?(new ByteArrayFontSource(((CmapTable.DataRecord) this.subtables.get_Item(index)).getData())):null;
            if(result!=null)
                this.fragmentCache.set_Item(index, result);
        }
        return result;
    }
}
