/*
 * Collects the address and sub-address text of a hyperlink. When the enclosing element closes, it
 * combines them into the owning shape's href.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.UriUtils;

final class HyperlinkHandler extends RtfHandler
{
    private ShapeBase shape;
    private String baseUrl;
    private String subAddress;
    
    HyperlinkHandler(DocumentState documentState, ShapeBase shape)
    {
        super(documentState);
        this.shape = shape;
    }
    
    @Override
    final void endElement()
    {
        // Only the element of type 95 triggers the combine, and either part is still null if its
        // text never arrived.
        if (getNodeToken().getType() == 95)
            shape.setHRef(UriUtils.combine(baseUrl, subAddress));
    }
    
    @Override
    final RtfHandler createHandler(NodeToken nodeToken)
    {
        // Child elements 96 to 98 reuse this handler, so their text reaches handleText with the
        // child's node type.
        switch (nodeToken.getType())
        {
            case 96:
            case 97:
            case 98:
                return this;
        }
        return null;
    }
    
    @Override
    final void handleText(RtfToken token)
    {
        switch (getNodeToken().getType())
        {
            case 96:
                subAddress = token.getText();
                return;
            case 97:
                baseUrl = token.getText();
                return;
        }
    }
}
