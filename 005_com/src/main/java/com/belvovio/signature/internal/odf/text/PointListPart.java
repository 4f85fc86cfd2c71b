/*
 * Holds an ordered list of DiagramPoint2 children. readXml builds a DiagramPoint2 for each child
 * named "pt" and appends it, skipping anything else, and writeXml writes them back in order as
 * "dgm"-prefixed "pt" children. Points can also be added through the appender from
 * getAppendPtDelegate, whose invoke calls addPoint on this same instance. getPoints returns them
 * as an array.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// The XML element dgm_CT_PtListElementData: a list of "pt" child elements.
/// 
/// </summary> 
public class PointListPart extends ElementBase
{
	/**
	 * Shared by reading, the appender delegate and writing; order of addition is the order of
	 * output.
	 */
	private GenericList<DiagramPoint2> points;
	private DiagramPoint2.DiagramPointFactory addPtDelegate;
	private DiagramPoint2.DiagramPointAppender appendPtDelegate;
	/**
	 * Index 0 means "pt"; any other name falls to the skip branch.
	 */
	private static final NameTable ptKeys = new NameTable("pt");

	/// <summary>
	/// Reads this partial element object from an XML.
	/// 
	/// </summary> 
	@Override
	protected void readXml(XmlReader input) {
	// Kept so the loop ends at the type-15 node with this element's own name, not at one closing a
	// nested child.
	String end = input.getLocalName();
		readHeader(input);
		// A self-closing element adds no points.
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// doRead stops read() from being called again after skip() has already advanced the
		// reader.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				switch (ptKeys.indexOf(input.getLocalName()))
				{
					case 0:
						DiagramPoint2 diagrampoint2;
							// The DiagramPoint2 constructor reads the whole "pt" subtree, leaving
							// the reader for the next read() here.
							diagrampoint2 = new DiagramPoint2(input);
							points.addItem(diagrampoint2);
						break;
					default:
						// Unknown children are consumed whole.
						input.skip();
						doRead = true;
						break;
				}
			}
		}
	}
	private void readHeader(XmlReader input) {
	}

	/// <summary>
	/// Loads this element from the XML stream.
	/// 
	/// </summary> 
	public PointListPart(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public PointListPart() {
		resetState();
	}

	/// <summary>
	/// Initializes the state members of this class to their default values.
	/// 
	/// </summary> 
	@Override
	protected void initDefaults() {
		// Must exist before readXml, addPoint, writeXml or getPoints touch it.
		points = new GenericList<DiagramPoint2>();
	}

	/// <summary>
	/// Creates the delegates of this class.
	/// 
	/// </summary> 
	@Override
	protected void initDelegates() {
		// Only reports an identifier string.
		addPtDelegate = new DiagramPoint2.DiagramPointFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AddPtInternal()";
			}
		};
		// Bound to this instance through PointListPart.this, so invoking it appends to this list
		// and not to another's.
		appendPtDelegate = new DiagramPoint2.DiagramPointAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtListElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData)";
			}

			@Override
			public void invoke(DiagramPoint2 point) {
				PointListPart.this.addPoint(point);
			}
		};
	}

	@Override
	protected void finishInit() {
	}

	/// <summary>
	/// Saves this element to the XML stream.
	/// 
	/// </summary> 
	@Override
	public void writeXml(String tagPrefix, XmlWriter output, final String specifiedName) {
		output.writeStartElement(tagPrefix, specifiedName, null);
		// The enumerator is disposed in finally, and only if it implements Disposable, even when
		// writing a point throws.
		Iterator<DiagramPoint2> enumerator = points.getEnumerator();
		try {
			while (enumerator.hasNext())
			{
				enumerator.next().writeXml("dgm", output, "pt");
			}
		}
		finally {
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		// With no points, this writes only the start and end of specifiedName.
		output.writeEndElement();
	}

	/// <summary>
	/// The delegate used in the part API to append an item to the collection.
	/// 
	/// </summary> 
	public final DiagramPoint2.DiagramPointAppender getAppendPtDelegate() {
		// Returns the same object on every call, created in initDelegates.
		return appendPtDelegate;
	}
	private void addPoint(DiagramPoint2 point)
	{
		// Duplicates are not checked; the same point added twice is written twice.
		points.addItem(point);
	}

	/**
	 * Returns the points in list order.
	 */
	public final DiagramPoint2 [] getPoints(){return points.toArray(new DiagramPoint2[0]);}
}
