/*
 * Abstract layer that passes the render context straight to Histogram.
 */
package com.belvovio.signature.internal.barcode.detection;

public abstract class TileIteratorBase extends Histogram{
	public TileIteratorBase(RenderContext renderContext) {
		super(renderContext);
	}
}
