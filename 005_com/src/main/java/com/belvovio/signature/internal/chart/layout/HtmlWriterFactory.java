/*
 * Wraps one ShapeEventHandler, built by createTemplate as a SlideHtmlWriter from fixed page and
 * slide HTML templates, and forwards document and slide start and end events to it. The begin and
 * slide-open calls go to attachHyperlink, the slide-close and end calls to detachHyperlink.
 */
package com.belvovio.signature.internal.chart.layout;

public final class HtmlWriterFactory {
   private final ShapeEventHandler writer;

   private HtmlWriterFactory(ShapeEventHandler writer) {
      this.writer = writer;
   }

   public static HtmlWriterFactory create(String headContent, boolean option) {
      return new HtmlWriterFactory(createTemplate(headContent, option));
   }

   static SlideHtmlWriter createTemplate(String headContent, boolean option) {
      // The templates hold numbered slots: {0} takes the head content or slide body, {1} the slide
      // number in the div id and {3} extra div attributes.
      return new SlideHtmlWriter(headContent, option, "<!DOCTYPE html>\n<html>\n<head>\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\">{0}\n</head>\n<body>", "</body>\n</html>", "\n<div class=\"slide\" name=\"slide\" id=\"slide{1}\" {3}>{0}", "<div class=\"slideTitle\">{0}</div>");
   }

   final ShapeEventHandler getWriter() {
      return this.writer;
   }

   /**
    * Passes the whole presentation where writeSlideOpen passes a single slide, so the same handler
    * method serves both levels.
    */
   final void writeBegin(SlideContext2 context, Presentation presentation) {
      this.writer.attachHyperlink(context, presentation);
   }

   final void writeSlideOpen(SlideContext2 context, Slide2 slide) {
      this.writer.attachHyperlink(context, slide);
   }

   final void writeSlideClose(SlideContext2 context, Slide2 slide) {
      this.writer.detachHyperlink(context, slide);
   }

   final void writeEnd(SlideContext2 context, Presentation presentation) {
      this.writer.detachHyperlink(context, presentation);
   }
}
