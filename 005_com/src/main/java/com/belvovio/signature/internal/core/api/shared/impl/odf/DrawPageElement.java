/*
 * Models one drawing page of an OpenDocument presentation: it parses the page's attributes and its
 * child forms, shapes, animation and notes from an XmlReader, keeps them in fields, and writes
 * them back with an XmlWriter. Parsing and writing both dispatch on positions in the shared
 * elementNames table, so a child's index decides which concrete class reads it and which prefix
 * writes it. Shapes accumulate in a list, while forms, animation and notes each hold one value.
 * createShape and createAnimation, reached through the factory delegates built in initDelegates,
 * add empty children when a page is built in code.
 */
package com.belvovio.signature.internal.core.api.shared.impl.odf;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class DrawPageElement extends ElementBase
{
	/**
	 * Attribute values are kept as the raw strings read from the document and written back
	 * unchanged; null means the attribute was absent and, for all but masterPageName, suppresses
	 * it on write.
	 */
	private String useHeaderName;
	private String useFooterName;
	private String useDateTimeName;
	private String name;
	private String styleName;
	private String masterPageName;
	private String pageLayoutName;
	private String id;
	private String navOrder;
	
	/**
	 * Abstract delegate type declaring a create method that returns a new page element.
	 */
	public abstract static class PageElementsCreator extends Delegate
	{
		public abstract DrawPageElement create();
	}
   
	public abstract static class PageElementsUpdater extends Delegate
	{
	}
   
	/**
	 * Single forms child; a second forms element read by readXml replaces the first.
	 */
	private FormsElementParser forms;
	/**
	 * Shapes in the order they were read or created; each entry pairs the element's local name
	 * with its object, and writeXml relies on that name to pick the cast.
	 */
	private GenericList<NamedChoice> shapes;
	/**
	 * At most one animation child is kept; readXml overwrites it on each animation element, while
	 * createAnimation refuses to replace it.
	 */
	private NamedChoice animation;
	private ShapeContainer notes;
	
	/**
	 * Built in initDelegates; the two factories forward to createShape and createAnimation, the
	 * others only report a fixed identifier.
	 */
	private FormsElementParser.FormsSubtreeBase addFormsDelegate;
	private FormsElementParser.FormsContainerBase setFormsDelegate;
	private NamedChoice.CreatorDelegate shapeFactory;
	private NamedChoice.CreatorDelegate animationFactory;
	private ShapeContainer.DrawingBase addNotesDelegate;
	private ShapeContainer.DrawingTemplate setNotesDelegate;
	


   /**
    * Positions in this table are the case labels in every switch below: 0 is forms, 1–17 are
    * shapes, 18–29 animations, 30 notes and 31–39 page attributes. Inserting or reordering a name
    * shifts every later index, so each switch must be renumbered with it; for example "notes" must
    * stay at 30 for readXml to build the ShapeContainer.
    */
   private static final NameTable elementNames = new NameTable("forms", "rect", 
		"line", "polyline", "polygon", "regular-polygon", "path", "circle", 
		"ellipse", "g",
		"page-thumbnail", "frame", "measure", "caption", "connector", 
		"control", "scene", "custom-shape",

		"animations", "animate", "set", "animateMotion", 
		"animateColor", "animateTransform", "transitionFilter", "par", "seq",
		"iterate", "audio", "command",
		"notes",

		"presentation:use-header-name",
		"presentation:use-footer-name",
		"presentation:use-date-time-name",
		"draw:name",
		"draw:style-name",
		"draw:master-page-name",
		"presentation:presentation-page-layout-name",
		"draw:id",
		"draw:nav-order");
   
	@Override
	protected void readXml(XmlReader reader)
	{
		// The loop ends on the end tag whose local name equals this one, or when read() reports no
		// more input.
		String startName = reader.getLocalName();
		readAttributes(reader);
		
		// A self-closing page has no children and no matching end tag, so the loop must not run or
		// it would read past this element.
		if (reader.isEmptyElement())
			return;
		
		// Set after skip(), which already advances the reader, so the loop does not call read()
		// again unless input has ended.
		boolean unknown = false;
		// 15 = end element node, 1 = element node
		while ((unknown && !reader.isEof() || reader.read()) &&
				((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			unknown = false;
			// Only element nodes are dispatched; text, whitespace and other nodes are passed over
			// by the next read().
			if (reader.getNodeType() == 1)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0 /*"forms"*/:
						// Each child constructor is handed the reader positioned on that child's
						// start tag.
						forms = new FormsElementParser(reader);
						break;
					// Shape cases 1–17 append to shapes, so any number of shapes of any kind are
					// kept in document order, each tagged with the name writeXml later switches
					// on.
					case 1/*"rect"*/:
						{
							RectElement shape = new RectElement(reader);
							shapes.addItem(new NamedChoice("rect", shape));
						}
						break;
					case 2 /*"line"*/:
						{
							LineElement shape = new LineElement(reader);
							shapes.addItem(new NamedChoice("line", shape));
						}
						break;
					case 3 /*"polyline"*/:
						{
							PolylineElement shape = new PolylineElement(reader);
							shapes.addItem(new NamedChoice("polyline", shape));
						}
						break;
					case 4 /*"polygon"*/:
						{
							PolygonElement shape = new PolygonElement(reader);
							shapes.addItem(new NamedChoice("polygon", shape));
						}
						break;
					case 5 /*"regular-polygon"*/:
						{
							RegularPolygonElement shape = new RegularPolygonElement(reader);
							shapes.addItem(new NamedChoice("regular-polygon", shape));
						}
						break;
					case 6/*"path"*/:
						{
							OdfDrawPathElementData shape = new OdfDrawPathElementData(reader);
							shapes.addItem(new NamedChoice("path", shape));
						}
						break;
					case 7/*"circle"*/:
						{
							// A circle is stored as a ShapeElement; writeXml casts it back to that
							// same type.
							ShapeElement shape = new ShapeElement(reader);
							shapes.addItem(new NamedChoice("circle", shape));
						}
						break;
					case 8 /*"ellipse"*/:
						{
							EllipseElement shape = new EllipseElement(reader);
							shapes.addItem(new NamedChoice("ellipse", shape));
						}
						break;
					case 9 /*"g"*/:
						{
							GroupElement shape = new GroupElement(reader);
							shapes.addItem(new NamedChoice("g", shape));
						}
						break;
					case 10 /*"page-thumbnail"*/:
						{
							DrawPageAttributes shape = new DrawPageAttributes(reader);
							shapes.addItem(new NamedChoice("page-thumbnail", shape));
						}
						break;
					case 11 /*"frame"*/:
						{
							DrawFrameElement shape = new DrawFrameElement(reader);
							shapes.addItem(new NamedChoice("frame", shape));
						}
						break;
					case 12/*"measure"*/:
						{
							MeasureElement shape = new MeasureElement(reader);
							shapes.addItem(new NamedChoice("measure", shape));
						}
						break;
					case 13/*"caption"*/:
						{
							DrawCaptionElement shape = new DrawCaptionElement(reader);
							shapes.addItem(new NamedChoice("caption", shape));
						}
						break;
					case 14/*"connector"*/:
						{
							OdfConnector shape = new OdfConnector(reader);
							shapes.addItem(new NamedChoice("connector", shape));
						}
						break;
					case 15/*"control"*/:
						{
							ControlElement shape = new ControlElement(reader);
							shapes.addItem(new NamedChoice("control", shape));
						}
						break;
					case 16 /*"scene"*/:
						{
							Scene3D shape = new Scene3D(reader);
							shapes.addItem(new NamedChoice("scene", shape));
						}
						break;
					case 17 /*"custom-shape"*/:
						{
							CustomShapeElement shape = new CustomShapeElement(reader);
							shapes.addItem(new NamedChoice("custom-shape", shape));
						}
						break;
						
					// Animation cases 18–29 assign rather than append: if a page holds two
					// animation children, only the later one survives.
					case 18 /*"animations"*/:
						animation = new NamedChoice("animations", new AnimationsElement(reader));
						break;
					case 19 /*"animate"*/:
						animation = new NamedChoice("animate", new SmilAnimate(reader));
						break;
					case 20 /*"set"*/:
						animation = new NamedChoice("set", new SmilSetElement(reader));
						break;
					case 21 /*"animateMotion"*/:
						animation = new NamedChoice("animateMotion", new AnimateMotionAttributes(reader));
						break;
					case 22 /*"animateColor"*/:
						animation = new NamedChoice("animateColor", new SmilAnimateColor(reader));
						break;
					case 23 /*"animateTransform"*/:
						animation = new NamedChoice("animateTransform", new AnimateTransformAttributes(reader));
						break;
					case 24 /*"transitionFilter"*/:
						animation = new NamedChoice("transitionFilter", new SmilAnimateElement(reader));
						break;
					case 25 /*"par"*/:
						animation = new NamedChoice("par", new ParallelAnimation(reader));
						break;
					case 26 /*"seq"*/:
						animation = new NamedChoice("seq", new SeqElement(reader));
						break;
					case 27 /*"iterate"*/:
						animation = new NamedChoice("iterate", new IterateElement(reader));
						break;
					case 28 /*"audio"*/:
						animation = new NamedChoice("audio", new ElementNodeDefaults(reader));
						break;
					case 29 /*"command"*/:
						animation = new NamedChoice("command", new ParamElement(reader));
						break;
					
					case 30 /*"notes"*/:
						// A later notes element likewise replaces an earlier one.
						notes = new ShapeContainer(reader);
						break;
						
					// Unknown children, including local names that hit the attribute indices
					// 31–39, are skipped whole; continue goes straight to the loop test, where the
					// unknown flag stops read() from passing over the node skip() left the reader
					// on.
					default:
						reader.skip();
						unknown = true;
						continue;					
				}
			}
		}

	}
	
	/**
	 * Walks every attribute of the current element and stores each recognized one in its field;
	 * unrecognized attributes are ignored. Each attribute is looked up first by its local name
	 * and, only if that misses, by the name resolveQualifiedName produces, so a match on either
	 * form fills the same field.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns carry no page data and are passed over.
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			boolean unknownAttr = false;
						
			switch (elementNames.indexOf(reader.getAttributeLocalName()))
			{
				case 31/*"presentation:use-header-name"*/:
					useHeaderName = reader.getValue();
					break;
				case 32/*"presentation:use-footer-name"*/:
					useFooterName = reader.getValue();
					break;
				case 33/*"presentation:use-date-time-name"*/:
					useDateTimeName = reader.getValue();
					break;
				case 34/*"draw:name"*/:
					// name, styleName, masterPageName and id go through their setters here and
					// through direct assignment in the fallback switch; the setters only store the
					// value, so both paths have the same effect.
					setName(reader.getValue());
					break;
				case 35/*"draw:style-name"*/:
					setStyleName(reader.getValue());
					break;
				case 36/*"draw:master-page-name"*/:
					setMasterPageName(reader.getValue());
					break;
				case 37/*"presentation:presentation-page-layout-name"*/:
					pageLayoutName = reader.getValue();
					break;
				case 38/*"draw:id"*/:
					setId(reader.getValue());
					break;
				case 39/*"draw:nav-order"*/:
					navOrder = reader.getValue();
					break;
					
				default:					
					unknownAttr = true;
					break;
			}
			
			// Second lookup with the name from resolveQualifiedName; an attribute that misses here
			// too leaves every field unchanged.
			if (unknownAttr)
			{
				
				switch (elementNames.indexOf(resolveQualifiedName( reader)))
				{
					case 31/*"presentation:use-header-name"*/:
						useHeaderName = reader.getValue();
						break;
					case 32/*"presentation:use-footer-name"*/:
						useFooterName = reader.getValue();
						break;
					case 33/*"presentation:use-date-time-name"*/:
						useDateTimeName = reader.getValue();
						break;
					case 34/*"draw:name"*/:
						name = reader.getValue();
						break;
					case 35/*"draw:style-name"*/:
						styleName = reader.getValue();
						break;
					case 36/*"draw:master-page-name"*/:
						masterPageName = reader.getValue();
						break;
					case 37/*"presentation:presentation-page-layout-name"*/:
						pageLayoutName = reader.getValue();
						break;
					case 38/*"draw:id"*/:
						id = reader.getValue();
						break;
					case 39/*"draw:nav-order"*/:
						navOrder = reader.getValue();
						break;
						
					default:					
						break;
				}

			}
		}
		
		// Restoring element node after accessing attributes.
		reader.moveToElement();
	}
	
	
	/**
	 * Builds a page by passing the reader, positioned on the page's start element, to readFrom.
	 */
	public DrawPageElement(XmlReader reader)
	{
		super();
		this.readFrom(reader);
	}

	/**
	 * Builds an empty page via resetState; children can then be added with createShape and
	 * createAnimation.
	 */
	public DrawPageElement()
	{
		super();
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{
		// shapes must exist before readXml, createShape, writeXml or getShapes run, since each
		// dereferences it without a null check.
		shapes = new GenericList<NamedChoice>();
	
	}

	/**
	 * Each delegate's getDelegateId returns a fixed identifier string; shapeFactory and
	 * animationFactory also implement createPosition by forwarding the requested element name to
	 * createShape or createAnimation, so creating through them adds the new child to this page.
	 */
	@Override
	protected void initDelegates()
	{
		addFormsDelegate = new FormsElementParser.FormsSubtreeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddFormsInternal()";
			}
		};

		setFormsDelegate = new FormsElementParser.FormsContainerBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		
		shapeFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddShapeInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String name)
			{
				return createShape(name);
			}		
	   	};
	
		animationFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnimationInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String name)
			{
				return createAnimation(name);
			}		
	   	};
	
		addNotesDelegate = new ShapeContainer.DrawingBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddNotesInternal()";
			}
		};

		setNotesDelegate = new ShapeContainer.DrawingTemplate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};

		
	}

	@Override
	protected void completeInit()
	{
	}
	
	/**
	 * Writes the page as one element named by prefix and name: attributes first, then forms,
	 * shapes, the animation and notes, always in that order whatever order they were read in. For
	 * example, a page read as notes followed by a rect is written with the rect first and notes
	 * last.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		
		if (useHeaderName != null)
			writer.writeAttributeString("presentation:use-header-name", useHeaderName);
		if (useFooterName != null)
			writer.writeAttributeString("presentation:use-footer-name", useFooterName);
		if (useDateTimeName != null)
			writer.writeAttributeString("presentation:use-date-time-name", useDateTimeName);
		if (getName() != null)
			writer.writeAttributeString("draw:name", getName());
		if (styleName != null)
			writer.writeAttributeString("draw:style-name", styleName);
		// draw:master-page-name is the only page attribute written without a null check.
		writer.writeAttributeString("draw:master-page-name", masterPageName);
		if (pageLayoutName != null)
			writer.writeAttributeString("presentation:presentation-page-layout-name", pageLayoutName);
		if (id != null)
			writer.writeAttributeString("draw:id", id);
		if (navOrder != null)
			writer.writeAttributeString("draw:nav-order", navOrder);
		
		// Forms are written under the office prefix with the fixed name forms.
		if (forms != null)
			forms.writeXml("office", writer, "forms");
		
		// Each shape is dispatched on the name stored with it and cast to the class that readXml
		// or createShape paired with that name; a name outside indices 1–17 matches no case and
		// writes nothing.
		Iterator iterator = shapes.createIterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice e = (NamedChoice) iterator.next();
				switch (elementNames.indexOf(e.getName()))
				{
					case 1 /*"rect"*/:
						((RectElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 2 /*"line"*/:
						((LineElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 3 /*"polyline"*/:
						((PolylineElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 4 /*"polygon"*/:
						((PolygonElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 5 /*"regular-polygon"*/:
						((RegularPolygonElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 6 /*"path"*/:
						((OdfDrawPathElementData) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 7 /*"circle"*/:
						((ShapeElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 8 /*"ellipse"*/:
						((EllipseElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 9 /*"g"*/:
						((GroupElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 10 /*"page-thumbnail"*/:
						((DrawPageAttributes) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 11 /*"frame"*/:
						((DrawFrameElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 12 /*"measure"*/:
						((MeasureElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 13 /*"caption"*/:
						((DrawCaptionElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 14 /*"connector"*/:
						((OdfConnector) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					case 15 /*"control"*/:
						((ControlElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
					// Only 3D scenes use the dr3d prefix; every other shape is written under draw.
					case 16 /*"scene"*/:
						((Scene3D) e.getValue()).writeXml("dr3d", writer, e.getName());
						break;
					case 17 /*"custom-shape"*/:
						((CustomShapeElement) e.getValue()).writeXml("draw", writer, e.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally so the iterator is released even if a shape's writeXml
			// throws, and only iterators that implement Disposable are disposed.
			if (TypeUtils.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	
		if (animation != null)
		{
			// The animations container is written under the presentation prefix, every other
			// animation kind under anim.
			switch (elementNames.indexOf(animation.getName()))
			{
				case 18 /*"animations"*/:
					((AnimationsElement) animation.getValue()).writeXml("presentation", writer, animation.getName());
					break;
				case 19 /*"animate"*/:
					((SmilAnimate) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 20 /*"set"*/:
					((SmilSetElement) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 21 /*"animateMotion"*/:
					((AnimateMotionAttributes) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 22 /*"animateColor"*/:
					((SmilAnimateColor) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 23 /*"animateTransform"*/:
					((AnimateTransformAttributes) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 24 /*"transitionFilter"*/:
					((SmilAnimateElement) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 25 /*"par"*/:
					((ParallelAnimation) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 26 /*"seq"*/:
					((SeqElement) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 27 /*"iterate"*/:
					((IterateElement) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 28 /*"audio"*/:
					((ElementNodeDefaults) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
				case 29 /*"command"*/:
					((ParamElement) animation.getValue()).writeXml("anim", writer, animation.getName());
					break;
			}
		}
	
		// Notes go under the presentation prefix with the fixed name notes, after which the end
		// tag closes the page.
		if (notes != null)
			notes.writeXml("presentation", writer, "notes");
		
		writer.writeEndElement();
	}
	
	
	/**
	 * Creates an empty animation of the named kind, stores it as the page's single animation and
	 * returns it. It throws if an animation is already present, and throws for any name outside
	 * indices 18–29; in that case animation stays null because the default branch assigns nothing.
	 */
	private NamedChoice createAnimation(String name)
	{
		if (animation != null)
			throw new BaseException("Animation already is initialized.");
	
		boolean parsedAsAnimation = true;
		switch (elementNames.indexOf(name))
		{
			case 18 /*"animations"*/:
				animation = new NamedChoice("animations", new AnimationsElement());
				break;
			case 19 /*"animate"*/:
				animation = new NamedChoice("animate", new SmilAnimate());
				break;
			case 20 /*"set"*/:
				animation = new NamedChoice("set", new SmilSetElement());
				break;
			case 21 /*"animateMotion"*/:
				animation = new NamedChoice("animateMotion", new AnimateMotionAttributes());
				break;
			case 22 /*"animateColor"*/:
				animation = new NamedChoice("animateColor", new SmilAnimateColor());
				break;
			case 23 /*"animateTransform"*/:
				animation = new NamedChoice("animateTransform", new AnimateTransformAttributes());
				break;
			case 24 /*"transitionFilter"*/:
				animation = new NamedChoice("transitionFilter", new SmilAnimateElement());
				break;
			case 25 /*"par"*/:
				animation = new NamedChoice("par", new ParallelAnimation());
				break;
			case 26 /*"seq"*/:
				animation = new NamedChoice("seq", new SeqElement());
				break;
			case 27 /*"iterate"*/:
				animation = new NamedChoice("iterate", new IterateElement());
				break;
			case 28 /*"audio"*/:
				animation = new NamedChoice("audio", new ElementNodeDefaults());
				break;
			case 29 /*"command"*/:
				animation = new NamedChoice("command", new ParamElement());
				break;
			default:
				parsedAsAnimation = false;
				break;
		}
	
		if (!parsedAsAnimation)
			throw new BaseException(StringUtils.concat("Wrong element: ", name));
	
		return animation;
	}
	
	
	/**
	 * Exposes the delegate whose createPosition appends a new shape to this page.
	 */
	public final NamedChoice.CreatorDelegate getShapeFactory()
	{
		return shapeFactory;
	}
	
	/**
	 * Creates an empty shape of the named kind, appends it to shapes and returns it. An unknown
	 * name throws before the append, so a failed call leaves the list unchanged; unlike
	 * createAnimation, repeated calls keep adding shapes, including several of the same kind.
	 */
	private NamedChoice createShape(String name)
	{
		NamedChoice shapeInfo = null;
		boolean parsedAsShape = true;
	
		switch (elementNames.indexOf(name))
		{
			case 1 /*"rect"*/:
				shapeInfo = new NamedChoice("rect", new RectElement());
				break;
			case 2 /*"line"*/:
				shapeInfo = new NamedChoice("line", new LineElement());
				break;
			case 3 /*"polyline"*/:
				shapeInfo = new NamedChoice("polyline", new PolylineElement());
				break;
			case 4 /*"polygon"*/:
				shapeInfo = new NamedChoice("polygon", new PolygonElement());
				break;
			case 5 /*"regular-polygon"*/:
				shapeInfo = new NamedChoice("regular-polygon", new RegularPolygonElement());
				break;
			case 6 /*"path"*/:
				shapeInfo = new NamedChoice("path", new OdfDrawPathElementData());
				break;
			case 7 /*"circle"*/:
				shapeInfo = new NamedChoice("circle", new ShapeElement());
				break;
			case 8 /*"ellipse"*/:
				shapeInfo = new NamedChoice("ellipse", new EllipseElement());
				break;
			case 9 /*"g"*/:
				shapeInfo = new NamedChoice("g", new GroupElement());
				break;
			case 10 /*"page-thumbnail"*/:
				shapeInfo = new NamedChoice("page-thumbnail", new DrawPageAttributes());
				break;
			case 11 /*"frame"*/:
				shapeInfo = new NamedChoice("frame", new DrawFrameElement());
				break;
			case 12 /*"measure"*/:
				shapeInfo = new NamedChoice("measure", new MeasureElement());
				break;
			case 13 /*"caption"*/:
				shapeInfo = new NamedChoice("caption", new DrawCaptionElement());
				break;
			case 14 /*"connector"*/:
				shapeInfo = new NamedChoice("connector", new OdfConnector());
				break;
			case 15 /*"control"*/:
				shapeInfo = new NamedChoice("control", new ControlElement());
				break;
			case 16 /*"scene"*/:
				shapeInfo = new NamedChoice("scene", new Scene3D());
				break;
			case 17 /*"custom-shape"*/:
				shapeInfo = new NamedChoice("custom-shape", new CustomShapeElement());
				break;
		
			default:
				parsedAsShape = false;
				break;
		}
	
		if (!parsedAsShape)
			throw new BaseException(StringUtils.concat("Wrong element: ", name));
	
		shapes.addItem(shapeInfo);
		return shapeInfo;
	}
	
	
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	public final String getStyleName()
	{
		return styleName;
	}
	
	public final void setStyleName(String value)
	{
		styleName = value;
	}
	
	public final String getMasterPageName()
	{
		return masterPageName;
	}
	
	public final void setMasterPageName(String value)
	{
		masterPageName = value;
	}
	
	public final String getPageLayoutName()
	{
		return pageLayoutName;
	}
	
	public final void setId(String value)
	{
		id = value;
	}
	
	/**
	 * Returns the shapes in list order: parsed shapes in document order, followed by any added
	 * later with createShape.
	 */
	public final NamedChoice[] getShapes()
	{
		GenericList<NamedChoice> xmlData = shapes;
	
		return xmlData.toArray(new NamedChoice[]{});
	}
	
	/**
	 * null when the page has no animation child.
	 */
	public final NamedChoice getAnimation()
	{
		return animation;
	}
	
	/**
	 * null when the page has no notes child.
	 */
	public final ShapeContainer getNotes()
	{
		return notes;
	}
}
