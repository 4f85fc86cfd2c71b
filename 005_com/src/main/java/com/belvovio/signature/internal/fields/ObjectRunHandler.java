/*
 * Collects numbered text entries from tokens of type 122: the numeric parameter is kept, and the
 * text that follows is stored in documentState under it.
 */
package com.belvovio.signature.internal.fields;

final class ObjectRunHandler extends RtfHandler
{

    ObjectRunHandler(DocumentState state)
    {
        super(state);
    }
    @Override
    final void onParameter(RtfToken params)
        throws Exception
    {
        switch(getCurrentToken().getType())
        {
        case 122: // 'z'
            value = params.getNumber();
            break;
        }
    }
    @Override
    final void onText(RtfToken keyword)
    {
        switch(getCurrentToken().getType())
        {
        case 122: // 'z'
            documentState.putEntry(value, keyword.getText());
            break;
        }
    }
    @Override
    final RtfHandler getChildHandler(NodeToken key)
    {
        switch(key.getType())
        {
        case 122: // 'z'
            return this;
        }
        return null;
    }

    /**
     * Last parameter seen; text that arrives before any parameter is stored under 0.
     */
    private int value;
}
