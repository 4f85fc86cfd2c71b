/*
 * Parses and serialises one SMIL-style timing element of a presentation document: its
 * presentation, anim and smil attributes plus an ordered list of child animation nodes. readXml
 * first hands the attributes to readAttributes, then walks the child elements and builds a typed
 * object for each one it knows, storing it with its element name. writeXml does the reverse: it
 * writes only the attributes that differ from the values set in initDefaults, then each child
 * under the "anim" prefix. The elementNames table is shared by every switch here, so its indices
 * are the contract between reading, writing and createChild, which the factory delegate uses to
 * append empty children by name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.odf.util.TypeHelper;

import java.util.Iterator;

/**
 * Enumerated attributes are kept as the ints returned by their parse helpers, and free-text timing
 * attributes such as begin and dur are kept verbatim as strings.
 */
public class SeqElement extends ShapeElementBase
{
	private int nodeType;
	private String presetId;
	private String presetSubType;
	private int presetClass;
	private String masterElement;
	private String groupId;
	private String animId;
	private int endSync;
	private String begin;
	private String end;
	private String dur;
	private String repeatDur;
	private String repeatCount;
	private int restart;
	private int restartDefault;
	private int fill;
	private int fillDefault;
	private double accelerate;
	private double decelerate;
	private boolean autoReverse;
	/**
	 * Each entry pairs an element name with its parsed object; writeXml picks the cast from the
	 * name, so the stored name must always match the object's type, as readXml and createChild
	 * both ensure.
	 */
	private GenericList<NamedChoice> children;
	private NamedChoice.CreatorDelegate factory;
	/**
	 * writeXml compares against these four constants and omits an attribute whose field still
	 * equals one of them, so they double as the defaults set in initDefaults.
	 */
	public static final int DEFAULT_NODE_TYPE = NodeType2.parse("default");
	public static final int CUSTOM_PRESET_CLASS = PresetClass2.parse("custom");
	public static final int DEFAULT_RESTART = ShowMode.parseShowMode("default");
	public static final int INHERIT_RESTART_DEFAULT = InheritableVisibility.parseInheritableVisibility("inherit");
	
	/**
	 * Indices 0–10 are child element names, matched unprefixed against reader.getName(); indices
	 * 11–30 are qualified attribute names. Every switch in this class hard-codes these indices, so
	 * inserting or reordering an entry silently misroutes reading, writing and createChild.
	 */
	private static final NameTable elementNames = new NameTable(
		"animate", // 0
		"set", // 1
		"animateMotion", // 2
		"animateColor", // 3
		"animateTransform", // 4
		"transitionFilter", // 5
		"par", // 6
		"seq", // 7
		"iterate", // 8
		"audio", // 9
		"command", // 10
		"presentation:node-type", // 11
		"presentation:preset-id", // 12
		"presentation:preset-sub-type", // 13
		"presentation:preset-class", // 14
		"presentation:master-element", // 15
		"presentation:group-id", // 16
		"anim:id", // 17
		"smil:endsync", // 18
		"smil:begin", // 19
		"smil:end", // 20
		"smil:dur", // 21
		"smil:repeatDur", // 22
		"smil:repeatCount", // 23
		"smil:restart", // 24
		"smil:restartDefault", // 25
		"smil:fill", // 26
		"smil:fillDefault", // 27
		"smil:accelerate", // 28
		"smil:decelerate", // 29
		"smil:autoReverse" // 30
		);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// The name is captured before readAttributes moves the reader onto attributes, because it
		// is needed later to recognise this element's own end tag.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children to read, so only its attributes are taken.
		if (reader.isEmptyElement())
		{
			return;
		}
		// When true, the next loop test checks the node that skipElement left current instead of
		// calling read(), so that node is not passed over; at end of file it falls back to read(),
		// which ends the loop.
		boolean skipRead = false;
		// node type 15 is the end element, 1 is an element
		while (
			((skipRead && !reader.isEndOfFile()) || reader.read()) &&
			(reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName)))
		{
			skipRead = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// A name found only among attribute entries 11–30, or not in the table at all, falls
			// to default and is skipped along with its subtree.
			switch (elementNames.indexOf(reader.getName()))
			{
				
				case 0: // element - animate
					// Each case hands the live reader to the child's constructor, which reads the
					// child itself before the loop resumes.
					SmilAnimate smilAnimate = new SmilAnimate(reader);
					children.addItem(new NamedChoice("animate", smilAnimate));
					break;
				
				case 1: // element - set
					SmilSetElement setElement = new SmilSetElement(reader);
					children.addItem(new NamedChoice("set", setElement));
					break;
				
				case 2: // element - animateMotion
					AnimateMotionAttributes animateMotion = new AnimateMotionAttributes(reader);
					children.addItem(new NamedChoice("animateMotion", animateMotion));
					break;
				
				case 3: // element - animateColor
					SmilAnimateColor animateColor = new SmilAnimateColor(reader);
					children.addItem(new NamedChoice("animateColor", animateColor));
					break;
				
				case 4: // element - animateTransform
					AnimateTransformAttributes animateTransform = new AnimateTransformAttributes(reader);
					children.addItem(new NamedChoice("animateTransform", animateTransform));
					break;
				
				case 5: // element - transitionFilter
					SmilAnimateElement animateElement = new SmilAnimateElement(reader);
					children.addItem(new NamedChoice("transitionFilter", animateElement));
					break;
				
				case 6: // element - par
					ParallelAnimation parallel = new ParallelAnimation(reader);
					children.addItem(new NamedChoice("par", parallel));
					break;
				
				case 7: // element - seq
					// A nested seq is parsed recursively by another SeqElement, so sequences can
					// be nested to any depth the input has.
					SeqElement seqElement = new SeqElement(reader);
					children.addItem(new NamedChoice("seq", seqElement));
					break;
				
				case 8: // element - iterate
					IterateElement iterate = new IterateElement(reader);
					children.addItem(new NamedChoice("iterate", iterate));
					break;
				
				case 9: // element - audio
					ElementNodeDefaults audio = new ElementNodeDefaults(reader);
					children.addItem(new NamedChoice("audio", audio));
					break;
				
				case 10: // element - command
					ParamElement paramElement = new ParamElement(reader);
					children.addItem(new NamedChoice("command", paramElement));
					break;
				// Unknown child elements are dropped, not kept, so they are lost on a later
				// writeXml.
				default:
					reader.skipElement();
					skipRead = true;
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		// Tracks whether the qualified name matched an attribute entry; it decides whether the
		// mapped-name lookup below is tried.
		boolean found = false;
		while (reader.moveToNextAttribute())
		{
			// An attribute named exactly xmlns is never stored and never reaches either lookup.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			found = true;
			switch (elementNames.indexOf(reader.getAttributeQualifiedName()))
			{
				
				case 11: // attribute - presentation:node-type
					nodeType = NodeType2.parse(reader.getValue());
					break;
				
				case 12: // attribute - presentation:preset-id
					this.presetId = reader.getValue();
					break;
				
				case 13: // attribute - presentation:preset-sub-type
					this.presetSubType = reader.getValue();
					break;
				
				case 14: // attribute - presentation:preset-class
					presetClass = PresetClass2.parse(reader.getValue());
					break;
				
				case 15: // attribute - presentation:master-element
					this.masterElement = reader.getValue();
					break;
				
				case 16: // attribute - presentation:group-id
					this.groupId = reader.getValue();
					break;
				
				case 17: // attribute - anim:id
					this.animId = reader.getValue();
					break;
				
				case 18: // attribute - smil:endsync
					endSync = ShowTypeEnum.parseValue(reader.getValue());
					break;
				
				case 19: // attribute - smil:begin
					begin = reader.getValue();
					break;
				
				case 20: // attribute - smil:end
					end = reader.getValue();
					break;
				
				case 21: // attribute - smil:dur
					dur = reader.getValue();
					break;
				
				case 22: // attribute - smil:repeatDur
					repeatDur = reader.getValue();
					break;
				
				case 23: // attribute - smil:repeatCount
					repeatCount = reader.getValue();
					break;
				
				case 24: // attribute - smil:restart
					restart = ShowMode.parseShowMode(reader.getValue());
					break;
				
				case 25: // attribute - smil:restartDefault
					restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
					break;
				
				case 26: // attribute - smil:fill
					fill = AnimationFillMode.parseFillMode(reader.getValue());
					break;
				
				case 27: // attribute - smil:fillDefault
					fillDefault = FillModeTable.parseFillMode(reader.getValue());
					break;
				
				case 28: // attribute - smil:accelerate
					accelerate = parseDoubleValue(reader.getValue());
					break;
				
				case 29: // attribute - smil:decelerate
					decelerate = parseDoubleValue(reader.getValue());
					break;
				
				case 30: // attribute - smil:autoReverse
					autoReverse = XmlConvert.parseBoolean(reader.getValue());
					break;
				// Element-name indices 0–10 also land here, so an attribute sharing a child
				// element's name is treated as unmatched.
				default:
					found = false;
					break;
			}
			// The retry switch has no default branch, so an attribute matching neither name is
			// ignored without error.
			if (!found)
			{
				// retry with the attribute name as mapped by the base class
				switch (elementNames.indexOf(getMappedAttributeName(reader)))
				{
					
					case 11: // attribute - presentation:node-type
						nodeType = NodeType2.parse(reader.getValue());
						break;
					
					case 12: // attribute - presentation:preset-id
						this.presetId = reader.getValue();
						break;
					
					case 13: // attribute - presentation:preset-sub-type
						this.presetSubType = reader.getValue();
						break;
					
					case 14: // attribute - presentation:preset-class
						presetClass = PresetClass2.parse(reader.getValue());
						break;
					
					case 15: // attribute - presentation:master-element
						this.masterElement = reader.getValue();
						break;
					
					case 16: // attribute - presentation:group-id
						this.groupId = reader.getValue();
						break;
					
					case 17: // attribute - anim:id
						this.animId = reader.getValue();
						break;
					
					case 18: // attribute - smil:endsync
						endSync = ShowTypeEnum.parseValue(reader.getValue());
						break;
					
					case 19: // attribute - smil:begin
						begin = reader.getValue();
						break;
					
					case 20: // attribute - smil:end
						end = reader.getValue();
						break;
					
					case 21: // attribute - smil:dur
						dur = reader.getValue();
						break;
					
					case 22: // attribute - smil:repeatDur
						repeatDur = reader.getValue();
						break;
					
					case 23: // attribute - smil:repeatCount
						repeatCount = reader.getValue();
						break;
					
					case 24: // attribute - smil:restart
						restart = ShowMode.parseShowMode(reader.getValue());
						break;
					
					case 25: // attribute - smil:restartDefault
						restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
						break;
					
					case 26: // attribute - smil:fill
						fill = AnimationFillMode.parseFillMode(reader.getValue());
						break;
					
					case 27: // attribute - smil:fillDefault
						fillDefault = FillModeTable.parseFillMode(reader.getValue());
						break;
					
					case 28: // attribute - smil:accelerate
						accelerate = parseDoubleValue(reader.getValue());
						break;
					
					case 29: // attribute - smil:decelerate
						decelerate = parseDoubleValue(reader.getValue());
						break;
					
					case 30: // attribute - smil:autoReverse
						autoReverse = XmlConvert.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		// Returning to the element is needed so that isEmptyElement and the child walk in readXml
		// act on the element, not on its last attribute.
		reader.moveToElement();
	}
	
	public SeqElement(XmlReader reader)
	{
		// All parsing is delegated to the inherited readFrom, which in turn reaches readXml.
		readFrom(reader);
	}
	
	public SeqElement()
	{
		resetState();
	}
	
	/**
	 * These values mirror the omission checks in writeXml, so a default read back is not written
	 * out again: smil:restart="default" parses to DEFAULT_RESTART and is then skipped on output.
	 * The children list starts empty.
	 */
	@Override
	protected void initDefaults()
	{
		nodeType = DEFAULT_NODE_TYPE;
		presetClass = CUSTOM_PRESET_CLASS;
		endSync = 0;
		restart = DEFAULT_RESTART;
		restartDefault = INHERIT_RESTART_DEFAULT;
		fill = 0;
		fillDefault = 0;
		accelerate = 0;
		decelerate = 0;
		autoReverse = false;
		children = new GenericList<NamedChoice>();
	}
	
	@Override
	protected void initDelegates()
	{
		// The delegate exposes createChild to callers that build the tree by element name rather
		// than from a reader.
		factory = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId()
			{
				// A fixed identifier string for this delegate; it is returned unchanged and not
				// used elsewhere in this class.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_SeqElementData.AddAnimationElementsInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String name)
			{
				return createChild(name);
			}
		};
	}
	
	@Override
	protected void finishInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The null argument passes no namespace URI, so the prefix alone qualifies the element
		// name.
		writer.writeStartElement(prefix, localName, null);
		// String attributes are written only when non-null and enumerated or numeric ones only
		// when they differ from their defaults, so a fresh instance writes just the start and end
		// tags around its children.
		if (nodeType != DEFAULT_NODE_TYPE)
		{
			writer.writeAttributeString("presentation:node-type", NodeType2.format(nodeType));
		}
		if (this.presetId != null)
		{
			writer.writeAttributeString("presentation:preset-id", presetId);
		}
		if (this.presetSubType != null)
		{
			writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
		}
		if (presetClass != CUSTOM_PRESET_CLASS)
		{
			writer.writeAttributeString("presentation:preset-class", PresetClass2.format(presetClass));
		}
		if (this.masterElement != null)
		{
			writer.writeAttributeString("presentation:master-element", masterElement);
		}
		if (this.groupId != null)
		{
			writer.writeAttributeString("presentation:group-id", groupId);
		}
		if (this.animId != null)
		{
			writer.writeAttributeString("anim:id", animId);
		}
		if (endSync != 0)
		{
			writer.writeAttributeString("smil:endsync", ShowTypeEnum.formatValue(endSync));
		}
		if (this.begin != null)
		{
			writer.writeAttributeString("smil:begin", begin);
		}
		if (this.end != null)
		{
			writer.writeAttributeString("smil:end", end);
		}
		if (this.dur != null)
		{
			writer.writeAttributeString("smil:dur", dur);
		}
		if (this.repeatDur != null)
		{
			writer.writeAttributeString("smil:repeatDur", repeatDur);
		}
		if (this.repeatCount != null)
		{
			writer.writeAttributeString("smil:repeatCount", repeatCount);
		}
		if (restart != DEFAULT_RESTART)
		{
			writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(restart));
		}
		if (restartDefault != INHERIT_RESTART_DEFAULT)
		{
			writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(restartDefault));
		}
		if (fill != 0)
		{
			writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(fill));
		}
		if (fillDefault != 0)
		{
			writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(fillDefault));
		}
		// Zero means absent; for example accelerate 0.5 is written through
		// XmlConvert.formatDouble, while 0 produces no attribute.
		if (accelerate != 0)
		{
			writer.writeAttributeString("smil:accelerate", XmlConvert.formatDouble(accelerate));
		}
		if (decelerate != 0)
		{
			writer.writeAttributeString("smil:decelerate", XmlConvert.formatDouble(decelerate));
		}
		if (autoReverse)
		{
			writer.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
		}
		// Children are written in list order; every one uses the "anim" prefix whatever prefix the
		// parent was given.
		Iterator<NamedChoice> listIter1 = children.iterator();
		try
		{
			while (listIter1.hasNext())
			{
				NamedChoice item = listIter1.next();
				// The stored name selects both the cast and the local name written; a name outside
				// entries 0–10 matches no case and that child is written as nothing.
				switch (elementNames.indexOf(item.getName()))
				{
					
					case 0:
						((SmilAnimate) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 1:
						((SmilSetElement) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 2:
						((AnimateMotionAttributes) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 3:
						((SmilAnimateColor) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 4:
						((AnimateTransformAttributes) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 5:
						((SmilAnimateElement) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 6:
						((ParallelAnimation) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 7:
						((SeqElement) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 8:
						((IterateElement) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 9:
						((ElementNodeDefaults) item.getValue()).writeXml("anim", writer, item.getName());
						break;
					
					case 10:
						((ParamElement) item.getValue()).writeXml("anim", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally so it is released even when a child's writeXml
			// throws.
			if (TypeHelper.isInstance(listIter1, Disposable.class))
			{
				((Disposable) listIter1).dispose();
			}
		}
		// The end tag comes after the children so they are nested inside this element.
		writer.writeEndElement();
	}
	
	/**
	 * Maps a child element name to a new, empty object of the matching type, wraps it with its
	 * canonical name and appends it; for example "iterate" appends an IterateElement stored under
	 * "iterate".
	 */
	private NamedChoice createChild(String name)
	{
		NamedChoice choice;
		switch (elementNames.indexOf(name))
		{
			
			case 0:
				choice = new NamedChoice("animate", new SmilAnimate());
				break;
			
			case 1:
				choice = new NamedChoice("set", new SmilSetElement());
				break;
			
			case 2:
				choice = new NamedChoice("animateMotion", new AnimateMotionAttributes());
				break;
			
			case 3:
				choice = new NamedChoice("animateColor", new SmilAnimateColor());
				break;
			
			case 4:
				choice = new NamedChoice("animateTransform", new AnimateTransformAttributes());
				break;
			
			case 5:
				choice = new NamedChoice("transitionFilter", new SmilAnimateElement());
				break;
			
			case 6:
				choice = new NamedChoice("par", new ParallelAnimation());
				break;
			
			case 7:
				choice = new NamedChoice("seq", new SeqElement());
				break;
			
			case 8:
				choice = new NamedChoice("iterate", new IterateElement());
				break;
			
			case 9:
				choice = new NamedChoice("audio", new ElementNodeDefaults());
				break;
			
			case 10:
				choice = new NamedChoice("command", new ParamElement());
				break;
			default:
				// Any name outside entries 0–10, including an attribute name, throws instead of
				// being skipped, unlike readXml, which drops unknown elements.
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		// The new child is appended here, so callers must not add the returned choice to the list
		// a second time.
		children.addItem(choice);
		return choice;
	}
	
	public final int getNodeType()
	{
		return nodeType;
	}
	
	public final NamedChoice[] getChildren()
	{
		// Passing an empty array lets toArray size and type the result itself.
		return children.toArray(new NamedChoice[0]);
	}
}
