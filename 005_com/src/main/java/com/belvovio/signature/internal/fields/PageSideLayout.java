/*
 * Computes page side margins and the usable horizontal range, adding the gutter to whichever sides
 * the page setup selects. Values come from a settings object, or from section attributes fetched
 * by numeric keys plus document state. Side widths are chosen through isReversed and isSwapped,
 * and getGutterForSide decides per side whether the gutter applies. Sides 0 and 2 use the leading
 * and trailing widths; sides 1 and 3 use the left and right widths.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class PageSideLayout {
	private int primaryWidth;
	private int secondaryWidth;
	private int leftSideWidth;
	private int rightSideWidth;
	private int gutter;
	private boolean gutterOnLeft;
	private boolean gutterFlip;
	private int multiplePageSetup;
	private int orientation;
	private boolean inverted;
	private boolean mirrorSides;

	PageSideLayout(SectionSettings src) {
		primaryWidth = src.getPrimaryWidth();
		secondaryWidth = src.getSecondaryWidth();
		// Side widths are stored as absolute values, but the gutter keeps its sign.
		leftSideWidth = Math.abs(src.getLeftSideWidth());
		rightSideWidth = Math.abs(src.getRightSideWidth());
		gutter = src.getGutter();
		multiplePageSetup = src.getMultiplePages();
		mirrorSides = src.isMirrorSides();
		orientation = src.getOrientation();
		inverted = src.isInverted();
		gutterOnLeft = src.isGutterOnLeft();
		gutterFlip = src.isGutterFlip();
	}

	PageSideLayout(SectionAttributes src, DocumentState2 state, int dmOrientPortrait) {
		primaryWidth = (Integer) src.fetchSectionAttr(2280);
		secondaryWidth = (Integer) src.fetchSectionAttr(2290);
		leftSideWidth = Math.abs((Integer) src.fetchSectionAttr(2300));
		rightSideWidth = Math.abs((Integer) src.fetchSectionAttr(2310));
		gutter = (Integer) src.fetchSectionAttr(2312);
		multiplePageSetup = state.viewMode;
		mirrorSides = state.isTemplate;
		orientation = (Integer) src.fetchSectionAttr(2210);
		// Here inverted is derived by comparing orientation with the given portrait value, rather
		// than read from the source.
		inverted = orientation == dmOrientPortrait;
		gutterOnLeft = state.showObjects;
		gutterFlip = (Boolean) src.fetchSectionAttr(2410);
	}

	final int getSideMargin(int target, boolean rtl) {
		int margin;
		switch (target) {
			case 0:
				margin = getLeadingWidth(rtl);
				break;
			case 2:
				margin = getTrailingWidth(rtl);
				break;
			case 1:
				// Sides 1 and 3 trade widths only when the layout is swapped and rtl is true.
				margin = isSwapped() && rtl ? rightSideWidth : leftSideWidth;
				break;
			case 3:
				margin = isSwapped() && rtl ? leftSideWidth : rightSideWidth;
				break;
			default:
				throw new IllegalStateException("Unexpected page side value.");
		}
		// Pass 0 adds the gutter to every side that takes it; pass 1 can leave some sides out.
		return margin + getGutterForSide(target, rtl, 0);
	}

	static boolean hasGutter(DocumentSettings docSet, DocumentState2 docState, int dmOrientPortrait) {
		// Sums the gutter applied to sides 0 and 2.
		boolean forward = true;
		PageSideLayout l = new PageSideLayout(docSet, docState, dmOrientPortrait);
		int gutter = l.getGutterForSide(0, forward, 1) + l.getGutterForSide(2, forward, 1);
		// A zero or negative total gives false.
		return gutter > 0;
	}

	final long getLayoutRange(int gutterPos, int selfWidth, boolean rtl, boolean right) {
		boolean centerGutter;
		// Position 1 always takes the first branch and 0 never does. Position 3 takes it only when
		// right is true, and 2 only when right is false.
		switch (gutterPos) {
			case 1:
				centerGutter = true;
				break;
			case 3:
				centerGutter = right;
				break;
			case 2:
				centerGutter = !right;
				break;
			case 0:
				centerGutter = false;
				break;
			default:
				throw new IllegalStateException("Unknown gutter behavior");
		}
		if (centerGutter) {
			int leftMargin = getLeadingWidth(rtl);
			int rightMargin = getTrailingWidth(rtl);
			int leftGutter = getGutterForSide(0, rtl, 1);
			int rightGutter = getGutterForSide(2, rtl, 1);
			int start = leftMargin + getGutterForSide(0, rtl, 0);
			// Example: with selfWidth 1000, widths 100 and 80 and no gutters, start is 100 and end
			// is 100 + (1000 - 180) = 920, matching the other branch. The branches differ only
			// when pass 1 leaves out a gutter that pass 0 adds.
			int end = start + (selfWidth - (leftMargin + leftGutter + rightMargin + rightGutter));
			return Adapters.packRange(start, end);
		} else {
			return Adapters.packRange(getSideMargin(0, rtl), selfWidth - getSideMargin(2, rtl));
		}
	}

	/**
	 * Returns the whole gutter when the target is a side the current setup selects, and 0
	 * otherwise. An unknown setup throws.
	 */
	private int getGutterForSide(int target, boolean rtl, int pass) {
		boolean useGutter;
		switch (multiplePageSetup) {
			case 0:
			case 1:
				// Example for setup 0 with inverted and gutterOnLeft both false: the gutter goes
				// to side 1 when orientation is 2, and to side 3 otherwise.
				if (inverted ? gutterOnLeft : !gutterOnLeft) {
					boolean leftFold = inverted || orientation == 2;
					useGutter = target == (leftFold ? 1 : 3);
				} else {
					// Example: setup 0 with mirrorSides false and rtl false gives oddPage false
					// and firstPage true, so side 0 takes the gutter. gutterFlip moves it to side
					// 2.
					boolean oddPage = mirrorSides || multiplePageSetup == 1;
					boolean firstPage = rtl || !oddPage;
					if (gutterFlip) {
						firstPage = !firstPage;
					}
					useGutter = target == (firstPage ? 0 : 2);
				}
				break;
			case 2:
			case 3:
			case 4:
				if (orientation == 1) {
					useGutter = target == (rtl ? 1 : 3);
				} else {
					// Setup 4 reverses rtl before choosing between sides 0 and 2.
					if (multiplePageSetup == 4) {
						rtl = !rtl;
					}
					boolean firstPage = rtl;
					boolean firstSide = multiplePageSetup == 2 ? inverted && gutterOnLeft : !inverted;
					// On pass 1 with firstSide set, only side 1 keeps the gutter; sides 0 and 2
					// get none.
					boolean firstSideOnPass = !firstSide || pass != 1;
					useGutter = (firstSide && target == 1) || (firstSideOnPass && target == (firstPage ? 0 : 2));
				}
				break;
			default:
				throw new IllegalStateException("Unexpected multiple page setup value.");
		}
		return useGutter ? gutter : 0;
	}

	private int getLeadingWidth(boolean rtl) {
		return isReversed(rtl) ? secondaryWidth : primaryWidth;
	}

	private int getTrailingWidth(boolean rtl) {
		return isReversed(rtl) ? primaryWidth : secondaryWidth;
	}

	/**
	 * Only setups 2 to 4 with orientation 1 swap sides 1 and 3.
	 */
	private boolean isSwapped() {
		boolean result;
		switch (multiplePageSetup) {
			case 0:
			case 1:
				result = false;
				break;
			case 2:
			case 3:
			case 4:
				result = orientation == 1;
				break;
			default:
				throw new IllegalStateException("Unexpected multiple page setup value.");
		}
		return result;
	}

	/**
	 * Decides whether primaryWidth and secondaryWidth trade places. Setup 0 never trades them.
	 */
	private boolean isReversed(boolean rtl) {
		boolean reversed;
		switch (multiplePageSetup) {
			case 0:
				reversed = false;
				break;
			case 1:
				reversed = !rtl && inverted;
				break;
			case 2:
			case 3:
				reversed = rtl && orientation == 2;
				break;
			case 4:
				reversed = !rtl && orientation == 2;
				break;
			default:
				throw new IllegalStateException("Unexpected multiple page setup value.");
		}
		return reversed;
	}
}
