/*
 * Opens a story in the field handler when a group of node type 81 to 86 starts, and closes the
 * block when the group ends. The story number is the type minus 81, so type 84 opens story 3.
 * Other types fall through to the inherited state handling.
 */
package com.belvovio.signature.internal.fields;

/**
 * Opens and closes a story for node types 81 to 86.
 */
final class ListTextDestination extends RtfStateHandler {

    /**
     * Context-based constructor.
     */
    ListTextDestination(final DocumentState documentState) {
        super(documentState);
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
            case 81:
                getFieldHandler().insertStory(0);
                break;
            case 82:
                getFieldHandler().insertStory(1);
                break;
            case 83:
                getFieldHandler().insertStory(2);
                break;
            case 84:
                getFieldHandler().insertStory(3);
                break;
            case 85:
                getFieldHandler().insertStory(4);
                break;
            case 86:
                getFieldHandler().insertStory(5);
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
        // Each type that opened a story on entry closes exactly one block here, so opens and
        // closes stay paired per group.
        switch (getCurrentNode().getType()) {
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
                getFieldHandler().closeBlock();
                break;
            default:
                super.endDestination();
        }
    }

}
