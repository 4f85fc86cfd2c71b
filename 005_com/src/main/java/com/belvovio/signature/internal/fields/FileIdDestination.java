/*
 * Collects file entries for a group that the header reader hands over for node type 135. For each
 * child group of type 136 it clears the name on entry, takes the number of \fid as the id, and
 * resolves the group's text against the document's original file name. On exit it adds the id and
 * name pair to the document state's list overrides.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.PathHelper;

/**
 * {@code \fid} destination handler.
 */
final class FileIdDestination extends RtfHandler {

    /**
     * Context-based constructor.
     */
    FileIdDestination(final DocumentState documentState) {
        super(documentState);
    }

    /**
     * Group entering event.
     */
    @Override
    final void beginDestination(final RtfToken token) {
        // Entering a type 136 child clears the name, so an entry without text is added with a null
        // name and never reuses the previous entry's name.
        if (getCurrentNode().getType() == 136) {
            attachedName = null;
        }
    }

    /**
     * Group completion event.
     */
    @Override
    final void endDestination() {
        if (getCurrentNode().getType() == 136) {
            documentState.getListOverrides().add(idValue, attachedName);
        }
    }

    /**
     * Text token processing.
     *
     * @param token Text token.
     * @throws Exception
     */
    @Override
    final void readText(final RtfToken token) throws Exception {
        if (getCurrentNode().getType() == 136) {
            attachedName = PathHelper.resolve(documentState.getDocument().getOriginalFileName(), token.getText());
        }
    }

    /**
     * Control token processing.
     *
     * @param token Control token.
     * @throws Exception
     */
    @Override
    final void readControlWord(final RtfToken token) throws Exception {
        // The case number is the keyword's position in KEYWORDS, so putting a keyword before \fid
        // would shift this case.
        switch (KEYWORDS.indexOf(token.getName())) {
            case 0:
                idValue = token.getNumber();
                break;
            default:
                documentState.reportUnsupportedElement(token.getName());
        }
    }

    /**
     * Child group.
     */
    @Override
    final RtfHandler acceptChild(final NodeToken node) {
        if (node.getType() == 136) {
            return this;
        }
        return null;
    }

    private static final ElementNameTable KEYWORDS = new ElementNameTable(new String[]{
            "\\fid"});
    private int idValue;
    private String attachedName;

}
