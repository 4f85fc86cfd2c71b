/*
 * Holds the presentation:play-full flag and the xlink link attributes of an element, read from an
 * XmlReader and written back through an XmlWriter. readXml records the recognised attributes, then
 * skips each child element until the element's matching end tag. writeXml leaves out the flag,
 * type, actuate and show while they hold their reset values, but calls the writer for xlink:href
 * unconditionally. The nested WriteHandler and ReadHandler are empty abstract Delegate subclasses
 * that this class does not reference.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.formats.common.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class PresentationPlayAttributes extends ElementBase {

    /**
     * Three-state flag: -1 means absent and writes nothing, 1 writes "true", and any other value
     * writes "false".
     */
    private byte playFull;
    private String href;
    private int type;
    private int actuate;
    private int show;
    /**
     * Default type; writeXml omits xlink:type when type equals it.
     */
    public static final int TYPE_SIMPLE = SimpleMode.parse("simple");
    private static final NameTable ATTRIBUTES = new NameTable("presentation:play-full", "xlink:href", "xlink:type", "xlink:actuate", "xlink:show");

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        this.readAttributeValues(reader);
        // An empty element has no children or end tag after it, so reading ends here.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean done = false;
        // done prevents a second advance after skip(), which already leaves the reader on the next
        // node.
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
                // The first end tag with the captured name is the element's own, since child
                // subtrees were skipped whole.
                break;
            }
        }

    }

    private void readAttributeValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                // Stays 1 if the name as written matched; the default branch sets 0 and falls
                // through to the resolved-name lookup.
                byte done = 1;
                switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                    case 0:
                        this.playFull = this.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.href = reader.getValue();
                        break;
                    case 2:
                        this.type = SimpleMode.parse(reader.getValue());
                        break;
                    case 3:
                        this.actuate = LoadMode.parse(reader.getValue());
                        break;
                    case 4:
                        this.show = ReplaceMode.parse(reader.getValue());
                        break;
                    default:
                        done = 0;
                }

                if (done != 0) {
                    continue;
                }

                // Retry with resolveQualifiedName; an attribute that matches neither lookup leaves
                // the fields unchanged.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.playFull = this.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.href = reader.getValue();
                        break;
                    case 2:
                        this.type = SimpleMode.parse(reader.getValue());
                        break;
                    case 3:
                        this.actuate = LoadMode.parse(reader.getValue());
                        break;
                    case 4:
                        this.show = ReplaceMode.parse(reader.getValue());
                }
            }
        }

        // Moves back from the attributes to the element so readXml's isEmptyElement check applies
        // to it.
        reader.moveToElement();
    }

    public PresentationPlayAttributes(XmlReader reader) {
        readFrom(reader);
    }

    public PresentationPlayAttributes() {
        resetState();
    }

    @Override
    protected void resetAttributes() {
        this.playFull = -1;
        this.type = TYPE_SIMPLE;
        // 0 is the unset value for actuate and show, and writeXml checks for it before writing
        // them.
        this.actuate = 0;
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
        if (this.playFull != -1) {
            writer.writeAttributeString("presentation:play-full", this.playFull == 1 ? "true" : "false");
        }

        writer.writeAttributeString("xlink:href", this.href);
        if (this.type != TYPE_SIMPLE) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        }

        if (this.actuate != 0) {
            writer.writeAttributeString("xlink:actuate", LoadMode.format(this.actuate));
        }

        if (this.show != 0) {
            writer.writeAttributeString("xlink:show", ReplaceMode.format(this.show));
        }

        writer.writeEndElement();
    }

    public abstract static class WriteHandler extends Delegate {
    }

    public abstract static class ReadHandler extends Delegate {
    }
}
