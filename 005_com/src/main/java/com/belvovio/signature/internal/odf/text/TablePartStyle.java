/*
 * Models a table part style holding an optional text style child (tcTxStyle) and an optional cell
 * style child (tcStyle). It reads them from an XmlReader and writes whichever are present, text
 * style first. Both children can instead be created through factory delegates, each of which
 * allows only one instance. The element has no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class TablePartStyle extends ElementBase {
    /**
     * Null until a tcTxStyle child is read or addTextStyle runs; writeXml omits it while it is
     * null.
     */
    private TableStyleTextStyle textStyle;

    /**
     * Null until a tcStyle child is read or addCellStyle runs.
     */
    private TableStyleCellStyle cellStyle;

    private TableStyleTextStyle.Creator addTextStyleFactory;

    private TableStyleTextStyle.Handler setTextStyleSetter;

    private TableStyleCellStyle.Creator addCellStyleFactory;

    private TableStyleCellStyle.Setter setCellStyleSetter;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String parentnodeHash = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // An empty element leaves both styles null.
        if (xmlReader.isEmptyElement())
            return;

        boolean writeStartElement = false;
        // The flag set after skip() makes the next pass look at the node that skip() left current
        // instead of reading past it.
        while (writeStartElement && !xmlReader.isEof() || xmlReader.read()) {
            // 15 is the end element node type
            if (xmlReader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentnodeHash))
                break;
            writeStartElement = false;
            // 1 is the element node type
            if (xmlReader.getNodeType() == 1) {
                // Index 0 is tcTxStyle and index 1 is tcStyle. A repeated child replaces the one
                // read before it, and unknown children are skipped.
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        textStyle = new TableStyleTextStyle(xmlReader);
                        break;
                    }
                    case 1: {
                        cellStyle = new TableStyleCellStyle(xmlReader);
                        break;
                    }
                    default: {
                        xmlReader.skip();
                        writeStartElement = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public TablePartStyle(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public TablePartStyle() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // The create delegates forward to addTextStyle and addCellStyle; getDelegateId returns a
        // fixed identifier string for each operation.
        addTextStyleFactory = new TableStyleTextStyle.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcTxStyleInternal()";
            }

            @Override
            public TableStyleTextStyle create() {
                return addTextStyle();
            }
        };
        setTextStyleSetter = new TableStyleTextStyle.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcTxStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData)";
            }
        };
        addCellStyleFactory = new TableStyleCellStyle.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcStyleInternal()";
            }

            @Override
            public TableStyleCellStyle create() {
                return addCellStyle();
            }
        };
        setCellStyleSetter = new TableStyleCellStyle.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        // Writes tcTxStyle before tcStyle with the namespace argument "a", each only when set;
        // with neither set, the element is written empty.
        xmlWriter.writeStartElement(namespace, name, null);
        if (textStyle != null)
            textStyle.writeXml("a", xmlWriter, "tcTxStyle");
        if (cellStyle != null)
            cellStyle.writeXml("a", xmlWriter, "tcStyle");
        xmlWriter.writeEndElement();
    }

    public final TableStyleTextStyle.Creator getAddTextStyleFactory() {
        return addTextStyleFactory;
    }

    private TableStyleTextStyle addTextStyle() {
        // Only one text style may be added; a second call throws BaseException, whereas readXml
        // simply overwrites.
        if (textStyle != null)
            throw new BaseException("Only one <tcTxStyle> element can be added.");
        textStyle = new TableStyleTextStyle();
        return textStyle;
    }

    public final TableStyleCellStyle.Creator getAddCellStyleFactory() {
        return addCellStyleFactory;
    }

    private TableStyleCellStyle addCellStyle() {
        // Same single-instance rule for the cell style.
        if (cellStyle != null)
            throw new BaseException("Only one <tcStyle> element can be added.");
        cellStyle = new TableStyleCellStyle();
        return cellStyle;
    }

    public final TableStyleTextStyle getTextStyle() {
        return textStyle;
    }

    public final TableStyleCellStyle getCellStyle() {
        return cellStyle;
    }

    public static abstract class Setter extends Delegate {
    }

    /**
     * Delegate type whose create returns a TablePartStyle.
     */
    public static abstract class Factory extends Delegate {
        /**
         * Create object using this factory.
         *
         * @return The {@link TablePartStyle}.
         */
        public abstract TablePartStyle create();
    }

    /**
     * These positions are the case labels in readXml, so reordering the names changes which child
     * each case parses.
     */
    private static final NameTable childNames = new NameTable(
            "tcTxStyle",
            "tcStyle");
}
