/*
 * Reads and writes an XML element that carries five optional name attributes, an optional forms
 * child and an ordered list of drawing shapes. readXml first stores the attributes through
 * readAttributes, then walks the children, parsing each known shape from the reader and wrapping
 * it in a NamedChoice tagged with its element name; unknown children are skipped. writeXml replays
 * this state in a fixed order: the non-null attributes, then forms, then each shape cast back to
 * its class by that tag. A single static name table, shapeNames, supplies the index that every
 * switch here dispatches on. createShape, reached through shapeAddDelegate, appends a new empty
 * shape to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class ShapeContainer extends ElementBase {
	/**
	 * These five hold raw attribute text and stay null until the matching attribute is read;
	 * writeXml emits each one only when it is non-null, so null stands for an absent attribute. If
	 * an attribute appears twice, the last value wins.
	 */
	private String headerName;
	private String footerName;
	private String dateTimeName;
	private String pageLayoutName;
	private String styleName;

	/**
	 * Set only by a forms child; a second forms child replaces the first. It is always written
	 * before every shape, whatever its position in the input was.
	 */
	private FormsElementParser formsElement;
	/**
	 * Shapes in input or creation order, each tagged with the element name that writeXml later
	 * uses to choose the cast; the list is created in initFields, and readXml and createShape both
	 * depend on it existing.
	 */
	private GenericList<NamedChoice> shapes;

	 @Override
	 protected void readXml(XmlReader reader)
     {
         // Captured before readAttributes moves onto the attributes, where getName would return an
         // attribute's name; the loop needs this element's own name to recognise its end tag.
         String startName = reader.getName();
         readAttributes(reader);
         // An empty element has no children and no end tag, so searching for one would run on into
         // the nodes that follow it.
         if (reader.isEmptyElement())
         {
             return;
         }
         boolean skipNext = false;
         // After reader.skip() the reader already sits on the next node, so skipNext lets that
         // node be examined without calling moveNext, which would step over it; once at end of
         // file, the test falls through to moveNext instead.
         while (skipNext && !reader.isEof() || reader.moveNext())
         {
             // Cleared at once so that only the node reached directly after a skip bypasses
             // moveNext.
             skipNext = false;
             // node type 15 is an end element
             if (reader.getNodeType() == 15 &&
                                      StringUtils.equalsNullSafe(reader.getName(), startName))
             {
                 break;
             }
             
             // node type 1 is an element
             if (reader.getNodeType() == 1)
             {
                 // For example, a child named rect gets index 1, is parsed by RectElement from the
                 // reader, and is appended under the tag rect.
                 switch (shapeNames.indexOf(reader.getName()))
                 {
                     case 0:
                         {
                             // Index 0 is kept apart from the shape list and is not added to
                             // shapes.
                             formsElement = new FormsElementParser(reader);
                             break;
                         }

                     case 1:
                         {
                             RectElement rect = new RectElement(reader);
                             shapes.addItem(new NamedChoice("rect", rect));
                             break;
                         }

                     case 2:
                         {
                             LineElement line = new LineElement(reader);
                             shapes.addItem(new NamedChoice("line", line));
                             break;
                         }

                     case 3:
                         {
                             PolylineElement polyline = new PolylineElement(reader);
                             shapes.addItem(new NamedChoice("polyline", polyline));
                             break;
                         }

                     case 4:
                         {
                             PolygonElement polygon = new PolygonElement(reader);
                             shapes.addItem(new NamedChoice("polygon", polygon));
                             break;
                         } 

                     case 5:
                         {
                             RegularPolygonElement regular = new RegularPolygonElement(reader);
                             shapes.addItem(new NamedChoice("regular-polygon", regular));
                             break;
                         } 

                     case 6:
                         {
                             OdfDrawPathElementData path = new OdfDrawPathElementData(reader);
                             shapes.addItem(new NamedChoice("path", path));
                             break;
                         } 

                     case 7:
                         {
                             // circle has no class of its own here: it is read as a plain
                             // ShapeElement, and only the tag circle lets writeXml and createShape
                             // treat it as a circle.
                             ShapeElement circle = new ShapeElement(reader);
                             shapes.addItem(new NamedChoice("circle", circle));
                             break;
                         } 

                     case 8:
                         {
                             EllipseElement ellipse = new EllipseElement(reader);
                             shapes.addItem(new NamedChoice("ellipse", ellipse));
                             break;
                         } 

                     case 9:
                         {
                             GroupElement group = new GroupElement(reader);
                             shapes.addItem(new NamedChoice("g", group));
                             break;
                         } 

                     case 10:
                         {
                             DrawPageAttributes thumbnail = new DrawPageAttributes(reader);
                             shapes.addItem(new NamedChoice("page-thumbnail", thumbnail));
                             break;
                         } 

                     case 11:
                         {
                             DrawFrameElement frame = new DrawFrameElement(reader);
                             shapes.addItem(new NamedChoice("frame", frame));
                             break;
                         } 

                     case 12:
                         {
                             MeasureElement measure = new MeasureElement(reader);
                             shapes.addItem(new NamedChoice("measure", measure));
                             break;
                         } 

                     case 13:
                         {
                             DrawCaptionElement caption = new DrawCaptionElement(reader);
                             shapes.addItem(new NamedChoice("caption", caption));
                             break;
                         } 

                     case 14:
                         {
                             OdfConnector connector = new OdfConnector(reader);
                             shapes.addItem(new NamedChoice("connector", connector));
                             break;
                         } 

                     case 15:
                         {
                             ControlElement control = new ControlElement(reader);
                             shapes.addItem(new NamedChoice("control", control));
                             break;
                         } 

                     case 16:
                         {
                             // Stored under the tag scene; writeXml emits it with the dr3d prefix
                             // rather than draw.
                             Scene3D scene = new Scene3D(reader);
                             shapes.addItem(new NamedChoice("scene", scene));
                             break;
                         } 

                     case 17:
                         {
                             CustomShapeElement custom = new CustomShapeElement(reader);
                             shapes.addItem(new NamedChoice("custom-shape", custom));
                             break;
                         } 

                     default:
                         {
                             // Unlisted children, and any name from indexes 18 to 22, are skipped
                             // with their whole subtree; skipNext then stops the loop head from
                             // advancing past the node that skip landed on.
                             reader.skip();
                             skipNext = true;
                             continue;
                         }

                 }
             }
   
         }
          
     }

    /**
     * Walks every attribute of the current element and fills the five name fields. Each attribute
     * is matched first by its name as reported, then, if that fails, by the qualified name from
     * resolveQualifiedName. For example, a draw:style-name value of gr1 resolves to index 22 and
     * ends up in styleName.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data for this element and are never matched.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            // Stays true only when the first lookup hit one of the attribute cases; any other
            // result sends the attribute to the second lookup.
            boolean globalSuccess = true;
            switch (shapeNames.indexOf(reader.getAttributeName()))
            {

                case 18: 
                    {
                        headerName = reader.getAttributeValue();
                        break;
                    } 

                case 19: 
                    {
                        footerName = reader.getAttributeValue();
                        break;
                    } 

                case 20: 
                    {
                        dateTimeName = reader.getAttributeValue();
                        break;
                    } 

                case 21: 
                    {
                        pageLayoutName = reader.getAttributeValue();
                        break;
                    } 

                case 22: 
                    {
                        styleName = reader.getAttributeValue();
                        break;
                    } 

                default: 
                    {
                        globalSuccess = false;
                        break;
                    } 

            }
            // An attribute that matches neither lookup is dropped without error; so is one whose
            // name resolves to an element index from 0 to 17.
            if (!globalSuccess)
            {
                // retry with the namespace-qualified attribute name
                switch (shapeNames.indexOf(resolveQualifiedName(reader)))
                {

                    case 18: 
                        {
                            headerName = reader.getAttributeValue();
                            break;
                        } 

                    case 19: 
                        {
                            footerName = reader.getAttributeValue();
                            break;
                        } 

                    case 20: 
                        {
                            dateTimeName = reader.getAttributeValue();
                            break;
                        } 

                    case 21: 
                        {
                            pageLayoutName = reader.getAttributeValue();
                            break;
                        } 

                    case 22: 
                        {
                            styleName = reader.getAttributeValue();
                            break;
                        } 

                    default: 
                        {
                            break;
                        } 

                }
            }
   
        }
        // Returns the reader from the last attribute to the element itself, which the
        // isEmptyElement check and the child loop in readXml rely on.
        reader.moveToElement();
    }

    /**
     * Writes the element back in a fixed order: the attributes first, as XML writers need
     * attributes before any child content, then forms, then the shapes in list order. Prefix and
     * localName come from the caller and are not stored by this class.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (headerName != null)
        {
            writer.writeAttributeString("presentation:use-header-name", headerName);
        }
        if (footerName != null)
        {
            writer.writeAttributeString("presentation:use-footer-name", footerName);
        }
        if (dateTimeName != null)
        {
            writer.writeAttributeString("presentation:use-date-time-name", dateTimeName);
        }
        if (pageLayoutName != null)
        {
            writer.writeAttributeString("style:page-layout-name", pageLayoutName);
        }
        if (styleName != null)
        {
            writer.writeAttributeString("draw:style-name", styleName);
        }

        // Always emitted as office:forms, whatever prefix the input used.
        if  (formsElement != null)
        {
            formsElement.writeXml("office", writer, "forms");
        }

        // The finally block below disposes this iterator when it implements Disposable, and it
        // does so even when a cast or a child write throws.
        Iterator<NamedChoice> iterator = shapes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice choice = iterator.next();
                // Each cast must match the class that readXml or createShape stored under the same
                // tag; changing that pairing in only one place makes the cast throw
                // ClassCastException. A tag with no case here writes nothing.
                switch (shapeNames.indexOf(choice.getName()))
                {
                    case 1: 
                        {
                            ((RectElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 2: 
                        {
                            ((LineElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 3: 
                        {
                            ((PolylineElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 4: 
                        {
                            ((PolygonElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 5: 
                        {
                            ((RegularPolygonElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 6: 
                        {
                            ((OdfDrawPathElementData)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 7: 
                        {
                            ((ShapeElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 8: 
                        {
                            ((EllipseElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 9: 
                        {
                            ((GroupElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 10: 
                        {
                            ((DrawPageAttributes)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 11: 
                        {
                            ((DrawFrameElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 12: 
                        {
                            ((MeasureElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 13: 
                        {
                            ((DrawCaptionElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 14: 
                        {
                            ((OdfConnector)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                    case 15: 
                        {
                            ((ControlElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        }

                    // Only scenes are written with the dr3d prefix; every other shape uses draw.
                    case 16: 
                        {
                            ((Scene3D)choice.getValue()).writeXml("dr3d", writer, choice.getName());
                            break;
                        } 

                    case 17: 
                        {
                            ((CustomShapeElement)choice.getValue()).writeXml("draw", writer, choice.getName());
                            break;
                        } 

                }
            }
  
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        // Reached only after all shapes were written; an exception in the loop leaves the element
        // unclosed.
        writer.writeEndElement();
    }

    public  static abstract class DrawingTemplate extends Delegate
    {
    }

    public  static abstract class DrawingBase extends Delegate
    {
    }

    /**
     * Builds an empty shape for the given element name, appends it to shapes and returns the
     * wrapper, so the caller fills in the shape that the container already holds. For example,
     * polygon gives index 4 and a new PolygonElement tagged polygon.
     */
    private NamedChoice createShape(String name)
    {
        NamedChoice choice = null;
        switch (shapeNames.indexOf(name))
        {
            case 1: 
                {
                    choice = new NamedChoice("rect", new RectElement());
                    break;
                } 

            case 2: 
                {
                    choice = new NamedChoice("line", new LineElement());
                    break;
                } 

            case 3: 
                {
                    choice = new NamedChoice("polyline", new PolylineElement());
                    break;
                } 

            case 4: 
                {
                    choice = new NamedChoice("polygon", new PolygonElement());
                    break;
                } 

            case 5: 
                {
                    choice = new NamedChoice("regular-polygon", new RegularPolygonElement());
                    break;
                } 

            case 6: 
                {
                    choice = new NamedChoice("path", new OdfDrawPathElementData());
                    break;
                } 

            case 7: 
                {
                    choice = new NamedChoice("circle", new ShapeElement());
                    break;
                } 

            case 8: 
                {
                    choice = new NamedChoice("ellipse", new EllipseElement());
                    break;
                } 

            case 9: 
                {
                    choice = new NamedChoice("g", new GroupElement());
                    break;
                } 

            case 10: 
                {
                    choice = new NamedChoice("page-thumbnail", new DrawPageAttributes());
                    break;
                } 

            case 11: 
                {
                    choice = new NamedChoice("frame", new DrawFrameElement());
                    break;
                } 

            case 12: 
                {
                    choice = new NamedChoice("measure", new MeasureElement());
                    break;
                } 

            case 13: 
                {
                    choice = new NamedChoice("caption", new DrawCaptionElement());
                    break;
                } 

            case 14: 
                {
                    choice = new NamedChoice("connector", new OdfConnector());
                    break;
                } 

            case 15: 
                {
                    choice = new NamedChoice("control", new ControlElement());
                    break;
                }

            case 16: 
                {
                    choice = new NamedChoice("scene", new Scene3D());
                    break;
                } 

            case 17: 
                {
                    choice = new NamedChoice("custom-shape", new CustomShapeElement());
                    break;
                } 

            // Any name not in the table, and also forms at index 0 or an attribute name from 18 to
            // 22, ends here with a BaseException whose message includes the name.
            default: 
                {
                    throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
                } 

        }
        // Appending happens only after the switch succeeds, so a rejected name leaves shapes
        // unchanged.
        shapes.addItem(choice);
        return choice;
    }

    /**
     * These three are created in initDelegates; only shapeAddDelegate has behaviour beyond
     * reporting its id, namely forwarding to createShape.
     */
    private FormsElementParser.FormsSubtreeBase formsAddDelegate;
    private FormsElementParser.FormsContainerBase formsSetDelegate;
    private NamedChoice.CreatorDelegate shapeAddDelegate;
    // element names at 0-17, attribute names at 18-22
    private static final NameTable shapeNames;

    /**
     * Fills the new container from the reader through readFrom.
     */
    public ShapeContainer(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Builds a container with no shapes or attributes through resetState.
     */
    public ShapeContainer()
    {
        resetState();
    }

    @Override 
    protected void initFields()
    {
        // Each call replaces the shape list with a new empty one, dropping any shapes held before.
        shapes = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        
        // Reports only a fixed identifier string and has no other behaviour.
        formsAddDelegate = new FormsElementParser.FormsSubtreeBase()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddFormsInternal()";
                        }
                    };

      
        // Like formsAddDelegate, this delegate only supplies a fixed identifier string.
        formsSetDelegate = new FormsElementParser.FormsContainerBase()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
                        }
                    };

     
        // Its createPosition adds to this container's own list, because the anonymous class calls
        // the enclosing createShape.
        shapeAddDelegate = new NamedChoice.CreatorDelegate()
                    {
                        @Override
                        public String getDelegateId()
                        {
                            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddShapeInternal(System.String)";
                        }
                        @Override
                        public NamedChoice createPosition(String name)
                        {
                            // Throws the same BaseException as createShape for a name that is not
                            // a shape element.
                            return createShape(name)
                            ;
                        }
                    };
        
    }

    @Override
    protected void afterInit()
    {
    }

    static
    {
        // Each name's position here is the case number used in readXml, readAttributes, writeXml
        // and createShape, so inserting or reordering a name shifts every index after it and
        // breaks all four switches.
        shapeNames = new NameTable("forms", "rect", "line", 
                                       "polyline", "polygon", "regular-polygon", 
                                       "path", "circle", "ellipse", "g", 
                                       "page-thumbnail", "frame", "measure", 
                                       "caption", "connector", "control", 
                                       "scene", "custom-shape", "presentation:use-header-name", 
                                       "presentation:use-footer-name", "presentation:use-date-time-name", 
                                       "style:page-layout-name", "draw:style-name");
    }

    /**
     * Returns the shapes as an array in the order they were read or created, for callers outside
     * this class.
     */
    public final NamedChoice[] getShapes()
    {
        return shapes.toArray(new NamedChoice[0]);
    }

}
