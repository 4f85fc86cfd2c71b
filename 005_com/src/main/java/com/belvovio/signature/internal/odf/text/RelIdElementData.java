/*
 * Carries a relationship identifier string from an "r:id" attribute and writes it back under that
 * same name. Child elements are skipped. initDefaults sets nothing, so the value stays null until
 * an attribute is parsed or setValue is called.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class RelIdElementData extends ElementBase {

  private void readAttributes(final XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      boolean unknown_attr = false;
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      // Matches against getName, the qualified name as written, so an attribute spelled "r:id"
      // matches at once. Any other spelling matches only if resolveQualifiedName turns it into
      // "r:id".
      switch (NAMES.indexOf(reader.getName())) {
        case 0:
          {
            // The raw attribute text is kept as it is, with no parsing or trimming.
            value = reader.getValue();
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
            value = reader.getValue();
            break;
          }
        default:
          {
            break;
          }
      }
    }
    // Moves back from the attributes to the element so readXml can test isEmptyElement on it.
    reader.moveToElement();
  }

  private String value;

  private static final NameTable NAMES;

  public RelIdElementData(XmlReader reader) {
    super();
    readFrom(reader);
  }

  public RelIdElementData() {
    super();
    resetState();
  }

  @Override
  protected void initDefaults() {}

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

      // The switch has no cases, so every child element is skipped along with its subtree.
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

    // Written on every call under the literal name r:id, the same name that readAttributes looks
    // for.
    writer.writeAttributeString("r:id", this.value);

    writer.writeEndElement();
  }

  public final String getValue() {
    return value;
  }

  public final void setValue(String value) {
    this.value = value;
  }

  static {
    NAMES = new NameTable("r:id");
  }

  /**
   * Setter declares nothing of its own. Creator's create lets a parent supply a new instance.
   */
  public abstract static class Setter extends Delegate {}

  public abstract static class Creator extends Delegate {
    public abstract RelIdElementData create();
  }
}
