/*
 * Reads and writes an element with a single "dir" attribute, kept as the int that
 * CornerPosition.parse returns and turned back into text by CornerPosition.format. The XmlReader
 * constructor hands the reader to readFrom. The no-argument constructor calls resetState, and
 * initializeDefaults supplies DEFAULT_ALIGNMENT. In readXml, readAttributes fills the field first.
 * Any content is then read past and discarded, stopping at the node of type 15 that carries this
 * element's local name. writeXml leaves "dir" out when it equals DEFAULT_ALIGNMENT, so a default
 * value is expressed only by the attribute's absence.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AlignmentElement extends ShapeElementBase {
    /**
     * Value of the "dir" attribute.
     */
    private int direction;

    /**
     * Specifies a default alignment.
     */
    public static final int DEFAULT_ALIGNMENT = CornerPosition.parse("center");
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "dir"
    );

    @Override
    protected void readXml(XmlReader xr) {
        // The local name is captured before the reader moves, because the loop compares it with
        // each node of type 15 to find where this element stops.
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        // If the last pass called skip(), the reader already sits on the following node, so read()
        // runs only when nothing was skipped or the input is at its end. Example: for <x><y/></x>,
        // read() lands on y, skip() moves past it, and the next test meets the node of type 15
        // named x and exits.
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), originalLocalName))) {
            skipped = false;
            if (xr.getNodeType() != 1)
                continue;
            xr.skip();
            skipped = true;
        }
    }

    /**
     * Visits each attribute once and ignores any with the "xmlns" prefix. A name is looked up as
     * getName gives it, then again via resolveQualifiedName if unknown, so "dir" is found either
     * way; names matching neither are dropped.
     */
    private void readAttributes(XmlReader xr) {
        do {
            if (!xr.moveToNextAttribute())
                break;
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            switch (ATTRIBUTE_NAMES.lookup(xr.getName())) {
                case 0:
                    direction = CornerPosition.parse(xr.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (parsed)
                continue;
            // fall back to the resolved qualified name
            switch (ATTRIBUTE_NAMES.lookup(resolveQualifiedName(xr))) {
                case 0:
                    direction = CornerPosition.parse(xr.getValue());
                    break;
            }
        } while (true);
        // Returns the reader from the last attribute to the element itself, so isEmptyElement and
        // the content loop in readXml see the element.
        xr.moveToElement();
    }

    public AlignmentElement(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link AlignmentElement} class.
     */
    public AlignmentElement() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // The value writeXml treats as absent.
        direction = DEFAULT_ALIGNMENT;
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void initializeChildren() {
    }


    @Override
    public void writeXml(String qName, XmlWriter xw, String localName) {
        xw.writeStartElement(qName, localName, null);
        if (direction != DEFAULT_ALIGNMENT)
            xw.writeAttributeString("dir", CornerPosition.format(direction));
        xw.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }
}
