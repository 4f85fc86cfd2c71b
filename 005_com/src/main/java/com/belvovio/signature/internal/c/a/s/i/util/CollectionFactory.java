/*
 * Creates the list and dictionary types used by the collection helpers, including the dictionary
 * that backs ObjectSet. It also holds one string read from Environment.getOsVersion.
 */
package com.belvovio.signature.internal.c.a.s.i.util;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.IList;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.c.a.s.ms.System.Environment;

public final class CollectionFactory {

    /**
     * Computed once, when the class is initialised, so later calls never read the environment
     * again.
     */
    public static final String lineSeparator = fetchLineSeparator();

    private static String fetchLineSeparator() {
        return Environment.getOsVersion();
    }

    public static IList createBuffer() {
        return new ObjectList();
    }

    public static IList createBufferWithCapacity(int initialCapacity) {
        return new ObjectList(initialCapacity);
    }

    public static IList createBufferFrom(ICollection source) {
        return new ObjectList(source);
    }

    public static IDictionary createSet() {
        return new HashTable();
    }

}
