/*
 * Rebuilds the item chain between a start item and an end item that must be reachable from it
 * through next. linkRange collects the items, and groupRuns assigns each item a mode, groups the
 * items and flattens them. linkChain then rewrites the prev/next links and the container's ends.
 * sawSymbol, numberRun and afterLetter are fields that linkRange does not reset, so they carry
 * over between calls on one instance. getFirst and getLast return the ends left by the last
 * linkRange call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.LocaleInfo;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Reorders a range of layout items and relinks them.
 *
 * Each item of the range is assigned a mode, consecutive compatible items are
 * gathered into groups, the groups are flattened again (reversed for
 * right-to-left containers) and the container's item chain is relinked in the
 * resulting order.
 */
final class TokenChainLinker {
	/**
	 * Read once, when the instance is created; only the single-comma handling in groupRuns uses
	 * it.
	 */
	private boolean arabic = "ar".equals(LocaleInfo.getLanguage());
	private LayoutItem first;
	private LayoutItem last;
	/**
	 * Once set, stays true: checkSymbol only ORs into it. When true, groupRuns calls
	 * ShapeUtils.normalize and skips the generic mode assignment.
	 */
	private boolean sawSymbol;
	private boolean rtl;
	private boolean allSimple;
	/**
	 * The last item classified as starting with a digit; groupRuns clears it when an item of
	 * nonzero kind passes through.
	 */
	private LayoutItem numberRun;
	private boolean afterLetter;

	final void linkRange(LayoutItem start, LayoutItem end) throws Exception {
		LayoutItem endMarker = null;
		LayoutItem cursor = start;
		// The start item's container must be a ContainerBox, or this cast throws.
		ContainerBox box = (ContainerBox) start.getContainer();
		rtl = box.isRtl();
		allSimple = true;
		ArrayList items = new ArrayList();
		while (cursor != end) {
			if (!cursor.isSimple()) {
				allSimple = false;
			}
			checkSymbol(cursor);
			Adapters.add(items, cursor);
			cursor = (LayoutItem) cursor.next;
		}
		// end is always inspected. A separator-kind end is kept out of grouping and appended after
		// the groups, so it stays last even in right-to-left containers.
		checkSymbol(cursor);
		if (ElementKinds.isSeparatorKind(cursor.getKind())) {
			endMarker = cursor;
		} else {
			Adapters.add(items, cursor);
		}
		// items is empty only when start equals end and end is a separator.
		ArrayList groups = items.size() > 0 ? groupRuns(items) : items;
		if (endMarker != null) {
			Adapters.add(groups, endMarker);
		}
		linkChain(groups, box, end);
		// groups always holds at least one item, because end lands either in items or as
		// endMarker.
		first = (LayoutItem) groups.get(0);
		last = (LayoutItem) groups.get(groups.size() - 1);
	}

	final LayoutItem getFirst() {
		return first;
	}

	final LayoutItem getLast() {
		return last;
	}

	/**
	 * Each item's next and prev are rewritten from its list position, so list order becomes chain
	 * order and the outer ends are null before reattachment.
	 */
	private static void linkChain(ArrayList groups, ContainerBox box, LayoutItem end) {
		box.setFirst((LayoutItem) groups.get(0));
		box.setLast((LayoutItem) groups.get(groups.size() - 1));
		LayoutItem following = null;
		// end.next is captured before the loop, because the loop overwrites end's links whenever
		// end is no longer last.
		if (end != null && (LayoutItem) end.next != null) {
			following = (LayoutItem) end.next;
		}
		for (int i = 0; i < groups.size(); i++) {
			LayoutItem cur = (LayoutItem) groups.get(i);
			LayoutItem nxt = i < groups.size() - 1 ? (LayoutItem) groups.get(i + 1) : null;
			LayoutItem prv = i > 0 ? (LayoutItem) groups.get(i - 1) : null;
			cur.setNext(nxt);
			cur.setPrev(prv);
		}
		if (following != null) {
			box.getLast().setNext(following);
		}
		ContainerBox toState;
		// When the container has a successor box, that box's last item is joined to this box's
		// first item in both directions.
		if ((ContainerBox) box.successor != null) {
			toState = (ContainerBox) box.successor;
			toState.getLast().setNext(box.getFirst());
			box.getFirst().setPrev(toState.getLast());
		}
	}

	/**
	 * True only for text-bearing non-simple items whose first character is not a digit. For kind
	 * 9217, checkText is called first and its result is ignored.
	 */
	private static boolean isWordStart(LayoutItem item) throws Exception {
		if (item.hasText() && !item.isSimple()) {
			if (item.getKind() == 9217) {
				StringHelper2.checkText(item.getText());
			}
			if (!Character.isDigit(item.getText().charAt(0))) {
				return true;
			}
			return false;
		} else {
			return false;
		}
	}

	private ArrayList groupRuns(ArrayList items) throws Exception {
		int runStart;
		if (sawSymbol) {
			ShapeUtils.normalize(items);
		}
		runStart = 0;
		int runLevel = 0;
		boolean runCollapsible = false;
		ArrayList groups = new ArrayList();
		TokenGroup active = null;
		int total = items.size();
		int i = 0;
		while (i < total) {
			LayoutItem item = (LayoutItem) items.get(i);
			// A branch that fully handles the item skips the generic mode assignment below.
			classify: {
				if (item.getKind() == 9217 && StringHelper2.checkText(item.getText())) {
					char lead = item.getText().charAt(0);
					if (item.isBreakable() && item.getText().length() == 1 && lead == ':') {
						item.setMode(1);
						break classify;
					}
					if (Character.isDigit(lead)) {
						item.setMode(0);
						numberRun = item;
						break classify;
					}
					if (Adapters.isAlpha(lead)) {
						item.setMode(0);
						afterLetter = true;
						break classify;
					}
					if (lead == '%' && ShapeUtils.isNumericContext(item.getFormat())) {
						item.setMode(0);
						break classify;
					}
					boolean glues;
					boolean followsDigit = false;
					boolean followsLetter = false;
					LayoutItem followingItem;
					int flag1 = 0;
					int flag2 = 0;
					// flag1 means a number run is open and this item is one character for which
					// Adapters.matchesDigit holds. flag2 means a lone comma under the Arabic
					// locale. Either flag triggers a look at the first character of the next item.
					glues = numberRun != null;
					if (glues && item.getText().length() == 1 && Adapters.matchesDigit(lead, ShapeUtils.isNumericContext(item.getFormat()))) {
						flag1 = 1;
					}
					if (arabic && item.getText().length() == 1 && lead == ',') {
						flag2 = 1;
					}
					if ((flag1 != 0 || flag2 != 0) && (followingItem = item.getNext()) != null && StringHelper2.checkText(followingItem.getText())) {
						char nextLead = followingItem.getText().charAt(0);
						followsDigit = Character.isDigit(nextLead);
						followsLetter = Adapters.isAlpha(nextLead);
					}
					if (flag1 != 0 && followsDigit) {
						item.setMode(0);
						if (numberRun != null) {
							TextRunProperties runProps = numberRun.getProperties();
							if (item.getKind() == 9217) {
								StringHelper2.checkText(item.getText());
							}
							char nc = item.getText().charAt(0);
							// The item is restyled only when its effective size equals the number
							// run's size and its font differs. A non-symbol character differs by
							// name from the run's font; a symbol character differs when its font
							// is not Times New Roman.
							if (runProps.getEffectiveSize() == item.getProperties().getEffectiveSize()
									&& (!Adapters.isSymbolChar(nc) && !StringHelper.equals(numberRun.getProperties().getName(), item.getProperties().getName())
									|| Adapters.isSymbolChar(nc) && !"Times New Roman".equals(item.getProperties().getName()))) {
								TextRunProperties altProps = TextRunProperties.copy(runProps);
								if (Adapters.isSymbolChar(nc)) {
									altProps.setName("Times New Roman");
								}
								altProps.setSimpleScript(item.isSimple());
								applyStyle(item, altProps);
							}
						}
						break classify;
					}
					if (flag2 != 0) {
						// For example, the comma in "3,4" after a digit run, or between letters,
						// joins with mode 0 and loses simple script. Any other lone comma becomes
						// an Arabic comma, which needs the item to be a TextRun2.
						if (glues && followsDigit || afterLetter && (followsLetter || followsDigit)) {
							item.setMode(0);
							TextRunProperties commaProps = TextRunProperties.copy(item.getProperties());
							commaProps.setSimpleScript(false);
							applyStyle(item, commaProps);
							break classify;
						}
						((TextRun2) item).useArabicComma();
					}
				}
				if (!sawSymbol) {
					// A kind 10754 item gets mode 1 when both neighbours are simple, or when it
					// has no previous item and a simple following one.
					if (item.getKind() == 10754 && (item.getPrevious() != null && item.getFollowing() != null && item.getFollowing().isSimple() && item.getPrevious().isSimple() || item.getPrevious() == null && item.getFollowing() != null && item.getFollowing().isSimple())) {
						item.setMode(1);
					} else {
						item.setMode(item.isSimple() ? 1 : 0);
					}
				}
				if (item.getKind() != 0) {
					numberRun = null;
					afterLetter = false;
				}
			}
			boolean compatible = active != null && active.accepts(item, rtl);
			// A run closes when the active group rejects the item, or when a content-type item
			// changes level or collapsibility. The slice covers items runStart through i-1.
			if (!compatible || (item.getLevel() != runLevel || isCollapsible(item) != runCollapsible) && isContentType(item)) {
				if (active != null) {
					active.setResult(sliceRun(items, runStart, i - runStart, runLevel));
					runStart = i;
				}
				runLevel = item.getLevel();
				runCollapsible = isCollapsible(item);
			}
			if (!compatible) {
				active = new TokenGroup(item, rtl);
				Adapters.add(groups, active);
			}
			// The last item closes the final slice, which runs from runStart to the end.
			if (i == total - 1) {
				active.setResult(sliceRun(items, runStart, total - runStart, runLevel));
			}
			i++;
		}
		// Groups are reversed before collecting and the flat list is reversed again after it.
		if (rtl && groups.size() > 1) {
			Collections.reverse(groups);
		}
		ArrayList reflowed = new ArrayList(items.size());
		Iterator loop;
		for (loop = groups.iterator(); loop.hasNext(); ((TokenGroup) loop.next()).collect(reflowed, rtl, allSimple, sawSymbol)) {
		}
		if (rtl) {
			Collections.reverse(reflowed);
		}
		return reflowed;
	}

	private static NamespaceContext sliceRun(ArrayList master, int start, int length, int level) {
		ArrayList slice = Adapters.subList(master, start, length);
		// The level only sets the boolean flag, true for level 1.
		return new NamespaceContext(slice, level == 1);
	}

	/**
	 * Kinds 9752 and 0 are not content, so they never force a run split on a level or
	 * collapsibility change.
	 */
	static boolean isContentType(LayoutItem item) throws Exception {
		switch (item.getKind()) {
			case 9752:
			case 0:
				return false;
		}
		return true;
	}

	/**
	 * Simple items are always collapsible. A non-simple item is collapsible only if it is a word
	 * start and not the end of a run.
	 */
	static boolean isCollapsible(LayoutItem item) throws Exception {
		if (!item.isSimple() && (item.isEndOfRun() || !isWordStart(item))) {
			return false;
		}
		return true;
	}

	private static void applyStyle(LayoutItem item, TextRunProperties newProps) throws Exception {
		item.setProperties(TextRunProperties.intern(newProps));
		// The interned properties replace the item's own, and the order is reset to
		// Integer.MIN_VALUE.
		item.setOrder(Integer.MIN_VALUE);
	}

	private void checkSymbol(LayoutItem item) throws Exception {
		sawSymbol = sawSymbol || isWordStart(item);
	}
}
