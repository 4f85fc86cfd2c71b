/*
 * Reads and writes an animation parameter element that carries two attribute values, a name and a
 * value. readXml first takes the attributes through parseAttributes, then walks the element's
 * content and skips every child element. writeXml emits the start tag with both attributes and
 * closes it, so no child content is written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class AnimationParameter extends ElementBase {

    /**
     * Set from the anim:name attribute and left unset when the attribute is absent; writeXml
     * passes it to writeAttributeString as it stands.
     */
    private String name;
    private String value;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attributes are visited so the loop below stops on the node of type 15
        // that carries this same local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // An empty element has no content and no closing node, so reading on would consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped with its
                // whole subtree whatever index the lookup returns.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {

            boolean f = false;

            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // First lookup uses the raw name as the reader reports it, so an attribute written
            // exactly as anim:name or anim:value matches at once.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    f = true;
                    break;
                case 1:
                    value = reader.getValue();
                    f = true;
                    break;
            }
            // f marks a hit on the raw name, so the lookup by resolved name below runs only for
            // attributes not yet matched.
            if (f)
                continue;

            // Unknown by its raw name: try again with the resolved qualified name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, which readXml needs before it
        // tests isEmptyElement and reads content.
        reader.moveToElement();
    }

    /**
     * Position matters: entry 0 feeds name and entry 1 feeds value in both switches of
     * parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "anim:name", "anim:value"
    );

    /**
     * Builds an empty parameter; the reader constructor instead fills it from the element the
     * reader stands on.
     */
    public AnimationParameter() {
        initialize();
    }

    public AnimationParameter(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // prefix and localName come from the caller, so the tag written is whatever the parent
        // asks for.
        writer.writeStartElement(prefix, localName, null);

        writer.writeAttributeString("anim:name", name);
        writer.writeAttributeString("anim:value", value);

        writer.writeEndElement();
    }

    public abstract static class ParameterEntryBase extends Delegate {
    }

    public abstract static class ParameterBase extends Delegate {
    }
}
