/*
 * Drives HTML export of a page source. The public constructor builds a size helper whose encoding
 * options fall back to character references, then wraps that helper and the export options in one
 * context shared by the base handler and an HtmlElementBuilder. During prepare, alt texts are
 * gathered from an optional listener, and each one is copied into the context before its content
 * element is written. An image is either handed to the base class or, when embedding is on,
 * rendered into a separate graphics document whose output is placed into the page.
 */
package com.belvovio.signature.internal.pdf;

public final class HtmlDocumentWriter extends ExportEventHandler {
    private HtmlExportContext context;
    private XmlWriter2 listener;
    private AltTextMap resources;
    
    public HtmlDocumentWriter(PageSource source, HtmlExportOptions options) throws Exception {
        this(new PageSizeUtil(source, EntityCharsetEncoder.withEntityEncoding(options.getEncoding()),
                options.getPrettyFormat()), options);
    }
    
    private HtmlDocumentWriter(PageSizeUtil sizeUtil, HtmlExportOptions options) {
        this(new HtmlExportContext(sizeUtil, options));
    }
    
    private HtmlDocumentWriter(HtmlExportContext context) {
        super(context, new HtmlElementBuilder(context));
        this.context = context;
    }
    
    @Override
    protected final void prepare() {
        // If setListener was not called before prepare, resources stays null and writeElement does
        // nothing.
        if (listener != null) {
            resources = new AltTextMap();
            listener.fillAltTexts(resources);
        }
    }
    
    @Override
    public final void writeElement(ContentElement e) {
        if (resources != null) {
            // The context holds one pending alt text, which the page renderer writes onto the next
            // group or image and then clears.
            context.setAltText(resources.findAltText(e.getId()));
        }
    }
    
    @Override
    public final void drawElement(ImageElement e) throws Exception {
        if (!(getManager().getSettings().getImageSettings().isEmbedImages())) {
            super.drawElement(e);
        } else {
            // Position and size are read up front because the fallback embed below uses them.
            long offset = e.getPosition();
            long size = e.getSize();
            ByteSource stream = new ByteSource();
            GraphicsDocumentWriter writer = context.createWriter(stream);
            Page3 section = new Page3(Float.intBitsToFloat((int) e.getSize()), PageSizeUtil.getHeight(e.getSize()));
            ClipGroup group = new ClipGroup();
            
            writer.startDocument();
            writer.visit(section);
            writer.visit(group);
            
            ImageElement image = e.renderTo(writer, getWriter());
            
            writer.leave(group);
            writer.finishPage();
            writer.endDocument();
            // Resources produced by the nested writer are merged into this handler's manager so
            // the page can refer to them.
            getManager().addResources(writer.getManager().getResources());
            // When renderTo returns no image, the stream is rewound and embedded as a block, with
            // any pending paths flushed first. Otherwise the returned image is drawn by the page
            // writer.
            if (image == null) {
                stream.setPosition(0L);
                ((HtmlPageRenderer) getBuilder().getPageWriter()).renderEmbedded(stream, offset, size, true);
            } else {
                getBuilder().getPageWriter().drawElement(image);
            }
        }
    }
    
    @Override
    public final void drawShape(AnnotationElement e) throws Exception {
        getBuilder().getPageWriter().drawShape(e);
    }
    
    @Override
    public final void drawFragment(CheckBoxAnnotation e) throws Exception {
        getBuilder().getPageWriter().drawFragment(e);
    }
    
    public final void setListener(XmlWriter2 value) {
        listener = value;
    }
}
