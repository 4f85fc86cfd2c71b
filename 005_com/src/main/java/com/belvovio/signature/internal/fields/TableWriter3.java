/*
 * Renders a document's frame tree as nested HTML tables, starting from the root frame. writeTable
 * opens a table and, by layout type, either stacks child frames one per row (type 0) or places
 * them side by side in a single row (type 1); any other layout type yields an empty table. A
 * nested child recurses into writeTable, and any other child becomes an iframe through writeFrame.
 * Some frame properties with no iframe counterpart are reported to the warnings sink instead of
 * written.
 */
package com.belvovio.signature.internal.fields;

final class TableWriter3 {
    private ElementTreeWriter writer;
    private HtmlFontExporter resourceResolver;
    private DefaultFontSize warnings;
    /**
     * CSS class names put on every table and every iframe this writer emits.
     */
    private String tableClass;
    private String frameClass;

    TableWriter3(ElementTreeWriter writer, HtmlFontExporter resourceResolver,
                 DefaultFontSize warnings, String tableClass, String frameClass) {
        this.writer = writer;
        this.resourceResolver = resourceResolver;
        this.warnings = warnings;
        this.tableClass = tableClass;
        this.frameClass = frameClass;
    }

    final void write(Document2 document) throws Exception {
        document.getRootFrame();
        writeTable(document.getRootFrame());
    }

    private void writeTable(FrameModel frame) throws Exception {
        frame.isNested();

        ElementTreeWriter writer = this.writer;
        String tag = "table";
        ElementTreeWriter writerCopy = writer;
        writer.addElement(tag, 0);
        this.writer.addAttribute("class", tableClass);

        switch (frame.getLayoutType()) {

            case 0: {
                FrameModel rows = frame;
                TableWriter3 self = this;
                rows.isNested();
                for (int i = 0; i < rows.getCells().getCount(); i++) {
                    FrameModel cell = rows.getCells().get(i);

                    ElementTreeWriter writer1 = self.writer;
                    String tag1 = "tr";
                    ElementTreeWriter writerCopy1 = writer1;
                    writer1.addElement(tag1, 0);
                    ElementTreeWriter writer2 = self.writer;
                    String tag2 = "td";
                    ElementTreeWriter writerCopy2 = writer2;
                    writer2.addElement(tag2, 0);

                    CssStyleBuilder style;
                    (style = new CssStyleBuilder()).setKeyword("vertical-align", "top");
                    CssStyleBuilder styleRef = style;
                    FrameModel cellRef = cell;
                    // Size types 0 and 1 give a height through setNumberWithPrecision with
                    // argument 6, and size type 2 gives a plain scalar height. Any other size type
                    // leaves the height unset.
                    switch (cell.getSizeType()) {

                        case 0:
                        case 1:

                            styleRef.setNumberWithPrecision("height", cellRef.getSizeValue(), 6);
                            break;
                        case 2:

                            styleRef.setScalar("height", cellRef.getSizeValue());
                    }

                    double spacing;
                    // getCellSpacing is zero for the last cell, so only a cell with a following
                    // sibling gets a solid spacing border.
                    if (!com.belvovio.signature.internal.pdf.MathHelper.isZero(spacing = getCellSpacing(rows.getCells(), i))) {
                        style.setBorderSide(CssKeyword.solid, new CssLength(spacing, 4), null);
                    }
                    if (style.getCount() != 0) self.writer.addStyle(style.build());

                    // A nested frame recurses into a table inside this cell; any other frame ends
                    // the recursion as an iframe.
                    if (cell.isNested()) self.writeTable(cell);
                    else self.writeFrame(cell);
                    self.writer.endElement("td");
                    self.writer.endElement("tr");

                }
                break;
            }

            // Mirrors type 0 but opens a single row, gives each cell a width instead of a height,
            // and uses setBorderEdge for the spacing.
            case 1: {
                FrameModel rows = frame;
                TableWriter3 self = this;
                rows.isNested();
                ElementTreeWriter writer1 = self.writer;
                String tag1 = "tr";
                ElementTreeWriter writerCopy1 = writer1;
                writer1.addElement(tag1, 0);
                for (int i = 0; i < rows.getCells().getCount(); i++) {
                    FrameModel cell = rows.getCells().get(i);

                    ElementTreeWriter writer2 = self.writer;
                    String tag2 = "td";
                    ElementTreeWriter writerCopy2 = writer2;
                    writer2.addElement(tag2, 0);

                    CssStyleBuilder style;
                    (style = new CssStyleBuilder()).setKeyword("vertical-align", "top");
                    CssStyleBuilder styleRef = style;
                    FrameModel cellRef = cell;
                    switch (cell.getSizeType()) {

                        case 0:
                        case 1:

                            styleRef.setNumberWithPrecision("width", cellRef.getSizeValue(), 6);
                            break;
                        case 2:

                            styleRef.setScalar("width", cellRef.getSizeValue());
                    }

                    double spacing;
                    if (!com.belvovio.signature.internal.pdf.MathHelper.isZero(spacing = getCellSpacing(rows.getCells(), i))) {
                        style.setBorderEdge(CssKeyword.solid, new CssLength(spacing, 4), null);
                    }
                    if (style.getCount() != 0) self.writer.addStyle(style.build());

                    if (cell.isNested()) self.writeTable(cell);
                    else self.writeFrame(cell);
                    self.writer.endElement("td");

                }

                self.writer.endElement("tr");
                break;
            }

        }
        this.writer.endElement("table");
    }

    /**
     * Emits an iframe with the frame class and no border, adding title and name only when they
     * have text.
     */
    private void writeFrame(FrameModel frame) throws Exception {
        ElementTreeWriter writer = this.writer;
        String tag = "iframe";
        ElementTreeWriter writerCopy = writer;
        writer.addElement(tag, 0);
        this.writer.addAttribute("class", frameClass);

        CssStyleBuilder style;
        (style = new CssStyleBuilder()).setKeyword("border", "none");
        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(frame.getTitle())) {
            this.writer.addAttribute("title", frame.getTitle());
        }

        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(frame.getName())) {
            this.writer.addAttribute("name", frame.getName());
        }

        if (com.belvovio.signature.internal.pdf.StringHelper2.hasText(frame.getFileName())) {
            // The resource is saved only when the frame has a file name, and src receives just the
            // file-name part of the resolved href.
            String href = CssValues.resolveHref(resourceResolver.saveResource(frame));
            this.writer.addAttribute("src", com.belvovio.signature.internal.pdf.PathUtils.getFileName(href));
        }

        // Both spaces are converted from pixels to points and applied to both margins of their
        // axis; zero or negative values add nothing.
        if (frame.getHorizontalSpace() > 0) {
            style.setNumberWithPrecision("margin-left", com.belvovio.signature.internal.pdf.Adapters.pixelToPoint(frame.getHorizontalSpace()), 4);
            style.setNumberWithPrecision("margin-right", com.belvovio.signature.internal.pdf.Adapters.pixelToPoint(frame.getHorizontalSpace()), 4);
        }

        if (frame.getVerticalSpace() > 0) {
            style.setNumberWithPrecision("margin-top", com.belvovio.signature.internal.pdf.Adapters.pixelToPoint(frame.getVerticalSpace()), 4);
            style.setNumberWithPrecision("margin-bottom", com.belvovio.signature.internal.pdf.Adapters.pixelToPoint(frame.getVerticalSpace()), 4);
        }

        // Both checks only warn; neither property changes the iframe markup.
        if (!frame.getNoResize()) {
            warnings.reportError(268435456, "Frame.NoResize property doesn't have a counterpart in iframe HTML element and has been ignored.");
        }

        if (frame.getScrollType() != 0) {
            warnings.reportError(268435456, "Frame.ScrollType property doesn't have a counterpart in iframe HTML5 element and has been ignored.");
        }

        this.writer.addStyle(style.build());
        this.writer.endElement("iframe");
    }

    /**
     * Spacing between the cell at index and its successor, divided by 20. It is zero for the last
     * cell; otherwise it uses the cell's own value, then the next cell's value when the cell has
     * none, then zero. Example: a value of 40 gives 2.0, which becomes the border width.
     */
    private static double getCellSpacing(FrameCellList cells, int index) {
        if (index == (cells.getCount() - 1)) {
            return 0.0D;
        }

        double value = 0.0D;
        FrameModel cell;
        if ((cell = cells.get(index)).hasValue()) {
            value = cell.getValue();
        } else {
            FrameModel next;
            if (index + 1 < cells.getCount()) {
                next = cells.get(index + 1);
                if (next.hasValue()) {
                    value = next.getValue();
                }
            }
        }

        double copy = value;

        return value / 20.0D;
    }
}
