/*
 * Holds viewer options for a document: permission and display flags, zoom, start page, several
 * byte arrays and settings objects, plus two counters that hand out increasing numbers. The
 * constructor fills in defaults and creates options, pageCache and pageList, which have getters
 * but no setters, so those three objects last as long as the settings. Each counter works as a
 * pair: the getter returns the current number and advances it. The setter pushes the counter past
 * a value, so the next number returned is above that value unless the counter wraps.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.odf.text.DefaultElement;
import com.belvovio.signature.internal.odf.text.EmptyElement;
import com.belvovio.signature.internal.odf.text.ElementDataWrapper;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;

class ViewSettings extends ObservableBase {

    /**
     * There is no setter, so getOptions returns the object created in the constructor every time.
     */
    private ContentModelHolder options;

    private int displayMode;

    private ElementDataWrapper serverSettings;

    private EmptyElement clientSettings;

    private DefaultElement printSettings;

    private ExtensionListBase previewSettings;

    private float zoom;

    private boolean autoScroll;

    private boolean showToolbar;

    private boolean allowCopy;

    private boolean allowPrint;

    private boolean allowSave;

    private boolean allowSelect;

    private boolean enableDownload;

    private int startPage;

    private byte[] sourceBytes;

    private ViewPropertiesState renderer;

    private PartEntryCollection pageCache;

    private GenericList<ItemRecord> pageList;

    private PartReader watermark;

    private long nextIndex;

    private long nextOffset;

    private byte[] thumbnail;

    private byte[] imageData;

    private VbaProject exporter;

    private ItemRegistry printer;

    public ViewSettings() {
        this.options = new ContentModelHolder();
        this.displayMode = 0;
        // The default 0.5 lies inside the [0, 100] range that setZoom enforces; it is assigned
        // directly, not through that check.
        this.zoom = 0.5f;
        this.autoScroll = true;
        this.showToolbar = false;
        this.allowCopy = false;
        this.allowPrint = false;
        this.allowSave = true;
        this.allowSelect = false;
        this.enableDownload = true;
        this.startPage = 1;
        this.pageCache = new PartEntryCollection();
        this.pageList = new GenericList<ItemRecord>();
        // Index numbers start at 256 and offsets at 2147483648 (2^31), which is above every
        // non-negative int when read as unsigned 32-bit.
        this.nextIndex = 256L;
        this.nextOffset = 2147483648L;
    }

    public final ContentModelHolder getOptions() {
        return this.options;
    }

    public final void setDisplayMode(final int value) {
        this.displayMode = value;
    }

    public final ElementDataWrapper getServerSettings() {
        return this.serverSettings;
    }

    public final void setServerSettings(final ElementDataWrapper value) {
        this.serverSettings = value;
    }

    public final ItemRegistry getPrinter() {
        return this.printer;
    }

    public final void setPrinter(final ItemRegistry value) {
        this.printer = value;
    }

    public final EmptyElement getClientSettings() {
        return this.clientSettings;
    }

    public final void setClientSettings(final EmptyElement value) {
        this.clientSettings = value;
    }

    public final DefaultElement getPrintSettings() {
        return this.printSettings;
    }

    public final void setPrintSettings(final DefaultElement value) {
        this.printSettings = value;
    }

    public final ExtensionListBase getPreviewSettings() {
        return this.previewSettings;
    }

    public final void setPreviewSettings(final ExtensionListBase value) {
        this.previewSettings = value;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final void setZoom(final float value) {
        // Both bounds are inclusive: 0 and 100 are accepted, while -0.1 or 100.5 throws and leaves
        // the old zoom in place; NaN fails both comparisons and is stored.
        if (value < 0.0f || value > 100.0f) {
            throw new
                    ArgumentOutOfRangeException2(
                    "ServerZoom must be in range [0;100]");
        }
        this.zoom = value;
    }

    public final boolean isAutoScroll() {
        return this.autoScroll;
    }

    public final void setAutoScroll(final boolean value) {
        this.autoScroll = value;
    }

    public final boolean isShowToolbar() {
        return this.showToolbar;
    }

    public final void setShowToolbar(final boolean value) {
        this.showToolbar = value;
    }

    public final boolean isAllowCopy() {
        return this.allowCopy;
    }

    public final void setAllowCopy(final boolean value) {
        this.allowCopy = value;
    }

    public final boolean isAllowPrint() {
        return this.allowPrint;
    }

    public final void setAllowPrint(final boolean value) {
        this.allowPrint = value;
    }

    public final boolean isAllowSave() {
        return this.allowSave;
    }

    public final void setAllowSave(final boolean value) {
        this.allowSave = value;
    }

    public final boolean isAllowSelect() {
        return this.allowSelect;
    }

    public final void setAllowSelect(final boolean value) {
        this.allowSelect = value;
    }

    public final boolean isEnableDownload() {
        return this.enableDownload;
    }

    public final void setEnableDownload(final boolean value) {
        this.enableDownload = value;
    }

    public final int getStartPage() {
        return this.startPage;
    }

    /**
     * No range check here: 0 or negative pages are stored as given.
     */
    public final void setStartPage(final int value) {
        this.startPage = value;
    }

    public final byte[] getSourceBytes() {
        return this.sourceBytes;
    }

    public final void setSourceBytes(final byte[] value) {
        // Stores the array reference without copying; setThumbnail and setImageData behave the
        // same, and their getters hand back that same array.
        this.sourceBytes = value;
    }

    public final ViewPropertiesState getRenderer() {
        return this.renderer;
    }

    public final void setRenderer(final ViewPropertiesState value) {
        this.renderer = value;
    }

    public final PartEntryCollection getPageCache() {
        // Returns the collection created in the constructor; with no setter, every caller works on
        // this one instance.
        return this.pageCache;
    }

    public final GenericList<ItemRecord> getPageList() {
        return this.pageList;
    }

    public final PartReader getWatermark() {
        return this.watermark;
    }

    public final void setWatermark(final PartReader value) {
        this.watermark = value;
    }

    public final byte[] getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(final byte[] value) {
        this.thumbnail = value;
    }

    public final VbaProject getExporter() {
        return this.exporter;
    }

    public final void setExporter(final VbaProject value) {
        this.exporter = value;
    }

    public final byte[] getImageData() {
        return this.imageData;
    }

    public final void setImageData(final byte[] value) {
        this.imageData = value;
    }

    // Returns the current index and advances the counter.
    public final long getNextIndex() {
        // Post-increment: a new ViewSettings returns 256 first and then holds 257. The stored
        // value is not masked, so after returning 4294967295 the counter holds 4294967296, whose
        // low 32 bits, the only ones the setter compares, are 0.
        return this.nextIndex++;
    }

    // Moves the counter past the given value (compared as unsigned 32-bit).
    public final void setNextIndex(final long value) {
        // Example: counter 256 and value 300 give 301; a later value 100 leaves 301 unchanged
        // since 301 > 100. Value -1L masks to 4294967295, and the counter wraps to 0.
        if ((this.nextIndex & 0xFFFFFFFFL) <= (value & 0xFFFFFFFFL)) {
            this.nextIndex = (value & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
        }
    }

    // Returns the current offset and advances the counter.
    public final long getNextOffset() {
        // Starts at 2147483648, so the first call returns that and stores 2147483649.
        return this.nextOffset++;
    }

    // Moves the counter past the given value (compared as unsigned 32-bit).
    public final void setNextOffset(final long value) {
        // Example: with the default 2147483648, value 5 changes nothing because 2147483648 > 5
        // unsigned, while value 3000000000 sets the counter to 3000000001.
        if ((this.nextOffset & 0xFFFFFFFFL) <= (value & 0xFFFFFFFFL)) {
            this.nextOffset = (value & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
        }
    }
}
