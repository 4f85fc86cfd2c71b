// Stand-in for the outside PDF library's spreadsheet save options.
package com.aspose.pdf;

public class ExcelSaveOptions {

    private boolean insertBlankColumnAtFirst = true;

    public void setInsertBlankColumnAtFirst(boolean insert) {
        insertBlankColumnAtFirst = insert;
    }

    boolean getInsertBlankColumnAtFirst() {
        return insertBlankColumnAtFirst;
    }
}
