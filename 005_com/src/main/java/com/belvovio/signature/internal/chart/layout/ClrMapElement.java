/*
 * Reads and writes a colour-map element whose colour slots are held by the inherited
 * ColorMappingElement. Parsing walks the children of the current element, hands a child named
 * clrMap to the base class's own readXml and skips every other element. Writing emits the start
 * tag, a declaration for the a prefix, twelve slot attributes and the end tag, with no child
 * content.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;

/**
 * Represents &lt;a:clrMap&gt; element.
 */
class ClrMapElement extends com.belvovio.signature.internal.odf.text.ColorMappingElement {
    private static final NameTable clrMapAttributes = new NameTable(new java.lang.String[] { 
            "clrMap" });

    /**
     * Builds the element straight from the reader through the inherited readFrom; the no-argument
     * form calls resetState instead of reading.
     */
    public ClrMapElement(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader) {
        super(false);
        readFrom(reader);
    }

    public ClrMapElement() {
        super(false);
        resetState();
    }

    @Override
    protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String startElement = reader.getLocalName();
        // An empty element has no children to walk, so the method returns with the reader
        // untouched and the slots as they already were.
        if (reader.isEmptyElement()) {
            return;
        }

        // node type 15 is an end element, 1 is an element
        boolean consumed = false;
        // When the previous pass skipped a node and the stream has not ended, the short-circuit
        // avoids calling hasNextNode and the node skipNode left current is examined directly; the
        // loop stops at an end tag with the same local name as the start element.
        while ((consumed && !reader.isEndOfStream() || reader.hasNextNode()) && !((reader.getNodeType() == 15 && com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startElement)))) {
            consumed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Only clrMap has index 0 in the name table; it goes whole to the base reader, and any
            // other element name is skipped and flagged as consumed.
            switch (clrMapAttributes.indexOf(reader.getLocalName())) {
            case 0:
                super.readXml(reader);
                break;
            
            default:
                reader.skipNode();
                consumed = true;
                break;
            
            }
        }
    }

    @Override
    public void writeXml(java.lang.String tagName, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String schemaNamespaceUri) {
        writer.writeStartElement(tagName, schemaNamespaceUri, null);

        // Every slot is written, in this fixed order from bg1 to folHlink, each formatted by
        // ThemeColorScheme.format; none is left out for holding a default value.
        writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        writer.writeAttribute("bg1", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getBg1()));
        writer.writeAttribute("tx1", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getTx1()));
        writer.writeAttribute("bg2", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getBg2()));
        writer.writeAttribute("tx2", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getTx2()));
        writer.writeAttribute("accent1", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent1()));
        writer.writeAttribute("accent2", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent2()));
        writer.writeAttribute("accent3", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent3()));
        writer.writeAttribute("accent4", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent4()));
        writer.writeAttribute("accent5", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent5()));
        writer.writeAttribute("accent6", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getAccent6()));
        writer.writeAttribute("hlink", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getHlink()));
        writer.writeAttribute("folHlink", com.belvovio.signature.internal.odf.text.ThemeColorScheme.format(getFolHlink()));

        writer.writeEndElement();
    }
}
