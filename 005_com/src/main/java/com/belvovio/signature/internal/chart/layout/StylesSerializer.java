/*
 * Reads and writes the workbook's styleSheet part. Reading replaces the workbook's number format
 * list and cell format collection and parks the remaining style sections in the object returned by
 * getRelationships(), each under a fixed setter, and writing reads the same slots back. Both
 * mappings must stay paired: a section stored under one slot on read is written from that same
 * slot, so changing one side alone moves data into the wrong element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.odf.text.CellStyleXfsElement;
import com.belvovio.signature.internal.odf.text.CellXfsElement;
import com.belvovio.signature.internal.odf.text.StyleSheet;

class StylesSerializer extends AbstractPairAdapter {
    final void readStyles(WorkbookPackage workbook) {

        // parseContent must run before reading and markComplete after the loop; writing is
        // bracketed the same way by startWriting and finishWriting.
        parseContent();
        while (getXmlReader().read()) {

            // Only element nodes of type 1 named styleSheet are handled; each one found rebuilds
            // numberFormats and cellStyles, so a later one replaces an earlier one.
            if (getXmlReader().getNodeType() == 1 && "styleSheet".equals(getXmlReader().getLocalName())) {
                StyleSheet style = new StyleSheet(getXmlReader());
                workbook.numberFormats = new NumberFormatList(workbook);
                NumberFormatMapper.readList(workbook.numberFormats, style.getNumFmts());
                workbook.cellStyles = new CellFormatCollection(workbook);
                CollectionCopier.copyItemsTo(workbook.cellStyles, style.getCellXfs());


                ShapeEffects3 relationships = workbook.getRelationships();

                // Borders go to the shadow slot, cellStyleXfs to the glow slot, fills to the line
                // slot and fonts to the fill slot; writeStyles reverses exactly this mapping.
                relationships.setShadowPart(style.getBorders());
                relationships.setGlowPart(style.getCellStyleXfs());
                relationships.setSoftEdgePart(style.getCellStyles());
                relationships.setScenePart(style.getColors());
                relationships.setReflectionPart(style.getDxfs());
                relationships.setLinePart(style.getFills());
                relationships.setFillPart(style.getFonts());
                relationships.setEffectListPart(style.getTableStyles());
                relationships.setShape3dPart(style.getExtLst());

                // Guarantees at least one cell format after loading; when the cellStyleXfs section
                // is also missing, one is created with a single added entry and count 1.
                if (workbook.cellStyles.count() == 0) {
                    workbook.cellStyles.add(new CellXfState());
                    if (relationships.getGlowPart() == null) {
                        CellStyleXfsElement cellXfs = new CellStyleXfsElement();
                        cellXfs.getAddXfDelegate().invoke();
                        cellXfs.setCount(1L);
                        relationships.setGlowPart(cellXfs);
                    }
                }
            }
        }
        markComplete();
    }

    void writeStyles(WorkbookPackage workbook) {

        startWriting();
        StyleSheet style = new StyleSheet();
        // Number formats are written only when at least one exists.
        if (workbook.numberFormats.getCount() > 0)
            NumberFormatMapper.writeList(workbook.numberFormats, style.getNumFmtsAdder().getList());

        if (workbook.cellStyles.count() > 0) {

            // Before cell formats are written, an empty cellStyleXfs element is created if none
            // exists; this changes the workbook's stored slot, not just the output.
            if (workbook.getRelationships().getGlowPart() == null)
                workbook.getRelationships().setGlowPart(new CellStyleXfsElement());

            CellXfsElement cellXfs = style.getCellXfsAdder().getTarget();
            CollectionCopier.writeItems(workbook.cellStyles, cellXfs);
        }


        ShapeEffects3 relationships = workbook.getRelationships();

        style.getBordersSetter().setBorders(relationships.getShadowPart());
        style.getCellStyleXfsSetter().setCellStyleXfs(relationships.getGlowPart());
        style.getCellStylesSetter().setCellStyles(relationships.getSoftEdgePart());
        style.getColorsSetter().setColors(relationships.getScenePart());
        style.getDxfsSetter().setDxfs(relationships.getReflectionPart());
        style.getFillsSetter().setFills(relationships.getLinePart());
        style.getFontsSetter().setFonts(relationships.getFillPart());
        style.getTableStylesSetter().setTableStyles(relationships.getEffectListPart());
        style.getExtLstSetter().setExtLst(relationships.getShape3dPart());


        // The StyleSheet is written only after every section has been set on it.
        style.writeXml(null, getXmlWriter(), "styleSheet");

        finishWriting();
    }

    public StylesSerializer(PackagePart partBase, SheetContext sheet) {
        super(partBase, sheet);
    }


    public StylesSerializer(PackagePart part, WorkbookContext2 context2) {
        super(part, context2);
    }
}
