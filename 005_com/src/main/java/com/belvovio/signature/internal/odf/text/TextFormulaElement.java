/*
 * Reads and writes a text formula element with formula, display and data-style-name attributes and
 * character content. parseAttributes matches each attribute by written name, then by resolved
 * name. readXml collects the direct text and whitespace nodes into text and skips every child
 * element. writeXml writes each attribute only when it is set, then the text, inside a single
 * element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TextFormulaElement
    extends ShapeElementBase
{
    private String formula;
    /**
     * Code from FormulaOrValue.parse. 0 is the default and writeXml does not write it, so an input
     * value that parses to 0 disappears on output.
     */
    private int display;
    private String dataStyleName;
    private String text;

    /**
     * All three entries are attribute names, two with the text: prefix and one with style:. The
     * readXml child lookup therefore never matches, and every child element is skipped.
     */
    private static final NameTable FORMULA_ATTRIBUTES = new NameTable(
        "text:formula",
        "text:display",
        "style:data-style-name");

    @Override protected void readXml(XmlReader reader)
    {
        // Stored before attributes are read so that the end-element test matches this element
        // only.
        final String outerName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean done = false;

        // after a skipped element the reader already stands on the next node
        while (done && !reader.isEof() || reader.read())
        {
            // end element (15) of the element being read
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), outerName))
            {
                break;
            }

            done = false;

            // element (1)
            if (reader.getNodeType() == 1)
            {
                switch (FORMULA_ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // The skipped child's whole subtree, including its text, is left out of
                        // text.
                        reader.skip();
                        done = true;
                        continue;
                }
            }

            // text (3), whitespace (13) and significant whitespace (14)
            if (reader.getNodeType() == 3
                || reader.getNodeType() == 13
                || reader.getNodeType() == 14)
            {
                // Example: the nodes "1", " ", "+2" in sequence accumulate to "1 +2".
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns declarations are excluded from both lookups.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            choice100:
            {
                switch (FORMULA_ATTRIBUTES.indexOf(reader.getName()))
                {
                    case 0:
                        formula = reader.getValue();
                        break;
                    case 1:
                        // Parsed into an integer code; writeXml converts it back with
                        // FormulaOrValue.toXmlValue.
                        display = FormulaOrValue.parse(reader.getValue());
                        break;
                    case 2:
                        dataStyleName = reader.getValue();
                        break;
                    default:
                        done = false;
                        break choice100;
                }
            }

            if (done)
                continue;
            // Resolved-name fallback; attributes that match neither name are discarded.
            final String ns = resolveQualifiedName(reader);

            choice101:
            {
                switch (FORMULA_ATTRIBUTES.indexOf(ns))
                {
                    case 0:
                        formula = reader.getValue();
                        break;
                    case 1:
                        display = FormulaOrValue.parse(reader.getValue());
                        break;
                    case 2:
                        dataStyleName = reader.getValue();
                        break;
                }
            }
        }

        // The reader returns to the element before readXml continues with isEmptyElement.
        reader.moveToElement();
    }

    public TextFormulaElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextFormulaElement()
    {
        resetState();
    }

    @Override protected void initAttributeDefaults()
    {
        // 0 is the value writeXml treats as unset for display; the string fields stay null until
        // read.
        display = 0;
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void initChildElements()
    {
    }

    @Override public void writeXml(String ns, XmlWriter writer, String name)
    {
        // Attributes are written in the order formula, display, data style, whatever their order
        // in the input.
        writer.writeStartElement(ns,  name, null);

        if (formula != null)
        {
            writer.writeAttributeString("text:formula", formula);
        }

        if (display != 0)
        {
            writer.writeAttributeString("text:display", FormulaOrValue.toXmlValue(display));
        }

        if (dataStyleName != null)
        {
            writer.writeAttributeString("style:data-style-name", dataStyleName);
        }

        // Text goes after all attributes, because content closes the start tag.
        if (text != null)
        {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }
}
