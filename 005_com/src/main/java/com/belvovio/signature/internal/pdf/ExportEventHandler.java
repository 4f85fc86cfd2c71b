/*
 * Visitor that forwards page events to a DocumentBuilder2. Document start and end, and page begin
 * and end, go to the builder, while path, image, text and element drawing go to the builder's
 * current PageWriter. accept runs the prepare hook and then lets the page drive the visitor.
 * Drawing calls therefore hold only between beginPage and endPage, when a current page exists.
 */
package com.belvovio.signature.internal.pdf;

public abstract class ExportEventHandler extends NodeVisitor
{
	private ResourceManager manager;
	private DocumentBuilder2 builder;
	private ImageLoader writer;

	protected ExportEventHandler(ResourceManager manager, DocumentBuilder2 builder)
	{
		this.manager = manager;
		this.builder = builder;
		// The loader is built from the options' rendering context and is used to resolve elements
		// before they are drawn.
		writer = new ImageLoader(manager.getOptions().getResourceManager());
	}

	public final void startDocument() throws Exception
	{
		builder.startDocument();
	}

	public final void endDocument() throws Exception
	{
		builder.endDocument();
	}

	public final void accept(Page page) throws Exception
	{
		prepare();
		page.accept(this);
	}

	protected void prepare()
	{
	}

	@Override
	public final void beginPage(Page3 page) throws Exception
	{
		builder.beginPage(page);
	}

	@Override
	public final void endPage() throws Exception
	{
		builder.endPage();
	}

	@Override
	public final void strokePath(ClipGroup group) throws Exception
	{
		builder.getCurrentPage().strokePath(group);
	}

	@Override
	public final void fillPath(ClipGroup group) throws Exception
	{
		builder.getCurrentPage().fillPath(group);
	}

	@Override
	public final void addPathSegment(EmfPlusPathData segment) throws Exception
	{
		builder.getCurrentPage().addPathSegment(segment);
	}

	@Override
	public final void closePath(EmfPlusPathData emfPlusPathData) throws Exception
	{
		// The path data argument is not passed on; only endPath is called.
		builder.getCurrentPage().endPath();
	}

	@Override
	public final void drawImage(TextElement record) throws Exception
	{
		builder.getCurrentPage().drawImage(record);
	}

	@Override
	public void drawElement(ImageElement record) throws Exception
	{
		ImageElement picture = record.resolve(this, writer);
		// A record that resolves to null draws nothing.
		if (picture != null)
		{
			builder.getCurrentPage().drawElement(picture);
		}
	}

	@Override
	public final void drawText(Bookmark text) throws Exception
	{
		builder.getCurrentPage().drawText(text);
	}

	final ResourceManager getManager()
	{
		return manager;
	}

	final ImageLoader getWriter()
	{
		return writer;
	}

	protected final DocumentBuilder2 getBuilder()
	{
		return builder;
	}
}
