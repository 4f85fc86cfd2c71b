/*
 * Holds a list of dxf child elements and an optional count attribute. readXml reads count through
 * readAttributes, then builds a Dxf from the reader for each dxf child and appends it to dxfs,
 * skipping any other child. readXml relies on initDefaults having already created the dxfs list.
 * writeXml writes count only when it differs from 4294967295, then writes each stored Dxf in list
 * order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DxfList extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase {
    /**
     * Stored as a long so it can hold the full unsigned 32-bit range; 4294967295 (0xFFFFFFFF)
     * stands for "no count attribute".
     */
    private long count;
    private GenericList<com.belvovio.signature.internal.odf.text.Dxf> dxfs;
    private Dxf.DxfAddHandler addDelegate;
    private Dxf.DxfAppendHandler appendDelegate;
    /**
     * Index 0, dxf, matches child element names in readXml; index 1, count, matches attribute
     * names in readAttributes.
     */
    private static final NameTable DXF_ATTRIBUTES = new NameTable("dxf", "count");

    @Override
    protected void readXml(XmlReader reader) {
        String inheritedNS = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean deferReadNext = false;
        // A skipped child leaves the reader on the next node, so deferReadNext stops the next
        // read() for one pass; after a dxf child, the loop calls read() as usual.
        while ((deferReadNext && !reader.isEOF()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), inheritedNS)) {
                break;
            }

            deferReadNext = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                switch (DXF_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0: {
                        Dxf value = new Dxf(reader);
                        dxfs.addItem(value);
                    }
                    continue;
                    default:
                        reader.skip();
                        deferReadNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                // Skip namespace attribute.
                continue;
            }

            boolean parsed = true;
            switch (DXF_ATTRIBUTES.indexOf(reader.getName())) {
                case 1:
                    // Masking keeps the low 32 bits as a non-negative long, so a 32-bit value with
                    // its top bit set, such as 0x80000000, becomes 2147483648 rather than a
                    // negative number.
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed) {
                // Fallback lookup by the name from getCanonicalName; any other attribute,
                // including one named dxf, leaves count unchanged.
                switch (DXF_ATTRIBUTES.indexOf(getCanonicalName(reader))) {
                    case 1:
                        count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    public DxfList(XmlReader reader) {
        readFrom(reader);
    }

    public DxfList() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // This is the value writeXml checks against, so a list that never read a count attribute
        // writes none.
        count = 4294967295L;
        dxfs = new GenericList<com.belvovio.signature.internal.odf.text.Dxf>();
    }

    @Override
    protected void initDelegates() {
        addDelegate = new Dxf.DxfAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AddDxfInternal()";
            }
        };

        appendDelegate = new Dxf.DxfAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AppendDxfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // For example, after reading count="3" the attribute is written back as 3; with the
        // default 4294967295 it is left out.
        if ((count & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttributeString("count", XmlConvert.formatUInt32(count));
        }

        // Children use the fixed ssml prefix and the name dxf, whatever prefix this element was
        // given. The finally block disposes the enumerator when it is Disposable, even if writing
        // a child throws.
        Iterator iterator = dxfs.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((Dxf) iterator.next()).writeXml("ssml", writer, "dxf");
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Nested delegate types: the append variant declares apply, which takes a DxfList, and the add
     * variant declares no members of its own.
     */
    public abstract static class DxfListAddHandler extends Delegate {
    }

    public abstract static class DxfListAppendHandler extends Delegate {
        public abstract void apply(com.belvovio.signature.internal.odf.text.DxfList value);
    }
}
