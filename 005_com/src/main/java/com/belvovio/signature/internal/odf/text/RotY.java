/*
 * Holds an unsigned 16-bit value from a "val" attribute, parsed by XmlConvert.parseUInt16 and kept
 * in an int, since Java has no unsigned short. Child elements are skipped, and the value defaults
 * to 0. writeXml tests only the low 16 bits to decide whether to emit the attribute at all.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class RotY extends ElementBase {

  /**
   * Namespace declarations are passed over. An attribute whose written name is not "val" is
   * retried with its resolveQualifiedName form before being ignored.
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
            value = XmlConvert.parseUInt16(reader.getValue());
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
            value = XmlConvert.parseUInt16(reader.getValue());
            break;
          }
        default:
          {
            break;
          }
      }
    }
    // Moves back from the attributes to the element so readXml can check isEmptyElement.
    reader.moveToElement();
  }

  /**
   * An int holds the whole 0 to 65535 range without going negative. setValue stores any int with
   * no range check.
   */
  private int value;

  private static final NameTable NAMES;

  public RotY(XmlReader reader) {
    super();
    readFrom(reader);
  }

  public RotY() {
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

      // No cases are listed, so each child element is skipped whole, and the loop resumes on the
      // node after it.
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

    // Only the low 16 bits are tested, so 0 and 65536 both give 0 and leave the attribute out,
    // while 65535 gives 65535 and is written.
    if ((this.value & 0xFFFF) != 0) {
      writer.writeAttributeString("val", XmlConvert.formatUInt16(this.value));
    }
    writer.writeEndElement();
  }

  public final int getValue() {
    return value;
  }

  public final void setValue(int value) {
    this.value = value;
  }

  static {
    NAMES = new NameTable("val");
  }

  /**
   * Setter declares nothing of its own. Creator's create supplies a new RotY.
   */
  public abstract static class Setter extends Delegate {}

  public abstract static class Creator extends Delegate {
    public abstract RotY create();
  }
}
