/*
 * Reads and writes a filter element with two flags, top and percent, and two doubles, val and
 * filterVal. readXml parses the flags with XmlConvert.parseBoolean and the numbers with
 * parseDoubleValue, then skips every child element. initDefaults sets top to true, percent to
 * false and both numbers to NaN. writeXml writes each optional attribute only when it differs from
 * that default, and it always writes val.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class Top10Filter extends ElementBase
{
    /**
     * Defaults to true, so it appears in the output only when false.
     */
    private boolean top;
    /**
     * Defaults to false and is written only when true.
     */
    private boolean percent;
    private double value;
    /**
     * NaN means absent and keeps filterVal out of the output.
     */
    private double filterVal;
    /**
     * Both attribute switches rely on the index order top 0, percent 1, val 2, filterVal 3.
     */
    private static final NameTable attributeNames = new NameTable("top", "percent", "val", "filterVal");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Recorded before the attribute walk, so the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, and the loop would run on into following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    // Child elements have no meaning here and are skipped whole.
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = true;
            // A miss on the name as written falls through to a second lookup using
            // resolveQualifiedName.
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 0:
                    this.top = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 1:
                    this.percent = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 2:
                    this.value = parseDoubleValue(reader.getValue());
                    break;
                case 3:
                    this.filterVal = parseDoubleValue(reader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 0:
                        this.top = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.percent = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    case 2:
                        this.value = parseDoubleValue(reader.getValue());
                        break;
                    case 3:
                        this.filterVal = parseDoubleValue(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element, which readXml needs before testing isEmptyElement.
        reader.moveToElement();
    }

    public Top10Filter(XmlReader reader)
    {
        readFrom(reader);
    }

    public Top10Filter()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        this.top = true;
        this.percent = false;
        this.value = Double.NaN;
        this.filterVal = Double.NaN;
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
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (!this.top)
        {
            // This branch runs only when top is false, so the written text is always "0". The
            // percent branch below likewise always writes "1".
            writer.writeAttributeString("top", this.top ? "1" : "0");
        }
        if (this.percent)
        {
            writer.writeAttributeString("percent", this.percent ? "1" : "0");
        }
        // val has no default check and is written in every case.
        writer.writeAttributeString("val", XmlConvert.formatDouble(this.value));
        // DoubleUtil.isNaN is needed because NaN never equals itself, so comparing with Double.NaN
        // could not detect the unset state.
        if (!DoubleUtil.isNaN(this.filterVal))
        {
            writer.writeAttributeString("filterVal", XmlConvert.formatDouble(this.filterVal));
        }
        writer.writeEndElement();
    }
}
