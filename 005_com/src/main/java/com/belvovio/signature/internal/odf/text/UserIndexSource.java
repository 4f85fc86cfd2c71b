/*
 * Models the source settings of a user-defined index: nine scalar attributes, one optional title
 * template and two lists of child elements. readXml reads the attributes, then sends each child
 * element, by local name, to the matching child constructor on the same reader and skips any other
 * child. initDefaults must run before parsing, because it creates the two lists that readXml
 * appends to, and its defaults decide which attributes writeXml omits. writeXml writes the
 * attributes that differ from their defaults, then the title template, the entry templates and the
 * source styles, in that fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.odf.util.TypeChecks;

public class UserIndexSource extends ElementBase
{
	////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////

	private int indexScope;
	
	private boolean relativeTabStopPosition;
	
	private String indexName;
	
	private boolean useIndexMarks;
	
	private boolean useGraphics;
	
	private boolean useTables;
	
	private boolean useFloatingFrames;
	
	private boolean useObjects;
	
	private boolean copyOutlineLevels;
	
	/**
	 * Single slot, so a second index-title-template child replaces the first.
	 */
	private IndexTitleTemplate indexTitleTemplate;
	
	/**
	 * Every user-index-entry-template child in reading order; the list is created by initDefaults.
	 */
	private GenericList<IndexEntriesElement> userIndexEntryTemplates;
	
	private GenericList<IndexSourceStyles> indexSourceStyles;
	
	/**
	 * Assigned in initDelegates; each delegate only reports a fixed identifier string.
	 */
	private IndexTitleTemplate.IndexTitleFactory addIndexTitleTemplateDelegate;
	
	private IndexTitleTemplate.IndexTitleSetter setIndexTitleTemplateDelegate;
	
	private IndexEntriesElement.EntryTemplateBase addUserIndexEntryTemplateDelegate;
	
	private IndexEntriesElement.EntryBase appendUserIndexEntryTemplateDelegate;
	
	private IndexSourceStyles.IndexSourceStyleBase addIndexSourceStylesDelegate;
	
	private IndexSourceStyles.IndexSourceStylesBase appendIndexSourceStylesDelegate;
	
	/**
	 * Parsed once from "document". initDefaults starts indexScope with this value, and writeXml
	 * omits index-scope while the field still equals it.
	 */
	public static final int defaultIndexScope = IndexScopes.parse("document");
	
	////////////////////////////////////////////////
	// Metadata
	////////////////////////////////////////////////
	
	private static final NameTable attributeNames = new NameTable(
		"index-title-template",
		"user-index-entry-template",
		"index-source-styles",
		"text:index-scope",
		"text:relative-tab-stop-position",
		"text:index-name",
		"text:use-index-marks",
		"text:use-graphics",
		"text:use-tables",
		"text:use-floating-frames",
		"text:use-objects",
		"text:copy-outline-levels"
	);

	////////////////////////////////////////////////
	// Reading
	////////////////////////////////////////////////
	
	@Override
	protected void readXml(XmlReader r)
	{
		// Read before the attributes are visited, so it names this element when the loop looks for
		// the end tag.
		String stopName = r.getName();

		readAttributes(r);
		// A self-closing element keeps its defaults and empty lists, because no children can
		// follow.
		if (r.isEmptyElement()) { return; }

		boolean skipReadNext = false;
		// After skip() the reader is already on the next node; skipReadNext lets the loop test
		// that node instead of reading past it.
		while ((skipReadNext && !r.isEof()) || r.readNext())
		{
			skipReadNext = false;

			// 15: end of element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), stopName)) 
			{ break; }

			// 1: element
			if (r.getNodeType() != 1) { continue; }

			// Children are matched by local name against entries 0 to 2 of the shared table;
			// entries 3 to 11 are the attributes and have no element case.
			switch (attributeNames.indexOf(r.getLocalName()))
			{
				case 0 :
				{
					// The child constructor gets the same reader and parses the title template
					// from it.
					indexTitleTemplate = new IndexTitleTemplate(r); 
				} break;
				case 1 :
				{
					IndexEntriesElement value = new IndexEntriesElement(r);
					// Repeated entry templates are all kept, appended in document order.
					userIndexEntryTemplates.addItem(value);
				} break;
				case 2 :
				{
					IndexSourceStyles value = new IndexSourceStyles(r);
					// Source styles are collected the same way, each element becoming one list
					// item.
					indexSourceStyles.addItem(value);
				} break;
				default :
				{
					// skip unknown element

					r.skip(); 
					// The unknown child is passed over whole, and the next iteration starts from
					// the node after it.
					skipReadNext = true;
				} break;
			}
		}
	}
	
	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// skip namespace declaration

			if ("xmlns".equals(r.getPrefix())) { continue; }

			boolean knownAttr = true;
			// Only entries 3 to 11 have cases here, so an attribute whose name matches a child
			// entry falls to default in both lookups and is ignored.
			switch (attributeNames.indexOf(r.getAttributeLocalName()))
			{
				case 3 :
				{
					// IndexScopes.parse yields the int code that writeXml compares with
					// defaultIndexScope.
					this.indexScope = IndexScopes.parse(r.getValue());
				} break;
				case 4 :
				{
					// Boolean attributes go through XmlConvert.toBoolean, and writeXml writes them
					// back as the literal "true" or "false".
					this.relativeTabStopPosition = XmlConvert.toBoolean(r.getValue());
				} break;
				case 5 :
				{
					this.indexName = r.getValue();
				} break;
				case 6 :
				{
					this.useIndexMarks = XmlConvert.toBoolean(r.getValue());
				} break;
				case 7 :
				{
					this.useGraphics = XmlConvert.toBoolean(r.getValue());
				} break;
				case 8 :
				{
					this.useTables = XmlConvert.toBoolean(r.getValue());
				} break;
				case 9 :
				{
					this.useFloatingFrames = XmlConvert.toBoolean(r.getValue());
				} break;
				case 10 :
				{
					this.useObjects = XmlConvert.toBoolean(r.getValue());
				} break;
				case 11 :
				{
					this.copyOutlineLevels = XmlConvert.toBoolean(r.getValue());
				} break;
				default :
				{
					// unknown attribute

					knownAttr = false;
				} break;
			}

			if (!knownAttr)
			{
				// Fallback lookup by the name from resolveQualifiedName, taken only when the
				// local-name lookup found no case.
				switch (attributeNames.indexOf(resolveQualifiedName(r)))
				{
					case 3 :
					{
						this.indexScope = IndexScopes.parse(r.getValue());
					} break;
					case 4 :
					{
						this.relativeTabStopPosition = XmlConvert.toBoolean(r.getValue());
					} break;
					case 5 :
					{
						this.indexName = r.getValue();
					} break;
					case 6 :
					{
						this.useIndexMarks = XmlConvert.toBoolean(r.getValue());
					} break;
					case 7 :
					{
						this.useGraphics = XmlConvert.toBoolean(r.getValue());
					} break;
					case 8 :
					{
						this.useTables = XmlConvert.toBoolean(r.getValue());
					} break;
					case 9 :
					{
						this.useFloatingFrames = XmlConvert.toBoolean(r.getValue());
					} break;
					case 10 :
					{
						this.useObjects = XmlConvert.toBoolean(r.getValue());
					} break;
					case 11 :
					{
						this.copyOutlineLevels = XmlConvert.toBoolean(r.getValue());
					} break;
					default :
					{
						// unknown attribute
					} break;
				}
			}
		}
		// Returns the reader to the element, which isEmptyElement in readXml reads.
		r.moveToElement();
	}
	
	////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////
	
	public UserIndexSource(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public UserIndexSource()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// These defaults match the rules writeXml uses to leave attributes out: a scope equal to
		// defaultIndexScope, a relativeTabStopPosition of true and use or copy flags of false are
		// not written.
		indexScope = defaultIndexScope;
		relativeTabStopPosition = true;
		useIndexMarks = false;
		useGraphics = false;
		useTables = false;
		useFloatingFrames = false;
		useObjects = false;
		copyOutlineLevels = false;
		// readXml appends to these lists and writeXml iterates them without a null check, so they
		// must exist before either one runs.
		userIndexEntryTemplates = new GenericList<IndexEntriesElement>();
		indexSourceStyles = new GenericList<IndexSourceStyles>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Each delegate is an anonymous subclass whose only behaviour is returning its own
		// constant identifier string.
		addIndexTitleTemplateDelegate = new IndexTitleTemplate.IndexTitleFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexTitleTemplateInternal()";
			}
		};
		setIndexTitleTemplateDelegate = new IndexTitleTemplate.IndexTitleSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}
		};
		addUserIndexEntryTemplateDelegate = new IndexEntriesElement.EntryTemplateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddUserIndexEntryTemplateInternal()";
			}
		};
		appendUserIndexEntryTemplateDelegate = new IndexEntriesElement.EntryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendUserIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData)";
			}
		};
		addIndexSourceStylesDelegate = new IndexSourceStyles.IndexSourceStyleBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexSourceStylesInternal()";
			}
		};
		appendIndexSourceStylesDelegate = new IndexSourceStyles.IndexSourceStylesBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)";
			}
		};
	}
	
	@Override
	protected void finishInit()
	{
	}
	
	////////////////////////////////////////////////
	// Writing
	////////////////////////////////////////////////
	
	@Override
	public void writeXml(String prefix, XmlWriter w, String name)
	{
		w.writeStartElement(prefix, name, null);

		// Only a scope that differs from the parsed "document" default is written.
		if (this.indexScope != defaultIndexScope)
		{
			w.writeAttribute("text:index-scope", IndexScopes.format(this.indexScope));
		}

		if (!this.relativeTabStopPosition)
		{
			// This is reached only when the flag is false, so the value written is always "false";
			// true, the default, stays implicit.
			w.writeAttribute("text:relative-tab-stop-position", this.relativeTabStopPosition ? "true" : "false");
		}

		// Written unconditionally, unlike the optional attributes around it.
		w.writeAttribute("text:index-name", this.indexName);
		
		// Each use or copy flag below is written only when true, so the written value is always
		// "true".
		if (this.useIndexMarks)
		{
			w.writeAttribute("text:use-index-marks", this.useIndexMarks ? "true" : "false");
		}

		if (this.useGraphics)
		{
			w.writeAttribute("text:use-graphics", this.useGraphics ? "true" : "false");
		}

		if (this.useTables)
		{
			w.writeAttribute("text:use-tables", this.useTables ? "true" : "false");
		}

		if (this.useFloatingFrames)
		{
			w.writeAttribute("text:use-floating-frames", this.useFloatingFrames ? "true" : "false");
		}

		if (this.useObjects)
		{
			w.writeAttribute("text:use-objects", this.useObjects ? "true" : "false");
		}

		if (this.copyOutlineLevels)
		{
			w.writeAttribute("text:copy-outline-levels", this.copyOutlineLevels ? "true" : "false");
		}

		// Children are written with the text prefix in a fixed order, title template first,
		// whatever order they were read in.
		if (this.indexTitleTemplate != null) { this.indexTitleTemplate.writeXml("text", w, "index-title-template"); }

		Iterator iterator = this.userIndexEntryTemplates.getIterator();
		try
		{
			while (iterator.hasNext()) { ((IndexEntriesElement) iterator.next()).writeXml("text", w, "user-index-entry-template"); }
		}
		finally
		{
			// The iterator is disposed in finally when it implements Disposable, so this also runs
			// when writing a child throws.
			if (TypeChecks.isInstance(iterator, Disposable.class)) { ((Disposable) iterator).dispose(); }
		}

		Iterator iterator1 = this.indexSourceStyles.getIterator();
		try
		{
			// Source styles are written after all entry templates, each as one index-source-styles
			// element.
			while (iterator1.hasNext()) { ((IndexSourceStyles) iterator1.next()).writeXml("text", w, "index-source-styles"); }
		}
		finally
		{
			if (TypeChecks.isInstance(iterator1, Disposable.class)) { ((Disposable) iterator1).dispose(); }
		}

		w.writeEndElement();
	}
}
