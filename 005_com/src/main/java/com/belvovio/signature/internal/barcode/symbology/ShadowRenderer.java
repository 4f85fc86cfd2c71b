/*
 * Abstract recognizer that turns bitmap run segments into decoded candidates, with each subclass
 * supplying a RendererConfig through createConfig and a per-mask processSegment. layoutItems
 * builds and filters match sets, then hands them to a RenderTask that spreads them over chunks.
 * Each chunk tries masks 1, 2 and 3 on every set through processSegments. The fields sourceLayer
 * and passCount are shared state: layoutItems and refineSegments overwrite them from the config,
 * and createPrimaryParts reads them.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.graphics.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.parallel.Chunk;
import com.belvovio.signature.internal.thirdparty.vendor.barcode.engine.runtime.IntBits;

abstract class ShadowRenderer extends PathBuilderBase {
	/**
	 * Null until layoutItems or refineSegments assigns it; createPrimaryParts dereferences it, so
	 * one of those must run first.
	 */
	protected SampleClusterer sourceLayer = null;
	protected int passCount = 2;

	/**
	 * Returns a new list holding, in fixed order, those of the two candidate kinds whose
	 * isSupported accepts the style; it is empty when neither does.
	 */
	public static ObjectList<Candidate> collectCandidates(
			BarCodeTypeBase style) {
		ObjectList<Candidate> candidates = new ObjectList<Candidate>();
		Candidate candidate;
		{
			candidate = new FourStateDecoder();
			if (candidate.isSupported(style)) {
				candidates.add(candidate);
			}

			candidate = new UpcEanRecognizer();
			if (candidate.isSupported(style)) {
				candidates.add(candidate);
			}
		}

		return candidates;
	}

	protected abstract RendererConfig createConfig();

	@Override
	public ObjectList<MatchCandidate> createPrimaryParts(
			ObjectList<BitmapOps.RunSegment> units) {
		return BitRunCodec.matchAll(units, this.sourceLayer.hashGroups, this
						.passCount,
				this.createConfig().getThresholdLow(),
				this.createConfig().getThresholdHigh(),
				0.0f);
	}

	@Override
	public ObjectList<MatchCandidate> createSecondaryParts(
			ObjectList<BitmapOps.RunSegment> units) {
		return BitRunCodec.matchAll(
				units,
				this.createConfig().boundsHolder.hashGroups,
				this.createConfig().getMinHeight(),
				this.createConfig().getThresholdLow(),
				this.createConfig().getThresholdHigh(),
				0.0f);
	}

	@Override
	public ObjectList<Candidate2> layoutItems(
			ObjectList<MatchCandidate> matches,
			Bitmap frame,
			BarCodeTypeBase style,
			DecodeOptions options,
			Settings reference) {
		ObjectList<MatchSet> segments = new ObjectList<MatchSet>();
		ObjectList<ResolverBase> resolvers = this.createCandidates(style);

		// Resets the shared state to the bounds holder and min height before building match sets,
		// which receive this renderer, replacing any values left by refineSegments.
		this.sourceLayer = this.createConfig().boundsHolder;
		this.passCount = this.createConfig().getMinHeight();

		{
			ObjectList<MatchSet> iterable = this.buildMatchSets(matches,
					frame, this, reference);

			if (this.createConfig().isInverted()) {
				segments = StrokeFilter.filterByCheck(iterable, frame,
						!this.createConfig().isAdaptive(),
						this.createConfig().getBlockSize());
			} else {
				segments = StrokeFilter.filterByCheckDefault(iterable,
						frame, !this.createConfig().isAdaptive(),
						this.createConfig().getBlockSize());
			}
		}

		// pattern 1,2,3
		int[] patterns = new int[]{1, 2, 3};
		return new RenderTask(this, segments, frame, style, options, reference,
				resolvers, patterns).collectResults();
	}

	protected ObjectList<Candidate2> processSegments(
			MatchSet group,
			Bitmap map,
			BarCodeTypeBase symbology,
			DecodeOptions spec,
			Settings frame,
			ObjectList<ResolverBase> decoders,
			int masks[]) {

		ObjectList<Candidate2> matches = new ObjectList<Candidate2>();
		Candidate2 match = null;

		ObjectList<Candidate2> suggested = new ObjectList<Candidate2>();

		// Masks are tried in array order: the first result with a count above 1 ends the loop,
		// while results with count 0 or 1 are kept aside. With masks {1, 2, 3}, if mask 1 yields
		// count 1 (saved) and mask 2 yields count 3, mask 2's result is returned and mask 3 is
		// never tried.
		for (int i = 0; i < masks.length; i++) {
			match = this.processSegment(group, map, symbology, spec, frame,
					decoders, masks[i]);

			if (null != match) {
				if (match.count <= 1) {
					// low-count result is kept as a fallback
					suggested.add(match);
					match = null;
				}

				if (null != match) {
					// we have a recognized result
					break;
				}
			}
		}

		// The longest saved fallback is used only when no mask gave a stronger result; the
		// returned list holds at most one candidate.
		if (null == match && 0 < suggested.size()) {
			match = CandidateCombiner.selectLongestCandidate(suggested);
		}

		if (null != match) {
			matches.add(match);
		}

		return matches;
	}

	protected abstract Candidate2 processSegment(MatchSet group, Bitmap map,
			BarCodeTypeBase symbology, DecodeOptions spec, Settings frame,
			ObjectList<ResolverBase> decoders, int mask);

	protected Candidate2 resolveSegment(
			ObjectList<MatchSet> segments,
			ObjectList<ResolverBase> decoders,
			BarCodeTypeBase symbology,
			DecodeOptions spec) {
		//
		// try common decoders
		//
		ResolverBase.MatchResult result = this.resolveCandidate(decoders,
				Geometry.collectIds(segments), symbology, spec);

		if (null == result) {
			return null;
		}

		//
		// wrap decoder result into our decoder result
		//
		Candidate2 match = new Candidate2(result);

		Geometry.fillMetrics(match, segments);
		return match;
	}

	protected ObjectList<MatchSet> trimSegments(
			ObjectList<MatchSet> segments, int length,
			boolean start) {
		ObjectList<MatchSet> subSegments = new ObjectList<MatchSet>();
		// When the list already fits, the same list object is returned. Otherwise five segments
		// with length 3 give items 0..2 when start is true and items 2..4 when it is false.
		if (segments.size() <= length) {
			return segments;
		}

		if (start) {
			subSegments.addAll(segments.subList(0, length));
		} else {
			subSegments.addAll(segments.subList(segments.size() - length,
					segments.size()));
		}

		return subSegments;
	}

	protected ObjectList<MatchSet> refineSegments(
			ObjectList<MatchSet> input,
			Bitmap map,
			int mask,
			boolean searchSymbol) {
		ObjectList<MatchSet> segments = new ObjectList<MatchSet>();
		if (input.size() <= 0) {
			// nothing to refine
			return segments;
		}

		segments.addAll(input);

		// Switches the shared state to the source image and retry count; this stays in effect for
		// later createPrimaryParts calls until layoutItems resets it.
		this.sourceLayer = this.createConfig().sourceImage;
		this.passCount = this.createConfig().getRetries();
		boolean extendStart = this.createConfig().isAdaptive();

		MatchSet current = segments.getItem(0);
		if (extendStart) {
			// start from the last segment
			current = segments.getItem(segments.size() - 1);
		}

		MatchSet match = this.matchSegment(current, map, this, mask,
				extendStart, this.createConfig().getMaxHeight(),
				this.createConfig().getMaxIterations(),
				this.createConfig().isEnabled());

		// With searchSymbol a failed match discards everything; without it the copy of the input
		// is returned unchanged.
		if (null == match && searchSymbol) {
			return new ObjectList<MatchSet>();
		}

		if (null == match) {
			return segments;
		}

		return insertSegment(segments, match, extendStart);
	}

	@Override
	protected BarCodeType createStyle() {
		return this.createConfig().defaultStyle;
	}

	protected static class RenderTask extends PathBuilderBase.ConfiguredPathBase {
		protected ObjectList<ResolverBase> sourceNodes;
		protected int[] indexMap;

		public RenderTask(PathBuilderBase generator,
						  ObjectList<MatchSet> segments,
						  Bitmap frame, BarCodeTypeBase sym,
						  DecodeOptions spec, Settings ctx,
						  ObjectList<ResolverBase> decoders,
						  int[] stops) {
			super(generator, segments, frame, sym, spec, ctx);

			this.sourceNodes = ResolverBase.copyAll(decoders);
			this.indexMap = IntBits.cast(SystemArray.wrap(stops).copy(),
					int[].class);
		}

		@Override
		public void processChunk(Chunk chunk) {
			ShadowRenderer worker;
			ObjectList<ResolverBase> decoders;

			synchronized (chunk.lock) {
				// Each chunk works on what owner.copy and copyAll return, taken under the chunk
				// lock, rather than on the task's own renderer and resolvers.
				worker = (ShadowRenderer) this.owner.copy();
				decoders = ResolverBase.copyAll(this.sourceNodes);
			}

			ObjectList<Candidate2> partial = new ObjectList<Candidate2>();
			// Points are split by stride: with start 1 and step 4 over ten points, this chunk
			// handles indices 1, 5 and 9.
			for (int i = chunk.start; i < this.points.size(); i += chunk.step) {
				partial.addAll(worker.processSegments(this.points.getItem(i),
						this.options, this.document, this.context,
						this.settings,
						decoders,
						this.indexMap));
			}

			// Results are gathered locally and appended once under the lock, so results is written
			// by one chunk at a time.
			synchronized (chunk.lock) {
				this.results.addAll(partial);
			}
		}
	}
}
