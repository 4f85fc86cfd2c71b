/*
 * Holds the style, numbering and theme sheet records. Each setter stores the record as given and
 * there are no getters, so each field is null until its setter runs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.format.ppt.NumberingSheetRecord;
import com.belvovio.signature.internal.binary.records.Record1038;
import com.belvovio.signature.internal.chart.layout.format.ppt.ThemeSheetRecord;

class StyleSheetHolder extends ShapeBase2 {

    private Record1038 styleSheet;
    private NumberingSheetRecord numberingSheet;
    private ThemeSheetRecord themeSheet;

    public void setStyleSheet(Record1038 styleSheet) {
        this.styleSheet = styleSheet;
    }

    public void setNumberingSheet(NumberingSheetRecord numberingSheet) {
        this.numberingSheet = numberingSheet;
    }

    public void setThemeSheet(ThemeSheetRecord themeSheet) {
        this.themeSheet = themeSheet;
    }

}
