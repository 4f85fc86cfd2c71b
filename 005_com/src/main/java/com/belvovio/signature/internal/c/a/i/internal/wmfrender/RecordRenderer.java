package com.belvovio.signature.internal.c.a.i.internal.wmfrender;

import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.bounds.BoundsRenderContext;

/**
 * Base for per-record handlers. When boundsOnly is set, an implementation should only extend the
 * context's extent, not draw.
 */
public abstract class RecordRenderer {
	/**
	 * Abstract render method
	 * @param record WMF record.
	 * @param boundsOnly Get bounds only.
	 * @param context Bounds render context
	 */
	public abstract void render(WmfRecord record, boolean boundsOnly, BoundsRenderContext context);
}
