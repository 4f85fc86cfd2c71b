package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextChecks;

final class ParagraphTextWriter {
    private DrawingDocument document;
    private DocumentEventHandler eventHandler;
    private BidiState bidiState;
    private HtmlFormatOptions options;
    private double baseIndent;
    private double shift;
    private TabStop[] tabStops;
    private boolean tabsStale;
    private TabStop pendingTab;
    private CharacterFormat pendingFormat;
    private Paragraph2 paragraph;
    private Run run;
    private int elementFlags;

    private ElementTreeWriter getStyleSheet() {
        return this.eventHandler.getStyleSheet();
    }

    ParagraphTextWriter(DrawingDocument docRenderer, DocumentEventHandler eventHandler, BidiState bidiState, HtmlFormatOptions options) {
        this.document = docRenderer;
        this.eventHandler = eventHandler;
        this.bidiState = bidiState;
        this.options = options;
    }

    final void writeText(CharacterFormat fmt, String str, int rs) {
        this.writeTextInternal(fmt, str, rs, false, 0);
    }

    final void writeNormal(CharacterFormat fmt, String str) {
        this.writeTextInternal(fmt, str, 3, false, 0);
    }

    final void writeRaw(CharacterFormat fmt, String markup) {
        this.writeTextInternal(fmt, markup, 3, true, 0);
    }

    final void writeNonBreakingSpace(CharacterFormat fmt, int importBehavior) {
        String nbspStr;
        this.applyPendingTab(fmt, nbspStr = "&#xa0;");
        this.writeRun(fmt, 3, true, importBehavior, 1, nbspStr, 1);
        this.advanceShift(fmt, ControlChar.NON_BREAKING_SPACE);
    }

    final void writeTabStop(CharacterFormat fmt) {
        this.applyPendingTab((CharacterFormat)null, "");
        boolean written = false;
        CharacterFormat sourceFormat = fmt;
        do {
            if ((this.paragraph == null)) break;
            double currentPos = this.baseIndent + this.shift;
            if (this.tabStops == null) {
                this.tabStops = ContentUtils.collectTabStops(this.paragraph, this.tabsStale);
            }
            TabStop nextTab = null;
            TabStop[] runnerTabStops = this.tabStops;
            for (TabStop tab : runnerTabStops) {
                if (((double)tab.getPosition()) > currentPos) {
                    nextTab = tab;
                    break;
                }
            }
            if (nextTab == null) break;
            this.pendingTab = null;
            this.pendingFormat = null;
            switch (nextTab.getAlignment()) {
                case 0: {
                    double leaderWidth = (double)nextTab.getPosition() - currentPos;
                    this.writeLeader(nextTab, sourceFormat, leaderWidth);
                    this.shift += leaderWidth;
                    written = true;
                    break;
                }
                case 1: 
                case 2: {
                    // Center and right tabs wait until the width of the following text is known.
                    this.pendingTab = nextTab;
                    this.pendingFormat = sourceFormat;
                    written = true;
                    break;
                }
                case 3: 
                case 4: 
                case 6: 
                case 7: {
                    break;
                }
                default: {
                    written = false;
                }
            }
        } while (false);
        if (written) {
            return;
        }
        TabStop defaultTab = this.tabStops != null && this.tabStops.length == 1 ? this.tabStops[0] : null;
        this.writeTabLeader(fmt, defaultTab);
    }

    final void setParagraph(Paragraph2 para) {
        if (this.paragraph != para) {
            this.paragraph = para;
            this.shift = 0.0;
            this.baseIndent = (double)para.getParagraphFormat().getLeftIndent() + (double)para.getParagraphFormat().getFirstLineIndent();
            this.tabsStale = true;
            this.tabStops = null;
        }
    }

    final void setRun(Run run) {
        this.run = run;
    }

    final void setElementFlags(int flags) {
        this.elementFlags = flags;
    }

    final void flushPending() {
        this.applyPendingTab((CharacterFormat)null, "");
    }

    final void resetLine() {
        this.shift = 0.0;
        this.pendingTab = null;
        this.pendingFormat = null;
        if (this.paragraph != null) {
            this.tabsStale = false;
            this.baseIndent = (double)this.paragraph.getParagraphFormat().getLeftIndent();
        }
    }

    private void writeTextInternal(CharacterFormat fmt, String str, int rs, boolean isMarkup, int elementFlags) {
        StringHelper.checkNotNull(str);
        this.applyPendingTab(fmt, str);
        String content = str;
        if (!isMarkup) {
            content = document.getLayoutOptions().getCharMapper(fmt.getFontName(rs), fmt.getStyleFlags()).mapChars(content);
        }
        String prevText = "";
        // Whether the previously written span ended with a space, which decides how leading spaces are kept.
        boolean prevEndedWithSpace = false;
        Element3 lastLine = this.getStyleSheet().getCurrent();
        if (lastLine != null) {
            if ((lastLine.getChildren6().getCount() == 0)) {
                prevEndedWithSpace = true;
            } else {
                Element3 lastSpan = (Element3)Adapters.safeCast(lastLine.getChildren6().get(lastLine.getChildren6().getCount() - 1), Element3.class);
                if (lastSpan != null && lastSpan.getChildren6().getCount() == 1) {
                    Node3 lastChild = lastSpan.getChildren6().get(0);
                    prevText = lastChild instanceof TextNode2 ? ((TextNode2)lastChild).getText() : (lastChild instanceof TextRun5 ? ((TextRun5)lastChild).getText() : "");
                    prevEndedWithSpace = prevText.endsWith(" ");
                }
            }
        }
        WhitespaceTokenizer tokens = new WhitespaceTokenizer(content, prevEndedWithSpace);
        while (tokens.moveNext()) {
            int len = (tokens.getToken()).length();
            String text = tokens.getToken();
            int importBehavior = 0;
            boolean isMarkupPart = isMarkup;
            if (tokens.isTokenSpace()) {
                if (len == 1) {
                    text = "&#xa0;";
                } else {
                    StringBuilder sb = new StringBuilder(6 * len);
                    for (int j = 0; j < len - 1; ++j) {
                        Adapters.append(sb, "&#xa0;");
                    }
                    Adapters.append(sb, " ");
                    text = sb.toString();
                }
                importBehavior = 2;
                isMarkupPart = true;
            }
            writeRun(fmt, rs, isMarkupPart, 0, importBehavior, text, len);
        }
        if (str.contains("&#xa0;")) {
            str = str.replace("&#xa0;", ControlChar.NON_BREAKING_SPACE);
        }
        this.advanceShift(fmt, str);
    }

    private void advanceShift(CharacterFormat fmt, String str) {
        if (this.paragraph != null) {
            this.shift += this.measureWidth(fmt, str);
        }
    }

    private void writeRun(CharacterFormat fmt, int fontIndex, boolean isMarkup, int flagsArg, int importBehavior, String text, int nspCount) {
        CssStyleBuilder styleBuilder = new CssStyleBuilder();
        if (this.options.getExportRoundtripInformation()) {
            if ((importBehavior != 0)) {
                CssKeyword keyword;
                switch (importBehavior) {
                    case 1: {
                        keyword = CssKeyword.ignore;
                        break;
                    }
                    case 2: {
                        keyword = CssKeyword.spaces;
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Unknown element import behavior.");
                    }
                }
                CssKeyword keyword2 = keyword;
                styleBuilder.addDeclaration(new CategoryItem("-aw-import", keyword2));
            }
        }
        if (this.run != null) {
            RunProperties2 runProps = this.run.getRunProperties();
            LineHeightFlags vert = (LineHeightFlags)runProps.getDirectAttr(780);
            if ((vert != null && vert.isVertical())) {
                if (this.options.isEpub()) {
                    styleBuilder.setProperty("-epub-text-orientation", "upright");
                    styleBuilder.setProperty("-epub-text-combine-horizontal", "all");
                } else {
                    if (nspCount == 1) {
                        styleBuilder.setProperty("text-orientation", "upright");
                        styleBuilder.setProperty("-webkit-text-orientation", "upright");
                    }
                    styleBuilder.setProperty("display", "inline-block");
                    CssValueList value = new CssValueList(new CssAngle(-90.0));
                    styleBuilder.addFunction("-moz-transform", "rotate", value);
                    if (nspCount > 1) {
                        styleBuilder.addFunction("transform", "rotate", value);
                        styleBuilder.addFunction("-webkit-transform", "rotate", value);
                    }
                }
            }
        }
        CssStyleBuilder style = styleBuilder;
        ElementTreeWriter elt = this.getStyleSheet();
        elt.addElement("span", 0);
        this.eventHandler.getContentTree().writeRunStyle(fmt, fontIndex, this.elementFlags | flagsArg, style);
        this.bidiState.registerFormat(fmt, fontIndex);
        if (isMarkup) {
            this.getStyleSheet().addText(text);
        } else {
            this.getStyleSheet().writeString(text);
        }
        this.getStyleSheet().endElement("span");
    }

    private void writeLeader(TabStop tab, CharacterFormat fmt, double advance) {
        char leaderCh = ParagraphTextWriter.leaderChar(tab.getLeader(), fmt);
        String leaderStr = ParagraphTextWriter.leaderString(leaderCh);
        if (StringHelper.equals(leaderStr, "")) {
            this.writeTabSpan(tab, advance, "", fmt);
        } else {
            CharacterFormat ffmt = ParagraphTextWriter.createLucidaFormat((Run)fmt.getRunAttrs());
            double due = this.measureWidth(ffmt, StringHelper.repeat(leaderCh, 1));
            int nspCt = (int)Rounding.round(advance / due);
            String text = Adapters.insert(new StringBuilder(), 0, leaderStr, nspCt).toString();
            this.writeTabSpan(tab, advance, text, ffmt);
        }
    }

    private static String leaderString(char leader) {
        String text = "";
        if ((leader == ' ')) {
            text = "&#xa0;";
        } else if ((leader != '\u0000')) {
            text = StringHelper.repeat(leader, 1);
        }
        return text;
    }

    private void writeTabLeader(CharacterFormat fmt, TabStop tab) {
        char leaderCh = tab != null ? ParagraphTextWriter.leaderChar(tab.getLeader(), fmt) : '\u0000';
        Run run = (Run)Adapters.safeCast(fmt.getRunAttrs(), Run.class);
        CharacterFormat ffmt = fmt;
        if ((TextChecks.isNullOrEmpty(fmt.getName()) && run != null)) {
            ffmt = new CharacterFormat((RunProperties2)run.getRunProperties().deepClone(), run.getDocument());
            ffmt.setName("Arial");
        }
        // A leader is only drawn when the run holds at most one tab character.
        boolean noTabs = true;
        if (leaderCh != '\u0000' && run != null) {
            String txt = run.getText();
            int tabCount = 0;
            for (int ax = 0; ax < txt.length(); ++ax) {
                if (txt.charAt(ax) == '\t') {
                    tabCount++;
                }
                if (tabCount > 1) {
                    noTabs = false;
                    break;
                }
            }
            if (noTabs) {
                String stabText = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ";
                double stabWidth = this.measureWidth(fmt, stabText);
                ffmt = ParagraphTextWriter.createLucidaFormat(run);
                double due = this.measureWidth(ffmt, StringHelper.repeat(leaderCh, 1));
                int nspCt = (int)Rounding.round(stabWidth / due);
                double advance = (double)nspCt * due;
                String leaderStr = ParagraphTextWriter.leaderString(leaderCh);
                String text = Adapters.insert(new StringBuilder(), 0, leaderStr, nspCt).toString();
                this.writeTabSpan(tab, advance, text, ffmt);
                return;
            }
        }
        this.writeTextInternal(ffmt, "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ", 3, true, 0);
    }

    private void writeTabSpan(TabStop tab, double advance, String text, CharacterFormat fmt) {
        ElementTreeWriter elt = this.getStyleSheet();
        elt.addElement("span", 0);
        CharacterFormat suggested = StringHelper.equals(text, "") ? null : fmt;
        this.eventHandler.getContentTree().writeTabStyle(tab, advance, suggested);
        String content = StringHelper.equals(text, "") ? "&#xa0;" : text;
        this.getStyleSheet().addText(content);
        this.getStyleSheet().endElement("span");
    }

    // Emits a deferred center or right tab, sized by the width of the text that follows it.
    private void applyPendingTab(CharacterFormat fmt, String nextStr) {
        if ((this.pendingTab == null)) {
            return;
        }
        double nextWidth = StringHelper2.hasText(nextStr) ? this.measureWidth(fmt, nextStr) : 0.0;
        double currentPos = this.baseIndent + this.shift;
        double desiredWidth = -1.0;
        switch (this.pendingTab.getAlignment()) {
            case 1: {
                desiredWidth = (double)this.pendingTab.getPosition() - nextWidth / 2.0 - currentPos;
                break;
            }
            case 2: {
                desiredWidth = (double)this.pendingTab.getPosition() - nextWidth - currentPos;
                break;
            }
        }
        if ((desiredWidth > 0.0)) {
            this.writeLeader(this.pendingTab, this.pendingFormat, desiredWidth);
            this.shift += desiredWidth;
            this.pendingTab = null;
        } else {
            TabStop fallback = this.pendingTab;
            this.pendingTab = null;
            this.writeTabLeader(this.pendingFormat, fallback);
        }
    }

    private double measureWidth(CharacterFormat fmt, String text) {
        FontInfo font = this.paragraph.getDocument().getLayoutOptions().getFontInfo(fmt.getName(), (float)fmt.getSize(), fmt.getStyleFlags());
        return font.measureString(text);
    }

    private static char leaderChar(int leader, CharacterFormat fmt) {
        char ch = '\u0000';
        switch (leader) {
            case 1: {
                ch = '.';
                break;
            }
            case 2: {
                ch = '-';
                break;
            }
            case 3: 
            case 4: {
                ch = '_';
                break;
            }
            case 5: {
                ch = '\u00b7';
                break;
            }
        }
        if (ch == '\u0000' && (fmt.getUnderline() != 0 || fmt.getStrikeThrough())) {
            ch = ' ';
        }
        return ch;
    }

    private static CharacterFormat createLucidaFormat(Run run) {
        CharacterFormat ffmt = new CharacterFormat((RunProperties2)run.getRunProperties().deepClone(), run.getDocument());
        ffmt.setName("Lucida Console");
        return ffmt;
    }
}
