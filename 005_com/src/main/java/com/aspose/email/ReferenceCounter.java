/*
 * Counts holders starting at one; the release that brings the count to zero calls onLastRelease,
 * which does nothing unless overridden.
 */
package com.aspose.email;


abstract class ReferenceCounter
{
  private long refCount = 1;

  protected ReferenceCounter ()
  {
  }

  protected void onLastRelease ()
  {
  }

  public void acquire ()
  {
    ++this.refCount;
  }

  public void release ()
  {
    if ( --this.refCount != 0L )
      return;
    this.onLastRelease ();
  }
}
