/*
 * Holds a number-format element: decimal replacement text, display factor, decimal places, minimum
 * integer digits, a grouping flag, and a list of embedded text children. readAttributes fills the
 * scalar fields, and readXml turns each embedded-text child into a TextElement2 appended in
 * document order while skipping any other child. writeXml writes the non-default attributes
 * followed by every embedded text under the number prefix. The defaults set in initializeFields
 * (factor 1.0, zeros, false) are exactly the values writeXml omits.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.ms.System.Disposable;
import com.belvovio.signature.internal.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.odf.util.NameTable;
import com.belvovio.signature.internal.engine.odf.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// Number element with formatting attributes and embedded text children.
/// </summary>
public class NumberElement extends ElementBase {

    private String decimalReplacement;

    /**
     * Defaults to 1.0; writeXml omits exactly that value.
     */
    private double displayFactor;

    private int decimalPlaces;

    private int minIntegerDigits;

    private boolean grouping;

    /**
     * Embedded texts in document order; written back in the same order.
     */
    private GenericList<TextElement2> embeddedTexts;

    private TextElement2.ContentBase textDelegate;

    private TextElement2.MarkupBase appendTextDelegate;

    /// <summary>
    /// Child element name followed by the attribute names of the number element.
    /// </summary>
    private static final NameTable attributeNames;

    /// <summary>
    /// Reads the element and its embedded text children.
    /// </summary>
    /// <param name="reader">
    /// Xml reader.
    /// </param>
    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Set after skipElement so the next loop check uses isEndOfDocument instead of calling
        // hasNext; the loop stops at the end tag named like rootName.
        boolean done = false;
        // node type 1 is an element, 15 an end element
        while ((done && !reader.isEndOfDocument() || reader.hasNext())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), rootName)))
        {
            done = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // Child names are matched by their local part: for number:embedded-text, indexOf(':')
            // is 6 and the substring is embedded-text, entry 0; a name with no colon gives -1, so
            // the whole name is used.
            switch (attributeNames.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
            {
                case 0:

                    // The TextElement2 constructor reads the child from the reader; unlike the
                    // default branch, done stays false here.
                    TextElement2 content = new TextElement2(reader);
                    embeddedTexts.addItem(content);

                    break;
                default:

                    reader.skipElement();
                    done = true;
                    break;
            }
        };
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;
            // Entry 0 is a child element name, not an attribute, so the cases start at 1.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 1:

                    decimalReplacement = reader.readValue();
                    break;

                case 2:

                    displayFactor = parseDoubleValue(reader.readValue());
                    break;

                case 3:

                    // An exception from XmlConvert.toInt32 is not caught here and leaves
                    // readAttributes.
                    decimalPlaces = XmlConvert.toInt32(reader.readValue());
                    break;

                case 4:

                    minIntegerDigits = XmlConvert.toInt32(reader.readValue());
                    break;

                case 5:

                    grouping = XmlConvert.toBoolean(reader.readValue());
                    break;

                default:

                    handled = false;
                    break;
            }
            // Fallback with the name from resolveQualifiedName; it mirrors the first switch, so
            // both must change together.
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:

                        decimalReplacement = reader.readValue();
                        break;

                    case 2:

                        displayFactor = parseDoubleValue(reader.readValue());
                        break;

                    case 3:

                        decimalPlaces = XmlConvert.toInt32(reader.readValue());
                        break;

                    case 4:

                        minIntegerDigits = XmlConvert.toInt32(reader.readValue());
                        break;

                    case 5:

                        grouping = XmlConvert.toBoolean(reader.readValue());
                        break;

                }
            }
        }
        reader.endAttributes();
    }

    public NumberElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public NumberElement()
    {
        resetState();
    }

    @Override
    protected void initializeFields()
    {
        // These defaults are the values writeXml skips, so an element read with none of these
        // attributes is written back without them.
        displayFactor = 1.0;
        decimalPlaces = 0;
        minIntegerDigits = 0;
        grouping = false;
        embeddedTexts = new GenericList<TextElement2>();
    }

    @Override
    protected void initializeDelegates()
    {
        textDelegate = new TextElement2.ContentBase() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AddEmbeddedTextInternal()";
            }

        };

        appendTextDelegate = new TextElement2.MarkupBase() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AppendEmbeddedTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_EmbeddedTextElementData)";
            }

        };
    }

    @Override
    protected void completeInitialization()
    {
    }

    /// <summary>
    /// Write the data to Xml.
    /// </summary>
    /// <param name="namespace">
    /// The namespace.
    /// </param>
    /// <param name="writer">
    /// Xml writer.
    /// </param>
    /// <param name="localName">
    /// The local name.
    /// </param>
    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespace, localName, null);

        if (decimalReplacement != null)
        {
            writer.writeAttributeString("number:decimal-replacement", decimalReplacement);
        }
        // Compared exactly: a factor read as 1 is omitted on write, while one read as 1000 is
        // written back as number:display-factor.
        if (displayFactor != 1.0)
        {
            writer.writeAttributeString("number:display-factor", XmlConvert.toString(displayFactor));
        }
        if (decimalPlaces != 0)
        {
            writer.writeAttributeString("number:decimal-places", XmlConvert.toString(decimalPlaces));
        }
        if (minIntegerDigits != 0)
        {
            writer.writeAttributeString("number:min-integer-digits", XmlConvert.toString(minIntegerDigits));
        }
        if (grouping != false)
        {
            writer.writeAttributeString("number:grouping", grouping ? "true" : "false");
        }

        // Embedded texts follow the attributes and are always written as number:embedded-text,
        // whatever prefix they were read under.
        Iterator iterator = embeddedTexts.iterator();
        try {
            while (iterator.hasNext()) {
                TextElement2 text = (TextElement2) iterator.next();
                text.writeXml("number", writer, "embedded-text");
            }
        } finally {
            // The iterator is disposed in finally only when it implements Disposable, so an
            // exception from a child write still releases it.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Static constructor.
    /// </summary>
    static
    {
        // Entry 0 is the child name matched by readXml; entries 1 to 5 are attributes and match
        // the cases in readAttributes.
        attributeNames = new NameTable("embedded-text", "number:decimal-replacement", "number:display-factor", "number:decimal-places", "number:min-integer-digits", "number:grouping");
    }

}
