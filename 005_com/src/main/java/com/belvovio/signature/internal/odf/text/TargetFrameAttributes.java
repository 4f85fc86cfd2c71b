/*
 * Holds an office:target-frame-name and an xlink:show value of an element, read from an XmlReader
 * and written back through an XmlWriter. readXml stores the two attributes, then skips any child
 * elements up to the element's own end tag. writeXml writes the frame name only when it is
 * non-null and show only when it is non-zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.formats.common.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class TargetFrameAttributes extends ElementBase {

    private String targetFrameName;
    /**
     * 0 is the unset value set by resetAttributes; writeXml omits xlink:show while it is 0.
     */
    private int show;
    private static final NameTable ATTRIBUTES = new NameTable("office:target-frame-name", "xlink:show");

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        this.readAttributeValues(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean done = false;
        // After skip() the reader is already on the next node, so done lets the loop test that
        // node without calling read().
        while ((done && !reader.isEof()) || reader.read()) {
            done = false;
            // node type 1: element; child elements are skipped
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        done = true;
                        break;
                }
            }

            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                // Children were skipped whole, so the first end tag with the captured name closes
                // this element.
                break;
            }
        }

    }

    private void readAttributeValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                // The default branch sets 0 when the name as written is not in the table, which
                // sends the attribute to the resolved-name lookup.
                byte done = 1;
                switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                    case 0:
                        this.targetFrameName = reader.getValue();
                        break;
                    case 1:
                        this.show = ReplaceMode.parse(reader.getValue());
                        break;
                    default:
                        done = 0;
                }

                if (done != 0) {
                    continue;
                }

                // Fallback lookup on resolveQualifiedName; an attribute matching neither lookup is
                // ignored.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.targetFrameName = reader.getValue();
                        break;
                    case 1:
                        this.show = ReplaceMode.parse(reader.getValue());
                }
            }
        }

        // Puts the reader back on the element so readXml's isEmptyElement check applies to it.
        reader.moveToElement();
    }

    public TargetFrameAttributes(XmlReader reader) {
        readFrom(reader);
    }

    public TargetFrameAttributes() {
        resetState();
    }

    @Override
    protected void resetAttributes() {
        this.show = 0;
    }

    @Override
    protected void resetChildren() {
    }

    @Override
    protected void resetContent() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.targetFrameName != null) {
            writer.writeAttributeString("office:target-frame-name", this.targetFrameName);
        }

        if (this.show != 0) {
            writer.writeAttributeString("xlink:show", ReplaceMode.format(this.show));
        }

        writer.writeEndElement();
    }
}
