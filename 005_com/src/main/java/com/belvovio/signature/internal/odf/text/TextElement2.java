/*
 * Holds a literal text piece with an integer position attribute, read from XML and written back.
 * readXml reads the attribute, then appends the value of each text and whitespace node to content
 * and skips child elements until its own end tag. writeXml writes number:position on every call
 * and writes content as text only when it is not null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TextElement2 extends ElementBase
{
  /**
   * Parsed with XmlConvert.toInt32; initDefaults sets nothing, so it keeps its previous value, 0
   * on a new object, unless the attribute is read.
   */
  private int position;

  /**
   * Null until a text or whitespace node is seen; writeXml tests for null, not for an empty
   * string.
   */
  private String content;

  private static final NameTable attributeNames = new NameTable(
    
    "number:position"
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

      // Node types 3, 13 and 14 add to content, 1 starts a skip, and all other nodes, such as
      // comments, are ignored.
      switch (reader.getNodeType())
      {
        // start tag of a child element; none is expected, so it is skipped
        case 1:
        {
          // Only the default branch exists, so every child element is skipped and text inside it
          // never reaches content.
          switch (attributeNames.indexOf(reader.getName()))
          {
            default:
            {
              reader.skip();
              skipped = true;
              break;
            }
          }
          break;
        }
        // text and whitespace nodes are collected as content
        case 3:
        case 13:
        case 14:
        {
          // Pieces are appended in reading order, so text split around a skipped child, as in
          // a<x/>b, ends as the two pieces joined.
          content = StringUtils.concat(content, reader.getValue());
          break;
        }
        default:
        {
          break;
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

      // Same two-step lookup as the sibling elements: local name first, then the name from
      // resolveQualifiedName.
      switch (attributeNames.indexOf(reader.getAttributeLocalName()))
      {
        case 0:
        {
          position = XmlConvert.toInt32(reader.getValue());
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
            position = XmlConvert.toInt32(reader.getValue());
            break;
          }
          default:
          {
            break;
          }
        }
      }
    }

    reader.moveToElement();

  }

  /**
   * Reads current element from the reader.
   */
  public TextElement2(XmlReader reader)
  {
    readFrom(reader);
  }

  
  public TextElement2()
  {
    resetState();
  }

  

  
  @Override
  protected void
    initDefaults()
  {
  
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
   * Empty abstract delegate types with no members of their own.
   */
  abstract public static class MarkupBase extends Delegate
  {
  }

  abstract public static class ContentBase extends Delegate
  {
  }

  /**
   * Writes current element to the writer.
   */
  @Override
  public void writeXml(String localPrefix, XmlWriter writer, String localName)
  {
    writer.writeStartElement(localPrefix, localName, null);

    // Written on every call, even when position still holds 0.
    writer.writeAttributeString("number:position", XmlConvert.toString(position));

    // Child nodes

    if (content != null)
    {
      // Only the collected text is written; skipped children are not restored.
      writer.writeString(content);
    }

    writer.writeEndElement();

  }

}
