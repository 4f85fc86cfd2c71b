/*
 * Converts a table between a parsed table markup element and a TableShape, in both directions.
 * createTable reads grid widths and row heights into a new shape, then table-level fill, effects,
 * flags and style, then per-column and per-row extension lists, and last the per-cell format and
 * spans. applyTableStyle does the reverse: it writes properties, a style choice, grid columns with
 * widths raised to fit cell margins, and rows with their cells. In both directions the style
 * choice uses the preset number of the shape: -1 for a custom style held in TableStyleState, 0 for
 * no style, and any other value for a preset looked up in the table style store of the
 * presentation.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.internal.runtime.NameTable;
import com.belvovio.signature.internal.core.office.slides.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

class TableStyleConverter {
    /**
     * The switch in createTable relies on the order here: "tableStyle" is case 0 and
     * "tableStyleId" is case 1, and any other element name reaches the default branch and throws.
     */
    private static final NameTable tableStyleKeys = new NameTable("tableStyle", "tableStyleId");

    /**
     * Returns null for a null frame; otherwise the frame must carry graphic data with a table
     * whose grid and rows are present, because they are read without null checks.
     */
    public static StyleHolder createTable(ShapeCollection5 shapes, final com.belvovio.signature.internal.odf.text.GraphicFrame frame, final SerializationContext context) {
        if (frame == null)
            return null;

        com.belvovio.signature.internal.odf.text.TableElement4 table = frame.getChartStyle().getGraphicData().getTable();

        int columnCount = table.getGrid().getColumns().length;
        int rowCount = table.getRows().length;
        double[] flowWidths = new double[columnCount];
        double[] flowHeights = new double[rowCount];
        for (int index = 0; index < columnCount; ++index)
            flowWidths[index] = table.getGrid().getColumns()[index].getWidth();

        for (int index = 0; index < rowCount; ++index)
            flowHeights[index] = table.getRows()[index].getHeight();

        // The new shape is held in a one-element final array so that the anonymous EffectSource
        // below can read it.
        final TableShape[] graphicalTable = new TableShape[]{shapes.addTableWithSize(flowWidths, flowHeights)};
        final TableStyleState style = graphicalTable[0].getTableStyleData();
        ShapeStyleApplier.applyStyle(graphicalTable[0], frame, context);
        com.belvovio.signature.internal.odf.text.TableProperties tableProperties = table.getTblPr();
        // Without table properties no preset is set here, and the check after this block decides
        // whether preset 0 is applied.
        if (tableProperties != null) {
            ColorMapper.readFill(graphicalTable[0].getFillFormat(), tableProperties.getFillProperties(), context.getContext());
            EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
                @Override
                public ShapeEffects getEffect() {
                    return graphicalTable[0].getEffectFormat();
                }
            }, tableProperties.getEffectProperties(), context.getContext());
            graphicalTable[0].setRightToLeft(tableProperties.getRtl());
            graphicalTable[0].setFirstRow(tableProperties.getFirstRow());
            graphicalTable[0].setFirstCol(tableProperties.getFirstCol());
            graphicalTable[0].setLastRow(tableProperties.getLastRow());
            graphicalTable[0].setLastCol(tableProperties.getLastCol());
            graphicalTable[0].setHorizontalBanding(tableProperties.getBandRow());
            graphicalTable[0].setVerticalBanding(tableProperties.getBandCol());
            if (tableProperties.getTableStyle() != null) {
                // The style is either embedded ("tableStyle") or referenced by id ("tableStyleId").
                switch (tableStyleKeys.indexOf(tableProperties.getTableStyle().getName())) {
                    case 0: {
                        com.belvovio.signature.internal.odf.text.TableStyle2 tableStyle = (com.belvovio.signature.internal.odf.text.TableStyle2)tableProperties.getTableStyle().asElement();
                        // Preset -1 marks a custom style, and the embedded style is read into the
                        // fill format held by the style state.
                        graphicalTable[0].setStylePreset(-1);
                        ShapeSerializer.readShape(style.getFillFormat(), tableStyle, context.getContext());
                        break;
                    }
                    case 1: {
                        ClassIdentifier identifier = TypeHelper.castTo(tableProperties.getTableStyle().getValue(), ClassIdentifier.class).cloneValue();
                        // A preset index of -1 means the id is not a built-in preset, so the style
                        // stored under that id is used as the custom fill format.
                        int stylePreset = ((Presentation2)graphicalTable[0].getPresentation()).getAnimationStore().getTableStyles().getPresetIndex(identifier.cloneValue());
                        graphicalTable[0].setStylePreset(stylePreset);
                        if (stylePreset == -1)
                            style.setFillFormat(((Presentation2)graphicalTable[0].getPresentation()).getAnimationStore().getTableStyles().getStyleById(identifier.cloneValue()));

                        break;
                    }
                    default: {
                        // Any element name other than the two in tableStyleKeys ends the
                        // conversion with this exception.
                        throw new BaseException(StringUtils.concatAll("Unknown element \"", tableProperties.getTableStyle().getName(), "\""));
                    }
                }
            }
            else {
                // With properties but no style element, the table gets preset 0, the no-style
                // value that applyTableStyle writes back without a style element.
                graphicalTable[0].setStylePreset(0);
            }
            style.setStyleOptions(tableProperties.getExtLst());
        }
        // This runs whether or not table properties were present, so a table left without a style
        // entry falls back to preset 0.
        if (graphicalTable[0].getTableStyleEntry() == null)
            graphicalTable[0].setStylePreset(0);

        com.belvovio.signature.internal.odf.text.TableColumn3[] columns = table.getGrid().getColumns();
        for (int i = 0; i < columns.length; ++i)
            graphicalTable[0].columns.getGridColumn(i).getExtensions().setExtensionList(columns[i].getExtLst());

        com.belvovio.signature.internal.core.office.slides.internal.xml.TableRow[] rows = table.getRows();
        for (int i = 0; i < rows.length; ++i)
            graphicalTable[0].rows.getTableRow(i).getExtensions().setExtensionList(rows[i].getExtLst());

        // getFillStyle().size() is taken as the row count and getLineStyle().size() as the column
        // count; the markup rows must hold at least that many rows, each with at least that many
        // cells.
        int rowCount2 = graphicalTable[0].getFillStyle().size();
        int columnCount2 = graphicalTable[0].getLineStyle().size();
        // Rows and cells are visited from last to first.
        for (int i = rowCount2; i > 0; ) {
            --i;
            TableRow graphicalRow = graphicalTable[0].rows.getTableRow(i);
            com.belvovio.signature.internal.odf.text.TableCell3[] flowCells = rows[i].getCells();
            for (int j = columnCount2; j > 0; ) {
                --j;
                Cell graphicalCell = graphicalRow.getCellAt(j);
                // The cell position and the table size are passed on with each cell.
                CellFormatter.applyCell(graphicalCell, flowCells[j], i, rowCount2, j, columnCount2, context.getContext());
                graphicalCell.colSpan = flowCells[j].getGridSpan();
                graphicalCell.rowSpan = flowCells[j].getRowSpan();
                // After the spans are copied from the markup, any earlier merge link is cleared
                // and a merged cell is unmerged, so that the layout update below rebuilds merging
                // from colSpan and rowSpan alone.
                graphicalCell.mergedParent = null;
                if (graphicalCell.isMerged())
                    graphicalCell.unmerge(false);
            }
        }
        graphicalTable[0].updateLayout();
        return graphicalTable[0];
    }

    /**
     * Writes the shape into a new table element inside the frame's graphic data: extension list,
     * fill and effects first, then the style choice, the flags, the grid columns, the rows with
     * their cells, and finally the frame-level shape style.
     */
    public static void applyTableStyle(TableShape table, com.belvovio.signature.internal.odf.text.GraphicFrame frame, SerializationContext2 context) {
        TableStyleState style = table.getTableStyleData();
        com.belvovio.signature.internal.odf.text.TableElement4 flowTable = frame.getChartStyle().getGraphicData().content.createTable();
        com.belvovio.signature.internal.odf.text.TableProperties tableProperties = flowTable.getTblPrFactory().createTableProperties();
        tableProperties.getExtLstSetter().copyExtensions(style.getStyleOptions());
        ColorMapper.writeFill(table.getFillFormat(), tableProperties.getFillPropertiesFactory(), context);
        EffectListLoader.applyEffects(table.getEffectFormat(), tableProperties.getEffectPropertiesFactory(), context);
        // For preset -1 the style entry must not be null, since its id is read. If the store knows
        // the id, only a reference is written; otherwise the custom fill format is embedded as a
        // "tableStyle" element.
        if (table.getStylePreset() == -1) {
            if (((Presentation2)table.getPresentation()).getAnimationStore().getTableStyles().getStyleById(table.getTableStyleEntry().getStyle().getId().cloneValue()) != null) {
                ClassIdentifier styleIdentifier = table.getTableStyleEntry().getStyle().getId().cloneValue();
                tableProperties.setTableStyle(new com.belvovio.signature.internal.odf.text.NamedChoice("tableStyleId", styleIdentifier.cloneValue()));
                // Each style id that is written as a reference is also recorded in the context
                // mappings, keyed to itself.
                context.getMappings().set_Item(styleIdentifier.cloneValue(), styleIdentifier.cloneValue());
            }
            else {
                com.belvovio.signature.internal.odf.text.TableStyle2 tableStyle = (com.belvovio.signature.internal.odf.text.TableStyle2)tableProperties.getTableStyleFactory().createPosition("tableStyle").asElement();
                ShapeSerializer.writeShape(style.getFillFormat(), tableStyle, context);
            }
        }
        else if (table.getStylePreset() != 0) {
            ClassIdentifier styleIdentifier = ((Presentation2)table.getPresentation()).getAnimationStore().getTableStyles().getPresetId(table.getStylePreset()).cloneValue();
            tableProperties.setTableStyle(new com.belvovio.signature.internal.odf.text.NamedChoice("tableStyleId", styleIdentifier.cloneValue()));
            context.getMappings().set_Item(styleIdentifier.cloneValue(), styleIdentifier.cloneValue());
        }
        tableProperties.setRtl(table.getRightToLeft());
        tableProperties.setFirstRow(table.getFirstRow());
        tableProperties.setFirstCol(table.getFirstCol());
        tableProperties.setLastRow(table.getLastRow());
        tableProperties.setLastCol(table.getLastCol());
        tableProperties.setBandRow(table.getHorizontalBanding());
        tableProperties.setBandCol(table.getVerticalBanding());

        int columnCount = table.getLineStyle().size();
        int rowCount = table.getFillStyle().size();
        com.belvovio.signature.internal.odf.text.TableGrid grid = flowTable.getGrid();
        // Each column width is the larger of the grid width and the widest margin need found in
        // that column. Example: grid width 1.5 and a single-span cell with margins 0.1 and 0.1
        // give 0.1 + 0.1 + 2.0 = 2.2, so 2.2 is written.
        for (int i = 0; i < columnCount; ++i) {
            com.belvovio.signature.internal.odf.text.TableColumn3 column = grid.getAddColumnFactory().createColumn();
            final GridColumn gridColumn = table.columns.getGridColumn(i);
            double maxContentSpace = 0.0;
            for (int j = 0; j < rowCount; ++j) {
                Cell cell = table.findCell(i, j);
                // A cell that spans one column and is not covered by a merge needs both margins
                // plus 2.0.
                if (!cell.hasMergedParent() && cell.getColSpan() == 1) {
                    double space = cell.getMarginLeft() + cell.getMarginRight() + 2.0;
                    if (maxContentSpace < space)
                        maxContentSpace = space;
                    continue;
                }
                // The start cell of a horizontal span counts only its left margin in its own
                // column.
                if (!cell.hasMergedParent()) {
                    double space = 2.0 + cell.getMarginLeft();
                    if (maxContentSpace < space)
                        maxContentSpace = space;
                    continue;
                }
                Cell startCell = cell.getMergedCell();
                // A covered cell counts the right margin of its start cell only in the last column
                // of the span. Example: a start cell in column 1 with colSpan 2 matches at i = 2,
                // since 2 - 2 + 1 = 1.
                if (startCell.getColSpan() > i + 1 || startCell.getFirstColumn() != table.getLineStyle().getColumn(i - startCell.getColSpan() + 1))
                    continue;
                double space = 2.0 + startCell.getMarginRight();
                if (maxContentSpace < space)
                    maxContentSpace = space;
            }
            column.setWidth(MathUtils.max(gridColumn.getWidth(), maxContentSpace));
            column.getExtLstSetter().copyExtensions(gridColumn.getExtensions().getExtensionList());
        }
        for (int i = 0; i < rowCount; ++i) {
            com.belvovio.signature.internal.core.office.slides.internal.xml.TableRow flowRow = flowTable.getRowFactory().createRow();
            TableRow graphicalRow = table.rows.getTableRow(i);
            // The row starts with its minimal height, and the height is reset to 0.0 when any
            // cell's top and bottom margins plus 2.0 exceed that height.
            flowRow.setHeight(graphicalRow.getMinimalHeight());
            for (int j = 0; j < columnCount; ++j) {
                CellBase graphicalCell = graphicalRow.getCellAt(j);
                if (graphicalRow.getMinimalHeight() < graphicalCell.getMarginTop() + graphicalCell.getMarginBottom() + 2.0)
                    flowRow.setHeight(0.0);
                CellFormatter.readCell(graphicalCell, flowRow.getCellFactory(), context);
            }
            flowRow.getExtLstSetter().copyExtensions(graphicalRow.getExtensions().getExtensionList());
        }
        // The frame-level shape style is applied last, after the table content has been written.
        ShapeStyleApplier.applyStyleWithContext(table, frame, context);
    }
}
