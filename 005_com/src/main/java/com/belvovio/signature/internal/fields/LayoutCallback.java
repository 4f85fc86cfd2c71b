/*
 * Declares a callback that answers a wrap query and lays content out onto a render target.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.RenderTarget;

interface LayoutCallback {
    int shouldWrap(boolean p);

    void onLayout(RenderTarget renderer, boolean direct) throws Exception;
}
