/*
 * Holds a list of NumFmt child elements plus an optional count attribute. readXml reads count
 * through readAttributes, then turns each child element named numFmt into a NumFmt appended to
 * numFmtList in document order, and skips any other child. The add factory lets outside code
 * create an empty NumFmt that is already in the list. writeXml writes count only when it differs
 * from its all-ones default, then writes each list item as a numFmt element with "ssml" as its
 * namespace argument.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.core.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.core.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.core.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.ported.core.presentation.impl.util.TypeHelper;

public class NumFmts extends ElementBase {
    private long count;
    private GenericList<NumFmt> numFmtList;
    private NumFmt.NumFmtFactory addFactory;
    private NumFmt.NumFmtAppender appendFactory;
    /**
     * One table serves both lookups: index 0 matches the numFmt child element in readXml and index
     * 1 the count attribute in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("numFmt", "count");

    @Override
    protected void readXml(XmlReader __reader) {
        String startName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement()) return;
        boolean __eatElementRead = false;
        // node type 15 is an end element, node type 1 a start element
        while ((__eatElementRead && !__reader.isEof()) || __reader.read()) {
            // Stops only at the end tag named like this element; skipped children and NumFmt
            // children consume their own content before control returns here.
            if (__reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(__reader.getLocalName(), startName)) break;
            __eatElementRead = false;
            if (__reader.getNodeType() != 1) continue;
            switch (attributeNames.indexOf(__reader.getLocalName())) {
                case 0: {
                    // The NumFmt constructor reads the child from the reader's current position;
                    // __eatElementRead stays false, so the loop next calls read() to move on.
                    NumFmt item = new NumFmt(__reader);
                    // Relies on the list created in initDefaults; items keep the order in which
                    // they appear in the input.
                    numFmtList.addItem(item);
                    break;
                }
                default: {
                    // skip() leaves the reader on the node after this child, so the flag makes the
                    // loop test that node instead of reading past it.
                    __reader.skip();
                    __eatElementRead = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader __reader) {
        while (__reader.moveToNextAttribute()) {
            if ("xmlns".equals(__reader.getPrefix())) continue;
            boolean __nodeProcessed = true;
            // Only case 1 is handled here, so an attribute that happens to be named numFmt is
            // ignored by both lookups.
            switch (attributeNames.indexOf(__reader.getName())) {
                case 1: {
                    // The mask keeps the low 32 bits as a non-negative long: text "4294967295"
                    // gives 0xFFFFFFFF, which equals the default, so writeXml leaves it out again.
                    count = XmlConvert.toUInt32(__reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                default:
                    __nodeProcessed = false;
                    break;
            }
            if (__nodeProcessed) continue;
            // retry with the prefix resolved
            switch (attributeNames.indexOf(resolveQualifiedName(__reader))) {
                case 1: {
                    count = XmlConvert.toUInt32(__reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
            }
        }
        // Puts the reader back on the element so the empty-element check and child loop in readXml
        // work on it.
        __reader.moveToElement();
    }

    public NumFmts(XmlReader __reader) {
        readFrom(__reader);
    }

    public NumFmts() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // All ones marks count as unset; the list is created here so readXml and createNumFmt have
        // somewhere to add items.
        count = 0xFFFFFFFFL;
        numFmtList = new GenericList<NumFmt>();
    }

    @Override
    protected void initDelegates() {
        // create() adds a new empty NumFmt to this object's list and returns it, so the caller
        // fills in an item that is already part of the output.
        addFactory = new NumFmt.NumFmtFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AddNumFmtInternal()";
            }

            @Override
            public NumFmt create() {
                return createNumFmt();
            }
        };
        appendFactory = new NumFmt.NumFmtAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData.AppendNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String ns, XmlWriter __writer, String elementName) {
        __writer.writeStartElement(ns, elementName, null);
        // Because of the mask, setCount(-1) and setCount(0xFFFFFFFFL) both count as unset and
        // write no count attribute.
        if ((count & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            __writer.writeAttributeString("count", XmlConvert.toString(count));
        }
        Iterator<NumFmt> numFmt = numFmtList.iterator();
        // The finally disposes the iterator when it is Disposable, even if writing a child throws.
        try {
            while (numFmt.hasNext()) {
                numFmt.next().writeXml("ssml", __writer, "numFmt");
            }
        } finally {
            if (TypeHelper.isInstanceOf(numFmt,
                    Disposable.class)) {
                ((Disposable) numFmt).dispose();
            }
        }
        __writer.writeEndElement();
    }

    public final NumFmt.NumFmtFactory getAddFactory() {
        return addFactory;
    }

    private NumFmt createNumFmt() {
        // Built with the no-argument constructor, so the item starts in its default state rather
        // than from a reader.
        NumFmt item = new NumFmt();
        this.numFmtList.addItem(item);
        return item;
    }

    /**
     * Stores the value unmasked; writeXml applies the 32-bit mask when it compares.
     */
    public final void setCount(long value) {
        this.count = value;
    }

    /**
     * Gives the list's items as an array in list order.
     */
    public final NumFmt[] getNumFmts() {
        return numFmtList.toArray(new NumFmt[0]);
    }

    public abstract static class NumFmtsBase extends Delegate {
    }

    public abstract static class NumFmtsFactory extends Delegate {
        public abstract NumFmts create();
    }
}
