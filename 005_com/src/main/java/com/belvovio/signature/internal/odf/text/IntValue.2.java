/*
 * Wraps one integer carried in a "val" attribute, read through GroupingType.parse and written back
 * through GroupingType.format. Child elements are skipped, the value defaults to 0, and writeXml
 * always emits the attribute, even for 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class IntValue extends ElementBase {

  /**
   * Walks every attribute and passes over namespace declarations. A name that does not match "val"
   * directly is tried once more after resolveQualifiedName, so a prefixed form can still set the
   * value.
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
            value = GroupingType.parse(reader.getValue());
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
            value = GroupingType.parse(reader.getValue());
            break;
          }
        default:
          {
            break;
          }
      }
    }
    // Moves the reader from the last attribute back to the element node, so the isEmptyElement
    // check and child loop in readXml start from the element.
    reader.moveToElement();
  }

  private int value;

  private static final NameTable NAMES;

  public IntValue(XmlReader reader) {
    super();
    readFrom(reader);
  }

  public IntValue() {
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

      // NAMES holds only the attribute name and the switch has no cases, so every child element is
      // skipped whole, even one named val.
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

    // Written unconditionally, so a default 0 is written out as an explicit attribute.
    writer.writeAttributeString("val", GroupingType.format(this.value));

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
}
