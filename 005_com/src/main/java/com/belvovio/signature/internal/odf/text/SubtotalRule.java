/*
 * Reads and writes a subtotal rule element, which holds one unsigned group-by field number
 * attribute and a list of subtotal-field children. readXml parses the attributes first, then walks
 * the child nodes until the matching end tag, building a DataPilotSubtotal2 for each
 * subtotal-field element and skipping every other element. writeXml emits the same shape: it
 * always writes the field number, then every collected child in list order. SubtotalRules keeps a
 * list of these rules and types two of its fields with the nested delegate classes declared at the
 * bottom.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

public class SubtotalRule extends ElementBase
{
    // (default: 0)
    private long groupByFieldNumber;
    // Subelements
    private GenericList<DataPilotSubtotal2> subtotalFields;
    /**
     * Delegate objects built by initDelegates; each one only reports a fixed identifier string
     * through getDelegateId.
     */
    private DataPilotSubtotal2.SubtotalChildren addSubtotalFieldDelegate;
    private DataPilotSubtotal2.SubtotalAttributes appendSubtotalFieldDelegate;

    private static final NameTable KEYS = new NameTable(
        "subtotal-field", "table:group-by-field-number");

    /**
     * An empty element returns right after its attributes are read, so the subtotal field list
     * gets no entries from the document.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String startXmlName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the following node; the loop
        // condition then checks only isEof instead of calling read() again, so that node is
        // examined rather than passed over.
        boolean activeElement = false;
        // Node type 15 is an end element, 1 is an element
        while ((activeElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startXmlName)))
        {
            activeElement = false;
            if (reader.getNodeType() == 1)
            {
                // Matching is by local name, so any prefix on the child element is ignored; only
                // index 0 names a child element.
                switch (KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The child constructor reads the subelement from the current reader
                        // position before it is appended, so list order follows document order.
                        DataPilotSubtotal2 newElement = new DataPilotSubtotal2(reader);
                        subtotalFields.addItem(newElement);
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

    /**
     * Each attribute is looked up first by its name as written and, if that misses, by the name
     * resolveQualifiedName returns, with the same case in both lookups; namespace declarations
     * with the xmlns prefix are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean hasValue = true;
            switch (KEYS.indexOf(reader.getName()))
            {
                case 1:
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored long
                    // stays within 0 to 4294967295; a conversion result of -1 as a 32-bit value
                    // would become 4294967295.
                    groupByFieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
                    case 1:
                        groupByFieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readXml needs
        // before it checks isEmptyElement and reads the children.
        reader.moveToElement();
    }

    /**
     * Builds the rule from the element at the reader's current position through readFrom in
     * ElementBase.
     */
    public SubtotalRule(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Builds a rule through resetState instead of reading it from XML.
     */
    public SubtotalRule()
    {
        resetState();
    }

    // Hook
    @Override protected void initDefaults()
    {
        subtotalFields = new GenericList<DataPilotSubtotal2>();
    }

    // Hook
    @Override protected void initDelegates()
    {
        addSubtotalFieldDelegate = new DataPilotSubtotal2.SubtotalChildren() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AddSubtotalFieldInternal()";
            }
        };

        appendSubtotalFieldDelegate = new DataPilotSubtotal2.SubtotalAttributes() {
            @Override public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData.AppendSubtotalFieldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalFieldElementData)";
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

        // Written unconditionally, even when it still holds 0.
        writer.writeAttributeString("table:group-by-field-number", XmlConvert.formatUInt32(groupByFieldNumber));

        // Each child is written with the table prefix and the name subtotal-field, whatever prefix
        // it had when it was read.
        Iterator iterator = subtotalFields.getEnumerator();
        try
        {
            while (iterator.hasNext())
                ((DataPilotSubtotal2)iterator.next()).writeXml("table", writer, "subtotal-field");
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
     * Empty abstract delegate types; SubtotalRules uses them as the types of its subtotal rule
     * delegate fields.
     */
    public abstract static class AppendSubtotalFieldDelegate extends Delegate
    {
    }

    public abstract static class AddSubtotalFieldDelegate extends Delegate
    {
    }
}
