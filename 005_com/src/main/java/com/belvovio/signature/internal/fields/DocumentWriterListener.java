/*
 * Builds a DrawingDocument node tree from a stream of reader callbacks. A cursor, currentNode,
 * marks where content goes: methods that open a container append it and make it current, and the
 * matching close methods check the cursor's node type, then step up to its parent. Field start and
 * result nodes wait on fieldStack until writeFlags pops them and assembles the field. Nodes the
 * cursor cannot hold are queued and later moved into a paragraph whenever the cursor moves.
 * setKeepTogether runs at the end to fix hyperlink results, translate localized field codes and
 * regroup content into building blocks. Warnings go to the trust settings through writeTag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Color;
import com.belvovio.signature.internal.pdf.NodeStack;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StyleNames;
import com.belvovio.signature.internal.pdf.UriUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class DocumentWriterListener implements DocumentBuilderSink
{
	/**
	 * Root of the tree. The cursor starts here, and setCellSpan requires the cursor to be at this
	 * level.
	 */
	private DrawingDocument document;
	/**
	 * Insertion cursor: every append goes to this node.
	 */
	private CompositeNode currentNode;
	/**
	 * Cursor saved by writeTable while content is written into a shape, and restored by
	 * writeTableRow. It holds only one level.
	 */
	private CompositeNode savedNode;
	/**
	 * OLE object shape opened by writeTable. writeFlags links it to a field, and writeTableRow
	 * clears it.
	 */
	private DrawingShape currentShape;
	/**
	 * Open field start and result nodes, innermost on top. writeFlags pops them.
	 */
	private NodeStack fieldStack = new NodeStack();
	/**
	 * Nodes the cursor could not contain. They wait here for the next paragraph that
	 * flushPendingIntoParent can reach.
	 */
	private ArrayList pendingNodes = new ArrayList();
	private LoadOptions2 options;
	/**
	 * Compared with the thresholds 268, 217 and 193 to decide which fixups run.
	 */
	private int targetVersion;
	/**
	 * Maps each field start node to the URL given when the field began. setKeepTogether checks it.
	 */
	private HashMap hyperlinkFields = new HashMap();
	/**
	 * Kept in step with tocFieldResults: entry i is the cursor when writeAttribute created
	 * building block i.
	 */
	private ArrayList tocFieldStarts = new ArrayList();
	private ArrayList tocFieldResults = new ArrayList();
	private NumberingApplier revisionTracker;
	// Localized field code names and their English equivalents, keyed by primary language id.
	private static HashMap translatedFieldNames = new HashMap();		

	/**
	 * Low byte of the language passed in. It keys translatedFieldNames, and the value 9 skips
	 * translation.
	 */
	private int languageId;
	
	/**
	 * Each entry is "localized;English". replaceFieldCodes splits it on ';' and applies the
	 * entries in the listed order.
	 */
	static
	{
		translatedFieldNames.put(7, new String[] { "SERIENDRUCKFELD;MERGEFIELD", "FORMATVERBINDEN;MERGEFORMAT", "FORMULARKONTROLLFELD;FORMCHECKBOX", "WENN;IF" });
		translatedFieldNames.put(12, new String[] { "CHAMPFUSION;MERGEFIELD", "FUSIONFORMAT;MERGEFORMAT", "LIENHYPERTEXTE;HYPERLINK" });
		translatedFieldNames.put(10, new String[] { "P\u00c1GINA;PAGE", "N\u00daMPAGES;NUMPAGES", "COMFORMATO;MERGEFORMAT", "FORMTEXTO;FORMTEXT" });
	}

	DocumentWriterListener(DrawingDocument document, int targetVersion, int language, LoadOptions2 options)
	{
		this.document = document;
		this.targetVersion = targetVersion;
		// Masking keeps 8 bits, for example 0x0407 & 0xFF = 7, which selects the first table
		// entry.
		this.languageId = language & 0xFF;
		this.currentNode = document;
		this.options = options;
		this.revisionTracker = new NumberingApplier(this.document);
	}

	@Override
	public final void beginDocument()
	{
		// When the options report field updates, style fixups are skipped entirely.
		if (options.hasFieldUpdates())
		{
			return;
		}

		// Styles get LegacyFixups only for versions below 268. Every style then gets ShapeUtils
		// defaults.
		if (targetVersion < 268)
		{
			LegacyFixups.apply(document.getStyles());
		}
		
		for (Style style : document.getStyles())
		{
			Style s = style;
			ShapeUtils.applyDefaults(s);
		}
	}

	/**
	 * Final pass with three independent steps: correcting hyperlink display text, translating
	 * localized field codes, and, for a type 29 document, rebuilding content into building blocks.
	 * The parameter is not read.
	 */
	@Override
	public final void setKeepTogether(boolean DropTrailing) throws Exception
	{
		if (hyperlinkFields.size() != 0)
		{
			boolean modifiedHyperlinks = false;
			// Maps field start nodes to their Field2 objects, so stored start nodes can be matched
			// to assembled fields.
			HashMap fieldsMap = RevisionWalker.collectMap(document);
			
			for (Iterator iterator = hyperlinkFields.entrySet().iterator(); iterator.hasNext(); )
			{
				Map.Entry hyperlinkFieldPair = (Map.Entry)iterator.next();
				BinaryDataNode fieldStart = (BinaryDataNode)hyperlinkFieldPair.getKey();
				Field2 hyperlinkField = (Field2)fieldsMap.get(fieldStart);
				// Only starts that became a complete field of type 88 are checked. Other recorded
				// URLs are ignored.
				if (hyperlinkField != null && fieldStart.getFieldType() == 88)
				{
					String targetValue = (String)hyperlinkFieldPair.getValue();
					TextElement2 textContainer;
					if ((textContainer = hyperlinkField.getState().getNode(0)) != null)
					{
						// Both sides are normalized and lower-cased, so a difference only in
						// letter case leaves the text alone. Otherwise node 0 gets the stored URL.
						String currentValue = textContainer.getDisplayText();
						// Compare the normalized displayed link with the stored address.
						if (!StringHelper.equals(UriUtils.normalize(StringHelper.trimChars(currentValue, new char[0])).toLowerCase(), UriUtils.normalize(StringHelper.trimChars(targetValue, new char[0])).toLowerCase()))
						{
							hyperlinkField.getState().setNodeText(0, (String)hyperlinkFieldPair.getValue());
							modifiedHyperlinks = true;
						}
					}
				}
			}

			if (modifiedHyperlinks)
			{
				// A single warning covers all hyperlinks updated in this pass.
				writeTag(0x1000000, StringHelper.format("Hyperlinks were updated."));
			}
		}

		// Translation applies only to versions below 217, a language other than 9, and a language
		// that has a table entry.
		if (targetVersion < 217 && languageId != 9)
		{
			String translatedNames[];
			if ((translatedNames = (String[])translatedFieldNames.get(this.languageId)) != null)
			{
				boolean translatedFieldNamesFound = false;
				AlList fields = RevisionWalker.collectDefault(this.document);
				for (int i = 0; i < fields.size(); i++)
				{
					Field2 field = fields.getAlAt(i);
					Iterable nodes = field.getRangeFor(0);
					String fieldRangeCode = "";
					TextRun8 firstRun = null;
					ArrayList nodesToRemove = new ArrayList();
					// Text of consecutive type 21 runs is accumulated. The first run is kept, and
					// later ones are queued for removal. After each run the accumulated code is
					// retried. For example, with language 7, the runs "SERIEN" and "DRUCKFELD x"
					// give no change after the first run. After the second run "SERIENDRUCKFELD x"
					// becomes "MERGEFIELD x": the first run takes that text, the second run is
					// removed, and accumulation restarts.
					for (Node4 node : (Iterable<Node4>) nodes)
					{
						Node4 node4 = node;
						if (node4.getNodeType() == 21)
						{
							if (firstRun == null)
							{
								firstRun = (TextRun8)node4;
							}
							else
							{
								Adapters.add(nodesToRemove, node4);
							}
							fieldRangeCode = StringHelper.append(fieldRangeCode, node4.getText());

							String translatedFieldCode;
							if (StringHelper.equals(translatedFieldCode = replaceFieldCodes(fieldRangeCode, translatedNames), fieldRangeCode))
							{
								continue;
							}
							
							translatedFieldNamesFound = true;
							firstRun.setText(translatedFieldCode);
							
							for (Iterator iterator = nodesToRemove.iterator(); iterator.hasNext();)
							{
								TextRun8 nodeToRemove = (TextRun8)iterator.next();
								nodeToRemove.remove();
							}

							fieldRangeCode = "";
							firstRun = null;
							nodesToRemove.clear();
						}
					}
				}

				if (translatedFieldNamesFound)
				{
					writeTag(0x1000000, StringHelper.format("Field codes were translated."));
				}
			}
		}

		// Only a type 29 document is regrouped into the building blocks recorded by
		// writeAttribute.
		if (document.getNodeType() == 29)
		{
			rebuildTocFields();
		}
	}

	@Override
	public final void visitBlock(DocumentSettings settings)
	{
		enterNode(new SectionNode2(document, settings));
	}

	@Override
	public final void endBlock()
	{
		// visitBlock opens a SectionNode2. The cursor must be back on that type 2 node here.
		if (currentNode.getNodeType() != 2)
		{
			throw new IllegalStateException("End of section is out of sync.");
		}

		moveToNextNode();
	}

	@Override
	public final void beginRow()
	{
		enterNode(new Body(document));
	}

	@Override
	public final void endRow()
	{
		// Closes any open tables, rows and cells up to a type 3 node, then steps above it.
		closeUntilType(3);
		moveToNextNode();
	}

	@Override
	public final void setIndentLevel(int tocSectionPageSetup)
	{
		enterNode(new HeaderFooter(document, tocSectionPageSetup));
	}

	@Override
	public final void beginCell()
	{
		// Closes up to a type 4 node, removing its trailing empty paragraph, then steps above it.
		closeUntilType(4);
		moveToNextNode();
	}

	/**
	 * Allowed only at document level. The new node is registered in page settings at currentIndex,
	 * and the cursor moves into it without appending it to the document. endCell returns the
	 * cursor to the document.
	 */
	@Override
	public final void setCellSpan(int currentIndex)
	{
		if (currentNode != document)
		{
			throw new IllegalStateException("Footnote separators are expected to be processed at the document level.");
		}

		NodeTypeFilter2 separator = new NodeTypeFilter2(document, currentIndex);		
		document.getPageSettings().add(currentIndex, separator);
		currentNode = separator;
	}

	@Override
	public final void endCell()
	{
		removeEmptyParagraph(currentNode);
		currentNode = document;
	}

	/**
	 * Only a last child of type 8 is affected. If it is empty it is removed. If it has content and
	 * its previous sibling is also a paragraph, the content is moved there first: [P1("a"),
	 * P2("b")] becomes [P1("ab")]. If it has content and the previous sibling is not a paragraph,
	 * nothing changes.
	 */
	private static void removeEmptyParagraph(CompositeNode currentNode)
	{
		Node4 lastChild;
		if ((lastChild = currentNode.getLastChild()) == null || lastChild.getNodeType() != 8)
		{
			return;
		}

		Paragraph2 para;
		if ((para = (Paragraph2)lastChild).hasChildNodes())
		{
			Node4 prev;
			if ((prev = para.getPreviousSibling()) == null || prev.getNodeType() != 8)
			{
				return;
			}

			Paragraph2 prevPara = (Paragraph2)prev;
			while (para.hasChildNodes())
			{
				prevPara.appendChild(para.getFirstChild());
			}
		}
		
		para.remove();
	}

	@Override
	public final void endParagraph()
	{
		// Opens a paragraph for the following runs. writeText closes it and applies its
		// attributes.
		enterNode(new Paragraph2(document));
	}

	@Override
	public final void writeText(ParagraphFormat paraAttributes, RunProperties2 curCharAttrs)
	{
		// Smart tags (type 27) still open at the paragraph mark are closed one at a time with a
		// warning, so the paragraph becomes current again.
		while (currentNode.getNodeType() == 27)
		{
			writeTag(0x1000000, StringHelper.format("Smart tag '{0}' ends after paragraph mark.", ((CustomXmlElement)currentNode).getElement()));
			flush();
		}
		
		if (currentNode.getNodeType() != 8)
		{
			throw new IllegalStateException("End of paragraph is out of sync.");
		}

		Paragraph2 para;
		(para = (Paragraph2)currentNode).setParaAttrs(paraAttributes);
		// A list id above the owner's list count is reset to 0, for example id 5 with 3 lists.
		if (paraAttributes.getListId() > para.getOwnerContainer().getLists().getCount())
		{
			paraAttributes.setListId(0);
		}
		
		para.setRunAttrs((RunProperties2)curCharAttrs.deepCopy());
		
		// Legacy fixups, numbering and revision fixups run only when the options report no field
		// updates.
		if (!options.hasFieldUpdates())
		{
			LegacyFixups.apply(para);
			if (BinaryDocument.supportsRevisions(targetVersion))
			{
				revisionTracker.applyNumbering(paraAttributes);
			}
	
			if (para.hasRevisions() && para.getParaAttrs().getRevisionSet() != null)
			{
				LegacyFixups.apply((ParagraphFormat)para.getParaAttrs().getRevisionSet().getRevPr());
			}
		}
		
		moveToNextNode();
	}

	@Override
	public final void writeLink(String text, RunProperties2 properties)
	{
		currentNode.appendNode(new TextRun8(document, text, properties));
	}

	@Override
	public final void writeChar(char ch, RunProperties2 runProperties)
	{
		RunProperties2 properties = runProperties;
		char type = ch;
		boolean handled = false;
		switch (type)
		{
		case 0: // '\0'
			Node4 nodes[] = ShapeUtils.createCharNodes(document, properties);
			for (int i = 0; i < nodes.length; i++)
			{
				currentNode.appendNode(nodes[i]);
			}

			handled = true;
			break;
		}
		if (!handled)
		{
			currentNode.appendNode(new CharNode(document, ch, runProperties));
		}
	}

	@Override
	public final void writeImage(FormFieldSettings settings, RunProperties2 properties)
	{
		currentNode.appendNode(new FormField(document, settings, properties));
	}

	@Override
	public final void writeField(RunProperties2 properties, int fieldType, String hyperlinkUrl)
	{
		int nodeFieldType;
		// Field type 1 is stored on the start node as 0.
		if ((nodeFieldType = fieldType) == 1)
		{
			nodeFieldType = 0;
		}

		BinaryDataNode fieldStartNode = new BinaryDataNode(document, properties, nodeFieldType);		
		
		currentNode.appendNode(fieldStartNode);		
		// Pushed so a following writeShape or writeFlags can find this start on top of the stack.
		fieldStack.push(fieldStartNode);
		if (StringHelper2.hasText(hyperlinkUrl))
		{
			hyperlinkFields.put(fieldStartNode, hyperlinkUrl);
		}
	}

	/**
	 * Adds a field result only when a field start (type 22) is on top of the stack. Otherwise it
	 * only warns, and nothing is appended or pushed.
	 */
	@Override
	public final void writeShape(RunProperties2 properties, OleStorageEntry data)
	{
		FieldResultNode fieldResult = new FieldResultNode(document, properties, 0, data);
		if (!isFieldStartOfType(22))
		{
			writeTag(0x1000000, "Invalid field separator without field start occurred.");
			return;
		}
		
		currentNode.appendNode(fieldResult);
		fieldStack.push(fieldResult);
	}

	/**
	 * Closes the innermost field. The end marker is appended first. The result (type 23) is popped
	 * before the start (type 22) because it was pushed later. If no field can be formed, the
	 * builder is reset and the end marker stays in the tree.
	 */
	@Override
	public final void writeFlags(RunProperties2 properties, boolean isLocked, boolean isDirty, boolean noResult) throws Exception
	{
		SeparatorNode separator;
		(separator = new SeparatorNode(document, properties, 0, false)).isDirty(isDirty);
		separator.isLocked(isLocked);
		separator.isPrivate(noResult);		
		currentNode.appendNode(separator);

		SeparatorNode endNode = separator;
		DocumentWriterListener that = this;
		FieldBuilder builder;
		(builder = new FieldBuilder()).setEnd(endNode);
		if (that.isFieldStartOfType(23))
		{
			builder.setResult((FieldResultNode)that.fieldStack.pop());
		}
		
		if (that.isFieldStartOfType(22))
		{
			builder.setStart((BinaryDataNode)that.fieldStack.pop());
		}
		
		FieldBuilder fieldBuilder = builder;
		if (builder.getField() == null)
		{
			fieldBuilder.reset();
			return;
		}

		int actualFieldType;
		// A nonzero builder type that disagrees with the field's own type is kept, with a warning.
		// Otherwise the field's type is used.
		if ((actualFieldType = fieldBuilder.getFieldType()) != 0 && actualFieldType != fieldBuilder.getField().getFieldType())
		{
			ShapeUtils.warn(options != null ? options.getTrustSettings() : null, 10, "Invalid field type specified while reading DOC file.", new Object[0]);
		}
		else
		{
			actualFieldType = fieldBuilder.getField().getFieldType();
		}
		
		// A field whose type has kind 2 but no result gets a new result node, inserted after the
		// result range node.
		if (fieldBuilder.getResult() == null && NodeTypes.getKind(actualFieldType) == 2)
		{
			fieldBuilder.setResult(new FieldResultNode(document, (RunProperties2)properties.deepCopy(), actualFieldType));
			currentNode.insertAfter(fieldBuilder.getResult(), fieldBuilder.getResultRange());
		}
		
		fieldBuilder.setFieldType(actualFieldType);
		fieldBuilder.finish();
		fieldBuilder.getResultRange().setSeparator(fieldBuilder.getResult() != null);
		FieldResultNode fieldRangeResult = fieldBuilder.getResult();
		DrawingShape shape;		
		// An OLE shape opened by writeTable takes precedence. Otherwise the first node after the
		// result that ShapeUtils does not skip is cast to DrawingShape, and a field without a
		// result links no shape.
		if (this.currentShape != null)
		{
			shape = that.currentShape;
		} 
		else if (fieldRangeResult == null)
		{
			shape = null;
		} 
		else
		{
			// The shape follows the field result, after any skippable nodes.
			Node4 nextNode;
			for (nextNode = fieldRangeResult.getNextSibling(); nextNode != null && ShapeUtils.isSkippable(nextNode); nextNode = nextNode.getNextSibling());
			shape = Adapters.cast(nextNode, DrawingShape.class);
		}
		
		DrawingShape currentOleShape = shape;		
		ShapeUtils.linkFieldShape(fieldBuilder, currentOleShape, options);
		// For shape type 201, attribute 508 is set to false after linking.
		if (currentOleShape != null && currentOleShape.getShapeType() == 201)
		{
			currentOleShape.getShapeAttributes().setValue(508, false);
		}
	}

	/**
	 * Returns false on an empty stack. Only the top node's type is compared.
	 */
	private boolean isFieldStartOfType(int fieldType)
	{
		Node4 startNode;
		
		NodeStack nodeStack;
		if ((nodeStack = fieldStack).size() == 0)
			return false;
		
		if ((startNode = (Node4)fieldStack.peek()).getNodeType() == fieldType)
			return true;		
		return false;
	}

	@Override
	public final void writeSection(ShapeBase shape)
	{
		// Non-group inline shapes are added to the document's lists instead of the tree. All other
		// shapes are appended at the cursor.
		if (!shape.isGroup() && shape.isInlineShape())
		{
			document.getLists().addShape((DrawingShape)shape);
			return;
		}
		else
		{
			currentNode.appendNode(shape);
		}
	}

	@Override
	public final void writeTable(DrawingShape shape)
	{
		// The shape becomes the cursor without being appended here. writeTableRow restores the
		// saved cursor.
		savedNode = currentNode;
		currentNode = shape;
		if (shape.isOleObject())
		{
			currentShape = shape;
		}
	}

	@Override
	public final void writeTableRow(DrawingShape shape)
	{
		// Content inside the shape is closed up to type 18. An open OLE shape then loses its
		// children, and one with no ProgId text gets setRoundedFlag(75).
		closeUntilType(18);
		currentNode = savedNode;
		savedNode = null;
		if (currentShape != null)
		{
			currentShape.removeAllChildren();
			if (currentShape.isOleObject() && !StringHelper2.hasText(currentShape.getOleData().getProgId()))
			{
				currentShape.setRoundedFlag(75);
			}
			currentShape = null;
		}
	}

	@Override
	public final void writeHeading(int level, boolean special, String name, RunProperties2 curCharAttrs)
	{
		enterNode(new Footnote(document, level, special, name, curCharAttrs));
	}

	@Override
	public final void endSection()
	{
		// Closes up to the type 20 node writeHeading opened, then steps above it.
		closeUntilType(20);
		moveToNextNode();
	}

	@Override
	public final void writeHyperlink(int id, int parent, String initials, String author, Color color, RunProperties2 properties)
	{
		Comment comment;
		(comment = new Comment(document, properties)).setIdInternal(id);
		comment.setInitial(initials);
		comment.setAuthor(author);
		comment.setColor(color);
		comment.setParentId(parent);
		enterNode(comment);
	}

	@Override
	public final void beginTable()
	{
		// Climbs out of tables (5), rows (6) and cells (7) until the cursor is type 19, then steps
		// above it. Rows and cells passed on the way get default attributes if they have none.
		while (currentNode.getNodeType() != 19)
		{
			if (currentNode.getNodeType() == 6)
			{
				TableRow row;
				if ((row = (TableRow)currentNode).getRowAttributes() == null)
				{
					row.setRowAttributes(AttributeMap.createDefault());
				}
				moveToNextNode();
			}
			else if (currentNode.getNodeType() == 7)
			{
				TableCell2 cell;
				if ((cell = (TableCell2)currentNode).getCellAttrs() == null)
				{
					cell.setCellAttrs(new CellAttributes());
				}
				moveToNextNode();
			}
			else if (currentNode.getNodeType() == 5)
			{
				moveToNextNode();
			}
		}
		
		moveToNextNode();
	}

	@Override
	public final void setTabStop(int xPos)
	{
		addChildOrPending(new CommentNode(document, xPos));
	}

	@Override
	public final void setSpacing(int distance)
	{
		addChildOrPending(new ShapeGroupNode(document, distance));
	}

	@Override
	public final void writeBookmark(String name, int bookmarkId)
	{
		// Bookmark and name nodes called "_PictureBullets" are dropped.
		if (!"_PictureBullets".equals(name))
		{
			addChildOrPending(new AttributeNode(document, name, bookmarkId));
		}
	}

	@Override
	public final void writeComment(String comment)
	{
		if (!"_PictureBullets".equals(comment))
		{
			addChildOrPending(new NamedNode2(document, comment));
		}
	}

	@Override
	public final void setMetadata(ProtectedRange range)
	{
		// Attached to the document before placement, because it may wait in pendingNodes.
		range.attachTo(document);
		addChildOrPending(range);
	}

	@Override
	public final void setWatermark(IdentifiedNode node)
	{
		node.attachTo(document);
		addChildOrPending(node);
	}

	@Override
	public final void writeAttribute(String tocLevel, String id)
	{
		// Creates a building block named tocLevel with category "General" and gallery 1. The
		// current cursor is recorded as the point where its content begins; rebuildTocFields uses
		// that position.
		StructuredTag stdDoc = Adapters.cast(document, StructuredTag.class);
		BuildingBlock docPart;
		(docPart = new BuildingBlock(stdDoc)).setName(tocLevel);
		docPart.setStyle(id);
		docPart.setCategory("General");
		docPart.setGallery(1);
		docPart.setSortKind(StyleNames.toIdentifier(tocLevel));
		Adapters.add(tocFieldStarts, currentNode);
		Adapters.add(tocFieldResults, docPart);
	}

	@Override
	public final void beginList()
	{
		enterNode(new Table(document));
	}

	@Override
	public final void endList()
	{
		// beginList opened a Table. The cursor must be on that type 5 node.
		if (currentNode.getNodeType() != 5)
		{
			throw new IllegalStateException("End of table is out of sync.");
		}

		Table table = (Table)currentNode;
		if (!options.hasFieldUpdates())
		{
			copyRowBorders(table);
			// The row count check avoids getAt(0) on a table with no rows.
			boolean useCellWidth = table.getRows().getCount() == 0 ? false : table.getRows().getAt(0).getRowAttributes().contains(5102);
			if (useCellWidth)
			{
				alignCellWidths(table);
			}
			
			if (table.getFirstRow() != null && !table.getFirstRow().getRowAttributes().contains(4005))
			{
				clearCellSpacing(table);
			}
			
			// Border merging applies only to top-level tables whose rows differ in value 5108.
			if (!table.isNested() && hasMixedRowWidths(table))
			{
				mergeCellBorders(table);
			}
		}
		
		moveToNextNode();
	}

	/**
	 * Rows that already have 4250 are skipped. The limit is the table width plus the row's 5109
	 * value plus its spacing. For example, 9000 + 100 + 0 = 9100, so a 5108 value of 9500 is
	 * copied into 4250.
	 */
	private static void mergeCellBorders(Table table)
	{
		int tableWidth = table.getAvailableWidth();
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{
			TableRow row;
			if (!(row = (TableRow)iterator.next()).getRowAttributes().contains(4250))
			{
				int rowLeftIndent = ((Integer)row.getRowAttributes().getEffectiveValue(5109)).intValue();
				int rowWidthBefore = ((Integer)row.getRowAttributes().getEffectiveValue(5108)).intValue();
				int rowMaxBorderWidth = tableWidth + rowLeftIndent + row.getRowAttributes().getSpacing();
				if (rowWidthBefore > 0 && rowWidthBefore > rowMaxBorderWidth)
				{
					row.getRowAttributes().setValue(4250, rowWidthBefore);
				}
			}
		}
	}

	/**
	 * Every row's 5108 value is compared with the first row's. Any row whose frame differs from
	 * the first row returns false at once. For example, values 100, 100 and 200 in one frame give
	 * true.
	 */
	private static boolean hasMixedRowWidths(Table table)
	{
		if (table.getRows().getCount() == 0)
		{
			return false;
		}
		
		TableRow prevRow;
		int rowWidthBefore = ((Integer)(prevRow = table.getFirstRow()).getRowAttributes().getEffectiveValue(5108)).intValue();
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{
			TableRow row;
			if (!(row = (TableRow)iterator.next()).hasSameFrame(prevRow))
			{
				return false;
			}
			if (rowWidthBefore != ((Integer)row.getRowAttributes().getEffectiveValue(5108)).intValue())
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * At the target type, only types 4 and 18 get a trailing empty paragraph removed. Otherwise
	 * the loop climbs out. From a cell it steps to the row, and the row is deleted with a warning.
	 * From a row, the row is deleted with a warning. From a table, it climbs with no deletion.
	 * Each pass then steps above the enclosing table and removes that table if it has no rows
	 * left. Any other type throws.
	 */
	private void closeUntilType(int topLevelType)
	{
		if (currentNode.getNodeType() == topLevelType)
		{
			switch (topLevelType)
			{
			case 4: // '\004'
			case 18: // '\022'
				removeEmptyParagraph(currentNode);
				break;
			}
		}
		
		while (currentNode.getNodeType() != topLevelType)
		{
			DocumentWriterListener that = this;
			switch (currentNode.getNodeType())
			{
			case 7: // '\007'
				that.moveToNextNode();
				
				TableRow row;
				TableRow tempRow = row = (TableRow)that.currentNode;
				that.moveToNextNode();
				that.writeTag(0x1000000, "EndStory occurred in a cell, row will be deleted.");
				tempRow.remove();
				break;

			case 5: // '\005'
				break;

			case 6: // '\006'
				TableRow tableRow;
				TableRow mockRow = tableRow = (TableRow)that.currentNode;
				that.moveToNextNode();
				that.writeTag(0x1000000, "EndStory occurred in row, row will be deleted.");
				mockRow.remove();
				break;
			default:
				throw new IllegalStateException("End of story is out of sync.");
			}
			Table table;
			Table deletedTable = table = (Table)that.currentNode;
			that.moveToNextNode();
			if (deletedTable.getRows().getCount() == 0)
			{
				deletedTable.remove();
			}
		}

	}

	/**
	 * Rows without a local 4020 get left spacing 0. In top-level tables those rows also get left
	 * offset = left indent − 108, so an indent of 500 gives 392. Rows without a local 4320 get
	 * right spacing 0.
	 */
	private static void clearCellSpacing(Table table)
	{
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{
			TableRow row;
			if (!(row = (TableRow)iterator.next()).getRowAttributes().contains(4020))
			{
				row.getRowAttributes().setLeftSpacing(0);
				if (!table.isNested())
				{
					row.getRowAttributes().setLeftOffset(row.getRowAttributes().getLeftIndent() - 108);
				}
			}
			
			if (!row.getRowAttributes().contains(4320))
			{
				row.getRowAttributes().setRightSpacing(0);
			}
		}
	}

	/**
	 * The row with the smallest 5102 value is chosen; the first such row wins on ties. The total
	 * is that row's first-cell width if the cell has 3090, else the row width, plus its 5102
	 * value. Each row whose local 5102 value differs from the minimum is shifted by the
	 * difference, so values 120 and 80 shift the first row by 40. Rows without 4340 get the total
	 * as their left offset when it is nonzero.
	 */
	private void alignCellWidths(Table table)
	{
		TableRow widthSourceRow;
		
		int minCellWidth = ((Integer)(widthSourceRow = table.getRows().getAt(0)).getRowAttributes().get(5102)).intValue();
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{
			TableRow row;
			int rowCellWidth;
			if ((rowCellWidth = ((Integer)(row = (TableRow)iterator.next()).getRowAttributes().get(5102)).intValue()) < minCellWidth)
			{
				minCellWidth = rowCellWidth;
				widthSourceRow = row;
			}
		}

		int totalWidth;
		if (widthSourceRow.getFirstCell() != null && widthSourceRow.getFirstCell().getCellAttrs().contains(3090))
		{
			totalWidth = widthSourceRow.getFirstCell().getCellAttrs().getWidth();
		} else
		{
			totalWidth = widthSourceRow.getRowAttributes().getWidth();
		}
		totalWidth += ((Integer)widthSourceRow.getRowAttributes().get(5102)).intValue();
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{
			TableRow row;
			AttributeMap attrs;
			int pad;
			if ((pad = ((Integer)(attrs = (row = (TableRow)iterator.next()).getRowAttributes()).getLocalValue(5102)).intValue() - minCellWidth) != 0)
			{
				attrs.shiftValue(pad);
			}
			if (!attrs.contains(4340) && totalWidth != 0)
			{
				attrs.setLeftOffset(totalWidth);
			}
		}

		// Only for version 193, every node from createIterator(18, true) gets shape attribute 944
		// set to false.
		if (targetVersion == 193)
		{
			Iterator iterator;
			for (iterator = table.createIterator(18, true).iterator(); iterator.hasNext(); ((DrawingShape)iterator.next()).getShapeAttributes().setValue(944, false));
		}
	}

	/**
	 * If the first row has a local 4020 value, every row lacking one gets left spacing 108. The
	 * same applies to 4320 and right spacing. The first row's values themselves are not copied.
	 */
	private static void copyRowBorders(Table table)
	{
		TableRow row;
		if (table.getFirstRow() == null)
		{
			return;
		}

		AttributeMap frameAttrs;
		Object leftSpacing = (frameAttrs = table.getRows().getAt(0).getRowAttributes()).getLocalValue(4020);
		Object rightSpacing = frameAttrs.getLocalValue(4320);
		for (Iterator iterator = table.getRows().iterator(); iterator.hasNext();)
		{	
			AttributeMap rowFrameAttrs = (row = (TableRow)iterator.next()).getRowAttributes();
			if (leftSpacing != null && rowFrameAttrs.getLocalValue(4020) == null)
			{
				rowFrameAttrs.setLeftSpacing(108);
			}
			
			if (rightSpacing != null && rowFrameAttrs.getLocalValue(4320) == null)
			{
				rowFrameAttrs.setRightSpacing(108);
			}
		}

	}

	@Override
	public final void beginListItem()
	{
		enterNode(new TableRow(document, null));
	}

	@Override
	public final void writeStyle(AttributeMap attrs)
	{		
		// beginListItem opened a TableRow. The cursor must be on that type 6 node.
		if (currentNode.getNodeType() != 6)
		{
			throw new IllegalStateException("End of row is out of sync.");
		}

		TableRow row = (TableRow)currentNode;
		// Without cell widths the row is dropped after the cursor leaves it. With them, the steps
		// below run in order: cell attributes, revisions, finalizing, normalizing, merged cells,
		// then the floating check.
		if (attrs.getCellWidths() != null)
		{
			row.setRowAttributes(attrs);
			applyCellWidths(row);
			applyCellProperties(row);
			row.getRowAttributes().finalizeValues();
			LegacyFixups.normalize(row.getRowAttributes());
			fixMergedCells(row);
			if (row.getRowAttributes().isFloating())
			{
				row.resetBorders();
			}
			
			moveToNextNode();
		} else
		{
			moveToNextNode();
			row.remove();
		}
	}

	/**
	 * Cells whose horizontal merge value is 2 lose their content. A lone paragraph is kept but
	 * emptied. Any other content is replaced by one new empty paragraph. Empty cells stay as they
	 * are.
	 */
	private void fixMergedCells(TableRow row)
	{
		for (Iterator iterator = row.getShading().iterator(); iterator.hasNext();)
		{
			TableCell2 cell;
			if ((cell = (TableCell2)iterator.next()).getCellAttrs().getHorizontalMerge() == 2)
			{
				Paragraph2 para;
				if (cell.getChildren().getCount() == 1 && cell.getChildren().getNode(0).getNodeType() == 8)
				{
					if ((para = (Paragraph2)cell.getChildren().getNode(0)).hasChildNodes())
					{
						para.getChildren().clear();
					}
					continue;
				}
				if (cell.hasChildNodes())
				{
					cell.getChildren().clear();
					cell.appendChild(new Paragraph2(document));
				}
			}
		}

	}

	/**
	 * Pairs cells with width entries by index until either runs out. With 3 cells and 2 entries,
	 * the third cell is passed to CellLinker.link.
	 */
	private static void applyCellWidths(TableRow row)
	{
		ShapeElement cellWidths;
		TableCell2 cell;
		int i;
		for (cellWidths = row.getRowAttributes().getCellWidths(), cell = row.getFirstCell(), i = 0; cell != null && i < cellWidths.size(); cell = (TableCell2)cell.findNextNode(), i++)
		{
			cell.setCellAttrs(cellWidths.get(i));
		}

		if (cell != null)
		{
			CellLinker.link(cell, null);
		}
	}

	/**
	 * Applies only when the row has revision items. If the revision properties lack cell widths,
	 * key 10010 is removed from the row. Otherwise each cell gets a Revision built from the entry
	 * at its index, with the author and color. A cell count that differs from the entry count
	 * throws.
	 */
	private static void applyCellProperties(TableRow row)
	{
		if (!row.getRowAttributes().hasRevisionItems())
		{
			return;
		}

		Revision revision;
		AttributeMap frameAttrs = (AttributeMap)(revision = row.getRowAttributes().getRevisionSet()).getRevPr();
		ShapeElement cellWidths;
		if ((cellWidths = frameAttrs.getCellWidths()) == null)
		{
			AttributeMap rowFrameAttrs;
			(rowFrameAttrs = row.getRowAttributes()).remove(10010);
			return;
		}
		
		TableCell2 cell = row.getFirstCell();
		int i;
		for (i = 0; cell != null; cell = (TableCell2)cell.findNextNode())
		{
			Revision cellRevision = new Revision(cellWidths.get(i), revision.getAuthor(), revision.getColor());
			cell.getCellAttrs().add(cellRevision);
			i++;
		}

		if (i != cellWidths.size())
		{
			throw new IllegalStateException("Number of cells does not match the number of cells properties.");
		}
	}

	// Copies the content between consecutive collected positions into the matching building blocks
	// and replaces the document content with those building blocks.
	private void rebuildTocFields()
	{
		document.getNodeType();
		// Block i covers from its recorded position to just before the next block's position, or
		// to the end of the last section. findSiblingBefore lifts a position to the direct child
		// of its section.
		for (int tocFieldIndex = 0; tocFieldIndex < tocFieldStarts.size(); tocFieldIndex++)
		{
			BuildingBlock docPart = (BuildingBlock)tocFieldResults.get(tocFieldIndex);
			Node4 fieldStart = (Node4)tocFieldStarts.get(tocFieldIndex);
			Node4 nextFieldStart = tocFieldIndex != tocFieldStarts.size() - 1 ? (Node4)tocFieldStarts.get(tocFieldIndex + 1) : null;
			SectionNode2 fieldSection = (SectionNode2)fieldStart.getAncestorByType(2);
			SectionNode2 nextFieldSection = nextFieldStart != null ? (SectionNode2)nextFieldStart.getAncestorByType(2) : (SectionNode2)document.getLastChild();
			Node4 fieldStartNode = findSiblingBefore(fieldStart, fieldSection);
			Node4 endFieldNode = nextFieldStart != null ? findSiblingBefore(nextFieldStart, nextFieldSection) : nextFieldSection.getLastChild();
			if (nextFieldStart == null)
			{
				nextFieldStart = ((CompositeNode)endFieldNode).getLastChild();
			}
			// When the range crosses sections, the start section's tail is copied first. Sections
			// lying wholly between are deep-cloned, and copying then resumes at the first child of
			// the next section.
			if (fieldSection != nextFieldSection)
			{
				SectionNode2 section;
				CompositeNode fieldResult;
				(fieldResult = (CompositeNode)(section = (SectionNode2)docPart.appendChild(fieldSection.cloneNode(false))).appendChild(fieldStartNode.cloneNode(false))).insertRangeCopy(findSiblingBefore(fieldStart, fieldStartNode), null, null);
				if (fieldStartNode.getNextSibling() != null)
				{
					section.insertRangeCopy(fieldStartNode.getNextSibling(), null, fieldResult);
				}
				
				Node4 node;
				for (Iterator iterator = fieldSection.getChildren().iterator(); iterator.hasNext();)
				{
					if ((node = (Node4)iterator.next()) != fieldStartNode)
					{
						section.appendChild(node.cloneNode(true));
					}
				}

				fieldSection = (SectionNode2)fieldSection.getNextSibling();
				fieldStart = ((CompositeNode)(fieldStartNode = nextFieldSection.getFirstChild())).getFirstChild();
				for (; fieldSection != nextFieldSection; fieldSection = (SectionNode2)fieldSection.getNextSibling())
				{
					docPart.appendChild(fieldSection.cloneNode(true));
				}
				
			}
			// Inside the final section, the partial first node, whole nodes in between and a
			// partial last node are copied. The partial last node ends at the node holding the
			// next start.
			SectionNode2 section = (SectionNode2)docPart.appendChild(fieldSection.cloneNode(false));
			if (fieldStartNode != endFieldNode)
			{
				CompositeNode fieldResult;
				(fieldResult = (CompositeNode)section.appendChild(fieldStartNode.cloneNode(false))).insertRangeCopy(findSiblingBefore(fieldStart, fieldStartNode), null, null);
				fieldStartNode = fieldStartNode.getNextSibling();
				fieldStart = ((CompositeNode)endFieldNode).getFirstChild();
				for (; fieldStartNode != endFieldNode; fieldStartNode = fieldStartNode.getNextSibling())
				{
					section.appendChild(fieldStartNode.cloneNode(true));
				}
				
			}
			CompositeNode fieldResult;
			(fieldResult = (CompositeNode)section.appendChild(endFieldNode.cloneNode(false))).insertRangeCopy(findSiblingBefore(fieldStart, fieldStartNode), findSiblingBefore(nextFieldStart, endFieldNode), null);
		}

		// The original content is replaced by the building blocks, in recording order.
		document.removeAllChildren();
		for (int buildingBlockIndex = 0; buildingBlockIndex < tocFieldResults.size(); buildingBlockIndex++)
		{
			document.appendChild((BuildingBlock)tocFieldResults.get(buildingBlockIndex));
		}

	}

	/**
	 * Climbs from the node until its parent is root or it has no parent. Null input returns null.
	 * If root is not an ancestor, the topmost ancestor is returned.
	 */
	private static Node4 findSiblingBefore(Node4 node, Node4 root)
	{
		if (node == null)
		{
			return null;
		}
		for (; node.getParentNode() != null && node.getParentNode() != root; node = node.getParentNode());
		return node;
	}

	@Override
	public final void endListItem()
	{
		enterNode(new TableCell2(document, null));
	}

	@Override
	public final void endTable()
	{
		// endListItem opened a TableCell2. The cursor must be on that type 7 node.
		if (currentNode.getNodeType() != 7)
		{
			throw new IllegalStateException("End of cell is out of sync.");
		}
		else
		{
			moveToNextNode();
			return;
		}
	}

	@Override
	public final CustomXmlElement getOutput()
	{
		CustomXmlElement element;
		// The element becomes the cursor. flush or writeText closes it.
		enterNode(element = new CustomXmlElement(document));
		return element;
	}

	@Override
	public final void flush()
	{
		if (currentNode.getNodeType() != 27)
		{
			return;
		} else
		{
			moveToNextNode();
			return;
		}
	}

	@Override
	public final void setPageSetup(FileNameNode2 pageSetup)
	{
		currentNode.appendNode(pageSetup);
	}

	@Override
	public final int getDepth()
	{
		// Returns the field type of the innermost open field, or 0 when none is open.
		NodeStack fieldStack;
		if ((fieldStack = this.fieldStack).size() > 0)
		{
			AbstractField topField;
			return (topField = (AbstractField)this.fieldStack.peek()).getFieldType();
		}
		else
		{
			return 0;
		}
	}

	@Override
	public final void writeTag(int level, String message)
	{
		// Without trust settings, warnings are dropped. Each warning is recorded with source 10.
		if (options.getTrustSettings() != null)
		{
			options.getTrustSettings().add(new WarningSources(level, 10, message));
		}
	}

	private void enterNode(CompositeNode node)
	{
		// The new node is already current when pending nodes are flushed, so they can land in it
		// or its last child.
		currentNode.appendNode(node);
		currentNode = node;
		flushPendingIntoParent();
	}

	private void moveToNextNode()
	{
		// Flushing before climbing puts nodes queued inside this container into its own paragraph,
		// not the parent's.
		flushPendingIntoParent();
		currentNode = currentNode.getParentNode();
	}

	private void addChildOrPending(Node4 node)
	{
		// Nodes the cursor cannot hold wait in pendingNodes until a paragraph is reachable.
		if (currentNode.canContain(node))
		{
			currentNode.appendNode(node);
		} else
		{
			Adapters.add(pendingNodes, node);
		}
	}

	private void flushPendingIntoParent()
	{
		if (pendingNodes.size() == 0)
		{
			return;
		}
		
		Node4 containerNode;
		// The target is the cursor if it is a paragraph (type 8), otherwise the cursor's last
		// child. If that is not a Paragraph2, the queue is kept for a later move.
		if ((containerNode = currentNode.getNodeType() != 8 ? currentNode.getLastChild() : currentNode) instanceof Paragraph2)
		{
			for (Iterator iterator = pendingNodes.iterator(); iterator.hasNext(); ((Paragraph2)containerNode).appendNode((Node4)iterator.next()));
			pendingNodes.clear();
		}
	}

	/**
	 * Each "a;b" entry replaces every occurrence of a with b, case-sensitively and in order, so
	 * later pairs see earlier results. For example, "SERIENDRUCKFELD Name \* FORMATVERBINDEN"
	 * becomes "MERGEFIELD Name \* MERGEFORMAT".
	 */
	private static String replaceFieldCodes(String replaceString, String arguments[])
	{
		String s = replaceString;
		for (int i = 0; i < arguments.length; i++)
		{
			String pair[];
			s = s.replace((pair = StringHelper.split(arguments[i], ';'))[0], pair[1]);
		}

		return s;
	}
}
