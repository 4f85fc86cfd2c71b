/*
 * Holds an ordered list of attribute-name strings, read from attrName child elements and written
 * back the same way. readXml collects the text of each attrName child into the list and skips
 * other children, and writeXml emits one p:attrName element per stored name, in list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.odf.util.TypeHelper;

import java.util.Iterator;

public class AttrNameList extends ShapeElementBase
{
    /**
     * Names in the order they were read or added; initDefaults creates the list empty.
     */
    private GenericList<String> names;
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        while (((skipped && !xmlReader.isEof()) || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (AttrNameList.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    String text = xmlReader.readString();
                    // If the reader reports an empty element at this point, the loop moves on
                    // without adding a name.
                    if (xmlReader.isEmptyElement()) {
                        continue;
                    }
                    // collect the text up to the end of the element
                    while (xmlReader.getNodeType() != 15) {
                        xmlReader.read();
                        text = StringUtils.concat(text, xmlReader.readString());
                    }
                    // Adds one entry per attrName element, holding the text joined across all its
                    // text reads.
                    this.names.addItem(text);
                    continue;
                }
                default: {
                    xmlReader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }
    
    /**
     * No attributes are recognised, so the call from readXml does nothing.
     */
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public AttrNameList(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public AttrNameList() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.names = new GenericList<String>();
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The finally block disposes the iterator when it implements Disposable, even if writing a
        // name throws.
        final Iterator<String> iterator = this.names.getListIterator();
        try {
            while (iterator.hasNext()) {
                writeText("p", xmlWriter, "attrName", iterator.next(), false);
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
    
    public final void addName(final String name) {
        this.names.addItem(name);
    }
    
    public final String[] getNames() {
        // Returns the names as an array, in list order.
        return this.names.toArray(new String[0]);
    }
    
    static {
        attributeNames = new NameTable(new String[] { "attrName" });
    }
    
    /**
     * Abstract delegate types; the factory form declares newList, which returns a list instance.
     */
    public abstract static class AttrNameListBase extends Delegate
    {
    }
    
    public abstract static class AttrNameListFactory extends Delegate
    {
        public abstract AttrNameList newList();
    }
}
