package de.dalrefen.vii.doctype.unparsable;

import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.SourceDocument;
import de.dalrefen.vii.doctype.VIIDocumentEntry;

/**
 * A document that no plug-in could read.
 */
public class UnparsableDocumentEntry extends VIIDocumentEntry {

    private SourceDocument unparsable;

    public UnparsableDocumentEntry(VIIDocumentEntry parent) {
        super(parent);
    }

    public void setUnparsable(SourceDocument unparsable) {
        this.unparsable = unparsable;
    }

    @Override
    public Description getDocumentDescription() {
        return new DescriptionLocalizableCaption("de.dalrefen.vii.doctype.UnparsableDocumentEntry", getFilename(),
                "de.dalrefen.vii.generalmessages");
    }
}
