/*
 * Reads and writes an element that carries no attributes and no data. Reading passes over
 * everything inside it up to its end node, and writing emits only a start and end pair. Nothing is
 * kept between reading and writing, so any content in the input is dropped on output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;

public class EmptyElementData extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            // With only a default branch, each child node of type 1 is skipped and flag tells the
            // loop test to reuse the node skip() left.
            if (reader.getNodeType() == 1) {
                switch (NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        flag = true;
                }

            }
        }
    }

    /**
     * Left empty because no attributes are read, so the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    public EmptyElementData(XmlReader reader) {
        load(reader);

    }

    public EmptyElementData() {
        resetState();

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
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);
        xmlWriter.writeEndElement();
    }

    /**
     * Holds a single empty name; the switch in readXml only handles default, so its index is never
     * used.
     */
    private static final NameTable NAMES = new NameTable("");
}
