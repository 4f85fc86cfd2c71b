/*
 * Rewrites header and footer placeholder content on a presentation's layout slides, their linked
 * slides and the master slide. loadFlags reads footer, date and slide-number visibility from the
 * first tag entry, and mergePlaceholders uses those flags to skip hidden placeholders, so the
 * flags must be loaded first to reflect the document. applySlideNumbers and applyFooters walk the
 * slides, then their linked slides, writing slide numbers and the current date and time into field
 * portions. setFieldText puts fixed text into the first field of one placeholder type, and
 * formatDateTime turns a datetime field name into a date pattern applied to now.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.text.collation.DateTimeFormatInfo;
import com.belvovio.signature.internal.chart.layout.slides.util.lang.GenericType;
import com.belvovio.signature.internal.chart.layout.slides.util.lang.NameTable;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

import java.util.Iterator;

public abstract class SlideHeaderFooterApplier extends ObjectLinkHelper {
   private final Presentation2 presentation;
   /**
    * The three visibility flags are false until loadFlags finds header-footer properties.
    */
   private boolean footerVisible;
   private boolean slideNumberVisible;
   private boolean dateTimeVisible;
   /**
    * Position in this table selects the case in formatDateTime: datetime1 is 0 and datetime13 is
    * 12.
    */
   private static final NameTable dateTimeFieldNames = new NameTable("datetime1", "datetime2", "datetime3", "datetime4", "datetime5", "datetime6", "datetime7", "datetime8", "datetime9", "datetime10", "datetime11", "datetime12", "datetime13");

   @Deprecated
   public final boolean isFooterVisible() {
      return this.footerVisible;
   }

   @Deprecated
   public final boolean isSlideNumberVisible() {
      return this.slideNumberVisible;
   }

   @Deprecated
   public final boolean isDateTimeVisible() {
      return this.dateTimeVisible;
   }

   final Presentation2 getDocument() {
      return this.presentation;
   }

   SlideHeaderFooterApplier(Presentation2 presentation) {
      super(presentation);
      this.presentation = presentation;
   }

   /**
    * Leaves the flags unchanged when there are no tags or the first entry has no properties.
    */
   final void loadFlags() {
      Tags tags = this.getDocument().getTags();
      if (tags == null || tags.size() <= 0) {
         return;
      }

      // Only the first tag entry is read; the item is cast to LayoutCollection without a type
      // check.
      LayoutCollection layouts = (LayoutCollection)tags.getItem(0);
      FillProperties properties = layouts.getHeaderFooter().getProperties();
      if (properties != null) {
         this.footerVisible = properties.hasFooter();
         this.dateTimeVisible = properties.hasDateTime();
         this.slideNumberVisible = properties.hasSlideNumber();
      }

   }

   /**
    * Does nothing when there is no document.
    */
   final void applySlideNumbers() {
      if (this.getDocument() == null) {
         return;
      }

      // Numbers start at the document's first slide number, so with a first number of 1 the slide
      // at index 0 gets "1" and index 4 gets "5".
      int firstSlideNumber = this.getDocument().getFirstSlideNumber();
      LayoutSlides slides = this.getDocument().getLayoutSlides();

      for(int index = 0; index < slides.size(); ++index) {
         updateSlideNumberFields(slides.getSlide(index), index + firstSlideNumber);
      }

      // Linked slides are numbered like the slide that links them; a runtime failure in this
      // second pass is swallowed, so numbers already written in both passes stay.
      try {
         for(int index = 0; index < this.getDocument().getLayoutSlides().size(); ++index) {
            ArrayUtil linkedSlide = (ArrayUtil)this.getDocument().getLayoutSlides().getSlide(index).getSlideShowTransition().getLinkedSlide();
            if (linkedSlide != null) {
               updateSlideNumberFields(linkedSlide, index + firstSlideNumber);
            }
         }
      } catch (RuntimeException exception) {
         ArrayHelper.ignoreException(exception);
      }

   }

   /**
    * Refreshes date and time field text only, first on each layout slide and then on linked
    * slides.
    */
   final void applyFooters() {
      if (this.getDocument() == null) {
         return;
      }

      LayoutSlides slides = this.getDocument().getLayoutSlides();

      for(int index = 0; index < slides.size(); ++index) {
         updateDateTimeFields(slides.getSlide(index));
      }

      // As in applySlideNumbers, failures while visiting linked slides are ignored rather than
      // stopping the export.
      try {
         for(int index = 0; index < this.getDocument().getLayoutSlides().size(); ++index) {
            ArrayUtil linkedSlide = (ArrayUtil)this.getDocument().getLayoutSlides().getSlide(index).getSlideShowTransition().getLinkedSlide();
            if (linkedSlide != null) {
               updateDateTimeFields(linkedSlide);
            }
         }
      } catch (RuntimeException exception) {
         ArrayHelper.ignoreException(exception);
      }

   }

   /**
    * Works in two passes. First, each visible source placeholder is matched in target by type and
    * index, or claims a same-type target placeholder whose index is 0xFFFFFFFF. Then each source
    * shape left unmatched gives its placeholder to the first target placeholder with that index of
    * any type and is passed to mergeLayer. Null target or source makes it a no-op.
    */
   final void mergePlaceholders(ArrayUtil target, ArrayUtil source) {
      if (target == null || source == null) {
         return;
      }

      // Collected during the first pass so the target's shapes are not rematched while it is still
      // being walked.
      GenericList unmatched = new GenericList<>();
      Iterator sourceShapes = source.getFillFormat2().getEnumerator();

      try {
         while(sourceShapes.hasNext()) {
            BaseShape sourceShape = (BaseShape)sourceShapes.next();
            if (sourceShape.getPlaceholder() == null) {
               continue;
            }

            byte type = sourceShape.getPlaceholder().getType();
            // 6 = footer, 5 = slide number, 4 = date/time; hidden ones are skipped
            if (type == 6 ? !this.isFooterVisible() : type == 5 ? !this.isSlideNumberVisible() : type == 4 && !this.isDateTimeVisible()) {
               continue;
            }

            // The target's shapes are walked again for each source shape, so the cost grows with
            // the product of the two shape counts.
            boolean matched = false;
            Iterator targetShapes = target.getFillFormat2().getEnumerator();

            try {
               while(targetShapes.hasNext()) {
                  BaseShape targetShape = (BaseShape)targetShapes.next();
                  if (targetShape.getPlaceholder() != null) {
                     // An exact type and index match means the target already has this placeholder
                     // and nothing changes.
                     if (targetShape.getPlaceholder().getType() == type && targetShape.getPlaceholder().getIndex() == sourceShape.getPlaceholder().getIndex()) {
                        matched = true;
                        break;
                     }

                     // an index of 4294967295 (0xFFFFFFFF) is taken over from the source placeholder
                     if (targetShape.getPlaceholder().getType() == type && targetShape.getPlaceholder().getIndex() == 4294967295L) {
                        // The shape's cache entry is invalidated before its placeholder object is
                        // replaced by the source's.
                        target.placeholderCache.invalidate(targetShape);
                        targetShape.setPlaceholder(sourceShape.getPlaceholder());
                        matched = true;
                        break;
                     }
                  }
               }
            } finally {
               if (GenericType.isAssignable(targetShapes, Disposable.class)) {
                  ((Disposable)targetShapes).dispose();
               }
            }

            // Shapes reaching this point found neither an exact match nor a same-type open slot.
            if (!matched) {
               unmatched.addItem(sourceShape);
            }
         }
      } finally {
         if (GenericType.isAssignable(sourceShapes, Disposable.class)) {
            ((Disposable)sourceShapes).dispose();
         }
      }

      // Each pending source shape is handed to mergeLayer even when no open target slot took its
      // placeholder.
      Iterator pending = unmatched.iterator();

      try {
         while(pending.hasNext()) {
            BaseShape sourceShape = (BaseShape)pending.next();
            Iterator targetShapes = target.getFillFormat2().getEnumerator();

            try {
               while(targetShapes.hasNext()) {
                  BaseShape targetShape = (BaseShape)targetShapes.next();
                  // Unlike the first pass, the type is not compared, so the first target
                  // placeholder with index 0xFFFFFFFF takes the source placeholder.
                  if (targetShape.getPlaceholder() != null && targetShape.getPlaceholder().getIndex() == 4294967295L) {
                     target.placeholderCache.invalidate(targetShape);
                     targetShape.setPlaceholder(sourceShape.getPlaceholder());
                     break;
                  }
               }
            } finally {
               if (GenericType.isAssignable(targetShapes, Disposable.class)) {
                  ((Disposable)targetShapes).dispose();
               }
            }

            mergeLayer(target, sourceShape);
         }
      } finally {
         if (GenericType.isAssignable(pending, Disposable.class)) {
            ((Disposable)pending).dispose();
         }
      }

      // Called once after both passes, even when nothing in target changed.
      notifyChanged(target);
   }

   /**
    * Formats the current date and time, taken at the moment of the call, with a pattern picked by
    * the field name; a null culture name or one rejected with ArgumentException2 falls back to
    * en-us.
    */
   static String formatDateTime(String fieldName, String cultureName) {
      Culture culture;
      if (cultureName == null) {
         culture = Culture.getCulture("en-us");
      } else {
         try {
            culture = Culture.getCulture(cultureName);
         } catch (ArgumentException2 exception) {
            culture = Culture.getCulture("en-us");
         }
      }

      DateTimeFormatInfo formatInfo = culture.getDateTimeFormat();
      String pattern = formatInfo.getLongDatePattern();
      // A name whose position lies outside 0 to 12 matches no case and keeps the culture's long
      // date pattern.
      int formatIndex = dateTimeFieldNames.indexOf(fieldName);
      switch(formatIndex) {
      case 0:
         // The Japanese culture is the one exception where datetime1 does not use the long date
         // pattern.
         if ("ja-jp".equals(StringUtils.toLower(culture.toString()))) {
            pattern = "yyyy/M/d";
         }
         break;
      case 1:
         pattern = formatInfo.getShortDatePattern();
         break;
      case 2:
         pattern = "dd MMMM yyyy";
         break;
      case 3:
         boolean found = false;

         // Uses the part of the short date pattern after its first space; for a short pattern "ddd
         // M/d" the result is "M/d", and a pattern with no space falls back to "MMMM dd, yyyy".
         for(int position = 0; position < formatInfo.getShortDatePattern().length(); ++position) {
            if (formatInfo.getShortDatePattern().charAt(position) == 32) {
               pattern = StringUtils.substringFrom(formatInfo.getShortDatePattern(), position + 1);
               found = true;
               break;
            }
         }

         if (!found) {
            pattern = "MMMM dd, yyyy";
         }
         break;
      case 4:
         pattern = "dd'-'MMM'-'yy";
         break;
      case 5:
         pattern = "MMMM yy";
         break;
      case 6:
         pattern = "MMM'-'yy";
         break;
      case 7:
         // Joins the long date and short time patterns with one space; case 8 does the same with
         // the long time pattern.
         pattern = StringUtils.format("{0} {1}", formatInfo.getLongDatePattern(), formatInfo.getShortTimePattern());
         break;
      case 8:
         pattern = StringUtils.format("{0} {1}", formatInfo.getLongDatePattern(), formatInfo.getLongTimePattern());
         break;
      case 9:
         pattern = "HH:mm";
         break;
      case 10:
         pattern = "HH:mm:ss";
         break;
      case 11:
         pattern = "h:mm tt";
         break;
      case 12:
         pattern = "h:mm:ss tt";
      }

      // Returns text, not a date, so the value is fixed once written into a portion.
      return DateTime.getNow().toString(pattern, culture);
   }

   /**
    * Returns the slide id of the first custom-properties entry, or 0 when there is no document or
    * the list is empty; the entry is cast to SlideListEntry without a check.
    */
   final long getFirstSlideId() {
      if (this.getDocument() != null && this.getDocument().getCustomProperties().size() > 0) {
         SlideListEntry entry = (SlideListEntry)this.getDocument().getCustomProperties().getEntry(0);
         return entry.getSlideId().longValue();
      } else {
         return 0L;
      }
   }

   /**
    * Requires a document, unlike applySlideNumbers, which checks for null first.
    */
   final void applyFieldTypeToSlides(byte type, boolean useLinkedSlides, boolean merge) {
      for(int index = 0; index < this.getDocument().getLayoutSlides().size(); ++index) {
         LayoutSlide slide = (LayoutSlide)this.getDocument().getLayoutSlides().getSlide(index);
         // In linked mode a slide without a linked slide is skipped rather than processed itself.
         if (useLinkedSlides) {
            if (slide.getSlideShowTransition().getLinkedSlide() != null) {
               this.applyFieldTypeToShape((ArrayUtil)slide.getSlideShowTransition().getLinkedSlide(), type, merge);
            }
         } else {
            this.applyFieldTypeToShape(slide, type, merge);
         }
      }

   }

   /**
    * Checks both the layout-slide path and the SlideContext3 path independently, so an object of
    * both kinds gets both passes. Merge or removal runs once for every matching placeholder shape
    * found, not once per type.
    */
   final void applyFieldTypeToShape(ArrayUtil slide, byte type, boolean merge) {
      Iterator shapes;
      BaseShape shape;
      if (GenericType.isInstance(slide, LayoutSlide.class)) {
         // For a layout slide, the placeholders of that type are looked up on its parent slide.
         shapes = ((LayoutSlide)slide).getParentSlide().getFillFormat2().getEnumerator();

         try {
            while(shapes.hasNext()) {
               shape = (BaseShape)shapes.next();
               if (shape.getPlaceholder() != null && type == shape.getPlaceholder().getType()) {
                  if (merge) {
                     this.mergeLayersOfType(slide, ((LayoutSlide)slide).getParentSlide(), type);
                  } else {
                     this.removeLayersOfType(slide, type);
                  }
               }
            }
         } finally {
            if (GenericType.isAssignable(shapes, Disposable.class)) {
               ((Disposable)shapes).dispose();
            }
         }
      }

      // Here the placeholders are looked up on the master slide of the presentation's sections.
      if (GenericType.isInstance(slide, SlideContext3.class)) {
         shapes = ((SlideContext3)slide).getPresentation().getSections().getMasterSlide().getFillFormat2().getEnumerator();

         try {
            while(shapes.hasNext()) {
               shape = (BaseShape)shapes.next();
               if (shape.getPlaceholder() != null && type == shape.getPlaceholder().getType()) {
                  if (merge) {
                     this.mergeLayersOfType(slide, (ArrayUtil)((SlideContext3)slide).getPresentation().getSections().getMasterSlide(), type);
                  } else {
                     this.removeLayersOfType(slide, type);
                  }
               }
            }
         } finally {
            if (GenericType.isAssignable(shapes, Disposable.class)) {
               ((Disposable)shapes).dispose();
            }
         }
      }

   }

   /**
    * The master slide is updated first, then the linked slide of each layout slide that has one;
    * layout slides themselves are not changed.
    */
   final void setFieldText(byte type, String text, boolean removeField) {
      setFieldTextOnShape(type, text, (ArrayUtil)this.getDocument().getSections().getMasterSlide(), removeField);
      Iterator slides = this.getDocument().getLayoutSlides().getEnumerator();

      try {
         while(slides.hasNext()) {
            Slide2 slide = (Slide2)slides.next();
            if (slide.getSlideShowTransition().getLinkedSlide() != null) {
               setFieldTextOnShape(type, text, (ArrayUtil)slide.getSlideShowTransition().getLinkedSlide(), removeField);
            }
         }
      } finally {
         if (GenericType.isAssignable(slides, Disposable.class)) {
            ((Disposable)slides).dispose();
         }
      }

   }

   /**
    * Only a shape found by placeholder type that is an AutofitShape is changed; otherwise nothing
    * happens. Only the first portion holding a field in the text body gets the new text.
    */
   static void setFieldTextOnShape(byte type, String text, ArrayUtil slide, boolean removeField) {
      AutofitShape shape = GenericType.castOrNull(slide.findShapeByPlaceholderType(type), AutofitShape.class);
      if (shape != null) {
         if (type == 6) {
            // a footer whose first field is not a footer field is left untouched
            if (shape.getTextBody() != null && shape.getTextBody().getParagraphs().getParagraph(0).getPortions().getCount() > 0 && shape.getTextBody().getParagraphs().getParagraph(0).getPortions().getPortion(0).getField() != null && HeaderFooterType.areNotEqual((HeaderFooterType)shape.getTextBody().getParagraphs().getParagraph(0).getPortions().getPortion(0).getField().getFieldType(), HeaderFooterType.getFooter())) {
               return;
            }
         }

         // A missing text body is created empty before the search for a field portion.
         if (shape.getTextBody() == null) {
            shape.addTextBody("");
         }

         TextPortion fieldPortion = null;
         Iterator paragraphs = shape.getTextBody().getParagraphs().getEnumerator();

         try {
            // The outer loop stops as soon as a field portion is found, so later paragraphs are
            // not scanned.
            while(fieldPortion == null && paragraphs.hasNext()) {
               Iterator portions = ((TextParagraph)paragraphs.next()).getPortions().getEnumerator();

               try {
                  while(portions.hasNext()) {
                     TextFrame portion = (TextFrame)portions.next();
                     if (portion.getField() != null) {
                        fieldPortion = (TextPortion)portion;
                        break;
                     }
                  }
               } finally {
                  if (GenericType.isAssignable(portions, Disposable.class)) {
                     ((Disposable)portions).dispose();
                  }
               }
            }
         } finally {
            if (GenericType.isAssignable(paragraphs, Disposable.class)) {
               ((Disposable)paragraphs).dispose();
            }
         }

         // A shape with text but no field keeps its text.
         if (fieldPortion == null) {
            return;
         }

         if (removeField) {
            fieldPortion.removeField();
         }

         // Null and empty text both clear the portion to the empty string.
         if (StringUtils.isNullOrEmpty(text)) {
            fieldPortion.setText(StringUtils.Empty);
         } else {
            fieldPortion.setText(text);
         }
      }

   }

   /**
    * Touches every AutofitShape with a text body, not only date placeholders, and every portion
    * whose field type name starts with "datetime".
    */
   private static void updateDateTimeFields(ISlide slide) {
      Iterator shapes = slide.getFillFormat2().getEnumerator();

      try {
         while(shapes.hasNext()) {
            AutofitShape shape = GenericType.castOrNull((BaseShape)shapes.next(), AutofitShape.class);
            if (shape != null && shape.getTextBody() != null) {
               Iterator paragraphs = shape.getTextBody().getParagraphs().getEnumerator();

               try {
                  while(paragraphs.hasNext()) {
                     Iterator portions = ((Paragraph)paragraphs.next()).getPortions().getEnumerator();

                     try {
                        while(portions.hasNext()) {
                           TextPortion portion = (TextPortion)portions.next();
                           // The prefix test is a first filter; refreshDateTimeText checks again
                           // against the known datetime field types before writing.
                           if (portion.hasField() && StringUtils.startsWith(portion.getField().getFieldType().getInternalString(), "datetime")) {
                              refreshDateTimeText(portion);
                           }
                        }
                     } finally {
                        if (GenericType.isAssignable(portions, Disposable.class)) {
                           ((Disposable)portions).dispose();
                        }
                     }
                  }
               } finally {
                  if (GenericType.isAssignable(paragraphs, Disposable.class)) {
                     ((Disposable)paragraphs).dispose();
                  }
               }
            }
         }
      } finally {
         if (GenericType.isAssignable(shapes, Disposable.class)) {
            ((Disposable)shapes).dispose();
         }
      }
   }

   /**
    * Only shapes whose placeholder type is 5 are changed, and only portions in their first
    * paragraph; each slide-number field there gets the number as decimal text.
    */
   private static void updateSlideNumberFields(ISlide slide, int slideNumber) {
      Iterator shapes = slide.getFillFormat2().getEnumerator();

      try {
         while(shapes.hasNext()) {
            AutofitShape shape = GenericType.castOrNull((BaseShape)shapes.next(), AutofitShape.class);
            // The text body must already exist; shapes without one are passed over.
            if (shape != null && shape.getPlaceholder() != null && shape.getPlaceholder().getType() == 5 && shape.getTextBody() != null) {
               Iterator portions = shape.getTextBody().getParagraphs().getParagraph(0).getPortions().getEnumerator();

               try {
                  while(portions.hasNext()) {
                     TextPortion portion = (TextPortion)portions.next();
                     if (portion.hasField() && HeaderFooterType.areEqual((HeaderFooterType)portion.getField().getFieldType(), HeaderFooterType.getSlideNumber())) {
                        portion.setText(Int32Helper.intToString(slideNumber));
                     }
                  }
               } finally {
                  if (GenericType.isAssignable(portions, Disposable.class)) {
                     ((Disposable)portions).dispose();
                  }
               }
            }
         }
      } finally {
         if (GenericType.isAssignable(shapes, Disposable.class)) {
            ((Disposable)shapes).dispose();
         }
      }
   }

   /**
    * Null portions, portions without a field and non-datetime field types are left as they are.
    */
   private static void refreshDateTimeText(TextPortion portion) {
      if (portion != null && portion.getField() != null && HeaderFooterType.getDatetimeItems().containsItem((HeaderFooterType)portion.getField().getFieldType())) {
         // A null culture name is passed, so the text is always in en-us format whatever the
         // presentation language.
         portion.setText(formatDateTime(portion.getField().getFieldType().getInternalString(), null));
      }
   }
}
