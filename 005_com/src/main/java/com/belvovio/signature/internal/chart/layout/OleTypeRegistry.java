/*
 * Builds one static table from lowercase dotted type names, such as excel.sheet.12, to a
 * RelationEntry for each embedded object type. The table is filled when the class loads, and
 * callers look entries up through the single getter. Each entry holds four values: a file
 * extension, a content-type part object, a "1" or "0" string flag and a display name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.opc.contenttypes.ExcelType;
import com.belvovio.signature.internal.opc.contenttypes.DocPart;
import com.belvovio.signature.internal.opc.contenttypes.DocxPart;
import com.belvovio.signature.internal.opc.contenttypes.MacroEnabledPresentationPart;
import com.belvovio.signature.internal.opc.contenttypes.OleObjectPart;
import com.belvovio.signature.internal.opc.contenttypes.PowerPointPart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPart;
import com.belvovio.signature.internal.opc.contenttypes.SlidePart;
import com.belvovio.signature.internal.opc.contenttypes.WorkbookContentType;
import com.belvovio.signature.internal.opc.contenttypes.XlsmLegacyPart;

class OleTypeRegistry {
    /**
     * Filled only in the static block below; no code here adds or removes entries afterwards.
     */
    private static final OrderedDictionary<String, RelationEntry> oleTypes;

    /**
     * Returns the shared dictionary itself, not a copy, so any change a caller makes is seen by
     * every other caller.
     */
    public static OrderedDictionary<String, RelationEntry> getOleTypes() {
        return oleTypes;
    }

    static {
        oleTypes = new OrderedDictionary<>();
        // The flag is "1" for the .xlsx, .docx, .pptx, .pptm, .sldx, .xlsm and .xlsb entries and
        // for three of the .bin entries. It is "0" for the .xls, .doc and .ppt entries and for
        // "package".
        oleTypes.addItem("excel.sheet.12", new RelationEntry(".xlsx", new WorkbookContentType(), "1", "Microsoft Excel Worksheet"));
        oleTypes.addItem("excel.sheet.8", new RelationEntry(".xls", new ExcelType(), "0", "Microsoft Excel 97-2003 Worksheet"));
        oleTypes.addItem("excel.chart.8", new RelationEntry(".xls", new ExcelType(), "0", "Microsoft Excel 97-2003  Worksheet"));
        oleTypes.addItem("word.document.12", new RelationEntry(".docx", new DocxPart(), "1", "Microsoft Word Document"));
        oleTypes.addItem("word.document.8", new RelationEntry(".doc", new DocPart(), "0", "Microsoft Word 97-2003 Document"));
        oleTypes.addItem("powerpoint.show.12", new RelationEntry(".pptx", new PresentationPart(), "1", "Microsoft PowerPoint Presentation"));
        oleTypes.addItem("powerpoint.showmacroenabled.12", new RelationEntry(".pptm", new MacroEnabledPresentationPart(), "1", "Microsoft PowerPoint Macro-Enabled Presentation"));
        oleTypes.addItem("powerpoint.show.8", new RelationEntry(".ppt", new PowerPointPart(), "0", "Microsoft PowerPoint 97-2003 Presentation"));
        oleTypes.addItem("powerpoint.slide.12", new RelationEntry(".sldx", new SlidePart(), "1", "Microsoft PowerPoint Slide"));
        oleTypes.addItem("excel.sheetmacroenabled.12", new RelationEntry(".xlsm", new XlsmLegacyPart(), "1", "Microsoft Excel Macro-Enabled Worksheet"));
        // Uses the same WorkbookContentType part as the .xlsx entry, although its extension is
        // .xlsb.
        oleTypes.addItem("excel.sheetbinarymacroenabled.12", new RelationEntry(".xlsb", new WorkbookContentType(), "1", "Microsoft Excel Binary Worksheet"));
        // This entry and the three after it have no dedicated format, so they map to the .bin
        // extension with an OleObjectPart.
        oleTypes.addItem("paint.picture", new RelationEntry(".bin", new OleObjectPart(), "1", "Bitmap Image"));
        oleTypes.addItem("wordpad.document.1", new RelationEntry(".bin", new OleObjectPart(), "1", "WordPad Document"));
        oleTypes.addItem("opendocument.mathdocument.1", new RelationEntry(".bin", new OleObjectPart(), "1", "OpenDocument Math Document"));
        oleTypes.addItem("package", new RelationEntry(".bin", new OleObjectPart(), "0", "Packager Shell Object"));
    }
}
