/*
 * Holds the single xlink:href attribute of a form element. readXml stores the attribute through
 * parseAttributes, trying the qualified name first and then the normalized name. It skips all
 * child content up to the matching end tag. writeXml emits the start tag, the href attribute and
 * the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class FormHrefElement extends ElementBase {
    /**
     * Stays null until an xlink:href attribute is read.
     */
    private String href;

    @Override
    protected void readXml(final XmlReader reader) {
        // Captured before the attribute pass so that the loop can find this element's closing tag.
        final String name = reader.getLocalName();
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;
        // No child elements are known; skip everything up to the end tag.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                // The table holds only the attribute name, so every child element takes the
                // default branch and is skipped with its subtree.
                switch (FormHrefElement.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        // After skip() the reader already sits on the next node, so the next
                        // iteration must not call read().
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
        boolean attributeParsed;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            attributeParsed = true;
            // Index 0 is the only entry in the table, matched here against the qualified name.
            switch (FormHrefElement.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    this.href = reader.getValue();
                    break;
                }
                default: {
                    attributeParsed = false;
                    break;
                }
            }
            if (attributeParsed) {
                continue;
            }
            // Retry with the normalized attribute name.
            switch (FormHrefElement.attributeNames.indexOf(getNormalizedName(reader))) {
                case 0: {
                    this.href = reader.getValue();
                    break;
                }
            }
        }
        // Moves the reader back from the attributes to the element node so that readXml's
        // empty-element check applies to it.
        reader.moveToElement();
    }

    public FormHrefElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    public FormHrefElement() {
        this.resetState();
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
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("xlink:href", this.href);
        writer.writeEndElement();
    }

    private static final NameTable attributeNames;

    static {
        // Holds only the href attribute name, so index 0 is its only valid case.
        attributeNames = new NameTable("xlink:href");
    }

    /**
     * Empty abstract Delegate subclasses that add no members here.
     */
    public abstract static class HrefHandlerBase extends Delegate {
    }

    public abstract static class HrefLoaderBase extends Delegate {
    }
}
