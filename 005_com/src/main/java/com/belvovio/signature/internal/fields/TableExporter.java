/*
 * Emits a XAML table while the base visitor walks it. First comes a Table element with its
 * attributes and a Table.Columns list. Inside it a TableRowGroup holds one TableRow per row and
 * one TableCell per cell. Each start callback opens an element that its matching end callback
 * closes, so the nesting relies on the visitor pairing them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableExporter extends StateVisitor {
    private OoxmlWriter xamlWriter;

    TableExporter(OoxmlWriter xamlWriter) {
        super(false);
        this.xamlWriter = xamlWriter;
    }

    @Override
    protected final void onEnter(Table table) {
        this.xamlWriter.startElement("Table");
        XamlStyleWriter.writeTableAttributes(this.xamlWriter, table);
        TableExporter exporter = this;
        exporter.xamlWriter.startElement("Table.Columns");

        for (int i = 0; i < exporter.currentState().getColumnCount(); ++i) {
            exporter.xamlWriter.startElement("TableColumn");
            // Each width comes from the current state's twipsToPoints for that column index and is
            // written as text followed by "pt", for example "36pt".
            String width = StringHelper.format("{0}pt", NumberFormatter.toText(exporter.twipsToPoints(i)));
            exporter.xamlWriter.writeAttribute("Width", width);
            exporter.xamlWriter.endElement();
        }

        exporter.xamlWriter.endElement();
        this.xamlWriter.startElement("TableRowGroup");
    }

    @Override
    protected final void onExit(Table table) {
        // Two closes: first the TableRowGroup, then the Table opened in onEnter.
        this.xamlWriter.endElement();
        this.xamlWriter.endElement();
    }

    @Override
    protected final void onStart(TableRow row) {
        this.xamlWriter.startElement("TableRow");
    }

    @Override
    protected final void onEndNode(TableRow row) {
        this.xamlWriter.endElement();
    }

    @Override
    protected final void onPadBegin() {
        this.xamlWriter.startElement("TableCell");
        GridCell cell = this.currentState().getCurrentCell();
        // A span of one is the default, so the attribute is written only for spans above 1.
        if (cell.getColSpan() > 1) {
            this.xamlWriter.writeIntAttribute("ColumnSpan", cell.getColSpan());
        }

        if (cell.getRowSpan() > 1) {
            this.xamlWriter.writeIntAttribute("RowSpan", cell.getRowSpan());
        }

        XamlStyleWriter.writeCellAttributes(this.xamlWriter, cell.getFormat());
    }

    @Override
    protected final void onPadEnd() {
        this.xamlWriter.endElement();
    }
}
