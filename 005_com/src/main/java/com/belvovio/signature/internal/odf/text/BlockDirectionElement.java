/*
 * Reads and writes an element with two optional attributes. "thruBlk" is held as a boolean, and
 * "dir" is held as the int that LeftRightMapper.parse produces and LeftRightMapper.format renders.
 * readXml first runs readAttributes, which tries each attribute name as given and then in resolved
 * form. It then discards every child node until it reaches the node of type 15 with the starting
 * local name. The no-argument constructor goes through resetState, and initializeDefaults sets
 * false and DEFAULT_DIRECTION. writeXml emits only the values that differ from those defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class BlockDirectionElement extends ShapeElementBase {
    /**
     * Value of the "thruBlk" attribute.
     */
    private boolean thruBlock;
    /**
     * Value of the "dir" attribute.
     */
    private int direction;

    /**
     * Specifies the default direction.
     */
    public static final int DEFAULT_DIRECTION = LeftRightMapper.parse("l");
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "thruBlk",
            "dir"
    );

    @Override
    protected void readXml(XmlReader xr) {
        // Saved first so the loop can recognise this element's own node of type 15 among nested
        // content.
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        // A completed skip() has already advanced the reader, so read() is avoided then unless the
        // input is exhausted; otherwise one node would be passed over unseen after each skipped
        // child.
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
     * Both attributes share one NameTable, where index 0 is "thruBlk" and index 1 is "dir".
     * Attributes with the "xmlns" prefix are passed over. An unknown raw name gets a second lookup
     * through resolveQualifiedName, and one still unknown is ignored.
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
                    // Converted with XmlConvert.toBoolean, so the text form is whatever that
                    // converter accepts.
                    thruBlock = XmlConvert.toBoolean(xr.getValue());
                    break;
                case 1:
                    direction = LeftRightMapper.parse(xr.getValue());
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
                    thruBlock = XmlConvert.toBoolean(xr.getValue());
                    break;
                case 1:
                    direction = LeftRightMapper.parse(xr.getValue());
                    break;
            }
        } while (true);
        // Leaves the reader on the element rather than on its last attribute before readXml
        // inspects isEmptyElement.
        xr.moveToElement();
    }

    public BlockDirectionElement(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link BlockDirectionElement} class.
     */
    public BlockDirectionElement() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // These match the tests in writeXml, so a freshly built element writes no attributes at
        // all.
        thruBlock = false;
        direction = DEFAULT_DIRECTION;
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
        // "thruBlk" appears only when true, and then always as "1"; false is conveyed by omission.
        if (thruBlock != false)
            xw.writeAttributeString("thruBlk", thruBlock ? "1" : "0");
        // A direction equal to DEFAULT_DIRECTION is left out of the output.
        if (direction != DEFAULT_DIRECTION)
            xw.writeAttributeString("dir", LeftRightMapper.format(direction));
        xw.writeEndElement();
    }

    public final boolean isThruBlock() {
        return thruBlock;
    }

    public final void setThruBlock(boolean thruBlock) {
        this.thruBlock = thruBlock;
    }

    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }
}
