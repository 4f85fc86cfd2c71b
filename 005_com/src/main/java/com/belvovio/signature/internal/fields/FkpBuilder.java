/*
 * Packs PX entries into successive FKP pages. addPx fills the current page and, when it is full,
 * finishes it and opens a new one. writeTo then writes every page and returns a PlcfBase that maps
 * each page's position range to its page number.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSource;
import java.util.ArrayList;

abstract class FkpBuilder {
    /**
     * createPage runs from this constructor, before subclass field initializers, so
     * implementations must not rely on subclass instance state.
     */
    protected FkpBuilder() {
        this.currentPage = createPage();
    }

    final void addPx(int start, int end, LayoutCallback callback) throws Exception {
        if (!this.currentPage.tryAdd(start, end, callback)) {
            flush();

            this.currentPage = createPage();
            // If the entry still does not fit on an empty page, it can never fit.
            if (!this.currentPage.tryAdd(start, end, callback))
                throw new IllegalStateException("Cannot add PX to the FKP.");
        }
    }

    final PlcfBase writeTo(PageSource output) throws Exception {
        // Flushes the open page, so writeTo belongs after the last addPx.
        flush();

        PlcfBase plcf = new PlcfBase(4);
        for (int i = 0; i < pages.size(); i++) {
            DataChunk chunk = Adapters.safeCast(pages.get(i), DataChunk.class);

            // Page numbers count 512-byte units from the output start; position 1024, for example,
            // gives page 2.
            int pageNumber = (int) output.getPosition() / 512;
            output.write(chunk.getData(), 0, chunk.getData().length);

            plcf.add(chunk.getRange().getStart(), chunk.getRange().getEnd(),
                    new IntValueWriter(pageNumber));
        }
        return plcf;
    }

    private void flush() throws Exception {
        DataChunk chunk = currentPage.finish();
        Adapters.addItem(pages, chunk);
        currentPage = null;
    }

    protected abstract FkpPage createPage();

    private FkpPage currentPage;
    private ArrayList pages = new ArrayList();
}
