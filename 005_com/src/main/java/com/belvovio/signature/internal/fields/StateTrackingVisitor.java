package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.LockStates;
import com.belvovio.signature.internal.pdf.StateStack;
import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// Specialized document traversal routine that converts each node (that is
/// visited through the NodeVisitor3 contract) into an objects and passes them to owners.
/// </summary>
final class StateTrackingVisitor extends NodeVisitor3
{
	private ListHandler documentBuilder;
	private WriterBase contentWriter;
	private FieldHandler paragraphWriter;
	private LinkWriterBase hyperlinkHandler;
	private StateVisitor bookmarkHandler;
	private FillResolver shapeHandler;
	private ShapeProcessor imageHandler;

	/**
	 * Holds LockStates values. The visitor creates it and never exposes it. Each binary node
	 * pushes one entry, and each separator pops at most one.
	 */
	private StateStack lockStack;

	/**
	 * Initializes a new instance of the StateTrackingVisitor class.
	 * 
	 * @param document The document.
	 * @param documentBuilder The document builder.
	 * @param contentWriter The document writer.
	 * @param paragraphWriter The paragraph writer.
	 * @param hyperlinkHandler The hyperlinkHandler.
	 * @param bookmarkHandler The bookmark handler.
	 * @param shapeHandler The shape handler.
	 * @param imageHandler The image handler.
	 */
	StateTrackingVisitor(Document2 document, ListHandler documentBuilder, WriterBase contentWriter, FieldHandler paragraphWriter,
			LinkWriterBase hyperlinkHandler, StateVisitor bookmarkHandler, FillResolver shapeHandler, 
			ShapeProcessor imageHandler)
	{
		this.documentBuilder = documentBuilder;
		this.contentWriter = contentWriter;
		this.paragraphWriter = paragraphWriter;
		this.hyperlinkHandler = hyperlinkHandler;
		this.bookmarkHandler = bookmarkHandler;
		this.shapeHandler = shapeHandler;
		this.imageHandler = imageHandler;
		this.lockStack = new StateStack();
	}

	/**
	 * Accepts text content and writes it to the output if not locked.
	 * 
	 * @param context The text content.
	 */
	@Override
	final public int visitText(TextNode context) throws Exception
	{
		// Reference text reported by the field handler is dropped even when output is open.
		if (!isLocked() && !paragraphWriter.isReferenceText(context))
		{
			return contentWriter.write(context);
		}
		return 0;
	}

	/**
	 * Accepts a special character and writes it to the output if not locked.
	 * 
	 * @param context The character.
	 */
	@Override
	final public int visitChar(CharNode context) throws Exception
	{
		if (isLocked())
		{
		    return 0;
		}

		String id;
		// START_OF_TEXT goes through writeSpecialChar and its result is discarded. ENQUIRY is
		// dropped, and any other character is written with its result returned.
		if (StringHelper.equals(id = context.getText(), ControlChars.START_OF_TEXT))
		{
			contentWriter.writeSpecialChar(context);
			return 0;
		}

		if (StringHelper.equals(id, ControlChars.ENQUIRY))
		{
		    return 0;
		}

		return contentWriter.write(context);
	}

	/**
	 * Accepts binary data, passes it to the field handler when not locked,
	 * then locks the output and writes the data.
	 * 
	 * @param dataRun The binary data.
	 */
	@Override
	final public int visitBinaryData(BinaryDataNode dataRun) throws Exception
	{
		// The lock check runs before this node takes its own lock, so the field handler sees the
		// data only if output was open beforehand.
		if (!isLocked())
		{
			paragraphWriter.dispatchField(dataRun);
		}

		// An entry is pushed for every binary node, even when already locked. Nested binary runs
		// therefore need one separator each to unwind.
		lockStack.push(LockStates.BINARY);
		lock();
		contentWriter.writeBinary(dataRun);
		return 0;
	}

	/**
	 * Accepts field content (e.g. field result) and writes it to the output if
	 * not locked.
	 * 
	 * @param context The field content.
	 */
	@Override
	final public int visitFieldResult(FieldResultNode context) throws Exception
	{
		// For a field type that is not skipped, a locking top entry is swapped for FIELD. The
		// stack depth stays the same, so the matching separator still pops exactly one entry.
		if (!paragraphWriter.isSkippedField(context.getFieldType()))
		{
			if (hasLockedState())
			{
				boolean locking;
				if ((locking = LockStates.isLocking(lockStack.peek())) == true)
				{
					unlock();
					lockStack.pop();
					lockStack.push(LockStates.FIELD);
				}
			}
		}

		// Checked after the swap, so the result that just released the lock can itself reach
		// onText.
		if (!isLocked())
		{
			paragraphWriter.onText(context);
		}
		return 0;
	}

	/**
	 * Accepts field separator and updates field lock state.
	 * 
	 * @param context The field separator.
	 */
	@Override
	final public int visitSeparator(SeparatorNode context) throws Exception
	{
		// An empty stack pops nothing. A popped entry that is not locking is removed without
		// calling unlock().
		if (hasLockedState())
		{
			boolean locking;
			if ((locking = LockStates.isLocking(lockStack.pop())) == true)
			{
				unlock();
			}
		}

		if (!isLocked())
		{
			paragraphWriter.onFieldChar(context);
		}
		return 0;
	}

	/**
	 * Accepts hyperlink attribute and writes it to the output if not locked.
	 * 
	 * @param context The hyperlink attribute.
	 */
	@Override
	final public int visitAttribute(AttributeNode context) throws Exception
	{
		if (isLocked())
		{
		    return 0;
		}

		hyperlinkHandler.writeAttribute(context.getName());
		return 0;
	}

	/**
	 * Accepts hyperlink name node and writes it to the output if not locked.
	 * 
	 * @param context The name node.
	 */
	@Override
	final public int visitNamedNode(NamedNode2 context) throws Exception
	{
		if (isLocked())
		{
		    return 0;
		}

		hyperlinkHandler.writeNamedNode(context.getName());
		return 0;
	}

	/**
	 * Accepts linked paragraph and writes it to output if not locked.
	 * 
	 * @param context The paragraph.
	 */
	@Override
	final public int visitParagraph(Paragraph context) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		return imageHandler.processShape(context);
	}

	/**
	 * Accepts linked shape and writes it to output when not locked.
	 * 
	 * @param item The shape.
	 */
	@Override
	final public int visitDrawingShape(DrawingShape item) throws Exception
	{
		if (isLocked())
		{
		    return 0;
		}

		return imageHandler.processShape(item);
	}

	/**
	 * Accepts math node and writes it to output when not locked.
	 * 
	 * @param item The math node.
	 */
	@Override
	final public int visitOfficeMath(OfficeMathNode item) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		return contentWriter.write(item);
	}

	/**
	 * Accepts table header and exports it when not locked.
	 * 
	 * @param tableInfo The table.
	 */
	@Override
	final public int visitTableStart(Table tableInfo) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		// List state is reset before the bookmark handler enters the table.
		documentBuilder.resetList();
		bookmarkHandler.enterElement(tableInfo);
		return 0;
	}

	/**
	 * Accepts table tail and exports it when not locked.
	 * 
	 * @param tableInfo The table.
	 */
	@Override
	final public int visitTableEnd(Table tableInfo) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		bookmarkHandler.exitElement(tableInfo);
		return 0;
	}

	/**
	 * Accepts table row header when not locked.
	 * 
	 * @param rowEntity The table row.
	 */
	@Override
	final public int visitRowStart(TableRow rowEntity) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		bookmarkHandler.visitStart(rowEntity);
		return 0;
	}

	/**
	 * Accepts table row tail when not locked.
	 * 
	 * @param rowEntity The table row.
	 */
	@Override
	final public int visitRowEnd(TableRow rowEntity) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		bookmarkHandler.visitEnd(rowEntity);
		return 0;
	}

	/**
	 * Accepts table cell header and processes it when not locked. Merged cells
	 * and cells of zero width return 1.
	 * 
	 * @param cellNode The table cell.
	 */
	@Override
	final public int visitCellStart(Cell cellNode) throws Exception
	{
		CellAttributes attrs;
		// The merge check precedes the lock check, so a merged cell returns 1 even while locked. A
		// zero-width cell returns 1 only when unlocked.
		if ((attrs = cellNode.getCellAttrs().getAttributes()).isMerged())
		{
			return 1;
		}

		if (isLocked())
		{
			return 0;
		}

		if (attrs.getWidth() == 0)
		{
			return 1;
		}

		// Paired with pop() in visitCellEnd. Merged and zero-width cells return before anything is
		// pushed.
		shapeHandler.pushVisible(attrs.getFillInfo());
		bookmarkHandler.visitRange(cellNode);
		return 0;
	}

	/**
	 * Accepts table cell tail and processes it when not locked.
	 * 
	 * @param cellNode The table cell.
	 */
	@Override
	final public int visitCellEnd(Cell cellNode) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		// Resets list state as at table start, then pops the fill pushed in visitCellStart and
		// closes the range.
		documentBuilder.resetList();
		shapeHandler.pop();
		bookmarkHandler.closeCurrent();
		return 0;
	}

	/**
	 * Accepts paragraph header and processes it when not locked.
	 * 
	 * @param paragraphEntity The paragraph.
	 */
	@Override
	final public int visitParagraphStart(Paragraph2 paragraphEntity) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		return contentWriter.writeParagraphStart(paragraphEntity);
	}

	/**
	 * Accepts paragraph tail and processes it when not locked.
	 * 
	 * @param paragraphEntity The paragraph.
	 */
	@Override
	final public int visitParagraphEnd(Paragraph2 paragraphEntity) throws Exception
	{
		if (isLocked())
		{
			return 0;
		}

		return contentWriter.writeParagraphEnd(paragraphEntity);
	}

	/**
	 * Accepts inline form field and passes it to the field handler.
	 * 
	 * @param item The form field.
	 */
	@Override
	final public int visitFormField(FormField item) throws Exception
	{
		// Form fields, footnotes, comments, shape groups, tabs and structured tags skip the lock
		// check. They reach the writers even inside a locked region.
		return paragraphWriter.handleInline(item);
	}

	/**
	 * Accepts footnote or endnote header and processes it.
	 * 
	 * @param footnote The footnote.
	 */
	@Override
	final public int visitFootnoteStart(Footnote footnote) throws Exception
	{
		return contentWriter.writeFootnoteStart(footnote);
	}

	/**
	 * Accepts footnote or endnote tail and processes it.
	 * 
	 * @param footnote The footnote.
	 */
	@Override
	final public int visitFootnoteEnd(Footnote footnote) throws Exception
	{
		return contentWriter.writeFootnoteEnd(footnote);
	}

	/**
	 * Accepts comment starter and processes it.
	 * 
	 * @param comment The comment.
	 */
	@Override
	final public int visitCommentStart(Comment comment) throws Exception
	{
		return contentWriter.writeCommentStart(comment);
	}

	/**
	 * Accepts comment tail and processes it.
	 * 
	 * @param comment The comment.
	 */
	@Override
	final public int visitCommentEnd(Comment comment) throws Exception
	{
		return contentWriter.writeCommentEnd(comment);
	}

	/**
	 * Accepts comment range node and processes it.
	 * 
	 * @param rangeNode The range node.
	 */
	@Override
	final public int visitCommentNode(CommentNode rangeNode) throws Exception
	{
		return contentWriter.writeCommentNode(rangeNode);
	}

	/**
	 * Accepts shape group and processes it.
	 * 
	 * @param itemNode The shape group.
	 */
	@Override
	final public int visitShapeGroup(ShapeGroupNode itemNode) throws Exception
	{
		return contentWriter.writeShapeGroup(itemNode);
	}

	/**
	 * Accepts tab node, notifies the content writer and continues with the
	 * base processing.
	 * 
	 * @param tabNode The tab node.
	 */
	@Override
	final public int visitTab(TabNode tabNode) throws Exception
	{
		// The writer is notified first. The base class then does its own processing and supplies
		// the return value.
		contentWriter.writeTab();
		return super.visitTab(tabNode);
	}

	/**
	 * Starts special annotated area processing (SDT) and notifies the content
	 * writer.
	 * 
	 * @param field The field entity.
	 */
	@Override
	final public int visitStructuredStart(StructuredDocumentTag field) throws Exception
	{
		contentWriter.writeStructuredStart(field);
		return super.visitStructuredStart(field);
	}

	/**
	 * Finishes special annotated area processing (SDT) and notifies the content
	 * writer.
	 * 
	 * @param field The field entity.
	 */
	@Override
	final public int visitStructuredEnd(StructuredDocumentTag field) throws Exception
	{
		contentWriter.writeStructuredEnd();
		return super.visitStructuredEnd(field);
	}

	private boolean hasLockedState()
	{
		StateStack stack;
		// True for any pending entry, whether or not it still locks.
		return (stack = lockStack).size() > 0;
	}
}
