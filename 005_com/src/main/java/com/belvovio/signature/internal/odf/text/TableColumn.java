/*
 * Reads and writes a table column element that carries only attributes: a repeat count, a style
 * name, a visibility value and a default cell style name. readXml parses the attributes and skips
 * every child element, so nothing below a column is kept. writeXml leaves out each attribute that
 * is null or at its default value, so a column read with default values writes back as a bare
 * element. The style name is the only value exposed through a getter and a setter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;

public class TableColumn extends ElementBase
{
    // (default: 1)
    private long columnsRepeated;
    /**
     * Null means the attribute is absent; writeXml then leaves it out.
     */
    private String styleName;
    // (default: visible)
    private int visibility;
    /**
     * Null means the attribute is absent; writeXml then leaves it out.
     */
    private String defaultCellStyleName;

    /**
     * Computed once from the text visible; initDefaults and writeXml both compare against this
     * value.
     */
    public static final int VISIBLE_VALUE = VisibilityValues.parse("visible");

    /**
     * All four keys are attribute names and no child element name is listed, so the lookup in
     * readXml reaches only the default branch.
     */
    private static final NameTable KEYS = new NameTable(
        "table:number-columns-repeated", "table:style-name", "table:visibility",
        "table:default-cell-style-name");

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
                // The switch has only a default branch, so every child element is skipped together
                // with its subtree.
                switch (KEYS.indexOf(reader.getLocalName()))
                {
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
            // The attribute is looked up by its name as written first; if that misses, the name
            // from resolveQualifiedName gets a second lookup with the same cases.
            switch (KEYS.indexOf(reader.getName()))
            {
                case 0:
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the count stays
                    // within 0 to 4294967295.
                    columnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    styleName = reader.getValue();
                    break;
                case 2:
                    // Stored as the code returned by VisibilityValues.parse; writeXml turns it
                    // back into text with VisibilityValues.format.
                    visibility = VisibilityValues.parse(reader.getValue());
                    break;
                case 3:
                    defaultCellStyleName = reader.getValue();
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
                    case 0:
                        columnsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        styleName = reader.getValue();
                        break;
                    case 2:
                        visibility = VisibilityValues.parse(reader.getValue());
                        break;
                    case 3:
                        defaultCellStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back to the element so that readXml can test isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    public TableColumn(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableColumn()
    {
        resetState();
    }

    // Hook
    @Override protected void initDefaults()
    {
        // A repeat count of 1 and the visible value are what writeXml treats as defaults and
        // omits.
        columnsRepeated = 1;
        visibility = VISIBLE_VALUE;
    }

    // Hook
    @Override protected void initDelegates()
    {
    }

    // Hook
    @Override protected void initChildren()
    {
    }

    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String xmlName)
    {
        writer.writeStartElement(namespacePrefix, xmlName, null);

        // The count is written only when it is not 1; a count of 3 writes
        // table:number-columns-repeated="3", while 1 writes nothing.
        if ((columnsRepeated & 0xFFFFFFFFL) != 1)
            writer.writeAttributeString("table:number-columns-repeated", XmlConvert.formatUInt32(columnsRepeated));
        if (styleName != null)
            writer.writeAttributeString("table:style-name", styleName);
        // Visibility is written only when it differs from VISIBLE_VALUE.
        if (visibility != VISIBLE_VALUE)
            writer.writeAttributeString("table:visibility", VisibilityValues.format(visibility));
        if (defaultCellStyleName != null)
            writer.writeAttributeString("table:default-cell-style-name", defaultCellStyleName);

        writer.writeEndElement();
    }

    public final String getStyleName()
    {
        return styleName;
    }

    /**
     * Setting null removes the style name attribute from the next writeXml output.
     */
    public final void setStyleName(String value)
    {
        styleName = value;
    }

    /**
     * Empty abstract delegate types with no members.
     */
    public abstract static class AppendTableColumnDelegate extends Delegate
    {
    }

    public abstract static class AddTableColumnDelegate extends Delegate
    {
    }
}
