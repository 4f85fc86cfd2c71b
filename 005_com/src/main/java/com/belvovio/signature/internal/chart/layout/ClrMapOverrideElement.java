/*
 * Parses a colour-map override element with the same child-walking loop as ClrMapElement: a child
 * named clrMapOvr goes to the inherited ColorMapOverrideBase reader and every other element is
 * skipped. The class defines no writeXml override.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;

/**
 * Represents &lt;a:clrMapOvr&gt; element.
 */
class ClrMapOverrideElement extends com.belvovio.signature.internal.core.office.slides.impl.ooxml.ColorMapOverrideBase {
    private static final NameTable clrMapOverrideAttributes = new NameTable(new java.lang.String[] { 
            "clrMapOvr" });

    /**
     * Reads at once through readFrom; the no-argument form calls resetState instead.
     */
    public ClrMapOverrideElement(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public ClrMapOverrideElement() {
        resetState();
    }

    @Override
    protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String startElement = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }

        // node type 15 is an end element, 1 is an element
        boolean consumed = false;
        // The consumed flag keeps hasNextNode from being called right after skipNode; the loop
        // ends at the matching end tag or when no next node is found.
        while ((consumed && !reader.isEndOfStream() || reader.hasNextNode()) && !((reader.getNodeType() == 15 && com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startElement)))) {
            consumed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (clrMapOverrideAttributes.indexOf(reader.getLocalName())) {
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
}
