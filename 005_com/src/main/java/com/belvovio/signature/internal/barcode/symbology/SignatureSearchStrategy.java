/*
 * Recognizes the types accepted by isApplicable by filtering and grouping stroke matches into
 * lines and handing them to RecognitionTask with a list of resolvers chosen from the requested
 * type. When Codablock F is requested, a second pass runs searchCandidates on each grouped line in
 * parallel through ParallelSearchTask, each worker on its own copy of the strategy. It then merges
 * those results with the first pass and lets FlagFilter prefer Codablock F entries. The
 * currentSource field is shared state: layoutItems points it at the hint image and
 * searchCandidates at the source image.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.collections.CharCodeMap;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.hashing.ArrayHashing;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.imaging.Bitmap;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.threading.ParallelRunner;
import com.belvovio.signature.internal.vendor.imaging.barcode.recognition.threading.WorkSlice;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.vendor.imaging.barcode.types.BarCodeTypes;

class SignatureSearchStrategy extends RecognitionStrategy {

	@Override
	protected RecognitionParams getParams() {
		return BorderSource2.defaultParams;
	}
	
	@Override
	public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> matches,
			Bitmap original,
			BarCodeTypeBase docType,
			DecodeOptions recogDepth,
			Settings settings) {
		ObjectList<Candidate2> foundItems = new ObjectList<Candidate2>();
		ObjectList<ResolverBase> positions = this.createCandidates(docType);
		currentSource = getParams().hintImage;
		// filterByRatio with bounds 0.94 and 0.98 is applied both to the raw matches and to the
		// groups before refinement, and the refine step receives the negation of isStrict.
		ObjectList<MatchSet> matchLines = StrokeFilter.refineGroups(StrokeFilter.filterGroupsByRatio(groupMatches(StrokeFilter.filterByRatio(matches, 0.94f, 0.98f), original, this, settings), 0.94f, 0.98f), original, !getParams().isStrict(), getParams().getIterations());
		boolean flagsRequired = hasFlag(docType);
		// The main pass tries sizes 1 through 7, while searchCandidates only uses orders 1 and 2.
		int[] size = new int[] { 1, 2, 3, 4, 5, 6, 7 };
		foundItems = new RecognitionTask(this, matchLines, original, docType, recogDepth, settings, positions, size, true, true).execute();
		if (flagsRequired) {
			// flagsOptions is a separate object built from recogDepth with depth forced to 0; it
			// drives both the parallel pass and translate, so recogDepth.depth itself is not
			// changed here.
			DecodeOptions flagsOptions = new DecodeOptions(recogDepth);
			flagsOptions.depth = 0;
			ObjectList<Candidate2> remainingItems = new ObjectList<Candidate2>();
			ObjectList<Candidate2> flaggedItems = (new ParallelSearchTask(this, matchLines, original, docType, flagsOptions, settings)).collectResults();
			remainingItems.addAll(flaggedItems);

			// At depth 2 only the parallel results reach translate; otherwise first-pass items
			// with count 3 are added too, minus any whose ids a parallel result already has, so
			// the same id sequence is not passed twice.
			if (2 != recogDepth.depth) {
				ObjectList<Candidate2> distinctItems = excludeMatches(filterByType(foundItems), flaggedItems);
				remainingItems.addAll(distinctItems);
			}

			remainingItems = CodablockFTranslator.translate(remainingItems, flagsOptions);

			ObjectList<Candidate2> mergedItems = new ObjectList<Candidate2>();
			mergedItems.addAll(remainingItems);
			mergedItems.addAll(foundItems);
			// FlagFilter is the combiner here, and it keeps only the Codablock F entries of any
			// list it receives that has some.
			mergedItems = ShapeGrouper.mergeGroups(mergedItems, new FlagFilter());

			// The merged list replaces the first-pass results entirely, so first-pass items
			// survive only through mergeGroups.
			foundItems = new ObjectList<Candidate2>();
			foundItems.addAll(mergedItems);
		}
		return foundItems;
	}

	/**
	 * Keeps candidates whose count is exactly 3, in input order; an empty list gives an empty
	 * result.
	 */
	protected ObjectList<Candidate2> filterByType(ObjectList<Candidate2> positionList) {
		ObjectList<Candidate2> flaggedPositions = new ObjectList<Candidate2>();
		for (int i = 0; i < positionList.size(); i++) {
			Candidate2 currentPosition = positionList.get(i);
			if (3 == currentPosition.count) {
				flaggedPositions.add(currentPosition);
			}
		}
		return flaggedPositions;
	}

	/**
	 * Returns the entries of positionList whose ids equal those of no key, in their original
	 * order. Keys are bucketed by ArrayHashing.hash so each position is compared only with keys of
	 * the same hash, and Geometry.sameValues confirms the match so two different id arrays sharing
	 * a hash are not treated as equal. With an empty key list every position is kept.
	 */
	protected ObjectList<Candidate2> excludeMatches(ObjectList<Candidate2> positionList,
			ObjectList<Candidate2> keyPositionList) {
		ObjectList<Candidate2> filteredPositions = new ObjectList<Candidate2>();

		// Groups the key positions by the hash of their ids.
		CharCodeMap indexedKeys = new CharCodeMap();
		for (int i = 0; i < keyPositionList.size(); i++) {
			Candidate2 keyPosition = keyPositionList.get(i);
			long hashCode = ArrayHashing.hash(keyPosition.ids);
			// tryGetValue fills slot 0 of this one-element array when the hash is present; on a
			// miss a new bucket is created and stored before the key is added.
			ObjectList[] keyPositions = new ObjectList[1];
			boolean missing = !indexedKeys.tryGetValue(hashCode, keyPositions);
			if (missing) {
				keyPositions[0] = new ObjectList<Candidate2>();
				indexedKeys.set(hashCode, (ObjectList<Candidate2>) keyPositions[0]);
			}
			keyPositions[0].add(keyPosition);
		}
		for (int i = 0; i < positionList.size(); i++) {
			Candidate2 currentPosition = positionList.get(i);
			long idSign = ArrayHashing.hash(currentPosition.ids);
			boolean sameIds = false;
			ObjectList[] samePositions = new ObjectList[] { null };
			boolean exists = indexedKeys.tryGetValue(idSign, samePositions);
			if (exists) {
				for (int j = 0; j < samePositions[0].size(); j++) {
					Candidate2 samePosition = (Candidate2) samePositions[0].get(j);
					if (Geometry.sameValues(currentPosition.ids, samePosition.ids)) {
						sameIds = true;
						break;
					}
				}
			}
			if (!sameIds) {
				filteredPositions.add(currentPosition);
			}
		}
		return filteredPositions;
	}

	/**
	 * Decodes one grouped line using only TextNormalizer. A set that fails the bounds check with
	 * both limits at 8 yields an empty list, as does one that forms fewer than two chains. Because
	 * it writes currentSource, concurrent callers each need their own instance, as
	 * ParallelSearchTask provides.
	 */
	protected ObjectList<Candidate2> searchCandidates(MatchSet set, Bitmap image,
			BarCodeTypeBase barType,
			DecodeOptions recogDepth,
			Settings settings) {
		float lineSpace = 8.0f;
		float itemSpace = 2.0f;

		ObjectList<Candidate2> positions = new ObjectList<Candidate2>();
		int[] itemOrders = new int[] { 1, 2 };

		ObjectList<ResolverBase> itemTypes = new ObjectList<ResolverBase>();
		itemTypes.add(new TextNormalizer());
		if (!StrokeFilter.fitsWithinBounds(set, lineSpace, lineSpace)) {
			return positions;
		}
		// The switch happens after the bounds check, so a rejected set leaves currentSource as it
		// was.
		currentSource = getParams().sourceImage;
		ObjectList<MatchChain> matchLines = ChainBuilder.buildChains(set, image, this, getParams().isStrict(), 2,
				itemSpace, lineSpace, getParams().getMaxScale());
		if (matchLines.size() <= 1) {
			return positions;
		}
		positions = new RecognitionTask(this, matchLines, image, barType, recogDepth, settings, itemTypes, itemOrders,
				false, false).execute();

		return positions;
	}

	/**
	 * True when the requested type includes Codablock F; this alone decides whether layoutItems
	 * runs the parallel pass.
	 */
	protected boolean hasFlag(BarCodeTypeBase barType) {
		return barType.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.CODABLOCK_F });
	}

	@Override
	protected CandidateRules.CandidateFilter getHint() {
		return new RangeChecker();
	}

	@Override
	protected CandidateRules.CombinationValidator getFallbackHint() {
		return new ValidatorAdapter();
	}

	/**
	 * TextNormalizer is always first, Ean13Barcode is added once for any of EAN, GTIN, SSC or
	 * GTIN_BASIC, then the specific decoders follow; a GTIN request, for example, yields
	 * TextNormalizer, Ean13Barcode and GtinDecoder.
	 */
	@Override
	protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase type) {
		ObjectList<ResolverBase> positions = new ObjectList<ResolverBase>();
		positions.add(new TextNormalizer());
		if (type.matchesAny(BarCodeTypes.EAN, BarCodeTypes.GTIN, BarCodeTypes.SSC, BarCodeTypes.GTIN_BASIC)) {
			positions.add(new Ean13Barcode());
		}
		if (type.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.GTIN_BASIC })) {
			positions.add(new GtinBasicDecoder());
		}
		if (type.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.GTIN })) {
			positions.add(new GtinDecoder());
		}
		if (type.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.SSC })) {
			positions.add(new SscDecoder());
		}
		if (type.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.RECORD })) {
			positions.add(new RecordValidator());
		}
		if (type.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.CHECKED_ID })) {
			positions.add(new CheckedIdParser());
		}
		return positions;
	}

	@Override
	public boolean isApplicable(BarCodeTypeBase barcodeType) {
		return barcodeType.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.CODE_128, BarCodeTypes.EAN, BarCodeTypes.GTIN, BarCodeTypes.GTIN_BASIC,
				BarCodeTypes.SSC, BarCodeTypes.RECORD, BarCodeTypes.CHECKED_ID, BarCodeTypes.CODABLOCK_F });
	}

	/**
	 * Only currentSource is carried over; everything else starts as in a new instance, which is
	 * what gives each parallel slice its own strategy.
	 */
	@Override
	public Candidate copy() {
		SignatureSearchStrategy copy = new SignatureSearchStrategy();
		copy.currentSource = this.currentSource;
		return copy;
	}

	/**
	 * Accepts a combination exactly when TextNormalizer.isValid does, so fewer than three values
	 * are always rejected.
	 */
	protected static class ValidatorAdapter implements CandidateRules.CombinationValidator {
		public TextNormalizer validator = new TextNormalizer();

		@Override
		public boolean accepts(Integer[] array) {
			return validator.isValid(array);
		}
	}

	// Start codes 103-105 come first, stop code 106 last, data values up to 102 in between.
	protected static class RangeChecker implements CandidateRules.CandidateFilter {
		@Override
		public boolean isAllowed(int value, int index, int length) {
			// Any length below 4 rejects every value. For length 5, index 4 is the one checked
			// against 106 and indices 1 to 3 against the 102 limit.
			if (length < 4) {
				return false;
			}
			boolean result = true;
			if (0 == index) {
				result = 103 == value || 104 == value || 105 == value;
			} else if (length - 1 == index) {
				result = 106 == value;
			} else {
				result = 102 >= value;
			}
			return result;
		}
	}

	/**
	 * Spreads the grouped lines over the parallel runner and gathers what searchCandidates finds
	 * for each.
	 */
	protected static class ParallelSearchTask extends PathBuilderBase.PathBuilderState {
		public ObjectList<Candidate2> results = new ObjectList<Candidate2>();

		public ParallelSearchTask(PathBuilderBase owner, ObjectList<MatchSet> questions, Bitmap original, BarCodeTypeBase docType,
				                  DecodeOptions recogDepth, Settings settings) {
			super(owner, questions, original, docType, recogDepth, settings);
		}

		public ObjectList<Candidate2> collectResults() {
			// results is replaced on each call, so earlier output is not kept; with no lines the
			// runner is never started.
			results = new ObjectList<Candidate2>();
			if (questions.size() <= 0) {
				return results;
			}

			int poolSize = pointCount();
			ParallelRunner.DEFAULT.run(poolSize, this);
			return results;
		}

		@Override
		public void runSlice(WorkSlice slice) {
			SignatureSearchStrategy threadOwner;
			// Each slice decodes with its own copy of the owner because searchCandidates writes
			// currentSource; the copy is taken under the slice lock, as is the final merge.
			synchronized (slice.lock) {
				threadOwner = (SignatureSearchStrategy) owner.copy();
			}
			ObjectList<Candidate2> sliceResults = new ObjectList<Candidate2>();
			for (int i = slice.start; i < questions.size(); i += slice.step) {
				MatchSet matchSet = questions.get(i);
				ObjectList<Candidate2> sliceItems = threadOwner.searchCandidates(matchSet, image, docType, recogDepth, settings);
				sliceResults.addAll(sliceItems);
			}
			// Results are added one whole slice at a time, so the combined list is grouped by
			// slice rather than ordered by line index.
			synchronized (slice.lock) {
				results.addAll(sliceResults);
			}
		}
	}

	// Keeps only the Codablock F results when there are any.
	protected static class FlagFilter implements ShapeGrouper.Combiner {

		/**
		 * A new list is returned only when at least one Codablock F entry exists; otherwise the
		 * input list object itself comes back.
		 */
		@Override
		public ObjectList<Candidate2> combine(ObjectList<Candidate2> positions) {
			ObjectList<Candidate2> flaggedPositions = new ObjectList<Candidate2>();
			for (int i = 0; i < positions.size(); i++) {
				if (positions.get(i).style.matchesAny(new BarCodeTypeBase[] { BarCodeTypes.CODABLOCK_F })) {
					flaggedPositions.add(positions.get(i));
				}
			}
			if (0 < flaggedPositions.size()) {
				return flaggedPositions;
			} else {
				return positions;
			}
		}
	}
}
