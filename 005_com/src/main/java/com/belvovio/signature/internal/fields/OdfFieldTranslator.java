/*
 * Turns ODF text field elements at the reader's current position into field node sequences
 * appended to a paragraph: a field start node, an instruction run, a result node, a result run and
 * an end node. translateField dispatches on the element's local name through a shared name table.
 * It walks the element's attributes to collect values or raise warnings, then passes a field code
 * and type number to addField, addFieldWithResult, addDateField or addDocProperty, which all end
 * in insertLockedElement and addTextRun. Form fields and index marks build their node sequences
 * directly. The reader is shared state: attribute loops move it off the element, and readString or
 * skip consume its content, so the order of these calls matters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.engine.odf.fields.util.CharsetConstant;

final class OdfFieldTranslator {
	/**
	 * One lookup table serves both element names and attribute names, and its positions are the
	 * case labels used throughout this class. For example, index 25 matches both the title element
	 * and the title attribute of a link. Adding a name at the end leaves every label valid, but
	 * inserting or removing a name shifts every later index and silently reroutes the switches.
	 */
	private static final com.belvovio.signature.internal.pdf.ElementNameTable FIELD_ELEMENT_NAMES = new com.belvovio.signature.internal.pdf.ElementNameTable("bookmark-ref",
			"editing-cycles", "editing-duration", "keywords", "subject", "description", "a", "database-display",
			"database-next", "database-row-number", "sequence", "file-name", "template-name", "variable-set",
			"variable-get", "page-number", "author-name", "author-initials", "initial-creator", "date", "time",
			"print-date", "print-time", "creation-date", "creation-time", "title", "modification-time",
			"modification-date", "creator", "paragraph-count", "character-count", "page-count", "word-count",
			"text-input", "drop-down", "user-defined", "alphabetical-index-mark", "num-format", "num-letter-sync",
			"database-name", "table-name", "table-type", "value", "condition", "column-name", "data-style-name", "",
			"connection-resource", "name", "boolean-value", "date-value", "string-value", "time-value", "fixed",
			"ref-name", "formula", "key1", "key2", "key1-phonetic", "key2-phonetic", "main-entry",
			"string-value-phonetic", "page", "number", "direction", "text", "chapter", "number-no-superior",
			"number-all-superior", "target-frame-name", "href", "style-name", "visited-style-name", "actuate", "show",
			"type", "display", "currency", "value-type", "label", "page-adjust", "select-page", "time-adjust",
			"date-adjust");

	/**
	 * Returns true once the current element has been turned into nodes, or has been handled with
	 * warnings only. It returns false for any local name that matches no case label, and then the
	 * reader is left untouched. The attr and spanAttr arguments may be null, and the helpers then
	 * fall back to the paragraph's run properties.
	 */
	static boolean translateField(OdfImporter context, Paragraph2 para, RunProperties2 attr, Style tableStyle,
			RunProperties2 spanAttr, CompositeNode multiParaNode) throws Exception {
		XmlReader reader = context.getReader();

		switch (FIELD_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
		case 0: // bookmark-ref
		{
			// A missing reference-format counts as "text", so a bare bookmark reference becomes a
			// plain REF field.
			String referenceFormat = context.getReader().getAttribute("reference-format", "text");
			String refName = context.getReader().getAttribute("ref-name", "");

			// The format is looked up in the same name table, so it goes through the same index
			// labels. For example, ref-name "Intro" with format "page" gives the code PAGEREF
			// Intro, and format "direction" gives REF Intro \p.
			switch (FIELD_ELEMENT_NAMES.indexOf(referenceFormat)) {
			case 62: // page
			case 63: // number
				addField(context, para, 37, StringHelper.format("PAGEREF {0}", refName), attr, tableStyle);
				break;
			case 64: // direction
				addField(context, para, 3, StringHelper.format("REF {0} \\p", refName), attr, tableStyle);
				break;
			case 65: // text
				addField(context, para, 3, StringHelper.format("REF {0}", refName), attr, tableStyle);
				break;
			case 66: // chapter
			case 67: // number-no-superior
			case 68: // number-all-superior
				// Chapter and number formats add no field at all. A warning is raised and the case
				// still returns true, so the caller treats the element as handled.
				context.warnUnsupportedAttributeValue(256, "text:bookmark-ref", "text:reference-format", referenceFormat);
				break;
			default:
				context.warnUnknownAttribute("text:reference-format", referenceFormat);
				break;
			}

			return true;
		}
		case 1: // editing-cycles
		{
			// Like the other document-info fields, only a warning is raised if the fixed attribute
			// is present. The field itself is never locked.
			markFixed(context, "text:editing-cycles");
			addField(context, para, 24, "REVNUM", attr, tableStyle);
			return true;
		}
		case 2: // editing-duration
		{
			XmlReader r = context.getReader();

			// Each attribute only triggers a warning, so the EDITTIME field is emitted whatever
			// duration or style the element carries.
			while (r.moveToNextAttribute()) {
				String name = r.getLocalName();

				if ("data-style-name".equals(name))
					context.warnUnsupported(256, false, "text:editing-duration");
				else if ("duration".equals(name) || "fixed".equals(name))
					context.warnUnsupported(1, false, "text:editing-duration");
			}

			addField(context, para, 25, "EDITTIME", attr, tableStyle);
			return true;
		}
		case 3: // keywords
		{
			markFixed(context, "text:keywords");
			addField(context, para, 18, "KEYWORDS", attr, tableStyle);
			return true;
		}
		case 4: // subject
		{
			markFixed(context, "text:subject");
			addField(context, para, 16, "SUBJECT", attr, tableStyle);
			return true;
		}
		case 5: // description
		{
			markFixed(context, "text:description");
			addField(context, para, 19, "COMMENTS", attr, tableStyle);
			return true;
		}
		case 6: // a
		{
			// The prefix is taken before the attribute loop because moveToNextAttribute
			// repositions the reader, and getLocalName then reports attribute names. The prefix
			// selects one of two paths: "text" builds a HYPERLINK field around the content, and
			// "draw" passes the link to the content through the context.
			String prefix = reader.getPrefix();
			CharsetConstant<String> target = new CharsetConstant<String>("");
			CharsetConstant<String> href = new CharsetConstant<String>("");

			// Only target-frame-name and href are kept, and href is stripped of its file URL
			// prefix. The listed presentation attributes raise a generic warning. Anything else is
			// reported as unknown.
			while (reader.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 69: // target-frame-name
					target.set(reader.getValue());
					break;
				case 70: // href
					href.set(OdfHelper.stripFileUrlPrefix(reader.getValue()));
					break;
				case 25: // title
				case 48: // name
				case 71: // style-name
				case 72: // visited-style-name
				case 73: // actuate
				case 74: // show
				case 75: // type
					context.warnUnsupported(256, false, "a");
					break;
				default:
					context.warnUnknownAttribute("a", reader.getLocalName());
					break;
				}
			}

			String hrefVal = href.get();
			String targetVal = target.get();

			// Opens the hyperlink field. It is locked when the link's fixed attribute is exactly
			// "true".
			if ("text".equals(prefix)) // for text prefix.
			{
				BinaryDataNode fs = new BinaryDataNode(context.getDocument(), attr, 88);

				String fixed = context.getReader().getAttribute("fixed", null);
				boolean isFixed = "true".equals(fixed);
				RevisionReader.TrackedChangesWasRead(context, fs);
				insertLockedElement(context, para, tableStyle, fs, isFixed);
			}

			if ("text".equals(prefix)) {
				// With href "doc.odt" and target "_blank", the code becomes HYPERLINK "doc.odt" \t
				// "_blank". An empty href writes no instruction run, but the start, result and end
				// nodes are still written.
				if (StringHelper2.isNotNullOrEmpty(hrefVal)) {
					String fieldCode = StringHelper.format("HYPERLINK \"{0}\"", hrefVal);
					if (StringHelper2.isNotNullOrEmpty(targetVal))
						fieldCode = StringHelper.format("{0} \\t \"{1}\"", fieldCode, targetVal);
					addTextRun(context, para, fieldCode, attr, tableStyle);
				}

				// The result node goes in before the link content is imported, so the imported
				// runs become the field's visible result.
				String fixed = context.getReader().getAttribute("fixed", null);
				boolean isFixed = "true".equals(fixed);
				FieldResultNode fieldResultNode = new FieldResultNode(context.getDocument(), attr, 88);
				RevisionReader.TrackedChangesWasRead(context, fieldResultNode);
				insertLockedElement(context, para, tableStyle, fieldResultNode, isFixed);
			}

			// For drawing links, the href and target are set on the context only while the inline
			// content is imported. They are cleared right after, so later content does not inherit
			// them.
			if ("draw".equals(prefix)) {
				context.setHRef(hrefVal);
				context.setTarget(targetVal);
			}

			// Import the content of the link.
			OdfTextImporter.importInlineContent(context, para, "a", spanAttr, multiParaNode);

			if ("draw".equals(prefix)) {
				context.setHRef(null);
				context.setTarget(null);
			}

			// Closes the field opened above. The end node comes after the imported content, and
			// that completes the start, code, result, content, end order.
			if ("text".equals(prefix)) {
				String fixed = context.getReader().getAttribute("fixed", null);
				boolean isFixed = "true".equals(fixed);
				SeparatorNode separatorNode = new SeparatorNode(context.getDocument(), attr, 88, true);
				RevisionReader.TrackedChangesWasRead(context, separatorNode);
				insertLockedElement(context, para, tableStyle, separatorNode, isFixed);
			}
			return true;
		}
		case 7: // database-display
		{
			XmlReader r = context.getReader();
			String columnName = null;

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 39: // database-name
				case 40: // table-name
				case 41: // table-type
				case 45: // data-style-name
					context.warnUnsupported(1, false, "text:database-display");
					break;
				case 44: // column-name
					columnName = r.getValue();
					break;
				default:
					context.warnUnknownAttribute("text:database-display", r.getLocalName());
					break;
				}
			}

			// The merge field's result is built by collectFieldSwitches from the element's
			// children. The column name goes straight into the instruction, for example MERGEFIELD
			// Surname.
			addFieldWithResult(context, para, 59, StringHelper.format("MERGEFIELD {0}", columnName),
					collectFieldSwitches(context, "database-display"), attr, tableStyle, false);
			return true;
		}
		case 8: // database-next
		{
			XmlReader r = context.getReader();

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 39: // database-name
				case 40: // table-name
				case 41: // table-type
					context.warnUnsupported(1, false, "text:database-next");
					break;
				case 43: // condition
					context.warnUnsupported(1, false, "text:database-next");
					break;
				default:
					context.warnUnknownAttribute("text:database-next", r.getLocalName());
					break;
				}
			}

			// Every database, table and condition attribute only raises a warning, so the
			// instruction is always the bare NEXT keyword.
			String fieldCode = "NEXT";

			addFieldWithResult(context, para, 41, fieldCode, collectFieldSwitches(context, "database-next"), attr,
					tableStyle, false);
			return true;
		}
		case 9: // database-row-number
		{
			XmlReader r = context.getReader();

			while (r.moveToNextAttribute()) {
				String name = r.getLocalName();

				switch (FIELD_ELEMENT_NAMES.indexOf(name)) {
				case 37: // num-format
					context.warnUnsupported(256, false, "text:database-row-number");
					break;
				case 38: // num-letter-sync
				case 39: // database-name
				case 40: // table-name
				case 41: // table-type
				case 42: // value
					context.warnUnsupported(1, false, "text:database-row-number");
					break;
				default:
					context.warnUnknownAttribute("database-row-number", name);
					break;
				}
			}

			String fieldCode = "MERGEREC";

			addFieldWithResult(context, para, 44, fieldCode, collectFieldSwitches(context, "database-row-number"),
					attr, tableStyle, false);
			return true;
		}
		case 10: // sequence
		{
			XmlReader r = context.getReader();
			// Stays empty when no name attribute is present, and that gives the instruction "SEQ "
			// with no identifier.
			String refName = "";

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 37: // num-format
				case 54: // ref-name
					context.warnUnsupported(256, false, "text:sequence");
					break;
				case 38: // num-letter-sync
				case 55: // formula
					context.warnUnsupported(1, false, "text:sequence");
					break;
				case 48: // name
					refName = r.getValue();
					break;
				default:
					context.warnUnknownAttribute("sequence", r.getLocalName());
					break;
				}
			}

			String fieldCode = StringHelper.format("SEQ {0}", refName);

			addField(context, para, 12, fieldCode, attr, tableStyle);
			return true;
		}
		case 11: // file-name
		{
			markFixed(context, "text:file-name");

			XmlReader r = context.getReader();
			// A missing display attribute is treated as name-and-extension before OdfHelper builds
			// the filename instruction from it.
			String display = r.getAttribute("display", "name-and-extension");
			String fieldCode = OdfHelper.buildFilenameField(display);

			addField(context, para, 29, fieldCode, attr, tableStyle);
			return true;
		}
		case 12: // template-name
		{
			XmlReader r = context.getReader();
			String display = r.getAttribute("display", "name-and-extension");
			// A display of "full" yields the \p switch. Any other value yields an empty code, and
			// addTextRun skips it, so no instruction run is written for that field.
			String fieldCode = "full".equals(display) ? "\\p" : "";

			addField(context, para, 30, fieldCode, attr, tableStyle);
			return true;
		}
		case 13: // variable-set
		{
			XmlReader r = context.getReader();
			// Holders start as null so that a missing attribute can be told apart. The string
			// value falls back to the element text further down.
			CharsetConstant<String> name = new CharsetConstant<String>(null);
			CharsetConstant<String> stringValue = new CharsetConstant<String>(null);
			CharsetConstant<String> display = new CharsetConstant<String>(null);

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 48: // name
					name.set(r.getValue());
					break;
				case 51: // string-value
					stringValue.set(r.getValue());
					break;
				case 49: // boolean-value
				case 50: // date-value
				case 52: // time-value
				case 42: // value
				case 45: // data-style-name
				case 55: // formula
				case 77: // currency
				case 78: // value-type
					context.warnUnsupported(1, false, "text:variable-set");
					break;
				case 76: // display
					display.set(r.getValue());
					break;
				default:
					context.warnUnknownAttribute("variable-set", r.getLocalName());
					break;
				}
			}

			String nameValue = name.get();
			String value = stringValue.get();
			String displayValue = display.get();

			// When string-value is absent or empty, the element's text content becomes the value.
			// This reads the content from the reader.
			if (!StringHelper2.isNotNullOrEmpty(value))
				value = r.readString();

			// A variable with no name, or one whose display is "none", produces no nodes, although
			// the element still counts as handled.
			if (StringHelper2.isNotNullOrEmpty(nameValue) && !"none".equals(displayValue)) {
				boolean fixed = "true".equals(r.getAttribute("fixed", null));

				// Two fields are written in order. For example, name "total" with value "5" yields
				// SET total "5" with an empty result, followed by REF "total" showing 5, so the
				// value is both stored and displayed.
				addFieldWithResult(context, para, 6, StringHelper.format("SET {0} \"{1}\"", nameValue, value), "",
						attr, tableStyle, fixed);
				addFieldWithResult(context, para, 3, StringHelper.format("REF \"{0}\"", nameValue), value, attr,
						tableStyle, fixed);

				Document2 doc = context.getDocument();
				// Names not yet in the document's variable list get a pair of marker nodes
				// appended after the fields. Names already present get nothing extra.
				int idx = doc.getVariables().getNames().indexOf(nameValue);
				if (idx == -1) {
					para.appendChild(new AttributeNode(doc, nameValue));
					para.appendChild(new NamedNode2(doc, nameValue));
				}
			}

			return true;
		}
		case 14: // variable-get
		{
			XmlReader r = context.getReader();
			String name = null;

			while (r.moveToNextAttribute()) {
				String localName = r.getLocalName();

				if ("name".equals(localName))
					name = r.getValue();
				else if ("data-style-name".equals(localName) || "display".equals(localName))
					context.warnUnsupported(256, false, "text:variable-get");
			}

			// Without a name, nothing is emitted. With one, the element text becomes the REF
			// field's shown result, and the field is locked when fixed is "true".
			if (StringHelper2.isNotNullOrEmpty(name)) {
				boolean fixed = "true".equals(r.getAttribute("fixed", null));
				String fieldCode = StringHelper.format("REF \"{0}\"", name);
				String fieldResult = r.readString();

				addFieldWithResult(context, para, 3, fieldCode, fieldResult, attr, tableStyle, fixed);
			}

			return true;
		}
		case 15: // page-number
		{
			String fieldCode = "PAGE";
			// Every attribute only raises a warning, so the output is always a plain PAGE field of
			// this type.
			int pageType = 33;
			XmlReader r = context.getReader();

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 37: // num-format
					context.warnUnsupported(256, false, "text:page-number");
					break;
				case 38: // num-letter-sync
					context.warnUnsupported(1, false, "text:page-number");
					break;
				case 53: // fixed
					context.warnUnsupported(1, false, "text:page-number");
					break;
				case 80: // page-adjust
					context.warnUnsupported(256, false, "text:page-number");
					break;
				case 81: // select-page
					context.warnUnsupported(256, false, "text:page-number");
					break;
				default:
					context.warnUnknownAttribute("page-number", r.getLocalName());
					break;
				}
			}

			addField(context, para, pageType, fieldCode, attr, tableStyle);
			return true;
		}
		case 16: // author-name
		{
			markFixed(context, "text:author-name");
			addField(context, para, 60, "USERNAME", attr, tableStyle);
			return true;
		}
		case 17: // author-initials
		{
			markFixed(context, "text:author-initials");
			addField(context, para, 61, "USERINITIALS", attr, tableStyle);
			return true;
		}
		case 18: // initial-creator
		{
			markFixed(context, "text:initial-creator");
			addField(context, para, 17, "AUTHOR", attr, tableStyle);
			return true;
		}
		case 19: // date
		{
			addDateField(context, para, "DATE", attr, tableStyle);
			return true;
		}
		case 20: // time
		{
			addDateField(context, para, "TIME", attr, tableStyle);
			return true;
		}
		case 21: // print-date
		case 22: // print-time
		{
			addDateField(context, para, "PRINTDATE", attr, tableStyle);
			return true;
		}
		case 23: // creation-date
		case 24: // creation-time
		{
			addDateField(context, para, "CREATEDATE", attr, tableStyle);
			return true;
		}
		case 25: // title
		{
			markFixed(context, "text:title");
			addField(context, para, 15, "TITLE", attr, tableStyle);
			return true;
		}
		case 26: // modification-time
		case 27: // modification-date
		{
			addDateField(context, para, "SAVEDATE", attr, tableStyle);
			return true;
		}
		case 28: // creator
		{
			markFixed(context, "text:creator");
			addField(context, para, 20, "LASTSAVEDBY", attr, tableStyle);
			return true;
		}
		case 29: // paragraph-count
		{
			// Paragraph and character counts pass a type other than 26 or 27. As a result,
			// addDocProperty warns about num-format instead of turning it into a switch.
			addDocProperty(context, para, attr, tableStyle, "paragraph-count", 85, "DOCPROPERTY PARAGRAPHS");
			return true;
		}
		case 30: // character-count
		{
			addDocProperty(context, para, attr, tableStyle, "character-count", 85,
					"DOCPROPERTY CHARACTERSWITHSPACES");
			return true;
		}
		case 31: // page-count
		{
			addDocProperty(context, para, attr, tableStyle, "page-count", 26, "NUMPAGES");
			return true;
		}
		case 32: // word-count
		{
			addDocProperty(context, para, attr, tableStyle, "word-count", 27, "NUMWORDS");
			return true;
		}
		case 33: // text:text-input
		{
			// A text input with no explicit run properties takes the paragraph's own, so every
			// node below shares one property set.
			if (attr == null)
				attr = para.getRunAttrs();

			Document2 doc = context.getDocument();
			// The description attribute becomes the form field's name. It stays null when the
			// attribute is missing.
			FormField fi = new FormField(doc, new FormFieldSettings(), attr);
			fi.getProperties().setTextInputType(0);

			String description = context.getReader().getAttribute("description", null);
			fi.getProperties().setName(description);

			// Write BinaryDataNode
			para.appendChild(new BinaryDataNode(doc, attr, 70));

			// Write field code
			addTextRun(context, para, "FORMTEXT", attr, tableStyle);
			// These nodes go straight onto the paragraph instead of through insertLockedElement,
			// so they get no table style, no lock flag and no tracked-change hook.
			para.appendChild(fi);
			FieldResultNode fieldResultNode = new FieldResultNode(doc, attr, 70);
			para.appendChild(fieldResultNode);

			// The element's text content becomes the visible result between the result node and
			// the end node.
			String result = context.getReader().readString();
			addTextRun(context, para, result, attr, tableStyle);

			// Write SeparatorNode
			SeparatorNode separatorNode = new SeparatorNode(doc, attr, 70, true);
			para.appendChild(separatorNode);
			return true;
		}
		case 34: // text:drop-down
		{
			if (attr == null)
				attr = para.getRunAttrs();

			Document2 doc = context.getDocument();
			FormField fi = new FormField(doc, new FormFieldSettings(), attr);

			// Write BinaryDataNode
			para.appendChild(new BinaryDataNode(doc, attr, 83));

			// Write field code
			addTextRun(context, para, "FORMDROPDOWN", attr, tableStyle);

			// Write form field and field end
			para.appendChild(fi);
			// A drop-down ends right after the form field, with no result node. Its items come
			// from the child elements read below.
			para.appendChild(new SeparatorNode(doc, attr, 83, false));

			XmlReader reader1 = context.getReader();

			// Each child element is read in turn. Label children add items, other recognised
			// children select an item, and everything else is skipped so the reader stays in step.
			while (reader1.readChildElement("drop-down", 7)) {
				switch (FIELD_ELEMENT_NAMES.indexOf(reader1.getLocalName())) {
				case 46:
					fi.selectItem(reader1.getValue());
					break;
				case 79: // label
					// Items are capped at 25. With 30 label children, the first 25 values are
					// added and each of the other 5 raises its own warning.
					if (fi.getListItems().getCount() < 25) {
						String value = reader1.getAttribute("value", "");
						fi.getListItems().add(value);
					} else {
						context.warn(1,
								"The first 25 elements in a dropdown form field have been "
										+ "imported to Aspose.Word model only."
										+ " There can be a maximum of 25 items in a dropdown form field in "
										+ "OOXML and Aspose.Word model.");
					}

					break;
				default:
					context.getReader().skip(); // Skip other nodes.
					break;
				}
			}

			return true;
		}
		case 35: // user-defined
		{
			XmlReader r = context.getReader();
			String name = "";

			while (r.moveToNextAttribute()) {
				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 42: // value
				case 45: // data-style-name
				case 49: // boolean-value
				case 50: // date-value
				case 51: // string-value
				case 52: // time-value
				case 53: // fixed
					context.warnUnsupported(1, false, "text:user-defined");
					break;
				case 48: // name
					name = r.getValue();
					break;
				default:
					context.warnUnknownAttribute("text:user-defined", r.getLocalName());
					break;
				}
			}

			// A user-defined field named Project becomes DOCPROPERTY "Project". The stored value
			// and type attributes are only warned about.
			String fieldCode = StringHelper.format("DOCPROPERTY \"{0}\"", name);

			addField(context, para, 85, fieldCode, attr, tableStyle);
			return true;
		}
		case 36: // alphabetical-index-mark
		{
			XmlReader r = reader;
			String mainEntry = null;
			String key1 = null;
			String key2 = null;

			while (r.moveToNextAttribute()) {
				String value = r.getValue();

				switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
				case 56: // key1
					key1 = value;
					break;
				case 51: // string-value
					mainEntry = value;
					break;
				case 57: // key2
					key2 = value;
					break;
				case 58: // key1-phonetic
				case 59: // key2-phonetic
				case 60: // main-entry
				case 61: // string-value-phonetic
					context.warnUnsupported(256, false, "text:alphabetical-index-mark");
					break;
				default:
					context.warnUnknownAttribute("alphabetical-index-mark", r.getLocalName());
					break;
				}
			}

			// With string-value "Apple", key1 "Fruit" and no key2, the code becomes XE
			// "Apple:Fruit". Each key present adds a colon-prefixed level after the entry.
			String fieldCode = StringHelper.format("XE \"{0}{1}{2}\"", mainEntry,
					((key1 != null) ? StringHelper.format(":{0}", key1) : ""),
					((key2 != null) ? StringHelper.format(":{0}", key2) : ""));

			// The index mark uses fresh run properties and has no result node. Because it bypasses
			// insertLockedElement and addTextRun, no table style or tracked-change hook is
			// applied.
			para.appendChild(new BinaryDataNode(context.getDocument(), new RunProperties2(), 4));
			para.appendChild(new TextRun8(context.getDocument(), fieldCode, new RunProperties2()));
			para.appendChild(new SeparatorNode(context.getDocument(), new RunProperties2(), 4, false));
			return true;
		}
		default:
			// The element is not a field element, and the reader has not been moved.
			return false;
		}
	}

	/**
	 * Consumes the child elements of fieldElement and joins the values of matching children in
	 * document order with no separator. It returns "" when none match. Connection resources raise
	 * a warning, and any other child is skipped so that reading stays inside the element.
	 */
	private static String collectFieldSwitches(OdfImporter context, String fieldElement) {
		XmlReader reader = context.getReader();
		String fieldSwitches = "";

		while (reader.readChildElement(fieldElement, 7)) {
			switch (FIELD_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
			case 46:
				fieldSwitches = StringHelper.format("{0}{1}", fieldSwitches, reader.getValue());
				break;
			case 47: // connection-resource
				context.warnUnsupported(1, true, StringHelper.format("text:{0}", fieldElement));
				break;
			default:
				context.getReader().skip(); // Skip other nodes.
				break;
			}
		}

		return fieldSwitches;
	}

	/**
	 * Reads the attributes of a count field and then emits it through addField. A num-format adds
	 * a number format switch only for field types 26 and 27. For other types it raises a warning
	 * instead.
	 */
	private static void addDocProperty(OdfImporter context, Paragraph2 para, RunProperties2 attr, Style tableStyle,
			String elementName, int fieldType, String fieldCode) {
		XmlReader r = context.getReader();

		while (r.moveToNextAttribute()) {
			switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
			case 37: // num-format
				// For example, word-count with a num-format gets NUMWORDS followed by the switch
				// that OdfHelper derives from the format value.
				if (fieldType == 26 || fieldType == 27)
					fieldCode = StringHelper.format("{0}{1}", fieldCode,
							OdfHelper.buildNumberFormatSwitch(r.getValue()));
				else
					context.warnUnsupported(256, false, elementName);
				break;
			case 38: // num-letter-sync
				context.warnUnsupported(1, false, elementName);
				break;
			default:
				context.warnUnknownAttribute(elementName, r.getLocalName());
				break;
			}
		}

		addField(context, para, fieldType, fieldCode, attr, tableStyle);
	}

	/**
	 * Raises a warning whenever a fixed attribute exists, whatever its value. The attribute is
	 * read by name, so this does not move the reader.
	 */
	private static void markFixed(OdfImporter context, String elementName) {
		String value = context.getReader().getAttribute("fixed", null);

		if (value != null)
			context.warnUnsupportedAttribute(1, false, elementName, "text:fixed");
	}

	/**
	 * Builds a check box form field from a shape and appends start, instruction, form field,
	 * result and end nodes, then an optional label run. Without run properties it uses the
	 * paragraph's own, or fresh properties when the container is not a paragraph.
	 */
	static void addCheckBox(OdfImporter context, CompositeNode compositeNode, Shape2 shape2, RunProperties2 runProperties,
			Style tableStyle) {
		if (runProperties == null)
			runProperties = (compositeNode instanceof Paragraph2) ? ((Paragraph2) compositeNode).getRunAttrs()
					: new RunProperties2();

		FormField checkBox = new FormField(context.getDocument(), new FormFieldSettings(), runProperties);

		// Only the exact state "checked" ticks the box. Any other or missing state leaves it
		// unchecked.
		if (StringHelper2.isNotNullOrEmpty(shape2.getCurrentState()) && "checked".equals(shape2.getCurrentState()))
			checkBox.setChecked(true);

		// The size uses the larger side. A shape 10.4 wide and 12.6 high gives the rounded value
		// of 12.6, and since the sides differ, the size is not marked exact.
		checkBox.setCheckBoxSize(Rounding.round(Math.max(shape2.getWidth(), shape2.getHeight())));
		checkBox.isCheckBoxExactSize(MathHelper.equals(shape2.getWidth(), shape2.getHeight()));

		compositeNode.appendChild(new BinaryDataNode(context.getDocument(), runProperties, 71));
		addTextRun(context, compositeNode, "FORMCHECKBOX", runProperties, tableStyle);
		compositeNode.appendChild(checkBox);
		compositeNode.appendChild(new FieldResultNode(context.getDocument(), runProperties, 71));
		compositeNode.appendChild(new SeparatorNode(context.getDocument(), runProperties, 71, true));

		// The label goes after the field end as a separate plain text run. It does not use the
		// field's run properties.
		if (StringHelper2.isNotNullOrEmpty(shape2.getLabel()))
			compositeNode.appendChild(new TextRun8(context.getDocument(), shape2.getLabel()));
	}

	/**
	 * Shared by all date and time elements. Only the base keyword differs, and it arrives in
	 * fieldCode, for example DATE, PRINTDATE or SAVEDATE.
	 */
	private static void addDateField(OdfImporter context, Paragraph2 para, String fieldCode, RunProperties2 attr,
			Style tableStyle) {
		XmlReader r = context.getReader();
		// Built before the attribute loop because moving onto attributes changes what getLocalName
		// returns. Without this, the warnings would name an attribute instead of the element.
		String name = StringHelper.format("text:{0}", r.getLocalName());
		String dataStyleName = null;
		boolean fixed = false;

		while (r.moveToNextAttribute()) {
			switch (FIELD_ELEMENT_NAMES.indexOf(r.getLocalName())) {
			case 82: // time-adjust
			case 83: // date-adjust
				context.warnUnsupported(256, false, name);
				break;
			case 50: // date-value
			case 52: // time-value
				context.warnUnsupported(1, false, name);
				break;
			case 53: // fixed
				// The field is locked only when fixed is exactly "true". Any other value, or no
				// attribute, leaves it unlocked.
				fixed = "true".equals(r.getValue());
				break;
			case 45: // data-style-name
				dataStyleName = r.getValue();
				break;
			default:
				context.warnUnknownAttribute("*-date or *-time", r.getLocalName());
				break;
			}
		}

		String formatSwitch = "";
		// The data style is looked up by name. When it is found, its text properties are merged
		// into the run properties shared by every node of this field.
		FormatStyle dataStyle = (FormatStyle) context.getStyles().findStyle(dataStyleName, null, context.getStyleFamily(), true);
		if (dataStyle != null) {
			if (dataStyle.getTextProperties() != null)
				dataStyle.getTextProperties().applyTo(attr);

			// A data style with format code dd.MM.yyyy turns DATE into DATE \@ "dd.MM.yyyy".
			formatSwitch = StringHelper.format(" \\@ \"{0}\"", dataStyle.getFormatCode());
		}

		// The field type is derived from the bare keyword, before the switch is appended, and the
		// element's text content becomes the shown result.
		addFieldWithResult(context, para, NodeTypes.getFieldType(fieldCode),
				StringHelper.format("{0}{1}", fieldCode, formatSwitch), r.readString(), attr, tableStyle, fixed);
	}

	/**
	 * Emits an unlocked field whose result is the current element's text content.
	 */
	private static void addField(OdfImporter context, Paragraph2 para, int fieldType, String fieldCode, RunProperties2 attr,
			Style tableStyle) {
		XmlReader r = context.getReader();
		addFieldWithResult(context, para, fieldType, fieldCode, r.readString(), attr, tableStyle, false);
	}

	/**
	 * Appends the five-part field in its fixed order: start, instruction, result node, result
	 * text, end. An empty code or result writes no run, but all three field nodes are always
	 * added. At the end, the reader skips past the current element.
	 */
	private static void addFieldWithResult(OdfImporter context, Paragraph2 para, int fieldType, String fieldCode,
			String fieldResult, RunProperties2 attr, Style tableStyle, boolean fixed) {
		if (attr == null)
			attr = para.getRunAttrs();

		Document2 doc = context.getDocument();
		BinaryDataNode fieldStart = new BinaryDataNode(doc, attr, fieldType);
		// Only this start node carries the lock flag, because insertLockedElement ignores fixed
		// for the other node kinds.
		insertLockedElement(context, para, tableStyle, fieldStart, fixed);

		// Write field instruction.
		addTextRun(context, para, fieldCode, attr, tableStyle);

		FieldResultNode fieldResultNode = new FieldResultNode(doc, attr, fieldType);
		insertLockedElement(context, para, tableStyle, fieldResultNode, fixed);

		// Write field result.
		addTextRun(context, para, fieldResult, attr, tableStyle);

		// Write FieldEnd.
		SeparatorNode fieldEnd = new SeparatorNode(doc, attr, fieldType, true);
		insertLockedElement(context, para, tableStyle, fieldEnd, fixed);

		context.getReader().skip();
	}

	/**
	 * Sets the lock only on BinaryDataNode instances, applies the table style, appends the node
	 * and then runs the tracked-change hook. The hook runs after the append, so it sees the node
	 * in place.
	 */
	private static void insertLockedElement(OdfImporter context, Paragraph2 para, Style tableStyle, AbstractField node,
			boolean fixed) {
		if (node instanceof BinaryDataNode)
			node.isLocked(fixed);

		OdfImporter.applyStyle(node, tableStyle);

		para.appendChild(node);

		RevisionReader.TrackedChangesWasRead(context, node);
	}

	/**
	 * Returns early on null or empty text, so fields never get empty runs. Each run that is
	 * written gets the table style and the tracked-change hook, the same way field nodes do.
	 */
	private static void addTextRun(OdfImporter context, CompositeNode para, String text, RunProperties2 attr,
			Style tableStyle) {
		if (!StringHelper2.isNotNullOrEmpty(text))
			return;

		TextRun8 run = new TextRun8(context.getDocument(), text, attr);

		OdfImporter.applyStyle(run, tableStyle);
		para.appendChild(run);

		RevisionReader.TrackedChangesWasRead(context, run);
	}
}
