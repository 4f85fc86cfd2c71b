package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.font.CompositeFontSource;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.identity.ClassIdReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

/**
 Rendering context.
 */
public class RenderContext
{
	/**
	 Writer.
	 */
	private BitWriter writer;
	/**
	 Renderer constructor params
	 */
	private ViewerOptions settings;
	/**
	 Next id
	 */
	private short nextId = 300;
	/**
	 Font ids
	 */
	private Dictionary2<FontInfo, Short> fontIds = new Dictionary2<FontInfo, Short>();
	/**
	 Fonts by id
	 */
	private Dictionary2<Short, FontMetrics2> fontsById = new Dictionary2<Short, FontMetrics2>();
	/**
	 Image ids
	 */
	private Dictionary2<ClassIdentifier, Short> imageIds = new Dictionary2<ClassIdentifier, Short>();
	/**
	 Hyperlink targets
	 */
	private Dictionary2<String, String> hyperlinkTargets = new Dictionary2<String, String>();
	/**
	 List of writers for every page
	 */
	private GenericList<SwfPageWriter> pages = new GenericList<SwfPageWriter>();
	/**
	 Current page
	 */
	private SwfPageWriter currentPage;
	/**
	 Element count
	 */
	private int elementCount;
	/**
	 Annotations.
	 */
	private OutlineTree annotations;
	/**
	 Default font.
	 */
	private FontInfo defaultFont;

	/**
	 Initializes a new instance of the
	 {@link RenderContext} class.
	 
	 @param stream Underlying stream. 
	 @param settings Renderer options.
	 */
	public RenderContext(RandomAccessStream stream, ViewerOptions settings)
	{
		// settings must be non-null, since the zoom level is read from it here.
		writer = new BitWriter(stream);
		this.settings = settings;
		annotations = new OutlineTree(this.settings.getZoomLevel());
	}

	/**
	 Begins the page.
	 
	 @param page Page number.
	 @param sizePt Page size in points.
	 */
	public final void beginPage(short page, SizeF sizePt)
	{
		// This replaces the current page. Every page writer is stored in pages once, here.
		currentPage = new SwfPageWriter(this, page, sizePt.copy());
		pages.addItem(currentPage);
	}

	/**
	 Adds the element to the document.
	 
	 @param elementWriter Element writer.
	 */
	public final void addElement(PathWriter elementWriter)
	{
		// beginPage must have been called first, or currentPage is null.
		currentPage.addAction(elementWriter);
		elementCount++;
	}

	/**
	 Determines whether specified font is added to document's dictionary.
	 
	 @param font Font.
	 @return <c>true</c> if font is added to document's dictionary; otherwise, <c>false</c>.
	 */
	public final boolean containsFont(FontInfo font)
	{
		return fontIds.containsKey(font);
	}

	/**
	 Gets the identifier of supplied font.
	 
	 @param font Font.
	 @return Font Id.
	 */
	public final short getOrCreateFontId(FontInfo font)
	{
		// tryGetValue writes the id through the one-element array. An absent font gets a fresh id,
		// so equal FontInfo keys always share one id.
		short id = 0;
		Short[] tempRef_id = new Short[] {
				id
		};
		boolean addFont = !fontIds.tryGetValue(font, tempRef_id);
		id = tempRef_id[0];
		if (addFont)
		{
			id = allocateId();
			fontIds.set_Item(font, id);
		}

		return id;
	}

	/**
	 Gets the metrics of supplied font.
	 
	 @param font Font.
	 @return Font metrics.
	 */
	public final FontMetrics2 getOrCreateFont(FontInfo font)
	{
		short id = getOrCreateFontId(font);
		FontMetrics2 metrics = null;
		FontMetrics2[] tempRef_metrics = new FontMetrics2[] {
				metrics
		};
		// The flag is true when no metrics exist yet for this id, despite its name.
		boolean containsKey = !fontsById.tryGetValue(id, tempRef_metrics);
		metrics = tempRef_metrics[0];
		if (containsKey)
		{
			metrics = new FontMetrics2(font);
			// A space is encoded into every new font's metrics before any text is.
			metrics.encode(" ");
			fontsById.set_Item(id, metrics);
		}

		return metrics;
	}

	/**
	 Checks if specified image is included in document's dictionary.
	 
	 @param image Image.
	 @return True, if image is included in document's dictionary.
	 */
	public final boolean containsImage(byte[] image)
	{
		return imageIds.containsKey(ClassIdReader.parse(image).getIdentifier());
	}

	/**
	 Gets the id of specified image.
	 
	 @param image Image.
	 @return Image Id.
	 */
	public final short getOrCreateImageId(byte[] image)
	{
		ClassIdentifier identifier = ClassIdReader.parse(image).getIdentifier();
		short id = 0;
		Short[] tempRef_id = new Short[] {
				id
		};
		// Equal identifiers return the id stored on first sight, so repeated image data is not
		// given a new id.
		boolean addImage = !imageIds.tryGetValue(identifier, tempRef_id);
		id = tempRef_id[0];
		if (addImage)
		{
			id = allocateId();
			imageIds.set_Item(identifier, id);
		}

		return id;
	}

	/**
	 Initializes the default font.
	 */
	public final void initDefaultFont()
	{
		// This must run before finish(true), which writes defaultFont and reads it through the
		// descriptor. The bundle texts are encoded so their characters are in the default font's
		// metrics.
		defaultFont = CompositeFontSource.getInstance().resolveFont(settings.getDefaultFont(), 0, "Arial");
		FontMetrics2 metrics = getOrCreateFont(defaultFont);
		encodeBundle(settings.getToolbarItems(), metrics);
		encodeBundle(settings.getPanelItems(), metrics);
		encodeBundle(settings.getSearchItems(), metrics);
	}

	/**
	 Allocates new unique Id.
	 
	 @return New Id.
	 */
	public final short allocateId()
	{
		// Pre-increment makes the first id 301. Fonts, images and documents draw from this one
		// counter. After 32767 the short wraps to -32768 unchecked.
		return ++nextId;
	}

	/**
	 Finishes rendering.
	 
	 @param addSwfBinaries if set to <c>true</c> adds the swf binaries.
	 */
	public final void finish(boolean addSwfBinaries)
	{
		if (addSwfBinaries)
		{
			FontWriter fontWriter = new FontWriter(this);
			// Font, descriptor and tag header are written before any page, and only when
			// addSwfBinaries is true.
			fontWriter.writeFont(defaultFont);
			DescriptorWriter fileAttributesWriter = new DescriptorWriter(this);
			fileAttributesWriter.writeDocument();
			getWriter().writeTagHeader(1, 0);
		}

		for (int idx = 0; idx < pages.size(); idx++)
		{
			// Pages are always written. Each page receives its position in the list as its index.
			pages.get_Item(idx).writePage(idx, addSwfBinaries);
		}
	}

	/**
	 Encodes the specified bundle by specified FontMetrics.
	 
	 @param bundle Bundle.
	 @param metrics FontMetrics.
	 */
	private static void encodeBundle(Dictionary2<String, String> bundle, FontMetrics2 metrics)
	{
		Iterator it = bundle.getEntryIterator();
		try
		{
			while (it.hasNext())
			{
				DictionaryEntry item = (DictionaryEntry) it.next();
				metrics.encode((String) item.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(it, Disposable.class))
			{
				((Disposable)it).dispose();
			}
		}

	}

	/**
	 Gets the renderer settings.
	 */
	public final ViewerOptions getSettings()
	{
		return settings;
	}

	/**
	 Gets the BitWriter.
	 */
	public final BitWriter getWriter()
	{
		return writer;
	}

	/**
	 Gets the list of writers for every page.
	 */
	public final IList<SwfPageWriter> getPages()
	{
		return pages;
	}

	/**
	 Gets the current page.
	 */
	public final SwfPageWriter getCurrentPage()
	{
		return currentPage;
	}

	/**
	 Gets the default font.
	 */
	public final FontInfo getDefaultFont()
	{
		return defaultFont;
	}

	/**
	 Gets the hyperlink targets.
	 */
	public final Dictionary2<String, String> getHyperlinkTargets()
	{
		return hyperlinkTargets;
	}

	/**
	 Gets the annotations.
	 */
	public final OutlineTree getAnnotations()
	{
		return annotations;
	}
}
