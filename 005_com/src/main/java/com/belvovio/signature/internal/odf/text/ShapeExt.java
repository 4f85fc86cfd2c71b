/*
 * Reads and writes an element with two optional attributes. "v:ext" is parsed through AccessMode
 * and "type" through FillType, and both are held as int codes where 0 means unset. readXml
 * collects the attributes and then skips every child element. writeXml emits only codes that are
 * not 0. Two empty nested abstract Delegate subclasses are declared alongside.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class ShapeExt extends ElementBase {
    /**
     * Holds the AccessMode code for "v:ext". Its default is 0, and 0 is never written.
     */
    private int extFlag;
    /**
     * Holds a FillType code with the same 0 rule, so an input value that parses to 0 disappears on
     * output.
     */
    private int type;
    private static final NameTable attributeTable;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved so that the loop can recognise this element's closing node.
        final String base = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already rests on the next node, so read() is not called again
        // while this flag is set.
        boolean skipped = false;
    outer:
        while (skipped && !reader.isEof() || reader.read()) {
            // A type-15 node with this element's local name ends the read; any node not of type 1
            // is ignored.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), base)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // No child name has a case here, so every child element is skipped with its subtree.
            switch (ShapeExt.attributeTable.lookup(reader.getLocalName())) {
                default: {
                    reader.skip();
                    skipped = true;
                    continue outer;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Matches only names written exactly as "v:ext" or "type"; anything else falls through
            // to the retry below.
            switch (ShapeExt.attributeTable.lookup(reader.getName())) {
                default: {
                    matched = false;
                    break;
                }
                case 0: {
                    this.extFlag = AccessMode.parse(reader.getValue());
                    break;
                }
                case 1: {
                    this.type = FillType.parse(reader.getValue());
                    break;
                }
            }
            // Not matched by its raw name: retry with the namespace-resolved name.
            if (!matched) {
                switch (ShapeExt.attributeTable.lookup(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.extFlag = AccessMode.parse(reader.getValue());
                        continue;
                    }
                    case 1: {
                        this.type = FillType.parse(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Moves the reader back from the attributes to the element, so readXml can check
        // isEmptyElement.
        reader.moveToElement();
    }
    
    public ShapeExt(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public ShapeExt() {
        this.resetState();
    }
    
    @Override
    protected void setDefaults() {
        // Both codes go back to 0, the value writeXml treats as absent.
        this.extFlag = 0;
        this.type = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // The element uses the caller's prefix and local name with a null namespace, while "v:ext"
        // is written with its literal prefix.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.extFlag != 0) {
            xmlWriter.writeAttributeString("v:ext", AccessMode.format(this.extFlag));
        }
        if (this.type != 0) {
            xmlWriter.writeAttributeString("type", FillType.format(this.type));
        }
        xmlWriter.writeEndElement();
    }
    
    static {
        attributeTable = new NameTable("v:ext", "type");
    }
    
    /**
     * Declares no members; whatever it offers comes from Delegate.
     */
    public abstract static class ExtGroupBase extends Delegate
    {
    }
    
    /**
     * Also declares no members of its own and relies entirely on Delegate.
     */
    public abstract static class TypeGroupBase extends Delegate
    {
    }
}
