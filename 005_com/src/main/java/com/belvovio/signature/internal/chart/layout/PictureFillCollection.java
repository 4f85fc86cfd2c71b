/*
 * Object collection typed to PictureFill entries, adding no members beyond ObjectCollection.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PictureFillCollection extends ObjectCollection<PictureFill>
{
}
