/*
 * Parses a diagram for-each element from XML into eight string attributes and an ordered list of
 * named children, and writes it back. readXml reads the attributes through readAttributes first.
 * It then walks the child nodes until the matching end tag, builds each known child type straight
 * from the reader and appends it wrapped in a NamedChoice. writeXml emits the attributes that
 * differ from setDefaults, then the children in list order. createChild, reached through the
 * childFactory delegate, adds default-constructed children by name, and nested forEach children
 * make the structure recursive.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.pptx.util.Operators;

import java.util.Iterator;

public class ForEach extends ElementBase
{
	/**
	 * Children in document or insertion order; each stored name is one of the first nine table
	 * entries, and writeXml relies on that name to pick the cast type.
	 */
	private GenericList<NamedChoice> children;
	
	public final NamedChoice[] getChildren()
	{
		return children.toArray(new NamedChoice[] {});
	}
	
	/**
	 * Delegate for adding children by name; it forwards to createChild, which appends to the same
	 * children list.
	 */
	private NamedChoice.CreatorDelegate childFactory;
	
	/**
	 * Attribute values are kept as raw strings exactly as read, with no number or boolean parsing,
	 * so st, cnt and step stay text such as "1".
	 */
	private String name;
	
	public final String getName()
	{
		return this.name;
	}
	
	private String ref;
	
	public final String getRef()
	{
		return this.ref;
	}
	
	private String axis;
	
	public final String getAxis()
	{
		return this.axis;
	}
	
	private String ptType;
	
	public final String getPtType()
	{
		return this.ptType;
	}
	
	private String hideLastTrans;
	
	public final String getHideLastTrans()
	{
		return this.hideLastTrans;
	}
	
	private String st;
	
	public final String getSt()
	{
		return this.st;
	}
	
	private String cnt;
	
	public final String getCnt()
	{
		return this.cnt;
	}
	
	private String step;
	
	public final String getStep()
	{
		return this.step;
	}
	
	/**
	 * One table serves two lookups: indices 0 to 8 are child element names used by readXml,
	 * writeXml and createChild, and 9 to 16 are attribute names used by readAttributes. Inserting
	 * or reordering entries shifts these indices and breaks every numeric case label below.
	 */
	private static final NameTable attributeNames = new NameTable
	(
		"alg",
		"shape",
		"presOf",
		"constrLst",
		"ruleLst",
		"forEach",
		"layoutNode",
		"choose",
		"extLst",
		"name",
		"ref",
		"axis",
		"ptType",
		"hideLastTrans",
		"st",
		"cnt",
		"step"
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the reader moves onto attributes, so the loop can recognize this
		// element's own end tag.
		String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		// A self-closing element has no child nodes, so reading stops after the attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		
		// After skipping an unknown element the reader already stands on the next node.
		while ((unknown && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == /*XmlNodeType.EndElement*/ 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}
			// Cleared once the node is handled, so the next pass calls read() again.
			unknown = false;
			switch (reader.getNodeType())
			{
				// Only element nodes are handled; text, comments and whitespace fall through and
				// are ignored.
				case /*XmlNodeType.Element*/ 1:
					// Each constructor below reads the child from the current reader position, and
					// appending keeps document order for writing.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case /*alg*/ 0:
							AlgorithmElement algorithm = new AlgorithmElement(reader);
							children.addItem(new NamedChoice("alg", algorithm));
							break;
						
						case /*shape*/ 1:
							ShapeElementParser shape = new ShapeElementParser(reader);
							children.addItem(new NamedChoice("shape", shape));
							break;
						
						case /*presOf*/ 2:
							PresOf presOf = new PresOf(reader);
							children.addItem(new NamedChoice("presOf", presOf));
							break;
						
						case /*constrLst*/ 3:
							ConstraintsElement constrLst = new ConstraintsElement(reader);
							children.addItem(new NamedChoice("constrLst", constrLst));
							break;
						
						case /*ruleLst*/ 4:
							RulesPart ruleLst = new RulesPart(reader);
							children.addItem(new NamedChoice("ruleLst", ruleLst));
							break;
						
						case /*forEach*/ 5:
							ForEach forEach = new ForEach(reader);
							children.addItem(new NamedChoice("forEach", forEach));
							break;
						
						case /*layoutNode*/ 6:
							LayoutNode layoutNode = new LayoutNode(reader);
							children.addItem(new NamedChoice("layoutNode", layoutNode));
							break;
						
						case /*choose*/ 7:
							ChooseElement choose = new ChooseElement(reader);
							children.addItem(new NamedChoice("choose", choose));
							break;
						case /*extLst*/ 8:
							ExtListElement extLst = new ExtListElement(reader);
							children.addItem(new NamedChoice("extLst", extLst));
							break;
						
						// Unrecognized elements are skipped with their whole subtree, including
						// elements named like the attribute entries at indices 9 to 16.
						default:
							reader.skip();
							unknown = true;
							break;
					}
					
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean known = true;
			
			// The name as written, including any prefix, is matched first, and only when that
			// fails is the name from resolveQualifiedName tried against the same indices 9 to 16.
			// Example: st="2" matches index 14 directly and sets st to "2".
			switch (attributeNames.indexOf(reader.getName()))
			{
				case /*name*/ 9:
					this.name = reader.getValue();
					break;
				
				case /*ref*/ 10:
					this.ref = reader.getValue();
					break;
				
				case /*axis*/ 11:
					this.axis = reader.getValue();
					break;
				
				case /*ptType*/ 12:
					this.ptType = reader.getValue();
					break;
				
				case /*hideLastTrans*/ 13:
					this.hideLastTrans = reader.getValue();
					break;
				
				case /*st*/ 14:
					this.st = reader.getValue();
					break;
				
				case /*cnt*/ 15:
					this.cnt = reader.getValue();
					break;
				
				case /*step*/ 16:
					this.step = reader.getValue();
					break;
				
				default:
					known = false;
					break;
			}
			
			if (!known)
			{
				// Names that still match nothing are ignored.
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case /*name*/ 9:
						this.name = reader.getValue();
						break;
					
					case /*ref*/ 10:
						this.ref = reader.getValue();
						break;
					
					case /*axis*/ 11:
						this.axis = reader.getValue();
						break;
					
					case /*ptType*/ 12:
						this.ptType = reader.getValue();
						break;
					
					case /*hideLastTrans*/ 13:
						this.hideLastTrans = reader.getValue();
						break;
					
					case /*st*/ 14:
						this.st = reader.getValue();
						break;
					
					case /*cnt*/ 15:
						this.cnt = reader.getValue();
						break;
					
					case /*step*/ 16:
						this.step = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, which readXml needs
		// before it checks isEmptyElement and reads children.
		reader.moveToElement();
	}
	
	/**
	 * Initializes a new instance of the {@link ForEach} class from a reader.
	 *
	 * @param reader Reader.
	 */
	public ForEach(XmlReader reader)
	{
		readFrom(reader);
	}
	
	/**
	 * Initializes a new instance of the {@link ForEach} class with the default attribute values.
	 */
	public ForEach()
	{
		resetState();
	}
	
	@Override
	protected void setDefaults()
	{
		// These values mirror the comparisons in writeXml, so a field equal to its default here is
		// left out of the output. Example: st "1" is not written, while st "3" is written as
		// st="3".
		this.name = "";
		this.ref = "";
		this.axis = "none";
		this.ptType = "all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.cnt = "0";
		this.step = "1";
		// The only place children is created; code that adds or writes children assumes this has
		// run.
		this.children = new GenericList<NamedChoice>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Calls through this delegate reach createChild on this instance; getDelegateId returns a
		// fixed identifier string.
		this.childFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ForEachElementData.AddChildNodeInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String childName)
			{
				return ForEach.this.createChild(childName);
			}
		};
	}
	
	@Override
	protected void afterInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		
		// Each attribute is written only when it differs from its default, so an input attribute
		// that explicitly carried the default, such as axis="none", is not written back.
		if (!"".equals(this.name))
		{
			writer.writeAttributeString("name", this.name);
		}
		
		if (!"".equals(this.ref))
		{
			writer.writeAttributeString("ref", this.ref);
		}
		
		if (!"none".equals(this.axis))
		{
			writer.writeAttributeString("axis", this.axis);
		}
		
		if (!"all".equals(this.ptType))
		{
			writer.writeAttributeString("ptType", this.ptType);
		}
		
		if (!"true".equals(this.hideLastTrans))
		{
			writer.writeAttributeString("hideLastTrans", this.hideLastTrans);
		}
		
		if (!"1".equals(this.st))
		{
			writer.writeAttributeString("st", this.st);
		}
		if (!"0".equals(this.cnt))
		{
			writer.writeAttributeString("cnt", this.cnt);
		}
		
		if (!"1".equals(this.step))
		{
			writer.writeAttributeString("step", this.step);
		}
		
		// Children are written in list order, each under the fixed dgm prefix rather than the
		// prefix argument, with the stored name as local name.
		Iterator<NamedChoice> iterator = children.getEnumerator();
		
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice child = iterator.next();
				// The stored name picks the cast type; a name outside indices 0 to 8 matches no
				// case, and that child is not written.
				switch (attributeNames.indexOf(child.getName()))
				{
					case /*alg*/ 0:
						((AlgorithmElement) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*shape*/ 1:
						((ShapeElementParser) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*presOf*/ 2:
						((PresOf) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*constrLst*/ 3:
						((ConstraintsElement) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*ruleLst*/ 4:
						((RulesPart) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*forEach*/ 5:
						((ForEach) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*layoutNode*/ 6:
						((LayoutNode) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*choose*/ 7:
						((ChooseElement) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
					
					case /*extLst*/ 8:
						((ExtListElement) child.getValue()).writeXml("dgm", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed whether or not a child write throws.
			if (Operators.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		// Closed after all children so they stay nested inside this element.
		writer.writeEndElement();
	}
	
	private NamedChoice createChild(String childName)
	{
		NamedChoice child;
		// Builds a default-constructed child for the given name and appends it to children before
		// returning it, so the caller fills it in place. Example: "ruleLst" yields a new
		// RulesPart.
		switch (attributeNames.indexOf(childName))
		{
			case /*alg*/ 0:
				child = new NamedChoice("alg", new AlgorithmElement());
				break;
			
			case /*shape*/ 1:
				child = new NamedChoice("shape", new ShapeElementParser());
				break;
			
			case /*presOf*/ 2:
				child = new NamedChoice("presOf", new PresOf());
				break;
			
			case /*constrLst*/ 3:
				child = new NamedChoice("constrLst", new ConstraintsElement());
				break;
			
			case /*ruleLst*/ 4:
				child = new NamedChoice("ruleLst", new RulesPart());
				break;
			
			case /*forEach*/ 5:
				child = new NamedChoice("forEach", new ForEach());
				break;
			
			case /*layoutNode*/ 6:
				child = new NamedChoice("layoutNode", new LayoutNode());
				break;
			
			case /*choose*/ 7:
				child = new NamedChoice("choose", new ChooseElement());
				break;
			case /*extLst*/ 8:
				child = new NamedChoice("extLst", new ExtListElement());
				break;
			
			default:
				// Any other name, including an attribute name such as "step", throws and adds
				// nothing.
				throw new BaseException(StringUtils.concatAll("Wrong element: ", childName));
		}
		children.addItem(child);
		return child;
	}
}
