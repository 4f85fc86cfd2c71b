package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode.drawing.Bitmap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.threading.ParallelContext;
import com.belvovio.signature.internal.barcode.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;

/// <summary>
/// Connects scaled bitmap fragments to tested barcode
/// modules through declared bit mapping tables.
/// </summary>
abstract class SecondaryMatcher extends PathBuilderBase
{
	/**
	 * matchPrimary passes this field as its last, offset-like argument, with the scale fixed at 1.
	 * Pass methods overwrite it before sampling.
	 */
	protected SampleClusterer currentSource = null;
	protected int currentScale = 0;
	
	/// <summary>
	/// Returns the decoders that accept the given symbology.
	/// </summary>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	public static ObjectList<Candidate> createSecondaryDetectors(BarCodeTypeBase barCodeType)
	{
		// The order of the checks fixes the detector order. Detectors not accepting the type are
		// left out.
		ObjectList<Candidate> detectors = new ObjectList<Candidate>();
		Candidate detector = null;
		detector = new ConditionalRule();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new Ean13Reader();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new Ean13Recognizer();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new TextureDetector();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		detector = new MultiFormatRecognizer();
		if (detector.isApplicable(barCodeType)) detectors.add(detector);
		
		return detectors;
	}
	
	protected abstract MatchSettings getMatchSettings();
	
	/// <summary>
	/// Matches the primary symbology through configured bit patterns.
	/// </summary>
	/// <param name="segments">Run segments analyzed for pattern matches.</param>
	@Override
	public ObjectList<MatchCandidate> matchPrimary(ObjectList<RunSegment> segments)
	{
		// The threshold drives the first run. The ratio drives the optional second run, whose
		// output is thinned against the first with 2.1F before being appended.
		ObjectList<MatchCandidate> points = BitPatternMatcher.matchAllPositions(
				segments, currentSource.lengthGroups, 1,
				getMatchSettings().getThreshold(), getMatchSettings().getScaleFactor(),
				getMatchSettings().getOffset(), currentScale);
		if (getMatchSettings().isEnabled())
		{
			points.addAll(PointThinner.thinOut(
					points, BitPatternMatcher.matchAllPositions(
							segments, currentSource.lengthGroups, 1,
							getMatchSettings().getRatio(), getMatchSettings().getScaleFactor(),
							getMatchSettings().getOffset(), currentScale), 2.1F));
		}
		return points;
	}

	/// <summary>
	/// Returns the companion points inferred from the supplied segments.
	/// </summary>
	/// <param name="segments">Run segments analyzed for pattern matches.</param>
	@Override
	public ObjectList<MatchCandidate> matchSecondary(ObjectList<RunSegment> segments)
	{
		// Companion markers use the weight and start index from the settings, not the current*
		// fields.
		ObjectList<MatchCandidate> parts = BitPatternMatcher.matchAllPositions(
				segments, getMatchSettings().boundsHolder.lengthGroups, 1,
				getMatchSettings().getThreshold(), getMatchSettings().getScaleFactor(),
				getMatchSettings().getWeight(), getMatchSettings().getStartIndex());
		if (getMatchSettings().isEnabled())
		{
			parts.addAll(PointThinner.thinOut(
					parts, BitPatternMatcher.matchAllPositions(
							segments, getMatchSettings().boundsHolder.lengthGroups, 1,
							getMatchSettings().getRatio(), getMatchSettings().getScaleFactor(),
							getMatchSettings().getWeight(), getMatchSettings().getStartIndex()), 2.1F));
		}
		return parts;
	}
	
	@Override
	protected BarCodeType getOptions()
	{
		return getMatchSettings().defaultStyle;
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
		ObjectList<Candidate2> result = new ObjectList<Candidate2>();
		ObjectList<ResolverBase> detectors = createCandidates(barCodeType);
		ObjectList<MatchSet> candidates;
		// resolveCandidate receives this matcher, so the start index must be set before the call.
		// It is reset to 0 before the tasks copy the matcher.
		currentSource = getMatchSettings().boundsHolder;
		currentScale = getMatchSettings().getStartIndex();
		candidates = this.resolveCandidate(points, source, this, recognitionOptions);
		candidates = StrokeFilter.filterByCheckDefault(candidates, source, false, getMatchSettings().getCount());
		currentScale = 0;
		// Direction codes, tried in this order.
		int[] seeds = new int[]{ 1, 2 };
		result = new SecondaryMatcher.SecondaryTask(this, candidates, source, barCodeType, decodeOptions, recognitionOptions, detectors, seeds).collectResults();
		result = filterCandidates(result);
		
		return result;
	}
	
	/// <summary>
	/// Applies final candidate quality filters.
	/// </summary>
	/// <param name="candidates">Candidates to evaluate.</param>
	protected ObjectList<Candidate2> filterCandidates(ObjectList<Candidate2> candidates)
	{
		ObjectList<Candidate2> result = new ObjectList<Candidate2>();
		Candidate2 temp;
		
		for (int i = 0; i < candidates.size(); i++)
		{
			temp = candidates.get(i);
			// Drops candidates with count <= 0 and text shorter than 4. Text shorter than 2 needs
			// a count of exactly 3. Text shorter than 3 needs minWidth >= 0.8 and avgWidth >=
			// 0.85.
			if (0 >= temp.count && 4 > temp.text.length()) continue;
			if (!(2 <= temp.text.length() || 3 == temp.count)) continue;
			if (3 > temp.text.length() && (temp.minWidth < 0.8 || temp.avgWidth < 0.85)) continue;
			result.add(temp);
		}
		
		return result;
	}
	
	/// <summary>
	/// Samples the stroke after the last matched one and checks it.
	/// </summary>
	/// <param name="strokes">Detected stroke candidates within the scanned segment.</param>
	/// <param name="source">Prepared bitmap.</param>
	/// <param name="direction">Primary search direction code.</param>
	/// <param name="vertical">Flag passed on to the sampling and the check.</param>
	/// <param name="overwrite">True to apply the configured skip offset.</param>
	protected PassOutcome runPass(ObjectList<MatchSet> strokes, Bitmap source, int direction, boolean vertical, boolean overwrite)
	{
		boolean passes = false;
		MatchSet primary = null;
		// When overwrite is set, the skip offset is applied; otherwise the offset is 0.
		// sampleStroke reads it through this matcher.
		if (overwrite)
		{
			currentScale = getMatchSettings().getSkip();
		}
		else currentScale = 0;
		currentSource = getMatchSettings().primarySource;
		// Samples after the last stroke, so strokes must be non-empty. buildCandidate checks this
		// before calling.
		primary = this.sampleStroke(
				strokes.get(strokes.size() - 1), source, this, direction, vertical, getMatchSettings().getFlags(), 10000, true);
		if(null != primary) passes = StrokeFilter.passesAltCheck(primary, source, vertical, getMatchSettings().getCount(), 0);
		return new PassOutcome(passes, primary);
	}

	/// <summary>
	/// Samples the strokes of one segment and resolves their ids.
	/// </summary>
	/// <param name="segment">Scanned segment selected from the current bitmap.</param>
	/// <param name="source">Prepared bitmap.</param>
	/// <param name="direction">Primary search direction code.</param>
	/// <param name="activeResolvers">Detector set selected for this pass.</param>
	/// <param name="vertical">Flag passed on to the sampling.</param>
	/// <param name="overwrite">True to apply the configured end offset.</param>
	protected CandidatePair buildPair(MatchSet segment, Bitmap source, BarCodeTypeBase barCodeType
			, DecodeOptions decodeOptions, int direction, ObjectList<ResolverBase> activeResolvers, boolean vertical, boolean overwrite)
	{
		ObjectList<MatchSet> strokes;
		if (overwrite)
		{
			currentScale = getMatchSettings().getEndIndex();
		}
		else currentScale = 0;
		currentSource = getMatchSettings().secondarySource;
		
		strokes = this.sampleStrokes(segment, source, this, direction, vertical, getMatchSettings().getMinLength(), getMatchSettings().getMaxLength(), true, null, -1, 0);
		strokes = this.selectStrokes(strokes, segment, vertical);
		
		Integer[] ids = Geometry.collectIds(strokes);
		ResolverBase.MatchResult match = this.resolveMatch(activeResolvers, ids, barCodeType, decodeOptions);
		// The level is clamped only on the offset retry.
		if (overwrite && null != match && match.level <= 1) match.level = 0;
		CandidatePair result = new CandidatePair(strokes, match);
		
		return result;
	}
	
	/// <summary>
	/// Builds one candidate from a single scanned segment, first without
	/// and then with the configured offsets.
	/// </summary>
	/// <param name="segment">Scanned segment selected from the current bitmap.</param>
	/// <param name="source">Prepared bitmap.</param>
	/// <param name="barCodeType">Primary symbology descriptor.</param>
	/// <param name="decodeOptions">Decode options for this request.</param>
	/// <param name="recognitionOptions">Per-request recognition settings.</param>
	/// <param name="direction">Primary search direction code.</param>
	/// <param name="activeResolvers">Detector set selected for this pass.</param>
	protected Candidate2 buildCandidate(MatchSet segment, Bitmap source, BarCodeTypeBase barCodeType
			, DecodeOptions decodeOptions, Settings recognitionOptions, int direction
			, ObjectList<ResolverBase> activeResolvers)
	{
		// Every sampling and check in this method runs with the flag set to true.
		boolean reverse = true;
		Candidate2 packet = null;
		PassOutcome pass2 = null;
		currentScale = 0;
		CandidatePair pass1 = this.buildPair(segment, source, barCodeType
				, decodeOptions, direction, activeResolvers, reverse, false);
		// With no match or no strokes there is nothing to check, and the offset retry follows.
		if (null == pass1.bestResult || 1 > pass1.candidates.size()) { pass1.bestResult = null; }
		else
		{
			pass2 = runPass(pass1.candidates, source, direction, reverse, false);
			// A failed trailing check discards the match, which triggers the retry with offsets.
			if (!pass2.found) pass1.bestResult = null;
		}
		if (null == pass1.bestResult)
		{
			pass1 = this.buildPair(segment, source, barCodeType
					, decodeOptions, direction, activeResolvers, reverse, true);
			if (null == pass1.bestResult || 1 > pass1.candidates.size()) { }
			else
			{
				pass2 = runPass(pass1.candidates, source, direction, reverse, true);
				if (!pass2.found) pass1.bestResult = null;
			}
		}
		if (null == pass1.bestResult) { }
		else
		{
			ObjectList<MatchSet> merging = new ObjectList<MatchSet>();
			merging.addAll(pass1.candidates);
			// The trailing stroke only widens the geometry that fillMetrics computes.
			if (null != pass2 && null != pass2.match) merging.add(pass2.match);
			packet = new Candidate2(pass1.bestResult);
			Geometry.fillMetrics(packet, merging);
			// Set after fillMetrics so that width, min width and spacing come from the sampled
			// strokes alone, not from the trailing stroke.
			packet.avgWidth = Geometry.averageWidth(pass1.candidates);
			packet.minWidth = Geometry.minWidth(pass1.candidates);
			packet.scale = Geometry.averageSpacing(pass1.candidates);
		}
		
		return packet;
	}
	
	/// <summary>
	/// Tries each direction in order and returns the first candidate with a
	/// positive count, else the best of the others.
	/// </summary>
	protected ObjectList<Candidate2> buildCandidates(MatchSet segment, Bitmap source, BarCodeTypeBase barCodeType
			, DecodeOptions decodeOptions, Settings recognitionOptions, int[] directions
			, ObjectList<ResolverBase> activeResolvers)
	{
		ObjectList<Candidate2> packet = new ObjectList<Candidate2>();
		Candidate2 bestVariant = null;
		ObjectList<Candidate2> optimizedVariants = new ObjectList<Candidate2>();
		for (int i = 0; i < directions.length; i++)
		{
			bestVariant = this.buildCandidate(
					segment, source, barCodeType, decodeOptions, recognitionOptions, directions[i], activeResolvers);
			if (null == bestVariant) continue;
			if (bestVariant.count <= 0)
			{
				optimizedVariants.add(bestVariant);
				bestVariant = null;
			}
			if (null != bestVariant) break;
		}
		// With no positive-count variant, selectBestCandidate picks among the others.
		if(null == bestVariant && 0 < optimizedVariants.size()) 
			bestVariant = CandidateCombiner.selectBestCandidate(optimizedVariants);
		if (null != bestVariant) packet.add(bestVariant);
		return packet;
	}
	
	/// <summary>
	/// Holds the outcome of the check on the sampled trailing stroke.
	/// </summary>
	protected static class PassOutcome
	{
		public boolean found = false;
		public MatchSet match = null;
		
		public PassOutcome(boolean result, MatchSet pattern)
		{
			this.found = result;
			this.match = pattern;
		}
	}
	
	/// <summary>
	/// Holds the sampled strokes together with their resolved match.
	/// </summary>
	protected static class CandidatePair
	{
		public ObjectList<MatchSet> candidates = new ObjectList<MatchSet>();
		public ResolverBase.MatchResult bestResult = null;
		
		public CandidatePair(ObjectList<MatchSet> candidates, ResolverBase.MatchResult match)
		{
			// The pair takes its own list, so later changes to the caller's list do not alter it.
			this.candidates = new ObjectList<MatchSet>();
			this.candidates.addAll(candidates);
			this.bestResult = match;
		}
	}
	
	/// <summary>
	/// Schedules candidate checks across worker tasks while
	/// preserving a consistent shared recognition state.
	/// </summary>
	protected static class SecondaryTask extends PathBuilderBase.ConfiguredPathBase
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
		public SecondaryTask(PathBuilderBase owner, ObjectList<MatchSet> inputs, Bitmap source, BarCodeTypeBase barCodeType
				, DecodeOptions decodeOptions, Settings recognitionOptions, ObjectList<ResolverBase> activeResolvers, int[] orderIndexes)
		{
			super(owner, inputs, source, barCodeType, decodeOptions, recognitionOptions);
			this.lastCandidates = ResolverBase.copyAll(activeResolvers);
			this.orderIndexes = IntBits.convert(SystemArray.wrap(orderIndexes).copy(), int[].class);
		}
		
		/// <summary>
		/// Decodes a strided candidate range using the supplied detector states
		/// and merges the resulting candidates.
		/// </summary>
		/// <param name="context">Parallel execution metadata for this worker.</param>
		@Override
		public void execute(ParallelContext context)
		{
			ObjectList<ResolverBase> activeResolvers = null;
			SecondaryMatcher producer = null;
			// The owner and resolvers are copied under the shared lock, so each worker changes
			// only its own matcher fields.
			synchronized (context.lock)
			{
				producer = (SecondaryMatcher)this.owner.copy();

				activeResolvers = ResolverBase.copyAll(this.lastCandidates);
			}
			
			ObjectList<Candidate2> packet = new ObjectList<Candidate2>();
			for (int i = context.start; i < this.points.size(); i += context.step)
			{
				packet.addAll(producer.buildCandidates(
						this.points.get(i), this.document, this.barCodeType, this.decodeOptions
						, this.recognitionOptions, this.orderIndexes, activeResolvers));
			}
			
			// The results list is shared by all workers, so it is appended only under the lock.
			synchronized (context.lock)
			{
				this.results.addAll(packet);
			}
		}
	}
}
