/*
 * Maps one bibliography element to fields and back. readXml first calls readAttributes, which
 * looks up each attribute name in the NameTable and stores the value in the field for that index.
 * It then appends text and whitespace children to content and skips every child element. writeXml
 * writes the same attributes in table order: the bibliography type every time, and each string
 * field only when it is non-null, followed by the text content. setDefaults sets only
 * bibliographyType to 0, so string fields that were never read stay null and are left out on
 * output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Bibliography Entry
 * <p>
 * Element holding the bibliography fields as text:* attributes and
 * optional text content.
 */
public class BibliographyEntry extends ElementBase {
	/**
	 * Bibliography Type Attribute
	 * <p>
	 * Value of the text:bibliography-type attribute.
	 */
	private int bibliographyType;

	/**
	 * Value of the text:identifier attribute; like every string field here, null means the
	 * attribute is absent and writeXml omits it.
	 */
	private String identifier;

	/** Address */
    private String address;

	/** Annotation */
	private String annote;

	/** Author(s) */
	private String author;

	/**
	 * Book Title
	 * <p>
	 * Value of the text:booktitle attribute.
	 */
	private String booktitle;

	/** Chapter */
	private String chapter;

	/** Edition */
	private String edition;

	/** Editor */
	private String editor;

	/** How published */
	private String howPublished;

	/** Institution */
	private String institution;

	/** Journal */
	private String journal;

	/** Month */
	private String month;

	/** Note */
	private String note;

	/** Number */
	private String number;

	/** Organizations */
	private String organizations;

	/** Pages */
	private String pages;

	/** Publisher */
	private String publisher;

	/** School */
	private String school;

	/** Series */
	private String series;

	/** Title */
	private String title;

	/** Report Type */
	private String reportType;

	/** Volume */
	private String volume;

	/** Year */
	private String year;

	private String url;

	/** User defined field 1 */
	private String custom1;

	/** User defined field 2 */
	private String custom2;

	/** User defined field 3 */
	private String custom3;

	/** User defined field 4 */
	private String custom4;

	/** User defined field 5 */
	private String custom5;

	private String isbn;

	private String issn;

	/**
	 * Content
	 * <p>
	 * Text content of the element.
	 */
	private String content;


	/**
	 * Position in this table is the case number in both switches of readAttributes, so entry 0 is
	 * text:bibliography-type and entry 31 is text:issn. Inserting or reordering a name shifts
	 * every case. Child element names are also looked up here, but that switch has only a default,
	 * so no child element is kept.
	 */
	private static final NameTable attributes = new NameTable(
			"text:bibliography-type",
			"text:identifier",
			"text:address",
			"text:annote",
			"text:author",
			"text:booktitle",
			"text:chapter",
			"text:edition",
			"text:editor",
			"text:howpublished",
			"text:institution",
			"text:journal",
			"text:month",
			"text:note",
			"text:number",
			"text:organizations",
			"text:pages",
			"text:publisher",
			"text:school",
			"text:series",
			"text:title",
			"text:report-type",
			"text:volume",
			"text:year",
			"text:url",
			"text:custom1",
			"text:custom2",
			"text:custom3",
			"text:custom4",
			"text:custom5",
			"text:isbn",
			"text:issn"
	);


	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the attributes are read, because the loop stops only at an end element
		// with this same local name. A nested element with that name is skipped whole, so its end
		// tag does not stop the loop early.
		String elementName = reader.getLocalName();
		// readAttributes leaves the reader back on the element, so isEmptyElement below tests the
		// element itself and not its last attribute.
		readAttributes(reader);
		// A self-closing element has no children or text, so content keeps the value it had before
		// reading.
		if (reader.isEmptyElement())
			return;

		// finished is set after a skip, which already moved the reader to the next node
		boolean finished = false;
		// After a skip, the reader already sits on the following node, which is examined without a
		// read unless input has ended. Otherwise read() advances one node, and a false result ends
		// the loop.
		while ((finished && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 // end element
				|| !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			finished = false;
			// The node type is read once per pass. Text and whitespace pieces are appended in
			// document order, so text, whitespace and text again join into one content string.
			int xmlNodeType = reader.getNodeType();
			if (xmlNodeType == 1) // element
			{
				// Every child element falls to default: skip() moves past its whole subtree, and
				// finished makes the next pass use the node it landed on.
				switch (attributes.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						finished = true;
						continue;
				}
			}

			// text and whitespace nodes
			if ((xmlNodeType == 3 || xmlNodeType == 13
					|| xmlNodeType == 14))
				content = StringUtils.concat(content, reader.getValue());
		}
	}

	/**
	 * Walks every attribute of the current element and stores each recognised one in its field. If
	 * two attributes map to the same index, the later one overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not bibliography fields, so
			// they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean knownAttr = true;
			// The first lookup uses the attribute's name as written; for example,
			// text:author="Smith" gives index 4 and sets author to Smith.
			switch (attributes.indexOf(reader.getName()))
			{
				case 0:
					bibliographyType = BibliographyType.parse(reader.getValue());
					break;
				case 1:
					identifier = reader.getValue();
					break;
				case 2:
					address = reader.getValue();
					break;
				case 3:
					annote = reader.getValue();
					break;
				case 4:
					this.author = reader.getValue();
					break;
				case 5:
					booktitle = reader.getValue();
					break;
				case 6:
					chapter = reader.getValue();
					break;
				case 7:
					edition = reader.getValue();
					break;
				case 8:
					editor = reader.getValue();
					break;
				case 9:
					howPublished = reader.getValue();
					break;
				case 10:
					institution = reader.getValue();
					break;
				case 11:
					journal = reader.getValue();
					break;
				case 12:
					month = reader.getValue();
					break;
				case 13:
					note = reader.getValue();
					break;
				case 14:
					number = reader.getValue();
					break;
				case 15:
					organizations = reader.getValue();
					break;
				case 16:
					pages = reader.getValue();
					break;
				case 17:
					publisher = reader.getValue();
					break;
				case 18:
					school = reader.getValue();
					break;
				case 19:
					series = reader.getValue();
					break;
				case 20:
					title = reader.getValue();
					break;
				case 21:
					reportType  = reader.getValue();
					break;
				case 22:
					volume = reader.getValue();
					break;
				case 23:
					year = reader.getValue();
					break;
				case 24:
					url = reader.getValue();
					break;
				case 25:
					custom1 = reader.getValue();
					break;
				case 26:
					custom2 = reader.getValue();
					break;
				case 27:
					custom3 = reader.getValue();
					break;
				case 28:
					custom4 = reader.getValue();
					break;
				case 29:
					custom5 = reader.getValue();
					break;
				case 30:
					isbn = reader.getValue();
					break;
				case 31:
					issn = reader.getValue();
					break;
				default:
					// A name not found as written gets a second lookup below instead of being
					// dropped at once.
					knownAttr = false;
					break;
			}
			if (!knownAttr)
			{
				// The second lookup uses the name returned by resolveQualifiedName. An attribute
				// that matches neither lookup is ignored, so it does not reappear when writeXml
				// runs.
				switch (attributes.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						bibliographyType = BibliographyType.parse(reader.getValue());
						break;
					case 1:
						identifier = reader.getValue();
						break;
					case 2:
						address = reader.getValue();
						break;
					case 3:
						annote = reader.getValue();
						break;
					case 4:
						this.author = reader.getValue();
						break;
					case 5:
						booktitle = reader.getValue();
						break;
					case 6:
						chapter = reader.getValue();
						break;
					case 7:
						edition = reader.getValue();
						break;
					case 8:
						editor = reader.getValue();
						break;
					case 9:
						howPublished = reader.getValue();
						break;
					case 10:
						institution = reader.getValue();
						break;
					case 11:
						journal = reader.getValue();
						break;
					case 12:
						month = reader.getValue();
						break;
					case 13:
						note = reader.getValue();
						break;
					case 14:
						number = reader.getValue();
						break;
					case 15:
						organizations = reader.getValue();
						break;
					case 16:
						pages = reader.getValue();
						break;
					case 17:
						publisher = reader.getValue();
						break;
					case 18:
						school = reader.getValue();
						break;
					case 19:
						series = reader.getValue();
						break;
					case 20:
						title = reader.getValue();
						break;
					case 21:
						reportType  = reader.getValue();
						break;
					case 22:
						volume = reader.getValue();
						break;
					case 23:
						year = reader.getValue();
						break;
					case 24:
						url = reader.getValue();
						break;
					case 25:
						custom1 = reader.getValue();
						break;
					case 26:
						custom2 = reader.getValue();
						break;
					case 27:
						custom3 = reader.getValue();
						break;
					case 28:
						custom4 = reader.getValue();
						break;
					case 29:
						custom5 = reader.getValue();
						break;
					case 30:
						isbn = reader.getValue();
						break;
					case 31:
						issn = reader.getValue();
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which readXml needs
		// before it checks isEmptyElement and reads children.
		reader.moveToElement();
	}


	/**
	 * Fills the entry from the reader's current element through readFrom, instead of starting from
	 * resetState as the no-argument constructor does.
	 */
	public BibliographyEntry(XmlReader reader)
	{
		readFrom(reader);
	}

	public BibliographyEntry()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Type used when no text:bibliography-type attribute is read; writeXml always passes it
		// through BibliographyType.format.
		bibliographyType = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void completeInit()
	{
	}


	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Written for every entry, including one whose type came only from setDefaults.
		writer.writeAttributeString("text:bibliography-type", BibliographyType.format(bibliographyType));
		// Each optional field is written only when non-null, in the same order as the attribute
		// table. An empty string is not null, so it is still written.
		if (identifier != null)
			writer.writeAttributeString("text:identifier", identifier);

		if (address != null)
			writer.writeAttributeString("text:address", address);

		if (annote != null)
			writer.writeAttributeString("text:annote", annote);

		if (author != null)
			writer.writeAttributeString("text:author", author);

		if (booktitle != null)
			writer.writeAttributeString("text:booktitle", booktitle);

		if (chapter != null)
			writer.writeAttributeString("text:chapter", chapter);

		if (edition != null)
			writer.writeAttributeString("text:edition", edition);

		if (editor != null)
			writer.writeAttributeString("text:editor", editor);

		if (howPublished != null)
			writer.writeAttributeString("text:howpublished", howPublished);

		if (institution != null)
			writer.writeAttributeString("text:institution", institution);

		if (journal != null)
			writer.writeAttributeString("text:journal", journal);

		if (month != null)
			writer.writeAttributeString("text:month", month);

		if (note != null)
			writer.writeAttributeString("text:note", note);

		if (number != null)
			writer.writeAttributeString("text:number", number);

		if (organizations != null)
			writer.writeAttributeString("text:organizations", organizations);

		if (pages != null)
			writer.writeAttributeString("text:pages", pages);

		if (publisher != null)
			writer.writeAttributeString("text:publisher", publisher);

		if (school != null)
			writer.writeAttributeString("text:school", school);

		if (series != null)
			writer.writeAttributeString("text:series", series);

		if (title != null)
			writer.writeAttributeString("text:title", title);

		if (reportType != null)
			writer.writeAttributeString("text:report-type", reportType);

		if (volume != null)
			writer.writeAttributeString("text:volume", volume);

		if (year != null)
			writer.writeAttributeString("text:year", year);

		if (url != null)
			writer.writeAttributeString("text:url", url);

		if (custom1 != null)
			writer.writeAttributeString("text:custom1", custom1);

		if (custom2 != null)
			writer.writeAttributeString("text:custom2", custom2);

		if (custom3 != null)
			writer.writeAttributeString("text:custom3", custom3);

		if (custom4 != null)
			writer.writeAttributeString("text:custom4", custom4);

		if (custom5 != null)
			writer.writeAttributeString("text:custom5", custom5);

		if (isbn != null)
			writer.writeAttributeString("text:isbn", isbn);

		if (issn != null)
			writer.writeAttributeString("text:issn", issn);

		// Text is written after all attributes, because an XmlWriter accepts attributes only
		// before element content.
		if (content != null)
			writer.writeString(content);

		writer.writeEndElement();
	}
}
