/*
 * Reads and writes a table column group, which holds a display flag plus an ordered, mixed list of
 * column groups, column blocks, single columns and header column blocks. Each child is stored in
 * an ElementWrapper that pairs its element name with the parsed object, so a single list keeps
 * document order across all four kinds. writeXml maps each wrapper's name back to its type through
 * the same KEYS index and writes the child under the table prefix. createEntry, reached through
 * the delegate built in initDelegates, appends an empty child of a named kind. Groups can nest,
 * because a table-column-group child is itself parsed and written by this class.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

public class TableColumnGroup extends ElementBase
{
    // (default: true)
    private boolean display;
    // Subelements
    private GenericList<ElementWrapper> columnEntries;
    /**
     * Its createPosition forwards to createEntry, so a caller holding the delegate can append a
     * new child by element name.
     */
    private ElementWrapper.CreatorDelegate addColumnsDelegate;

    /**
     * Indices 0 to 3 are child element names, numbered the same way in readXml, writeXml and
     * createEntry; index 4 is the display attribute.
     */
    private static final NameTable KEYS = new NameTable(
        "table-column-group", "table-columns", "table-column", "table-header-columns",
        "table:display");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startXmlName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // tests isEof instead of calling read() and does not pass over that node.
        boolean activeElement = false;
        // Node type 15 is an end element, 1 is an element
        while ((activeElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startXmlName)))
        {
            activeElement = false;
            if (reader.getNodeType() == 1)
            {
                switch (KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // A nested group is parsed recursively by this same class and wrapped
                        // under its element name.
                        TableColumnGroup element = new TableColumnGroup(reader);
                        columnEntries.addItem(new ElementWrapper("table-column-group", element));
                        break;
                    }
                    case 1:
                    {
                        TableColumnsElement element = new TableColumnsElement(reader);
                        columnEntries.addItem(new ElementWrapper("table-columns", element));
                        break;
                    }
                    case 2:
                    {
                        TableColumn element = new TableColumn(reader);
                        columnEntries.addItem(new ElementWrapper("table-column", element));
                        break;
                    }
                    case 3:
                    {
                        TableHeaderColumnsElement element = new TableHeaderColumnsElement(reader);
                        columnEntries.addItem(new ElementWrapper("table-header-columns", element));
                        break;
                    }
                    default:
                        reader.skip();
                        activeElement = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean hasValue = true;
            switch (KEYS.indexOf(reader.getName()))
            {
                // display is the only attribute kept; any other attribute is ignored once both
                // lookups miss.
                case 4:
                    display = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    hasValue = false;
                    break;
            }

            if (!hasValue)
            {
                String attrName = resolveQualifiedName(reader);
                switch (KEYS.indexOf(attrName))
                {
                    case 4:
                        display = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back to the element so that readXml can test isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    public TableColumnGroup(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableColumnGroup()
    {
        resetState();
    }

    // Hook
    @Override protected void initDefaults()
    {
        // display starts as true, which matches writeXml, since that method writes the attribute
        // only when it is false.
        display = true;
        columnEntries = new GenericList<>();
    }

    // Hook
    @Override protected void initDelegates()
    {
        addColumnsDelegate = new ElementWrapper.CreatorDelegate() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnGroupElementData.AddColumnsAndGroupsInternal(System.String)";
            }

            @Override public ElementWrapper createPosition(String xmlName)
            {
                return TableColumnGroup.this.createEntry(xmlName);
            }
        };
    }

    // Hook
    @Override protected void initChildren()
    {
    }

    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String xmlName)
    {
        writer.writeStartElement(namespacePrefix, xmlName, null);

        // Inside this branch display is false, so the value written is always false.
        if (!display)
            writer.writeAttributeString("table:display", display ? "true" : "false");

        Iterator iterator = columnEntries.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ElementWrapper entry = (ElementWrapper)iterator.next();
                // Dispatches on the stored name; an entry whose name is not one of indices 0 to 3
                // matches no case and writes nothing.
                switch (KEYS.indexOf(entry.getName()))
                {
                    case 0:
                        ((TableColumnGroup)entry.getValue()).writeXml("table", writer, entry.getName());
                        break;
                    case 1:
                        ((TableColumnsElement)entry.getValue()).writeXml("table", writer, entry.getName());
                        break;
                    case 2:
                        ((TableColumn)entry.getValue()).writeXml("table", writer, entry.getName());
                        break;
                    case 3:
                        ((TableHeaderColumnsElement)entry.getValue()).writeXml("table", writer, entry.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposing in finally releases the enumerator even when a child write throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Creates a default child for the given element name, appends it to columnEntries and returns
     * the wrapper so the caller can fill it in; for example, table-column adds a new TableColumn
     * at the end of the list. Any other name, including table:display, throws BaseException with
     * the message Wrong element: followed by the name, and nothing is added.
     */
    private ElementWrapper createEntry(String xmlName)
    {
        ElementWrapper entry;
        switch (KEYS.indexOf(xmlName))
        {
            case 0:
                entry = new ElementWrapper("table-column-group", new TableColumnGroup());
                break;
            case 1:
                entry = new ElementWrapper("table-columns", new TableColumnsElement());
                break;
            case 2:
                entry = new ElementWrapper("table-column", new TableColumn());
                break;
            case 3:
                entry = new ElementWrapper("table-header-columns", new TableHeaderColumnsElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll(
                    "Wrong element: ",
                    xmlName));
        }

        columnEntries.addItem(entry);
        return entry;
    }
}
