/*
 * Turns a formatting revision into one comma-separated, human-readable summary of the properties
 * it holds. describeRevision is the entry point. It appends the style name, then the character
 * description from describeRun, then the paragraph description from describeParagraph, then page
 * measures. Every piece goes through appendPart, so empty pieces leave no stray separators. Values
 * are looked up by integer keys in a PropertySet, and only keys that are present produce text;
 * lengths stored in twips go through twipsToCm, and colors go through describeColor using the name
 * tables filled once in the static initializer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.StringIndexMap;
import java.util.HashMap;

/**
 * Has only static members; the two color tables are filled only in the static block and are shared
 * by every call.
 */
final class FormatDescriber {
    /**
     * Maps exact RGB brushes to display names as HashMap keys, so a lookup relies on Brush2
     * equality: a color one step off an entry, such as (193,0,0), gets the Custom Color text
     * instead.
     */
    private static HashMap colorNames;
    private static final StringIndexMap themeColorNames;

    static {
        colorNames = new HashMap();
        colorNames.put(Brush2.fromRgb(192, 0, 0), "Dark Red");
        colorNames.put(Brush2.fromRgb(255, 255, 0), "Yellow");
        colorNames.put(Brush2.fromRgb(255, 0, 0), "Red");
        colorNames.put(Brush2.fromRgb(0, 176, 80), "Green");
        colorNames.put(Brush2.fromRgb(146, 208, 80), "Light Green");
        colorNames.put(Brush2.fromRgb(112, 48, 160), "Purple");
        colorNames.put(Brush2.fromRgb(0, 32, 96), "Dark Blue");
        colorNames.put(Brush2.fromRgb(0, 112, 192), "Blue");
        colorNames.put(Brush2.fromRgb(255, 192, 0), "Orange");
        colorNames.put(Brush2.fromRgb(0, 0, 0), "Black");
        // The order here matters: describeColor switches on the position indexOf returns, so
        // accent1 must stay at 0 and background2 at 9 to match its cases.
        themeColorNames = new StringIndexMap(
                "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "text1", "text2", "background1", "background2");
    }

    /**
     * Returns an empty string when the revision's properties hold none of the keys read here. The
     * style key holds an index passed to getFields().getField with false, and that entry's name
     * comes first in the output.
     */
    static String describeRevision(Revision revision, DrawingDocument document) {
        StringBuilder output = new StringBuilder();
        RevisionAwareNode revPr = revision.getRevPr();
        if (revPr.contains(1000)) {
            Integer styleIndex = (Integer) revPr.get(1000);
            appendPart(output, document.getFields().getField(styleIndex, false).getName());
        }

        {
            // Run text is built in its own builder and added as one part, so its inner commas stay
            // grouped ahead of the paragraph part.
            StringBuilder description = FormatDescriber.describeRun(revPr, document);
            FormatDescriber.appendPart(output, description.toString());
        }

        FormatDescriber.appendPart(output, FormatDescriber.describeParagraph(revPr, document));

        {
            // Page margins and size are emitted in the fixed order left, right, top, bottom,
            // width, height, whatever order the keys were stored in.
            PropertySet sectAttrs = revPr;
            StringBuilder description2 = new StringBuilder();
            if (sectAttrs.contains(2280)) {
                int left = ((Integer) sectAttrs.get(2280)).intValue();
                // A stored value of 1440 twips becomes "Left: 2.54 cm".
                FormatDescriber.appendPart(description2, StringHelper.format("Left: {0} cm", FormatDescriber.twipsToCm(left)));
            }

            if (sectAttrs.contains(2290)) {
                int right = ((Integer) sectAttrs.get(2290)).intValue();
                FormatDescriber.appendPart(description2, StringHelper.format("Right: {0} cm", FormatDescriber.twipsToCm(right)));
            }

            if (sectAttrs.contains(2300)) {
                int top = ((Integer) sectAttrs.get(2300)).intValue();
                FormatDescriber.appendPart(description2, StringHelper.format("Top: {0} cm", FormatDescriber.twipsToCm(top)));
            }

            if (sectAttrs.contains(2310)) {
                int bottom = ((Integer) sectAttrs.get(2310)).intValue();
                FormatDescriber.appendPart(description2, StringHelper.format("Bottom: {0} cm", FormatDescriber.twipsToCm(bottom)));
            }

            if (sectAttrs.contains(2260)) {
                int width = ((Integer) sectAttrs.get(2260)).intValue();
                FormatDescriber.appendPart(description2, StringHelper.format("Width: {0} cm", FormatDescriber.twipsToCm(width)));
            }

            if (sectAttrs.contains(2270)) {
                int height = ((Integer) sectAttrs.get(2270)).intValue();
                FormatDescriber.appendPart(description2, StringHelper.format("Height: {0} cm", FormatDescriber.twipsToCm(height)));
            }

            // Added as a single part; appendPart drops it when none of the six measure keys was
            // present.
            FormatDescriber.appendPart(output, description2.toString());
        }

        return output.toString();
    }

    /**
     * Builds the character description in a fixed order: Latin font group, underline, underline
     * and font colors, complex-script font group, strikethrough, vertical position, small caps,
     * scale, spacing, raise, kerning, border, highlight and text effects. Returns the builder
     * itself, and the caller converts it to a string.
     */
    private static StringBuilder describeRun(PropertySet runAttrs, DrawingDocument document) {
        StringBuilder output = new StringBuilder();
        // Gathers font name, size and bold/italic so they print together under one "Font:" label;
        // the same builder is cleared later and reused for the complex-script group.
        StringBuilder fontAttributeInfo = new StringBuilder();
        if (runAttrs.contains(230)) {
            NamedObject ascii = (NamedObject) runAttrs.get(230);
            // The font name is resolved through NamedObject.getName against the document's
            // sections root rather than read from the property directly.
            DocumentSections sections = document.getSectionsRoot();
            String asciiName = NamedObject.getName(ascii, sections);
            // Theme fonts are shown as the headings or body font of the theme
            if (ascii.isThemeFont()) {
                // The masked flag value equal to 65536 marks the headings font; any other value is
                // labelled as the body font.
                asciiName = StringHelper.format((ascii.getThemeFontFlags() & 16711680) == 65536 ? "+Headings ({0})" : "+Body ({0})", asciiName);
            }

            // Presence of key 270, the same key read below as the complex-script font, adds the
            // "(Default)" prefix to the Latin font name.
            if (runAttrs.contains(270)) {
                asciiName = StringHelper.format("(Default) {0}", asciiName);
            }

            FormatDescriber.appendPart(fontAttributeInfo, asciiName);
        }

        if (runAttrs.contains(190)) {
            // The stored size is halved with integer division, so 23 prints as 11 pt and the half
            // point is dropped.
            FormatDescriber.appendPart(fontAttributeInfo, StringHelper.format("{0} pt", Integer.valueOf(((Integer) runAttrs.get(190)).intValue() / 2)));
        }

        FormatDescriber.appendToggle(fontAttributeInfo, runAttrs, 60, "Bold");
        FormatDescriber.appendToggle(fontAttributeInfo, runAttrs, 70, "Italic");
        // The "Font:" label appears only when at least one of name, size, bold or italic was
        // added.
        if (fontAttributeInfo.length() > 0) {
            FormatDescriber.appendPart(output, StringHelper.format("Font: {0}", new Object[]{fontAttributeInfo}));
        }

        String underline;
        if (runAttrs.contains(140)) {
            // Underline codes not listed fall to the empty string, which appendPart skips, so an
            // unknown style adds nothing.
            switch (((Integer) runAttrs.get(140)).intValue()) {
                case 1:
                    underline = "Underline";
                    break;
                case 3:
                    underline = "Double underline";
                    break;
                case 4:
                    underline = "Dotted underline";
                    break;
                case 6:
                    underline = "Thick underline";
                    break;
                case 7:
                    underline = "Dashed underline";
                    break;
                case 9:
                    underline = "Dot-dash underline";
                    break;
                case 10:
                    underline = "Dot-dot-dash underline";
                    break;
                case 11:
                    underline = "Wave underline";
                    break;
                case 43:
                    underline = "Wave double underline";
                    break;
                default:
                    underline = "";
            }

            FormatDescriber.appendPart(output, underline);
        }

        if (runAttrs.contains(450)) {
            // The second argument goes to describeColor as a theme name: when it is non-null it
            // replaces the RGB color in the text.
            FormatDescriber.appendPart(output, StringHelper.format("Underline color: {0}", new Object[]{FormatDescriber.describeColor(runAttrs.get(450), runAttrs.get(521))}));
        }

        if (runAttrs.contains(160)) {
            FormatDescriber.appendPart(output, StringHelper.format("Font color: {0}", new Object[]{FormatDescriber.describeColor(runAttrs.get(160), runAttrs.get(500))}));
        }

        // Cleared so the complex-script group starts empty instead of carrying over the Latin font
        // parts.
        fontAttributeInfo.setLength(0);
        if (runAttrs.contains(270)) {
            NamedObject complex = (NamedObject) runAttrs.get(270);
            DocumentSections sections = document.getSectionsRoot();
            String complexName = NamedObject.getName(complex, sections);
            // Same headings/body rule as for the Latin font above.
            if (complex.isThemeFont()) {
                complexName = StringHelper.format((complex.getThemeFontFlags() & 16711680) == 65536 ? "+Headings ({0})" : "+Body ({0})", complexName);
            }

            FormatDescriber.appendPart(fontAttributeInfo, complexName);
        }

        if (runAttrs.contains(350)) {
            FormatDescriber.appendPart(fontAttributeInfo, StringHelper.format("{0} pt", Integer.valueOf(((Integer) runAttrs.get(350)).intValue() / 2)));
        }

        FormatDescriber.appendToggle(fontAttributeInfo, runAttrs, 250, "Bold");
        FormatDescriber.appendToggle(fontAttributeInfo, runAttrs, 260, "Italic");
        if (fontAttributeInfo.length() > 0) {
            FormatDescriber.appendPart(output, StringHelper.format("Complex Script Font: {0}", new Object[]{fontAttributeInfo}));
        }

        FormatDescriber.appendToggle(output, runAttrs, 80, "Strikethrough");
        FormatDescriber.appendToggle(output, runAttrs, 300, "Double strikethrough");
        String verticalAlignment;
        if (runAttrs.contains(210)) {
            // Unlisted vertical-position codes give empty text and are dropped.
            switch (((Integer) runAttrs.get(210)).intValue()) {
                case 0:
                    verticalAlignment = "Baseline";
                    break;
                case 1:
                    verticalAlignment = "Superscript";
                    break;
                case 2:
                    verticalAlignment = "Subscript";
                    break;
                default:
                    verticalAlignment = "";
            }

            FormatDescriber.appendPart(output, verticalAlignment);
        }

        FormatDescriber.appendToggle(output, runAttrs, 110, "Small caps");
        if (runAttrs.contains(290)) {
            FormatDescriber.appendPart(output, StringHelper.format("Character scale: {0}%", new Object[]{(Integer) runAttrs.get(290)}));
        }

        if (runAttrs.contains(150)) {
            // Spacing is divided by 20 with integer division, so 30 prints as 1 pt and any
            // magnitude below 20 prints as 0 pt.
            FormatDescriber.appendPart(output, StringHelper.format("Expanded by {0} pt", new Object[]{Integer.valueOf(((Integer) runAttrs.get(150)).intValue() / 20)}));
        }

        if (runAttrs.contains(200)) {
            // Raise and kerning values are halved like the font size, so 7 prints as 3 pt.
            FormatDescriber.appendPart(output, StringHelper.format("Raised by {0} pt", new Object[]{Integer.valueOf(((Integer) runAttrs.get(200)).intValue() / 2)}));
        }

        if (runAttrs.contains(220)) {
            FormatDescriber.appendPart(output, StringHelper.format("Kern at {0} pt", new Object[]{Integer.valueOf(((Integer) runAttrs.get(220)).intValue() / 2)}));
        }

        if (runAttrs.contains(360)) {
            // With an empty prefix, describeBorder returns text starting with ": (", so this part
            // reads "Border: : (style, color, width pt Line width)".
            FormatDescriber.appendPart(output, StringHelper.format("Border: {0}", new Object[]{FormatDescriber.describeBorder("", (BorderAttribute) runAttrs.get(360))}));
        }

        // Highlight is reported by presence only; its stored value is not read.
        FormatDescriber.appendIfPresent(output, runAttrs, 20, "Highlight");
        // Effects are gathered separately and printed as one part, so Outline and Glow give "Text
        // Outline, Glow".
        StringBuilder effects = new StringBuilder();
        FormatDescriber.appendIfPresent(effects, runAttrs, 825, "Outline");
        FormatDescriber.appendIfPresent(effects, runAttrs, 810, "Glow");
        FormatDescriber.appendIfPresent(effects, runAttrs, 820, "Reflection");
        FormatDescriber.appendIfPresent(effects, runAttrs, 830, "Fill");
        FormatDescriber.appendIfPresent(effects, runAttrs, 840, "Bevel");
        if (effects.length() > 0) {
            FormatDescriber.appendPart(output, StringHelper.format("Text {0}", new Object[]{effects}));
        }

        return output;
    }

    /**
     * Builds the paragraph description in a fixed order: alignment, indents, numbering, tab stops,
     * spacing, line spacing, on/off options, borders and shading.
     */
    private static String describeParagraph(PropertySet paraAttrs, DrawingDocument document) {
        StringBuilder output = new StringBuilder();
        String alignment;
        if (paraAttrs.contains(1020)) {
            // Alignment codes other than 0, 1 and 2 print as "?", whereas the run switches drop
            // unknown codes.
            switch (((Integer) paraAttrs.get(1020)).intValue()) {
                case 0:
                    alignment = "Left";
                    break;
                case 1:
                    alignment = "Centered";
                    break;
                case 2:
                    alignment = "Right";
                    break;
                default:
                    alignment = "?";
            }

            appendPart(output, alignment);
        }

        {
            StringBuilder indent = new StringBuilder();
            if (paraAttrs.contains(1160)) {
                int indentLeft = ((Integer) paraAttrs.get(1160)).intValue() + ((Integer) paraAttrs.getEffectiveValue(1170)).intValue();
                appendPart(indent, StringHelper.format("Left: {0} cm", twipsToCm(indentLeft)));
            }

            if (paraAttrs.contains(1150)) {
                int indentRight = ((Integer) paraAttrs.get(1150)).intValue();
                appendPart(indent, StringHelper.format("Right: {0} cm", twipsToCm(indentRight)));
            }

            if (paraAttrs.contains(1170)) {
                int firstLine = ((Integer) paraAttrs.get(1170)).intValue();
                // A zero first-line value prints nothing. A positive value is a first-line indent;
                // a negative value prints as Hanging with its absolute value, so -720 gives
                // "Hanging: 1.27 cm".
                if (firstLine != 0) {
                    appendPart(indent, StringHelper.format("{0}: {1} cm", new Object[]{firstLine > 0 ? "First Line" : "Hanging", twipsToCm(Math.abs(firstLine))}));
                }
            }

            String result = indent.toString();
            // "Indent:" appears only when at least one indent piece was produced.
            if (StringHelper2.isNotNullOrEmpty(result)) {
                appendPart(output, StringHelper.format("Indent: {0}", new Object[]{result}));
            }
        }

        if (paraAttrs.contains(1120)) {
            int numId = ((Integer) paraAttrs.get(1120)).intValue();
            // The level comes through getEffectiveValue and is zero-based; the text shows it plus
            // one.
            int numLevel = ((Integer) paraAttrs.getEffectiveValue(1110)).intValue();
            String numbering;
            // Id 0 prints "No bullets or numbering" without any list lookup.
            if (numId == 0) {
                numbering = "No bullets or numbering";
            } else {
                ListDefinition list = document.getLists().getList(numId);
                ListLevel level = list.getLevels().getLevel(numLevel);
                // The aligned-at position is the level's left indent plus its first-line value,
                // both fetched from the level's tab settings.
                int indentPos = ((Integer) level.getTabs().fetchParaAttr(1160)).intValue() + ((Integer) level.getTabs().fetchParaAttr(1170)).intValue();
                String numberStyle = "";
                // Number styles other than 0, 1 and 23 leave the style text empty.
                switch (level.getNumberStyle()) {
                    case 0:
                        numberStyle = "1, 2, 3, ...";
                        break;
                    case 1:
                        numberStyle = "I, II, III, ...";
                        break;
                    case 23:
                        numberStyle = "Bullet";
                }

                numbering = StringHelper.format("Numbered + Level: {0} + Numbering Style: {1} + Aligned at: {3} cm + Tab after: {4} cm + Indent at: {4} cm", numLevel + 1, numberStyle, level.getStartAt(), twipsToCm(indentPos), twipsToCm(((Integer) level.getTabs().fetchParaAttr(1160)).intValue()));
            }

            appendPart(output, numbering);
        }

        // This builder is reused: first for tab stops, then cleared for paragraph spacing.
        StringBuilder s1 = new StringBuilder();
        if (paraAttrs.contains(1140)) {
            TabStopCollection tabStops = (TabStopCollection) paraAttrs.get(1140);

            for (int i = 0; i < tabStops.getCount(); ++i) {
                TabStop2 tabStop = tabStops.getTabStop(i);
                String fmt;
                Object[] args;
                // A clearing stop prints as "Not at" its position. Other stops print position and
                // alignment, and any alignment code other than 2 or 6 is labelled Left.
                if (tabStop.isClear()) {
                    fmt = "Not at {0} cm";
                    args = new Object[1];
                    args[0] = twipsToCm(tabStop.getPositionTwips());
                } else {
                    fmt = "{0} cm, {1}";
                    args = new Object[2];
                    args[0] = twipsToCm(tabStop.getPositionTwips());
                    String alignmentName = "Left";
                    switch (tabStop.getAlignment()) {
                        case 2:
                            alignmentName = "Right";
                            break;
                        case 6:
                            alignmentName = "List";
                    }

                    args[1] = alignmentName;
                }

                appendPart(s1, StringHelper.format(fmt, args));
            }

            // An empty tab collection prints nothing.
            if (s1.length() > 0) {
                appendPart(output, StringHelper.format("Tab stops: {0}", new Object[]{s1}));
            }
        }

        s1.setLength(0);
        if (paraAttrs.contains(1200)) {
            // Spacing is stored in twips and divided by 20 with integer division, so 130 prints as
            // 6 pt.
            appendPart(s1, StringHelper.format("Before: {0} pt", new Object[]{Integer.valueOf(((Integer) paraAttrs.get(1200)).intValue() / 20)}));
        }

        if (paraAttrs.contains(1220)) {
            appendPart(s1, StringHelper.format("After: {0} pt", new Object[]{Integer.valueOf(((Integer) paraAttrs.get(1220)).intValue() / 20)}));
        }

        if (s1.length() > 0) {
            appendPart(output, StringHelper.format("Space {0}", new Object[]{s1}));
        }

        if (paraAttrs.contains(1650)) {
            NumberingKey lsd = (NumberingKey) paraAttrs.get(1650);
            String lineSpacing;
            // Rule 2 reads the value in 240ths of a line: 240 is Single, 480 is Double and 360
            // gives 1.5 lines. Any other rule reads it in twips: rule 1 with 276 gives "Exactly
            // 13.8 pt", and every other rule prints "At least".
            switch (lsd.getRule()) {
                case 2:
                    if (lsd.getValue() == 240) {
                        lineSpacing = "Single";
                    } else if (lsd.getValue() == 480) {
                        lineSpacing = "Double";
                    } else {
                        double lines = (double) lsd.getValue() / 240.0D;
                        lineSpacing = StringHelper.format("{0} lines", new Object[]{Double.valueOf(lines)});
                    }
                    break;
                default:
                    lineSpacing = StringHelper.format("{0} {1} pt", new Object[]{lsd.getRule() == 1 ? "Exactly" : "At least", (double) lsd.getValue() / 20.0D});
            }

            Object[] lineSpacingArgs = new Object[]{lineSpacing};
            appendPart(output, StringHelper.format("Line spacing: {0}", lineSpacingArgs));
        }

        // Options print in this fixed order; appendChoice picks the first message for true and the
        // second for false.
        appendChoice(output, paraAttrs, 1270, "Automatically adjust right indent when grid is defined", "Don't automatically adjust right indent when grid is defined");
        appendChoice(output, paraAttrs, 1022, "Don't add space between paragraphs of the same style", "Add space between paragraphs of the same style");
        appendChoice(output, paraAttrs, 1470, "Widow/orphan control", "No widow/orphan control");
        appendChoice(output, paraAttrs, 1060, "Page break before", "No page break before");
        appendChoice(output, paraAttrs, 1050, "Keep with next", "Don't keep with next");
        appendChoice(output, paraAttrs, 1040, "Keep lines together", "Don't keep lines together");
        appendChoice(output, paraAttrs, 1130, "Suppress line numbers", "Don't suppress line numbers");
        appendChoice(output, paraAttrs, 1410, "Don't hyphenate", "Hyphenate");
        appendChoice(output, paraAttrs, 1070, "Use Asian rules to control first and last character", "Don't use Asian rules to control first and last character");
        appendChoice(output, paraAttrs, 1080, "Don't allow text to wrap in the middle of a word", "Allow text to wrap in the middle of a word");
        appendChoice(output, paraAttrs, 1090, "Allow hanging punctuation", "Don't allow hanging punctuation");
        appendChoice(output, paraAttrs, 1240, "Adjust space between Latin and Asian text", "Don't adjust space between Latin and Asian text");
        appendChoice(output, paraAttrs, 1250, "Adjust space between Asian text and numbers", "Don't adjust space between Asian text and numbers");
        appendChoice(output, paraAttrs, 1260, "Snap to grid", "Don't snap to grid");
        appendChoice(output, paraAttrs, 1145, "Don't swap indents on facing pages", "Not Don't swap indents on facing pages");
        appendChoice(output, paraAttrs, 1100, "Compress initial punctuation", "Don't compress initial punctuation");
        StringBuilder s3 = new StringBuilder();
        // Borders are described when any of the six border keys is present. The between and bar
        // borders come first, and a null side gives empty text from describeBorder.
        if (paraAttrs.contains(1360) || paraAttrs.contains(1380) || paraAttrs.contains(1350) || paraAttrs.contains(1400) || paraAttrs.contains(1390) || paraAttrs.contains(1370)) {
            StringBuilder borders = new StringBuilder();
            BorderAttribute between = (BorderAttribute) paraAttrs.get(1390);
            BorderAttribute bar = (BorderAttribute) paraAttrs.get(1400);
            appendPart(borders, describeBorder("Between", between));
            appendPart(borders, describeBorder("Bar", bar));
            BorderAttribute left = (BorderAttribute) paraAttrs.get(1360);
            BorderAttribute right = (BorderAttribute) paraAttrs.get(1380);
            BorderAttribute top = (BorderAttribute) paraAttrs.get(1350);
            BorderAttribute bottom = (BorderAttribute) paraAttrs.get(1370);
            // When left is non-null and all four sides match by sameBorder, one "Box" entry
            // replaces the four. Because sameBorder is false for a null side, a missing side
            // forces the per-side list.
            if (left != null && sameBorder(left, right) && sameBorder(left, top) && sameBorder(left, bottom)) {
                appendPart(borders, describeBorder("Box", left));
            } else {
                appendPart(borders, describeBorder("Top", top));
                appendPart(borders, describeBorder("Bottom", bottom));
                appendPart(borders, describeBorder("Left", left));
                appendPart(borders, describeBorder("Right", right));
            }

            appendPart(s3, borders.toString());
        }

        if (s3.length() > 0) {
            appendPart(output, StringHelper.format("Border: {0}", new Object[]{s3}));
        }

        if (paraAttrs.contains(1460)) {
            RunAttributes shading = (RunAttributes) paraAttrs.get(1460);
            StringBuilder patternText = new StringBuilder();
            // Texture 1 prints one color from the background accessors and texture 0 one from the
            // foreground accessors; any other texture prints two colors. Each color is paired with
            // a second value that describeColor treats as a theme name.
            if (shading.getTexture() == 1) {
                appendPart(patternText, StringHelper.format("Pattern: {0} ({1})", new Object[]{patternName(shading.getTexture()), describeColor(shading.getBackgroundColor(), shading.getFontAscii())}));
            } else if (shading.getTexture() == 0) {
                appendPart(patternText, StringHelper.format("Pattern: {0} ({1})", new Object[]{patternName(shading.getTexture()), describeColor(shading.getForegroundColor(), shading.getFontComplex())}));
            } else {
                appendPart(patternText, StringHelper.format("Pattern: {0} ({1} Foreground, {2} Background)", new Object[]{patternName(shading.getTexture()), describeColor(shading.getBackgroundColor(), shading.getFontAscii()), describeColor(shading.getForegroundColor(), shading.getFontComplex())}));
            }

            appendPart(output, patternText.toString());
        }

        return output.toString();
    }

    /**
     * Appends the label when the BoolExpr is true and "Not <label>" when false, so a false italic
     * gives "Not Italic". A null value adds nothing.
     */
    private static void appendToggle(StringBuilder output, PropertySet attributes, int key, String label) {
        Object value = attributes.get(key);
        if (value != null) {
            BoolExpr boolExpr = (BoolExpr) value;
            String text = label;
            if (!boolExpr.toBool()) {
                text = StringHelper.format("Not {0}", new Object[]{label});
            }

            appendPart(output, text);
        }
    }

    /**
     * Reports only that the key is present; the stored value is never inspected.
     */
    private static void appendIfPresent(StringBuilder output, PropertySet attributes, int key, String label) {
        if (attributes.contains(key)) {
            appendPart(output, label);
        }
    }

    /**
     * The stored value must be a Boolean. A null value adds nothing; otherwise the true or false
     * message is appended.
     */
    private static void appendChoice(StringBuilder output, PropertySet attributes, int key, String trueMessage, String falseMessage) {
        Object value = attributes.get(key);
        if (value != null) {
            boolean flag = ((Boolean) value).booleanValue();
            String message = flag ? trueMessage : falseMessage;
            appendPart(output, message);
        }
    }

    /**
     * Maps shading texture codes to names; an unlisted code gives an empty name.
     */
    private static String patternName(int texture) {
        switch (texture) {
            case 0:
                return "Clear";
            case 1:
                return "Solid (100%)";
            case 4:
                return "20%";
            case 14:
                return "Dk Horizontal";
            case 18:
                return "Dk Grid";
            case 24:
                return "Lt Grid";
            case 25:
                return "Lt Trellis";
            case 37:
                return "12.5%";
            case 51:
                return "62.5%";
            default:
                return "";
        }
    }

    /**
     * Formats one border as "prefix: (Shadowed style, color, width pt Line width)". A null border
     * gives empty text, which appendPart skips, and an unlisted line style leaves the style part
     * empty.
     */
    private static String describeBorder(String prefix, BorderAttribute border) {
        if (border == null) {
            return "";
        } else {
            String shadow = border.getShadow() ? "Shadowed " : "";
            String style = "";
            switch (border.getLineStyle()) {
                case 1:
                    style = "Single solid line";
                    break;
                case 6:
                    style = "Dotted";
                    break;
                case 7:
                    style = "Dashed (large gap)";
                    break;
                case 9:
                    style = "Dash dot dot";
                    break;
                case 10:
                    style = "Triple solid lines";
                    break;
                case 21:
                    style = "Double wavy";
                    break;
                case 22:
                    style = "Dashed (small gap)";
                    break;
                case 23:
                    style = "Dash dot (stroked)";
            }

            String color = describeColor(border.getColorValue(), border.getArtName());
            return StringHelper.format("{0}: ({1}{2}, {3}, {4} pt Line width)", new Object[]{prefix, shadow, style, color, border.getLineWidth()});
        }
    }

    /**
     * When artName is null the color is read as an RGB brush. An empty brush is "Auto", a brush
     * found in colorNames gets its name, and any other prints its components, so (10,20,30) gives
     * "Custom Color(RGB(10,20,30))". A non-null artName must be a String and is matched against
     * the theme names; an unknown name gives empty text.
     */
    private static String describeColor(Object color, Object artName) {
        if (artName == null) {
            Brush2 brush2 = (Brush2) color;
            if (brush2.isEmpty()) {
                return "Auto";
            } else {
                String name = (String) colorNames.get((Brush2) color);
                return StringHelper2.isNotNullOrEmpty(name) ? name : StringHelper.format("Custom Color(RGB({0},{1},{2}))", new Object[]{Integer.valueOf(brush2.getRed()), Integer.valueOf(brush2.getGreen()), Integer.valueOf(brush2.getBlue())});
            }
        } else {
            switch (themeColorNames.indexOf((String) artName)) {
                case 0:
                    return "Accent 1";
                case 1:
                    return "Accent 2";
                case 2:
                    return "Accent 3";
                case 3:
                    return "Accent 4";
                case 4:
                    return "Accent 5";
                case 5:
                    return "Accent 6";
                case 6:
                    return "Text 1";
                case 7:
                    return "Text 2";
                case 8:
                    return "Background 1";
                case 9:
                    return "Background 2";
                default:
                    return "";
            }
        }
    }

    /**
     * Joins parts with ", " and skips null or empty text. Appending "Bold" to "Arial" gives
     * "Arial, Bold", while an empty part leaves the builder unchanged; every description here is
     * assembled through this method.
     */
    private static void appendPart(StringBuilder output, String text) {
        if (StringHelper2.isNotNullOrEmpty(text)) {
            if (output.length() > 0) {
                Adapters.append(output, ", ");
            }

            Adapters.append(output, text);
        }
    }

    /**
     * Two borders match only when both are non-null and their style, width, color, art flag,
     * shadow, art name, art description and art tag are all equal. Width is compared through
     * MathHelper.equals, and the color through equals.
     */
    private static boolean sameBorder(BorderAttribute first, BorderAttribute second) {
        return first != null && second != null && first.getLineStyle() == second.getLineStyle() && MathHelper.equals(first.getLineWidth(), second.getLineWidth()) && first.getColorValue().equals(second.getColorValue()) && first.getArtFlag() == second.getArtFlag() && first.getShadow() == second.getShadow() && StringHelper.equals(first.getArtName(), second.getArtName()) && StringHelper.equals(first.getArtDescription(), second.getArtDescription()) && StringHelper.equals(first.getArtTag(), second.getArtTag());
    }

    /**
     * One inch is 1440 twips and 25.4 mm, so dividing by about 56.69 twips per millimetre and then
     * by 10 gives centimetres, rounded to two places: 1440 gives 2.54 and 567 gives 1.0.
     */
    private static double twipsToCm(int twips) {
        return Rounding.round((double) twips / 56.69291338582678D / 10.0D, 2);
    }
}
