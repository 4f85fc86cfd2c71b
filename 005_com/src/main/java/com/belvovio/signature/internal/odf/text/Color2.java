/*
 * Models a color element with five optional attributes: an auto flag, indexed and theme numbers,
 * an rgb value and a tint. The reading constructor gives the reader to readFrom, and readXml fills
 * the fields through parseAttributes and skips every child element. Each field has an absent value
 * set in initializeDefaults. writeXml emits an attribute only when its field differs from that
 * value, so a read-then-write keeps just the attributes that carried non-default data. The three
 * nested abstract classes are Delegate types that declare nothing of their own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.engine.core.ms.System.Delegate;
import com.belvovio.signature.internal.office.engine.core.ms.System.Int64Helper;
import com.belvovio.signature.internal.office.engine.core.ms.System.StringUtils;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.engine.core.serialization.util.NameTable;

public class Color2 extends XmlElementData {
    /**
     * The indexOf order gives the case labels used in parseAttributes: auto is 0, indexed 1, rgb
     * 2, theme 3 and tint 4.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("auto", "indexed", "rgb", "theme", "tint");
    /**
     * A three-state flag. -1 means absent, 1 is written as "1", and any other value is written as
     * "0".
     */
    private byte auto;
    private long indexed;
    /**
     * Stored as a long, but only its low 32 bits are written. All 32 bits set means absent.
     */
    private long rgb;
    private long theme;
    /**
     * Zero doubles as the absent value, so an explicit tint of 0 in the input is not written back.
     */
    private double tint;

    public Color2(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node, so only EOF is checked instead of reading
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while (skipped && !reader.isEof() || reader.read())
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) break;
            else {
                skipped = false;
                // The switch has only a default branch, so each child start element is consumed
                // whole.
                if (reader.getNodeType() == 1) switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean matchedInTransitional = true;
            // Namespace declaration attributes are ignored before either name lookup.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The attribute's name is first tried as written. An unmatched name gets a second
            // lookup through resolveQualifiedName, which applies the same five conversions.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    auto = parseBooleanValue(reader.getValue());
                    break;
                case 1:
                    // Masking to the low 32 bits keeps indexed within 0..4294967295. A 32-bit -1
                    // would land on 4294967295 and so be treated as absent on write.
                    indexed = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 2:
                    // 515: hex number style with leading and trailing white space allowed
                    rgb = Int64Helper.parseLongWithRadix(reader.getValue(), 515);
                    break;
                case 3:
                    theme = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 4:
                    tint = parseDoubleValue(reader.getValue());
                    break;
                default:
                    matchedInTransitional = false;
                    break;
            }
            if (!matchedInTransitional) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        auto = parseBooleanValue(reader.getValue());
                        break;
                    case 1:
                        indexed = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 2:
                        rgb = Int64Helper.parseLongWithRadix(reader.getValue(), 515);
                        break;
                    case 3:
                        theme = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 4:
                        tint = parseDoubleValue(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // This returns the reader to the element node so that readXml's isEmptyElement check
        // applies to the element and not to its last attribute.
        reader.moveToElement();
    }

    public Color2() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // The three sentinels, the -1 flag and the zero tint are exactly what writeXml tests
        // against, so a fresh Color2 writes a bare element.
        this.auto = (byte) -1;
        this.indexed = 4294967295L;
        this.rgb = 4294967295L;
        this.theme = 4294967295L;
        this.tint = 0;
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // auto is written only when it has been set. For example, a stored byte of 1 writes "1",
        // and 0 writes "0".
        if (this.auto != (byte) -1) {
            writer.writeAttributeString("auto", this.auto == (byte) 1 ? "1" : "0");
        }
        if ((this.indexed & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("indexed", XmlConvert.formatUInt32(this.indexed));
        }
        if ((this.rgb & 4294967295L) != 4294967295L) {
            // rgb is masked to 32 bits before formatting, so bits above bit 31 never reach the
            // output. A stored 4294967295 is already excluded by the test above.
            writer.writeAttributeString("rgb", Int64Helper.format(this.rgb & 4294967295L, "X8"));
        }
        if ((this.theme & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("theme", XmlConvert.formatUInt32(this.theme));
        }
        // Only a non-zero tint is written, for example -0.25. A tint of 0.0 leaves the attribute
        // out.
        if (this.tint != 0.0) {
            writer.writeAttributeString("tint", XmlConvert.formatDouble(this.tint));
        }
        writer.writeEndElement();
    }

    /**
     * These are Delegate subtypes with no declared members. ColorScale2 creates anonymous
     * AddColorCallback and AppendColorCallback instances that supply only a delegate id.
     */
    public static abstract class ColorCallback extends Delegate {
    }

    public static abstract class AddColorCallback extends Delegate {
    }

    public static abstract class AppendColorCallback extends Delegate {
    }
}
