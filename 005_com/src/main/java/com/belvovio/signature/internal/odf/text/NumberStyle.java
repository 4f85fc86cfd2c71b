/*
 * Models a number style element: style attributes, an optional text-properties child, an ordered
 * list of text, number and currency-symbol parts, and a list of map children. readXml fills these
 * from an XML reader and stores each part as a NamedChoice tagged with its element name.
 * initDefaults sets the values that writeXml treats as absent and so leaves out. writeXml emits
 * the attributes, then the text properties, then the parts in stored order, then the maps. Parts
 * can also be built in code through the delegates set up in initDelegates, which route to
 * addTextProperties and createContent.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;

public class NumberStyle
        extends ElementBase {
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Holds -1 when style:volatile was not given, otherwise what parseBooleanValue returned.
     * writeXml writes "true" for 1 and "false" for any other value except -1.
     */
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    private boolean automaticOrder;

    private TextPropertiesElement textProperties;
    /**
     * Each NamedChoice is named "text", "number" or "currency-symbol", and its value is a String,
     * NumberElement or CurrencySymbolStyle to match; writeXml casts the value back according to
     * that name.
     */
    private GenericList<NamedChoice> contents;
    private GenericList<ConditionalStyleElement> maps;

    private TextPropertiesElement.TextPropertiesFactory addTextPropertiesDelegate;
    private TextPropertiesElement.TextPropertiesBase setTextPropertiesDelegate;
    private NamedChoice.CreatorDelegate addCurrencySymbolDelegate;
    private ConditionalStyleElement.ConditionalStyleAddHandle addMapDelegate;
    private ConditionalStyleElement.ConditionalStyleSetHandle appendMapDelegate;

    // default value of number:transliteration-style
    public static final int SHORT_INDEX = TripleLengthMapper.parse("short");

    /**
     * Case numbers in this class are positions in this table: 0 to 4 are child element names
     * matched by local name, and 5 to 14 are attribute names, so "style:name" is 5 and
     * "number:automatic-order" is 14.
     */
    private static final NameTable propertyNames = new NameTable(
            // content
            "text-properties", "text", "number", "currency-symbol", "map",
            // attributes
            "style:name", "number:language", "number:country",
            "number:title", "style:volatile",
            "number:transliteration-format", "number:transliteration-language",
            "number:transliteration-country", "number:transliteration-style",
            "number:automatic-order");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at the end tag that carries this element's own name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean readNext = false;
        // stop at the end element (node type 15) that closes this element
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equals(reader.getLocalName(), elementName))) {
            readNext = false;
            if (reader.getNodeType() == 1) { // element
                switch (propertyNames.indexOf(reader.getLocalName())) {
                    case 0: // odf:text-properties
                        // Each text-properties child that is read replaces the stored one.
                        textProperties = new TextPropertiesElement(reader);
                        break;

                    case 1: {
                        // odf:text
                        // Unless the element is empty, the value comes from the node right after
                        // the start tag, reached by read().
                        String textValue = StringUtils.Empty;
                        if (!reader.isEmptyElement()) {
                            reader.read();
                            textValue = reader.getValue();
                        }
                        // Text parts keep their document order relative to number and
                        // currency-symbol parts because all of them go into the same list.
                        contents.addItem(new NamedChoice("text", textValue));
                        break;
                    }

                    case 2: // odf:number
                    {
                        // Built from the reader while it is positioned on the child's start tag.
                        NumberElement numberElement = new NumberElement(reader);
                        contents.addItem(new NamedChoice("number", numberElement));
                        break;
                    }

                    case 3: // odf:currency-symbol
                    {
                        CurrencySymbolStyle currencySymbol = new CurrencySymbolStyle(reader);
                        contents.addItem(new NamedChoice("currency-symbol", currencySymbol));
                        break;
                    }

                    // Map children go to their own list, so writeXml always emits them after all
                    // the parts, whatever their order in the source.
                    case 4: // odf:map
                        ConditionalStyleElement conditionalStyle = new ConditionalStyleElement(reader);
                        maps.addItem(conditionalStyle);
                        break;

                    // Unknown children are skipped whole. readNext tells the loop condition not to
                    // call read() again, because skip() has already moved to the next node.
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            // Set to false when the name as written matches no attribute case, which sends the
            // attribute on to the second lookup.
            boolean readNext = true;
            switch (propertyNames.indexOf(reader.getName())) {
                case 5: // style:name
                    styleName = reader.getValue();
                    break;

                case 6: // number:language
                    language = reader.getValue();
                    break;

                case 7: // number:country
                    country = reader.getValue();
                    break;

                case 8: // number:title
                    title = reader.getValue();
                    break;

                case 9: // style:volatile
                    volatileFlag = parseBooleanValue(reader.getValue());
                    break;

                case 10: // number:transliteration-format
                    transliterationFormat = reader.getValue();
                    break;

                case 11: // number:transliteration-language
                    transliterationLanguage = reader.getValue();
                    break;

                case 12: // number:transliteration-country
                    transliterationCountry = reader.getValue();
                    break;

                case 13: // number:transliteration-style
                    // Stored as the index that TripleLengthMapper.parse returns; "short" gives
                    // SHORT_INDEX, which writeXml then omits.
                    transliterationStyle = TripleLengthMapper.parse(reader.getValue());
                    break;

                case 14: // number:automatic-order
                    automaticOrder = XmlConvert.toBoolean(reader.getValue());
                    break;

                default:
                    readNext = false;
                    break;
            }
            if (readNext) continue;

            // Retries with the name resolveQualifiedName gives and takes the same actions as the
            // first switch; an attribute that matches neither lookup is ignored.
            switch (propertyNames.indexOf(resolveQualifiedName(reader))) {
                case 5: // style:name
                    styleName = reader.getValue();
                    break;

                case 6: // number:language
                    language = reader.getValue();
                    break;

                case 7: // number:country
                    country = reader.getValue();
                    break;

                case 8: // number:title
                    title = reader.getValue();
                    break;

                case 9: // style:volatile
                    volatileFlag = parseBooleanValue(reader.getValue());
                    break;

                case 10: // number:transliteration-format
                    transliterationFormat = reader.getValue();
                    break;

                case 11: // number:transliteration-language
                    transliterationLanguage = reader.getValue();
                    break;

                case 12: // number:transliteration-country
                    transliterationCountry = reader.getValue();
                    break;

                case 13: // number:transliteration-style
                    transliterationStyle = TripleLengthMapper.parse(reader.getValue());
                    break;

                case 14: // number:automatic-order
                    automaticOrder = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element so readXml can test isEmptyElement.
        reader.moveToElement();
    }

    public NumberStyle(XmlReader reader) {
        readFrom(reader);
    }

    public NumberStyle() {
        resetState();
    }

    /**
     * Each default matches a test in writeXml, so a default value is never written: format "1",
     * style SHORT_INDEX, automaticOrder false and volatileFlag -1. The two lists are created here,
     * and readXml and createContent add to them without null checks.
     */
    @Override
    protected void initDefaults() {
        // -1 marks an unset style:volatile
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = SHORT_INDEX;
        automaticOrder = false;

        contents = new GenericList<NamedChoice>();
        maps = new GenericList<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates() {
        addTextPropertiesDelegate =
                new TextPropertiesElement.TextPropertiesFactory() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odfnum_CT_CurrencyStyleElementData.AddTextPropertiesInternal()";
                    }

                    @Override
                    public TextPropertiesElement createTextProperties() {
                        return NumberStyle.this.addTextProperties();
                    }
                };
        setTextPropertiesDelegate =
                new TextPropertiesElement.TextPropertiesBase() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odfnum_CT_CurrencyStyleElementData.SetTextPropertiesInternal" +
                                "(Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
                    }
                };
        addCurrencySymbolDelegate =
                new NamedChoice.CreatorDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odfnum_CT_CurrencyStyleElementData." +
                                "AddCurrencySymbolNumberAndTextInternal(System.String)";
                    }

                    @Override
                    public NamedChoice createPosition(String name) {
                        return NumberStyle.this.createContent(name);
                    }
                };
        addMapDelegate =
                new ConditionalStyleElement.ConditionalStyleAddHandle() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odfnum_CT_CurrencyStyleElementData.AddMapInternal()";
                    }
                };
        appendMapDelegate =
                new ConditionalStyleElement.ConditionalStyleSetHandle() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.odfnum_CT_CurrencyStyleElementData.AppendMapInternal" +
                                "(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
                    }
                };
    }

    @Override
    protected void initComplete() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // style:name is written unconditionally, unlike the optional attributes below.
        writer.writeAttributeString("style:name", styleName);

        if (language != null)
            writer.writeAttributeString("number:language",
                    language);
        if (country != null)
            writer.writeAttributeString("number:country",
                    country);
        if (title != null)
            writer.writeAttributeString("number:title",
                    title);
        if (volatileFlag != -1)
            writer.writeAttributeString("style:volatile",
                    volatileFlag == 1 ? "true" : "false");
        // Written only when the format differs from "1", so a value read as "1" is dropped on
        // output just like an absent one.
        if (!"1".equals(transliterationFormat))
            writer.writeAttributeString("number:transliteration-format", transliterationFormat);
        if (transliterationLanguage != null)
            writer.writeAttributeString("number:transliteration-language",
                    transliterationLanguage);
        if (transliterationCountry != null)
            writer.writeAttributeString("number:transliteration-country",
                    transliterationCountry);
        // The stored index is turned back into its name by TripleLengthMapper.toName; the short
        // default is omitted.
        if (transliterationStyle != SHORT_INDEX)
            writer.writeAttributeString("number:transliteration-style",
                    TripleLengthMapper.toName(transliterationStyle));
        // Only a true value is written, since false is the default.
        if (automaticOrder)
            writer.writeAttributeString("number:automatic-order",
                    automaticOrder ? "true" : "false");

        if (textProperties != null) {
            textProperties.writeXml("style", writer, "text-properties");
        }

        // Parts are written in list order. The switch uses the same table positions 1 to 3 as
        // createContent and readXml, so a part with any other name is passed over.
        Iterator iterator = contents.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice element = (NamedChoice) iterator.next();
                switch (propertyNames.indexOf(element.getName())) {
                    case 1: // odf:text
                        writeText("number", writer,
                                "text", (String) element.getValue(), false);
                        break;

                    case 2: // odf:number
                        ((NumberElement) element.getValue()).writeXml("number", writer,
                                element.getName());
                        break;

                    case 3: // odf:currency-symbol
                        ((CurrencySymbolStyle) element.getValue()).writeXml("number", writer,
                                element.getName());
                        break;
                }
            }
        } finally {
            // Runs even if writing a part throws, so an enumerator that holds resources is
            // released.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Maps are written after every part, under the style prefix.
        Iterator mapIterator = maps.getEnumerator();
        try {
            while (mapIterator.hasNext()) {
                ((ConditionalStyleElement) mapIterator.next()).writeXml("style", writer, "map");
            }
        } finally {
            if (TypeHelper.isInstanceOf(mapIterator, Disposable.class)) {
                ((Disposable) mapIterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Backs the text-properties factory delegate. It creates an empty text-properties child and
     * stores it, and throws BaseException when one is already set, whether it was read or added.
     */
    private TextPropertiesElement addTextProperties() {
        if (textProperties != null)
            throw new BaseException("Only one <text_properties> element can be added.");

        textProperties = new TextPropertiesElement();
        return textProperties;
    }

    /**
     * Backs the currency-symbol creator delegate. It builds an empty part for name, which must be
     * "text", "number" or "currency-symbol", appends it to contents and returns it for the caller
     * to fill. Example: createContent("number") appends a NamedChoice holding a new NumberElement,
     * while createContent("map") throws BaseException before anything is added.
     */
    private NamedChoice createContent(String name) {
        NamedChoice element = null;
        switch (propertyNames.indexOf(name)) {
            case 1: // odf:text
                element = new NamedChoice("text", StringUtils.Empty);
                break;

            case 2: // odf:number
                element = new NamedChoice("number", new NumberElement());
                break;

            case 3: // odf:currency-symbol
                element = new NamedChoice("currency-symbol", new CurrencySymbolStyle());
                break;

            default: // incorrect
                throw new BaseException(StringUtils.concatAll(
                        "Wrong element: ", name));
        }

        contents.addItem(element);
        return element;
    }
}
