package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.MasterSlideContainer;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

class CachedSignatureHolder {
    /// <summary>
    /// The cached signature for master slide.
    /// </summary>
    private CStringRecord cachedSignature = null;

    /// <summary>
    /// Gets a value indicating whether the slide has cached signature.
    /// </summary>
    public final boolean hasCachedSignature() {
        return cachedSignature != null;
    }

    /// <summary>
    /// Cache's signature from the specified container
    /// </summary>
    /// <param name="masterSlide">The master slide container</param>
    public final void cacheFrom(MasterSlideContainer masterSlide) {
        // A container without a signature leaves any previously cached signature in place.
        if (masterSlide.getSignatureRecord() == null)
            return;

        // A new record is built from the instance and value instead of keeping the container's
        // record object.
        cachedSignature = new CStringRecord(masterSlide.getSignatureRecord().getRecordInstance(), masterSlide.getSignatureRecord().getValue());
    }

    /// <summary>
    /// Notifies that object was cached with a cached value
    /// </summary>
    /// <param name="cached">The callback for cached value</param>
    public final void notifyCached(CachedValueListener cached) {
        // The callback is not invoked when nothing has been cached.
        if (cachedSignature == null)
            return;

        cached.onCached(cachedSignature);
    }

    static abstract class CachedValueListener extends Delegate {
        public abstract void onCached(CStringRecord signature);

    }
}
