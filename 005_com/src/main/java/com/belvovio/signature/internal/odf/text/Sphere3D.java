/*
 * Reads and writes a 3D sphere element that carries only attributes: center, size, z-index, id,
 * layer, draw and presentation style and class names, and a transform. readXml copies the
 * attributes into fields through parseAttributes, then skips every child element. As a result any
 * child content is dropped, and writeXml emits the attributes alone. String fields that were never
 * set stay null and are left out when writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.presentation.serialization.util.NameTable;

public class Sphere3D extends ElementBase {
    /**
     * Holds attribute names only. Positions 0 to 9 are the case labels in both switches of
     * parseAttributes.
     */
    private static final NameTable knownNames;
    private String center;
    private String size;
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;

    static {
        knownNames = new NameTable("dr3d:center", "dr3d:size", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "dr3d:transform");
    }

    /**
     * Expects the reader on the sphere's start tag. Attributes are taken first, so a self-closing
     * sphere still keeps them.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        String parentName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no end tag to wait for, and reading on would run into its
        // siblings.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // after skip() the reader already stands on the next node, so no read() is needed
        while (skipReading && !xmlReader.isEof() || xmlReader.read()) {
            skipReading = false;
            // In the XmlNodeType numbering, 15 is EndElement and 1 is Element. The loop stops at
            // the end tag with this element's local name.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentName)) {
                break;
            }
            if (xmlReader.getNodeType() == 1) {
                // The switch has only a default branch: every child element, whatever its name, is
                // skipped with its subtree, because this table contains no element names.
                switch (knownNames.indexOf(xmlReader.getLocalName())) {
                    default: {
                        xmlReader.skip();
                        skipReading = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Each attribute is looked up first by its name as written, then under the name from
     * resolveQualifiedName. Attributes matching neither lookup are dropped, and both switches must
     * be kept in step.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (knownNames.indexOf(xmlReader.getName())) {
                case 0: {
                    center = xmlReader.getValue();
                    break;
                }
                case 1: {
                    size = xmlReader.getValue();
                    break;
                }
                case 2: {
                    // Keeps the low 32 bits as an unsigned value. A parsed 4294967295 equals the
                    // unset value and will not be written back.
                    zIndex = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }
                case 3: {
                    id = xmlReader.getValue();
                    break;
                }
                case 4: {
                    layer = xmlReader.getValue();
                    break;
                }
                case 5: {
                    styleName = xmlReader.getValue();
                    break;
                }
                case 6: {
                    classNames = xmlReader.getValue();
                    break;
                }
                case 7: {
                    presentationStyleName = xmlReader.getValue();
                    break;
                }
                case 8: {
                    presentationClassNames = xmlReader.getValue();
                    break;
                }
                case 9: {
                    transform = xmlReader.getValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                switch (knownNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0: {
                        center = xmlReader.getValue();
                        continue;
                    }
                    case 1: {
                        size = xmlReader.getValue();
                        continue;
                    }
                    case 2: {
                        zIndex = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        continue;
                    }
                    case 3: {
                        id = xmlReader.getValue();
                        continue;
                    }
                    case 4: {
                        layer = xmlReader.getValue();
                        continue;
                    }
                    case 5: {
                        styleName = xmlReader.getValue();
                        continue;
                    }
                    case 6: {
                        classNames = xmlReader.getValue();
                        continue;
                    }
                    case 7: {
                        presentationStyleName = xmlReader.getValue();
                        continue;
                    }
                    case 8: {
                        presentationClassNames = xmlReader.getValue();
                        continue;
                    }
                    case 9: {
                        transform = xmlReader.getValue();
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Returns the reader to the element node so that readXml can test isEmptyElement and go on
        // to the children.
        xmlReader.moveToElement();
    }

    public Sphere3D(XmlReader reader) {
        this.readFrom(reader);
    }

    public Sphere3D() {
        this.resetState();
    }

    /**
     * Only zIndex needs a non-default starting value. The string fields start as null, which
     * writeXml reads as absent.
     */
    @Override
    protected void setDefaults() {
        // 4294967295 (unsigned 32-bit max) marks an unset value
        this.zIndex = 4294967295L;
    }

    @Override
    protected void createDelegates() {
    }

    @Override
    protected void completeInitialization() {
    }

    /**
     * Emits one element carrying the attributes that are set, in table order, and no children.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.center != null) {
            writer.writeAttributeString("dr3d:center", this.center);
        }
        if (this.size != null) {
            writer.writeAttributeString("dr3d:size", this.size);
        }
        if ((this.zIndex & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttributeString("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttributeString("draw:layer", this.layer);
        }
        if (this.styleName != null) {
            writer.writeAttributeString("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttributeString("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null) {
            writer.writeAttributeString("dr3d:transform", this.transform);
        }
        writer.writeEndElement();
    }
}
