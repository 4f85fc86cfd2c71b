/*
 * Represents one page of a DjVu document as a raster image whose content is read on demand from
 * the chunks under its root chunk. The constructor receives the page's root, info and thumbnail
 * chunks. Most getters, for dimensions, bitmap cache, foreground plane and annotations, look up a
 * matching child of the root chunk on first use and keep the result in a field. Rendering takes
 * one of two paths: a colour path through PageRenderer, or a bilevel path through the bitmap
 * cache. A static delegate list reports disposed pages and a per-page list reports page number
 * changes, while releaseManagedResources drops the cached images and disposes owned objects.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.datachunks.directory.Directory;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.annotation.Annotations;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.chunks.AnnotationChunk;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.chunks.BitmapChunk;
import com.belvovio.signature.internal.djvu.chunks.Chunk;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.chunks.DimensionsChunk;
import com.belvovio.signature.internal.djvu.chunks.LazyComponentChunk;
import com.belvovio.signature.internal.djvu.chunks.LazyTextChunk;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.chunks.PageInfoChunk;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.chunks.RootChunk;
import com.belvovio.signature.internal.djvu.chunks.ThumbnailChunk;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.constants.ChunkTypes;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.decoder.BitmapCache;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableIntArray;
import com.belvovio.signature.internal.imaging.multipage.ArrayUtils;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.multipage.PageRenderer;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.multipage.PageTag;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.planes.BitPlane;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.raster.ColorBuffer;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.raster.Palette;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.raster.PixelBuffer;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.raster.Rectangle;
import com.belvovio.signature.internal.libs.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.DelegateList;
import com.belvovio.signature.internal.runtime.system.EventArgs;
import com.belvovio.signature.internal.runtime.system.EventHandler;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DjvuPage extends RasterImage2
{

    /**
     * Monitor held while loadBackgroundPlane merges the component chunks into one plane.
     */
    final private Object lock = new Object();
    /**
     * Disposed in list order and then cleared by releaseManagedResources.
     */
    private final List<Disposable> disposables = new ArrayList<>();
    /**
     * Row subsampling that getBitsPerPixel passes to renderToBitmap; 1 means full resolution.
     */
    private int subsample = 1;  // Subsampling
    /**
     * Set once the background plane has been merged; volatile so a check made outside the lock
     * sees the write made inside it.
     */
    private volatile boolean layersLoaded = false;
    private PageInfoChunk pageInfo;
    private DjvuImage fileChunks;
    private ThumbnailChunk[] chunks;
    private RootChunk rootChunk;
    private DimensionsChunk dimensionsChunk;
    private Directory directory;
    /**
     * Filled by the first successful getBitmapCache lookup; while the root has no bitmap chunk it
     * stays null and the search repeats on every call.
     */
    private BitmapCache bitmapCache = null;
    private BitPlane foregroundPlane;
    private volatile BitPlane backgroundPlane;
    private Annotations annotations;
    private Palette palette3;
    private FixedSizeImage thumbnail;
    private FixedSizeImage pageImage;
    private int pageNumber;
    private FixedSizeImage maskImage;
    private FixedSizeImage tempImage;
    private FixedSizeImage imageBuffer;
    private FixedSizeImage overlayImage;

    public DjvuPage()
    {
    }


    /**
     * Field initializers, including pageNumberChanged, run before this body, so
     * pageNumberChangedHandler already holds its chain when setPageNumber runs. A new page has no
     * listeners yet, so that event reaches nobody. A page number of 0 raises no event at all,
     * since the field already holds 0.
     */
    DjvuPage(int number, DjvuImage file, Directory directory, PageInfoChunk info, ThumbnailChunk[] thumb, RootChunk root)
    {
        setPageNumber(number);
        setFileChunks(file);
        setDirectory(directory);
        setPageInfo(info);
        setChunks(thumb);
        setRootChunk(root);
        setTag(new PageTag(this, 1));
        subsample = 1;
        setContainer(file);
    }


    /**
     * Installed by the PageDisposedEvent constructor while pageDisposed below is initialised. This
     * field has no initializer of its own, so that assignment is not overwritten afterwards.
     */
    static PageDisposedHandler pageDisposedChain;
    public final static DelegateList<PageDisposedHandler> pageDisposed = new PageDisposedEvent();


    /**
     * Passes the page to every handler registered on pageDisposed, going through the chain;
     * nothing happens if the chain was never set.
     */
    public static void notifyDisposed(DjvuPage page)
    {
        if (pageDisposedChain != null)
            pageDisposedChain.onDisposed(page);
    }


    @Override
    public int getBitsPerPixel()
    {
        // Derives the depth by rendering the whole page at the current subsample and reading bytes
        // per pixel from the result; for example, 3 bytes gives 24 bits.
        return renderToBitmap(new Rectangle(0, 0, getWidth(), getHeight()), subsample, null).getBytesPerPixel() * 8;
    }

    public DjvuImage getFileChunks()
    {
        return this.fileChunks;
    }

    /**
     * This setter and the others below store a value only when it is a different reference; of
     * them, only setPageNumber raises an event.
     */
    private void setFileChunks(DjvuImage value)
    {
        if (getFileChunks() != value)
        {
            fileChunks = value;
        }
    }

    @Override
    public int getWidth()
    {
        // Width and height come from the dimensions chunk, and 0 is returned when there is none.
        DimensionsChunk dimChunk = getDimensionsChunk();
        if (dimChunk != null)
            return dimChunk.getWidth();
        else
            return 0;
    }

    @Override
    public int getHeight()
    {
        DimensionsChunk dimChunk = getDimensionsChunk();
        if (dimChunk != null)
            return dimChunk.getHeight();
        else
            return 0;
    }

    public Directory getDirectory()
    {
        return directory;
    }

    private void setDirectory(Directory value)
    {
        if (getDirectory() != value)
        {
            directory = value;
        }
    }

    public int getPageNumber()
    {
        return this.pageNumber;
    }

    private void setPageNumber(int value)
    {
        if (getPageNumber() != value)
        {
            pageNumber = value;
            // The field is updated before the event is raised, so listeners calling getPageNumber
            // see the new value; the arguments carry the property name PageNumber.
            if (pageNumberChangedHandler != null)
                pageNumberChangedHandler.invoke(this, new EventArgs("PageNumber"));
        }
    }


    public boolean isColor()
    {
        // A page counts as colour when either its background or its foreground layer has colour,
        // as judged by PageRenderer; this choice selects the rendering path in renderToBitmap.
        return PageRenderer.hasColorBackground(this) || PageRenderer.hasColorForeground(this);
    }

    public BitmapCache getBitmapCache()
    {
        if (bitmapCache == null)
        {
            // Takes the first root child of the BITMAP chunk type that also passes the matcher's
            // BitmapChunk instance check.
            BitmapChunk bitmapChunk = (BitmapChunk) ArrayUtils.findFirstMatch(getRootChunk().getChildren(), ChunkTypes.BITMAP.intValue(), new ItemMatcher<Chunk>()
            {
                @Override
                public boolean matches(Chunk item)
                {
                    return TypeHelper.isInstanceOf(item, BitmapChunk.class);
                }
            });
            if (bitmapChunk != null)
                bitmapCache = bitmapChunk.getBitmap();
        }
        return bitmapCache;
    }

    public BitPlane getForegroundPlane()
    {
        if (foregroundPlane == null)
        {
            // Takes the first root child of the FOREGROUND type that is a LazyTextChunk; if none
            // is found the plane stays null and the search runs again next time.
            LazyTextChunk foregroundChunk = (LazyTextChunk) ArrayUtils.findFirstMatch(getRootChunk().getChildren(), ChunkTypes.FOREGROUND.intValue(), new ItemMatcher<Chunk>()
            {
                @Override
                public boolean matches(Chunk item)
                {
                    return TypeHelper.isInstanceOf(item, LazyTextChunk.class);
                }
            });
            if (foregroundChunk != null)
                foregroundPlane = foregroundChunk.getComponent();
        }
        return foregroundPlane;
    }

    public BitPlane getBackgroundPlane()
    {
        // The merge runs inside loadBackgroundPlane, whose boolean result is ignored here, so a
        // page without component chunks returns null.
        if (backgroundPlane == null)
            loadBackgroundPlane();
        return backgroundPlane;
    }

    public Annotations getAnnotations()
    {
        if (annotations == null)
        {
            // Every child is scanned without a break, so when there are several annotation chunks
            // the last one wins.
            for (Chunk chunk : getRootChunk().getChildren())
            {
                if (TypeHelper.isInstanceOf(chunk, AnnotationChunk.class))
                {
                    annotations = ((AnnotationChunk) chunk).getAnnotations();
                }
            }
        }
        return annotations;
    }

    public Palette getPalette3()
    {
        // Taken from the foreground plane on first use; this requires getForegroundPlane to return
        // a plane.
        if (palette3 == null)
            palette3 = getForegroundPlane().getPalette();
        return palette3;
    }

    public PageInfoChunk getPageInfo()
    {
        return this.pageInfo;
    }

    private void setPageInfo(PageInfoChunk value)
    {
        if (getPageInfo() != value)
        {
            pageInfo = value;
        }
    }

    public ThumbnailChunk[] getChunks()
    {
        return this.chunks;
    }

    private void setChunks(ThumbnailChunk[] value)
    {
        if (getChunks() != value)
        {
            chunks = value;
        }
    }

    public RootChunk getRootChunk()
    {
        return rootChunk;
    }

    private void setRootChunk(RootChunk value)
    {
        if (getRootChunk() != value)
        {
            rootChunk = value;
        }
    }


    public DimensionsChunk getDimensionsChunk()
    {
        // Cached after the first lookup among the root's children of the DIMENSIONS type.
        if (dimensionsChunk == null)
            dimensionsChunk = (DimensionsChunk) ArrayUtils.findFirstOrCreate(getRootChunk().getChildren(), ChunkTypes.DIMENSIONS, new ItemMatcher<Chunk>()
            {
                @Override
                public boolean matches(Chunk item)
                {
                    return TypeHelper.isInstanceOf(item, DimensionsChunk.class);
                }
            });

        return dimensionsChunk;
    }

    public void clearThumbnail()
    {
        if (thumbnail != null)
            thumbnail = null;
    }


    public PixelBuffer renderRegion(Rectangle area, int rowSubsample, int xScale, PixelBuffer bitmap)
    {
        // Delegates to the indexed overload with no index array.
        return renderRegion(area, rowSubsample, xScale, (GrowableIntArray) null);
    }

    public PixelBuffer renderRegion(Rectangle area, int rowSubsample, final int xScale, GrowableIntArray indexes)
    {
        // An empty area returns an empty buffer at once, before any chunk is touched.
        if (area.isEmpty())
            return new PixelBuffer();

        DimensionsChunk dimensionsChunk = getDimensionsChunk();
        if (dimensionsChunk != null)
        {
            int pageWidth = dimensionsChunk.getWidth();
            int pageHeight = dimensionsChunk.getHeight();
            // For example, a 2550x3300 page renders only if the bitmap cache is also 2550x3300; a
            // zero dimension, a missing cache or any size mismatch falls through to null.
            BitmapCache renderer = getBitmapCache();
            // Only render when the bitmap matches the page dimensions
            if (pageWidth != 0 && pageHeight != 0 && renderer != null &&
                    renderer.getWidth() == pageWidth && renderer.getHeight() == pageHeight)
                return renderer.renderRegion(area, rowSubsample, xScale, 0, indexes);
        }
        return null;
    }


    public ColorBuffer renderToBitmap(Rectangle area, int subsample, ColorBuffer colorBuffer)
    {
        // Colour pages go through PageRenderer and use colorBuffer only when it is a Palette.
        // Bilevel pages go through renderRegion with an x scale of 1 and use it only when it is a
        // PixelBuffer. A buffer of any other type is replaced by null.
        if (isColor())
            return PageRenderer.renderColor(area, subsample, 0d, TypeHelper.isInstanceOf(colorBuffer, Palette.class) ? (Palette) colorBuffer : null, this);

        return renderRegion(area, subsample, 1, TypeHelper.isInstanceOf(colorBuffer, PixelBuffer.class) ? (PixelBuffer) colorBuffer : null);
    }


    public Palette renderScaled(Rectangle rect, int rowSubsample, double xScale, Palette palette)
    {
        return PageRenderer.renderScaled(rect, rowSubsample, xScale, palette, this);
    }


    @Override
    protected void releaseManagedResources()
    {
        // If a dispose call throws, the exception leaves this method after the finally block, so
        // the later objects, the list clear and the field resets below are skipped.
        Iterator iterator = this.disposables.iterator();

        try
        {
            while (iterator.hasNext())
            {
                ((Disposable) iterator.next()).dispose();
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }

        }

        this.disposables.clear();
        // The page info chunk is disposed and dropped. The cached images are only dereferenced,
        // and then the base class releases its own resources.
        if (pageInfo != null)
        {
            pageInfo.dispose();
            pageInfo = null;
        }

        pageImage = null;
        thumbnail = null;
        tempImage = null;
        maskImage = null;
        imageBuffer = null;
        overlayImage = null;
        super.releaseManagedResources();
    }

    @Override
    protected void updateDimensions(int width, int height)
    {

    }

    @Override
    protected void writeContent(ByteStream byteStream)
    {
        // Pages cannot be written out, so any attempt to save one ends in NotSupportedException.
        throw new NotSupportedException();
    }

    /**
     * Builds the background plane from the root's LazyComponentChunk children: the first chunk
     * supplies the plane and each later chunk is loaded into it. It returns false only when no
     * such chunks exist. In that case layersLoaded stays false, so the next call searches again.
     */
    private boolean loadBackgroundPlane()
    {
        if (layersLoaded)
            return true;
        boolean thisResult = true;
        LazyComponentChunk[] foregroundChunks = (LazyComponentChunk[]) getRootChunk().findChildren(LazyComponentChunk.class);
        if (foregroundChunks == null || foregroundChunks.length == 0)
        {
            thisResult = false;
        } else
        {
            BitPlane component = null;
            synchronized (lock)
            {
                for (LazyComponentChunk foregroundChunk : foregroundChunks)
                {
                    if (component == null)
                        component = foregroundChunk.getComponent();
                    else
                    {
                        // Checked again inside the lock, so a thread that waited while another
                        // finished the merge does not load the later chunks a second time.
                        if (!layersLoaded)
                        {
                            foregroundChunk.loadInto(component);
                        }
                    }
                }
                // The plane is written before layersLoaded; both fields are volatile, so a reader
                // that sees layersLoaded as true also sees the plane.
                backgroundPlane = component;
                layersLoaded = true;
            }
        }
        return thisResult;
    }


    /**
     * Building this event points pageNumberChangedHandler at a chain over its handler list.
     */
    public final DelegateList<EventHandler> pageNumberChanged = new PageNumberChangedEvent(this);
    /**
     * Dispatcher that setPageNumber invokes; it is set by the PageNumberChangedEvent constructor.
     */
    EventHandler pageNumberChangedHandler;
}
