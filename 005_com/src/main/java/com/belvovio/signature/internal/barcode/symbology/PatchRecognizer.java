/*
 * Finds patch-code bar groups in a row of runs and scores them. Runs for which
 * IntBits.bitField(value, 6) is not positive count as bars, and the others count as spaces.
 * findCandidates starts at each bar and calls collectRunLengths to gather a bar/space sequence.
 * createMatch then sorts the bars into narrow and wide, checks the spaces on either side, and asks
 * the subclass's buildPatchCode for the pattern. countMatches and DetectWorker pass candidates and
 * match sets on to PatchMatcher and to the subclass's createPatch.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.barcode.engine.core.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.engine.core.conversion.IntBits;
import com.belvovio.signature.internal.components.barcode.engine.core.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;
import com.belvovio.signature.internal.components.barcode.engine.core.threading.WorkSlice;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

abstract class PatchRecognizer extends PathBuilderBase {
	/**
	 * The angled generator is tried before the plain one, and each is kept only if isApplicable
	 * accepts the type, so the list can be empty.
	 */
	public static ObjectList<BarcodeDetector> buildCandidates(BarCodeTypeBase barCodeType) {
		ObjectList detectors = new ObjectList();
		Object unused = null;
		BarcodeDetector detector = new AnglePatchGenerator();
		if (detector.isApplicable(barCodeType)) {
			detectors.add(detector);
		}

		detector = new PatchGenerator();
		if (detector.isApplicable(barCodeType)) {
			detectors.add(detector);
		}

		return detectors;
	}

	/**
	 * An index outside the run list counts as a valid edge. Otherwise the run must be a space, and
	 * an inner space must be at least minLength long. For example, with factor 3.1 and narrow
	 * width 4 the limit is 12.4, so an inner space of 12 fails.
	 */
	protected boolean isValidBoundary(ObjectList<RunSegment> runs, int index, float minLength) {
		if (index >= 0 && runs.size() > index) {
			if (IntBits.bitField(runs.get_Item(index).value, 6) <= 0) {
				return false;
			} else {
				return 0 == index || runs.size() - 1 == index || minLength <= runs.get_Item(index).length;
			}
		} else {
			return true;
		}
	}

	/**
	 * Each bar run is tried with two sets of ratio windows. The second result is kept only when
	 * its pattern index differs from the first, so one start rarely yields duplicates.
	 */
	protected ObjectList<MatchCandidate> findCandidates(ObjectList<RunSegment> runs, ShadowSettings settings) {
		ObjectList result = new ObjectList();
		int minBars = settings.getSampleCount();
		int maxBars = settings.getLevelCount();
		float barLow = settings.getLowRatio();
		float barHigh = settings.getHighScale();
		float spaceLow = settings.getMidRatio();
		float spaceHigh = settings.getMinScale();
		float altBarLow = settings.getSmallFactor();
		float altBarHigh = settings.getLargeFactor();
		float altSpaceLow = settings.getEdgeRatio();
		float altSpaceHigh = settings.getEdgeScale();
		float maxBarRatio = settings.getMaxScale();
		float uniformRatio = settings.getHeightFactor();
		float maxSpaceRatio = settings.getDepthScale();
		float thresholdFactor = settings.getSoftness();
		float boundaryFactor = settings.getOffsetScale();

		for (int i = 0; i < runs.size(); ++i) {
			if (0 >= IntBits.bitField(runs.get_Item(i).value, 6)) {
				Object firstMatch = null;
				int[] widths = this.collectRunLengths(runs, i, minBars, maxBars, barLow, barHigh, spaceLow, spaceHigh);
				if (null != widths) {
					MatchCandidate match = this.createMatch(runs, i, widths, maxBarRatio, uniformRatio, maxSpaceRatio,
							thresholdFactor, boundaryFactor);
					if (null != match) {
						result.add(match);
						firstMatch = match;
					}
				}

				int[] altWidths = this.collectRunLengths(runs, i, minBars, maxBars, altBarLow, altBarHigh, altSpaceLow,
						altSpaceHigh);
				Object unused = null;
				if (null != altWidths) {
					MatchCandidate altMatch = this.createMatch(runs, i, altWidths, maxBarRatio, uniformRatio,
							maxSpaceRatio, thresholdFactor, boundaryFactor);
					if (null != altMatch && (null == firstMatch || ((MatchCandidate) firstMatch).index != altMatch.index)) {
						result.add(altMatch);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Rejects sequences whose spaces or bars vary too much, builds a narrow-bar mask, and checks
	 * the spaces before and after. It then scores the fit of the widths to two bar sizes and one
	 * space size.
	 */
	protected MatchCandidate createMatch(ObjectList<RunSegment> runs, int startIndex, int[] widths, float maxBarRatio,
			float uniformRatio, float maxSpaceRatio, float thresholdFactor, float boundaryFactor) {
		if (null == widths) {
			return null;
		} else if (widths.length < 2) {
			return null;
		} else {
			// even positions hold bars, odd positions hold spaces
			int[] bars = new int[(widths.length + 1) / 2];
			int minBar = widths[0];
			int maxBar = widths[0];
			int barSum = 0;
			int minSpace = widths[1];
			int maxSpace = widths[1];
			int spaceSum = 0;

			for (int i = 0; i < widths.length; ++i) {
				int width = widths[i];
				if (0 == i % 2) {
					bars[i / 2] = width;
					barSum += width;
					if (width < minBar) {
						minBar = width;
					}

					if (maxBar < width) {
						maxBar = width;
					}
				} else {
					spaceSum += width;
					if (width < minSpace) {
						minSpace = width;
					}

					if (maxSpace < width) {
						maxSpace = width;
					}
				}
			}

			// widths holds at least two entries, so there is always a space. Spaces of 1 and 3
			// give ratio 3 > 2.5, but a spread of 2 is not over 2, so they are kept.
			float spaceRatio = (float) maxSpace / (float) minSpace;
			float barRatio = (float) maxBar / minBar;
			if (maxSpaceRatio < spaceRatio && 2 < maxSpace - minSpace) {
				return null;
			} else if (maxBarRatio < barRatio) {
				return null;
			} else {
				// widths.length / 2 equals the number of spaces: a length of 7 has 3 spaces and a
				// length of 8 has 4.
				float meanSpace = (float) spaceSum / (float) (widths.length / 2);
				// bit i is set when bar i is narrow
				int mask = 0;
				// With minBar 3, maxBar 9 and softness 0.35 the threshold is 3 + 6 * 0.35 = 5.1,
				// so bars under 5.1 are narrow.
				float threshold = (float) minBar + (float) (maxBar - minBar) * thresholdFactor;
				int narrowSum = 0;
				int narrowCount = 0;
				int wideSum = 0;
				int wideCount = 0;
				// Bars this even in width are all one class. They are all wide if the mean space
				// is narrower than the mean bar. Otherwise they are all narrow, so 4 bars give
				// mask 15.
				if (barRatio < uniformRatio) {
					if (meanSpace < (float) barSum / bars.length) {
						wideSum = barSum;
						wideCount = bars.length;
						mask = 0;
					} else {
						narrowSum = barSum;
						narrowCount = bars.length;

						for (int i = 0; i < bars.length; ++i) {
							mask += 1 << i;
						}
					}
				} else {
					for (int i = 0; i < bars.length; ++i) {
						int bar = bars[i];
						if (bar < threshold) {
							narrowSum += bar;
							++narrowCount;
							mask += 1 << i;
						} else {
							wideSum += bar;
							++wideCount;
						}
					}
				}

				float narrowWidth;
				// At least one bar exists, so one count is non-zero. A missing class is estimated
				// as a third, or three times, the mean of the other.
				if (0 != narrowCount) {
					narrowWidth = (float) narrowSum / narrowCount;
				} else {
					narrowWidth = (float) wideSum / wideCount / 3.0F;
				}

				float wideWidth;
				if (0 != wideCount) {
					wideWidth = (float) wideSum / wideCount;
				} else {
					wideWidth = (float) narrowSum / narrowCount * 3.0F;
				}

				// The quiet zone is boundaryFactor narrow widths, checked on the run just before
				// the sequence and the run just after its last width.
				float quietZone = boundaryFactor * narrowWidth;
				if (this.isValidBoundary(runs, startIndex - 1, quietZone) && this.isValidBoundary(runs,
						startIndex + widths.length, quietZone)) {
					Candidate pattern = this.buildPatchCode(bars.length, mask);
					if (null == pattern) {
						return null;
					} else {
						// Each bar adds its distance to whichever of narrowWidth or wideWidth is
						// nearer.
						float barDeviation = 0.0F;

						for (int i = 0; i < bars.length; ++i) {
							float bar = bars[i];
							barDeviation += MathHelper.minFloat(MathHelper.abs(bar - narrowWidth),
									MathHelper.abs(bar - wideWidth));
						}

						float spaceDeviation = 0.0F;

						for (int i = 1; i < widths.length; i += 2) {
							spaceDeviation += MathHelper.abs((float) widths[i] - meanSpace);
						}

						// The total width is divided by the narrow width and 0.5 is added before
						// IntBits.bitField(..., 13). For example, a total of 60 with narrow width
						// 4 gives 15.5.
						int moduleCount = IntBits.bitField((barSum + spaceSum) / narrowWidth + 0.5F, 13);
						// A total of 60 with deviations summing to 6 gives 54 / 60 = 0.9, so the
						// error is moduleCount * 0.1.
						float deviationRatio = MathHelper.abs(barSum + spaceSum - barDeviation - spaceDeviation)
								/ (float) (barSum + spaceSum);
						float weightedModules = moduleCount * (1.0F - deviationRatio);
						MatchCandidate match = new MatchCandidate();
						match.unit = pattern.unit;
						match.start = startIndex;
						match.length = widths.length;
						// The pixel span runs from the first run's start to the inclusive last
						// pixel, start + total width - 1.
						match.prefixBits.setValue(runs.get_Item(startIndex).start);
						match.endBits.setValue(match.prefixBits.getValue() + (barSum + spaceSum) - 1);
						match.totalLength = moduleCount;
						match.index = pattern.index;
						match.error = weightedModules;
						match.score = deviationRatio;
						return match;
					}
				} else {
					return null;
				}
			}
		}
	}

	/**
	 * Each candidate's pixel span goes to PatchMatcher. The result is the number of matches whose
	 * index equals the first candidate's index, or 0 when the list is empty.
	 */
	protected int countMatches(ObjectList<MatchCandidate> candidates, Bitmap bitmap) {
		int count = 0;
		if (candidates.size() <= 0) {
			return count;
		} else {
			ObjectList ranges = new ObjectList();

			for (int i = 0; i < candidates.size(); ++i) {
				ranges.add(new PointPair(candidates.get_Item(i).prefixBits.intValue(),
						candidates.get_Item(i).endBits.intValue()));
			}

			ObjectList matches = PatchMatcher.findMatches(bitmap, ranges, this, 1);
			int patternIndex = candidates.get_Item(0).index;

			for (int i = 0; i < matches.size(); ++i) {
				if (((MatchCandidate) matches.get_Item(i)).index == patternIndex) {
					++count;
				}
			}

			return count;
		}
	}

	protected abstract Candidate buildPatchCode(int barCount, int mask);

	/**
	 * Every later run is compared with the first bar's length, spaces included. A run stops the
	 * sequence only when its ratio is outside the window and it differs by more than 1.5. With a
	 * first bar of 4 and window 0.6–3.7, a bar of 2 (ratio 0.5, difference 2) ends it.
	 */
	protected int[] collectRunLengths(ObjectList<RunSegment> runs, int startIndex, int minBars, int maxBars,
			float barLow, float barHigh, float spaceLow, float spaceHigh) {
		if (startIndex >= 0 && runs.size() > startIndex) {
			if (0 < IntBits.bitField(runs.get_Item(startIndex).value, 6)) {
				return null;
			} else {
				float firstLength = runs.get_Item(startIndex).length;
				ObjectList lengths = new ObjectList(maxBars + 1);
				lengths.add(Integer.valueOf(runs.get_Item(startIndex).length));
				int barCount = 1;

				// The loop ends once maxBars bars are collected, so a full sequence ends on a bar.
				for (int i = startIndex + 1; i < runs.size() && maxBars > barCount; ++i) {
					int length = runs.get_Item(i).length;
					float ratio = (float) length / firstLength;
					float difference = MathHelper.abs((float) length - firstLength);
					if (IntBits.bitField(runs.get_Item(i).value, 6) <= 0) {
						if ((ratio < barLow || barHigh < ratio) && 1.5D < difference) {
							break;
						}

						++barCount;
					} else if ((ratio < spaceLow || spaceHigh < ratio) && 1.5D < difference) {
						break;
					}

					lengths.add(Integer.valueOf(length));
				}

				// Fewer than minBars bars yields null, and a break may have left a trailing space.
				if (barCount < minBars) {
					return null;
				} else {
					// The runs are contiguous from startIndex, so this is the last collected run.
					// Dropping it when it is a space makes the result start and end with a bar.
					if (0 < IntBits.bitField(runs.get_Item(startIndex + lengths.size() - 1).value, 6)) {
						lengths.removeAt(lengths.size() - 1);
					}

					int[] result = new int[lengths.size()];

					for (int i = 0; i < lengths.size(); ++i) {
						result[i] = ((Integer) lengths.get(i)).intValue();
					}

					return result;
				}
			}
		} else {
			return null;
		}
	}

	protected abstract ObjectList<Candidate2> createPatch(MatchSet matchSet, Bitmap bitmap, BarCodeTypeBase barCodeType,
			DecodeOptions options, Settings settings);

	/**
	 * Each worker creates its own recognizer under the slice lock. It then handles the match sets
	 * at start, start + step, and so on, and adds its findings to the shared results in one locked
	 * step.
	 */
	protected static class DetectWorker extends PathBuilderBase.ConfiguredPathBase {
		public DetectWorker(PathBuilderBase owner, ObjectList<MatchSet> matchSets, Bitmap bitmap,
				BarCodeTypeBase barCodeType, DecodeOptions options, Settings settings) {
			super(owner, matchSets, bitmap, barCodeType, options, settings);
		}

		@Override
		public void process(WorkSlice slice) {
			PatchRecognizer recognizer;
			synchronized (slice.lock) {
				recognizer = (PatchRecognizer) this.owner.createInstance();
			}

			ObjectList found = new ObjectList();

			for (int i = slice.start; i < this.points.size(); i += slice.step) {
				ObjectList patches = recognizer.createPatch(this.points.get_Item(i), this.options,
						this.document, this.context, this.settings);
				found.addAll(patches);
			}

			synchronized (slice.lock) {
				this.results.addAll(found);
			}
		}
	}

	/**
	 * The pattern returned by buildPatchCode; createMatch copies its unit and index into the
	 * MatchCandidate.
	 */
	protected static class Candidate {
		public BarCodeType unit = CodeConstants.DEFAULT;
		public int index = 0;

		public Candidate(BarCodeType unit, int index) {
			this.unit = unit;
			this.index = index;
		}
	}
}
