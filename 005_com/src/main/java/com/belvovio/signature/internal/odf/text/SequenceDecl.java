/*
 * Reads and writes a sequence declaration: five attributes (name, formula, number format,
 * letter-sync flag, reference name) plus the element's character content, gathered as text.
 * readXml reads the attributes through readAttributes, then skips child elements and joins text,
 * whitespace and significant-whitespace nodes. writeXml writes the name without a check, the other
 * attributes only when set, then the text. numLetterSync has three states, and -1 means absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class SequenceDecl extends ElementBase
{
    private String name;
    private String formula;
    private String numFormat;
    /**
     * -1 means absent, 1 means true, and writeXml writes any other value as false.
     */
    private byte numLetterSync;
    private String refName;
    /**
     * Character content joined from text-like nodes in order; it stays null until one is read.
     */
    private String text;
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
        // Reuses the current node after a skip, otherwise advances; the loop ends at the end
        // element (type 15) named like this element, or when read finds no more input.
        while ((readNextItem && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            readNextItem = false;
            if (reader.getNodeType() == 1) {
                switch (SequenceDecl.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        // skip leaves the reader on the node after the child, so readNextItem
                        // stops the next pass from reading past it.
                        reader.skip();
                        readNextItem = true;
                        continue;
                    }
                }
            }
            else {
                // Types 3, 13 and 14 are text, whitespace and significant whitespace; their values
                // are appended in order, so text "a" and "b" split by a skipped child becomes
                // "ab".
                switch (reader.getNodeType()) {
                    case 3:
                    case 13:
                    case 14: {
                        text = StringUtils.concat(text, reader.getValue());
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Sets the field for each recognised attribute and ignores namespace declarations and unknown
     * names; a repeated attribute keeps its last value.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (SequenceDecl.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    this.name = reader.getValue();
                    break;
                }
                case 1: {
                    formula = reader.getValue();
                    break;
                }
                case 2: {
                    numFormat = reader.getValue();
                    break;
                }
                case 3: {
                    // parseBooleanValue gives the byte code that writeXml later compares with 1
                    // and -1.
                    numLetterSync = parseBooleanValue(reader.getValue());
                    break;
                }
                case 4: {
                    refName = reader.getValue();
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // If the written name did not match, the lookup is repeated with the name
            // getQualifiedName returns.
            if (!handled) {
                switch (SequenceDecl.attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        this.name = reader.getValue();
                        break;
                    }
                    case 1: {
                        formula = reader.getValue();
                        break;
                    }
                    case 2: {
                        numFormat = reader.getValue();
                        break;
                    }
                    case 3: {
                        numLetterSync = parseBooleanValue(reader.getValue());
                        break;
                    }
                    case 4: {
                        refName = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader to the element node so readXml can test isEmptyElement and read its
        // content.
        reader.moveToElement();
    }
    
    public SequenceDecl(final XmlReader reader) {
        readFrom(reader);
    }
    
    public SequenceDecl() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // -1 marks the flag as absent, so writeXml omits style:num-letter-sync until a value is
        // read or set.
        numLetterSync = -1;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void completeInit() {
    }
    
    @Override
    public void writeXml(final String elPrefixName, final XmlWriter writer, final String elLocalName) {
        writer.writeStartElement(elPrefixName, elLocalName, null);
        // text:name is written with no null check, unlike each attribute after it.
        writer.writeAttributeString("text:name", name);
        if (formula != null) {
            writer.writeAttributeString("text:formula", formula);
        }
        if (numFormat != null) {
            writer.writeAttributeString("style:num-format", numFormat);
        }
        if (numLetterSync != -1) {
            // For example, 1 writes "true", 0 writes "false", and -1 writes nothing.
            writer.writeAttributeString("style:num-letter-sync", (numLetterSync == 1) ? "true" : "false");
        }
        if (refName != null) {
            writer.writeAttributeString("text:ref-name", refName);
        }
        if (text != null) {
            // The text goes after all attributes, because the writer cannot add attributes once
            // content has been written.
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
    
    static {
        // The order sets the case numbers: 0 text:name, 1 text:formula, 2 style:num-format, 3
        // style:num-letter-sync, 4 text:ref-name.
        attributeNames = new NameTable("text:name", "text:formula", "style:num-format", "style:num-letter-sync", "text:ref-name");
    }
}
