/*
 * Models one table row: a height attribute, an ordered list of TableCell3 cells and an optional
 * extension list. readXml reads h as a 64-bit integer and divides it into a double height, then
 * appends each tc child in document order. writeXml multiplies the height back, writes the cells
 * in list order, then writes the extension list. Code can append cells through the cellFactory
 * delegate, which calls addCell, and can manage the extension list through the extLst delegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableRow extends ShapeElementBase {

    /**
     * Height after dividing the stored integer by 12700. It is NaN until an h attribute is read or
     * setHeight is called.
     */
    private double height;
    /**
     * Cells in the order they were read or added. The list is created in setDefaults, and readXml
     * and addCell depend on it because both call addItem on it.
     */
    private GenericList<TableCell3> cells;
    private OfficeArtExtensionList extLst;
    private TableCell3.CellFactory cellFactory;
    private TableCell3.CellSetter cellAppender;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already sits on the next node, so no extra read is done.
        boolean unknownElement = false;
        // Ends when read returns false, or on a node of type 15 whose local name equals
        // elementName; closing nodes of tc children don't end it.
        while (((unknownElement && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each tc child is parsed and appended at once, so cell order follows the
                        // document; there is no limit on the count.
                        TableCell3 cell = new TableCell3(reader);
                        cells.addItem(cell);
                        break;
                    case 1:
                        // A repeated extLst child replaces the earlier one here, whereas addExtLst
                        // would throw.
                        extLst = new OfficeArtExtensionList(reader);
                        break;
                    default:
                        // Children other than tc and extLst are thrown away and never written
                        // back.
                        reader.skip();
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 2:
                    // EMU to points
                    height = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // This fallback lookup uses the name from resolveAttributeName; attributes that
                // still don't match are ignored.
                switch (ELEMENT_NAMES.indexOf(resolveAttributeName(reader))) {
                    case 2:
                        height = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                        break;
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Indexes 0 (tc) and 1 (extLst) are child names, and 2 (h) is the only attribute; the switch
     * cases depend on this order.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable(
            "tc",
            "extLst",
            "h");

    public TableRow(XmlReader reader) {
        load(reader);
    }

    public TableRow() {
        initialize();
    }

    public static abstract class TableRowReader extends Delegate {
    }

    public static abstract class TableRowFactory extends Delegate {
        public abstract TableRow createTableRow();
    }

    @Override
    protected void setDefaults() {
        // NaN marks a height that hasn't been set, and getHeight returns it unchanged.
        height = Double.NaN;
        cells = new GenericList<TableCell3>();
    }

    @Override
    protected void initDelegates() {
        cellFactory = new TableCell3.CellFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddTcInternal()";
            }

            @Override
            public TableCell3 createCell() {
                // Adds the new empty cell to the end of this row's list and returns it, so the
                // caller fills it in place.
                return addCell();
            }
        };
        cellAppender = new TableCell3.CellSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AppendTcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData)";
            }
        };
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extLst) {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // points back to EMU
        writer.writeAttributeString("h",
                XmlConvert.formatInt64((TypeHelper.castToInt64(MathUtils.round(height * 12700.0), 14))));
        // Cells are written as tc elements in list order, and the finally block disposes the
        // iterator if it is Disposable, even when a cell's writeXml throws.
        Iterator iterator = cells.getEnumerator();
        try {
            while (iterator.hasNext()) {
                TableCell3 item = (TableCell3) iterator.next();
                item.writeXml("a", writer, "tc");
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();

    }

    public final TableCell3.CellFactory getCellFactory() {
        return cellFactory;
    }

    /**
     * Appends a new empty cell after any existing ones; this is the method behind cellFactory.
     */
    private TableCell3 addCell() {
        TableCell3 cell = new TableCell3();
        cells.addItem(cell);
        return cell;
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Only one extension list is allowed, so a second call throws BaseException instead of
     * replacing the first.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    /**
     * Replaces any existing list; the argument must be an OfficeArtExtensionList or the cast
     * throws, and null clears it.
     */
    private void setExtLst(ExtensionListBase extLst) {
        this.extLst = (OfficeArtExtensionList) extLst;
    }

    public final double getHeight() {
        return height;
    }

    /**
     * writeXml multiplies the value given here by 12700 and rounds it, so any precision finer than
     * 1/12700 is lost.
     */
    public final void setHeight(double value) {
        height = value;
    }

    /**
     * Returns the cells as an array, in the order they were read or added.
     */
    public final TableCell3[] getCells() {
        return cells.toArray(new TableCell3[0]);
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }
}
