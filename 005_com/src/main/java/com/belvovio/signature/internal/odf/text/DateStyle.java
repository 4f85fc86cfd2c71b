/*
 * Holds one date style: its style attributes, an optional text-properties child, an ordered list
 * of date and time parts mixed with literal text, and a list of map children, read from XML and
 * written back. readXml reads the attributes first, then walks the child nodes until this
 * element's own end tag and fills the fields. The creator delegates set in initDelegates lead to
 * createTextProperties and createItem, which add to the same fields. writeXml emits the attributes
 * that differ from their defaults, then the text properties, the parts in list order and the maps.
 * One shared NameTable drives every dispatch: indexes 0 to 13 name child elements and 14 to 24
 * name attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Date style element with its attributes, date and time parts, text and maps.
 */
public class DateStyle extends ElementBase
{
  private String styleName;
  private String language;
  private String country;
  private String title;
  /**
   * Three-state flag: -1 means the attribute is absent and nothing is written; writeXml writes 1
   * as "true" and any other value as "false".
   */
  private byte volatileFlag;
  private String transliterationFormat;
  private String transliterationLanguage;
  private String transliterationCountry;
  /**
   * TripleLengthMapper code, written only when it differs from defaultStyle.
   */
  private int transliterationStyle;
  private boolean automaticOrder;
  /**
   * FixedLanguageMapper code, written only when it differs from defaultFormatSource.
   */
  private int formatSource;


  /**
   * Set by readXml or createTextProperties; while it is null no text-properties child is written.
   */
  private TextPropertiesElement textProperties;
  /**
   * Date and time parts and literal text, each tagged with its element name and kept in document
   * order, so writeXml rebuilds the same sequence.
   */
  private GenericList<NamedChoice> items;
  /**
   * Map children, written after every part whatever their position in the input.
   */
  private GenericList<ConditionalStyleElement> maps;

  /**
   * Positions matter: readXml, readAttributes, writeXml and createItem all switch on these
   * indexes, so inserting or reordering an entry shifts every case after it.
   */
  private static final NameTable attributeNames = new NameTable(
    

    // Child elements

    "text-properties",

    "day",

    "month",

    "year",

    "era",

    "day-of-week",

    "week-of-year",

    "quarter",

    "hours",

    "am-pm",

    "minutes",

    "seconds",

    "text",

    "map",

    // Attributes

    "style:name",

    "number:language",

    "number:country",

    "number:title",

    "style:volatile",

    "number:transliteration-format",

    "number:transliteration-language",

    "number:transliteration-country",

    "number:transliteration-style",

    "number:automatic-order",

    "number:format-source"
    

  );

 
  /**
   * Reads current element from the reader.
   */
  @Override
  protected void readXml(XmlReader reader)
  {
    // Captured before the attributes are read, so the loop can recognize this element's own end
    // tag; the test compares full names.
    String parentName = reader.getName();

    // Attributes are read before the empty check, so a self-closing element still gets its name
    // and other attributes and returns with empty lists.
    readAttributes(reader);

    if (reader.isEmptyElement())
    {
      return;
    }

    // Set after reader.skip(), which leaves the reader already on the next node. That node is then
    // examined without read advancing past it.
    boolean skipped = false;

    // Ends when read returns false, or, right after a skip, once isDone is true.
    while (
      (skipped && !reader.isDone()) ||
      (reader.read())
    )
    {
      // 15: end tag, stop at the one closing this element
      if (
        (reader.getNodeType() == 15) &&
        StringUtils.equalsNullSafe(reader.getName(), parentName)
      )
      {
        // Leaves the reader on this element's end tag.
        break;
      }

      skipped = false;

      // 1: start tag of a child element
      if (reader.getNodeType() == 1)
      {
        // Child elements are matched by local name, so their prefix is ignored; an index with no
        // case below, such as an attribute name, falls to the skip.
        switch (attributeNames.indexOf(reader.getLocalName()))
        {
          case 0:
          {
            // A second text-properties child simply replaces the first here, whereas
            // createTextProperties throws on a second call.
            textProperties = new TextPropertiesElement(reader);
            break;
          }
          case 1:
          {
            com.belvovio.signature.internal.odf.text.DayElement dayItem = new com.belvovio.signature.internal.odf.text.DayElement(reader);
            // The tag string stored with each part must equal its table entry, because writeXml
            // looks it up again to choose the cast and the element name.
            items.addItem(new NamedChoice("day", dayItem));
            break;
          }
          case 2:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.MonthElement monthItem = new com.belvovio.signature.internal.c.a.s.i.odf.MonthElement(reader);
            items.addItem(new NamedChoice("month", monthItem));
            break;
          }
          case 3:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.YearElement yearItem = new com.belvovio.signature.internal.c.a.s.i.odf.YearElement(reader);
            items.addItem(new NamedChoice("year", yearItem));
            break;
          }
          case 4:
          {
            com.belvovio.signature.internal.odf.text.EraElement eraItem = new com.belvovio.signature.internal.odf.text.EraElement(reader);
            items.addItem(new NamedChoice("era", eraItem));
            break;
          }
          case 5:
          {
            com.belvovio.signature.internal.odf.text.DayOfWeekElement dayOfWeekItem = new com.belvovio.signature.internal.odf.text.DayOfWeekElement(reader);
            items.addItem(new NamedChoice("day-of-week", dayOfWeekItem));
            break;
          }
          case 6:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.WeekOfYearElement weekOfYearItem = new com.belvovio.signature.internal.c.a.s.i.odf.WeekOfYearElement(reader);
            items.addItem(new NamedChoice("week-of-year", weekOfYearItem));
            break;
          }
          case 7:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.QuarterElement quarterItem = new com.belvovio.signature.internal.c.a.s.i.odf.QuarterElement(reader);
            items.addItem(new NamedChoice("quarter", quarterItem));
            break;
          }
          case 8:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.HoursElement hoursItem = new com.belvovio.signature.internal.c.a.s.i.odf.HoursElement(reader);
            items.addItem(new NamedChoice("hours", hoursItem));
            break;
          }
          case 9:
          {
            com.belvovio.signature.internal.odf.text.AmPmElement amPmItem = new com.belvovio.signature.internal.odf.text.AmPmElement(reader);
            items.addItem(new NamedChoice("am-pm", amPmItem));
            break;
          }
          case 10:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.MinutesElement minutesItem = new com.belvovio.signature.internal.c.a.s.i.odf.MinutesElement(reader);
            items.addItem(new NamedChoice("minutes", minutesItem));
            break;
          }
          case 11:
          {
            com.belvovio.signature.internal.c.a.s.i.odf.SecondsElement secondsItem = new com.belvovio.signature.internal.c.a.s.i.odf.SecondsElement(reader);
            items.addItem(new NamedChoice("seconds", secondsItem));
            break;
          }
          case 12:
          {
            // Moves from the text start tag onto its content node, whose value becomes the item.
            // The matching end tag is later passed over by the loop, because its name differs from
            // parentName. An empty text child has no content node and gives an empty string.
            String item = StringUtils.Empty;
            if (!reader.isEmptyElement())
            {
              reader.read();
              item = reader.getValue();
            }
            items.addItem(new NamedChoice("text", item));
            break;
          }
          case 13:
          {
            // Maps go into their own list, so on output they follow all parts regardless of where
            // they stood in the input.
            ConditionalStyleElement factor = new ConditionalStyleElement(reader);
            maps.addItem(factor);
            break;
          }
          default:
          {
            // Unknown children and their content are dropped and are not kept for writing.
            reader.skip();
            skipped = true;
            break;
          }
        }
      }
    }
  }


  /**
   * Reads the attributes of current element from the reader.
   */
  private void readAttributes(XmlReader reader)
  {
    // Visits every attribute of the element; xmlns declarations are passed over.
    while (reader.moveToNextAttribute())
    {
      if ("xmlns".equals(reader.getAttributeName()))
      {
        continue;
      }

      boolean handled = true;

      // First lookup by local name; only when it finds no case does the second switch try the name
      // from resolveQualifiedName, with the same assignments.
      switch (attributeNames.indexOf(reader.getAttributeLocalName()))
      {
        case 14:
        {
          styleName = reader.getValue();
          break;
        }
        case 15:
        {
          language = reader.getValue();
          break;
        }
        case 16:
        {
          country = reader.getValue();
          break;
        }
        case 17:
        {
          title = reader.getValue();
          break;
        }
        case 18:
        {
          volatileFlag = parseBooleanValue(reader.getValue());
          break;
        }
        case 19:
        {
          transliterationFormat = reader.getValue();
          break;
        }
        case 20:
        {
          transliterationLanguage = reader.getValue();
          break;
        }
        case 21:
        {
          transliterationCountry = reader.getValue();
          break;
        }
        case 22:
        {
          // Style and format source are stored as mapper codes, not text, and are turned back into
          // names in writeXml.
          transliterationStyle = TripleLengthMapper.parse(reader.getValue());
          break;
        }
        case 23:
        {
          automaticOrder = XmlConvert.toBoolean(reader.getValue());
          break;
        }
        case 24:
        {
          formatSource = FixedLanguageMapper.parse(reader.getValue());
          break;
        }
        default:
        {
          handled = false;
          break;
        }
      
      }

      if (!handled)
      {
        switch (attributeNames.indexOf(resolveQualifiedName(reader)))
        {
          case 14:
          {
            styleName = reader.getValue();
            break;
          }
          case 15:
          {
            language = reader.getValue();
            break;
          }
          case 16:
          {
            country = reader.getValue();
            break;
          }
          case 17:
          {
            title = reader.getValue();
            break;
          }
          case 18:
          {
            volatileFlag = parseBooleanValue(reader.getValue());
            break;
          }
          case 19:
          {
            transliterationFormat = reader.getValue();
            break;
          }
          case 20:
          {
            transliterationLanguage = reader.getValue();
            break;
          }
          case 21:
          {
            transliterationCountry = reader.getValue();
            break;
          }
          case 22:
          {
            transliterationStyle = TripleLengthMapper.parse(reader.getValue());
            break;
          }
          case 23:
          {
            automaticOrder = XmlConvert.toBoolean(reader.getValue());
            break;
          }
          case 24:
          {
            formatSource = FixedLanguageMapper.parse(reader.getValue());
            break;
          }
          default:
          {
            break;
          }
        }
      }
    }

    // Returns the reader from the last attribute to the element node, which the empty check and
    // child loop in readXml rely on.
    reader.moveToElement();

  }

  /**
   * Reads current element from the reader.
   */
  public DateStyle(XmlReader reader)
  {
    readFrom(reader);
  }

  
    public DateStyle()
  {
    
    resetState();
  }

  

  
  @Override
  protected void
    initDefaults()
  {
  
    // -1 marks style:volatile as absent; the other values equal what writeXml leaves out, so with
    // the string fields still null only style:name is written.
    volatileFlag = -1;
    transliterationFormat = "1";
    transliterationStyle = defaultStyle;
    automaticOrder = false;
    formatSource = defaultFormatSource;
    // The lists are created only here, and readXml, createItem and writeXml use them without null
    // checks, so this must run before any of them.
    items = new GenericList<NamedChoice>();
    maps = new GenericList<ConditionalStyleElement>();
  
  }

  @Override
  protected void
    initDelegates()
  {
    // Each delegate carries a fixed identifier string from getDelegateId; this factory routes
    // creation to createTextProperties on this instance.
    textPropertiesFactory = new TextPropertiesElement.TextPropertiesFactory() {
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddTextPropertiesInternal()";
      }
    
      
      @Override
      public TextPropertiesElement createTextProperties()
      {
        return DateStyle.this.createTextProperties();
      }
    };
    // This delegate and the two map delegates below override only getDelegateId.
    textPropertiesSetter = new TextPropertiesElement.TextPropertiesElementBase() {
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
      }
    
    };
    // createPosition(name) adds a new blank part through createItem and returns it.
    dateTimeTextFactory = new NamedChoice.CreatorDelegate() {
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddDateTimeAndTextInternal(System.String)";
      }
    
      
      @Override
      public NamedChoice createPosition(String name)
      {
        return DateStyle.this.createItem(name);
      }
    };
    mapFactory = new ConditionalStyleElement.ConditionalStyleAddHandle() {
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AddMapInternal()";
      }
    
    };
    mapAppender = new ConditionalStyleElement.ConditionalStyleSetHandle() {
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_DateStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
      }
    
    };
  }

  

  @Override
  protected void
    finishInit()
  {
  }

  

  /**
   * Computed once when the class loads; initDefaults assigns these codes and writeXml compares
   * against them.
   */
  public static final int defaultStyle = TripleLengthMapper.parse("short");

  public static final int defaultFormatSource = FixedLanguageMapper.parse("fixed");

  /**
   * Writes current element to the writer.
   */
  @Override
  public void writeXml(String localPrefix, XmlWriter writer, String localName)
  {
    // Prefix and local name come from the caller, so the parent chooses the tag; the namespace
    // argument is null.
    writer.writeStartElement(localPrefix, localName, null);

    writer.writeAttributeString("style:name", styleName);

    if (language != null)
    {
      writer.writeAttributeString("number:language", language);
    }

    if (country != null)
    {
      writer.writeAttributeString("number:country", country);
    }

    if (title != null)
    {
      writer.writeAttributeString("number:title", title);
    }

    // Example: volatileFlag 1 writes "true", 0 writes "false", -1 writes nothing.
    if (volatileFlag != -1)
    {
      writer.writeAttributeString("style:volatile", (volatileFlag == 1) ? "true" : "false");
    }

    // Only a format other than "1" is written, so a value read as "1" is dropped on output just
    // like an absent one.
    if (!"1".equals(transliterationFormat))
    {
      writer.writeAttributeString("number:transliteration-format", transliterationFormat);
    }

    if (transliterationLanguage != null)
    {
      writer.writeAttributeString("number:transliteration-language", transliterationLanguage);
    }

    if (transliterationCountry != null)
    {
      writer.writeAttributeString("number:transliteration-country", transliterationCountry);
    }

    if (transliterationStyle != defaultStyle)
    {
      writer.writeAttributeString("number:transliteration-style", TripleLengthMapper.toName(transliterationStyle));
    }

    // Only true is ever written here, because false is the default and is omitted.
    if (automaticOrder != false)
    {
      writer.writeAttributeString("number:automatic-order", automaticOrder ? "true" : "false");
    }

    if (formatSource != defaultFormatSource)
    {
      writer.writeAttributeString("number:format-source", FixedLanguageMapper.toName(formatSource));
    }

    // Child nodes

    if (textProperties != null)
    {
      // Text properties are written before any part, whatever their place in the input.
      textProperties.writeXml("style", writer, "text-properties");
    }

    Iterator<NamedChoice> namedChoices = items.iterator();
    try
    {
      while (namedChoices.hasNext())
      {
        NamedChoice namedChoice = namedChoices.next();

        // The stored name picks the cast; readXml and createItem store names from the same table,
        // so each value has the type its case expects. Example: a "day" entry gives index 1 and is
        // written as number:day.
        switch (attributeNames.indexOf(namedChoice.getName()))
        {
          case 1:
          {
            ((com.belvovio.signature.internal.odf.text.DayElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 2:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.MonthElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 3:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.YearElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 4:
          {
            ((com.belvovio.signature.internal.odf.text.EraElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 5:
          {
            ((com.belvovio.signature.internal.odf.text.DayOfWeekElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 6:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.WeekOfYearElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 7:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.QuarterElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 8:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.HoursElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 9:
          {
            ((com.belvovio.signature.internal.odf.text.AmPmElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 10:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.MinutesElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 11:
          {
            ((com.belvovio.signature.internal.c.a.s.i.odf.SecondsElement) namedChoice.getValue()).writeXml("number", writer, namedChoice.getName());
            break;
          }
          case 12:
          {
            // Literal text parts hold a String value and are written through writeText under the
            // number prefix.
            writeText("number", writer, "text", (String) namedChoice.getValue(), false);
            break;
          }
          // Names outside indexes 1 to 12 are not written.
          default:
          {
            break;
          }
        }
      }
    }
    finally
    {
      // Runs even when a write throws; the iterator is disposed only if it implements Disposable.
      if (TypeHelper.isInstance(namedChoices, Disposable.class))
      {
        ((Disposable) namedChoices).dispose();
      }
    }
    // This local shadows the maps field; this.maps is the stored list.
    Iterator<ConditionalStyleElement> maps = this.maps.iterator();
    try
    {
      while (maps.hasNext())
      {
        ConditionalStyleElement map = (ConditionalStyleElement) maps.next();
        // Every map is written as style:map after all parts.
        map.writeXml("style", writer, "map");
      }
    }
    finally
    {
      if (TypeHelper.isInstance(maps, Disposable.class))
      {
        ((Disposable) maps).dispose();
      }
    }

    writer.writeEndElement();

  }

  private TextPropertiesElement.TextPropertiesFactory textPropertiesFactory;

  private TextPropertiesElement.TextPropertiesElementBase textPropertiesSetter;

  /**
   * Allows one text-properties child: a second call throws BaseException, while readXml just
   * replaces the field.
   */
  private TextPropertiesElement createTextProperties()
  {
    if (textProperties != null)
    {
      throw new BaseException("Only one <text_properties> element can be added.");
    }

    textProperties = new TextPropertiesElement();

    return textProperties;
  }

  private NamedChoice.CreatorDelegate dateTimeTextFactory;

  /**
   * Creates a blank part for name, appends it to items and returns the same object for the caller
   * to fill. Example: "hours" gives index 8 and a new HoursElement; "text" adds an empty string;
   * "map", "text-properties" and unknown names throw BaseException.
   */
  private NamedChoice createItem(String name)
  {
    NamedChoice namedChoice;

    switch (attributeNames.indexOf(name))
    {
      case 1:
      {
        namedChoice = new NamedChoice("day", new com.belvovio.signature.internal.odf.text.DayElement());
        break;
      }
      case 2:
      {
        namedChoice = new NamedChoice("month", new com.belvovio.signature.internal.c.a.s.i.odf.MonthElement());
        break;
      }
      case 3:
      {
        namedChoice = new NamedChoice("year", new com.belvovio.signature.internal.c.a.s.i.odf.YearElement());
        break;
      }
      case 4:
      {
        namedChoice = new NamedChoice("era", new com.belvovio.signature.internal.odf.text.EraElement());
        break;
      }
      case 5:
      {
        namedChoice = new NamedChoice("day-of-week", new com.belvovio.signature.internal.odf.text.DayOfWeekElement());
        break;
      }
      case 6:
      {
        namedChoice = new NamedChoice("week-of-year", new com.belvovio.signature.internal.c.a.s.i.odf.WeekOfYearElement());
        break;
      }
      case 7:
      {
        namedChoice = new NamedChoice("quarter", new com.belvovio.signature.internal.c.a.s.i.odf.QuarterElement());
        break;
      }
      case 8:
      {
        namedChoice = new NamedChoice("hours", new com.belvovio.signature.internal.c.a.s.i.odf.HoursElement());
        break;
      }
      case 9:
      {
        namedChoice = new NamedChoice("am-pm", new com.belvovio.signature.internal.odf.text.AmPmElement());
        break;
      }
      case 10:
      {
        namedChoice = new NamedChoice("minutes", new com.belvovio.signature.internal.c.a.s.i.odf.MinutesElement());
        break;
      }
      case 11:
      {
        namedChoice = new NamedChoice("seconds", new com.belvovio.signature.internal.c.a.s.i.odf.SecondsElement());
        break;
      }
      case 12:
      {
        namedChoice = new NamedChoice("text", StringUtils.Empty);
        break;
      }
      default:
      {
        throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
      }
    }

    // Appended at the end, so parts built this way are written in creation order.
    items.addItem(namedChoice);

    return namedChoice;
  }

  private ConditionalStyleElement.ConditionalStyleAddHandle mapFactory;

  private ConditionalStyleElement.ConditionalStyleSetHandle mapAppender;

}
