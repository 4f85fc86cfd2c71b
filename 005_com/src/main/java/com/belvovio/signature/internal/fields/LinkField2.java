package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.util.StringIntTable;

import java.util.Collection;

/**
 * A link field for OLE objects.
 */
final class LinkField2 {
    private static StringIntTable switchTable;
    
    private String progId = "";

    private String sourceFullName = "";

    private String sourceItem = "";

    private boolean autoUpdate;

    private int formatType;

    private int switches;

    /**
     * The index here only filters known names; the stored value comes from switchTable, whose
     * order differs.
     */
    private static final ElementNameTable switchNames = new ElementNameTable("\\b", "\\h", "\\p", "\\r", "\\t", "\\u");
    
    static {
        // Values 0 to 5 are stored in the switches field and written back by toFieldCode.
        switchTable = new StringIntTable();

        switchTable.add("\\p", 0);
        switchTable.add("\\b", 1);

        switchTable.add("\\h", 2);
        switchTable.add("\\r", 3);

        switchTable.add("\\t", 4);
        switchTable.add("\\u", 5);
    }

    // / <summary> Gets the field code to set in field. </summary>
    static String toFieldCode(OleShapeInfo info) throws Exception {
        StringBuilder res;
        // Source name and item go through formatArgument; the program id is written unchanged.
        Adapters.appendFormat(res = new StringBuilder(), " LINK {0} {1} {2} ", new Object[] { info.getProgId(),
                FieldCleaner.formatArgument(info.getSourceFullName()), FieldCleaner.formatArgument(info.getSourceItem()) });

        if (info.getAutoUpdate()) {
            Adapters.appendFormat(res, "{0} ", new Object[] {"\\a"});
        }

        // \f is written only when the value is nonzero.
        if (info.getOleHeight() != 0) {
            Adapters.appendFormat(res, "{0} {1} ", new Object[] {"\\f", info.getOleHeight()});
        }

        int switches;
        switches = info.getOleWidth();

        // The value is mapped back to its switch name, so 3 writes "\r"; a value with no entry
        // writes "\p".
        Adapters.append(res, switchTable.getKeyOrDefault(switches, "\\p"));

        return res.toString();
    }

    // / <summary> Creates a new field by reading its properties. </summary>
    // / <param name="code"> The full code of the field (including field name). </param>
    static LinkField2 parseCode(String code) {
        LinkField2 res = new LinkField2();

        FieldCodeParser fa = new FieldCodeParser(code, new LinkField());

        res.setProgId(fa.getArgument(0, true, true));

        res.setSourceFullName(fa.getArgument(1, true, true));

        res.setSourceItem(fa.getArgument(2, true, true));

        res.autoUpdate = fa.hasSwitch("\\a");

        int formatUpdateType;

        // Integer.MIN_VALUE marks a value that did not parse; formatType then stays 0.
        if ((formatUpdateType = NumberFormatter.tryParseInt(fa.getSwitchValue("\\f", true))) != Integer.MIN_VALUE) {
            res.formatType = formatUpdateType;
        }

        res.switches = parseSwitches(fa.getSwitches());

        return res;
    }

    // / <summary> Creates a new field by full field object (for OLE fields). </summary>
    // / <param name="baseField"> The field. </param>
    // / <returns> The new instance of the <see cref="LinkField2"/> class. </returns>
    static LinkField2 fromField(FieldReference baseField) {
        baseField.getFieldType();

        LinkField lf = (LinkField) ShapeUtils.createField(baseField.getFieldStart(), baseField.getFieldSeparator(),
                baseField.getFieldEnd());

        LinkField2 res = new LinkField2();

        res.setProgId(lf.getProgId());

        res.setSourceFullName(lf.getSourceFullName());

        res.setSourceItem(lf.getSourceItem());

        res.autoUpdate = lf.getAutoUpdate();

        int formatType;

        if ((formatType = NumberFormatter.tryParseInt(lf.getFormatUpdateType())) != Integer.MIN_VALUE) {
            res.formatType = formatType;
        }

        res.switches = parseSwitches(lf.getArguments().getSwitches());

        return res;
    }

    // Only the last recognized switch is kept.
    private static int parseSwitches(Collection args) {
        int switches = 0;
            
            for (Object _arg : args) {
                FieldResultEntry item;
                String name = (item = (FieldResultEntry) _arg).getName();
    
                // Names are compared in lower case. Unknown switches are ignored, and when none
                // are known the result is 0, the same value as "\p".
                switch (switchNames.indexOf(name.toLowerCase())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        switches = switchTable.getValueOrDefault(name.toLowerCase(), 0);
                        break;
                }
            }

        return switches;
    }

    // / <summary> Gets the identifier of the application object that is associated with the object specified by source
    // name document. </summary>
    final String getProgId() {
        return this.progId;
    }

    private void setProgId(String value) {
        // null is stored as "", so the getter never returns null.
        this.progId = value == null ? "" : value;
    }

    // / <summary> Gets the full path and file name of the source file for the item being linked. </summary>
    final String getSourceFullName() {
        return this.sourceFullName;
    }

    private void setSourceFullName(String value) {
        this.sourceFullName = value == null ? "" : value;
    }

    // / <summary> Gets the item to link to in the source document (for example, a named range or a bookmark). </summary>
    final String getSourceItem() {
        return this.sourceItem;
    }

    private void setSourceItem(String value) {
        this.sourceItem = value == null ? "" : value;
    }

    // / <summary> Gets a value indicating whether the link is updated automatically (the \a switch). </summary>
    final boolean getAutoUpdate() {
        return this.autoUpdate;
    }

    // / <summary> Gets the value of the \f switch. </summary>
    final int getFormatType() {
        return this.formatType;
    }

    // / <summary> Gets the field switches. </summary>
    final int getSwitches() {
        return this.switches;
    }
}
