package de.dalrefen.vii;

import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

/**
 * Holds the documents of one verification as its children.
 */
final class RootDocumentEntry extends VIIDocumentEntry {

    RootDocumentEntry() {
        super(null);
    }

    @Override
    public Description getDocumentDescription() {
        return null;
    }
}
