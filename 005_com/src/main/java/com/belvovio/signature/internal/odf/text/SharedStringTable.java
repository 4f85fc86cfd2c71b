/*
 * Holds a spreadsheet shared-string table: a list of rich-text string entries, optional count and
 * uniqueCount attributes and an optional extension list. readXml first reads the two counts from
 * the attributes. It then walks the child nodes, building a RichTextElement for each si child and
 * an ExtensionList3 for extLst, and skips anything else. writeXml writes the same shape back and
 * leaves out either count still at the 0xFFFFFFFF default. The append and set delegates built in
 * initDelegates let outside code add entries or set the extension list through the private
 * appendSi and setExtLst methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.shared.office.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.shared.office.ms.System.Disposable;
import com.belvovio.signature.internal.core.shared.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.shared.office.parser.util.NameTable;
import com.belvovio.signature.internal.core.shared.office.parser.util.TypeCheck;

import java.util.Iterator;

/**
 * CT_Sst
 */
public class SharedStringTable extends ElementBase {
    /**
     * Total string reference count; holds 0xFFFFFFFF until set, and writeXml omits the attribute
     * while it does.
     */
    private long count;
    /**
     * Same unset marker and omission rule as count.
     */
    private long uniqueCount;
    /**
     * Entries in document order; readXml and appendSi add to the end, and writeXml emits them in
     * the same order.
     */
    private GenericList<RichTextElement> items;
    /**
     * Null unless an extLst child is read or setExtLst is called; it is written only when
     * non-null.
     */
    private ExtensionList3 extLst;
    
    private RichTextElement.RichTextFactory addSiDelegate;
    
    /**
     * Of the four delegates, this one and the set delegate also forward calls; this one passes
     * each entry to appendSi.
     */
    private RichTextElement.RichTextApplier appendSiDelegate;
    
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;
    /**
     * Index positions matter: 0 and 1 are child names matched in readXml, and 2 and 3 are
     * attribute names matched in readAttributes, so reordering breaks both switches.
     */
    private static final NameTable NAME_TABLE = new NameTable(
            "si", "extLst", "count", "uniqueCount");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops on the closing node with this local name rather than on a nested
        // child's end.
        String eName = reader.getLocalName();
        readAttributes(reader);

        // Checked after readAttributes has moved back to the element; an empty element leaves
        // items and extLst untouched.
        if (reader.isEmptyElement()) {
            // empty element
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed
        boolean read = false;
        // When read is true the current node is handled as is; at end of file the condition falls
        // through to reader.read().
        while ((read && !reader.isEof()) || reader.read()) {
            read = false;
            switch (reader.getNodeType()) {
                // For node type 1 the local name selects si, extLst, or anything else, which is
                // skipped whole.
                case 1:
                    switch (NAME_TABLE.indexOf(reader.getLocalName())) {
                        case 0:
                            RichTextElement si = new RichTextElement(reader);
                            items.addItem(si);
                            break;
                        case 1:
                            // A later extLst child replaces an earlier one.
                            extLst = new ExtensionList3(reader);
                            break;
                        default:
                            read = true;
                            reader.skip();
                            break;
                    }
                    break;
                // Node type 15 with a different name belongs to a nested element, so the loop goes
                // on.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), eName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear in the attribute list but carry no table data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean processed = true;
            switch (NAME_TABLE.indexOf(reader.getName())) {
                case 2:
                    // The mask keeps the low 32 bits, so the stored long is in the range 0 to
                    // 4294967295.
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                case 3:
                    uniqueCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                    break;
                default:
                    processed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!processed) {
                switch (NAME_TABLE.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    case 3:
                        uniqueCount = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFl;
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves from the last attribute back to the element so that isEmptyElement and read in
        // readXml act on the element node.
        reader.moveToElement();
    }

    public SharedStringTable(XmlReader reader) {
        this.readFrom(reader);
    }

    public SharedStringTable() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // 0xFFFFFFFF marks a count as unset; writeXml compares against it.
        count = 0xFFFFFFFFl;
        uniqueCount = 0xFFFFFFFFl;
        items = new GenericList<RichTextElement>();
    }

    @Override
    protected void initDelegates() {
        this.addSiDelegate = new RichTextElement.RichTextFactory() {
            @Override
            public String getDelegateId() {
                // Each getDelegateId returns a fixed identifier string; only the append and set
                // delegates also forward calls to this instance.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddSiInternal()";
            }

		};

        this.appendSiDelegate = new RichTextElement.RichTextApplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AppendSiInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RstElementData)";
            }

            @Override
            public void appendSi(RichTextElement si) {
                SharedStringTable.this.appendSi(si);
            }

		};

        this.addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.AddExtLstInternal()";
            }

		};

        this.setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SstElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void setExtLst(ExtensionList3 extLst) {
                SharedStringTable.this.setExtLst(extLst);
            }

		};
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ePrefix) {
        // The prefix argument is not used: the element is written with the ssml prefix in the
        // spreadsheetml main namespace, and ePrefix serves as its local name.
        writer.writeStartElement("ssml", ePrefix, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Because of the mask, setCount(-1) also counts as unset: -1 & 0xFFFFFFFF equals
        // 0xFFFFFFFF, so no attribute is written.
        if ((count & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeAttributeString("count", XmlConvert.formatUInt32(count));
        }

        if ((uniqueCount & 0xFFFFFFFFl) != 0xFFFFFFFFl) {
            writer.writeAttributeString("uniqueCount", XmlConvert.formatUInt32(uniqueCount));
        }

        // The attributes come first because they must be on the open element before any child
        // content is written.
        Iterator<RichTextElement> iter = items.getEnumerator();
        try {
            while (iter.hasNext()) {
                iter.next().writeXml("ssml", writer, "si");
            }
        } finally {
            // This runs in finally, so the iterator is disposed even when a child write throws,
            // but only if it implements Disposable.
            if (TypeCheck.isInstanceOf(iter, Disposable.class)) {
                ((Disposable) iter).dispose();
            }
        }

        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final RichTextElement.RichTextApplier getAppendSiDelegate() {
        return appendSiDelegate;
    }

    private void appendSi(RichTextElement si) {
        items.addItem(si);
    }

    public final ExtensionList3.ExtensionListAppendHandler getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    /**
     * No range check; the value is stored as given and is masked only when writeXml compares it
     * with the unset marker.
     */
    public final void setCount(long value) {
        this.count = value;
    }

    public final void setUniqueCount(long value) {
        this.uniqueCount = value;
    }

    public final RichTextElement[] getSis() {
        RichTextElement[] retVal;
        retVal = items.toArray(new RichTextElement[0]);
        return retVal;
    }

    public final ExtensionList3 getExtLst() {
        return extLst;
    }

}
