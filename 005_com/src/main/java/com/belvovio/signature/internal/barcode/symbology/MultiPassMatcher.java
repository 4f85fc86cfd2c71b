package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode.drawing.Bitmap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.threading.ParallelContext;
import com.belvovio.signature.internal.barcode.conversion.IntBits;
import com.belvovio.signature.internal.barcode.imaging.LineGeometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;

/// <summary>
/// Stores parameters for primary barcode matching and uses
/// them to schedule per-candidate decode workers.
/// </summary>
abstract class MultiPassMatcher extends PathBuilderBase
{
	/**
	 * matchPrimary reads these three fields, and the pass methods overwrite them before each
	 * sampling call. They therefore hold per-pass state, and each worker runs on its own copy of
	 * the matcher.
	 */
	protected SampleClusterer currentSource = null;
	protected int currentScale = 1;
	protected int currentOffset = 0;

	/// <summary>
	/// Returns the decoders that accept the given symbology.
	/// </summary>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	public static ObjectList<Candidate> createDetectors(BarCodeTypeBase barCodeType)
	{
		// The order of the checks fixes the order of the detectors in the list. A detector is
		// added only when isApplicable accepts the type, so the list may be empty.
		ObjectList<Candidate> detectors = new ObjectList<Candidate>();
		Candidate detector = null;
		detector = new BarcodeSymbologyFactory();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new CodabarScanner();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new CodablockFProcessor();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new CodeTypeRecognizer();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);

		return detectors;
	}

	protected abstract RecognitionSettings2 getSettings();

	/// <summary>
	/// Searches the primary barcode through declared mapping tables.
	/// </summary>
	/// <param name="segments">Run segments created from the current raster.</param>
	@Override
	public ObjectList<MatchCandidate> matchPrimary(ObjectList<RunSegment> segments)
	{
		// The first run uses the minimum contrast. When inverted, a second run uses the maximum
		// contrast and its points go through PointThinner.thinOut against the first run's points,
		// with 2.1F, before being appended.
		ObjectList<MatchCandidate> points = BitPatternMatcher.matchAllPositions(
				segments, currentSource.lengthGroups, currentScale,
				getSettings().getMinContrast(), getSettings().getScaleFactor(),
				getSettings().getThreshold(), currentOffset);
		if (getSettings().isInverted())
		{
			points.addAll(PointThinner.thinOut(
					points, BitPatternMatcher.matchAllPositions(
							segments, currentSource.lengthGroups, currentScale,
							getSettings().getMaxContrast(), getSettings().getScaleFactor(),
							getSettings().getThreshold(), currentOffset), 2.1F));
		}
		return points;
	}

	/// <summary>
	/// Searches companion markers through declared mapping tables.
	/// </summary>
	/// <param name="segments">Run segments created from the current raster.</param>
	@Override
	public ObjectList<MatchCandidate> matchSecondary(ObjectList<RunSegment> segments)
	{
		// Companion markers use the bounds-holder groups, max modules and min rows from the
		// settings, not the current* fields, so this search does not depend on the pass state.
		ObjectList<MatchCandidate> companions = BitPatternMatcher.matchAllPositions(
				segments, getSettings().boundsHolder.lengthGroups, getSettings().getMaxModules(),
				getSettings().getMinContrast(), getSettings().getScaleFactor(),
				getSettings().getThreshold(), getSettings().getMinRows());
		if (getSettings().isInverted())
		{
			companions.addAll(PointThinner.thinOut(
					companions, BitPatternMatcher.matchAllPositions(
							segments, getSettings().boundsHolder.lengthGroups, getSettings().getMaxModules(),
							getSettings().getMaxContrast(), getSettings().getScaleFactor(),
							getSettings().getThreshold(), getSettings().getMinRows()), 2.1F));
		}
		return companions;
	}

	/// <summary>
	/// Filters the matched stroke paths and decodes them on worker tasks.
	/// </summary>
	/// <param name="points">Candidates produced by matchPrimary.</param>
	/// <param name="source">Prepared bitmap.</param>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	/// <param name="decodeOptions">Decode options for this request.</param>
	/// <param name="recognitionOptions">Per-request recognition settings.</param>
	@Override
	public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> points, Bitmap source, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions, Settings recognitionOptions)
	{
		ObjectList<Candidate2> results = new ObjectList<Candidate2>();
		ObjectList<ResolverBase> detectors = createCandidates(barCodeType);
		ObjectList<MatchSet> candidates;
		// resolveCandidate receives this matcher, so the fields must hold the bounds-holder values
		// with the max-rows offset before the call.
		currentSource = getSettings().boundsHolder;
		currentScale = getSettings().getMaxModules();
		currentOffset = getSettings().getMaxRows();
		candidates = this.resolveCandidate(points, source, this, recognitionOptions);
		// Each filter works on the previous filter's output, in this order.
		candidates = StrokeFilter.filterByBounds(candidates, 0.96F, 0.9F);
		candidates = StrokeFilter.filterByMinHeight(candidates, getSettings().getAspectRatio());
		candidates = StrokeFilter.filterByCheckDefault(candidates, source, !getSettings().isEnabled(), getSettings().getQuietZone());
		// Cleared before the task is built, so the matcher that workers copy no longer carries the
		// max-rows offset.
		currentOffset = 0;
		// Direction codes, tried in this order per seed. The first one giving a positive count
		// ends the search, so reordering changes the results.
		int[] seeds = new int[] { 1, 2, 4, 3, 6, 5 };
		results = new MultiPassMatcher.PrimaryTask(this, candidates, source, barCodeType, decodeOptions, recognitionOptions, detectors, seeds).collectResults();
		results = filterCandidates(results);

		return results;
	}

	/// <summary>
	/// Builds a fallback candidate from the whole stroke path when
	/// its averaged metrics allow it.
	/// </summary>
	/// <param name="members">Ordered members of the tested path.</param>
	/// <param name="sampledStrokes">Flag passed on when collecting the ids.</param>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	/// <param name="decodeOptions">Decode options for this request.</param>
	/// <param name="activeResolvers">Detector set selected for this pass.</param>
	protected Candidate2 pickFallback(ObjectList<MatchSet> members, boolean sampledStrokes, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions, ObjectList<ResolverBase> activeResolvers)
	{
		Candidate2 result = null;
		Integer[] stateIds;

		// Returns null when the check digit is not required, when there are fewer than 6 members,
		// or when average width < 0.85, average stroke count < 15 or average spacing < 1.5.
		if (!getSettings().isCheckDigitRequired()) return result;
		if (members.size() < 6) return result;

		float avgWidth = Geometry.averageWidth(members);
		float avgStrokes = Geometry.averageItemCount(members);
		float avgSpacing = Geometry.averageSpacing(members);
		if (avgWidth < 0.85 || avgStrokes < 15) return result;
		if (avgSpacing < 1.5F) return result;

		stateIds = Geometry.withExtraId(members, sampledStrokes, getSettings().getErrorLevel());
		if (Geometry.hasExcludedInterior(stateIds, getSettings().lookupTable, getSettings().wrapMap))
			return result;
		ResolverBase.MatchResult checksumMatch = resolveMatch(activeResolvers, stateIds, barCodeType, decodeOptions);
		if (null == checksumMatch) return result;
		// Levels 0 and 1 are both reported as 0.
		if (checksumMatch.level <= 1) checksumMatch.level = 0;
		result = new Candidate2(checksumMatch);
		Geometry.fillMetrics(result, members);

		return result;
	}

	/// <summary>
	/// Builds a candidate from a slice of a detected stroke path.
	/// </summary>
	/// <param name="members">Ordered stroke members.</param>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	/// <param name="decodeOptions">Decode options for this request.</param>
	/// <param name="activeResolvers">Detector set selected for this pass.</param>
	/// <param name="vertical">True on the pass that uses the row offset.</param>
	protected Candidate2 pickVariant(ObjectList<MatchSet> members, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions, ObjectList<ResolverBase> activeResolvers, boolean vertical)
	{
		Candidate2 result = null;
		ObjectList<MatchSet> subset = PathGeometry.sliceByRange(
				members, getSettings().lookupTable, getSettings().wrapMap, false);
		// Fewer than 3 sliced members gives no candidate.
		if (subset.size() < 3) return result;

		Integer[] stateIds = Geometry.collectIds(subset);
		// Only the row-offset pass rejects ids excluded in the interior. Strict mode removes the
		// excluded ids instead of rejecting them.
		if (vertical && Geometry.hasExcludedInterior(
				stateIds, getSettings().lookupTable, getSettings().wrapMap)) return result;
		if (getSettings().isStrictMode()) stateIds = Geometry.removeExcluded(
				stateIds, getSettings().lookupTable, getSettings().wrapMap);
		ResolverBase.MatchResult checksumMatch = resolveMatch(activeResolvers, stateIds, barCodeType, decodeOptions);
		if (null == checksumMatch) return result;
		if (vertical && checksumMatch.level <= 1) checksumMatch.level = 0;
		result = new Candidate2(checksumMatch);
		Geometry.fillMetrics(result, subset);

		return result;
	}

	/// <summary>
	/// Decodes one stroke path in the given direction, first without and
	/// then with the row offset, and keeps the longest result.
	/// </summary>
	/// <param name="seed">Stroke path used as decoding seed.</param>
	/// <param name="source">Prepared bitmap.</param>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	/// <param name="decodeOptions">Decode options for this request.</param>
	/// <param name="recognitionOptions">Per-request recognition settings.</param>
	/// <param name="direction">Primary search direction code.</param>
	/// <param name="activeResolvers">Detector set selected for this pass.</param>
	protected Candidate2 buildCandidate(MatchSet seed, Bitmap source, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions
			, Settings recognitionOptions, int direction, ObjectList<ResolverBase> activeResolvers)
	{
		Candidate2 result = null;
		ObjectList<Candidate2> candidates = new ObjectList<Candidate2>();
		Candidate2 selected = null;
		ObjectList<MatchSet> strokes = null;
		boolean grouped = getSettings().isEnabled();
		float minScale = getSettings().getMaxSpan();
		float maxScale = minScale;

		// first pass
		currentSource = getSettings().dataSource;
		currentScale = getSettings().getMinModules();
		currentOffset = 0;
		strokes = this.sampleStrokes(
				seed, source, this, direction, grouped, minScale, maxScale, true, null, -1, 0);
		strokes = selectStrokes(strokes, seed, grouped);

		new ObjectList<MatchSet>().addAll(strokes);

		selected = pickVariant(strokes, barCodeType, decodeOptions, activeResolvers, false);
		if(null != selected) return selected;

		// second pass
		selected = null;
		// The fallback reuses the first-pass strokes and is only kept for comparison with the
		// third pass.
		selected = pickFallback(strokes, grouped, barCodeType, decodeOptions, activeResolvers);
		if (null != selected) candidates.add(selected);

		// third pass
		currentOffset = getSettings().getMaxRows();
		currentSource = getSettings().dataSource;
		currentScale = getSettings().getMinModules();
		strokes = this.sampleStrokes(
				seed, source, this, direction, grouped, minScale, maxScale, true, null, -1, 0);
		strokes = selectStrokes(strokes, seed, grouped);
		currentOffset = 0; // reset

		selected = null;
		selected = pickVariant(strokes, barCodeType, decodeOptions, activeResolvers, true);
		if (null != selected) candidates.add(selected);
		
		result = CandidateCombiner.selectLongestCandidate(candidates);

		return result;
	}

	/// <summary>
	/// Tries each direction in order and returns the first candidate with a
	/// positive count, else the longest of the others.
	/// </summary>
	protected ObjectList<Candidate2> buildCandidates(MatchSet seed, Bitmap source, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions
			, Settings recognitionOptions, int[] directions, ObjectList<ResolverBase> activeResolvers)
	{
		ObjectList<Candidate2> packet = new ObjectList<Candidate2>();
		Candidate2 bestVariant = null;
		ObjectList<Candidate2> optimizedVariants = new ObjectList<Candidate2>();
		// A variant with count <= 0 is set aside and the loop moves on. The first variant with a
		// positive count stops the loop. The packet holds at most one candidate.
		for (int i = 0; i < directions.length; i++)
		{
			bestVariant = this.buildCandidate(
					seed, source, barCodeType, decodeOptions, recognitionOptions, directions[i], activeResolvers);
			if (null == bestVariant) continue;
			if (bestVariant.count <= 0)
			{
				optimizedVariants.add(bestVariant);
				bestVariant = null;
			}
			if (null != bestVariant) break;
		}
		if (null == bestVariant && 0 < optimizedVariants.size())
			bestVariant = CandidateCombiner.selectLongestCandidate(optimizedVariants);
		if (null != bestVariant) packet.add(bestVariant);
		return packet;
	}

	/// <summary>
	/// Applies final candidate quality filters.
	/// </summary>
	/// <param name="candidates">Candidates to evaluate.</param>
	protected ObjectList<Candidate2> filterCandidates(ObjectList<Candidate2> candidates)
	{
		ObjectList<Candidate2> result = new ObjectList<Candidate2>();
		Candidate2 temp;
		double totalAngle;
		double scale;

		for (int i = 0; i < candidates.size(); i++)
		{
			temp = candidates.get(i);
			// Drops candidates with count < 1 and text shorter than 4.
			if (!(1 <= temp.count || 4 <= temp.text.length())) continue;
			// The larger of the angles between the two upper edges and between the two lower
			// edges. For example, 10 divided by a scale of 2 gives a ratio of 5.
			totalAngle = MathHelper.maxDouble(
					LineGeometry.angleBetweenLines(
							temp.bounds.upperLeft.toLine(), temp.bounds.upperRight.toLine()),
							LineGeometry.angleBetweenLines(
									temp.bounds.lowerLeft.toLine(), temp.bounds.lowerRight.toLine()));
			// Floating-point division: a zero scale yields Infinity or NaN, not an exception.
			scale = totalAngle / temp.scale;
			// Text shorter than 2 needs avgWidth >= 0.9. Text shorter than 3 with avgWidth < 0.9
			// also needs a ratio >= 20. Text shorter than 4 needs totalAngle >= 4 * scale; for
			// example, 10 passes when scale is 2 because 10 >= 8.
			if (!(2 <= temp.text.length() || !(temp.avgWidth < 0.9))) continue;
			if (!(3 <= temp.text.length() || !(temp.avgWidth < 0.9) || !(scale < 20))) continue;
			if (!(4 <= temp.text.length() || !(totalAngle < temp.scale * 4.0))) continue;
			// Applies to every candidate regardless of text length.
			if (temp.minWidth < 0.7) continue;
			result.add(temp);
		}

		return result;
	}

	@Override
	protected BarCodeType getOptions()
	{
		return getSettings().defaultStyle;
	}

	/// <summary>
	/// Schedules strided candidate ranges onto worker copies so each
	/// pass keeps isolated working state until results are merged.
	/// </summary>
	protected static class PrimaryTask extends PathBuilderBase.ConfiguredPathBase
	{
		protected ObjectList<ResolverBase> lastCandidates;
		protected int[] orderIndexes;

		/// <summary>
		/// Snapshots the detector state required to search one strided
		/// candidate range on a worker instance.
		/// </summary>
		/// <param name="owner">Owner object snapshot for worker execution.</param>
		/// <param name="inputs">Input collection for this pass.</param>
		/// <param name="source">Prepared bitmap.</param>
		/// <param name="barCodeType">Primary symbology descriptor.</param>
		/// <param name="decodeOptions">Decode options for this request.</param>
		/// <param name="recognitionOptions">Per-request recognition settings.</param>
		/// <param name="activeResolvers">Detector set selected for this pass.</param>
		/// <param name="orderIndexes">Order indexes used while decoding one candidate.</param>
		public PrimaryTask(PathBuilderBase owner, ObjectList<MatchSet> inputs, Bitmap source, BarCodeTypeBase barCodeType, DecodeOptions decodeOptions
				, Settings recognitionOptions, ObjectList<ResolverBase> activeResolvers, int[] orderIndexes)
		{
			super(owner, inputs, source, barCodeType, decodeOptions, recognitionOptions);

			// The resolvers are copied here, and again per worker in execute, so the caller's list
			// is not shared with the workers.
			this.lastCandidates = ResolverBase.copyAll(activeResolvers);
			this.orderIndexes = IntBits.convert(SystemArray.wrap(orderIndexes).copy(), int[].class);
		}

		/// <summary>
		/// Decodes a strided candidate range on a cloned detector
		/// state and merges the resulting candidates.
		/// </summary>
		/// <param name="context">Parallel execution metadata for this worker.</param>
		@Override
		public void execute(ParallelContext context)
		{
			ObjectList<ResolverBase> activeResolvers = null;
			MultiPassMatcher producer = null;
			// The copies of the owner and the resolvers are taken under the shared lock. Each
			// worker then mutates only its own matcher fields.
			synchronized (context.lock)
			{
				producer = (MultiPassMatcher) this.owner.copy();
				activeResolvers = ResolverBase.copyAll(this.lastCandidates);
			}

			ObjectList<Candidate2> packet = new ObjectList<Candidate2>();
			// Visits start, start+step, and so on. For example, start 1 with step 4 visits 1, 5,
			// 9.
			for (int i = context.start; i < this.points.size(); i += context.step)
			{
				packet.addAll(producer.buildCandidates(
						this.points.get(i), this.document, this.barCodeType, this.decodeOptions, this.recognitionOptions, this.orderIndexes, activeResolvers));
			}

			// The results list is shared by all workers, so it is appended only under the lock.
			// The order across workers is not fixed.
			synchronized (context.lock)
			{
				this.results.addAll(packet);
			}
		}
	}
}
