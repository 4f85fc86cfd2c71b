/*
 * Stores one int that defaults to 75 and is read from a val attribute with XmlConvert.toInt32.
 * parseAttributes sets the value, readXml skips every child element, and writeXml writes val only
 * when the value differs from the default. The factory type at the end declares create for code
 * that builds this element through a delegate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.formats.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.formats.slides.odf.util.NameTable;

public class SecondPieSizeElement extends ElementBase {
    // region Fields
    // val
    private int value;
    // endregion
    // region ctor

    public SecondPieSizeElement(final XmlReader reader) {
        readFrom(reader);
    }

    public SecondPieSizeElement() {
        resetState();
    }

    // endregion
    // region ModelBase

    @Override
    protected void initDefaults() {
        // Default used when val is absent. writeXml also leaves the attribute out when the value
        // equals it.
        this.value = 75;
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

        // The comparison masks the value to its low 16 bits. For example, 75 leaves the attribute
        // out, while 50 is written as val="50" through XmlConvert.toString.
        if ((int)(this.value & 65535) != 75) {
            writer.writeAttributeString("val", XmlConvert.toString(this.value));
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
        // Attributes are read before the empty-element check, so a self-closing tag still gets its
        // val.
        parseAttributes(reader);

        //Read empty tag
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        // The loop advances with read() unless skip() has already moved the reader. It ends at end
        // of input or at the type-15 node named like the start element.
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), startElement))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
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
            // Attributes with the xmlns prefix are namespace declarations and are never looked up
            // as val.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (NAMES.indexOf(reader.getName())) {
                case 0: // val
                    // The attribute text is converted with XmlConvert.toInt32 and replaces the
                    // default.
                    this.value = XmlConvert.toInt32(reader.getValue());
                    continue;
                default:
                    parsed = false;
                    break;
            }

            if (parsed) {
                continue;
            }

            // Fallback lookup by the name that resolveQualifiedName gives, for a val attribute
            // whose written name did not match.
            switch (NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: // val
                    this.value = XmlConvert.toInt32(reader.getValue());
                    break;
            }
        }

        // Moving back to the element node is needed before readXml tests isEmptyElement and reads
        // children.
        reader.moveToElement();
    }

    // endregion

    static {
        NAMES = new NameTable("val");
    }

    public static abstract class SecondPieSizeBase extends Delegate {
    }

    public static abstract class SecondPieSizeFactory extends Delegate {
        public abstract SecondPieSizeElement create();
    }
}
