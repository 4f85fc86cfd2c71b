/*
 * Holds the settings for HTML export: JPEG quality, hidden-slide and comment switches, crop
 * options, page settings, picture options and the writer factory that produces the HTML. Unset
 * picture options and writer factory fall back to static defaults shared by every instance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.NullExternalStorage;

public class HtmlExportOptions extends ExportOptionsBase implements ShapeStyle4 {
   /**
    * Stored as an int but returned as a byte; the default 85 fits in a byte unchanged.
    */
   private int jpegQuality = 85;
   private boolean showHiddenSlides;
   private HtmlWriterFactory htmlWriterFactory = null;
   private ListLevels pictureOptions = null;
   private final ArrayOperand resourceSource;
   /**
    * Built once in the static block with no head content and the option flag on.
    */
   private static final HtmlWriterFactory DEFAULT_HTML_WRITER;
   private final ChartSizeOption cropOptions = ChartSizeOption.createDefault();
   private boolean includeComments;
   private SlideHandoutSettings pageSettings;
   private static final ListLevels DEFAULT_PICTURE_OPTIONS;

   public final HandoutSettings getPageSettings2() {
      return this.pageSettings;
   }

   public HtmlExportOptions() {
      super();
      this.pageSettings = new SlideHandoutSettings();
      // A new instance reads external resources from NullExternalStorage.INSTANCE, and this field
      // cannot be reassigned afterwards.
      this.resourceSource = NullExternalStorage.INSTANCE;
   }

   public final boolean getShowHiddenSlides() {
      return this.showHiddenSlides;
   }

   final HtmlWriterFactory getHtmlWriter() {
      // When no factory has been set, the shared default is returned, so callers never get null
      // here.
      return this.htmlWriterFactory != null ? this.htmlWriterFactory : DEFAULT_HTML_WRITER;
   }

   public final Flag getPictureOptionsValue() {
      return this.pictureOptions;
   }

   final ListLevels getPictureOptionsOrDefault() {
      // Unlike getPictureOptionsValue, which may return null, this falls back to options built
      // from a fresh ExportOptions.
      return this.pictureOptions != null ? this.pictureOptions : DEFAULT_PICTURE_OPTIONS;
   }

   final ArrayOperand getResourceSource() {
      return this.resourceSource;
   }

   public final byte getJpegQuality() {
      // Values above 127 would turn negative in the cast.
      return (byte)this.jpegQuality;
   }

   public final boolean getDeletePicturesCroppedAreas() {
      return this.cropOptions.isEnabled();
   }

   final ChartSizeOption getCropOptions() {
      return this.cropOptions;
   }

   @Deprecated
   public final boolean getIncludeComments() {
      return this.includeComments;
   }

   static {
      // Both defaults are created when the class loads and are shared by all option objects.
      DEFAULT_HTML_WRITER = HtmlWriterFactory.create(null, true);
      DEFAULT_PICTURE_OPTIONS = ListLevels.create(new ExportOptions());
   }
}
