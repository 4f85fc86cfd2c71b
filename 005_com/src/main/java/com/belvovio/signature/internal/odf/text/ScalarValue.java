/*
 * Holds one floating-point value read from a val attribute, accepted either as a percentage string
 * ending in '%' or as an integer in thousandths. readXml parses that attribute through
 * parseAttributes and skips every child element. writeXml always writes val back in the
 * integer-thousandths form.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class ScalarValue extends ElementBase
{
    // Fields
    private float val;

    /**
     * Only the attribute name; no child element has a branch in readXml.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean wasRead = false;
        // skip any child elements until the end tag of this element (node type 15)
        while ((wasRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
        {
            wasRead = false;
            if (reader.getNodeType() == 1)
            {
                // With no case labels, every child element goes to the default branch and is
                // skipped with its subtree.
                int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (tempVar)
                {
                    default:
                        reader.skip();
                        // skip() already positions the reader on the next node, so the loop must
                        // not call read() before looking at it.
                        wasRead = true;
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
            {
                continue;
            }

            boolean wasKnown = true;

            int tempVar = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (tempVar)
            {
                case 0:

                    // The last character picks the form. "50%" drops the '%' and parses 50 as a
                    // double, giving 50.0. "50000" is parsed as an integer and divided by 1000,
                    // also giving 50.0.
                    val = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                            (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0f;

                    break;
                default:
                    wasKnown = false;

                    break;
            }

            if (!wasKnown)
            {
                // Retried using resolveQualifiedName's result when the raw name did not match.
                tempVar = ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader));
                switch (tempVar)
                {
                    case 0:

                        val = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ?
                                (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                        reader.getValue().length() - 1)) : XmlConvert.toInt(reader.getValue()) / 1000.0f;

                        break;
                }
            }
        }

        // Returns the reader to the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    // Constructor

    public ScalarValue(XmlReader reader)
    {
        super();
        // Fills the instance through the inherited readFrom; the reader should sit on this
        // element's start tag.
        readFrom(reader);
    }

    public ScalarValue()
    {
        super();
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        val = Float.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initCollections()
    {

    }

    @Override
    public void writeXml(String ns, XmlWriter doc, String nodeName)
    {
        doc.writeStartElement(ns, nodeName, null);

        // Always written as integer thousandths, rounded half to even. For example, 12.5 becomes
        // "12500", and a value read as "50%" is written back as "50000".
        doc.writeAttributeString("val", XmlConvert.format(TypeHelper.convert(MathUtils.roundToEven(val * 1000.0f),
                14)));

        doc.writeEndElement();
    }

    public final float getVal()
    {
        return val;
    }

    /**
     * No range check; the value is scaled by 1000 only when writeXml runs.
     */
    public final void setVal(float value)
    {
        val = value;
    }
}
