/*
 * Merges the sections of a source document into the document that the builder is writing, at the
 * builder's cursor. insertContent checks that the location can take the content and then picks one
 * of two paths. If the cursor node's parent has category 6, insertAtCursor flattens the source
 * into runs placed before the cursor node, with tabs, spaces and paragraph breaks standing in for
 * cells, list items and section boundaries. Otherwise insertRange splits the current paragraph
 * with a break and splices the copied section bodies between the two halves. Flag bits 64 and 1
 * adjust list numbering and spacing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class ContentInserter {
	/**
	 * The builder supplies the cursor, current paragraph and target document for every method, so
	 * every insertion reads and moves the builder's live state.
	 */
	private DocumentBuilder3 composer;

	ContentInserter(DocumentBuilder3 composer) {
		this.composer = composer;
	}

	/**
	 * A single-section source may go anywhere. With more sections, the current paragraph's parent
	 * must not be of node type 7, 18, 4, 20 or 19, or an IllegalStateException is thrown.
	 */
	final Node4 insertContent(Document2 document, int importFormatMode, int flags) {
		boolean canInsertContent = false;
		if (document.getSections().getCount() <= 1) {
			canInsertContent = true;
		} else {
			int type = composer.getCurrentParagraph().getParentNode().getNodeType();
			canInsertContent = type != 7 && type != 18 && type != 4 && type != 20 && type != 19;
		}

		if (!canInsertContent) {
			throw new IllegalStateException("You cannot insert document with this content into this location.");
		}

		return composer.getCursorNodeIfNotEnd() != null && composer.getCursorNodeIfNotEnd().getParentNode()
				.getNodeCategory() == 6 ? insertAtCursor(document, importFormatMode, flags)
						: insertRange(document, importFormatMode, flags);
	}

	/**
	 * Returns the node that follows cursorParagraph once the source sections are spliced in.
	 */
	private Node4 insertRange(Document2 document, int importFormatMode, int flags) {
		DocumentCopier copier = new DocumentCopier(document, composer.getDocument(), importFormatMode);
		boolean cursorIsInLastSectionAndItIsEmpty;
		SectionNode2 section = composer.getCurrentParagraph().getMainSection();
		boolean cursorIsInLastSection = section.isLastSection();
		// Recorded before any change, because the break and the splicing below alter the section;
		// it is used when the last source section is placed.
		cursorIsInLastSectionAndItIsEmpty = cursorIsInLastSection && section.getBody().isSectionBreak();
		Paragraph2 cursorParagraph = composer.getCurrentParagraph();
		// While the cursor node is of type 9 or 10 and has a next sibling, the cursor steps
		// forward, so the break lands after those nodes.
		while (composer.getCursorNodeIfNotEnd() != null && composer.getCursorNodeIfNotEnd().getNextSibling() != null
				&& (composer.getCursorNodeIfNotEnd().getNodeType() == 9
						|| composer.getCursorNodeIfNotEnd().getNodeType() == 10)) {
			composer.insertNode(composer.getCursorNodeIfNotEnd().getNextSibling());
		}

		// The break splits the paragraph: cursorParagraph keeps the text before the cursor and
		// breakParagraph holds the text after it, and imported content goes between them.
		composer.insertBreak(0);
		// the paragraph that follows the inserted break
		Paragraph2 breakParagraph = composer.getCurrentParagraph();

		for (SectionNode2 sourceSection : document.getSections()) {
			SectionNode2 importedSection = (SectionNode2) copier.copy(sourceSection, true);
			if ((flags & 64) != 0) {
				Body importedSectionBody = importedSection.getBody();
				// 1120 holds the list id, 1110 the list level
				int clideArtListId = (Integer) cursorParagraph.fetchParaAttr(1120);
				// Applies only when the cursor paragraph carries a list id and the imported body
				// ends with a paragraph (type 8).
				if (clideArtListId != 0 && importedSectionBody.getLastChild().getNodeType() == 8) {
					boolean isManualList = false;
					Iterator listIterator = importedSectionBody.createIterator(8, true).iterator();

					while (listIterator.hasNext()) {
						Paragraph2 paragraph = (Paragraph2) listIterator.next();
						int listId = (Integer) paragraph.fetchParaAttr(1120);
						if (listId != 0) {
							int listLevelIndex = (Integer) paragraph.fetchParaAttr(1110);
							ListDefinition listDefinition = paragraph.getOwnerContainer().getLists()
									.getListById(listId);
							// One list paragraph whose level has a number style other than 23 ends
							// the scan and blocks the list changes below.
							if (listDefinition.getListLevels().getLevel(listLevelIndex).getNumberStyle() != 23) {
								isManualList = true;
								break;
							}
						}
					}

					if (!isManualList) {
						Iterator iterator = importedSectionBody.iterator();

						boolean hasTables;
						// Scans top-level nodes until a table or an unskippable node appears. For
						// example, [skippable, table] gives true, and [paragraph, table] gives
						// false unless the paragraph is skippable.
						while (true) {
							if (!iterator.hasNext()) {
								hasTables = false;
								break;
							}

							Node4 node = (Node4) iterator.next();
							if (node.getNodeType() == 5) {
								hasTables = true;
								break;
							}

							if (!ShapeUtils.isSkippable(node)) {
								hasTables = false;
								break;
							}
						}

						Table firstTable;
						Paragraph2 refPara;
						// With a leading table, only the first paragraph of its first cell joins
						// the cursor's list.
						if (hasTables) {
							firstTable = (Table) importedSectionBody.selectNode(5, 0, false);
							refPara = firstTable.getFirstRow().getFirstCell().getFirstParagraph();
							refPara.getParaAttrs().setValue(1120, clideArtListId);
						} else if (cursorParagraph.hasOnlyRuns()) {
							Iterator paragraphIterator = importedSectionBody.createIterator(8, true).iterator();

							while (paragraphIterator.hasNext()) {
								Paragraph2 sourcePara = (Paragraph2) paragraphIterator.next();
								if (!sourcePara.isInCell()) {
									if (sourcePara.getDefaultParaStyle().getStyleIdentifier() == 0) {
										sourcePara.setParaAttrs(
												(ParagraphFormat) cursorParagraph.getParaAttrs().deepCopy());
									} else {
										sourcePara.getParaAttrs().setValue(1120, clideArtListId);
									}
								}
							}
						}
					}
				}

				// This checks the source document's last node, not the imported copy's.
				Node4 node = document.getLastSection().getBody().getLastChild();
				if (node.getNodeType() != 8) {
					clideArtListId = (Integer) breakParagraph.fetchParaAttr(1120);
					if (clideArtListId != 0 && !breakParagraph.hasOnlyRuns()) {
						DrawingDocument destDocument = breakParagraph.getOwnerContainer();
						ListDefinition clideArtListDefinition = destDocument.getLists().getListById(clideArtListId);
						ListDefinition clideArtListDefinitionCopy = destDocument.getLists().addCopy(clideArtListDefinition);
						NodeCollection2 paragraphs = destDocument.createIterator(8, true);

						// Despite its name, listLevelIndex is a paragraph index. From
						// breakParagraph onward, paragraphs on its list move to the new copy, so
						// they stop sharing a list with the paragraphs before the insertion.
						for (int listLevelIndex = paragraphs.indexOf(breakParagraph); listLevelIndex < paragraphs
								.getCount(); ++listLevelIndex) {
							Paragraph2 sourcePara = (Paragraph2) paragraphs.get(listLevelIndex);
							int sourceListId = (Integer) sourcePara.getParaAttrs().fetchParaAttr(1120);
							if (sourceListId == clideArtListDefinition.getListId()) {
								sourcePara.getParaAttrs().setValue(1120, clideArtListDefinitionCopy.getListId());
							}
						}
					}
				}
			}

			boolean sectionIsLast = sourceSection.isLastSection();
			// The last source section does not become a section of its own: its body children go
			// just before breakParagraph and join the cursor's section.
			if (sectionIsLast) {
				CompositeNode sectionContentInsertPoint = breakParagraph.getParentNode();
				sectionContentInsertPoint.insertRange(importedSection.getBody().getFirstChild(), null,
						breakParagraph);
				// An empty last cursor section takes a copy of the imported section's attributes,
				// with attribute 2030 carried over from the existing last section.
				if (cursorIsInLastSectionAndItIsEmpty) {
					SectionAttributes sectionFormatCopy = (SectionAttributes) importedSection.getSectionAttrs().deepCopy();
					composer.getDocument().getLastSection().getSectionAttrs().copyAttrTo(sectionFormatCopy, 2030);
					composer.getDocument().getLastSection().setSectionAttrs(sectionFormatCopy);
				}
			} else {
				// Every earlier source section becomes a separate section placed before
				// breakParagraph's section.
				Node4 sectionContentInsertPoint = breakParagraph;
				// When breakParagraph sits in a type 28 container, wrapInContainer splits that
				// container and its type 28 ancestors, and the insertion point becomes the
				// returned container.
				StructuredDocumentTag sdt = wrapInContainer(breakParagraph);
				if (sdt != null) {
					sectionContentInsertPoint = sdt;
					StructuredDocumentTag p = (StructuredDocumentTag) breakParagraph.getParentNode()
							.getPreviousSibling();
					Body importedBody = importedSection.getBody();

					// Imported body children move into the previous container until an empty
					// section-ending paragraph is reached; that paragraph stays in the imported
					// body.
					while (importedBody.hasChildNodes()) {
						Node4 pos = importedBody.getFirstChild();
						if (pos.getNodeType() == 8) {
							Paragraph2 pa = (Paragraph2) pos;
							if (pa.isEndOfSection() && !pa.hasChildNodes()) {
								break;
							}
						}

						p.appendChild(pos);
					}
				}

				// Nodes ahead of the insertion point move to the front of the imported section
				// body before that section is inserted before breakParagraph's section.
				Node4 paragraph = sectionContentInsertPoint.getParentNode().getFirstChild();
				importedSection.getBody().insertRange(paragraph, sectionContentInsertPoint,
						importedSection.getBody().getFirstChild());
				composer.getDocument().insertBefore(importedSection, breakParagraph.getMainSection());
			}
		}

		// Read after splicing, so this is the first node after cursorParagraph; cursorParagraph
		// may still be removed below.
		Node4 refImportedNode = cursorParagraph.getNextSibling();
		Node4 node = cursorParagraph.getNextSibling();
		Node4 endNode = breakParagraph.getPreviousSibling();
		if (node != null && endNode != null) {
			// With flag bit 1, a space is appended to cursorParagraph unless the inserted content
			// starts with a table (type 5). A space is prepended to breakParagraph when the
			// content ends with a type 28 node.
			if ((flags & 1) != 0) {
				if (node.getNodeType() != 5) {
					addSpace(cursorParagraph, false);
				}

				if (endNode.getNodeType() == 28) {
					addSpace(breakParagraph, true);
				}
			}

			// A leading inserted paragraph absorbs the cursor text at its start, so no paragraph
			// break is left at the join.
			if (node.getNodeType() == 8) {
				moveChildren(cursorParagraph, (Paragraph2) node);
			}

			Paragraph2 paragraph;
			// If the first inserted node is a wrapper rather than a table or paragraph,
			// cursorParagraph takes the format of the first paragraph inside it.
			if (node.getNodeType() != 5 && node.getNodeType() != 8
					&& (paragraph = (Paragraph2) ShapeUtils.findFirstNode(node, 8)) != null) {
				cursorParagraph.setParaAttrs((ParagraphFormat) paragraph.getParaAttrs().deepCopy());
			}

			if (cursorParagraph.hasOnlyRuns() && (paragraph = (Paragraph2) ShapeUtils.findFirstNode(node, 8)) != null) {
				moveChildren(cursorParagraph, paragraph);
			}

			// A cursorParagraph with no children left is removed, so the join leaves no blank
			// paragraph.
			if (!cursorParagraph.hasChildNodes()) {
				cursorParagraph.remove();
			}
		}

		return refImportedNode;
	}

	/**
	 * The cursor's previous sibling is captured first. Its next sibling after insertion is the
	 * first new run, or the parent's first child if there was no previous sibling.
	 */
	private Node4 insertAtCursor(Document2 document, int importFormatMode, int flags) {
		Node4 refImportedNode = composer.getCursorNodeIfNotEnd().getPreviousSibling();
		RunProperties2 docNodeRunFormat = null;
		// Default run format comes from the first run in the first body node, unless that node is
		// of type 28; failing that, an empty RunProperties2 is used.
		Node4 node = document.getFirstSection().getBody().getFirstChild();
		TextRun8 run;
		if (node.getNodeType() != 28) {
			run = (TextRun8) ShapeUtils.findFirstNode(node, 21);
			if (run != null) {
				docNodeRunFormat = ShapeUtils.resolveRunAttrs(run, 0);
			}
		}

		if (docNodeRunFormat == null) {
			docNodeRunFormat = new RunProperties2();
		}

		boolean keepLeadingSpace = (flags & 1) != 0;
		Iterator iterator = document.getSections().iterator();

		while (iterator.hasNext()) {
			SectionNode2 section = (SectionNode2) iterator.next();
			// A space goes before each section except the first; with flag bit 1 it goes before
			// the first section too.
			if (!section.isFirstSection() || keepLeadingSpace) {
				appendSpace(composer.getCursorNodeIfNotEnd());
			}

			addBreaksFor(section.getBody(), importFormatMode, composer.getCursorNodeIfNotEnd(), docNodeRunFormat);
		}

		if (keepLeadingSpace && document.getLastSection().getBody().getLastChild().getNodeType() == 28) {
			appendSpace(composer.getCursorNodeIfNotEnd());
		}

		if (refImportedNode == null) {
			return composer.getCursorNodeIfNotEnd().getParentNode().getFirstChild();
		}

		return refImportedNode.getNextSibling();
	}

	/**
	 * Walks the tree depth first. Each node is handled before its children, and each new run goes
	 * before insertPoint, so text keeps source order.
	 */
	private void addBreaksFor(CompositeNode source, int importFormatMode, Node4 insertPoint, RunProperties2 runFormat) {
		Iterator iterator = source.iterator();

		while (iterator.hasNext()) {
			Node4 node = (Node4) iterator.next();
			switch (node.getNodeType()) {
			case 7:
				TableCell2 cell = (TableCell2) node;
				// Adds a tab before every cell except the first, unless the previous cell has a
				// type 28 ancestor.
				if (!cell.isFirstCell() && !hasSectionMark((TableCell2) cell.findPreviousNode())) {
					insertText(ControlChars.TAB, insertPoint, runFormat);
				}
				break;
			case 8:
				Paragraph2 para = (Paragraph2) node;
				if (para.isListItem()) {
					insertText(ControlChars.TAB, insertPoint, runFormat);
				}
				break;
			case 21:
				TextRun8 run = (TextRun8) node;
				DrawingDocument runDoc = source.getOwnerContainer();
				RunProperties2 toApply;
				// In mode 1, the run's own attributes are layered over its style's run attributes
				// and attribute 50 is dropped. Other modes copy the run through a DocumentCopier.
				if (importFormatMode == 1) {
					RunProperties2 itemFormat = run.getRunAttrs();
					Style itemStyle = runDoc.getStyles().findStyle(itemFormat.getStyleIndex(), 10);
					if (itemStyle.getStyleIndex() != 10) {
						toApply = (RunProperties2) itemStyle.getRunAttrs().deepCopy();
					} else {
						toApply = new RunProperties2();
					}

					itemFormat.copyTo(toApply);
					toApply.remove(50);
				} else {
					DocumentCopier copier = new DocumentCopier(runDoc, composer.getDocument(), importFormatMode);
					toApply = ((TextRun8) copier.copy(run, false)).getRunAttrs();
				}

				insertText(run.getText(), insertPoint, toApply);
				Node4 curNode = run;

				TableCell2 tableCell;
				// Climbs while the node is the last child, stopping at an enclosing cell (type 7).
				// A run that ends the last cell under a type 28 ancestor is followed by a
				// paragraph break.
				for (tableCell = null; curNode != null && curNode.isLastChild(); curNode = curNode.getParentNode()) {
					Node4 parent = curNode.getParentNode();
					if (parent != null && parent.getNodeType() == 7) {
						tableCell = (TableCell2) parent;
						break;
					}
				}

				if (tableCell != null && tableCell.isLastCell() && hasSectionMark(tableCell)) {
					insertText(ControlChars.PARAGRAPH_BREAK, insertPoint, toApply);
				}
				break;
			default:
				break;
			}

			if (node instanceof CompositeNode) {
				addBreaksFor((CompositeNode) node, importFormatMode, insertPoint, runFormat);
			}
		}
	}

	private void insertText(String textToInsert, Node4 insertPoint, RunProperties2 runFormat) {
		CompositeNode parent = insertPoint.getParentNode();
		parent.insertBefore(new TextRun8(composer.getDocument(), textToInsert, runFormat), insertPoint);
	}

	/**
	 * Recursive: each level splits its type 28 container and inserts the clone after it, then
	 * returns the original container. It returns null once the parent is no longer of type 28.
	 */
	private static StructuredDocumentTag wrapInContainer(Node4 nodeToWrap) {
		CompositeNode container = nodeToWrap.getParentNode();
		if (container.getNodeType() != 28) {
			return null;
		} else {
			StructuredDocumentTag sdt = (StructuredDocumentTag) container.cloneNode(false);
			sdt.insertRangeAfter(container.getFirstChild(), nodeToWrap, null);
			container.getParentNode().insertAfter(sdt, container);
			wrapInContainer(container);
			return (StructuredDocumentTag) container;
		}
	}

	/**
	 * At the end, a space is added unless the last character of the last run is whitespace; for
	 * example, "word" gets " " in the same format, while "word " is left as is. At the start, the
	 * first character must also be a letter.
	 */
	private static void addSpace(Paragraph2 paragraph, boolean atStart) {
		TextRun8 afterRun = atStart ? paragraph.getRowEnd() : paragraph.findLastRowEnd();
		if (afterRun != null && afterRun.getText().length() != 0) {
			char ch;
			if (atStart) {
				ch = afterRun.getText().charAt(0);
				if (!StringHelper2.isLetter(ch)) {
					return;
				}
			} else {
				ch = afterRun.getText().charAt(afterRun.getText().length() - 1);
			}

			if (!Metrics.isWhiteSpace(ch)) {
				TextRun8 newRun = new TextRun8(afterRun.getOwnerContainer(), " ",
						(RunProperties2) afterRun.getRunAttrs().deepCopy());
				if (atStart) {
					paragraph.prependChild(newRun);
				} else {
					paragraph.appendChild(newRun);
				}

			}
		}
	}

	// moves all children of sourcePara to the start of destPara
	private static void moveChildren(Paragraph2 sourcePara, Paragraph2 destPara) {
		destPara.insertRange(sourcePara.getFirstChild(), null, destPara.getFirstChild());
	}

	/**
	 * Inserts an unformatted space before the given node. It does nothing when the node is null or
	 * has no parent.
	 */
	private static void appendSpace(Node4 run) {
		if (run != null && run.getParentNode() != null) {
			TextRun8 newRun = new TextRun8(run.getOwnerContainer(), " ");
			run.getParentNode().insertBefore(newRun, run);
		}

	}

	/**
	 * A cell counts as having a section mark when it has a type 28 ancestor; null gives false.
	 */
	private static boolean hasSectionMark(TableCell2 cell) {
		return cell != null && cell.getAncestorByType(28) != null;
	}
}
