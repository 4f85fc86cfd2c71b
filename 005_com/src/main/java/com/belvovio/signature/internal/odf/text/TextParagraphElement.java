/*
 * Reads and writes one text paragraph element: optional paragraph properties, an ordered list of
 * run, line-break and field children, and optional end-of-paragraph character properties. readXml
 * walks the child nodes and dispatches on the local name. writeXml emits the parts back in a fixed
 * order: properties, then children, then end properties. Each child is stored with its local name,
 * so the same name-table index picks the parser when reading and the cast when writing. The
 * delegate objects hand callers access to the private add and set methods, and each add method
 * refuses to create a second properties object.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TextParagraphElement extends ElementBase {
    private TextParagraphProperties paragraphProperties;
    private GenericList<ElementWrapper> runs;
    private TextCharacterProperties endParaRunProperties;
    private TextParagraphProperties.ParagraphPropertiesCreator addPPrDelegate;
    private TextParagraphProperties.ParagraphPropertiesHandler setPPrDelegate;
    private ElementWrapper.ElementFactory addTextRunDelegate;
    private TextCharacterProperties.Creator addEndParaRPrDelegate;
    private TextCharacterProperties.Applier setEndParaRPrDelegate;
    /**
     * Names are resolved by position: 0 pPr, 1 r, 2 br, 3 fld, 4 endParaRPr. The switch cases in
     * readXml, writeXml and addTextRun all rely on this order, so inserting a name shifts every
     * case.
     */
    private static final NameTable elementNames;
    
    static {
        elementNames = new NameTable(new String[] {"pPr", "r", "br", "fld", "endParaRPr"});
    }
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        // The qualified name of this element is kept so the loop stops at this element's own end
        // tag and not at the end tag of a nested child with a different name.
        final String elementName = xmlReader.getName();
        this.readAttributes(xmlReader);
        // An empty element such as a self-closing paragraph has no children and no end tag, so
        // reading on would consume the following sibling nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so it is not read again
        boolean flag = false;
        // When flag is set, read is not called, and only the end of input can stop the loop.
        // Otherwise read advances one node, and the loop ends when the input runs out.
        while ((flag && !xmlReader.isEof()) || xmlReader.read()) {
            flag = false;
            // node type 1 is an element start, 15 an element end
            if (xmlReader.getNodeType() == 1) {
                switch (TextParagraphElement.elementNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // A second pPr in the input replaces the first without error, unlike
                        // addPPr, which throws.
                        this.paragraphProperties = new TextParagraphProperties(xmlReader);
                        continue;
                    }
                    case 1: {
                        final TextRun2 value = new TextRun2(xmlReader);
                        // Children keep document order: an r, a br and another r become three
                        // wrappers in that order and are written back in that order.
                        this.runs.addItem(new ElementWrapper("r", value));
                        continue;
                    }
                    case 2: {
                        final TextLineBreakElementData value2 = new TextLineBreakElementData(xmlReader);
                        this.runs.addItem(new ElementWrapper("br", value2));
                        continue;
                    }
                    case 3: {
                        final TextFieldElementData value3 = new TextFieldElementData(xmlReader);
                        this.runs.addItem(new ElementWrapper("fld", value3));
                        continue;
                    }
                    case 4: {
                        // As with pPr, a repeated endParaRPr overwrites the earlier one, so the
                        // last one read is kept.
                        this.endParaRunProperties = new TextCharacterProperties(xmlReader);
                        continue;
                    }
                    default: {
                        // An unrecognised child is skipped together with its whole subtree, so its
                        // nested elements are never matched against the name table.
                        xmlReader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
            else {
                // Text, whitespace and end tags with other names fall through to the next read.
                if (xmlReader.getNodeType() == 15 && StringExtensions.equalsNullSafe(xmlReader.getName(), elementName)) {
                    break;
                }
                continue;
            }
        }
    }
    
    /**
     * No attributes are read, but readXml still calls this before the empty-element check.
     */
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    /**
     * Builds the element directly from the reader's current node through the base class readFrom.
     */
    public TextParagraphElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    /**
     * Builds an empty paragraph whose parts are filled later through the add delegates.
     */
    public TextParagraphElement() {
        this.resetState();
    }
    
    @Override
    protected void initializeCollections() {
        // runs is created only here, so this must have run before readXml, addTextRun or writeXml
        // touches the list.
        this.runs = new GenericList<ElementWrapper>();
    }
    
    @Override
    protected void initializeDelegates() {
        // Each delegate pairs a fixed identifier string with a callback into this instance, so the
        // callback works on this paragraph's own fields.
        this.addPPrDelegate = new TextParagraphProperties.ParagraphPropertiesCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddPPrInternal()";
            }
            
            @Override
            public TextParagraphProperties create() {
                return TextParagraphElement.this.addPPr();
            }
        };
        this.setPPrDelegate = new TextParagraphProperties.ParagraphPropertiesHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
            }
        };
        this.addTextRunDelegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddTextRunInternal(System.String)";
            }
            
            @Override
            public ElementWrapper createPosition(final String s) {
                return TextParagraphElement.this.addTextRun(s);
            }
        };
        this.addEndParaRPrDelegate = new TextCharacterProperties.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddEndParaRPrInternal()";
            }
            
            @Override
            public TextCharacterProperties create() {
                return TextParagraphElement.this.addEndParaRPr();
            }
        };
        this.setEndParaRPrDelegate = new TextCharacterProperties.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetEndParaRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }
            
            @Override
            public void apply(final TextCharacterProperties textCharacterProperties) {
                TextParagraphElement.this.setEndParaRPr(textCharacterProperties);
            }
        };
    }
    
    @Override
    protected void initializeDefaults() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // A null namespace is passed, so only the prefix and local name given by the caller
        // identify the element.
        xmlWriter.writeStartElement(prefix, localName, null);
        // pPr is written first even if it was added after the children, because output order is
        // fixed here and not taken from insertion order.
        if (this.paragraphProperties != null) {
            this.paragraphProperties.writeXml("a", xmlWriter, "pPr");
        }
        final Iterator<ElementWrapper> iterator = this.runs.getIterator();
        try {
            while (iterator.hasNext()) {
                final ElementWrapper elementWrapper = iterator.next();
                // Wrapper names come only from readXml and addTextRun, which create r, br and fld,
                // so the index here is 1, 2 or 3.
                switch (TextParagraphElement.elementNames.indexOf(elementWrapper.getName())) {
                    case 1: {
                        ((TextRun2)elementWrapper.getValue()).writeXml("a", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 2: {
                        ((TextLineBreakElementData)elementWrapper.getValue()).writeXml("a", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 3: {
                        ((TextFieldElementData)elementWrapper.getValue()).writeXml("a", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                }
            }
        }
        finally {
            // Disposal runs in finally, so the iterator is released even when writing a child
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        if (this.endParaRunProperties != null) {
            this.endParaRunProperties.writeXml("a", xmlWriter, "endParaRPr");
        }
        xmlWriter.writeEndElement();
    }
    
    public final TextParagraphProperties.ParagraphPropertiesCreator getAddPPrDelegate() {
        return this.addPPrDelegate;
    }
    
    /**
     * Throws when properties already exist, whether they were read from XML or added earlier. For
     * example, after parsing a paragraph that had pPr, calling addPPr fails.
     */
    private TextParagraphProperties addPPr() {
        if (this.paragraphProperties != null) {
            throw new BaseException("Only one <pPr> element can be added.");
        }
        return this.paragraphProperties = new TextParagraphProperties();
    }
    
    public final TextCharacterProperties.Creator getAddEndParaRPrDelegate() {
        return this.addEndParaRPrDelegate;
    }
    
    public final TextCharacterProperties.Applier getSetEndParaRPrDelegate() {
        return this.setEndParaRPrDelegate;
    }
    
    /**
     * Same single-instance rule as addPPr, applied to the end-of-paragraph properties.
     */
    private TextCharacterProperties addEndParaRPr() {
        if (this.endParaRunProperties != null) {
            throw new BaseException("Only one <endParaRPr> element can be added.");
        }
        return this.endParaRunProperties = new TextCharacterProperties();
    }
    
    /**
     * Unlike addEndParaRPr, this replaces any existing value without a check. Passing null clears
     * it, and writeXml then omits endParaRPr.
     */
    private void setEndParaRPr(final TextCharacterProperties endParaRunProperties) {
        this.endParaRunProperties = endParaRunProperties;
    }
    
    public final ElementWrapper.ElementFactory getAddTextRunDelegate() {
        return this.addTextRunDelegate;
    }
    
    /**
     * Creates an empty child chosen by local name and appends it at the end. For example, "br"
     * gives index 2 and so a line break, while "pPr" (index 0), "endParaRPr" (index 4) or an
     * unknown name (index -1) throws Wrong element.
     */
    private ElementWrapper addTextRun(final String s) {
        ElementWrapper elementWrapper = null;
        switch (TextParagraphElement.elementNames.indexOf(s)) {
            case 1: {
                elementWrapper = new ElementWrapper("r", new TextRun2());
                break;
            }
            case 2: {
                elementWrapper = new ElementWrapper("br", new TextLineBreakElementData());
                break;
            }
            case 3: {
                elementWrapper = new ElementWrapper("fld", new TextFieldElementData());
                break;
            }
            default: {
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", s));
            }
        }
        this.runs.addItem(elementWrapper);
        return elementWrapper;
    }
    
    public final TextParagraphProperties getParagraphProperties() {
        return this.paragraphProperties;
    }
    
    public final ElementWrapper[] getRuns() {
        return this.runs.toArray(new ElementWrapper[0]);
    }
    
    public final TextCharacterProperties getEndParaRunProperties() {
        return this.endParaRunProperties;
    }
    
    /**
     * A delegate type whose implementations return the paragraph element that owns them.
     */
    public abstract static class TextParagraphProvider extends Delegate
    {
        public abstract TextParagraphElement getParentElement();
    }
    
    public abstract static class TextParagraphDelegateBase extends Delegate
    {
    }
}
