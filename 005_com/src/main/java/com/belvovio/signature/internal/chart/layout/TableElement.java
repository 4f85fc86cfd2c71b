/*
 * Element node for a SpreadsheetML table. createFactory5 returns the nested factory, so a registry
 * can build this node by name. Its accessors read and write the ref, id, displayName and name
 * attributes with an empty namespace.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.Xml.XmlElementNode;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlNameTable;

class TableElement extends ShapeXmlElement
{
    public TableElement(String localname, String namespace, String prefix, XmlNameTable nameTable)
    {
        super(localname, namespace, prefix, nameTable);
    }

    static FontResolver2 createFactory5()
    {
        return new TableElementFactory();
    }

    /**
     * Each call builds a new TableElement from the given name parts, whatever the local name is.
     */
    static class TableElementFactory implements FontResolver2
    {
        @Override
        public final XmlElementNode resolveFont(String localname, String namespace, String prefix, XmlNameTable nameTable)
        {
            return new TableElement(localname, namespace, prefix, nameTable);
        }
    }

    final String getRef()
    {
        return getAttr("ref", "");
    }
    final void setRef(String value)
    {
        setAttr("ref", "", value);
    }
    /**
     * The long id is narrowed to int before it is written, so only ids within int range keep their
     * value.
     */
    final void setId(long value)
    {
        setIntAttr("id", "", (int)value);
    }
    final void setDisplayName(String value)
    {
        setAttr("displayName", "", value);
    }
    final void setName(String value)
    {
        setAttr("name", "", value);
    }
}
