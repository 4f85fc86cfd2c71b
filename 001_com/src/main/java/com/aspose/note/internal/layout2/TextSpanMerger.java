/*
 * Indexes every non-container element of a container tree two ways, by top then left and by left
 * then top, and then merges neighbouring text runs into seed runs. Each of the three public passes
 * visits every non-gap placement as a seed. The forward pass grows the seed rightwards, the
 * backward pass grows it downwards and then sideways, and the all pass alternates a rightward step
 * with absorbing runs that overlap the grown bounds. A group is built as a stack of snapshots
 * paired with a stack of bounds, and commitGroup moves the sub-elements of every grouped run into
 * the seed run, which is added to a fresh target container. Both stacks are cleared after every
 * seed, so nothing carries over between seeds except the runs already emptied by earlier merges.
 */
package com.aspose.note.internal.layout2;

import com.aspose.note.internal.common.FloatMath;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.v.Container;
import com.aspose.note.internal.v.ElementIterator;
import com.aspose.note.internal.v.Gap;
import com.aspose.note.internal.layout.LayoutElement;
import com.aspose.note.internal.v.Placement;
import com.aspose.note.internal.v.TextRun;
import com.aspose.note.system.collections.Generic.SortedList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

// Groups neighbouring text runs of a container and merges each group into a single run.
class TextSpanMerger {
	/**
	 * Maps left edge to a list keyed by top edge, so one outer entry is a column of runs sharing a
	 * left edge, ordered top to bottom.
	 */
	private SortedList<Float, SortedList<Float, Placement>> endIndex = new SortedList<Float, SortedList<Float, Placement>>();
	/**
	 * Maps top edge to a list keyed by left edge, so one outer entry is a row of runs sharing a
	 * top edge, ordered left to right.
	 */
	private SortedList<Float, SortedList<Float, Placement>> startIndex = new SortedList<Float, SortedList<Float, Placement>>();
	/**
	 * Snapshots of the group being grown: each entry is a list of rounds, the first round holding
	 * only the seed. Grow steps push a copy before changing it, so popping the top entry undoes
	 * the latest step.
	 */
	private Stack<List<List<Placement>>> groupStack = new Stack<List<List<Placement>>>();
	/**
	 * Bounds of the group after each accepted grow step, with the seed's bounds at the bottom of
	 * the stack.
	 */
	private Stack<Bounds> boundsStack = new Stack<Bounds>();

	/**
	 * Builds both lookup indexes once; the merge passes only read them and leave the grouped
	 * placements in them after they are merged.
	 */
	TextSpanMerger(Container container) {
		indexSegments(container);
	}

	/**
	 * Nested containers are flattened, so runs from any depth land in the same two indexes as
	 * their parents' runs.
	 */
	private void indexSegments(Container container) {
		ElementIterator iterator = container.iterator();
		while (iterator.hasNextRow()) {
			while (iterator.hasNext()) {
				Placement placement = iterator.next();
				if (placement.getElement() instanceof Container) {
					indexSegments((Container) placement.getElement());
				} else {
					// register by top, then by left
					SortedList<Float, Placement>[] row = new SortedList[] { null };
					// The one-element array receives the existing row list, if any; a new row list
					// is created only for a top edge not yet seen.
					boolean flag = startIndex.tryGetValue(Float.valueOf(placement.getElement().getBounds().getTop()),
							row);
					if (!flag) {
						row[0] = new SortedList<Float, Placement>();
						startIndex.addItem(Float.valueOf(placement.getElement().getBounds().getTop()), row[0]);
					}
					row[0].addItem(Float.valueOf(placement.getElement().getBounds().getLeft()), placement);

					// register by left, then by top
					SortedList<Float, Placement>[] column = new SortedList[] { null };
					flag = endIndex.tryGetValue(Float.valueOf(placement.getElement().getBounds().getLeft()), column);
					if (!flag) {
						column[0] = new SortedList<Float, Placement>();
						endIndex.addItem(Float.valueOf(placement.getElement().getBounds().getLeft()), column[0]);
					}
					column[0].addItem(Float.valueOf(placement.getElement().getBounds().getTop()), placement);
				}
			}
		}
	}

	/**
	 * Seeds are visited top to bottom, then left to right, and each is grown rightwards by
	 * extendGroup. Returns true when at least one seed received sub-elements from another run.
	 */
	final boolean mergeForward(boolean strict, Container[] target) {
		boolean mergedAny = false;
		target[0] = new Container(false);
		for (int rowIndex = 0; rowIndex < startIndex.size(); rowIndex++) {
			for (int columnIndex = 0; columnIndex < startIndex.getValues().get_Item(rowIndex).size(); columnIndex++) {
				Placement placement = startIndex.getValues().get_Item(rowIndex).getValues().get_Item(columnIndex);
				if (placement.getElement() instanceof Gap) {
					continue;
				}

				List<List<Placement>> group = new LinkedList<List<Placement>>();
				List<Placement> newGroup = new LinkedList<Placement>();
				newGroup.add(placement);
				group.add(newGroup);
				groupStack.push(group);
				boundsStack.push(placement.getElement().getBounds().copy());

				boolean sameContests = isUniformRun((TextRun) placement.getElement());

				// Parsed as (strict and length 1) or uniform: a uniform run is always tried, while
				// a single-character run is tried only in strict mode.
				if (strict && ((TextRun) placement.getElement()).length() == 1 || sameContests) {
					// For a uniform seed extendGroup returns false even on success, so it extends
					// by one column at most; other seeds keep extending until a step fails.
					while (extendGroup(placement, sameContests)) {
						;
					}
				}

				mergedAny |= commitGroup(placement, target[0]);

				// Both stacks are reset, so snapshots left over from failed steps never reach the
				// next seed.
				groupStack.clear();
				boundsStack.clear();
			}
		}
		target[0].refresh();
		return mergedAny;
	}

	/**
	 * Pushes a copy of the top snapshot, which is left in place even when the step fails, so
	 * commitGroup later pops a snapshot with the same content. Bounds are pushed only on success.
	 */
	private boolean extendGroup(Placement seed, boolean uniform) {
		List<List<Placement>> currentGroup = groupStack.peek();

		groupStack.push(new LinkedList<List<Placement>>());
		// make a copy of the list
		for (List<Placement> value : currentGroup) {
			groupStack.peek().add(new LinkedList<Placement>(value));
		}

		List<Placement> candidates = new LinkedList<Placement>();
		Bounds currentBounds = boundsStack.peek().copy();
		// Picks the first column whose left edge is at or right of the group's right edge; -1,
		// when every column starts further left, skips the search.
		int startRow = findIndex(endIndex, currentBounds.getRight());

		// find the nearest column of runs starting at or right of the current bounds
		for (int rowIndex = startRow; rowIndex >= 0 && rowIndex < endIndex.size(); rowIndex++) {
			// The 0.1 margin keeps out a run whose top touches the group's bottom: with a bottom
			// of 20 the search starts at the last run with a top of at most 19.9. The walk then
			// moves upwards until a run ends above the group.
			int columnIndex = findLowerIndexInRow(endIndex, rowIndex, currentBounds.getBottom() - 0.1F);
			while (columnIndex >= 0) {
				Placement placement = endIndex.getValues().get_Item(rowIndex).getValues().get_Item(columnIndex);
				if (placement.getElement() instanceof Gap) {
					--columnIndex;
					continue;
				}
				// until passed the top
				if (placement.getElement().getBounds().getBottom() <= currentBounds.getTop()) {
					break;
				}
				candidates.add(placement);
				--columnIndex;
			}
			if (candidates.size() > 0) {
				break;
			}
		}
		if (candidates.size() == 0) {
			return false;
		}

		// The candidates' bounds are combined into currentBounds and their lengths are summed, for
		// the length test that follows.
		int totalChars = 0;
		for (Placement placement : candidates) {
			Bounds.union(currentBounds.copy(), placement.getElement().getBounds().copy()).include(currentBounds);
			totalChars += ((TextRun) placement.getElement()).length();
		}

		TextRun seedRun = (TextRun) seed.getElement();
		// a run that is not uniform only extends over candidates of the same total length
		if (!uniform && seedRun.length() != totalChars) {
			return false;
		}

		// make sure no non-candidates overlap
		int lowEndRow = findLowerIndex(startIndex, currentBounds.getBottom() - 0.1F);
		for (int rowIndex = lowEndRow; rowIndex >= 0; rowIndex--) {
			int columnIndex = findLowerIndexInRow(startIndex, rowIndex, currentBounds.getRight() - 0.1F);
			while (columnIndex >= 0) {
				Placement placement = startIndex.getValues().get_Item(rowIndex).getValues().get_Item(columnIndex);
				if (placement.getElement() instanceof Gap) {
					--columnIndex;
					if (columnIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						continue;
					}
				}
				if (placement.getElement().getBounds().getRight() <= currentBounds.getLeft()) {
					break;
				}
				if (placement.getElement().getBounds().getBottom() <= currentBounds.getTop()) {
					--columnIndex;
					if (columnIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						continue;
					}
				}
				// another run that is not part of the group intersects the grown bounds
				if (Placement.overlaps(placement, seed) && !candidates.contains(placement) && !isCovered(placement)
						&& !Bounds.intersect(currentBounds.copy(), placement.getElement().getBounds().copy())
								.isEmpty()) {
					return false;
				}
				--columnIndex;
			}
		}

		// make sure candidates are compartible
		for (Placement placement : candidates) {
			if (!canCombine(seedRun, (TextRun) placement.getElement())) {
				return false;
			}
		}

		// Only a step that passes every check records the grown bounds and adds the whole column
		// of candidates to the latest round.
		boundsStack.push(currentBounds.copy());
		groupStack.peek().get(groupStack.peek().size() - 1).addAll(candidates);
		// A uniform seed reports false here so that mergeForward stops after this one accepted
		// column.
		return !uniform;
	}

	/**
	 * The longer run decides whether the shorter one can be joined; on equal lengths the target
	 * run decides.
	 */
	private boolean canCombine(TextRun sourceRun, TextRun targetRun) {
		TextRun smallerRun = sourceRun.length() <= targetRun.length() ? sourceRun : targetRun;
		TextRun largerRun = sourceRun.length() <= targetRun.length() ? targetRun : sourceRun;

		return largerRun.canJoin(smallerRun);
	}

	// true if the run's text, without double line breaks, repeats one character
	private boolean isUniformRun(TextRun run) {
		// For text "aaa" with a length of 3 the test string is "aaa" and the result is true; "aab"
		// fails. Text that is empty once double line breaks are removed gives false.
		String str = StringHelper.replace(run.text(), "\n\n", "");
		if (str.length() == 0)
			return false;
		String testStr = StringHelper.repeatChar("", str.length(), str.charAt(0));
		if ((run.length() == str.length() && StringHelper.equalsValue(str, testStr)))
			return true;
		return false;
	}

	/**
	 * Seeds are visited in the same order as in mergeForward, but each is grown downwards by
	 * growGroup, and finishGroup then extends the new row sideways.
	 */
	final boolean mergeBackward(Container[] target) {
		boolean mergedAny = false;
		target[0] = new Container(false);
		for (int rowIndex = 0; rowIndex < startIndex.size(); rowIndex++) {
			for (int columnIndex = 0; columnIndex < startIndex.getValues().get_Item(rowIndex).size(); columnIndex++) {
				Placement placement = startIndex.getValues().get_Item(rowIndex).getValues().get_Item(columnIndex);
				if (placement.getElement() instanceof Gap) {
					continue;
				}

				boundsStack.push(placement.getElement().getBounds().copy());
				List<List<Placement>> group = new LinkedList<List<Placement>>();
				List<Placement> newGroup = new LinkedList<Placement>();
				newGroup.add(placement);
				group.add(newGroup);
				groupStack.push(group);

				// Each growGroup call pushes a snapshot. The loop ends when growGroup fails or
				// when finishGroup asks to stop.
				while (growGroup(true)) {
					if (finishGroup()) {
						break;
					}
				}
				// Drops the snapshot of the last, unfinished round, so commitGroup sees the state
				// after the last round that finishGroup accepted.
				groupStack.pop();

				mergedAny |= commitGroup(placement, target[0]);

				groupStack.clear();
				boundsStack.clear();
			}
		}
		target[0].refresh();
		return mergedAny;
	}

	@SuppressWarnings("unused")
	private boolean extendOnce() {
		return growGroup(false);
	}

	/**
	 * Pushes a copy of the top snapshot with an empty round appended and never pops it; the caller
	 * discards it. The step succeeds only when a single run below the group reaches its bounds.
	 */
	private boolean growGroup(boolean allowJumping) {
		List<List<Placement>> currentGroup = groupStack.peek();

		groupStack.push(new LinkedList<List<Placement>>());
		// make a copy of the list
		for (List<Placement> value : currentGroup) {
			groupStack.peek().add(new LinkedList<Placement>(value));
		}

		List<Placement> candidates = new LinkedList<Placement>();
		groupStack.peek().add(candidates);
		Bounds currentBounds = boundsStack.peek().copy();
		// The first row whose top is at or below the group's bottom less 0.05: with a bottom of
		// 20, a row starting at 19.97 qualifies and one at 19.9 does not.
		int row = TextSpanMerger.this.findIndex(startIndex, boundsStack.peek().getBottom() - (float) 0.05);
		for (int rowIndex = row; rowIndex >= 0 && rowIndex < startIndex.size(); rowIndex++) {
			int lowerIndex = TextSpanMerger.this.findLowerIndexInRow(startIndex, rowIndex,
					boundsStack.peek().getRight() - (float) 0.1);
			while (lowerIndex >= 0) {
				Placement placement = startIndex.getValues().get_Item(rowIndex).getValues().get_Item(lowerIndex);
				if (placement.getElement() instanceof Gap) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						continue;
					}
				}
				if (placement.getElement().getBounds().getRight() <= boundsStack.peek().getLeft()) {
					break;
				}
				// Candidates and their union carry over from one row to the next, so a run found
				// in an earlier row still counts towards the single-candidate test.
				currentBounds = Bounds.union(currentBounds, placement.getElement().getBounds());
				candidates.add(placement);
				--lowerIndex;
			}

			// go in-depth
			if (Bounds.reaches(currentBounds, boundsStack.peek())) {
				if (candidates.size() == 1) {
					boundsStack.push(currentBounds.copy());
					return true;
				}
				return false;
			}
		}

		// discard
		return false;

	}

	/**
	 * Same column search as extendGroup, but every candidate must be compatible with the last two
	 * rounds. Unlike growGroup, this step pops its own snapshot on failure, so the top snapshot is
	 * always the last accepted state.
	 */
	private boolean growGroupAbove() {
		List<List<Placement>> currentGroup = groupStack.peek();

		groupStack.push(new LinkedList<List<Placement>>());
		// make a copy of the list
		for (List<Placement> value : currentGroup) {
			groupStack.peek().add(new LinkedList<Placement>(value));
		}

		List<Placement> candidates = new LinkedList<Placement>();
		groupStack.peek().add(candidates);
		Bounds currentBounds = boundsStack.peek().copy();

		int column = TextSpanMerger.this.findIndex(endIndex, boundsStack.peek().getRight());
		for (int columnIndex = column; columnIndex >= 0 && columnIndex < endIndex.size(); columnIndex++) {
			int lowerIndex = TextSpanMerger.this.findLowerIndexInRow(endIndex, columnIndex,
					boundsStack.peek().getBottom() - (float) 0.1);
			while (lowerIndex >= 0) {
				Placement placement = endIndex.getValues().get_Item(columnIndex).getValues().get_Item(lowerIndex);
				if (placement.getElement() instanceof Gap) {
					--lowerIndex;
					if (lowerIndex < endIndex.getValues().get_Item(columnIndex).size()) {
						continue;
					}
				}
				if (placement.getElement().getBounds().getBottom() <= boundsStack.peek().getTop()) {
					break;
				}
				Bounds.union(currentBounds.copy(), placement.getElement().getBounds().copy()).include(currentBounds);
				// A single incompatible run in the column rejects the whole step.
				if (!isCompatible(placement)) {
					groupStack.pop();
					return false;
				}
				candidates.add(placement);
				--lowerIndex;
			}

			// go in-depth
			if (Bounds.reaches(currentBounds, boundsStack.peek())) {
				// A column that reaches the group with zero or one candidate is accepted; zero
				// still pushes bounds and returns true.
				if (candidates.size() > 1) {
					groupStack.pop();
					return false;
				}
				boundsStack.push(currentBounds.copy());
				return true;
			}
		}

		// discard
		groupStack.pop();
		return false;

	}

	/**
	 * Precondition: the top snapshot holds at least two rounds. Otherwise the first index is -1.
	 * Both callers first push a snapshot with a fresh round appended, which meets this.
	 */
	final boolean isCompatible(Placement placement) {
		for (int groupIndex = groupStack.peek().size() - 2; groupIndex < groupStack.peek().size(); groupIndex++) {
			for (Placement current : groupStack.peek().get(groupIndex)) {
				if (!canCombine((TextRun) current.getElement(), (TextRun) placement.getElement())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns true to stop growing and false to continue. Pops the bounds pushed by growGroup and
	 * pushes them back, possibly widened, only when it returns false.
	 */
	private boolean finishGroup() {
		Bounds currentBounds = Bounds.EMPTY.copy();
		List<Placement> lastGroup = groupStack.peek().get(groupStack.peek().size() - 1);
		for (Placement current : lastGroup) {
			if (Bounds.sameAs(currentBounds, Bounds.EMPTY)) {
				current.getElement().getBounds().include(currentBounds);
			} else {
				Bounds.union(currentBounds.copy(), current.getElement().getBounds().copy()).include(currentBounds);
			}
		}

		List<Placement> candidates = new LinkedList<Placement>();
		// groupBounds covers the group including the newly added run, while rowBounds spans the
		// earlier group's width down to the new bottom.
		Bounds groupBounds = boundsStack.pop().copy();
		Bounds rowBounds = boundsStack.peek().copy();
		rowBounds = Bounds.of(rowBounds.getLeft(), rowBounds.getTop(), rowBounds.getRight(), groupBounds.getBottom());
		rowBounds.include(rowBounds);

		boolean stop = false;
		// Rows are walked upwards from the last one starting above the group's bottom, and each
		// row is walked leftwards from the last run starting left of its right edge.
		int row = TextSpanMerger.this.findLowerIndex(startIndex, groupBounds.getBottom() - 0.1f);
		for (int rowIndex = row; rowIndex >= 0 && !stop; rowIndex--) {
			int lowerIndex = TextSpanMerger.this.findLowerIndexInRow(startIndex, rowIndex,
					groupBounds.getRight() - (float) 0.1);
			while (lowerIndex >= 0 && !stop) {
				Placement placement = startIndex.getValues().get_Item(rowIndex).getValues().get_Item(lowerIndex);
				if (placement.getElement() instanceof Gap) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						continue;
					}
				}
				if (placement.getElement().getBounds().getRight() <= groupBounds.getLeft()) {
					break;
				}
				if (placement.getElement().getBounds().getBottom() <= groupBounds.getTop()) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						continue;
					}
				}

				// A run that meets the row band is considered further; the first run that does not
				// sets stop and ends the round.
				if (!Bounds.intersect(rowBounds.copy(), placement.getElement().getBounds().copy()).isEmpty()) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(rowIndex).size()) {
						if (this.isCovered(placement)) {
							continue;
						}
						// A run whose top or bottom lies within the vertical span of the latest
						// round widens both groupBounds and the row band. Any other run whose
						// union with groupBounds reaches groupBounds ends the round.
						if (isBetween(placement.getElement().getBounds().getTop(), currentBounds.getTop(),
								currentBounds.getBottom())
								|| isBetween(placement.getElement().getBounds().getBottom(), currentBounds.getTop(),
										currentBounds.getBottom())) {
							Bounds.union(groupBounds.copy(), placement.getElement().getBounds().copy())
									.include(groupBounds);
							rowBounds = Bounds.of(FloatMath.min(rowBounds.getLeft(), placement.getElement().getBounds().getLeft()), rowBounds.getTop(), FloatMath.max(rowBounds.getRight(), placement.getElement().getBounds().getRight()), rowBounds.getBottom());
						} else {
							if (Bounds
									.reaches(
											Bounds.union(groupBounds.copy(),
													placement.getElement().getBounds().copy()),
											groupBounds)) {
								return true;
							}
						}
						candidates.add(placement);
						continue;
					}

				}
				stop = true;
			}
		}

		if (stop) {
			return true;
		}

		// With nothing beside the new row, the bounds are restored and growing continues
		// downwards.
		if (candidates.size() == 0) {
			boundsStack.push(groupBounds.copy());
			return false;
		}

		// make sure candidates are compatible
		for (Placement candidate : candidates) {
			// One incompatible side run stops growing; mergeBackward then drops this whole round.
			if (this.isCompatible(candidate)) {
				continue;
			}
			return true;
		}


		groupStack.peek().get(groupStack.peek().size() - 1).addAll(candidates);
		boundsStack.push(groupBounds.copy());
		return false;
	}

	private static boolean isBetween(float val, float a, float b) {
		return a <= val && val <= b;
	}

	/**
	 * Pops the top snapshot and empties every other run of the group into the seed run, removing
	 * each placement. Returns true only if at least one sub-element moved.
	 */
	private boolean commitGroup(Placement mainPlacement, Container container) {
		boolean committed = false;
		TextRun mainRun = (TextRun) mainPlacement.getElement();
		List<List<Placement>> group = groupStack.pop();

		for (List<Placement> placements : group) {
			// A round consisting of one placement nested in the seed is skipped whole; other
			// nested placements are skipped one by one below.
			if (placements.size() == 1 && Placement.isNested(placements.get(0), mainPlacement)) {
				continue;
			}

			for (Placement placement : placements) {
				if (placement.getElement() instanceof Gap) {
					continue;
				}

				if (Placement.isNested(placement, mainPlacement)) {
					continue;
				}

				TextRun textRun = (TextRun) placement.getElement();
				// Sub-elements are appended in each run's own iteration order, and rounds are
				// handled in the order they were added.
				Iterator<Placement> subRun = textRun.iterator();
				while (subRun.hasNext()) {
					Placement temp = subRun.next();
					mainRun.add(temp.getElement());
					committed = true;
				}
				textRun.clearRuns();
				textRun.refresh();
				placement.remove();
			}
		}
		// The seed run is added to the target even when nothing was merged into it.
		container.addElement((LayoutElement) mainRun);
		return committed;
	}

	/**
	 * Seeds are visited column by column, left to right, then top to bottom within a column, and
	 * each is grown by mergeRecursive.
	 */
	final boolean mergeAll(Container[] target) {
		boolean mergedAny = false;
		target[0] = new Container(false);

		groupStack.clear();
		boundsStack.clear();
		for (int columnIndex = 0; columnIndex < endIndex.size(); columnIndex++) {
			for (int rowIndex = 0; rowIndex < endIndex.getValues().get_Item(columnIndex).size(); rowIndex++) {
				Placement placement = endIndex.getValues().get_Item(columnIndex).getValues().get_Item(rowIndex);
				if (placement.getElement() instanceof Gap) {
					continue;
				}

				boundsStack.push(placement.getElement().getBounds().copy());
				List<List<Placement>> group = new LinkedList<List<Placement>>();
				List<Placement> newGroup = new LinkedList<Placement>();
				newGroup.add(placement);
				group.add(newGroup);
				groupStack.push(group);
				mergeRecursive();

				mergedAny |= commitGroup(placement, target[0]);

				groupStack.clear();
				boundsStack.clear();
			}
		}
		target[0].refresh();
		return mergedAny;
	}

	/**
	 * Alternates a rightward step with absorbing overlapping runs and recurses while both succeed.
	 * A failed step pops its own snapshot, so the top snapshot keeps the last accepted state.
	 */
	private void mergeRecursive() {
		if (growGroupAbove()) {
			if (absorbNeighbours()) {
				mergeRecursive();
			}
		}
	}

	/**
	 * Collects runs that intersect the current group bounds and are not already in the group.
	 * Returns true when none are found or all are compatible; it pops the snapshot only on
	 * failure.
	 */
	private boolean absorbNeighbours() {
		List<Placement> candidate = new LinkedList<Placement>();

		boolean stop = false;
		int row = TextSpanMerger.this.findLowerIndex(startIndex, boundsStack.peek().getBottom() - (float) 0.1);
		for (int columnIndex = row; columnIndex >= 0 && !stop; columnIndex--) {
			int lowerIndex = TextSpanMerger.this.findLowerIndexInRow(startIndex, columnIndex,
					boundsStack.peek().getRight() - (float) 0.1);
			while (lowerIndex >= 0 && !stop) {
				Placement placement = startIndex.getValues().get_Item(columnIndex).getValues().get_Item(lowerIndex);
				if (placement.getElement() instanceof Gap) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(columnIndex).size()) {
						continue;
					}
				}
				if (placement.getElement().getBounds().getRight() <= boundsStack.peek().getLeft()) {
					break;
				}
				if (placement.getElement().getBounds().getBottom() <= boundsStack.peek().getTop()) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(columnIndex).size()) {
						continue;
					}
				}
				if (this.isCovered(placement)) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(columnIndex).size()) {
						continue;
					}
				}

				// A run that meets the group bounds is stepped past and becomes a candidate.
				if (!Bounds.intersect(boundsStack.peek().copy(), placement.getElement().getBounds().copy()).isEmpty()) {
					--lowerIndex;
					if (lowerIndex < startIndex.getValues().get_Item(columnIndex).size()) {
						candidate.add(placement);
					}
				}
			}
		}

		// No overlapping run is not a failure, so mergeRecursive goes on to the next rightward
		// step.
		if (candidate.size() == 0) {
			return true;
		}

		Bounds candidateBounds = boundsStack.peek().copy();
		for (Placement candidatePlacement : candidate) {
			candidateBounds = Bounds.union(candidateBounds.copy(), candidatePlacement.getElement().getBounds().copy());
			candidateBounds.include(candidateBounds);
		}

		// Rejects the candidates when the current bounds already reach their combined bounds, by
		// the same test used when growing.
		if (Bounds.reaches(boundsStack.peek(), candidateBounds)) {
			groupStack.pop();
			return false;
		}

		// candidates must be compatible with every earlier group
		for (int groupIndex = 0; groupIndex < groupStack.peek().size() - 1; groupIndex++) {
			for (Placement current : groupStack.peek().get(groupIndex)) {
				for (Placement candidatePlacement : candidate) {
					if (canCombine((TextRun) current.getElement(), (TextRun) candidatePlacement.getElement())) {
						continue;
					}
					groupStack.pop();
					return false;
				}
			}
		}

		// make sure they are also compatible with the first run of the last group
		List<Placement> lastGroup = groupStack.peek().get(groupStack.peek().size() - 1);
		Placement leader = lastGroup.get(0);
		for (Placement candidatePlacement : candidate) {
			if (canCombine((TextRun) leader.getElement(), (TextRun) candidatePlacement.getElement())) {
				continue;
			}
			groupStack.pop();
			return false;
		}

		lastGroup.addAll(candidate);

		return true;
	}

	/**
	 * Uses the list's contains, so a placement counts as covered when it equals any member of any
	 * round in the top snapshot.
	 */
	private boolean isCovered(Placement anyPlacement) {
		for (List<Placement> group : groupStack.peek()) {
			if (group.contains(anyPlacement)) {
				return true;
			}
		}
		return false;
	}

	// index of the key, else of the first greater key; -1 if the value is past the last key
	private int findIndex(SortedList<Float, SortedList<Float, Placement>> index, float value) {
		// With keys 10, 20 and 30: a value of 20 gives 1, a value of 25 gives 2 because it sorts
		// before 30, and a value of 35 gives -1. The index must be non-empty.
		if (index.containsKey(value)) {
			return index.indexOfKey(value);
		} else {
			if (value > index.getKeys().get_Item(index.size() - 1)) {
				return -1;
			}
			// insert temporarily to find the insertion index
			index.addItem(value, null);
			int i = index.indexOfKey(value);
			index.removeAt(i);
			return i;
		}
	}

	// index of the key in the inner list, else of the first greater key; -1 if the value is past the last key
	private int findIndexInRow(SortedList<Float, SortedList<Float, Placement>> index, int indexRow, float value) {
		SortedList<Float, Placement> row = index.getValues().get_Item(indexRow);
		if (row.containsKey(value)) {
			return row.indexOfKey(value);
		} else {
			if (value > row.getKeys().get_Item(row.size() - 1)) {
				return -1;
			}
			// insert temporarily to find the insertion index
			row.addItem(value, null);
			int i = row.indexOfKey(value);
			row.removeAt(i);
			return i;
		}
	}

	// index of the key, else of the last smaller key; -1 if the value is before the first key
	private int findLowerIndex(SortedList<Float, SortedList<Float, Placement>> index, float value) {
		// With keys 10, 20 and 30: a value of 25 is inserted at 2 and 1 is returned, pointing at
		// 20. A value of 5 gives -1. The index must be non-empty.
		if (index.containsKey(value)) {
			return index.indexOfKey(value);
		} else {
			if (value < index.getKeys().get_Item(0)) {
				return -1;
			}
			// insert temporarily to find the insertion index
			index.addItem(value, null);
			int i = index.indexOfKey(value) - 1;
			index.removeAt(i + 1);
			return i;
		}
	}

	// index of the key in the inner list, else of the last smaller key; -1 if the value is before the first key
	private int findLowerIndexInRow(SortedList<Float, SortedList<Float, Placement>> index, int row, float value) {
		// Same lookup inside one inner list. For example, a column with tops 10 and 20 and a value
		// of 19.9 gives 0, the run at 10, which is how callers keep out a run touching the group's
		// edge.
		SortedList<Float, Placement> rowList = index.getValues().get_Item(row);
		if (rowList.containsKey(value)) {
			return rowList.indexOfKey(value);
		} else {
			if (value < rowList.getKeys().get_Item(0)) {
				return -1;
			}
			// insert temporarily to find the insertion index
			rowList.addItem(value, null);
			int i = rowList.indexOfKey(value) - 1;
			rowList.removeAt(i + 1);
			return i;
		}
	}

}
