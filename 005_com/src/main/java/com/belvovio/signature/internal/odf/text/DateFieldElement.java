/*
 * Reads and writes a date field element. readXml stores the text:fixed, style:data-style-name and
 * text:date-value attributes through readAttributes, then gathers the body's character content
 * into text while passing over child elements. writeXml emits the element again and leaves out
 * each attribute still at its unset marker: fixed at -1, dataStyleName null, or dateValue equal to
 * DEFAULT_DATE. The gathered text is written inside the element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.adapter.shared.impl.xmlutil.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.DateTime;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class DateFieldElement extends ElementBase
{

    /**
     * A value of -1 means the attribute was absent and is not written. Otherwise 1 is written as
     * "true" and any other value as "false".
     */
    private byte fixed;

    private String dataStyleName;

    /**
     * Holds the parsed text:date-value. While it equals DEFAULT_DATE, writeXml treats the
     * attribute as absent.
     */
    private DateTime dateValue = new DateTime();

    private String text;

    public final static DateTime DEFAULT_DATE = DateTime.EMPTY.copy();

    /**
     * The case numbers in readAttributes follow the order of these names. Inserting or reordering
     * a name changes which field each attribute lands in.
     */
    private final static NameTable ATTRIBUTE_KEYS = new NameTable("text:fixed", // 0
            "style:data-style-name", // 1
            "text:date-value"); // 2

    @Override
    protected void readXml(XmlReader reader)
    {
        boolean processed;
        // The name is captured before the attributes are read. The loop below stops at a type-15
        // node that carries this same local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no body or closing tag. Returning here keeps the loop from reading
        // on into the parent's content.
        if (reader.isEmptyElement())
        {
            return;
        }

        processed = false;
        // After a skip, processed is true and read() is short-circuited, because skip has already
        // moved the reader. At end of file, read() runs again and its false result ends the loop.
        while ((processed && !reader.isEof() || reader.read()))
            if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                {
                processed = false;
                if (reader.getNodeType() == 1)
                {
                    // Only a default case exists, so every child element is skipped whatever its
                    // name.
                    switch (ATTRIBUTE_KEYS.indexOf(reader.getLocalName()))
                    {
                    default:
                        reader.skip();
                        processed = true;
                        continue;
                    }
                }

                // Values of node types 3, 13 and 14 are appended to text in document order.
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
                // Parses with the default culture and option 16. copyTo targets the existing
                // dateValue instance rather than reassigning the field.
                DateTime.parse(reader.getValue(), Culture.getDefault(), 16).copyTo(this.dateValue);
                break;
            default:
                processed = false;
                break;
            }

            if (!processed)
            {
                // Fallback lookup by the name from resolveQualifiedName, for attributes whose
                // written name missed the table. Names that miss again are ignored.
                switch (ATTRIBUTE_KEYS.indexOf(resolveQualifiedName(reader)))
                {
                case 0:
                    this.fixed = parseBooleanValue(reader.getValue());
                    break;
                case 1:
                    this.dataStyleName = reader.getValue();
                    break;
                case 2:
                    DateTime.parse(reader.getValue(), Culture.getDefault(), 16).copyTo(this.dateValue);
                    break;
                }
            }
        }

        // Moves the reader back from the attributes to the element. readXml needs this before it
        // calls isEmptyElement and reads onward.
        reader.moveToElement();
    }

    public DateFieldElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public DateFieldElement()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {

        this.fixed = (byte)-1;
        DateFieldElement.DEFAULT_DATE.copyTo(this.dateValue);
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

        // The attribute is skipped while dateValue equals the marker. As a result, a date
        // identical to DEFAULT_DATE can never be written.
        if (DateTime.notEquals(this.dateValue, DateFieldElement.DEFAULT_DATE))
        {
            // The pattern yields seven fractional-second digits followed by the K offset
            // designator.
            writer.writeAttributeString("text:date-value", XmlConvert.format(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

        writer.writeEndElement();
    }
}
