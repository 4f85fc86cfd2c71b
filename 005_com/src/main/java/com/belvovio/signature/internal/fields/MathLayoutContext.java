/*
 * Holds the state shared by every math box in one layout pass: the owning drawing document, the
 * display-mode flag, and a lazily built scratch root document and metrics cache. Boxes reach the
 * font factory and resources through it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.FontFactory;
import com.belvovio.signature.internal.common.MetricsCache;

final class MathLayoutContext
{
  private Document2 root;
  private DrawingDocument owner;
  private MetricsCache cache;
  private boolean isDisplayMode;

  MathLayoutContext(DrawingDocument owner, boolean isDisplayMode)
  {
    this.owner = owner;
    this.isDisplayMode = isDisplayMode;
  }

  final Document2 getRoot()
    throws Exception
  {
    if (this.root == null)
      this.root = this.owner.createDefaultSettings();
    // Any leftover body content is cleared on each call, so callers always get an emptied document
    // with its page layout reset.
    if (this.root.getFirstSection().getBody().getChildContainer().hasChildNodes())
    {
      this.root.removeAllChildren();
      this.root.ensureMinimum();

      this.root.clearPageLayout();
    }
    return this.root;
  }

  final DrawingDocument getOwner()
  {
    return this.owner;
  }

  final boolean isDisplay()
  {
    return this.isDisplayMode;
  }

  final FontFactory getFontFactory()
  {
    return this.owner.getLayoutOptions();
  }

  final ErrorHandler getResources() {
    return this.owner.getResources();
  }

  final MetricsCache getCache()
  {
    // Created on first use, then the same cache is returned for the life of this context.
    if (this.cache == null)
    {
      this.cache = new MetricsCache();
    }
    return this.cache;
  }
}
