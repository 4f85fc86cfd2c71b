/*
 * Generic dictionary helpers: copying all entries with an optional reversed copy, a lookup that
 * tolerates a null key, and a bit-flag test.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.c.a.s.i.runtime.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

public class DictionaryUtils {
    /**
     * Each entry is added to dest and, when mirroredDest is given, also added to mirroredDest as
     * value-to-key. Entries added before a failure stay. The iterator is disposed in finally if it
     * is Disposable.
     */
    public static <TKey, TValue> void copyEntries(GenericDictionary<TKey, TValue> src, GenericDictionary<TKey, TValue> dest, GenericDictionary<TValue, TKey> mirroredDest) {
        Iterator iterator_ = src.iterator();
        try {
            while (iterator_.hasNext()) {
                DictionaryEntry kvp = (DictionaryEntry)iterator_.next();
                dest.addItem((TKey)kvp.getKey(), (TValue)kvp.getValue());
                if (mirroredDest != null) {
                    mirroredDest.addItem((TValue)kvp.getValue(), (TKey)kvp.getKey());
                }
            }
        }
        finally {
            if (Operators.is(iterator_, Disposable.class)) {
                ((Disposable)iterator_).dispose();
            }
        }
    }

    public static <TKey, TValue> TValue getValueOrNull(GenericDictionary<TKey, TValue> val, TKey key) {
        if (key == null) {
            return null;
        }
        // The one-element array serves as tryGetValue's out slot. It starts null, so a miss
        // returns whatever tryGetValue leaves there.
        TValue[] value_ = (TValue[])(new Object[1]);
        val.tryGetValue((TKey)key, (TValue[])value_);
        return ((TValue)value_[0]);
    }

    /**
     * True only when every bit of flag is set: flags 6 with flag 2 gives true, with flag 10 false,
     * and flag 0 always gives true.
     */
    public static boolean hasFlag(int flags, int flag) {
        return ((flags & flag) == flag);
    }
}
