/*
 * Fills a new VisioDocument with default content: window names and a version string, then one
 * style sheet, a fixed table of 24 colors, a fixed list of 23 font face names and one page, in
 * that order. Each step creates its objects against the document of a collection it reads from the
 * VisioDocument and records the ID or index that collection reports. addDefaultColors,
 * addDefaultFonts and applyPageSize are public, so they can also be called outside initialize.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.drawing.ColorHelper;

class DocumentDefaults
  {
    public static void initialize(VisioDocument document){
      // The window's name and universal name are set to the same value.
      document.getWindows().setNameU("TheDoc");
      document.getWindows().setName("TheDoc");
      document.setVersion("201");
      // VisioDocument default style sheet
      addDefaultStyle(document);
      // Document default colors
      addDefaultColors(document.getPages());
      // Document default fonts
      addDefaultFonts(document);
      // Add one page by default
      addDefaultPage(document);
    }
    // Adds default style sheet to the document.
    private static void addDefaultStyle(VisioDocument document)
    {
      // The style sheet is created for the document that owns the getColors() collection and is
      // added to that same collection at the end, where the returned value becomes its ID.
      StyleSheet ss = new StyleSheet(document.getColors().getDocument());
      ss.setName("No Style");
      ss.setNameU("No Style");
      ss.getStyleProp().getEnableFillProps().setValue(2);
      ss.getStyleProp().getEnableLineProps().setValue(2);
      ss.getStyleProp().getEnableTextProps().setValue(2);
      ss.getLine().getLineWeight().setValue(0.01);
      ss.getLine().getLineColor().setValue("0");
      ss.getLine().getLinePattern().setValue(1);
      ss.getLine().getRounding().setValue(0.0);
      ss.getLine().getEndArrowSize().setValue(2);
      ss.getLine().getBeginArrow().setValue(0);
      ss.getLine().getEndArrow().setValue(0);
      ss.getLine().getLineCap().setValue(0);
      ss.getLine().getBeginArrowSize().setValue(2);
      ss.getLine().getLineColorTrans().setValue(0.0);
      ss.getFill().getFillForegnd().setValue("1");
      ss.getFill().getFillBkgnd().setValue("0");
      ss.getFill().getFillPattern().setValue(1);
      ss.getFill().getShdwForegnd().setValue("0");
      ss.getFill().getShdwBkgnd().setValue("1");
      ss.getFill().getShdwPattern().setValue(0);
      ss.getFill().getFillForegndTrans().setValue(0.0);
      ss.getFill().getFillBkgndTrans().setValue(0.0);
      ss.getFill().getShdwForegndTrans().setValue(0.0);
      ss.getFill().getShapeShdwScaleFactor().setValue(1.0);
      ss.getFill().getShapeShdwType().setValue(0);
      ss.getFill().getShapeShdwOffsetX().setValue(0.0);
      ss.getFill().getShapeShdwOffsetY().setValue(0.0);
      ss.getFill().getShapeShdwObliqueAngle().setValue(0.0);
      ss.getFill().getShapeShdwBlur().setValue(0.0);
      ss.getTextBlock().getLeftMargin().setValue(0.0);
      ss.getTextBlock().getRightMargin().setValue(0.0);
      ss.getTextBlock().getTopMargin().setValue(0.0);
      ss.getTextBlock().getBottomMargin().setValue(0.0);
      ss.getTextBlock().getVerticalAlign().setValue(1);
      ss.getTextBlock().getTextBkgnd().setValue("0");
      // 0.5905511811023622 x 25.4 = 15, so if lengths are in inches the default tab stop is 15 mm.
      ss.getTextBlock().getDefaultTabStop().setValue(0.5905511811023622);
      ss.getTextBlock().getTextDirection().setValue(0);
      ss.getTextBlock().getTextBkgndTrans().setValue(0.0);
      // One character run and one paragraph run are added to the style sheet; each stores as its
      // IX the value returned when it is added to the sheet's collection.
      CharNode cs = new CharNode();
      cs.getFont().setValue(4);
      cs.getColor().setValue("0");
      cs.getStyle().setValue(0);
      cs.getFontScale().setValue(1.0);
      // 0.1666666666666667 is 1/6; in inches that is 12 points (1/6 x 72).
      cs.getSize().setValue(0.1666666666666667);
      cs.getLangID().setValue(1033); // 1033 - en-US
      cs.setIX(ss.getChars().add(cs));
      ParaNode ps = new ParaNode();
      ps.getIndLeft().setValue(0.0);
      ps.getIndRight().setValue(0.0);
      ps.getSpLine().setValue(-1.2);
      ps.getHorzAlign().setValue(1);
      ps.setIX(ss.getParas().add(ps));
      ss.setID(document.getColors().add(ss));
    }

    // Adds default colors to the document.
    public static void addDefaultColors(Colors colors){
      // The first 15 entries are black, white, the full and half intensity RGB mixes and a light
      // gray; the last 9 are grays running from light to dark in roughly even steps.
      String[] colorHex = new String[]{"#000000",
                                       "#FFFFFF",
                                       "#FF0000",
                                       "#00FF00",
                                       "#0000FF",
                                       "#FFFF00",
                                       "#FF00FF",
                                       "#00FFFF",
                                       "#800000",
                                       "#008000",
                                       "#000080",
                                       "#808000",
                                       "#800080",
                                       "#008080",
                                       "#C0C0C0",
                                       "#E6E6E6",
                                       "#CDCDCD",
                                       "#B3B3B3",
                                       "#9A9A9A",
                                       "#808080",
                                       "#666666",
                                       "#4D4D4D",
                                       "#333333",
                                       "#1A1A1A"};
      for(String s:colorHex) {
        ColorEntry colorEntry = new ColorEntry(colors.getDocument());
        colorEntry.setColor(ColorHelper.fromHex(s));
        colorEntry.setIX(colors.indexOf(colorEntry));
      }
    }
    // Adds default fonts to the document.
    public static void addDefaultFonts(VisioDocument document){
      String[] fonts= new String[]{"Arial Unicode MS",
                                   "Symbol",
                                   "Wingdings",
                                   "Arial",
                                   "SimSun",
                                   "PMingLiU",
                                   "MS PGothic",
                                   "Dotum",
                                   "Sylfaen",
                                   "Estrangelo Edessa",
                                   "Vrinda",
                                   "Shruti",
                                   "Mangal",
                                   "Tunga",
                                   "Sendnya",
                                   "Raavi",
                                   "Dhenu",
                                   "Latha",
                                   "Gautami",
                                   "Cordia New",
                                   "MS Farsi",
                                   "Gulim",
                                   "Times New Roman"};
      // The array order sets the order in which face names are added, and so the IDs they receive.
      for(String s:fonts) {
        ItemSubmitter fe = new ItemSubmitter(document.getFaceNames().getDocument());
        fe.setName(s);
        fe.setID(document.getFaceNames().add(fe));
      }
    }
    /**
     * The page gets its ID from being added to getDocumentProperties() before its universal name
     * is built, so an ID of n yields the name Page-n; only width and height are set here, not
     * margins.
     */
    private static void addDefaultPage(VisioDocument document){
      Page page = new Page(document.getDocumentProperties().getDocument());
      page.setID(document.getDocumentProperties().add(page));
      page.setNameU("Page-" + page.getID());
      // 8.26771653543307 x 25.4 = 210 and 11.69291338582677 x 25.4 = 297, so in inches this is an
      // A4 portrait page.
      page.getGeometry().getPageProps().getPageWidth().setValue(8.26771653543307);
      page.getGeometry().getPageProps().getPageHeight().setValue(11.69291338582677);
    }
    /**
     * Sets the same width and height as the default page, plus left and top margins of
     * 0.03937007874015748, which times 25.4 is 1, so 1 mm in inches; right and bottom margins are
     * not touched.
     */
    public static void applyPageSize(Page page){
      page.getGeometry().getPageProps().getPageWidth().setValue(8.26771653543307);
      page.getGeometry().getPageProps().getPageHeight().setValue(11.69291338582677);
      page.getGeometry().getPageProps().getPageLeftMargin().setValue(0.03937007874015748);
      page.getGeometry().getPageProps().getPageTopMargin().setValue(0.03937007874015748);
    }
  }
