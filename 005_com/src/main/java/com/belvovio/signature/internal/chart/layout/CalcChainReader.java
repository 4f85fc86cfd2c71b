/*
 * Walks the XML of one package part and, at each element whose local name is calcChain, builds a
 * CalcChain from the reader positioned on it; the base class's startReading runs before the loop
 * and finishReading after it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CalcChain;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class CalcChainReader extends CalcChainReaderBase {

    void readCalcChain(WorkbookPackage workbook) {
        startReading();
        while (getReader().read()) {
            // node type 1 is an element node
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("calcChain")) {
                    new CalcChain(getReader());
                }
            }
        }
        finishReading();
    }

    public CalcChainReader(PackagePart packagePart, SheetContext sheetContext) {
        super(packagePart, sheetContext);
    }
}
