/*
 * Loads the styles part into the style sheet: the document defaults for runs and paragraphs, the
 * latent style settings and their exceptions, and each style with its properties. Run and
 * paragraph property elements go to the two handlers passed to the constructor, and table styles
 * also read table, row, cell and conditional properties. The basedOn, next and link values of each
 * kept style are stored in a MarginEntry and applied together by applyCellMargins only after the
 * whole part has been read. The part reader comes from createPartReader and is released with
 * popReader. Missing defaults are filled with built-in spacing and font values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class StylesPartReader {
   private ParagraphPropertiesChangeParser paragraphDefaultsHandler;
   private ElementContext3 runDefaultsHandler;
   /**
    * The position of each name is the case label used in every switch below, and some positions
    * serve several levels: 5 and 6 are rPr and pPr under rPrDefault, pPrDefault, style and
    * tblStylePr, and 23 is the type attribute of both style and tblStylePr.
    */
   private static final com.belvovio.signature.internal.pdf.ElementNameTable elementNames = new com.belvovio.signature.internal.pdf.ElementNameTable(
         "docDefaults", "latentStyles", "style", "rPrDefault", "pPrDefault", "rPr", "pPr", "count", "defLockedState",
         "defQFormat", "defSemiHidden", "defUIPriority", "defUnhideWhenUsed", "lsdException", "locked", "name",
         "qFormat", "semiHidden", "uiPriority", "unhideWhenUsed", "customStyle", "default", "styleId", "type", "aliases",
         "basedOn", "next", "link", "autoRedefine", "hidden", "personal", "personalCompose", "personalReply", "rsid",
         "tblPr", "trPr", "tcPr", "tblStylePr");

   StylesPartReader(ParagraphPropertiesChangeParser paragraphDefaultsHandler,
         ElementContext3 runDefaultsHandler) {
      this.paragraphDefaultsHandler = paragraphDefaultsHandler;
      this.runDefaultsHandler = runDefaultsHandler;
   }

   final void readStyles(AbstractDocumentReader partReader) throws Exception {
      // Returning here also bypasses the fallback defaults at the end, so with style loading
      // disabled the style sheet defaults are left untouched.
      if (partReader.getLoadOptions().isStyleLoadingDisabled()) {
         return;
      }

      boolean docDefaultsSeen = false;
      WmlElementReader styleReader;
      // When createPartReader returns null the part is not read at all; docDefaultsSeen stays
      // false, so both fallbacks are applied at the end.
      if ((styleReader = partReader.createPartReader(partReader.getStyleCache().getPartName())) != null) {
         // Collects one entry per kept style with its deferred basedOn, next and link values, to
         // be applied after every style in the part is known.
         MarginEntryList marginEntries = new MarginEntryList();

         while (styleReader.readNextChild("styles")) {
            switch (elementNames.indexOf(styleReader.getLocalName())) {
            case 0: {
               // Set as soon as docDefaults is met, so the fallback block at the end of readStyles
               // is skipped even if docDefaults turns out to be empty.
               docDefaultsSeen = true;
               AbstractDocumentReader reader2 = partReader;
               StylesPartReader stylesReader = this;
               WmlElementReader docDefaultsReader = reader2.getSettings();
               boolean hasRunDefaults = false;
               boolean hasParaDefaults = false;

               while (docDefaultsReader.readNextChild("docDefaults")) {
                  WmlElementReader defaultsReader;
                  RunProperties2 runProps;
                  switch (elementNames.indexOf(docDefaultsReader.getLocalName())) {
                  case 3: {
                     hasRunDefaults = true;
                     AbstractDocumentReader reader3 = reader2;
                     StylesPartReader stylesReader2 = stylesReader;
                     IndexBody styles = reader3.getStyles().getStyleSheet();

                     defaultsReader = reader3.getSettings();
                     while (defaultsReader.readNextChild("rPrDefault")) {
                        switch (elementNames.indexOf(defaultsReader.getLocalName())) {
                        case 5:
                           // The rPr under rPrDefault is read straight into the object returned by
                           // getDefaultParaProps, the same object that applyDefaultFontProperties
                           // fills when rPrDefault is absent.
                           runProps = styles.getDefaultParaProps();
                           stylesReader2.runDefaultsHandler.readRunProperties(reader3, runProps);
                           break;
                        default:
                           defaultsReader.skip();
                        }
                     }
                     break;
                  }
                  case 4: {
                     hasParaDefaults = true;
                     AbstractDocumentReader reader3 = reader2;
                     StylesPartReader stylesReader2 = stylesReader;
                     IndexBody styles = reader3.getStyles().getStyleSheet();

                     defaultsReader = reader3.getSettings();
                     while (defaultsReader.readNextChild("pPrDefault")) {
                        switch (elementNames.indexOf(defaultsReader.getLocalName())) {
                        case 6:
                           // pPr under pPrDefault fills the format returned by
                           // getDefaultListProps, and its run part fills the same default run
                           // properties object used for rPrDefault.
                           ParagraphFormat paraFormat = styles.getDefaultListProps();
                           runProps = styles.getDefaultParaProps();
                           stylesReader2.paragraphDefaultsHandler.readParagraphProperties(reader3, paraFormat,
                                 runProps);
                           break;
                        default:
                           defaultsReader.skip();
                        }
                     }

                     // normalize runs once after all pPrDefault children have been read, and only
                     // in this branch; the fallback spacing path does not call it.
                     styles.getDefaultListProps().normalize();
                     break;
                  }
                  default:
                     docDefaultsReader.skip();
                  }
               }

               // Each missing kind of default gets its own fallback. For example, a docDefaults
               // holding only pPrDefault still gets the default fonts, but keeps the spacing it
               // read.
               if (!hasRunDefaults) {
                  applyDefaultFontProperties(reader2);
               }

               if (!hasParaDefaults) {
                  applyDefaultParagraphSpacing(reader2);
               }
               break;
            }
            case 1: {
               AbstractDocumentReader reader2 = partReader;
               StyleExtraData extraData = partReader.getStyles()
                     .getStyleSheet().getExtraData();
               WmlElementReader latentReader = reader2.getSettings();

               // The latentStyles attributes are read before its children because each
               // lsdException below starts from these stored defaults.
               while (latentReader.moveToNextAttribute()) {
                  switch (elementNames.indexOf(latentReader.getLocalName())) {
                  case 7:
                     extraData.setCount(latentReader.readIntValue());
                     break;
                  case 8:
                     extraData.setDefLockedState(latentReader.readBoolValue());
                     break;
                  case 9:
                     extraData.setDefQFormat(latentReader.readBoolValue());
                     break;
                  case 10:
                     extraData.setDefSemiHidden(latentReader.readBoolValue());
                     break;
                  case 11:
                     extraData.setDefUIPriority(latentReader.readIntValue());
                     break;
                  case 12:
                     extraData.setDefUnhideWhenUsed(latentReader.readBoolValue());
                  }
               }

               while (latentReader.readNextChild("latentStyles")) {
                  switch (elementNames.indexOf(latentReader.getLocalName())) {
                  case 13: {
                     AbstractDocumentReader reader3 = reader2;
                     StyleExtraData latentData;
                     // Each exception starts from the latent defaults, and only the attributes
                     // present on it override them.
                     boolean locked = (latentData = reader2.getStyles()
                           .getStyleSheet().getExtraData()).getDefLockedState();
                     String name = "";
                     boolean qFormat = latentData.getDefQFormat();
                     boolean semiHidden = latentData.getDefSemiHidden();
                     int uiPriority = latentData.getDefUIPriority();
                     boolean unhideWhenUsed = latentData.getDefUnhideWhenUsed();

                     WmlElementReader exceptionReader = reader3.getSettings();
                     while (exceptionReader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(exceptionReader
                              .getLocalName())) {
                        case 14:
                           locked = exceptionReader.readBoolValue();
                           break;
                        case 15:
                           name = exceptionReader.getValue();
                           break;
                        case 16:
                           qFormat = exceptionReader.readBoolValue();
                           break;
                        case 17:
                           semiHidden = exceptionReader.readBoolValue();
                           break;
                        case 18:
                           uiPriority = exceptionReader.readIntValue();
                           break;
                        case 19:
                           unhideWhenUsed = exceptionReader.readBoolValue();
                        }
                     }

                     // 4094 is returned for names that match no known style
                     int styleIndex;
                     // The entry stores the resolved style index rather than the name, so
                     // exceptions whose name resolves to 4094 are not kept at all.
                     if ((styleIndex = EnumParser.parseStyleIdentifier(name)) != 4094) {
                        latentData.getExceptions()
                              .add(new LatentStyleEntry(styleIndex, locked, qFormat, semiHidden,
                                    uiPriority, unhideWhenUsed));
                     }
                     break;
                  }
                  }
               }
               break;
            }
            case 2: {
               MarginEntryList entries = marginEntries;
               AbstractDocumentReader reader2 = partReader;
               StylesPartReader stylesReader = this;
               WmlElementReader attrReader = reader2.getSettings();
               IndexBody styles = reader2.getStyles().getStyleSheet();
               boolean customStyle = false;
               String styleId = null;
               // A style without a type attribute keeps type 1; a type attribute overwrites it
               // with the value Base64Encoder.parseStyleType returns.
               int styleType = 1;
               boolean isDefault = false;

               while (attrReader.moveToNextAttribute()) {
                  switch (elementNames.indexOf(attrReader.getLocalName())) {
                  case 20:
                     customStyle = attrReader.readBoolValue();
                     break;
                  case 21:
                     // The attribute's presence alone sets isDefault; its value is not read.
                     isDefault = true;
                     break;
                  case 22:
                     styleId = attrReader.getValue();
                     break;
                  case 23:
                     styleType = Base64Encoder.parseStyleType(attrReader.getValue());
                     break;
                  default:
                     // Unknown style attributes only raise a warning with the fixed codes shown
                     // and are otherwise ignored.
                     reader2.addWarning(
                           16777216, 9,
                           com.belvovio.signature.internal.pdf.StringHelper
                                 .format("Unexpected attribute '{0}' is occurred while reading document, ignored.",
                                       attrReader.getLocalName()));
                  }
               }

               // The style object is created only after all attributes have been walked, so it is
               // built from the type actually parsed; table styles rely on this for the SheetData
               // check below.
               Style style = Style.create(styleType);
               MarginEntry marginEntry = new MarginEntry(style);
               String styleName = null;
               String basedOn = null;

               WmlElementReader nameReader;
               while (attrReader.readNextChild("style")) {
                  switch (elementNames.indexOf(attrReader.getLocalName())) {
                  case 5:
                     stylesReader.runDefaultsHandler.readRunProperties(reader2, style.getRunProperties());
                     break;
                  case 6:
                     stylesReader.paragraphDefaultsHandler.readParagraphProperties(reader2,
                           style.getParagraphFormat(), style.getRunProperties());
                     break;
                  case 14:
                     style.setLocked(attrReader.readBoolAttribute());
                     break;
                  case 15:
                     nameReader = attrReader;
                     styleName = attrReader.getAttribute("val", null);
                     break;
                  case 16:
                     style.isQuickStyle(attrReader.readBoolAttribute());
                     break;
                  case 17:
                     style.setSemiHidden(attrReader.readBoolAttribute());
                     break;
                  case 18:
                     style.setUIPriority(attrReader.readIntAttribute());
                     break;
                  case 19:
                     style.setUnhideWhenUsed(attrReader.readBoolAttribute());
                     break;
                  case 24:
                     // The aliases value is held in the variable named basedOn and later split
                     // into the alias list; the basedOn, next and link elements go into the
                     // entry's three value fields instead.
                     nameReader = attrReader;
                     basedOn = attrReader.getAttribute("val", null);
                     break;
                  case 25:
                     nameReader = attrReader;
                     // basedOn, next and link are not resolved here but stored on the entry,
                     // because the style they name may appear later in the part.
                     marginEntry.firstValue = attrReader.getAttribute("val", null);
                     break;
                  case 26:
                     nameReader = attrReader;
                     marginEntry.secondValue = attrReader.getAttribute("val", null);
                     break;
                  case 27:
                     nameReader = attrReader;
                     marginEntry.thirdValue = attrReader.getAttribute("val", null);
                     break;
                  case 28:
                     style.setAutoRedefine(attrReader.readBoolAttribute());
                     break;
                  case 29:
                     style.setHidden(attrReader.readBoolAttribute());
                     break;
                  case 30:
                     style.setPersonal(attrReader.readBoolAttribute());
                     break;
                  case 31:
                     style.setPersonalCompose(attrReader.readBoolAttribute());
                     break;
                  case 32:
                     style.setPersonalReply(attrReader.readBoolAttribute());
                     break;
                  case 33:
                     nameReader = attrReader;
                     int parsed;
                     // Integer.MIN_VALUE marks an rsid that could not be parsed as hex, and in
                     // that case the style's rsid is left unset.
                     if ((parsed = ValueConverter
                           .parseHexLong(attrReader.getAttribute("val", null))) != Integer.MIN_VALUE) {
                        style.setRsid(parsed);
                     }
                     break;
                  default: {
                     Style styleCopy = style;
                     AbstractDocumentReader reader3 = reader2;
                     StylesPartReader stylesReader2 = stylesReader;
                     nameReader = reader3.getSettings();
                     SheetData sheetData;
                     // Table styles carry additional table, row, cell and conditional properties
                     if ((sheetData = com.belvovio.signature.internal.pdf.Adapters
                           .tryCast(styleCopy, SheetData.class)) != null) {
                        switch (elementNames.indexOf(nameReader.getLocalName())) {
                        case 34:
                           TablePropertiesReader.readTableProperties(reader3, sheetData.getTableProperties());
                           // continue moves straight to the next style child; the called reader
                           // has already consumed the element, so the final skip must not run for
                           // it.
                           continue;
                        case 35:
                           RowPropertiesReader.readRowProperties(reader3, sheetData.getRowProperties());
                           continue;
                        case 36:
                           DocumentServices
                                 .getXmlWriters()
                                 .readCellProperties(reader3, sheetData.getCellProperties());
                           continue;
                        case 37: {
                           AbstractDocumentReader reader4 = reader3;
                           StylesPartReader stylesReader3 = stylesReader2;
                           WmlElementReader conditionalReader = reader4.getSettings();
                           ConditionalFormat conditional = new ConditionalFormat();
                           // Only the type attribute of tblStylePr is read, through the shared
                           // index 23.
                           while (conditionalReader.moveToNextAttribute()) {
                              switch (elementNames.indexOf(conditionalReader
                                    .getLocalName())) {
                              case 23:
                                 conditional
                                       .setType(EnumParser.parseConditionalType(conditionalReader
                                             .getValue()));
                              }
                           }

                           while (conditionalReader.readNextChild("tblStylePr")) {
                              switch (elementNames
                                    .indexOf(conditionalReader.getLocalName())) {
                              case 5:
                                 // Each property group is created fresh just before it is read, so
                                 // a conditional format holds only the groups that actually appear
                                 // in tblStylePr.
                                 conditional.setRunProperties(new RunProperties2());
                                 stylesReader3.runDefaultsHandler
                                       .readRunProperties(reader4,
                                             conditional
                                                   .getRunProperties());
                                 break;
                              case 6:
                                 conditional
                                       .setParagraphFormat(new ParagraphFormat());
                                 stylesReader3.paragraphDefaultsHandler
                                       .readParagraphProperties(reader4, conditional
                                             .getParagraphFormat(),
                                             conditional
                                                   .getRunProperties());
                                 break;
                              case 34:
                                 conditional
                                       .setTableProperties(new AttributeMap());
                                 TablePropertiesReader.readTableProperties(reader4, conditional
                                       .getTableProperties());
                                 break;
                              case 35:
                                 conditional
                                       .setRowProperties(new AttributeMap());
                                 RowPropertiesReader.readRowProperties(reader4, conditional
                                       .getRowProperties());
                                 break;
                              case 36:
                                 conditional
                                       .setCellProperties(new CellAttributes());
                                 DocumentServices
                                       .getXmlWriters()
                                       .readCellProperties(reader4,
                                             conditional
                                                   .getCellProperties());
                                 break;
                              }
                           }
                           // The conditional format is added after all its children have been
                           // read, even when none of the listed groups were present.
                           sheetData.addConditionalFormat(conditional);
                           continue;
                        }
                        default:
                           break;
                        }
                     }

                     // Any child not consumed above is skipped whole, including table children on
                     // styles that are not table styles.
                     nameReader.skip();
                  }
                  }
               }

               // A style with no name child takes its styleId as its name; for example, styleId
               // Heading1 with no name element gives the name Heading1.
               if (!StringHelper2.isNotEmpty(styleName)
                     && StringHelper2.isNotEmpty(styleId)) {
                  styleName = styleId;
               }

               if (StringHelper2.isNotEmpty(styleName)) {
                  ShapeUtils.initStyle(styleName, styles, customStyle, isDefault,
                        false, style);
                  // In the other direction, a style with a name but no styleId registers under its
                  // name.
                  if (!StringHelper2.isNotEmpty(styleId)) {
                     styleId = styleName;
                  }

                  // The id is registered against the identifier that initStyle has assigned to the
                  // style, and this happens only for styles with a non-empty name.
                  reader2.registerStyleId(styleId, style.getStyleIdentifier());
               }

               // The alias list stays null when no aliases element was read; otherwise the value
               // is split on commas, so A,B gives the two aliases A and B.
               String[] aliasList = null;
               if (basedOn != null) {
                  aliasList = com.belvovio.signature.internal.pdf.StringHelper
                        .split(basedOn, ',');
               }

               // Only styles whose name is non-empty after initStyle are added, and only their
               // entries are queued; for the other styles, the deferred basedOn, next and link
               // values are dropped with them.
               if (StringHelper2.isNotEmpty(style.getName())) {
                  styles.addStyleWithAliases(style, aliasList);
                  com.belvovio.signature.internal.pdf.Adapters.addItem(
                        entries, marginEntry);
               }
               break;
            }
            default:
               styleReader.skip();
            }
         }

         // The deferred values are applied once all styles exist in the sheet, and only after that
         // is the part reader popped, pairing with createPartReader above.
         marginEntries.applyCellMargins(partReader);
         partReader.popReader();
      }

      // Reached with docDefaultsSeen false when the part is missing or has no docDefaults; both
      // fallbacks are then applied, and they are independent of each other, so their order does
      // not matter.
      if (!docDefaultsSeen) {
         applyDefaultParagraphSpacing(partReader);
         applyDefaultFontProperties(partReader);
      }
   }

   private static void applyDefaultParagraphSpacing(AbstractDocumentReader partReader) {
      ParagraphFormat paraFormat = partReader.getStyles()
            .getStyleSheet().getDefaultListProps();
      // MSW versions 3 and 4 get space after 200 and line spacing 276; every other version gets
      // 160 and 259. Both branches use line spacing rule 2.
      switch (partReader.getLoadOptions().getMswVersion()) {
      case 3:
      case 4:
         paraFormat.setSpaceAfter(200);
         paraFormat.setLineSpacing(276);
         paraFormat.setLineSpacingRule(2);
         break;
      default:
         paraFormat.setSpaceAfter(160);
         paraFormat.setLineSpacing(259);
         paraFormat.setLineSpacingRule(2);
      }

   }

   private static void applyDefaultFontProperties(AbstractDocumentReader partReader) {
      RunProperties2 runProps = partReader.getStyles()
            .getStyleSheet().getDefaultParaProps();
      partReader.getLoadOptions().getMswVersion();
      // ASCII and other-script text share one font object id, while far-east and bidi text each
      // get their own.
      runProps.setAsciiFontObj(NamedObject.fromId(131076));
      runProps.setOtherFontObj(NamedObject.fromId(131076));
      runProps.setFarEastFontObj(NamedObject.fromId(131075));
      runProps.setBiFontObj(NamedObject.fromId(131074));
      // Size and position offset are both set to 22, and the three numbered properties below get
      // fixed values.
      runProps.setSize(22);
      runProps.setPositionOffset(22);
      runProps.setProperty(380, 1033);
      runProps.setProperty(390, 1041);
      runProps.setProperty(340, 1025);
   }
}
