/*
 * Holds one conditional style mapping that comes entirely from XML attributes: the condition, the
 * name of the style to apply and an optional base cell address. readXml records the element's name
 * and hands the attributes to readAttributes. It then reads past every child node until the
 * matching end tag. writeXml emits the three values as attributes of one element with no content.
 * The constructor that takes a reader fills the object through the inherited readFrom, and the
 * no-argument constructor calls resetState instead.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.shared.parser.util.NameTable;

public class ConditionalStyleElement extends ElementBase
{
    /**
     * Filled only from attributes, never from child elements; writeXml passes condition and
     * applyStyleName to the writer unconditionally and baseCellAddress only when it is non-null.
     */
    private String condition;
    private String applyStyleName;
    private String baseCellAddress;

    /**
     * Positions 0, 1 and 2 in this table select the condition, apply-style-name and
     * base-cell-address cases in readAttributes, so reordering the names would change which field
     * each attribute lands in.
     */
    private static final NameTable attributeNames = new NameTable(
            "style:condition", "style:apply-style-name", "style:base-cell-address"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        String sElementName = reader.getLocalName();

        // Attributes are read even when the element is empty, and readAttributes ends on the
        // element node, so the isEmptyElement test below checks the element itself and not its
        // last attribute.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so no read is needed
        Boolean eof = false;
        while ((eof && !reader.isEof()) || reader.read())
        {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && StringExtensions.equalsNullSafe(reader.getLocalName(), sElementName))
                break;

            // Cleared on every pass, so only a skip in the same pass can stop the next read.
            eof = false;
            // node type 1: element
            if (reader.getNodeType() == 1)
            {

                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // The switch has only a default branch, so every child element is skipped
                    // together with its subtree and nothing from the children is kept.
                    default:
                        reader.skip();
                        eof = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isReaded = false;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    condition = reader.getValue();
                    isReaded = true;
                    break;
                case 1:
                    applyStyleName = reader.getValue();
                    isReaded = true;
                    break;
                case 2:
                    baseCellAddress = reader.getValue();
                    isReaded = true;
                    break;

            }
            if (!isReaded)
            {
                // If the raw name matched no entry, the name returned by the inherited
                // resolveQualifiedName gets a second lookup; an attribute matching neither lookup
                // is ignored.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        condition = reader.getValue();
                        break;
                    case 1:
                        applyStyleName = reader.getValue();
                        break;
                    case 2:
                        baseCellAddress = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml's
        // isEmptyElement check and child loop depend on.
        reader.moveToElement();
    }

    public ConditionalStyleElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public ConditionalStyleElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String uri, XmlWriter writer, String elementName)
    {

        writer.writeStartElement(uri, elementName, null);
        writer.writeAttributeString("style:condition", condition);
        writer.writeAttributeString("style:apply-style-name", applyStyleName);
        // An unset base cell address is left out of the output entirely instead of being written
        // as an attribute.
        if (baseCellAddress != null)
            writer.writeAttributeString("style:base-cell-address", baseCellAddress);

        writer.writeEndElement();
    }

    public static abstract class ConditionalStyleSetHandle extends Delegate
    {
    }

    public static abstract class ConditionalStyleAddHandle extends Delegate
    {
    }
}
