/*
 * Models a number text-style element made of style and transliteration attributes, an optional
 * text-properties child, an ordered list of text-content and literal text children, and a list of
 * map children. readXml reads the attributes through readAttributes, then dispatches each child by
 * its local name and builds child objects from the same reader. writeXml emits the attributes that
 * differ from the initDefaults values, then text-properties, then the text items in stored order,
 * then the maps. initDelegates wraps createTextProperties and addTextContent in delegate objects
 * so that children can also be created one at a time, and createTextProperties allows at most one
 * text-properties child.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.api.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class NumberStyleElement2 extends ShapeElementBase {
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Three-state flag: -1 means the attribute is absent, 1 is written as "true", and any other
     * value is written as "false".
     */
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    private TextPropertiesElement textProperties;
    /**
     * Keeps text-content and text children interleaved in document order. The name of each
     * NamedChoice, "text-content" or "text", tells writeXml whether its value is a
     * TextContentElement or a String.
     */
    private GenericList<NamedChoice> textContents;
    private GenericList<ConditionalStyleElement> maps;

    /**
     * Delegate objects built in initDelegates. Each carries an id string, and the text-properties
     * and text-content delegates forward to createTextProperties and addTextContent.
     */
    private TextPropertiesElement.TextPropertiesFactory textPropertiesAddDelegate;
    private TextPropertiesElement.TextPropertiesBase textPropertiesSetDelegate;
    private NamedChoice.CreatorDelegate textContentDelegate;
    private ConditionalStyleElement.ConditionalStyleAddHandle mapAddDelegate;
    private ConditionalStyleElement.ConditionalStyleSetHandle mapAppendDelegate;

    /**
     * Default transliteration style; writeXml leaves the attribute out whenever the field still
     * equals this value.
     */
    public static final int SHORT_STYLE = TripleLengthMapper.parse("short");

    /**
     * One table serves both passes. Indices 0 to 3 are child element names used by readXml,
     * writeXml and addTextContent, and indices 4 to 12 are prefixed attribute names used by
     * readAttributes, so reordering the entries shifts every case label.
     */
    private static final NameTable ATTRIBUTES = new NameTable("text-properties",
            "text-content",
            "text",
            "map",
            "style:name",
            "number:language",
            "number:country",
            "number:title",
            "style:volatile",
            "number:transliteration-format",
            "number:transliteration-language",
            "number:transliteration-country",
            "number:transliteration-style");

    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean elementSkipped = false;
        // After skipElement the current node is examined again while isSkipped() is false;
        // otherwise read() advances, and the loop ends when read() returns false.
        while ((elementSkipped && !xmlReader.isSkipped()) || xmlReader.read()) {
            // The loop ends at the node of type 15 named like this element, and below it only
            // nodes of type 1 are dispatched.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(), elementName)) {
                break;
            }
            elementSkipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Unlike the attribute pass, children are matched by local name, so the prefix a child
            // carries does not affect the match.
            final String name = xmlReader.getLocalName();
            switch (ATTRIBUTES.indexOf(name)) {
                case 0: {
                    // A second text-properties child replaces the first here, because the one-only
                    // check exists only in createTextProperties.
                    this.textProperties = new TextPropertiesElement(xmlReader);
                    continue;
                }
                case 1: {
                    TextContentElement element = new TextContentElement(xmlReader);
                    this.textContents.addItem(new NamedChoice("text-content", element));
                    continue;
                }
                case 2: {
                    String text = StringUtils.EMPTY;
                    // For a non-empty text element the reader steps onto its first content node
                    // and takes that node's value. An empty text element is stored as an empty
                    // string.
                    if (!xmlReader.isEmptyElement()) {
                        xmlReader.read();
                        text = xmlReader.readValue();
                    }
                    this.textContents.addItem(new NamedChoice("text", text));
                    continue;
                }
                case 3: {
                    // Each map child is appended, so several maps are kept in document order.
                    ConditionalStyleElement map = new ConditionalStyleElement(xmlReader);
                    this.maps.addItem(map);
                    continue;
                }
                default: {
                    // An unknown child is skipped whole, and setting the flag makes the loop
                    // examine the node the skip left the reader on.
                    xmlReader.skipElement();
                    elementSkipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean handled = true;
            final String attributeLocalName = xmlReader.getAttributeLocalName();
            // Cases 0 to 3 name child elements rather than attributes, so an attribute with such a
            // name reaches default and then the retry below.
            switch (ATTRIBUTES.indexOf(attributeLocalName)) {
                case 4: {
                    this.styleName = xmlReader.readValue();
                    break;
                }
                case 5: {
                    this.language = xmlReader.readValue();
                    break;
                }
                case 6: {
                    this.country = xmlReader.readValue();
                    break;
                }
                case 7: {
                    this.title = xmlReader.readValue();
                    break;
                }
                case 8: {
                    // The parsed value fills the three-state flag described on the field.
                    this.volatileFlag = parseBooleanValue(xmlReader.readValue());
                    break;
                }
                case 9: {
                    this.transliterationFormat = xmlReader.readValue();
                    break;
                }
                case 10: {
                    this.transliterationLanguage = xmlReader.readValue();
                    break;
                }
                case 11: {
                    this.transliterationCountry = xmlReader.readValue();
                    break;
                }
                case 12: {
                    // Converted to TripleLengthMapper's integer code; writeXml turns it back into
                    // text with toName.
                    this.transliterationStyle = TripleLengthMapper.parse(xmlReader.readValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                // Retry with the attribute's qualified name.
                final String qualifiedName = this.resolveQualifiedName(xmlReader);
                switch (ATTRIBUTES.indexOf(qualifiedName)) {
                    case 4: {
                        this.styleName = xmlReader.readValue();
                        break;
                    }
                    case 5: {
                        this.language = xmlReader.readValue();
                        break;
                    }
                    case 6: {
                        this.country = xmlReader.readValue();
                        break;
                    }
                    case 7: {
                        this.title = xmlReader.readValue();
                        break;
                    }
                    case 8: {
                        this.volatileFlag = parseBooleanValue(xmlReader.readValue());
                        break;
                    }
                    case 9: {
                        this.transliterationFormat = xmlReader.readValue();
                        break;
                    }
                    case 10: {
                        this.transliterationLanguage = xmlReader.readValue();
                        break;
                    }
                    case 11: {
                        this.transliterationCountry = xmlReader.readValue();
                        break;
                    }
                    case 12: {
                        this.transliterationStyle = TripleLengthMapper.parse(xmlReader.readValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so the isEmptyElement
        // check in readXml applies to the element.
        xmlReader.moveToElement();
    }

    public NumberStyleElement2(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public NumberStyleElement2() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // These defaults are the values writeXml treats as absent: -1 for volatile, "1" for the
        // transliteration format, and SHORT_STYLE. Both lists start empty so readXml and
        // addTextContent can append to them.
        this.volatileFlag = (byte) (-1);
        this.transliterationFormat = "1";
        this.transliterationStyle = NumberStyleElement2.SHORT_STYLE;
        this.textContents = new GenericList<NamedChoice>();
        this.maps = new GenericList<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates() {
        // Forwards to createTextProperties, so creating a child through this delegate throws once
        // a text-properties child exists.
        this.textPropertiesAddDelegate = new TextPropertiesElement.TextPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextPropertiesInternal()";
            }

            @Override
            public TextPropertiesElement createTextProperties() {
                return NumberStyleElement2.this.createTextProperties();
            }
        };
        this.textPropertiesSetDelegate = new TextPropertiesElement.TextPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
        // Passes the element name on to addTextContent, which accepts only "text-content" or
        // "text".
        this.textContentDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextContentAndTextInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(final String elementName) {
                return NumberStyleElement2.this.addTextContent(elementName);
            }
        };
        this.mapAddDelegate = new ConditionalStyleElement.ConditionalStyleAddHandle() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddMapInternal()";
            }
        };
        this.mapAppendDelegate = new ConditionalStyleElement.ConditionalStyleSetHandle() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // style:name is written unconditionally, unlike every other attribute here.
        xmlWriter.writeAttributeString("style:name", this.styleName);
        if (this.language != null) {
            xmlWriter.writeAttributeString("number:language", this.language);
        }
        if (this.country != null) {
            xmlWriter.writeAttributeString("number:country", this.country);
        }
        if (this.title != null) {
            xmlWriter.writeAttributeString("number:title", this.title);
        }
        if (this.volatileFlag != (byte) (-1)) {
            xmlWriter.writeAttributeString("style:volatile", (this.volatileFlag == 1) ? "true" : "false");
        }
        // Format "1" is the default and is left out; any other value is written.
        if (!"1".equals(this.transliterationFormat)) {
            xmlWriter.writeAttributeString("number:transliteration-format", this.transliterationFormat);
        }
        if (this.transliterationLanguage != null) {
            xmlWriter.writeAttributeString("number:transliteration-language", this.transliterationLanguage);
        }
        if (this.transliterationCountry != null) {
            xmlWriter.writeAttributeString("number:transliteration-country", this.transliterationCountry);
        }
        if (this.transliterationStyle != NumberStyleElement2.SHORT_STYLE) {
            xmlWriter.writeAttributeString("number:transliteration-style", TripleLengthMapper.toName(this.transliterationStyle));
        }
        // The output order is fixed as text-properties, then text items, then maps, whatever order
        // the children were read in.
        if (this.textProperties != null) {
            this.textProperties.writeXml("style", xmlWriter, "text-properties");
        }
        final Iterator<NamedChoice> contentIterator = this.textContents.iterator();
        try {
            while (contentIterator.hasNext()) {
                final NamedChoice choice = contentIterator.next();
                // The stored name picks the writer. Index 1 writes a TextContentElement under the
                // number prefix, index 2 writes the string as a number:text element, and any other
                // name is passed over.
                switch (NumberStyleElement2.ATTRIBUTES.indexOf(choice.getName())) {
                    case 1: {
                        ((TextContentElement) choice.getValue()).writeXml("number", xmlWriter, choice.getName());
                        continue;
                    }
                    case 2: {
                        writeText("number", xmlWriter, "text", (String) choice.getValue(), false);
                        continue;
                    }
                }
            }
        } finally {
            // An iterator that implements Disposable is released even when writing throws.
            if (TypeHelper.isInstance(contentIterator, Disposable.class)) {
                ((Disposable) contentIterator).dispose();
            }
        }
        final Iterator<ConditionalStyleElement> mapIterator = this.maps.iterator();
        try {
            while (mapIterator.hasNext()) {
                mapIterator.next().writeXml("style", xmlWriter, "map");
            }
        } finally {
            if (TypeHelper.isInstance(mapIterator, Disposable.class)) {
                ((Disposable) mapIterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Creates and stores the single text-properties child, and throws BaseException if one is
     * already present.
     */
    private TextPropertiesElement createTextProperties() {
        if (this.textProperties != null) {
            throw new BaseException("Only one <text_properties> element can be added.");
        }
        this.textProperties = new TextPropertiesElement();
        return this.textProperties;
    }

    private NamedChoice addTextContent(final String str) {
        NamedChoice choice;
        // Example: "text" resolves to index 2 and appends a choice holding an empty string, while
        // "map" resolves to 3 and reaches the exception.
        switch (NumberStyleElement2.ATTRIBUTES.indexOf(str)) {
            case 1: {
                choice = new NamedChoice("text-content", new TextContentElement());
                break;
            }
            case 2: {
                choice = new NamedChoice("text", StringUtils.EMPTY);
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", str));
            }
        }
        // The new choice is appended at the end of textContents and also returned to the caller.
        this.textContents.addItem(choice);
        return choice;
    }
}
