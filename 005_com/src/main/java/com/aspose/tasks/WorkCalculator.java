/*
 * Turns an assignment's work into timephased buckets and converts between work and its underlying
 * duration. Everything reads and writes one ProjectValueContext, which supplies the assignment
 * properties, a calendar helper, summary dates and the result items. The public entry points copy
 * their inputs and go down one of two paths. buildTimephasedSegments walks working periods and
 * weights each one through computeSegmentWork and the ten-slice contour profiles.
 * buildSegmentsFromCalendar spreads the work by a planned-work ratio. Two static tables keyed by
 * contour code feed both paths. Relabelling zero buckets and the optional finish write-back change
 * the context as a side effect.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

/**
 * Instance methods read the context given to the constructor, while the static work helpers take
 * their context as an argument.
 */
class WorkCalculator {
	// Slice weights per work contour type.
	private static final HashIntMap<Integer, double[]> distributionProfiles = WorkCalculator.createProfileMap();
	// Share of the total work covered by each work contour type.
	private static final HashIntMap<Integer, Double> profileScaleFactors = WorkCalculator.createScaleFactorMap();
	/**
	 * Fixed at construction: true only when a helper exists and reports a standard week. It
	 * decides which date moves the slicing cursor forward after a paid period.
	 */
	private final boolean useCalendarBlocks;
	/**
	 * Source of every assignment property read here and the target of the writes made by
	 * refreshAssignment and buildSegmentsFromCalendar.
	 */
	private ProjectValueContext context;

	public WorkCalculator(ProjectValueContext ctx) {
		this.context = ctx;
		this.useCalendarBlocks = ctx.getHelper() != null && ctx.getHelper().isStandardWeek();
	}

	/**
	 * Contour codes 0 and -1 have all-1.0 weights and factor 1.0, so callers spread work flatly
	 * instead of stepping through profile slices.
	 */
	private boolean isAccrualNone() {
		return this.context.getProperty(AssignmentKeys.workContour).intValue() == 0 || this.context.getProperty(AssignmentKeys.workContour).intValue() == -1;
	}

	/**
	 * Finds the duration that the contour's work is spread over. For a context that is not fixed,
	 * it returns the task's work unchanged. Otherwise it divides work by units and by the
	 * contour's scale factor. Example: regular work 24, units 0.5, contour 3 (factor 0.5) gives 24
	 * / 0.5 / 0.5 = 96.
	 */
	static Duration computeWork(ProjectValueContext ctx) {
		if (ctx.isNotFixed()) {
			return ctx.getProperty(AssignmentKeys.task).getProperty(TaskKeys.work).getValue();
		}
		// Near-zero units return zero here, so the division further down never runs with a zero
		// divisor.
		if (ctx.getProperty(AssignmentKeys.units).doubleValue() < 1.0E-7) {
			return Duration.ZERO;
		}
		// Regular work takes priority, and plain work is used only when regular work equals zero.
		Duration rawWork = Duration.equal(ctx.getProperty(AssignmentKeys.regularWork).getValue(), Duration.ZERO) ? ctx.getProperty(AssignmentKeys.work).getValue() : ctx.getProperty(AssignmentKeys.regularWork).getValue().copy();
		// Contour 8 returns the raw work without dividing by units or by the factor.
		if (ctx.getProperty(AssignmentKeys.workContour).intValue() == 8) {
			return rawWork;
		}
		// A contour code missing from the table makes get return null, and unboxing that null
		// throws.
		double scaleFactor = WorkCalculator.profileScaleFactors.get(ctx.getProperty(AssignmentKeys.workContour));
		return Duration.ofDouble(rawWork.toDouble() / ctx.getProperty(AssignmentKeys.units).doubleValue() / scaleFactor);
	}

	/**
	 * Does the reverse of computeWork's scaling: duration × units × factor, rounded to an int.
	 * Example: 40 × 1.0 × 0.6 (contour 1) gives 24.
	 */
	static Duration applyUnitsFactor(ProjectValueContext ctx, Duration rawDuration) {
		double scaleFactor = WorkCalculator.profileScaleFactors.get(ctx.getProperty(AssignmentKeys.workContour));
		return Duration.ofDouble(ArrayConverter.roundToInt((Double)(rawDuration.toDouble() * ctx.getProperty(AssignmentKeys.units).doubleValue() * scaleFactor), (int)14));
	}

	/**
	 * The span's value is copied first, so the caller's DateTimeValue is never handed to the
	 * scaling.
	 */
	static Duration computeWorkFromTimeSpan(ProjectValueContext ctx, DateTimeValue timeSpan) {
		return WorkCalculator.applyUnitsFactor(ctx, timeSpan.getValue().copy());
	}

	/**
	 * Pays a working period at least one slice long, slice by slice, with weight × hours ×
	 * unitsFactor. On entry, consumedHours holds the hours already paid in the current slice. On
	 * return, it holds the leftover hours past the last full boundary. Example: duration 8, slice
	 * 3, carry 0: pays w0×3 and w1×3, leaves index 2 and carry 2, and the caller then pays w2×2. A
	 * later call with carry 2 first steps to i = 1, which completes slice 2.
	 */
	private static Duration accumulateLeadingSegment(int duration, int startOffset, double unitsFactor, double[] sliceWeights, int[] consumedHours, int[] segmentIndex) {
		Duration payment = new Duration();
		int i = 0;
		// Stops at the tenth slice even if hours remain, which caps every profile at ten weights.
		while (i < duration && segmentIndex[0] < 10) {
			int hoursSinceLastCheck = 0;
			// The first step only finishes the partly paid slice. Callers pass duration ≥ slice
			// length, so this step cannot overshoot unless the carry is negative.
			if (i == 0) {
				i += startOffset - consumedHours[0];
			} else {
				// The local is reset to zero on every pass, so this always takes the previous
				// boundary held in consumedHours.
				hoursSinceLastCheck = hoursSinceLastCheck == 0 ? consumedHours[0] : hoursSinceLastCheck + i;
				i += startOffset;
			}
			// The step went past the period, so the last boundary that fits is kept and the
			// remainder is left for the caller.
			if (i > duration) {
				consumedHours[0] = i - startOffset;
				break;
			}
			Duration.add(payment, Duration.ofDouble(ArrayConverter.roundToInt((Double)(sliceWeights[segmentIndex[0]] * (double)(i - hoursSinceLastCheck) * unitsFactor), (int)14))).addTo(payment);
			segmentIndex[0]++;
			consumedHours[0] = i;
		}
		// Turns the last boundary into the leftover hour count. When no boundary was recorded, the
		// whole-period value is zeroed.
		consumedHours[0] = duration - consumedHours[0];
		if (consumedHours[0] == duration) {
			consumedHours[0] = 0;
		}
		return payment;
	}

	/**
	 * Pays a period shorter than one slice. It accumulates hours into consumedHours, and when the
	 * total passes the slice length, it splits the period between the current and the next weight.
	 * Example: slice 10, period 8, starting carry 0. The first call pays w0×8. The next call
	 * reaches 16 > 10, so it pays w0×2 and w1×6 and leaves a carry of 6.
	 */
	private static Duration accumulateTrailingSegment(int duration, int startOffset, double unitsFactor, double[] sliceWeights, int[] consumedHours, int[] segmentIndex) {
		Duration payment = new Duration();
		consumedHours[0] = consumedHours[0] + duration;
		if (consumedHours[0] > startOffset) {
			// Works out how many of this period's hours finish the current slice. In the trace
			// above, (10 − 8) × 1 % 8 gives 2, and on the following call (10 − 8) × 2 % 8 gives 4,
			// which matches 10 − 6.
			int i = (startOffset - duration) * (segmentIndex[0] + 1) % duration;
			Duration.ofDouble(ArrayConverter.roundToInt((Double)(sliceWeights[segmentIndex[0]] * (double)i * unitsFactor), (int)14)).addTo(payment);
			consumedHours[0] = i;
			segmentIndex[0]++;
			int iDiff = duration - i;
			// Past the tenth slice, nothing is paid for the hours after the boundary.
			if (segmentIndex[0] < 10) {
				Duration.add(payment, Duration.ofDouble(ArrayConverter.roundToInt((Double)(sliceWeights[segmentIndex[0]] * (double)iDiff * unitsFactor), (int)14)).copy()).addTo(payment);
				consumedHours[0] = duration - consumedHours[0];
			}
		} else {
			// The slice boundary was not reached, so the whole period is paid at the current
			// weight.
			Duration.ofDouble(ArrayConverter.roundToInt((Double)(sliceWeights[segmentIndex[0]] * (double)duration * unitsFactor), (int)14)).addTo(payment);
		}
		return payment;
	}

	/**
	 * Each factor equals the mean of that contour's first ten weights. For example, contour 1 sums
	 * to 6.0 over ten slices, giving 0.6, and contour 7 sums to 7.0, giving 0.7. Codes 8, -1 and 0
	 * are flat at 1.0.
	 */
	private static HashIntMap<Integer, Double> createScaleFactorMap() {
		HashIntMap<Integer, Double> typeMap = new HashIntMap<Integer, Double>(10);
		typeMap.put(8, 1.0);
		typeMap.put(-1, 1.0);
		typeMap.put(0, 1.0);
		typeMap.put(1, 0.6);
		typeMap.put(2, 0.6);
		typeMap.put(3, 0.5);
		typeMap.put(4, 0.5);
		typeMap.put(5, 0.5);
		typeMap.put(6, 0.5);
		typeMap.put(7, 0.7);
		return typeMap;
	}

	/**
	 * Each array gives relative weights for ten equal slices of the assignment. Codes 8, -1 and 0
	 * are flat, and the others rise, fall or peak, with a maximum of 1.0.
	 */
	private static HashIntMap<Integer, double[]> createProfileMap() {
		HashIntMap<Integer, double[]> typeMap = new HashIntMap<Integer, double[]>(10);
		typeMap.put(8, new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0});
		typeMap.put(-1, new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0});
		typeMap.put(0, new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0});
		typeMap.put(1, new double[]{0.1, 0.15, 0.25, 0.5, 0.5, 0.75, 0.75, 1.0, 1.0, 1.0});
		typeMap.put(2, new double[]{1.0, 1.0, 1.0, 0.75, 0.75, 0.5, 0.5, 0.25, 0.15, 0.1});
		typeMap.put(3, new double[]{0.25, 0.5, 1.0, 0.5, 0.25, 0.25, 0.5, 1.0, 0.5, 0.25});
		typeMap.put(4, new double[]{0.25, 0.5, 1.0, 1.0, 0.75, 0.5, 0.5, 0.25, 0.15, 0.1, 0.5});
		typeMap.put(5, new double[]{0.1, 0.15, 0.25, 0.5, 0.5, 0.75, 1.0, 1.0, 0.5, 0.25});
		typeMap.put(6, new double[]{0.1, 0.2, 0.4, 0.8, 1.0, 1.0, 0.8, 0.4, 0.2, 0.1});
		typeMap.put(7, new double[]{0.25, 0.5, 0.75, 1.0, 1.0, 1.0, 1.0, 0.75, 0.5, 0.25});
		return typeMap;
	}

	/**
	 * Rebuilds the work buckets, keeping each bucket's bounds and unit, and fills in a text value
	 * according to the resource's accrual code.
	 */
	public ObjectList<CustomFieldValue> buildTimephasedList(DateValue startDate, Duration inputDuration, int marker) {
		ObjectList<CustomFieldValue> source = this.getTimephasedWork(startDate.copy(), inputDuration.copy());
		ObjectList<CustomFieldValue> records = new ObjectList<CustomFieldValue>();
		// The local named task actually holds the resource's accrueAt code, and that code selects
		// which buckets get a value.
		int task = this.context.getProperty(AssignmentKeys.resource).getProperty(ResourceKeys.accrueAt).intValue();
		Iterator iterator = source.getIterator();
		while (iterator.hasNext()) {
			CustomFieldValue custom = (CustomFieldValue) iterator.next();
			String percent = StringHelper.empty;
			// Codes 1 and -1 give every bucket its own delta × 100, formatted for the current
			// culture. With any other code, buckets start with an empty string.
			if (task == 1 || task == -1) {
				percent = DecimalNumber.multiply(this.context.computeDelta(false, custom.getValueHolder()), ArrayConverter.toDecimal(Integer.valueOf(100), 9)).formatWithProvider(Culture.current());
			}
			records.append(new CustomFieldValue(custom.getUid(), custom.getSecondaryRefs(), custom.getPrimaryRefs(), percent, custom.getUnit(), marker));
		}
		// The total delta is worked out for the whole input duration, and codes 0 and 2 place it
		// on the first or the last bucket.
		String delta = DecimalNumber.multiply(this.context.computeDelta(false, inputDuration.copy()), ArrayConverter.toDecimal(Integer.valueOf(100), 9)).formatWithProvider(Culture.current());
		if (task == 0 && records.size() > 0) {
			records.getAt(0).setValue(delta);
		}
		if (task == 2 && records.size() > 0) {
			records.getAt(records.size() - 1).setValue(delta);
		}
		return records;
	}

	/**
	 * Uses the same buckets as getTimephasedWork but tags the rebuilt list with marker 82.
	 */
	public ObjectList<CustomFieldValue> getTimephasedCost(DateValue startDate, Duration inputDuration) {
		return this.buildTimephasedList(startDate.copy(), inputDuration.copy(), 82);
	}

	/**
	 * A zero duration returns an empty list before any slicing starts.
	 */
	public ObjectList<CustomFieldValue> getTimephasedCostWithFlag(DateValue startDate, Duration inputDuration, int role, boolean prorated) {
		if (Duration.equal(inputDuration, Duration.ZERO)) {
			return new ObjectList<CustomFieldValue>();
		}
		return this.buildTimephasedSegments(startDate.copy(), role, inputDuration.copy(), false, prorated);
	}

	/**
	 * Fixes role 81 and turns spreading off, so the contour-weighted slicing path is taken.
	 */
	public ObjectList<CustomFieldValue> getTimephasedWork(DateValue dueDate, Duration inputDuration) {
		if (Duration.equal(inputDuration, Duration.ZERO)) {
			return new ObjectList<CustomFieldValue>();
		}
		return this.getTimephasedCostWithFlag(dueDate.copy(), inputDuration.copy(), 81, false);
	}

	/**
	 * Returns empty when there is no context or helper, or when start or finish still equals the
	 * maximum date.
	 */
	public ObjectList<CustomFieldValue> getTimephasedOfCalendar(DateValue dueByDate, Duration inputDuration, int role, boolean prorated) {
		if (this.context == null) {
			return new ObjectList<CustomFieldValue>();
		}
		if (DateValue.isSame(this.context.getProperty(AssignmentKeys.start).copy(), DateValue.MAX_VALUE.copy()) || DateValue.isSame(this.context.getProperty(AssignmentKeys.finish).copy(), DateValue.MAX_VALUE.copy()) || this.context.getHelper() == null) {
			return new ObjectList<CustomFieldValue>();
		}
		return this.buildSegmentsFromCalendar(dueByDate.copy(), this.context.getHelper(), inputDuration.copy(), role, prorated);
	}

	/**
	 * Every bucket carries the assignment's uid, so a list built here belongs to one assignment.
	 */
	CustomFieldValue buildBucket(DateValue bucketStart, DateValue bucketEnd, Duration value, int tag, int role) {
		return CustomFieldValue.createFromHolder(this.context.getProperty(AssignmentKeys.uid).intValue(), bucketStart, bucketEnd, value.copy(), tag, role);
	}

	/**
	 * Like buildBucket, but it takes a raw double instead of a Duration.
	 */
	CustomFieldValue buildBucketFromValue(DateValue bucketStart, DateValue bucketEnd, double rawValue, int tag, int role) {
		return CustomFieldValue.createFromDouble(this.context.getProperty(AssignmentKeys.uid).intValue(), bucketStart, bucketEnd, rawValue, tag, role);
	}

	/**
	 * Slices from the assignment's own start date, with neither forceDaily nor spreading set.
	 */
	ObjectList<CustomFieldValue> getTimephasedByType(int role, Duration valueHolder) {
		return this.buildTimephasedSegments(this.context.getProperty(AssignmentKeys.start).copy(), role, valueHolder.copy(), false, false);
	}

	/**
	 * Slices the assignment's full work value.
	 */
	ObjectList<CustomFieldValue> getTimephasedByIndex(int role) {
		return this.getTimephasedByType(role, this.context.getProperty(AssignmentKeys.work).getValue().copy());
	}

	/**
	 * Picks one of three strategies. Contour 8 reuses the result items as they stand. With
	 * spreading off, work is sliced across working periods by contour weights. With spreading on,
	 * one bucket covers the whole work, counted forward from start or back from finish.
	 */
	ObjectList<CustomFieldValue> buildTimephasedSegments(DateValue startDate, int role, Duration totalWork, boolean forceDaily, boolean suggestSpread) {
		ObjectList<CustomFieldValue> slices = new ObjectList<CustomFieldValue>();
		// The prorated path returns the context's own item list rather than a copy, so
		// labelZeroValues may change those items in place.
		if (this.isProrated(forceDaily)) {
			slices = this.context.getResult().getItems();
		} else if (!suggestSpread) {
			Duration payableDuration = WorkCalculator.computeWork(this.context).copy();
			if (this.context.isNotFixed()) {
				// A context that is not fixed combines the computed work with totalWork through
				// addTo before slicing.
				payableDuration.addTo(totalWork);
			}
			ProjectCalendar calendarToUse = this.context.getHelper();
			// Slice length is a tenth of the computed work, rounded up. Example: 40 gives 4 per
			// slice. computeDailyUnits may replace it through outDays.
			int workingDaysMax = ArrayConverter.roundToInt((Double)MathHelper.ceiling(payableDuration.toDouble() / 10.0), (int)14);
			Duration consumedAmount = new Duration();
			DateValue slicedWorkStart = this.resolveStartDate(startDate.copy()).copy();
			int workingDays = 0;
			int days = 0;
			int[] outDays = new int[]{workingDaysMax};
			double hourlyAmount = this.computeDailyUnits(totalWork.copy(), outDays);
			int targetDays = outDays[0];
			// The loop ends after ten slices or once the consumed amount reaches totalWork,
			// whichever comes first.
			while (days < 10 && Duration.lessThan(consumedAmount, totalWork)) {
				DateValue slicedWorkEnd = this.getNextWorkDate(slicedWorkStart.copy(), calendarToUse).copy();
				// Dates inside the override range are skipped, and days is left unchanged.
				if (this.isInOverrideRange(slicedWorkStart.copy())) {
					// Continue from the end of the override range.
					this.context.getProperty(AssignmentKeys.overrideEnd).copy().assign(slicedWorkStart);
					continue;
				}
				TimePeriod timePeriod = calendarToUse.getWorkingIntervals(slicedWorkStart.copy(), slicedWorkEnd.copy());
				// A non-working or excluded date emits a zero bucket and moves to the next work
				// date. An excluded date before the last summary entry's start breaks out instead.
				if (this.isNonWorkingOrBlocked(slicedWorkStart.copy(), forceDaily)) {
					if (!this.isExcludedFromProject(slicedWorkStart.copy(), forceDaily) || !DateValue.isBefore(slicedWorkStart, this.context.getSummary().getAt(this.context.getSummary().getCount() - 1).getStart())) {
						// Buckets appear only for dates strictly after startDate, and this holds
						// on both the zero and the paid branches.
						if (DateValue.isAfter(slicedWorkStart, startDate)) {
							slices.append(this.buildBucket(timePeriod.getStart().copy(), slicedWorkEnd.copy(), Duration.ZERO.copy(), 4, role));
						}
						slicedWorkEnd.assign(slicedWorkStart);
						continue;
					}
				} else {
					// A period that rounds to zero or less still adds 1.0 to consumedAmount and
					// moves the cursor. The carries are not touched.
					int periodLength = ArrayConverter.roundToInt((Double)timePeriod.getDuration().toDouble(), (int)14);
					if (periodLength <= 0) {
						slicedWorkStart = slicedWorkEnd;
						consumedAmount = Duration.add(consumedAmount, Duration.ofDouble(1.0));
						continue;
					}
					// Single-element arrays let computeSegmentWork return the slice carry and
					// index. Both are copied back right after the call.
					int[] consumedHours = new int[]{workingDays};
					int[] segmentIndex = new int[]{days};
					Duration result = this.computeSegmentWork(periodLength, targetDays, hourlyAmount, slicedWorkStart.copy(), slicedWorkEnd.copy(), consumedHours, segmentIndex, consumedAmount.copy(), totalWork.copy()).copy();
					workingDays = consumedHours[0];
					days = segmentIndex[0];
					// A result that would push the consumed amount past totalWork ends the loop,
					// and what is left is paid in one bucket afterwards.
					if (!Duration.greaterThan(Duration.add(consumedAmount, result), totalWork)) {
						// With standard-week blocks, the cursor moves to the end of the working
						// time just paid. Otherwise it moves to the next work date.
						DateValue sliceLoopEnd = calendarToUse.addWorkingTime(slicedWorkStart.copy(), result.copy(), true, false).copy();
						if (DateValue.isAfter(slicedWorkStart, startDate)) {
							if (Duration.equal(Duration.add(consumedAmount, result), totalWork)) {
								DateValue end = timePeriod.getFinish().copy();
								// On a standard week, the last paid bucket ends at start plus
								// result rather than at the period finish.
								if (this.context.getHelper().isStandardWeek()) {
									end = DateValue.addDuration(timePeriod.getStart(), result);
								}
								slices.append(this.buildBucket(timePeriod.getStart().copy(), end.copy(), result.copy(), 4, role));
							} else {
								slices.append(this.buildBucket(timePeriod.getStart().copy(), slicedWorkEnd.copy(), result.copy(), 4, role));
							}
							Duration.add(consumedAmount, result).addTo(consumedAmount);
						}
						(this.useCalendarBlocks ? sliceLoopEnd : slicedWorkEnd).assign(slicedWorkStart);
						continue;
					}
				}
				break;
			}
			// Work not reached inside the loop, for example after ten slices, goes into one
			// bucket. Its value is remainder × hourlyAmount, spanning the working time needed for
			// the remainder.
			Duration remainder = Duration.subtract(totalWork, consumedAmount).copy();
			if (remainder.toDouble() > 0.0) {
				TimePeriod slicedWork = calendarToUse.getWorkingIntervals(slicedWorkStart.copy(), calendarToUse.addWorkingDuration(slicedWorkStart.copy(), remainder.copy()).copy());
				slices.append(this.buildBucket(slicedWork.getStart().copy(), slicedWork.getFinish().copy(), Duration.ofDouble(ArrayConverter.roundToInt((Double)(remainder.toDouble() * hourlyAmount), (int)14)).copy(), 4, role));
			}
		} else if (BoolFlag.extractValue(this.context.getCalendar().mergeFlags(ContextKeys.scheduleFromStart.getFlag()))) {
			// Schedule-from-start places the bucket at startDate. Otherwise it ends at the
			// assignment finish.
			slices.append(this.buildBucket(startDate.copy(), DateValue.addDuration(startDate, totalWork).copy(), totalWork.copy(), 4, role));
		} else {
			DateValue end = this.context.getProperty(AssignmentKeys.finish.getFlag()).copy();
			slices.append(this.buildBucket(DateValue.subtractDuration(end, totalWork).copy(), end.copy(), totalWork.copy(), 4, role));
		}
		// Every branch goes through labelZeroValues, which can change the context.
		return this.labelZeroValues(slices);
	}

	/**
	 * Needs the ratio of planned work minus totalWork to totalWork to be positive. Otherwise it
	 * returns an empty list.
	 */
	ObjectList<CustomFieldValue> buildSegmentsFromCalendar(DateValue startDate, ProjectCalendar calendarToUse, Duration totalWork, int role, boolean suggestSpread) {
		ObjectList<CustomFieldValue> segments = new ObjectList<CustomFieldValue>();
		if (this.isZeroWork(startDate.copy(), totalWork.copy())) {
			return segments;
		}
		DateTimeValue adjustment = new DateTimeValue(this.context.getCalendar(), totalWork.copy(), this.context.getCalendar().mergeFlags(ContextKeys.durationFormat).intValue());
		// Example: planned work 48 and totalWork 24 give (48 − 24) / 24 = 1.0, ignoring the
		// rounding applied to totalWork's ticks.
		double unitsFactor = this.context.getProperty(AssignmentKeys.plannedWork).subtract(adjustment.copy()).getValue().getTicks() / ArrayConverter.roundTo(totalWork.getTicks(), 11);
		if (unitsFactor <= 0.0) {
			return segments;
		}
		DateValue completionDatePointer = this.fillSegments(totalWork.copy(), startDate.copy(), calendarToUse, role, unitsFactor, segments).copy();
		// The completion date is written back as the finish only when spreading is requested.
		if (suggestSpread) {
			this.context.setProperty(AssignmentKeys.finish, completionDatePointer.copy());
		}
		return segments;
	}

	/**
	 * Walks from startDate one working slot at a time and returns the date where the work ends.
	 * Example: ratio 2.0 and 8-hour days give 4 per day, so 16 of work fills three days, and a
	 * fourth bucket holds the remaining 4.
	 */
	private DateValue fillSegments(Duration totalWork, DateValue startDate, ProjectCalendar calendar, int role, double unitsPerHour, ObjectList<CustomFieldValue> segments) {
		Duration filled = new Duration();
		// A non-working start is first moved to the next work start, so the first bucket carries
		// value.
		DateValue cursor = !calendar.isWorkingAt(startDate.copy()) ? calendar.snapToWorkStart(startDate.copy()) : startDate.copy();
		while (Duration.lessThan(filled, totalWork)) {
			DateValue slotFinish = this.getNextWorkDate(cursor.copy(), calendar).copy();
			TimePeriod period = calendar.getWorkingIntervals(cursor.copy(), slotFinish.copy());
			// Each slot's value is its working duration divided by the ratio.
			Duration segDurationTicks = Duration.ofDouble(period.getDuration().toDouble() / unitsPerHour).copy();
			// The final bucket keeps the slot's full working span as its bounds but records only
			// the remaining work. The cursor then moves to where that remainder ends.
			if (Duration.greaterOrEqual(Duration.add(segDurationTicks, filled), totalWork) && calendar.isWorkingAt(cursor.copy())) {
				Duration remaining = Duration.subtract(totalWork, filled).copy();
				segments.append(this.buildBucket(cursor.copy(), calendar.addWorkingDuration(cursor.copy(), period.getDuration().copy()).copy(), remaining.copy(), 4, role));
				calendar.addWorkingDuration(cursor.copy(), remaining.copy()).assign(cursor);
				break;
			}
			if (calendar.isWorkingAt(cursor.copy())) {
				segments.append(this.buildBucket(cursor.copy(), slotFinish.copy(), segDurationTicks.copy(), 4, role));
			} else {
				// A cursor off working time gives a zero bucket over the interval bounds, but the
				// slot's computed value is still added to filled.
				segments.append(this.buildBucket(period.getStart().copy(), period.getFinish().copy(), Duration.ZERO.copy(), 4, role));
			}
			slotFinish.assign(cursor);
			Duration.add(filled, segDurationTicks).addTo(filled);
		}
		return cursor;
	}

	/**
	 * Returns what one working period pays and updates the slice carry and index for the next
	 * period.
	 */
	private Duration computeSegmentWork(int duration, int startOffset, double unitsFactor, DateValue sliceStart, DateValue sliceEnd, int[] consumedHours, int[] segmentIndex, Duration alreadyPaid, Duration totalPayable) {
		Duration payment = new Duration();
		double[] profile = distributionProfiles.get(this.context.getProperty(AssignmentKeys.workContour));
		// A flat contour pays duration × units. On a standard week, the payment is capped at the
		// slice's real span, and when the span is longer, it is replaced by the remaining payable.
		if (this.isAccrualNone()) {
			Duration.ofDouble((double)duration * unitsFactor).addTo(payment);
			if (this.context.getHelper().isStandardWeek()) {
				if (DateValue.difference(sliceEnd, sliceStart).toDouble() <= payment.toDouble()) {
					payment = Duration.ofDouble(DateValue.difference(sliceEnd, sliceStart).toDouble());
				} else {
					Duration remaining = Duration.subtract(totalPayable, alreadyPaid);
					payment = Duration.ofDouble(remaining.toDouble());
				}
			}
		} else if (duration < startOffset) {
			// A period shorter than one slice goes to the trailing helper, and a longer one goes
			// to the leading helper.
			WorkCalculator.accumulateTrailingSegment(duration, startOffset, unitsFactor, profile, consumedHours, segmentIndex).addTo(payment);
		} else {
			WorkCalculator.accumulateLeadingSegment(duration, startOffset, unitsFactor, profile, consumedHours, segmentIndex).addTo(payment);
			// The leading helper leaves its leftover hours in consumedHours, and they are paid at
			// the next slice's weight here.
			if (segmentIndex[0] < 10) {
				Duration portion = Duration.ofDouble(ArrayConverter.roundToInt((Double)(profile[segmentIndex[0]] * (double)consumedHours[0] * unitsFactor), (int)14)).copy();
				Duration newTotal = Duration.add(alreadyPaid, portion);
				// This is a strict comparison, so a leftover that would bring the total exactly to
				// totalPayable is not added.
				if (Duration.lessThan(newTotal, totalPayable)) {
					Duration.add(payment, portion).addTo(payment);
				}
			}
		}
		return payment;
	}

	/**
	 * A cursor already at a work start steps one day forward. Any other cursor snaps to the next
	 * work start on or after it.
	 */
	private DateValue getNextWorkDate(DateValue cursor, ProjectCalendar calendar) {
		return calendar.startsWorkAt(cursor.copy()) ? cursor.addDays(1.0) : calendar.getWorkStartOnOrAfter(cursor.copy());
	}

	/**
	 * Gives the per-hour units for slicing. For task type 1, it also recomputes the slice length
	 * into outDays. For every other case, the caller's value is left as it was.
	 */
	private double computeDailyUnits(Duration totalWork, int[] outDays) {
		if (this.context.isNotFixed()) {
			return 1.0;
		}
		double unitsPerDay = this.context.getProperty(AssignmentKeys.units).doubleValue();
		if (this.context.getProperty(AssignmentKeys.task).getProperty(TaskKeys.taskType).intValue() != 1) {
			return unitsPerDay;
		}
		// Peak units win when positive. A zero result becomes 1.0, so the division below never
		// uses zero.
		double requested = this.context.getProperty(AssignmentKeys.peakUnits).doubleValue() > 0.0 ? this.context.getProperty(AssignmentKeys.peakUnits).doubleValue() : this.context.getProperty(AssignmentKeys.units).doubleValue();
		if (MathHelper.abs(requested) < Double.MIN_VALUE) {
			requested = 1.0;
		}
		double scaleFactor = WorkCalculator.profileScaleFactors.get(this.context.getProperty(AssignmentKeys.workContour));
		Duration baseWork = Duration.ofDouble(totalWork.toDouble() / requested / scaleFactor);
		// Example: totalWork 24, units 1.0, contour 6 (0.5) give base work 48 and a slice length
		// of 5.
		outDays[0] = ArrayConverter.roundToInt((Double)MathHelper.ceiling(baseWork.toDouble() / 10.0), (int)14);
		return requested;
	}

	/**
	 * Weighted contours always count their slices from the assignment start, and only flat
	 * contours use the caller's date.
	 */
	private DateValue resolveStartDate(DateValue startDate) {
		return this.isAccrualNone() ? startDate : this.context.getProperty(AssignmentKeys.start);
	}

	/**
	 * True for the NONE or empty duration, for units at or below zero, and for a due date equal to
	 * either date bound.
	 */
	private boolean isZeroWork(DateValue dueDate, Duration totalWork) {
		return Duration.equal(totalWork, Duration.NONE) || Duration.equal(totalWork, new Duration()) || this.context.getProperty(AssignmentKeys.units).doubleValue() <= 0.0 || DateValue.isSame(dueDate, DateValue.MAX_VALUE) || DateValue.isSame(dueDate, DateValue.MIN_VALUE);
	}

	private boolean isProrated(boolean forceDaily) {
		return this.context.getProperty(AssignmentKeys.workContour).intValue() == 8 && !forceDaily;
	}

	private int countZeroValues(ObjectList<CustomFieldValue> valueHolderList) {
		int zeroCount = 0;
		Iterator iterator = valueHolderList.getIterator();
		while (iterator.hasNext()) {
			if (Duration.equalTo(((CustomFieldValue) iterator.next()).getValueHolder(), Duration.ZERO)) {
				++zeroCount;
			}
		}
		return zeroCount;
	}

	/**
	 * Zero buckets are relabelled only for contexts that are not fixed and only when the list is
	 * not empty.
	 */
	private boolean hasTimephasedData(ObjectList<CustomFieldValue> valueHolderList) {
		return this.context.isNotFixed() && valueHolderList.size() > 0;
	}

	/**
	 * Covers overrideStart inclusive up to overrideEnd exclusive.
	 */
	private boolean isInOverrideRange(DateValue cursor) {
		return DateValue.isBefore(cursor, this.context.getProperty(AssignmentKeys.overrideEnd)) && DateValue.isOnOrAfter(cursor, this.context.getProperty(AssignmentKeys.overrideStart));
	}

	private boolean isOffCalendar(DateValue cursor) {
		return !this.context.getHelper().isWorkingAt(cursor.copy());
	}

	private boolean isNonWorkingOrBlocked(DateValue cursor, boolean forceDaily) {
		return this.isOffCalendar(cursor.copy()) || this.isExcludedFromProject(cursor.copy(), forceDaily);
	}

	/**
	 * Exclusion applies only when forceDaily is set, and it then means the date is missing from
	 * the summary.
	 */
	private boolean isExcludedFromProject(DateValue cursor, boolean forceDaily) {
		return forceDaily && !this.context.getSummary().contains(cursor.copy());
	}

	/**
	 * Gives every zero bucket the same text: units divided by the zero count, formatted as time.
	 * Example: units 1.0 and four zero buckets give a ratio of 0.25.
	 */
	private ObjectList<CustomFieldValue> labelZeroValues(ObjectList<CustomFieldValue> slices) {
		if (!this.hasTimephasedData(slices)) {
			return slices;
		}
		int zeroCount = this.countZeroValues(slices);
		if (zeroCount == 0) {
			return slices;
		}
		Duration splitDuration = Duration.ofRatio(this.context.getProperty(AssignmentKeys.units).doubleValue() / ((double)zeroCount * 1.0));
		String tickValue = CommonUtil.formatTime(splitDuration.copy());
		Iterator iterator = slices.getIterator();
		while (iterator.hasNext()) {
			CustomFieldValue handle = (CustomFieldValue) iterator.next();
			if (Duration.equalTo(handle.getValueHolder(), Duration.ZERO)) {
				handle.setValue(tickValue);
			}
		}
		// The refresh runs only when at least one zero bucket was relabelled.
		this.refreshAssignment();
		return slices;
	}

	/**
	 * Recalculates the assignment after relabelling. Linked cost is updated first, then work is
	 * reset from units through the calendar, then the rates are updated. That order lets the rate
	 * update see the new work.
	 */
	private void refreshAssignment() {
		this.context.updateLinkedCost();
		this.context.setProperty(AssignmentKeys.work, this.context.getCalendar().toValue(this.context.getProperty(AssignmentKeys.units).doubleValue()).copy());
		new RateUpdater().updateAll(this.context);
	}
}
