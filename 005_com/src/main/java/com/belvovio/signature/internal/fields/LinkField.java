/*
 * Exposes a link field's three positional arguments and its \a and \f switches, and classifies the
 * nine switch names in its table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class LinkField extends Field2 implements SwitchTypeProvider {
    private static final ElementNameTable switchNames = new ElementNameTable("\\a", "\\b", "\\d", "\\h", "\\p", "\\r", "\\t", "\\u", "\\f");

    public String getProgId() {
        return this.getState().getNameAt(0);
    }

    public String getSourceFullName() {
        return this.getState().getNameAt(1);
    }

    public String getSourceItem() {
        return this.getState().getNameAt(2);
    }

    public boolean getAutoUpdate() {
        return this.getState().containsName("\\a");
    }

    public String getFormatUpdateType() {
        return this.getState().getSwitchValue("\\f");
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public int getSwitchType(String name) {
        switch (switchNames.indexOf(name)) {
            default:
                return 0;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return 1;
            case 8:
                return 2;
        }
    }
}
