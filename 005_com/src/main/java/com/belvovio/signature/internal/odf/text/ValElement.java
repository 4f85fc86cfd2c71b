/*
 * Reads and writes an element with one optional val attribute holding an alignment code. readXml
 * parses val through AlignmentKind and skips every child element. writeXml writes val only when it
 * differs from defaultValue. initDefaults assigns defaultValue, so a missing attribute and the
 * default value read back alike.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ValElement extends ElementBase {
    private int value;
    /**
     * Computed once, when the class loads, by parsing the word none through AlignmentKind.
     */
    public static final int defaultValue = AlignmentKind.parse("none");

    @Override
    protected void readXml(XmlReader reader) {
        // Needed for the loop's stop test at the closing node with the same local name.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;

        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Only a default branch exists, so every child element is skipped.
                switch (names.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                    }
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are not looked up.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                // "val" is index 0. The name is tried as written first and, failing that, by its
                // resolved name below.
                switch (names.indexOf(reader.getName())) {
                    case 0: {
                        this.value = AlignmentKind.parse(reader.getValue());
                        break;
                    }
                    default: {
                        handled = false;
                    }
                }

                // Fall back to the namespace-resolved name of the attribute.
                if (!handled) {
                    switch (names.indexOf(resolveQualifiedName(reader))) {
                        case 0: {
                            this.value = AlignmentKind.parse(reader.getValue());
                            break;
                        }
                        default: {
                        }
                    }
                }
            }
        }

        // Puts the reader back on the element after the attribute walk, which readXml's
        // isEmptyElement check relies on.
        reader.moveToElement();
    }

    public ValElement(XmlReader reader) {
        this.readFrom(reader);
    }

    private static final NameTable names = new NameTable(new String[]{"val"});

    public ValElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.value = defaultValue;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // initDefaults sets defaultValue, so an omitted val reads back as the same code.
        if (this.value != defaultValue) {
            writer.writeAttributeString("val", AlignmentKind.format(this.value));
        }

        writer.writeEndElement();
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Empty Delegate subclasses, and nothing in this class creates or holds them.
     */
    public abstract static class AppendValDelegate extends Delegate {
    }

    public abstract static class AddValDelegate extends Delegate {
    }
}
