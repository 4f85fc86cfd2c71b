/*
 * Loads package parts into presentation objects (images, audio, video and schema documents) at
 * most once each, keyed by the PackagePart, and holds lookup tables that other code fills through
 * the getters. Each loader checks its dictionary first. On a miss it creates the object through
 * one of the presentation's collections, stores it, and marks the part loaded. Image failures are
 * reported through reportError and return null without caching, so a later call tries again.
 * reportError passes messages to the page settings of the presentation's load options when those
 * exist.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.model.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringUtils;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;
import com.belvovio.signature.internal.chart.layout.model.opc.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.opc.storage.StorageException;

class ResourceCache extends RelatedPartBase {
    private Presentation2 context;
    private int loadState;
    private final Dictionary2<PackagePart, ImageEntry> imageCache;
    private final Dictionary2<PackagePart, BinaryContent> streamCache;
    private final Dictionary2<PackagePart, Entry> renderedCache;
    private final Dictionary2<PackagePart, SlideContainer> annotationCache;
    private final Dictionary2<PackagePart, NamespaceSchemas> pageSourceCache;
    private final Dictionary2<String, GenericList<HyperlinkAction>> namedPageCache;
    private final Dictionary2<Integer, GenericList<HyperlinkAction>> indexedPageCache;
    private final Dictionary2<Long, CommentAuthor2> pageIndex;
    private final Dictionary2<String, ISlide> textCache;
    private final GenericList<Shape3> itemList;
    private final OrderedDictionary<String, OrderedDictionary<String, PackagePart>> nestedCache;

    /**
     * The cast means a Presentation that is not a Presentation2 fails here with
     * ClassCastException.
     */
    public ResourceCache(Presentation context) {
        this.itemList = new GenericList<Shape3>();
        this.loadState = 0;
        this.context = (Presentation2)context;
        this.imageCache = new Dictionary2<>();
        this.streamCache = new Dictionary2<>();
        this.renderedCache = new Dictionary2<>();
        this.annotationCache = new Dictionary2<>();
        this.pageSourceCache = new Dictionary2<>();
        this.namedPageCache = new Dictionary2<>();
        this.indexedPageCache = new Dictionary2<>();
        this.pageIndex = new Dictionary2<>();
        this.textCache = new Dictionary2<>();
        this.nestedCache = new OrderedDictionary<>();
    }

    /**
     * Fills pageIndex from the presentation's charts, keyed by each chart's id counter value.
     */
    final void indexPages() {
        final Iterator enumerator = this.getContext().getCharts().iterator();
        try {
            while (enumerator.hasNext()) {
                final CommentAuthor2 item = (CommentAuthor2)enumerator.next();
                this.getPageIndex().addItem(((CommentAuthor)item).getIdCounter().getValue(), item);
            }
        }
        finally {
            // The enumerator is disposed only when it implements Disposable; plain iterators are
            // left alone.
            if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable)enumerator).dispose();
            }
        }
    }

    final ImageEntry getImage(final PackagePart part) {
        // A null part yields the settings' shared no-image placeholder rather than null.
        if (part == null) {
            return ((ImageCollection2)this.context.getSlideShowSettings()).getNoImage();
        }
        // The extension check is case-insensitive, so "image1.PICT" becomes "image1.pict". PDF and
        // PICT parts return null and are never cached.
        if (StringUtils.endsWith(StringUtils.toLower(part.name()), ".pdf") || StringUtils.endsWith(StringUtils.toLower(part.name()), ".pict")) {
            return null;
        }
        // On a miss, loadImage creates and caches the entry; later calls return the stored one.
        if (!this.imageCache.containsKey(part)) {
            return this.loadImage(part);
        }
        return this.imageCache.get_Item(part);
    }

    private ImageEntry loadImage(final PackagePart part) {
        try {
            final byte[] source = part.data();
            ImageEntry value2;
            // With source info, the in-memory byte count is compared to the recorded size. If they
            // match (2048 and 2048), the bytes are added directly. Otherwise the image is added
            // again from the part's source path.
            if (part.getSourceInfo() != null) {
                ImageEntry value;
                try {
                    final int length = source.length;
                    final long size = part.getSourceInfo().size();
                    if (length == size) {
                        value = this.getContext().getSlideShowSettings().addImageBytes(source);
                    }
                    else {
                        value = ((ImageCollection2)this.getContext().getSlideShowSettings()).addFromPath(part.getSourcePath());
                    }
                }
                catch (Exception e) {
                    ArrayHelper.ignoreException(e);
                    this.reportGdiError(part.name());
                    return null;
                }
                value2 = value;
            }
            else {
                value2 = ((ImageCollection2)this.getContext().getSlideShowSettings()).addFromPath(part.getSourcePath());
            }
            (this.imageCache).addItem(part, value2);
            // The part is marked loaded only after its entry is in the cache.
            part.markLoaded(true);
            return value2;
        }
        catch (StorageException ex) {
            this.reportError(StringUtils.format("Error occured loading image: {0}", ex.getMessage()), 1);
            return null;
        }
    }

    private void reportGdiError(final String message) {
        this.reportError(StringUtils.format("GDI+ error occured loading image: {0}", message), 1);
    }

    final Dictionary2<PackagePart, ImageEntry> getImageCache() {
        return this.imageCache;
    }

    final BinaryContent getStream(final PackagePart part) {
        if (!this.streamCache.containsKey(part)) {
            // Audio goes into the collection returned by getFontSettings, cast to
            // AudioDataCollection. It is streamed from the source info when present, otherwise
            // added from the part's bytes.
            final AudioDataCollection audioCollection = (AudioDataCollection)this.getContext().getFontSettings();
            final AudioData value = (part.getSourceInfo() == null) ? (AudioData)audioCollection.addFromBytes(part.data()) : (AudioData)audioCollection.addFromSource(part.getSourceInfo());
            value.setContentType(part.getContentType().name());
            final int lastIndexOfChar = StringUtils.lastIndexOfChar(part.name(), '.');
            // The subtype is the text after the last dot: "clip.mp3" has its dot at index 4, which
            // gives "mp3". A name with no dot gives null.
            value.setSubtype((lastIndexOfChar >= 0) ? StringUtils.substringFrom(part.name(), lastIndexOfChar + 1) : null);
            this.streamCache.addItem(part, value);
            part.markLoaded(true);
            return value;
        }
        return this.streamCache.get_Item(part);
    }

    final Dictionary2<PackagePart, BinaryContent> getStreamCache() {
        return this.streamCache;
    }

    final Entry getRenderedItem(final PackagePart part) {
        if (!this.renderedCache.containsKey(part)) {
            // Video data comes from the source info when present, otherwise from the part's bytes.
            // The other two arguments are passed as null.
            final MediaItem media = (part.getSourceInfo() == null) ? ((VideoDataCollection)this.getContext().getVideos()).addVideoData(part.data(), null, null) : ((VideoDataCollection)this.getContext().getVideos()).addVideoFromStream(part.getSourceInfo(), null, null);
            this.renderedCache.addItem(part, media);
            part.markLoaded(true);
            return media;
        }
        return this.renderedCache.get_Item(part);
    }

    final Dictionary2<PackagePart, Entry> getRenderedCache() {
        return this.renderedCache;
    }

    final NamespaceSchemas getPageSource(final PackagePart part) {
        if (!this.pageSourceCache.containsKey(part)) {
            // The document is parsed from the part's bytes and tagged with the class id of the
            // current ClassIdentifier.
            final SchemaDocument document = new SchemaDocument(this.getContext(), part.data(), ClassIdentifier.getCurrent().getClassId(), null);
            this.pageSourceCache.addItem(part, document);
            part.markLoaded(true);
            return document;
        }
        return this.pageSourceCache.get_Item(part);
    }

    final Dictionary2<PackagePart, NamespaceSchemas> getPageSourceCache() {
        return this.pageSourceCache;
    }

    final int getLoadState() {
        return this.loadState;
    }

    final void setLoadState(final int loadState) {
        this.loadState = loadState;
    }

    final Dictionary2<String, GenericList<HyperlinkAction>> getNamedPageCache() {
        return this.namedPageCache;
    }

    final Dictionary2<Integer, GenericList<HyperlinkAction>> getIndexedPageCache() {
        return this.indexedPageCache;
    }

    final Dictionary2<Long, CommentAuthor2> getPageIndex() {
        return this.pageIndex;
    }

    final Dictionary2<String, ISlide> getTextCache() {
        return this.textCache;
    }

    final GenericList<Shape3> getItemList() {
        return this.itemList;
    }

    final OrderedDictionary<String, OrderedDictionary<String, PackagePart>> getNestedCache() {
        return this.nestedCache;
    }

    final Dictionary2<PackagePart, SlideContainer> getAnnotationCache() {
        return this.annotationCache;
    }

    final Presentation2 getContext() {
        return this.context;
    }

    final void reportError(final String message, final int level) {
        // The message is dropped silently when either the load options or their page settings are
        // null.
        if (this.getContext().getLoadOptions() != null) {
            if (this.getContext().getLoadOptions().getPageSettings() != null) {
                new IndexedName(message, level).report(this.getContext().getLoadOptions().getPageSettings());
            }
        }
    }
}
