/*
 * Describes one file found on disk: its name is fixed at construction, while its kind index and
 * Guid are filled in later by the Transformer.
 */
package com.aspose.note;

class ObjectEntry
{
    public ObjectEntry(String name)
    {
        setName(name);
    }

    private String name;

    public String getName()
    {
        return name;
    }

    private void setName(String value)
    {
        name = value;
    }

    private int index;

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }

    private com.aspose.note.internal.core.Guid guid = new com.aspose.note.internal.core.Guid();

    /**
     * The Guid is copied on both read and write, so callers never share the stored instance.
     */
    public com.aspose.note.internal.core.Guid getGuid()
    {
        return guid.copy();
    }

    public void setGuid(com.aspose.note.internal.core.Guid value)
    {
        guid = value.copy();
    }
}
