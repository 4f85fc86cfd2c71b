/*
 * Writes the document's built-in and custom properties as the meta.xml part of an ODT package, in
 * the shapes MetaXmlReader reads back. The constructor opens the part through the exporter, and
 * write emits it in one pass: descriptive fields, dates, template, editing data, statistics, then
 * one user-defined element for each custom property of a known type. Optional values that are
 * empty or unset are left out rather than written empty.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.PathUtils;

final class MetaXmlWriter
{
    private XmlWriter xmlWriter;
    private OdtExporter document;

    MetaXmlWriter(OdtExporter document) throws Exception
    {
        this.document = document;
        xmlWriter = document.createXmlWriter("/meta.xml");
    }

    final void write() throws Exception
    {
        this.xmlWriter.writeRootElement(this.document);
        this.xmlWriter.startElement("office:meta");
        {
            BuiltInDocumentProperties props = this.document.getDocument().getBuiltInDocumentProperties();
            // The generator text depends on the cache setting of the save options.
            this.xmlWriter.writeElementString("meta:generator", this.document.getSaveOptions().isCacheEnabled() ? "Aspose.Words for Java 18.4" : "Aspose.Words");
            // Title, initial creator and creator are written even when empty. Description, subject
            // and keywords are written only when they hold text.
            this.xmlWriter.writeElementString("dc:title", props.getTitle());

            if (StringHelper2.isNotNullOrEmpty(props.getComments()))
                this.xmlWriter.writeElementString("dc:description", props.getComments());

            if (StringHelper2.isNotNullOrEmpty(props.getSubject()))
                this.xmlWriter.writeElementString("dc:subject", props.getSubject());

            if (StringHelper2.isNotNullOrEmpty(props.getKeywords()))
            {
                // The comma-joined keyword string is split back into one meta:keyword element per
                // item, so red,blue gives two elements.
                String[] keywords = StringHelper.split(props.getKeywords(), ',');
                for (int i = 0; i < keywords.length; i++)
                    this.xmlWriter.writeElementString("meta:keyword", keywords[i]);
            }

            this.xmlWriter.writeElementString("meta:initial-creator", props.getAuthor());

            // Dates go through writeDateProperty, which skips unset or non-date values.
            writeDateProperty("CreateTime", "meta:creation-date");

            this.xmlWriter.writeElementString("dc:creator", props.getLastSavedBy());

            writeDateProperty("LastSavedTime", "dc:date");
            writeDateProperty("LastPrinted", "meta:print-date");

            if (StringHelper2.isNotNullOrEmpty(props.getTemplate()))
            {
                // A template whose file name without extension is normal in any letter case, such
                // as Normal.dotm, is left out. Other templates are written as a simple link.
                String fileName = PathUtils.getFileNameWithoutExtension(props.getTemplate());
                if (fileName != null && !"normal".equals(fileName.toLowerCase()))
                    this.xmlWriter.writeEmptyElement("meta:template", "xlink:href", props.getTemplate(), "xlink:type", "simple");
            }

            this.xmlWriter.writeElementInt("meta:editing-cycles", props.getRevisionNumber());

            int totalEditingTime = props.getTotalEditingTime();
            // Total minutes become a duration with zero parts omitted: 90 gives PT1H30M, 60 gives
            // PT1H, 30 gives PT30M. Zero or less gives no element.
            String duration = totalEditingTime <= 0
                    ? null
                    : StringHelper.format
                    (
                            "PT{0}{1}",
                            formatTimePart(totalEditingTime / 60, 'H'),
                            formatTimePart(totalEditingTime % 60, 'M')
                    );

            if (StringHelper2.isNotNullOrEmpty(duration))
                this.xmlWriter.writeElementString("meta:editing-duration", duration);

            // Statistics are always written, using the same attribute-to-property mapping that
            // MetaXmlReader reads.
            this.xmlWriter.writeEmptyElement
                    (
                            "meta:document-statistic",
                            "meta:page-count", props.getPages(),
                            "meta:paragraph-count", props.getParagraphs(),
                            "meta:row-count", props.getLines(),
                            "meta:word-count", props.getWords(),
                            "meta:character-count", props.getCharactersWithSpaces(),
                            "meta:non-whitespace-character-count", props.getCharacters()
                    );

            for (DocumentProperty variable : this.document.getDocument().getCustomDocumentProperties())
            {
                String value;
                Object obj = variable.getValue();

                // Each known type code is formatted as text, and each cast expects the value
                // object to match its type code.
                switch (variable.getType())
                {
                    case 0 /*DocumentPropertyType.Boolean*/:
                    {
                        value = NumberFormatter.formatBoolean((boolean) obj);
                        break;
                    }

                    case 1 /*DocumentPropertyType.DateTime*/:
                    {
                        value = NumberFormatter.formatDateTime((DateTime) obj);
                        break;
                    }

                    case 2 /*DocumentPropertyType.Double*/:
                    {
                        value = NumberFormatter.formatDouble((double) obj);
                        break;
                    }

                    case 3 /*DocumentPropertyType.Integer*/:
                    {
                        value = NumberFormatter.formatInt((int) obj);
                        break;
                    }

                    case 4 /*DocumentPropertyType.String*/:
                    {
                        value = (String) obj;
                        break;
                    }

                    default:
                    {
                        // continue applies to the enclosing loop, so a property of any other type
                        // writes no element at all.
                        continue;
                    }
                }

                this.xmlWriter.startElement("meta:user-defined");
                {
                    this.xmlWriter.writeAttribute("meta:name", variable.getName());
                    this.xmlWriter.writeAttribute("meta:value-type", AlignmentParser.getValueTypeName(variable.getType()));
                    this.xmlWriter.writeString(value);
                }
                this.xmlWriter.endElement("meta:user-defined");
            }
        }
        this.xmlWriter.endElement("office:meta");
        this.xmlWriter.endDocument();
    }

    /**
     * Zero gives an empty string, so 0 with M adds nothing; any other value gives the number
     * followed by the suffix, e.g. 30M.
     */
    private static String formatTimePart(long value, char suffix)
    {
        return value == 0L ? "" : StringHelper.format("{0}{1}", value, suffix);
    }

    private void writeDateProperty(String propertyName, String xmlElement)
    {
        final DocumentProperty property = this.document.getDocument().getBuiltInDocumentProperties().getAttribute(propertyName);
        // Values that are not DateTime and the empty date both count as unset and produce no
        // element.
        if (!(property.getValue() instanceof DateTime))
            return;

        DateTime date = property.toDateTime();
        if (DateTime.areEqual(date, DateTime.EMPTY))
            return;

        this.xmlWriter.writeElementString(xmlElement, NumberFormatter.formatDateTime(date));
    }
}
