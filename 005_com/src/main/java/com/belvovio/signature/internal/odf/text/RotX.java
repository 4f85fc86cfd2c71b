/*
 * Holds a signed 8-bit value from a "val" attribute, parsed with XmlConvert.parseSByte and kept in
 * a Java byte, whose range is -128 to 127. Child elements are skipped. writeXml omits the
 * attribute when the value is 0, which matches the initDefaults value, so an absent attribute and
 * an explicit 0 read back the same.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class RotX extends ElementBase {

  /**
   * Namespace declarations are passed over. A name that is not "val" as written gets one more try
   * after resolveQualifiedName before it is ignored.
   */
  private void readAttributes(final XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      boolean unknown_attr = false;
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      switch (NAMES.indexOf(reader.getName())) {
        case 0:
          {
            value = XmlConvert.parseSByte(reader.getValue());
            break;
          }
        default:
          {
            unknown_attr = true;
            break;
          }
      }
      if (!unknown_attr) {
        continue;
      }

      // retry with the prefix-resolved attribute name
      switch (NAMES.indexOf(resolveQualifiedName(reader))) {
        case 0:
          {
            value = XmlConvert.parseSByte(reader.getValue());
            break;
          }
        default:
          {
            break;
          }
      }
    }
    // Moves back from the attributes to the element node, where readXml's empty-element check
    // expects the reader to be.
    reader.moveToElement();
  }

  /**
   * A Java byte is signed like the parsed sbyte, so a value such as -90 is stored as it is, with
   * no conversion.
   */
  private byte value;

  private static final NameTable NAMES;

  public RotX(XmlReader reader) {
    super();
    readFrom(reader);
  }

  public RotX() {
    super();
    resetState();
  }

  @Override
  protected void initDefaults() {
    value = 0;
  }

  @Override
  protected void initDelegates() {}

  @Override
  protected void initRequiredElements() {}

  @Override
  protected void readXml(XmlReader reader) {
    String elementName = reader.getLocalName();
    readAttributes(reader);

    if (reader.isEmptyElement()) {
      return;
    }

    // after a skip the reader already stands on the next node
    boolean skipRead = false;
    while ((skipRead && !reader.isEof()) || reader.read()) {
      skipRead = false;
      // node type 15: end element
      if (reader.getNodeType() == 15
          && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
        break;
      }

      // node type 1: element
      if (reader.getNodeType() != 1) {
        continue;
      }

      // No cases are listed, so each child element is skipped, and skipRead stops the loop from
      // reading past the node that skip left behind.
      switch (NAMES.indexOf(reader.getLocalName())) {
        default:
          {
            reader.skip();
            skipRead = true;
            break;
          }
      }
    }
  }

  @Override
  public void writeXml(String namespaceUri, XmlWriter writer, String localName) {
    writer.writeStartElement(namespaceUri, localName, null);

    // For example, a value of 0 produces the element with no val attribute, while 30 produces
    // val="30".
    if (this.value != 0) {
      writer.writeAttributeString("val", XmlConvert.formatSByte(this.value));
    }
    writer.writeEndElement();
  }

  public final byte getValue() {
    return value;
  }

  public final void setValue(byte value) {
    this.value = value;
  }

  static {
    NAMES = new NameTable("val");
  }

  /**
   * Setter declares nothing of its own. Creator's create supplies a new RotX.
   */
  public abstract static class Setter extends Delegate {}

  public abstract static class Creator extends Delegate {
    public abstract RotX create();
  }
}
