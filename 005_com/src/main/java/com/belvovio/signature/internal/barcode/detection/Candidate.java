package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.collections.IntList;
import com.belvovio.signature.internal.barcode.geometry.Point2;
import com.belvovio.signature.internal.barcode.geometry.Rect;
import com.belvovio.signature.internal.barcode.shapes.Quad;

class Candidate
{
	/** Region of the image */
	public Rect region = new Rect();

	/** Corners of code in image */
	public Quad corners;

	/** Sequence of pattern */
	public int[] pattern;

	/** Sequence of module runs */
	public IntList moduleRuns;

	/**
	 * Initializes new instance
	 *
	 * @param region Region in image
	 * @param pattern Sequence of pattern
	 */
	public Candidate(Rect region, int[] pattern)
	{
		// Region and pattern are copied, so later changes to the caller's objects do not reach
		// this candidate.
		this.region = new Rect(region.getX(), region.getY(), region.getWidth(), region.getHeight());
		this.pattern = new int[pattern.length];
		for(int i = 0; i < pattern.length; i++)
		{
			this.pattern[i] = pattern[i];
		}
		// The corners are, in order, top-left, top-right, bottom-left and bottom-right, built from
		// x + width and y + height.
		corners = new Quad(new Point2(this.region.getX(), this.region.getY()), new Point2(this.region.getX() + this.region.getWidth(), this.region.getY()), new Point2(this.region.getX(), this.region.getY() + this.region.getHeight()), new Point2(this.region.getX() + this.region.getWidth(), this.region.getY() + this.region.getHeight()));
		// moduleRuns starts empty. With no entries, smooth lines never count toward filtering.
		moduleRuns = new IntList();
	}
}
