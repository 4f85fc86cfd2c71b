/*
 * Prepares a SlideContext3 slide by clearing its bounds, effects, alternative text and name, then
 * adding three placeholder shapes in a fixed order: slide image, notes and slide number. Each
 * shape is reset first and then configured, and refreshStateKey is called last, after all of that
 * shape's settings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;

class SlideLayoutInitializer
{
    // Resets the slide and adds the slide image, notes and slide number placeholders.
    static void initSlidePlaceholders(SlideContext3 context)
    {
        // Both the rectangle and the frame are zeroed, so no earlier geometry survives.
        context.slide.getBounds().setRect(0.0, 0.0, 0.0, 0.0);
        context.slide.getBounds().setFrame(new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F));
        context.slide.setEffects(new EffectFormat(context.slide));
        context.slide.setAlternativeText("");
        context.slide.setName("");

        // getFillFormat2 must return a ShapeCollection5 here, or the cast throws
        // ClassCastException.
        AutofitShape shape = ((ShapeCollection5)context.slide.getFillFormat2()).addSimpleShape();

        shape.reset();
        shape.setAlternativeText("");
        shape.setName("Slide Image Placeholder 1");
        shape.setPlaceholder((byte) 0, (byte) 0, (byte) 14, 0L, false);
        // The slide image placeholder is locked against grouping, rotation and aspect-ratio
        // changes. The other two shapes lock only grouping.
        shape.getLocks().setGroupingLocked(true);
        shape.getLocks().setRotateLocked(true);
        shape.getLocks().setAspectRatioLocked(true);
        shape.refreshStateKey();

        shape = ((ShapeCollection5)context.slide.getFillFormat2()).addSimpleShape();
        shape.reset();
        shape.setAlternativeText("");
        shape.setName("Notes Placeholder 2");
        shape.setPlaceholder((byte) 0, (byte) 0, (byte) 1, 1L, false);
        shape.getLocks().setGroupingLocked(true);
        shape.setPlaceholderText("");
        shape.getTextFrame().getBodyProperties().setAutofitType((byte) 1);
        shape.refreshStateKey();

        shape = ((ShapeCollection5)context.slide.getFillFormat2()).addSimpleShape();

        //initializing text frame...
        shape.reset();
        shape.setAlternativeText("");
        shape.setName("Slide Number Placeholder 3");
        shape.setPlaceholder((byte) 0, (byte) 2, (byte) 5, 10L, false);
        shape.getLocks().setGroupingLocked(true);
        shape.setPlaceholderText("");

        //initializing text body element...
        shape.getTextFrame().getParagraphs().clear();
        // Built after the paragraphs were cleared, this becomes the frame's only paragraph.
        Paragraph paragraph = new Paragraph(); //text paragraph
                                               //initializing run element...
        TextPortion run = new TextPortion();

        // The field must be added before its colors and format are set, because those calls go
        // through run.getField().
        run.addField("slidenum");

        ((ShapeTextFormat)run.getField()).appendColors(new ClassIdentifier("6101C5E1-D8E9-464D-A93E-CE21651935A7"));
        run.getParagraphFormat().setLanguageId("en-US");
        run.getParagraphFormat().setSmartTagClean(false);

        // "1" is the text stored with the slide-number field.
        run.setTextInternal("1");
        paragraph.getPortions().add(run);

        TextPortion portion = new TextPortion();//dummy run for initializing neccessary paragraph properties
        portion.getParagraphFormat().setLanguageId("en-US");
        paragraph.getPortions().add(portion);

        shape.getTextFrame().getParagraphs().add(paragraph);

        shape.refreshStateKey();
    }
}
