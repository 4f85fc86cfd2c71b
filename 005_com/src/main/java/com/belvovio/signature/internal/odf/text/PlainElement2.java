/*
 * Represents an element with no attributes and no kept content. readXml skips every child element
 * and ignores other nodes, and writeXml writes only an empty element with the given prefix and
 * name. So reading and then writing drops any children the input had.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class PlainElement2 extends ElementBase
{
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // true when a child was skipped and the reader already stands on the next node
        boolean readNextItem = false;
        // Node type 15 is an end element; the loop stops at the end tag named like this element,
        // or when read finds no more input.
        while ((readNextItem && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            readNextItem = false;
            if (reader.getNodeType() == 1) {
                switch (PlainElement2.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        // skip passes over the whole child subtree and leaves the reader on the
                        // next node; readNextItem tells the loop not to read past that node.
                        reader.skip();
                        readNextItem = true;
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Does nothing, so the reader stays on the element node that readXml checks next.
     */
    private void readAttributes(final XmlReader reader) {
    }
    
    public PlainElement2(final XmlReader reader) {
        readFrom(reader);
    }
    
    public PlainElement2() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void completeInit() {
    }
    
    @Override
    public void writeXml(final String elPrefixName, final XmlWriter writer, final String elLocalName) {
        // Only a start and an end tag are written, so the output is an empty element every time.
        writer.writeStartElement(elPrefixName, elLocalName, null);
        writer.writeEndElement();
    }
    
    static {
        attributeNames = new NameTable("");
    }
    
    public abstract static class ElementHandler extends Delegate
    {
    }
    
    public abstract static class ElementFactory extends Delegate
    {
    }
}
