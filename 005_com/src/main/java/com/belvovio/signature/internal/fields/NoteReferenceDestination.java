/*
 * Builds the span for a footnote or endnote group of node type 80. On entry it creates the span,
 * appends it through the field handler and runs finishFirstPass; for footnotes it then turns the
 * first text node into the reference mark. On exit it hands the span to appendFootnote. The
 * endnote flag comes from the constructor, and \ftnalt can also set it on the span.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Footnote and endnote group handler.
 */
final class NoteReferenceDestination extends RtfStateHandler {

    /**
     * Context-based constructor.
     */
    NoteReferenceDestination(final DocumentState documentState, final boolean endnote) {
        super(documentState);
        this.endnote = endnote;
    }

    /**
     * Element beginning event.
     *
     * @param token Element token.
     * @throws Exception
     */
    @Override
    final void beginDestination(final RtfToken token) throws Exception {
        switch (getCurrentNode().getType()) {
            case 80:
                noteReference = new TextSpan(getDocument(), 0, endnote, null, getDocumentContext().getStoryRoot());
                final DocumentBuilder2 builder = getFieldHandler();
                final TextSpan note = noteReference;
                final DocumentBuilder2 target = builder;
                builder.getLayoutState().startLayout();
                target.appendChild(note);
                finishFirstPass();
                if (!endnote) {
                    // The reference mark is read from the first text node of the span's paragraph
                    // only after finishFirstPass returns, and that node is removed once its text
                    // is copied.
                    final TextNode reference = noteReference.getParagraph().getFirstTextNode();
                    if (reference != null) {
                        noteReference.setReferenceMark(reference.getText());
                        // Only a one-character mark that is neither a letter nor a digit takes its
                        // font from the reference text: "*" copies the font and "1" does not. A
                        // font object sets both the ASCII and other fonts; otherwise only the name
                        // is set.
                        if (noteReference.getReferenceMark().length() == 1
                                && !StringHelper2.isLetterOrDigit(noteReference.getReferenceMark().charAt(0))) {
                            final RunProperties2 noteProperties = noteReference.getRunProperties();
                            final NamedObject nameList = reference.getRunProperties().getAsciiFontObj();
                            if (nameList.hasFontObject()) {
                                noteProperties.setAsciiFontObj(nameList);
                                noteProperties.setOtherFontObj(nameList);
                            } else {
                                noteProperties.setFontNameIfValid(nameList.getName());
                            }
                        }
                        reference.remove();
                    } else {
                        // With no text node, the mark falls back to the paragraph break constant.
                        noteReference.setReferenceMark(BreakType.PARAGRAPH_BREAK);
                    }
                }
                break;
            default:
                super.beginDestination(token);
        }
    }

    /**
     * Element completion event.
     *
     * @throws Exception
     */
    @Override
    final void endDestination() throws Exception {
        switch (getCurrentNode().getType()) {
            case 80:
                getFieldHandler().appendFootnote(noteReference);
                break;
            default:
                super.endDestination();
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
        if ("\\ftnalt".equals(token.getName())) {
            // \ftnalt uses the span created on entry to type 80, so it must come after that group
            // has begun.
            noteReference.setEndnote(1);
        } else {
            super.readControlWord(token);
        }
    }

    private boolean endnote;
    private TextSpan noteReference;

}
