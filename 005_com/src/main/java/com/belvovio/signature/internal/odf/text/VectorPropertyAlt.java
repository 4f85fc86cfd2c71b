/*
 * Wraps a single vector child element, held as a BaseElement, and reads and writes it, in the same
 * way as VectorProperty except that its create hook yields a VectorPropertyAlt. readXml takes no
 * attributes, parses each vector child into the field and skips the rest. writeXml always writes
 * one vt:vector child inside the caller-named element, relying on initDefaults for an empty vector
 * when none was read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlWriter;

public class VectorPropertyAlt extends ElementBase {
   
    /**
     * Given an empty BaseElement by initDefaults and replaced by readXml when a vector child is
     * found; writeXml uses it without a null check.
     */
    private BaseElement vector;

    public abstract static class SetVectorDelegate extends Delegate {
    }

    public abstract static class AddVectorDelegate extends Delegate {
        public abstract VectorPropertyAlt create();
    }

    /**
     * Only vector, at index 0, is recognised; every other child name falls to the skip branch.
     */
    private static final NameTable VECTOR_TYPE = new NameTable(new String[]{"vector"});

    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so no read() is needed.
        // Node type 15 is an end element, 1 is an element.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (VECTOR_TYPE.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later vector child replaces an earlier one, so the last one read is
                        // kept.
                        this.vector = new BaseElement(reader);
                        break;
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads nothing, so any attributes on the element are left unread and are not written back.
     */
    private void readAttributes(XmlReader reader) {

    }

    public VectorPropertyAlt(XmlReader reader) {
        load(reader);
    }

    public VectorPropertyAlt() {
        resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
        vector = new BaseElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The child is always named vector under the vt prefix, whatever prefix the outer element
        // uses.
        this.vector.writeXml("vt", writer, "vector");
        writer.writeEndElement();
    }

    public final BaseElement getVector() {
        return this.vector;
    }
}
