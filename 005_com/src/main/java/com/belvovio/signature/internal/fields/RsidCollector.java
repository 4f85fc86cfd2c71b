/*
 * Overrides recordRsid so that a token named exactly \rsid adds its numeric parameter to the rsids
 * collection of the document's drawing settings, and a token with any other name is ignored.
 */
package com.belvovio.signature.internal.fields;

// ============================================================
//  Records the values of \rsid control words in the document's
//  rsid list.
// ============================================================
final class RsidCollector extends RtfRelationshipWriter {
    private DocumentState document;

    public RsidCollector(DocumentState document) {
        super(document);
        this.document = document;
    }

    @Override
    final void recordRsid(RtfToken token) throws Exception {
        if ("\\rsid".equals(token.getName())) {
            (this.document.getDocument().getDrawingSettings()).rsids.add(token.getNumber());
        }
    }
}
