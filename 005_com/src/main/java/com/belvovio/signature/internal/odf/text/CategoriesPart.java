/*
 * Models an element that holds an ordered list of category entries. readXml walks the children,
 * builds a CategoryEntry for each child named "cat" and appends it to the list, skipping
 * everything else. writeXml writes the list back in the same order as "dgm"-prefixed "cat"
 * children. The list is created in initDefaults, so a blank instance writes an empty element. The
 * two delegate fields are built in initDelegates and only report fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// The XML element dgm_CT_SDCategoriesElementData: a list of "cat" child elements.
/// 
/// </summary> 
public class CategoriesPart extends ElementBase
{
	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class CategoryOption extends Delegate
	{
	}

	/// <summary>
	/// A delegate type declared by this element.
	/// 
	/// </summary> 
	public abstract static class CategoryChoice extends Delegate
	{
	}

	/**
	 * Children in document order; duplicates are kept, since every "cat" child read is appended.
	 */
	private GenericList<CategoryEntry> categories;
	private CategoryEntry.CategoryOption addCatDelegate;
	private CategoryEntry.CategoryChoice appendCatDelegate;
	/**
	 * The only child name this element accepts: indexOf returning 0 means "cat", and any other
	 * result sends the child to the skip branch.
	 */
	private static final NameTable catKeys = new NameTable("cat");

	/// <summary>
	/// Reads this partial element object from an XML.
	/// 
	/// </summary> 
	@Override
	protected void readXml(XmlReader input) {
	// The element's own local name is kept so the loop below stops at the type-15 node carrying
	// this same name, not at one belonging to a nested child.
	String end = input.getLocalName();
		readHeader(input);
		// A self-closing element has no children, so the list stays as initDefaults left it.
		if (input.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean doRead = false;
		// After a skip, read() must not be called again or the node that skip() landed on would be
		// passed over. The isEof check keeps the loop from running past the end of input in that
		// case.
		while ((doRead && !input.isEof() || input.read())
				&& (input.getNodeType() != 15 || !StringUtils.areEqual(input.getLocalName(), end)))
		{
			doRead = false;
			if (input.getNodeType() == 1)
			{
				switch (catKeys.indexOf(input.getLocalName()))
				{
					case 0:
						CategoryEntry categoryentry;
							// The CategoryEntry constructor reads the whole "cat" subtree from the
							// same reader, so the next read() continues after it.
							categoryentry = new CategoryEntry(input);
							categories.addItem(categoryentry);
						break;
					default:
						// Unknown children are consumed whole, and doRead tells the loop condition
						// that the reader has already advanced.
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
	public CategoriesPart(XmlReader input) {
		readFrom(input);
	}

	/// <summary>
	/// Initialize a new blank instance of this class.
	/// 
	/// </summary> 
	public CategoriesPart() {
		resetState();
	}

	/// <summary>
	/// Initializes the state members of this class to their default values.
	/// 
	/// </summary> 
	@Override
	protected void initDefaults() {
		// readXml and writeXml both use this list without a null check, so it has to exist before
		// either runs.
		categories = new GenericList<CategoryEntry>();
	}

	/// <summary>
	/// Creates the delegates of this class.
	/// 
	/// </summary> 
	@Override
	protected void initDelegates() {
		// Only reports a fixed identifier string; no other behaviour is overridden.
		addCatDelegate = new CategoryEntry.CategoryOption() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AddCatInternal()";
			}
		};
		appendCatDelegate = new CategoryEntry.CategoryChoice() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoryElementData)";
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
		Iterator<CategoryEntry> enumerator = categories.getEnumerator();
		// The enumerator is released in finally, and only if it implements Disposable, so an
		// exception while writing a child still disposes it.
		try {
			while (enumerator.hasNext())
			{
				enumerator.next().writeXml("dgm", output, "cat");
			}
		}
		finally {
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		// With an empty list, the output is just the start and end of specifiedName.
		output.writeEndElement();
	}
}
