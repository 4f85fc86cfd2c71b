/*
 * Holds a package's core document properties, such as title, creator and dates, and moves them
 * between XML and fields. readXml walks the children of the current element, routes each known
 * child name through propertyNames to a string or date field and skips the rest. writeXml emits
 * the same fields back, leaving out strings that are empty and dates equal to DateTime.MIN_VALUE.
 * setDefaults puts every field into that left-out state, so a fresh instance writes only the root
 * element and its namespace declarations. Each date field keeps one DateTime instance that is only
 * ever updated through copyTo.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CoreProperties extends ElementBase
{
	private String category;

	private String contentStatus;

	private String contentType;

	/**
	 * Each date field owns its DateTime object; readXml, setDefaults and the setters write into it
	 * with copyTo rather than replacing the reference.
	 */
	private DateTime created = new DateTime();

	private String creator;

	private String description;

	private String keywords;

	private String lastModifiedBy;

	private DateTime lastPrinted = new DateTime();

	private DateTime modified = new DateTime();

	private String revision;

	private String subject;

	private String title;

	/**
	 * Defaults for created, lastPrinted and modified, each a separate copy of DateTime.MIN_VALUE,
	 * which writeXml treats as absent.
	 */
	static final DateTime defaultCreated = DateTime.MIN_VALUE.copy();

	static final DateTime unsetDate = DateTime.MIN_VALUE.copy();

	static final DateTime defaultModified = DateTime.MIN_VALUE.copy();

	/**
	 * The switch cases in readXml follow this order, category 0 through version 15, so adding or
	 * moving a name means renumbering those cases.
	 */
	private static final NameTable propertyNames = new NameTable("category",
			"contentStatus", "contentType", "created", "creator",
			"description", "identifier", "keywords", "language",
			"lastModifiedBy", "lastPrinted", "modified", "revision",
			"subject", "title", "version");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Remembered so the loop stops at the end tag with this same local name rather than at a
		// nested child's end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, and reading on would consume the following
		// sibling.
		if (reader.isEmptyElement())
		{
			return;
		}
		// skip() already moves to the next node, so no read is needed after it
		boolean skipped = false;
		// node type 1 is an element start, 15 an element end
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils
						.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			skipped = false;
			// Only element starts are dispatched; text, comments and whitespace between children
			// fall through to the next read.
			if (reader.getNodeType() == 1)
			{
				switch (propertyNames.indexOf(reader.getLocalName()))
				{
				// Text properties start from readString; when the element is not empty, the loop
				// keeps reading and appending readString results until the node type is an end
				// tag, so text split across several nodes is joined.
				case 0:
				{
					category = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							category = StringUtils
									.concat(category, reader.readString());
						}
					}
					break;
				}
				case 1:
				{
					contentStatus = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							contentStatus = StringUtils
									.concat(contentStatus, reader.readString());
						}
					}
					break;
				}
				case 2:
				{
					contentType = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							contentType = StringUtils
									.concat(contentType, reader.readString());
						}
					}
					break;
				}
				// Dates come from the single text node after the start tag: read() moves onto it,
				// getValue is parsed with the invariant culture and style 16, and the result is
				// copied into created.
				case 3:
				{
					reader.read();
					DateTime.parse(
							reader.getValue(),
							Culture.getInvariantCulture(),
							16).copyTo(
							created);
					break;
				}
				case 4:
				{
					this.creator = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							this.creator = StringUtils.concat(this.creator,
									reader.readString());
						}
					}
					break;
				}
				case 5:
				{
					description = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							description = StringUtils.concat(description,
									reader.readString());
						}
					}
					break;
				}
				// identifier, language and version are recognized but not stored: skip() passes
				// the whole element and the flag keeps the loop from reading past the node skip()
				// landed on.
				case 6:
				{
					reader.skip();
					skipped = true;
					break;
				}
				case 7:
				{
					keywords = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							keywords = StringUtils
									.concat(keywords, reader.readString());
						}
					}
					break;
				}
				case 8:
				{
					reader.skip();
					skipped = true;
					break;
				}
				case 9:
				{
					lastModifiedBy = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							lastModifiedBy = StringUtils.concat(lastModifiedBy,
									reader.readString());
						}
					}
					break;
				}
				case 10:
				{
					reader.read();
					DateTime.parse(
							reader.getValue(),
							Culture.getInvariantCulture(),
							16).copyTo(
							lastPrinted);
					break;
				}
				case 11:
				{
					reader.read();
					DateTime.parse(
							reader.getValue(),
							Culture.getInvariantCulture(),
							16).copyTo(
							modified);
					break;
				}
				case 12:
				{
					revision = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							revision = StringUtils.concat(revision,
									reader.readString());
						}
					}
					break;
				}
				case 13:
				{
					subject = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							subject = StringUtils.concat(subject,
									reader.readString());
						}
					}
					break;

				}
				case 14:
				{
					title = reader.readString();
					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							title = StringUtils.concat(title, reader.readString());
						}
					}
					break;
				}
				case 15:
				{
					reader.skip();
					skipped = true;
					break;
				}
				// Unlisted child names are skipped together with their whole subtree.
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Builds the object from the element the reader is on by handing it to the inherited readFrom.
	 */
	public CoreProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Starts from the inherited resetState instead of parsing.
	 */
	public CoreProperties()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Empty strings and MIN_VALUE dates are exactly what writeXml leaves out, so these
		// defaults produce no child elements.
		category = "";
		contentStatus = "";
		contentType = "";
		defaultCreated.copyTo(
				created);
		creator = "";
		description = "";
		keywords = "";
		lastModifiedBy = "";
		unsetDate.copyTo(
				lastPrinted);

		defaultModified.copyTo(
				modified);

		revision = "";
		subject = "";
		title = "";
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void onInitialized()
	{
	}

	@Override
	public void writeXml(String localName, XmlWriter writer, String namespaceUri)
	{
		// The root takes prefix cp; the xmlns attributes below declare the dc, dcterms, dcmitype
		// and xsi prefixes that the child element names and the xsi:type attributes rely on.
		writer.writeStartElement("cp", namespaceUri,
				"http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		writer.writeAttributeString("xmlns", "dc", null,
				"http://purl.org/dc/elements/1.1/");
		writer.writeAttributeString("xmlns", "dcterms", null,
				"http://purl.org/dc/terms/");
		writer.writeAttributeString("xmlns", "dcmitype", null,
				"http://purl.org/dc/dcmitype/");
		writer.writeAttributeString("xmlns", "xsi", null,
				"http://www.w3.org/2001/XMLSchema-instance");
		// Each string property is written only when it differs from the empty string; names are
		// built by joining prefix and local name, for example dc: and title into dc:title.
		if (!"".equals(title))
		{
			writer.writeElementString(StringUtils.concatAll("dc:", "title"),
					title);
		}
		if (!"".equals(category))
		{
			writer.writeElementString(StringUtils.concatAll("cp:", "category"),
					category);
		}

		if (!"".equals(contentStatus))
		{
			writer.writeElementString(
					StringUtils.concatAll("cp:", "contentStatus"), contentStatus);
		}

		if (!"".equals(contentType))
		{
			writer.writeElementString(StringUtils.concatAll("cp:", "contentType"),
					contentType);
		}
		if (!"".equals(creator))
		{
			writer.writeElementString(StringUtils.concatAll("dc:", "creator"),
					creator);
		}
		if (!"".equals(description))
		{
			writer.writeElementString(
					StringUtils.concatAll("dc:", "description"), description);
		}
		if (!"".equals(keywords))
		{
			writer.writeElementString(StringUtils.concatAll("cp:", "keywords"),
					keywords);
		}
		if (!"".equals(lastModifiedBy))
		{
			writer.writeElementString(
					StringUtils.concatAll("cp:", "lastModifiedBy"), lastModifiedBy);
		}
		if (!"".equals(revision))
		{
			writer.writeElementString(StringUtils.concatAll("cp:", "revision"),
					revision);
		}
		// lastPrinted is written as a cp element with milliseconds, while created and modified
		// below get an xsi:type of dcterms:W3CDTF and a seconds pattern ending in Z.
		if (DateTime.notEquals(
				lastPrinted,
				DateTime.MIN_VALUE))
		{
			writer.writeElementString(StringUtils.concatAll("cp:", "lastPrinted"),
					XmlConvert.formatDateTime(lastPrinted.copy(),
							"yyyy-MM-ddTHH:mm:ss.fff"));
		}
		if (DateTime.notEquals(
				created,
				DateTime.MIN_VALUE))
		{
			// Written as start, attribute, text and end calls rather than writeElementString
			// because the element needs the xsi:type attribute.
			writer.writeStartElement("dcterms", "created", null);
			writer.writeAttributeString("xsi", "type", null,
					"dcterms:W3CDTF");
			writer.writeString(XmlConvert.formatDateTime(created.copy(),
					"yyyy-MM-ddTHH:mm:ssZ"));
			writer.writeEndElement();
		}
		if (DateTime.notEquals(
				modified,
				DateTime.MIN_VALUE))
		{
			writer.writeStartElement("dcterms", "modified", null);
			writer.writeAttributeString("xsi", "type", null,
					"dcterms:W3CDTF");
			writer.writeString(XmlConvert.formatDateTime(modified.copy(),
					"yyyy-MM-ddTHH:mm:ssZ"));
			writer.writeEndElement();
		}
		// subject is emitted last, after the dates, so the written order differs from the field
		// order.
		if (!"".equals(subject))
		{
			writer.writeElementString(StringUtils.concatAll("dc:", "subject"),
					subject);
		}
		writer.writeEndElement();
	}

	public final String getCategory()
	{
		return category;
	}

	public final void setCategory(String value)
	{
		category = value;
	}

	public final String getContentStatus()
	{
		return contentStatus;
	}

	public final void setContentStatus(String value)
	{
		contentStatus = value;
	}

	public final String getContentType()
	{
		return contentType;
	}

	public final void setContentType(String value)
	{
		contentType = value;
	}

	/**
	 * Returns the held instance itself, so a caller that changes it changes this object's created
	 * value; getLastPrinted and getModified behave the same way.
	 */
	public final DateTime getCreated()
	{
		return created;
	}

	/**
	 * Copies value into the held instance instead of storing the reference; a null value throws
	 * NullPointerException, as in the other date setters.
	 */
	public final void setCreated(DateTime value)
	{
		value.copyTo(
				created);
	}

	public final String getCreator()
	{
		return creator;
	}

	public final void setCreator(String value)
	{
		creator = value;
	}

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String value)
	{
		description = value;
	}

	public final String getKeywords()
	{
		return keywords;
	}

	public final void setKeywords(String value)
	{
		keywords = value;
	}

	public final String getLastModifiedBy()
	{
		return lastModifiedBy;
	}

	public final void setLastModifiedBy(String value)
	{
		lastModifiedBy = value;
	}

	public final DateTime getLastPrinted()
	{
		return lastPrinted;
	}

	public final void setLastPrinted(DateTime value)
	{
		value.copyTo(
				lastPrinted);
	}

	public final DateTime getModified()
	{
		return modified;
	}

	public final void setModified(DateTime value)
	{
		value.copyTo(
				modified);
	}

	public final String getRevision()
	{
		return revision;
	}

	public final void setRevision(String value)
	{
		revision = value;
	}

	public final String getSubject()
	{
		return subject;
	}

	public final void setSubject(String value)
	{
		subject = value;
	}

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String value)
	{
		title = value;
	}
}
