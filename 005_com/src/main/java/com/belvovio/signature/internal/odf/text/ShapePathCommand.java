/*
 * Holds one byte value that is read from and written to the "val" attribute of an XML element.
 * readXml takes the attributes first and then walks past every child element without keeping any
 * of them. writeXml emits an empty element that carries only that attribute.
 */
package com.belvovio.signature.internal.odf.text;

public class ShapePathCommand
    extends com.belvovio.signature.internal.odf.text.ShapeElementBase
{
    @Override
    protected void readXml(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        // Captured before anything moves the reader, so the loop can recognise the end tag that
        // closes this element.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the reader has already been moved past the current child
        boolean readChildren = false;
        // Reads node by node; after a skip the reader already stands on the next node, which is
        // tested without another read. It stops at an end element (node type 15) whose name
        // matches the opening tag.
        while ((readChildren || reader.read()) &&
                (reader.getNodeType() != 15 // end element
                        || !com.belvovio.signature.internal.chart.layout.core.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            readChildren = false;
            if (reader.getNodeType() == 1) { // element
                {
                    // The switch has only a default branch, so every child element is skipped
                    // whole, whatever its name. The flag then stops the loop from reading past the
                    // node that the skip left the reader on.
                    switch (com.belvovio.signature.internal.odf.text.ShapePathCommand.attrNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            readChildren = true;
                            break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are passed over without a lookup.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean matched = true;
            // The local name is tried first. Index 0 is "val", so for val="7" parseByte stores 7
            // in value.
            switch (com.belvovio.signature.internal.odf.text.ShapePathCommand.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    value = com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlConvert.parseByte(reader.getAttributeValue());
                    break;
                default:
                    matched = false;
                    break;
            }
            // When the local name misses, the name from resolveQualifiedName is tried against the
            // same table. Attributes that match neither are ignored.
            if (!matched) {
                switch (com.belvovio.signature.internal.odf.text.ShapePathCommand.attrNames.indexOf(
                        resolveQualifiedName(reader))) {
                    case 0:
                        value = com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlConvert.parseByte(reader.getAttributeValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the attribute list to the element node, which readXml's
        // isEmptyElement test and loop then work from.
        reader.moveToElement();
    }

    public ShapePathCommand(com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public ShapePathCommand() {
        resetState();
    }

    /**
     * This element has no collections, delegates or defaults, so all three init hooks are empty.
     */
    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The value is written in every case, even when it is 0, so the output element always
        // carries val.
        writer.writeAttributeString("val", com.belvovio.signature.internal.chart.layout.core.ms.System.Xml.XmlConvert.formatByte(getValue()));
        writer.writeEndElement();
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    /**
     * Set from the val attribute. As a Java byte it ranges from -128 to 127.
     */
    private byte value;

    /**
     * Table with "val" at index 0. It serves both the attribute lookup and the child switch in
     * readXml.
     */
    private static final com.belvovio.signature.internal.chart.layout.core.serialization.util.NameTable attrNames;

    static {
        attrNames = new com.belvovio.signature.internal.chart.layout.core.serialization.util.NameTable(
                "val"
        );
    }

    public abstract static class Base extends com.belvovio.signature.internal.chart.layout.core.ms.System.Delegate {
    }

    /**
     * Abstract delegate whose create returns a ShapePathCommand; how the instance is built is left
     * to subclasses.
     */
    public abstract static class Factory extends com.belvovio.signature.internal.chart.layout.core.ms.System.Delegate {
        public abstract ShapePathCommand create();
    }
}
