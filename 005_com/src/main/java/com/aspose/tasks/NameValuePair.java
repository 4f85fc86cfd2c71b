/*
 * Stores one key and one text value, set through package-private setters.
 */
package com.aspose.tasks;

public class NameValuePair
{
    NameValuePair() {}

    void setKey(String key)
    {
        this.key = key;
    }
    private String key;

    void setValue(String value)
    {
        this.value = value;
    }
    private String value;
}
