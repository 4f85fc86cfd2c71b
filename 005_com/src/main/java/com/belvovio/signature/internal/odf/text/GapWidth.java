/*
 * Carries a single gapWidth attribute as raw text and has no child content. readXml reads the
 * attribute, then for a non-empty element skips every child element up to its end tag, because the
 * switch has only a default branch. writeXml writes the attribute back unchanged when it was
 * present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class GapWidth extends ElementBase {

    /**
     * Not parsed or checked; the text read is the text written (for example, 150 in and 150 out),
     * and null means the attribute was absent.
     */
    private String gapWidth;

    @Override
    protected void readXml(XmlReader reader) {
        String closeTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // needRead is set only after an unknown child is skipped; skip() already moves the reader
        // to the next node, so the next loop test looks at that node without calling read().
        boolean needRead = false;

        // node type 15 is a closing tag, 1 an opening one
        while ((needRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !(StringUtils.equalsNullSafe(reader.getName(), closeTagName)))) {
            needRead = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child element is skipped whatever its name, so
                // child content is lost on a round trip.
                switch (gapWidthChildNames.getIndex(reader.getName())) {

                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getAttributePrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }

            boolean processed = true;
            // Index 0 is gapWidth, the only entry in the table.
            switch (gapWidthChildNames.getIndex(reader.getAttributeName())) {
                case 0: {
                    gapWidth = reader.getValue();
                }
                break;

                default:
                    processed = false;
                    break;
            }

            if (!processed) {
                // A second try with the qualified name, for an attribute whose plain name did not
                // match.
                String qn = resolveQualifiedName(reader);
                switch (gapWidthChildNames.getIndex(qn)) {
                    case 0: {
                        gapWidth = reader.getValue();
                    }
                    break;
                }
            }
        }

        // Puts the reader back on the element so that readXml's isEmptyElement check refers to it.
        reader.moveToElement();
    }

    public GapWidth(XmlReader reader) {
        readFrom(reader);
    }

    public GapWidth() {
        resetState();
    }

    /**
     * No defaults to set: gapWidth stays null until an attribute supplies it.
     */
    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String theNamespace, XmlWriter writer, String elementName) {

        writer.writeStartElement(theNamespace, elementName, null);

        // An empty attribute value is still written, since only null is left out.
        if (gapWidth != null) {
            writer.writeAttributeString("gapWidth", gapWidth);
        }

        writer.writeEndElement();
    }

    private static final NameTable gapWidthChildNames;

    static {
        gapWidthChildNames = new NameTable("gapWidth");
    }
}
