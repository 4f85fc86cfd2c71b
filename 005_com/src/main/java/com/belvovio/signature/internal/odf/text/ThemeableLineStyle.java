/*
 * Holds a line style given either directly as an ln child, parsed into LineProperties, or by
 * reference as an lnRef child, parsed into ColorChoice, with the name and value wrapped together
 * in one ElementWrapper. readXml fills that wrapper from the element's children and skips any
 * other child. writeXml picks the cast from the wrapper's name and writes the child back under
 * prefix a. The creator delegate from getSetter calls createLineElement, which builds an empty
 * child by name, but only while no child is held yet.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ThemeableLineStyle extends ElementBase {
    /**
     * Only one of the two choices is kept, and its name decides both the cast and the written tag.
     */
    private ElementWrapper lineElement;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop can stop at the end tag with the same local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so read() is not called then.
        // Node type 15 is the end of an element, node type 1 the start of one.
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            if (reader.getNodeType() == 1) {
                // Index 0 is ln and 1 is lnRef. If both appear, the later child overwrites the
                // earlier one.
                switch (nameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        lineElement = new ElementWrapper("ln", new LineProperties(reader));
                        continue;

                    case 1:
                        lineElement = new ElementWrapper("lnRef", new ColorChoice(reader));
                        continue;

                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Reads no attributes, so the reader stays on the element node for readXml's checks.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public ThemeableLineStyle(XmlReader reader) {
        readFrom(reader);
    }

    public ThemeableLineStyle() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    private ElementWrapper.Creator lineElementCreator;

    public abstract static class Setter extends Delegate {
    }

    public abstract static class Factory extends Delegate {
        public abstract ThemeableLineStyle create();
    }

    @Override
    protected void initDelegates() {
        // The id string is fixed, and createPosition passes the name straight to
        // createLineElement.
        lineElementCreator = new ElementWrapper.Creator() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData.AddThemeableLineStyleInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return createLineElement(name);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (lineElement != null) {
            // A wrapper whose name is neither ln nor lnRef writes only the empty outer element.
            switch (nameTable.indexOf(lineElement.getName())) {
                case 0:
                    ((LineProperties) lineElement.getValue()).writeXml("a", writer, lineElement.getName());
                    break;

                case 1:
                    ((ColorChoice) lineElement.getValue()).writeXml("a", writer, lineElement.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    public final ElementWrapper.Creator getSetter() {
        return lineElementCreator;
    }

    /**
     * For example createLineElement("lnRef") stores and returns a wrapper around a new
     * ColorChoice. Any name outside the table throws BaseException carrying that name.
     */
    private ElementWrapper createLineElement(String name) {
        // Fails once a child exists, whether it came from readXml or from an earlier call.
        if (lineElement != null) {
            throw new BaseException("ThemeableLineStyle already is initialized.");
        }

        switch (nameTable.indexOf(name)) {
            case 0:
                lineElement = new ElementWrapper("ln", new LineProperties());
                break;

            case 1:
                lineElement = new ElementWrapper("lnRef", new ColorChoice());
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        return lineElement;
    }

    public final ElementWrapper getLineElement() {
        return lineElement;
    }

    /**
     * The order is fixed: the switches in readXml, writeXml and createLineElement use 0 for ln and
     * 1 for lnRef.
     */
    private static final NameTable nameTable = new NameTable("ln", "lnRef");
}
