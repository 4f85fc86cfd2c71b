/*
 * Writes a document tree into RTF as a node visitor: each begin and end callback emits control
 * words and groups through a shared RtfContext writer, and most callbacks return 0 without writing
 * anything while isLocked() reports true. resolve() sets up the context so that all body output
 * goes into the in-memory outputBuffer, then starts the walk with the document's accept().
 * writeDocumentTail() points the writer at the final stream and writes the opening group and
 * document-level tables. It then appends the buffered body, followed by latent styles, the data
 * store and the closing brace. Several structures must stay balanced across begin/end pairs: the
 * saved table-row writers, the cell style strings, the open fields and the math nesting depth.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryStreamWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ColorUtils;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;
import java.util.Map;

/**
 * Visitor for saving into RTF format.
 */
final class RtfBodyWriter extends NodeVisitor3 implements ResourceResolver
{
	/**
	 * Created in resolve() from the layout context; every writer, handler and reader used by the
	 * callbacks is reached through it.
	 */
	private RtfContext context;
	/**
	 * Row writer for the table nesting currently being written; footnotes, comments and shapes
	 * with children swap in a fresh one through pushTableState().
	 */
	private RtfTableRowWriter tableState;
	private SectionWriter headerFooterWriter;
	/**
	 * Taken from the last section started and used to pick the header/footer group keyword.
	 */
	private boolean oddAndEvenPages;
	/**
	 * Cleared by beginSection() and set by enterNode(), so only the first body after a section
	 * start is let through.
	 */
	private boolean nodeVisited;
	/**
	 * Nesting count of math nodes; 0 means no math is open, and any positive value makes
	 * writeTextRun() wrap text in an \mr group.
	 */
	private int mathDepth;
	/**
	 * Receives the whole body during the walk; writeDocumentTail() copies it to the final stream
	 * after the head has been written.
	 */
	private ByteSource outputBuffer;

	/**
	 * Warning sink; when it is null, addWarning() does nothing.
	 */
	private ErrorHandler diagnostics;

	/**
	 * Final destination stream, written directly only from writeDocumentTail().
	 */
	private PageSource document;

	// Field attributes are collected once per document and looked up through this method.
	private HashMap getAttributeMap()
	{
		// The map of nodes of type 23 is built on the first call only and reused after that, so
		// changes to the tree made later in the walk are not picked up.
		if (attributeCache == null)
		{
			attributeCache = new NodeTypeMap(23);
			attributeCache.collect(context.getDocument());
		}
		return attributeCache.getNodesByType();
	}

	/**
	 * Lazily filled by getAttributeMap(); it is never cleared afterwards.
	 */
	private NodeTypeMap attributeCache;

	/**
	 * Outermost index-entry or TC field that is open; set only when beginField() starts it while
	 * unlocked, and read at its field end to build the entry.
	 */
	private BinaryDataNode currentField;

	/**
	 * Saved row writers; each push in pushTableState() needs a matching popTableState().
	 */
	private ObjectStack tableStateStack;
	/**
	 * Collects run text while inFieldResult is set, and is emptied once the field result has been
	 * written.
	 */
	private StringBuilder fieldTextBuffer;
	/**
	 * Set when a type 56 field has a result record; while it is set, writeText() buffers text
	 * instead of writing it.
	 */
	private boolean inFieldResult;

	/**
	 * Holds every field passed to beginField(), and endFieldEntry() pops one each time, so begins
	 * and ends must pair.
	 */
	private ObjectStack fieldStack = new ObjectStack();
	/**
	 * Set only while an XE entry's text is visited, so that writeTextRun() escapes that text in
	 * mode 4 instead of 0.
	 */
	private boolean inIndexEntry = false;

	/**
	 * Holds one table-style control string per open cell; beginParagraph() reads the top for
	 * paragraphs inside a cell.
	 */
	private ObjectStack styleStack = new ObjectStack();

	/**
	 * Comment ids in the order written; parent references are computed as offsets within this
	 * list.
	 */
	private FontRunList annotationIds = new FontRunList();

	  // Walks from a field node toward the field start (from an end) or the field end (otherwise)
	  // and reports whether the separator found on the way carries a result record.
	  private static boolean isFieldResultNode(Node4 node)
		{
			// Only the field start, separator and end node types (22, 23, 24) can lead to a result
			// record; any other node gives false.
			if (node.getNodeType() != 22 && node.getNodeType() != 23 && node.getNodeType() != 24)
			{
				return false;
			}

			// An end node (24) is walked backwards and stops at a start (22); a start or separator
			// is walked forwards and stops at an end (24).
			boolean lookForDeleteRevision = (node.getNodeType() == 24);
			Node4 marker = node;
			// A separator node (23) passed in directly is checked at once, because the loop tests
			// the starting node first. Reaching the stop type or running out of siblings without
			// meeting a separator gives false.
			while (marker != null && marker.getNodeType() != (lookForDeleteRevision ? 22 : 24))
			{
				if (marker.getNodeType() == 23)
				{
					if (((FieldResultNode)marker).getResultRecord() != null)
					{
						return true;
					}
					return false;
				}
				marker = (lookForDeleteRevision ? marker.getPreviousSibling() : marker.getNextSibling());
			}

			return false;
		}

		/**
		 * Saves the supplied document into a stream in RTF format.
		 *
		 * @param lp Layout context of the document to save.
		 * @return Returns a MIME type of the saved document.
		 */
		@Override
		public final ContentTypeHolder resolve(ShapeLayoutContext lp) throws Exception
		{
			// Z-order is assigned before any writer exists, so shapes written during the walk
			// already have their order.
			lp.assignSequentialZOrder();

			diagnostics = lp.owner.getTemplate();
			document = lp.documentModel;
			// A fresh buffer on each call; the context's writer sends the body here until
			// writeDocumentTail() redirects it.
			outputBuffer = new ByteSource();
			context = new RtfContext(lp, this, new OutputSink(outputBuffer));

			headerFooterWriter = new SectionWriter(context);
			tableState = new RtfTableRowWriter(context);
			tableStateStack = new ObjectStack();
			inFieldResult = false;
			fieldTextBuffer = new StringBuilder();

			// Style fonts are adjusted before the walk starts, so the adjusted sizes are the ones
			// in place when styles are read during output.
			fixStyleSizes();

			// Starts the traversal, which drives every visit method below; when it returns, the
			// MIME type is reported whatever was written.
			context.getDocument().accept(this);

			return new ContentTypeHolder("application/rtf");
		}

		/**
		 * Re-applies the font sizes of type 1 styles that have no base style.
		 */
		private void fixStyleSizes()
		{
			// Only styles of type 1 whose base style index is 4095 are touched. Each one gets its
			// font size and bidi size written back through their setters with unchanged values.
			for (Style style : context.getDocument().getLists())
			{
				Style current;
				if ((current = style).getType() == 1 && current.getBaseStyleIndex() == 4095)
				{
					current.getFont().setSize(current.getFont().getSize());
					current.getFont().setSizeBi(current.getFont().getSizeBi());
				}
			}
		}

		/**
		 * Lets the object handler complete its output once the traversal reaches the end of the
		 * document; it always returns 0.
		 */
		@Override
		public final int endDocument(Document2 doc)
		{
			context.getObjectHandler().finish(context);
			return 0;
		}

		/**
		 * The flush comes before the output switch so that everything already written stays in
		 * outputBuffer. After the switch, the opening group and head groups go directly to the
		 * final stream, ahead of the body.
		 */
		@Override
		public final int writeDocumentTail(Document2 doc) throws Exception
		{
			context.getWriter().flush();
			context.getWriter().setOutput(new OutputSink(document));
			context.getWriter().openGroup();

			DataLabelsWriter.write(context);
			GroupShapeWriter.write(context);

			// Write table of XML namespaces for custom XML elements (only needed if there were any elements).
			OrderedMap xmlns = context.getReader().xmlNamespaces;
			Iterable iterable = xmlns;
			// The namespace table is written only when the reader collected namespaces; each entry
			// maps a URI key to its integer index.
			if (xmlns.getCount() != 0)
			{
				context.getWriter().writeNewline();
				context.getWriter().openControlGroup("\\*\\xmlnstbl");
				for (Map.Entry entry : (Iterable<Map.Entry>) iterable)
				{
					context.getWriter().openGroup();
					context.getWriter().writeControlWord("\\xmlns", (Integer) entry.getValue());
					context.getWriter().writeText((String) entry.getKey());
					context.getWriter().closeGroup();
				}
				context.getWriter().endGroup();
				context.getWriter().writeNewline();
			}

			ShapeUtils.writeDocumentInfo(context, diagnostics);

			// Write background shape.
			DrawingShape background;
			// The background shape group is written only when the document has one.
			if ((background = context.getDocument().getBackgroundShape()) != null)
			{
				context.getWriter().writeNewline();
				context.getWriter().openControlGroup("\\*\\background");
				context.getObjectHandler().writeBackground(background);
				context.getWriter().endGroup();
				context.getWriter().writeNewline();
			}

			// The blank lines before and after the \docvar groups appear only when there is at
			// least one variable.
			if (context.getDocument().getVariables().getCount() > 0)
			{
				context.getWriter().writeNewline();
			}

			// Each variable becomes a \*\docvar group holding two subgroups, the name and then the
			// value, both written through toString().
			for (Map.Entry entry : context.getDocument().getVariables())
			{
				context.getWriter().openControlGroup("\\*\\docvar");

				context.getWriter().openGroup();
				context.getWriter().writeText(entry.getKey().toString());
				context.getWriter().closeGroup();

				context.getWriter().openGroup();
				context.getWriter().writeText(entry.getValue().toString());
				context.getWriter().closeGroup();

				context.getWriter().endGroup();
			}

			if (context.getDocument().getVariables().getCount() > 0)
			{
				context.getWriter().writeNewline();
			}

			// Finished writing header and closure elements - copy them out to final stream.
			context.getWriter().flush();
			// The second flush pushes out the head groups; then the buffered body is appended
			// right after them in the final stream.
			outputBuffer.copyTo(document);

			// Add the latent style settings as a final action.
			RtfWriter writer = context.getWriter();
			// The latent style block is written after the body, and only exceptions that differ
			// from the defaults carry control words.
			StyleExtraData lst = context.getDocument().getLists().getLatentStyles();
			writer.openControlGroup("\\*\\latentstyles");
			writer.writeControlWord("\\lsdstimax", lst.getMaxStyleCount());
			writer.writeBooleanWord("\\lsdlockeddef", lst.isLockedByDefault());
			writer.writeBooleanWord("\\lsdsemihiddendef", lst.isSemiHiddenByDefault());
			writer.writeBooleanWord("\\lsdunhideuseddef", lst.isUnhideWhenUsedByDefault());
			writer.writeBooleanWord("\\lsdqformatdef", lst.isQuickFormatByDefault());
			writer.writeControlWord("\\lsdprioritydef", lst.getDefaultPriority());
			writer.openControlGroup("\\lsdlockedexcept");

			// An exception is written only when its style identifier maps to a name with text.
			// Each flag or priority is emitted only when it differs from the default, and the
			// entry ends with the name and a semicolon. For example, a priority of 9 against a
			// default of 99 writes \lsdpriority9 before the name.
			for (int i = 0; i < lst.getExceptions().getCount(); i++)
			{
				LatentStyleException ist = lst.getExceptions().get(i);

				String istid;
				if (StringHelper2.hasText(istid = EnumParser.toStyleName(ist.getStyleIdentifier(), "")))
				{
					if (ist.isSemiHidden() != lst.isSemiHiddenByDefault())
					{
						writer.writeBooleanWord("\\lsdsemihidden", ist.isSemiHidden());
					}
					if (ist.isUnhideWhenUsed() != lst.isUnhideWhenUsedByDefault())
					{
						writer.writeBooleanWord("\\lsdunhideused", ist.isUnhideWhenUsed());
					}
					if (ist.isQuickFormat() != lst.isQuickFormatByDefault())
					{
						writer.writeBooleanWord("\\lsdqformat", ist.isQuickFormat());
					}
					if (ist.getPriority() != lst.getDefaultPriority())
					{
						writer.writeControlWord("\\lsdpriority", ist.getPriority());
					}
					if (ist.isLocked() != lst.isLockedByDefault())
					{
						writer.writeBooleanWord("\\lsdlocked", ist.isLocked());
					}
					writer.writeText(istid);
					writer.writeSemicolon();
				}
			}

			// These two ends close \lsdlockedexcept and then \*\latentstyles, in the reverse of
			// their opening order.
			writer.endGroup();
			writer.endGroup();

			// The data store is written when the font table has entries or raw data. Serialized
			// entries take priority, and the raw bytes are used only when there are no entries.
			if (doc.getFontTable().getCount() > 0 || doc.getFontTable().getRawData() != null)
			{
				context.getWriter().writeNewline();
				context.getWriter().openControlGroup("\\*\\datastore");
				context.getWriter().writeSpace();
				byte[] bytes = null;
				if (doc.getFontTable().getCount() > 0)
				{
					bytes = CustomXmlDataStore.toBytes(doc.getFontTable());
				}
				else
				{
					bytes = doc.getFontTable().getRawData();
				}
				context.getWriter().writeRawBytes(bytes);
				context.getWriter().endGroup();
			}

			// End the RTF document.
			context.getWriter().closeGroup();
			context.getWriter().flush();

			return 0;
		}

		/**
		 * Saves the current row writer and starts a fresh one, so content nested inside footnotes,
		 * comments or shapes begins at its own table nesting level.
		 */
		private void pushTableState() throws Exception
		{
			tableStateStack.push(tableState);
			tableState = new RtfTableRowWriter(context);
		}

		/**
		 * Restores the row writer saved by the matching pushTableState(); the calls must be
		 * balanced or the stack runs out.
		 */
		private void popTableState()
		{
			tableState = (RtfTableRowWriter)tableStateStack.pop();
		}

		/**
		 * Writes the section properties and records whether the section uses separate odd and even
		 * headers. It also clears nodeVisited, which re-enables enterNode() for the section's
		 * first body.
		 */
		@Override
		public final int beginSection(SectionNode2 section) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			nodeVisited = false;

			context.getWriter().writeNewline();

			headerFooterWriter.write(section.getSectionAttrs());

			context.getWriter().writeNewline();

			oddAndEvenPages = section.getHeadersFooters().getOddAndEvenPagesHeaderFooter();

			return 0;
		}

		@Override
		public final int endSection(SectionNode2 section) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// A body that is not the section's last child is visited explicitly here. Because
			// nodeVisited was already set by the first body, enterNode() returns 0 for any body
			// reached after that.
			if (!section.getBody().isLastChild())
			{
				section.getBody().accept(this);
			}

			context.getWriter().writeNewline();

			return 0;
		}

		/**
		 * A header or footer linked to the previous section writes nothing. Its keyword comes from
		 * its type and from the odd/even flag of the current section.
		 */
		@Override
		public final int beginHeaderFooter(HeaderFooter headerFooter) throws Exception
		{
			if (!headerFooter.isLinkedToPrevious())
			{
				context.setInHeaderFooter(true);

				context.getWriter().writeNewline();

				context.getWriter().openControlGroup(RtfStyleTables.headerFooterKeyword(headerFooter.getHeaderFooterType(), oddAndEvenPages));
			}

			return 0;
		}

		@Override
		public final int endHeaderFooter(HeaderFooter headerFooter) throws Exception
		{
			// Checks the same flag as beginHeaderFooter(), so the group and the in-header/footer
			// state are closed only when they were opened.
			if (!headerFooter.isLinkedToPrevious())
			{
				context.setInHeaderFooter(false);

				context.getWriter().endGroup();

				context.getWriter().writeNewline();
			}

			return 0;
		}

		/**
		 * Returns 1 only for the first body after beginSection(), and only when that body is not
		 * the last child; every other case returns 0.
		 */
		@Override
		public final int enterNode(Body body)
		{
			// Only the first body after a section start is visited here.
			if (nodeVisited)
			{
				return 0;
			}
			nodeVisited = true;
			if (body.isLastChild())
			{
				return 0;
			}
			return 1;
		}

		/**
		 * Protected ranges, identified nodes, annotations and range markers are delegated to
		 * ShapeUtils; the third argument is 0 for a start and 1 for an end.
		 */
		@Override
		public final int writeProtectedRange(ProtectedRange range) throws Exception
		{
			ShapeUtils.exportProtectedRange(context, range);
			return 0;
		}

		@Override
		public final int writeIdentifiedNode(IdentifiedNode record) throws Exception
		{
			ShapeUtils.exportIdentifiedNode(context, record);
			return 0;
		}

		@Override
		final int writeAnnotationEnd(AnnotationBase annotation) throws Exception
		{
			ShapeUtils.exportAnnotation(context, annotation, 1);
			return 0;
		}

		@Override
		final int writeAnnotationStart(AnnotationBase annotation) throws Exception
		{
			ShapeUtils.exportAnnotation(context, annotation, 0);
			return 0;
		}

		@Override
		final int writeRangeMarkerEnd(RangeMarker marker) throws Exception
		{
			ShapeUtils.exportRangeMarker(context, marker, 1);
			return 0;
		}

		@Override
		final int writeRangeMarkerStart(RangeMarker marker) throws Exception
		{
			ShapeUtils.exportRangeMarker(context, marker, 0);
			return 0;
		}

		/**
		 * Writes the paragraph start: a reset to defaults, the table placement, the paragraph
		 * format, the cell's table style, the paragraph mark run attributes and, for indented list
		 * paragraphs, the list label.
		 */
		@Override
		public final int beginParagraph(Paragraph2 paragraph) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// Start a new line and reset paragraph to default.
			context.getWriter().writeNewline();
			// Any pending row end is flushed before \pard, so it lands ahead of the reset of the
			// new paragraph.
			tableState.flushPendingRowEnd();
			context.getWriter().writeControlWord("\\pard");
			context.getWriter().writeControlWord("\\plain");

			// The table nesting level drives both words; for example, level 2 writes \intbl and
			// \itap2, while level 0 writes \itap0 and leaves out \intbl.
			context.getWriter().writeFlag("\\intbl", (tableState.getNestingLevel() > 0));
			context.getWriter().writeControlWord("\\itap", tableState.getNestingLevel());

			// Write paragraph properties.
			ParagraphFormat pf = paragraph.computeParaAttrs(2);
			context.getFieldHandler().writeParagraphFormat(pf, true, false);

			RunProperties2 paragraphRunAttrs;
			// Write the table style control word of the current cell.
			if (paragraph.getCell() != null)
			{
				// Reads the string pushed by beginCharacterStyle() for the enclosing cell, so that
				// cell's begin must already have run; an empty string is written when no
				// conditional styles apply.
				context.getWriter().writeControlWord((String)styleStack.peek());
			}

			// Write paragraph mark run attributes.
			paragraphRunAttrs = paragraph.getDefaultParaStyle().computeRunProps(0);
			context.getTextHandler().writeRunProperties(paragraphRunAttrs, true);

			// Write numbering properties.
			if (paragraph.isListParagraphIndented())
			{
				Paragraph2 nodePara = paragraph;

				nodePara.isListParagraphIndented();
				// The list label is written inside its own \listtext group, which starts with its
				// own \pard\plain so that its formatting does not leak into the paragraph.
				context.getWriter().openControlGroup("\\listtext");

				// Remove everything from this context.
				context.getWriter().writeControlWord("\\pard");
				context.getWriter().writeControlWord("\\plain");

				// Write list properties.
				ListLevel ilp = nodePara.getNumbering().getListLevel();
				// A style id of 4095 leaves out the \s word.
				if (ilp.getStyleId() != 4095)
				{
					context.getWriter().writeControlWord("\\s", ilp.getStyleId());
				}

				context.getFieldHandler().writeParagraphFormat(ilp.getTabs(), false, false);

				// Write list text attributes.
				context.getTextHandler().writeRunProperties(nodePara.getBorders().getLabelRunProperties(true, 1), true);

				// Write out the list label text.
				context.getWriter().writeText(nodePara.getBorders().getLabelString());

				// Write out the list label separator.
				switch (ilp.getTrailingCharacter())
				{
					case 0:
						context.getWriter().writeText(ControlChars.TAB);
						break;
					case 1:
						context.getWriter().writeText(ControlChars.SPACE);
						break;
					default:
						break;
				}

				context.getWriter().endGroup();
			}

			return 0;
		}

		/**
		 * Writes the paragraph mark in its own group, and when the paragraph ends the last cell of
		 * a row, also writes the row definition and the row end.
		 */
		@Override
		public final int endParagraph(Paragraph2 paragraph) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			Paragraph2 para = paragraph;
			// The mark group is left out for paragraphs marked as first in a table or first in a
			// group; the row end check below runs either way.
			if (!para.isFirstInTable() && !para.isFirstInGroup())
			{
				context.getWriter().openGroup();
				context.getTextHandler().writeRunProperties(para.computeRunAttrs(0), true);

				// A nested cell end is written as \nestcell, followed by a \par hidden in a
				// \nonesttables group. A top-level cell end is written as \cell, and a section end
				// as \sect, except at the end of the document, where \par is used.
				if (para.isEndOfCell())
				{
					// Signify the end of the cell. We don't need a new group for this.
					if (tableState.isNested())
					{
						context.getWriter().writeControlWord("\\nestcell");

						context.getWriter().openControlGroup("\\nonesttables");
						context.getWriter().write("\\par");
						context.getWriter().endGroup();
					}
					else
					{
						context.getWriter().writeControlWord("\\cell");
					}
				}
				else if (para.isEndOfSection())
				{
					context.getWriter().writeControlWord(para.isEndOfDocument() ? "\\par" : "\\sect");
				}
				else
				{
					context.getWriter().writeControlWord("\\par");
				}

				context.getWriter().closeGroup();
			}

			if (para.isEndOfCell() && para.getCell().isLastCell())
			{
				// The row is reached as the root parent of the paragraph's root parent.
				TableRow nestedRow = (TableRow)para.getRootParent().getRootParent();

				RunProperties2 paraRunProperties = para.computeRunAttrs(0);
				// Row attributes are merged into the mark's run properties, and attribute 130 is
				// then set or removed to match the row's hidden flag.
				nestedRow.getRowAttributes().applyTo(paraRunProperties, 0xC);
				if (nestedRow.getRowAttributes().getHidden())
				{
					paraRunProperties.set(130, BoolExpr.TRUE);
				}
				else
				{
					paraRunProperties.remove(130);
				}

				TableRow row = nestedRow;
				RunProperties2 runProps = paraRunProperties;

				// A nested row goes into a \*\nesttableprops group ending in \nestrow, without the
				// table style options; a top-level row gets its own group ending in \row.
				if (tableState.isNested())
				{
					context.getWriter().openControlGroup("\\*\\nesttableprops");
					tableState.writeRow(row);
					context.getTextHandler().writeRunProperties(runProps, true);
					context.getWriter().writeControlWord("\\nestrow");
					context.getWriter().endGroup();
				}
				else
				{
					// When row attribute 5015 is present, a \pard comes first, followed by \ipgp
					// with the attribute's position in the document's paragraph groups plus one;
					// for example, position 0 writes \ipgp1.
					if (row.getRowAttributes().contains(5015))
					{
						int bkmkId = (Integer)row.getRowAttributes().getValue(5015);
						context.getWriter().writeControlWord("\\pard");

						context.getWriter().writeControlWord("\\ipgp", context.getDocument().getParagraphGroups().indexOf(bkmkId) + 1);
					}

					context.getWriter().openGroup();
					tableState.writeRow(row);
					writeTableStyleOptions(row);

					context.getTextHandler().writeRunProperties(runProps, true);
					context.getWriter().writeControlWord("\\row");

					context.getWriter().closeGroup();
				}
			}

			context.getWriter().writeNewline();

			return 0;
		}

		@Override
		public final int beginTable(Table table) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}
			context.getWriter().writeNewline();
			// Table begin and end only move the row writer's nesting level up and down; the rows
			// and cells themselves are written by the row and paragraph callbacks.
			tableState.beginLevel(table);
			return 0;
		}

		@Override
		public final int endTable(Table table) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}
			tableState.endLevel();
			context.getWriter().writeNewline();
			return 0;
		}

		@Override
		public final int beginTableRow(TableRow row) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// The row definition is written at the start of the row, and writeTableStyleOptions()
			// then adds the look flags.
			context.getWriter().writeNewline();
			tableState.beginRow(row);
			writeTableStyleOptions(row);

			return 0;
		}

		@Override
		public final int endTableRow(TableRow row) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().writeNewline();
			return 0;
		}

		/**
		 * Builds the conditional style string for a cell and always pushes it, even when empty, so
		 * endCharacterStyle() can always pop one entry.
		 */
		@Override
		public final int beginCharacterStyle(Cell cell)
		{
			String controlWord = "";

			Table table;
			SheetData tableStyle;

			// A string is built only when the cell's row has a parent table whose style has
			// conditional styles.
			if ((table = cell.getRow().getParentTable()) != null && (tableStyle = (SheetData)table.getStyle()).hasConditionalStyles())
			{
				StringBuilder sb = new StringBuilder();

				for (ConditionalFormat conditionalStyle : (Iterable<ConditionalFormat>)tableStyle.getConditionalStyles())
				{
					// Each conditional style that applies to the cell adds its name. A style
					// override other than 11 then appends \yts and the number; for example, an
					// override of 3 adds \yts3.
					if (tableStyle.appliesTo(cell, conditionalStyle))
					{
						Adapters.append(sb, RtfLookupTables.nameConditionalStyle(conditionalStyle.getType()));
					}
				}

				if (tableStyle.getStyleOverride() != 11)
				{
					Adapters.append(sb, "\\yts");
					sb.append(tableStyle.getStyleOverride());
				}

				controlWord = sb.toString();
			}

			// Remember last result
			styleStack.push(controlWord);

			return 0;
		}

		@Override
		public final int endCharacterStyle(Cell cell)
		{
			styleStack.pop();

			return 0;
		}

		/**
		 * Writes one group named from the tab count, holding one control word built from the
		 * alignment and indent level.
		 */
		@Override
		public final int writeAlignmentTag(TabNode tab) throws Exception
		{
			context.getWriter().openControlGroup(RtfConstants.getBorderName(tab.getTabCount()));

			String tabControl = RtfConstants.buildTabPropertyName(tab.getAlignment(), tab.getIndentLevel());
			context.getWriter().writeControlWord(tabControl);

			context.getWriter().endGroup();
			return 0;
		}

		/**
		 * Pushes every field onto fieldStack, then writes its start according to the field type.
		 * Index entries (4) and TC fields (9) open a hidden group and lock the writer, and a type
		 * 56 field with a result record switches to buffering its text.
		 */
		@Override
		public final int beginField(BinaryDataNode field) throws Exception
		{
			fieldStack.push(field);

			context.getWriter().writeNewline();

			switch (field.getFieldType())
			{
				case( 4):
				{
					// Index entry fields are written as a hidden group, completed at the field end.
					RunProperties2 styleInfo = ShapeUtils.getFieldRunProperties(field, 0);
					context.getWriter().openGroup();

					// Attribute 130 is set to true on the run properties written into the group
					// that endFieldEntry() later closes.
					styleInfo.setAttr(130, BoolExpr.TRUE);
					context.getTextHandler().writeRunAttributes(styleInfo);
					// Only the field that starts while unlocked is remembered, so an inner field
					// cannot replace the outer entry; lock() is called in either case.
					if (!isLocked())
					{
						currentField = field;
					}
					lock();
					break;
				}
				case( 9):
				{
					// TC fields are written as a hidden group, completed at the field end.
					RunProperties2 styleInfo = ShapeUtils.getFieldRunProperties(field, 0);
					context.getWriter().openGroup();

					styleInfo.setAttr(130, BoolExpr.TRUE);
					context.getTextHandler().writeRunAttributes(styleInfo);
					if (!isLocked())
					{
						currentField = field;
					}
					lock();
					break;
				}
				case( 56):
				{
					// When a type 56 field has a result record, no field start is written; its
					// text is collected until the separator, where it is written as the result.
					if (isFieldResultNode(field))
					{
						inFieldResult = true;
						break;
					}
					context.getPictureHandler().writeFieldStart(field.isLocked(), field.isDirty());
					break;
				}
				default:
					context.getPictureHandler().writeFieldStart(field.isLocked(), field.isDirty());
					break;
			}

			return 0;
		}

		@Override
		public final int endFieldInstruction(FieldResultNode p1) throws Exception
		{
			// A type 67 field marks the context as inside a field from here until its field end.
			if (p1.getFieldType() == 67)
			{
				context.setInsideField(true);
			}

			context.getWriter().writeNewline();

			// For a link type whose attribute record has data, the data is serialized into a byte
			// buffer and written as lowercase hex in a \*\datafield group.
			if (HyperlinkHelper.isLinkType(p1.getFieldType()) && HyperlinkHelper.hasData((Field2)this.getAttributeMap().get(p1)))
			{
				BinaryStreamWriter dataFieldWriter =
					new BinaryStreamWriter(new ByteSource());
				HyperlinkHelper.writeData(dataFieldWriter, (Field2)this.getAttributeMap().get(p1));
				String dataFieldData = StringHelper2.toHexString(((ByteSource)dataFieldWriter.getStream()).toArray());
				context.getWriter().writeGroup("\\*\\datafield", dataFieldData.toLowerCase());
			}

			// A type 56 field with a result record writes the buffered text and the record in
			// place of a separator, then clears the buffering state for the next field. Other
			// fields write a plain separator.
			if (p1.getFieldType() == 56)
			{
				if (p1.getFieldType() == 56 && !isFieldResultNode(p1))
				{
					context.getPictureHandler().writeFieldSeparator();
				}
				else
				{
					ShapeUtils.writeFieldResult(context, fieldTextBuffer.toString(), p1.getResultRecord());
					inFieldResult = false;
					fieldTextBuffer.setLength(0);
				}
			}
			else
			{
				context.getPictureHandler().writeFieldSeparator();
			}

			return 0;
		}

		/**
		 * Writes the field end for the type of the field and pops the matching start from
		 * fieldStack. If that start lies in another paragraph or section, the paragraph or section
		 * start is then written again for the end's location.
		 */
		@Override
		public final int endFieldEntry(SeparatorNode p1) throws Exception
		{
			if (p1.getFieldType() == 67)
			{
				context.setInsideField(false);
			}

			switch (p1.getFieldType())
			{
				case( 4):
				{
					// The entry is written only if isLocked() reports false after this unlock; the
					// hidden group from beginField() is closed in every case.
					unlock();
					if (!isLocked())
					{
						Field2 indexField = ShapeUtils.createField(currentField, null, p1);
						TocEntry3 field = new TocEntry3((IndexEntry)indexField);

						// Start the XE field.
						context.getWriter().openControlGroup("\\xe");

						// Write out optional entries. Only write if they have a value.
						NodeRange run = field.getRun();
						// The entry text goes through a filter that escapes colons. The
						// inIndexEntry flag is set only around this walk, so that writeTextRun()
						// uses escape mode 4.
						inIndexEntry = true;
						run.acceptWithFilter(this, new RtfColonEscapingWriter(run), 1);
						inIndexEntry = false;
						if (field.isBold())
						{
							context.getWriter().writeControlWord("\\bxe");
						}
						if (field.isItalic())
						{
							context.getWriter().writeControlWord("\\ixe");
						}
						// Only the first character of the entry type is written, as the number
						// argument of \xef.
						if (StringHelper2.hasText(field.getEntryType()))
						{
							context.getWriter().writeControlWord("\\xef", field.getEntryType().charAt(0));
						}
						if (StringHelper2.hasText(field.getPageNumberReplacement()))
						{
							context.getWriter().openControlGroup("\\txe");
							context.getWriter().write(field.getPageNumberReplacement());
							context.getWriter().endGroup();
						}
						if (StringHelper2.hasText(field.getPageRangeBookmarkName()))
						{
							context.getWriter().openControlGroup("\\rxe");
							context.getWriter().write(field.getPageRangeBookmarkName());
							context.getWriter().endGroup();
						}

						if (StringHelper2.hasText(field.getYomi()))
						{
							context.getWriter().writeTextGroup("\\yxe", field.getYomi());
						}

						context.getWriter().endGroup();
					}
					// Closes the hidden group opened in beginField(), whether or not the entry was
					// written.
					context.getWriter().closeGroup();
					break;
				}
				case( 9):
				{
					// Follows the same unlock-then-check pattern as the index entry branch.
					unlock();
					if (!isLocked())
					{
						Field2 indexField = ShapeUtils.createField(currentField, null, p1);
						TocEntry4 field = new TocEntry4((IndexEntryField)indexField);

						// Use TCN when the page number is omitted, TC otherwise.
						String controlWord = !field.getOmitPageNumber() ? "\\tc" : "\\tcn";
						context.getWriter().openControlGroup(controlWord);

						field.getFormat().acceptWithFilter(this, new NodeTextFilter(field.getFormat(), true), 1);

						// Level 1 is left out; for example, level 3 writes \tcl3.
						if (field.getLevel() != 1)
						{
							context.getWriter().writeControlWord("\\tcl", field.getLevel());
						}

						if (StringHelper2.hasText(field.getTypeIdentifier()))
						{
							context.getWriter().writeControlWord("\\tcf", field.getTypeIdentifier().charAt(0));
						}

						if (StringHelper2.hasText(field.getExtraText()))
						{
							context.getWriter().writeText(field.getExtraText());
						}

						context.getWriter().endGroup();
					}
					// Close the field group opened in beginField().
					context.getWriter().closeGroup();
					break;
				}
				case( 56):
				{
					// For a type 56 field with a result record, two groups are ended instead of
					// writing a field end.
					if (isFieldResultNode(p1))
					{
						context.getWriter().endGroup();
						context.getWriter().endGroup();
					}
					else
					{
						// The field-end writer is told whether the field has a separator or is a
						// delete revision.
						context.getPictureHandler().writeFieldEnd((p1.hasSeparator() || p1.isDeleteRevision()));
					}
					break;
				}
				default:
				{
					context.getPictureHandler().writeFieldEnd((p1.hasSeparator() || p1.isDeleteRevision()));
					break;
				}
			}

			// If the field started in another paragraph, restart the paragraph to reset its state.
			BinaryDataNode startField = (BinaryDataNode)fieldStack.pop();
			Paragraph2 startPara = (Paragraph2)startField.getAncestorByType(8);
			Paragraph2 endPara = (Paragraph2)p1.getAncestorByType(8);

			// Paragraphs and sections are compared by reference, and beginParagraph() and
			// beginSection() each write nothing while locked.
			if (startPara != endPara)
			{
				beginParagraph(endPara);
			}

			// Same with section.
			SectionNode2 startSection = (SectionNode2)startField.getAncestorByType(2);
			SectionNode2 endSection = (SectionNode2)p1.getAncestorByType(2);
			if (startSection != endSection)
			{
				beginSection(endSection);
			}

			return 0;
		}

		/**
		 * Form fields whose type StyleTarget does not support return 1 without writing; supported
		 * ones are written by the picture handler.
		 */
		@Override
		public final int writeDrawing(FormField field) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			if (!StyleTarget.isSupported(field.getType()))
			{
				return 1;
			}

			context.getWriter().writeNewline();

			context.getPictureHandler().writeFormField(field);

			return 0;
		}

		/**
		 * Shapes with attribute 780 are wrapped in a \mmathPict group, and endMathObject() ends
		 * two groups for them. A shape with children also gets a fresh row writer, which
		 * endMathObject() restores.
		 */
		@Override
		public final int beginMathObject(DrawingShape shape) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			if (shape.getShapeAttributes().containsKey(780))
			{
				context.getWriter().openControlGroup("\\mmathPict");
			}

			context.getWriter().writeNewline();
			context.getObjectHandler().beginShape(shape);

			if (shape.hasChildNodes())
			{
				this.pushTableState();
			}

			return 0;
		}

		@Override
		public final int endMathObject(DrawingShape shape) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// The pop depends on hasChildNodes() giving the same answer as it did at the begin.
			if (shape.hasChildNodes())
			{
				this.popTableState();
			}

			context.getObjectHandler().endShape(shape);
			context.getWriter().writeNewline();

			if (shape.getShapeAttributes().containsKey(780))
			{
				context.getWriter().endGroup();
				context.getWriter().endGroup();
			}

			return 0;
		}

		@Override
		public final int beginMathSubElement(Paragraph paragraph) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().writeNewline();
			context.getObjectHandler().beginObject(paragraph);

			return 0;
		}

		@Override
		public final int endMathSubElement(Paragraph paragraph) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getObjectHandler().endObject(paragraph);
			context.getWriter().writeNewline();

			return 0;
		}

		/**
		 * Writes a \*\bkmkstart group with the bookmark name; the column range words are written
		 * only for marked bookmarks.
		 */
		@Override
		public final int writeBookmarkStart(AttributeNode attribute) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().writeNewline();

			context.getWriter().openControlGroup("\\*\\bkmkstart");
			if (attribute.isMarked())
			{
				context.getWriter().writeControlWord("\\bkmkcolf", attribute.getFirstColumn());
				context.getWriter().writeControlWord("\\bkmkcoll", attribute.getLastColumn());
			}
			context.getWriter().writeText(attribute.getName());
			context.getWriter().endGroup();

			return 0;
		}


		/**
		 * Writes a \*\bkmkend group with the name, followed by a newline.
		 */
		@Override
		public final int writeBookmarkEnd(NamedNode2 node) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().openControlGroup("\\*\\bkmkend");
			context.getWriter().writeText(node.getName());
			context.getWriter().endGroup();
			context.getWriter().writeNewline();

			return 0;
		}

		/**
		 * A row writer is pushed for every footnote, even while locked, and endFootnote() pops it
		 * the same way.
		 */
		@Override
		public final int beginFootnote(Footnote footnote) throws Exception
		{
			pushTableState();

			// Update the appropriate counters
			switch (footnote.getFootnoteType())
			{
				// Type 0 counts as a footnote and type 1 as an endnote; any other type throws
				// before anything is written.
				case( 0):
					context.setFootnoteCount(context.getFootnoteCount() + 1);
					break;
				case( 1):
					context.setEndnoteCount(context.getEndnoteCount() + 1);
					break;
				default:
					throw new IllegalStateException("Unknown footnote type.");
			}

			context.getWriter().writeNewline();
			context.getWriter().openGroup();
			context.getTextHandler().writeRunProperties(ShapeUtils.getFootnoteRunProperties(footnote, 0), true);
			// An automatic mark writes \chftn, and a paragraph break mark writes a carriage return
			// through writeControlWord(). Any other mark writes only its first character here, and
			// endFootnote() writes the remaining characters after the \footnote group. For
			// example, "ab" puts "a" before the group and "b" after it.
			if (footnote.isAuto())
			{
				context.getWriter().writeControlWord("\\chftn");
			}
			else
			{
				if (StringHelper.equals(footnote.getReferenceMark(), ControlChars.PARAGRAPH_BREAK))
				{
					context.getWriter().writeControlWord("\r");
				}
				else
				{
					if (footnote.getReferenceMark().length() > 1)
					{
						addWarning(1, "RTF format can only store 1 symbol as custom reference mark, other symbols will be truncated.");
					}
					context.getWriter().writeText(Character.toString(footnote.getReferenceMark().charAt(0)));
				}
			}

			context.getWriter().openControlGroup("\\footnote");
			// \ftnalt is written only for endnotes.
			context.getWriter().writeFlag("\\ftnalt", footnote.getFootnoteType() == 1);
			return 0;
		}

		@Override
		public final int endFootnote(Footnote footnote) throws Exception
		{
			// Ends the \footnote group first, then writes the rest of a custom mark and closes the
			// run group opened in beginFootnote().
			context.getWriter().endGroup();

			if (!footnote.isAuto())
			{
				context.getWriter().writeText(footnote.getReferenceMark().substring(1, 1 + (footnote.getReferenceMark().length() - 1)));
			}

			context.getWriter().closeGroup();
			context.getWriter().writeNewline();
			popTableState();
			return 0;
		}

		/**
		 * Writes the comment's initial, author and \chatn, then opens the \*\annotation group that
		 * endComment() ends. The lock check comes before the push, and endComment() checks it
		 * again before the pop, so the two stay paired only while the lock state does not change
		 * in between.
		 */
		@Override
		public final int writeComment(Comment comment) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}
			pushTableState();

			context.getWriter().writeNewline();

			// Write the initial for the annotation.
			context.getWriter().writeGroup("\\*\\atnid", comment.getInitial());

			// Write the author for the annotation.
			context.getWriter().writeGroup("\\*\\atnauthor", comment.getAuthor());

			context.getWriter().writeControlWord("\\chatn");

			// Start the annotation and write all contents.
			context.getWriter().openControlGroup("\\*\\annotation");

			// \*\atnref is written only for comments that the reader knows about.
			if (context.getReader().containsComment(comment))
			{
				context.getWriter().writeControlGroupInt("\\*\\atnref", comment.getId());
			}

			// Write annotation date.
			if (!ColorUtils.areEqual(comment.getColor(), ColorUtils.MIN_VALUE))
			{
				int dateTime = ShapeUtils.toRtfDate(comment.getColor());
				context.getWriter().writeGroup("\\*\\atndate", Integer.toString(dateTime));
			}

			// The id is added before any parent lookup, so the current comment sits at the last
			// index.
			annotationIds.add(comment.getId());

			if (comment.getParentId() != -1)
			{
				// The parent reference is written relative to the current comment.
				int referenceId = annotationIds.indexOf(comment.getParentId()) - (annotationIds.getCount() - 1);
				context.getWriter().writeControlGroupInt("\\*\\atnparent", referenceId);
			}
			return 0;
		}

		@Override
		public final int endComment(Comment comment) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().endGroup();
			context.getWriter().writeNewline();
			popTableState();
			return 0;
		}

		@Override
		public final int writeCommentRangeStart(CommentNode node) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// Comment range starts and ends are written as single groups carrying the comment id.
			context.getWriter().writeControlGroupInt("\\*\\atrfstart", node.getId());
			return 0;
		}

		@Override
		public final int writeCommentRangeEnd(ShapeGroupNode node) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			context.getWriter().writeControlGroupInt("\\*\\atrfend", node.getId());
			return 0;
		}

		@Override
		public final int writeText(TextRun8 run) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			// While a type 56 field result is being collected, the text only goes into the buffer
			// and nothing is written.
			if (inFieldResult)
			{
				Adapters.append(fieldTextBuffer, run.getText());
				return 0;
			}

			// A run counts as the same revision when it and its previous sibling of type 21 both
			// carry property 880 and their revision ids are equal; a first child never does.
			boolean isSameRevision = run.getProperties().contains(880) && !run.isFirstChild() && run.getPreviousSibling().getNodeType() == 21
				&& ((TextRun8)run.getPreviousSibling()).getProperties().contains(880)
				&& ((RevisionInfo)run.getProperties().get(880)).getId() == ((RevisionInfo)((TextRun8)run.getPreviousSibling()).getProperties().get(880)).getId();

			context.setSameRevision(isSameRevision);
			writeTextRun(ShapeUtils.getTextRunProperties(run, 1), run.getText());

			return 0;
		}

		@Override
		public final int beginMath(OfficeMathNode node) throws Exception
		{
			// Only the outermost math node opens \mmath; mathDepth then tells writeTextRun() that
			// runs are inside math.
			if (mathDepth == 0)
			{
				context.getWriter().openControlGroup("\\mmath");
			}

			mathDepth++;

			ChartXmlHelper.writeMath(node, context);
			return 0;
		}

		@Override
		public final int endMath(OfficeMathNode node) throws Exception
		{
			// One group is ended and the depth lowered on every call.
			context.getWriter().endGroup();
			mathDepth--;

			return 0;
		}

		@Override
		public final int writeSubdocument(FileNameNode2 node) throws Exception
		{
			// The file name is added to the context's unknown keyword list, and \subdocument
			// carries the list size after that add.
			Adapters.add(context.getUnknownKeywords(), (Object)node.getFileName());

			context.getWriter().writeControlWord("\\subdocument", context.getUnknownKeywords().size());
			return 0;
		}

		@Override
		public final int writeSimpleText(CharNode node) throws Exception
		{
			if (isLocked())
			{
				return 0;
			}

			writeTextRun(ShapeUtils.getCharRunProperties(node, 0), node.getText());

			return 0;
		}

		/**
		 * Adds a warning and then falls back to the default handling of the base visitor.
		 */
		@Override
		public final int writeUnsupportedSdt(StructuredDocumentTag tag) throws Exception
		{
			addWarning(1, "StructuredDocumentTags are not supported by RTF format.");
			return super.writeUnsupportedSdt(tag);
		}

		/**
		 * Writes a run of text. Used by most visit methods to write out the actual text. This method makes sure the
		 * text is written out within its own group that specifies the appropriate style/font.
		 *
		 * @param runProps Specifies the style to write before the text.
		 * @param text     Specifies the actual text to write.
		 */
		private void writeTextRun(RunProperties2 runProps, String text) throws Exception
		{
			// Each run gets its own group, so its run attributes apply only to its text.
			context.getWriter().writeNewline();
			context.getWriter().openGroup();
			//Write the RunAttrs properties.
			context.getTextHandler().writeRunAttributes(runProps);

			// Adding Math Unicode fonts support
			if (mathDepth > 0)
			{
				// Inside math, the run is also wrapped in an \mr group whose words come from
				// isItalicCs(), getCaps() and getRevisionType(), plus a math font when tab stops
				// are present.
				RunProperties2 attr = runProps;
				context.getWriter().openControlGroup("\\mr");
				context.getWriter().writeFlag("\\mnor", attr.isItalicCs());
				context.getWriter().writeControlWord("\\mscr", attr.getCaps());
				context.getWriter().writeControlWord("\\msty", attr.getRevisionType());
				if (attr.getTabStops() != null)
				{
					ChartXmlHelper.writeMathFont(attr.getTabStops(), context.getWriter());
				}

				String str = text;

				// Map mathematical italic small letters back to plain ASCII letters.
				StringBuilder sb = new StringBuilder();
				// Here, last means the previous character was 0xD835. A following 0xDC4E..0xDC67
				// becomes 'a' + (ch - 0xDC4E); for example, 0xD835 0xDC4F becomes 'b'. A 0xD835
				// followed by any other character is written back before that character.
				boolean last = false;
				for (int i = 0; i < str.length(); i++)
				{
					char ch;
					if ((ch = str.charAt(i)) == 0xD835)
					{
						last = true;
					}
					else
					{
						if (last && ch >= 0xDC4E && ch <= 0xDC67)
						{
							sb.append((char)(ch - 56398 + 'a'));
						}
						else
						{
							if (last)
							{
								sb.append((char)0xD835);
							}
							sb.append(ch);
						}
						last = false;
					}
				}

				text = sb.toString();
			}

			// Escape mode 4 is used only during an index entry's text; otherwise mode 0 is used.
			context.getWriter().writeEscapedText(text, inIndexEntry ? 4 : 0);
			//End Math Unicode support

			// Close this group. This is what separates different styles.
			if (mathDepth > 0)
			{
				context.getWriter().endGroup();
			}
			context.getWriter().closeGroup();
		}

		/**
		 * While unlocked, writes a \*\xmlopen group with the namespace index, the element name and
		 * one \xmlattr group for each attribute.
		 */
		@Override
		public final int beginXmlElement(CustomXmlElement element) throws Exception
		{
			String uri = element.getUri();
			String tag = element.getElement();
			NamedItemList attrs = element.getAttributes();

			if (!isLocked())
			{
				context.getWriter().openControlGroup("\\*\\xmlopen");

				// Write the element and namespace.
				writeXmlns("\\xmlns", uri);
				context.getWriter().writeGroup("\\factoidname", tag);

				// Write element attributes.
				for (XmlAttribute2 xa : attrs)
				{
					context.getWriter().openControlGroup("\\xmlattr");

					writeXmlns("\\xmlattrns", xa.getUri());
					context.getWriter().writeGroup("\\xmlattrname", xa.getName());
					context.getWriter().writeGroup("\\xmlattrvalue", xa.getValue());

					context.getWriter().endGroup();
				}

				context.getWriter().endGroup();
			}

			return 0;
		}

		/**
		 * Writes the closing marker of a custom XML element.
		 */
		@Override
		public final int endXmlElement(CustomXmlElement element) throws Exception
		{
			// While unlocked, writes an empty \*\xmlclose group.
			if (!isLocked())
			{
				context.getWriter().openControlGroup("\\*\\xmlclose");
				context.getWriter().endGroup();
			}

			return 0;
		}

		private void addWarning(int sourceFormat, String description)
		{
			// The sourceFormat argument is not used; warnings are reported with fixed values 1 and
			// 12 and only when a sink is present.
			if (diagnostics != null)
			{
				diagnostics.warning(new WarningSources(1, 12, description));
			}
		}

		/**
		 * Write table style level tags
		 */
		private void writeTableStyleOptions(TableRow row) throws Exception
		{
			// The first four look flags are written when their bits are set, and the two banding
			// words when their bits are clear. For example, options 0x220 write \tbllkhdrrows and
			// \tbllknocolband.
			int firstColumn = row.getRowAttributes().getStyleOptions();

			if ((firstColumn & 0x20) != 0)
			{
				context.getWriter().writeControlWord("\\tbllkhdrrows");
			}

			if ((firstColumn & 0x40) != 0)
			{
				context.getWriter().writeControlWord("\\tbllklastrow");
			}

			if ((firstColumn & 0x80) != 0)
			{
				context.getWriter().writeControlWord("\\tbllkhdrcols");
			}

			if ((firstColumn & 0x100) != 0)
			{
				context.getWriter().writeControlWord("\\tbllklastcol");
			}

			if ((firstColumn & 0x200) == 0)
			{
				context.getWriter().writeControlWord("\\tbllknorowband");
			}

			if ((firstColumn & 0x400) == 0)
			{
				context.getWriter().writeControlWord("\\tbllknocolband");
			}
		}

		private void writeXmlns(String propName, String uri) throws Exception
		{
			// A URI with text is looked up in the reader's namespace map and its value unboxed to
			// int; an empty or null URI writes index 0.
			int index = StringHelper2.hasText(uri) ? (Integer)context.getReader().xmlNamespaces.get(uri) : 0;
			context.getWriter().writeControlWord(propName, index);
		}
	}
