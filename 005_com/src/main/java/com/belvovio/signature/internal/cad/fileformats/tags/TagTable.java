/*
 * Holds an ordered list of LayerTableRecord entries in the list given to ArrayHelper, a list of
 * TagValue items, and a CodeDictionary mapping keys to lists of CodeGroup objects. addTags appends
 * records and resets both codesByName and names on every call. deepClone copies the records, then
 * the tag values by reference. It then rebuilds every CodeGroup with its name and a new codeTable
 * holding the original TagValue objects, so the clone's containers are independent while the
 * values inside them are shared.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.components.bundled.cad.ArrayHelper;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.FillFormat;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.LayerTableRecord;
import com.belvovio.signature.internal.cad.fileformats.objects.CodeDictionary;
import com.belvovio.signature.internal.cad.fileformats.objects.CodeGroup;
import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ByteOrderUtil;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.PointCollection;

import java.util.Iterator;

public class TagTable extends ArrayHelper implements ComponentEntry {

    /**
     * Reset to a new empty FillFormat on each addTags call, together with names.
     */
    private FillFormat<String, CadList<LayerTableRecord>> codesByName =
            new FillFormat<String, CadList<LayerTableRecord>>();
    /**
     * Starts as null and is set back to null by addTags, so any code reading it must treat null as
     * a normal state.
     */
    private CadList<String> names = null;

    private final CadList<LayerTableRecord> tags = innerList;
    private CadList<TagValue> tagValues = new CadList<TagValue>();
    private CodeDictionary codeTable = new CodeDictionary();


    /**
     * Initializes a new instance of the TagTable class.
     */
    public TagTable() {

        super(new CadList<>());
    }

    @Override
    public Object deepClone() {
        TagTable tt = new TagTable();
        // Calling addTags on the fresh copy also resets its codesByName and names, which are
        // already empty there.
        tt.addTags((LayerTableRecord[]) this.tags.toArray(new LayerTableRecord[0]));

        Iterator e = this.getTagValues().getEnumerator();
        try {
            while (e.hasNext()) {
                TagValue item = (TagValue) e.next();
                tt.getTagValues().addItem(item);
            }
        } finally {
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }

        e = this.codeTable.getCodes().keySet().iterator();
        try {
            while (e.hasNext()) {
                String key = (String) e.next();
                // A key gets a new empty list only when the copy lacks it, so get(key) further
                // down always returns a list.
                if (!tt.codeTable.getCodes().containsKey(key))
                    tt.codeTable.getCodes().put(key, new CadList<CodeGroup>());

                Iterator en = ((CadList<CodeGroup>) this.codeTable.getCodes().get( key)).getEnumerator();
                try {
                    while (en.hasNext()) {
                        CodeGroup item = (CodeGroup) en.next();
                        CodeGroup codeGroup = new CodeGroup(item.getName());

                        // Unlike the table-level loops, a group's tags are read from its
                        // getCodeTable list and added with addItem into the new group's own
                        // codeTable.
                        Iterator enAux = item.getCodeTable().getEnumerator();
                        try {
                            while (enAux.hasNext()) {
                                TagValue itemAux = (TagValue) enAux.next();
                                codeGroup.getCodeTable().addItem(itemAux);
                            }
                        } finally {
                            if (NumberConverter.isInstanceOf(enAux, PointCollection.class))
                                ((PointCollection) enAux).dispose();
                        }

                        ((CadList<CodeGroup>) tt.getCodeTable().getCodes().get( key)).addItem(codeGroup);
                    }
                } finally {
                    if (NumberConverter.isInstanceOf(en, PointCollection.class))
                        ((PointCollection) en).dispose();
                }
            }

        }
        finally {
            if (NumberConverter.isInstanceOf(e, PointCollection.class))
                ((PointCollection) e).dispose();
        }
        return tt;
    }


    /**
     * The incoming array is turned into a list and appended in array order after any existing
     * records. The reset below happens on every call, whatever the array holds.
     */
    public void addTags(LayerTableRecord[] anEntries) {
        this.tags.addRange(ByteOrderUtil.asList(anEntries));
        this.codesByName = new FillFormat<>();
        this.names = null;
    }

    public CodeDictionary getCodeTable() {
        return this.codeTable;
    }

    public CadList<TagValue> getTagValues() {
        return tagValues;
    }
}
