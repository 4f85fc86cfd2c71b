/*
 * Reads and writes a calculation-chain element. readXml walks the element's children, turning each
 * c child into a CalcChainCell appended to calcCells and an extLst child into an ExtensionList3.
 * writeXml emits the cells back in list order, followed by the extension list when one is present.
 * calcCells is created in initDefaults, so it must exist before readXml adds to it. Each of the
 * four delegate fields returns a fixed identifier string, and only the extension-list setter
 * delegate does further work, passing its argument to setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.port.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.port.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CalcChain extends ElementBase {
    /**
     * Cells in the order their c elements were read; duplicates are kept, and writeXml emits them
     * in this same order.
     */
    private GenericList<CalcChainCell> calcCells;
    /**
     * Null until an extLst child is read or set through setExtLstDelegate; a second extLst child
     * replaces the first, and writeXml leaves it out while it is null.
     */
    private ExtensionList3 extLst;
    private CalcChainCell.CalcChainCellAddDelegate addCellDelegate;
    private CalcChainCell.CalcChainCellAppendDelegate appendCellDelegate;
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;
    /**
     * Child element names: indexOf gives 0 for c and 1 for extLst, and any other name falls to the
     * default branch of the switch in readXml.
     */
    private static final NameTable calcChainAttributeNames = new NameTable("c", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after reader.skip(), which leaves the reader on the node after the skipped subtree.
        // The loop condition then examines that node instead of calling read(), which would step
        // past it unprocessed, and the isEof test ends the loop if skip reached the end of input.
        boolean skipped = false;
        // node type 1 starts an element, 15 ends one
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), outerName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                switch (calcChainAttributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each c element becomes a new cell appended at the end, so calcCells
                        // keeps document order.
                        CalcChainCell item = new CalcChainCell(reader);
                        calcCells.addItem(item);
                        continue;
                    }
                    case 1:
                        extLst = new ExtensionList3(reader);
                        continue;
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public CalcChain(XmlReader reader) {
        readFrom(reader);
    }

    public CalcChain() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        calcCells = new GenericList<CalcChainCell>();
    }

    @Override
    protected void initDelegates() {
        addCellDelegate = new CalcChainCell.CalcChainCellAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddCInternal()";
            }
        };

        appendCellDelegate = new CalcChainCell.CalcChainCellAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcCellElementData)";
            }
        };

        addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddExtLstInternal()";
            }
        };

        setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            // Unlike the other three delegates, this one acts: apply stores the given list as
            // extLst through setExtLst, replacing any earlier one.
            @Override
            public void apply(ExtensionList3 extList) {
                setExtLst(extList);
            }
        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String defaultPrefix) {
        // The element is always written with the ssml prefix bound to the SpreadsheetML main
        // namespace, and the prefix argument is not used. defaultPrefix serves as the local name,
        // matching the child calls, which pass c and extLst in that position.
        writer.writeStartElement("ssml", defaultPrefix, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        Iterator<CalcChainCell> calcCellsEnumerator = calcCells.getEnumerator();
        try {
            while (calcCellsEnumerator.hasNext()) {
                CalcChainCell item = calcCellsEnumerator.next();
                item.writeXml("ssml", writer, "c");
            }
        } finally {
            // Disposal sits in finally so the enumerator is released even if a cell's writeXml
            // throws; enumerators that are not Disposable are left alone.
            if (TypeHelper.isInstanceOf(calcCellsEnumerator, Disposable.class)) {
                ((Disposable) calcCellsEnumerator).dispose();
            }
        }

        // readXml accepts cells and extLst in any order, but output always puts every cell first
        // and the extension list last.
        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }
}
