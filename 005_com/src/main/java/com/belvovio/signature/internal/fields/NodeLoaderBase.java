/*
 * Plain holder pairing a name with a LayoutItem3 array; the setters store the given references
 * without checks.
 */
package com.belvovio.signature.internal.fields;

final class NodeLoaderBase extends BaseElement    
{
    private String name;
    private LayoutItem3[] items;

    final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        name = value;
    }

    final LayoutItem3[] getItems()
    {
        return items;
    }

    final void setItems(LayoutItem3[] value)
    {
        items = value;
    }
}
