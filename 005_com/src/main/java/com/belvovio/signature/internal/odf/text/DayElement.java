/*
 * Holds the attributes of a day part of a date format, a style code and an optional calendar name,
 * read from XML and written back. readXml reads the attributes, then skips every child element up
 * to this element's own end tag, since none are kept. writeXml writes the style only when it
 * differs from defaultNumberStyle and the calendar only when it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DayElement extends ElementBase
{
  /**
   * DateLengthMapper code; initDefaults sets it to the code for "short".
   */
  private int numberStyle;
  private String calendar;

  /**
   * Holds attribute names only; readXml also looks child names up here, but every child reaches
   * the skip.
   */
  private static final NameTable attributeNames = new NameTable(
    

    // Attributes

    "number:style",

    "number:calendar"
    

  );

 
  /**
   * Reads current element from the reader.
   */
  @Override
  protected void readXml(XmlReader reader)
  {
    String parentName = reader.getName();

    readAttributes(reader);

    if (reader.isEmptyElement())
    {
      return;
    }

    boolean skipped = false;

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
        break;
      }

      skipped = false;

      // 1: start tag of a child element; none is expected, so it is skipped
      if (reader.getNodeType() == 1)
      {
        // No case is listed, so every child element, whatever its name, is skipped together with
        // its content.
        switch (attributeNames.indexOf(reader.getName()))
        {


          default:
          {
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
    while (reader.moveToNextAttribute())
    {
      if ("xmlns".equals(reader.getAttributeName()))
      {
        continue;
      }

      boolean handled = true;

      // Tried by local name first, then by the name from resolveQualifiedName when the first
      // lookup finds no case.
      switch (attributeNames.indexOf(reader.getAttributeLocalName()))
      {
        case 0:
        {
          numberStyle = DateLengthMapper.parse(reader.getValue());
          break;
        }
        case 1:
        {
          calendar = reader.getValue();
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
          case 0:
          {
            numberStyle = DateLengthMapper.parse(reader.getValue());
            break;
          }
          case 1:
          {
            calendar = reader.getValue();
            break;
          }
          default:
          {
            break;
          }
        }
      }
    }

    // Puts the reader back on the element so readXml can test isEmptyElement.
    reader.moveToElement();

  }

  /**
   * Reads current element from the reader.
   */
  public DayElement(XmlReader reader)
  {
    readFrom(reader);
  }

  
    public DayElement()
  {
    
    resetState();
  }

  

  
  @Override
  protected void
    initDefaults()
  {
  
    numberStyle = defaultNumberStyle;
  
  }

  @Override
  protected void
    initDelegates()
  {
  }

  

  @Override
  protected void
    finishInit()
  {
  }

  

  /**
   * Evaluated once at class load; because writeXml omits a matching style, "short" read from input
   * is not written back.
   */
  public static final int defaultNumberStyle = DateLengthMapper.parse("short");

  /**
   * Writes current element to the writer.
   */
  @Override
  public void writeXml(String localPrefix, XmlWriter writer, String localName)
  {
    writer.writeStartElement(localPrefix, localName, null);

    if (numberStyle != defaultNumberStyle)
    {
      writer.writeAttributeString("number:style", DateLengthMapper.toName(numberStyle));
    }

    // Stays null unless the attribute was read, so by default no calendar is written.
    if (calendar != null)
    {
      writer.writeAttributeString("number:calendar", calendar);
    }

    writer.writeEndElement();

  }

}
