/*
 * Holds one scatter-style value, kept as the int that ScatterStyle.parse returns, and read from
 * and written to a val attribute. parseAttributes sets the value, readXml skips child elements,
 * and writeXml emits val only when the value differs from DEFAULT_VALUE. A default value therefore
 * round-trips as a bare tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.formats.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.formats.slides.odf.util.NameTable;

public class ScatterStyleElement extends ElementBase {
    // region Fields
    // val
    private int value;

    /**
     * Parsed once from "marker". initDefaults and the write check both use this constant, so an
     * omitted val and a default val mean the same thing.
     */
    public static final int DEFAULT_VALUE = ScatterStyle.parse("marker");
    // endregion
    // region ctor

    public ScatterStyleElement(final XmlReader reader) {
        readFrom(reader);
    }

    public ScatterStyleElement() {
        resetState();
    }

    // endregion
    // region ModelBase

    @Override
    protected void initDefaults() {
        this.value = DEFAULT_VALUE;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredElements() {
    }

    // endregion
    // region Attributes

    // val
    private static final NameTable NAMES;

    // endregion
    // region IElementModel

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);

        // Example: a value read from val="marker" equals DEFAULT_VALUE and is not written back,
        // which leaves an empty element.
        if (this.value != DEFAULT_VALUE) {
            writer.writeAttributeString("val", ScatterStyle.format(this.value));
        }

        writer.writeEndElement();
    }

    // endregion
    // region Properties

    // val
    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void readXml(final XmlReader reader) {
        String startElement = reader.getLocalName();
        parseAttributes(reader);

        //Read empty tag
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), startElement))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // NAMES holds only attribute names and the switch has no child cases, so child
                // elements are skipped.
                switch (NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Parse attributes
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never matched as val.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            // The first lookup uses the attribute name as written. If that misses, a second lookup
            // uses the name that resolveQualifiedName gives.
            switch (NAMES.indexOf(reader.getName())) {
                case 0: // val
                    this.value = ScatterStyle.parse(reader.getValue());
                    continue;
                default:
                    parsed = false;
                    break;
            }

            if (parsed) {
                continue;
            }

            switch (NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: // val
                    this.value = ScatterStyle.parse(reader.getValue());
                    break;
            }
        }

        // Moving back to the element node lets readXml test isEmptyElement and read children from
        // the element rather than from an attribute.
        reader.moveToElement();
    }

    // endregion

    static {
        NAMES = new NameTable("val");
    }
}
