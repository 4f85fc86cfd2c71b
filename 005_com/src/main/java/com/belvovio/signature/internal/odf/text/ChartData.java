/*
 * Holds chart data: an optional externalData reference, any number of data entries in document
 * order, and an optional extLst. readXml loops over the child elements by local name, appending
 * each data child to dataItems and replacing the single-valued children. writeXml emits
 * externalData, then every data item, then extLst, all with the cx prefix. readXml appends to
 * dataItems, so it relies on initFields having created the list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.parser.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ChartData extends ElementBase {

    private RelationRefElementData externalData;

    /**
     * Keeps duplicates and document order; nothing in this class reassigns it outside initFields.
     */
    private GenericList<DataElement> dataItems;

    private ExtensionListElementData extensionList;

    private RelationRefElementData.RelationRefChildAddDelegate addExternalDataDelegate;

    private RelationRefElementData.RelationRefChildSetDelegate setExternalDataDelegate;

    private DataElement.AddHandler addDataDelegate;

    private DataElement.SetHandler appendDataDelegate;

    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;

    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Compared by full name against each end tag, so the loop stops only at this element's own
        // closing tag.
        String closeTagName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // needRead is set only after an unknown child is skipped. skip() already moves the reader
        // on, so the next loop test does not call read() unless input has ended.
        boolean needRead = false;

        // node type 15 is a closing tag, 1 an opening one
        while ((needRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !(StringUtils.equalsNullSafe(reader.getName(), closeTagName)))) {
            needRead = false;
            if (reader.getNodeType() == 1) {
                // Uses the local name, so a child is recognised whatever namespace prefix it
                // carries. AxisUnits, AxisUnitsLabel, Binning and GapWidth match on getName()
                // instead.
                switch (chartDataChildNames.getIndex(reader.getLocalName())) {
                    case 0: {
                        externalData = new RelationRefElementData(reader);
                    }
                    break;
                    case 1: {
                        {
                            // Each data child becomes a new list entry with nothing overwritten,
                            // so two data children give two items, written back in the same order.
                            DataElement data = new DataElement(reader);
                            dataItems.addItem(data);
                        }
                    }
                    break;
                    case 2: {
                        extensionList = new ExtensionListElementData(reader);
                    }
                    break;

                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Has no attributes and leaves the reader on the element.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ChartData(XmlReader reader) {
        readFrom(reader);
    }

    public ChartData() {
        resetState();
    }

    @Override
    protected void initFields() {

        // Gives an empty list rather than null, so writeXml can iterate even when no data child
        // was read.
        dataItems = new GenericList<DataElement>();
    }

    @Override
    protected void initDelegates() {
        addExternalDataDelegate = new RelationRefElementData.RelationRefChildAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddExternalDataInternal()";
            }
        };

        setExternalDataDelegate = new RelationRefElementData.RelationRefChildSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.SetExternalDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExternalDataElementData)";
            }
        };

        addDataDelegate = new DataElement.AddHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddDataInternal()";
            }
        };

        appendDataDelegate = new DataElement.SetHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AppendDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData)";
            }
        };

        addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.AddExtLstInternal()";
            }
        };

        setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String theNamespace, XmlWriter writer, String elementName) {

        writer.writeStartElement(theNamespace, elementName, null);

        if (externalData != null) {
            externalData.writeXml("cx", writer, "externalData");
        }

        {

            // The iterator is disposed in the finally block when it implements Disposable, so this
            // happens even if writing an item throws.
            Iterator item = dataItems.iterator();
            try {
                while (item.hasNext()) {
                    ((DataElement) item.next()).writeXml("cx", writer, "data");
                }
            } finally {
                if (TypeHelper.isInstance(item, Disposable.class)) {
                    ((Disposable) (Object) item).dispose();
                }
            }
        }

        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private static final NameTable chartDataChildNames;

    static {
        // The positions give the case numbers in readXml: externalData 0, data 1, extLst 2.
        chartDataChildNames = new NameTable("externalData", "data", "extLst");
    }
}
