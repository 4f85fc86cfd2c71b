/*
 * Builds Comment objects from a stream of RTF tokens: opening a type-72 group creates one,
 * registers it in the field handler's element list and comment registry, and closing the group
 * ends it there. Text of the nested token types sets the comment's range number and colour, links
 * it to a parent comment, or reports an unsupported element. createHandler returns this handler
 * for those four child types so that their text reaches handleText, and all other tokens fall
 * through to the base handler.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class CommentHandler extends RtfStateHandler
{
    /**
     * The open comment; null outside a group, so that stray child tokens change nothing.
     */
    private Comment comment;

    CommentHandler(DocumentState documentState)
    {
        super(documentState);
    }

    @Override
    final void beginElement(RtfToken token) throws Exception {
        switch (getCurrentToken().getType()) {
            case 72:
                //comment
                comment = new Comment(getDocument(), getCurrentState().getAuthorDate());
                // It is added to the element list before its children are read, so that later
                // parent offsets count it.
                Adapters.addItem(getFieldHandler().elements, comment);
                comment.setInitial(documentState.getFontNameValue());
                comment.setAuthor(documentState.getStyleName());
                getFieldHandler().addComment(comment);
                break;
            default:
                super.beginElement(token);
                break;
        }
    }

    @Override
    final void endElement() throws Exception {
        switch (getCurrentToken().getType()) {
            case 72:
                //comment
                getFieldHandler().endComment();
                // Cleared so that tokens after the group cannot modify the finished comment.
                comment = null;
                break;
            default:
                super.endElement();
                break;
        }
    }

    @Override
    final void handleText(RtfToken token) throws Exception {
        switch (getCurrentToken().getType()) {
            case 75:
                if (comment != null) {
                    int attNumber;
                    // Integer.MIN_VALUE marks text that does not parse, and such text is skipped.
                    if ((attNumber = NumberFormatter.tryParseInt(token.getText())) != Integer.MIN_VALUE) {
                        getFieldHandler().setCommentRange(comment, attNumber);
                    }
                }
                break;
            case 76:
                if (comment != null) {
                    int color;
                    if ((color = NumberFormatter.tryParseInt(token.getText())) != Integer.MIN_VALUE) {
                        comment.setColor(ShapeUtils.toColor(color));
                    }
                }
                break;
            case 260:
                //atnicn
                documentState.reportUnsupportedElement("\\atnicn");
                break;
            case 259:
                if (comment != null) //the parent comment is given as a negative offset from the end of the element list
                {
                    int parent;
                    if ((parent = NumberFormatter.tryParseInt(token.getText())) < 0) {
                        int size = getFieldHandler().elements.size();
                        // Computed as a long so that a parsed Integer.MIN_VALUE cannot wrap
                        // around; the index is then negative and rejected. A size of 10 with a
                        // parent of -3 selects index 6.
                        long index = (long) size + parent - 1;
                        if (index >= 0 && index < size) {
                            Object element = getFieldHandler().elements.get((int) index);
                            // An element at that index that is not a Comment is ignored.
                            if (element instanceof Comment) {
                                Comment c = (Comment) element;
                                comment.setParentId(c.getId());
                            }
                        }
                    }
                }
                break;
            default:
                super.handleText(token);
                break;
        }
    }

    @Override
    final RtfHandler createHandler(NodeToken nd) throws Exception {
        switch (nd.getType()) {
            case 75:
            case 76:
            case 259:
            case 260:
                return this;
            default:
                return super.createHandler(nd);
        }
    }
}
