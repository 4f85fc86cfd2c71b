/*
 * Represents a draw:layer: a name, a protected flag and a display mode taken from attributes, plus
 * optional svg:title and svg:desc text. readXml fills these through readAttributes and the child
 * loop. writeXml writes them back, leaving out null strings, a false flag and a display equal to
 * defaultDisplay. The two nested delegate types declare no members; DrawLayerSet creates anonymous
 * instances of them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DrawLayer extends ElementBase {
    // Fields
    private String name;
    /**
     * Parsed with XmlConvert.toBoolean, and only a true value is ever written.
     */
    private boolean protectedFlag;
    /**
     * Holds the code from ObjectPrintPolicy.parseValue and starts as defaultDisplay, the code for
     * "always".
     */
    private int display;
    // Element
    private String titleText;
    /**
     * Like titleText, this stays null when the child is absent, and writeXml calls writeText only
     * for a non-null value.
     */
    private String descText;
    // Constants
    public static final int defaultDisplay = ObjectPrintPolicy.parseValue("always");
    // Names
    private static final NameTable attributeNames = new NameTable(
            "title", "desc",
            "draw:name", "draw:protected", "draw:display");

    /**
     * svg:title and svg:desc are matched by local name at indexes 0 and 1. If either appears
     * twice, the later text replaces the earlier one, because each case assigns before it appends.
     */
    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName(); // draw:layer
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipContent = false;
        while (skipContent && !reader.isEOF() || reader.read()) {
            if (reader.getNodeType() == 15 && (StringUtils.equalsNullSafe(reader.getLocalName(), nodeName)))
                return;
            skipContent = false;
            if (reader.getNodeType() == 1) // element
            {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: // svg:title
                        // Begins with the readString result and, for a non-empty element, appends
                        // each further readString until a type-15 node is reached.
                        titleText = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            titleText = StringUtils.concat(titleText, reader.readString());
                        }
                        break;
                    case 1: // svg:desc
                        descText = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            descText = StringUtils.concat(descText, reader.readString());
                        }
                        break;
                    default:
                        // Other children are dropped after reader.skip(), and skipContent keeps
                        // the next pass from calling read() again.
                        reader.skip();
                        skipContent = true;
                        break;
                }

            }
        }
    }

    /**
     * Matches draw:name, draw:protected and draw:display (indexes 2 to 4) by the name as written,
     * then through resolveQualifiedName. Other attributes, and those with prefix xmlns, are
     * ignored. moveToElement puts the reader back on the element for readXml.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 2: // draw:name
                    name = reader.getValue();
                    break;
                case 3: // draw:protected
                    protectedFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4: // draw:display
                    display = ObjectPrintPolicy.parseValue(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (recognized)
                continue;
            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 2: // draw:name
                    name = reader.getValue();
                    break;
                case 3: // draw:protected
                    protectedFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4: // draw:display
                    display = ObjectPrintPolicy.parseValue(reader.getValue());
                    break;
                default:
                    continue;
            }
        }
        reader.moveToElement();
    }

    public DrawLayer(XmlReader reader) {
        readFrom(reader);
    }

    public DrawLayer() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These are the values writeXml leaves out; name and both texts stay null.
        protectedFlag = false;
        display = defaultDisplay;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    // Methods
    @Override
    public void writeXml(String namespaceAlias, XmlWriter writer, String nodeName) {
        writer.writeStartElement(namespaceAlias, nodeName, null);

        // Attributes
        if (name != null)
            writer.writeAttributeString("draw:name", name);
        // The inner ternary can only give "true" here, so a layer read with draw:protected="false"
        // writes no such attribute.
        if (protectedFlag)
            writer.writeAttributeString("draw:protected", protectedFlag ? "true" : "false");
        // Example: a layer read with draw:display="always" holds defaultDisplay and writes no
        // draw:display attribute.
        if (display != defaultDisplay)
            writer.writeAttributeString("draw:display", ObjectPrintPolicy.formatValue(display));
        // Elements
        // svg:title
        if (titleText != null)
            writeText("svg", writer, "title", titleText, false);
        // svg:desc
        if (descText != null)
            writeText("svg", writer, "desc", descText, false);

        writer.writeEndElement();
    }

    // Types
    public static abstract class LayerAppendDelegate extends Delegate {
    }

    /**
     * LayerAddDelegate and LayerAppendDelegate add nothing to Delegate; DrawLayerSet overrides
     * getDelegateId in an anonymous instance of each.
     */
    public static abstract class LayerAddDelegate extends Delegate {
    }

}
