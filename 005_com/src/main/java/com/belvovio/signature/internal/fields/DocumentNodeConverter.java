/*
 * Converts nodes of the document model into the property objects that a layout stage consumes. It
 * produces text-run properties for paragraphs, runs, shapes and paragraph marks, placement data
 * for shapes and math, cell, row and frame properties for tables, section properties, and
 * document-wide layout settings. Most converters first gather a node's attributes, cloning them
 * and accepting revisions when the render settings do not show revisions. They then walk the
 * attribute keys in a switch and copy each value into a fresh result object, usually multiplying
 * integer lengths by 50. Brushes, borders, border sets and wraps go through their intern methods
 * before being stored. An instance keeps the document, lookup tables and render settings from its
 * constructor, a compat flag read by later convertNode and getNodeAttributes calls, and two caches
 * filled on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The two caches, altNameMap and tableConverter, are created on first use and never cleared, so an
 * instance stays tied to the document and settings it was constructed with.
 */
final class DocumentNodeConverter {
    /**
     * Read only by lookupAltName and convertDocumentSettings; every other converter uses the owner
     * document of the node it is given.
     */
    private Document2 document;
    private ShapeLookupTables layoutFactory;
    /**
     * Stays null until the first lookupAltName call, then maps each font name to its alt name,
     * holding only entries where both strings have text.
     */
    private HashMap altNameMap;
    /**
     * Passed as the wrapped argument to fetchAttributes, which switches the merge mode from 1 to
     * 5; it defaults to false until setCompatMode is called.
     */
    private boolean compatMode;
    private RenderSettings options;
    /**
     * Created on the first convertFarEastOptions call and reused for every later one.
     */
    private TableRowBuilder tableConverter;
    /**
     * A one-entry name table; convertDocumentSettings treats index 0 from indexOf as a match on
     * the document's charset name.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable gb2312Encoding = new com.belvovio.signature.internal.pdf.ElementNameTable("gb2312");

    /**
     * The compat flag is not set here, so it starts as false; callers that need merge mode 5 must
     * call setCompatMode before converting.
     */
    DocumentNodeConverter(Document2 document, ShapeLookupTables layoutFactory, RenderSettings options) {
        this.document = document;
        this.options = options;
        this.layoutFactory = layoutFactory;
    }

    /**
     * Affects only later convertNode and getNodeAttributes calls; the static fetchNodeAttributes
     * always passes false regardless of this flag.
     */
    final void setCompatMode(boolean compatMode) {
        this.compatMode = compatMode;
    }

    /**
     * Builds text-run properties for any node. It merges the node's run attributes, picks a font
     * hint from a representative first character, lets buildTextElement turn the attributes into
     * properties, and then applies corrections that depend on the node kind: alt name, shading for
     * wrapped shapes, and paragraph direction and bidi locale.
     */
    final TextRunProperties convertNode(Node4 node) {
        boolean compatMode = this.compatMode;
        ShapeLookupTables layoutFactory = this.layoutFactory;
        if (21 == node.getNodeType() || 26 == node.getNodeType()) {
            node.getText();
        }

        // The instance compat flag decides the merge mode, so two calls on the same node can
        // differ if setCompatMode runs in between.
        RunProperties2 runProps = fetchAttributes(node, compatMode, this.options);
        // Only node types 21 and 26 contribute real text; every other node uses the placeholder
        // 'A'. Those two types must have at least one character, because charAt(0) throws on empty
        // text.
        char firstChar = 21 != node.getNodeType() && 26 != node.getNodeType() ? 'A' : node.getText().charAt(0);
        int fontHint = FontSelector.getFontHint(firstChar);
        // For a paragraph whose merged attributes mark complex script or bidi, hint 2 replaces
        // whatever FontSelector derived from the placeholder character.
        if (node.getNodeType() == 8 && (runProps.getComplexScript().toBool() || runProps.getBidiFlag().toBool())) {
            fontHint = 2;
        }

        // The lowercase flag is true for a space or a lowercase letter. For example, text starting
        // with 'a' gives true, so small caps can take effect in buildTextElement; the placeholder
        // 'A' always gives false.
        TextRunProperties result = buildTextElement(runProps, fontHint, ' ' == firstChar || Character.isLowerCase(firstChar), layoutFactory, node);
        // Looks up the name that buildTextElement chose, so the alt name follows the final font
        // selection; an unknown name yields an empty string.
        result.setAltName(lookupAltName(result.getName()));
        // Shapes with a non-zero wrap type get an empty shading color, replacing any color set
        // from key 20 during the build.
        if (node instanceof ShapeBase && ((ShapeBase) node).getWrapType() != 0) {
            result.setShadingColor(com.belvovio.signature.internal.pdf.ArgbColor.EMPTY);
        }
        // Paragraphs OR their own bidi setting into the complex-script flag, so it can be turned
        // on here but never turned off. They also take the bidi locale from the paragraph-break
        // font.
        if (node.getNodeType() == 8) {
            result.setComplexScript(result.isComplexScript() || ((Paragraph2) node).getParagraphFormat().getBidi());
            result.setLocaleIdBi(ShapeUtils.normalizeLocale(((Paragraph2) node).getParagraphBreakFont().getLocaleIdBi()));
        }
        result.setDocument(node.getOwnerDocument());

        return result;
    }

    /**
     * Uses precomputed run attributes instead of deriving the hint and lowercase flag from text.
     * An explicit font name replaces the built name before the alt-name lookup, so the alt name
     * matches the override.
     */
    final TextRunProperties convertStyledNode(Run run, RunProperties2 runProps, RunProperties runAttrs) {
        TextRunProperties textProps = buildTextElement(runProps, runAttrs.fontHint, runAttrs.lowerCase, layoutFactory, run);
        if (runAttrs.fontName != null) {
            textProps.setName(runAttrs.fontName);
        }
        textProps.setAltName(lookupAltName(textProps.getName()));
        // Direction is set from runAttrs first and may be replaced below by the paragraph's bidi
        // when inheritParagraphBidi is set.
        textProps.setLocaleIdBi(runAttrs.getBidiLocaleId());
        textProps.setBidi(runAttrs.bidi);
        textProps.setOriginalName(runAttrs.originalFontName);
        // Complex script can only be forced on here; when the flag is false, the value that
        // buildTextElement derived from the run properties stays.
        if (runAttrs.complexScript) {
            textProps.setComplexScript(true);
        }

        if (runAttrs.inheritParagraphBidi) {
            textProps.setBidi(run.getParentParagraph().getParagraphFormat().getBidi());
        }

        // The document is set last, after all font and direction values.
        textProps.setUseFallback(runAttrs.useFallback);
        textProps.setDocument(run.getOwnerDocument());

        return textProps;
    }

    /**
     * Paragraphs take exactly the convertNode path, including the type-8 bidi and locale handling
     * there.
     */
    final TextRunProperties convertParagraph(Paragraph2 paragraph) {
        TextRunProperties paragraphProps = convertNode(paragraph);
        return paragraphProps;
    }

    /**
     * Builds the run properties of a paragraph mark. It takes the mark's expanded format, removes
     * keys 12, 14 and 10010, re-adds 12 for markupKind 2 or 14 for markupKind 3, and passes the
     * result through revisions. It then chooses the font hint, applies the direction, theme-name
     * and alt-name overrides, clears the revision flags, decides whether the mark is hidden, and
     * interns the result.
     */
    static TextRunProperties createRunWithOverrides(Paragraph2 paragraph, ShapeLookupTables tables, boolean wrapped, boolean inverted, RevisionStyler revisions, int markupKind, int fontHint, boolean suppressBidi, boolean resolveThemeFont, String altName) {
        RunProperties2 runProps = fetchParagraphAttributes(paragraph, wrapped, inverted);
        // Removing these keys first means only markupKind decides which revision mark reaches
        // revisions.apply; any other markupKind leaves the mark with neither.
        runProps.remove(12);
        runProps.remove(14);
        runProps.remove(10010);
        if (markupKind == 2) {
            TypedAttribute paraMarkInserted = paragraph.getParagraphMarkInsertion();
            // When the paragraph records a mark insertion, its author and time are copied;
            // otherwise a bare marker of kind 1 is stored. The deletion branch below does the same
            // with kind 0.
            TypedAttribute attr = paraMarkInserted != null ? new TypedAttribute(1, paraMarkInserted.getAuthor(), paraMarkInserted.getDateTime()) : new TypedAttribute(1);
            runProps.set(12, attr);
        }

        if (markupKind == 3) {
            TypedAttribute paraMarkDeleted = paragraph.getParagraphMarkDeletion();
            TypedAttribute attr = paraMarkDeleted != null ? new TypedAttribute(0, paraMarkDeleted.getAuthor(), paraMarkDeleted.getDateTime()) : new TypedAttribute(0);
            runProps.set(14, attr);
        }

        RunProperties2 styledProps = revisions.apply(runProps);
        // Attribute 1560 is fetched with argument 1 when inverted and 0 otherwise, and is unboxed
        // as a Boolean.
        boolean bidi = (Boolean) paragraph.fetchParaAttr(1560, inverted ? 1 : 0);
        // Example: fontHint 0 always gives 3; fontHint 1 with bidi on and a complex-script bidi
        // locale gives 2; fontHint 1 with bidi off stays 1.
        int hint = fontHint == 0 ? 3 : (bidi && ShapeUtils.isComplexScriptLocale(styledProps.getLocaleIdBi()) ? 2 : fontHint);
        TextRunProperties result = buildTextElement(styledProps, hint, false, tables, paragraph);
        result.setBidi(bidi);
        // Hint 2 on a paragraph that is not bidi still marks the run as complex script, so
        // complex-script fonts and sizes are used.
        if (!bidi && hint == 2) {
            result.setComplexScript(true);
        }

        // suppressBidi acts only when the paragraph is bidi, clearing both flags even if the hint
        // forced complex script.
        if (bidi && suppressBidi) {
            result.setComplexScript(false);
            result.setBidi(false);
        }

        // The original name is taken from the theme-resolved font attribute, which replaces
        // whatever buildTextElement stored.
        if (resolveThemeFont) {
            DocumentTheme theme = paragraph.getOwnerDocument().getTheme();
            result.setOriginalName(NamedObject.resolveName(styledProps.getFontAttribute(), theme));
        }

        // Example: with altName "X" and no original name, the built name is moved to the original
        // name and "X" becomes the name. An original name already set by resolveThemeFont is kept.
        if (altName != null) {
            if (result.getOriginalName() == null) {
                result.setOriginalName(result.getName());
            }

            result.setName(altName);
        }

        // These four flags are cleared after the build, so keys 12 and 14 added above affect the
        // result only through what revisions.apply does with them.
        result.setInserted(false);
        result.setDeleted(false);
        result.setMovedTo(false);
        result.setMovedFrom(false);
        boolean hidden;
        // The inverted flag picks the original list label and level. If there is no original
        // level, the current level is used instead.
        boolean hasListLabel = inverted ? paragraph.hasOriginalListLabel() : paragraph.hasListLabel();
        ListLevel listLevel;
        if ((listLevel = paragraph.getListLevel(inverted)) == null && inverted) {
            listLevel = paragraph.getListLevel(false);
        }

        // Hidden is decided in order. Without a list level the mark is visible. A list label whose
        // level format is hidden makes it hidden. An end-of-cell mark whose row and table first
        // row are both visible is visible. A mark not flagged hidden is visible. Otherwise the
        // children decide.
        if (listLevel == null) {
            hidden = false;
        } else if (hasListLabel && isRunFlagSet(listLevel.getRunFormat().getHiddenExpr(), paragraph)) {
            hidden = true;
        } else {
            TableRow row;
            // The row is assigned inside the condition, so it is read only for end-of-cell
            // paragraphs that are in a cell.
            if (paragraph.isInCell() && paragraph.isEndOfCell() && !(row = paragraph.getParentCell().getParentRow()).getRowFormat().getHidden() && !row.getParentTable().getFirstRow().getRowFormat().getHidden()) {
                hidden = false;
            } else if (!isRunFlagSet(paragraph.getMarkRunProperties().getHiddenExpr(), paragraph)) {
                hidden = false;
            } else {
                // The paragraph counts as hidden only when every child run is hidden too.
                hidden = true;
                Iterator children = paragraph.getChildNodes().iterator();
                while (children.hasNext()) {
                    Node4 child = (Node4) children.next();
                    // Children that are not render contexts are skipped, so a paragraph with no
                    // such children stays hidden.
                    RenderContext context = Adapters.safeCast(child, RenderContext.class);
                    if (context != null) {
                        // A direct key-130 value on the child takes precedence; otherwise the
                        // inherited value is evaluated. One visible child makes the whole mark
                        // visible.
                        if (!(context.getDirectRunAttr(130) != null ? isInheritedRunFlagSet((BoolExpr) context.getDirectRunAttr(130), context) : isInheritedRunFlagSet((BoolExpr) context.fetchInheritedRunAttr(130), context))) {
                            hidden = false;
                            break;
                        }
                    }
                }
            }
        }

        result.setHidden(hidden);
        // Interning happens after every setter, so the stored value includes the final hidden
        // flag.
        return TextRunProperties.intern(result);
    }

    /**
     * Both helpers evaluate the flag against the context for key 130 and reduce the result with
     * toBool.
     */
    private static boolean isRunFlagSet(BoolExpr flag, RenderContext ctx) {
        return flag.evaluate(ctx, 130).toBool();
    }

    private static boolean isInheritedRunFlagSet(BoolExpr flag, RenderContext ctx) {
        return flag.evaluate(ctx, 130).toBool();
    }

    /**
     * Turns merged run properties into a fresh TextRunProperties. It walks the entries in
     * collection order, writing simple values straight to the result and collecting font names,
     * style bits and decoration flags in locals. After the loop it fills missing effects from an
     * enclosing shape's style, resolves caps, decoration and relief by priority, selects the font
     * from the hint, falls back to the default font name, and attaches the interned shading,
     * border and effects.
     */
    private static TextRunProperties buildTextElement(RunProperties2 runProps, int hint, boolean lc, ShapeLookupTables tables, Node4 node) {
        DrawingDocument drawingDoc = node.getOwnerDocument();
        TextRunProperties result = new TextRunProperties(tables, drawingDoc.getFontSettings());
        // Without keys 370 and 360, the default brush and an empty line format are what get
        // interned below.
        Brush2 textBrush = Brush2.defaultBrush;
        LineFormat outlineLine = LineFormat.none;
        int fontStyle = 0;
        int fontStyleBi = 0;
        boolean caps = false;
        boolean smallCaps = false;
        boolean strikeThrough = false;
        boolean doubleStrikeThrough = false;
        boolean shadow = false;
        boolean outline = false;
        boolean emboss = false;
        boolean engrave = false;
        String fontAscii = null;
        String fontEastAsia = null;
        String fontOther = null;
        String fontComplex = null;
        String fontCsHint = null;
        Annotation2 highlightAnno = null;
        FillBase highlightFill = null;
        ReflectionEffect reflectionEffect = null;
        GlowEffect glowEffect = null;
        ShadowEffect shadowDml = null;
        DocumentTheme theme = drawingDoc.getTheme();
        for (int i = 0; i < runProps.getCount(); i++) {
            int key = runProps.getKeyAt(i);
            Object value = runProps.getValueAt(i);
            // Null values are skipped, so an entry that holds null behaves like a missing key.
            if (value == null) {
                continue;
            }

            // Boolean keys compare against BoolExpr.TRUE by identity, so any other BoolExpr
            // instance counts as false. A repeated key overwrites earlier values, except the style
            // bits, which accumulate.
            switch (key) {
                case 10:
                    result.setSpecialCharacter(value == BoolExpr.TRUE);
                    break;
                case 12:
                    result.setInserted(!(value == null));
                    break;
                case 13:
                    result.setMovedTo(!(value == null));
                    break;
                case 14:
                    result.setDeleted(!(value == null));
                    break;
                case 15:
                    result.setMovedFrom(!(value == null));
                    break;
                case 20:
                    result.setShadingColor(normalizeColor((com.belvovio.signature.internal.pdf.ArgbColor) value));
                    break;
                case 45:
                    result.setTextEffect((Integer) value);
                    break;
                case 60:
                    if (value == BoolExpr.TRUE) {
                        // Keys 60 and 70 set bits 1 and 2 of fontStyle; keys 250 and 260 set the
                        // same bits in fontStyleBi.
                        fontStyle |= 1;
                    }
                    break;
                case 70:
                    if (value == BoolExpr.TRUE) {
                        fontStyle |= 2;
                    }
                    break;
                case 80:
                    emboss = (value == BoolExpr.TRUE);
                    break;
                case 90: {
                    shadow = (value == BoolExpr.TRUE);
                    break;
                }
                case 100: {
                    outline = (value == BoolExpr.TRUE);
                    break;
                }
                case 110: {
                    smallCaps = (value == BoolExpr.TRUE);
                    break;
                }
                case 120: {
                    caps = (value == BoolExpr.TRUE);
                    break;
                }
                case 130: {
                    result.setHidden(value == BoolExpr.TRUE);
                    break;
                }
                case 140: {
                    result.setUnderline((Integer) value);
                    break;
                }
                case 150: {
                    // Example: a spacing value of 3 is stored as 150.
                    result.setCharacterSpacing((Integer) value * 50);
                    break;
                }
                case 160: {
                    result.setColor(normalizeColor((com.belvovio.signature.internal.pdf.ArgbColor) value));
                    break;
                }
                case 170: {
                    strikeThrough = (value == BoolExpr.TRUE);
                    break;
                }
                case 180: {
                    doubleStrikeThrough = (value == BoolExpr.TRUE);
                    break;
                }
                case 190: {
                    // The value is halved, clamped to the range 1 to 1638, and rounded. Example:
                    // 24 gives 12; 1 gives 0.5, which clamps to 1; 5000 clamps to 1638.
                    result.setSize(Adapters.roundToInt(clampSize((Integer) value / 2.0)));
                    break;
                }
                case 200: {
                    // The value is negated. Example: 6 becomes -6.
                    result.setPosition(-Adapters.toIntegral((double) ((Integer) value).intValue()));
                    break;
                }
                case 210: {
                    result.setEmphasisMark((Integer) value);
                    break;
                }
                case 220: {
                    // Kerning is halved and rounded without clamping. Example: 20 becomes 10.
                    result.setKerning(Adapters.roundToInt((Integer) value / 2.0));
                    break;
                }
                case 230: {
                    // The names resolved from keys 230, 235, 240 and 270 are combined by
                    // FontSelector.selectFont with the hint after the loop.
                    fontAscii = NamedObject.resolveName(value, theme);
                    break;
                }
                case 235: {
                    fontOther = NamedObject.resolveName(value, theme);
                    // The unresolved original name from key 235 is used only to decide the symbol
                    // flag; without key 235 it stays null.
                    fontComplex = NamedObject.resolveOriginalName(value, theme, null, null);
                    break;
                }
                case 240: {
                    fontCsHint = NamedObject.resolveName(value, theme);
                    break;
                }
                case 250: {
                    if (value == BoolExpr.TRUE) {
                        fontStyleBi |= 1;
                    }
                    break;
                }
                case 260: {
                    if (value == BoolExpr.TRUE) {
                        fontStyleBi |= 2;
                    }
                    break;
                }
                case 265: {
                    result.setBidi(value == BoolExpr.TRUE);
                    break;
                }
                case 268: {
                    result.setComplexScript(value == BoolExpr.TRUE);
                    break;
                }
                case 270: {
                    fontEastAsia = NamedObject.resolveName(value, theme);
                    break;
                }
                case 290: {
                    // Out-of-range scales fall back to 100, as clampScale shows.
                    result.setScale(clampScale((Integer) value));
                    break;
                }
                case 300: {
                    engrave = (value == BoolExpr.TRUE);
                    break;
                }
                case 330: {
                    result.setSnapToGrid(value == BoolExpr.TRUE);
                    break;
                }
                case 350: {
                    result.setSizeBi(Adapters.roundToInt(clampSize((Integer) value / 2.0)));
                    break;
                }
                case 360: {
                    // The outline uses the border's effective width, while row and section borders
                    // use the plain line width.
                    Border b = (Border) value;
                    outlineLine = new LineFormat(tables, false);
                    outlineLine.setWidth((float) b.getEffectiveLineWidth());
                    outlineLine.setLineStyle(b.getLineStyle());
                    outlineLine.setColor(normalizeColor(b.getLineColor()));
                    outlineLine.setDistance((float) b.getDistanceFromText());
                    outlineLine.setShadow(b.getShadow());
                    outlineLine.setFrame(b.isFrame());
                    break;
                }
                case 370: {
                    // Colors from the fill spec are normalized so a zero alpha becomes opaque.
                    RunAttributes fillSpec = (RunAttributes) value;
                    textBrush = new Brush2(tables, false);
                    textBrush.setBackgroundColor(normalizeColor(fillSpec.getBackgroundColor()));
                    textBrush.setForegroundColor(normalizeColor(fillSpec.getForegroundColor()));
                    textBrush.setTexture(fillSpec.getTexture());
                    break;
                }
                case 380: {
                    result.setLocaleId((Integer) value);
                    break;
                }
                case 390: {
                    result.setLocaleIdFarEast((Integer) value);
                    break;
                }
                case 450: {
                    result.setUnderlineColor(normalizeColor((com.belvovio.signature.internal.pdf.ArgbColor) value));
                    break;
                }
                case 810: {
                    glowEffect = (GlowEffect) value;
                    break;
                }
                case 815: {
                    reflectionEffect = (ReflectionEffect) value;
                    break;
                }
                case 820: {
                    shadowDml = (ShadowEffect) value;
                    break;
                }
                case 825: {
                    highlightAnno = (Annotation2) value;
                    break;
                }
                case 830: {
                    highlightFill = (FillBase) value;
                    break;
                }
                case 880: {
                    TabStopSpec sp = (TabStopSpec) value;
                    // Example: a spec value of 4 gives 200 in the line-break mode.
                    result.setCharacterOption(new LineBreakMode(sp.getId(), sp.getValue() * 50));
                    break;
                }
                case 10010:
                    result.setFormatChanged(value != null);
                    break;
            }
        }

        // Effects already on the result take priority; the enclosing shape's style only fills a
        // fill or outline that is still null.
        ShapeDefaults shapeDefaults = result.getEffects().getFill();
        ShapeLineFormat2 shapeLine = result.getEffects().getOutline();
        ShapeBase shape;
        DmlShapeNode dml;
        // Ancestor type 18 must be a shape whose DML node has a shape style; otherwise both values
        // stay as read from the effects.
        if ((shape = (ShapeBase) node.getAncestor(18)) != null
                && (dml = Adapters.safeCast(shape.getDmlNode(), DmlShapeNode.class)) != null && dml.getShapeStyle() != null) {
            shapeDefaults = shapeDefaults != null ? shapeDefaults : dml.getShapeStyle().getFontRef().getRunFormat().getFill();
            shapeLine = shapeLine != null ? shapeLine : dml.getShapeStyle().getFontRef().getRunFormat().getOutline();
        }

        // Caps wins over small caps, and small caps apply only when the lowercase flag is set.
        // Example: caps off, small caps on, lowercase off gives 0.
        int capsStyle = caps ? 1 : (smallCaps && lc ? 2 : 0);
        // Single strike wins over double, which wins over shadow and outline. Shadow and outline
        // together give 12, shadow alone 4, outline alone 8.
        int decoration = strikeThrough ? 1 : (doubleStrikeThrough ? 2 : (shadow && outline ? 12 : (shadow ? 4 : (outline ? 8 : 0))));
        // Emboss wins over engrave.
        int relief = emboss ? 1 : (engrave ? 2 : 0);
        result.setName(FontSelector.selectFont(hint, fontAscii, fontEastAsia, fontOther, fontCsHint));
        result.setSymbol(TextRunProperties.isSymbolFont(fontComplex));
        // An empty selection, for example when no font keys were present, falls back to the
        // default font name.
        if (!StringHelper2.hasText(result.getName())) {
            result.setName(RunProperties2.getDefaultFontName());
        }

        // A theme font color is used only when no explicit color was set and the shape's style
        // matrix and the document theme are both present.
        if (result.getColor().isEmpty() && (shape = (ShapeBase) node.getAncestor(18)) != null
                && (dml = Adapters.safeCast(shape.getDmlNode(), DmlShapeNode.class)) != null && dml.getStyleMatrix() != null
                && dml.getStyleMatrix().getFontColorRef().getColor() != null && theme != null) {
            result.setThemeColor(dml.getStyleMatrix().getFontColorRef().getColor().resolve(theme, null));
        }

        result.setStyle(fontStyle);
        result.setStyleBi(fontStyleBi);
        result.setCaps(capsStyle);
        result.setTextDecoration(decoration);
        result.setRelief(relief);
        result.setStyle(fontStyle);
        result.setShading(Brush2.intern(textBrush));
        result.setBorder(LineFormat.intern(outlineLine));
        DrawingShape drawingShape;
        DmlShapeNode textNode;
        // The last argument is true only for an ancestor drawing shape whose markup language is
        // not 1 and whose DML text body has at least one list-style level.
        ShadingFormat shading = ShadingFormat.create(tables, highlightAnno, highlightFill, reflectionEffect, glowEffect, shadowDml, shapeDefaults, shapeLine,
                (drawingShape = Adapters.safeCast(node.getAncestor(18), DrawingShape.class)) != null
                        && drawingShape.getMarkupLanguage() != 1
                        && (textNode = Adapters.safeCast(drawingShape.getDmlNode(), DmlShapeNode.class)) != null
                        && textNode.getTextBody().getListStyles().getLevels().size() > 0);
        result.setEffects(shading);
        return result;
    }

    /**
     * Builds placement data by node type. Types 17 and 18 read the shape's attributes; type 33
     * gets a fixed layout with all offsets and distances zero; any other type gets an empty
     * FloatingObject.
     */
    final FloatingObject convertShape(Node4 node) {
        switch (node.getNodeType()) {
            case 17:
            case 18: {
                ShapeBase shape = (ShapeBase) node;
                ShapeLookupTables tables = layoutFactory;
                RenderSettings settings = options;
                FloatingObject floating = new FloatingObject(tables);
                floating.setLayoutInCell((Boolean) shape.getShapeAttributes().fetchAttr(944));
                // Attribute 954 is cleared for inline-wrapped shapes in documents whose version
                // check in isModernDocument passes, before it feeds the z-order.
                boolean behindText = (Boolean) shape.getShapeAttributes().fetchAttr(954);
                if (isModernDocument(shape) && FrameWrap.isInlineWrap(shape.getShapeAttributes().getWrapType())) {
                    behindText = false;
                }

                floating.setZOrder(FloatingObject.computeZOrder(shape.getShapeAttributes().getWrapType(), (Integer) shape.getShapeAttributes().fetchAttr(4154), behindText));
                // The anchor lock from attribute 948 is read only for markup language 1; every
                // other shape is unlocked.
                if (shape.getMarkupLanguage() == 1) {
                    floating.setAnchorLocked((Boolean) shape.getShapeAttributes().fetchAttr(948));
                } else {
                    floating.setAnchorLocked(false);
                }

                // Every setter below goes through getWrap(), and the finished wrap is interned and
                // stored back at the end.
                floating.setWrap(null);
                floating.getWrap();
                floating.getWrap().setWrapSide((Integer) shape.getShapeAttributes().fetchAttr(4098));
                floating.getWrap().setWrapType(shape.getShapeAttributes().getWrapType());
                floating.getWrap().setHorizontalAlignment((Integer) shape.getShapeAttributes().fetchAttr(911));
                floating.getWrap().setVerticalAlignment((Integer) shape.getShapeAttributes().fetchAttr(913));
                floating.getWrap().setRelativeHorizontalPosition((Integer) shape.getShapeAttributes().fetchAttr(912));
                floating.getWrap().setRelativeVerticalPosition((Integer) shape.getShapeAttributes().fetchAttr(914));
                // Position values are stored as Double and rounded to int.
                floating.getWrap().setLeft(Adapters.roundToInt(((Double) shape.getShapeAttributes().fetchAttr(4129)).doubleValue()));
                floating.getWrap().setTop(Adapters.roundToInt(((Double) shape.getShapeAttributes().fetchAttr(4130)).doubleValue()));
                floating.getWrap().setDistanceLeft(Adapters.roundToInt(shape.getDistanceLeft()));
                floating.getWrap().setDistanceTop(Adapters.roundToInt(shape.getDistanceTop()));
                floating.getWrap().setDistanceRight(Adapters.roundToInt(shape.getDistanceRight()));
                floating.getWrap().setDistanceBottom(Adapters.roundToInt(shape.getDistanceBottom()));
                floating.getWrap().setAllowOverlap(shape.getAllowOverlap());
                // The vertical alignment is adjusted before the flat-layout override, so the
                // override changes only the wrap type.
                adjustVerticalAlignment(floating.getWrap());
                if (settings.isFlatLayout()) {
                    floating.getWrap().setWrapType(3);
                }

                floating.setWrap(FrameWrap.intern(floating.getWrap()));
                floating.setLayoutFlow(shape.getLayoutFlow());
                return floating;
            }
            case 33: {
                OfficeMathNode math = (OfficeMathNode) node;
                FloatingObject floating = new FloatingObject(layoutFactory);
                floating.setWrap(null);
                floating.getWrap();
                floating.getWrap().setWrapSide(0);
                floating.getWrap().setWrapType(0);
                floating.getWrap().setHorizontalAlignment(4);
                floating.getWrap().setVerticalAlignment(4);
                floating.getWrap().setRelativeHorizontalPosition(3);
                floating.getWrap().setRelativeVerticalPosition(3);
                floating.getWrap().setLeft(0);
                floating.getWrap().setTop(0);
                floating.getWrap().setDistanceLeft(0);
                floating.getWrap().setDistanceTop(0);
                floating.getWrap().setDistanceRight(0);
                floating.getWrap().setDistanceBottom(0);
                floating.getWrap().setAllowOverlap(false);
                return floating;
            }
            default: {
                return new FloatingObject(layoutFactory);
            }
        }
    }

    /**
     * The row builder is created on the first call from the converter's tables and settings, then
     * reused.
     */
    final FarEastOptions convertFarEastOptions(Node4 node) {
        DocumentNodeConverter parent = this;
        if (parent.tableConverter == null) {
            parent.tableConverter = new TableRowBuilder(parent.layoutFactory, parent.options);
        }

        return parent.tableConverter.convert(node);
    }

    /**
     * Builds cell properties for a paragraph inside a table cell; the node is cast to Paragraph2
     * and must have a row ancestor of type 6. Borders and paddings are resolved first, each from
     * the cell with fallback to the row, and then the cell attributes are walked.
     */
    final TableData convertTable(Node4 node) {
        ShapeLookupTables tables = layoutFactory;
        RenderSettings settings = options;
        node.getNodeType();
        TableCell2 cell = ((Paragraph2) node).getParentCell();
        // The cell format is cloned with revisions accepted when revisions are hidden; the row
        // attributes below are used as they are.
        CellAttributes cellAttrs = (CellAttributes) resolveAttributes(cell.getCellFormat(), settings);
        TableData tableData = new TableData(tables);
        BorderSet2 borderSet = new BorderSet2(tables, false);
        AttributeMap rowAttrs = ((TableRow) node.getAncestor(6)).getRowFormat();
        // Each border gets its own LineFormat because applyCellBorder mutates the line before
        // interning it.
        applyCellBorder(cellAttrs, 3110, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        applyCellBorder(cellAttrs, 3120, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        applyCellBorder(cellAttrs, 3130, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        applyCellBorder(cellAttrs, 3140, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        applyCellBorder(cellAttrs, 3160, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        applyCellBorder(cellAttrs, 3150, borderSet, cell, rowAttrs, new LineFormat(tables, false));
        // The padding keys are independent, so their order does not matter.
        applyTableSpacing(cellAttrs, 3080, tableData, rowAttrs);
        applyTableSpacing(cellAttrs, 3070, tableData, rowAttrs);
        applyTableSpacing(cellAttrs, 3090, tableData, rowAttrs);
        applyTableSpacing(cellAttrs, 3100, tableData, rowAttrs);

        for (int i = 0; i < cellAttrs.getCount(); ++i) {
            int key = cellAttrs.getKeyAt(i);
            Object value = cellAttrs.getValueAt(i);
            if (value != null) {
                switch (key) {
                    case 3020:
                        // An auto preferred width becomes a fixed width in points when the table's
                        // first row disallows autofit and the cell width is positive. For a
                        // paragraph node, three parent steps lead from the cell through the row to
                        // the table, whose first child is that row.
                        tableData.setPreferredWidth(cellAttrs.getPreferredWidth());
                        if (tableData.getPreferredWidth().isAuto()) {
                            TableRow parentRow = null;
                            switch (node.getNodeType()) {
                                case 6:
                                    parentRow = (TableRow) ShapeUtils.as(node.getParentNode().getFirstChild());
                                    break;
                                case 8:
                                    parentRow = (TableRow) ShapeUtils.as(node.getParentNode().getParentNode().getParentNode().getFirstChild());
                                    break;
                            }

                            if (!parentRow.getRowFormat().getAllowAutoFit() && 0 < cellAttrs.getWidth()) {
                                tableData.setPreferredWidth(PreferredWidth.fromPoints(cellAttrs.getWidth()));
                            }
                        }
                        break;
                    case 3030:
                        // Only the value 2 counts as merged.
                        tableData.setMerged((Integer) value == 2);
                        break;
                    case 3050:
                        tableData.setOrientation((Integer) value);
                        break;
                    case 3060:
                        tableData.setVerticalAlignment((Integer) value);
                        break;
                    case 3170:
                        RunAttributes fillSpec = (RunAttributes) value;
                        Brush2 br = new Brush2(tables, false);
                        br.setBackgroundColor(normalizeColor(fillSpec.getBackgroundColor()));
                        br.setForegroundColor(normalizeColor(fillSpec.getForegroundColor()));
                        br.setTexture(fillSpec.getTexture());
                        tableData.setShading(Brush2.intern(br));
                        break;
                    case 3180:
                        tableData.setNoWrap((Boolean) value);
                        break;
                    case 3190:
                        tableData.setFitText((Boolean) value);
                        break;
                    case 3220:
                        tableData.setHideMark((Boolean) value);
                        break;
                    case 3999:
                        tableData.setCellIndex((Integer) value);
                }
            }
        }

        // The grid span is read from the resolved cell attributes after the loop.
        tableData.setBorders(BorderSet2.intern(borderSet));
        tableData.setGridSpan(cellAttrs.getGridSpan());
        tableData.getColumnsCount();
        return tableData;
    }

    /**
     * Builds row properties from the row format, with revisions accepted when they are hidden.
     * Height comes from key 4120 when it is present, otherwise from the row's fetched attribute.
     */
    final RowProperties convertTableRow(TableRow row) {
        ShapeLookupTables tables = layoutFactory;
        RenderSettings settings = options;
        AttributeMap rowAttrs = (AttributeMap) resolveAttributes(row.getRowFormat(), settings);
        RowProperties rowProps = new RowProperties(tables);
        BorderSet2 borderSet = new BorderSet2(tables, false);
        // Cleared when key 4120 appears; if that key is absent, the height is fetched after the
        // loop.
        boolean addHeight = true;

        for (int i = 0; i < rowAttrs.getCount(); ++i) {
            int key = rowAttrs.getKeyAt(i);
            Object value = rowAttrs.getValueAt(i);
            if (value != null) {
                switch (key) {
                    case 4010:
                        rowProps.setAlignment((Integer) value);
                        break;
                    case 4040:
                        // Nested tables never get heading rows.
                        rowProps.setHeadingFormat((Boolean) value && !row.getParentTable().isNested());
                        break;
                    case 4050:
                    case 4060:
                    case 4070:
                    case 4080:
                    case 4090:
                    case 4100:
                        // Example: 4050 goes to index 3, matching the cell top border, because
                        // mapCellAttribute maps 3110 to 4050 and applyCellBorder also stores 3110
                        // at index 3.
                        int index;
                        Border b = (Border) value;
                        switch (key) {
                            case 4050:
                                index = 3;
                                break;
                            case 4060:
                                index = 1;
                                break;
                            case 4070:
                                index = 0;
                                break;
                            case 4080:
                                index = 2;
                                break;
                            case 4090:
                                index = 4;
                                break;
                            case 4100:
                                index = 5;
                                break;
                            default:
                                throw new IllegalStateException("Unexpected table attribute.");
                        }

                        LineFormat line = LineFormat.create(tables, (float) b.getLineWidth(), b.getLineStyle(), b.getLineColor(), (float) b.getDistanceFromText(), b.getShadow(), b.isFrame());
                        borderSet.setBorder(index, line);
                        break;
                    case 4120:
                        rowProps.setHeightRule(rowAttrs.getHeightRule());
                        // Example: a height of 20 is stored as 1000.
                        rowProps.setHeight(rowAttrs.getHeight() * 50);
                        addHeight = false;
                        break;
                    case 4340:
                        rowProps.setLeftIndent((Integer) value * 50);
                        break;
                    case 4360:
                        rowProps.setCantSplit((Boolean) value);
                        break;
                    case 4520:
                        rowProps.setHidden((Boolean) value);
                        break;
                    case 5110:
                        // Only point widths are kept; auto and every other kind store 0.
                        PreferredWidth width = ((WidthHolder) value).preferredWidth;
                        if (width.isPoints()) {
                            rowProps.setPreferredWidth(width.getValue());
                            break;
                        }
                        width.isAuto();
                        rowProps.setPreferredWidth(0);
                        break;
                }
            }
        }

        // A heading row only repeats when all rows above it in the same table are headings as well.
        if (rowProps.isHeadingFormat() && row.getDocument().getSettings().compatOptions.requiresContiguousHeadings()) {
            // The walk stops at the first row of another table or at the start; a single earlier
            // non-heading row cancels the heading.
            for (TableRow previous = row.getPreviousRow(); previous != null && previous.getParentTable() == row.getParentTable(); previous = previous.getPreviousRow()) {
                if (!(Boolean) previous.fetchRowAttr(4040)) {
                    rowProps.setHeadingFormat(false);
                    break;
                }
            }
        }

        // Heading rows are always allowed to split. Example: cantSplit true with heading true
        // gives false.
        rowProps.setCantSplit(rowProps.isCantSplit() & !rowProps.isHeadingFormat());
        rowProps.setBorders(BorderSet2.intern(borderSet));
        if (addHeight) {
            // The fallback height is a rule and value pair, scaled by 50 the same way as the
            // direct case.
            RuleValuePair height = (RuleValuePair) row.fetchRowAttr(4120);
            rowProps.setHeight(height.getValue() * 50);
            rowProps.setHeightRule(height.getRule());
        }

        return rowProps;
    }

    /**
     * Builds frame properties for a table from its first row. The wrap starts as a copy of the
     * default wrap's positions and distances; keys that move the table set changed, and the wrap
     * is attached only when changed, the table is not inside a shape, and the adjusted wrap is
     * floating.
     */
    final FrameProperties convertTextFrame(Table table) {
        ShapeLookupTables tables = layoutFactory;
        RenderSettings settings = options;
        AttributeCollection rowAttrs = table.getFirstRow().getRowFormat();
        FrameProperties frameProps = new FrameProperties(tables);
        // The wrap type is not copied from DEFAULT_WRAP; within this method only flat layout and
        // adjustWrapType assign it.
        FrameWrap wrap = new FrameWrap(frameProps.lookupTables, false);
        wrap.setAllowOverlap(FrameProperties.DEFAULT_WRAP.getAllowOverlap());
        wrap.setLeft(FrameProperties.DEFAULT_WRAP.getLeft());
        wrap.setTop(FrameProperties.DEFAULT_WRAP.getTop());
        wrap.setRelativeHorizontalPosition(FrameProperties.DEFAULT_WRAP.getRelativeHorizontalPosition());
        wrap.setHorizontalAlignment(FrameProperties.DEFAULT_WRAP.getHorizontalAlignment());
        wrap.setRelativeVerticalPosition(FrameProperties.DEFAULT_WRAP.getRelativeVerticalPosition());
        wrap.setVerticalAlignment(FrameProperties.DEFAULT_WRAP.getVerticalAlignment());
        wrap.setDistanceLeft(FrameProperties.DEFAULT_WRAP.getDistanceLeft());
        wrap.setDistanceTop(FrameProperties.DEFAULT_WRAP.getDistanceTop());
        wrap.setDistanceRight(FrameProperties.DEFAULT_WRAP.getDistanceRight());
        wrap.setDistanceBottom(FrameProperties.DEFAULT_WRAP.getDistanceBottom());
        boolean changed = false;
        boolean hasTop = false;
        frameProps.setGridColumns(new int[0]);
        // The grid columns start empty, and the grid width is measured from the table's parent
        // node.
        frameProps.setGridWidth(Adapters.toInt(LayoutBuilder.measureWidth(table.getParentNode())));
        frameProps.setStyleOptions(ShapeUtils.getStyleOptions(table));
        frameProps.setHasRevisions(RevisionAcceptor.hasRevisions(table));

        for (int i = 0; i < rowAttrs.getCount(); ++i) {
            int key = rowAttrs.getKeyAt(i);
            Object value = rowAttrs.getValueAt(i);
            if (value != null) {
                switch (key) {
                    case 4150:
                        wrap.setRelativeHorizontalPosition((Integer) value);
                        changed = true;
                        break;
                    case 4160:
                        wrap.setRelativeVerticalPosition((Integer) value);
                        // Here changed is assigned rather than OR-ed: it is true only for relative
                        // position 2, and it replaces what earlier keys set.
                        changed = wrap.getRelativeVerticalPosition() == 2;
                        break;
                    case 4170:
                        wrap.setLeft((Integer) value * 50);
                        changed = true;
                        break;
                    case 4180:
                        wrap.setHorizontalAlignment((Integer) value);
                        changed = true;
                        break;
                    case 4190:
                        // -1 means no top offset. Example: 10 sets top to 500 and marks hasTop; -1
                        // leaves the default top.
                        hasTop = (Integer) value != -1;
                        if (hasTop) {
                            wrap.setTop((Integer) value * 50);
                            changed = true;
                        }
                        break;
                    case 4200:
                        wrap.setVerticalAlignment((Integer) value);
                        changed = true;
                        break;
                    case 4210:
                        // Distances, width, autofit, indent, overlap, direction and description do
                        // not set changed, so they alone never make the table float.
                        wrap.setDistanceLeft((Integer) value * 50);
                        break;
                    case 4220:
                        wrap.setDistanceTop((Integer) value * 50);
                        break;
                    case 4230:
                        frameProps.setPreferredWidth((PreferredWidth) value);
                        break;
                    case 4240:
                        frameProps.setAllowAutoFit((Boolean) value);
                        break;
                    case 4270:
                        wrap.setDistanceRight((Integer) value * 50);
                        break;
                    case 4280:
                        wrap.setDistanceBottom((Integer) value * 50);
                        break;
                    case 4340:
                        frameProps.setLeftIndent((Integer) value * 50);
                        break;
                    case 4350:
                        wrap.setAllowOverlap((Boolean) value);
                        break;
                    case 4380:
                        frameProps.setBidi((Boolean) value);
                        break;
                    case 5010:
                        frameProps.setDescription((String) value);
                        break;
                }
            }
        }

        if (settings.isFlatLayout()) {
            wrap.setWrapType(3);
        }

        // Passing 5 turns wrap type 0 into 2 and type 3 into 1, since only 8 keeps type 3.
        if (changed && !(table.getAncestor(18) != null)) {
            adjustWrapType(wrap, 5);
            if (wrap.isFloating()) {
                // In documents that fail the version check, a floating frame with no explicit top,
                // a non-zero relative position and no vertical alignment is moved to relative
                // position 2 with zero top and bottom distances.
                if (!isModernDocument(table) && wrap.getRelativeVerticalPosition() != 0 && !hasTop && !wrap.isVerticallyAligned()) {
                    wrap.setRelativeVerticalPosition(2);
                    wrap.setDistanceTop(0);
                    wrap.setDistanceBottom(0);
                }

                frameProps.setWrap(FrameWrap.intern(wrap));
            }
        }

        return frameProps;
    }

    /**
     * Builds section properties: column widths and spacings, page size and margins scaled by 50,
     * page-numbering start, footnote options, character spacing and page borders.
     */
    final SectionAttributes convertSection(SectionNode2 section) {
        ShapeLookupTables tables = layoutFactory;
        RenderSettings settings = options;
        DocumentSettings docSettings = (DocumentSettings) resolveAttributes(section.getSectionAttributes(), settings);
        SectionAttributes secAttrs = new SectionAttributes(tables);
        int colCount = docSettings.getColumnsCount();
        // Zero columns is treated as one, so the arrays below always hold at least one entry.
        if (colCount == 0) {
            colCount = 1;
        }

        int[] columnWidths = new int[colCount];
        int[] columnSpacings = new int[colCount];
        int uniformWidth;
        if (docSettings.isEvenlySpaced()) {
            for (int i = 0; i < colCount; ++i) {
                columnSpacings[i] = docSettings.getColumnSpacing() * 50;
            }

            Document2 document = section.getDocument();
            DocumentSettings firstSectionSettings;
            // Page width uses the first section's orientation, so sections after the first resolve
            // its attributes separately.
            if (section != document.getFirstSection()) {
                firstSectionSettings = (DocumentSettings) resolveAttributes(document.getFirstSection().getSectionAttributes(), settings);
            } else {
                firstSectionSettings = docSettings;
            }

            // Spread the available width evenly; the first columns take the remainder.
            int pageWidth = docSettings.getTextAreaWidth(PageLayoutHelper.getPageWidth(docSettings, section.getOwnerDocument().getSettings(), firstSectionSettings.getOrientation())) * 50;
            // Example: a width of 1000 across 3 columns gives 333 with remainder 1, so the widths
            // are 334, 333 and 333.
            uniformWidth = pageWidth / colCount;
            int remainder = pageWidth % colCount;
            for (int i = 0; i < colCount; ++i) {
                columnWidths[i] = uniformWidth + (i < remainder ? 1 : 0);
            }
        } else {
            for (int i = 0; i < colCount; ++i) {
                columnSpacings[i] = docSettings.getColumns().getColumn(i).getSpaceAfter() * 50;
            }

            // For custom columns the reported uniform width is the smallest column. Example:
            // widths 100 and 60 become 5000 and 3000, giving 3000.
            uniformWidth = Integer.MAX_VALUE;
            for (int i = 0; i < colCount; ++i) {
                columnWidths[i] = docSettings.getColumns().getColumn(i).getWidth() * 50;
                uniformWidth = Math.min(uniformWidth, columnWidths[i]);
            }
        }

        secAttrs.setSectionStart(docSettings.getSectionStart());
        secAttrs.setPageWidth(docSettings.getPageWidth() * 50);
        secAttrs.setPageHeight((Integer) docSettings.fetchAttr(2270) * 50);
        secAttrs.setLayoutMode(section.getPageSetup().getLayoutMode());
        secAttrs.setLeftMargin(docSettings.getLeftMargin() * 50);
        secAttrs.setRightMargin(docSettings.getRightMargin() * 50);
        secAttrs.setTopMargin(docSettings.getTopMargin() * 50);
        secAttrs.setBottomMargin(docSettings.getBottomMargin() * 50);
        secAttrs.setHeaderDistance(docSettings.getHeaderDistance() * 50);
        secAttrs.setFooterDistance(docSettings.getFooterDistance() * 50);
        secAttrs.setEvenlySpaced(docSettings.isEvenlySpaced());
        secAttrs.setLineBetween(docSettings.getLineBetween());
        secAttrs.setColumnWidths(columnWidths, uniformWidth);
        secAttrs.setColumnSpacings(columnSpacings);
        secAttrs.setRtlGutter((Boolean) docSettings.fetchAttr(2040));
        secAttrs.setGutter(docSettings.getGutter() * 50);
        secAttrs.setBorderAppliesTo((Integer) docSettings.fetchAttr(2220));
        secAttrs.setBorderDistanceFrom(docSettings.getBorderDistanceFrom());
        secAttrs.setBorderAlwaysInFront((Boolean) docSettings.fetchAttr(2230));
        int pageStart = docSettings.getPageStartingNumber();
        boolean restartNumbering = docSettings.getRestartPageNumbering();
        int startingPage = docSettings.getSectionStart();
        // Without a restart the number is -1. With a restart it is bumped by one when the section
        // start type is 4 and the start is even, or type 3 and the start is odd. Example: restart
        // at 2 with type 4 gives 3.
        int pageContinuationNumber = restartNumbering ? pageStart : -1;
        boolean evenPageStart = startingPage == 4 && !MathHelper.isOdd(pageStart) || startingPage == 3 && MathHelper.isOdd(pageStart);
        if (restartNumbering && evenPageStart) {
            ++pageContinuationNumber;
        }

        secAttrs.setPageStartingNumber(pageContinuationNumber);
        secAttrs.setFirstPageTray((Integer) docSettings.fetchAttr(2070));
        secAttrs.setOtherPagesTray((Integer) docSettings.fetchAttr(2080));
        secAttrs.setOrientation(docSettings.getOrientation());
        secAttrs.setLineNumberRestartMode(docSettings.getLineNumberRestartMode());
        secAttrs.setLineStartingNumber((Integer) docSettings.fetchAttr(2180));
        secAttrs.setLineNumberCountBy((Integer) docSettings.fetchAttr(2120));
        secAttrs.setVerticalAlignment((Integer) docSettings.fetchAttr(2340));
        secAttrs.setGridType(docSettings.getGridType());
        secAttrs.setLinePitch(docSettings.getLinePitch() * 50);
        secAttrs.setCharactersPerLine((Integer) docSettings.fetchAttr(2420));
        secAttrs.setTextOrientation(docSettings.getTextOrientation());
        secAttrs.setChapterPageSeparator((Integer) docSettings.fetchAttr(2510));
        secAttrs.setHeadingLevelForChapter((Integer) docSettings.fetchAttr(2530));
        secAttrs.setPageNumberStyle((Integer) docSettings.fetchAttr(2520));
        // Despite the variable name, these are the page setup's footnote options.
        LineNumberSettings lineNums = section.getPageSetup().getFootnoteOptions();
        secAttrs.setFootnotePosition(lineNums.getPosition());
        secAttrs.setFootnoteRestartRule(lineNums.getRestartRule());
        secAttrs.setFootnoteNumberStyle(lineNums.getNumberStyle());
        secAttrs.setFootnoteStartNumber(lineNums.getStartNumber());
        secAttrs.setSuppressEndnotes(section.getPageSetup().getSuppressEndnotes());
        int charSpacing = docSettings.getCharacterSpacing();
        // Zero spacing defaults to 18000 for one column and 9000 for several; other values are
        // multiplied by 50.
        if (0 == charSpacing) {
            charSpacing = colCount == 1 ? 18000 : 9000;
        } else {
            charSpacing *= 50;
        }

        secAttrs.setCharacterSpacing(charSpacing);
        BorderSet2 borderSet = new BorderSet2(tables, false);
        // Section borders use indexes 1, 3, 2 and 0 for left, top, right and bottom; a missing
        // side leaves its slot unset.
        if (null != docSettings.getBorderLeft()) {
            borderSet.setBorder(1, LineFormat.create(tables, (float) docSettings.getBorderLeft().getLineWidth(), docSettings.getBorderLeft().getLineStyle(), docSettings.getBorderLeft().getLineColor(), (float) docSettings.getBorderLeft().getDistanceFromText(), docSettings.getBorderLeft().getShadow(), docSettings.getBorderLeft().isFrame()));
        }

        if (null != docSettings.getBorderTop()) {
            borderSet.setBorder(3, LineFormat.create(tables, (float) docSettings.getBorderTop().getLineWidth(), docSettings.getBorderTop().getLineStyle(), docSettings.getBorderTop().getLineColor(), (float) docSettings.getBorderTop().getDistanceFromText(), docSettings.getBorderTop().getShadow(), docSettings.getBorderTop().isFrame()));
        }

        if (null != docSettings.getBorderRight()) {
            borderSet.setBorder(2, LineFormat.create(tables, (float) docSettings.getBorderRight().getLineWidth(), docSettings.getBorderRight().getLineStyle(), docSettings.getBorderRight().getLineColor(), (float) docSettings.getBorderRight().getDistanceFromText(), docSettings.getBorderRight().getShadow(), docSettings.getBorderRight().isFrame()));
        }

        if (null != docSettings.getBorderBottom()) {
            borderSet.setBorder(0, LineFormat.create(tables, (float) docSettings.getBorderBottom().getLineWidth(), docSettings.getBorderBottom().getLineStyle(), docSettings.getBorderBottom().getLineColor(), (float) docSettings.getBorderBottom().getDistanceFromText(), docSettings.getBorderBottom().getShadow(), docSettings.getBorderBottom().isFrame()));
        }

        secAttrs.setBorders(BorderSet2.intern(borderSet));
        secAttrs.setBidi(docSettings.getBidi());
        secAttrs.setGutterAtTop((Boolean) docSettings.fetchAttr(2410));
        secAttrs.setPaperCode((Integer) docSettings.fetchAttr(2440));
        return secAttrs;
    }

    /**
     * Copies document-wide flags from the settings, compatibility options and hyphenation options
     * into layout settings, derives the two layout-mode flags, and attaches run properties built
     * from the default style.
     */
    final DocumentSettings2 convertDocumentSettings(Document2 doc) throws Exception {
        DocumentSettings2 settings = new DocumentSettings2(layoutFactory);
        settings.setDefaultTabStop(Adapters.roundToInt(doc.getDefaultTabStop()));
        settings.setBalanceColumns(!doc.getCompatibilityOptions().getNoColumnBalance());
        settings.setBordersSurroundHeader(!doc.getSettings().bordersDoNotSurroundHeader);
        settings.setBordersSurroundFooter(!doc.getSettings().bordersDoNotSurroundFooter);
        settings.setGutterAtTop(doc.getSettings().gutterAtTop);
        settings.setEvenAndOddHeaders(!doc.getSettings().evenAndOddHeadersDisabled);
        settings.setMultiplePages(doc.getSettings().multiplePages);
        settings.setSplitPgBreakAndParaMark(doc.getSettings().compatOptions.getSplitPgBreakAndParaMark());
        settings.setDoNotUseIndentAsNumberingTabStop(doc.getSettings().compatOptions.getDoNotUseIndentAsNumberingTabStop());
        settings.setNoTabHangInd(doc.getSettings().compatOptions.getNoTabHangInd());
        settings.setUseHtmlParagraphAutoSpacing(!doc.getCompatibilityOptions().getDoNotUseHTMLParagraphAutoSpacing());
        settings.setFootnoteLayoutLikeWW8(doc.getCompatibilityOptions().getFootnoteLayoutLikeWW8());
        settings.setUlTrailSpace(doc.getCompatibilityOptions().getUlTrailSpace());
        settings.setNoLineBreaksAfter(doc.getSettings().noLineBreaksAfter);
        settings.setNoLineBreaksBefore(doc.getSettings().noLineBreaksBefore);
        settings.setCharacterSpacingControl(doc.getSettings().characterSpacingControl);
        settings.setStrictFirstAndLastChars(doc.getSettings().strictFirstAndLastChars);
        settings.setAdjustLineHeightInTable(doc.getCompatibilityOptions().getAdjustLineHeightInTable());
        boolean useFeWord97Layout;
        // The UI compat flag is true when the option is set; otherwise it is true only for load
        // formats 10, 11, 12 and 31.
        if (!doc.getCompatibilityOptions().getUICompat97To2003()) {
            boolean legacyFormat;
            label130:
            {
                switch (doc.getOriginalLoadFormat()) {
                    case 10:
                    case 11:
                    case 12:
                    case 31:
                        legacyFormat = true;
                        break label130;
                }

                legacyFormat = false;
            }

            useFeWord97Layout = legacyFormat;
        } else {
            useFeWord97Layout = true;
        }

        settings.setUICompat97To2003(useFeWord97Layout);
        settings.setAlignTablesRowByRow(doc.getCompatibilityOptions().getAlignTablesRowByRow());
        settings.setNoLeading(doc.getCompatibilityOptions().getNoLeading());
        settings.setDoNotVertAlignCellWithSp(doc.getCompatibilityOptions().getDoNotVertAlignCellWithSp());
        settings.setDoNotExpandShiftReturn(doc.getCompatibilityOptions().getDoNotExpandShiftReturn());
        settings.setDoNotBreakWrappedTables(doc.getCompatibilityOptions().getDoNotBreakWrappedTables());
        settings.setNoSpaceRaiseLower(doc.getCompatibilityOptions().getNoSpaceRaiseLower());
        // The far-east layout flag is true when the option is set, or when the charset matches the
        // table entry, the default key-235 font is far-east, or the load format is 62.
        if (!doc.getCompatibilityOptions().getUseFELayout()) {
            boolean isGb2312;
            switch (gb2312Encoding.indexOf(doc.getSettings().charsetName)) {
                case 0:
                    isGb2312 = true;
                    break;
                default:
                    isGb2312 = false;
                    break;
            }

            if (!isGb2312 && !NamedObject.isFarEast(doc.getFontSettings(), (NamedObject) doc.getStyles().getDefaultRunProperties().get(235)) && doc.getOriginalLoadFormat() != 62) {
                useFeWord97Layout = false;
            } else {
                useFeWord97Layout = true;
            }
        } else {
            useFeWord97Layout = true;
        }

        settings.setUseFELayout(useFeWord97Layout);
        settings.setAllowSpaceOfSameStyleInTable(doc.getCompatibilityOptions().getAllowSpaceOfSameStyleInTable());
        settings.setDoNotSuppressIndentation(doc.getCompatibilityOptions().getDoNotSuppressIndentation());
        settings.setUseWord97LineBreakRules(doc.getCompatibilityOptions().getUseWord97LineBreakRules());
        HyphenationOptions hyph = doc.getHyphenationOptions();
        settings.setAutoHyphenation(hyph.getAutoHyphenation());
        // Example: a zone of 18 is stored as 900.
        settings.setHyphenationZone(hyph.getHyphenationZone() * 50);
        settings.setDoNotHyphenateCaps(!hyph.getHyphenateCaps());
        settings.setMswVersion(doc.getCompatibilityOptions().getMswVersion());
        settings.setSuppressTopSpacing(doc.getCompatibilityOptions().getSuppressTopSpacing());
        // Combined with the settings object's isFarEastLayout() as it stands here, after the
        // layout flags above have been set.
        settings.setBalanceSingleByteDoubleByteWidth(doc.getCompatibilityOptions().getBalanceSingleByteDoubleByteWidth() && settings.isFarEastLayout());
        settings.setMirrorMargins(doc.getSettings().mirrorMargins);
        settings.setConsecutiveHyphenLimit(doc.getSettings().consecutiveHyphenLimit);
        settings.setUseAltKinsokuLineBreakRules(doc.getCompatibilityOptions().getUseAltKinsokuLineBreakRules());
        settings.setNoExtraLineSpacing(doc.getCompatibilityOptions().getNoExtraLineSpacing());
        settings.setSuppressBottomSpacing(doc.getCompatibilityOptions().getSuppressBottomSpacing());
        settings.setOriginalLoadFormat(doc.getOriginalLoadFormat());
        settings.setGrowAutofit(doc.getCompatibilityOptions().getGrowAutofit());
        settings.setAutofitToFirstFixedWidthCell(doc.getCompatibilityOptions().getAutofitToFirstFixedWidthCell());
        settings.setAutofitConstrainedTables(!doc.getSettings().doNotAutofitConstrainedTables);
        settings.setWrapTrailSpaces(doc.getCompatibilityOptions().getWrapTrailSpaces());
        settings.setLayoutRawTableWidth(doc.getCompatibilityOptions().getLayoutRawTableWidth());
        DocumentNodeConverter converter = this;
        DocumentStyle defaultStyle;
        // The default style comes from the converter's document field, not the doc argument. Style
        // 40 is used unless it is missing or unused, in which case style 0 is used.
        if ((defaultStyle = document.getStyles().getByIdentifier(40, false)) == null || defaultStyle.isUnused()) {
            defaultStyle = converter.document.getStyles().getByIdentifier(0, false);
        }

        RunProperties2 runProps = defaultStyle.getRunProperties(1);
        // Built with hint 3, the lowercase flag off, and the document itself as the node.
        TextRunProperties txtAttrs = buildTextElement(runProps, 3, false, converter.layoutFactory, converter.document);
        settings.setDefaultRunProperties(txtAttrs);
        return settings;
    }

    /**
     * Applies only to relative position 2 with vertical alignment set: top 0 gives alignment 1,
     * and any other top gives 0.
     */
    static void adjustVerticalAlignment(FrameWrap frameWrap) {
        if (frameWrap.getRelativeVerticalPosition() == 2 && frameWrap.isVerticallyAligned()) {
            if (frameWrap.getTop() == 0) {
                frameWrap.setVerticalAlignment(1);
            } else {
                frameWrap.setVerticalAlignment(0);
            }
        }
    }

    final ParagraphFormat getTextProperties(Node4 node) {
        return resolveProperties(node, options);
    }

    /**
     * Paragraphs use mode 9 and rows mode 1, with 16 added when revisions are hidden. Example: a
     * paragraph with revisions hidden uses 25.
     */
    static ParagraphFormat resolveProperties(Node4 node, RenderSettings options) {
        int mode = node.getNodeType() == 8 ? 9 : 1;
        if (!options.getRevisionOptions().showsRevisions()) {
            mode |= 16;
        }

        // Any node that is not a paragraph is cast to TableRow and read through its first cell's
        // first paragraph.
        ParagraphFormat props = node.getNodeType() == 8 ? ((Paragraph2) node).getParagraphProperties(mode) : resolveRowProperties((TableRow) node, mode);
        // Only the direction survives for paragraphs nested in an ancestor of type 19.
        if (node.getNodeType() == 8 && node.getAncestor(19) != null) {
            // The bidi value is read before the properties are replaced with a fresh
            // ParagraphFormat.
            boolean bidi = props.getBidi();
            props = new ParagraphFormat();
            props.setBidi(bidi);
        }

        return props;
    }

    static ParagraphFormat resolveRowProperties(TableRow row, int options) {
        return row.getFirstCell().getFirstParagraph().getParagraphProperties(options);
    }

    /**
     * Uses the cell's direct value, or the row's direct value under the mapped key; with neither,
     * the padding is left unset. Example: 3070 falls back to 4300, and a value of 5 sets the top
     * padding to 250.
     */
    private static void applyTableSpacing(AttributeCollection attrs, int key, TableData tableData, AttributeMap fallbackAttrs) {
        Object value = attrs.getDirectAttr(key);
        if (value == null) {
            value = fallbackAttrs.getDirectAttr(mapCellAttribute(key));
        }

        if (value == null) {
            return;
        }

        switch (key) {
            case 3070:
                tableData.setTopPadding((Integer) value * 50);
                break;
            case 3080:
                tableData.setBottomPadding((Integer) value * 50);
                break;
            case 3090:
                tableData.setLeftPadding((Integer) value * 50);
                break;
            case 3100:
                tableData.setRightPadding((Integer) value * 50);
        }
    }

    /**
     * Resolves one cell border into a slot of the border set. A missing or nil cell border marks
     * the line inherited and falls back to the row. Art borders get style 26, invisible borders
     * get style 0 and zero width, and the left and right slots swap in right-to-left rows.
     */
    private static void applyCellBorder(AttributeCollection attrs, int key, BorderSet2 tableBorders, TableCell2 cell, AttributeMap rowAttrs, LineFormat line) {
        Object value = attrs.getDirectAttr(key);
        if (value == null || Border.NIL.equals(value)) {
            line.setInherited(true);
            switch (key) {
                case 3110:
                    // The first row takes the outer border 4050 and later rows take the inner
                    // 4090; the bottom border uses 4070 for the last row and 4090 otherwise.
                    value = rowAttrs.fetchAttr(cell.getParentRow().isFirstRow() ? 4050 : 4090);
                    break;
                case 3120:
                    value = rowAttrs.fetchAttr(cell.isFirstCell() ? 4060 : 4100);
                    break;
                case 3130:
                    value = rowAttrs.fetchAttr(cell.getParentRow().isLastRow() ? 4070 : 4090);
                    break;
                case 3140:
                    value = rowAttrs.fetchAttr(cell.isLastCell() ? 4080 : 4100);
                    break;
                case 3150:
                case 3160:
                    // The diagonal keys fall back to the cell format's own default rather than to
                    // the row.
                    value = cell.getCellFormat().getAttrOrDefault(key);
                    break;
                case 3200:
                case 3210:
                    value = rowAttrs.fetchAttr(mapCellAttribute(key));
                    break;
                default:
                    throw new IllegalStateException("Unexpected cell attribute.");
            }
        }

        Border b = (Border) value;
        line.setWidth((float) b.getLineWidth());
        // Art borders keep their width but use line style 26 instead of the border's own style.
        if (b.isArtBorder()) {
            line.setLineStyle(26);
        } else {
            line.setLineStyle(b.isVisible() ? b.getLineStyle() : 0);
            if (line.getLineStyle() == 0) {
                line.setWidth(0.0F);
            }
        }

        line.setColor(b.getLineColor());
        line.setDistance((float) b.getDistanceFromText());
        line.setShadow(b.getShadow());
        line.setFrame(b.isFrame());
        int index;
        // Row direction swaps the side slots. Example: 3120 goes to slot 1 normally and to slot 2
        // when the row is right-to-left.
        boolean rtl = rowAttrs.getBidi();
        switch (key) {
            case 3110:
                index = 3;
                break;
            case 3120:
                index = rtl ? 2 : 1;
                break;
            case 3130:
                index = 0;
                break;
            case 3140:
                index = rtl ? 1 : 2;
                break;
            case 3150:
                index = 6;
                break;
            case 3160:
                index = 7;
                break;
            case 3200:
                index = 4;
                break;
            case 3210:
                index = 5;
                break;
            default:
                throw new IllegalStateException("Unexpected cell attribute.");
        }

        tableBorders.setBorder(index, LineFormat.intern(line));
    }

    /**
     * When revisions are hidden, a deep clone accepts them so the node's own attributes stay
     * unchanged. Otherwise the original collection itself is returned.
     */
    private static AttributeCollection resolveAttributes(AttributeCollection raw, RenderSettings options) {
        if (!options.getRevisionOptions().showsRevisions()) {
            raw = (AttributeCollection) raw.deepClone();
            raw.acceptRevisions();
        }

        return raw;
    }

    /**
     * A node without a document never passes, and nor does any version below 15.
     */
    private static boolean isModernDocument(Node4 node) {
        Document2 doc = node.getDocument();
        return doc != null && doc.getCompatibilityOptions().getMswVersion() >= 15;
    }

    /**
     * Null wraps are ignored. Type 0 becomes 2. Type 3 becomes 1 unless tableFlag is 8. Every
     * other type is left unchanged.
     */
    static void adjustWrapType(FrameWrap wrap, int tableFlag) {
        if (wrap == null) {
            return;
        }

        switch (wrap.getWrapType()) {
            case 0:
                wrap.setWrapType(2);
                return;
            case 3:
                if (tableFlag != 8) {
                    wrap.setWrapType(1);
                }
                break;
        }
    }

    /**
     * Builds the map on first use from the converter's document. A name with no entry, including
     * null, yields an empty string rather than null.
     */
    private String lookupAltName(String fontName) {
        DocumentNodeConverter conv = this;
        if (conv.altNameMap == null) {
            conv.altNameMap = new HashMap();
            for (FontInfo2 info : conv.document.getFontInfos()) {
                if (StringHelper2.hasText(info.getName()) && StringHelper2.hasText(info.getAltName())) {
                    conv.altNameMap.put(info.getName(), info.getAltName());
                }
            }
        }

        Object val = conv.altNameMap.get(fontName);
        return val == null ? "" : (String) val;
    }

    /**
     * Empty colors are returned unchanged. Colors with zero alpha become fully opaque with the
     * same RGB. Example: alpha 0 with 10, 20, 30 becomes 255, 10, 20, 30.
     */
    static com.belvovio.signature.internal.pdf.ArgbColor normalizeColor(com.belvovio.signature.internal.pdf.ArgbColor src) {
        if (src.isEmpty()) {
            return src;
        } else {
            return src.getAlpha() == 0 ? new com.belvovio.signature.internal.pdf.ArgbColor(255, src.getRed(), src.getGreen(), src.getBlue()) : src;
        }
    }

    /**
     * Example: 0 and 700 both give 100, while 150 is kept.
     */
    static int clampScale(int scale) {
        return scale > 0 && scale <= 600 ? scale : 100;
    }

    /**
     * Example: 0.5 gives 1.0, 2000 gives 1638.0, and 12.5 is kept.
     */
    static double clampSize(double height) {
        if (height < 1.0) {
            return 1.0;
        } else {
            return height > 1638.0 ? 1638.0 : height;
        }
    }

    /**
     * Uses the instance compat flag, unlike fetchNodeAttributes, which always merges with the flag
     * off.
     */
    final RunProperties2 getNodeAttributes(Run node) {
        return fetchAttributes(node, compatMode, options);
    }

    static RunProperties2 fetchNodeAttributes(Run node, RenderSettings options) {
        return fetchAttributes(node, false, options);
    }

    /**
     * The mark format is expanded with merge mode 9 when inverted and 1 otherwise; wrapped is
     * passed through unchanged.
     */
    static RunProperties2 fetchParagraphAttributes(Paragraph2 node, boolean wrapped, boolean inverted) {
        int mergeMode = 1;
        if (inverted) {
            mergeMode = 9;
        }

        return node.getParagraphMarkFormat().getExpanded(wrapped, mergeMode);
    }

    /**
     * Merge mode starts at 1, becomes 5 when wrapped, and gains 8 when revisions are hidden.
     * Example: wrapped with revisions hidden gives 13. Node types without a handler get empty
     * properties, and non-default revision options are applied last.
     */
    private static RunProperties2 fetchAttributes(Node4 node, boolean wrapped, RenderSettings options) {
        int mergeMode = 1;
        if (wrapped) {
            mergeMode = 5;
        }

        if (!options.getRevisionOptions().showsRevisions()) {
            mergeMode |= 8;
        }

        RunProperties2 props = null;
        switch (node.getNodeType()) {
            case 6: {
                TableRow row = (TableRow) node;
                props = row.getFirstCell().getFirstParagraph().getRunProperties(mergeMode);
                break;
            }
            case 8: {
                Paragraph2 paragraph = (Paragraph2) node;
                props = paragraph.getRunProperties(mergeMode);
                break;
            }
            case 17:
            case 18: {
                ShapeBase shape = (ShapeBase) node;
                props = ShapeUtils.getShapeRunProperties(shape, mergeMode);
                break;
            }
            case 28: {
                RunAttributeAdapter adapter = new RunAttributeAdapter((StructuredDocumentTag) node);
                props = ShapeUtils.getTagRunProperties(adapter, mergeMode);
                break;
            }
            default:
                // Footnotes are tested before runs, so a node matching both takes the footnote
                // path.
                if (node instanceof Footnote) {
                    props = ShapeUtils.getFootnoteRunProperties((Footnote) node, mergeMode);
                    break;
                }

                if (node instanceof Run) {
                    props = ShapeUtils.getRunProperties((Run) node, mergeMode);
                }
                break;
        }

        if (props == null) {
            props = new RunProperties2();
        }

        if (!options.getRevisionOptions().isDefault()) {
            props = options.getRevisionOptions().apply(props);
        }

        return props;
    }

    /**
     * Maps cell attribute keys to the row keys used as fallbacks; any other key throws
     * IllegalStateException.
     */
    private static int mapCellAttribute(int index) {
        switch (index) {
            case 3070:
                return 4300;
            case 3080:
                return 4310;
            case 3090:
                return 4020;
            case 3100:
                return 4320;
            case 3110:
                return 4050;
            case 3120:
                return 4060;
            case 3130:
                return 4070;
            case 3140:
                return 4080;
            case 3200:
                return 4090;
            case 3210:
                return 4100;
        }

        throw new IllegalStateException("Unexpected cell attribute.");
    }
}
