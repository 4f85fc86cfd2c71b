/*
 * Models a table content-validation element by reading its attributes and child elements from an
 * XML reader into fields, and writing them back as XML. readXml calls parseAttributes first, then
 * walks the child elements up to the matching end element and builds the help-message,
 * error-message, error-macro and event-listeners objects. writeXml emits the attributes that
 * differ from their defaults, followed by those children. The error message is held as a named
 * choice, which createErrorMessage fills at most once when called through the error-message
 * creator delegate. The error macro is created in initRequiredElements, so writeXml can write it
 * without a null check.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.format.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class ContentValidation extends ShapeElementBase
{
	public ContentValidation(XmlReader reader)
	{
		// The reader constructor hands parsing to the inherited readFrom; the no-argument one uses
		// resetState instead.
		readFrom(reader);
	}

	public ContentValidation()
	{
		resetState();
	}

	private String name;
	private String condition;
	private String baseCellAddress;
	private boolean allowEmptyCell;
	private int displayList;
	private HelpMessageElement helpMessage;
	private TableExecute errorMacro;
	private EventListenersParser eventListeners;
	private NamedChoice errorMessage;
	private HelpMessageElement.ParagraphAdder addHelpMessageDelegate;
	private HelpMessageElement.ParagraphAppender setHelpMessageDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	private NamedChoice.CreatorDelegate addErrorMessageDelegate;
	/**
	 * Sort-order value parsed from "unsorted"; writeXml leaves out table:display-list while
	 * displayList still equals it.
	 */
	public static final int defaultDisplayList = SortOrder.parse("unsorted");

	public abstract static class SetHelpMessageDelegate extends Delegate
	{
	}

	public abstract static class AddErrorMessageDelegate extends Delegate
	{
	}

	@Override
	protected void setDefaults()
	{
		// Empty cells count as allowed when the attribute is missing, which is why writeXml writes
		// table:allow-empty-cell only when it is false.
		allowEmptyCell = true;
		displayList = defaultDisplayList;
	}

	/**
	 * Each delegate reports a fixed identifier string; only the error-message creator does any
	 * work, passing the requested name on to createErrorMessage.
	 */
	@Override
	protected void initDelegates()
	{
		addHelpMessageDelegate = new HelpMessageElement.ParagraphAdder(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddHelpMessageInternal()";
			}};
		setHelpMessageDelegate = new HelpMessageElement.ParagraphAppender(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetHelpMessageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData)";
			}};
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddEventListenersInternal()";
			}};
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}};
		addErrorMessageDelegate = new NamedChoice.CreatorDelegate(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData.AddErrorMessageInternal(System.String)";
			}
			@Override
			public NamedChoice createPosition(String name)
			{
				return ContentValidation.this.createErrorMessage(name);
			}
			};
	}

	@Override
	protected void initRequiredElements()
	{
		// Creating the macro here keeps errorMacro non-null for writeXml; a parsed error-macro
		// child replaces this instance.
		errorMacro = new TableExecute();
	}

	/**
	 * One lookup table serves both kinds of name: indexes 0 to 3 are child elements matched by
	 * local name, and indexes 4 to 8 are attributes stored with their table: prefix.
	 */
	private static final NameTable attributeIndex = new NameTable("help-message", "error-message", "error-macro", "event-listeners", "table:name", "table:condition", "table:base-cell-address", "table:allow-empty-cell", "table:display-list");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Saved so the loop below stops only at the end element with this same name, not at the
		// end tag of a nested child.
		String startName = reader.getName();
		parseAttributes(reader);

		// An empty element has no children and no end tag, so reading further would consume the
		// next sibling's nodes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skip = false;
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree; the skip flag makes the next pass test that node (unless at end of file)
		// instead of calling read() and passing over it.
		while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), startName)))
		{
			skip = false;
			if (reader.getNodeType() == 1)
			{
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					helpMessage = new HelpMessageElement(reader);
					break;
				}

				case 1:
				{
					// Wrapped under the name error-message so that writeXml and createErrorMessage
					// map it back to index 1.
					errorMessage = new NamedChoice("error-message", new ErrorMessage(reader));
					break;
				}

				case 2:
				{
					errorMacro = new TableExecute(reader);
					break;
				}

				case 3:
				{
					eventListeners = new EventListenersParser(reader);
					break;
				}

				// An unrecognised child is skipped together with its whole subtree.
				default:
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns carry no data for this element.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean isKnown = true;
			// The local name is tried first; a bare local name such as display-list is not in the
			// table, so it falls through to the default case and the qualified retry below.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
			case 4:
			{
				name = reader.getAttributeValue();
				break;
			}

			case 5:
			{
				condition = reader.getAttributeValue();
				break;
			}

			case 6:
			{
				baseCellAddress = reader.getAttributeValue();
				break;
			}

			case 7:
			{
				allowEmptyCell = XmlConvert.parseBoolean(reader.getAttributeValue());
				break;
			}

			case 8:
			{
				displayList = SortOrder.parse(reader.getAttributeValue());
				break;
			}

			default:
				isKnown = false;
				break;
			}

			// Retries with the name from resolveQualifiedName; table:display-list reaches case 8
			// if it resolves to exactly that string. An attribute that matches neither lookup is
			// ignored.
			if (!isKnown)
			{
				switch (attributeIndex.indexOf(resolveQualifiedName(reader)))
				{
				case 4:
				{
					name = reader.getAttributeValue();
					break;
				}

				case 5:
				{
					condition = reader.getAttributeValue();
					break;
				}

				case 6:
				{
					baseCellAddress = reader.getAttributeValue();
					break;
				}

				case 7:
				{
					allowEmptyCell = XmlConvert.parseBoolean(reader.getAttributeValue());
					break;
				}

				case 8:
				{
					displayList = SortOrder.parse(reader.getAttributeValue());
					break;
				}

				}
			}
		}

		// Moves the reader from the last attribute back to the element, so the isEmptyElement and
		// read calls in readXml act on the element node.
		reader.moveToElement();
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// table:name is written without a null check, unlike the optional attributes that follow.
		writer.writeAttributeString("table:name", this.name);
		if (condition != null)
		{
			writer.writeAttributeString("table:condition", condition);
		}

		if (baseCellAddress != null)
		{
			writer.writeAttributeString("table:base-cell-address", baseCellAddress);
		}

		if (!allowEmptyCell)
		{
			writer.writeAttributeString("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
		}

		if (displayList != defaultDisplayList)
		{
			writer.writeAttributeString("table:display-list", SortOrder.format(displayList));
		}

		if (helpMessage != null)
		{
			helpMessage.writeXml("table", writer, "help-message");
		}

		if (errorMessage != null)
		{
			// Only a choice named error-message (index 1) is written; a choice with any other name
			// writes nothing.
			switch (attributeIndex.indexOf(errorMessage.getName()))
			{
			case 1:
			{
				((ErrorMessage) errorMessage.getValue()).writeXml("table", writer, errorMessage.getName());
				break;
			}

			default:
				break;
			}
		}

		errorMacro.writeXml("table", writer, "error-macro");
		if (eventListeners != null)
		{
			eventListeners.writeXml("office", writer, "event-listeners");
		}

		writer.writeEndElement();
	}

	/**
	 * Throws if an error message already exists, so each validation holds at most one. The name
	 * "error-message" gives index 1, and a new empty ErrorMessage is stored and returned. The name
	 * "error-macro" gives index 2 and throws BaseException with "Wrong element: error-macro".
	 */
	private NamedChoice createErrorMessage(String name)
	{
		if (errorMessage != null)
		{
			throw new BaseException("ErrorMessage already is initialized.");
		}

		switch (attributeIndex.indexOf(name))
		{
		case 1:
		{
			errorMessage = new NamedChoice("error-message", new ErrorMessage());
			return errorMessage;
		}

		default:
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
	}
}
