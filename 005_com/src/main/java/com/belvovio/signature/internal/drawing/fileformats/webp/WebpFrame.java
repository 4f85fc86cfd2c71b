/*
 * Exposes a frame's placement offsets and display duration, each as a short.
 */
package com.belvovio.signature.internal.drawing.fileformats.webp;

public abstract interface WebpFrame
{
  public abstract short getLeft();

  public abstract short getTop();

  public abstract short getDuration();
}
