package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import java.util.Iterator;

class RangeEvaluator {

  /**
   * Determines the time span that constrains the task, starting from its predecessor links.
   *
   * @param task scheduling context
   * @return range constraining task scheduling
   */
  static Bounds computeRange(ProjectTask task) {
    ProjectCalendar cal = task.getField(TypeCodeTable2.objectCode72);
    if (cal == null) {
      cal = task.getProject().getField(ContextKeys.fieldKey21);
    }

    DateValue startMarker = DateValue.LOWER_LIMIT.copy();
    DateValue timeMarker = DateValue.LOWER_LIMIT.copy();
    DateValue[] startMarker_ref = new DateValue[]{startMarker};
    DateValue[] timeMarker_ref = new DateValue[]{timeMarker};
    RangeEvaluator.propagateHigh(task, cal, startMarker_ref, timeMarker_ref);
    startMarker = startMarker_ref[0];
    timeMarker = timeMarker_ref[0];
    startMarker_ref[0].copyInto(startMarker);
    timeMarker_ref[0].copyInto(timeMarker);
    RangeEvaluator.propagateLow(task, cal, startMarker_ref, timeMarker_ref);
    startMarker = startMarker_ref[0];
    timeMarker = timeMarker_ref[0];
    startMarker_ref[0].copyInto(startMarker);
    timeMarker_ref[0].copyInto(timeMarker);

    if (Duration.isMatch(task.getField(TypeCodeTable2.objectCode14).getValueWrapper().toDuration(),
        Duration.DEFAULT_UNIT)
        && DateValue.isSame(startMarker, DateValue.LOWER_LIMIT)) {
      if (cal.endsWorkAt(startMarker.copy())) {
        DateCalculator.computeStart(task, startMarker.copy()).copyInto(startMarker);
      }
    }

    if (DateValue.isSame(startMarker, DateValue.LOWER_LIMIT)) {
      DateCalculator.computeMax(task, startMarker.copy()).copyInto(timeMarker);
    }

    DateValue markerCheck = timeMarker.copy();
    DateValue[] markerCheck_ref = new DateValue[]{markerCheck};
    RangeEvaluator.narrowLow(task, cal, markerCheck_ref);
    markerCheck = markerCheck_ref[0];
    markerCheck_ref[0].copyInto(markerCheck);

    if (DateValue.isSame(timeMarker, markerCheck)) {
      DateCalculator.computeLimit(task, markerCheck.copy()).copyInto(startMarker);
      markerCheck.copyInto(timeMarker);
    }
    markerCheck_ref[0] = markerCheck;
    RangeEvaluator.narrowHigh(task, cal, markerCheck_ref);
    markerCheck = markerCheck_ref[0];
    markerCheck_ref[0].copyInto(markerCheck);

    if (DateValue.isSame(timeMarker, markerCheck)) {
      DateCalculator.computeLimit(task, markerCheck.copy()).copyInto(startMarker);
      markerCheck.copyInto(timeMarker);
    }
    if (RangeEvaluator.isUnbounded(task)) {
      return RangeEvaluator.finalizeRange(task, startMarker.copy(), timeMarker.copy());
    } else {
      return new Bounds(startMarker.copy(), timeMarker.copy());
    }
  }


  /**
   * Applies the task's date rule (rule type and rule date) to a point in time.
   *
   * @param task scheduling context
   * @param ref  date to adjust
   * @return adjusted date
   */
  static DateValue resolveOperand(ProjectTask task, DateValue ref) {
    if (task.isMilestone() && task.getParentTask().isMilestone()) {
      return ref;
    }

    if (task.isSplit()) {
      return ref;
    }

    DateValue copy = new DateValue();
    boolean booleanRef = task.getProject().getField(ContextKeys.fieldKey35).getValue();
    DateValue stop = new DateValue();
    int ruleType;
    if (!task.isMilestone()) {
      ruleType = task.getField(TypeCodeTable2.intCode71).intValue();
      task.getField(TypeCodeTable2.objectCode73).copyInto(stop);
    } else {
      ruleType = task.getParentTask().getField(TypeCodeTable2.intCode71).intValue();
      task.getParentTask().getField(TypeCodeTable2.objectCode73).copyInto(stop);
    }
    switch (ruleType) {
      case 2: {
        DateValue finish = DateCalculator.computeMax(task, stop.copy()).copy();
        return !booleanRef ? ref : finish;
      }
      case 3:
        return !booleanRef && DateValue.isBefore(ref, stop) ? ref : stop;
      case 4:
        DateCalculator.computeLimit(task, ref.copy()).copyInto(copy);
        return DateValue.isAfter(copy, stop) ? DateCalculator.computeMax(task, stop.copy()) : ref;
      case 5:
        DateCalculator.computeLimit(task, ref.copy()).copyInto(copy);
        return DateValue.isBefore(copy, stop) ? DateCalculator.computeMax(task, stop.copy()) : ref;
      case 6:
        return DateValue.isAfter(ref, stop) ? stop : ref;
      case 7:
        return DateValue.isBefore(ref,
            task.getField(TypeCodeTable2.objectCode73).copy()) ? stop : ref;
      default:
        return ref;
    }
  }

  /**
   * Raises the lower limit using the predecessor links of group 1.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param lower lower range limit
   * @param upper receives each computed date
   */
  private static void propagateLow(ProjectTask task, ProjectCalendar cal, DateValue[] lower, DateValue[] upper) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getPredecessorLinks().getGroup(1)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();
      ProjectTask from = link.getFrom();
      if (!from.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && from.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue limit = from.getField(TypeCodeTable2.objectCode13).copy();
        Duration duration = link.computeValue();
        DateValue shifted = RangeEvaluator.scaleValueInverse(limit, duration.copy(), cal).copy();
        RangeEvaluator.evaluateResult(task, shifted.copy()).copyInto(upper[0]);
        if (DateValue.isAfter(lower[0], upper[0])) {
          upper[0].copyInto(lower[0]);
        }
      }
    }
  }

  /**
   * Raises the lower limit using the predecessor links of group 3.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param lower lower range limit
   * @param upper receives each computed date
   */
  private static void propagateHigh(ProjectTask task, ProjectCalendar cal, DateValue[] lower, DateValue[] upper) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getPredecessorLinks().getGroup(3)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();
      ProjectTask from = link.getFrom();
      if (!from.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && from.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = from.getField(TypeCodeTable2.objectCode12).copy();
        DateValue shifted = RangeEvaluator.scaleValueInverse(linkedDate, link.computeValue().copy(), cal).copy();
        RangeEvaluator.evaluateResult(task, shifted.copy()).copyInto(upper[0]);
        if (DateValue.isAfter(lower[0], upper[0])) {
          upper[0].copyInto(lower[0]);
        }
      }
    }
  }

  /**
   * Lowers the upper limit using the successor links of group 2.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param upper upper range limit
   */
  private static void tightenLow(ProjectTask task, ProjectCalendar cal, DateValue[] upper) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getSuccessorLinks().getGroup(2)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();
      ProjectTask to = link.getTo();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode13).copy();
        DateValue shifted = RangeEvaluator.scaleValue(linkedDate, link.computeValue().copy(), cal).copy();
        DateValue start = RangeEvaluator.evaluateResult(task, shifted.copy()).copy();
        if (DateValue.isBefore(upper[0], start)) {
          start.copyInto(upper[0]);
        }
      }
    }
  }

  /**
   * Lowers the upper limit using the successor links of group 3.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param lower upper range limit
   */
  private static void tightenHigh(ProjectTask task, ProjectCalendar cal, DateValue[] lower) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getSuccessorLinks().getGroup(3)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();

      ProjectTask to = link.getTo();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode12).copy();
        DateValue shifted = RangeEvaluator.scaleValue(linkedDate, link.computeValue().copy(), cal).copy();
        DateValue finish = RangeEvaluator.evaluateResult(task, shifted.copy()).copy();
        if (DateValue.isBefore(lower[0], finish)) {
          finish.copyInto(lower[0]);
        }
      }
    }
  }

  /**
   * Takes the earliest date derived from the predecessor links of group 0.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param lower date to narrow
   */
  private static void narrowLow(ProjectTask task, ProjectCalendar cal, DateValue[] lower) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getPredecessorLinks().getGroup(0)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();

      ProjectTask to = link.getFrom();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode13).copy();
        DateValue shifted = RangeEvaluator.scaleValueInverse(linkedDate, link.computeValue().copy(), cal).copy();
        DateValue finish = RangeEvaluator.resolveOperand(task, shifted.copy()).copy();
        if (DateValue.isBefore(finish, lower[0])
            || DateValue.isLimit(lower[0], DateValue.LOWER_LIMIT)) {
          finish.copyInto(lower[0]);
        }
      }
    }
  }

  /**
   * Takes the earliest date derived from the predecessor links of group 2.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param lower date to narrow
   */
  private static void narrowHigh(ProjectTask task, ProjectCalendar cal, DateValue[] lower) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getPredecessorLinks().getGroup(2)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();

      ProjectTask to = link.getFrom();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode12).copy();
        DateValue shifted = RangeEvaluator.scaleValueInverse(linkedDate, link.computeValue().copy(), cal).copy();
        DateValue start = RangeEvaluator.resolveOperand(task, shifted.copy()).copy();
        if (DateValue.isBefore(start, lower[0])
            || DateValue.isLimit(lower[0], DateValue.LOWER_LIMIT)) {
          start.copyInto(lower[0]);
        }
      }
    }
  }

  /**
   * Determines the time span that constrains the task, starting from its successor links.
   *
   * @param task scheduling context
   * @return range for the task
   */
  static Bounds computeLimits(ProjectTask task) {
    ProjectCalendar cal = task.findField(FieldTypes.typeReference72);
    if (cal == null) {
      cal = task.getProject().findField(DataTypeCodes.typeCode21);
    }

    DateValue endMarker = DateValue.UPPER_LIMIT.copy();
    DateValue dueMarker = DateValue.UPPER_LIMIT.copy();
    DateValue[] endMarker_ref = new DateValue[]{endMarker};
    RangeEvaluator.tightenHigh(task, cal, endMarker_ref);
    endMarker = endMarker_ref[0];
    endMarker_ref[0].copyInto(endMarker);
    endMarker_ref[0] = endMarker;
    RangeEvaluator.tightenLow(task, cal, endMarker_ref);
    endMarker = endMarker_ref[0];
    endMarker_ref[0].copyInto(endMarker);

    if (DateValue.isSame(endMarker, DateValue.UPPER_LIMIT)) {
      DateCalculator.computeMax(task, endMarker.copy()).copyInto(dueMarker);
    }
    DateValue initialDue = dueMarker.copy();
    DateValue[] dueMarker_ref = new DateValue[]{dueMarker};
    RangeEvaluator.widenHigh(task, cal, dueMarker_ref);
    dueMarker = dueMarker_ref[0];
    dueMarker_ref[0].copyInto(dueMarker);
    dueMarker_ref[0] = dueMarker;
    RangeEvaluator.widenLow(task, cal, dueMarker_ref);
    dueMarker = dueMarker_ref[0];
    dueMarker_ref[0].copyInto(dueMarker);

    if (DateValue.isSame(dueMarker, DateValue.LOWER_LIMIT) && DateValue.isSame(dueMarker, initialDue)) {
      DateCalculator.computeLimit(task, dueMarker.copy()).copyInto(endMarker);
    }
    return RangeEvaluator.finalizeRange(task, endMarker.copy(), dueMarker.copy());
  }

  /**
   * Takes the latest date derived from the successor links of group 0.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param upper date to widen
   */
  private static void widenLow(ProjectTask task, ProjectCalendar cal, DateValue[] upper) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getSuccessorLinks().getGroup(0)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();

      ProjectTask to = link.getTo();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode13).copy();
        DateValue start = RangeEvaluator.scaleValue(linkedDate, link.computeValue().copy(), cal).copy();

        if (DateValue.isBefore(upper[0], start)
            || DateValue.isLimit(upper[0], DateValue.UPPER_LIMIT)) {
          start.copyInto(upper[0]);
        }
      }
    }
  }

  /**
   * Takes the latest date derived from the successor links of group 1.
   *
   * @param task  scheduling context
   * @param cal   work calendar
   * @param upper date to widen
   */
  private static void widenHigh(ProjectTask task, ProjectCalendar cal, DateValue[] upper) {
    Iterator<TaskLink> linkIter = ((ObjectList) task.getSuccessorLinks().getGroup(1)).getEnumerator();
    while (linkIter.hasNext()) {
      TaskLink link = linkIter.next();

      ProjectTask to = link.getTo();
      if (!to.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()
          && to.getField(TypeCodeTable2.objectCode111).getValue()) {
        DateValue linkedDate = to.getField(TypeCodeTable2.objectCode12).copy();
        DateValue finish = RangeEvaluator.scaleValue(linkedDate, link.computeValue().copy(), cal).copy();
        DateValue constrained = RangeEvaluator.resolveOperand(task, finish.copy()).copy();
        if (DateValue.isBefore(upper[0], constrained)
            || DateValue.isLimit(upper[0], DateValue.UPPER_LIMIT)) {
          constrained.copyInto(upper[0]);
        }
      }
    }
  }

  /**
   * Fits the range boundaries to working time.
   *
   * @param target scheduling context
   * @param start  current task's start
   * @param finish current task's finish
   * @return range valid for scheduling the task
   */
  private static Bounds finalizeRange(ProjectTask target, DateValue start, DateValue finish) {
    DateValue outStart = start.copy();
    DateValue outFinish = finish.copy();
    ProjectCalendar cal = target.findField(FieldTypes.typeReference72);
    if (cal == null) {
      if (target.isRoot() || target.findField(FieldTypes.typeObject84).asFlag().getValue()) {
        cal = target.getProject().findField(DataTypeCodes.typeCode21);
        if (cal.hasWorkBeforeOrAt(outStart.copy())) {
          outStart = cal.snapToWorkStart(outStart.copy());
        }
        if (cal.startsWorkAt(outFinish.copy())) {
          outFinish = cal.getPreviousWorkFinish(outFinish.copy());
        }
      } else {
        outStart = DateCalculator.computeStart(target, outStart.copy());
        outFinish = DateCalculator.computeBound(target, outFinish.copy());
        if (RangeEvaluator.exceedsBounds(target, outStart.copy(), outFinish.copy())) {
          outFinish = DateCalculator.adjustTo(target, start.copy(), true);
        }
      }
    } else {
      if (cal.hasWorkBeforeOrAt(outStart.copy())) {
        outStart = cal.snapToWorkStart(outStart.copy());
      }
      if (cal.startsWorkAt(outFinish.copy())) {
        outFinish = cal.getPreviousWorkFinish(outFinish.copy());
      }
    }

    return new Bounds(outStart.copy(), outFinish.copy());
  }

  /**
   * Compares the task's duration with the span between the two dates.
   */
  private static boolean exceedsBounds(ProjectTask schedulable, DateValue refStart, DateValue refEnd) {
    Duration scheduledSpan = DateValue.difference(refEnd, refStart);
    return Duration.isMatch(schedulable.getField(TypeCodeTable2.objectCode14).toDuration(),
        scheduledSpan);
  }

  /**
   * Determines whether the computed range still has to be fitted by {@link #finalizeRange}.
   */
  private static boolean isUnbounded(ProjectTask task) {
    return !task.getField(TypeCodeTable2.objectCode25).getValue()
        && !task.hasNoLinks();
  }

  /**
   * Moves a date back by a positive time span, or forward by a negative one, in working time.
   *
   * @param ref       current date and time
   * @param timespan  time measure
   * @param workdays  project work calendar
   * @return shifted value
   */
  static DateValue scaleValue(DateValue ref, Duration timespan, ProjectCalendar workdays) {
    DateValue output = new DateValue();
    if (timespan.getAmount() > 0) {
      // Calculate the margin earlier than the task based on the lag.
      workdays.subtractWorkingDuration(ref.copy(), timespan.copy()).copyInto(output);
    } else if (timespan.getAmount() < 0) {
      // Calculate the margin later than the task based on the lag.
      workdays.addWorkingDuration(ref.copy(), Duration.negate(timespan).copy()).copyInto(output);
    } else {
      ref.copyInto(output);
    }
    return output;
  }

  /**
   * Moves a date forward by a positive time span, or back by a negative one, in working time.
   *
   * @param ref       current date and time
   * @param timespan  time measure
   * @param workdays  project work calendar
   * @return result
   */
  private static DateValue scaleValueInverse(DateValue ref, Duration timespan, ProjectCalendar workdays) {

    DateValue output = new DateValue();
    if (timespan.getAmount() > 0) {
      // Calculate the margin later than the task based on the lag.
      workdays.addWorkingDuration(ref.copy(), timespan.copy()).copyInto(output);
    } else if (timespan.getAmount() < 0) {
      // Calculate the margin earlier than the task based on the lag.
      workdays.subtractWorkingDuration(ref.copy(), Duration.negate(timespan).copy()).copyInto(output);
    } else {
      ref.copyInto(output);
    }
    return output;
  }

  /**
   * Applies the task's date rule to a point in time.
   * <p>
   * When both the task and its parent are milestones, the date is computed from the task's span instead.
   *
   * @param task scheduling context
   * @param ref  current date and time
   * @return calculated result
   */
  static DateValue evaluateResult(ProjectTask task, DateValue ref) {
    if (task.getParentTask() == null) {
      throw new ProjectStateException(ByteUtil.decode(new byte[]{}));
    }

    DateValue output = new DateValue();
    if (!task.isMilestone() || !task.getParentTask().isMilestone()) {
      DateValue copy = new DateValue();
      boolean booleanRef = task.getProject().findField(DataTypeCodes.typeCode35).asFlag().getValue();
      DateValue stop = new DateValue();
      int ruleType;
      if (!task.isMilestone()) {
        ruleType = task.getField(TypeCodeTable2.intCode71).intValue();
        task.getField(TypeCodeTable2.objectCode73).copyInto(stop);
      } else {
        ruleType = task.getParentTask().getField(TypeCodeTable2.intCode71).intValue();
        task.getParentTask().getField(TypeCodeTable2.objectCode73).copyInto(stop);
      }
      switch (ruleType) {
        case 2:
          (!booleanRef && task.hasLinks() ? ref : stop).copyInto(output);
          break;
        case 3:
          DateCalculator.computeLimit(task, stop.copy()).copyInto(output);
          (!booleanRef && task.hasLinks() ? ref : output).copyInto(output);
          break;
        case 4:
          (DateValue.isAfter(ref, stop) ? stop : ref).copyInto(output);
          break;
        case 5:
          (DateValue.isAfter(ref, stop) ? ref : stop).copyInto(output);
          break;
        case 6:
          DateCalculator.computeMax(task, ref.copy()).copyInto(copy);
          (DateValue.isAfter(copy, stop) ? DateCalculator.computeLimit(task, stop.copy()) : ref).copyInto(output);
          break;
        case 7:
          DateCalculator.computeMax(task, ref.copy()).copyInto(copy);
          (DateValue.isAfter(copy, stop) ? ref : DateCalculator.computeLimit(task, stop.copy())).copyInto(output);
          break;
        default:
          ref.copyInto(output);
          break;
      }
    } else {
      DateCalculator.computeSpan(task, ref.copy()).copyInto(output);
    }
    return output;
  }

  static class Bounds {
    private final DateValue upper = new DateValue();
    private final DateValue lower = new DateValue();

    Bounds(DateValue lower, DateValue upper) {
      lower.copyInto(this.lower);
      upper.copyInto(this.upper);
    }

    DateValue getUpper() {
      return upper;
    }

    DateValue getLower() {
      return lower;
    }
  }
}
