/*
 * Holds an ordered list of cellStyle entries and an optional 32-bit count, parsed from an
 * XmlReader and written back through an XmlWriter. readXml handles attributes through
 * readAttributes, then reads children up to this element's end tag, building a CellStyle for each
 * cellStyle element and skipping all others. The value 4294967295, set by initFields, marks count
 * as absent, and writeXml omits the attribute in that case. Every entry is written in list order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes a list of cellStyle entries with an optional count attribute.
 */
public class CellStylesElement extends ElementBase {
    /**
     * Unsigned 32-bit value held in a long; 4294967295 stands for absent.
     */
    private long count;
    private GenericList<CellStyle> items;


    private CellStyle.AddDelegate addCellStyleDelegate;
    private CellStyle.SetDelegate appendCellStyleDelegate;

    public abstract static class AppendCellStyleDelegate extends Delegate {
        public abstract void handle(CellStylesElement parent);
    }

    public abstract static class AddCellStyleDelegate extends Delegate {
    }

    /**
     * Element name at index 0 and attribute name at index 1; readXml and readAttributes both
     * depend on this order.
     */
    private static final NameTable attributeKeys = new NameTable(
            "cellStyle", // 0x0000
            "count" // 0x0001
    );

    @Override
    protected void readXml(XmlReader reader) {
        // The loop below stops at the end tag carrying this local name.
        String s = reader.getLocalName();
        readAttributes(reader);
        // With no children there is no end tag to look for, so parsing ends after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean isContinue = false;
        // A pending skip has already moved the reader forward, so read() runs only when isContinue
        // is false or input has ended.
        while ((isContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 /*EndElement*/
                || !StringExtensions.equals(reader.getLocalName(), s))) {
            isContinue = false;
            if (reader.getNodeType() == 1 /*Element*/) {
                switch (attributeKeys.getIndex(reader.getLocalName())) {
                    case 0x0000/*element "cellStyle"*/:
                        // Each cellStyle child becomes one CellStyle, appended in the order it
                        // appears in the input.
                        CellStyle item = new CellStyle(reader);
                        items.addItem(item);
                        continue;
                    default:
                        // Foreign elements are skipped together with their content; isContinue
                        // then stops the next pass from reading past the node the skip left.
                        reader.skip();
                        isContinue = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isContinue = true;
            // Matches the name as the reader reports it first and falls back to getQualifiedName
            // when that fails.
            switch (attributeKeys.getIndex(reader.getName())) {
                case 0x0001/*attribute "count"*/:
                    // For example, a converted result of -1 is masked to 4294967295 and so reads
                    // back as unset.
                    count = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL); // UInt32
                    break;
                default:
                    isContinue = false;
                    break;
            }
            if (isContinue) {
                continue;
            }
            switch (attributeKeys.getIndex(getQualifiedName(reader))) {
                case 0x0001/*attribute "count"*/:
                    count = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL); // UInt32
                    break;
            }
        }
        // Back on the element node, readXml can rely on isEmptyElement.
        reader.moveToElement();
    }

    public CellStylesElement(XmlReader reader) {
        super.initFromXml(reader);
    }

    public CellStylesElement() {
        super.initEmpty();
    }

    @Override
    protected void initFields() {
        // Count starts unset and the list starts empty, so an element with no attributes or
        // children writes back as a bare start and end tag.
        count = 4294967295L;
        items = new GenericList<CellStyle>();
    }

    @Override
    protected void initDelegates() {

        addCellStyleDelegate = new CellStyle.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AddCellStyleInternal()";
            }
        };

        appendCellStyleDelegate = new CellStyle.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData.AppendCellStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData)";
            }

        };
    }


    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // Only the low 32 bits are compared, so a count of 4294967295 is never written.
        if ((count & 0xFFFFFFFFL) != 4294967295L) // UInt32
        {
            xmlWriter.writeAttributeString("count", XmlConvert.toString(count));
        }

        final Iterator<CellStyle> iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                // Each child is written with the ssml prefix under the fixed name cellStyle.
                iterator.next().writeXml("ssml", xmlWriter, "cellStyle");
            }
        } finally {
            // Disposal sits in finally so the enumerator is released even if a child's writeXml
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
}
