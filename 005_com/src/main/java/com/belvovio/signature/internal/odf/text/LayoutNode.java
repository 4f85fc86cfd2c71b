/*
 * Models a diagram layout node: four attributes plus an ordered list of mixed child elements, each
 * stored as a NamedChoice pairing the element name with its parsed object. Reading fills the
 * attributes, then walks the children, hands the reader to each child type's reader constructor
 * and appends the result in document order; unknown children are skipped. Writing emits the
 * attributes that differ from their defaults, then every stored child in list order, dispatching
 * on the name. createChild, reached through the nodeFactory delegate, appends a new empty child by
 * name, so the list can also be built without parsing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class LayoutNode extends ShapeElementBase
{
	private String name;
	private String styleLabel;
	private int chOrder;
	private String moveWith;
	/**
	 * Children in the order they were read or created. The name in each NamedChoice decides which
	 * cast writeXml uses for its value.
	 */
	private GenericList<NamedChoice> children;
	/**
	 * Set in initDelegates. Its createPosition forwards to createChild, so children added through
	 * it land in the same list.
	 */
	private NamedChoice.CreatorDelegate nodeFactory;
	
	/**
	 * Default for chOrder. writeXml compares against it to decide whether the chOrder attribute is
	 * written at all.
	 */
	public static final int defaultChOrder = VerticalAnchor.parse("b");
	
	@Override
	protected void readXml(final XmlReader reader)
	{
		final String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		// The attributes are already read at this point, so an empty element needs nothing
		// further.
		if (reader.isEmptyElement()) return;
		
		boolean skipped = false;
		
		// after a skip the reader already stands on the next node, so it is not read again
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 /* end element */
				|| !StringUtils.areEqual(reader.getLocalName(), startName)))
		{
			skipped = false;
			
			if (reader.getNodeType() == 1 /* element */)
				switch (elementIndex.indexOf(reader.getLocalName()))
				{
					/* LayoutNodeElementData */
					case 0: // alg
						AlgorithmElement alg = new AlgorithmElement(reader);
						children.addItem(new NamedChoice("alg", alg));
						break;
					
					case 1: // shape
						ShapeElementParser shape = new ShapeElementParser(reader);
						children.addItem(new NamedChoice("shape", shape));
						break;
					
					case 2: // presOf
						PresOf pnode = new PresOf(reader);
						children.addItem(new NamedChoice("presOf", pnode));
						break;
					
					case 3: // constrLst
						ConstraintsElement cst = new ConstraintsElement(reader);
						children.addItem(new NamedChoice("constrLst", cst));
						break;
					
					case 4: // ruleLst
						RulesPart rl = new RulesPart(reader);
						children.addItem(new NamedChoice("ruleLst", rl));
						break;
					
					case 5: // varLst
						LayoutVariables variables = new LayoutVariables(reader);
						children.addItem(new NamedChoice("varLst", variables));
						break;
					
					case 6: // forEach
						ForEach fe = new ForEach(reader);
						children.addItem(new NamedChoice("forEach", fe));
						break;
					
					case 7: // layoutNode
						LayoutNode ln = new LayoutNode(reader);
						children.addItem(new NamedChoice("layoutNode", ln));
						break;
					
					case 8: // choose
						ChooseElement choose = new ChooseElement(reader);
						children.addItem(new NamedChoice("choose", choose));
						break;
					
					case 9: // extLst
						OfficeArtExtensionList extLst = new OfficeArtExtensionList(reader);
						children.addItem(new NamedChoice("extLst", extLst));
						break;
					
					default:
						reader.skip();
						skipped = true;
				}
		}
	}
	
	/**
	 * Indices 0 to 9 are child element names and 10 to 13 are attribute names, all in one table.
	 * The case numbers in readXml, readAttributes, writeXml and createChild depend on this order,
	 * so inserting a name shifts all of them.
	 */
	private static final NameTable elementIndex = new NameTable(
		"alg", "shape", "presOf", "constrLst", "ruleLst", "varLst", "forEach", "layoutNode", "choose", "extLst",
		"name", "styleLbl", "chOrder", "moveWith"
		);

	private void readAttributes(XmlReader r)
	{
		for (;;)
		{
			if (!r.moveToNextAttribute()) break;

			if ("xmlns".equals(r.getPrefix()))
				continue;
                
			boolean known = true;

			switch (elementIndex.indexOf(r.getName()))
			{
				case 10: /* name */
					name = r.getValue(); /* String */
					break;
			
				case 11: /* styleLbl */
					styleLabel = r.getValue(); /* String */
					break;
			
				case 12: /* chOrder */
					// The attribute text is turned into an int code by VerticalAnchor.parse, and
					// writeXml turns it back with VerticalAnchor.format.
					chOrder = VerticalAnchor.parse(r.getValue());
					break;
			
				case 13: /* moveWith */
					moveWith = r.getValue(); /* String */
					break;
			
				default: known = false; /* ignore unknown attribute */
					break;
			}

			// When the raw name misses indices 10 to 13, the name returned by resolveQualifiedName
			// is tried against the same cases. A second miss ignores the attribute.
			if (!known)
            	switch (elementIndex.indexOf(resolveQualifiedName(r)))
            	{
					case 10: /* name */
						name = r.getValue(); /* String */
						break;
				
					case 11: /* styleLbl */
						styleLabel = r.getValue(); /* String */
						break;
				
					case 12: /* chOrder */
						chOrder = VerticalAnchor.parse(r.getValue());
						break;
				
					case 13: /* moveWith */
						moveWith = r.getValue(); /* String */
						break;
				
                	default: /* ignore unknown attribute */
						break;
				}
		}

		// Returns the reader from the last attribute to the element, so readXml's isEmptyElement
		// check and reads act on the element.
		r.moveToElement();
		return;
	}
	
    public LayoutNode(final XmlReader reader)
	{
		readFrom(reader);
	}
	
    public LayoutNode()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		this.name = "";
		this.styleLabel = "";
		// Example: a node read without chOrder keeps defaultChOrder, and writeXml then leaves
		// chOrder out. An explicit chOrder="b" parses to the same value and is also omitted on
		// write.
		this.chOrder = defaultChOrder;
		this.moveWith = "";
		children = new GenericList<NamedChoice>();
	}
	
	@Override
	protected void initDelegates()
	{
		nodeFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				// Fixed identifier string for this delegate; nothing here parses it.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutNodeElementData.AddChildNodeInternal(System.String)";
			}  
			
			@Override
			public NamedChoice createPosition(String name)
			{
				return LayoutNode.this.createChild(name);
			}
		};
	}
	
	@Override
	protected void completeInit() { }
	
    /* LayoutNodeWriter */
	
	@Override
    public void writeXml(final String prefix, final XmlWriter w, final String elementName) 
	{
		w.writeStartElement(prefix, elementName, null);

		// Empty strings are the defaults from initDefaults, so these string attributes are written
		// only when set to something else.
		if (!"".equals(name))
			w.writeAttributeString("name", name);

		if (!"".equals(styleLabel))
			w.writeAttributeString("styleLbl", styleLabel);

		if (chOrder != defaultChOrder)
			w.writeAttributeString("chOrder", VerticalAnchor.format(chOrder));

		if (!"".equals(moveWith))
			w.writeAttributeString("moveWith", moveWith);

		final Iterator<NamedChoice> iter = children.getEnumerator();
		try
		{
			while (iter.hasNext())
			{
				// Every child is written with the dgm prefix and its stored name, whatever prefix
				// this element itself was given.
				final NamedChoice child = iter.next();

				// A name outside indices 0 to 9 would match no case and write nothing. readXml and
				// createChild only ever add names from 0 to 9.
				switch (elementIndex.indexOf(child.getName()))
				{
					case 0:
						((AlgorithmElement) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 1:
						((ShapeElementParser) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 2:
						((PresOf) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 3:
						((ConstraintsElement) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 4:
						((RulesPart) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 5:
						((LayoutVariables) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 6:
						((ForEach) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 7:
						((LayoutNode) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 8:
						((ChooseElement) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
					
					case 9:
						((OfficeArtExtensionList) child.getValue())
							.writeXml("dgm", w, child.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable. The finally block runs
			// this even if a child's writeXml throws.
			if (TypeHelper.isInstanceOf(iter, Disposable.class))
				((Disposable) iter).dispose();
		}

		w.writeEndElement();
		return;
	}
	
	private NamedChoice createChild(final String name)
	{
		NamedChoice child;

		// An unknown name throws BaseException before anything is added, so the children list is
		// left unchanged.
		switch (elementIndex.indexOf(name))
		{
			case 0: child = new NamedChoice("alg", new AlgorithmElement());
				break;
			
			case 1: child = new NamedChoice("shape", new ShapeElementParser());
				break;
			
			case 2: child = new NamedChoice("presOf", new PresOf());
				break;
			
			case 3: child = new NamedChoice("constrLst", new ConstraintsElement());
				break;
			
			case 4: child = new NamedChoice("ruleLst", new RulesPart());
				break;
			
			case 5: child = new NamedChoice("varLst", new LayoutVariables());
				break;
			
			case 6: child = new NamedChoice("forEach", new ForEach());
				break;
			
			case 7: child = new NamedChoice("layoutNode", new LayoutNode());
				break;
			
			case 8: child = new NamedChoice("choose", new ChooseElement());
				break;
			
			case 9: child = new NamedChoice("extLst", new OfficeArtExtensionList());
				break;
			
			default: throw new BaseException(StringUtils.concat("Wrong element: ", name));
		}

		// The new empty child goes after any children already present and is also returned, so the
		// caller can fill it.
		children.addItem(child);
		return child;
	}
	
    /* LayoutNodeProperties */
	
	/** Layout node name, empty when not set. */
	public final String getName() { return name; }
	
	/** Style label associated with this layout node. */
	public final String getStyleLabel() { return styleLabel; }
	
	/** Child Order. */
	public final int getChOrder() { return chOrder; }
	
	/** Value of the moveWith attribute, empty when not set. */
	public final String getMoveWith() { return moveWith; }
	
    /* LayoutNode */
	
	/** All the children under &lt;layoutNode&gt;, in order. */
	public final NamedChoice[] getChildren() { return children.toArray(new NamedChoice[0]); }
}
