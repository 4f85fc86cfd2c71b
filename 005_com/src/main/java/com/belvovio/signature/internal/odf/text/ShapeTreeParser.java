/*
 * Reads and writes a drawing wrapper element whose only content is one spTree group shape. readXml
 * walks the children of the current element up to its matching end tag, hands an spTree child to
 * GroupShape and skips every other element. writeXml emits a dsp-prefixed element around that
 * group, and attributes are ignored because readAttributes does nothing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.lookup.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ShapeTreeParser extends ElementBase {
    private GroupShape spTree;

    private static final NameTable elementNames = new NameTable("spTree");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
        boolean flag = false;
        // The loop stops at the end tag whose local name equals the one saved on entry, or when
        // readNext reports no more input. Text and other non-element nodes are passed over.
        while ((flag && !xmlReader.isEof() || xmlReader.readNext())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            flag = false;
            if (xmlReader.getNodeType() != 1)
                continue;
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // A later spTree child replaces an earlier one, so only the last is kept.
                    this.spTree = new GroupShape(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    flag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {}

    public ShapeTreeParser(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public ShapeTreeParser() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
        // writeXml calls spTree.writeXml with no null check, so an instance built without a reader
        // needs this empty group in place.
        this.spTree = new GroupShape();
    }

    @Override
    public void writeXml(String p, XmlWriter xmlWriter, String s) {

        xmlWriter.writeStartElement("dsp", s, "http://schemas.microsoft.com/office/drawing/2008/diagram");
        // The p argument is not used. The a and r prefixes are declared only when the writer has
        // no prefix bound to them yet, which avoids a second declaration when an ancestor already
        // made it.
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            xmlWriter.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            xmlWriter.writeAttributeString("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        this.spTree.writeXml("dsp", xmlWriter, "spTree");
        xmlWriter.writeEndElement();
    }

    public final ShapeStyleBase getSpTree() {
        return spTree;
    }
}
