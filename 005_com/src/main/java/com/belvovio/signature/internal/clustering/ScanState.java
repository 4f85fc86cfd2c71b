/*
 * Holds the working state of a scan: a list of Candidate wrappers, each giving a RenderState
 * segment a center point and a length-based score, plus a Hull and numeric settings with their
 * defaults.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.common.analysis.barcode.image.collections.ObjectList;
import com.belvovio.signature.internal.common.analysis.barcode.image.geometry.Point2;
import com.belvovio.signature.internal.common.analysis.barcode.image.bits.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.spatialindex.Boundable;

public class ScanState {

	static class Candidate implements Boundable {
		public RenderState segment = null;
		public Point2 center = new Point2();
		public float score = 0;
		public boolean valid = false;
	
		/**
		 * The center is the integer midpoint, truncated toward zero; for example, (3, 4) and (8,
		 * 4) give (5, 4). The score is the endpoint distance passed through IntBits.round with 14,
		 * plus one.
		 */
		protected void computeCenter() {
			// midpoint of the segment
			int x = (segment.startPoint.getX() + segment.endPoint.getX()) / 2;
			int y = (segment.startPoint.getY() + segment.endPoint.getY()) / 2;
	
			center = new Point2(x, y);
			score = IntBits.round(Geometry.distance(segment.startPoint, segment.endPoint), 14) + 1;
		}
		
		@Override
		public Point2 getCenter(){
			return center;
		}
	
		/**
		 * Center and score are computed once here, so later edits to the segment's endpoints do
		 * not update them.
		 */
		public Candidate(RenderState segment) {
			this.segment = segment;
			computeCenter();
		}
	}

	public ObjectList<Candidate> segments = new ObjectList<Candidate>();
	public Hull bounds;
	public boolean reversed = false;
	public int minSize = 0;
	public float scaleX = 0;
	public float scaleY = 0;
	public int direction = 0;
	public float threshold = 0;
	public byte mode = (byte)-1;
}
