/*
 * Converts paragraph, text-run, language and list-level formatting between binary record objects
 * (ParagraphFormat, ParagraphFormatExtension, TextRunProperties, ExtraData, TextMasterStyleAtom)
 * and the object model (ParagraphFormat6, StyledPortion, BookmarkField, ParagraphFormat4). The
 * apply methods read record values into the model, and the extract methods write model values back
 * into records, so most fields pass through a matching pair of mapping helpers (alignment,
 * numbered style, unit scaling, indents). Font references are resolved by 16-bit code through the
 * reading cache from CacheResolver.cacheOf; when writing, names are registered through the writer
 * cache from CacheResolver.writerCacheOf and the mapped index is stored. Language references go
 * through Culture, with a small static table as a fallback when Culture throws. List levels are
 * rebuilt by running the paragraph and font extractors once per level.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.binary.records.BorderInfo;
import com.belvovio.signature.internal.binary.records.ExtraData;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.ParagraphFormat;
import com.belvovio.signature.internal.binary.records.ParagraphFormatExtension;
import com.belvovio.signature.internal.core.office.slides.impl.records.TabStopInfo;
import com.belvovio.signature.internal.binary.records.TextAlignment2;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.binary.records.TextRunProperties;
import com.belvovio.signature.internal.core.office.slides.impl.util.ConversionHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Nullable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/**
 * All members are static; the only shared state is the language fallback table below, which is
 * filled once by the static initializer.
 */
class ParagraphConverter
{
    /**
     * Holds one paragraph's indents in both forms so computeIndents and fillIndentValues can
     * convert in either direction: record positions as shorts, and model values as floats.
     */
    static class IndentValues
    {
        /**
         * Record form: empty means absent, and endPosition is the absolute first-line position,
         * not an offset from startPosition.
         */
        Nullable<Short> startPosition = new Nullable<Short>();
        Nullable<Short> endPosition = new Nullable<Short>();
        /**
         * Model form: firstLineIndent is relative to leftIndent, and NaN marks a value as absent.
         */
        float leftIndent;
        float firstLineIndent;

    }

    /**
     * Does nothing when paragraph or target is null, while paragraphExt may be null. Bullet fields
     * are set first and the extension block then overrides the bullet type, so the order of these
     * blocks decides which type wins.
     */
    static void applyParagraphProperties(ParagraphFormat paragraph, ParagraphFormatExtension paragraphExt, ParagraphFormat6 target, PresentationContext2 context)
    {
        if (paragraph == null || target == null)
        {
            return;
        }
        // Font codes stored in the paragraph are looked up here, and each entry found is cloned so
        // the target never shares it with the cache.
        FontCache2 fonts = CacheResolver.cacheOf( context);

        // bullet
        PropertyHost textFormat = target.getTextFormatInternal();
        // Tri-state flag: -1 (unset) is kept, 1 turns the bullet on, and any other value turns it
        // off.
        byte bullet = paragraph.getBitFlag1();
        if (bullet == -1)
        {
            textFormat.setType( (byte)-1);
        }
        else
        {
            textFormat.setType( bullet == 1 ? (byte)1 : (byte)0);
        }
        textFormat.setBulletHardColor(paragraph.getBitFlag4());

        textFormat.setBulletHardFont(paragraph.getBitFlag2());

        // A stored zero is written as 32 and every other value is copied, e.g. 0 becomes 32 and 65
        // stays 65; an absent value leaves the target unchanged.
        if (paragraph.getIlfo().hasValue())
        {
            if ((Short)paragraph.getIlfo().getValue() == 0)
            {
                textFormat.getAlignInfo().setLevelValue((short)32);
            }
            else
            {
                textFormat.getAlignInfo().setLevelValue( (Short)paragraph.getIlfo().getValue());
            }
        }

        // Bullet font reference
        if (paragraph.getLeftIndent().hasValue() && ((Integer) paragraph.getLeftIndent().getValue() & 0xffff) != 0xffff)
        {
            textFormat.setBulletFont((FontData) fonts.findEntryByCode((Integer) paragraph.getLeftIndent().getValue() & 0xffff).cloneEntry());
        }

        // Bullet size reference
        if (paragraph.getIlvl().hasValue() && (Short) paragraph.getIlvl().getValue() > 24 && (Short) paragraph.getIlvl().getValue() < 401)
        {
            textFormat.setHeight( ((Short) paragraph.getIlvl().getValue()));
        }

        if (paragraph.getListFormat() != null)
        {
            ColorEffectWriter.applySchemeColorRef(textFormat.getBulletFill(), paragraph.getListFormat());
        }

        // With tableOption 1 the bullet becomes type 2, style 3, starting at 1. Shading, when
        // present, then replaces the style and start value. With tableOption 0 and a table depth
        // other than 0xffff, the type ends as 3 even if shading set it to 2.
        if (paragraphExt != null)
        {
            if (paragraphExt.getTableOption() == 1)
            {
                target.getTextFormatInternal().setType( (byte)2);
                target.getTextFormatInternal().setNumberedBulletStyle( (byte)3);
                target.getTextFormatInternal().setNumberedBulletStartWith( (short)1);
            }

            if (paragraphExt.getShading() != null)
            {
                target.getTextFormatInternal().setNumberedBulletStyle( (byte)paragraphExt.getShading().getStyle());
                target.getTextFormatInternal().setNumberedBulletStartWith( paragraphExt.getShading().getStartWith());
                target.getTextFormatInternal().setType( (byte)2);
            }

            if (paragraphExt.getTableOption() == 0)
            {
                if (paragraphExt.getTableDepth().hasValue() && ((Short) paragraphExt.getTableDepth().getValue() & 0xffff) != 0xffff)
                {
                    target.getTextFormatInternal().setType( (byte)3);
                    // The table depth value is used as an index into the context's pending items,
                    // and that item's storage supplies the bullet text font.
                    target.getTextFormatInternal().getBulletTextFormat().applyFontFrom(((PendingItem) context.getPendingItems().get_Item(((Short) paragraphExt.getTableDepth().getValue()))).getStorage());

                }
            }

        }

        // Allignment
        if (paragraph.getSpaceBefore().hasValue())
        {
            // toAlignment throws for codes outside -1..6; an absent code is written as -1 rather
            // than left untouched.
            target.setAlignment( (int)toAlignment((Integer) paragraph.getSpaceBefore().getValue()));
        }
        else
        {
            target.setAlignment(-1);
        }

        // Space within
        if (paragraph.getOutlineLevel().hasValue())
        {
            // twipsToPoints keeps the sign: negative values are divided by 8 and positive ones
            // pass through unchanged (see its comment).
            target.setSpaceWithin( twipsToPoints((Short) paragraph.getOutlineLevel().getValue()));
        }

        // Space before
        if (paragraph.getBidi().hasValue())
            target.setSpaceBefore( twipsToPoints( (Short) paragraph.getBidi().getValue()));

        // Space after
        if (paragraph.getKeepNext().hasValue())
            target.setSpaceAfter( twipsToPoints( (Short) paragraph.getKeepNext().getValue()));

        // Paragraph indent
        IndentValues indent = new IndentValues();
        // copyTo fills the local Nullable fields, and an absent record value stays absent, which
        // is how computeIndents picks its case.
        paragraph.getAlignment().copyTo(indent.startPosition);
        paragraph.getFirstLineIndent().copyTo(indent.endPosition);
        // Example: start 144 and end 72 give leftIndent 18.0 and firstLineIndent 72/8 - 18 = -9.0.
        computeIndents(indent);

        // Both values are NaN when the record has neither indent.
        target.setMarginLeft( indent.leftIndent);
        target.setIndent( indent.firstLineIndent);

        // Default tab size (Tab position)
        if (paragraph.getRightIndent().hasValue())
        {
            // Stored in eighths: 576 becomes 72.0.
            target.setDefaultTabSize( shortTwipsToPoints( (Short) paragraph.getRightIndent().getValue()));
        }

        // Tab stops
        target.getTabStops().clear();
        // The tab list is cleared above before this check, so a record without a tab list leaves
        // the target with no tab stops at all.
        if (paragraph.getBorders() != null)
        {
            Iterator<TabStopInfo> itor = paragraph.getBorders().getEnumerator();
            try {
                while (itor.hasNext())
                {
                    TabStopInfo tab = itor.next();
                    // Positions are stored in eighths, e.g. 576 becomes 72.0.
                    double position = (double) tab.getPosition() / 8.0d;
                    // Only 0..3 are accepted; negative values compare as large unsigned numbers
                    // and throw.
                    int alignment = validateStyleIndex(tab.getAlignment());
                    target.getTabStops().add(position, alignment);
                }
            } finally
            {
                // Runs in finally so the iterator is disposed even when validateStyleIndex throws
                // partway through the list.
                if (ConversionHelper.isInstanceOf(itor, Disposable.class))
                    ((Disposable)itor).dispose();
            }
        }

        if (paragraph.getSpaceAfter().hasValue())
        {
            // 0 maps to 4, 1..3 stay the same, and any other value maps to 0.
            target.setFontAlignment( toNumberedStyleCode((Integer) paragraph.getSpaceAfter().getValue()));
        }

        if (paragraph.getWidth().hasValue())
        {
            // Only 1 means right-to-left; an absent value leaves the target's setting unchanged.
            target.setRightToLeft ( (Integer)paragraph.getWidth().getValue() == 1 ? (byte)1 : (byte)0);
        }

        target.setEastAsianLineBreak( paragraph.getTableFlag1());

        target.setHangingPunctuation( paragraph.getTableFlag4());

        // Tri-state: -1 disables borders, 1 enables them as visible, and any other value enables
        // them as hidden.
        target.getBorders().setEnabled( paragraph.getTableFlag2() != -1);
        target.getBorders().setVisible( paragraph.getTableFlag2() == 1);

    }

    /**
     * Reverse of applyParagraphProperties; a null paragraph leaves the record untouched. Most
     * absent values are written as empty Nullables so stale record values are cleared, but bullet
     * color, bullet font, the table flag from borders and several other fields are written only
     * when set.
     */
    static void extractParagraphProperties(ParagraphFormat4 paragraph, ParagraphFormat target, SlideRenderContext context)
    {
        if (paragraph == null)
            return;

        BulletSettings textFormat = paragraph.getTextFormat();

        // Any non-zero type, including 2 and 3 set by the extension path, collapses to 1, so
        // numbered and picture bullet types are not written here.
        if (textFormat.getType() != -1)
            target.setBitFlag1( textFormat.getType() != 0 ? (byte)1 : (byte)0);
        else
            target.setBitFlag1( (byte)-1);

        target.setBitFlag2( textFormat.isBulletHardFont());

        target.setBitFlag4( textFormat.isBulletHardColor());

        // flag8 tracks whether a size is present (1) or not (-1), and the size is truncated to a
        // short.
        if (!DoubleUtils.isNaN( textFormat.getHeight()))
        {
            target.setBitFlag8( (byte)1);
            target.setIlvl( new Nullable<Short>( (short)textFormat.getHeight()));
        }
        else
        {
            target.setBitFlag8( (byte)-1);
            target.setIlvl(new Nullable<Short>());
        }

        // The char is compared after a cast to short, so U+FFFF is also treated as no character.
        if ((short)textFormat.getChar() != -1)
        {
            target.setIlfo( new Nullable<Short>((short)textFormat.getChar()));
        }
        else
        {
            target.setIlfo(new Nullable<Short>());
        }

        // Fonts are registered in the writer cache, and the mapped index, not the registration
        // index, is what goes into the record.
        FontCache2 cache = CacheResolver.writerCacheOf( context);

        if (textFormat.getBulletFont() != null)
        {
            {
                // The bullet font name is resolved without a language before it is registered.
                int index = cache.cacheFont( 0, context.resolveFontName(textFormat.getBulletFont(),  null));
                target.setLeftIndent (new Nullable<Integer>((int)cache.getMappedIndex( index)));
            }

        }
        else if (textFormat.isBulletHardFont() == 0)
        {
            // 65535 is the no-font marker that the 0xffff check in applyParagraphProperties
            // recognizes when reading back.
            target.setLeftIndent( new Nullable<Integer>(65535));
        }

        // Bullet font color
        if (textFormat.isBulletHardColor() == 1)
        {
            // Color is written only for a hard color; otherwise the record keeps whatever it had.
            target.setBulletColor(ColorEffectWriter.getColorRef( textFormat.getBulletFill()));
        }

        // Text align
        if (paragraph.getAlignment() != -1)
        {
            // fromAlignment inverts toAlignment, but record code 5 reads in as 3 and is written
            // back as 3, so it does not survive a round trip; 4 and 6 do.
            target.setSpaceBefore( new Nullable<Integer>(fromAlignment(paragraph.getAlignment())));
        }
        else
        {
            target.setSpaceBefore(new Nullable<Integer>());
        }

        // Space within
        if (!DoubleUtils.isNaN( paragraph.getSpaceWithin()))
        {
            // Inverse of twipsToPoints: negative points are multiplied by 8, e.g. -12.0 becomes
            // -96, while 120.0 stays 120.
            target.setOutlineLevel( new Nullable<Short>( pointsToTwips( paragraph.getSpaceWithin())));
        }
        else
        {
            target.setOutlineLevel(new Nullable<Short>());
        }

        // Space before line
        if (!DoubleUtils.isNaN( paragraph.getSpaceBefore()))
        {
            target.setBidi( new Nullable<Short>( pointsToTwips( paragraph.getSpaceBefore())));
        }
        else
        {
            target.setBidi(new Nullable<Short>());
        }

        // Space after line
        if (!DoubleUtils.isNaN( paragraph.getSpaceAfter()))
        {
            target.setKeepNext( new Nullable<Short>( pointsToTwips( paragraph.getSpaceAfter())));
        }
        else
        {
            target.setKeepNext( new Nullable<Short>());
        }

        // Paragraph indents
        IndentValues indent = new IndentValues();
        // fillIndentValues turns these back into absolute positions, e.g. left 18.0 and first -9.0
        // give start 144 and end 144 - 72 = 72.
        indent.leftIndent = paragraph.getMarginLeft();
        indent.firstLineIndent = paragraph.getIndent();
        fillIndentValues(indent);
        // copy() keeps the record from sharing Nullable instances with the local IndentValues.
        target.setAlignment( indent.startPosition.copy());
        target.setFirstLineIndent( indent.endPosition.copy());

        // Default tab size
        if (!DoubleUtil.isNaN( paragraph.getDefaultTabSize()))
        {
            // Multiplied by 8 and rounded, e.g. 72.0 becomes 576.
            target.setRightIndent( new Nullable<Short>(pointsToShortTwips( paragraph.getDefaultTabSize())));
        }
        else
        {
            target.setRightIndent( new Nullable<Short>());
        }

        // Tab stops
        if (((ParagraphFormat6)paragraph).getTabCount() > 0)
        {
            target.setBorders( new BorderInfo());

            Iterator<PositionedTick> iterator = paragraph.getTabStops().getEnumerator();
            try {
                while (iterator.hasNext())
                {
                    PositionedTick tab = iterator.next();
                    // Model positions are scaled back by 8 and rounded, e.g. 72.0 becomes 576.
                    short tstop =  ConversionHelper.roundToShort(tab.getPosition() * 8.0d, 14);
                    // Alignment must be 0..3 as an unsigned value or this throws.
                    int alignment = validateNumberingValue(tab.getAlignment());
                    target.getBorders().add(new TabStopInfo( tstop, alignment));
                }
            } finally
            {
                if (ConversionHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
        }
        else
        {
            target.setBorders( (BorderInfo)null);
        }

        // fromNumberedStyleCode turns model code 4 back into 0, undoing toNumberedStyleCode.
        if (paragraph.getFontAlignment() != -1)
        {
            target.setSpaceAfter( new Nullable<Integer>(fromNumberedStyleCode( paragraph.getFontAlignment())));
        }
        else
        {
            target.setSpaceAfter( new Nullable<Integer>());
        }

        // Tri-state: -1 clears the width, 1 stays 1, and anything else becomes 0.
        if (paragraph.getRightToLeft() != -1)
        {
            target.setWidth( new Nullable<Integer>(paragraph.getRightToLeft() == 1 ? 1 :0));
        }
        else
        {
            target.setWidth(new Nullable<Integer>());
        }

        target.setTableFlag1( paragraph.getEastAsianLineBreak());

        target.setTableFlag4( paragraph.getHangingPunctuation());

        // When borders are disabled, tableFlag2 is left as it was instead of being set to -1.
        if (((ParagraphFormat6)paragraph).getBorders().isEnabled())
        {
            target.setTableFlag2 ( ((ParagraphFormat6)paragraph).getBorders().isVisible() ? (byte)1 : (byte)0 );
        }
    }

    /**
     * Neither font nor target is checked for null. Each font code is taken from the low 16 bits,
     * with 0xffff meaning no font. The fill is set before the shadow block because the shadow
     * color depends on it.
     */
    static void applyFontProperties(TextRunProperties font, StyledPortion target, FontCache2 fonts)
    {

        // Font bold
        target.setFontBold( font.isBold());

        // Font italic
        target.setFontItalic( font.isItalic());

        // Font underline
        if (font.getUnderline() != -1)
        {
            // Record 1 becomes model 2 and other values become 0; extractFontProperties turns any
            // non-zero model value back into 1.
            target.setFontUnderline( font.getUnderline() == 1 ? (byte)2 : (byte)0);
        }
        else
        {
            target.setFontUnderline((byte)-1);
        }

        target.setKumimoji( font.getKumimoji());

        // Font
        boolean hasSize = font.getFontSize().hasValue() && ((Integer)font.getFontSize().getValueOrDefault(int.class) & 0xffff) != 0xffff;
        // The main font is attached only when its code is below countFlagged(), e.g. with 4
        // flagged entries code 3 is attached and code 4 is skipped; the complex and spacing font
        // lookups below are not bounded this way.
        if (font.getFontSize().hasValue() && hasSize)
        {
            if (fonts.countFlagged() > ((Integer)font.getFontSize().getValue() & 0xffff))
                target.attachTo(fonts.findEntryByCode((Integer) font.getFontSize().getValue() & 0xffff).cloneEntry());
        }

        // Font spacing
        if (font.getFontIndex().hasValue())
            target.getRunOwner().getTextFormatInternal().getSpacingInfo().copyFrom(font.getFontIndex().copy());

        // The kerning code selects the complex-script font.
        boolean useKerning = font.getKerning().hasValue() && ((Integer)font.getKerning().getValueOrDefault(int.class) & 0xffff) != 0xffff;

        if (font.getKerning().hasValue() && useKerning)
        {
            target.setComplexFont(fonts.findEntryByCode((Integer) font.getKerning().getValue() & 0xffff).cloneEntry());
        }

        // The spacing code selects the spacing font.
        boolean useSpacing = font.getSpacing().hasValue() && ((Integer)font.getSpacing().getValueOrDefault(int.class) & 0xffff) != 0xffff;

        if (font.getSpacing().hasValue() && useSpacing)
        {
            target.setSpacingFont(fonts.findEntryByCode((Integer) font.getSpacing().getValue() & 0xffff).cloneEntry());
        }

        // Font height
        if (font.getLanguageId().hasValue() && (short)font.getLanguageId().getValue() != 0)
            target.setFontHeight( (short)font.getLanguageId().getValue());

        // Fill color
        if (font.getHyperlink() != null && font.getHyperlink().getHyperlinkId() != 255L)
        {
            // The fill becomes type 1 for any hyperlink id other than 255, and the color reference
            // is applied to that fill.
            target.getFillProps().setFillType( (byte)1);
            ColorEffectWriter.applySchemeColorRef(target.getFillProps().getFillColor(), font.getHyperlink());
        }

        // Escapement
        if (font.getAltLanguageId().hasValue())
            target.setEscapement( (short)font.getAltLanguageId().getValue());

        // Strike flag
        boolean strike = font.getStrikeFlag() == 1;

        // Effect flag
        if (font.getEffectType() == 1)
        {
            // Fixed shadow: distance 3, blur 3, direction 45 degrees. Its color is one of two
            // known colors, picked by whether a type-1 text fill has a brightness above 0.5; any
            // other fill always gets the second color.
            OuterShadowEffect3 shadow = new OuterShadowEffect3(null);
            shadow.setDistance( 3.0d);
            shadow.setBlurRadius( 3.0d);
            shadow.setDirection( (float)45);
            shadow.setRectangleAlign( (byte)0);
            ((SolidColorFormat)shadow.getEffects()).setColor((target.getFillProps().getFillType() == 1 && ((SolidColorFormat)target.getFillProps().getFillColor()).getColorValue().getBrightness() > 0.5d ? ArgbColor.knownColor35() : ArgbColor.knownColor164()).copyOf());
            ((SolidColorFormat)shadow.getEffects()).setSchemeColor(AlignmentMapper.toSchemeIndex(2));
            // The shadow replaces whatever shadow the effect properties held.
            target.getEffectProps().setShadow(shadow);
        }

        // refresh
        if ( font.getEffectType() == 0)
        {
            ((EffectFormat)target.getEffectProps()).refresh();
        }

    }

    /**
     * Applies only when the context has the wide-chars flag and an underline fill color exists;
     * that value then becomes the symbol font and the complex font is cleared.
     */
    public static void resetSpecialFill(StyledPortion target, TextRunContext context)
    {
        if (context.hasWideCharsFlag() && target.getUnderlineFillColor() != null)
        {
            target.setSymbolFont (target.getUnderlineFillColor());
            target.setComplexFont(  (FontSettings2)null);
        }
    }

    /**
     * A null target is a no-op, but font must be non-null. Underline, effect flag, font references
     * and height are always written, while text fill and escapement are written only when set.
     */
    static void extractFontProperties(BookmarkField target, TextRunProperties font, SlideRenderContext context)
    {
        if (target == null)
            return;

        font.setBold( target.getFontBold());

        font.setItalic( target.getFontItalic());

        // Font underline
        if (target.getFontUnderline() != -1)
        {
            // Any non-zero model underline, e.g. 2 from applyFontProperties, is written as 1.
            font.setUnderline( target.getFontUnderline() != 0 ? (byte)1 : (byte)0);
        }
        else
        {
            font.setUnderline( (byte)-1);
        }

        // Effect flag
        if (((EffectFormat)target.getEffectProps()).hasEffects() && target.getEffectProps().isNoEffects())
        {
            // Effects that are present but switched off give flag 0.
            font.setEffectFlag( (byte)0);
        }
        else
        {
            // -1 when there is no preset shadow, fill overlay or reflection, and 1 otherwise. A
            // fill overlay whose color type is -1 then forces the flag to 0.
            font.setEffectFlag(target.getEffectProps().getPresetShadow() == null && target.getEffectProps().getFillOverlay() == null
                    && target.getEffectProps().getReflection() == null ? (byte)-1 : (byte)1);
            if (target.getEffectProps().getFillOverlay() != null &&  target.getEffectProps().getFillOverlay().getEffects().getColorType() == -1)
            {
                font.setEffectFlag( (byte)0);
            }

        }

        font.setKumimoji( target.getKumimoji());

        // Each name below is registered in the writer cache, and its mapped index is stored in the
        // record.
        FontCache2 cache = CacheResolver.writerCacheOf( context);

        if (target.getFontName() != null)
        {
            {

                // Uses the run's language id when resolving the name.
                int fontName = cache.cacheFont( 0, context.resolveFontName(target.getFontName(), target.getLanguageId()));
                font.setFontRef( new Nullable<Integer>((int)cache.getMappedIndex( fontName)));
            }

        }

        if (target.getFontFill() != null)
        {
            {
                // Registered with the value 1 and stored as the alternative font reference;
                // extractComplexScriptFont writes the same field, so whichever runs later wins.
                int fontFill = cache.cacheFont( 1, context.resolveFontName(target.getFontFill(), target.getLanguageId()));
                font.setAltFontRef( new Nullable<Integer>((int)cache.getMappedIndex( fontFill)));
            }

        }

        if (target.getHighlight() != null)
        {
            {
                // Resolved without a language, unlike the two fonts above.
                int highlight = cache.cacheFont( 0, context.resolveFontName(target.getHighlight(), null));
                font.setHighlightRef( new Nullable<Integer>((int)cache.getMappedIndex( highlight)));
            }

        }

        if (!DoubleUtils.isNaN( target.getFontHeight()))
        {
            // Truncated to a short; NaN writes an empty height.
            font.setFontHeight( new Nullable<Short>( (short)target.getFontHeight()));
        }
        else
        {
            font.setFontHeight(new Nullable<Short>());
        }

        if (target.getFillProps().getFillType() == 1)
        {
            // Only a type-1 fill produces a text color; other fill types leave the record's color
            // as it was.
            font.setTextFill(ColorEffectWriter.getColorRef( target.getFillProps().getFillColor()));
        }

        if (!DoubleUtils.isNaN( target.getEscapement()))
        {
            // An absent escapement leaves the record's previous value in place.
            font.setEscapement( new Nullable<Short>( (short)target.getEscapement()));
        }
    }

    /**
     * Registers the underline-fill name with the value 2 and overwrites the alternative font
     * reference set by extractFontProperties; target is not checked for null.
     */
    public static void extractComplexScriptFont(BookmarkField target, TextRunProperties font, SlideRenderContext context)
    {
        FontCache2 cache = CacheResolver.writerCacheOf( context);

        if (target.getUnderlineFill() != null)
        {
            int underlineFill = cache.cacheFont( 2, context.resolveFontName(target.getUnderlineFill(), target.getLanguageId()));
            font.setAltFontRef( new Nullable<Integer>((int)cache.getMappedIndex( underlineFill)));
        }
    }

    /**
     * Fallback used only when Culture construction throws. Lookups run by key in one direction and
     * by the position of the value in the key list in the other.
     */
    static private OrderedDictionary<Integer, String> languageTagsByLcid = new OrderedDictionary< Integer, String>();

    static
    {
        // Special handling for Chinese language
        languageTagsByLcid.addItem(30724, "zh");
    }

    /**
     * Does nothing for a null font; otherwise each present record reference is turned into a
     * language tag, and absent references leave the font unchanged.
     */
    static void applyLanguageIds(ExtraData extraData, ParagraphFormat6 paragraph, StyledPortion font)
    {
        if (font != null)
        {
            if (extraData.getLanguageRef().hasValue())
                font.setLanguageId( languageTagFromLcid((Integer) extraData.getLanguageRef().getValue()));
            if (extraData.getAltLanguageRef().hasValue())
                font.setAlternativeLanguageId( languageTagFromLcid((Integer) extraData.getAltLanguageRef().getValue()));
        }
    }

    /**
     * Empty tags are skipped; a null tag is passed on, and lcidFromLanguageTag turns it into an
     * empty reference.
     */
    static void extractLanguageIds(ExtraData target, ParagraphFormat4 paragraph, BookmarkField font)
    {
        if (!"".equals( font.getLanguageId()))
            target.setLanguageRef ( lcidFromLanguageTag( font.getLanguageId()).copy() );
        if (!"".equals(font.getAlternativeLanguageId()))
            target.setAltLanguageRef(lcidFromLanguageTag( font.getAlternativeLanguageId()).copy() );
    }


    /**
     * Culture gets only the low 16 bits, but the fallback table is searched with the full value.
     * If both fail, "en-US" is returned, so this never returns null.
     */
    static String languageTagFromLcid(int lcid)
    {
        try {
            return new Culture(lcid & 0xffff).getName();
        } catch (RuntimeException e) {
            if (languageTagsByLcid.containsKey(lcid))
                return languageTagsByLcid.get_Item(lcid);
        }
        return "en-US";
    }

    /**
     * Returns an empty value for null, for a tag that Culture rejects and that is not in the
     * fallback table, or for an LCID below 1024. A tag Culture rejects but the table holds, such
     * as "zh", yields its key, 30724.
     */
    static Nullable<Integer> lcidFromLanguageTag(String languageTag)
    {
        Culture culture;

        if (languageTag == null)
        {
            return new Nullable<Integer>();
        }
        try {
            culture  = new Culture(languageTag);
        } catch (RuntimeException err)
        {
            if (languageTagsByLcid.containsValue(languageTag))
            {
                return new Nullable<Integer>(languageTagsByLcid.getKeys().get_Item(languageTagsByLcid.indexOfValue(languageTag)));
            }
            else
                return new Nullable<Integer>();
        }
        if (culture.getLcid() < 1024)
        {
            return new Nullable<Integer>();
        }
        return new Nullable<Integer>(culture.getLcid());

    }

    /**
     * Returns null for a null collection or when no level could be built. Reads up to five levels
     * and stops at the first missing one, so the levels always run contiguously from 0.
     */
    static TextMasterStyleAtom extractListProperties(ColorCollection listCollection, SlideRenderContext context)
    {

        if (listCollection == null)
        {
            return null;
        }

        TextMasterStyleAtom target = new TextMasterStyleAtom();

        // The header code is set only when level indexes are present; otherwise the new atom's
        // default stays.
        if (((TextLevelStyles)listCollection).getLevelIndexes().hasValue())
            target.getHeader().setHeaderCode((short) (int)((TextLevelStyles)listCollection).getLevelIndexes().getValue());
        boolean isFontReference = ((TextLevelStyles)listCollection).getLevelIndexes().hasValue()
                && (int) ((TextLevelStyles)listCollection).getLevelIndexes().getValue() == 7;

        for (int listLevel = 0; listLevel < 5; listLevel++)
        {
            ParagraphFormat4 entry = listCollection.getColorAt(listLevel);

            if (entry == null)
            {
                break;
            }

            MasterStyleLevel target2 = new MasterStyleLevel(listLevel & 0xffff);
            target.getLevels().addItem(target2);

            // Paragraph settings go into getCharacterProps and run settings into
            // getParagraphProps.
            extractParagraphProperties(entry, target2.getCharacterProps(), context);

            // When bullet flag, height flag and bullet char are all unset, the bullet flag is
            // written as an explicit 0 instead of -1.
            boolean contains = !target2.getCharacterProps().getIlfo().hasValue();

            if (target2.getCharacterProps().getBitFlag1() == -1 && target2.getCharacterProps().getBitFlag8() == -1 && contains)
                target2.getCharacterProps().setBitFlag1( (byte)0);

            extractFontProperties(entry.getFrame(), target2.getParagraphProps(), context);

        }

        if (target.getLevels().size() < 1)
        {
            return null;
        }

        return target;
    }

    static void checkListProperties(TextMasterStyleAtom target)
    {
        if (target == null)
        {
            return;
        }
    }

    /**
     * Skips null or uninitialized targets. Levels are replaced, and the initialized flag cleared,
     * only when extraction produced at least one level; the version check below runs either way.
     */
    static void refreshListProperties(TextMasterStyleAtom target, ColorCollection listCollection, SlideRenderContext context)
    {

        if (target == null)
        {
            return;
        }

        if (!target.getInitialized())
        {
            return;
        }

        TextMasterStyleAtom levels = extractListProperties(listCollection, context);

        if (levels != null)
        {
            target.getLevels().clear();
            target.getLevels().addAll(levels.getLevels());

            target.setInitialized(false);
        }

        // For versions below 5, only the first level's run properties get the default flags.
        if (target.getLevels().size() > 0 && target.getVersion() < 5)
        {
            ((MasterStyleLevel)target.getLevels().get_Item(0)).getParagraphProps().setDefaultFlags(true);
        }
    }

    /**
     * Builds a ParagraphFormat6 owned by container and fills it in two steps: paragraph fields
     * first, then font fields on its frame. A null paragraph silently skips the first step, while
     * a null font makes applyFontProperties fail.
     */
    static ParagraphFormat6 createParagraph(TextLevelStyles container, ParagraphFormat paragraph, ParagraphFormatExtension paragraphExt, TextRunProperties font, PresentationContext2 context)
    {
        ParagraphFormat6 target = new ParagraphFormat6(container);

        StyledPortion frame = (StyledPortion)target.getFrame();

        applyParagraphProperties(paragraph, paragraphExt, target, context);

        FontCache2 fonts = CacheResolver.cacheOf( context);

        applyFontProperties(font, frame, fonts);

        return target;
    }

    /**
     * Returns early on a null level, target or frame; otherwise the frame's outer shadow is turned
     * off only when the level's effect type is 0.
     */
    static void applyShadowSettings(MasterStyleLevel level, ParagraphFormat6 target)
    {
        if (level == null)
            return;

        if (target == null)
            return;

        level.getCharacterProps();

        StyledPortion frame = target.getFrameInternal();

        if (frame == null)
            return;

        // Shadow
        if( level.getParagraphProps().getEffectType() == 0)
            frame.getEffectProps().disableOuterShadowEffect();

    }

    /**
     * Record-to-model mapping: 0 becomes 4 and 1..3 stay the same; unknown values quietly become 0
     * instead of throwing.
     */
    static int toNumberedStyleCode(int numberedStyle)
    {
        switch (numberedStyle)
        {
            case 0:
                return 4;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;
        }

        return 0;
    }

    /**
     * Model-to-record mapping: -1, 0 and 4 become 0 and 1..3 stay the same; any other value
     * throws.
     */
    static int fromNumberedStyleCode(int numberedStyleCode)
    {
        switch (numberedStyleCode)
        {
            case -1:
                return 0;
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;
            case 4:
                return 0;
            default:
                throw new ArgumentOutOfRangeException2();

        }

    }

    /**
     * Masking to an unsigned long makes negatives huge, e.g. -1 becomes 4294967295, so only 0..3
     * pass.
     */
    static int validateStyleIndex(int index)
    {
        if (((long)index & 0xFFFFFFFFL) > 3L)
        {
            throw new ArgumentOutOfRangeException2();

        }


        return index;
    }

    /**
     * Same unsigned 0..3 rule as validateStyleIndex, used on the writing side.
     */
    static int validateNumberingValue(int numbering)
    {

        if (((long)numbering & 0xFFFFFFFFL) > 3L)
        {
            throw new ArgumentOutOfRangeException2();
        }

        return numbering;
    }

    /**
     * Sign selects the scale: -96 becomes -12.0, while 120 stays 120.0.
     */
    static float twipsToPoints(short twips)
    {

        return (float)((short)twips < 0 ? (float)twips / 8.0F : (float)twips);
    }

    /**
     * Mirrors twipsToPoints by scaling only negative values by 8 before rounding to a short.
     */
    static short pointsToTwips(float points)
    {

        return ConversionHelper.roundToShort(points < 0.0F ? points * 8.0F : points, 13);
    }

    /**
     * Plain division by 8 regardless of sign, e.g. 84 becomes 10.5.
     */
    static float shortTwipsToPoints(short twips)
    {

        return (float)twips / 8.0F;
    }

    /**
     * Plain multiplication by 8 with rounding, e.g. 10.5 becomes 84.
     */
    static short pointsToShortTwips(float points)
    {

        return ConversionHelper.roundToShort(points * 8.0F, 13);
    }

    /**
     * Left only: 144 gives left 18.0 and first -18.0, which puts the first line at 0. First only:
     * 72 gives left 0.0 and first 9.0. Neither gives NaN for both.
     */
    static void computeIndents(IndentValues indent)
    {

        boolean hasParaLeftIndent = indent.startPosition.hasValue();

        boolean hasParaFirstLineIndent = indent.endPosition.hasValue();

        if (hasParaLeftIndent)
        {
            if (hasParaFirstLineIndent)
            {
                indent.leftIndent = shortTwipsToPoints( indent.startPosition.getValue());
                indent.firstLineIndent = shortTwipsToPoints( indent.endPosition.getValue()) - indent.leftIndent;
            }
            else
            {
                indent.leftIndent = shortTwipsToPoints( indent.startPosition.getValue());
                indent.firstLineIndent = -indent.leftIndent;
            }

        }
        else if (hasParaFirstLineIndent)
        {
            indent.leftIndent = 0.0f;
            indent.firstLineIndent = shortTwipsToPoints( indent.endPosition.getValue());
        }
        else
        {
            indent.leftIndent = Float.NaN;
            indent.firstLineIndent = Float.NaN;
        }


    }

    /**
     * Both present: end = start + first in eighths, truncated to short. Left only: end is set
     * equal to start. First only: start 0 and end = first * 8, e.g. -9.0 gives -72. Neither gives
     * empty positions.
     */
    static void fillIndentValues(IndentValues allValues)
    {

        boolean hasLeftIndent = !DoubleUtils.isNaN( allValues.leftIndent);

        boolean hasFirstLineIndent = !DoubleUtils.isNaN(allValues.firstLineIndent);

        if (hasLeftIndent)
        {
            if (hasFirstLineIndent)
            {
                allValues.startPosition = new Nullable<Short>( pointsToShortTwips( allValues.leftIndent));
                allValues.endPosition = new Nullable<Short>( (short)(allValues.startPosition.getValue() + pointsToShortTwips( allValues.firstLineIndent)));
            }
            else
            {
                allValues.startPosition = new Nullable<Short>( pointsToShortTwips( allValues.leftIndent));
                allValues.startPosition.copyTo(allValues.endPosition);
            }

        }
        else if (hasFirstLineIndent)
        {
            if (allValues.firstLineIndent < 0.0f)
            {
                allValues.endPosition =  new Nullable<Short>(  pointsToShortTwips( -allValues.firstLineIndent));
            }

            allValues.endPosition = new Nullable<Short>(pointsToShortTwips( allValues.firstLineIndent));
            allValues.startPosition = new Nullable<Short>((short)0);
        }
        else
        {
            allValues.startPosition = new Nullable<Short>();
            allValues.endPosition = new Nullable<Short>();
        }


    }

    /**
     * Record-to-model alignment: 4 becomes 5, 5 becomes 3 and 6 becomes 4, while -1..3 stay the
     * same. Any other code throws, with the value formatted as a TextAlignment2 name.
     */
    private static int toAlignment(int numberedStyle)
    {
        switch (numberedStyle)
        {
            case -1:
                return -1;

            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 5;

            case 5:
                return 3;

            case 6:
                return 4;

        }

        throw new ArgumentOutOfRangeException2(StringUtils.format("alignment: {0}", EnumUtils.formatEnum(TextAlignment2.class, numberedStyle)));
    }

    /**
     * Model-to-record alignment: 4 becomes 6 and 5 becomes 4, while -1..3 stay the same. Any other
     * value, including 6, throws, with the value formatted as an AlignmentType name.
     */
    private static int fromAlignment(int alignmentType)
    {
        switch (alignmentType)
        {
            case -1:
                return -1;

            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 6;

            case 5:
                return 4;

        }

        throw new ArgumentOutOfRangeException2(StringUtils.format("alignment: {0}", EnumUtils.formatEnum(AlignmentType.class, alignmentType)));
    }
}
