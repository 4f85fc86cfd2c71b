/*
 * Holds a preset shape name and two flip flags, invX and invY, all as attributes of an element
 * with no kept child content. readXml reads the attributes and then skips any child elements until
 * its own end tag. writeXml writes the name only when it is non-null and each flag only when true.
 * The preset name is kept as the raw attribute text, with no check against a list of allowed
 * values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class PresetGeometry extends ElementBase {


    /**
     * Raw prst text; when null, writeXml leaves the attribute out.
     */
    private String preset;
    /**
     * Both flags are false unless read or set true, and a false flag is never written.
     */
    private boolean invertX;
    private boolean invertY;

    /**
     * Index 0 prst, 1 invX, 2 invY; only attributes are looked up here.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "prst",
            "invX",
            "invY"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // advanced skips the read() call when skip() already moved the reader onto an unread
            // node.
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element; only this element's own end tag ends parsing.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        default:
                            // All child elements are skipped with their subtree, and advanced
                            // makes the loop examine the node the reader then sits on.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are ignored.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean handled = true;
                // Matches on the qualified name first and falls back to resolveAttributeName, so
                // both forms can set the same field.
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    case 0:
                        preset = xmlReader.getValue();
                        break;
                    case 1:
                        invertX = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 2:
                        invertY = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    switch (attributeNames.indexOf(resolveAttributeName(xmlReader))) {
                        case 0:
                            preset = xmlReader.getValue();
                            break;
                        case 1:
                            invertX = XmlConvert.toBoolean(xmlReader.getValue());
                            break;
                        case 2:
                            invertY = XmlConvert.toBoolean(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        // Moves back from the last attribute to the element so readXml can test isEmptyElement.
        xmlReader.moveToElement();
    }

    public PresetGeometry(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public PresetGeometry() {
        initialize();
    }

    @Override
    protected void initDefaults() {
        // preset is not assigned here, so it keeps Java's null default and prst is omitted until
        // something sets it.
        invertX = false;
        invertY = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (preset != null) {
            xmlWriter.writeAttributeString("prst", preset);
        }
        if (invertX) {
            // Within this branch the flag is true, so the ternary always writes 1; the same holds
            // for invY below.
            xmlWriter.writeAttributeString("invX", invertX ? "1" : "0");
        }
        if (invertY) {
            xmlWriter.writeAttributeString("invY", invertY ? "1" : "0");
        }
        xmlWriter.writeEndElement();
    }

    public final String getPreset() {
        return preset;
    }

    /**
     * Accepts any string; null removes prst from the output.
     */
    public final void setPreset(String preset) {
        this.preset = preset;
    }

    public final boolean getInvertX() {
        return invertX;
    }

    public final void setInvertX(boolean invertX) {
        this.invertX = invertX;
    }
}
