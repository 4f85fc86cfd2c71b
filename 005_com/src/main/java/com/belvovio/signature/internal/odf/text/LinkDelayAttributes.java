/*
 * Holds the xlink link attributes of an element plus a meta:delay duration, reading them from an
 * XmlReader and writing them back through an XmlWriter. readXml stores the recognised attributes
 * first, then skips any child elements until it reaches the element's own end tag. writeXml emits
 * only values that differ from those set in resetAttributes, so a freshly reset object writes a
 * bare element. The delay TimeSpan is one instance per object, and reading and resetting overwrite
 * it in place through copyTo, so it must exist before either runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.formats.common.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class LinkDelayAttributes extends ElementBase {

    private int type;
    private int show;
    private int actuate;
    private String href;
    private TimeSpan delay;
    /**
     * Default link type; writeXml compares type against it and omits xlink:type when they are
     * equal.
     */
    public static final int TYPE_SIMPLE = SimpleMode.parse("simple");
    public static final TimeSpan DEFAULT_DELAY;
    private static final NameTable ATTRIBUTES = new NameTable("xlink:type", "xlink:show", "xlink:actuate", "xlink:href", "meta:delay");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are read so the loop can recognise the matching end tag.
        String name = reader.getName();
        this.readAttributeValues(reader);
        // An empty element has no children or end tag, so reading stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean done = false;
        // After reader.skip() the reader already sits on the node after the skipped subtree, so
        // done makes the next pass examine that node instead of calling read() and passing over
        // it.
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
                // Every child subtree is skipped whole, so the first end tag with the captured
                // name is this element's own.
                break;
            }
        }

    }

    private void readAttributeValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are ignored.
            if (!"xmlns".equals(reader.getPrefix())) {
                // Stays 1 when the name as written matched the table; the default branch sets 0 so
                // the resolved-name lookup below is tried.
                byte done = 1;
                switch (ATTRIBUTES.indexOf(reader.getQualifiedName())) {
                    case 0:
                        this.type = SimpleMode.parse(reader.getValue());
                        break;
                    case 1:
                        this.show = ReplaceOption.parse(reader.getValue());
                        break;
                    case 2:
                        this.actuate = LoadTrigger.parse(reader.getValue());
                        break;
                    case 3:
                        this.href = reader.getValue();
                        break;
                    case 4:
                        // The parsed duration is copied into the existing delay object rather than
                        // replacing the reference.
                        parseDuration(reader.getValue()).copyTo(this.delay);
                        break;
                    default:
                        done = 0;
                }

                if (done != 0) {
                    continue;
                }

                // Fallback lookup using resolveQualifiedName when the name as written is not in
                // the table; an attribute matching neither lookup is ignored.
                switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.type = SimpleMode.parse(reader.getValue());
                        break;
                    case 1:
                        this.show = ReplaceOption.parse(reader.getValue());
                        break;
                    case 2:
                        this.actuate = LoadTrigger.parse(reader.getValue());
                        break;
                    case 3:
                        this.href = reader.getValue();
                        break;
                    case 4:
                        parseDuration(reader.getValue()).copyTo(this.delay);
                }
            }
        }

        // Moves the reader from its last attribute back to the element, so isEmptyElement and read
        // in readXml act on the element itself.
        reader.moveToElement();
    }

    public LinkDelayAttributes(XmlReader reader) {
        super();
        // Allocated before readFrom because attribute parsing and resetAttributes copy into this
        // object and need it non-null.
        this.delay = new TimeSpan();
        readFrom(reader);
    }

    public LinkDelayAttributes() {
        super();
        this.delay = new TimeSpan();
        resetState();
    }

    @Override
    protected void resetAttributes() {
        this.type = TYPE_SIMPLE;
        // 0 is the unset value for show and actuate; writeXml leaves those attributes out while
        // they stay 0.
        this.show = 0;
        this.actuate = 0;
        // Copies the default's value into the owned instance, keeping DEFAULT_DELAY apart from the
        // object that attribute parsing overwrites.
        DEFAULT_DELAY.copyTo(this.delay);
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
        if (this.type != TYPE_SIMPLE) {
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        }

        if (this.show != 0) {
            writer.writeAttributeString("xlink:show", ReplaceOption.format(this.show));
        }

        if (this.actuate != 0) {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(this.actuate));
        }

        if (this.href != null) {
            writer.writeAttributeString("xlink:href", this.href);
        }

        // Omitted when equal to the default, which is the value resetAttributes sets.
        if (TimeSpan.notEquals(this.delay, DEFAULT_DELAY)) {
            writer.writeAttributeString("meta:delay", formatDuration(this.delay.copy()));
        }

        writer.writeEndElement();
    }

    static {
        DEFAULT_DELAY = TimeSpan.DEFAULT_VALUE.copy();
    }
}
