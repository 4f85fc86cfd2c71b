/*
 * Adds one dictionary entry per array element read by JsonObjectReader.readDictionary: each call
 * reads a tagged object through the parent reader and stores its key and value in the shared
 * one-slot dictionary array.
 */
package com.aspose.email;

import com.aspose.email.system.Action;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

/// <hide/>
class DictionaryItemAction extends Action
{
    final JsonObjectReader parent;
    final StreamReader reader;
    final Dictionary[] dictionaries;

    DictionaryItemAction(JsonObjectReader parent, StreamReader reader, Dictionary[] dictionaries)
    {
        this.parent = parent;
        this.reader = reader;
        this.dictionaries = dictionaries;
    }

    public void accept(Integer value)
    {
        String[] key = new String[] { null };
        String[] val = new String[] { null };

        parent.readTagged(reader, key, val);
        // key stays null unless the object carried the tag at tagMap index 2, so such entries are
        // dropped; dictionaries[0] already exists because readDictionary creates it on its first
        // field.
        if (key[0] != null)
        {
            dictionaries[0].addItem(key[0], val[0]);
        }
    }

    @Override
    public void invoke(Object o)
    {
        accept((Integer) o);
    }
}
