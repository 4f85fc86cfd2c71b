package de.dalrefen.vii;

import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

/**
 * Reads one document into entries.
 */
public interface VIIParser {

    /**
     * @return whether this parser can read the document; a parser that can remembers it for
     *         {@link #parse(VIIDocumentEntry)}
     */
    boolean canOpen(SourceDocument source);

    /**
     * Reads the document into a new entry below the parent.
     */
    void parse(VIIDocumentEntry parentDocumentEntry) throws Exception;

    String getFilename();
}
