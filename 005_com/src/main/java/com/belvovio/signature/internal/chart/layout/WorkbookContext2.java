/*
 * Ties a SpreadsheetPackage to the WorkbookPackage being written and hands out sequential
 * relationship and drawing numbers from two separate counters that each start at 0, so the first
 * call to either returns 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;
import com.belvovio.signature.internal.chart.layout.impl.packaging.PackageBase;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.chart.layout.impl.packaging.SpreadsheetPackage;

class WorkbookContext2 extends PackageRelatedPart {
    private final WorkbookPackage context;
    private int relCounter;
    private int drawingCounter;


    public WorkbookContext2(SpreadsheetPackage p, WorkbookPackage context2) {
        super(p);
        context = context2;
    }

    public SpreadsheetPackage getPackage2() {
        return (SpreadsheetPackage) super.getPackage();
    }

    /**
     * Registers an IndexedName of id and index with the workbook's defined-name items, and does
     * nothing when the defined names or their items are null.
     */
    void addRelationship(String id, int index) {
        if (context.getDefinedNames() != null && context.getDefinedNames().getItems() != null)
            new IndexedName(id, index).accept(context.getDefinedNames().getItems());
    }


    public int nextRelId() {
        return ++relCounter;
    }


    public int nextDrawingId() {
        return ++drawingCounter;
    }

    /**
     * Returns the same package as getPackage2, typed as PackageBase.
     */
    @Override
    public PackageBase getPackage() {
        return getPackage2();
    }
}
