/*
 * Handles an element with no attributes and no children of its own. readXml walks forward from the
 * start tag, skipping each child subtree, until it reaches the end tag with the same local name.
 * writeXml emits only an empty start and end tag, under whatever namespace and name the caller
 * supplies.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class EmptyEffectB extends ElementBase
{
    /**
     * Lists no name this class acts on; lookups in readXml reach only the default branch.
     */
    private static final NameTable EMPTY_KEYS;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startElementName = reader.getLocalName();
        this.parseAttributes(reader);
        // For a self-closing tag there is nothing inside, and calling read() would step past the
        // element.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipElement = false;
        // after skip() the reader already stands on the next node, so read() is not called then
        while ((skipElement && !reader.isEof()) || reader.read()) {
            skipElement = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startElementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Only a default branch exists, so every child element, whatever its name, is passed
            // over with skip().
            switch (EmptyEffectB.EMPTY_KEYS.indexOf(reader.getLocalName())) {
                default: {
                    reader.skip();
                    skipElement = true;
                    continue;
                }
            }
        }
    }
    
    private void parseAttributes(final XmlReader reader) {
    }
    
    public EmptyEffectB(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public EmptyEffectB() {
        this.resetState();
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
    public void writeXml(final String ns, final XmlWriter writer, final String localName) {
        // Any content dropped while reading is not reproduced; the output is always an empty
        // element.
        writer.writeStartElement(ns, localName, null);
        writer.writeEndElement();
    }
    
    static {
        EMPTY_KEYS = new NameTable("");
    }
}
