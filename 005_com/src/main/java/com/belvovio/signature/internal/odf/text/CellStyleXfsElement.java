/*
 * Holds an ordered list of xf entries plus a 32-bit count attribute, reading them from an
 * XmlReader and writing them back through an XmlWriter. readXml reads the attributes first, then
 * walks the child nodes up to the matching end tag, turning each xf element into a
 * CellFormatElementData and skipping everything else. The count uses 4294967295 as its unset
 * marker: initFields sets it, and writeXml leaves the attribute out while it holds that value.
 * Outside code can also append entries through the add delegate, which calls addNewXf, and
 * writeXml emits every entry in list order.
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
 * Reads and writes a list of xf entries with an optional count attribute.
 */
public class CellStyleXfsElement extends ElementBase {
    /**
     * Kept in 0..4294967295 by masking; 4294967295 means no count was given.
     */
    private long count;
    /**
     * Entries in document order, filled by readXml and addNewXf and written back in this same
     * order.
     */
    private GenericList<CellFormatElementData> items;


    public final CellFormatElementData.AddDelegateBase getAddXfDelegate() {
        return addXfDelegate;
    }

    private CellFormatElementData.AddDelegateBase addXfDelegate;
    private CellFormatElementData.SetDelegateBase appendXfDelegate;

    public abstract static class AppendXfDelegate extends Delegate {
        public abstract void handle(CellStyleXfsElement parent);
    }

    public abstract static class AddXfDelegate extends Delegate {
    }

    /**
     * Index 0 is the child element name and index 1 the attribute name; both switches branch on
     * these indices, so reordering the names breaks them.
     */
    private static final NameTable attributeKeys = new NameTable(
            "xf", // 0x0000
            "count" // 0x0001
    );

    @Override
    protected void readXml(XmlReader reader) {
        String s = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean isContinue = false;
        // After a skip, isContinue is true and the reader already stands on the next node, so
        // read() is not called; otherwise read() advances. The loop ends at end of input or at
        // this element's own end tag.
        while ((isContinue && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 /*EndElement*/
                || !StringExtensions.equals(reader.getLocalName(), s))) {
            isContinue = false;
            if (reader.getNodeType() == 1 /*Element*/) {
                switch (attributeKeys.getIndex(reader.getLocalName())) {
                    case 0x0000/*element "xf"*/:
                        // The child constructor parses the xf element from the current position;
                        // isContinue stays false, so the next pass calls read() to move on.
                        CellFormatElementData item = new CellFormatElementData(reader);
                        items.addItem(item);
                        continue;
                    default:
                        // The whole unknown subtree is consumed, so nothing inside it is taken for
                        // an xf entry.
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
            // Tries the name exactly as the reader reports it first; only on a miss does the
            // second switch try the name from getQualifiedName.
            switch (attributeKeys.getIndex(reader.getName())) {
                case 0x0001/*attribute "count"*/:
                    // The mask keeps the low 32 bits as an unsigned value, so a converted result
                    // of -1 is stored as 4294967295, the same as the unset marker.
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
        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement check and child reads start from the element.
        reader.moveToElement();
    }


    public CellStyleXfsElement(XmlReader reader) {
        super.initFromXml(reader);
    }

    public CellStyleXfsElement() {
        super.initEmpty();
    }


    @Override
    protected void initFields() {
        count = 4294967295L;
        items = new GenericList<CellFormatElementData>();
    }

    @Override
    protected void initDelegates() {
        addXfDelegate = new CellFormatElementData.AddDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AddXfInternal()";
            }

            @Override
            public CellFormatElementData invoke() {
                return CellStyleXfsElement.this.addNewXf();
            }
        };

        appendXfDelegate = new CellFormatElementData.SetDelegateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData.AppendXfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_XfElementData)";
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // Writes count only when it is set, so an input of count="4294967295" is dropped on
        // output.
        if ((count & 0xFFFFFFFFL) != 4294967295L) // UInt32
        {
            xmlWriter.writeAttributeString("count", XmlConvert.toString(count));
        }

        // Children always get the ssml prefix and the name xf, whatever prefix this element was
        // given.
        final Iterator<CellFormatElementData> iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeXml("ssml", xmlWriter, "xf");
            }
        } finally {
            // Runs in finally, so a failure while writing a child still disposes the enumerator.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Reached through the add delegate; the new empty entry goes at the end of items and is
     * returned for the caller to fill in.
     */
    private CellFormatElementData addNewXf() {
        final CellFormatElementData item = new CellFormatElementData();
        items.addItem(item);
        return item;
    }

    /**
     * No range check; writeXml compares only the low 32 bits, so passing 4294967295 removes the
     * attribute from output.
     */
    public final void setCount(long value) {
        count = value;
    }
}
