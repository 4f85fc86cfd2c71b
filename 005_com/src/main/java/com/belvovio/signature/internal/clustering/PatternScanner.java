/*
 * Finds pattern candidates along straight scan lines of a bitmap and returns them as RenderState
 * segments in image coordinates. Each scan samples one line of pixels into a byte array, smooths
 * it, and passes it to findCandidates, which run-length encodes it and matches the runs against
 * the fixed byte patterns. Finder matches are tagged with index 0 and alignment matches with index
 * 1. The scan methods then turn sample indices into (x, y) points and add originX and originY.
 * They record the scan direction in rows: 0 for rows, 2 for columns, 3 for down diagonals, 1 for
 * up diagonals, or the caller's offset for a sampled path.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.common.analysis.barcode.image.raster.Bitmap;
import com.belvovio.signature.internal.common.analysis.barcode.image.collections.ObjectList;
import com.belvovio.signature.internal.common.analysis.barcode.image.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;

public class PatternScanner {

	/**
	 * Only the lengths of these arrays are checked in this class: a match is tried only while at
	 * least that many runs remain from the starting run. The contents go to BitmapOps.matchRunsAt
	 * unchanged.
	 */
	protected static byte[] finderPattern8 = new byte[] { 8, 1, 1, 1, 1, 1, 1, 3 };
	protected static byte[] finderPattern7a = new byte[] { 7, 1, 1, 3, 1, 1, 1, 2 };
	protected static byte[] finderPattern7b = new byte[] { 7, 1, 1, 3, 1, 1, 1, 2, 1 };
	
	/**
	 * Runs all four scan directions over the same bitmap and joins their results in this order:
	 * rows, columns, down diagonals, up diagonals. threshold is passed to each scan as the line
	 * spacing, so a threshold of 4 scans every fourth row, every fourth column and every fourth
	 * diagonal start.
	 */
	public static ObjectList<RenderState> scanAll(Bitmap source, int threshold, int originX, int originY){
		ObjectList<RenderState> segments = null;		
		ObjectList<RenderState> allSegments = new ObjectList<RenderState>();
		
		
		segments = scanRowsBidirectional(source, threshold, originX, originY);
		allSegments.addAll(segments);
		
		segments = scanColumnsBidirectional(source, threshold, originX, originY);
		allSegments.addAll(segments);

		segments = scanDiagonalsDown(source, threshold, originX, originY);
		allSegments.addAll(segments);
			
		segments = scanDiagonalsUp(source, threshold, originX, originY);
		allSegments.addAll(segments);
		
		return allSegments;
	}
	
	/**
	 * Scans along an arbitrary path of points instead of a straight line; an empty path returns an
	 * empty list before any sampling. The sampled path is smoothed with threshold, and every
	 * returned segment gets rows set to offset, so the caller chooses its direction code.
	 */
	public static ObjectList<RenderState> shiftSegments(Bitmap source, int offset, ObjectList<Point2> boundPoints, int originX, int originY, byte threshold){
		if (boundPoints.size() <= 0)
			return new ObjectList<RenderState>();
		
		ObjectList<RenderState> shiftedSegments = new ObjectList<RenderState>();

		Bitmap s = BitmapOps.samplePath(source, boundPoints, (byte) -1);
		s = ImageSmoother.smoothWithThreshold(s, threshold);
		
		ObjectList<RenderState> segments = findCandidates(s.getData());
				
		for (int i = 0; i < segments.size(); i++){
			RenderState segment = (RenderState) segments.get(i);
			segment.rows = offset;
			
			// segment positions are indices into the sampled path; map them back to image coordinates
			Point2 boundPoint = boundPoints.get(segment.startPoint.getX()).copy();
			segment.startPoint = new Point2(boundPoint.getX() + originX, boundPoint.getY() + originY);
			
			// boundPoint is reused as the holder for the end point; the start was already built
			// into its own Point2 above, so it keeps its value.
			boundPoints.get(segment.endPoint.getX()).copyTo(boundPoint);
			segment.endPoint = new Point2(boundPoint.getX() + originX, boundPoint.getY() + originY);
			
			shiftedSegments.add(segment);
		}
		
		return shiftedSegments;
	}
	
	/**
	 * Scans every threshold-th row, so threshold is the row step here and must be positive, since
	 * a step of 0 never advances y. Each segment's x is its index in the row and its y is the
	 * scanned row, both offset by the origin.
	 */
	public static ObjectList<RenderState> scanRows(Bitmap source, int threshold, int originX, int originY) {
		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;

		for (int y = 0; y < source.getHeight(); y+= threshold) {
			Bitmap s = BitmapOps.sampleRow(source, y, 0, (byte) -1);
			s = ImageSmoother.smooth(s);
			segments = findCandidates(s.getData());
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 0;
				segment.startPoint = new Point2(segment.startPoint.getX() + originX, y + originY);
				segment.endPoint = new Point2(segment.endPoint.getX() + originX, y + originY);
				lines.add(segment);
			}	
		}
		
		return lines;
	}
	
	/**
	 * Same row scan as scanRows, but spacing is the row step and each row is smoothed with the
	 * given threshold.
	 */
	public static ObjectList<RenderState> scanRowsWithThreshold(Bitmap source, int spacing, int originX, int originY, byte threshold) {
		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;

		for (int y = 0; y < source.getHeight(); y+= spacing) {
			Bitmap s = BitmapOps.sampleRow(source, y, 0, (byte) -1);
			s = ImageSmoother.smoothWithThreshold(s, threshold);
			segments = findCandidates(s.getData());
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 0;
				segment.startPoint = new Point2(segment.startPoint.getX() + originX, y + originY);
				segment.endPoint = new Point2(segment.endPoint.getX() + originX, y + originY);
				lines.add(segment);
			}	
		}
		
		return lines;
	}
	
	/**
	 * Scans each sampled row forwards and then backwards, so patterns are matched from both ends.
	 * The reversed pass sets visible to true on its segments; the forward pass leaves visible as
	 * constructed.
	 */
	public static ObjectList<RenderState> scanRowsBidirectional(Bitmap source, int spacing, int originX, int originY) {
		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;

		for (int y = 0; y < source.getHeight(); y+= spacing) {
			Bitmap bitmap = BitmapOps.sampleRow(source, y, 0, (byte) -1);
			bitmap = ImageSmoother.smooth(bitmap);
			byte[] line = bitmap.getData();
			segments = findCandidates(line);
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 0;
				segment.startPoint = new Point2(segment.startPoint.getX() + originX, y + originY);
				segment.endPoint = new Point2(segment.endPoint.getX() + originX, y + originY);
				lines.add(segment);
			}	

			// reverse the line in place to scan it from the other end
			for (int i = 0; i < line.length / 2; i++){
				byte tmp = line[i];
				line[i] = line[line.length - i - 1];
				line[line.length - i - 1] = tmp;
			}
			
			segments = findCandidates(line);
			// Reversed index i corresponds to column w - i. For example, with width 100, w is 99
			// and a match at reversed index 10 maps to x = 89. This mapping assumes the sampled
			// row is exactly getWidth() samples long.
			int w = source.getWidth() - 1;
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 0;
				segment.visible = true;
				segment.startPoint = new Point2(w - segment.startPoint.getX() + originX, y + originY);
				segment.endPoint = new Point2(w - segment.endPoint.getX() + originX, y + originY);
				lines.add(segment);
			}	
		}
		
		return lines;
	}
	
	/**
	 * Column form of scanRowsBidirectional: x is the scanned column, the sample index becomes y,
	 * and segments carry rows = 2.
	 */
	public static ObjectList<RenderState> scanColumnsBidirectional(Bitmap source, int spacing, int originX, int originY) {
		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;

		for (int x = 0; x < source.getWidth(); x+= spacing) {
			Bitmap bitmap = BitmapOps.sampleColumn(source, x, 0, (byte) -1);
			bitmap = ImageSmoother.smooth(bitmap);
			byte[] line = bitmap.getData();
			segments = findCandidates(line);
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 2;
				segment.startPoint = new Point2(x + originX, segment.startPoint.getX() + originY);
				segment.endPoint = new Point2(x + originX, segment.endPoint.getX() + originY);
				lines.add(segment);
			}	

			// reverse the line in place to scan it from the other end
			for (int i = 0; i < line.length / 2; i++){
				byte tmp = line[i];
				line[i] = line[line.length - i - 1];
				line[line.length - i - 1] = tmp;
			}
			
			segments = findCandidates(line);
			// Reversed index i maps back to row h - i; for example, height 60 gives h = 59, and
			// index 4 maps to y = 55.
			int h = source.getHeight() - 1;
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 2;
				segment.visible = true;
				segment.startPoint = new Point2(x + originX, h - segment.startPoint.getX() + originY);
				segment.endPoint = new Point2(x + originX, h - segment.endPoint.getX() + originY);
				lines.add(segment);
			}	
		}
		
		return lines;
	}
	
	/**
	 * Scans diagonals running down and to the right. It starts from every spacing-th column of the
	 * top row, then from every spacing-th row of the left edge; each sample index moves one step
	 * along both axes.
	 */
	public static ObjectList<RenderState> scanDiagonalsDown(Bitmap source, int spacing, int originX, int originY) {

		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;

		for (int x = 0; x < source.getWidth(); x+= spacing) {
			Bitmap s = BitmapOps.sampleDiagonalDown(source, x, 0, 0, (byte) -1);
			s = ImageSmoother.smooth(s);
			segments = findCandidates(s.getData());
			
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 3;
				// A diagonal starting at (x, 0) puts sample i at (x + i, i); for x = 20, index 5
				// is (25, 5).
				segment.startPoint = new Point2(x + segment.startPoint.getX() + originX, segment.startPoint.getX() + originY);
				segment.endPoint = new Point2(x + segment.endPoint.getX() + originX, segment.endPoint.getX() + originY);
				lines.add(segment);
			}	
		}

		// Starts at y = 1 because the diagonal from (0, 0) was already scanned by the first loop
		// when x = 0.
		for (int y = 1; y < source.getHeight(); y+= spacing) {
			Bitmap s = BitmapOps.sampleDiagonalDown(source, 0, y, 0, (byte) -1);
			s = ImageSmoother.smooth(s);
			segments = findCandidates(s.getData());
				
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 3;
				// For a diagonal starting at (0, y), sample i is at (i, y + i).
				segment.startPoint = new Point2(segment.startPoint.getX() + originX,  y + segment.startPoint.getX() + originY);
				segment.endPoint = new Point2(segment.endPoint.getX() + originX, y + segment.endPoint.getX() + originY);
				lines.add(segment);
			}	
		}

		return lines;
	}	

	/**
	 * Scans diagonals running up and to the right, and segments carry rows = 1. Each sampled line
	 * is reversed before matching, so index 0 maps to the lower-left end. The first loop starts
	 * from points on the top row, the second from points on the right edge w.
	 */
	public static ObjectList<RenderState> scanDiagonalsUp(Bitmap source, int spacing, int originX, int originY) {
		ObjectList<RenderState> lines = new ObjectList<RenderState>();
		ObjectList<RenderState> segments;
		
		int w = source.getWidth() - 1;
		
		for (int x = 1; x < source.getWidth(); x+= spacing) {
			Bitmap s = BitmapOps.sampleDiagonalUp(source, x, 0, 0, (byte) -1);
			s = ImageSmoother.smooth(s);			
			byte[] line = s.getData();
			
			for (int i = 0; i < line.length / 2; i++){
				byte tmp = line[i];
				line[i] = line[line.length - i - 1];
				line[line.length - i - 1] = tmp;
			}
			
			segments = findCandidates(line);
			// shift is how many steps the diagonal through (x, 0) runs down-left before reaching
			// the left or bottom edge, and reversed index i maps to (x - shift + i, shift - i).
			// For example, x = 5 in a 100-high image gives shift = 5, so index 0 is (0, 5) and
			// index 5 is (5, 0).
			int shift = MathHelper.minInt(x + 1, source.getHeight() - 0) - 1;

			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 1;
				segment.startPoint = new Point2(x - shift + segment.startPoint.getX() + originX, shift - 0 - segment.startPoint.getX() + 0 + originY);
				segment.endPoint = new Point2(x - shift + segment.endPoint.getX() + originX, shift - 0 - segment.endPoint.getX() + 0 + originY);
				lines.add(segment);
			}	
		}		
		
		for (int y = 1; y < source.getHeight(); y+= spacing) {
			Bitmap s = BitmapOps.sampleDiagonalUp(source, w, y, 0, (byte) -1);
			s = ImageSmoother.smooth(s);			
			byte[] line = s.getData();
			
			for (int i = 0; i < line.length / 2; i++){
				byte tmp = line[i];
				line[i] = line[line.length - i - 1];
				line[line.length - i - 1] = tmp;
			}
			
			segments = findCandidates(line);
			// Here the diagonal ends at (w, y) and runs down-left for shift steps. For example,
			// width 50 (w = 49), height 100 and y = 10 give shift = min(50, 90) - 1 = 49, so index
			// 0 is (0, 59) and index 49 is (49, 10).
			int shift = MathHelper.minInt(w + 1, source.getHeight() - y) - 1;
								
			for (int i = 0; i < segments.size(); i++){
				RenderState segment = (RenderState) segments.get(i);
				segment.rows = 1;
				segment.startPoint = new Point2(w - shift + segment.startPoint.getX() + originX, shift + y - segment.startPoint.getX() + originY);
				segment.endPoint = new Point2(w - shift + segment.endPoint.getX() + originX, shift + y - segment.endPoint.getX() + originY);
			
				lines.add(segment);
			}	
		}		
		
		return lines;
	}	
	
	/**
	 * Turns one smoothed line into segments by run-length encoding it and searching the runs for
	 * finder and alignment patterns. A second search runs on a copy passed through absorbShortRuns
	 * with 1, and only when that changed the run count.
	 */
	protected static ObjectList<RenderState> findCandidates(byte[] line) {
		ObjectList<RenderState> segments = null;		
		ObjectList<BitmapOps.MatchResult> finder = null;
		ObjectList<BitmapOps.MatchResult> align = null;
		
		ObjectList<BitmapOps.RunSegment> runs = BitmapOps.runLengthEncode(line);
		finder = findFinderCandidates(runs);
		align = findAlignmentCandidates(runs);
	
		ObjectList<BitmapOps.RunSegment> mergedSegments = BitmapOps.copyRuns(runs);
		mergedSegments = BitmapOps.absorbShortRuns(mergedSegments, 1);
		
		// retry on the merged runs and keep matches not already found nearby
		if (mergedSegments.size() != runs.size())
		{
			ObjectList<BitmapOps.MatchResult> mergedFinder = findFinderCandidates(mergedSegments);
			ObjectList<BitmapOps.MatchResult> mergedAlign = findAlignmentCandidates(mergedSegments);
			
			for (int i = 0; i < mergedFinder.size(); i++)
				if (BitmapOps.indexOfNearbyCandidate(finder, mergedFinder.get(i), 2) < 0)
					finder.add(mergedFinder.get(i));
			
			for (int i = 0; i < mergedAlign.size(); i++)
				if (BitmapOps.indexOfNearbyCandidate(align, mergedAlign.get(i), 2) < 0)
					align.add(mergedAlign.get(i));
		}		
	
		// Finder matches come first with index 0 and alignment matches follow with index 1.
		// Positions are still sample indices with y = 0, which the scan methods map to image
		// coordinates.
		segments = new ObjectList<RenderState>(finder.size() + align.size());
		segments.addAll(toSegments(finder, 0));
		segments.addAll(toSegments(align, 1));
	
		return segments;
	}
	
	/**
	 * Builds one segment per match, in order. columns is the inclusive span, so start 10 and end
	 * 24 give 15, and abs keeps it positive if end comes before start.
	 */
	protected static ObjectList<RenderState> toSegments(ObjectList<BitmapOps.MatchResult> matches, int index) {
		ObjectList<RenderState> segments = new ObjectList<RenderState>(matches.size());
	
		for (int i = 0; i < matches.size(); i++)
		{
			BitmapOps.MatchResult matchResult = matches.get(i);
			RenderState segment = new RenderState();
	
			segment.columns = MathHelper.abs(matchResult.start - matchResult.end) + 1;
			segment.scale = matchResult.scale;
			segment.startPoint = new Point2(matchResult.start, 0);
			segment.endPoint = new Point2(matchResult.end, 0);
			segment.index = index;
	
			segments.add(segment);
		}
	
		return segments;
	}
	
	/**
	 * Tries a match at each run whose value byte is zero and whose length is at least 8, and stops
	 * once fewer runs remain than finderPattern8 has entries. Every hit is kept, so nearby
	 * starting runs can each add a result.
	 */
	protected static ObjectList<BitmapOps.MatchResult> findFinderCandidates(ObjectList<BitmapOps.RunSegment> runs) {
		ObjectList<BitmapOps.MatchResult> results = new ObjectList<BitmapOps.MatchResult>();
		int r = runs.size(); 		
		
		for (int index = 0; index < r; index++) {
			if (r - index < finderPattern8.length)
				break;
	
			BitmapOps.RunSegment run = runs.get(index);
	
			if ((run.value & 0xFF) == 0) {
				if (run.length >= 8) {
					BitmapOps.MatchResult result = BitmapOps.matchRunsAt(runs, index, finderPattern8, 17, 0.90f, 0.70f);
	
					if (result != null) {
						results.add(result);
					}
				}
			}
		}
	
		return results;
	}
	
	/**
	 * Same search with a length floor of 7 and finderPattern7a. When a 7a match is found and
	 * enough runs remain for the longer finderPattern7b, a 7b match is preferred, and the 7a
	 * result is the fallback.
	 */
	protected static ObjectList<BitmapOps.MatchResult> findAlignmentCandidates(ObjectList<BitmapOps.RunSegment> runs) {
		ObjectList<BitmapOps.MatchResult> results = new ObjectList<BitmapOps.MatchResult>();
		int r = runs.size(); 
	
		for (int index = 0; index < r; index++) {
			if (r - index < finderPattern7a.length)
				break;
	
			BitmapOps.RunSegment run = runs.get(index);
	
			if ((run.value & 0xFF) == 0) {
				if (run.length >= 7) {
					BitmapOps.MatchResult result = BitmapOps.matchRunsAt(runs, index, finderPattern7a, 17, 0.90f, 0.70f);
	
					if (null != result) {
						// With exactly eight runs left only the shorter pattern fits, so the 7a
						// result is added as is.
						if (r - index < finderPattern7b.length) {
							results.add(result);
						}
						else {
							BitmapOps.MatchResult resultFull = 
									BitmapOps.matchRunsAt(runs, index, finderPattern7b, 17, 0.90f, 0.70f);
														
							if (null != resultFull)
								results.add(resultFull);
							else
								results.add(result);
						}
					}
				}
			}
		}
	
		return results;
	}
	
}
