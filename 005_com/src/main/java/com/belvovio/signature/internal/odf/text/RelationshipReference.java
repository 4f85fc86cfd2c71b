/*
 * Reads and writes an element whose only data is one attribute matched as "r:id", stored in
 * relationshipId. readAttributes tries the attribute name as written and then the name from
 * resolveQualifiedName. Every child element is skipped. writeXml emits the element with that
 * single attribute and no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class RelationshipReference extends ShapeElementBase {
    /**
     * Stays unassigned unless an attribute matching r:id is read.
     */
    private String relationshipId;

    private static final NameTable relIdKey;
    static {
        // Single entry, so the only case number in readAttributes is 0.
        relIdKey = new NameTable("r:id");
    }

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean elementComplete = false;
        // The same loop protocol as in the sibling classes: elementComplete avoids reading past
        // the node that reader.skip() landed on. The loop ends at this element's own end tag (type
        // 15) or at end of input.
        while ((elementComplete && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            elementComplete = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so each child element is skipped whole.
                switch (relIdKey.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementComplete = true;
                        break;
                }
            }
        }
        // end while
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The name as written is tried first. If it is not exactly r:id, the second switch
            // retries with the resolved qualified name, so a differently written name that
            // resolves to r:id is still picked up. Any other attribute is ignored.
            boolean byLocalName = true;
            switch (relIdKey.indexOf(reader.getName())) {
                case 0:
                    relationshipId = reader.getValue();
                    break;
                default:
                    byLocalName = false;
                    break;
            }
            if (!byLocalName) {
                switch (relIdKey.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        relationshipId = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element so that readXml's isEmptyElement check applies to
        // the element itself.
        reader.moveToElement();
    }

    // Methods
    public RelationshipReference(XmlReader reader) {
        // Parses the instance from the reader through the inherited readFrom.
        readFrom(reader);
    }

    public RelationshipReference() {
        resetState();
    }

    /**
     * Callback form that receives a whole RelationshipReference.
     */
    public abstract static class SetDelegate extends Delegate {
        public abstract void apply(RelationshipReference def);
    }

    public abstract static class AddDelegate extends Delegate {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Written on every call; the element never gets child content, even if the parsed input
        // had some.
        writer.writeAttributeString("r:id", relationshipId);

        writer.writeEndElement();
    }
}
