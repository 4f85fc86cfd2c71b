/*
 * Models a drawing group element: it reads the group's attributes and child elements from an
 * XmlReader into fields and two ordered lists, and writes them back out as XML. A single name
 * table serves reading, writing and shape creation. Its positions 0–20 are child element names and
 * 21–35 are qualified attribute names, and the same index picks the concrete shape class in
 * readXml, writeXml and createShape. Unset attributes are held as null or as sentinel numbers that
 * writeXml checks so it can leave them out. Shapes come either from parsing or from the factory
 * delegate, and both append to one list whose order is the output order; a "g" child becomes a
 * nested GroupElement.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.TypeUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GroupElement
            extends ElementBase
{
    private String svgY;
    /**
     * Holds an unsigned 32-bit value in a long, with 4294967295 standing for "not set".
     */
    private long zIndex;
    private String drawName;
    private String drawId;
    private String drawStyleName;
    private String drawClassNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String tableEndCellAddress;
    private String tableEndX;
    private String tableEndY;
    /**
     * Tri-state flag: -1 means absent, 1 is written as "true" and any other value as "false".
     */
    private byte tableBackground;
    /**
     * Zero means no anchor type was given, and writeXml then leaves the attribute out.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String captionId;
    private String title;
    private String description;
    private EventListenersParser eventListeners;
    /**
     * Glue points in document order; this list is created only in initFields.
     */
    private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<GluePointElement> gluePoints;
    /**
     * Every shape child, including nested groups, wrapped together with the element name that
     * writeXml later dispatches on; this list is created only in initFields.
     */
    private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ElementWrapper> shapes;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    /**
     * The only delegate here that does work: its createPosition forwards to createShape.
     */
    private ElementWrapper.CreatorDelegate shapeFactoryDelegate;

    /**
     * Positions are significant, because the switches below match on the raw index. Entries 0–20
     * are child element names and 21–35 are attribute names, so inserting or reordering an entry
     * shifts every case number in readXml, readAttributes, writeXml and createShape.
     */
    private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable elementNames = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(
            "title",
            "desc",
            "event-listeners",
            "glue-point",
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "svg:y",
            "draw:z-index",
            "draw:name",
            "draw:id",
            "draw:style-name",
            "draw:class-names",
            "presentation:style-name",
            "presentation:class-names",
            "table:end-cell-address",
            "table:end-x",
            "table:end-y",
            "table:table-background",
            "text:anchor-type",
            "text:anchor-page-number",
            "draw:caption-id");

    /*
    * Reads the attributes and the child elements of the element from the reader.
    * Node type 1 is an element start, node type 15 an element end.
    */
    @Override
    protected void readXml( XmlReader reader )
    {
        // The start name is kept so the loop can tell this element's own end node from the end
        // nodes of nested children.
        final String startName = reader.getName();
        // Attributes are read first; readAttributes moves the reader back to the element, so the
        // empty-element test below is about the group itself.
        readAttributes( reader );
        // A self-closing group has no children, and reading further would consume its siblings.
        if ( reader.isEmptyElement() )
            return;

        // Once an unknown child has been skipped, notProcessed is set, so the next pass may
        // examine the node the reader already rests on instead of calling read, depending on
        // reader.isSkipped.
        for ( boolean notProcessed = false; ( notProcessed && !reader.isSkipped() ) || ( reader.read() ); )
        {
            // Node type 15 is an element end, and only one whose name matches the group's own
            // start name finishes the loop.
            if ( ( reader.getNodeType() == 15 ) && ( StringExtensions.equals( reader.getName(), startName ) ) )
                break;

            notProcessed = false;
            // Only element starts are dispatched; text, whitespace and other node types fall
            // through and the loop reads on.
            if ( reader.getNodeType() == 1 )
                switch ( elementNames.indexOf( reader.getName() ) )
                {
                    // Title text is collected from the first text content and then from each
                    // further read until an end node is reached, joining the pieces in order. For
                    // example, the pieces "A" and "B" give "AB".
                    case 0:
                        title = reader.readText();
                        if ( reader.isEmptyElement() )
                            break;

                        while ( reader.getNodeType() != 15 )
                        {
                            reader.read();
                            title = StringExtensions.concat( title, reader.readText() );
                        }
                        break;

                    // Description text is gathered the same way as the title and joined in order.
                    case 1:
                        description = reader.readText();
                        if ( reader.isEmptyElement() )
                            break;

                        while ( reader.getNodeType() != 15 )
                        {
                            reader.read();
                            description = StringExtensions.concat( description, reader.readText() );
                        }
                        break;

                    case 2:
                        // A second event-listeners child replaces the first rather than adding to
                        // it.
                        eventListeners = new EventListenersParser( reader );
                        break;

                    case 3:
                        // Each glue point parses itself from the current reader position and is
                        // appended, so repeated glue points keep their source order.
                        GluePointElement gluePoint = new GluePointElement( reader );
                        gluePoints.addItem( gluePoint );
                        break;

                    // From here on, every shape case wraps the parsed object with its table name.
                    // writeXml relies on that name to pick the cast, so the name and the class
                    // must stay paired in the same way as in writeXml and createShape.
                    case 4:
                        RectElement rect = new RectElement( reader );
                        shapes.addItem( new ElementWrapper( "rect", rect ) );
                        break;

                    case 5:
                        LineElement line = new LineElement( reader );
                        shapes.addItem( new ElementWrapper( "line", line ) );
                        break;

                    case 6:
                        PolylineElement polyline = new PolylineElement( reader );
                        shapes.addItem( new ElementWrapper( "polyline", polyline ) );
                        break;

                    case 7:
                        PolygonElement polygon = new PolygonElement( reader );
                        shapes.addItem( new ElementWrapper( "polygon", polygon ) );
                        break;

                    case 8:
                        RegularPolygonElement regularPolygon = new RegularPolygonElement( reader );
                        shapes.addItem( new ElementWrapper( "regular-polygon", regularPolygon ) );
                        break;

                    case 9:
                        OdfDrawPathElementData path = new OdfDrawPathElementData( reader );
                        shapes.addItem( new ElementWrapper( "path", path ) );
                        break;

                    // The wrapper is named "circle" even though the object is a ShapeElement, and
                    // writeXml casts back to ShapeElement under that same name.
                    case 10:
                        ShapeElement circle = new ShapeElement( reader );
                        shapes.addItem( new ElementWrapper( "circle", circle ) );
                        break;

                    case 11:
                        EllipseElement ellipse = new EllipseElement( reader );
                        shapes.addItem( new ElementWrapper( "ellipse", ellipse ) );
                        break;

                    case 12:
                        // A nested group runs this same readXml and stops at its own end node, so
                        // the outer loop resumes after the whole nested subtree.
                        GroupElement group = new GroupElement( reader );
                        shapes.addItem( new ElementWrapper( "g", group ) );
                        break;

                    case 13:
                        DrawPageAttributes pageThumbnail = new DrawPageAttributes( reader );
                        shapes.addItem( new ElementWrapper( "page-thumbnail", pageThumbnail ) );
                        break;

                    case 14:
                        DrawFrameElement frame = new DrawFrameElement( reader );
                        shapes.addItem( new ElementWrapper( "frame", frame ) );
                        break;

                    case 15:
                        MeasureElement measure = new MeasureElement( reader );
                        shapes.addItem( new ElementWrapper( "measure", measure ) );
                        break;

                    case 16:
                        DrawCaptionElement caption = new DrawCaptionElement( reader );
                        shapes.addItem( new ElementWrapper( "caption", caption ) );
                        break;

                    case 17:
                        OdfConnector connector = new OdfConnector( reader );
                        shapes.addItem( new ElementWrapper( "connector", connector ) );
                        break;

                    case 18:
                        ControlElement control = new ControlElement( reader );
                        shapes.addItem( new ElementWrapper( "control", control ) );
                        break;

                    case 19:
                        Scene3D scene = new Scene3D( reader );
                        shapes.addItem( new ElementWrapper( "scene", scene ) );
                        break;

                    case 20:
                        CustomShapeElement customShape = new CustomShapeElement( reader );
                        shapes.addItem( new ElementWrapper( "custom-shape", customShape ) );
                        break;

                    // Unknown children, and any table names beyond 20 that appear as element
                    // names, are skipped whole rather than parsed.
                    default:
                        reader.skip();
                        notProcessed = true;
                        break;
                }
        }
    }

    private void readAttributes( XmlReader reader )
    {
        // Walks every attribute of the current element, including those in other namespaces.
        while ( reader.moveToNextAttribute() )
        {
            // Namespace declarations are not data of the group and are never stored.
            if ( "xmlns".equals( reader.getAttributePrefix() ) )
                continue;

            // The flag stays true when the literal attribute name matched. The default case clears
            // it, which sends the attribute on to a second lookup by resolved qualified name.
            boolean notProcessed = true;
            switch ( elementNames.indexOf( reader.getAttributeName() ) )
            {
                case 21:
                    svgY = reader.getAttributeValue();
                    break;

                case 22:
                    // The mask keeps the value within 0–4294967295; if the conversion returns a
                    // negative int such as -1, the mask turns it into 4294967295, which is also
                    // the "not set" sentinel.
                    zIndex = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                    break;

                case 23:
                    drawName = reader.getAttributeValue();
                    break;

                case 24:
                    drawId = reader.getAttributeValue();
                    break;

                case 25:
                    drawStyleName = reader.getAttributeValue();
                    break;

                case 26:
                    drawClassNames = reader.getAttributeValue();
                    break;

                case 27:
                    presentationStyleName = reader.getAttributeValue();
                    break;

                case 28:
                    presentationClassNames = reader.getAttributeValue();
                    break;

                case 29:
                    tableEndCellAddress = reader.getAttributeValue();
                    break;

                case 30:
                    tableEndX = reader.getAttributeValue();
                    break;

                case 31:
                    tableEndY = reader.getAttributeValue();
                    break;

                case 32:
                    // parseBooleanValue yields the byte stored in the tri-state field; writeXml
                    // treats 1 as true and anything other than -1 as false.
                    tableBackground = parseBooleanValue( reader.getAttributeValue() );
                    break;

                case 33:
                    anchorType = AnchorType2.parse( reader.getAttributeValue() );
                    break;

                case 34:
                    anchorPageNumber = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                    break;

                case 35:
                    captionId = reader.getAttributeValue();
                    break;

                default:
                    notProcessed = false;
                    break;
            }
            // Second chance for an attribute whose literal name had no match, for example one
            // written with a different prefix, using the name produced by resolveQualifiedName.
            // Attributes unknown under both names are ignored.
            if ( !notProcessed )
                switch ( elementNames.indexOf( resolveQualifiedName( reader ) ) )
                {
                    case 21:
                        svgY = reader.getAttributeValue();
                        break;

                    case 22:
                        zIndex = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                        break;

                    case 23:
                        drawName = reader.getAttributeValue();
                        break;

                    case 24:
                        drawId = reader.getAttributeValue();
                        break;

                    case 25:
                        drawStyleName = reader.getAttributeValue();
                        break;

                    case 26:
                        drawClassNames = reader.getAttributeValue();
                        break;

                    case 27:
                        presentationStyleName = reader.getAttributeValue();
                        break;

                    case 28:
                        presentationClassNames = reader.getAttributeValue();
                        break;

                    case 29:
                        tableEndCellAddress = reader.getAttributeValue();
                        break;

                    case 30:
                        tableEndX = reader.getAttributeValue();
                        break;

                    case 31:
                        tableEndY = reader.getAttributeValue();
                        break;

                    case 32:
                        tableBackground = parseBooleanValue( reader.getAttributeValue() );
                        break;

                    case 33:
                        anchorType = AnchorType2.parse( reader.getAttributeValue() );
                        break;

                    case 34:
                        anchorPageNumber = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                        break;

                    case 35:
                        captionId = reader.getAttributeValue();
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, which readXml needs
        // before it checks isEmptyElement and calls read.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the GroupElement class based on the specified XmlReader as a source.
     * @param reader An XmlReader instance for reading the source XML.
     */
    public GroupElement( XmlReader reader )
    {
        // Hands the reader to the inherited readFrom; this readXml depends on the two lists from
        // initFields already existing.
        readFrom( reader );
    }

    /**
     * Initializes a new instance of the GroupElement class.
     */
    public GroupElement(  )
    {
        // Builds an empty group through the inherited resetState rather than from XML.
        resetState(  );
    }

    /**
    * Sets the default field values.
    */
    @Override
    protected void initFields(  )
    {
        // 4294967295 is the "absent" marker that writeXml tests for, so a z-index of exactly that
        // value read from input is not written back.
        zIndex = 4294967295L;
        // -1 marks the table background flag as absent.
        tableBackground = ( byte ) -1;
        anchorType = 0;
        // The same "absent" sentinel as zIndex.
        anchorPageNumber = 4294967295L;
        // Both lists must exist before any parsing or createShape call, because those methods
        // append to them without null checks.
        gluePoints = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<GluePointElement>(  );
        shapes = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ElementWrapper>(  );
    }

    /**
    * Creates the delegate objects.
    */
    @Override
    protected void initDelegates(  )
    {
        // Each delegate carries only a fixed identifier string; apart from the shape factory, none
        // overrides any behaviour.
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePointElement.GluePointAddDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        shapeFactoryDelegate = new ElementWrapper.CreatorDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShapeInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition( String name )
            {
                // Routes external shape creation through createShape, so the new wrapper is also
                // appended to this group's shapes.
                return createShape( name );
            }
        };
    }

    /**
     * Final construction step; nothing to do for this element.
     */
    @Override
    protected void completeConstruction(  )
    {
    }

    /**
     * Writes an XML representation of an object into the specified XmlWriter stream.
     * @param schema The name of a schema for qualifying the element name during XML serialisation.
     * @param writer An XmlWriter stream into which the object is serialised.
     * @param name The name of the XML element to be written out.
     */
    @Override
    public void writeXml( String schema, XmlWriter writer, String name )
    {
        // All attributes are written before any child element, because they must follow the start
        // tag directly.
        writer.writeStartElement( schema, name, null );
        // Null string fields were never set, so they produce no attribute.
        if ( svgY != null )
            writer.writeAttributeString( "svg:y", svgY );

        // The mask matches the one used when reading; the attribute is written only when the value
        // differs from the 4294967295 "absent" marker.
        if ( ( zIndex & 0xffffffffL ) != 4294967295L )
            writer.writeAttributeString( "draw:z-index", XmlConvert.toString( zIndex ) );

        if ( drawName != null )
            writer.writeAttributeString( "draw:name", drawName );

        if ( drawId != null )
            writer.writeAttributeString( "draw:id", drawId );

        if ( drawStyleName != null )
            writer.writeAttributeString( "draw:style-name", drawStyleName );

        if ( drawClassNames != null )
            writer.writeAttributeString( "draw:class-names", drawClassNames );

        if ( presentationStyleName != null )
            writer.writeAttributeString( "presentation:style-name", presentationStyleName );

        if ( presentationClassNames != null )
            writer.writeAttributeString( "presentation:class-names", presentationClassNames );

        if ( tableEndCellAddress != null )
            writer.writeAttributeString( "table:end-cell-address", tableEndCellAddress );

        if ( tableEndX != null )
            writer.writeAttributeString( "table:end-x", tableEndX );

        if ( tableEndY != null )
            writer.writeAttributeString( "table:end-y", tableEndY );

        // Written only if the flag was set; 1 becomes "true" and every other set value becomes
        // "false".
        if ( tableBackground != ( ( byte ) -1 ) )
            writer.writeAttributeString( "table:table-background", ( tableBackground == 1 ) ? "true" : "false" );

        // AnchorType2.format turns the stored number back into its attribute text, and zero is
        // omitted as the default.
        if ( anchorType != 0 )
            writer.writeAttributeString( "text:anchor-type", AnchorType2.format( anchorType ) );

        if ( ( anchorPageNumber & 0xffffffffL ) != 4294967295L )
            writer.writeAttributeString( "text:anchor-page-number", XmlConvert.toString( anchorPageNumber ) );

        if ( captionId != null )
            writer.writeAttributeString( "draw:caption-id", captionId );

        // Title and description are written as "svg"-qualified text elements before any other
        // child.
        if ( title != null )
            writeText( "svg", writer, "title", title, false );

        if ( description != null )
            writeText( "svg", writer, "desc", description, false );

        if ( eventListeners != null )
            eventListeners.writeXml( "office", writer, "event-listeners" );

        // Glue points follow the event listeners, and then come the shapes, each in list order.
        Iterator<GluePointElement> gluePointIterator = gluePoints.iterator(  );
        try
        {
            while ( gluePointIterator.hasNext(  ) )
                gluePointIterator.next(  ).writeXml( "draw", writer, "glue-point" );
        }
        finally
        {
            // The iterator is disposed in finally if it supports disposal, so this runs even when
            // a child write throws.
            if ( TypeUtils.isInstanceOf( gluePointIterator, IDisposable.class ) )
                ( ( IDisposable ) gluePointIterator ).dispose(  );
        }

        Iterator<ElementWrapper> shapeIterator = shapes.iterator(  );
        try
        {
            while ( shapeIterator.hasNext(  ) )
            {
                final ElementWrapper shape = shapeIterator.next(  );
                // Dispatches on the stored wrapper name. A name outside table positions 4–20
                // matches no case and is silently left out of the output.
                switch ( elementNames.indexOf( shape.getName(  ) ) )
                {
                    case 4:
                        ( ( RectElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 5:
                        ( ( LineElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 6:
                        ( ( PolylineElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 7:
                        ( ( PolygonElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 8:
                        ( ( RegularPolygonElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 9:
                        ( ( OdfDrawPathElementData ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 10:
                        ( ( ShapeElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 11:
                        ( ( EllipseElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 12:
                        ( ( GroupElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 13:
                        ( ( DrawPageAttributes ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 14:
                        ( ( DrawFrameElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 15:
                        ( ( MeasureElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 16:
                        ( ( DrawCaptionElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 17:
                        ( ( OdfConnector ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    case 18:
                        ( ( ControlElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;

                    // The scene child is the only one qualified with the "dr3d" schema instead of
                    // "draw".
                    case 19:
                        ( ( Scene3D ) shape.getValue(  ) ).writeXml( "dr3d", writer, shape.getName(  ) );
                        break;

                    case 20:
                        ( ( CustomShapeElement ) shape.getValue(  ) ).writeXml( "draw", writer, shape.getName(  ) );
                        break;
                }
            }
        }
        finally
        {
            // The shape iterator is disposed in the same way as the glue point iterator.
            if ( TypeUtils.isInstanceOf( shapeIterator, IDisposable.class ) )
                ( ( IDisposable ) shapeIterator ).dispose(  );
        }

        // Closes the group after all children, so nested groups are written entirely inside it.
        writer.writeEndElement(  );
    }

    /**
     * Gives callers the factory that adds shapes to this group by element name.
     */
    public final ElementWrapper.CreatorDelegate getShapeDelegate(  )
    {
        return shapeFactoryDelegate;
    }

    /**
     * Maps an element name to a new, empty shape of the matching class, wraps it with its
     * canonical table name, appends it and returns the wrapper. For example, "polygon" (index 7)
     * yields a PolygonElement wrapped as "polygon" and placed last in shapes.
     */
    private ElementWrapper createShape( String name )
    {
        ElementWrapper wrapper;
        // Names at positions 0–3 or 21–35 fall through to the exception, just like names that are
        // not in the table.
        switch ( elementNames.indexOf( name ) )
        {
            case 4:
                wrapper = new ElementWrapper( "rect", new RectElement(  ) );
                break;

            case 5:
                wrapper = new ElementWrapper( "line", new LineElement(  ) );
                break;

            case 6:
                wrapper = new ElementWrapper( "polyline", new PolylineElement(  ) );
                break;

            case 7:
                wrapper = new ElementWrapper( "polygon", new PolygonElement(  ) );
                break;

            case 8:
                wrapper = new ElementWrapper( "regular-polygon", new RegularPolygonElement(  ) );
                break;

            case 9:
                wrapper = new ElementWrapper( "path", new OdfDrawPathElementData(  ) );
                break;

            case 10:
                wrapper = new ElementWrapper( "circle", new ShapeElement(  ) );
                break;

            case 11:
                wrapper = new ElementWrapper( "ellipse", new EllipseElement(  ) );
                break;

            case 12:
                wrapper = new ElementWrapper( "g", new GroupElement(  ) );
                break;

            case 13:
                wrapper = new ElementWrapper( "page-thumbnail", new DrawPageAttributes(  ) );
                break;

            case 14:
                wrapper = new ElementWrapper( "frame", new DrawFrameElement(  ) );
                break;

            case 15:
                wrapper = new ElementWrapper( "measure", new MeasureElement(  ) );
                break;

            case 16:
                wrapper = new ElementWrapper( "caption", new DrawCaptionElement(  ) );
                break;

            case 17:
                wrapper = new ElementWrapper( "connector", new OdfConnector(  ) );
                break;

            case 18:
                wrapper = new ElementWrapper( "control", new ControlElement(  ) );
                break;

            case 19:
                wrapper = new ElementWrapper( "scene", new Scene3D(  ) );
                break;

            case 20:
                wrapper = new ElementWrapper( "custom-shape", new CustomShapeElement(  ) );
                break;

            default:
                // Names that are not shapes fail immediately, and nothing is added to the list.
                throw new BaseException( StringExtensions.concatAll( "Wrong element: ", name ) );
        }

        // Appending here makes creation order the order in which writeXml outputs the shapes.
        shapes.addItem( wrapper );
        return wrapper;
    }

    /**
     * Returns the shapes as an array, in the order they were parsed or created.
     */
    public final ElementWrapper[] getShapes(  )
    {
        return shapes.toArray( new ElementWrapper[0] );
    }
}
