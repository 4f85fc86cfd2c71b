/*
 * Loads a multi-page DjVu document from a byte stream and exposes it as a raster image whose size,
 * bit depth and rotation come from one active page. Construction rejects an empty stream, wraps
 * the stream in a DjvuReader, applies the load options and checks the four-byte header. It then
 * parses a root form chunk and builds a DjvuPage for each child form chunk that holds page info,
 * pairing forms in order with page directory entries and page-info chunks. Choosing an active page
 * recomputes its neighbours, clears the other pages' thumbnails and preloads the neighbours'
 * bitmaps on a background thread. Setters raise change events only when the value differs, and
 * writing or rendering throws NotSupportedException.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageReadException;
import com.belvovio.signature.internal.drawing.fileformats.djvu.datachunks.directory.DirectoryEntry;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.bytes.ArrayOps;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CallerChecker;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CopyBase;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.djvu.chunks.Chunk;
import com.belvovio.signature.internal.djvu.chunks.DirectoryChunk;
import com.belvovio.signature.internal.drawing.internal.chunks.FormChunk;
import com.belvovio.signature.internal.drawing.internal.chunks.PageInfoChunk;
import com.belvovio.signature.internal.drawing.internal.chunks.TextDataChunk;
import com.belvovio.signature.internal.djvu.chunks.ThumbnailChunk;
import com.belvovio.signature.internal.drawing.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.drawing.internal.collections.ItemQueue;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.multipage.ArrayUtils;
import com.belvovio.signature.internal.drawing.internal.multipage.DjvuReader;
import com.belvovio.signature.internal.drawing.internal.multipage.PageLoader;
import com.belvovio.signature.internal.drawing.internal.paths.PathUtil;
import com.belvovio.signature.internal.drawing.internal.paths.SystemUser;
import com.belvovio.signature.internal.drawing.internal.text.TextChunk;
import com.belvovio.signature.internal.drawing.internal.textchunks.DefaultTextChunk;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.DelegateList;
import com.belvovio.signature.internal.runtime.system.EventArgs;
import com.belvovio.signature.internal.runtime.system.EventHandler;
import com.belvovio.signature.internal.drawing.system.Threading.ThreadStart;
import com.belvovio.signature.internal.drawing.system.Threading.WorkerThread;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.FileStream;

/*
Represents a DjVu image
*/
public final class DjvuImage extends RasterImage3 {
    /**
     * Tag taken from the load options, or 0 when none are given; setIdentifier notifies listeners
     * only when the value changes.
     */
    private int identifier;
    private FormChunk rootChunk;
    private DirectoryChunk annotationChunk;
    private TextChunk textChunk;
    /**
     * Pages in document order, filled by buildPages; releaseManagedResources sets it to null.
     */
    private DjvuPage[] pages;
    /**
     * Page whose size and bit depth the image reports; nothing in the loading path sets it, so
     * getActivePage throws until setActivePage is called.
     */
    private DjvuPage activePage;
    /*
           <para>The first page</para>
          <value>The first page</value>
    */
    private DjvuPage firstPage;
    /*
           <para>The last page</para>
          <value>The last page</value>
    */
    private DjvuPage lastPage;
    /**
     * <para>The next page</para>
     * <value>The next page</value>
     */
    private DjvuPage nextPage;
    /*
           <para>The previous page</para>
          <value>The previous page</value>
    */
    private DjvuPage previousPage;
    /**
     * Stays at PathUtil's default unless the source stream is a FileStream, in which case
     * initFromStream takes the name from its path.
     */
    private String fileName = StringHelper.EMPTY;
    private String fileExtension = StringHelper.EMPTY;
    /**
     * Reader over the source stream; it is created before loadDocument, which parses every chunk
     * through it.
     */
    private DjvuReader header;
    /**
     * Source stream, kept after loading.
     */
    private ByteStream stream;

    /**
     * <para>Initializes a new instance of the  class from the <see cref="T:System.IO.Stream" />.</para>
     *
     * @param stream  <param name="stream">The source stream.</param>
     * @param options <param name="options">Options to be used for DjVu image creation.</param>
     */
    public DjvuImage(ByteStream stream, RenderState options) {
        // The caller check decides whether the stream-handler notification in the private
        // constructor is skipped; it is skipped when the call comes from internal code.
        this(stream, options, CallerChecker.isCalledFromInternal());
    }

    /**
     * Field initializers, including the one that installs propertyChangedHandler, run before this
     * body, so change events raised while loading already reach the handler chain.
     */
    private DjvuImage(ByteStream stream, RenderState options, boolean skipNotify) {
        this.initFromStream(stream, options);
        if (!skipNotify) {
            // One-element array so notifyStreamHandler can update the cached position, which is
            // copied back right after the call.
            long[] position = new long[]{this.cachedPosition};
            this.notifyStreamHandler(position, stream);
            this.cachedPosition = position[0];
        }
    }

    /**
     * Assigned from propertyChangedEvent's initializer; notifyPropertyChanged does nothing while
     * it is null.
     */
    EventHandler propertyChangedHandler;

    public final DelegateList<EventHandler> propertyChangedEvent =
            new DelegateList<EventHandler>() {
                {
                    {
                        // Instance initializer of the anonymous list runs when the field is
                        // created, linking the image's single handler to a PageChangedChain over
                        // this list.
                        DjvuImage.this.propertyChangedHandler = new PageChangedChain(this);
                    }
                }
            };

    /*
       <para>Gets or sets the identifier.</para>
      <value>The identifier.</value>
    */
    public int getIdentifier() {
        return identifier;
    }

    /*
       <para>Gets or sets the identifier.</para>
      <value>The identifier.</value>
    */
    private void setIdentifier(int value) {
        // Only a different value is stored and announced, so the initial setIdentifier(0) on a
        // fresh image raises no event.
        if (this.getIdentifier() != value) {
            identifier = value;
            this.notifyPropertyChanged("Identifier");
        }
    }

    /*
           <para>Gets the pages of the image.</para>
          <value>The pages of the image.</value>
    */
    public DjvuPage[] getPages() {
        this.verifyNotDisposed();
        return pages;
    }

    /*
           <para>Sets the pages of the image.</para>
          <value>The pages of the image.</value>
    */
    private void setPages(DjvuPage[] value) {
        // Comparison is by reference, so setting a copy of the same array still counts as a change
        // and raises "Pages".
        if (this.getPages() != value) {
            pages = value;
            this.notifyPropertyChanged("Pages");
        }
    }

    /*
           <para>Gets or sets the active page.</para>
          <value>The active page.</value>
    */
    public DjvuPage getActivePage() {
        this.verifyNotDisposed();
        // Throws instead of returning null, so callers such as getBitsPerPixel, rotateFlip and the
        // size getters fail while no page has been activated.
        if (activePage == null) {
            throw new ImageReadException("There is no active page selected.");
        }
        return activePage;
    }

    /*
           <para>Sets the active page of the image.</para>
          <value>The active page of the image.</value>
    */
    public void setActivePage(DjvuPage value) {
        this.verifyNotDisposed();
        // A null value or the page that is already active is ignored without an event.
        if (value != null && activePage != value) {
            // A page with no container is accepted; only a page owned by a different image is
            // rejected.
            if (value.getContainer() != this && value.getContainer() != null) {
                throw new ImageReadException(
                        "The active page cannot be set as it belongs to another image.");
            }
            // The active page must be stored first: updateNeighborPages finds it by identity in
            // the pages array, and the background preload started by deactivateOtherPages reads
            // the neighbours set in between.
            activePage = value;
            this.updateNeighborPages();
            this.deactivateOtherPages();
            this.notifyPropertyChanged("ActivePage");
        }
    }

    /*
           <para>Sets the first page</para>
          <value>The first page</value>
    */
    private void setFirstPage(DjvuPage value) {
        if (firstPage != value) {
            firstPage = value;
            this.notifyPropertyChanged("FirstPage");
        }
    }

    /*
           <para>Sets the last page</para>
          <value>The last page</value>
    */
    private void setLastPage(DjvuPage value) {
        if (lastPage != value) {
            lastPage = value;
            this.notifyPropertyChanged("LastPage");
        }
    }

    /*
           <para>Gets the next page.</para>
          <value>The next page.</value>
    */
    public DjvuPage getNextPage() {
        this.verifyNotDisposed();
        if (nextPage == null) {
            throw new ImageReadException("The next page can not be found");
        }
        return nextPage;
    }

    /*
           <para>Sets the next page.</para>
          <value>The next page.</value>
    */
    private void setNextPage(DjvuPage value) {
        if (nextPage != value) {
            nextPage = value;
            this.notifyPropertyChanged("NextPage");
        }
    }

    /*
           <para>Gets the previous page.</para>
          <value>The previous page.</value>
    */
    public DjvuPage getPreviousPage() {
        this.verifyNotDisposed();
        if (previousPage == null) {
            throw new ImageReadException("The previous page can not be found");
        }
        return previousPage;
    }

    /*
           <para>Sets the previous page.</para>
          <value>The previous page.</value>
    */
    private void setPreviousPage(DjvuPage value) {
        if (previousPage != value) {
            previousPage = value;
            this.notifyPropertyChanged("PreviousPage");
        }
    }

    /*
           <para>Gets bits per pixel of the active page.</para>
    */
    @Override
    public int getBitsPerPixel() {
        this.verifyNotDisposed();
        // Delegates to the active page, so this throws ImageReadException when no page is active.
        return this.getActivePage().getBitsPerPixel();
    }

    /*
       <para>Gets height of the image.</para>
      <value>Height of the image</value>
    */
    @Override
    public int getHeight() {
        this.verifyNotDisposed();
        // With no pages the result is 0; with pages but no active page, getActivePage throws.
        if (pages.length > 0) {
            return this.getActivePage().getHeight();
        }
        return 0;
    }

    /*
       <para>Gets width of the image.</para>
      <value>Width of the image</value>
    */
    @Override
    public int getWidth() {
        this.verifyNotDisposed();
        if (pages.length > 0) {
            return this.getActivePage().getWidth();
        }
        return 0;
    }

    /*
       <para>Gets a value indicating whether all pages are cached.</para>
    */
    @Override
    public final boolean isCached() {
        DjvuPage[] pages = this.getPages();
        // Stops at the first uncached page; an empty page array yields true.
        boolean allcached = true;
        for (int i = 0; i < pages.length; i++) {
            DjvuPage page = pages[i];
            allcached = page.isCached();
            if (!allcached) {
                break;
            }
        }
        return allcached;
    }

    /*
       <para>Gets the header.</para>
      <value>The header.</value>
    */
    public DjvuReader getHeader() {
        return header;
    }

    /*
       <para>Sets the header.</para>
      <value>The header.</value>
    */
    public void setHeader(DjvuReader value) {
        header = value;
    }

    /*
       <para>Gets the root chunk.</para>
      <value>The root chunk.</value>
    */
    public FormChunk getRootChunk() {
        return rootChunk;
    }

    /*
       <para>Gets the annotation chunk.</para>
      <value>The annotation chunk.</value>
    */
    public DirectoryChunk getAnnotationChunk() {
        if (annotationChunk == null) {
            // Looked up once among the root's children by DIRECTORY chunk type and cached; later
            // calls return the stored chunk without searching again.
            annotationChunk = (DirectoryChunk) ArrayUtils.<Chunk>findFirstOrCreate(this.getRootChunk().getChildren(), ChunkType.DIRECTORY, new ItemMatcher<Chunk>() {
                @Override
                public boolean matches(Chunk x) {
                    return x.getChunkType() == ChunkType.DIRECTORY.intValue();
                }
            });
        }
        return annotationChunk;
    }

    /*
       <para>Gets the text chunk.</para>
      <value>The text chunk.</value>
    */
    public TextChunk getTextChunk() {
        if (textChunk == null) {
            // Lazily finds the first TEXT child of the root and caches it; the result is cast to
            // TextDataChunk.
            textChunk = (TextDataChunk) ArrayUtils.<Chunk>findFirstOrCreate(this.getRootChunk().getChildren(), ChunkType.TEXT, new ItemMatcher<Chunk>() {
                @Override
                public boolean matches(Chunk x) {
                    return x.getChunkType() == ChunkType.TEXT.intValue();
                }
            });
        }
        return textChunk;
    }

    /*
           <para>Sets the text chunk.</para>
          <value>The text chunk.</value>
    */
    private void setTextChunk(TextChunk value) {
        // Comparing through the getter may trigger the lazy lookup before the new value is stored.
        if (this.getTextChunk() != value) {
            textChunk = value;
        }
    }

    /*
           <para>The image file format.</para>
          <returns>The image file format.</returns>
    */
    @Override
    public long getFileFormat() {
        return 1024;
    }

    /*
           <para>Resizes an  to a specified width and height.</para>
          <param name="width">The width of the resized <see cref="T:System.Drawing.Image" />.</param>
          <param name="height">The height of the resized <see cref="T:System.Drawing.Image" />.</param>
          <param name="resizeType">Type of the resize.</param>
    */
    @Override
    public void resize(int width, int height, int resizeType) {
        this.verifyNotDisposed();
        // Every page is resized, not just the active one.
        for (DjvuPage page : pages) {
            page.resize(width, height, resizeType);
        }
    }

    /*
           <para>Rotates and/or flips the active page.</para>
          <param name="rotateFlipType">Type of the rotate flip.</param>
    */
    @Override
    public void rotateFlip(int rotateFlipType) {
        // Only the active page is transformed; other pages keep their orientation.
        this.getActivePage().rotateFlip(rotateFlipType);
    }

    /*
           <para>Caches pages data into memory and allows to have a random access to the pages.</para>
    */
    @Override
    public final void cacheData() {
        // Asks each page to cache its own data so any page can later be read in random order.
        for (DjvuPage page : pages) {
            page.cacheData();
        }
    }

    /*
           <para>Determines whether djvu header is valid (AT&#38;T).</para>
          <param name="reader">The reader.</param>
          <param name="throwOnInvalid">if set to <c>true</c> [throw on invalid].</param>
          <returns>
            <c>true</c> if djvu header is valid (AT&#38;T); otherwise, <c>false</c>.</returns>
    */
    public static boolean isDjvuHeaderValid(DjvuReader reader, boolean throwOnInvalid) {
        // Rewinds to the start, so the check works whatever position the reader is at.
        reader.seek(0L);

        byte[] headerBuffer = new byte[4];
        reader.read(headerBuffer, 0, 4);

        // Each of the four header bytes is first passed through TypeHelper.getBits with 0x6 and
        // then compared with one character of "AT&T"; all four must match.
        boolean isValid = TypeHelper.getBits(headerBuffer[0], 0x6) == 'A' &&
                TypeHelper.getBits(headerBuffer[1], 0x6) == 'T' &&
                TypeHelper.getBits(headerBuffer[2], 0x6) == '&' &&
                TypeHelper.getBits(headerBuffer[3], 0x6) == 'T';

        // When throwOnInvalid is false, an invalid header only yields false.
        if (!isValid && throwOnInvalid) {
            throw new InvalidFormatException("File header is invalid");
        }

        return isValid;
    }

    /*
           <para>Gets the specified chunk.</para>
          <typeparam name="TItem">The item.</typeparam>
          <param name="id">The chunk ID.</param>
          <returns>The instance of a chunk.</returns>
    */
    public <TItem extends Chunk> TItem getChunk(final String id, Class<?> itemClass) {
        // Without a directory chunk no chunk can be resolved by ID, so null is returned.
        if (this.getAnnotationChunk() == null) {
            return null;
        }

        // One-element array so the anonymous matcher below can read the found entry, which must be
        // effectively final.
        final DirectoryEntry[] entries = new DirectoryEntry[]{
                ArrayUtils.findDirectoryEntry(this.getAnnotationChunk().getEntries(), new ItemMatcher<DirectoryEntry>() {
                    @Override
                    public boolean matches(DirectoryEntry entry) {
                        return StringHelper.equals(entry.getID(), id);
                    }
                })};

        // An ID missing from the directory yields null rather than an exception.
        if (entries[0] == null) {
            return null;
        }

        Chunk[] itemsChunk = this.getRootChunk().findChildren(itemClass);
        Chunk itemChunk = null;

        if (itemsChunk.length > 0) {
            itemChunk = ArrayUtils.findFirstOrCreateDefault(ArrayOps.filter(itemsChunk, new ItemMatcher<TItem>() {
                @Override
                public boolean matches(TItem chunk) {
                    // A chunk matches when its offset is 8 more than the entry's offset; for
                    // example, an entry at offset 100 selects a chunk whose offset is 108.
                    return chunk.getOffset() - 8 == entries[0].getOffset();
                }
            }, (Class<TItem>) itemClass), ChunkType.DIRECTORY);
        }
        // Stays null when the root has no children of itemClass.
        return (TItem) itemChunk;
    }

    @Override
    protected void writeContent(ByteStream stream) {
        // Saving is unsupported: any write path that reaches this method throws.
        throw new NotSupportedException();
    }

    /*
           <para>Renders the image with the specified drawing context matrix into the specified rectangle of the display device while holding a lock on the object.</para>
          <param name="rectangle">The rectangle.</param>
          <param name="matrix">Specifies the drawing context matrix.</param>
    */
    @Override
    protected void renderWithLock(Rectangle2 rectangle, int[] matrix) {
        // Rendering is unsupported for this image type.
        throw new NotSupportedException();
    }

    /*
           <para>Releases all managed resources.</para>
    */
    @Override
    protected void releaseManagedResources() {
        // Throws if already disposed, so a second release fails before any page is touched.
        this.verifyNotDisposed();
        // Each page is disposed before references are cleared; afterwards getPages returns null
        // and the page-based getters can no longer be used.
        for (DjvuPage page : pages) {
            page.dispose();
        }
        pages = null;
        firstPage = null;
        lastPage = null;
        nextPage = null;
        previousPage = null;
        activePage = null;
        super.releaseManagedResources();
    }

    private void loadDocument(DjvuReader reader) {
        // Validation with throwOnInvalid true makes a bad header abort loading with
        // InvalidFormatException before any chunk is parsed.
        DjvuImage.isDjvuHeaderValid(reader, true);
        this.createRootChunk(reader);
        // The root chunk must exist first, because buildPages reads its children and the directory
        // chunk.
        this.buildPages();
        // Supplies a DefaultTextChunk when the lookup finds no text chunk.
        if (this.getTextChunk() == null) {
            this.setTextChunk(new DefaultTextChunk(this));
        }
        // Replaces the array built by buildPages with a copy; since the reference differs, "Pages"
        // is announced a second time.
        this.setPages(ArrayOps.copyOf(this.getPages()));
        // With no pages the fallback calls getActivePage, which throws ImageReadException because
        // no page is active during loading.
        this.setLastPage(this.getPages().length > 0 ? ArrayUtils.getLastFrame(this.getPages()) : this.getActivePage());
        this.setFirstPage(this.getPages().length > 0 ? ArrayUtils.getFirstFrame(this.getPages()) : this.getActivePage());
    }

    private void buildPages() {
        ItemQueue<DirectoryEntry> pageEntries = null;
        ItemQueue<PageInfoChunk> pageInfos =
                new ItemQueue<PageInfoChunk>(ArrayFactory.toItems(this.getRootChunk().findChildren(PageInfoChunk.class)));

        ThumbnailChunk[] thumbnails = (ThumbnailChunk[]) this.getRootChunk().findChildren(ThumbnailChunk.class);

        ObjectList<DjvuPage> pageList = new ObjectList<DjvuPage>();
        int pageNum = 1;

        // A first child with ID "DJVU" marks a single-page document: the first form child takes
        // over the root's children and becomes page 1 with no directory entry. Otherwise the page
        // entries come from the directory, keeping only entries flagged as pages.
        if (this.getRootChunk().getChildren().length > 0 && "DJVU".equals(this.getRootChunk().getChildren()[0].getChunkId())) {
            for (Chunk c : this.getRootChunk().getChildren()) {
                if (TypeHelper.isInstanceOf(c, FormChunk.class)) {
                    FormChunk form = (FormChunk) c;
                    // Giving the form the root's children lets the page see the page info and
                    // thumbnails that sit directly under the root.
                    form.setChildren(this.getRootChunk().getChildren());

                    pageInfos = new ItemQueue<PageInfoChunk>(ArrayFactory.toItems(this.getRootChunk().findChildren(PageInfoChunk.class)));

                    thumbnails = (ThumbnailChunk[]) this.getRootChunk().findChildren(ThumbnailChunk.class);
                    PageInfoChunk pageInfo = (ArrayOps.count(pageInfos) > 0 ? pageInfos.next() : null);

                    pageList.addItem(new DjvuPage(pageNum++, this, null, pageInfo, thumbnails, form));
                    // Only the first form child is used in this branch.
                    break;
                }
            }
        } else {
            pageEntries = new ItemQueue<DirectoryEntry>(ArrayFactory.toItems(ArrayOps.<DirectoryEntry>filter(this.getAnnotationChunk().getEntries(), new ItemMatcher<DirectoryEntry>() {
                @Override
                public boolean matches(DirectoryEntry x) {
                    return x.isPage();
                }
            }, DirectoryEntry.class)));
        }

        // Each form child that contains a PAGE_INFO chunk becomes a page. The n-th such form gets
        // the n-th page entry and the n-th page-info chunk; once a queue runs out, null is passed.
        // In the single-page case numbering continues from 2.
        for (Chunk c : this.getRootChunk().getChildren()) {
            if (TypeHelper.isInstanceOf(c, FormChunk.class)) {
                FormChunk form = (FormChunk) c;

                if (ArrayOps.<Chunk>exists(form.getChildren(), new ItemMatcher<Chunk>() {
                    @Override
                    public boolean matches(Chunk chunk) {
                        return chunk.getChunkType() == ChunkType.PAGE_INFO.intValue();
                    }
                })) {
                    DirectoryEntry entry =
                            (ArrayOps.<DirectoryEntry>count(pageEntries) > 0 ? pageEntries.next() : null);
                    PageInfoChunk pageInfo =
                            (ArrayOps.<PageInfoChunk>count(pageInfos) > 0 ? pageInfos.next() : null);
                    pageList.addItem(new DjvuPage(pageNum++, this, entry, pageInfo, thumbnails, form));
                }
            }
        }

        // Publishing through setPages raises the "Pages" change event.
        this.setPages(pageList.toArray(new DjvuPage[0]));
    }

    private void createRootChunk(DjvuReader reader) {
        // Parses the whole chunk tree from the reader's current position, which is just after the
        // four header bytes read by the validation step.
        rootChunk = new FormChunk(reader, null, this);
    }

    private void deactivateOtherPages() {
        final DjvuImage self = this;

        // Every page except the active one drops its thumbnail.
        ArrayOps.forEach(ArrayOps.<DjvuPage>filter(this.getPages(), new ItemMatcher<DjvuPage>() {
            @Override
            public boolean matches(DjvuPage x) {
                return x != self.getActivePage();
            }
        }, DjvuPage.class), new CopyBase<DjvuPage>() {
            @Override
            public void copyTo(DjvuPage page) {
                page.clearThumbnail();
            }
        });

        // Preloads the neighbouring pages in the background
        WorkerThread thread = new WorkerThread(new ThreadStart() {
            @Override
            public void invoke() {
                try {
                    // A disposed image is skipped; any exception from the page getters or bitmap
                    // loading is swallowed, so the preload never reaches the caller.
                    if (!self.getDisposed()) {
                        if (self.getPreviousPage() != null) {
                            self.getPreviousPage().getBitmapCache();
                        }
                        if (self.getNextPage() != null) {
                            self.getNextPage().getBitmapCache();
                        }
                    }
                } catch (Throwable exp) {
                    // do nothing
                }
            }
        });
        // Lowest priority and background status keep the preload from blocking shutdown or
        // competing with foreground work.
        thread.set_Priority(0);
        thread.set_IsBackground(true);
        thread.start();
    }

    private void updateNeighborPages() {
        // Finds the active page by identity; if it is not in the array, the neighbours are left
        // unchanged.
        for (int i = 0; i < this.getPages().length; i++) {
            if (this.getPages()[i] != this.getActivePage()) {
                continue;
            }

            // Indexes are clamped at the ends, so the first page is its own previous page and the
            // last its own next. For 3 pages, activating index 0 gives previous 0 and next 1;
            // activating index 2 gives previous 1 and next 2.
            int previousIndex = MathUtils.max(i - 1, 0);
            int nextIndex = MathUtils.min(i + 1, this.getPages().length - 1);

            this.setPreviousPage(this.getPages()[previousIndex]);
            this.setNextPage(this.getPages()[nextIndex]);
            break;
        }
    }

    private void notifyPropertyChanged(String propertyName) {
        if (propertyChangedHandler != null) {
            propertyChangedHandler.invoke(this, new EventArgs(propertyName));
        }
    }

    private void initFromStream(ByteStream stm, RenderState lo) {
        // A zero-length stream is rejected before any reader is created.
        if (stm.getLength() == 0) {
            throw new ImageReadException("Stream is empty");
        }
        this.setIdentifier(0);
        this.setHeader(new DjvuReader(stm));
        fileName = PathUtil.getDefaultFileName();
        fileExtension = SystemUser.getDefaultExtension();
        // Only a FileStream carries a name, so other streams keep the default file name and
        // extension.
        FileStream fs = TypeHelper.<FileStream>tryCast(stm, FileStream.class);
        if (fs != null) {
            FileStream fileStream = fs;
            fileName = PathUtil.getFileName(fileStream.getName());
            fileExtension = PathUtil.getExtension(fileStream.getName());
        }

        stream = stm;
        // Options are applied before loadDocument, so the identifier and the PageLoader are in
        // place while pages are built.
        applyLoadOptions(lo);
        this.loadDocument(this.getHeader());
    }

    private void applyLoadOptions(RenderState options) {
        if (options != null) {
            // The options' tag becomes the image identifier and raises "Identifier" when it is not
            // 0.
            this.setIdentifier(options.getTag());
        }
        // A PageLoader is installed even when options is null.
        this.setPageLoader(new PageLoader(this));
    }
}
