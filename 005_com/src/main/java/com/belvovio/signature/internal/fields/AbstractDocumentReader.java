/*
 * Reads a main word-processing part from an OPC package into a document tree. read() runs a fixed
 * sequence: part readers that prepare shared data, then the subclass's readBody, then post-passes
 * over the finished tree. The post-passes are comment threading, pending ranges, fields, shapes
 * and links, altChunk splicing, list-style linking, shape data and table completion. The current
 * XML reader lives in xmlReader, and nested parts are read by pushing it onto readerStack and
 * restoring it with popReader. Relationship IDs always resolve against the current reader's source
 * part. The same object acts as DataSupplier for embedded objects and raw part bytes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.common.OleStorage;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.common.ReaderStack;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.core.document.fields.util.CharsetConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

abstract class AbstractDocumentReader extends AbstractNodeWriter implements DataSupplier
{
	protected AbstractDocumentReader(OpcPackage documentPackage, Part mainPart, DrawingDocument drawing, LoadOptions2 options, CompatibilityOptions compat, StylesPartReader fieldHandler, BodyContentReader bodyReader, NumberingParser drawingHandler, SectionPropertiesReader2 sectionProps) throws Exception
	{
		super(drawing, options, 9, compat, bodyReader, sectionProps);

		this.documentPackage = documentPackage;
		this.mainPart = mainPart;
		this.fieldHandler = fieldHandler;
		this.drawingHandler = drawingHandler;
		// The main part's reader is ready at construction, so read() can start on it directly; its
		// trust settings come from options.
		xmlReader = new PartWrapper(this.mainPart, options.getTrustSettings(), 9, compat);
	}

	/**
	 * Order matters: positionResolver is created just before readBody, and createCellRange
	 * delegates to it, so it must exist before body content is read. Every pass after readBody
	 * works on the complete tree.
	 */
	final void read() throws Exception
	{
		FontTableReader.readFontTable(this);
		RangeIterator.process(this);
		WebSettingsReader.readWebSettings(this);

		fieldHandler.readStyles(this);

		drawingHandler.parse(this);

		PeoplePartReader.readPeople(this);
		CommentsExtendedReader.readCommentsExtended(this);
		CommentsReader.readComments(this);

		positionResolver = new FootnoteReferenceReader(this);

		readBody();

		// Each style in getStyles().getLists() is passed to ShapeUtils.fixStyle once the body is
		// read.
		Iterator<? extends Style> styles = getStyles().getLists().iterator();
		while (styles.hasNext())
		{
			Style style = styles.next();

			ShapeUtils.fixStyle(style);
		}

		// Update the parent-child relationship between comments
		GlyphList.Enumerator entries = commentStates.getEnumerator();
		// Keys are comment paragraph ids; the flag's visible field becomes the comment's done
		// state, and its index names the parent comment's paragraph id. Example: entry 7 ->
		// {visible=true, index=3} marks the comment holding paragraph 7 as done and gives it the
		// id of the comment holding paragraph 3. An entry whose paragraph is missing is ignored,
		// and a missing parent paragraph leaves the parent id unset.
		while (entries.moveNext())
		{
			int parentID = entries.getKey();
			IndexFlag flag = (IndexFlag) entries.getValue();

			Paragraph2 commentPara = (Paragraph2) commentParagraphs.get(parentID);
			if (commentPara != null)
			{
				Comment comment = (Comment) commentPara.getAncestorByType(19) /*Comment*/;
				comment.setDone(flag.visible);

				Paragraph2 parentPara = (Paragraph2) commentParagraphs.get(flag.index);
				if (parentPara != null)
				{
					Comment parentComment = (Comment) parentPara.getAncestorByType(19) /*Comment*/;
					comment.setParentId(parentComment.getId());
				}
			}
		}

		processPendingRanges();
		processPendingFields();
		processPendingShapes();
		processPendingLinks();

		// Process the collected altChunks
		if (altChunks.size() > 0)
		{
			// Each chunk is spliced in place of its chunk element, the element is then removed and
			// an event reported. The list is cleared once all chunks are processed.
			for (int i = 0; i < altChunks.size(); i++)
			{
				ParseResult2 chunk = (ParseResult2) altChunks.get(i);

				Document2 chunkDoc = chunk.getDocument();
				CompositeNode chunkElement = chunk.getElement();
				Node4 pendingNode = chunk.getPendingNode();
				int index = chunk.getIndex();
				boolean isInline = chunk.isInline();

				// Multi-section chunk: copy headers and footers.
				if (chunkDoc.getSections().getCount() > 1)
				{
					DocumentCopier visitor = new DocumentCopier(chunkDoc, chunkElement.getOwnerContainer(), index);

					SectionNode2 currentSection = (SectionNode2) chunkElement.getAncestorByType(2) /*Section*/;

					// Headers and footers of the first chunk section go to the current section.
					if (chunkDoc.getFirstSection().getColumnLayout().getCount() > 0)
						copyHeaderFooters(chunkDoc.getFirstSection().getColumnLayout(), currentSection, visitor, true);

					// Headers and footers of the next section go to the middle chunk sections.
					if (chunkDoc.getSections().getCount() > 1)
					{
						// Only runs when the current section has a following sibling. Here the
						// copier is built in the reverse direction (owner container to chunkDoc),
						// and the next section's headers and footers are appended, not
						// overwritten, into every chunk section that is neither first nor last.
						if ((currentSection.getNextSibling() != null))
						{
							visitor = new DocumentCopier(chunkElement.getOwnerContainer(), chunkDoc, index);
							currentSection = (SectionNode2)currentSection.getNextSibling();

							Iterator<? extends SectionNode2> sections = chunkDoc.getSections().iterator();
							while (sections.hasNext())
							{
								SectionNode2 section = sections.next();

								if (!section.isFirstSection() && !section.isLastChild())
									copyHeaderFooters(currentSection.getColumnLayout(), section, visitor, false);
							}
						}
					}
				}

				// Inline chunk: merge with the surrounding paragraphs.
				if (isInline)
				{
					// Node before the chunk, as a paragraph or a structured document tag.
					Paragraph2 firstPara = Adapters.asType(chunkElement.getPreviousSibling(), Paragraph2.class);
					StructuredDocumentTag sdt = Adapters.asType(chunkElement.getPreviousSibling(), StructuredDocumentTag.class);

					// Insert the chunk body content at the chunk element.
					applySectionProperties(chunkDoc, chunkElement, 0);

					// firstPara's tab formatting is cleared. If a paragraph follows it, that
					// paragraph's formatting replaces firstPara's, all its children move into
					// firstPara, and the emptied paragraph is removed.
					if (firstPara != null)
					{
						firstPara.getTabs().clearFormatting();
						Paragraph2 nextPara = Adapters.asType(firstPara.getNextSibling(), Paragraph2.class);

						if (nextPara != null)
						{
							// Merge the following paragraph into the first one.
							firstPara.setParaAttrs((ParagraphFormat)nextPara.getParaAttrs().deepCopy());

							while (nextPara.hasChildNodes())
								firstPara.insertBefore(nextPara.getLastChild(), pendingNode);

							nextPara.remove();
						}
					}

					// Merge the paragraph after the tag's parent into the tag.
					if ((sdt != null) && ((firstPara = Adapters.asType(sdt.getParentNode().getNextSibling(), Paragraph2.class)) != null))
					{
						// Every child of the paragraph after the tag's parent is moved into the
						// tag, then that paragraph is removed.
						while (firstPara.hasChildNodes())
							sdt.insertBefore(firstPara.getLastChild(), pendingNode);

						firstPara.remove();
					}
				}
				else
				{
					// Insert the chunk body content at the chunk element.
					applySectionProperties(chunkDoc, chunkElement, index);
				}

				// Copy headers and footers of the last chunk section.
				if (chunkDoc.getSections().getCount() > 1)
				{
					SectionNode2 currentSection = (SectionNode2) chunkElement.getAncestorByType(2) /*Section*/;
					DocumentCopier visitor = new DocumentCopier(chunkDoc, chunkElement.getOwnerContainer(), index);
					// Headers and footers of the chunk's last section overwrite same-type ones in
					// the section that now holds the chunk element.
					copyHeaderFooters(chunkDoc.getLastSection().getColumnLayout(), currentSection, visitor, true);
				}

				chunkElement.remove();
				reportEvent(1, 9, 
					"The altChunk is replaced with its content.");
			}

			altChunks.clear();
		}

		// For each list definition whose linked style has type 4 and a kind other than 12: if the
		// style's list id names no list definition, the style is pointed at this one. If it names
		// one whose style link index is 12, this definition's link index becomes 12 too.
		Iterator<? extends ListDefinition> listDefs = getStyles().getFields().iterator();
		while (listDefs.hasNext())
		{
			ListDefinition listDef = listDefs.next();

			Style style = getStyles().getLists().getByIndex(listDef.getStyleLink().getStyleIndex(), false);

			if (style != null && style.getType() == 4 && style.getStyleKind() != 12)
			{
				ListDefinition listDef2 = getStyles().getFields().getById(style.getListFormat().getListId());

				if (listDef2 == null)
					style.getListFormat().setListId(listDef.getListId());
				else if (listDef2.getStyleLink().getStyleIndex() == 12)
					listDef.getStyleLink().setStyleIndex(12);
			}
		}

		updateShapeData();

		// Complete the collected tables
		Iterator tableIterator = tables.iterator();
		while (tableIterator.hasNext())
		{
			Table table = (Table) tableIterator.next();

			table.complete();
		}

		completeReading();
	}

	/**
	 * Created on first call from the field factory's conformance; every later call returns the
	 * same instance.
	 */
	final RelationshipUris getStyleCache()
	{
		if (styleCache == null)
			styleCache = new RelationshipUris(getFieldFactory().getConformance());

		return styleCache;
	}

	/**
	 * Imports the range from the first node of the chunk's first body to the last node of its last
	 * body at chunkElement, merging through a ClipPipeline with the given index. ensureMinimum
	 * runs before the last child is taken, so the range end reflects anything it adds.
	 */
	private static void applySectionProperties(Document2 doc, CompositeNode chunkElement, int index) throws Exception
	{
		Body sourceBody = doc.getLastSection().getBody();

		sourceBody.ensureMinimum();

		NodeImporter.importNodes(new BarcodeResult(doc.getFirstSection().getBody().getFirstChild(), sourceBody.getLastChild()), (Node4)chunkElement, 
			(NodeMerger)new ClipPipeline(doc, chunkElement.getOwnerContainer(), index), 
			(CloneOptions)null, false, false);
	}

	/**
	 * For each source header or footer, a copy is made and a same-type one is looked up in
	 * currentSection. If none exists, the copy is added. If one exists and overwriting is
	 * requested, appendText("") is called and copyContainer then fills it from the source.
	 * Otherwise an empty paragraph is appended and the copy's children are moved after it.
	 */
	private static void copyHeaderFooters(HeaderFooterCollection targetColumnLayout, SectionNode2 currentSection, DocumentCopier visitor,
			boolean overwriteIfNodeExists)
	{
		Iterator<? extends HeaderFooter> headerFooters = targetColumnLayout.iterator();
		while (headerFooters.hasNext())
		{
			HeaderFooter headerFooter = headerFooters.next();

			HeaderFooter visitedHeaderFooter = (HeaderFooter) visitor.copy(headerFooter, true);

			HeaderFooter newHeaderFooterNode = currentSection.getColumnLayout().getByType(headerFooter.getHeaderFooterType());

			if (newHeaderFooterNode != null)
			{
				if (overwriteIfNodeExists)
				{
					newHeaderFooterNode.appendText("");
					visitor.copyContainer(headerFooter, newHeaderFooterNode);
				}
				else
				{
					newHeaderFooterNode.appendChild(new Paragraph2(newHeaderFooterNode.getOwnerContainer()));

					while (visitedHeaderFooter.hasChildNodes())
						newHeaderFooterNode.appendChild(visitedHeaderFooter.getFirstChild());
				}
			}
			else
			{
				currentSection.getColumnLayout().add(visitedHeaderFooter);
			}
		}
	}

	protected abstract void readBody() throws Exception;

	/**
	 * Reads children of the current element until it ends: sectPr goes to runWalker(true), and
	 * every other child goes to the part factory's block reader. Text left in the reader's buffer
	 * is flushed as a last paragraph. The section then gets sectionAttrs if any were collected,
	 * else getPageCounter(). The Body cast relies on appendParagraph having made a body current.
	 */
	protected final void readBlockContent(DrawingDocument drawing) throws Exception
	{
		appendParagraph(drawing);

		String rootName = xmlReader.getLocalName();

		while (xmlReader.moveToNextChild(rootName))
		{
			if ("sectPr".equals(xmlReader.getLocalName()))
			{
				// Section properties
				runWalker(true);
			}
			else
			{
				DocumentServices.getPartFactory().readBlockElement(this);
			}
		}

		if (xmlReader.getTextBuffer().length() > 0)
			appendTextBlock(getStyles());

		Body body = (Body)getCurrentNode();

		body.getParentSection().setSectionAttrs(sectionAttrs.getCount() > 0 ? sectionAttrs : getPageCounter());
	}

	// Creates Section element and Body element if not already exists
	protected final void appendParagraph(DrawingDocument drawing)
	{
		// Type 3 is the body opened below and 2 its section (endSection closes them in that
		// order), so both are opened only when no body is current.
		if (getCurrentNode().getNodeType() != 3)
		{
			// Create a new section.
			startNode(new SectionNode2(drawing));

			// Create a new body.
			startNode(new Body(drawing));
		}
	}

	protected final void endSection()
	{
		if (getCurrentNode().getNodeType() == 3)
		{
			endNode(3);
			endNode(2);
		}
	}

	@Override
	public final WmlElementReader getSettings()
	{
		return xmlReader;
	}

	/**
	 * Returns null when relId resolves to no URI value, without asking the package.
	 */
	private Part findPart(String relId)
	{
		String partUri = resolveUri(relId);

		if (StringHelper2.hasValue(partUri))
			return documentPackage.findPart(partUri);

		return null;
	}

	@Override
	public final NumberedItem getBookmark(String relId) throws Exception
	{
		Part part = findPart(relId);
		if (part == null)
			return null;

		part.getStream().setPosition(0L);

		if (OleStorage.isOleStorage(part.getStream()))
		{
			OleStorage storage = new OleStorage(part.getStream());
			return new OleStorageEntry(storage.getRootEntry());
		}
		else
		{
			return new PackagePartInfo(part.getStream(), part.getContentType());
		}
	}

	public byte[] getEmbeddedData(String relId) throws Exception
	{
		CharsetConstant contentType = new CharsetConstant<>(null);

		Part part = findPart(relId);
		contentType.set("");

		byte[] bytes;
		// hasContent is false with no part, with type application/xml, or with any type other than
		// application/octet-stream whose stream is empty. An empty octet-stream part still counts
		// as content. Every false case yields the placeholder from createEmptyImage.
		boolean hasContent = ((part == null) ? false : (("application/xml".equals(part.getContentType())) ? false : (!("application/octet-stream".equals(part.getContentType())) && (part.getStream().getLength() == 0)) ? false : true));

		if (hasContent)
		{
			contentType.set(part.getContentType());

			bytes = Adapters.readBytes(part.getStream());

			// image/x-pcz data is unwrapped to EMF before the header check, so the conversion test
			// sees the inner bytes.
			if ("image/x-pcz".equals(contentType.get()))
				bytes = ShapeAttributeFormatter.unwrapEmf(bytes);

			if (ImageHeaders.needsConversion(bytes))
			{
				bytes = ImageHeaders.convert(bytes, 
					ImageHeaders.detectFormat(bytes));
			}
		}
		else
		{
			bytes = ImageHeaders.createEmptyImage();
		}
		// Both branches, including the placeholder, go through cacheBytes.
		bytes = cacheBytes(bytes);

		contentType.get();
		return bytes;
	}

	/**
	 * Opens a paragraph, flushes the buffered text into it with fresh run properties, and closes
	 * it (node type 8).
	 */
	final void appendTextBlock(DrawingDocument drawing)
	{
		// Flush the current paragraph and run attributes
		startNode(new Paragraph2(drawing));
		ElementReader.flushText(this, new RunProperties2());

		endNode(8);
	}

	/**
	 * Returns null when relId resolves to no part; otherwise the whole stream as read by
	 * Adapters.readBytes.
	 */
	final byte[] getRawPartBytes(String relId)
	{
		Part part = findPart(relId);

		if (part == null)
			return null;

		return Adapters.readBytes(part.getStream());
	}

	/**
	 * Resolved against the current reader's source part, so the result changes as readers are
	 * pushed and popped.
	 */
	public String resolveUri(String relId)
	{
		return xmlReader.getSourcePart().resolveUri(relId);
	}

	@Override
	public final boolean hasField(String relId)
	{
		Relationship rel = xmlReader.getSourcePart().getRelationships().getById(relId);
		return rel.isExternal();
	}

	final boolean isExternalRelationship(String relId)
	{
		Relationship rel = xmlReader.getSourcePart().getRelationships().getById(relId);
		return rel.isExternal();
	}

	@Override
	public final void clearNodes()
	{
	}

	@Override
	public final boolean containsNode(ShapeBase outH) throws Exception
	{
		while (xmlReader.moveToNextChild("textbox"))
		{
			switch (textboxElementNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					layoutTracker.suspend();

					DocumentServices.getPartFactory();

					// Read the text box content into the shape
					withCurrentNode((CompositeNode)outH);

					layoutTracker.resume();
					continue;

				default:
					xmlReader.skip();
					continue;
			}
		}

		return false;
	}

	@Override
	final Footnote createCellRange(int id, int type)
	{
		return positionResolver.createCellRange(id, type);
	}

	@Override
	final void addField(Comment parsedElt)
	{
		// The first comment registered under an id is kept; later ones with the same id are
		// ignored.
		if (!idRegistry.containsKey(parsedElt.getId()))
			idRegistry.add(parsedElt.getId(), parsedElt);
	}

	@Override
	final Comment getFieldAt(int id)
	{
		return (Comment) idRegistry.get(id);
	}

	@Override
	final boolean isTableOpen()
	{
		// This reader does not track open tables or rows; any call throws.
		throw new IllegalStateException("Not expected to call this.");
	}

	@Override
	final boolean isRowOpen()
	{
		throw new IllegalStateException("Not expected to call this.");
	}

	/**
	 * The part is looked up from relId against the current reader before that reader is saved on
	 * the stack. Callers must pair this with popReader.
	 */
	final PartWrapper pushPartReader(String relId) throws Exception
	{
		Part part = getPartByName(resolveUri(relId));
		readerStack.push(xmlReader);
		xmlReader = new PartWrapper(part, xmlReader.getTrustSettings(), 9, getFieldFactory());
		return xmlReader;
	}

	PartWrapper pushMainRelatedReader(String type) throws Exception
	{
		return pushRelatedReader(mainPart, type);
	}

	final PartWrapper pushRelatedReader(Part part, String type) throws Exception
	{
		// Returns null without pushing when no related part exists, so callers pop only after a
		// non-null result.
		Part related = resolveRelatedPart(part, type);
		if (related == null)
			return null;

		return pushReader(new PartWrapper(related, getDocumentModel().getTrustSettings(), 9, getFieldFactory()));
	}

	final PartWrapper popReader()
	{
		// Restores the reader saved by the last push; with an empty stack xmlReader becomes null.
		xmlReader = readerStack.size() > 0 ? (PartWrapper) readerStack.pop() : null;
		return xmlReader;
	}

	final PartWrapper pushReader(PartWrapper reader)
	{
		readerStack.push(xmlReader);
		xmlReader = reader;
		return xmlReader;
	}

	final PartWrapper pushFragmentReader(String name, HashMap map)
	{
		// The fragment reader reads from the same source part as the current reader.
		return pushReader(new PartWrapper(xmlReader.getSourcePart(), getFieldFactory(), name, map));
	}

	@Override
	final boolean isFieldBased()
	{
		return true;
	}

	final Part resolveRelatedPart(Part part, String field)
	{
		return documentPackage.findRelatedPart(part, field);
	}

	final Part getPartByName(String name)
	{
		return documentPackage.getPart(name);
	}

	@Override
	public final ShapeBase createReader() throws Exception
	{
		AnchorParser requestInstance = new AnchorParser();

		return requestInstance.parse(this);
	}

	final void addAltChunk(ParseResult2 result)
	{
		Adapters.addItem(altChunks, result);
	}

	protected final OpcPackage getDocumentPackage()
	{
		return documentPackage;
	}

	final Part getMainPart()
	{
		return mainPart;
	}

	private RelationshipUris styleCache;
	private OpcPackage documentPackage;
	private Part mainPart;

	private StylesPartReader fieldHandler;
	private NumberingParser drawingHandler;
	/**
	 * Reader all parsing goes through; replaced on each push and pop.
	 */
	private PartWrapper xmlReader;

	private ReaderStack readerStack = new ReaderStack();
	/**
	 * Comments keyed by id, filled by addField and read by getFieldAt.
	 */
	private GlyphList idRegistry = new GlyphList();

	private FootnoteReferenceReader positionResolver;
	/**
	 * ParseResult2 entries queued by addAltChunk while the body is read; read() splices them in
	 * and clears the list.
	 */
	private ArrayList altChunks = new ArrayList();

	/**
	 * A single name, so index 0 is txbxContent.
	 */
	private static final ElementNameTable textboxElementNames = new ElementNameTable("txbxContent");
}
