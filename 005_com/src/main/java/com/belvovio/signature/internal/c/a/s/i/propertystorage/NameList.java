/*
 * A label with an attached list of strings; toString yields only the label.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.dotnet.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.SystemArray;

/// <summary>
/// Represents a list of names.
/// </summary>
public class NameList {

    /// Represents an empty list.
    public static final GenericList<String> EMPTY = new GenericList<String>(0);

    public final String name;
    public final GenericList<String> items;

    public NameList(String name) {
        this.name = name;
        // Every instance built without items shares the static EMPTY list as its items object.
        this.items = EMPTY;
    }

    public NameList(String name, String[] items) {
        this.name = name;
        // The array's items go into a new GenericList, not the shared EMPTY.
        this.items = new GenericList<String>(SystemArray.asGenericList(items));
    }

    @Override
    public String toString() {
        return name;
    }

}
