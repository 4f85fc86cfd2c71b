/*
 * Holds an ordered list of drawing shapes. Each shape sits in an ElementWrapper that pairs a local
 * element name with the parsed shape object. readXml walks the child elements, looks up each local
 * name in SHAPE_NAMES and builds the matching shape type from the reader. writeXml replays the
 * list in the same order and uses each wrapper's name to pick the cast and the output prefix.
 * createShape is reached through the factory built in initDelegates; it creates an empty shape by
 * name and appends it to the same list, so all three switches depend on the same SHAPE_NAMES
 * positions.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CellShapes extends ElementBase {
    
    /**
     * Factory handed out for adding shapes by name. Its createPosition forwards to createShape, so
     * every shape it makes is also appended to shapes.
     */
    private ElementWrapper.ElementFactory shapeFactory ;
    
    /**
     * Ordered shape list shared by readXml, createShape and writeXml. It is assigned only in
     * initDefaults, where it starts empty, and within this class items are only appended, never
     * removed or reordered.
     */
    private GenericList<ElementWrapper> shapes ;
    
    public CellShapes ( XmlReader reader ) {
        this.readFrom ( reader ) ;
    }
    
    public CellShapes (  ) {
        this.resetState (  ) ;
    }
    
    @Override
    protected void initDefaults (  ) {
        this.shapes  = new GenericList<ElementWrapper>(  ) ;
    }
    
    @Override
    protected void initDelegates (  ) {
        // The anonymous factory calls CellShapes.this.createShape, so shapes it creates go into
        // this instance's list and not into another object's.
        this.shapeFactory  = new ElementWrapper.ElementFactory (  ) {
            
            @Override
			public String getDelegateId(){
            	return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData.AddShapeInternal(System.String)";
            }
            
			@Override
			public ElementWrapper createPosition ( String  items ) {
                return CellShapes.this.createShape ( items ) ;
            }
        } ;
    }
    
    @Override
    protected void initChildren (  ) {
    }
    
    @Override
	protected void readXml ( XmlReader reader ) {
        // The start tag's local name is kept so the loop below can recognise the matching end
        // element.
        String name = reader.getLocalName (  ) ;
        this.readAttributes ( reader ) ;
        // A self-closing element has no children, so nothing is added to shapes.
        if ( reader.isEmptyElement (  ) ) {
            return ;
        }
        // Set after skip, which already leaves the reader on the following node. The loop then
        // tests that node instead of calling read again, which would step over it unseen. The loop
        // stops at the end element whose local name matches the start, or when read reports no
        // more input.
        boolean foundStart = false;
        // node type 1 is an element, 15 an end element
        while ( ( ( foundStart && ! reader.isEof (  ) ) || reader.read (  ) )
                && ( reader.getNodeType (  ) != 15 || ! Strings.areEqual ( reader.getLocalName (  ), name ) ) ) {
            foundStart = false;
            if ( reader.getNodeType (  ) == 1 ) {
                // Lookup is by local name only, so the prefix in the input (draw, dr3d or another)
                // does not change which case runs. A name absent from SHAPE_NAMES reaches default.
                switch ( SHAPE_NAMES.indexOf ( reader.getLocalName (  ) ) ) {
                    case 0 :
                        {
                            RectElement item = new RectElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "rect" , item ) ) ;
                            break;
                        }
                    case 1 :
                        {
                            LineElement item = new LineElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "line" , item ) ) ;
                            break;
                        }
                    case 2 :
                        {
                            PolylineElement item = new PolylineElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "polyline" , item ) ) ;
                            break;
                        }
                    case 3 :
                        {
                            PolygonElement item = new PolygonElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "polygon" , item ) ) ;
                            break;
                        }
                    case 4 :
                        {
                            RegularPolygonElement item = new RegularPolygonElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "regular-polygon" , item ) ) ;
                            break;
                        }
                    case 5 :
                        {
                            OdfDrawPathElementData item = new OdfDrawPathElementData ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "path" , item ) ) ;
                            break;
                        }
                    case 6 :
                        {
                            // The name circle is paired with ShapeElement here, in writeXml's cast
                            // and in createShape, so the three places must change together.
                            ShapeElement item = new ShapeElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "circle" , item ) ) ;
                            break;
                        }
                    case 7 :
                        {
                            EllipseElement item = new EllipseElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "ellipse" , item ) ) ;
                            break;
                        }
                    case 8 :
                        {
                            GroupElement item = new GroupElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "g" , item ) ) ;
                            break;
                        }
                    case 9 :
                        {
                            // page-thumbnail is held as DrawPageAttributes, and writeXml casts it
                            // back to the same type.
                            DrawPageAttributes item = new DrawPageAttributes ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "page-thumbnail" , item ) ) ;
                            break;
                        }
                    case 10 :
                        {
                            DrawFrameElement item = new DrawFrameElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "frame" , item ) ) ;
                            break;
                        }
                    case 11 :
                        {
                            MeasureElement item = new MeasureElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "measure" , item ) ) ;
                            break;
                        }
                    case 12 :
                        {
                            DrawCaptionElement item = new DrawCaptionElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "caption" , item ) ) ;
                            break;
                        }
                    case 13 :
                        {
                            OdfConnector item = new OdfConnector ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "connector" , item ) ) ;
                            break;
                        }
                    case 14 :
                        {
                            ControlElement item = new ControlElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "control" , item ) ) ;
                            break;
                        }
                    case 15 :
                        {
                            // scene is the one entry that writeXml emits with the dr3d prefix
                            // instead of draw.
                            Scene3D item = new Scene3D ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "scene" , item ) ) ;
                            break;
                        }
                    case 16 :
                        {
                            CustomShapeElement item = new CustomShapeElement ( reader ) ;
                            this.shapes .addItem ( new ElementWrapper ( "custom-shape" , item ) ) ;
                            break;
                        }
                    default : 
                        // Unrecognised child elements are not stored, so they are absent when
                        // writeXml runs.
                        reader.skip (  ) ;
                        foundStart = true;
                        break;
                }
            }
        }
    }
    /**
     * Attributes on this element are not read, and writeXml emits none, so attributes in the input
     * do not survive a round trip.
     */
    private void readAttributes ( XmlReader reader ) {
    }
    
    @Override
	public void writeXml ( String  prefix, XmlWriter writer, String  name ) {
        writer.writeStartElement ( prefix, name, null ) ;
        // Shapes are written in list order, which is the order in which they were read or created.
        Iterator handle = this.shapes .iterator (  ) ;
        try {
            while ( handle.hasNext (  ) ) {
                ElementWrapper item = ( ElementWrapper ) handle .next(  ) ;
                // The wrapper name, not the runtime type of its value, selects the cast, so each
                // wrapper's value must be of the type its name maps to or the cast throws
                // ClassCastException. A wrapper whose name is outside the table is written as
                // nothing.
                switch ( SHAPE_NAMES.indexOf ( item.getName (  ) ) ) {
                    // Each case passes a fixed prefix and the stored local name, for example draw
                    // and rect for a wrapper named rect.
                    case 0 :
                        ( ( RectElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 1 :
                        ( ( LineElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 2 :
                        ( ( PolylineElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 3 :
                        ( ( PolygonElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 4 :
                        ( ( RegularPolygonElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 5 :
                        ( ( OdfDrawPathElementData ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 6 :
                        ( ( ShapeElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 7 :
                        ( ( EllipseElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 8 :
                        ( ( GroupElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 9 :
                        ( ( DrawPageAttributes ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 10 :
                        ( ( DrawFrameElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 11 :
                        ( ( MeasureElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 12 :
                        ( ( DrawCaptionElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 13 :
                        ( ( OdfConnector ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    case 14 :
                        ( ( ControlElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    // The only case that passes dr3d rather than draw as the prefix.
                    case 15 :
                        ( ( Scene3D ) item.getValue (  ) ).writeXml ( "dr3d" , writer, item.getName (  ) ) ;
                        break;
                    case 16 :
                        ( ( CustomShapeElement ) item.getValue (  ) ).writeXml ( "draw" , writer, item.getName (  ) ) ;
                        break;
                    default :
                        break;
                }
            }
        } finally {
            // Disposes the iterator if it implements Disposable. Because this is in finally, it
            // runs even when a shape's writeXml throws.
            if ( TypeHelper.isInstanceOf ( handle, Disposable.class ) ) {
                ( ( Disposable ) handle ).dispose(  ) ;
            }
        }
        // Closes the element opened at the top. It sits after the finally block, so it is not
        // reached if a shape's writeXml throws.
        writer.writeEndElement (  ) ;
    }
    
    /**
     * Creates an empty shape for a name from SHAPE_NAMES, appends it and returns the same wrapper
     * so the caller can fill it in. For example, createShape("ellipse") adds a wrapper named
     * ellipse holding a new EllipseElement. It is called through shapeFactory.
     */
    private ElementWrapper createShape ( String  name ) {
        ElementWrapper item;
        switch ( SHAPE_NAMES.indexOf ( name ) ) {
            case 0 :
                item = new ElementWrapper ( "rect" , new RectElement (  ) ) ;
                break;
            case 1 :
                item = new ElementWrapper ( "line" , new LineElement (  ) ) ;
                break;
            case 2 :
                item = new ElementWrapper ( "polyline" , new PolylineElement (  ) ) ;
                break;
            case 3 :
                item = new ElementWrapper ( "polygon" , new PolygonElement (  ) ) ;
                break;
            case 4 :
                item = new ElementWrapper ( "regular-polygon" , new RegularPolygonElement (  ) ) ;
                break;
            case 5 :
                item = new ElementWrapper ( "path" , new OdfDrawPathElementData (  ) ) ;
                break;
            case 6 :
                item = new ElementWrapper ( "circle" , new ShapeElement (  ) ) ;
                break;
            case 7 :
                item = new ElementWrapper ( "ellipse" , new EllipseElement (  ) ) ;
                break;
            case 8 :
                item = new ElementWrapper ( "g" , new GroupElement (  ) ) ;
                break;
            case 9 :
                item = new ElementWrapper ( "page-thumbnail" , new DrawPageAttributes (  ) ) ;
                break;
            case 10 :
                item = new ElementWrapper ( "frame" , new DrawFrameElement (  ) ) ;
                break;
            case 11 :
                item = new ElementWrapper ( "measure" , new MeasureElement (  ) ) ;
                break;
            case 12 :
                item = new ElementWrapper ( "caption" , new DrawCaptionElement (  ) ) ;
                break;
            case 13 :
                item = new ElementWrapper ( "connector" , new OdfConnector (  ) ) ;
                break;
            case 14 :
                item = new ElementWrapper ( "control" , new ControlElement (  ) ) ;
                break;
            case 15 :
                item = new ElementWrapper ( "scene" , new Scene3D (  ) ) ;
                break;
            case 16 :
                item = new ElementWrapper ( "custom-shape" , new CustomShapeElement (  ) ) ;
                break;
            default : 
                // Any other name throws BaseException with the message Wrong element: followed by
                // the name.
                throw new BaseException ( Strings.concat ( "Wrong element: ", name ) ) ;
        }
        // Appended only after the switch succeeds, so a rejected name leaves the list unchanged.
        this.shapes.addItem ( item ) ;
        return item;
    }
    
    /**
     * Positions 0 to 16 are the case labels used by readXml, writeXml and createShape. Inserting
     * or reordering a name shifts every later index, and all three switches must be updated to
     * match.
     */
    private static final NameTable SHAPE_NAMES = new NameTable ( "rect" , "line" , "polyline" , "polygon" , "regular-polygon" , "path" , "circle" , "ellipse" , "g" , "page-thumbnail" , "frame" , "measure" , "caption" , "connector" , "control" , "scene" , "custom-shape" ) ;
    
    public abstract static class ShapeAttributes extends Delegate {
    }
    
    public abstract static class ShapeChildren extends Delegate {
    }
    
}
