/*
 * Gives a group a name, a text value and a list of name-value pairs. The list starts empty, and
 * setItems replaces it as a whole.
 */
package com.aspose.tasks;

public class ValueGroup
{
    ValueGroup() {

        items = new NameValuePairList();
    }

    void setItems(NameValuePairList items)
    {
        this.items = items;
    }
    private NameValuePairList items;

    void setName(String name)
    {
        this.name = name;
    }
    private String name;

    void setValue(String value)
    {
        this.value = value;
    }
    private String value;
}
