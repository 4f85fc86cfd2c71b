/*
 * Builds the default layout slides of a master slide. createLayout maps a numeric layout type to
 * one of twelve build methods, and each build method creates the slide through one
 * NestedBlockReader and then adds placeholders to it in a fixed order. The reader carries state
 * between calls: bounds, level styles and role are set on it just before the placeholder they
 * belong to. Every setBounds call scales x and width by getScaleX, and y and height by getScaleY.
 * The private add helpers fill each placeholder the reader returns with prompt paragraphs,
 * register chosen runs with the reader, and finish with refreshStateKey. createLevelStyles
 * supplies one of sixteen numbered sets of per-level text styles, and each set is used by exactly
 * one build step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.util.types.TypeHelper;
import java.util.Iterator;

/**
 * Holds only static methods and no fields, so all state for one layout lives in the
 * NestedBlockReader passed from call to call.
 */
class SlideLayouts {

    /**
     * Passes a null context, so any type in the unsupported group throws NotImplementedException
     * here instead of falling back to a blank layout with a warning.
     */
    static LayoutSlide createLayout(MasterSlide master, byte slideLayoutType)
    {
        return createLayout(master, slideLayoutType, null);
    }

    /**
     * Creates one reader for the master and the requested type, then picks a build method by type
     * code; that same reader is shared by every placeholder helper the chosen method calls.
     * Example: 28 goes to buildTwoContent, 0 to buildTitleSlide and -1 to buildCustomLayout. Codes
     * 1 to 9, 12 to 14, 16 to 23, 25, 27, 29 and 30 form the unsupported group. Any other byte,
     * such as 35 or -2, reaches default.
     */
    static LayoutSlide createLayout(MasterSlide master, byte slideLayoutType, PresentationContext2 context)
    {
        // The reader is built before the switch, so it exists even for types that end in an
        // exception.
        NestedBlockReader builder = new NestedBlockReader(master, slideLayoutType);
        switch (slideLayoutType)
        {
            case 11:
                return SlideLayouts.buildBlank(builder);
            case 10:
                return SlideLayouts.buildTitleOnly(builder);
            case 32:
                return SlideLayouts.buildComparison(builder);
            case 28:
                return SlideLayouts.buildTwoContent(builder);
            case 31:
                return SlideLayouts.buildSectionHeader(builder);
            case 0:
                return SlideLayouts.buildTitleSlide(builder);
            case 15:
                return SlideLayouts.buildTitleAndContent(builder);
            case 24:
                return SlideLayouts.buildTitleAndVerticalText(builder);
            case 26:
                return SlideLayouts.buildVerticalTitleAndText(builder);
            case -1:
                return SlideLayouts.buildCustomLayout(builder);
            case 34:
                return SlideLayouts.buildPictureWithCaption(builder);
            case 33:
                return SlideLayouts.buildContentWithCaption(builder);
            // Every label from here through 30 shares the one body below, so no type in this group
            // is ever built as itself.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 27:
            case 29:
            case 30:
                // With a context the unsupported type is reported and replaced by a blank layout
                if (context != null)
                {
                    // The warning goes through context.getSettings() and its warning callback, so
                    // on this path both must be non-null, not just the context. The type is named
                    // in the message through SlideLayoutType's formatting. The second argument, 2,
                    // is passed to addWarning as given.
                    context.getSettings().getWarningCallback().addWarning(StringUtils.concatAll("SlideLayoutType ", EnumUtils.formatEnum(SlideLayoutType.class, slideLayoutType), " PPT deserialization is not implemented yet."), 2);
                    // Resets the reader's type to 11, the code the switch itself sends to
                    // buildBlank, before buildBlank creates the slide. The slide is then made
                    // under the type it actually gets, not the one requested. Example: type 12
                    // with a context yields one warning and a layout named "Blank".
                    builder.setLayoutType((byte) 11);
                    return SlideLayouts.buildBlank(builder);
                }
                else
                    throw new NotImplementedException(StringUtils.concatAll("Layout type ", EnumUtils.formatEnum(SlideLayoutType.class, slideLayoutType), " is not supported now"));
            // Reached only by codes outside every listed label. No warning is issued here, even
            // when a context was given.
            default:
                throw new IndexOutOfRangeException();
        }
    }

    /**
     * Title Slide is the only layout that adds its title with master set to true. The title box
     * before scaling is x 54, y 167.75, width 612, height 115.75. With scaleX 1.25, for example, x
     * becomes 67.5 and width becomes 765.
     */
    static LayoutSlide buildTitleSlide(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Title Slide");
        // Bounds are set before addTitlePlaceholder, which must follow them. Base values read as
        // positions on an unscaled slide; here the right edge is 54 + 612 = 666.
        builder.setBounds(54 * builder.getScaleX(), 167.75 * builder.getScaleY(), 612 * builder.getScaleX(), 115.75 * builder.getScaleY());
        SlideLayouts.addTitlePlaceholder(builder, true);

        // The subtitle box starts at y 306, below the title's bottom edge at 167.75 + 115.75 =
        // 283.5, which leaves 22.5 units between them before scaling.
        builder.setBounds(108 * builder.getScaleX(), 306 * builder.getScaleY(), 504 * builder.getScaleX(), 138 * builder.getScaleY());
        // Style set 0 is set after the subtitle bounds and before addSubtitlePlaceholder, pairing
        // both settings with that placeholder.
        builder.setLevelStyles(SlideLayouts.createLevelStyles(0));
        SlideLayouts.addSubtitlePlaceholder(builder);

        // Date, footer and slide number are added last, in this order, by every build method
        // except buildCustomLayout, which adds none.
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Adds its title and content placeholders without calling setBounds, setLevelStyles or setRole
     * first, unlike the layouts that position each box. The content placeholder gets index 0,
     * while the column layouts use indexes 1 and 2.
     */
    static LayoutSlide buildTitleAndContent(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Title and Content");
        SlideLayouts.addTitlePlaceholder(builder, false);

        SlideLayouts.addContentPlaceholder(builder, (byte) 0);
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Section Header puts the text block above the title. The text starts at y 228.875 with height
     * 118.125 and ends at about 347, where the title begins. The title then ends at 347 + 107.25 =
     * 454.25 before scaling. Both boxes share x 56.875 and width 612.
     */
    static LayoutSlide buildSectionHeader(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Section Header");
        builder.setBounds(56.875038146972656 * builder.getScaleX(), 347 * builder.getScaleY(), 612 * builder.getScaleX(), 107.25 * builder.getScaleY());

        // Style set 1 only touches level 0: font height 40, bold, text cap type 2 and alignment 0.
        builder.setLevelStyles(SlideLayouts.createLevelStyles(1));
        // The role stays set on the reader until the next setRole call, which changes it to 2
        // before the text placeholder.
        builder.setRole((byte) 0);
        SlideLayouts.addTitlePlaceholder(builder, false);

        builder.setBounds(56.875038146972656 * builder.getScaleX(), 228.8750457763672 * builder.getScaleY(), 612 * builder.getScaleX(), 118.12496185302734 * builder.getScaleY());

        builder.setLevelStyles(SlideLayouts.createLevelStyles(2));
        builder.setRole((byte) 2);
        // Text index 0 is used here. Comparison uses text indexes 0 and 2, and both caption
        // layouts use index 1.
        SlideLayouts.addTextPlaceholder(builder, (byte) 0);

        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Two equal columns. The left starts at x 36 and ends at 36 + 318 = 354; the right starts at
     * 366, leaving a 12-unit gap. Both run from y 126 to 126 + 356.375 = 482.375 before scaling.
     * The title is added without bounds being set here.
     */
    static LayoutSlide buildTwoContent(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Two Content");
        SlideLayouts.addTitlePlaceholder(builder, false);

        builder.setBounds(36 * builder.getScaleX(), 126 * builder.getScaleY(), 318 * builder.getScaleX(), 356.3750305175781 * builder.getScaleY());
        // Style sets 3 and 4 are identical font-height ladders: 28, 24 and 20, then 18 for levels
        // 3 to 8. Each column still gets its own object from a separate createLevelStyles call.
        builder.setLevelStyles(SlideLayouts.createLevelStyles(3));
        // Content indexes 1 and 2 tell the two columns apart; the index goes to addPlaceholder as
        // its third argument.
        SlideLayouts.addContentPlaceholder(builder, (byte) 1);

        builder.setBounds(366 * builder.getScaleX(), 126 * builder.getScaleY(), 318 * builder.getScaleX(), 356.3750305175781 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(4));
        SlideLayouts.addContentPlaceholder(builder, (byte) 2);

        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Comparison is a two-by-two grid, with a short header over a tall body in each column. The
     * left header starts at y 120.875 with height 50.375 and ends at 171.25, the body's y, so
     * header and body touch. The body ends at 171.25 + 311.125 = 482.375 before scaling.
     */
    static LayoutSlide buildComparison(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Comparison");

        // Level styles are set before the title, but no bounds are. Style set 5 leaves every level
        // as the TextLevelStyles constructor made it.
        builder.setLevelStyles(SlideLayouts.createLevelStyles(5));
        SlideLayouts.addTitlePlaceholder(builder, false);

        builder.setBounds(36 * builder.getScaleX(), 120.87503814697266 * builder.getScaleY(), 318.1250305175781 * builder.getScaleX(), 50.374961853027344 * builder.getScaleY());
        // Sets 6 and 8 (the headers) are bold, with heights 24, 20 and 18, then 16. Sets 7 and 9
        // (the bodies) use the same heights without bold.
        builder.setLevelStyles(SlideLayouts.createLevelStyles(6));
        builder.setRole((byte) 2);
        // Headers take text indexes 0 (left) and 2 (right). Bodies take content indexes 1 (left)
        // and 2 (right).
        SlideLayouts.addTextPlaceholder(builder, (byte) 0);

        builder.setBounds(36 * builder.getScaleX(), 171.25 * builder.getScaleY(), 318.1250305175781 * builder.getScaleX(), 311.1250305175781 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(7));
        SlideLayouts.addContentPlaceholder(builder, (byte) 1);

        // The right column starts at x 365.75, which is 365.75 - (36 + 318.125) = 11.625 units
        // after the left column ends. It is also 0.125 wider, at 318.25.
        builder.setBounds(365.75 * builder.getScaleX(), 120.87503814697266 * builder.getScaleY(), 318.25 * builder.getScaleX(), 50.374961853027344 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(8));
        builder.setRole((byte) 2);
        SlideLayouts.addTextPlaceholder(builder, (byte) 2);

        builder.setBounds(365.75 * builder.getScaleX(), 171.25 * builder.getScaleY(), 318.25 * builder.getScaleX(), 311.1250305175781 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(9));
        SlideLayouts.addContentPlaceholder(builder, (byte) 2);

        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Title Only adds the title and the three footer-area placeholders, setting no bounds, styles
     * or role itself.
     */
    static LayoutSlide buildTitleOnly(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Title Only");
        SlideLayouts.addTitlePlaceholder(builder, false);
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Blank holds only date, footer and slide number. createLayout also builds it for unsupported
     * types when a context is given.
     */
    static LayoutSlide buildBlank(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Blank");
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Content with Caption puts a narrow left column, title over caption text, beside a wide
     * content box on the right. The title runs from y 21.5 to 21.5 + 91.5 = 113, where the text
     * begins. The text ends at 113 + 369.375 = 482.375, the same bottom edge as the content at
     * 21.5 + 460.875.
     */
    static LayoutSlide buildContentWithCaption(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Content with Caption");

        // Style set 10 gives level 0 font height 20, bold and alignment 0, the same values as set
        // 13 in Picture with Caption. Role 2 is set before the title here.
        builder.setBounds(36 * builder.getScaleX(), 21.5 * builder.getScaleY(), 236.8750457763672 * builder.getScaleX(), 91.5 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(10));
        builder.setRole((byte) 2);
        SlideLayouts.addTitlePlaceholder(builder, false);

        // The content box starts at x 281.5, which is 281.5 - (36 + 236.875) = 8.625 units right
        // of the caption column.
        builder.setBounds(281.5 * builder.getScaleX(), 21.5 * builder.getScaleY(), 402.5 * builder.getScaleX(), 460.8750305175781 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(11));
        // The content placeholder takes index 0, and the caption text below takes text index 1.
        SlideLayouts.addContentPlaceholder(builder, (byte) 0);

        // Style set 12 uses small heights, 14, 12 and 10, then 9, the same ladder as set 15.
        builder.setBounds(36 * builder.getScaleX(), 113 * builder.getScaleY(), 236.8750457763672 * builder.getScaleX(), 369.3750305175781 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(12));
        SlideLayouts.addTextPlaceholder(builder, (byte) 1);

        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Picture with Caption stacks picture, title and text in one 432-wide column at x 141.125.
     * Before scaling, the picture runs from 48.25 to 372.25, the title from 378 to 422.625 and the
     * text from 422.625 to 486, so title and text touch.
     */
    static LayoutSlide buildPictureWithCaption(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Picture with Caption");

        builder.setBounds(141.1250457763672 * builder.getScaleX(), 378 * builder.getScaleY(), 432 * builder.getScaleX(), 44.625038146972656 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(13));
        builder.setRole((byte) 2);
        SlideLayouts.addTitlePlaceholder(builder, false);

        // Style set 14 gives heights 32, 28 and 24, then 20, with bullet type 0, indent 0 and left
        // margins in steps of 36.
        builder.setBounds(141.1250457763672 * builder.getScaleX(), 48.25 * builder.getScaleY(), 432 * builder.getScaleX(), 324 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(14));
        SlideLayouts.addPicturePlaceholder(builder);

        // Style set 15 is set with the text bounds right before addTextPlaceholder, so both go
        // with the caption text.
        builder.setBounds(141.1250457763672 * builder.getScaleX(), 422.6250305175781 * builder.getScaleY(), 432 * builder.getScaleX(), 63.374961853027344 * builder.getScaleY());
        builder.setLevelStyles(SlideLayouts.createLevelStyles(15));
        SlideLayouts.addTextPlaceholder(builder, (byte) 1);

        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Adds no bounds before its placeholders. The text placeholder gets vertical text type 4 and
     * five depth levels from addVerticalTextPlaceholder.
     */
    static LayoutSlide buildTitleAndVerticalText(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Title and Vertical Text");
        SlideLayouts.addTitlePlaceholder(builder, false);
        SlideLayouts.addVerticalTextPlaceholder(builder);
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Uses the same base bounds as the Picture with Caption title and picture boxes, for the
     * vertical title and the vertical text in that order.
     */
    static LayoutSlide buildVerticalTitleAndText(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Vertical Title and Text");
        // Bounds must come before addVerticalTitlePlaceholder; the next setBounds call then
        // replaces them for the vertical text.
        builder.setBounds(141.1250457763672 * builder.getScaleX(), 378 * builder.getScaleY(), 432 * builder.getScaleX(), 44.625038146972656 * builder.getScaleY());
        SlideLayouts.addVerticalTitlePlaceholder(builder);
        builder.setBounds(141.1250457763672 * builder.getScaleX(), 48.25 * builder.getScaleY(), 432 * builder.getScaleX(), 324 * builder.getScaleY());
        SlideLayouts.addVerticalTextPlaceholder(builder);
        SlideLayouts.addDatePlaceholder(builder);
        SlideLayouts.addFooterPlaceholder(builder);
        SlideLayouts.addSlideNumberPlaceholder(builder);
        return layout;
    }

    /**
     * Creates the named slide and adds no placeholders at all, not even date, footer or slide
     * number.
     */
    static LayoutSlide buildCustomLayout(NestedBlockReader builder)
    {
        LayoutSlide layout = builder.createSlide("Custom Layout");
        return layout;
    }

    /**
     * master picks addPlaceholder's last argument: 2 when true, which only buildTitleSlide passes,
     * and 0 otherwise. When addPlaceholder returns null nothing is filled, and the calling build
     * method still returns its layout. The single paragraph holds the prompt run followed by an
     * empty run that only sets the language.
     */
    private static void addTitlePlaceholder(NestedBlockReader builder, boolean master)
    {
        ComponentEntry ph = builder.addPlaceholder("Title", (byte) 0, (byte) 0, master ? (byte) 2 : (byte) 0);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            // Prompt runs set SmartTagClean to false; the trailing empty runs in this class only
            // set the language.
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master title style");
            para.getPortions().add(run);
            // Only the prompt run is registered with the reader; the empty run added next is not.
            builder.registerText(run);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            // refreshStateKey is called after all paragraphs are added, an order every add helper
            // here keeps.
            ph.refreshStateKey();
        }
    }

    private static void addVerticalTitlePlaceholder(NestedBlockReader builder)
    {
        // The first argument is 1 here, while the horizontal title passes 0; index and last
        // argument are both 0.
        ComponentEntry ph = builder.addPlaceholder("Vertical Title", (byte) 1, (byte) 0, (byte) 0);
        if (ph != null)
        {
            // Vertical text type 4 is set on the body properties before any paragraph is added.
            ph.getTextBody().getBodyProperties().setTextVerticalType((byte) 4);
            ShapeRun para = new ShapeRun();
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master title style");
            para.getPortions().add(run);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    private static void addSubtitlePlaceholder(NestedBlockReader builder)
    {
        // Subtitle uses the same paragraph shape as the title, a prompt run plus an empty trailing
        // run, with addPlaceholder's last argument 3.
        ComponentEntry ph = builder.addPlaceholder("Subtitle", (byte) 0, (byte) 0, (byte) 3);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master subtitle style");
            para.getPortions().add(run);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    /**
     * Adds a text placeholder at the given index with last argument 1. It holds one depth-0
     * paragraph with a single prompt run and no trailing empty run, unlike the title and content
     * helpers.
     */
    private static void addTextPlaceholder(NestedBlockReader builder, byte phIndex)
    {
        ComponentEntry ph = builder.addPlaceholder("Text Placeholder", (byte) 0, phIndex, (byte) 1);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            para.getContent().setDepth((short)0);
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master text styles");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    /**
     * Builds five paragraphs at depths 0 through 4, one prompt run each. Only the depth-4
     * paragraph gets an extra empty run. First argument 1, index 0 and last argument 1 go to
     * addPlaceholder.
     */
    private static void addVerticalTextPlaceholder(NestedBlockReader builder)
    {
        ComponentEntry ph = builder.addPlaceholder("Vertical Text Placeholder", (byte) 1, (byte) 0, (byte) 1);
        if (ph != null)
        {
            ph.getTextBody().getBodyProperties().setTextVerticalType((byte) 4);
            ShapeRun para = new ShapeRun();
            para.getContent().setDepth((short)0);
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master text styles");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            // para and run are reassigned for each level. Each paragraph is added to the body
            // before its variable is replaced, so every level stays in the body in depth order.
            para = new ShapeRun();
            para.getContent().setDepth((short)1);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Second level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)2);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Third level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)3);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Fourth level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)4);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Fifth level");
            para.getPortions().add(run);
            // The trailing empty run goes only into the depth-4 paragraph, after its prompt run.
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    /**
     * Builds the same five-level body as addVerticalTextPlaceholder, without the vertical text
     * type. addPlaceholder gets first argument 0, the given index and last argument 8.
     * Single-content layouts pass index 0; column layouts pass 1 and 2.
     */
    private static void addContentPlaceholder(NestedBlockReader builder, byte phIndex)
    {
        ComponentEntry ph = builder.addPlaceholder("Content Placeholder", (byte) 0, phIndex, (byte) 8);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            para.getContent().setDepth((short)0);
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Click to edit Master text styles");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)1);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Second level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)2);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Third level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            para.getContent().setDepth((short)3);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Fourth level");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            para = new ShapeRun();
            // Depth 4 is the deepest paragraph added; the levels run 0 to 4 with one paragraph
            // each.
            para.getContent().setDepth((short)4);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal("Fifth level");
            para.getPortions().add(run);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    private static void addPicturePlaceholder(NestedBlockReader builder)
    {
        // Picture placeholder with index 0 and last argument 15. Its one paragraph holds one run
        // that only sets the language, so it carries no prompt text and nothing is registered.
        ComponentEntry ph = builder.addPlaceholder("Picture Placeholder", (byte) 0, (byte) 0, (byte) 15);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            Accumulator run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    /**
     * Date placeholder with index 1 and last argument 4. When the reader has a sourceShape, each
     * of its paragraphs goes through copyFrom into a new ShapeRun, which is then added. Otherwise
     * a date field run with the text "Date" is built. An empty source adds no paragraph at all.
     */
    private static void addDatePlaceholder(NestedBlockReader builder)
    {
        ComponentEntry ph = builder.addPlaceholder("Date Placeholder", (byte) 0, (byte) 1, (byte) 4);
        if (ph != null)
        {
            if (builder.sourceShape != null)
            {
                // Copy the paragraphs of the source shape
                Iterator<ShapeRun> it = builder.sourceShape.getTextBody().getParagraphs().iterateParagraphs();
                try
                {
                    while (it.hasNext())
                    {
                        ShapeRun para = it.next();
                        ShapeRun paragraph1 = new ShapeRun();
                        paragraph1.copyFrom(para);
                        ph.getTextBody().getParagraphs().add(paragraph1);
                    }
                }
                finally
                {
                    // The finally block disposes the iterator only when it implements Disposable.
                    // It also runs when copying throws partway, after some paragraphs were already
                    // added.
                    if (TypeHelper.isInstanceOf(it, Disposable.class))
                    {
                        ((Disposable) it).dispose();
                    }
                }
            }
            else
            {
                ShapeRun para = new ShapeRun();
                Accumulator run = new Accumulator();
                // addField creates the field that getField reads back on the next line. The cast
                // there requires addField to have made a SegmentCandidate.
                run.addField("datetimeFigureOut");
                ((SegmentCandidate)run.getField()).setClassIdentifier(new ClassIdentifier("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                run.getParagraphFormat().setLanguageId("en-US");
                run.getParagraphFormat().setSmartTagClean(false);
                // The run shows "Date" and is registered before the empty trailing run is
                // appended.
                run.setTextInternal("Date");
                para.getPortions().add(run);
                builder.registerText(run);
                run = new Accumulator();
                run.getParagraphFormat().setLanguageId("en-US");
                para.getPortions().add(run);
                ph.getTextBody().getParagraphs().add(para);
            }

            // Runs on both branches, after the paragraphs are in place.
            ph.refreshStateKey();
        }
    }

    private static void addFooterPlaceholder(NestedBlockReader builder)
    {
        // Footer with index 2 and last argument 6. It copies source paragraphs the same way as the
        // date placeholder; otherwise it adds one paragraph with one empty run.
        ComponentEntry ph = builder.addPlaceholder("Footer Placeholder", (byte) 0, (byte) 2, (byte) 6);
        if (ph != null)
        {
            if (builder.sourceShape != null)
            {
                // Copy the paragraphs of the source shape
                Iterator<ShapeRun> it = builder.sourceShape.getTextBody().getParagraphs().iterateParagraphs();
                try
                {
                    while (it.hasNext())
                    {
                        ShapeRun para = it.next();
                        ShapeRun paragraph1 = new ShapeRun();
                        paragraph1.copyFrom(para);
                        ph.getTextBody().getParagraphs().add(paragraph1);
                    }
                }
                finally
                {
                    // Disposes the iterator the same way as in addDatePlaceholder, whether or not
                    // the loop finished.
                    if (TypeHelper.isInstanceOf(it, Disposable.class))
                    {
                        ((Disposable) it).dispose();
                    }
                }
            }
            else
            {
                ShapeRun para = new ShapeRun();
                Accumulator run = new Accumulator();
                run.getParagraphFormat().setLanguageId("en-US");
                para.getPortions().add(run);
                ph.getTextBody().getParagraphs().add(para);
                // The empty run is registered after its paragraph is added, even though it holds
                // no text.
                builder.registerText(run);
            }

            ph.refreshStateKey();
        }
    }

    private static void addSlideNumberPlaceholder(NestedBlockReader builder)
    {
        // Slide number with index 2 and last argument 5. It ignores sourceShape, so it is built
        // the same way every time.
        ComponentEntry ph = builder.addPlaceholder("Slide Number Placeholder", (byte) 0, (byte) 2, (byte) 5);
        if (ph != null)
        {
            ShapeRun para = new ShapeRun();
            Accumulator run = new Accumulator();
            // The run holds a "slidenum" field, and its text is "#" between single angle quotation
            // marks, joined from three pieces; an empty trailing run follows.
            run.addField("slidenum");
            ((SegmentCandidate)run.getField()).setClassIdentifier(new ClassIdentifier("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
            run.getParagraphFormat().setLanguageId("en-US");
            run.getParagraphFormat().setSmartTagClean(false);
            run.setTextInternal(StringUtils.concatAll("\u2039", "#", "\u203A"));
            para.getPortions().add(run);
            builder.registerText(run);
            run = new Accumulator();
            run.getParagraphFormat().setLanguageId("en-US");
            para.getPortions().add(run);
            ph.getTextBody().getParagraphs().add(para);
            ph.refreshStateKey();
        }
    }

    /**
     * Returns a new TextLevelStyles for ids 0 to 15, each used once by the build methods; any
     * other id returns null. Levels are reached through getLevelStyle(0) to getLevelStyle(8). Sets
     * that touch only some levels or properties leave the rest as constructed. The pairs 3 and 4,
     * 6 and 8, 7 and 9, 10 and 13, and 12 and 15 have equal settings but are separate objects.
     */
    private static TextLevelStyles createLevelStyles(int styleId)
    {
        TextLevelStyles result = new TextLevelStyles(null);
        switch (styleId)
        {
            case 0:
            {
                // Set 0, for the Title Slide subtitle. Each of the nine levels gets bullet type 0,
                // fill type 1, scheme color 1 with a 0.75 modifier at slot 0, alignment 1 and
                // indent 0. Only the left margin differs, 36 times the level, so level 4 gets 144
                // and level 8 gets 288.
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                // fmt now points at the next level; the settings above were made on level 0 only.
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.setAlignment(1);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Set 1, for the Section Header title: level 0 alone gets height 40, bold, cap type 2
            // and alignment 0.
            case 1:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getRunProperties().setFontHeight(40F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.getRunProperties().setTextCapType((byte) 2);
                fmt.setAlignment(0);
                break;
            }
            // Set 2, for the Section Header text. Fill, color, bullet and margins match set 0,
            // without alignment, and heights fall 20, 18 and 16, then 14 for levels 3 to 8.
            case 2:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(18F);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().getFill().setFillType((byte) 1);
                fmt.getRunProperties().getFill().getColor().setSchemeColor(1);
                fmt.getRunProperties().getFill().getColor().getColorTransform().setModifier(0, 0.75F);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Sets 3 and 4, the Two Content columns, change only font heights, leaving bullets,
            // margins and alignment as constructed.
            case 3:
                result.getLevelStyle(0).getRunProperties().setFontHeight(28F);
                result.getLevelStyle(1).getRunProperties().setFontHeight(24F);
                result.getLevelStyle(2).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(3).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(4).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(5).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(6).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(7).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(8).getRunProperties().setFontHeight(18F);
                break;
            case 4:
                result.getLevelStyle(0).getRunProperties().setFontHeight(28F);
                result.getLevelStyle(1).getRunProperties().setFontHeight(24F);
                result.getLevelStyle(2).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(3).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(4).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(5).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(6).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(7).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(8).getRunProperties().setFontHeight(18F);
                break;
            case 5:
            {
                ParagraphFormat4 fmt2 = result.getLevelStyle(0);
                break;
            }
            // Set 6, the left Comparison header. Every level is bold with bullet type 0 and indent
            // 0, margins step by 36, and heights go 24, 20 and 18, then 16.
            case 6:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(24F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(18F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Set 7, the left Comparison body: heights only, the same ladder as set 6 without
            // bold.
            case 7:
                result.getLevelStyle(0).getRunProperties().setFontHeight(24F);
                result.getLevelStyle(1).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(2).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(3).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(4).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(5).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(6).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(7).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(8).getRunProperties().setFontHeight(16F);
                break;
            // Set 8, the right Comparison header, repeats set 6 level by level.
            case 8:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(24F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(18F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(16F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Set 9, the right Comparison body, repeats set 7.
            case 9:
                result.getLevelStyle(0).getRunProperties().setFontHeight(24F);
                result.getLevelStyle(1).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(2).getRunProperties().setFontHeight(18F);
                result.getLevelStyle(3).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(4).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(5).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(6).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(7).getRunProperties().setFontHeight(16F);
                result.getLevelStyle(8).getRunProperties().setFontHeight(16F);
                break;
            // Set 10, the Content with Caption title: level 0 only, height 20, bold, alignment 0.
            case 10:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setAlignment(0);
                break;
            }
            // Set 11, the Content with Caption content box: heights 32, 28 and 24, then 20 for
            // levels 3 to 8.
            case 11:
                result.getLevelStyle(0).getRunProperties().setFontHeight(32F);
                result.getLevelStyle(1).getRunProperties().setFontHeight(28F);
                result.getLevelStyle(2).getRunProperties().setFontHeight(24F);
                result.getLevelStyle(3).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(4).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(5).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(6).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(7).getRunProperties().setFontHeight(20F);
                result.getLevelStyle(8).getRunProperties().setFontHeight(20F);
                break;
            // Set 12, the caption text. Bullet type 0 and indent 0 on every level, margins step by
            // 36, and heights go 14, 12 and 10, then 9.
            case 12:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(12F);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(10F);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Set 13, the Picture with Caption title, has the same level-0 values as set 10.
            case 13:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.getRunProperties().setFontBold((byte)1);
                fmt.setAlignment(0);
                break;
            }
            // Set 14, the picture placeholder. Bullet type 0, indent 0, margins step by 36, and
            // heights go 32, 28 and 24, then 20.
            case 14:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(32F);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(28F);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(24F);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(20F);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Set 15, the Picture with Caption text, repeats set 12 level by level.
            case 15:
            {
                ParagraphFormat4 fmt = result.getLevelStyle(0);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(14F);
                fmt.setMarginLeft(0);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(1);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(12F);
                fmt.setMarginLeft(36);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(2);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(10F);
                fmt.setMarginLeft(72);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(3);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(108);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(4);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(144);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(5);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(180);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(6);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(216);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(7);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(252);
                fmt.setIndent(0);
                fmt = result.getLevelStyle(8);
                fmt.getBullet().setType((byte) 0);
                fmt.getRunProperties().setFontHeight(9F);
                fmt.setMarginLeft(288);
                fmt.setIndent(0);
                break;
            }
            // Ids outside 0 to 15 return null, which the caller hands straight to setLevelStyles.
            default:
                result = null;
                break;
        }
        return result;
    }
}
