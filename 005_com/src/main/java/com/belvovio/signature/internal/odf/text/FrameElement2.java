/*
 * Reads and writes a wrapper element that holds one draw frame child. readXml keeps a child whose
 * local name is "frame" as a DrawFrameElement and skips every other child. writeXml always emits
 * that child as draw:frame inside the wrapper. initRequiredChildren supplies an empty
 * DrawFrameElement so that a freshly built wrapper still has a frame to write.
 */
package com.belvovio.signature.internal.odf.text;

public class FrameElement2 extends ShapeElementBase {
    private DrawFrameElement drawFrame;
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable frameNames =
            new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("frame");

    @Override
    protected void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // After skip() the reader already stands on the next node, so read() is not called again.
        while ((skipped && !reader.isAtEnd()) || (reader.read())) {
            skipped = false;
            if (reader.getNodeType() == 15 &&
                    com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), localName))
                break;
            if (reader.getNodeType() != 1)
                continue;
            // Matching uses the local name, so any prefix on the frame element is accepted; a
            // later frame child replaces an earlier one.
            switch (this.frameNames.indexOf(reader.getLocalName())) {
                case 0:
                    drawFrame = new DrawFrameElement(reader);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    /**
     * The wrapper reads no attributes of its own.
     */
    private void readAttributes(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
    }

    public FrameElement2(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        this.readFrom(reader);
    }

    public FrameElement2() {
        this.resetState();
    }

    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
        // Gives drawFrame a default, because writeXml calls it without checking for null.
        drawFrame = (DrawFrameElement) new DrawFrameElement();
    }

    @Override
    public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        this.drawFrame.writeXml("draw", writer, "frame");
        writer.writeEndElement();
    }
}
