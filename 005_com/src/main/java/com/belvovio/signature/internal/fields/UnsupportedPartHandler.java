/*
 * Skips theme data, colour scheme mapping and data store groups. A warning is reported when one of
 * them begins, and its text, control words and nested groups of the same three types are all
 * swallowed. Other element types are passed to the base handler, both when they begin and when a
 * handler is created.
 */
package com.belvovio.signature.internal.fields;

final class UnsupportedPartHandler extends RtfStateHandler
{
    UnsupportedPartHandler(DocumentState documentState)
    {
        super(documentState);
    }
    
    @Override
    final void beginElement(RtfToken token) throws Exception
    {
        // Reads the node type of the token handler's current handler rather than this handler's
        // own node.
        switch (documentState.getTokenHandler().getCurrentHandler().getNodeToken().getType())
        {
            case 256:
                documentState.reportWarning(1, "Theme Data is not supported.");
                break;
            case 257:
                documentState.reportWarning(1, "Colors Schema Mapping is not supported.");
                break;
            case 258:
                documentState.reportWarning(1, "Data store is not supported.");
                break;
            default:
                super.beginElement(token);
                break;
        }
    }
    
    /**
     * Ending the group does nothing, because no state is kept.
     */
    @Override
    final void endElement() { }
    
    @Override
    final RtfHandler createHandler(NodeToken nodeToken) throws Exception
    {
        // Returning this keeps nested unsupported groups inside the same silent handler.
        switch (nodeToken.getType())
        {
            case 256:
            case 257:
            case 258:
                return this;
        }
        return super.createHandler(nodeToken);
    }
    
    @Override
    final void processControlWord(RtfToken token) { }
    
    @Override
    final void handleText(RtfToken token) { }
}
