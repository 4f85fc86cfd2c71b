/*
 * Keeps an ordered list of BlockTableRecord entries in the list handed to ArrayHelper, alongside a
 * public list of TagValue items. addTags appends a whole array at once. deepClone uses addTags to
 * copy a snapshot of the current records into a fresh instance, then appends each TagValue to the
 * copy's tagList.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.components.bundled.cad.ArrayHelper;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.BlockTableRecord;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ByteOrderUtil;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public class TagCollection extends ArrayHelper implements ComponentEntry {

    /**
     * Field initializers run after the super constructor, so this alias sees whatever
     * ArrayHelper's constructor stored in innerList. Writes made through entries land in that same
     * list.
     */
    private final CadList<BlockTableRecord>
            entries = innerList;

    public CadList<TagValue> tagList = new CadList<>();

    public TagCollection() {

        super(new CadList<>());
    }

    @Override
    public Object deepClone() {
        TagCollection tt = new TagCollection();
        tt.addTags((BlockTableRecord[]) this.entries.toArray(new BlockTableRecord[0]));
        Iterator e = this.tagList.getEnumerator();
        try {
            while (e.hasNext()) {
                TagValue item = (TagValue) e.next();
                tt.tagList.addItem(item);
            }
        } finally {
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }
        return tt;
    }


    public void addTags(BlockTableRecord[] anEntries) {
        this.entries.addRange(ByteOrderUtil.asList(anEntries));
    }
}
