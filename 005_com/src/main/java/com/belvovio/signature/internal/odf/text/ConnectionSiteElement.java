/*
 * Models one connection site: an "ang" attribute kept as raw text and a "pos" child held as a
 * ViewCoordinates. readXml takes the attributes first, then walks the children, replacing the
 * position when a pos child appears and skipping the rest. writeXml emits the angle attribute and
 * then the position as an "a:pos" child. The angle is never parsed or checked, so the string that
 * was read or set is written back as it is.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;

public class ConnectionSiteElement extends ElementBase {
    private String angle;
    private ViewCoordinates position;
    /**
     * Index 0, "pos", is only acted on for child elements and index 1, "ang", only for attributes,
     * so an "ang" child or a "pos" attribute is ignored.
     */
    private static final NameTable nameTable = new NameTable("pos", "ang");

    @Override
    protected void readXml(XmlReader reader) {
        String realName = reader.getName();
        // Attributes are read while the reader still sits on the start tag; readAttributes then
        // returns it to the element so the empty check below tests the element itself.
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean empty = false;
        while ((!empty || !reader.isEof()) && !reader.read()) return;
        do {
            empty = false;
            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), realName))
                break;

            // node type 1: element
            if (reader.getNodeType() != 1)
                continue;

            switch (nameTable.indexOf(reader.getLocalName())) {
                case 0: // "pos"
                    // Replaces the default built in initChildElements; if several pos children
                    // occur, each replaces the last, so the final one is kept.
                    position = new ViewCoordinates(reader);
                    break;
                default:
                    reader.skip();
                    empty = true;
                    break;
            }
        } while ((empty && !reader.isEof()) || reader.read());
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean found = true;
            switch (nameTable.indexOf(reader.getLocalName())) {
                case 1: // "ang"
                    this.angle = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }

            if (found)
                continue;

            // When the local name matched nothing, the name returned by resolveQualifiedName gets
            // a second lookup, and again only "ang" is taken.
            switch (nameTable.indexOf(resolveQualifiedName(reader))) {

                case 1: // "ang"
                    this.angle = reader.getValue();
                    break;
            }
        }


        // Moves back from the last attribute to the element node, which the caller's empty check
        // and reads need.
        reader.moveToElement();
    }

    public ConnectionSiteElement(XmlReader reader) {
        readFrom(reader);
    }

    public ConnectionSiteElement() {
        resetState();
    }

    @Override
    protected void initCollections() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildElements() {
        // Gives position a ready object, so getPosition and writeXml have something to use even
        // when no pos child was read.
        position = new ViewCoordinates();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("ang", angle);
        position.writeXml("a", writer, "pos");
        writer.writeEndElement();
    }

    /**
     * Gets the angle.
     *
     * @return System.String.
     */
    public final String getAngle() {
        return angle;
    }

    /**
     * Sets the angle.
     *
     * @param value System.String.
     */
    public final void setAngle(String value) {
        angle = value;
    }

    public final ViewCoordinates getPosition() {
        return position;
    }

    public abstract static class SiteAppendDelegate extends Delegate {
    }

    public abstract static class SiteFactory extends Delegate {
        public abstract ConnectionSiteElement createElement();
    }
}
