/*
 * Reads and writes a time field element. readXml stores the text:fixed, style:data-style-name and
 * text:time-value attributes via readAttributes, then appends the body's text nodes to text while
 * skipping child elements. writeXml writes each attribute only when it differs from its unset
 * marker: fixed at -1, dataStyleName null, or timeValue equal to DEFAULT_DATE. Any gathered text
 * follows the attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.DateTime;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class TimeFieldElement extends ElementBase
{

    /**
     * Uses -1 as the unset marker. Other values are written as "true" when equal to 1 and "false"
     * otherwise.
     */
    private byte fixed;

    private String dataStyleName;

    /**
     * Holds the parsed text:time-value. A value equal to DEFAULT_DATE means absent, and it is not
     * written.
     */
    private DateTime timeValue = new DateTime();

    private String text;

    /**
     * The unset marker for timeValue, taken from DateTime.EMPTY. initAttributes writes it into
     * timeValue and writeXml compares against it.
     */
    public final static DateTime DEFAULT_DATE = DateTime.EMPTY.copy();;

    /**
     * Cases 0, 1 and 2 in readAttributes follow this order. Changing the order rewires which field
     * each attribute fills.
     */
    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:fixed", // 0
            "style:data-style-name", // 1
            "text:time-value"); // 2

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // With no body and no end tag to find, the method stops here instead of reading into the
        // parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // A skip sets processed, which short-circuits read() because skip has already advanced the
        // reader. The loop ends at the type-15 node named like this element.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                {
                processed = false;
                if (reader.getNodeType() == 1)
                {
                    // The default case catches every child element, so none is kept.
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                    {
                    default:
                        reader.skip();
                        processed = true;
                        continue;
                    }
                }

                // Content from node types 3, 13 and 14 accumulates in text in document order.
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14)
                    {
                    this.text = StringUtils.concat(this.text, reader.getValue());
                }
            }
            else
                break;
    }

    private void readAttributes(XmlReader reader)
    {
        boolean processed;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            processed = true;
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
            {
            case 0:
                this.fixed = parseBooleanValue(reader.getValue());
                break;
            case 1:
                this.dataStyleName = reader.getValue();
                break;
            case 2:
                // Parses with the default culture and option 16, then uses copyTo into the
                // existing timeValue instance rather than assigning a new object.
                DateTime.parse(reader.getValue(), Culture.getDefault(), 16).copyTo(this.timeValue);
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Second lookup by the name from resolveQualifiedName. Attributes unmatched by
                // both lookups are ignored.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.fixed = parseBooleanValue(reader.getValue());
                    break;
                case 1:
                    this.dataStyleName = reader.getValue();
                    break;
                case 2:
                    DateTime.parse(reader.getValue(), Culture.getDefault(), 16).copyTo(this.timeValue);
                    break;
                }
            }
        }

        // Returns the reader to the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public TimeFieldElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TimeFieldElement()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

        // These markers make writeXml leave out text:fixed and text:time-value until they are set.
        this.fixed = (byte)-1;
        TimeFieldElement.DEFAULT_DATE.copyTo(this.timeValue);
    }

    @Override
    protected void initChildElements()
    {

    }

    @Override
    protected void initContent()
    {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (this.fixed != (byte)-1)
        {
            writer.writeAttributeString("text:fixed", this.fixed == 1 ? "true" : "false");
        }

        if (this.dataStyleName != null)
        {
            writer.writeAttributeString("style:data-style-name", this.dataStyleName);
        }

        // Skipped while timeValue still equals the marker. A time identical to DEFAULT_DATE is
        // therefore never written.
        if (DateTime.notEquals(this.timeValue, TimeFieldElement.DEFAULT_DATE))
        {
            // The full date-time pattern is used even for a time value, with seven fractional
            // digits and the K offset.
            writer.writeAttributeString("text:time-value", XmlConvert.format(this.timeValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
