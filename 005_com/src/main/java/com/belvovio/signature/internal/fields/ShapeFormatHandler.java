/*
 * Reads the control words and child groups of an RTF shape into a ShapeBase. Bounds from \shpleft
 * and its siblings are buffered in fields and applied when the shape element ends, together with
 * values gathered by one shared PositionHandler. Positioning words become shape attributes or
 * relative positions. Inside the default-shape element, of type 99, a separate story is pushed and
 * control words go to the base handler. When the element ends, a shape inside a shape group is
 * inserted through the builder unless it is the background shape or is detached.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.SizeHelper;
import com.belvovio.signature.internal.pdf.StringChecks;

final class ShapeFormatHandler extends RtfStateHandler
{
    private ShapeBase shape;
    private boolean inShapeGroup;
    /**
     * Raw bounds from \shpleft, \shpright, \shptop and \shpbottom; each stays 0 until its word is
     * seen, and they are applied only to top-level shapes.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Created on the first type-92 child and reused for later ones, so all such groups fill one
     * handler.
     */
    private PositionHandler positionHandler;
    /**
     * True between the start and the end of a type-99 element.
     */
    private boolean isDefaultShape;
    /**
     * A name's position in this table is its case number in processControlWord.
     */
    private static final ElementNameTable shapeKeywords = new ElementNameTable("\\shplid",
        "\\shpleft", "\\shpright", "\\shptop", "\\shpbottom", "\\shpbxcolumn", "\\shpbxmargin", "\\shpbxpage",
        "\\shpbxignore", "\\shpbymargin", "\\shpbypara", "\\shpbypage", "\\shpbyignore", "\\shpz", "\\shpfblwtxt",
        "\\shpwr", "\\shpwrk", "\\shplockanchor", "\\defshp");
        
    ShapeFormatHandler(DocumentState documentState, ShapeBase shape, boolean inShapeGroup)
    {
        super(documentState);
        this.shape = shape;
        this.inShapeGroup = inShapeGroup;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }
   
    @Override
    final void beginElement(RtfToken token) throws Exception
    {
        // A shape met while a field is open is flagged as being in that field.
        if (documentState.isInField())
            shape.setInField(true);
        switch (getNodeToken().getType())
        {
            case 99:
                getBuilder().pushStory();
                super.finishSecondPass();
                isDefaultShape = true;
                if (!shape.getShapeAttributes().contains(4155))
                {
                    shape.setRoundedFlag(1);
                }
                return;
            default:
                super.beginElement(token);
            	return;
    	}
    }
    
    @Override
    final void endElement() throws Exception
    {
        switch (getNodeToken().getType())
        {
            case 89:
            case 90:
            case 104:
                // A top-level shape takes the buffered rectangle, while a child shape takes the
                // group bounds from the position handler below.
                if (shape.isTopLevel())
                    ShapeBounds.applyRect(shape, left, right, top, bottom);
                if (positionHandler != null)
                {
                    positionHandler.complete();
                    if (shape.isGroup())
                    {
                        shape.setLocalOrigin(Adapters.toPoint(positionHandler.getOriginX(), positionHandler.getOriginY()));
                        shape.setLocalSize(SizeHelper.toSize(positionHandler.getWidth(), positionHandler.getHeight()));
                    }
                    if (!shape.isTopLevel())
                         ShapeBounds.applyBounds(shape, positionHandler.getGroupLeft(), positionHandler.getGroupRight(),
                             positionHandler.getGroupTop(), positionHandler.getGroupBottom());
                    // Attribute text is stored under key 4104 or 4103 depending on the
                    // alternate-text flag, before the attributes are normalized.
                    if (StringChecks.hasText(positionHandler.getAttributeText()))
                    {
                        if (positionHandler.isAlternateText())
                            shape.getShapeAttributes().put(4104, positionHandler.getAttributeText());
                        else
                            shape.getShapeAttributes().put(4103, positionHandler.getAttributeText());
                    }
                    ShapeUtils.normalizeAttributes(shape.getShapeAttributes());
                    // A signature line gets attribute 1980 set to true unless that attribute was
                    // already given.
                    if (shape.isSignatureLine() && !shape.getShapeAttributes().contains(1980))
                        shape.setShapeAttr(1980, true);
                }
                // An embedded object ending its type-104 element returns here without being
                // inserted.
                if (!(!shape.isEmbeddedObject() || getNodeToken().getType() != 104))
                    return;
                // A shape is inserted only when it is inside a shape group and is neither the
                // document's background shape nor detached.
                if (!(!inShapeGroup || shape == getDocument().getBackgroundShape() || shape.isDetached()))
                    getBuilder().insertShape();
                return;
            // Pops the story pushed in beginElement for the same element type.
            case 99:
                getBuilder().popStory();
                isDefaultShape = false;
                return;
        }
        super.endElement();
    }
    
    @Override
    final void processControlWord(RtfToken token) throws Exception
    {
        // Outside the default-shape element, or for embedded objects, every word is consumed here,
        // unknown ones included through the default case. Otherwise, all words go to the base
        // handler.
        if (!isDefaultShape || shape.isEmbeddedObject())
            switch (shapeKeywords.indexOf(token.getName()))
            {
                case 0:
                    // An embedded object keeps its existing id.
                    if (!shape.isEmbeddedObject())
                        shape.setId(token.getNumber());
                    return;
                case 1:
                    left = token.getNumber();
                    return;
                case 2:
                    right = token.getNumber();
                    return;
                case 3:
                    top = token.getNumber();
                    return;
                case 4:
                    bottom = token.getNumber();
                    return;
                // The horizontal words store under key 912: column as 2, margin as 0 and page as
                // 1, while \shpbxignore removes the key. The vertical words do the same under key
                // 914, with margin 0, paragraph 2 and page 1.
                case 5:
                    shape.getShapeAttributes().put(912, 2);
                    return;
                case 6:
                    shape.getShapeAttributes().put(912, 0);
                    return;
                case 7:
                    shape.getShapeAttributes().put(912, 1);
                    return;
                case 8:
                    shape.getShapeAttributes().remove(912);
                    return;
                case 9:
                    shape.getShapeAttributes().put(914, 0);
                    return;
                case 10:
                    shape.getShapeAttributes().put(914, 2);
                    return;
                case 11:
                    shape.getShapeAttributes().put(914, 1);
                    return;
                case 12:
                    shape.getShapeAttributes().remove(914);
                    return;
                case 13:
                    shape.setZOrder(token.getNumber());
                    return;
                // \shpfblwtxt is accepted and ignored, as \defshp is below.
                case 14:
                    return;
                case 15:
                    // A wrap type is taken only when the shape already has a non-zero wrap type.
                    if (shape.getWrapType() != 0)
                        shape.setWrapType(token.getNumber());
                    return;
                case 16:
                    shape.setWrapSide(token.getNumber());
                    return;
                case 17:
                    shape.setAnchorLocked(true);
                    return;
                case 18:
                    return;
                default:
                    // Other names are tried first as horizontal and then as vertical position
                    // words, \do forms included. 0x80000000 marks a name found in neither table,
                    // which is then dropped.
                    int horizontal = ShapePositionTables.getHorizontalPosition(token.getName());
                    if (horizontal != (int)0x80000000)
                        shape.setRelativeHorizontalPosition(horizontal);
                    else
                    {
                        int vertical = ShapePositionTables.getVerticalPosition(token.getName());
                        if (vertical != (int)0x80000000)
                           shape.setRelativeVerticalPosition(vertical);
                    }
                    return;
            }
        super.processControlWord(token);
    }
    
    @Override
    final RtfHandler createHandler(NodeToken nodeToken) throws Exception
    {
        // Types 91 and 99 keep this handler, and type 92 gets the shared position handler. Type
        // 106 gets an OLE handler bound to the shape, unless the shape type is 202.
        switch (nodeToken.getType())
        {
            case 91:
            case 99:
                return this;
            case 92:
                if (positionHandler == null)
                    positionHandler = new PositionHandler(documentState, shape);
                return positionHandler; 
            case 106:
                if (shape.getShapeType() != 202)
                    return new OleObjectHandler(documentState, (DrawingShape)shape);
                else
                    return new OleObjectHandler(documentState);
            default:
               return super.createHandler(nodeToken);
        }
    }
   
    @Override
    final void handleText(RtfToken token) throws Exception
    {
        switch (getNodeToken().getType())
        {
            // Text inside the default-shape element is dropped once the shape has image metadata;
            // otherwise it goes to the base handler.
            case 99:
                if (shape.getImageMetadata() == null)
                    break;
                else
                    return;
            default:
                break;
        }
        super.handleText(token);
    }
}
