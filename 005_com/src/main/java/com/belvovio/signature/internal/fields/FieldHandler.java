/*
 * Routes field characters met during a document walk to per-field handling. The constructor builds
 * a map from field character nodes to their fields with RevisionWalker.collectMap, and
 * dispatchField looks each character up and passes a match to handleField. handleField opens
 * hyperlinks, updates or rewrites results, or forwards list, run and text pieces to the
 * TextRunBuilder. onFieldChar closes the links that handleField opened. The afterSeparator flag is
 * set by handleField and cleared by onFieldChar for type 13, and isSkippedField and
 * isReferenceText read it, so their answers depend on the order of those calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.TypeHelper;

import java.util.ArrayList;
import java.util.HashMap;

abstract class FieldHandler
{
	/**
	 * Comes from leaveFieldResults; when true, type 37 is never skipped and isReferenceText always
	 * returns false.
	 */
	private boolean skipFieldResults;
	private boolean keepFormatting;
	private boolean insertHyperlinks;
	private TextRunBuilder listSink;
	private HyperlinkWriter2 hyperlinks;
	/**
	 * Keys are field character nodes and values are Field2 objects; it is built once in the
	 * constructor.
	 */
	private HashMap fieldMap;

	private boolean afterSeparator;

	protected FieldHandler(Document2 document, boolean leaveFieldResults, boolean enableFormatting, boolean enableHyperlinks, TextRunBuilder listWriter, HyperlinkWriter2 hyperlinkWriter)
	{
		this.skipFieldResults = leaveFieldResults;
		this.keepFormatting = enableFormatting;
		this.insertHyperlinks = enableHyperlinks;
		this.listSink = listWriter;
		this.hyperlinks = hyperlinkWriter;
		this.fieldMap = RevisionWalker.collectMap(document);
	}

	/**
	 * A character with no entry in fieldMap is ignored without error.
	 */
	final void dispatchField(BinaryDataNode fieldChar) throws Exception
	{
		Field2 field = (Field2) this.fieldMap.get(fieldChar);
		if (field != null)
		{
			this.handleField(field);
		}
	}

	abstract void onText(FieldResultNode fieldText) throws Exception;

	/**
	 * Closes the links opened by handleField for the same types; 3 and 72 close only under
	 * insertHyperlinks, which matches how they open, while 88 always calls closeLink, which does
	 * nothing if no link is open.
	 */
	void onFieldChar(SeparatorNode fieldBegin) throws Exception
	{
		switch (fieldBegin.getFieldType())
		{
			case 3:
			case 72:
				if (this.insertHyperlinks)
				{
					this.hyperlinks.closeLink();
				}
				break;
			case 13:
				this.afterSeparator = false;
				break;
			case 88:
				this.hyperlinks.closeLink();
				break;
			default:
				break;
		}
	}

	abstract int handleInline(FormField formField) throws Exception;

	/**
	 * For example, type 37 with afterSeparator true and skipFieldResults false returns true; type
	 * 70 is skipped only when formatting is not kept.
	 */
	final boolean isSkippedField(int type)
	{
		switch (type)
		{
			case 6:
			case 57:
				return true;
			case 37:
				return this.afterSeparator && !this.skipFieldResults;
			case 70:
				return !this.keepFormatting;
			default:
				return false;
		}
	}

	/**
	 * True only when results are kept, the run lies after a type 13 separator, its next sibling is
	 * a type 37 field character, and its text is whitespace.
	 */
	final boolean isReferenceText(TextRun8 textRun)
	{
		if (this.skipFieldResults || !this.afterSeparator)
		{
			return false;
		}
		else
		{
			BinaryDataNode fieldChar = TypeHelper.safeCast(textRun.getNextSibling(), BinaryDataNode.class);
			return fieldChar != null && fieldChar.getFieldType() == 37 ? StringHelper2.isWhitespace(textRun
				.getText()) : false;
		}
	}

	protected void handleField(Field2 field) throws Exception
	{
		String nowhere;
		switch (field.getDocument12().getFieldType())
		{
			case 3:
				if (this.insertHyperlinks)
				{
					ReferenceField refField = (ReferenceField) field;
					// Targets the bookmark when the field asks for a hyperlink, otherwise the
					// fixed anchor "#nowhere"; openLink ignores this if a link is already open.
					nowhere = refField.getInsertHyperlink() ? StringHelper.format("#{0}", refField
						.getBookmarkName()) : StringHelper.format("#{0}", "nowhere");
					this.hyperlinks.openLink(nowhere, "", false, true);
				}
				break;
			case 13:
				this.afterSeparator = true;
				break;
			case 31:
				field.getDocument12().getField().update();
				break;
			case 33:
				// The result is written only when it is not already "1".
				if (!"1".equals(field.getResult()))
					field.setResult("1");

				break;
			case 50:
			case 51:
				this.listSink.processParagraph(field);
				break;
			case 57:
				this.listSink.processRun(field);
				break;
			case 72:
				if (this.insertHyperlinks)
				{
					BookmarkReferenceField2 refFieldx = (BookmarkReferenceField2) field;
					nowhere = refFieldx.getInsertHyperlink() ? StringHelper.format("#{0}", refFieldx
						.getBookmarkName()) : StringHelper.format("#{0}", "nowhere");
					this.hyperlinks.openLink(nowhere, "", false, true);
				}
				break;
			case 88:
				// Unlike types 3 and 72, this opens regardless of insertHyperlinks; openLink still
				// rejects an empty href.
				HyperlinkField link = (HyperlinkField) field;
				this.hyperlinks.openLink(link.getHRef(), link.getTarget(), false, false);
				break;
			default:
				// For any other type that has a text result, each result run is passed on with a
				// CharacterFormat built from its run and revision properties.
				if (ShapeUtils.hasTextResult(field.getDocument12().getFieldType()))
				{
					field.getType();
					ArrayList<TextRun8> runs = ShapeUtils.getResultRuns(field);

					for (TextRun8 run : runs)
					{
						CharacterFormat format = new CharacterFormat(run.getRunProperties(), run
							.getRevisionProperties());
						this.listSink.processText(run.getText(), format);
					}
				}
				break;
		}
	}
}
