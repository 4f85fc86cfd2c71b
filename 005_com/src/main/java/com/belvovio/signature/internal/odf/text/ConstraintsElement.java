/*
 * Holds an ordered list of constraints read from "constr" child elements and writes them back
 * under the same tag. readXml builds a ConstraintElement from the reader for each "constr" child
 * and adds it to the list; any other child is skipped with its subtree. writeXml emits every
 * stored constraint in order with prefix "dgm", inside this element's own start and end tags. The
 * element carries no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
/ Corresponds to <c>CT_ConstraintsElementData</c> complex type.
 */
public class ConstraintsElement extends ElementBase
{
	/**
	 * Created empty by initDefaults before any read adds to it; getConstraints returns an array
	 * copy.
	 */
	private GenericList<ConstraintElement> constraints;
	/**
	 * These two delegate fields use ConstraintElement's empty delegate classes and are built in
	 * initDelegates, each giving only an identifier string.
	 */
	private ConstraintElement.ExtLstAdder constraintAdder;
	private ConstraintElement.ExtLstSetter constraintAppender;

	@Override
	protected void readXml(XmlReader __xmlReader)
	{
		String __elementName = __xmlReader.getName();
		parseAttributes(__xmlReader);
		if (__xmlReader.isEmptyElement())
		{
			return;
		}

		boolean toSkip = false;
		// After a skipped element the reader already stands on the next node, so no further read is done
		while (((toSkip && !__xmlReader.isEndOfInput()) || __xmlReader.hasNextNode()) && ((__xmlReader.getNodeType() != 15) || !StringUtils.equalsNullSafe(__xmlReader.getName(), __elementName)))
		{
			// Cleared on each pass, so only a skip in the current pass stops the next read.
			toSkip = false;
			if (__xmlReader.getNodeType() == 1)
			{
				// Matched by getName; only "constr" gives 0, and every other child falls to the
				// skip.
				switch (constraintNames.indexOf(__xmlReader.getName()))
				{
					case 0
						/* Constraint */:
					{
						// Each constraint reads its own attributes and extLst child from the same
						// reader this loop walks.
						final ConstraintElement constraint = new ConstraintElement(__xmlReader);
						this.constraints.addItem(constraint);
						break;
					}
					default:
					{
						__xmlReader.skipElement();
						toSkip = true;
						break;
					}
				}
			}
		}

	}

	// This element has no attributes to read
	private void parseAttributes(XmlReader __xmlReader)
	{
	}

	public ConstraintsElement(XmlReader __xmlReader)
	{
		readFrom(__xmlReader);
	}

	public ConstraintsElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		final GenericList<ConstraintElement> list = new GenericList<ConstraintElement>();
		this.constraints = list;
	}

	@Override
	protected void initDelegates()
	{
		this.constraintAdder = new ConstraintElement.ExtLstAdder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AddConstrInternal()";
			}
		};
		this.constraintAppender = new ConstraintElement.ExtLstSetter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintsElementData.AppendConstrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData)";
			}
		};
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String __namespace, XmlWriter __xmlWriter, String __elementName)
	{
		__xmlWriter.writeStartElement(__namespace, __elementName, null);
		// Constraints are written in stored order, each as "constr" under "dgm", whatever
		// namespace this element uses.
		final Iterator enumerator = this.constraints.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				ConstraintElement item = (ConstraintElement)enumerator.next();
				item.writeXml("dgm", __xmlWriter, "constr");
			}
		}
		finally
		{
			// Disposal runs in finally even if a constraint write throws, and only when the
			// enumerator implements Disposable.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		__xmlWriter.writeEndElement();
	}

	public final ConstraintElement[] getConstraints()
	{
		return this.constraints.toArray(new ConstraintElement[0]);
	}

	private static final NameTable constraintNames;

	static 
	{
		// A one-entry table, so "constr" is the only name that matches case 0.
		final NameTable table = new NameTable("constr");
		constraintNames = table;
	}
}
