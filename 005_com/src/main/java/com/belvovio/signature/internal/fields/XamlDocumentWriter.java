/*
 * Exports a document as XAML, either as a bare FlowDocument written straight to the output or, for
 * save format 72, as a package with a Section root in a Document.xaml part and each image in a
 * part of its own. resolve must run first: it sets every field, builds helper writers that share
 * one OoxmlWriter, and walks each section body with a StateTrackingVisitor that calls back into
 * the start, end and write methods. Many node kinds write nothing or only report that they are
 * unsupported; their 0 or 1 results go back to the visitor. After the walk, endDocument closes the
 * XML and, for the package, adds the image parts before the package is saved.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An exporter that writes XAML to the stream.
 */
final class XamlDocumentWriter extends WriterBase implements ParagraphWriter2, ResourceResolver
{

	@Override
	public final ContentTypeHolder resolve(ShapeLayoutContext ctx) throws Exception {
		m_context = ctx;
		m_document = m_context.owner;
		// Only save format 72 takes the package path; later steps branch on this flag.
		m_isXamlFormat = m_context.saveOptions.getSaveFormat() == 72;
		// By default XAML goes straight into documentModel; the package path redirects it to the
		// part's stream and saves the whole package to documentModel at the end.
		m_outputStream = m_context.documentModel;

		if (m_isXamlFormat)
		{
			m_package = new com.belvovio.signature.internal.pdf.ContentTypesPackage();

			com.belvovio.signature.internal.pdf.Part xamlPart = new com.belvovio.signature.internal.pdf.Part("/Xaml/Document.xaml", "application/vnd.ms-wpf.xaml+xml");
			m_package.getParts().add(xamlPart);

			m_outputStream = xamlPart.getStream();

			// This root relationship marks the XAML part as the package entry.
			m_package.getRootRelationships().addRelationship("DocPartRelId0",
				"http://schemas.microsoft.com/wpf/2005/10/xaml/entry",
				xamlPart.getName(), false);
		}

		// The text, list, hyperlink and table writers all share this writer, so their output lands
		// in one stream in the order the visitor reaches the nodes.
		m_xmlWriter = new OoxmlWriter(m_outputStream, com.belvovio.signature.internal.pdf.TextEncoding.utf8(), false, false);

		m_nodeUtils = new XamlContext(m_document);
		m_nodeEnumerator = new TextRunBuilder(this, m_document.getTextOptions(), 1);
		m_documentState = new FillResolver();
		m_paraElementState = new HyperlinkWriter(m_xmlWriter, m_nodeUtils);
		m_textWriter = new RunWriter(m_document, m_xmlWriter, m_documentState);
		m_listWriter = new ListWriter(m_xmlWriter, m_textWriter);

		// The save options must be an ImagesSaveOptions2; any other type makes this cast throw.
		ImagesSaveOptions2 imageOptions = (ImagesSaveOptions2) m_context.saveOptions;

		// Image resources are used only when creating XAML Package
		m_imageList = m_isXamlFormat ? new ResourceList() : null;

		m_imageWriter = new ImageRenderer(this,
			m_paraElementState,
			imageOptions.getSettings(),
			new ImageResourceWriter2(m_context.outputPath, m_imageList,
				imageOptions.getImagesFolder(),
				imageOptions.getImagesFolderAlias(),
				"Image file cannot be written to disk. When saving the document to a stream either ImagesFolder should be specified or custom streams should be provided via ImageSavingCallback. Please see documentation for details.",
				false, imageOptions.getCompressionSettings()),
			false, m_document.getMacroHandler(), false, imageOptions.getPrettyFormat());

		FormFieldExporter fieldWriter = new FormFieldExporter(m_document, m_nodeEnumerator, m_paraElementState, m_nodeUtils);
		TableExporter tableWriter = new TableExporter(m_xmlWriter);
		XamlBookmarkHandler bookmarkWriter = new XamlBookmarkHandler(m_nodeUtils);
		ShapeProcessor shapeWriter = new ShapeProcessor(this, m_imageWriter, m_listWriter);

		m_visitor = new StateTrackingVisitor(m_context.owner, m_listWriter,
			this, fieldWriter, bookmarkWriter, tableWriter, m_documentState, shapeWriter);

		// The root element is Section inside a package and FlowDocument otherwise, with the same
		// namespace attributes in both cases.
		m_xmlWriter.startDocument(m_isXamlFormat ? "Section" : "FlowDocument");
		m_xmlWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/winfx/2006/xaml/presentation");
		m_xmlWriter.writeAttribute("xmlns:x", "http://schemas.microsoft.com/winfx/2006/xaml");
		m_xmlWriter.writeAttribute("xml:space", "preserve");

		// Loop through the sections and write them to the XAML
		for (Node4 node = m_document.getFirstChild(); node != null; node = node.getNextSibling())
		{
			// Every top-level child is cast to SectionNode2, so any other node type throws here.
			SectionNode2 section = (SectionNode2) node;
			m_xmlWriter.startElement("Section");
			section.getBody().accept(m_visitor);
			// The list writer is reset after each body, so a list never continues into the next
			// section.
			m_listWriter.resetList();
			m_xmlWriter.endElement();
		}

		// Must come before packaging, since it closes the XML and adds the image parts that the
		// save includes.
		endDocument();

		if (m_isXamlFormat)
		{
			com.belvovio.signature.internal.pdf.Adapters.prepareContentTypes(m_package, false);
			com.belvovio.signature.internal.pdf.PackageCleaner.clean(m_package, false);
			m_package.save(m_context.documentModel);
		}
		// The same content type is returned for both the package and the bare document.
		return new ContentTypeHolder("application/xaml+xml");
	}

	@Override
	final int writeFootnote(Footnote footnote)
	{
		// Footnotes are reported and return 1, whereas writeEndnote returns 0 without any report.
		m_nodeUtils.reportError(1, "FootNotes/EndNotes are not supported in XAML yet.");
		return 1;
	}

	@Override
	final int writeEndnote(Footnote footnote)
	{
		return 0;
	}

	@Override
	final void writeAbsolutePositionTab()
	{
		m_nodeUtils.reportError(65536, "Absolute position tabs are not supported in XAML, using regular tab character.");
	}

	@Override
	final int writeTextNode(Run run) throws Exception {
		// m_nodeEnumerator was built with this writer as its target, so text reaches the output
		// through the public write callbacks below.
		m_nodeEnumerator.processTextNode(run);
		return 0;
	}

	@Override
	final void writeCharNode(CharNode charNode)
	{
	}

	@Override
	final void writeBinaryData(BinaryDataNode binData)
	{
	}

	@Override
	final void writeRawXml(RawXmlNode rawNode) throws Exception {
		// The node's XML is passed to writeRaw as it stands.
		m_xmlWriter.writeRaw(rawNode.getXml());
	}

	@Override
	final int writeOfficeMath(OfficeMathNode node)
	{
		return 1;
	}

	@Override
	final void beginCanvas(double width, double height)
	{
		m_xmlWriter.startElement("Canvas");
		// Canvas sizes are written in points with a "pt" unit.
		m_xmlWriter.writeAttribute("Width", ListFormatHelper.formatLength(width, "pt"));
		m_xmlWriter.writeAttribute("Height", ListFormatHelper.formatLength(height, "pt"));
	}

	@Override
	final void endCanvas()
	{
		m_xmlWriter.endElement();
	}

	@Override
	final void writeHorizontalRule(DrawingShape shape)
	{
		m_nodeUtils.reportError(1, "Horizontal rules are not supported in XAML yet.");
	}

	@Override
	final void writeShapeImage(ShapeBase shape, boolean headPresent, String imageName, com.belvovio.signature.internal.pdf.EmfPlusPoint imageSize,
									   com.belvovio.signature.internal.pdf.ClipGroup cropRect)
	{
		// A node of type 18 that is not inline gets a warning, but the image is still written
		// inline.
		if (shape.getNodeType() == 18 && !shape.isInline())
			m_nodeUtils.reportError(65536, "Floating shapes positioning is not supported in XAML yet.");

		m_xmlWriter.startElement("Image");
		m_xmlWriter.writeAttribute("Width", ListFormatHelper.formatLength(imageSize.getWidth(), "pt"));
		m_xmlWriter.writeAttribute("Height", ListFormatHelper.formatLength(imageSize.getHeight(), "pt"));

		m_xmlWriter.startElement("Image.Source");
		m_xmlWriter.startElement("BitmapImage");
		// The decode size is the point size converted to pixels and rounded to an int.
		m_xmlWriter.writeIntAttribute("DecodePixelWidth", com.belvovio.signature.internal.pdf.MathHelper.roundToInt(com.belvovio.signature.internal.pdf.Adapters.pointToPixel(imageSize.getWidth())));
		m_xmlWriter.writeIntAttribute("DecodePixelHeight", com.belvovio.signature.internal.pdf.MathHelper.roundToInt(com.belvovio.signature.internal.pdf.Adapters.pointToPixel(imageSize.getHeight())));
		m_xmlWriter.writeAttribute("UriSource", imageName);
		m_xmlWriter.writeAttribute("CacheOption", "OnLoad");
		m_xmlWriter.endElement(); // BitmapImage
		m_xmlWriter.endElement(); // Image.Source

		m_xmlWriter.endElement(); // Image
	}

	@Override
	final int startParagraph(Paragraph2 node) throws Exception {
		ParagraphFormat paraAttr = node.computeParaAttrs(3);
		// Shading pushed here is popped in endParagraph; every start must be matched by an end, or
		// the fill stack drifts.
		m_documentState.pushVisible(node.getParaAttrs().getShading());

		// List items are handed to the list writer, which opens their element; a plain paragraph
		// resets the list first, so it ends any open list.
		if (ListLabelInfo.forParagraph(node).isListItem())
		{
			m_listWriter.processItem(node, paraAttr, 0);
		}
		else
		{
			m_listWriter.resetList();

			m_xmlWriter.startElement("Paragraph");
			ShapeUtils.writeParagraphStart(m_xmlWriter, node);
			ShapeUtils.writeRuns(m_xmlWriter, node.getRunFactory(), m_documentState, true);
		}
		// A hyperlink still open from earlier is reopened inside this paragraph; endParagraph
		// closes it before closing the element, so the elements nest properly.
		m_paraElementState.reopenLink();
		return 0;
	}

	@Override
	final int endParagraph(Paragraph2 node) throws Exception {
		m_documentState.pop();
		m_paraElementState.closeIfOpen();
		// Closes the element opened by startParagraph or by the list writer.
		m_xmlWriter.endElement();

		if (ListLabelInfo.forParagraph(node).isListItem())
			m_listWriter.prepareList();
		return 0;
	}

	@Override
	final void writeSpacer()
	{
	}

	@Override
	final void writeStructuredTag(StructuredDocumentTag sdt)
	{
	}

	@Override
	final void writeShape(ShapeBase shape, String resolvedName, com.belvovio.signature.internal.pdf.EmfPlusPoint contentSize)
	{
	}

	@Override
	final void writeCharacter(CharacterFormat charStyle)
	{
	}

	@Override
	final int writeCommentStart(Comment comment)
	{
		return 1;
	}

	@Override
	final int writeCommentEnd(Comment comment)
	{
		return 1;
	}

	@Override
	final int writeShapeGroup(ShapeGroupNode gshape)
	{
		return 1;
	}

	@Override
	final int writeCommentNode(CommentNode comment)
	{
		return 1;
	}

	@Override
	public final void writeText(CharacterFormat charStyle, String text, int startIndex)
	{
		m_textWriter.writeRunText(charStyle, text, startIndex);
	}

	/**
	 * writeStart, writeEnd, writeRun and writeBreak all emit one empty LineBreak element.
	 */
	@Override
	public final void writeStart(CharacterFormat charStyle)
	{
		writeLineBreak();
	}

	@Override
	public final void writeEnd(CharacterFormat charStyle) throws Exception {
		writeStart(charStyle);
	}

	@Override
	public final void writeRun(CharacterFormat charStyle)
	{
		writeLineBreak();
	}

	@Override
	public final void writeBreak(CharacterFormat charStyle)
	{
		writeLineBreak();
	}

	@Override
	public final void writeTab(CharacterFormat charStyle)
	{
		// The tab, image, field and hyperlink callbacks each write a run holding one control
		// character: tab, non-breaking space, non-breaking hyphen and soft hyphen respectively.
		m_textWriter.writeRun(charStyle, ControlChars.TAB);
	}

	@Override
	public final void writeImage(CharacterFormat charStyle)
	{
		m_textWriter.writeRun(charStyle, ControlChars.NON_BREAKING_SPACE);
	}

	@Override
	public final void writeField(CharacterFormat charStyle)
	{
		m_textWriter.writeRun(charStyle, ControlChars.NON_BREAKING_HYPHEN);
	}

	@Override
	public final void writeHyperlink(CharacterFormat charStyle)
	{
		m_textWriter.writeRun(charStyle, ControlChars.SOFT_HYPHEN);
	}

	@Override
	public final void writeOptional(CharacterFormat charStyle, boolean elemStart)
	{
	}

	private void endDocument() throws Exception {
		m_xmlWriter.endDocument();

		if (m_isXamlFormat)
		{
			// Add documents from our list of images to the package
			com.belvovio.signature.internal.pdf.Part doc = m_package.getParts().getPart("/Xaml/Document.xaml");
			// Reached only for the package, the only case in which m_imageList is not null.
			Iterator<Resource> iter = ((ArrayList<Resource>) m_imageList.getItems()).iterator();
			while (iter.hasNext()){
				Resource resource = iter.next();
				// Each image becomes a part at /Xaml/ followed by its URI, linked from
				// Document.xaml by a component relationship.
				String streamUri = com.belvovio.signature.internal.pdf.StringHelper.format("/Xaml/{0}", resource.getUri());
				com.belvovio.signature.internal.pdf.Part s = new com.belvovio.signature.internal.pdf.Part(streamUri, resource.getContentType());
				com.belvovio.signature.internal.pdf.ByteSource inputStream = resource.openStream();
				try
				{
					// The whole resource is read into an array and written in one call; the
					// finally block closes the input even if the write fails.
					s.getStream().write(inputStream.toArray(), 0, (int)inputStream.getLength());
				}
				finally
				{
					inputStream.close();
				}

				m_package.getParts().add(s);
				doc.getRelationships().addRelationship("http://schemas.microsoft.com/wpf/2005/10/xaml/component", streamUri, false);
			}
		}
	}

	private void writeLineBreak()
	{
		m_xmlWriter.startElement("LineBreak");
		m_xmlWriter.endElement();
	}

	/**
	 * Fields are all set by resolve and are unusable before it runs.
	 */
	private Document2 m_document;
	private ListWriter m_listWriter;
	private TextRunBuilder m_nodeEnumerator;
	private RunWriter m_textWriter;
	private FillResolver m_documentState;
	private HyperlinkWriter2 m_paraElementState;
	private ImageRenderer m_imageWriter;

	private ShapeLayoutContext m_context;
	private com.belvovio.signature.internal.pdf.ContentTypesPackage m_package;
	private OoxmlWriter m_xmlWriter;
	private ResourceList m_imageList;
	private com.belvovio.signature.internal.pdf.PageSource m_outputStream;
	private StateTrackingVisitor m_visitor;
	/**
	 * Set once per resolve from the save format; it decides the root element, image handling and
	 * packaging.
	 */
	private boolean m_isXamlFormat;
	private XamlContext m_nodeUtils;
}
