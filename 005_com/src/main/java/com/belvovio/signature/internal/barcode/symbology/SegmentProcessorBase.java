package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.core.engine.barcode.impl.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.engine.barcode.impl.graphics.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.core.engine.barcode.impl.threading.LoopState;
import com.belvovio.signature.internal.core.engine.barcode.impl.threading.ParallelLoop;

/**
 * Segment processor base class
 */
abstract class SegmentProcessorBase extends PathBuilderBase
{
	/**
	 * Any other value makes getBarcodeSegmentsFromZebrasList throw, so a new mode also needs a
	 * case in that switch.
	 */
	protected int scanAction = 0; // selects way of processing segments list (0=findCandidates, 1 or 2=findExtendedCandidates)
	protected int lastSegment = -1;

        /// <summary>
        /// Computes the midpoint of two points.
        /// </summary>
        protected static Point2 midpoint(Point2 a, Point2 b)
        {
            // Coordinates are ints, so halves are truncated: (1,2) and (4,5) give (2,3).
            return new Point2((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2);
        }

        /// <summary>
        /// Computes the offset from the first point to the second one.
        /// </summary>
        protected static Point2 delta(Point2 a, Point2 b)
        {
            // The result points from a to b, so swapping the arguments negates it: a=(2,3),
            // b=(5,1) gives (3,-2).
            return new Point2(b.getX() - a.getX(), b.getY() - a.getY());
        }

        /**
         * Processors are tried in a fixed order (DataBar-14, Limited, Expanded), and only the
         * applicable ones are kept. The list keeps that order and is empty when none apply.
         */
        public static ObjectList<Candidate> createShapes(BarCodeTypeBase options)
        {
            ObjectList<Candidate> shapes = new ObjectList<Candidate>();

            Candidate shape = null;
            Candidate dbExpandedProcessor = null;
            Candidate dbLimitedProcessor = null;

            shape = new Databar14Processor();
            if (shape.isApplicable(options))
            {
                shapes.add(shape);
            }
            dbLimitedProcessor = new DatabarLimitedProcessor();
            if (dbLimitedProcessor.isApplicable(options))
            {
                shapes.add(dbLimitedProcessor);
            }

            dbExpandedProcessor = new DatabarExpandedDecoder();
            if (dbExpandedProcessor.isApplicable(options))
            {
                shapes.add(dbExpandedProcessor);
            }
            return shapes;
        }

        /// <summary>
        /// Collects the barcode segments according to the current scan action.
        /// </summary>
        /// <param name="segments">Source segments.</param>
        /// <returns>Matched candidates.</returns>
        @Override
        public ObjectList<MatchCandidate> getBarcodeSegmentsFromZebrasList(ObjectList<RunSegment> segments)
        {
            ObjectList<MatchCandidate> result;
            // Modes 1 and 2 share the extended search. Subclasses tell them apart through
            // scanAction if they need to.
            switch (this.scanAction)
            {
                case 0:
                    result = findCandidates(segments);
                    break;
                case 1:
                case 2:
                    result = findExtendedCandidates(segments);
                    break;
                default:
                    throw new InvalidOperationException2("Unknown scanAction in DBaseProcessor.GetBacodeSegmentsFromZebrasList");
            }
            return result;
        }

        protected abstract ObjectList<MatchCandidate> findCandidates(ObjectList<RunSegment> segments);

        protected abstract ObjectList<MatchCandidate> findExtendedCandidates(ObjectList<RunSegment> segments);

        /// <summary>
        /// Picks the side.
        /// </summary>
        /// <param name="prevPos">The previous position.</param>
        /// <param name="side1">The side1.</param>
        /// <param name="side2">The side2.</param>
        /// <returns>The point of the nearest side that is farthest from the previous position.</returns>
        protected Point2 pickSide(Point2 prevPos, PointPair side1, PointPair side2)
        {
            // Each side's distance is that of its nearer endpoint, so a side counts as close if
            // either end is close.
            double dd1 = MathHelper.minDouble(Geometry.distance(prevPos.copy(), side1.Start.copy()), Geometry.distance(prevPos.copy(), side1.End.copy()));
            double dd2 = MathHelper.minDouble(Geometry.distance(prevPos.copy(), side2.Start.copy()), Geometry.distance(prevPos.copy(), side2.End.copy()));

            // pick nearest range
            PointPair side = side1;
            // A strict comparison, so side1 wins a tie.
            if (dd2 < dd1) 
            {
                side = side2;
            }

            // find farthest point
            double d1 = Geometry.distance(prevPos.copy(), side.Start.copy());
            double d2 = Geometry.distance(prevPos.copy(), side.End.copy());
            // Start is kept unless End is strictly farther away, so equal distances return Start.
            Point2 center = side.Start.copy();

            if (d1 < d2) 
            {
                side.End.copyTo(center); 
            }

            return center;
        }

        /// <summary>
        /// Scores the symbol.
        /// </summary>
        /// <param name="symbol">The symbol.</param>
        /// <returns>Non-negative score for a known symbol.</returns>
        protected abstract int scoreSymbol(Byte[] symbol);


        /// <summary>
        /// Filters the scores for those matching existing symbols.
        /// </summary>
        /// <param name="matches">The matches.</param>
        /// <returns>The matching sets.</returns>
        protected ObjectList<MatchSet> filterScoredSets(ObjectList<MatchSet> matches)
        {
            // get only matching candidates
            ObjectList<MatchSet> filteredCandidates = new ObjectList<MatchSet>();
            for (int i = 0; i < matches.size(); i++)
            {
                MatchSet candidate = matches.get(i);
                // Each candidate's index is re-encoded to minimal bits. A negative score marks an
                // unknown symbol and is dropped. Order is kept, and empty input gives an empty
                // list.
                if (0 <= scoreSymbol(BitRunCodec.encodeMinimalBits(candidate.index))) 
                {
                    filteredCandidates.add(candidate);
                }
            }
            return filteredCandidates;
        }

        protected MatchSet refineSet(MatchSet set, Bitmap bitmap, Candidate source, boolean invert, float thresholdLength)
        {
            float lengthScale = 2.4F;
            float lengthScaleCap = 40;
            float lenScale = PathGeometry.maxOfThree(lengthScale * set.MaxScore, 5, lengthScaleCap);
            float minFirstLen = 0;
            float minLastLen = 0;
            float cutAngle = 10;
            // The allowed length is never below thresholdLength. With MaxScore 3 and
            // thresholdLength 10 it is 30; with MaxScore 0.5 it stays 10.
            float maxLength = MathHelper.maxFloat(set.MaxScore * thresholdLength, thresholdLength);
            // With MinScore 2 and MaxScore 3 this gives max(14, 10) = 14. With MaxScore 1 the
            // floor wins: max(6, 10) = 10.
            float maxFirstLen = MathHelper.maxFloat(set.MinScore + set.MaxScore * 4F, set.MinScore + 8F);
            // Orientation decides which end gets the negative extent. Inverted regions reach back
            // from the first range and forward from the last; otherwise it is the mirror image.
            if (invert)
            {
                minFirstLen = -maxFirstLen;
                minLastLen = maxLength;
            }
            else
            {
                minFirstLen = maxLength;
                minLastLen = -maxFirstLen;
            }

            // scan segments for lines and match patterns
            ObjectList<MatchCandidate> left = SegmentScanner.scanLines(bitmap,
                PathGeometry.sampleSegments(RegionBuilder.createRegion(set, invert, lenScale, minFirstLen, minLastLen, cutAngle), 1),
                source, true);

            // split smaller ranges to approach better fit
            return refineWithCandidates(set, invert, left, bitmap, cutAngle);
        }

        /// <summary>
        /// Refines an initial set by performing a second lookup for each side.
        /// </summary>
        /// <param name="set">Source match set.</param>
        /// <param name="invert">Indicates orientation.</param>
        /// <param name="matches">Search candidates.</param>
        /// <param name="bitmap">Source image.</param>
        /// <param name="cutAngle">Angle threshold.</param>
        /// <returns>Best matching combination.</returns>
        protected MatchSet refineWithCandidates(MatchSet set, boolean invert, ObjectList<MatchCandidate> matches, Bitmap bitmap, float cutAngle)
        {
            // split candidates by positions on left/right
            float minLen = set.MinScore;
            float maxLen = set.MaxScore;

            // Both widths scale with the larger score but have floors. maxLen 4 gives 1 and 6, and
            // maxLen 1 gives 0.5 and 3.
            float splitLengthW = MathHelper.maxFloat(maxLen * 0.25F, 0.5F);
            float splitGapW = MathHelper.maxFloat(maxLen * 1.5F, 3.0F);

            // The ratio of the set's scores, for example 2 / 4 = 0.5.
            float minScale = minLen / maxLen;
            float maxScale = 0.8F;
            float minInsideLengthScaleA = 1.3F;
            float minInsideLengthScaleB = 3;
            // maxLen 4 gives 15 from the floor, and maxLen 8 gives 24.
            float maxOffset = MathHelper.maxFloat(maxLen * 3F, 15F);
            ObjectList<MatchCandidate> filteredList = StrokeFilter.filterByRange(matches, minScale, minLen, maxScale, minInsideLengthScaleA, minInsideLengthScaleB, maxOffset);

            // split by proximity
            filteredList = RegionBuilder.filterCandidatesBySide(set, filteredList, invert, invert, splitLengthW, splitGapW, cutAngle);

            // A null here means nothing was left on either side. Callers get the same null as for
            // no match.
            if (filteredList == null)
            {
                return null;
            }

            // select side code
            ObjectList<MatchSet> groups = StrokeFilter.filterByMinPoints(
                PointClusters.clusterByProximity(filteredList, new PointClusters.RelaxedClusterSettings()),
                new StrokeFilter.FilterThreshold());
            PointClusters.filterByLayerAndType(groups, bitmap, 0);

            // match side codes
            if (groups.size() > 0)
            {
                // Only clusters whose index decodes to a known symbol can become the result. If
                // none do, the method falls through to null.
                ObjectList<MatchSet> scored = filterScoredSets(groups);
                if (scored.size() > 0)
                {
                    MatchSet finalSet = RegionBuilder.findBestMatch(set, scored);
                    RegionBuilder.mergeBranches(set, finalSet, scored, 0, 0.75F);
                    return finalSet;
                }
            }
            return null;
        }


        /// <summary>
        /// Subroutine for spotting candidate elements in positive direction.
        /// </summary>
        /// <param name="unit">Unit definition.</param>
        /// <param name="segments">Source segments.</param>
        /// <param name="match">Pattern match.</param>
        /// <param name="segmentOffset">Prefix delimiter length.</param>
        /// <param name="size">Full code size in modules.</param>
        /// <param name="reverseRun">Indicates orientation.</param>
        /// <param name="scanStart">Scan start offset.</param>
        /// <param name="moduleSize">Average module size.</param>
        /// <param name="threshold">Target threshold.</param>
        /// <returns>Extended match set.</returns>
        protected MatchCandidate matchForward(BarCodeType unit, ObjectList<RunSegment> segments, MatchCandidate match, int segmentOffset, int size, boolean reverseRun, int scanStart, int moduleSize, float threshold)
        {
            // The window starts scanStart segments after the match and needs segmentOffset
            // segments. With 20 segments, start 12, scanStart 4 and offset 6, endPos is 16 and
            // only 4 remain, so the result is null.
            int endPos = match.start + scanStart;
            if ((endPos < 0) || (segments.size() - endPos) < segmentOffset) 
            {
                return null; // invalid segment count
            }
            // buildMatch reads segments [endPos, endPos + segmentOffset), which the check above
            // keeps in range.
            MatchCandidate candidate = buildMatch(endPos, unit, segments, match, segmentOffset, size, reverseRun, moduleSize, threshold);
            if (null == candidate) 
            {
                return null; // doesn-t match constraints
            }
            return candidate;
        }

        /// <summary>
        /// Subroutine for spotting candidate elements in negative direction.
        /// </summary>
        /// <param name="unit">Unit definition.</param>
        /// <param name="segments">Source segments.</param>
        /// <param name="match">Pattern match.</param>
        /// <param name="segmentCount">Prefix delimiter length.</param>
        /// <param name="size">Full code size in modules.</param>
        /// <param name="reverseRun">Indicates orientation.</param>
        /// <param name="scanStart">Scan start offset.</param>
        /// <param name="moduleSize">Average module size.</param>
        /// <param name="threshold">Target threshold.</param>
        /// <returns>Extended match set.</returns>
        protected MatchCandidate matchBackward(BarCodeType unit, ObjectList<RunSegment> segments, MatchCandidate match, int segmentCount, int size, boolean reverseRun, int scanStart, int moduleSize, float threshold)
        {
            // The window ends where the match starts. With start 5 and segmentCount 6, startPos is
            // -1, so the result is null.
            int startPos = match.start - segmentCount;
            if ((startPos < 0) || (segments.size() - startPos) < segmentCount) 
            {
                return null;  // invalid segment count
            }
            MatchCandidate candidate = buildMatch(startPos, unit, segments, match, segmentCount, size, reverseRun, moduleSize, threshold);
            if (null == candidate) 
            {
                return null; // doesn-t match constraints
            }
            return candidate;
        }

        /// <summary>
        /// Creates the match candidate.
        /// </summary>
        /// <param name="segmentIndex">The start segment.</param>
        /// <param name="unit">The unit.</param>
        /// <param name="segments">The segments.</param>
        /// <param name="match">The match.</param>
        /// <param name="totalDistance">The number of segments.</param>
        /// <param name="size">The size.</param>
        /// <param name="reverseRun">if set to <c>true</c> [reverse run].</param>
        /// <param name="moduleSize">Size of the module.</param>
        /// <param name="maxScore">The maximum score.</param>
        /// <returns>The candidate, or null if it doesn't match.</returns>
        protected MatchCandidate buildMatch(int segmentIndex, BarCodeType unit, ObjectList<RunSegment> segments, MatchCandidate match, int totalDistance, int size, boolean reverseRun, int moduleSize, float maxScore)
        {
            // gather lengths
            int[] lens = new int[totalDistance];
            // Callers guarantee that segmentIndex + totalDistance does not exceed segments.size().
            // Both matchForward and matchBackward check this first.
            int lenSum = 0;
            for (int i = 0; i < totalDistance; i++)
            {
                int segLen = segments.get(segmentIndex + i).Length;
                lenSum += segLen;
                lens[i] = segLen;
            }

            // get orientation
            if (reverseRun)
            {
                SystemArray.reverse(SystemArray.fromInts(lens));
            }

            // estimate scale
            float modScale = (float)MathHelper.abs(match.prefixBits.getValue() - match.endBits.getValue()) / moduleSize;
            // This is the relative deviation of the window's pixels per module. lenSum 165 over
            // size 15 gives 11 against 10, so the score is 0.1. The window is rejected when the
            // score is above maxScore.
            float score = MathHelper.abs(modScale - (float)lenSum / size) / modScale;
            if (maxScore < score)
            {
                return null;
            }

            // unpack
            BitRunCodec.DecodeResult result = BitRunCodec.decode(lens, size, 0);
            if (null == result)
            {
                return null;
            }

            MatchCandidate res = new MatchCandidate();
            res.unit = unit;
            res.start = segmentIndex;
            res.length = totalDistance;
            res.prefixBits.setValue(segments.get(segmentIndex).Start);
            // endBits is inclusive, hence the -1. A window starting at 40 with lenSum 30 ends at
            // 69.
            res.endBits.setValue(res.prefixBits.getValue() + lenSum - 1);
            res.totalLength = size;
            res.index = result.value;
            res.error = result.error;
            res.score = MathHelper.abs(size - result.error) / size;

            return res;
        }
        
        /// <summary>
        /// Performs protocol specific scan over a refined region set.
        /// </summary>
        /// <param name="centerRange">Center match set.</param>
        /// <param name="bitmap">Source bitmap.</param>
        /// <returns>Found pattern seeds.</returns>
        protected abstract ObjectList<PatternSeed> findPatterns(MatchSet centerRange, Bitmap bitmap);
        
        /// <summary>
        /// Threaded block for point candidates processing.
        /// </summary>
        protected static class PatternTask extends PathBuilderBase.PathBuilderState
        {
            public ObjectList<PatternSeed> results = new ObjectList<PatternSeed>();

            public PatternTask(PathBuilderBase owner, ObjectList<MatchSet> points, Bitmap bitmap, BarCodeTypeBase options, DecodeOptions decodeOptions, ScanSettings scanSettings)
            {
                super(owner, points, bitmap, options, decodeOptions, scanSettings);
            }

            public ObjectList<PatternSeed> execute()
            {
                // Results are reset on every call, so calling execute again does not stack up
                // earlier patterns.
                this.results = new ObjectList<PatternSeed>();
                // With no points the parallel loop is never started.
                if (points.size() <= 0)
                {
                    return results;
                }

                // begin processing
                int count = pointCount();
                ParallelLoop.DEFAULT.forEach(count, this);
                return this.results;
            }

            /// <summary>
            /// Parallel iterator.
            /// </summary>
            /// <param name="loopState">Parallel loop state.</param>
            @Override
            public void iterate(LoopState loopState)
            {
                SegmentProcessorBase local = null;
                // Each worker gets its own copy of the owner, so per-instance fields such as
                // scanAction and lastSegment are not shared during findPatterns. The copy is taken
                // under the loop lock.
                synchronized (loopState.lock)
                {
                    local = (SegmentProcessorBase)this.owner.copy();
                }

                ObjectList<PatternSeed> localPatterns = new ObjectList<PatternSeed>();
                // Each worker takes every step-th point from its own start: start 1 with step 4
                // visits 1, 5, 9 and so on.
                for (int i = loopState.start; i < this.points.size(); i += loopState.step)
                {
                    MatchSet centerSet = this.points.get(i);
                    localPatterns.addAll(local.findPatterns(centerSet, this.bitmap));
                }

                // Each worker merges once under the lock. The order of results across workers
                // depends on which worker finishes first.
                synchronized (loopState.lock)
                {
                    this.results.addAll(localPatterns);
                }
            }
        }
        
        
    /// <summary>
    /// Best point candidate.
    /// </summary>
    protected static class PatternSeed
    {
        // point
        public MatchSet first, second, third;

        // data
        public int index; // target value
        public float score; // scoring ratio
        public Byte[] leftCodes = new Byte[0]; // left adjacent modules
        public Byte[] rightCodes = new Byte[0]; // right adjacent modules
        public Point2 center = new Point2(); // center point
        public PointPair leftSide, rightSide; // left/right side ranges
        public Line leftLine, rightLine; // left/right side lines
        public Point2 leftCorner = new Point2(), rightCorner = new Point2(); // keystone
        public CornerQuad quad;

        // properties
        public float startScale = 1, endScale = 1; // match weights

        /// <summary>
        /// Initializes a new instance of the PatternSeed class.
        /// </summary>
        /// <param name="first">First range.</param>
        /// <param name="second">Second range.</param>
        /// <param name="third">Third range.</param>
        public PatternSeed(MatchSet first, MatchSet second, MatchSet third)
        {
            this.first = first;
            this.second = second;
            this.third = third;

            // compute geometry
            computeGeometry();
        }

        /// <summary>
        /// Initializes a new instance of the PatternSeed class.
        /// </summary>
        /// <param name="source">Source instance.</param>
        public PatternSeed(PatternSeed source)
        {
            // copy data
            this.first = copySet(source.first);
            this.second = copySet(source.second);
            this.third = copySet(source.third);

            // copy properties
            this.index = source.index;
            this.score = source.score;

            // copy codes
            this.leftCodes = source.leftCodes;
            this.rightCodes = source.rightCodes;

            // copy geometry
            source.center.copyTo(this.center);
            // computeGeometry always sets both sides, so sources built by the main constructor
            // have non-null sides here.
            this.leftSide = new PointPair(source.leftSide);
            this.rightSide = new PointPair(source.rightSide);
            source.leftCorner.copyTo(this.leftCorner);
            source.rightCorner.copyTo(this.rightCorner);
            this.quad = new CornerQuad(source.quad);

            // copy error
            this.startScale = source.startScale;
            this.endScale = source.endScale;
        }

        protected void computeGeometry()
        {
            // first must not be null. second and third are optional, and the codes stay empty
            // arrays when they are missing.
            this.index = this.first.index;
            this.score = this.first.MaxScore;
            // compute left and right code values
            if (null != this.second)
            {
                this.leftCodes = BitRunCodec.encodeMinimalBits(this.second.index);
            }
            if (null != this.third)
            {
                this.rightCodes = BitRunCodec.encodeMinimalBits(this.third.index);
            }

            // compute center
            int cX = (this.first.firstRange.Start.getX() + this.first.firstRange.End.getX() +
                this.first.lastRange.Start.getX() + this.first.lastRange.End.getX());
            int cY = (this.first.firstRange.Start.getY() + this.first.firstRange.End.getY() +
                      this.first.lastRange.Start.getY() + this.first.lastRange.End.getY());
            this.center = new Point2(cX / 4, cY / 4);

            // compute far side
            if (null != this.second)
            {
                this.leftSide = new PointPair(this.second.firstRange);
            }
            else
            {
                this.leftSide = new PointPair(this.first.firstRange);
            }

            if (null != this.third)
            {
                this.rightSide = new PointPair(this.third.lastRange);
            }
            else
            {
                this.rightSide = new PointPair(this.first.lastRange);
            }

            // compute lines
            this.leftLine = Geometry.lineFromAngle(this.first.weight, this.center.copy());
            this.rightLine = Geometry.lineFromAngle2(this.first.weight, this.center.copy());

            // build quad from the range pair
            this.quad = PathGeometry.orientSegmentPair(this.first.firstRange, this.first.lastRange);

            // compute keystone factors
            Point2 leftA = midpoint(this.quad.topLeft.copy(), this.quad.bottomLeft.copy());
            Point2 leftB = midpoint(this.quad.topRight.copy(), this.quad.bottomRight.copy());
            delta(leftA.copy(), leftB.copy()).copyTo(this.leftCorner);

            // rightCorner runs from the midpoint of the top edge to the midpoint of the bottom
            // edge.
            Point2 topA = midpoint(this.quad.topLeft.copy(), this.quad.topRight.copy());
            Point2 topB = midpoint(this.quad.bottomRight.copy(), this.quad.bottomLeft.copy());
            delta(topA.copy(), topB.copy()).copyTo(this.rightCorner);

            // compute scales
            this.startScale = this.first.error;
            this.endScale = this.first.error;
        }

        /// <summary>
        /// Copies a match set.
        /// </summary>
        /// <param name="source">Source instance.</param>
        /// <returns>Copied instance, or null for a null source.</returns>
        protected MatchSet copySet(MatchSet source)
        {
            MatchSet res = null;
            if (null != source)
            {
                res = new MatchSet(source);
            }
            
          return res;
        }
    } // match point
}
