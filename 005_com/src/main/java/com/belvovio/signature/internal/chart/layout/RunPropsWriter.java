/*
 * Converts run-level character formatting between a TextCharacterProperties element and a
 * BookmarkField: applyProperties copies element values onto the field on import, and
 * writeProperties builds a new element from the field on export. Both handle line, fill, effects,
 * highlight, the two underline choices, scalar attributes, fonts and hyperlinks in nearly the same
 * order, and both cast the field to StyledPortion for the error value and the smart-tag id, so any
 * other BookmarkField implementation fails. The smart-tag id uses 0xFFFFFFFF as its unset value in
 * both directions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.FillPropertiesElement;
import com.belvovio.signature.internal.odf.text.LineProperties;
import com.belvovio.signature.internal.odf.text.TextCharacterProperties;

class RunPropsWriter {
    /**
     * Defaults sentinel: writeProperties emits nothing for a field that compares equal to this
     * portion built with no text portion.
     */
    final static StyledPortion EMPTY_DEFAULTS = new StyledPortion((TextPortion) null);
    /**
     * Index order matters: 0 and 1 name the underline-line elements and 2 and 3 the underline-fill
     * elements, matching the switch cases below.
     */
    private static final NameTable UNDERLINE_TOKENS = new NameTable("uLnTx", "uLn", "uFillTx", "uFill");

    /**
     * A null element is a no-op; otherwise every scalar attribute is copied whatever its value,
     * while each font is set only when the element has it.
     */
    public static void applyProperties(final BookmarkField bookmark, TextCharacterProperties fmt, final ResourceCache cacheContext) {
        if (fmt == null) return;

        // The callback hands the loader the field's line properties as the target filled from the
        // element's line.
        LineFormatHelper.applyLineFormatSource(new LineFormatHelper.LineFormatSource() {
            @Override
            public FillHolder getLineFormat() {
                return bookmark.getLineProps();
            }
        }, fmt.getLine());
        ColorMapper.applyFill(bookmark.getBulletProps(), fmt.getFill(), cacheContext);
        EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
            @Override
            public ShapeEffects getEffect() {
                return bookmark.getEffectProps();
            }
        }, fmt.getEffectProperties(), cacheContext);
        ColorApplier.applyColorFromFill(bookmark.getHighlightProps(), fmt.getHighlight());
        if (fmt.getTextUnderlineLine() != null) {
            // The flag becomes 0 for uLnTx and 1 for uLn, where the explicit line is also copied;
            // a fill name such as uFill gives index 3 and falls to the exception, like any unknown
            // name.
            switch (UNDERLINE_TOKENS.indexOf(fmt.getTextUnderlineLine().getName())) {
                case 0:
                    bookmark.setHardUnderlineLine((byte) 0);
                    break;
                case 1:
                    LineProperties outline = (LineProperties) fmt.getTextUnderlineLine().asElement();
                    LineFormatHelper.applyLineFormat(bookmark.getLineFillProps(), outline);
                    bookmark.setHardUnderlineLine((byte) 1);
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", fmt.getTextUnderlineLine().getName(), "\""));
            }
        }

        if (fmt.getTextUnderlineFill() != null) {
            // Mirror of the line case: uFillTx gives 0, uFill gives 1 after its fill is copied,
            // and line names at indexes 0 or 1 are rejected.
            switch (UNDERLINE_TOKENS.indexOf(fmt.getTextUnderlineFill().getName())) {
                case 2:
                    bookmark.setHardUnderlineFill((byte) 0);
                    break;
                case 3:
                    FillPropertiesElement fp = (FillPropertiesElement) fmt.getTextUnderlineFill().asElement();
                    ColorMapper.applyFill(bookmark.getEndProps(), fp.getFillChoice(), cacheContext);
                    bookmark.setHardUnderlineFill((byte) 1);
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", fmt.getTextUnderlineFill().getName(), "\""));
            }
        }

        bookmark.setKumimoji(fmt.getKumimoji());

        bookmark.setLanguageId(fmt.getLanguage());

        bookmark.setAlternativeLanguageId(fmt.getAltLanguage());

        bookmark.setFontHeight(fmt.getFontSize());

        bookmark.setFontBold(fmt.getBold());

        bookmark.setFontItalic(fmt.getItalic());

        bookmark.setFontUnderline(fmt.getUnderline());

        bookmark.setStrikethroughType(fmt.getStrike());

        bookmark.setKerningMinimalSize(fmt.getKerning());

        bookmark.setTextCapType(fmt.getCapitalization());

        bookmark.setSpacing(fmt.getSpacing());

        bookmark.setNormaliseHeight(fmt.getNormalizeHeight());

        bookmark.setEscapement(fmt.getBaseline());

        bookmark.setProofDisabled(fmt.getNoProof());

        bookmark.setSmartTagClean(fmt.getSmartTagClean());

        bookmark.setBookmarkId(fmt.getBookmark());

        ((StyledPortion)bookmark).setError(fmt.getError());

        // Masking to 32 bits means an id whose low 32 bits are all ones is treated as unset and
        // leaves the stored property at its default.
        if ((fmt.getSmartTagId() & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            ((StyledPortion)bookmark).getHyperlinkProps().setValue(fmt.getSmartTagId());
        }

        if (fmt.getLatin() != null) {
            // Each present font is passed through copyFont into a new FontDescriptor before being
            // stored on the field.
            FontDescriptor tf = new FontDescriptor();
            BulletFontUtil.copyFont(tf, fmt.getLatin());
            bookmark.setLatin(tf);
        }

        if (fmt.getEastAsian() != null) {
            FontDescriptor tf = new FontDescriptor();
            BulletFontUtil.copyFont(tf, fmt.getEastAsian());
            bookmark.setEastAsian(tf);
        }

        if (fmt.getComplexScript() != null) {
            FontDescriptor tf = new FontDescriptor();
            BulletFontUtil.copyFont(tf, fmt.getComplexScript());
            bookmark.setComplexScript(tf);
        }

        if (fmt.getSymbol() != null) {
            FontDescriptor tf = new FontDescriptor();
            BulletFontUtil.copyFont(tf, fmt.getSymbol());
            bookmark.setSymbol(tf);
        }

        GeometryMapper.applyHyperlinks(bookmark, fmt.getHlinkClick(), fmt.getHlinkMouseOver(), cacheContext);
    }

    public static void writeProperties(BookmarkField bookmark, TextCharacterProperties.Creator creator, PresentationExportContext exportContext) {
        // A null field or one equal to the defaults sentinel writes nothing, and creator.create()
        // is not called, so no element is produced.
        if (bookmark == null || bookmark.equals( EMPTY_DEFAULTS)) return;

        TextCharacterProperties chPr = creator.create();
        LineFormatHelper.exportLineFormat(bookmark.getLineProps(), chPr.ensureLine());
        ColorMapper.applyFill(bookmark.getBulletProps(), chPr.getFillFactory(), exportContext);
        EffectListLoader.applyEffectElement(bookmark.getEffectProps(), chPr.getEffectFactory(), exportContext);
        ColorApplier.applyColorFromFill(bookmark.getHighlightProps(), chPr.getHighlightFactory());
        // -1 means the field has no underline-line setting and nothing is written; 0 and 1 create
        // the uLnTx and uLn children, the reverse of the import switch, and any other value
        // throws.
        switch (bookmark.isHardUnderlineLine()) {
            case -1:
                break;
            case 0:
                chPr.getTextUnderlineLineFactory().createChild("uLnTx");
                break;
            case 1:
                LineProperties outline = (LineProperties) chPr.getTextUnderlineLineFactory().createChild("uLn").asElement();
                LineFormatHelper.exportLineFormat(bookmark.getLineFillProps(), outline);
                break;
            default:
                throw new BaseException();
        }

        // Same scheme for the underline fill: -1 skips, 0 writes uFillTx, 1 writes uFill with the
        // end fill, and other values throw.
        switch (bookmark.isHardUnderlineFill()) {
            case -1:
                break;
            case 0:
                chPr.getTextUnderlineFillFactory().createChild("uFillTx");
                break;
            case 1:
                FillPropertiesElement fe = (FillPropertiesElement) chPr.getTextUnderlineFillFactory().createChild("uFill").asElement();
                ColorMapper.applyFill(bookmark.getEndProps(), fe.getFillChoiceFactory(), true, exportContext);
                break;
            default:
                throw new BaseException();
        }
        chPr.setKumimoji(bookmark.getKumimoji());

        chPr.setLanguage(bookmark.getLanguageId());

        chPr.setAltLanguage(bookmark.getAlternativeLanguageId());

        chPr.setFontSize(bookmark.getFontHeight());

        chPr.setBold(bookmark.getFontBold());

        chPr.setItalic(bookmark.getFontItalic());

        chPr.setUnderline(bookmark.getFontUnderline());

        chPr.setStrike(bookmark.getStrikethroughType());

        chPr.setKerning(bookmark.getKerningMinimalSize());

        chPr.setCapitalization(bookmark.getTextCapType());

        chPr.setSpacing(bookmark.getSpacing());

        chPr.setNormalizeHeight(bookmark.getNormaliseHeight());

        chPr.setBaseline(bookmark.getEscapement());

        chPr.setNoProof(bookmark.getProofDisabled());

        chPr.setSmartTagClean(bookmark.getSmartTagClean());

        // The unset id 0xFFFFFFFF is not written, matching the import check.
        if ((((StyledPortion) bookmark).getHyperlinkProps().getValue() & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            chPr.setSmartTagId(((StyledPortion) bookmark).getHyperlinkProps().getValue());
        }

        chPr.setBookmark(bookmark.getBookmarkId());

        chPr.setError(((StyledPortion) bookmark).getError());

        // These four getters feed the Latin, East Asian, complex-script and symbol factories in
        // that order.
        BulletFontUtil.copyFont(bookmark.getStrikeFillColor(), chPr.getLatinFactory());
        BulletFontUtil.copyFont(bookmark.getUnderlineFillColor(), chPr.getEastAsianFactory());
        BulletFontUtil.copyFont(bookmark.getUnderlineColor(), chPr.getComplexScriptFactory());
        BulletFontUtil.copyFont(bookmark.getHighlightColor(), chPr.getSymbolFactory());

        GeometryMapper.applyHyperlinks(bookmark, chPr.getHlinkClickFactory(), chPr.getHlinkMouseOverFactory(), exportContext);
    }
}
