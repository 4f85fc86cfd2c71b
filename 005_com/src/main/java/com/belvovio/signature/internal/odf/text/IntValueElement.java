/*
 * Maps one XML element with an optional "val" attribute to an int, using BranchKind to turn the
 * attribute text into a number and back. readAttributes parses "val", and readXml then skips all
 * children up to the element's end node. writeXml writes the attribute only when the value differs
 * from defaultValue. That shared default makes an omitted attribute and the token "one" yield the
 * same value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.utils.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class IntValueElement extends ElementBase
{
    private int value;
    /**
     * Computed once in the static block as BranchKind.parse("one"), ahead of attrNames.
     */
    public static final int defaultValue;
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
        // After reader.skip() the flag is true and the reader already stands on the next node, so
        // read() is skipped for that pass.
        while (((flag && !reader.isEof()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                switch (IntValueElement.attrNames.indexOf(reader.getName())) {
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
            switch (IntValueElement.attrNames.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    // Whatever BranchKind.parse returns is stored as is, with no range check made
                    // here.
                    this.value = BranchKind.parse(reader.getAttributeValue());
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Retry with the prefixed attribute name.
            if (!flag) {
                switch (IntValueElement.attrNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.value = BranchKind.parse(reader.getAttributeValue());
                        continue;
                    }
                }
            }
        }
        // Puts the reader back on the element so the isEmptyElement check in readXml applies to
        // it.
        reader.moveToElement();
    }
    
    public IntValueElement(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public IntValueElement() {
        this.resetState();
    }
    
    @Override
    protected void initFields() {
        // An element without val therefore keeps the value of the token "one".
        this.value = IntValueElement.defaultValue;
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
        // Example: a value read from val="one" equals defaultValue, so it is written back as a
        // bare element, which reads back as the same default.
        if (this.value != IntValueElement.defaultValue) {
            writer.writeAttributeString("val", BranchKind.format(this.value));
        }
        writer.writeEndElement();
    }
    
    public final int getValue() {
        return this.value;
    }
    
    static {
        defaultValue = BranchKind.parse("one");
        attrNames = new NameTable(new String[] { "val" });
    }
    
    public static abstract class WriterBase extends Delegate
    {
    }
    
    public static abstract class ReaderBase extends Delegate
    {
    }
}
