/*
 * Holds the script event and xlink attributes of an element, filling them from an XmlReader and
 * writing them back as attributes. readXml first reads every attribute through readAttributes,
 * then, for a non-empty element, walks past all child content up to the matching end tag, since no
 * child names are recognised. initDefaults sets type and actuate to the values writeXml treats as
 * defaults, so those two attributes are written only when they differ.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.impl.names.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

public class Hyperlink extends ElementBase {
    private String eventName;
    private String language;
    private String macroName;

    private String href;

    private int type;

    /**
     * Computed once at class load from SimpleMode; it is the code initDefaults assigns and
     * writeXml compares against.
     */
    public static final int SIMPLE_TYPE =  SimpleMode.parse("simple");

    private int actuate;

    /**
     * Positions 0 to 5 are the case labels used in readAttributes, so reordering these names would
     * route values into the wrong fields.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("script:event-name",
            "script:language", "script:macro-name", "xlink:href",
            "xlink:type", "xlink:actuate");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before attributes are read so the loop below can stop on the end tag whose
        // local name matches this element.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())  // check if element is empty
        {
            return;
        }

        // Node type 1 is an element start and 15 an end tag, so the loop runs until this element's
        // own end tag or end of input.
        boolean allowUnknown = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((allowUnknown && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            allowUnknown = false;
            if (reader.getNodeType() == 1) {
                // Every child element falls to default, so its whole subtree is skipped and
                // nothing from it is stored.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        allowUnknown = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                // Skip namespace definitions.
                continue;
            }

            boolean attrRecognized = true;

            // The name is first matched as written; for example "xlink:href" gives index 3 and
            // sets href.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0 /* script:event-name */:
                    eventName = reader.getValue();
                    break;
                case 1 /* script:language */:
                    language = reader.getValue();
                    break;
                case 2 /* script:macro-name */:
                    macroName = reader.getValue();
                    break;
                case 3 /* xlink:href */:
                    this.href = reader.getValue();
                    break;
                case 4 /* xlink:type */:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 5 /* xlink:actuate */:
                    actuate = LoadMode.parse(reader.getValue());
                    break;
                default:
                    attrRecognized = false;
                    break;
            }

            // If the resolved name is not in the table either, the attribute is ignored without
            // error.
            if (!attrRecognized) {
                // retry with the resolved qualified name
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0 /* script:event-name */:
                        eventName = reader.getValue();
                        break;
                    case 1 /* script:language */:
                        language = reader.getValue();
                        break;
                    case 2 /* script:macro-name */:
                        macroName = reader.getValue();
                        break;
                    case 3 /* xlink:href */:
                        this.href = reader.getValue();
                        break;
                    case 4 /* xlink:type */:
                        type = SimpleMode.parse(reader.getValue());
                        break;
                    case 5 /* xlink:actuate */:
                        actuate = LoadMode.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement in
        // readXml is asked of the element itself.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the element the reader currently stands on, through readFrom.
     */
    public Hyperlink(XmlReader reader) {
        this.readFrom(reader);
    }

    public Hyperlink() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // With these defaults a freshly built instance writes neither xlink:type nor
        // xlink:actuate.
        type = SIMPLE_TYPE;
        actuate = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String defaultPrefix, XmlWriter xw, String nodeName) {
        // defaultPrefix is passed through unchanged, with no namespace URI.
        xw.writeStartElement(defaultPrefix, nodeName, null);

        // These two attributes are written without a null check, unlike the optional ones below.
        xw.writeAttributeString("script:event-name", eventName);
        xw.writeAttributeString("script:language", language);
        if (macroName != null) {
            xw.writeAttributeString("script:macro-name", macroName);
        }
        if (href != null) {
            xw.writeAttributeString("xlink:href", href);
        }
        // For example an xlink:type read as "simple" equals SIMPLE_TYPE and is therefore dropped
        // on output.
        if (type != SIMPLE_TYPE) {
            xw.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        if (actuate != 0) {
            xw.writeAttributeString("xlink:actuate", LoadMode.format(actuate));
        }
        xw.writeEndElement();
    }
}
