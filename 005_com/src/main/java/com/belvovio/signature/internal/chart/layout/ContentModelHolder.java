/*
 * Stores one content model and later passes it to a caller-supplied updater, which receives null
 * if no model was set yet.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CryptoProviderElement;

class ContentModelHolder {
    private CryptoProviderElement contentModel;

    public final void setContentModel(CryptoProviderElement model) {
        contentModel = model;
    }

    public final void applyContentModel(CryptoProviderElement.CryptoProviderUpdater updater) {
        updater.update(contentModel);
    }
}
