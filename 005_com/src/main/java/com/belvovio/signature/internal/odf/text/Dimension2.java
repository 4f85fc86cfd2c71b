/*
 * Keeps the single string attribute ref of an element, reads it from XML and writes it back.
 * readXml hands attributes to readAttributes and returns at once for a self-closing element.
 * Otherwise it skips every child up to the matching end tag, so only ref survives a round trip.
 * setDefaults leaves ref untouched, so an instance built without a reader has a null ref until one
 * is parsed.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class Dimension2 extends ElementBase {
    /**
     * Null until a ref attribute is parsed. The same field is set whether the name matches
     * directly or through resolveQualifiedName.
     */
    private String ref;

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // True right after skip(), because skip() has already moved the reader past the skipped
        // subtree, and a further read() would lose a node.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); elements (node type 1) are skipped
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("ref");

    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            if ("xmlns".equals(reader.getPrefix())) { }
            else {
                handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                    {
                        ref = reader.getValue();
                        break;
                    }
                    default:
                    {
                        handled = false;
                        break;
                    }
                }
                // A second lookup for names whose raw getName form did not match, using
                // resolveQualifiedName; names that match neither lookup are dropped.
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                        {
                            ref = reader.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Moves back from the attribute to the owning element before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public Dimension2(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public Dimension2() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        // ref is written on every call, including when it is still null on an instance built
        // without a reader.
        writer.writeAttributeString("ref", ref);
        writer.writeEndElement();
    }

    public static abstract class DimensionVisitor extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
        public abstract void visit(Dimension2 d);
    }

    public static abstract class DimensionFactory extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }
}
