package com.aspose.email;

import com.aspose.email.array.collections.CollectionIterator;
import com.aspose.email.internal.encoding.TextBuilder;

/**
 * Represents a list of fields
 */
class ItemList2 extends com.aspose.email.array.collections.CollectionBase
{
    /**
     * Returns this list as a string with normalization if needed
     */
    @Override
    public String toString()
    {
        TextBuilder builder = new TextBuilder();
        for (CollectionIterator iterator = itemIterator(); iterator.hasNext(); )
        {
            Object item = iterator.next();
            builder.append(item.toString());
        }
        return builder.toString();
    }

    @Override
    public int addItem(Object field)
    {
        return super.addItem((MimeField)field);
    }
}
