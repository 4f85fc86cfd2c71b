package de.dalrefen.vii.doctype.unparsable;

import de.dalrefen.vii.VIIConfiguration;
import de.dalrefen.vii.VIIParser;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

/**
 * The parser of a document that no plug-in can read: it records the document as unparsable.
 */
public class UnparsableParser implements VIIParser {

    private SourceDocument source;

    public UnparsableParser(VIIConfiguration vii, SourceDocument source) {
        this.source = source;
    }

    @Override
    public boolean canOpen(SourceDocument candidate) {
        this.source = candidate;
        return true;
    }

    @Override
    public void parse(VIIDocumentEntry parentDocumentEntry) {
        UnparsableDocumentEntry entry = new UnparsableDocumentEntry(parentDocumentEntry);
        entry.setFilename(getFilename());
        entry.setCachedFile(source.signatureFile);
        entry.setUnparsable(source);
    }

    @Override
    public String getFilename() {
        return source.signatureFile == null ? null : source.signatureFile.getName();
    }
}
