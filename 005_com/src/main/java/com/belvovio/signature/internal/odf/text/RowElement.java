/*
 * Reads and writes a row element with twelve attributes (such as row number, style, height and
 * several flags), a list of cell children and an optional extension list. One name table,
 * ATTRIBUTE_NAMES, serves both child elements (indices 0 and 1) and attributes (2 to 13), so
 * readXml and readAttributes switch on separate ranges of the same table. setDefaults puts marker
 * values in the fields, and writeXml leaves out any attribute that still holds its marker.
 * AddCellHandler, exposed through getAddCellDelegate, lets outside code create a new empty cell
 * that is already appended to the row.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class RowElement extends ElementBase
{
    /**
     * An unsigned 32-bit value held in a long. 0xFFFFFFFF marks it as unset.
     */
    private long rowIndex;
    private String spans;
    private long style;
    private boolean customFormat;
    /**
     * NaN means no height was given. Any other value is written back as ht.
     */
    private double height;
    private boolean hidden;
    private boolean customHeight;
    /**
     * Treated as unsigned when written, because the check uses outlineLevel & 0xFF. For example, a
     * byte of -1 counts as 255, which is nonzero, so it is written.
     */
    private byte outlineLevel;
    private boolean collapsed;
    private boolean thickTop;
    private boolean thickBot;
    private boolean ph;
    private GenericList<CellData> cells;
    private ExtensionList3 extLst;

    public RowElement()
    {
        this.resetState();
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the loop, which runs until the end tag with this same local name.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // isAlreadyRead stops the loop from calling read after skip has already moved the reader
        // to the next node.
        boolean isAlreadyRead = false;
        // node type 15 is an end element, 1 a start element
        while ((isAlreadyRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            isAlreadyRead = false;
            if (reader.getNodeType() == 1)
            {
                // Only index 0 (c) and index 1 (extLst) are children. A child named like an
                // attribute, such as r, gets index 2 and falls to default, so it is skipped.
                switch (RowElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            CellData val = new CellData(reader);
                            this.cells.addItem(val);
                            break;
                        }

                    case 1:
                        // A second extLst replaces the first.
                        this.extLst = new ExtensionList3(reader);
                        break;

                    default:
                        reader.skip();
                        isAlreadyRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Each attribute is matched at most twice: first by its name as the reader gives it, then, if
     * that matched nothing, by the name resolveQualifiedName returns. The two switches assign the
     * same fields in the same way, so a change to one must be made to the other.
     */
    private void readAttributes(XmlReader reader)
    {
        boolean isKnownXmlNS;
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix declare namespaces rather than row data, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Records whether the first switch matched, which decides whether the second lookup
            // runs.
            isKnownXmlNS = false;
            switch (RowElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 2:
                    // The mask keeps the low 32 bits as a non-negative long, in the range 0 to
                    // 4294967295.
                    this.rowIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isKnownXmlNS = true;
                    break;

                case 3:
                    this.spans = reader.getValue();
                    isKnownXmlNS = true;
                    break;

                case 4:
                    this.style = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isKnownXmlNS = true;
                    break;

                case 5:
                    this.customFormat = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 6:
                    this.height = parseDoubleValue(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 7:
                    this.hidden = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 8:
                    this.customHeight = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 9:
                    this.outlineLevel = XmlConvert.toByte(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 10:
                    this.collapsed = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 11:
                    this.thickTop = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 12:
                    this.thickBot = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 13:
                    this.ph = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                // Indices 0 and 1 (c and extLst) also land here, since those are child names, not
                // attributes.
                default:
                    break;
            }

            if (!isKnownXmlNS)
            {
                switch (RowElement.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader)))
                {
                    case 2:
                        this.rowIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 3:
                        this.spans = reader.getValue();
                        break;

                    case 4:
                        this.style = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 5:
                        this.customFormat = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 6:
                        this.height = parseDoubleValue(reader.getValue());
                        break;

                    case 7:
                        this.hidden = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 8:
                        this.customHeight = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 9:
                        this.outlineLevel = XmlConvert.toByte(reader.getValue());
                        break;

                    case 10:
                        this.collapsed = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 11:
                        this.thickTop = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 12:
                        this.thickBot = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 13:
                        this.ph = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so readXml's
        // isEmptyElement check and child loop start from the element node.
        reader.moveToElement();
    }

    public RowElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    /**
     * writeXml compares against these values: 0xFFFFFFFF for rowIndex, 0 for style and
     * outlineLevel, NaN for height and false for the flags. spans and extLst stay null.
     */
    @Override
    protected void setDefaults()
    {
        this.rowIndex = 0xFFFFFFFFL;
        this.style = 0L;
        this.customFormat = false;
        this.height = Double.NaN;
        this.hidden = false;
        this.customHeight = false;
        this.outlineLevel = 0;
        this.collapsed = false;
        this.thickTop = false;
        this.thickBot = false;
        this.ph = false;
        this.cells = new GenericList<CellData>();
    }
    
    @Override
    protected void completeInit()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        this.addCellDelegate = new AddCellHandler();
        this.appendCellDelegate = new AppendCellHandler();
        this.addExtLstDelegate = new AddExtLstHandler();
        this.setExtLstDelegate = new SetExtLstHandler();
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Only the low 32 bits are compared. For example, setRowIndex(0x1FFFFFFFFL) also counts as
        // unset, so no r attribute is written.
        if ((this.rowIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("r", XmlConvert.formatUInt32(this.rowIndex));
        if (this.spans != null)
            writer.writeAttributeString("spans", this.spans);
        if ((this.style & 0xFFFFFFFFL) != 0x00L)
            writer.writeAttributeString("s", XmlConvert.formatUInt32(this.style));
        // Flags are written only when true, so this ternary always yields "1". A false flag is
        // expressed by leaving the attribute out.
        if (this.customFormat)
            writer.writeAttributeString("customFormat", this.customFormat ? "1" : "0");
        // The NaN check goes through isNaN because NaN never equals itself, so an equality test
        // could not detect the unset height.
        if (!DoubleUtil.isNaN(this.height))
            writer.writeAttributeString("ht", XmlConvert.formatDouble(this.height));
        if (this.hidden)
            writer.writeAttributeString("hidden", this.hidden ? "1" : "0");
        if (this.customHeight)
            writer.writeAttributeString("customHeight", this.customHeight ? "1" : "0");
        if ((this.outlineLevel & 0xFF) != 0x00)
            writer.writeAttributeString("outlineLevel", XmlConvert.formatByte(this.outlineLevel));
        if (this.collapsed)
            writer.writeAttributeString("collapsed", this.collapsed ? "1" : "0");
        if (this.thickTop)
            writer.writeAttributeString("thickTop", this.thickTop ? "1" : "0");
        if (this.thickBot)
            writer.writeAttributeString("thickBot", this.thickBot ? "1" : "0");
        if (this.ph)
            writer.writeAttributeString("ph", this.ph ? "1" : "0");
        {
            // Cells are written as c under the ssml prefix, before extLst. The iterator is
            // disposed in finally when it implements Disposable.
            Iterator<CellData> cellData = this.cells.getEnumerator();
            try
            {
                while (cellData.hasNext())
                {
                    cellData.next().writeXml("ssml", writer,
                            "c");
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(cellData, Disposable.class))
                    ((Disposable)cellData).dispose();
            }
        }
        if (this.extLst != null)
            this.extLst.writeXml("ssml", writer,
                    "extLst");

        writer.writeEndElement();
    }

    @SuppressWarnings("unused")
    private CellData.CellDataAdder addCellDelegate;

    /**
     * Returns the handler that initDelegates stores. The field holds null until initDelegates
     * assigns it.
     */
    public final CellData.CellDataAdder getAddCellDelegate()
    {
        return this.addCellDelegate;
    }

    private class AddCellHandler extends CellData.CellDataAdder
    {
        @Override
        public final CellData create()
        {
            // Appends a fresh default CellData to cells and returns it, so the caller fills in a
            // cell that is already part of this row.
            return RowElement.this.addNewCell();
        }

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddCInternal()";
        }
    }

    private class AppendCellHandler extends CellData.FormulaSetter
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData)";
        }
    }

    @SuppressWarnings("unused")
    private CellData.FormulaSetter appendCellDelegate;
    @SuppressWarnings("unused")
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    @SuppressWarnings("unused")
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

    private class SetExtLstHandler extends ExtensionList3.ExtensionListAppendHandler
    {
        @Override
        public void apply(ExtensionList3 extensionList)
        {
            // Replaces extLst with the given list through setExtLst. A later call overwrites an
            // earlier one.
            RowElement.this.setExtLst(extensionList);
        }

        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
        }
    }

    private class AddExtLstHandler extends ExtensionList3.ExtensionListAddHandler
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddExtLstInternal()";
        }
    }

    /**
     * Indices 0 and 1 are child names, and 2 to 13 are attribute names. Every switch in this class
     * depends on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("c",
            "extLst",
            "r",
            "spans",
            "s",
            "customFormat",
            "ht",
            "hidden",
            "customHeight",
            "outlineLevel",
            "collapsed",
            "thickTop",
            "thickBot",
            "ph");

    private CellData addNewCell()
    {
        CellData value = new CellData();
        this.cells.addItem(value);
        return value;
    }

    private void setExtLst(ExtensionList3 value)
    {
        this.extLst = value;
    }

    public final long getRowIndex()
    {
        return this.rowIndex;
    }

    /**
     * No range check is made here. writeXml later compares only the low 32 bits against the unset
     * marker.
     */
    public final void setRowIndex(long value)
    {
        this.rowIndex = value;
    }

    public final boolean isHidden()
    {
        return this.hidden;
    }

    public final void setHidden(boolean value)
    {
        this.hidden = value;
    }

    public final CellData[] getCells()
    {
        return this.cells.toArray(new CellData[0]);
    }

    public abstract static class RowTemplate extends Delegate
    {
    }

    /**
     * Abstract delegate whose getRow supplies a RowElement.
     */
    public abstract static class RowProvider extends Delegate
    {
        public abstract RowElement getRow();
    }
}
