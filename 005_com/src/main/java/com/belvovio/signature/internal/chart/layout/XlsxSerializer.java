/*
 * Writes a WorkbookPackage as a spreadsheet package into a zip target. writeWorkbookToZipFile
 * builds a fresh SpreadsheetPackage and WorkbookContext2, adds the workbook part and its sheet
 * entries, then the core, app and custom document properties, the styles and the shared strings,
 * and saves the package last. Each part is added to the package before its serializer writes into
 * it and gets a relationship from the root or from the package's second context. The instance
 * keeps the context in a field and allows one write only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.impl.io.ZipFileTarget;
import com.belvovio.signature.internal.opc.contenttypes.CorePropertiesPart;
import com.belvovio.signature.internal.opc.contenttypes.CustomPropertiesType;
import com.belvovio.signature.internal.opc.contenttypes.ExtendedPropertiesContentType;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.SharedStringsPart;
import com.belvovio.signature.internal.chart.layout.impl.packaging.SpreadsheetPackage;
import com.belvovio.signature.internal.opc.contenttypes.StylesPart;
import com.belvovio.signature.internal.opc.contenttypes.WorkbookPartBase;
import com.belvovio.signature.internal.opc.contenttypes.XlsmWorkbookPart;
import com.belvovio.signature.internal.opc.contenttypes.XlsxWorkbookPart;
import com.belvovio.signature.internal.opc.contenttypes.XltmWorkbookTemplatePart;
import com.belvovio.signature.internal.opc.contenttypes.XltxTemplatePart;

class XlsxSerializer {
    private WorkbookContext2 workbookContext;
    private boolean written = false;


    public void writeWorkbookToZipFile(WorkbookPackage workbook, ZipFileTarget stream, int outputType) {
        // written is set before any work, so a second call throws even if the first one failed
        // partway.
        if (written) {
            throw new BaseException("XlsxSerializator instance can call WriteWorkbookToZipFile() method only once.");
        }

        written = true;
        SpreadsheetPackage p = new SpreadsheetPackage();
        workbookContext = new WorkbookContext2(p, workbook);
        // The chart data range is updated only when the workbook has a container.
        if (workbook.getContainer() != null)
            workbook.updateChartDataRange();

        // Shared strings are prepared before any part is written.
        workbook.sharedStrings.prepare();

        // The part's content type is chosen from workbook.getFileFormat() by createOutputType.
        PackagePart workbookPart = p.addPart("/xl/workbook.xml", null, createOutputType(workbook.getFileFormat()));
        // Sheet entries are synced onto the workbook part before the workbook XML is written.
        writeSheetEntries(workbook, workbookPart);
        new WorkbookSerializer(workbookPart, workbookContext).writeWorkbook(workbook);
        p.getRootRelationships().add(workbookPart);


        writeCoreProperties(p, workbook);
        writeAppProperties(p, workbook);
        writeCustomProperties(p, workbook);
        writeStyles(p, workbook);
        writeSharedStrings(p, workbook);

        p.save(stream);
    }


    private WorkbookPartBase createOutputType(int type) {
        WorkbookPartBase format;
        // 0 to 3 select XlsxWorkbookPart, XlsmWorkbookPart, XltxTemplatePart and
        // XltmWorkbookTemplatePart in that order; any other value throws
        // ArgumentOutOfRangeException2.
        switch (type) {
            case 0:
                format = new XlsxWorkbookPart();
                break;
            case 1:
                format = new XlsmWorkbookPart();
                break;
            case 2:
                format = new XltxTemplatePart();
                break;
            case 3:
                format = new XltmWorkbookTemplatePart();
                break;
            default:
                throw new ArgumentOutOfRangeException2("outputType");
        }
        return format;
    }

    private void writeSharedStrings(SpreadsheetPackage p, WorkbookPackage workbook) {
        PackagePart part = p.addPart("/xl/sharedStrings.xml", null, new SharedStringsPart());
        new SharedStringTablePart(part, workbookContext).writeContent(workbook);
        // Styles and shared strings are related from the relationships of p.getContext2(), while
        // the workbook and document property parts go on the root relationships.
        p.getContext2().getRelationships().add(part);
    }

    private void writeStyles(SpreadsheetPackage p, WorkbookPackage workbook) {
        PackagePart part = p.addPart("/xl/styles.xml", null, new StylesPart());
        new StylesSerializer(part, workbookContext).writeStyles(workbook);
        p.getContext2().getRelationships().add(part);
    }

    private void writeSheetEntries(WorkbookPackage workbook, PackagePart workbookPart) {
        WorkbookContext context = workbook.getSharedStyles();

        // Syncs the workbook part's items with the context's getSharedStrings() and
        // getRowRecords() collections, then ensures each PartEntry of getSharedStrings() exists in
        // the package.
        ItemSynchronizer.syncItems(workbookPart, context.getSharedStrings(), context.getRowRecords());

        for (PartEntry e : (Iterable<PartEntry>) context.getSharedStrings()) {
            ItemSynchronizer.ensureObject(workbookContext.getPackage2(), e);
        }
    }


    private void writeCoreProperties(SpreadsheetPackage p, WorkbookPackage workbook) {
        // If a core properties part already exists, it is left as is and nothing is added.
        if (p.getPart("/docProps/core.xml") != null)
            return;

        PackagePart part = p.addPart("/docProps/core.xml", null, new CorePropertiesPart());
        new CorePropertiesSerializer(part, workbookContext).write(workbook.getSharedStyles().getCellRecords());
        p.getRootRelationships().add(part);
    }

    private void writeAppProperties(SpreadsheetPackage p, WorkbookPackage workbook) {
        PackagePart part2 = p.addPart("/docProps/app.xml", null, new ExtendedPropertiesContentType());
        new ExtendedPropertiesWriter(part2, workbookContext).writeProperties(workbook.getSharedStyles().getCellRecords(), null);
        p.getRootRelationships().add(part2);
    }

    private void writeCustomProperties(SpreadsheetPackage p, WorkbookPackage workbook) {
        // The custom properties part is added only when at least one custom property exists, and
        // its root relationship is added before its content is written.
        if (workbook.getSharedStyles().getCellRecords().getCountOfCustomProperties() > 0) {
            PackagePart part3 = p.addPart("/docProps/custom.xml", null, new CustomPropertiesType());
            p.getRootRelationships().add(part3);
            new CustomPropertiesSerializer(part3, workbookContext).writeCustomProperties(workbook.getSharedStyles().getCellRecords());
        }
    }
}
