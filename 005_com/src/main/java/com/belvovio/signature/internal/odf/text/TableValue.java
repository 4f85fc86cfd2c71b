/*
 * Wraps a single val attribute: LineStyleCodes converts its text to a byte code on read and back
 * to text on write. The element keeps no children: readXml reads the attribute, then skips every
 * child element. writeXml writes the element with val only when a value has been set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class TableValue extends ShapeElementBase {

    /**
     * Holds the byte code from LineStyleCodes.parseLineStyle; -1 means unset, and writeXml then
     * leaves val out.
     */
    private byte value;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already sits on the next node, so no extra read is done.
        boolean unknownElement = false;
        while (((unknownElement && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() == 1) {
                // Every child element is skipped and lost, even one named val, because this switch
                // has only a default branch.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 0:
                    // The attribute text is turned into a byte by LineStyleCodes.parseLineStyle,
                    // and writeXml reverses it with formatLineStyle.
                    value = LineStyleCodes.parseLineStyle(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // This fallback lookup uses the name from resolveAttributeName; a name that still
                // misses leaves value at -1.
                switch (ELEMENT_NAMES.indexOf(resolveAttributeName(reader))) {
                    case 0:
                        value = LineStyleCodes.parseLineStyle(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    private static final NameTable ELEMENT_NAMES = new NameTable(
            "val");

    public TableValue(XmlReader reader) {
        load(reader);
    }

    public TableValue() {
        initialize();
    }

    @Override
    protected void setDefaults() {
        // -1 is the unset marker that writeXml checks for; setValue((byte) -1) puts it back.
        value = (-1);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // When the value is -1, the element is written with no attributes.
        if (value != (-1)) {
            writer.writeAttributeString("val", LineStyleCodes.formatLineStyle(value));
        }
        writer.writeEndElement();

    }

    public final byte getValue() {
        return value;
    }

    /**
     * Any byte is stored as given, with no check; writeXml passes it to
     * LineStyleCodes.formatLineStyle unless it is -1.
     */
    public final void setValue(byte value) {
        this.value = value;
    }
}
