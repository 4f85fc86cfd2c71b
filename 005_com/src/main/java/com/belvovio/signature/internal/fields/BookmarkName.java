/*
 * Holds the name of one bookmark end; the no-argument form leaves it null until a start record or
 * a displaced name is assigned to it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class BookmarkName
{
    private String name;

    BookmarkName()
    {

    }

    BookmarkName(String name)
    {
        Adapters.checkNotNull((Object)name, "name");
        this.name = name;
    }

    final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        Adapters.checkNotNull((Object)value, "value");
        name = value;
    }
}
