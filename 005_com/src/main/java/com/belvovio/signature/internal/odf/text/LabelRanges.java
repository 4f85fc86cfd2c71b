/*
 * Holds an ordered list of DataLabelRange entries, built from label-range child elements and
 * written back in the same order. readXml keeps no attributes of this element, because
 * readAttributes has an empty body. It builds one DataLabelRange per label-range child through
 * that class's reading constructor and skips every other child. writeXml wraps the list in one
 * start tag and one end tag and writes each entry under the table prefix. The list is created in
 * setDefaults, and the two delegate fields set in initDelegates hold only fixed identifier
 * strings.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.IDisposable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.TypeUtils;

public class LabelRanges extends ElementBase {
    /**
     * Created in setDefaults; readXml appends to this list, so the list must exist before any
     * child is read.
     */
    private GenericList<DataLabelRange> labelRanges;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before any read() call, so the loop can recognise this element's own end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        if (element.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // after a skip the reader already stands on the next node
        while ((skipRead && !element.isEof()) || element.read()) {
            skipRead = false;
            switch (element.getNodeType()) {
                case 1: // element start
                    String id = element.getLocalName();
                    // label-range is the only key, at index 0; children are matched by local name,
                    // so their prefix does not matter.
                    switch (attributeKeys.indexOf(id)) {
                        case 0: { // label-range
                            DataLabelRange item = new DataLabelRange(element);
                            // Entries keep document order: three label-range children give a list
                            // of three, written back in that order.
                            labelRanges.addItem(item);
                            break;
                        }
                        default:
                            element.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // element end
                    if (StringUtils.areEqual(element.getLocalName(), elementName)) {
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Does not move the reader, so readXml carries on from the element itself; attributes of this
     * element are neither stored nor written back.
     */
    private void readAttributes(XmlReader reader) {
    }

    public LabelRanges(XmlReader element) {
        readFrom(element);
    }

    public LabelRanges() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // A fresh empty list, so a new instance writes only the start and end tags.
        labelRanges = new GenericList<DataLabelRange>();
    }

    @Override
    protected void initDelegates() {
        addLabelRangeDelegate = new DataLabelRange.AddLabelRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AddLabelRangeInternal()";
            }
        };
        appendLabelRangeDelegate = new DataLabelRange.AppendLabelRangeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData.AppendLabelRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangeElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    private static final NameTable attributeKeys = new NameTable(
            "label-range"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // writing an entry throws.
        Iterator iterator = labelRanges.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((DataLabelRange) iterator.next()).writeXml("table", writer, "label-range");
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Empty abstract Delegate subclasses with no members of their own.
     */
    public static abstract class LabelRangeAppendDelegate extends Delegate {
    }

    public static abstract class LabelRangeAddDelegate extends Delegate {
    }

    /**
     * Set in initDelegates to anonymous DataLabelRange delegate subclasses that only return a
     * fixed identifier.
     */
    private DataLabelRange.AddLabelRangeDelegate addLabelRangeDelegate;
    private DataLabelRange.AppendLabelRangeDelegate appendLabelRangeDelegate;
}
