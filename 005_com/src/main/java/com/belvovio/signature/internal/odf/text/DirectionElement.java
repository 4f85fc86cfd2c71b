/*
 * Reads and writes an element with a "dir" attribute and two boolean flags, "isContent" and
 * "isInverted". "dir" is held as the int produced by DirectionMapper.parse, and the flags are
 * converted with XmlConvert.toBoolean. readXml calls readAttributes, which tries every attribute
 * by raw name and then by resolved name. It then discards child content up to the node of type 15
 * named like this element. The no-argument constructor's resetState path uses initializeDefaults
 * to set DEFAULT_DIRECTION and two false flags. writeXml writes an attribute only when it departs
 * from those defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DirectionElement extends ShapeElementBase {
    /**
     * Value of the "dir" attribute.
     */
    private int direction;
    /**
     * Value of the "isContent" attribute.
     */
    private boolean isContent;
    /**
     * Value of the "isInverted" attribute.
     */
    private boolean isInverted;

    /**
     * Specifies the default direction.
     */
    public static final int DEFAULT_DIRECTION = DirectionMapper.parse("l");
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "dir",
            "isContent",
            "isInverted"
    );

    @Override
    protected void readXml(XmlReader xr) {
        // Needed later to tell this element's own node of type 15 apart from those of nested
        // children.
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        // skipped records that skip() already moved the reader, so the next iteration inspects the
        // current node instead of reading past it; once the input is at its end the read() call
        // decides.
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
     * NameTable indices are 0 for "dir", 1 for "isContent" and 2 for "isInverted". A raw name that
     * matches none of them is retried after resolveQualifiedName. Names still unmatched, and any
     * "xmlns"-prefixed attribute, are ignored. A repeated attribute simply overwrites the earlier
     * value.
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
                    direction = DirectionMapper.parse(xr.getValue());
                    break;
                case 1:
                    isContent = XmlConvert.toBoolean(xr.getValue());
                    break;
                case 2:
                    isInverted = XmlConvert.toBoolean(xr.getValue());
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
                    direction = DirectionMapper.parse(xr.getValue());
                    break;
                case 1:
                    isContent = XmlConvert.toBoolean(xr.getValue());
                    break;
                case 2:
                    isInverted = XmlConvert.toBoolean(xr.getValue());
                    break;
            }
        } while (true);
        // Moves the reader off the final attribute and back to the element before readXml
        // continues.
        xr.moveToElement();
    }

    public DirectionElement(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link DirectionElement} class.
     */
    public DirectionElement() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // Matches the checks in writeXml, so a default instance is written with no attributes.
        direction = DEFAULT_DIRECTION;
        isContent = false;
        isInverted = false;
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
        // Omitted when equal to DEFAULT_DIRECTION; DirectionMapper.format renders any other value.
        if (direction != DEFAULT_DIRECTION)
            xw.writeAttributeString("dir", DirectionMapper.format(direction));
        // Written only when true, and then as "1"; the same holds for "isInverted" below.
        if (isContent != false)
            xw.writeAttributeString("isContent", isContent ? "1" : "0");
        if (isInverted != false)
            xw.writeAttributeString("isInverted", isInverted ? "1" : "0");
        xw.writeEndElement();
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final boolean isContent() {
        return isContent;
    }

    public final void setContent(boolean isContent) {
        this.isContent = isContent;
    }

    public final boolean isInverted() {
        return isInverted;
    }

    public final void setInverted(boolean isInverted) {
        this.isInverted = isInverted;
    }
}
