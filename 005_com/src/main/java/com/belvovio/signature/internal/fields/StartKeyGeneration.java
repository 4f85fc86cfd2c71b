/*
 * Holds the key size and start-key-generation name for a manifest entry. parseAttributes fills
 * them from XML attributes and init sets defaults. writeXml emits them as a
 * manifest:start-key-generation element, name first, then key size.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.XmlReaderBase;

final class StartKeyGeneration {
    private int keySize;
    private String startKeyGenerationName;
    private static final ElementNameTable KEY_ATTRIBUTE_NAMES = new ElementNameTable(new String[]{"key-size",
            "start-key-generation-name"});

    final void parseAttributes(XmlReaderBase reader) {
        while (reader.moveNext()) {
            // Attribute names not in the table match no case and are ignored.
            switch (KEY_ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    this.keySize = reader.getIntValue();
                    break;
                case 1:
                    this.startKeyGenerationName = reader.getValue();
                    break;
            }
        }
    }

    final void writeXml(OoxmlWriter writer) {
        writer.startElement("manifest:start-key-generation");
        writer.writeStringAttribute("manifest:start-key-generation-name", this.startKeyGenerationName);
        writer.writeIntAttribute("manifest:key-size", this.keySize);
        writer.endElement();
    }

    final void init() {
        // Defaults are a fixed algorithm URI and key size 32. Calling this after parseAttributes
        // overwrites the parsed values.
        this.startKeyGenerationName = "http://www.w3.org/2000/09/xmldsig#sha256";
        this.keySize = 32;
    }

    final String getName() {
        return this.startKeyGenerationName;
    }
}
