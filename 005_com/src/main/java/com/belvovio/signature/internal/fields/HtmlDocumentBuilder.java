/*
 * Tracks the stack of open elements while HTML is walked, so the current element's resolved style,
 * block status, visibility, language, decoration state, list block, vertical-align frame and
 * counter scope can be queried. appendElement enters an element in the CssStyleTree and pushes an
 * ElementContext2, and closeCurrentElement pops it again. pushContext and popContext keep the
 * element stack and its companion stacks (locale, float, list, metrics, counters, layout modes,
 * layout tracker) in step. closeToDepth pushes and pops pseudo-content contexts on top of their
 * owning element. openParagraphWrapper and openSpanWrapper insert an ignorable p or span, and
 * closeWrapper removes it and restores whatever was closed to make room.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class HtmlDocumentBuilder
{
    /**
     * SelectorRule entries searched by findStyleByName.
     */
    private List           styleSheets;
    /**
     * PageRule2 entries searched by findUserStyle.
     */
    private List           userStyleRules;
    private CssStyleTree   domBuilder;
    private StyleInheritance   inheritance;
    private LangTracker  localeSettings;
    private StyleFactory2  styleFactory;
    private DeclarationResolver  styleCache;
    /**
     * Open ElementContext2 entries with the innermost last. getContextAt(0) reads the last one.
     */
    private ArrayList       elementStack;
    /**
     * Holds one TextDecorationState per open context, pushed and popped together with
     * elementStack.
     */
    private com.belvovio.signature.internal.pdf.ObjectStack        floatStack;
    private BoxLayoutCalculator  elementTracker;
    private BlockStyleStack           listStack;
    /**
     * Gets an entry only for contexts whose unicode-bidi resolves to 1. The entry is 1 when the
     * context's display direction is 2, otherwise 0.
     */
    private com.belvovio.signature.internal.pdf.IntList layoutModes;
    private VerticalAlignStack     metricsStack;
    private CssCounterSet          counters;
    /**
     * Slot 0 holds the body style and slots 1 to 6 hold the h1 to h6 styles, all filled by
     * initHeadingStyles.
     */
    private com.belvovio.signature.internal.pdf.GlyphList         headingStyles = new com.belvovio.signature.internal.pdf.GlyphList();
    /**
     * Set while a wrapper opened by openParagraphWrapper or openSpanWrapper is still open. It
     * blocks nested wrappers.
     */
    private boolean            inWrapper;
    /**
     * Inline element closed to make room for a paragraph wrapper, reopened by closeWrapper. Null
     * when nothing needs reopening.
     */
    private FeatureFlags      wrapperElement;
    /**
     * Pseudo-content index closed for a paragraph wrapper, reopened by closeWrapper. 0 means none.
     */
    private int              wrapperIndex;
    private boolean              preserveWhitespace;
    private static final com.belvovio.signature.internal.pdf.ElementNameTable blockElementNames;

    /**
     * Level 0 returns the body style and levels 1 to 6 return the matching heading style.
     */
    final CssStyleDeclaration getHeadingStyle(final int level) {
        return (CssStyleDeclaration)this.headingStyles.get(level);
    }
    
    /**
     * initHeadingStyles runs last because it reads styleSheets, styleFactory, styleCache and
     * domBuilder, which must already be assigned.
     */
    HtmlDocumentBuilder(final List sheets, final List pageRules, final CssStyleTree builder, final StyleInheritance inheritance, final LangTracker localeStack, final StyleFactory2 factory, final DeclarationResolver cache, final BoxLayoutCalculator tracker, final boolean preserve) {
        this.styleSheets = sheets;
        this.userStyleRules = pageRules;
        this.domBuilder = builder;
        this.inheritance = inheritance;
        this.localeSettings = localeStack;
        this.styleFactory = factory;
        this.styleCache = cache;
        this.elementTracker = tracker;
        this.elementStack = new ArrayList();
        this.floatStack = new com.belvovio.signature.internal.pdf.ObjectStack();
        this.listStack = new BlockStyleStack();
        this.layoutModes = new com.belvovio.signature.internal.pdf.IntList();
        this.metricsStack = new VerticalAlignStack();
        this.counters = new CssCounterSet();
        this.preserveWhitespace = preserve;
        this.initHeadingStyles();
    }
    
    /**
     * Counter rules from the style are applied only when applyStyles is true. The wrappers pass
     * false so that synthetic p and span elements leave counters untouched.
     */
    final void appendElement(final FeatureFlags element, final boolean applyStyles) {
        this.domBuilder.enterElement(element);
        final CssStyleDeclaration declaration = this.domBuilder.getCurrentStyle();
        CssStyleDeclaration style = declaration;
        // An img inside a visible span positioned absolute takes the span's position, z-index,
        // margin-left, margin-right, margin-top and left through addIfAbsent. A visible a may sit
        // between the img and the span.
        if ("img".equals(element.getElementName())) {
            ElementContext2 context;
            // When the parent is a visible a, the check moves one level up, to the grandparent.
            if ((context = this.getContextAt(0)) != null && "a".equals(context.element.getElementName()) && context.element.isVisible()) {
                context = this.getContextAt(1);
            }
            CssProperty item;
            if (context != null && "span".equals(context.element.getElementName()) && context.element.isVisible() && (item = context.getStyle().get("position")) != null && item.getValue().matchesValue(CssValue.absolute)) {
                final CssStyleBuilder2 builder;
                (builder = new CssStyleBuilder2(declaration)).addIfAbsent(item);
                builder.addIfAbsent(context.getStyle().get("z-index"));
                builder.addIfAbsent(context.getStyle().get("margin-left"));
                builder.addIfAbsent(context.getStyle().get("margin-right"));
                builder.addIfAbsent(context.getStyle().get("margin-top"));
                builder.addIfAbsent(context.getStyle().get("left"));
                style = builder.toImmutable();
            }
        }
        final CssStyleDeclaration style2 = style;
        // The context is pushed with the tree's styles at indexes 1 and 2 alongside the element's
        // own style.
        this.pushContext(new ShapeWithBounds(element, style2, this.domBuilder.getStyleAt(1), this.domBuilder.getStyleAt(2)));
        if (applyStyles) {
            this.applyStyleCounters(style2);
        }
        this.getCurrentDepthValue();
    }
    
    /**
     * Any open pseudo-content is closed first with closeToDepth(0), then the element's own context
     * is popped.
     */
    final void closeCurrentElement() {
        this.getCurrentDepthValue();
        this.closeToDepth(0, false);
        this.popContext();
    }
    
    /**
     * Does nothing when a wrapper is already open, when the current element is an empty node, or
     * when it is a listed block tag that is also laid out as a block.
     */
    final void openParagraphWrapper() {
        if (this.inWrapper) {
            return;
        }
        if (!this.getContextAt(0).element.isEmptyNode()) {
            final boolean insideBlockTag = isBlockTagName(this.getContextAt(0).element) && this.getContextAt(0).block;
            if (!insideBlockTag) {
                this.wrapperElement = null;
                this.wrapperIndex = 0;
                // Close the current inline element (or pseudo-content) so the paragraph can be opened, remembering what to reopen later
                if (this.isInlineSpanCandidate()) {
                    // With depth value 0 the top context is the element itself, so it is closed
                    // and remembered for reopening. Otherwise only the open pseudo-content is
                    // closed and its index is remembered.
                    if (this.getCurrentDepthValue() == 0) {
                        this.wrapperElement = this.getContextAt(0).element;
                        this.closeCurrentElement();
                    }
                    else {
                        this.wrapperIndex = this.getCurrentDepthValue();
                        this.closeToDepth(0, false);
                    }
                }
                final CellStyle paragraph;
                (paragraph = new CellStyle("p")).setIgnorable(true);
                this.appendElement(paragraph, false);
                this.inWrapper = true;
            }
        }
    }
    
    final void openSpanWrapper() {
        if (this.inWrapper) {
            return;
        }
        // A span wrapper never closes anything, so the reopen state is cleared once the span is
        // open.
        if (!this.getContextAt(0).element.isEmptyNode() && !this.isInlineSpanCandidate()) {
            final CellStyle span;
            (span = new CellStyle("span")).setIgnorable(true);
            this.appendElement(span, false);
            this.inWrapper = true;
            this.wrapperElement = null;
            this.wrapperIndex = 0;
        }
    }
    
    /**
     * Pops the wrapper, then restores what openParagraphWrapper closed: either the remembered
     * inline element or the pseudo-content at wrapperIndex. Finally all wrapper state is reset.
     */
    final void closeWrapper() {
        if (!this.inWrapper) {
            return;
        }
        final FeatureFlags element = this.getContextAt(0).element;
        this.closeCurrentElement();
        if (this.wrapperElement != null) {
            this.appendElement(this.wrapperElement, false);
        }
        else if (this.wrapperIndex != 0) {
            this.closeToDepth(this.wrapperIndex, false);
        }
        this.inWrapper = false;
        this.wrapperElement = null;
        this.wrapperIndex = 0;
    }
    
    final int getWritingMode() {
        String keyword;
        // When getKeyword yields an empty string the mode is 0. Otherwise the keyword is parsed by
        // CssLayoutHelper.parseWritingMode.
        if (!com.belvovio.signature.internal.pdf.StringHelper.equals(keyword = this.getCurrentStyle().getKeyword("writing-mode"), "")) {
            return CssLayoutHelper.parseWritingMode(keyword);
        }
        return 0;
    }
    
    final boolean isFloatingContext() {
        return this.getContextAt(0).layoutMode == 2;
    }
    
    final com.belvovio.signature.internal.pdf.LayoutModes getLayoutModes() {
        // Snapshot of the bidi layout-mode entries in push order.
        return new com.belvovio.signature.internal.pdf.LayoutModes((int[])this.layoutModes.toArray());
    }
    
    final boolean isBlockElement() {
        return this.getContextAt(0).block;
    }
    
    final boolean isParentBlock() {
        final ElementContext2 contextAt = this.getContextAt(1);
        // False when only one context, or none, is open.
        return contextAt != null && contextAt.block;
    }
    
    // Closes an open pseudo-content context and, for a non-zero index, opens one from that index's "content" value
    final boolean closeToDepth(final int n, final boolean b) {
        // Only a context with a non-zero index is popped here. An element's own context is left
        // for closeCurrentElement.
        if (this.getCurrentDepthValue() != 0) {
            this.popContext();
        }
        final ElementContext2 contextAt = this.getContextAt(0);
        if (n != 0) {
            // n selects which of the top context's per-index styles supplies the content property.
            final CssStyleDeclaration styleAt = this.getContextAt(0).getStyleAt(n);
            final CssProperty item = styleAt.get("content");
            final ContentList content = item != null ? ContentList.parse(item.getValue()) : null;
            if (content != null) {
                final CellStyle span;
                (span = new CellStyle("span")).setIgnorable(true);
                this.pushContext(new IndexedContent(span, styleAt, n, content));
                // Visibility 2 means the content is not shown, so its context is popped at once
                // and nothing is marked appended.
                if (this.getContextAt(0).visibility == 2) {
                    this.popContext();
                }
                else if (b) {
                    this.applyStyleCounters(styleAt);
                    contextAt.appended = true;
                }
            }
        }
        // Reports whether the top context's index now equals n.
        if (this.getCurrentDepthValue() == n) {
            return true;
        }
        return false;
    }
    
    /**
     * Merges the declarations of every rule that has a selector whose getName(false) equals s, in
     * list order, so later rules are applied last. The merge is resolved through styleCache.
     * Returns null when no selector matched.
     */
    final CssStyleDeclaration findStyleByName(final String s) {
        com.belvovio.signature.internal.pdf.StringHelper2.checkValue(s);
        boolean b = false;
        final CssStyleBuilder2 builder2 = new CssStyleBuilder2();
        final Iterator iterator = this.styleSheets.iterator();
        while (iterator.hasNext()) {
            final SelectorRule selectorRule = (SelectorRule)iterator.next();
            final MatchedDeclaration[] selectors = selectorRule.getSelectors();
            for (int length = selectors.length, i = 0; i < length; ++i) {
                if (com.belvovio.signature.internal.pdf.StringHelper.equals(selectors[i].getName(false), s)) {
                    b = true;
                    builder2.setAll(selectorRule.getDeclarations());
                }
            }
        }
        if (b) {
            return this.styleCache.resolve(builder2.toImmutable());
        }
        return null;
    }
    
    final String getContentText() {
        final ContentList ownerList;
        // Renders the top context's content list against its parent element and the live counters.
        // Returns an empty string when the top context has no owner list.
        if ((ownerList = this.getContextAt(0).getOwnerList()) != null) {
            return ElementTextWriter.render(ownerList, this.getContextAt(1).element, this.counters);
        }
        return "";
    }
    
    final int getCounterValue(final String name) {
        return this.counters.getCounterValue(name);
    }
    
    final Iterable getStyleSheets() {
        return this.styleSheets;
    }
    
    final Iterable getDomElements() {
        return this.domBuilder.getRuleList();
    }
    
    final boolean isEmpty() {
        // True before any element is appended and once every context has been popped.
        return this.elementStack.size() == 0;
    }
    
    final CssStyleDeclaration getCurrentStyle() {
        return this.getContextAt(0).getStyleAt(0);
    }
    
    final CssStyleDeclaration getCurrentBeforeStyle() {
        return this.getContextAt(0).getStyleAt(1);
    }
    
    final TypedAttribute getCurrentLanguage() {
        return this.localeSettings.currentInsert();
    }
    
    final TypedAttribute getCurrentBiLanguage() {
        return this.localeSettings.currentDelete();
    }
    
    final int getCurrentVisibilityState() {
        return this.getContextAt(0).visibility;
    }
    
    final BoxLayoutCalculator getElementTracker() {
        return this.elementTracker;
    }
    
    final FeatureFlags getCurrentElement() {
        return this.getContextAt(0).element;
    }
    
    final boolean isCurrentAppended() {
        return this.getContextAt(0).appended;
    }
    
    final ElementContext2 getCurrentContext() {
        return this.getContextAt(0);
    }
    
    final int getCurrentDepth() {
        return this.getContextAt(0).depth;
    }
    
    final TextDecorationState getCurrentFloat() {
        return (TextDecorationState)this.floatStack.peek();
    }
    
    final BlockStyle getCurrentList() {
        return this.listStack.currentBlock();
    }
    
    final VerticalAlignHolder getCurrentFontMetrics() {
        return this.metricsStack.currentFrame();
    }
    
    final int getLocaleId() {
        return this.localeSettings.getLocaleId();
    }
    
    final int getLocaleIdBi() {
        return this.localeSettings.getLocaleIdBi();
    }
    
    final int getLocaleIdFarEast() {
        return this.localeSettings.getLocaleIdFarEast();
    }
    
    /**
     * For each level 1 to 6, starts from the factory style for hN resolved through styleCache and
     * overlays any stylesheet rule named *|hN. Slot 0 gets the computed body-in-html style with
     * background-color removed. html and body are entered and then left again, so the style tree
     * ends where it started.
     */
    private void initHeadingStyles() {
        for (int i = 1; i <= 6; ++i) {
            final CssStyleBuilder2 builder = new CssStyleBuilder2();
            // Example: i = 3 builds h3 here and looks up *|h3 below.
            final String format = com.belvovio.signature.internal.pdf.StringHelper.format("h{0}", i);
            final SimpleElementName name = new SimpleElementName(format);
            final CssStyleDeclaration style = this.styleFactory.createStyle(name);
            builder.setAll(this.styleCache.resolve(style));
            final CssStyleDeclaration target;
            if ((target = this.findStyleByName(com.belvovio.signature.internal.pdf.StringHelper.format("*|h{0}", i))) != null) {
                builder.setAll(target);
            }
            this.headingStyles.set(i, builder.toImmutable());
        }
        final SimpleElementName root = SimpleElementName.ofTag("html");
        final SimpleElementName childElement = SimpleElementName.child("body", root);
        this.domBuilder.enterElement(root);
        this.domBuilder.enterElement(childElement);
        final CssStyleDeclaration declaration = this.domBuilder.getCurrentStyle();
        final CssStyleBuilder2 builder3 = new CssStyleBuilder2(declaration);
        builder3.remove("background-color");
        this.headingStyles.set(0, builder3.toImmutable());
        this.domBuilder.leaveElement();
        this.domBuilder.leaveElement();
    }
    
    private void pushContext(final ElementContext2 context) {
        ElementContext2 value = null;
        final FeatureFlags element = context.element;
        if (this.elementStack.size() > 0) {
            this.getCurrentElement();
        }
        // appended starts true when the element already has a last child or non-empty text.
        context.appended = (element.getLastChild() != null || element.getTextContent().length() > 0);
        context.block = (StyleInheritance.isBlockDisplay(element, context.getStyle()) || "body".equals(element.getElementName()));
        context.depth = StyleInheritance.getDepth(context.getStyle());
        if (this.elementStack.size() > 0) {
            value = (ElementContext2)this.elementStack.get(this.elementStack.size() - 1);
            // An inline context hands over its own parent. Because parent is only set here, it
            // always points at a block context or is null.
            if (!value.block) {
                value = value.parent;
            }
        }
        context.parent = value;
        // Block contexts take their direction from their own style and inline ones from the parent
        // block. With no parent block, layoutMode is not assigned here.
        if (context.block) {
            context.layoutMode = CssLayoutHelper.getDirection(context.getStyle());
        }
        else if (context.parent != null) {
            context.layoutMode = CssLayoutHelper.getDirection(context.parent.getStyle());
        }
        context.display = CssLayoutHelper.getDirection(context.getStyle());
        if (!element.isEmptyNode()) {
            this.elementTracker.layoutElement(context.element, context.getStyle(), context.depth);
        }
        // Visibility starts from the enclosing context. Once it is 2 it stays 2 for all
        // descendants, and depth 15 also forces 2. Otherwise the visibility property sets 1 for
        // hidden or collapse and 0 for visible.
        int n = this.elementStack.size() != 0 ? this.getCurrentVisibilityState() : 0;
        if (n != 2 && context.depth == 15) {
            n = 2;
        }
        final CssProperty item;
        if (n != 2 && (item = context.getStyle().get("visibility")) != null) {
            if (item.getValue().matchesValue(CssValue.hidden) || item.getValue().matchesValue(CssValue.collapse)) {
                n = 1;
            }
            else if (item.getValue().matchesValue(CssValue.visible)) {
                n = 0;
            }
        }
        context.visibility = n;
        this.localeSettings.pushElement(element, context.getStyle());
        // The context must be on the stack before the calls below, because they read it through
        // getContextAt(0).
        com.belvovio.signature.internal.pdf.Adapters.addItem(this.elementStack, context);
        this.updateLayoutMode(this.getContextAt(0), true);
        // An element without its own float property continues the current decoration state. A
        // floated element, or the first element pushed, starts from a fresh TextDecorationState.
        // Either way the state is resolved against this style and the whitespace mode before being
        // pushed.
        final TextDecorationState state = (this.floatStack.size() > 0 && this.getContextAt(0).getStyle().get("float") == null) ? ((TextDecorationState)this.floatStack.peek()) : new TextDecorationState();
        final TextDecorationState textDecorationState = state.resolve(this.getContextAt(0).getStyle(), this.preserveWhitespace);
        this.floatStack.push(textDecorationState);
        this.listStack.pushBlock(this.getContextAt(0));
        this.metricsStack.pushFrame(context);
        this.counters.enterScope();
    }
    
    /**
     * Reverses pushContext on the same stacks. The layout tracker is popped only for non-empty
     * nodes, matching the push. The style tree is left only for contexts whose index is 0.
     */
    private void popContext() {
        this.elementStack.size();
        if (!this.getCurrentElement().isEmptyNode()) {
            this.elementTracker.pop();
        }
        // Must run while the closing context is still on top, since it reads that context.
        this.updateLayoutMode(this.getContextAt(0), false);
        if (this.getCurrentDepthValue() == 0) {
            this.domBuilder.leaveElement();
        }
        this.elementStack.remove(this.elementStack.size() - 1);
        this.localeSettings.popElement();
        this.floatStack.pop();
        this.listStack.popBlock();
        this.metricsStack.pop();
        this.counters.exitScope();
    }
    
    private boolean isInlineSpanCandidate() {
        // True for an element whose tag is in blockElementNames but whose context is not laid out
        // as a block.
        if (isBlockTagName(this.getCurrentElement()) && !this.isBlockElement()) {
            return true;
        }
        return false;
    }
    
    private static boolean isBlockTagName(final FeatureFlags flags) {
        // Each index from 0 to 26, that is each of the 27 names in the table, returns true. Any
        // other result returns false.
        switch (HtmlDocumentBuilder.blockElementNames.indexOf(flags.getElementName())) {
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            case 3: {
                return true;
            }
            case 4: {
                return true;
            }
            case 5: {
                return true;
            }
            case 6: {
                return true;
            }
            case 7: {
                return true;
            }
            case 8: {
                return true;
            }
            case 9: {
                return true;
            }
            case 0: {
                return true;
            }
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    private ElementContext2 getContextAt(final int n) {
        final int n2;
        // n counts down from the top: 0 is the innermost context and 1 its enclosing one. With
        // three contexts and n = 1, index 1 is returned. An out-of-range n, including any n on an
        // empty stack, returns null.
        if ((n2 = this.elementStack.size() - n - 1) >= 0 && n2 < this.elementStack.size()) {
            return (ElementContext2)this.elementStack.get(n2);
        }
        return null;
    }
    
    private void updateLayoutMode(final ElementContext2 elementContext2, final boolean b) {
        final int unicodeBidi;
        // Only contexts whose unicode-bidi resolves to 1 touch layoutModes, so each push for such
        // a context must be matched by the pop for the same context.
        if ((unicodeBidi = CssLayoutHelper.getUnicodeBidi(elementContext2.getStyle(), elementContext2.block)) == 1) {
            if (b) {
                if (elementContext2.display == 2) {
                    this.layoutModes.add(1);
                }
                else {
                    this.layoutModes.add(0);
                }
            }
            else {
                this.layoutModes.removeAt(this.layoutModes.getCount() - 1);
            }
        }
    }
    
    private void applyStyleCounters(final CssStyleDeclaration element) {
        CounterSet counterSet;
        (counterSet = CounterSet.fromRules(element)).applyTo(this.counters);
    }
    
    /**
     * Index of the top context, or 0 when the stack is empty.
     */
    private int getCurrentDepthValue() {
        final ElementContext2 contextAt;
        if ((contextAt = this.getContextAt(0)) != null) {
            return contextAt.getIndex();
        }
        return 0;
    }
    
    /**
     * Returns the resolved declarations of the first page rule with any item matching s. Later
     * matches are ignored, and CssStyleDeclaration.EMPTY is returned when nothing matches.
     */
    final CssStyleDeclaration findUserStyle(final String s) {
        final Iterator iterator = this.userStyleRules.iterator();
        while (iterator.hasNext()) {
            final PageRule2 pageRule2 = (PageRule2)iterator.next();
            for (final ValueItem item : pageRule2.getPage()) {
                if (item.matchesText(s)) {
                    return this.styleCache.resolve(pageRule2.getDeclarations());
                }
            }
        }
        return CssStyleDeclaration.EMPTY;
    }
    
    final CssProperty getParentTextAlign() {
        // Reads text-align from the context directly below the top, which can be inline. Returns
        // null when fewer than two contexts are open.
        if (this.elementStack.size() > 1) {
            return ((ElementContext2)this.elementStack.get(this.elementStack.size() - 2)).getStyle().get("text-align");
        }
        return null;
    }
    
    static {
        blockElementNames = new com.belvovio.signature.internal.pdf.ElementNameTable("div", "li", "p", "h1", "h2", "h3", "h4", "h5", "h6", "center", "pre", "blockquote", "a", "b", "big", "em", "i", "s", "small", "strike", "strong", "sub", "sup", "tt", "u", "span", "font");
    }
}
