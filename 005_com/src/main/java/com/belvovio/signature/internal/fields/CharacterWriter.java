/*
 * Interprets one RTF character-formatting token at a time: applyWord finds the token's position in
 * the controlWords pool and writes a numbered property on the target run properties, changes the
 * current paragraph state's script state, or records revision, tab and list data on the document
 * state. The target is the override source when one was given, otherwise the token handler's
 * current state, and it is looked up again on every call. \plain, \f and \af are handled even
 * while the handler is disabled, and every other word only when it is enabled. Enabled tokens that
 * match no case fall to a check on the current destination type, and applyLookup covers the
 * underline and shading keywords.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePages;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FontUtil;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

// ============================================================
//  Character properties handler. Applies RTF character-formatting
//  control words (fonts, sizes, colors, styles, highlight,
//  revisions, etc.) to the current run properties. Control-word
//  names are matched through the "controlWords" string pool.
// ============================================================
final class CharacterWriter extends RtfHandler2
{
    /**
     * Revision objects created by \revised and \deleted; currentRevision points at whichever of
     * the two was created last, so \revauth, \mvauth, \revdttm and \mvdate fill that one, while
     * \revauthdel and \revdttmdel only ever fill deleteRevision.
     */
    private TypedAttribute insertRevision;
    private TypedAttribute deleteRevision;
    private TypedAttribute currentRevision;
    /**
     * Value from the last \ptab alignment word; it is used as the indent level of the next
     * \pmartab or \pindtab tab node and is then set back to 3, which reset2 also sets.
     */
    private int pendingAlignment;

    /**
     * When non-null, receives the run properties instead of the token handler's current state;
     * script state and font indexes still go to the token handler's current state.
     */
    private ListLevelSource outputOverride;

    CharacterWriter(DocumentState document)
    {
        super(document);
    }

    CharacterWriter(DocumentState document, ListLevelSource outputOverride)
    {
        super(document);

        this.outputOverride = outputOverride;
    }


    @Override
    protected final boolean applyWord(RtfToken token) throws Exception
    {
        // \plain, \f and \af sit at indexes 85 to 87 and are matched here, before the disabled
        // check, so they take effect even when isDisabled() is true.
        switch (controlWords.indexOf(token.getName()))
        {
            case 85:
                this.reset2();
                return true;
            case 86:
            case 87:
                // \f and \af share this branch; isAF decides whether the associated or the main
                // font index is updated and whether the script-dependent key 400 is written below.
                boolean isAF = "\\af".equals(token.getName());
                int fontIndex = token.getNumber();
                // Inside a list or table the state's font indexes stay unchanged, but the font is
                // still looked up and written to the target.
                if (!this.getDocument().isInListOrTable())
                {
                    if (isAF)
                    {
                        (this.currentState()).setAssociatedFontIndex(fontIndex);
                    } else
                    {
                        (this.currentState()).setFontIndex(fontIndex);
                    }
                }

                this.currentState().getScriptState().fontSelected();
                String fontName = this.getDocument().getFontName(fontIndex);
                FontInfo font = this.getDocument().getFontByIndex(fontIndex);
                // The bidirectional locale is derived from the font charset only while 340 is
                // unset; for example charset 177 gives 1037 and any other Hebrew-or-Arabic charset
                // gives 1025, and if the style sheet's default bidi locale is not -1 and
                // Adapters.sameLanguage matches it to that value, the default is stored instead.
                if (!(this.target()).contains(340))
                {
                    int charsetCode = (this.getDocument().getFontTable()).getCharset(fontIndex);
                    if (CodePages.isHebrewOrArabicCharset(charsetCode))
                    {
                        int localeId = charsetCode == 177 ? 1037 : 1025;
                        if ((this.getDocument().getStyleSheet()).getDefaultLocaleIdBi() != -1 && Adapters.sameLanguage((this.getDocument().getStyleSheet()).getDefaultLocaleIdBi(), localeId))
                        {
                            localeId = (this.getDocument().getStyleSheet()).getDefaultLocaleIdBi();
                        }

                        (this.target()).setLocaleIdBi(localeId);
                    }
                }

                // The script state's mode picks the font slot: mode 1 writes 230, 2 writes 240, 3
                // writes 235 and 4 writes 270; for \f only, modes 2 and 4 also set 400 to 0 and 2.
                switch ((this.currentState().getScriptState()).getMode())
                {
                    case 1:
                        (this.target()).set(230, font);
                        break;
                    case 2:
                        (this.target()).set(240, font);
                        if (!isAF)
                        {
                            (this.target()).set(400, 0);
                        }
                        break;
                    case 3:
                        (this.target()).set(235, font);
                        // Mode 3 sets 400 to 1 only when the font has no charset of its own and
                        // the document font with the same name has charset 80, or when
                        // FontInfo.isFarEast accepts the font.
                        if (!isAF && ((!font.hasCharset() && this.getDocument().getDocument().getFontInfos().getByName(font.getName()).getCharset() == 80) ||
                                FontInfo.isFarEast(this.getDocument().getDocument().getFontSettings(), font)))
                        {
                            (this.target()).set(400, 1);
                        }
                        break;
                    case 4:
                        (this.target()).set(270, font);
                        if (!isAF)
                        {
                            (this.target()).set(400, 2);
                        }
                        break;
                    // With any other mode the font goes to 230, then to 235 or 240 depending on
                    // whether FontUtil.isFarEastFont accepts its name, and to 270 unless 265 or
                    // 268 is true on the target or the current destination type is 65.
                    default:
                        (this.target()).set(230, font);
                        if (FontUtil.isFarEastFont(this.getDocument().getDocument().getFontSettings(), fontName))
                        {
                            (this.target()).set(235, font);
                        } else
                        {
                            (this.target()).set(240, font);
                        }

                        if (!(this.target()).getBool(265) && !(this.target()).getBool(268) &&
                                this.getDocument().getTokenHandler().currentState().getDestination().getType() != 65)
                        {
                            (this.target()).set(270, font);
                        }
                }

                return true;
        }

        // Returning false here also skips the destination-type check at the end of the method.
        if (this.isDisabled())
        {
            return false;
        }
        switch (controlWords.indexOf(token.getName()))
        {
            case 0:
                (this.target()).set(310, token.getNumber());
                return true;
            case 1:
                (this.target()).set(120, token.getToggle());
                return true;
            case 2:
                (this.target()).set(290, token.getNumber());
                return true;
            case 3:
                (this.target()).set(170, token.getToggle());
                return true;
            case 4:
                (this.target()).set(180, token.getToggle());
                return true;
            case 5:
                (this.target()).set(440, BoolExpr.TRUE);
                return true;
            case 6:
                (this.target()).set(90, token.getToggle());
                return true;
            case 7:
                (this.target()).set(110, token.getToggle());
                return true;
            case 8:
                (this.target()).set(100, token.getToggle());
                return true;
            case 9:
                (this.target()).set(130, token.getToggle());
                return true;
            case 10:
                (this.target()).set(132, BoolExpr.TRUE);
                return true;
            // \cs stores the document's hashOf result for the number rather than the raw style
            // number.
            case 11:
                (this.target()).set(50, this.getDocument().hashOf(token.getNumber(), 10));
                return true;
            case 12:
                // \cf writes the plain color to 160 and then looks up theme shading for the same
                // index: the color goes to 500 as text, the tint to 520 only when it is not 255
                // and the shade to 510 only when it is not 0, each as two uppercase hex digits
                // (tint 128 gives "80"); with no theme shading all three keys are removed so theme
                // data from an earlier \cf does not remain.
                int pattern = token.getNumber();
                (this.target()).set(160, (this.getDocument().getTableState()).getColor(pattern));
                ShadingInfo shading = this.getDocument().getTableState().getThemeColor(pattern);
                if (shading != null)
                {
                    (this.target()).set(500, ColorFormatter.toString(shading.color));
                    if (shading.tint != 255)
                    {
                        (this.target()).set(520, StringHelper.format("{0:X2}", shading.tint));
                    }

                    if (shading.shade != 0)
                    {
                        (this.target()).set(510, StringHelper.format("{0:X2}", shading.shade));
                    }
                } else
                {
                    (this.target()).remove(500);
                    (this.target()).remove(520);
                    (this.target()).remove(510);
                }

                return true;
            case 13:
                (this.target()).set(40, token.getNumber());
                return true;
            case 14:
                (this.target()).set(30, token.getNumber());
                return true;
            case 15:
                (this.target()).set(20, (this.getDocument().getTableState()).getColor(token.getNumber()));
                return true;
            case 16:
                (this.target()).set(450, (this.getDocument().getTableState()).getColor(token.getNumber()));
                return true;
            case 17:
                (this.target()).set(80, token.getToggle());
                return true;
            case 18:
                (this.target()).set(300, token.getToggle());
                return true;
            case 19:
                (this.target()).set(220, token.getNumber());
                return true;
            case 20:
                (this.target()).set(45, token.getNumber());
                return true;
            case 21:
                // \chbrdr hands the target to the document's collectElements under key 360 instead
                // of setting a value directly.
                this.getDocument().collectElements(this.target(), 360);
                return true;
            // \sub, \super and \nosupersub share key 210 with values 2, 1 and 0, so the last of
            // them wins.
            case 22:
                (this.target()).set(210, 2);
                return true;
            case 23:
                (this.target()).set(210, 1);
                return true;
            case 24:
                (this.target()).set(210, 0);
                return true;
            case 25:
                // \ltrch and \rtlch switch the script state's direction before recording it in
                // 265; \fcs records the token's boolean in both the script state and 268.
                this.currentState().getScriptState().setLtr();
                (this.target()).set(265, BoolExpr.FALSE);
                return true;
            case 26:
                this.currentState().getScriptState().setRtl();
                (this.target()).set(265, BoolExpr.TRUE);
                return true;
            case 27:
                boolean isRTL = token.getBoolValue();
                this.currentState().getScriptState().setFontComplexScript(isRTL);
                (this.target()).set(268, BoolExpr.valueOf(isRTL));
                return true;
            case 28:
                this.currentState().getScriptState().setLowAnsi();
                return true;
            case 29:
                this.currentState().getScriptState().setHighAnsi();
                return true;
            case 30:
                this.currentState().getScriptState().setDoubleByte();
                return true;
            case 31:
            case 32:
                // For \alang and \lang, the value 1024 only sets 440 to true, as \noproof does;
                // any other value goes through setToggle, which picks 340 or 380 by script state.
                int paragraphEnd = token.getNumber();
                if (paragraphEnd == 1024)
                {
                    (this.target()).set(440, BoolExpr.TRUE);
                } else
                {
                    this.setToggle(380, 340, paragraphEnd);
                }

                return true;
            case 33:
                // \langfe always stores the value in 390 and copies it to 340 only when
                // RtfConstants.isParagraphKeyword accepts it; 1024 again only sets 440.
                paragraphEnd = token.getNumber();
                if (paragraphEnd == 1024)
                {
                    (this.target()).set(440, BoolExpr.TRUE);
                    return true;
                }

                if (RtfConstants.isParagraphKeyword(paragraphEnd))
                {
                    (this.target()).set(340, paragraphEnd);
                }

                (this.target()).set(390, paragraphEnd);
                return true;
            case 34:
                // \langnp uses the same slot choice as \lang but without the 1024 case, while
                // \langfenp writes only 390.
                this.setToggle(380, 340, token.getNumber());
                return true;
            case 35:
                (this.target()).set(390, token.getNumber());
                return true;
            case 36:
            case 37:
                int fontSize;
                // \fs and \afs with no parameter default to 24, and a value that
                // FontUtil.needsSizeFix flags is passed to fixSize with 24; the result goes to 350
                // for complex script, otherwise to 190.
                if (token.getParamLength() > 0)
                {
                    fontSize = token.getNumber();
                } else
                {
                    fontSize = 24;
                }

                if (FontUtil.needsSizeFix(fontSize))
                {
                    fontSize = FontUtil.fixSize(fontSize, 24);
                }

                (this.target()).set(this.currentState().getScriptState().isComplexScript() ? 350 : 190, fontSize);
                return true;
            case 38:
            // The key for bold and italic comes from the script state rather than from the
            // keyword, so \b and \ab write the same key under the same state.
            case 39:
                (this.target()).set(this.currentState().getScriptState().isComplexScript() ? 250 : 60, token.getToggle());
                return true;
            case 40:
            case 41:
                (this.target()).set(this.currentState().getScriptState().isComplexScript() ? 260 : 70, token.getToggle());
                return true;
            case 42:
                (this.target()).set(200, token.getNumber());
                return true;
            case 43:
                (this.target()).set(200, -token.getNumber());
                return true;
            // \expnd is converted with RtfConstants.toTwipsUnit, while \expndtw is stored as
            // given; both share key 150.
            case 44:
                (this.target()).set(150, RtfConstants.toTwipsUnit(token.getNumber()));
                return true;
            case 45:
                (this.target()).set(150, token.getNumber());
                return true;
            case 46:
                // The three shading words act on the shading attributes that textureTarget
                // returns, not on the run properties directly.
                ContentUtils.applyShading(this.textureTarget(), token);
                return true;
            case 47:
                ContentUtils.applyBackgroundColor(this.getDocument(), this.textureTarget(), token);
                return true;
            case 48:
                ContentUtils.applyForegroundColor(this.getDocument(), this.textureTarget(), token);
                return true;
            case 49:
                // \revised starts a new insert revision, stores it in 14 and makes it current for
                // the author and date words that follow.
                this.insertRevision = new TypedAttribute(0);
                this.currentRevision = this.insertRevision;
                (this.target()).set(14, this.insertRevision);
                return true;
            case 50:
            case 51:
                // Author words look up their number in the document's list state; if no revision
                // has been started yet they are ignored.
                if (this.currentRevision != null)
                {
                    (this.currentRevision).setAuthor((this.getDocument().getListState()).get(token.getNumber()));
                }

                return true;
            case 52:
            case 53:
                if (this.currentRevision != null)
                {
                    (this.currentRevision).setDate(RtfConstants.unpackDateTime(token.getNumber()));
                }

                return true;
            // \mvf replaces the deletion entry 12 with a type-0 value in 13 that copies the
            // current revision's author and date; \mvt likewise replaces insertion 14 with a
            // type-1 value in 15, and both need an earlier \revised or \deleted to take effect.
            case 54:
                if (this.currentRevision != null)
                {
                    (this.target()).remove(12);
                    TypedValue value = new TypedValue(0, (this.currentRevision).getAuthor(), (this.currentRevision).getDate());
                    (this.target()).set(13, value);
                }

                return true;
            case 55:
                if (this.currentRevision != null)
                {
                    (this.target()).remove(14);
                    TypedValue value2 = new TypedValue(1, (this.currentRevision).getAuthor(), (this.currentRevision).getDate());
                    (this.target()).set(15, value2);
                }

                return true;
            case 56:
                // \deleted creates the delete revision, which it also makes current for the shared
                // author and date words.
                this.deleteRevision = new TypedAttribute(1);
                this.currentRevision = this.deleteRevision;
                (this.target()).set(12, this.deleteRevision);
                return true;
            case 57:
                if (this.deleteRevision != null)
                {
                    (this.deleteRevision).setAuthor((this.getDocument().getListState()).get(token.getNumber()));
                }

                return true;
            case 58:
                if (this.deleteRevision != null)
                {
                    (this.deleteRevision).setDate(RtfConstants.unpackDateTime(token.getNumber()));
                }

                return true;
            case 59:
            case 60:
            case 61:
            case 62:
            // Accent words map through TextStyleTables.emphasisCode; \accnone is not in that table
            // and yields 0.
            case 63:
                (this.target()).set(770, TextStyleTables.emphasisCode(token.getName()));
                return true;
            case 64:
                // \horzvert and \twoinone each replace key 780 with a new AsianLayout, so only the
                // last of the two survives.
                AsianLayout layout0 = new AsianLayout();
                layout0.setHorizontalInVertical(true);
                layout0.setCompressed(token.getNumber() != 0);
                (this.target()).set(780, layout0);
                return true;
            case 65:
                AsianLayout layout1 = new AsianLayout();
                layout1.setTwoLinesInOne(true);
                layout1.setBracketType(token.getNumber());
                (this.target()).set(780, layout1);
                return true;
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                // The flag value is held until the next tab-position word rather than written to
                // the target.
                this.pendingAlignment = RtfConstants.getParagraphFlagValue(token.getName());
                return true;
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                String keyword = token.getName();
                // Each \pmartab or \pindtab word builds a TabNode over the current target, uses
                // the held value as its indent level, hands it to the field handler and restores
                // the default of 3.
                TabNode tab = new TabNode(this.getDocument().getDocument(), this.target());
                tab.setAlignment(RtfConstants.getTabAlignmentValue(keyword));
                tab.setTabCount(RtfConstants.getTabLeaderValue(keyword));
                tab.setIndentLevel(this.pendingAlignment);
                this.getDocument().getFieldHandler().addTab(tab);
                this.pendingAlignment = 3;
                return true;
            case 77:
                this.target().setMathNormalText(true);
                return true;
            case 78:
                this.target().setMathScript(token.getNumber());
                return true;
            case 79:
                this.target().setMathStyle(token.getNumber());
                return true;
            default:
                break;
            case 80:
                // \crauth reads the list state as the revision author words do, and \crdate uses
                // the same date unpacking as the revision dates, but both go to document-level
                // setters.
                this.getDocument().setFieldCode(this.getDocument().getListState().get(token.getNumber()));
                return true;
            case 81:
                this.getDocument().setEncoding(RtfConstants.unpackDateTime(token.getNumber()));
                return true;
            case 82:
                (this.target()).set(10, BoolExpr.TRUE);
                return true;
            // \fittext records the number together with the current list level and then raises
            // that level by one, so each later \fittext gets a higher level.
            case 83:
                (this.target()).set(880, new ListEntry(token.getNumber(), this.getDocument().getListLevel()));
                this.getDocument().setListLevel(this.getDocument().getListLevel() + 1);
                return true;
            case 84:
                (this.target()).set(400, RtfConstants.getTextDirectionValue(token.getNumber()));
                return true;
        }

        // For enabled tokens that match no case: in a type-204 destination the trimmed token text
        // is parsed as an integer into a FormatChange added to the parent state's target and
        // reported as handled, as type 205 also is; any other destination reports false.
        switch (this.getDocument().getTokenHandler().currentState().getDestination().getType())
        {
            case 204:
                FormatChange val = new FormatChange();
                val.setAlignment(NumberFormatter.parseInt(StringHelper.trim(token.getText())));
                this.getDocument().getTokenHandler().getParentState().target().add(val);
                // falls through
            case 205:
                return true;
            default:
                return false;
        }
    }

    private void setToggle(int toggleProp, int fontChartType, int ruleCode) throws Exception
    {
        // A value that RtfConstants.isSectionKeyword accepts switches the script state to
        // right-to-left before the slot is chosen, so it can change whether 340 or 380 receives
        // the value.
        if (RtfConstants.isSectionKeyword(ruleCode))
        {
            this.currentState().getScriptState().setRtl();
        }

        (this.target()).set(this.currentState().getScriptState().isComplexScript() ? 340 : 380, ruleCode);
    }

    @Override
    protected final boolean applyLookup(RtfToken token) throws Exception
    {
        // Underline words are tried first, with the current value of 140 and the token's boolean
        // (see lookupUnderline for when it returns Integer.MIN_VALUE); only after that are
        // character shading patterns tried, and they are stored as the texture of the shading
        // attributes.
        int val = TextStyleTables.lookupUnderline(token.getName(), (this.target()).get(140), token.getBoolValue());
        if (val != Integer.MIN_VALUE)
        {
            (this.target()).set(140, val);
            return true;
        } else
        {
            val = TextStyleTables.shadingCode(token.getName());
            if (val != Integer.MIN_VALUE)
            {
                this.textureTarget().setTexture(val);
                return true;
            } else
            {
                return false;
            }
        }
    }


    /**
     * Handles \plain: clears the target, restores the style sheet's default font with no
     * associated font (-1), reapplies the document's run defaults, then sets both size keys 190
     * and 350 to 24 after applyTo, so these sizes win over any size the defaults set.
     */
    final void reset2() throws Exception
    {
        (this.target()).clear();
        (this.currentState()).setFontIndex((this.getDocument().getStyleSheet()).getDefaultFontIndex());
        (this.currentState()).setAssociatedFontIndex(-1);
        this.getDocument().runDefaults.applyTo((PropertySet) this.target());
        (this.target()).set(190, 24);
        (this.target()).set(350, 24);
        (this.currentState().getScriptState()).reset();
        this.pendingAlignment = 3;
    }

    private RunProperties2 target() throws Exception
    {
        // Looked up again on every call, so it follows the token handler's current state as that
        // changes, unless an override is set.
        return (this.outputOverride != null ? this.outputOverride : this.getDocument().getTokenHandler().currentState()).target();
    }

    private RunAttributes textureTarget() throws Exception
    {
        // Shading words write into the attributes that ContentUtils.getShading returns for key 370
        // on the target.
        return ContentUtils.getShading(this.target(), 370);
    }

    private ParagraphState currentState()
    {
        return this.getDocument().getTokenHandler().currentState();
    }


    /**
     * Positions in this pool are the case labels in applyWord, so inserting or reordering a name
     * shifts every case that comes after it.
     */
    private static final ElementNameTable controlWords = new ElementNameTable("\\animtext", "\\caps", "\\charscalex", "\\embo", "\\impr", "\\noproof", "\\outl", "\\scaps", "\\shad", "\\v",
            "\\webhidden", "\\cs", "\\cf", "\\insrsid", "\\charrsid", "\\highlight", "\\ulc", "\\strike", "\\striked", "\\kerning",
            "\\lbr", "\\chbrdr", "\\sub", "\\super", "\\nosupersub", "\\ltrch", "\\rtlch", "\\fcs", "\\loch", "\\hich", "\\dbch", "\\alang", "\\lang", "\\langfe",
            "\\langnp", "\\langfenp", "\\fs", "\\afs", "\\b", "\\ab", "\\i", "\\ai", "\\up", "\\dn", "\\expnd", "\\expndtw", "\\chshdng", "\\chcbpat",
            "\\chcfpat", "\\revised", "\\mvauth", "\\revauth", "\\mvdate", "\\revdttm", "\\mvf", "\\mvt", "\\deleted", "\\revauthdel", "\\revdttmdel", "\\accnone",
            "\\accdot", "\\acccircle", "\\acccomma", "\\accunderdot", "\\horzvert", "\\twoinone", "\\ptabldot", "\\ptablminus", "\\ptabluscore", "\\ptablmdot", "\\ptablnone",
            "\\pmartabql", "\\pmartabqc", "\\pmartabqr", "\\pindtabql", "\\pindtabqc", "\\pindtabqr", "\\mnor", "\\mscr", "\\msty", "\\crauth", "\\crdate", "\\spv", "\\fittext",
            "\\fbias", "\\plain", "\\f", "\\af");
}
