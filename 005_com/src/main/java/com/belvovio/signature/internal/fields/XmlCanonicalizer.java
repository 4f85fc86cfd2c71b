/*
 * Turns an XML byte source into canonical form by reading it node by node and writing each node
 * through PageSizeUtil. Elements are written with namespace declarations first and other
 * attributes after, each group sorted by AttributeComparator. Namespace declarations already
 * written on an ancestor are passed down the recursion and not repeated. The field
 * previousNodeType carries across calls to decide when a newline goes between nodes, so one
 * instance holds state while apply runs. The write method describes the transform as a Transform
 * element carrying the C14N algorithm URI.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BooleanValue;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlReader;
import java.util.ArrayList;
import java.util.Collections;

final class XmlCanonicalizer extends Transform {
    /**
     * The type of the last node that produced output; a node of type 3 writes a leading newline
     * unless this is still 7.
     */
    private int previousNodeType = 7;
    /**
     * This namespace is added as an xmlns declaration on top-level elements only.
     */
    private String defaultNamespace;

    @Override
    protected final void readContent(XmlReader xmlReader) {
    }

    @Override
    final ByteSource apply(PageSource input) throws Exception {
        // Empty input gives back an empty ByteSource without creating a reader.
        ByteSource result = new ByteSource();
        if (input.getLength() == 0L) {
            return result;
        }
        PageSizeUtil writer = new PageSizeUtil(result, new BooleanValue(false), false);
        XmlReader reader = new XmlReader(input, false);
        String elementName = reader.getLocalName();
        // Reads every node inside the root's local name, and flushes the writer only after all
        // nodes are written.
        while (reader.readWithin(elementName, 65535)) {
            this.processNode(reader, writer, null);
        }
        writer.flush();
        return result;
    }

    @Override
    final void write(PageSizeUtil writer) {
        writer.startElement("Transform");
        writer.writeAttribute("Algorithm", "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
        writer.endElement("Transform");
    }

    final void setDefaultNamespace(String value) {
        this.defaultNamespace = value;
    }

    // Returns true when the node produced output; its type is then remembered for line-break decisions.
    private boolean processNode(XmlReader reader, PageSizeUtil writer, ArrayList attributes) throws Exception {
        boolean isDirty = true;
        int nodeType = reader.getNodeType();
        switch (nodeType) {
            case 1: {
                if (this.previousNodeType == 3) {
                    writer.writeRaw("\n");
                }
                String elementName = reader.getName();
                writer.startElement(elementName);
                String localName = reader.getLocalName();
                ArrayList<XmlAttribute> namespaceAttributes = new ArrayList<XmlAttribute>();
                ArrayList<XmlAttribute> otherAttributes = new ArrayList<XmlAttribute>();
                // A namespace declaration with an empty value is set aside; it is written only if
                // no other namespace declaration remains.
                XmlAttribute defaultNamespace = null;
                while (reader.moveToNextAttribute(false)) {
                    XmlAttribute attribute = new XmlAttribute(reader);
                    if (attribute.isNamespace()) {
                        if (!"".equals(attribute.getValue())) {
                            Adapters.addItem(namespaceAttributes, attribute);
                            continue;
                        }
                        defaultNamespace = attribute;
                        continue;
                    }
                    Adapters.addItem(otherAttributes, attribute);
                }
                // The attributes argument is null only at the top level, so the configured default
                // namespace is added there unless the element already declares a matching one.
                if (this.defaultNamespace != null && attributes == null) {
                    XmlAttribute attribute = new XmlAttribute("xmlns", this.defaultNamespace);
                    if (!attribute.matchesAny(namespaceAttributes)) {
                        Adapters.addItem(namespaceAttributes, attribute);
                    }
                }
                // Drops declarations that an ancestor already wrote, so each one appears only once
                // in scope.
                XmlCanonicalizer.removeDuplicateAttributes(namespaceAttributes, attributes);
                if (defaultNamespace != null && namespaceAttributes.size() == 0) {
                    Adapters.addItem(namespaceAttributes, defaultNamespace);
                }
                AttributeComparator comparer = new AttributeComparator();
                Collections.sort(namespaceAttributes, comparer);
                XmlCanonicalizer.writeAttributes(namespaceAttributes, writer);
                Collections.sort(otherAttributes, comparer);
                XmlCanonicalizer.writeAttributes(otherAttributes, writer);
                // This is the same list as namespaceAttributes, not a copy; inherited entries are
                // added after writing, so children receive all declarations that are in scope.
                ArrayList allAttributes = namespaceAttributes;
                if (attributes != null) {
                    allAttributes.addAll(attributes);
                }
                while (reader.readWithin(localName, 65535)) {
                    this.processNode(reader, writer, allAttributes);
                }
                writer.closeElement(elementName);
                break;
            }
            // Written as a processing instruction; an empty escaped value gives a bare <?name?>.
            case 3: {
                if (this.previousNodeType != 7) {
                    writer.writeRaw("\n");
                }
                String value = XmlCanonicalizer.escapeText(reader.getValue());
                if (StringHelper2.isNotNullOrEmpty(value)) {
                    writer.writeProcessingInstruction(reader.getLocalName(), value);
                    break;
                }
                writer.writeRaw(StringHelper.format("<?{0}?>", reader.getLocalName()));
                break;
            }
            case 12: {
                String value = XmlCanonicalizer.escapeText(reader.getValue());
                // Empty text after escaping produces no output and leaves previousNodeType
                // unchanged.
                if (value.length() > 0) {
                    if (this.previousNodeType == 3) {
                        writer.writeRaw("\n");
                    }
                    writer.writeRaw(value);
                    break;
                }
                isDirty = false;
                break;
            }
            case 9: {
                isDirty = this.processChildNodes(reader, writer, attributes);
                break;
            }
            case 4: {
                isDirty = XmlCanonicalizer.writeText(writer, reader.getValue());
                break;
            }
            // Node types 6 and 24 at depth 0 are skipped; deeper ones are written as encoded text.
            case 6:
            case 24: {
                if (reader.getCurrentNode().getDepth() == 0) {
                    isDirty = false;
                    break;
                }
                if (this.previousNodeType == 3) {
                    writer.writeRaw("\n");
                }
                isDirty = XmlCanonicalizer.writeText(writer, reader.getValue());
                break;
            }
        }
        if (isDirty) {
            this.previousNodeType = nodeType;
        }
        return isDirty;
    }

    /**
     * If the reader has a value, it is written raw and true is returned. Otherwise the children
     * are processed, and the result becomes false once any child produces output.
     */
    private boolean processChildNodes(XmlReader reader, PageSizeUtil writer, ArrayList attributes) throws Exception {
        boolean isDirty = true;
        String content = reader.getValue();
        if (content != null) {
            writer.writeRaw(content);
            return true;
        }
        String elementName = reader.getLocalName();
        while (reader.readWithin(elementName, 65535)) {
            if (!this.processNode(reader, writer, attributes)) continue;
            isDirty = false;
        }
        return isDirty;
    }

    private static boolean writeText(PageSizeUtil writer, String value) {
        // CRLF pairs become LF before encoding, and the result reports whether any encoded text
        // was written.
        value = writer.encodeText(value.replace("\r\n", "\n"));
        writer.writeString(value);
        if (value.length() > 0) {
            return true;
        }
        return false;
    }

    // Escapes &, < and >, and drops a CR that is directly followed by LF.
    private static String escapeText(String value) {
        char ch;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < value.length(); ++i) {
            switch (ch = value.charAt(i)) {
                case '&': {
                    Adapters.append(result, "&amp;");
                    break;
                }
                case '<': {
                    Adapters.append(result, "&lt;");
                    break;
                }
                case '>': {
                    Adapters.append(result, "&gt;");
                    break;
                }
                // A CR followed by LF is dropped; any other CR falls through to default and is
                // kept. Example: "a\r\nb" becomes "a\nb".
                case '\r': {
                    if (i + 1 != value.length() && value.charAt(i + 1) == '\n') break;
                }
                default: {
                    result.append(ch);
                    break;
                }
            }
        }
        return result.toString();
    }

    /**
     * Removes every entry in attributes that matches a duplicate, walking backwards so removals do
     * not shift indices still to be checked. A null duplicates list changes nothing, and the scan
     * stops once attributes is empty.
     */
    private static void removeDuplicateAttributes(ArrayList attributes, ArrayList duplicates) {
        if (duplicates == null) {
            return;
        }
        for (Object item : duplicates) {
            XmlAttribute needle = (XmlAttribute) item;
            for (int i = attributes.size() - 1; i >= 0; --i) {
                XmlAttribute current = (XmlAttribute) attributes.get(i);
                if (!current.sameAs(needle)) continue;
                attributes.remove(i);
            }
            if (attributes.size() != 0) continue;
            break;
        }
    }

    /**
     * Writes the attributes in list order, so callers sort before calling.
     */
    private static void writeAttributes(ArrayList attributes, PageSizeUtil writer) {
        for (XmlAttribute attribute : (ArrayList<XmlAttribute>) attributes) {
            writer.writeAttribute(attribute.getName(), attribute.getValue());
        }
    }
}
