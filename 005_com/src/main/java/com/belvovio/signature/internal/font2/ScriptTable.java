package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.IDisposable;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils;

/**
 * Handles the loading and storage of a ScriptTable in an OpenType font.
 */
public class ScriptTable extends NamedFontTable {
    /**
     * The default language system.
     */
    private NodeCursor defaultLangSys = null;
    /**
     * Dictionary of all the  available language systems in this ScriptTable.
     */
    private Dictionary2<String, NodeCursor> langSysTables = new Dictionary2<String, NodeCursor>();

    /**
     * Initializes a new instance of the {@link ScriptTable} class.
     *
     * @param tableOffset The offset of this table from the beginning of the font file.
     * @param tableTag    The tag identifying this table.
     */
    public ScriptTable(long tableOffset, String tableTag) {

        super(tableOffset, tableTag);
    }

    /**
     * Gets the default lang system.
     *
     * @return The default language system.
     */
    public final NodeCursor getDefaultLangSys() {
        return defaultLangSys;
    }

    @Override
    public void parse(GlyphReader reader) {
        // Layout: default language system offset, language system count, then the tagged offset
        // records.
        reader.seek(offset & 0xffffffffL);
        long defaultLangSysOffset = reader.readUInt16() & 0xffff;

        int langSysCount = reader.readUInt16();
        // A DFLT script must have a default language system and no other language systems;
        // otherwise the table is rejected.
        if (StringUtils.equalsNullSafe(getTag(), "DFLT") && ((defaultLangSysOffset == 0) || ((langSysCount & 0xffff) != 0))) {
            throw new FontTableException("Incorrect format for default script table");
        }

        // Read while the reader is still positioned just after the count field, before any
        // language system table is loaded.
        Dictionary2<String, Long> langSysOffsets = readOffsetMap(langSysCount & 0xffff, reader);
        // A zero offset means there is no default, and defaultLangSys stays null.
        if (defaultLangSysOffset != 0) {
            // Offsets are relative to this script table. For example, a script at 100 with a
            // default offset of 8 loads from 108.
            defaultLangSys = readTable(new NodeCursor((offset & 0xffffffffL) + defaultLangSysOffset, "Default"), reader);
        }

        Iterator iterator = langSysOffsets.entryIterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry langSysEntry = (DictionaryEntry) iterator.next();
                ((Dictionary2) langSysTables).addItem(langSysEntry.getKey(),
                        (Object) readTable(new NodeCursor((offset & 0xffffffffL) + ((Long) langSysEntry.getValue()).longValue(),
                                        (String) langSysEntry.getKey()),
                                reader));
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }


        // A map size other than the declared count fails the load.
        if ((langSysTables.size() != (langSysCount & 0xffff))) {
            throw new FontTableException("incorrect count of language system tables");
        }
    }
}
