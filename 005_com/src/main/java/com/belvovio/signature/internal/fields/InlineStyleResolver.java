/*
 * Builds styles from the document's style sheets and assigns them to HTML elements by tag and
 * class. buildStyles first folds p and span type rules into shared paragraph and run formats, then
 * creates or updates heading styles and class-named styles from the rules. configureStyle copies
 * those shared formats into each newly created non-heading style, so the first pass must finish
 * before any style is made. resolveStyle maps the current element to a built-in identifier or a
 * class-named style, and character runs fall back to the top of the stack. Class names map to
 * internal style names through two name maps, one per style type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.util.NameMap;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class InlineStyleResolver extends StyleResolverBase {
    /**
     * Collected from p type rules in buildStyles and applied to every new non-heading paragraph
     * style.
     */
    private ParagraphFormat paragraphFormat = new ParagraphFormat();
    /**
     * Run properties from p rules (primary) and span rules (secondary), applied to new paragraph
     * and character styles respectively.
     */
    private RunProperties2 primaryFontFormat = new RunProperties2();
    private RunProperties2 secondaryFontFormat = new RunProperties2();
    /**
     * Maps a lower-cased class name to an internal style name; paragraph and character styles have
     * separate maps, so one class can back a style of each type.
     */
    private NameMap primaryNameMap = new NameMap();
    private NameMap secondaryNameMap = new NameMap();
    /**
     * Indexes 0 and 1 are p and span, 2 to 7 the heading tags, and 8 to 10 a, em and strong; the
     * numeric cases below rely on this order.
     */
    private static final ElementNameTable inlineTagNames = new ElementNameTable("p", "span", "h1", "h2", "h3", "h4", "h5", "h6", "a", "em", "strong");

    InlineStyleResolver(Document2 context, HtmlDocumentBuilder document, ParagraphSink paragraphApplier, StyleApplier runApplier) {
        super(context, document, paragraphApplier, runApplier);
    }

    @Override
    final Style resolveStyle(int type) throws Exception {
        InlineStyleResolver resolver;
        switch (type) {
            case 1:
                resolver = this;
                FeatureFlags element;
                // 4095 means no matching built-in style
                if (headingLevel((element = this.document.getCurrentElement()).getElementName()) != 4095) {
                    return resolver.applyStyleById(headingLevel(element.getElementName()), CssStyleDeclaration.EMPTY);
                }

                if ("p".equals(element.getElementName())) {
                    String[] namespaces;
                    // A p with a first entry from getNamespaces uses that entry as a paragraph
                    // class name; otherwise a non-empty p gets identifier 94 and an empty one
                    // falls through to identifier 0.
                    if ((namespaces = resolver.document.getCurrentElement().getNamespaces()).length > 0) {
                        return resolver.applyNamedStyle(namespaces[0], 1, CssStyleDeclaration.EMPTY);
                    }

                    if (!element.isEmptyNode()) {
                        return resolver.applyStyleById(94, CssStyleDeclaration.EMPTY);
                    }
                }

                return resolver.applyStyleById(0, CssStyleDeclaration.EMPTY);
            case 2:
                resolver = this;
                String elementName = resolver.document.getCurrentElement().getElementName();
                int styleId;
                // a, em and strong map to identifiers 85, 88 and 87.
                switch(inlineTagNames.indexOf(elementName)) {
                    case 8:
                        styleId = 85;
                        break;
                    case 9:
                        styleId = 88;
                        break;
                    case 10:
                        styleId = 87;
                        break;
                    default:
                        styleId = 4095;
                }

                if (styleId != 4095) {
                    return resolver.applyStyleById(styleId, CssStyleDeclaration.EMPTY);
                } else {
                    String[] namespaces;
                    if ((namespaces = resolver.document.getCurrentElement().getNamespaces()).length > 0) {
                        Style s = resolver.applyNamedStyle(namespaces[0], 2, CssStyleDeclaration.EMPTY);
                        // Each rule with a class selector naming the same entry is applied onto
                        // the style again on every resolution, once per matching selector.
                        for (SelectorRule rule : (Iterable<SelectorRule>) resolver.document.getStyleSheets()) {
                            MatchedDeclaration[] selectors = rule.getSelectors();
                            int count = selectors.length;
                            for (int i = 0; i < count; i++) {
                                MatchedDeclaration sel = selectors[i];
                                ClassSelector classSel;
                                if ((classSel = Adapters.tryCast(sel, ClassSelector.class)) != null && StringHelper.equals(classSel.getClassName(), namespaces[0])) {
                                    resolver.applyRulesTo(s, rule.getDeclarations());
                                }
                            }
                        }
                        return s;
                    } else {
                        Style lastStyle;
                        // Without a class, a run repeats the style on top of the stack, and uses
                        // identifier 65 only when the stack is empty or its top is null.
                        if ((lastStyle = resolver.peekStyle()) != null) {
                            return lastStyle;
                        }

                        return resolver.applyStyleById(65, CssStyleDeclaration.EMPTY);
                    }
                }
            default:
                return null;
        }
    }

    @Override
    final void buildStyles() throws Exception {
        // In this pass, p rules feed the shared paragraph format, and p and span rules feed the
        // primary and secondary run formats, with 1 and 2 passed as the style type.
        for (SelectorRule rule : (Iterable<SelectorRule>) this.document.getStyleSheets()) {
            MatchedDeclaration[] selectors = rule.getSelectors();
            int count = selectors.length;
            for (int i = 0; i < count; i++) {
                MatchedDeclaration selector = selectors[i];
                TypeSelector titem;
                if ((titem = Adapters.tryCast(selector, TypeSelector.class)) != null) {
                    if ("p".equals(titem.getElementName())) {
                        this.paragraphApplier.apply(new ParagraphFormat2(this.paragraphFormat, this.context.getCompatibility()), rule.getDeclarations());
                    }

                    RunProperties2 target = null;
                    int targetIndex = 0;
                    switch(inlineTagNames.indexOf(titem.getElementName())) {
                        case 0:
                            target = this.primaryFontFormat;
                            targetIndex = 1;
                            break;
                        case 1:
                            target = this.secondaryFontFormat;
                            targetIndex = 2;
                    }

                    if (target != null) {
                        this.runApplier.apply(new CharacterFormat(target, this.context), targetIndex, rule.getDeclarations());
                    }
                }
            }
        }

        // In the second pass, h1 to h6 rules update built-in heading styles, .class rules update
        // paragraph styles, and type.class rules update a character style for span or a paragraph
        // style for any other tag; other selector shapes are skipped.
        for (SelectorRule rule : (Iterable<SelectorRule>) this.document.getStyleSheets()) {
            MatchedDeclaration[] selectors = rule.getSelectors();
            int count = selectors.length;
            for (int i = 0; i < count; i++) {
                MatchedDeclaration selector = selectors[i];
                TypeSelector typeSelector;
                if ((typeSelector = Adapters.tryCast(selector, TypeSelector.class)) != null) {
                    int level;
                    if ((level = headingLevel(typeSelector.getElementName())) != 4095) {
                        this.applyStyleById(level, rule.getDeclarations());
                    }
                } else {
                    ClassSelector cs;
                    if ((cs = Adapters.tryCast(selector, ClassSelector.class)) != null) {
                        this.applyNamedStyle(cs.getClassName(), 1, rule.getDeclarations());
                    } else {
                        ConjunctionSelector conj;
                        if ((conj = Adapters.tryCast(selector, ConjunctionSelector.class)) != null) {
                            TypeSelector t2 = Adapters.tryCast(conj.getFirst(), TypeSelector.class);
                            ClassSelector cs2 = Adapters.tryCast(conj.getSecond(), ClassSelector.class);
                            if (t2 != null && cs2 != null) {
                                int targetType = "span".equals(t2.getElementName()) ? 2 : 1;
                                this.applyNamedStyle(cs2.getClassName(), targetType, rule.getDeclarations());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    final Style lastStyle() {
        // This resolver keeps no record of the last resolved style.
        return null;
    }

    /**
     * Maps h1 to h6 to 1 to 6 and every other name to 4095.
     */
    private static int headingLevel(String elementName) {
        switch (inlineTagNames.indexOf(elementName)) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            default:
                return 4095;
        }
    }

    private Style applyStyleById(int styleId, CssStyleDeclaration declarations) throws Exception {
        Style result;
        // configureStyle runs only when the lookup with false finds nothing, so defaults are set
        // once and later calls layer declarations on top.
        if ((result = this.context.getCompatibility().getByIdentifier(styleId, false)) == null) {
            result = this.context.getCompatibility().getByIdentifier(styleId, true);
            this.configureStyle(result);
        }

        this.applyRulesTo(result, declarations);
        return result;
    }

    private Style applyNamedStyle(String className, int type, CssStyleDeclaration declarations) throws Exception {
        StringHelper2.checkNotNull(className);
        NameMap nameMap;
        // Only paragraph and character types have name maps; other types return null without
        // creating anything.
        switch (type) {
            case 1:
                nameMap = this.primaryNameMap;
                break;
            case 2:
                nameMap = this.secondaryNameMap;
                break;
            default:
                return null;
        }

        // Lookups ignore case, so Note and note share one key.
        String key = StringHelper.toLower(className);
        String internalName;
        if ((internalName = nameMap.get(key)) == null) {
            internalName = key;
            Style existing = this.context.getCompatibility().getByName(internalName, false);
            int i = 1;

            // append a number until the name is free or used by a style of the same type
            for (; existing != null && existing.getType() != type; existing = this.context.getCompatibility().getByName(internalName, false)) {
                internalName = key + NumberFormatter.format(i);
                i++;
            }
        }

        Style s1;
        if ((s1 = this.context.getCompatibility().getByName(internalName, false)) == null) {
            // New class styles are based on identifier 10 for character and 0 for paragraph types;
            // the key is recorded only when a style is created here, so a reused same-type style
            // is probed for again on the next call.
            s1 = Style.create(type, this.context.getCompatibility().nextStyleIndex(), 4094, internalName);
            s1.setBaseStyleIndex(type == 2 ? 10 : 0);
            this.context.getCompatibility().add(s1);
            this.configureStyle(s1);
            nameMap.add(key, internalName);
        }

        this.applyRulesTo(s1, declarations);
        return s1;
    }

    private void configureStyle(Style style) {
        // Paragraph styles get fixed spacing, line spacing and font defaults; the size is 48 for
        // identifier 1, 36 for 2, 27 for 3, 20 for 5, 15 for 6 and 24 otherwise, and the same
        // value is set as position offset.
        if (style.getType() == 1) {
            ParagraphFormat paragraph;
            (paragraph = new ParagraphFormat()).setSpaceBefore(100);
            paragraph.setSpaceBeforeAuto(true);
            paragraph.setSpaceAfter(100);
            paragraph.setSpaceAfterAuto(true);
            paragraph.setLineSpacing(240);
            paragraph.setLineSpacingRule(2);
            paragraph.setKeepWithNext(false);
            paragraph.setProperty(1040, false);
            RunProperties2 character;
            (character = new RunProperties2()).setNameAscii("Times New Roman");
            character.setNameBi("Times New Roman");
            character.setNameOther("Times New Roman");
            character.setFarEastFontObj(NamedObject.fromValue(131075));
            int size;
            switch (style.getStyleIdentifier()) {
                case 1:
                    size = 48;
                    break;
                case 2:
                    size = 36;
                    break;
                case 3:
                    size = 27;
                    break;
                case 5:
                    size = 20;
                    break;
                case 6:
                    size = 15;
                    break;
                default:
                    size = 24;
            }

            character.setSize(size);
            character.setPositionOffset(size);
            character.setShadingColor(Brush2.EMPTY);
            if (style.getStyleIdentifier() == 1) {
                character.setProperty(220, 36);
            }

            // Heading styles also get the far-east hint set and the other-font hint cleared.
            if (style.isHeading()) {
                character.setProperty(60, BoolExpr.TRUE);
                character.setFarEastFontHint(BoolExpr.TRUE);
                character.setProperty(70, BoolExpr.FALSE);
                character.setOtherFontHint(BoolExpr.FALSE);
            }

            style.applyFormats(paragraph, character);
        }

        // Non-heading styles then receive the formats gathered from p and span rules in
        // buildStyles, after the fixed defaults; character styles take only run properties, and
        // types other than 1 and 2 stop here.
        if (!style.isHeading()) {
            ParagraphFormat paragraph;
            RunProperties2 cf;
            switch(style.getType()) {
                case 1:
                    paragraph = this.paragraphFormat;
                    cf = this.primaryFontFormat;
                    break;
                case 2:
                    paragraph = null;
                    cf = this.secondaryFontFormat;
                    break;
                default:
                    return;
            }

            style.applyFormats(paragraph, cf);
        }

    }

    private void applyRulesTo(Style style, CssStyleDeclaration declarations) throws Exception {
        // Nothing happens for empty declarations or for types other than paragraph and character.
        if ((style.getType() == 1 || style.getType() == 2) && declarations.getCount() != 0) {
            RunProperties2 chprFull = null;
            ParagraphFormat pprFull;
            if (style.getType() == 1) {
                pprFull = new ParagraphFormat();
                // Paragraph declarations go into a fresh format first, so only the properties the
                // rule sets are passed to the style.
                this.paragraphApplier.apply(new ParagraphFormat2(pprFull, this.context.getCompatibility()), declarations);
                style.applyFormats(pprFull, null);
            }

            chprFull = new RunProperties2();
            this.runApplier.apply(new CharacterFormat(chprFull, this.context), style.getType(), declarations);
            // Character styles receive the run properties by a copy into their character property
            // set; paragraph styles get them through applyFormats.
            if (style.getType() == 2) {
                chprFull.copyTo((PropertySet) style.getCharacterProperties());
            } else {
                style.applyFormats(null, chprFull);
            }
        }
    }
}
