/*
 * Each call returns a new, empty string-keyed Dictionary2 whose key equality comes from the
 * default StringComparerBase, so no state is shared between the dictionaries it creates.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringComparerBase;

/**
 * Creates string-keyed dictionaries that use the default string comparer.
 */
public class DictionaryFactory {

    public static <TValue> Dictionary2<String, TValue> createStringDictionary() {
        return new Dictionary2<>(StringComparerBase.getDefault());
    }
}
