/*
 * Holds one packaged item: its name, bytes, content type, path and relationship collection, all
 * set by the constructor; only the path can be changed afterwards.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;

final class PartEntry
{
    /**
     * Key under which PartEntryCollection stores this entry.
     */
    private String name;
    /**
    /*  Данные пакета
    */
    private byte[] data;
    /**
    /*  Тип содержимого упакованного элемента.
    */
    private String contentType;
    /**
    /*  Путь к файлу внутри пакета
    */
    private String path;
    private RelationshipCollection extraInfo;

    public final String getName()
    {
        return this.name;
    }

    public final byte[] getData()
    {
        return this.data;
    }

    public final String getContentType()
    {
        return this.contentType;
    }

    public final String getPath()
    {
        return this.path;
    }

    public final void setPath(String value)
    {
        this.path = value;
    }

    public final RelationshipCollection getExtraInfo()
    {
        return this.extraInfo;
    }

    /**
     * The array and the collection are stored by reference, not copied.
     */
    public PartEntry(String name, byte[] data, String contentType, String path, RelationshipCollection info)
    {
        this.name = name;
        this.data = data;
        this.contentType = contentType;
        this.path = path;
        this.extraInfo = info;
    }
}
