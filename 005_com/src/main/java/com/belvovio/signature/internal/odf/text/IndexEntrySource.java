/*
 * Reads and writes a template element whose children form an ordered list of span, tab-stop and
 * bibliography-field parts. readXml reads the two attributes, then builds each recognised child as
 * its typed object and appends it to entries inside a NamedChoice that carries the element name.
 * Unknown children are skipped and text is ignored. writeXml writes both attributes and then each
 * list item in order, choosing the cast from the stored name. createEntry, reached through the
 * entryFactory delegate, appends a new empty part of a named kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Index Source entry
 * <p>
 * Bibliography entry template: holds an ordered list of index-entry-span,
 * index-entry-tab-stop and index-entry-bibliography children together with
 * the text:bibliography-type and text:style-name attributes.
 */
public class IndexEntrySource extends ElementBase {
	/**
	 * Bibliography Type Attribute
	 * <p>
	 * Value of the text:bibliography-type attribute.
	 */
	private int bibliographyType;

    /**
     * Style Name
     * <p>
     * Value of the text:style-name attribute.
     */
    private String styleName;

    private GenericList<NamedChoice> entries;

    private NamedChoice.CreatorDelegate entryFactory;

	/**
	 * Indexes 0 to 2 are child element names, used by readXml, createEntry and writeXml; indexes 3
	 * and 4 are attribute names, used only by readAttributes. Every switch hard-codes these
	 * numbers, so the order must not change.
	 */
	private static final NameTable attributes = new NameTable(
		"index-entry-span",
		"index-entry-tab-stop",
		"index-entry-bibliography",
			"text:bibliography-type",
			"text:style-name"
	);


	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// finished is set after a skip, which already moved the reader to the next node
		boolean finished = false;
		// After skip() the node it landed on is handled without a read. After a recognised child,
		// finished stays false, so the next pass calls read().
		while ((finished && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 // end element
				|| !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			finished = false;
			if (reader.getNodeType() == 1) // element
			{
				// Children are matched on local name, so their prefix is not checked. Only element
				// nodes are handled here; text between children is dropped.
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 0:
						// The child object is built from the reader positioned at the child
						// element. The NamedChoice keeps the element name that writeXml later uses
						// to pick the type cast.
						StyleNameAndText styleSpan = new StyleNameAndText(reader);
						entries.addItem(new NamedChoice("index-entry-span", styleSpan));
						continue;
					case 1:
						TabStop tabStop = new TabStop(reader);
						entries.addItem(new NamedChoice("index-entry-tab-stop", tabStop));
						continue;
					case 2:
						BibliographyDataFieldStyle biblioDataStyle = new BibliographyDataFieldStyle(reader);
						entries.addItem(new NamedChoice("index-entry-bibliography", biblioDataStyle));
						continue;
					default:
						// Unknown children are not stored, so they are absent from the output.
						reader.skip();
						finished = true;
						continue;
				}
			}
		}

	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean knownAttr = true;
			// Only indexes 3 and 4 are attributes. An attribute named like a child element (index
			// 0 to 2) falls to default here and is ignored by the second lookup too.
			switch (attributes.indexOf(reader.getName()))
			{
				case 3:
					bibliographyType = BibliographyType.parse(reader.getValue());
					break;
				case 4:
					styleName = reader.getValue();
					break;
				default:
					knownAttr = false;
					break;
			}

			if (!knownAttr)
			{
				switch (attributes.indexOf(resolveQualifiedName(reader)))
				{
					case 3:
						bibliographyType =  BibliographyType.parse(reader.getValue());
						break;
					case 4:
						styleName = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}


	public IndexEntrySource(XmlReader reader)
	{
		readFrom(reader);
	}

	public IndexEntrySource()
	{
        resetState();
	}

	@Override
	protected void setDefaults()
  {
		bibliographyType = 0;
		// Each reset creates a new empty list. readXml and createEntry append to it, so it must
		// exist before either of them runs.
		entries = new GenericList<NamedChoice>();
  }

	@Override
	protected void initDelegates()
    {
		// The delegate forwards createPosition to createEntry, so a holder of the delegate can add
		// parts by element name.
		entryFactory = new NamedChoice.CreatorDelegate() {
					@Override
					public String getDelegateId()
               {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
               }
					@Override
					public NamedChoice createPosition(String name)
               {
						return IndexEntrySource.this.createEntry(name);
               }
		};
	}

	@Override
	protected void completeInit()
	{
  }

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Both attributes are written on every call, with no null check; the style name is passed
		// exactly as stored.
		writer.writeAttributeString("text:bibliography-type", BibliographyType.format(bibliographyType));
		writer.writeAttributeString("text:style-name", styleName);
		{
			// Items are written in list order, each with prefix text and its stored name. A name
			// outside indexes 0 to 2 matches no case and writes nothing.
			Iterator itr = entries.getIterator();
			try {
				while (itr.hasNext())
				{
					NamedChoice bz = (NamedChoice)itr.next();
					switch (attributes.indexOf(bz.getName()))
					{
						case 0:
							((StyleNameAndText)bz.getValue()).writeXml("text", writer, bz.getName());
							break;
						case 1:
							((TabStop)bz.getValue()).writeXml("text", writer, bz.getName());
							break;
						case 2:
							((BibliographyDataFieldStyle)bz.getValue()).writeXml("text", writer, bz.getName());
							break;
					}
				}
			} finally {
				// The finally block releases the iterator when it is Disposable, even if writing a
				// part throws.
				if (TypeHelper.isInstance(itr, Disposable.class))
					((Disposable)itr).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty part for a child name, appends it to entries and returns it for the caller
	 * to fill. For example, index-entry-tab-stop gives index 1 and a new TabStop. Any other name,
	 * including the attribute names at 3 and 4, throws BaseException.
	 */
	private  NamedChoice createEntry( String name) {
		NamedChoice bz;
		switch (attributes.indexOf(name))
		{
			case 0:
					bz = new NamedChoice("index-entry-span", new StyleNameAndText());
					break;
			case 1:
					bz = new NamedChoice("index-entry-tab-stop", new TabStop());
					break;
			case 2:
					bz = new NamedChoice("index-entry-bibliography", new BibliographyDataFieldStyle());
					break;
		    default:
					throw (new BaseException(StringUtils.concatAll("Wrong element: ", name)));
		}
		entries.addItem(bz);
		return bz;
	}
	public static abstract class IndexEntryBase extends Delegate {
	}
	public static abstract class IndexEntryHandler extends Delegate {
	}
}
