/*
 * Maps one XML element with an optional boolean "val" attribute to the field flag and back.
 * readXml saves the element name and lets readAttributes pull out "val". It then walks past and
 * skips every child node until it reaches node type 15 with that same name. writeXml emits the
 * element again under the caller's prefix and name. Both directions share the static attrNames
 * table, where position 0 is "val".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class BoolValueElement extends ElementBase
{
    /**
     * Starts false through initFields and is read from outside only through getFlag.
     */
    private boolean flag;
    /**
     * A name's position in this table is the case number tested in both readAttributes switches.
     */
    private static final NameTable attrNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip child elements until the closing tag of this element.
        boolean flag = false;
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Only a default branch exists, so every child element is skipped whatever its
                // name.
                switch (BoolValueElement.attrNames.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean flag = true;
            switch (BoolValueElement.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    this.flag = XmlConvert.parseBoolean(reader.getAttributeValue());
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Retry with the prefixed attribute name.
            if (!flag) {
                switch (BoolValueElement.attrNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.flag = XmlConvert.parseBoolean(reader.getAttributeValue());
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in readXml refers to the element itself.
        reader.moveToElement();
    }
    
    public BoolValueElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public BoolValueElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        this.flag = false;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void finishInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        // A false value produces an element with no attributes, which matches the false that
        // initFields sets.
        if (this.flag) {
            writer.writeAttributeString("val", this.flag ? "1" : "0");
        }
        writer.writeEndElement();
    }
    
    public final boolean getFlag() {
        return this.flag;
    }
    
    static {
        attrNames = new NameTable(new String[] { "val" });
    }
    
    public static abstract class WriterBase extends Delegate
    {
    }
    
    public static abstract class ReaderBase extends Delegate
    {
    }
}
