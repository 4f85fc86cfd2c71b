/*
 * Font dictionary that adds a /CIDSet entry for PDF/A output with a non-standard font. attach
 * builds the stream's bits and registers it after the base attach, and writeExtras writes its
 * reference after the base extras.
 */
package com.belvovio.signature.internal.pdf;

final class SubsetFontDict extends FontSource {
    private CidSetStream cidSet;

    SubsetFontDict(final PdfContext context, final FontResource font, final FontWriter writer, final CharCodeMap map) throws Exception {
        super(context, font, writer);
        if (!map.isStandardFont() && context.isPdfA()) {
            this.cidSet = new CidSetStream(context, map);
        }
    }

    @Override
    protected final void writeExtras(final Output output) throws Exception {
        super.writeExtras(output);
        // For standard fonts or non-PDF/A output cidSet stays null, and both overrides reduce to
        // the base behaviour.
        if (this.cidSet != null) {
            output.writeKeyValue("/CIDSet", this.cidSet.getDescription());
        }
    }

    @Override
    protected final void attach(final Executor executor) throws Exception {
        super.attach(executor);
        if (this.cidSet != null) {
            this.cidSet.buildCidSet();
            this.cidSet.addTo(executor);
        }
    }
}
