/*
 * Holds one stroke dash definition read from XML and writes it back. readAttributes copies the
 * name, display name, style, two dot counts with their lengths, and the distance into fields.
 * readXml passes over every child element without keeping it, and writeXml emits the fields as
 * attributes of one element with no children. The getters and setters let other code read or
 * change these values between reading and writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class StrokeDashElement extends ShapeElementBase {

    private String name;

    private String displayName;

    private int style;

    private int dots1;

    private String dots1Length;

    private int dots2;

    private String dots2Length;

    private String distance;

    /**
     * The index of each name is the case label used in readAttributes, so this order and those
     * cases must change together.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("draw:name", "draw:display-name", "draw:style",
            "draw:dots1", "draw:dots1-length", "draw:dots2", "draw:dots2-length", "draw:distance");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept before attributes are read; the loop ends at the node of type 15 with this local
        // name.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children or closing node, so the child loop is not entered.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isStartElement = false;
        // After skip() the reader already sits on the next node, so the flag makes the next pass
        // test isEof() instead of calling read() and passing over that node.
        while ((isStartElement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), tagName))) {
            isStartElement = false;
            if (reader.getNodeType() == 1) {
                // No case matches, so every child is skipped with its subtree, and nothing from it
                // is kept or written back.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isStartElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declaration attributes carry no dash data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean b = true;
            // The name as written is tried first; on a miss, the block below retries with the
            // result of the inherited resolveQualifiedName.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: // "draw:name"
                    name = reader.getValue();
                    break;
                case 1: // "draw:display-name"
                    displayName = reader.getValue();
                    break;
                case 2: // "draw:style"
                    // CornerShape.parseValue turns the text into an int, and writeXml turns it
                    // back with CornerShape.formatValue.
                    style = CornerShape.parseValue(reader.getValue());
                    break;
                case 3: // "draw:dots1"
                    // Parsed as a signed 32-bit int by XmlConvert.toInt32.
                    dots1 = XmlConvert.toInt32(reader.getValue());
                    break;
                case 4: // "draw:dots1-length"
                    dots1Length = reader.getValue();
                    break;
                case 5: // "draw:dots2"
                    dots2 = XmlConvert.toInt32(reader.getValue());
                    break;
                case 6: // "draw:dots2-length"
                    dots2Length = reader.getValue();
                    break;
                case 7: // "draw:distance"
                    distance = reader.getValue();
                    break;
                default:
                    b = false;
                    break;
            }
            if (!b) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0: // "draw:name"
                        name = reader.getValue();
                        break;
                    case 1: // "draw:display-name"
                        displayName = reader.getValue();
                        break;
                    case 2: // "draw:style"
                        style = CornerShape.parseValue(reader.getValue());
                        break;
                    case 3: // "draw:dots1"
                        dots1 = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 4: // "draw:dots1-length"
                        dots1Length = reader.getValue();
                        break;
                    case 5: // "draw:dots2"
                        dots2 = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 6: // "draw:dots2-length"
                        dots2Length = reader.getValue();
                        break;
                    case 7: // "draw:distance"
                        distance = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element for readXml's isEmptyElement check and child loop.
        reader.moveToElement();
    }

    public StrokeDashElement(XmlReader reader) {
        readFrom(reader);
    }

    public StrokeDashElement() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // 0 is also the value writeXml treats as absent for dots1 and dots2.
        style = 0;
        dots1 = 0;
        dots2 = 0;
    }

    @Override
    protected void initDelegates() {
    }


    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String tagName) {
        writer.writeStartElement(ns, tagName, null);
        // name and style are written with no check. dots1 and dots2 are written only when
        // non-zero, so a parsed draw:dots2="0" is not written back.
        writer.writeAttributeString("draw:name", name);
        if (displayName != null) {
            writer.writeAttributeString("draw:display-name", displayName);
        }
        writer.writeAttributeString("draw:style", CornerShape.formatValue(style));
        if (dots1 != 0) {
            writer.writeAttributeString("draw:dots1", XmlConvert.intToString(dots1));
        }
        if (dots1Length != null) {
            writer.writeAttributeString("draw:dots1-length", dots1Length);
        }
        if (dots2 != 0) {
            writer.writeAttributeString("draw:dots2", XmlConvert.intToString(dots2));
        }
        if (dots2Length != null) {
            writer.writeAttributeString("draw:dots2-length", dots2Length);
        }
        if (distance != null) {
            writer.writeAttributeString("draw:distance", distance);
        }
        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * Takes the int form that CornerShape.formatValue turns into text in writeXml.
     */
    public final void setStyle(int value) {
        style = value;
    }

    public final int getDots1() {
        return dots1;
    }

    /**
     * Setting 0 makes writeXml leave draw:dots1 out.
     */
    public final void setDots1(int value) {
        dots1 = value;
    }

    public final String getDots1Length() {
        return dots1Length;
    }

    public final void setDots1Length(String value) {
        dots1Length = value;
    }

    public final int getDots2() {
        return dots2;
    }

    /**
     * Setting 0 makes writeXml leave draw:dots2 out.
     */
    public final void setDots2(int value) {
        dots2 = value;
    }

    public final String getDots2Length() {
        return dots2Length;
    }

    public final void setDots2Length(String value) {
        dots2Length = value;
    }

    public final String getDistance() {
        return distance;
    }

    public final void setDistance(String value) {
        distance = value;
    }


}
