/*
 * Creates one ObjectDictionary for each string key on first request and stores it in an Options
 * store, so later calls with that key get the stored map.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectDictionary;
import com.belvovio.signature.internal.pdf.Options;

final class KeyedCache
{
    private Options cache = new Options();

    final ObjectDictionary getOrCreate(String key)
    {
        ObjectDictionary map = (ObjectDictionary) cache.get(key);

        if (map == null)
        {
            map = new ObjectDictionary();

            cache.set(key, map);
        }

        return map;
    }
}
