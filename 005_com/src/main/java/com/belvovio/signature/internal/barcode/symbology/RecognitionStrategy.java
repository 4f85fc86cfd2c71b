/*
 * Base for strategies that find a symbol in run segments and decode it through resolvers.
 * layoutItems filters the matched parts into MatchSets and hands them to a RecognitionTask. Its
 * workers each call buildCandidates on their own copy of the strategy. buildCandidates tries
 * rotation directions 1 to 4 through buildCandidate, which slices the parts into codeword
 * sequences, then resolves and checks a codeword combination. The tolerances, bins and images
 * returned by getParams drive these steps.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.conversion.IntBits;
import com.belvovio.signature.internal.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;
import com.belvovio.signature.internal.threading.WorkerRange;

abstract class RecognitionStrategy extends PathBuilderBase
{
	/**
	 * One unit of parallel work over the MatchSets. It keeps its own resolver list from
	 * ResolverBase.copyAll and its own angles array.
	 */
	protected static class RecognitionTask extends ConfiguredPathBase
	{
		protected ObjectList<ResolverBase> bestCandidates;
		protected int[] angles;
		protected boolean fastMode;
		protected boolean strict;

		public RecognitionTask(PathBuilderBase owner, ObjectList<MatchSet> points, Bitmap layout, BarCodeTypeBase style, DecodeOptions options, Settings settings, ObjectList<ResolverBase> candidates, int[] angles, boolean fastMode, boolean strict)
		{
			super(owner, points, layout, style, options, settings);
			this.bestCandidates = ResolverBase.copyAll(candidates);
			this.angles = IntBits.castTo(SystemArray.wrap(angles).copy(), int[].class);
			this.fastMode = fastMode;
			this.strict = strict;
		}

		@Override
		public void run(WorkerRange range)
		{
			RecognitionStrategy local = null;
			ObjectList<ResolverBase> candidates = null;
			// All workers share the owner and the stored resolvers, so they are copied under the
			// range lock. Each worker then runs on a private strategy, which matters because
			// buildCandidate writes currentSource.
			synchronized (range.lock)
			{
				local = (RecognitionStrategy) this.owner.copy();
				candidates = ResolverBase.copyAll(this.bestCandidates);
			}

			ObjectList<Candidate2> combined = new ObjectList<Candidate2>();
			// A worker with start s and step k handles sets s, s+k, s+2k and so on. For example,
			// start 1 and step 4 take sets 1, 5 and 9.
			for (int i = range.start; i < this.points.size(); i += range.step)
			{
				MatchSet item = this.points.getItem(i);
				ObjectList<Candidate2> myResults = local.buildCandidates(item, this.options, this.document, this.context, this.settings, this.angles, candidates, this.fastMode, this.strict);
				combined.addAll(myResults);
			}

			// Results are gathered locally and merged into the shared list once, under the lock.
			synchronized (range.lock)
			{
				this.results.addAll(combined);
			}
		}
	}

	/**
	 * Starts null. layoutItems and buildCandidate assign it, and createPrimaryParts reads its
	 * hashGroups, so one of them must run first.
	 */
	protected SampleClusterer currentSource = null;

	/**
	 * Probes three strategies in a fixed order and keeps each one whose isApplicable accepts the
	 * style. An empty list means none apply.
	 */
	public static ObjectList<Candidate> collectStrategies(BarCodeTypeBase style)
	{
		ObjectList<Candidate> strategies = new ObjectList<Candidate>();
		Object dataMatrixRecognizer = null;
		Candidate left = new SignatureSearchStrategy();
		if (left.isApplicable(style))
		{
			strategies.add(left);
		}

		left = new Code39Symbology2();
		if (left.isApplicable(style))
		{
			strategies.add(left);
		}

		Candidate right = new PatternScanner();
		if (right.isApplicable(style))
		{
			strategies.add(right);
		}

		return strategies;
	}

	protected abstract RecognitionParams getParams();

	/**
	 * Primary parts use the current source's hash groups and the params offset. Secondary parts
	 * use the bounds holder's groups with offset 0.
	 */
	@Override
	public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<RunSegment> segments)
	{
		return BitRunCodec.matchAll(segments, this.currentSource.hashGroups, 1, this.getParams().getEdgeTolerance(), this.getParams().getCornerTolerance(), this.getParams().getOffset());
	}

	@Override
	public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunSegment> segments)
	{
		return BitRunCodec.matchAll(segments, this.getParams().boundsHolder.hashGroups, 1, this.getParams().getEdgeTolerance(), this.getParams().getCornerTolerance(), 0.0f);
	}

	@Override
	public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> items, Bitmap layout, BarCodeTypeBase style, DecodeOptions options, Settings settings)
	{
		ObjectList<Candidate2> results = new ObjectList<Candidate2>();
		ObjectList<ResolverBase> bestCandidates = this.createCandidates(style);
		this.currentSource = this.getParams().boundsHolder;
		ObjectList<MatchSet> sets = StrokeFilter.filterByCheckDefault(this.layoutMatches(items, layout, this, settings), layout, !this.getParams().isStrict(), this.getParams().getIterations());
		// Directions 1 to 4 are tried in order for each set, with fast and strict modes both on.
		int[] angles = new int[]{ 1, 2, 3, 4 };
		RecognitionTask task = new RecognitionTask(this, sets, layout, style, options, settings, bestCandidates, angles, true, true);
		results = task.collectResults();
		return this.mergeResults(results, settings);
	}

	protected ObjectList<Candidate2> mergeResults(ObjectList<Candidate2> results, Settings settings)
	{
		ObjectList<Candidate2> intermediate = new ObjectList<Candidate2>();
		intermediate.addAll(results);
		return intermediate;
	}

	protected CandidateCombiner.CandidateFilter getHint()
	{
		return null;
	}

	protected CandidateCombiner.CombinationValidator getFallbackHint()
	{
		return null;
	}

	/**
	 * Keeps, in order, the results whose weight is at least minScore.
	 */
	protected ObjectList<ResolverBase.MatchResult> filterByScore(ObjectList<ResolverBase.MatchResult> candidates, float minScore)
	{
		ObjectList<ResolverBase.MatchResult> results = new ObjectList<ResolverBase.MatchResult>();
		for (int i = 0; i < candidates.size(); i++)
		{
			if (minScore <= candidates.getItem(i).weight)
			{
				results.add(candidates.getItem(i));
			}
		}

		return results;
	}

	/**
	 * Returns null when fewer than three sequences remain, when no combination resolves, or when a
	 * single-count result fails the alternate stroke check.
	 */
	protected Candidate2 buildCandidate(MatchSet run, Bitmap layout, BarCodeTypeBase style, DecodeOptions options, Settings settings, int rotationDirection, ObjectList<ResolverBase> bestCandidates, boolean fastMode, boolean strict)
	{
		Candidate2 result = null;
		boolean strictParams = this.getParams().isStrict();
		float scale = this.getParams().getMaxScale();
		this.currentSource = this.getParams().sourceImage;
		ObjectList<Integer> candidates = this.computeCandidate(run, layout, this, rotationDirection, strictParams, scale, scale, fastMode, null, -1, this.getParams().getOffset());
		ObjectList<MatchSet> codewords = this.buildCandidateList(candidates, run, strictParams);
		ObjectList<MatchSet> sequences = PathGeometry.sliceByRange(codewords, this.getParams().horizontalBins, this.getParams().verticalBins, false);
		// The second slicing pass, with the flag true, runs only when the first gave fewer than
		// three sequences and options.depth is not 2.
		if (sequences.size() < 3 && 2 != options.depth)
		{
			sequences = PathGeometry.sliceByRange(codewords, this.getParams().horizontalBins, this.getParams().verticalBins, true);
		}

		if (sequences.size() < 3)
		{
			return result;
		}

		ObjectList<ResolverBase.MatchResult> temp = new ObjectList<ResolverBase.MatchResult>();
		ResolverBase.MatchResult filtered = null;

		CandidateCombiner.CombinationResult combine = CandidateCombiner.selectCombination(sequences, this.getHint(), null);
		if (null != combine)
		{
			filtered = this.resolveCandidate(bestCandidates, combine.codewords, style, options);
		}

		// A direct result with quality below the center tolerance is parked in temp instead of
		// accepted. This leaves filtered null, which opens the wider search; a result at or above
		// the tolerance is used as is.
		if (filtered != null && combine.quality < this.getParams().getCenterTolerance())
		{
			filtered.threshold = combine.average;
			filtered.weight = combine.quality;
			filtered.level = 1;
			temp.add(filtered);
			filtered = null;
		}

		if (null == filtered && strict)
		{
			// Up to 256 combinations are resolved. Only those with weight at least the center
			// tolerance compete for the best score.
			ObjectList<ResolverBase.MatchResult> intermediate = this.resolveCombinations(CandidateCombiner.combineCandidates(sequences, 256, this.getHint(), this.getFallbackHint()), bestCandidates, style, options);
			ObjectList<ResolverBase.MatchResult> candidates2 = this.filterByScore(intermediate, this.getParams().getCenterTolerance());
			if (0 < candidates2.size())
			{
				temp.add(CandidateCombiner.selectBestScore(candidates2));
			}

		}

		if (null == filtered && 0 < temp.size())
		{
			filtered = CandidateCombiner.selectLongestScore(temp);
		}

		if (null == filtered)
		{
			return result;
		}

		result = new Candidate2(filtered);
		Geometry.fillMetrics(result, sequences);
		// For a result below level 2 with a positive threshold, such as a parked one, avgWidth and
		// minWidth take the threshold and the weight.
		if (filtered.level < 2 && 0.0f < filtered.threshold && 0.0f < filtered.threshold)
		{
			result.avgWidth = filtered.threshold;
			result.minWidth = filtered.weight;
		}

		// Single-count results must also pass the alternate stroke check: on the last sequence in
		// strict mode, or on the first otherwise.
		if (null != result && result.count <= 1)
		{
			boolean check = true;
			if (strictParams)
			{
				check = StrokeFilter.passesAltCheck((MatchSet) sequences.getItem(sequences.size() - 1), layout, true, this.getParams().getIterations(), 0);
			}
			else
			{
				check = StrokeFilter.passesAltCheck((MatchSet) sequences.getItem(0), layout, false, this.getParams().getIterations(), 0);
			}

			if (!check)
			{
				return null;
			}
		}

		return result;
	}

	protected ObjectList<Candidate2> buildCandidates(MatchSet parts, Bitmap layout, BarCodeTypeBase style, DecodeOptions options, Settings settings, int[] angles, ObjectList<ResolverBase> bestCandidates, boolean fastMode, boolean strict)
	{
		ObjectList<Candidate2> results = new ObjectList<Candidate2>();
		Candidate2 best = null;
		ObjectList<Candidate2> multiLevel = new ObjectList<Candidate2>();
		ObjectList<Candidate2> tempSet = new ObjectList<Candidate2>();
		Candidate2 alternate = null;
		// Stops at the first direction whose candidate has a count above 1. Candidates with count
		// 1 or less go to multiLevel for a best-of choice afterwards.
		for (int i = 0; i < angles.length; i++)
		{
			best = this.buildCandidate(parts, layout, style, options, settings, angles[i], bestCandidates, fastMode, strict);
			if (null != best)
			{
				tempSet.add(best);
				if (1 == angles[i])
				{
					alternate = best;
				}

				if (best.count <= 1)
				{
					multiLevel.add(best);
					best = null;
				}

				if (null != best)
				{
					break;
				}
			}
		}

		if (null == best && 0 < multiLevel.size())
		{
			best = CandidateCombiner.selectBestCandidate(multiLevel);
		}

		// The direction 1 result wins when it has the same id count and is nearly as good. For
		// example, minWidth 0.90 against 0.92 gives -0.02 > -0.03, and avgWidth 0.85 against 0.86
		// gives -0.01 > -0.02.
		if (null != alternate && null != best && alternate.ids.length == best.ids.length && -0.03f < alternate.minWidth - best.minWidth && -0.02 < alternate.avgWidth - best.avgWidth && 0.75 < alternate.minWidth && 0.8 < alternate.avgWidth)
		{
			best = alternate;
		}

		if (null != best)
		{
			// A longer id sequence from any tried direction overrides the choice.
			int maxLength = CandidateCombiner.maxCodewordLength(tempSet);
			if (best.ids.length < maxLength)
			{
				best = CandidateCombiner.selectLongestCandidate(tempSet);
			}
		}

		if (null != best)
		{
			results.add(best);
		}

		return results;
	}

	@Override
	protected BarCodeType createStyle()
	{
		return this.getParams().defaultStyle;
	}
}
