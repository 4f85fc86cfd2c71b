/*
 * Base type for listeners told when a DjvuPage is disposed; implementations supply onDisposed.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.runtime.system.Delegate;

public abstract class PageDisposedHandler extends Delegate
{

    public abstract void onDisposed(DjvuPage obj);
}
