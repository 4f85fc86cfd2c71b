package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;

/**
 * Encapsulates Metafile Load Option(s)
 */
public class MetafileLoadOptions extends RenderState {
    private boolean
            useNewMetafileEngine;

    /**
     * Initializes a new instance of the <see cref="MetafileLoadOptions"/> class.
     */
    public MetafileLoadOptions() {
        // Both constructors end with setDirty(false), so a new instance starts with the inherited
        // dirty flag cleared, whichever engine is chosen.
        this.useNewMetafileEngine = false;
        this.setDirty(false);
    }

    /**
     * Initializes new instance of the <see cref="MetafileLoadOptions"/> class. (Metafile utility load options)
     *
     * @param useNewMetafileEngine If set to true use new metafile engine to load WMF image.
     */
    public MetafileLoadOptions(boolean useNewMetafileEngine) {
        this.useNewMetafileEngine = useNewMetafileEngine;
        this.setDirty(false);
    }

    /**
     * Gets a value indicating whether to use new metafile engine while WMF image loading.
     */
    public boolean isUseNewMetafileEngine() {
        return this.useNewMetafileEngine;
    }
}
