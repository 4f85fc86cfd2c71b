/*
 * Wraps a FieldEntry so that its description, index and value can be set and read through a public
 * item, while the label is kept on the item itself. fromEntries walks a collection of entries
 * through its enumerator and builds one item per entry. Each item holds its entry by reference, so
 * changes made through an item show in the source entry.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ICollectionBase;
import com.aspose.tasks.private_.collections2.IEnumerator;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;

public class CustomFieldItem
{
    public CustomFieldItem()
    {
        // The no-argument form creates a new FieldEntry, so the item has its own entry, not one
        // from a collection.
        this(new FieldEntry());
    }

    CustomFieldItem(FieldEntry field)
    {
        this.customField = field;
    }

    public void setDescription(String value)
    {
        this.getCustomField().setDescription(value);
    }

    public void setId(int id)
    {
        // The id is written as the entry's index.
        this.getCustomField().setIndex(id);
    }

    public void setLabel(String value)
    {
        this.label = value;
    }
    private String label;

    public String getVal()
    {
        return this.getCustomField().getValue();
    }

    public void setVal(String value)
    {
        this.getCustomField().setValue(value);
    }

    FieldEntry getCustomField()
    {
        return this.customField;
    }
    private final FieldEntry customField;

    private DateValue refs = new DateValue();

    /**
     * An empty collection yields an empty list. Items are appended in the order the enumerator
     * returns the entries.
     */
    static ObjectList<CustomFieldItem> fromEntries(ICollectionBase<FieldEntry> entries)
    {
        ObjectList<CustomFieldItem> list = new ObjectList<CustomFieldItem>();
        IEnumerator<FieldEntry> en = entries.getGenericEnumerator();
        while (en.hasNext())
        {
            FieldEntry entry = en.next();
            CustomFieldItem item = new CustomFieldItem(entry);
            list.append(item);
        }

        return list;
    }
}
