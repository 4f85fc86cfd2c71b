/*
 * Maps the current HTML element, or the CSS selector that best matches it, to a document style of
 * the requested type (1 paragraph, 2 character, 3 table). It creates, reuses or deduplicates named
 * styles along the way. buildStyles first loads the document's heading declarations into built-in
 * styles 0 to 6. resolveStyle then takes one of three routes: the most specific matched selector
 * through resolveNodeStyle, a class attribute on p, span or table, or a tag-based built-in style.
 * Selector results are cached per selector and type in styleCache, and character requests can fall
 * back to the style stack held by the base class.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class HeadingStyleResolver extends StyleResolverBase {
    private LayoutCache styleCache = new LayoutCache();
    /**
     * Set once nextStyleIndex throws IllegalStateException; from then on createStyle returns null
     * at once instead of asking for another index.
     */
    private boolean styleLookupFailed;
    private int defaultParagraphStyleId;
    private int defaultCharacterStyleId;
    /**
     * Set only when resolveStyle picks a style from a p, span or table class attribute; cleared at
     * the start of every resolveStyle call and returned by lastStyle().
     */
    private Style lastStyle;
    /**
     * Indexes 0 to 5 are the plain h1 to h6 names, used against element names; indexes 6 to 11 are
     * the same tags with the *| prefix, used against selector text in resolveNodeStyle.
     */
    private static final ElementNameTable headingTagNames = new ElementNameTable("h1", "h2", "h3", "h4", "h5", "h6", "*|h1", "*|h2", "*|h3", "*|h4", "*|h5", "*|h6");

    HeadingStyleResolver(HtmlDocumentBuilder document, Document2 context, int defaultParagraphStyleId, int defaultCharacterStyleId, StyleApplier runApplier, ParagraphSink paragraphApplier) {
        super(context, document, paragraphApplier, runApplier);
        this.defaultParagraphStyleId = defaultParagraphStyleId;
        this.defaultCharacterStyleId = defaultCharacterStyleId;
    }

    @Override
    final void buildStyles() throws Exception {
        CssStyleDeclaration info;
        // Heading levels 1 to 6 share built-in identifiers 1 to 6, so i is both the style
        // identifier and the level passed to getHeadingStyle.
        for(int i = 1; i <= 6; ++i) {
            Style s = this.context.getCompatibility().getByIdentifier(i, true);
            info = this.document.getHeadingStyle(i);
            this.applyFormatting(s, info);
            // Only properties missing from the declarations are forced: a heading without
            // font-family gets the document default font, and one without font-style is set
            // upright.
            if (info.get("font-family") == null) {
                s.getFont().setName(this.context.getOptions().getDefaultFontName());
            }

            if (info.get("font-style") == null) {
                s.getFont().setItalic(false);
            }
        }

        (this.context.getCompatibility().getByIdentifier(1, true)).getFont().setKerning(18.0D);
        // Level 0 declarations go to style identifier 0 after the heading loop, with no font
        // defaults forced.
        info = this.document.getHeadingStyle(0);
        this.applyFormatting(this.context.getCompatibility().getByIdentifier(0, true), info);
    }

    @Override
    final Style resolveStyle(int type) throws Exception {
        this.lastStyle = null;
        MatchedDeclaration bestMatch = null;

        // The first element is kept unless a later one compares as 1 against it, so on equal
        // specificity the earliest match wins.
        for (MatchedDeclaration m : (Iterable<MatchedDeclaration>) this.document.getDomElements()) {
            if (bestMatch == null || m.getSpecificity().compareVersions((Specificity) bestMatch.getSpecificity()) == 1) {
                bestMatch = m;
            }
        }

        Style style;
        if (bestMatch != null) {
            return this.resolveNodeStyle(bestMatch, type);
        } else {
            String elementName = this.document.getCurrentElement().getElementName();
            String elementClass = this.document.getCurrentElement().getAttributeValue("class", "");
            // Example: a span with class note, resolved as type 2, finds a paragraph style named
            // note, so it looks for "note Character"; if that is missing or of another type, a new
            // style is created under the suffixed name.
            if (("p".equals(elementName) || "span".equals(elementName) || "table".equals(elementName)) && !StringHelper.equals(elementClass, "")) {
                String styleName = elementClass;
                if ((style = this.context.getCompatibility().findByName(styleName)) != null && style.getType() != type) {
                    styleName = StringHelper.format("{0} {1}", styleName, styleTypeSuffix(type));
                    style = this.context.getCompatibility().findByName(styleName);
                }

                if (style == null || style.getType() != type) {
                    style = null;
                }

                if (style == null) {
                    style = this.createStyle(styleName, type);
                }

                return this.lastStyle = style;
            } else {
                // Character requests for other elements reuse the style on top of the stack, so
                // text inside an already styled run keeps that style.
                if (type == 2) {
                    Style lastStyle;
                    if ((lastStyle = this.peekStyle()) != null) {
                        return lastStyle;
                    }
                }

                // 4095 means no matching built-in style
                int builtInStyleId = 4095;
                if (type == 1) {
                    // Indexes 0 to 5 (h1 to h6) map to built-in identifiers 1 to 6; any other
                    // index leaves 4095 and falls to the default below.
                    switch(headingTagNames.indexOf(StringHelper.toLower(this.document.getCurrentElement().getElementName()))) {
                        case 0:
                            builtInStyleId = 1;
                            break;
                        case 1:
                            builtInStyleId = 2;
                            break;
                        case 2:
                            builtInStyleId = 3;
                            break;
                        case 3:
                            builtInStyleId = 4;
                            break;
                        case 4:
                            builtInStyleId = 5;
                            break;
                        case 5:
                            builtInStyleId = 6;
                    }
                }

                if (builtInStyleId == 4095) {
                    builtInStyleId = this.defaultStyleId(type);
                }

                // Table requests arrive here with 4095 from defaultStyleId and so get null.
                if (builtInStyleId != 4095) {
                    return this.context.getCompatibility().findByIdentifier(builtInStyleId, true);
                } else {
                    return null;
                }
            }
        }
    }

    @Override
    final Style lastStyle() {
        return this.lastStyle;
    }

    private Style resolveNodeStyle(MatchedDeclaration selector, int type) throws Exception {
        Style style = null;
        // Each computed result is stored per selector and type, so the same rule resolves to the
        // same style on later matches and in the recursive base lookup below.
        if ((style = this.styleCache.lookup(selector, type)) == null) {
            String styleId = null;
            Style headingStyle = null;
            if (type == 1) {
                // Only the *|h1 to *|h6 selector texts (indexes 6 to 11) map straight to built-in
                // heading styles; every other selector goes by style name.
                switch(headingTagNames.indexOf(selector.getText(false))) {
                    case 6:
                        headingStyle = this.context.getCompatibility().getByIdentifier(1, true);
                        break;
                    case 7:
                        headingStyle = this.context.getCompatibility().getByIdentifier(2, true);
                        break;
                    case 8:
                        headingStyle = this.context.getCompatibility().getByIdentifier(3, true);
                        break;
                    case 9:
                        headingStyle = this.context.getCompatibility().getByIdentifier(4, true);
                        break;
                    case 10:
                        headingStyle = this.context.getCompatibility().getByIdentifier(5, true);
                        break;
                    case 11:
                        headingStyle = this.context.getCompatibility().getByIdentifier(6, true);
                }
            }

            if (headingStyle != null) {
                style = headingStyle;
            } else {
                styleId = selector.getStyleName();
                // A same-named style of another type is not reused: the name gets the type suffix
                // and style is cleared, which forces the creation branch below.
                if ((style = this.context.getCompatibility().findByName(styleId)) != null && style.getType() != type) {
                    styleId = StringHelper.format("{0} {1}", styleId, styleTypeSuffix(type));
                    style = null;
                }

                CssStyleDeclaration declaredStyle = this.document.findStyleByName(selector.getText(false));
                // Without declarations for this selector text, the request falls back to the
                // default built-in style, or to null for tables.
                if (declaredStyle == null) {
                    int builtInStyleId = this.defaultStyleId(type);
                    if (builtInStyleId != 4095) {
                        style = this.context.getCompatibility().findByIdentifier(builtInStyleId, true);
                    } else {
                        style = null;
                    }
                } else if (declaredStyle.getCount() != 0 || style == null) {
                    Style s;
                    if ((s = this.createStyle(styleId, type)) != null) {
                        int builtInStyleId;
                        if (s.getType() == 3) {
                            builtInStyleId = 11;
                        } else {
                            builtInStyleId = 4095;
                            ConjunctionSelector conjuncted;
                            // For a type.class selector such as p.note, the type part is resolved
                            // first and its style becomes the base, so the class style inherits
                            // from it; otherwise the default style of the type is the base.
                            if (selector instanceof ConjunctionSelector && (conjuncted = (ConjunctionSelector)selector).getFirst() instanceof TypeSelector && conjuncted.getSecond() instanceof ClassSelector) {
                                Style baseStyle;
                                if ((baseStyle = this.resolveNodeStyle(conjuncted.getFirst(), s.getType())) != null) {
                                    builtInStyleId = baseStyle.getStyleIndex();
                                }
                            }

                            if (builtInStyleId == 4095) {
                                builtInStyleId = this.defaultStyleId(s.getType());
                            }
                        }

                        s.setBaseStyleIndex(builtInStyleId);
                        this.applyFormatting(s, declaredStyle);

                        // look for an existing style with equal formatting under the name or a numbered variant
                        Style existing;
                        String newName = styleId;
                        int n = 0;
                        // Probes styleId, then styleId_0, styleId_1 and so on, stopping at the
                        // first free name or at a style for which isSame is false, that is not
                        // built-in and that has the same formatting as s.
                        do {
                            existing = this.context.getCompatibility().getByName(newName, false);
                            newName = StringHelper.format("{0}_{1}", styleId, n);
                            n++;
                        } while (existing != null && (Adapters.isSame(existing, s) || existing.getBuiltIn() || !existing.hasSameFormatting(s)));

                        // When an equal style exists, the freshly created s is removed again and
                        // the existing one returned, so identical rules do not pile up duplicate
                        // styles.
                        if (existing != null) {
                            this.context.getCompatibility().remove(s);
                            style = existing;
                        } else {
                            style = s;
                        }
                    } else {
                        style = null;
                    }
                }
            }

            this.styleCache.store(selector, type, style);
        }

        // A cached value for which isEmptyValue holds is handed back as null.
        if (LayoutCache.isEmptyValue(style)) {
            style = null;
        }

        if (style != null) {
            // Every returned style is marked as used, whether it came from the cache or was just
            // built.
            style.markAsUsed();
        }

        return style;
    }

    private Style createStyle(String name, int type) {
        if (this.styleLookupFailed) {
            return null;
        } else {
            int index;
            try {
                // Running out of indexes is remembered, so later calls skip the attempt.
                index = this.context.getCompatibility().nextStyleIndex();
            } catch (IllegalStateException e) {
                this.styleLookupFailed = true;
                return null;
            }

            // The requested name is passed through makeUniqueName before the style is added, so
            // the final name may differ from name.
            Style s = Style.create(type, index, 4094, this.context.getCompatibility().makeUniqueName(name));
            this.context.getCompatibility().add(s);
            // Table styles (type 3) get base 11; paragraph and character styles start on the
            // configured default, which resolveNodeStyle may later replace.
            s.setBaseStyleIndex(type != 3 ? this.defaultStyleId(type) : 11);
            return s;
        }
    }

    /**
     * Builds the suffix appended to a clashing name, for example "note Paragraph"; unknown types
     * give an empty suffix.
     */
    private static String styleTypeSuffix(int type) {
        switch (type) {
            case 1:
                return "Paragraph";
            case 2:
                return "Character";
            case 3:
                return "Table";
            default:
                return "";
        }
    }

    /**
     * Tables and unknown types have no default and return 4095, which callers test before looking
     * a style up.
     */
    private int defaultStyleId(int type) {
        switch (type) {
            case 1:
                return this.defaultParagraphStyleId;
            case 2:
                return this.defaultCharacterStyleId;
            case 3:
                return 4095;
            default:
                return 4095;
        }
    }

    private void applyFormatting(Style s, CssStyleDeclaration styleInfo) throws Exception {
        // Only paragraph (1) and character (2) styles take declarations: paragraph styles get both
        // paragraph and run properties, character styles only run properties.
        if (s.getType() == 1 || s.getType() == 2) {
            CssStyleDeclaration.noop();
            if (s.getType() == 1) {
                this.paragraphApplier.apply(s.getParagraphFormat(), styleInfo);
            }

            this.runApplier.apply(s.getFont(), s.getType(), styleInfo);
        }
    }
}
