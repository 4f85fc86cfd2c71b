/*
 * Helpers for line layout: they measure runs of spacing items, place items horizontally and spread
 * slack across them, decide wrapping, alignment and layout classes for container boxes, and build
 * preset list definitions. getSpanStart and getSpanEnd both drive scanLine through scanLineSimple.
 * Holder objects act as out-parameters, and the two callers differ only in whether the end item is
 * counted. distributeSpaces uses canWrap on the container's lead item and isNonHangulText to
 * choose which items receive extra spacing. createListTemplate dispatches a template id to fixed
 * level settings, and several ids reuse createDefaultBullets.
 */
package com.belvovio.signature.internal.core.engine.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.engine.fields.holders.BooleanHolder;
import com.belvovio.signature.internal.core.engine.fields.holders.CharsetConstant;
import com.belvovio.signature.internal.core.engine.fields.holders.IntHolder;

/**
 * All members are static, so the class acts as a set of package-level helpers.
 */
class ContentUtils implements ContentWriter2 {
    /**
     * Returns the summed space adjustment of the spacing run, counting the end item when it is
     * kind 10754 and accumulation is still on. Trace: a blank start, two anchorless 10754 items of
     * length 2 and 3 with adjusts 5 and 7, a space element, then an end 10754 item of length 1 and
     * adjust 4. The adjusts total 16, which is returned.
     */
    static int getSpanEnd(LayoutItem start, LayoutItem end, int flags) throws Exception {
        final CharsetConstant<LayoutItem> firstTab = new CharsetConstant<>(null);
        final IntHolder startOffset = new IntHolder(0);
        final IntHolder endOffset = new IntHolder(0);
        scanLineSimple(start, end, flags, true, false, firstTab, startOffset, endOffset);
        // The other holder values are read but discarded; only the adjust total is returned here.
        firstTab.get();
        startOffset.get();
        return endOffset.get();
    }

    /**
     * Same scan with includeEnd false, returning the length total captured at the last space
     * element rather than the adjust total. In the getSpanEnd trace the snapshot at the space
     * element holds length 5, so 5 is returned even though the end item adds 1 more.
     */
    static int getSpanStart(LayoutItem start, LayoutItem end, int flags) throws Exception {
        final CharsetConstant<LayoutItem> firstTab = new CharsetConstant<>(null);
        final IntHolder startOffset = new IntHolder(0);
        final IntHolder endOffset = new IntHolder(0);
        scanLineSimple(start, end, flags, false, false, firstTab, startOffset, endOffset);
        firstTab.get();
        int _result = startOffset.get();
        endOffset.get();
        return _result;
    }

    // True for a text item whose first character lies outside the Hangul ranges.
    private static boolean isNonHangulText(LayoutItem run) throws Exception {
        if (!run.isText()) {
            return false;
        }
        // Only the first character is tested, and empty text would make charAt throw
        // StringIndexOutOfBoundsException. For example 'A' (65) lies below both ranges and counts
        // as non-Hangul.
        char c = run.getText().charAt(0);
        return ((c < 43360 || c > 43391) && (c < 44032 || c > 55295));
    }

    /**
     * Walks from start to end and keeps two running totals over anchorless 10754 items: full sums
     * their lengths and adjust sums getSpaceAdjust(flags). Accumulation switches on at the first
     * spacing-kind or blank item; that item is not added itself, only the items after it. offset
     * and fullOffset are snapshots taken at each space element, so they lag behind items after the
     * last such element unless includeEnd pulls in the final totals.
     */
    private static void scanLine(LayoutItem start, LayoutItem end, int flags, boolean includeEnd, boolean sameParent,
                                 CharsetConstant<LayoutItem> firstTab,
                                 IntHolder offset, IntHolder fullOffset, BooleanHolder hasNonHangulText)
            throws Exception {
        if (sameParent) {
            ContainerBox c = (ContainerBox) start.getParent();
            if (c == (ContainerBox) end.getParent()) {
                ContainerBox c2 = (ContainerBox) start.getParent();
            }
        }
        // The holders are reset first so values from a previous call never leak into this result.
        firstTab.set(null);
        offset.set(0);
        fullOffset.set(0);
        hasNonHangulText.set(false);
        LayoutItem p = start;
        int full = 0;
        int adjust = 0;
        boolean accum = false;
        while (true) {
            // Checked for every visited item, including the start item and items seen before
            // accumulation begins.
            if (isNonHangulText(p)) {
                hasNonHangulText.set(true);
            }
            if (accum) {
                switch (p.getKind()) {
                    case 10754: {
                        SpacePortion t = (SpacePortion) p;
                        // Anchored items are skipped entirely and add neither length nor adjust.
                        if (p.getAnchor() == null) {
                            // firstTab records only the first counted item when walking sibling
                            // links, and a reset clears it again.
                            if (firstTab.get() == null && sameParent) {
                                firstTab.set(t);
                            }
                            int a = t.getSpaceAdjust(flags);
                            full += p.getLength();
                            adjust += a;
                        }
                        break;
                    }
                    case 12803:
                        // a new chunk restarts the accumulation
                        full = 0;
                        offset.set(0);
                        adjust = 0;
                        fullOffset.set(0);
                        firstTab.set(null);
                        // With accum false again, a later spacing or blank item must switch it
                        // back on before anything is counted.
                        accum = false;
                        break;
                    default:
                        // A space element marks the point up to which totals are reported,
                        // overwriting any earlier snapshot.
                        if (isSpaceElement(p)) {
                            offset.set(full);
                            fullOffset.set(adjust);
                        }
                        break;
                }
            } else {
                // Evaluated only while not accumulating; once true it stays true until a kind
                // 12803 item resets it.
                accum = ElementKinds.isSpacingKind(p.getKind()) || p.isBlank();
            }
            if (p == end) {
                break;
            }
            // sameParent chooses sibling order through getNextItem; otherwise the nextNode chain
            // is followed. The walk also stops early if the chain runs out before reaching end.
            LayoutItem next = sameParent ? p.getNextItem() : (LayoutItem) p.nextNode;
            if (next == null) {
                break;
            }
            p = next;
        }
        // With includeEnd, a run still accumulating at a kind 10754 end reports its full totals,
        // including that end item's own contribution once it was counted.
        if (includeEnd && accum && end.getKind() == 10754) {
            offset.set(full);
            fullOffset.set(adjust);
        }
    }

    /**
     * Wrapper that supplies a throwaway Hangul flag and calls scanLine with sameParent fixed to
     * false, so traversal follows nextNode links.
     */
    private static void scanLineSimple(LayoutItem start, LayoutItem end, int flags, boolean includeEnd,
                                       boolean sameParent,
                                       CharsetConstant<LayoutItem> firstTab, IntHolder offset,
                                       IntHolder fullOffset) throws Exception {
        BooleanHolder nonHangul = new BooleanHolder(false);
        scanLine(start, end, flags, includeEnd, false, firstTab, offset, fullOffset, nonHangul);
        nonHangul.get();
    }

    /**
     * Lays the container's items out left to right from x = 0, packing each non-fixed item against
     * the previous one's getMaxX and clearing its space adjustment. Fixed items keep their own x
     * and do not advance the cursor, so the next movable item starts where the last movable one
     * ended.
     */
    static void layoutItems(ContainerBox container) throws Exception {
        int num = 0;
        LayoutItem p = container.getFirstLayoutItem();
        if (container.getFirstLayoutItem() != p) {
            num = ((LayoutItem) p.prevNode).getMaxX();
        }
        while (p != null) {
            if (!p.isFixed()) {
                p.setX(num);
                p.setSpaceAdjust(0);
                num = p.getMaxX();
            }
            p = p.getNextItem();
        }
    }

    /**
     * Gives a tab its share of slack scaled by its current adjust, as slack / count / length *
     * left computed in float and truncated. Example: slack 100, count 4, length 5, left 10 gives
     * 25 / 5 * 10 = 50. Returns the tab length as the budget consumed, or 0 without touching the
     * tab when its adjust is 0.
     */
    private static int distributeWidth(int flags, int slack, int count, SpacePortion tab) throws Exception {
        int left = tab.getSpaceAdjust(flags);
        if (left == 0) {
            return 0;
        }
        int delta = (int) ((float) slack / count / tab.getLength() * left);
        tab.setSpaceAdjust(delta);
        return tab.getLength();
    }

    /**
     * Spreads slack evenly over qualifying items from start onward and repositions every item that
     * follows. The alignLeft path runs only when the container's lead item can wrap; the other
     * path also runs for distributed containers. At most one of the two loops executes per call.
     */
    private static void distributeSpaces(ContainerBox container, int slack, LayoutItem start, int nSpaces,
                                         boolean alignLeft) throws Exception {
        // Guards the division below; a zero or negative count leaves every item unchanged.
        if (nSpaces <= 0) {
            return;
        }
        // Integer division drops the remainder: slack 10 over 3 spaces gives 3 each.
        int delta = slack / nSpaces;
        LayoutItem t;
        if (alignLeft && canWrap(container.getLeadItem())) {
            // nLeft is a budget counted in item lengths. Each adjusted item subtracts its length,
            // and adjusting continues while the budget is positive. With nSpaces 3 and tabs of
            // length 2, the first two tabs get delta (budget 3, then 1, then -1) and later tabs
            // get none.
            int nLeft = nSpaces;
            LayoutItem t1 = start;
            int x = t1.getLocation().getX();
            // items are placed from the right edge towards the left
            for (t = t1; t != null; t = t.getNextItem()) {
                if (t.getAnchor() == null && t.getKind() == 10754 && nLeft > 0) {
                    t.setSpaceAdjust(delta);
                    nLeft -= t.getLength();
                }
                // Each item is right-aligned to the current x, and x then moves to its left edge,
                // so the width read here sets how far the next item shifts.
                t.setX(x - t.getWidth());
                x = t.getX();
            }
        }
        // In this pass, kind 9217 text items whose first character is outside the Hangul ranges
        // also take delta.
        if (!alignLeft && (canWrap(container.getLeadItem()) || container.isDistributed())) {
            int nLeft2 = nSpaces;
            LayoutItem t2 = start;
            int x2 = t2.getX();
            for (t = t2; t != null; t = t.getNextItem()) {
                t.setX(x2);
                if (t.getAnchor() == null
                        && (t.getKind() == 10754 || t.getKind() == 9217 && isNonHangulText(t))
                        && nLeft2 > 0) {
                    t.setSpaceAdjust(delta);
                    nLeft2 -= t.getLength();
                }
                // The next item starts at this item's right edge as LayoutMetrics computes it.
                x2 = LayoutMetrics.getRightEdge(t);
            }
        }
    }

    /**
     * An item counts as a space element unless it is any of these: a line start in a
     * FarEast-enabled format, a special kind, fixed, or of kind 0 or 10528. The context format
     * must be a FarEastOptions, or the cast throws ClassCastException.
     */
    static boolean isSpaceElement(LayoutItem n) throws Exception {
        LayoutContext2 context = n.getLayoutContext();
        boolean isFarEast = ((FarEastOptions) context.getFormat()).isEnabled();
        boolean excluded = (n.isLineStart() && isFarEast) || ElementKinds.isSpecialKind(n.getKind()) || n.isFixed()
                || n.getKind() == 0 || n.getKind() == 10528;
        return !excluded;
    }

    /**
     * Returns false for break kinds, for kinds 21537, 21515 and 21639, for field kinds inside a
     * NestedStory, and for kind 21514 in a compatible context. Kinds 21857 to 21860 also return
     * false in a modern document, or in a non-modern one with a compatible context. Modern
     * documents additionally exclude 21779, and every other kind can wrap.
     */
    private static boolean canWrap(LayoutItem n) throws Exception {
        if (ElementKinds.isBreakKind(n.getKind())) {
            return false;
        }
        if (n.getKind() != 21537 && n.getKind() != 21515 && n.getKind() != 21639) {
            if (ElementKinds.isFieldKind(n.getKind()) && n.getStory() instanceof NestedStory) {
                return false;
            }
            if (n.getKind() == 21514 && PvElementKinds.isCompatible(n.getLayoutContext())) {
                return false;
            }
            if (!n.getDocument().isModern() && PvElementKinds.isCompatible(n.getLayoutContext())
                    && (n.getKind() == 21858 || n.getKind() == 21857 || n.getKind() == 21860
                    || n.getKind() == 21859)) {
                return false;
            }
            if (n.getDocument().isModern() && (n.getKind() == 21858 || n.getKind() == 21857
                    || n.getKind() == 21860 || n.getKind() == 21859 || n.getKind() == 21779)) {
                return false;
            }
            return true;
        }
        return false;
    }

    static int resolveAlignment(ContainerBox box) throws Exception {
        MathItem omathNode;
        // The assignment inside the condition runs only when the document is modern or the box is
        // wrapped. && short-circuiting guarantees omathNode is non-null before the later checks
        // use it.
        if ((box.getRootNode().getDocument().isModern() || box.isWrapped())
                && (omathNode = Adapters.asType(box.getSourceNode(), MathItem.class)) != null
                && omathNode.getNode().getNodeType() == 33
                && !((OfficeMathNode) omathNode.getNode()).isFrozen()) {
            // Looks for an item after the math source, bounded by the box's last child.
            LayoutItem next = (LayoutItem) omathNode.nextNode;
            if (next != null) {
                next = TextCursor.findNext(next, (LayoutItem) box.getLastChild());
            }
            // When the math item is last or is followed by a special kind, any SpaceRun child
            // makes the format alignment win. Otherwise the math source's own alignment is used,
            // and getLayoutSource must then be a PicturePortion.
            if (next == null || ElementKinds.isSpecialKind(next.getKind())) {
                for (LayoutItem item = (LayoutItem) box.getFirstChild(); item != null; item = item.getNextSibling()) {
                    if (item instanceof SpaceRun) {
                        return ((FarEastOptions) ((LayoutContext2) box.getContext()).getFormat()).getAlignment();
                    }
                }
                return ((PicturePortion) omathNode.getLayoutSource()).getAlignment();
            }
        }
        int result = ((FarEastOptions) ((LayoutContext2) box.getContext()).getFormat()).getAlignment();
        // Distributed boxes are forced to alignment 3 unless it is already 3 or 4; for example, a
        // format alignment of 1 becomes 3.
        if (box.isDistributed() && result != 3 && result != 4) {
            result = 3;
        }
        return result;
    }

    /**
     * Returns a layout class code from 1 to 8 based on the box's anchoring, its size against
     * formatWidth, its lead item kind and its parent container. Checks run in a fixed order and
     * the first match wins, so anchoring to a parent whose layout type is not 16 (code 6) beats
     * every size test.
     */
    static int classifyLayout(ContainerBox box, int formatWidth, boolean notFirst) throws Exception {
        if (box != null) {
            box.isActive();
        }
        if (box.getParent().getLayoutType() != 16 && box.isAnchoredTo(box.getParent())) {
            return 6;
        }
        // The box fits when the larger of content width and height is within formatWidth. Content
        // width 300 and height 500 against 400 does not fit, since the maximum 500 exceeds 400.
        if (Math.max(box.getContentWidth(), box.getHeight()) <= formatWidth) {
            switch (box.getLeadItem().getKind()) {
                case 10528:
                    // A lead item of kind 10528 is treated as impossible here and fails at once.
                    throw new IllegalStateException();
                case 21537:
                    if (box.isFixedSize() && box.getStory().isLinked()) {
                        ContainerBox container = Adapters.asType(box.getParentContainer(), ContainerBox.class);
                        // Fixed-size linked boxes report 7 under a positioned parent container and
                        // 4 otherwise, including when the parent does not adapt to ContainerBox.
                        return (container == null || !container.isPositioned()) ? 4 : 7;
                    }
                    break;
                case 21577:
                case 21586:
                case 21595:
                case 21639:
                    return 2;
                case 21779:
                    if (box.getStory().isLinked()) {
                        return 3;
                    }
                    break;
                case 21788:
                    if (box.getStory().isLinked()) {
                        return 4;
                    }
                    break;
                case 21857:
                case 21858:
                case 21859:
                case 21860:
                case 21861:
                    if (box.getStory().isLinked() || box.isEmptyContainer()) {
                        return 2;
                    }
                    break;
                default:
                    break;
            }
            // Kinds that did not return above, including those whose linked or empty conditions
            // failed, fall back to 1.
            return 1;
        }
        if (box.isPositioned()) {
            return 3;
        }
        if (box.isInlineOnly()) {
            // With no positive width, an inline-only box with content and a floating wrap is
            // classed 5.
            if (formatWidth <= 0 && hasContent(box, notFirst) && hasTabStop(box)) {
                return 5;
            }
            if (21779 == box.getSourceNode().getKind()) {
                return 3;
            }
            return 4;
        }
        // A box wider than its format is also 5 when it has content; a box without content falls
        // through.
        if (box.getContentWidth() > formatWidth && hasContent(box, notFirst)) {
            return 5;
        }
        ContainerBox container2 = Adapters.asType(box.getParentContainer(), ContainerBox.class);
        if (container2 != null) {
            if (container2.isPositioned()) {
                return 7;
            }
            if (container2.isInlineOnly()) {
                return 8;
            }
        }
        // Without a positioned or inline-only parent container, the box's own fixed size picks 4
        // over 3.
        return box.isFixedSize() ? 4 : 3;
    }

    /**
     * Scans children from the first up to, but not including, the last child for kind 25604 items
     * with a floating frame wrap. The last such wrap is kept unless one with isFloatingWrap is
     * found first, which ends the scan. A floating-wrap match gives true; any other match gives
     * true only if the box frame has at least one item. No match gives false, as does a box whose
     * first child is its last.
     */
    static boolean hasTabStop(ContainerBox box) throws Exception {
        FrameWrap wrap = null;
        ((LayoutItem) box.getLastChild()).getKind();
        for (LayoutItem p = (LayoutItem) box.getFirstChild(); p != (LayoutItem) box.getLastChild();
                p = (LayoutItem) p.nextNode) {
            if (p.getKind() == 25604 && p.getFrameProps().getFrameWrap().isFloating()) {
                wrap = p.getFrameProps().getFrameWrap();
                if (wrap.isFloatingWrap()) {
                    break;
                }
            }
        }
        if (wrap == null) {
            return false;
        }
        if (wrap.isFloatingWrap()) {
            return true;
        }
        FrameBase frame = box.getFrame();
        ItemList2 objs = frame.getItems(false);
        return objs != null && objs.getCount() > 0;
    }

    /**
     * Visible nodes always count as content; for a layout-type 32 container, the frame owner is
     * tested instead.
     */
    static boolean hasContent(TreeNode node, boolean notFirst) throws Exception {
        if (node.getLayoutType() == 32) {
            node = ((ContainerBox) node).getFrameOwner();
        }
        if (!node.isHidden()) {
            return true;
        }
        // A hidden node directly under a layout-type 2 parent counts as content when that parent
        // has no parent node or is not a section end. Otherwise the children are walked through
        // nextNode until the chain returns to the parent itself, and all-empty children give
        // false.
        if (node.getParent().getLayoutType() == 2) {
            ChildNode section = (ChildNode) node.getParent();
            if (!section.hasParentNode()) {
                return true;
            }
            if (!section.isSectionEnd()) {
                return true;
            }
            ChildNode sec = section.getFirstChildNode();
            boolean empty = true;
            while (sec != section) {
                if (!sec.isEmpty()) {
                    empty = false;
                    break;
                }
                sec = (ChildNode) sec.nextNode;
            }
            if (empty) {
                return false;
            }
        }
        // The remaining hidden cases count as content only when notFirst is false.
        return !notFirst;
    }

    /**
     * Adds a list created with argument 2 and nine levels. Fonts cycle Symbol, Courier New,
     * Wingdings, and the two positional values grow by 720 per level (720 at level 0, 6480 at
     * level 8). The last value is -360 at every level.
     */
    private static ListDefinition createDefaultBullets(ListCollection lists) {
        ListDefinition d = lists.addNewList(2);
        configureListLevel(d, 0, "Symbol", "", 720, 720, -360);
        configureListLevel(d, 1, "Courier New", "", 1440, 1440, -360);
        configureListLevel(d, 2, "Wingdings", "", 2160, 2160, -360);
        configureListLevel(d, 3, "Symbol", "", 2880, 2880, -360);
        configureListLevel(d, 4, "Courier New", "", 3600, 3600, -360);
        configureListLevel(d, 5, "Wingdings", "", 4320, 4320, -360);
        configureListLevel(d, 6, "Symbol", "", 5040, 5040, -360);
        configureListLevel(d, 7, "Courier New", "", 5760, 5760, -360);
        configureListLevel(d, 8, "Wingdings", "", 6480, 6480, -360);
        return d;
    }

    /**
     * Starts from the default bullets and overrides only level 0's number format and font name;
     * levels 1 to 8 keep the defaults.
     */
    private static ListDefinition createBulletTemplate(ListCollection lists, String symbol, String font) {
        ListDefinition d = createDefaultBullets(lists);
        d.getListLevels().getLevel(0).setNumberFormat(symbol);
        d.getListLevels().getLevel(0).getFont().setName(font);
        return d;
    }

    /**
     * Maps a template id from 0 to 19 to a new list definition; any other id throws
     * IllegalArgumentException.
     */
    static ListDefinition createListTemplate(ListCollection lists, int template) {
        switch (template) {
            case 0:
                return createDefaultBullets(lists);
            case 15: {
                // Like the default bullets, but created with argument 1 and stepping 360 per
                // level, from 360 to 3240.
                ListDefinition d15 = lists.addNewList(1);
                configureListLevel(d15, 0, "Wingdings", "", 360, 360, -360);
                configureListLevel(d15, 1, "Wingdings", "", 720, 720, -360);
                configureListLevel(d15, 2, "Wingdings", "", 1080, 1080, -360);
                configureListLevel(d15, 3, "Symbol", "", 1440, 1440, -360);
                configureListLevel(d15, 4, "Symbol", "", 1800, 1800, -360);
                configureListLevel(d15, 5, "Wingdings", "", 2160, 2160, -360);
                configureListLevel(d15, 6, "Wingdings", "", 2520, 2520, -360);
                configureListLevel(d15, 7, "Symbol", "", 2880, 2880, -360);
                configureListLevel(d15, 8, "Symbol", "", 3240, 3240, -360);
                return d15;
            }
            case 2:
                return createBulletTemplate(lists, "", "Wingdings");
            case 3:
                return createBulletTemplate(lists, "", "Wingdings");
            case 4:
                return createBulletTemplate(lists, "", "Wingdings");
            case 5:
                return createBulletTemplate(lists, "", "Wingdings");
            case 1:
                return createBulletTemplate(lists, "", "Courier New");
            case 6:
                return createDefaultListDefinition(lists);
            case 7:
                return applyLevelFormat(lists, 0, "", 0);
            case 8:
                return applyLevelFormat(lists, 1, "", 2);
            case 9:
                return applyLevelFormat(lists, 3, "", 0);
            case 10:
                return applyLevelFormat(lists, 4, "", 0);
            case 11:
                return applyLevelFormat(lists, 4, "", 0);
            case 12:
                return applyLevelFormat(lists, 2, "", 2);
            case 13: {
                // Each level's third argument cycles 0, 4, 2, and the positional values step by
                // 360 from 360.
                ListDefinition d = lists.addNewList(1);
                configureListLevelDefault(d, 0, 0, "", 0, 360, 360, -360);
                configureListLevelDefault(d, 1, 4, "", 0, 720, 720, -360);
                configureListLevelDefault(d, 2, 2, "", 0, 1080, 1080, -360);
                configureListLevelDefault(d, 3, 0, "", 0, 1440, 1440, -360);
                configureListLevelDefault(d, 4, 4, "", 0, 1800, 1800, -360);
                configureListLevelDefault(d, 5, 2, "", 0, 2160, 2160, -360);
                configureListLevelDefault(d, 6, 0, "", 0, 2520, 2520, -360);
                configureListLevelDefault(d, 7, 4, "", 0, 2880, 2880, -360);
                configureListLevelDefault(d, 8, 2, "", 0, 3240, 3240, -360);
                return d;
            }
            case 14: {
                // Every level uses 0 for the third argument. The first positional value climbs
                // unevenly from 360 to 4680, and the last value grows more negative from -360 to
                // -1440.
                ListDefinition d2 = lists.addNewList(1);
                configureListLevelDefault(d2, 0, 0, "", 0, 360, 360, -360);
                configureListLevelDefault(d2, 1, 0, "", 0, 792, 792, -432);
                configureListLevelDefault(d2, 2, 0, "", 0, 1440, 1224, -504);
                configureListLevelDefault(d2, 3, 0, "", 0, 1800, 1728, -648);
                configureListLevelDefault(d2, 4, 0, "", 0, 2520, 2232, -792);
                configureListLevelDefault(d2, 5, 0, "", 0, 2880, 2736, -936);
                configureListLevelDefault(d2, 6, 0, "", 0, 3600, 3240, -1080);
                configureListLevelDefault(d2, 7, 0, "", 0, 3960, 3744, -1224);
                configureListLevelDefault(d2, 8, 0, "", 0, 4680, 4320, -1440);
                return d2;
            }
            case 19: {
                // Every positional value is 0. The ninth argument is one more than the level
                // index, and the tenth is 1 at level 0 and 2 elsewhere.
                ListDefinition d21 = lists.addNewList(1);
                configureListLevelIndent(d21, 0, 0, "", 0, 0, 0, 0, 1, 1);
                configureListLevelIndent(d21, 1, 255, "", 0, 0, 0, 0, 2, 2);
                configureListLevelIndent(d21, 2, 255, "", 0, 0, 0, 0, 3, 2);
                configureListLevelIndent(d21, 3, 255, "", 0, 0, 0, 0, 4, 2);
                configureListLevelIndent(d21, 4, 255, "", 0, 0, 0, 0, 5, 2);
                configureListLevelIndent(d21, 5, 255, "", 0, 0, 0, 0, 6, 2);
                configureListLevelIndent(d21, 6, 255, "", 0, 0, 0, 0, 7, 2);
                configureListLevelIndent(d21, 7, 255, "", 0, 0, 0, 0, 8, 2);
                configureListLevelIndent(d21, 8, 255, "", 0, 0, 0, 0, 9, 2);
                return d21;
            }
            case 16: {
                ListDefinition d3 = lists.addNewList(1);
                configureListLevelIndent(d3, 0, 1, "", 0, 1800, 0, 0, 1, 0);
                configureListLevelIndent(d3, 1, 22, "", 0, 1800, 0, 0, 2, 0);
                // Level 1 additionally gets isLegal(true) right after it is configured.
                d3.getListLevels().getLevel(1).isLegal(true);
                configureListLevelIndent(d3, 2, 4, "", 0, 720, 720, -432, 3, 0);
                configureListLevelIndent(d3, 3, 2, "", 2, 864, 864, -144, 4, 0);

                configureListLevelIndent(d3, 4, 0, "", 0, 1008, 1008, -432, 5, 0);
                configureListLevelIndent(d3, 5, 4, "", 0, 1152, 1152, -432, 6, 0);
                configureListLevelIndent(d3, 6, 2, "", 2, 1296, 1296, -288, 7, 0);
                configureListLevelIndent(d3, 7, 4, "", 0, 1440, 1440, -432, 8, 0);
                configureListLevelIndent(d3, 8, 2, "", 2, 1584, 1584, -144, 9, 0);

                return d3;
            }

            case 17: {
                ListDefinition d4 = lists.addNewList(1);
                // Each level pairs a value with its negation, stepping by 144 from 432 at level 0
                // to 1584 at level 8.
                configureListLevelIndent(d4, 0, 0, "", 0, 432, 432, -432, 1, 0);
                configureListLevelIndent(d4, 1, 0, "", 0, 576, 576, -576, 2, 0);
                configureListLevelIndent(d4, 2, 0, "", 0, 720, 720, -720, 3, 0);
                configureListLevelIndent(d4, 3, 0, "", 0, 864, 864, -864, 4, 0);
                configureListLevelIndent(d4, 4, 0, "", 0, 1008, 1008, -1008, 5, 0);
                configureListLevelIndent(d4, 5, 0, "", 0, 1152, 1152, -1152, 6, 0);
                configureListLevelIndent(d4, 6, 0, "", 0, 1296, 1296, -1296, 7, 0);
                configureListLevelIndent(d4, 7, 0, "", 0, 1440, 1440, -1440, 8, 0);
                configureListLevelIndent(d4, 8, 0, "", 0, 1584, 1584, -1584, 9, 0);

                return d4;
            }

            case 18: {
                ListDefinition d5 = lists.addNewList(1);
                // The first positional value is 360 plus 720 per level and the second is 720 per
                // level, so level 3 gets 2520 and 2160.
                configureListLevelIndent(d5, 0, 1, "", 0, 360, 0, 0, 1, 0);
                configureListLevelIndent(d5, 1, 3, "", 0, 1080, 720, 0, 2, 0);
                configureListLevelIndent(d5, 2, 0, "", 0, 1800, 1440, 0, 3, 0);
                configureListLevelIndent(d5, 3, 4, "", 0, 2520, 2160, 0, 4, 0);

                configureListLevelIndent(d5, 4, 0, "", 0, 3240, 2880, 0, 5, 0);
                configureListLevelIndent(d5, 5, 4, "", 0, 3960, 3600, 0, 6, 0);
                configureListLevelIndent(d5, 6, 2, "", 0, 4680, 4320, 0, 7, 0);
                configureListLevelIndent(d5, 7, 4, "", 0, 5400, 5040, 0, 8, 0);
                configureListLevelIndent(d5, 8, 2, "", 0, 6120, 5760, 0, 9, 0);

                return d5;
            }

            default:
                throw new IllegalArgumentException("template");
        }
    }

}
