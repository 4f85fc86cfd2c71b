/*
 * Reads and writes a number style made of an ordered run of time parts (hours, minutes, seconds,
 * am-pm) and literal text, plus a text-properties child and any number of map children, with its
 * attributes parsed into fields. readXml lets parseAttributes fill the attribute fields, then
 * walks the content and files each recognised child: time parts and text go into timeAndTextItems
 * in document order, maps into mapItems. writeXml writes only attributes that differ from the
 * defaults set in setDefaults, then text-properties, then the time and text items in stored order,
 * and the maps last. addTimeAndText and createTextProperties build empty children for callers
 * through the delegates set up in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class NumberStyleElement3 extends ShapeElementBase
{
    private boolean truncateOnOverflow;
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * -1 means the attribute was absent, which is the default; writeXml writes 1 as true and any
     * other value as false.
     */
    private byte styleVolatile; 
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    /**
     * transliterationStyle and formatSource hold codes from TripleLengthMapper and
     * FixedLanguageMapper and are written back as names only when they differ from the defaults
     * below.
     */
    private int transliterationStyle;
    private int formatSource;
    private TextPropertiesElement textProperties;
    /**
     * Each entry pairs a child name with its object, and the name decides the value's type:
     * NumberStyleRef for hours, AmPmElement for am-pm, NumberStyleLink for minutes,
     * NumberStyleValue for seconds and a String for text. writeXml casts by name, so any entry
     * added must keep this pairing.
     */
    private GenericList<NamedChoice> timeAndTextItems;
    private GenericList<ConditionalStyleElement> mapItems;
    private TextPropertiesElement.TextPropertiesFactory addTextPropertiesDelegate;
    private TextPropertiesElement.TextPropertiesBase setTextPropertiesDelegate;
    private NamedChoice.CreatorDelegate addTimeAndTextDelegate;
    private ConditionalStyleElement.ConditionalStyleAddHandle addMapDelegate;
    private ConditionalStyleElement.ConditionalStyleSetHandle appendMapDelegate;
    /**
     * Defaults are the codes the mappers give for "short" and "fixed"; writeXml leaves an
     * attribute out while it equals its default.
     */
    public static final int defaultTransliterationStyle = TripleLengthMapper.parse("short")
    ;
    public static final int defaultFormatSource = FixedLanguageMapper.parse("fixed")
    ;
    /**
     * One table serves both child elements and attributes: indexes 0 to 6 are child local names,
     * and 7 to 17 are qualified attribute names. The case numbers in readXml, parseAttributes,
     * writeXml and addTimeAndText all depend on this order, so inserting a name shifts every later
     * index.
     */
    private static final NameTable elementIndex = new NameTable("text-properties", "hours", "am-pm", "minutes", "seconds", "text", "map", "number:truncate-on-overflow", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "number:format-source");
    @Override
    protected void readXml(XmlReader r)
    {
        String tag = r.getLocalName();
        parseAttributes(r);
        if (r.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((skipped && !r.isEof() || r.read()) && (r.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(r.getLocalName(), tag)))
        {
            skipped = false;
            if (r.getNodeType() == 1)
            {
                switch (elementIndex.indexOf(r.getLocalName()))
                {
                    // text_properties
                    case 0: 
                        // A second text-properties child replaces the first here, unlike
                        // createTextProperties, which throws.
                        textProperties = new TextPropertiesElement(r);
                        // skipped is still false, so the loop calls read() next to move on from
                        // this child.
                        continue;
                    // hours
                    case 1: 
                        {
                            NumberStyleRef item = new NumberStyleRef(r);
                            // Appended in document order, which writeXml reproduces.
                            timeAndTextItems.addItem(new NamedChoice("hours", item))
                            ;
                        }
                        continue;
                    // am_pm
                    case 2: 
                        {
                            AmPmElement item = new AmPmElement(r);
                            timeAndTextItems.addItem(new NamedChoice("am-pm", item));
                        }
                        continue;
                    // minutes
                    case 3: 
                        {
                            NumberStyleLink item = new NumberStyleLink(r);
                            timeAndTextItems.addItem(new NamedChoice("minutes", item));
                        }
                        continue;
                    // seconds
                    case 4: 
                        {
                            NumberStyleValue item = new NumberStyleValue(r);
                            timeAndTextItems.addItem(new NamedChoice("seconds", item)
                            																			  );
                        }
                        continue;
                    // text
                    case 5: 
                        {
                            // The value comes from the single node that follows the start tag. The
                            // later end tag of text is passed over because its local name differs
                            // from this element's tag.
                            // An empty text child has no following node and gives an empty string.
                            String item = StringExtensions.Empty;
                            if (!r.isEmptyElement())
                            {
                                r.read();
                                item = r.getValue();
                            }
                            timeAndTextItems.addItem(new NamedChoice("text", item));
                        }
                        continue;
                    // map
                    case 6: 
                        {
                            // Maps are collected apart from the time parts and are written after
                            // all of them, whatever their position in the input.
                            ConditionalStyleElement item = new ConditionalStyleElement(r)
                            ;
                            mapItems.addItem(item);
                        }
                        continue;
                    default: 
                        // Unknown children are skipped whole; skipped makes the next test use the
                        // node skip() left the reader on rather than read past it.
                        r.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader r)
    {
        while (r.moveToNextAttribute())
        {
            // Namespace declarations are not style attributes.
            if ("xmlns".equals(r.getPrefix()))
            {
                continue;
            }
            Boolean handled = true;
            // The written name is tried first. If it is not among indexes 7 to 17, the lookup is
            // repeated with the name from resolveQualifiedName. A child element name such as map
            // used as an attribute matches neither switch and is ignored.
            switch (elementIndex.indexOf(r.getName()))
            {
                // truncate_on_overflow
                case 7: 
                    // The field defaults to true when the attribute is absent.
                    truncateOnOverflow = XmlConvert.toBoolean(r.getValue());
                    break;
                // name
                case 8: 
                    styleName = r.getValue();
                    break;
                // language
                case 9: 
                    this.language = r.getValue();
                    break;
                // country
                case 10: 
                    country = r.getValue();
                    break;
                // title
                case 11: 
                    title = r.getValue();
                    break;
                // volatile
                case 12: 
                    // parseBooleanValue gives a byte; setDefaults leaves -1 when the attribute is
                    // missing.
                    styleVolatile = parseBooleanValue(r.getValue());
                    break;
                // transliteration_format
                case 13: 
                    transliterationFormat = r.getValue();
                    break;
                // transliteration_language
                case 14: 
                    transliterationLanguage = r.getValue();
                    break;
                // transliteration_country
                case 15: 
                    transliterationCountry = r.getValue();
                    break;
                // transliteration_style
                case 16: 
                    // Codes from the mappers; writeXml turns them back into names with toName.
                    transliterationStyle = TripleLengthMapper.parse(r.getValue());
                    break;
                // format_source
                case 17: 
                    formatSource = FixedLanguageMapper.parse(r.getValue());
                    break;
                default: 
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (elementIndex.indexOf(resolveQualifiedName(r)))
                {
                    // truncate_on_overflow
                    case 7: 
                        truncateOnOverflow = XmlConvert.toBoolean(r.getValue());
                        break;
                    // name
                    case 8: 
                        styleName = r.getValue();
                        break;
                    // language
                    case 9: 
                        this.language = r.getValue();
                        break;
                    // country
                    case 10: 
                        country = r.getValue();
                        break;
                    // title
                    case 11: 
                        title = r.getValue();
                        break;
                    // volatile
                    case 12: 
                        styleVolatile = parseBooleanValue(r.getValue());
                        break;
                    // transliteration_format
                    case 13: 
                        transliterationFormat = r.getValue();
                        break;
                    // transliteration_language
                    case 14: 
                        transliterationLanguage = r.getValue();
                        break;
                    // transliteration_country
                    case 15: 
                        transliterationCountry = r.getValue();
                        break;
                    // transliteration_style
                    case 16: 
                        transliterationStyle = TripleLengthMapper.parse(r.getValue());
                        break;
                    // format_source
                    case 17: 
                        formatSource = FixedLanguageMapper.parse(r.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Back on the element so the isEmptyElement check in readXml refers to it, not the last
        // attribute.
        r.moveToElement();
    }

    public NumberStyleElement3(XmlReader r)
    {
        // Parses through the base class's readFrom; the no-argument constructor below calls
        // resetState instead, for an element built in code.
        readFrom(r);
    }

    public NumberStyleElement3() 
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // Each default here is the value writeXml treats as one to leave out: true, -1, "1" and
        // the two mapper defaults.
        truncateOnOverflow = true;
        styleVolatile = -1;
        transliterationFormat = "1";
        transliterationStyle = defaultTransliterationStyle;
        formatSource = defaultFormatSource;
        // Fresh lists, so readXml and addTimeAndText can append without null checks.
        timeAndTextItems = new GenericList<NamedChoice>();
        mapItems = new GenericList<ConditionalStyleElement>();
    }

    @Override
    protected void initDelegates()
    {
        // The two add delegates forward to createTextProperties and addTimeAndText, and every
        // delegate returns a fixed identifier string. The set and map delegates carry only that
        // identifier.
        addTextPropertiesDelegate = new TextPropertiesElement.TextPropertiesFactory()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTextPropertiesInternal()";
							}

							 @Override
							public TextPropertiesElement createTextProperties()
							{
								return NumberStyleElement3.this.createTextProperties();
							}
                        };
        setTextPropertiesDelegate = new TextPropertiesElement.TextPropertiesBase()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
							}
                        };
        addTimeAndTextDelegate = new NamedChoice.CreatorDelegate()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTimeAndTextInternal(System.String)";
							}

							 @Override
							public NamedChoice createPosition(String sender)
							{
								return NumberStyleElement3.this.addTimeAndText(sender);
							}
                        };
        addMapDelegate = new ConditionalStyleElement.ConditionalStyleAddHandle()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddMapInternal()";
							}
                        };
        appendMapDelegate = new ConditionalStyleElement.ConditionalStyleSetHandle()
                        {
							 @Override
							public String getDelegateId()
							{
								return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
							}
                        };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String w, XmlWriter r, String tag)
    {
        r.writeStartElement(w, tag, null);
        if (!truncateOnOverflow)
        {
            // Written only when false, so the value written here is always "false".
            r.writeAttributeString("number:truncate-on-overflow", truncateOnOverflow ? "true" : "false"
            );
        }
        // style:name is written on every call, even when null.
        r.writeAttributeString("style:name", styleName);
        if (language != null)
        {
            r.writeAttributeString("number:language", language);
        }
        if (country != null)
        {
            r.writeAttributeString("number:country", country);
        }
        if (title != null)
        {
            r.writeAttributeString("number:title", title);
        }
        // -1 means absent; 1 writes "true" and any other value writes "false".
        if (styleVolatile != -1)
        {
            r.writeAttributeString("style:volatile", styleVolatile == 1
            ? "true" : "false");
        }
        // The default "1" is left out; a null format also passes this test, because the comparison
        // is made on the literal.
        if (!"1".equals(transliterationFormat))
        {
            r.writeAttributeString("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null)
        {
            r.writeAttributeString("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null)
        {
            r.writeAttributeString("number:transliteration-country", transliterationCountry);
        }
        // A parsed style whose code equals the code for "short" writes nothing; any other code is
        // turned back into its name.
        if (transliterationStyle != defaultTransliterationStyle)
        {
            r.writeAttributeString("number:transliteration-style", TripleLengthMapper.toName(transliterationStyle
            ));
        }
        if (formatSource != defaultFormatSource)
        {
            r.writeAttributeString("number:format-source", FixedLanguageMapper.toName(formatSource));
        }
        if (textProperties != null)
        {
            textProperties.writeXml("style", r, "text-properties");
        }
        // Items are written in stored order, so the interleaving of time parts and literal text is
        // kept. The finally block disposes the iterator if it is Disposable, even when a child's
        // writeXml throws.
        Iterator<NamedChoice> iterator = timeAndTextItems.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
            	final NamedChoice item = iterator.next();
                // The name picks both the cast and the tag: "seconds" is index 4, so the value is
                // cast to NumberStyleValue and written as number:seconds. A name outside indexes 1
                // to 5 writes nothing.
                switch (elementIndex.indexOf(item.getName()))
                {
                    // hours
                    case 1: 
                        ((NumberStyleRef)item.getValue()).writeXml("number", r, item
                        .getName());
                        break;
                    // am_pm
                    case 2: 
                        ((AmPmElement)item.getValue()).writeXml("number", r, item.getName
                        ());
                        break;
                    // minutes
                    case 3: 
                        ((NumberStyleLink)item.getValue()).writeXml("number", r, item.getName
                        ());
                        break;
                    // seconds
                    case 4: 
                        ((NumberStyleValue)item.getValue()).writeXml("number", r,  item
                        .getName());
                        break;
                    // text
                    case 5: 
                        // Text parts are strings and go through the base class's writeText with
                        // the number prefix.
                        writeText("number", r, "text", (String)item.getValue
                        (), false);
                        break;
                    default: 
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            	((Disposable)iterator).dispose();
        }
        // Maps are written after all time and text items, each as style:map, with the same
        // disposal guard.
        Iterator<ConditionalStyleElement> mapIterator = mapItems.getEnumerator();
        try
        {
            while (mapIterator.hasNext())
            {
            	final ConditionalStyleElement item = mapIterator.next();
                item.writeXml("style", r, "map");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(mapIterator, Disposable.class))
            	((Disposable)mapIterator).dispose();
            }
        r.writeEndElement();
    }

    private TextPropertiesElement createTextProperties()
    {
        // Only one text-properties child may be created this way; a second call throws
        // BaseException instead of replacing the first.
        if (textProperties != null)
        {
            throw new BaseException("Only one <text_properties> element can be added."
            );
        }
        textProperties = new TextPropertiesElement();
        return textProperties;
    }

    /**
     * Creates an empty part for a child name, appends it to timeAndTextItems and returns it for
     * the caller to fill. For example, "minutes" is index 3 and gives a NamedChoice holding a new
     * NumberStyleLink. Names outside indexes 1 to 5, such as "map" or "text-properties", throw
     * BaseException with "Wrong element: " followed by the name.
     */
    private NamedChoice addTimeAndText(String name)
    {
        NamedChoice creator;
        switch (elementIndex.indexOf(name))
        {
            case 1: 
                creator = new NamedChoice("hours", new NumberStyleRef());
                break;
            case 2: 
                creator = new NamedChoice("am-pm", new AmPmElement());
                break;
            case 3: 
                creator = new NamedChoice("minutes", new NumberStyleLink()
                );
                break;
            case 4: 
                creator = new NamedChoice("seconds", new NumberStyleValue()
                );
                break;
            case 5: 
                // Text parts start as an empty string.
                creator = new NamedChoice("text", StringExtensions.Empty);
                break;
            default: 
                throw new BaseException(StringExtensions.concatAll("Wrong element: "
                , name));
        }
        timeAndTextItems.addItem(creator);
        return creator;
    }

}
