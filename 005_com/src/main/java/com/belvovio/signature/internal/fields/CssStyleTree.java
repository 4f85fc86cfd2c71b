/*
 * Computes the style of each element during a document walk, keeping a stack of FormatOverrides
 * frames with one frame per entered element. applyElementStyle builds a cascade in the shared
 * styleWriter from several sources and applies it to a builder. It then merges inherited values
 * from the parent frame, applies element-specific rules and resolves the final declaration. The
 * frame is pushed, and styles for match levels 1 and 2 are stored on it. Calls must nest: each
 * enterElement or applyElementStyle needs a matching leaveElement, which pops both the frame and
 * the rule index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ObjectUtils;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Represents style tree
 */
final class CssStyleTree {
    private DeclarationResolver styleComputer;
    private StyleFactory2 fontResolver;
    private AwCompatRules elementStyler;
    private CssStyleResolver styleAttributeParser;
    private CascadeResolver styleWriter;
    private StyleMerger inheritanceResolver;
    private RuleStack ruleIndex;
    /**
     * Stack of FormatOverrides, one per element that is open. getFrame(1) is the top, which is the
     * current element, and getFrame(size) is the first element entered.
     */
    private ArrayList frames;
    private int mode;
    private Brush2 defaultColor;
    /**
     * Set when a body element is styled; in mode 2 it takes precedence over defaultColor for
     * tables.
     */
    private Brush2 bodyColor;

    CssStyleTree(Collection customRules, CssStyleResolver styleAttributeParser, StyleFactory2 fontResolver,
                 CascadeResolver styleWriter, StyleMerger inheritanceResolver, AwCompatRules elementStyler,
                 DeclarationResolver styleComputer, int mode, Brush2 defaultColor) {
        this.ruleIndex = new RuleStack(customRules, mode);
        this.styleAttributeParser = styleAttributeParser;
        this.fontResolver = fontResolver;
        this.styleWriter = styleWriter;
        this.inheritanceResolver = inheritanceResolver;
        this.elementStyler = elementStyler;
        this.mode = mode;
        this.defaultColor = defaultColor;
        this.styleComputer = styleComputer;
        this.frames = new ArrayList();
    }

    final void enterElement(XmlNode element) {
        applyElementStyle(element, null);
    }

    /**
     * baseStyle may be null; when present it is registered after the element's own style
     * attribute, at the same INLINE level.
     */
    final void applyElementStyle(XmlNode element, CssStyleDeclaration baseStyle) {
        CssStyleBuilder2 properties = new CssStyleBuilder2();

        // The match set holds rules per level: level 0 feeds this element's cascade, and levels 1
        // and 2 are resolved after the frame is pushed.
        RuleMatchSet matchSet = this.ruleIndex.collectMatches(element);

        // Empty nodes skip the cascade entirely, so their builder starts empty and only inherited
        // and element-styler values reach it.
        if (!element.isEmptyNode()) {
        	Iterable rules = matchSet.getRulesAt(0);
            CssStyleDeclaration inlineStyle = baseStyle;
            Iterable rules1 = rules;
            XmlNode element1 = element;
            CssStyleBuilder2 fontProperties = properties;
            // styleWriter is shared across elements, so it is cleared first; otherwise
            // registrations left over from the previous element would leak into this one.
            CssStyleTree currentCssStyleTree = this;
            //Registered Styles Clear
            currentCssStyleTree.styleWriter.clear();

            //Page inline Style
            CssStyleDeclaration fontStyle = currentCssStyleTree.fontResolver.getStyle(element1);
            currentCssStyleTree.styleWriter.register(fontStyle, 2, InlineVersion.ZERO);

            Brush2 baseBrush;
            // Only in mode 2 and only for table elements. The colour comes from bodyColor if a
            // body was already styled, otherwise from defaultColor; if both are null, nothing is
            // registered.
            if (currentCssStyleTree.mode == 2 && "table".equals(element1.getElementName())
                    && (baseBrush = (currentCssStyleTree.bodyColor != null ? currentCssStyleTree.bodyColor : currentCssStyleTree.defaultColor)) != null) {
                CssStyleBuilder2 defaultStyle = new CssStyleBuilder2();
                defaultStyle.add(new ValueProperty("color", new ColorValue(baseBrush)));
                currentCssStyleTree.styleWriter.register(defaultStyle.toImmutable(), 2, InlineVersion.INLINE);
            }

            //Page Custom Rules
            for (Iterator iterator = rules1.iterator(); iterator.hasNext(); ) {
                MatchedDeclaration selector;
                SelectorRule selectorRule = (SelectorRule) iterator.next();
                // The same declarations are registered once per selector, each time with that
                // selector's specificity. A rule with two selectors is therefore registered twice.
                for (MatchedDeclaration selector1 : selectorRule.getSelectors()) {
                    selector = selector1;
                    currentCssStyleTree.styleWriter.register(selectorRule.getDeclarations(), 0, selector.getSpecificity());
                }
            }

            CssStyleDeclaration elementStyle = null;
            ContextProvider contextStyle;
            // A node that provides a context style uses it instead of parsing its style attribute;
            // the attribute is read only when it is non-empty.
            if ((contextStyle = ObjectUtils.asType(element1, ContextProvider.class)) != null) {
                elementStyle = contextStyle.getContext();
            } else {
                String attr;
                if (StringHelper2.isNotEmpty(attr = element1.getPrefix("style"))) {
                    elementStyle = currentCssStyleTree.styleAttributeParser.parseStyle(attr);
                }
            }

            if (elementStyle != null && elementStyle.getCount() != 0) {
                currentCssStyleTree.styleWriter.register(elementStyle, 0, InlineVersion.INLINE);
            }

            if (inlineStyle != null) {
                currentCssStyleTree.styleWriter.register(inlineStyle, 0, InlineVersion.INLINE);
            }

            currentCssStyleTree.styleWriter.applyTo(fontProperties);
        }

        CssStyleBuilder2 properties1 = properties;
        CssStyleTree styleTree = this;
        // The new frame is not pushed yet, so getFrame(1) is the parent here. The root element,
        // which has no frames below it, inherits nothing.
        if (styleTree.frames.size() != 0) {
            CssStyleTree this1 = styleTree;
            CssStyleDeclaration parent = styleTree.getFrame(1).getCurrentStyle();
            styleTree.inheritanceResolver.process(properties1, parent);
        }

        XmlNode element2 = element;
        CssStyleBuilder2 properties2 = properties;
        CssStyleTree currentElementStyle = this;
        currentElementStyle.elementStyler.applyRules(properties2, element2);
        // Resolved before the push: the base style is the parent frame's style and the parent
        // argument is the first frame's style.
        CssStyleDeclaration declaration = computeStyle(properties, false);
        CssStyleDeclaration.noop();

        if ("body".equals(element.getElementName())) {
            bodyColor = declaration.getColor("color");
        }

        // After this push getFrame(1) is this element, which is what applyRulesForLevel and the
        // getters rely on.
        ObjectUtils.addItem(frames, new FormatOverrides(declaration, matchSet.collectProperties(0)));
        applyRulesForLevel(matchSet, 1);
        applyRulesForLevel(matchSet, 2);
    }

    /**
     * Builds a style from the rules matched at the given level, inherits from the current
     * element's resolved style, and resolves it with ignoreParent set. The result is stored on the
     * current frame under that level. It must run after the element's frame has been pushed.
     */
    private void applyRulesForLevel(RuleMatchSet matchSet, int level) {
        List rules;
        if ((rules = matchSet.getRulesAt(level)).size() > 0) {
            List rules1 = rules;
            CssStyleTree styleTree = this;
            rules1.size();
            CssStyleDeclaration levelStyle;
            if (rules1.size() == 0) {
                levelStyle = CssStyleDeclaration.EMPTY;
            } else {
                CssStyleBuilder2 properties = new CssStyleBuilder2();
                styleTree.styleWriter.clear();
                for (Iterator iterator = rules1.iterator(); iterator.hasNext(); ) {
                    SelectorRule sourceRule;

                    int index = 0;
                    MatchedDeclaration[] arr = (sourceRule = (SelectorRule) iterator.next()).getSelectors();
                    while (index < arr.length) {
                        MatchedDeclaration selector = arr[index++];
                        // Each selector registers the rule's declarations with its own
                        // specificity, as in the level-0 cascade.
                        styleTree.styleWriter.register(sourceRule.getDeclarations(), 0, selector.getSpecificity());
                    }
                }

                styleTree.styleWriter.applyTo(properties);
                styleTree.frames.size();
                CssStyleTree styleTree1 = styleTree;
                // At this point getStyleAt(0) is the element's own resolved style, since its frame
                // was pushed before this call.
                CssStyleDeclaration parentStyle = styleTree.getStyleAt(0);
                styleTree.inheritanceResolver.process(properties, parentStyle);
                levelStyle = styleTree.computeStyle(properties, true);
            }

            CssStyleDeclaration declaration = levelStyle;
            styleTree.frames.size();
            CssStyleTree styleTree2 = styleTree;
            styleTree2.getFrame(1).setIfAbsent(level, declaration);
        }
    }

    /**
     * Removes the top frame and unwinds the rule index. With no frames open, remove(-1) throws
     * IndexOutOfBoundsException.
     */
    final void leaveElement() {
        this.frames.size();
        this.frames.remove(this.frames.size() - 1);
        this.ruleIndex.pop();
    }

    final CssStyleDeclaration getCurrentStyle() {
        return getStyleAt(0);
    }

    /**
     * Reads from the top frame. When no frames are open, the top frame is FormatOverrides.EMPTY.
     */
    final CssStyleDeclaration getStyleAt(int depthOffset) {
        FormatOverrides frame = getFrame(1);
        return frame.getAt(depthOffset);
    }

    final List getRuleList() {
        return getFrame(1).getItems();
    }

    final StyleFactory2 getFontResolver() {
        return this.fontResolver;
    }

    /**
     * Two frames feed resolve. The top frame's current style is passed as the base, and the
     * first-pushed frame's style as parent. Example: with three frames, the base comes from index
     * 2 and the parent from index 0; with none, both come from FormatOverrides.EMPTY.
     */
    private CssStyleDeclaration computeStyle(CssStyleBuilder2 builder, boolean ignoreParent) {
        CssStyleDeclaration parent = getFrame(this.frames.size()).getCurrentStyle();
        FormatOverrides frame = getFrame(1);
        CssStyleDeclaration baseStyle = frame.getCurrentStyle();
        return styleComputer.resolve(builder.toImmutable(), baseStyle, parent, ignoreParent);
    }

    /**
     * depth counts from the top, starting at 1. Example: with size 3, depth 1 maps to index 2 and
     * depth 3 to index 0. Depth 0, or any depth above the size, returns FormatOverrides.EMPTY.
     */
    private FormatOverrides getFrame(int depth) {
        if (depth > 0 && depth <= this.frames.size()) {
            return (FormatOverrides) this.frames.get(this.frames.size() - depth);
        }

        return FormatOverrides.EMPTY;
    }
}
