/*
 * Turns a visited graphics tree into a binary viewer file. Visitor callbacks build page paths
 * inside a RenderContext that writes to an in-memory stream. writeDocument then emits the header,
 * metadata and optional viewer resources, patches the length and frame count, and copies the
 * result to the destination stream. A stack of PathWriter objects tracks nesting: enterPoint
 * pushes a page's outer and inner paths, enterSegment pushes a child path, and the matching leave
 * callbacks pop them, while visitFill, enterPath and images add commands to whichever path is on
 * top. accept is expected to run before writeDocument, since the header size comes from the
 * current page and the frame count from the context's page list.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Stack;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.api.shared.imaging.document.DocumentInfo;
import com.belvovio.signature.internal.c.a.s.i.fontrender.CompressedStreams;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.shapes.ShapeFactory;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

/**
 * Writes the document into the output stream.
 */
public class PdfDocumentWriter extends GeometryVisitor {

	/**
	 * Final destination, written only at the end of writeDocument, either through writeStreamData
	 * or by a raw copy.
	 */
	private RandomAccessStream outputStream;
	private RenderContext context;
	/**
	 * Open PathWriter objects, whose top receives drawing commands; each enter callback that
	 * pushes is matched by a leave callback that pops the same number.
	 */
	private Stack<PathWriter> stateStack = new Stack<>();
	/**
	 * Scaled by 20 on both axes in the constructor, so it is not the identity; page clip and
	 * marker commands use it.
	 */
	private Matrix identityMatrix = new Matrix();
	/**
	 * Passed to GraphicsPath.applyFilter for every image, so one instance is shared across the
	 * whole document.
	 */
	private ShapeFactory clipState = new ShapeFactory();
	private DocumentInfo documentInfo = new DocumentInfo();
	/**
	 * Offset of the two-byte frame count; configureViewerControls replaces this starting value
	 * before writeDocument patches the field.
	 */
	private long resumePosition = 19;

	/**
	 * Creates a document writer instance.
	 * 
	 * @param outputStream
	 *            the destination stream.
	 * @param documentInfo
	 *            the document metadata.
	 * @param options
	 *            the control applet settings.
	 */
	public PdfDocumentWriter(RandomAccessStream outputStream, DocumentInfo documentInfo, ViewerOptions options) {

		this.outputStream = outputStream;
		// All rendering goes to a memory stream so header fields can later be patched by seeking
		// before the bytes reach outputStream.
		this.context = new RenderContext(new MemoryStream(), options);
		this.documentInfo = documentInfo;

		// A scale of 20 turns one page unit into 20 output units, so a 100-wide page rectangle
		// spans 2000.
		this.identityMatrix.scale(20, 20, 0);
	}

	/**
	 * Lets the given element visit this writer.
	 * 
	 * @param element
	 *            the top-level document element to be written.
	 */
	public final void accept(GraphicsElement element) {
		element.accept(this);
	}

	private void configureViewerControls() {
		// Write flash file header
		SwfHeaderWriter headerWriter = new SwfHeaderWriter(this.context);
		// Without a current page the header falls back to a 20000 by 12000 size; the header's last
		// two bytes are the frame count slot recorded right after.
		if (this.context.getCurrentPage() != null)
			headerWriter.writeHeader(this.context.getSettings().isShowToolbar(),
					this.context.getCurrentPage().getPageWidth(), this.context.getCurrentPage().getPageHeight());
		else
			headerWriter.writeHeader(this.context.getSettings().isShowToolbar(), 20000, 12000);

		// We will need to update frame count
		this.resumePosition = this.context.getWriter().getOutput().getStream().getPosition() - 2;

		// Metadata goes to the top of the file
		MetadataWriter2 metadataWriter = new MetadataWriter2(this.context);
		metadataWriter.writeMetadata();
		
		MetadataWriter metadataWriter2 = new MetadataWriter(this.context);
		metadataWriter2.writeMetadata(this.documentInfo);

		// With search shown, the toolbar, exit and panel item sets are cleared and refilled with
		// fixed entries, the page mode is replaced, viewer resource bytes follow the metadata and
		// the default font is set up; all of this changes the settings held by the context.
		if (this.context.getSettings().isShowSearch()) {
			context.getSettings().setPageMode(65535);			

			// Setup tool button items
			context.getSettings().getToolbarItems().clear();
			context.getSettings().getToolbarItems().addItem("actualSizeBtn", "Actual size");
			context.getSettings().getToolbarItems().addItem("fitToHeighthBtn", "Fit to height");
			context.getSettings().getToolbarItems().addItem("fitToWidthBtn", "Fit to width");
			context.getSettings().getToolbarItems().addItem("zoomOutBtn", "Zoom out");
			context.getSettings().getToolbarItems().addItem("zoomInBtn", "Zoom in");
			context.getSettings().getToolbarItems().addItem("selectionModeSwitcher", "Text selection mode");
			context.getSettings().getToolbarItems().addItem("dragModeSwitcher", "Page drag mode");
			context.getSettings().getToolbarItems().addItem("singlePageContLayoutBtn", "Enable page scrolling");
			context.getSettings().getToolbarItems().addItem("singlePageLayoutBtn", "Single page view");
			context.getSettings().getToolbarItems().addItem("twoPageContLayoutBtn", "Two page scrolling");
			context.getSettings().getToolbarItems().addItem("twoPageLayoutBtn", "Two page view");
			context.getSettings().getToolbarItems().addItem("readModeBtn", "Enable read mode");
			context.getSettings().getToolbarItems().addItem("fsBtn", "Switch full screen mode");
			context.getSettings().getToolbarItems().addItem("decrementButton", "Previous page");
			context.getSettings().getToolbarItems().addItem("textDisplay", "Enter value");
			context.getSettings().getToolbarItems().addItem("incrementButton", "Next page");
			context.getSettings().getToolbarItems().addItem("searchField", "Enter search term");
			context.getSettings().getToolbarItems().addItem("searchBtn", "Search/Next entry");

			// Setup exit button items
			context.getSettings().getExitItems().clear();
			context.getSettings().getExitItems().addItem("closeBtn", "Exit read mode");

			// Setup panel items
			context.getSettings().getPanelItems().clear();
			context.getSettings().getPanelItems().addItem("aboutBtn", "About this application");
			context.getSettings().getPanelItems().addItem("pagePreviewPane", "Page preview");
			context.getSettings().getPanelItems().addItem("collapsePanelBtn", "Collapse Panel");
			context.getSettings().getPanelItems().addItem("toc", "Document map");

			// Write SWF data
			context.getWriter().writeBytes(SwfResources.getViewerData());

			// Setup default fonts
			this.context.initDefaultFont();
		}
	}

	/**
	 * Generates the file output.
	 * 
	 */
	public final void writeDocument() {
		// Setup file headers
		this.configureViewerControls();

		// Flush the buffers and finishing tags
		this.context.finish(this.context.getSettings().isShowSearch());

		// Finish animation frame tag
		this.context.getWriter().writeTagHeader(0, 0);

		// Update file length and frame count headers
		RandomAccessStream binaryStream = this.context.getWriter().getOutput().getStream();
		// Offset 4 receives the total byte length, so this must come after every other write,
		// including the end tag, because getLength is read here.
		binaryStream.setPosition(4);
		this.context.getWriter().writeInt((int) binaryStream.getLength());
		binaryStream.setPosition(this.resumePosition);
		// Frame count is the page count plus 2 when search is shown: three pages give 5, or 3
		// without search.
		this.context.getWriter().writeShort((short) (this.context.getPages().size()
				+ (this.context.getSettings().isShowSearch() ? 2 : 0)));

		// Copy composite file data into the final output
		binaryStream.setPosition(0);

		// Both branches read from the current position, which is why it was reset to 0 just above.
		if (this.context.getSettings().isShowToolbar())
			writeStreamData(binaryStream);
		else
			CodecUtils.copyStream(binaryStream, this.outputStream);
	}

	@Override
	public void enterPoint(PointShape text) {
		// The first allocated id names the page's clip path; beginPage must run before any
		// getCurrentPage call below.
		short clipIndex = this.context.allocateId();

		this.context.beginPage(clipIndex, text.getPosition().getPageSize());

		// Create the clipping path for the page
		PathWriter outerPath = new PathWriter(this.context, clipIndex);
		// The outer path is pushed first so leavePoint pops the inner path first.
		pushState(outerPath);

		// Create the text marker for the page
		PathWriter innerPath = new PathWriter(this.context, this.context.allocateId());
		pushState(innerPath);
		TextLine textLine = new TextLine();
		PathShape rect = new PathShape();
		// The rectangle runs from the origin to (x, y), so a point at 600, 800 yields a 600 by 800
		// page box.
		rect.addRect(new FloatRectangle(0, 0, text.getX(), text.getY()));
		rect.setClosed(true);
		textLine.addChild(rect);

		// Register the text line template
		TextLine copyLine = textLine.copy();
		// The copy is registered as the clip template, while the original is registered again by
		// drawShape as the visible marker.
		outerPath.addCommand(this.context.getCurrentPage().registerTextLine(copyLine)
		// Clip the page
				, identityMatrix, StringUtils.Empty, false);

		// Draw text marker on the canvas
		drawShape(textLine, identityMatrix, outerPath);
		// Add the text line to the canvas
		outerPath.addCommand(innerPath.getFontIndex(), identityMatrix, null);
	}

	/**
	 * Pops in reverse order of enterPoint: the inner path goes to the page and the outer path to
	 * the context.
	 */
	@Override
	public void leavePoint(PointShape text) {
		// Write inner path
		this.context.getCurrentPage().addPath(popState());

		// Write outer path
		PathWriter p = popState();
		// With thumbnails enabled, a page border with an empty fill and a black pen of width 1 is
		// added to the outer path.
		if (this.context.getSettings().isShowThumbnails()) {
			TextLine textLine = new TextLine();
			PathShape rect = new PathShape();
			rect.addRect(new FloatRectangle(0, 0, text.getX(), text.getY()));
			rect.setClosed(true);
			textLine.addChild(rect);
			// Create an empty style for the page
			textLine.setBrush(new SolidBrush2(Color2.Empty));
			textLine.setFontStyle(new Pen(new SolidBrush2(Color2.Black),
					1));
			// Register page boundary
			p.addCommand(this.context.getCurrentPage().registerTextLine(textLine)
			// Clip the page
					, identityMatrix, StringUtils.Empty, false);
		}

		this.context.addElement(p);
	}

	@Override
	public void enterSegment(StyledElement highlight) {
		// The highlight and its reference are written into the enclosing path, then the new path
		// is pushed so nested content lands in it until leaveSegment.
		PathWriter p = peekState();
		PathWriter internalPath = new PathWriter(this.context, this.context.allocateId());

		// Draw the highlight marker on the canvas
		if (highlight.getChild() != null)
			drawShape(highlight.getChild(), highlight.getStyle(), p);

		// Register the hyperlink data
		String url = StringUtils.Empty;
		// A name such as hyperlink12 is built only when a shadow is present; otherwise the
		// reference carries the empty string.
		if (highlight.getShadow() != null) {
			url = StringUtils.format("hyperlink{0}",
					internalPath.getFontIndex());
			this.context.getCurrentPage().registerLink(internalPath.getFontIndex(), highlight.getShadow());
		}

		// Add the highlight to the canvas
		p.addCommand(internalPath.getFontIndex(), highlight.getStyle(), url);
		pushState(internalPath);
	}

	@Override
	public void leaveSegment(StyledElement h) {
		this.context.getCurrentPage().addPath(popState());
	}

	@Override
	public void visitFill(TextElement t) {
		// When a clip value exists, addHyperlink swaps p for a new linked path, so the box and
		// text commands below go inside the link.
		PathWriter p = peekState();

		// Get the text instance
		short textIndex = this.context.getCurrentPage().registerTextElement(t);
		// Add a hyperlink if available
		if (t.getClipValue() != null)
			p = addHyperlink(t.getClipValue(), p);

		// Generate the transformation for the text
		Matrix fontStyle = t.getStyle() != null ? t.getStyle().copy() : new Matrix();
		// 0.05 is the reciprocal of the factor 20 applied to identityMatrix.
		fontStyle.scale(0.05F, 0.05F, 0);

		// Write the glyph boundaries and load the text instance
		TextLine textLine = new TextLine();
		PathShape rect = new PathShape();
		// The box starts at the text location with y reduced by the font descent and spans the
		// text bounds; y 100 with descent 4 starts at 96.
		rect.addRect(new FloatRectangle(t.getLocation().getX(), t.getLocation().getY() - t.getFont().getDescent(),
				t.getBounds().getWidth(), t.getBounds().getHeight()));
		rect.setClosed(true);
		textLine.addChild(rect);

		p.addCommand(this.context.getCurrentPage().registerTextLine(textLine), new Matrix(),
				StringUtils.Empty, false);

		// Fill in the text marker
		if (t.getChild() != null)
			this.drawShape(t.getChild(), t.getStyle(), p);

		// The text command is added last so it follows its bounding box and fill.
		p.addCommand(textIndex, fontStyle, StringUtils.Empty);
	}

	@Override
	public void enterPath(TextLine v) {
		PathWriter p = peekState();
		if (v.getChild() != null)
			this.drawShape(v.getChild(), v.getStyle(), p);

		p.addCommand(this.context.getCurrentPage().registerTextLine(v), v.getStyle(), StringUtils.Empty);
	}

	@Override
	public void visitImage(GraphicsPath e) {
		// When applyFilter returns null, nothing is written for this image.
		GraphicsPath workingPath = e.applyFilter(this, this.clipState, false, false);
		if (workingPath != null)
			writeImage(workingPath);
	}

	/**
	 * Expects binaryStream at position 0; the first 8 bytes are copied unchanged and all remaining
	 * bytes are compressed as a single block.
	 */
	private void writeStreamData(RandomAccessStream binaryStream) {
		BitWriter writer = new BitWriter(this.outputStream);

		// Write uncompressed header
		byte[] uncompressedBytes = new byte[8];
		binaryStream.read(uncompressedBytes, 0, uncompressedBytes.length);
		writer.writeBytes(uncompressedBytes);

		// Write compressed data
		byte[] compressedBytes = new byte[(int) (binaryStream.getLength() - uncompressedBytes.length)];
		binaryStream.read(compressedBytes, 0, compressedBytes.length);
		writer.writeBytes(CompressedStreams.compressBytes(compressedBytes, 1));
	}

	private void writeImage(GraphicsPath image) {
		// Prepare the image instance
		TextLine textLine = new TextLine();
		PathShape rect = new PathShape();
		// The rectangle has the image's display size and is filled with the image pattern, then
		// translated to the image's start point.
		rect.addRect(new FloatRectangle(0, 0, image.getSize().getWidth(), image.getSize().getHeight()));
		rect.setClosed(true);
		textLine.addChild(rect);
		textLine.setBrush(createImagePattern(image));

		// Setup the image position
		Matrix imageTransform = new Matrix();
		imageTransform.translate(image.getStartPoint().getX(), image.getStartPoint().getY(), 0);

		// Draw the image
		PathWriter p = peekState();
		// With a pen set, the image goes into a linked path from addHyperlink rather than the top
		// of the stack.
		if (image.getPen() != null)
			p = addHyperlink(image.getPen(), p);

		p.addCommand(this.context.getCurrentPage().registerTextLine(textLine), imageTransform,
				StringUtils.Empty);
	}

	private static BinaryElement createImagePattern(GraphicsPath image) {
		BinaryElement fillPattern = new BinaryElement(image.getPathData());
		fillPattern.setFormat(4);

		Matrix fillTransform = new Matrix();
		ScaledRectangle imageInfo = ImageHeaderReader.readImageInfo(image.getPathData());
		// The scale maps the image's size read from its header to its display size; a 100-wide
		// image shown 200 wide scales by 2.
		fillTransform.scale(image.getSize().getWidth() / imageInfo.getWidth(),
				image.getSize().getHeight() / imageInfo.getHeight(), 0);

		fillPattern.setMatrix(fillTransform);
		return fillPattern;
	}

	/**
	 * The new path is referenced from p under the name hyperlink plus its id, linked to focusInfo,
	 * and added to the page directly rather than pushed, so no leave callback pops it.
	 */
	private PathWriter addHyperlink(ShapeStyle focusInfo, PathWriter p) {
		PathWriter internalPath = new PathWriter(this.context, this.context.allocateId());

		// Reference the linked path from the current path
		p.addCommand(internalPath.getFontIndex(), new Matrix(),
				StringUtils.format("hyperlink{0}",
						internalPath.getFontIndex()));

		// Register the hyperlink data
		this.context.getCurrentPage().registerLink(internalPath.getFontIndex(), focusInfo);
		p = internalPath;

		// Add the path to the page
		this.context.getCurrentPage().addPath(internalPath);

		// Return the internal path
		return p;
	}

	private void drawShape(TextLine textLine, Matrix brush, PathWriter p) {
		// Write line metadata
		short index = this.context.getCurrentPage().registerTextLine(textLine);
		// The line's matrix is copied before multiply so the registered TextLine keeps its own
		// style; with a null brush only that matrix, or a fresh one, is used.
		Matrix style = textLine.getStyle() != null ? textLine.getStyle().copy() : new Matrix();
		if (brush != null) {
			style.multiply(brush, 0);
		}

		// Add the shape to the path
		p.addCommand(index, style, StringUtils.Empty, true);
	}

	private void pushState(PathWriter state) {
		this.stateStack.push(state);
	}

	private PathWriter popState() {
		return this.stateStack.pop();
	}

	private PathWriter peekState() {
		return this.stateStack.peek();
	}
}
