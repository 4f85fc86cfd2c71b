package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ConfigItemElement extends ElementBase {

    private String name;
    private int type;
    private String value;

    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "config:name",
            "config:type");

    /**
     * Read XML-data of current element from given XmlReader
     *
     * @param reader Xml reader to load from
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are visited. Only an end tag with this local name ends
        // reading.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // After skip() the reader already stands on the next node, so read() is bypassed unless
        // input has ended.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Only the default branch exists, so any child element is skipped whole and
                    // its text never reaches value.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        default:
                            // Skip content of unknown inner elements.
                            reader.skip();

                            // The next iteration of this loop will be without read() call
                            // (because skip() already moves to the next node).
                            skipReading = true;
                            break;
                    }
                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                        return;
                        // End of the element. We couldn't reach this point in the case of empty element.
                    }
                    break;

                // No children will be handled.
                case 3:
                case 13:
                case 14:
                    // Node values of types 3, 13 and 14 are appended in document order, so pieces
                    // "ab" and "c" give "abc".
                    value = StringUtils.concat(value, reader.getValue());
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();

                    // This continue targets the while loop, so a literal match skips the
                    // resolved-name lookup below.
                    continue;

                case 1:
                    type = ValueTypes.lookupTypeCode(reader.getValue());

                    continue;
            }

            // Reached only when the literal name matched no attribute. A name that matches neither
            // lookup is ignored.
            String qualifiedName = resolveQualifiedName(reader);
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName)) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    type = ValueTypes.lookupTypeCode(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }

    public ConfigItemElement(XmlReader reader) {
        readFrom(reader);
    }

    public ConfigItemElement() {
        resetState();
    }

    // region overrides

    @Override
    protected void setDefaults() {
        type = 0;
    }

    @Override
    protected void initDelegates() {
    }

    // endregion

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        writer.writeAttributeString("config:name", this.name);
        // The type attribute is always written, mapped back from the stored code.
        writer.writeAttributeString("config:type", ValueTypes.lookupTypeName(type));

        // A null value writes no text content.
        if (value != null) {
            writer.writeString(value);
        }

        writer.writeEndElement();
    }

    // region inner elements proprties

    /**
     * Sets the name of the configuration item.
     *
     * @param value The configuration item's name.
     */
    public final void setName(String value) {
        name = value;
    }

    /**
     * Sets the type of the configuration item value.
     *
     * @param value The configuration item value's type.
     */
    public final void setType(int value) {
        type = value;
    }

    /**
     * Sets the configuration item's value.
     *
     * @param value The configuration item's value.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    // endregion
}
