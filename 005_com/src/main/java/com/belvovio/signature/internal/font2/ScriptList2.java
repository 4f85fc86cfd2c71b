/*
 * Reads a script list: a 16-bit count followed by a tag-to-offset map, read by readOffsetMap. For
 * each entry it loads a ScriptTable, keyed by tag, at this list's offset plus the entry's offset.
 * getScriptTable returns null for a tag that was not loaded.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.IDisposable;

/**
 * Handles the loading and storage of the ScriptList table in an OpenType font.
 */
public class ScriptList2 extends FontTable {
    private Dictionary2<String, ScriptTable> scriptTablesByTag = new Dictionary2<String, ScriptTable>();

    public ScriptList2(long tableOffset) {
        super(tableOffset);
    }

    /**
     * Checks the key first so that a missing tag gives null.
     */
    public final ScriptTable getScriptTable(final String tag) {
        if (scriptTablesByTag.containsKey(tag)) {
            return scriptTablesByTag.get_Item(tag);
        } else {
            return null;
        }
    }

    @Override
    public void parse(GlyphReader reader) {
        reader.seek(offset & 0xffffffffL);

        int scriptCount = reader.readUInt16();
        Iterator iterator = readOffsetMap(scriptCount & 0xffff, reader).entryIterator();
        try {
            while (iterator.hasNext()) {
                // Script offsets are relative to this list. For example, a list at 0x100 with
                // entry 0x1A loads the script table at 0x11A.
                DictionaryEntry scriptEntry = (DictionaryEntry) iterator.next();
                ((Dictionary2) scriptTablesByTag).addItem(scriptEntry.getKey(),
                        (Object) readTable(new ScriptTable((offset & 0xffffffffL) + ((Long) scriptEntry.getValue()).longValue(),
                                (String) scriptEntry.getKey()), reader));
            }
        } finally {
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // If the number of stored tables differs from the declared count, a FontTableException is
        // thrown after all tables have been read.
        if ((scriptTablesByTag.size() != (scriptCount & 0xffff))) {
            throw new FontTableException("incorrect count of script tables");
        }
    }
}
