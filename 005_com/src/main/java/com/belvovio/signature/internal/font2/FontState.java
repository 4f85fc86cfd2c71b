/*
 * Bundles per-font parsing state, all created fresh by the constructor. FontStreamLoader fills the
 * graphics params from the top dictionary, the hint range from the private dictionary, and the
 * segment buffer from the table reader, then stores the bias in the count holder.
 */
package com.belvovio.signature.internal.font2;

public class FontState
{
	private GraphicsParams graphicsParams;
	
	public final GraphicsParams getGraphicsParams()
	{
		return graphicsParams;
	}
	
	private HintRange hintRange;
	
	public final HintRange getHintRange()
	{
		return hintRange;
	}
	
	private CountHolder countHolder;
	
	public final CountHolder getCountHolder()
	{
		return countHolder;
	}
	
	private SegmentBuffer segmentBuffer;
	
	final SegmentBuffer getSegmentBuffer()
	{
		return segmentBuffer;
	}
	
	
	FontState(boolean x)
	{
		graphicsParams = new GraphicsParams();
		hintRange = new HintRange();
		countHolder = new CountHolder();
		segmentBuffer = new SegmentBuffer();
	}
}
