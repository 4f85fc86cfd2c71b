/*
 * Reads the docPr settings element of a Word XML document into the settings objects of the drawing
 * document. readDocumentSettings walks each child of docPr, looks up its local name in the shared
 * attributeNames table and switches on the position found. It stores values in DocumentState2,
 * ViewOptions, WordCompatSettings, HyphenationOptions, the document variables or fields of the
 * reader itself. Nested groups (zoom, proofState, documentProtection, compat, docVars, footnotePr
 * and endnotePr) get inner loops over attributes or child elements that use the same table.
 * readNotePr stores note properties as keyed PropertySet entries and passes footnote and endnote
 * children to readNoteReference, which registers a note reference node with the page settings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Every member is static, and the only state the methods share is the attributeNames table.
 */
final class DocumentSettingsReader
{
	/**
	 * Every case label in this file is a position in this list: 0 to 77 are docPr children, 78 to
	 * 86 are attributes, 87 to 136 are compat children, and 137 to 144 are docVar and note names.
	 * Inserting, removing or reordering a name shifts every later index and silently changes which
	 * branch each name reaches.
	 */
	private final static ElementNameTable attributeNames = new ElementNameTable(
		"alwaysMergeEmptyNamespace", "alwaysShowPlaceholderText", "autoFormatOverride", "bookFoldPrinting",
		"bookFoldRevPrinting", "bookFoldPrintingSheets", "doNotEmbedSystemFonts", "printFractionalCharacterWidth",
		"printPostScriptOverText", "removePersonalInformation", "showEnvelope", "validateAgainstSchema",
		"saveInvalidXML", "ignoreMixedContent", "useXSLTWhenSaving", "saveThroughXSLT", "view", "zoom",
		"dontDisplayPageBoundaries", "displayBackgroundShape", "printFormsData", "embedTrueTypeFonts",
		"saveSubsetFonts", "saveFormsData", "mirrorMargins", "alignBordersAndEdges", "bordersDontSurroundHeader",
		"bordersDontSurroundFooter", "doNotUnderlineInvalidXML", "gutterAtTop", "proofState", "formsDesign",
		"attachedTemplate", "linkStyles", "documentType", "mailMerge", "stylePaneFormatFilter", "trackRevisions",
		"documentProtection", "defaultTabStop", "autoHyphenation", "consecutiveHyphenLimit", "hyphenationZone",
		"doNotHyphenateCaps", "evenAndOddHeaders", "drawingGridHorizontalSpacing", "drawingGridVerticalSpacing",
		"displayHorizontalDrawingGridEvery", "displayVerticalDrawingGridEvery", "useMarginsForDrawingGridOrigin",
		"drawingGridHorizontalOrigin", "drawingGridVerticalOrigin", "doNotShadeFormData", "punctuationKerning",
		"characterSpacingControl", "printTwoOnOne", "strictFirstAndLastChars", "noLineBreaksAfter",
		"noLineBreaksBefore", "footnotePr", "endnotePr", "compat", "docVars", "optimizeForBrowser", "relyOnVML",
		"allowPNG", "doNotRelyOnCSS", "doNotSaveWebPagesAsSingleFile", "doNotOrganizeInFolder",
		"doNotUseLongFileNames", "pixelsPerInch", "targetScreenSz", "hideSpellingErrors", "hideGrammaticalErrors",
		"hdrShapeDefaults", "clickAndTypeStyle", "defaultTableStyle", "rsids", "val", "percent", "lang", "spelling",
		"grammar", "edit", "formatting", "enforcement", "unprotectPassword", "origWordTableRules", "wpJustification",
		"noTabHangInd", "noLeading", "spaceForUL", "noColumnBalance", "balanceSingleByteDoubleByteWidth",
		"transparentMetafiles", "noExtraLineSpacing", "doNotLeaveBackslashAlone", "ulTrailSpace",
		"doNotExpandShiftReturn", "spacingInWholePoints", "lineWrapLikeWord6", "printBodyTextBeforeHeader",
		"printColBlack", "wpSpaceWidth", "showBreaksInFrames", "subFontBySize", "suppressBottomSpacing",
		"suppressTopSpacing", "suppressTopSpacingMac5", "suppressTopSpacingWP", "suppressSpBfAfterPgBrk",
		"swapBordersFacingPages", "convMailMergeEsc", "truncateFontHeight", "mwSmallCaps", "usePrinterMetrics",
		"ww6BorderRules", "wrapTrailSpaces", "footnoteLayoutLikeWW8", "shapeLayoutLikeWW8", "alignTablesRowByRow",
		"forgetLastTabAlignment", "adjustLineHeightInTable", "autoSpaceLikeWord95", "noSpaceRaiseLower",
		"doNotUseHTMLParagraphAutoSpacing", "layoutRawTableWidth", "layoutTableRowsApart", "useWord97LineBreakingRules",
		"breakWrappedTables", "snapToGridInCell", "dontAllowFieldEndSelect", "applyBreakingRules", "wrapTextWithPunct",
		"useAsianBreakRules", "useWord2002TableStyleRules", "dontGrowAutofit", "name", "pos", "numFmt", "numStart",
		"numRestart", "footnote", "endnote", "type");

	// Methods
	static void readDocumentSettings(WordMlReader wordReader) throws Exception
	{
		// Every branch reads from this one reader. Branches that end in continue bypass the skip
		// at the bottom of the loop, so each relies on its own read call to move past its element.
		WmlElementReader elementReader = wordReader.getSettings();
		DrawingDocument drawingDoc;
		DocumentState2 settings;
		// The chained assignment sets drawingDoc to the styles object, sets settings to that
		// object's drawing settings, and takes viewOptions from settings.numberingTable.
		ViewOptions viewOptions = (settings = (drawingDoc = wordReader.getStyles()).getDrawingSettings()).
			numberingTable;
		WordCompatSettings compatSettings = settings.sectionTable;
		HyphenationOptions hyphenationOptions = settings.formatTable;
		// This default is set before the loop, so a doNotEmbedSystemFonts element (case 6) can
		// later overwrite it with the negated value.
		settings.showFieldCodes = true;

		// The condition compares the upper 16 bits of the version with 12. For example, 0x000B0000
		// shifts to 11, and 11 < 12 gives true; 0x000C0000 gives 12 and therefore false.
		compatSettings.setDoNotBreakWrappedTables(drawingDoc.getMainDocument().getDocumentInfo().getVersion() >>
			16 < 12);
		// These defaults apply even when no compat element is present. When one is present, its
		// children can overwrite them, several of them through negation (cases 129, 130, 133, 134
		// and 136).
		compatSettings.setDoNotSnapToGridInCell(true);
		compatSettings.setDoNotWrapTextWithPunct(true);
		compatSettings.setDoNotUseEastAsianBreakRules(true);
		compatSettings.setGrowAutofit(true);
		compatSettings.setSplitPgBreakAndParaMark(true);
		compatSettings.setDoNotUseIndentAsNumberingTabStop(true);

		// The loop runs while the reader is still inside docPr. Each recognised name ends with
		// continue; a name that matches no case falls through to the skip at the bottom.
		while (elementReader.isElement("docPr"))
		{
			switch (attributeNames.indexOf(elementReader.getLocalName()))
			{
			case 0: // alwaysMergeEmptyNamespace
				settings.hasPassword = elementReader.readBoolAttribute();
				continue;

			case 1: // alwaysShowPlaceholderText
				settings.hasComments = elementReader.readBoolAttribute();
				continue;

			case 2: // autoFormatOverride
				settings.listTable.setEnforced(elementReader.readBoolAttribute());
				continue;

			case 3: // bookFoldPrinting
				// viewMode is set only when the flag is true, so a false value keeps any earlier
				// mode. Among cases 3, 4, 24 and 55 the last true one wins: mirrorMargins true
				// followed by printTwoOnOne true leaves 2.
				if (elementReader.readBoolAttribute())
					settings.viewMode = 3;
				continue;

			case 4: // bookFoldRevPrinting
				if (elementReader.readBoolAttribute())
					settings.viewMode = 4;
				continue;

			case 5: // bookFoldPrintingSheets
				settings.tableCount = elementReader.readIntAttribute();
				continue;

			case 6: // doNotEmbedSystemFonts
				// The stored value is the inverse of the element's flag, so a true
				// doNotEmbedSystemFonts gives showFieldCodes false.
				settings.showFieldCodes = !elementReader.readBoolAttribute();
				continue;

			case 7: // printFractionalCharacterWidth
				settings.showRuler = elementReader.readBoolAttribute();
				continue;

			case 8: // printPostScriptOverText
				settings.snapToGrid = elementReader.readBoolAttribute();
				continue;

			case 9: // removePersonalInformation
				settings.showGrid = elementReader.readBoolAttribute();
				continue;

			case 10: // showEnvelope
				settings.hasHeader = elementReader.readBoolAttribute();
				continue;

			case 11: // validateAgainstSchema
				settings.useColorManagement = elementReader.readBoolAttribute();
				continue;

			case 12: // saveInvalidXML
				settings.isDirty = elementReader.readBoolAttribute();
				continue;

			case 13: // ignoreMixedContent
				settings.hasMacros = elementReader.readBoolAttribute();
				continue;

			case 14: // useXSLTWhenSaving
				settings.isHidden = elementReader.readBoolAttribute();
				continue;

			case 15: // saveThroughXSLT
				// If the xslt attribute is absent, language becomes the empty string rather than
				// null.
				settings.language = elementReader.readAttribute("xslt", "");
				continue;

			case 16: // view
				viewOptions.setViewType(EnumParser.parseViewType(elementReader.readAttribute("val", null)));
				continue;

			case 17: // zoom
				// The loop iterates the zoom element's attributes. An attribute other than val or
				// percent matches no inner case and is passed over with no error and no skip.
				while (elementReader.nextAttribute())
				{
					switch (attributeNames.indexOf(elementReader.getLocalName()))
					{
					case 78: // val
						viewOptions.setZoomType(EnumParser.parseZoomType(elementReader.getValue()));
						continue;

					case 79: // percent
						viewOptions.setZoomPercent(elementReader.getValueAsInt());
						continue;
					}
				}
				continue;

			case 18: // dontDisplayPageBoundaries
				viewOptions.setDoNotDisplayPageBoundaries(elementReader.readBoolAttribute());
				continue;

			case 19: // displayBackgroundShape
				viewOptions.setDisplayBackgroundShape(elementReader.readBoolAttribute());
				continue;

			case 20: // printFormsData
				settings.showMargins = elementReader.readBoolAttribute();
				continue;

			case 21: // embedTrueTypeFonts
				settings.showBookmarks = elementReader.readBoolAttribute();
				continue;

			case 22: // saveSubsetFonts
				settings.showHiddenText = elementReader.readBoolAttribute();
				continue;

			case 23: // saveFormsData
				settings.showSpecialChars = elementReader.readBoolAttribute();
				continue;

			case 24: // mirrorMargins
				if (elementReader.readBoolAttribute())
					settings.viewMode = 1;
				continue;

			case 25: // alignBordersAndEdges
				settings.showParagraphMarks = elementReader.readBoolAttribute();
				continue;

			case 26: // bordersDontSurroundHeader
				settings.showTabs = elementReader.readBoolAttribute();
				continue;

			case 27: // bordersDontSurroundFooter
				settings.showSpaces = elementReader.readBoolAttribute();
				continue;

			case 28: // doNotUnderlineInvalidXML
				settings.hasTrackedMoves = elementReader.readBoolAttribute();
				continue;

			case 29: // gutterAtTop
				settings.showObjects = elementReader.readBoolAttribute();
				continue;

			case 30: // proofState
				// As with zoom, attributes other than spelling and grammar are ignored, and each
				// state is left unchanged when its attribute is absent.
				while (elementReader.nextAttribute())
				{
					switch (attributeNames.indexOf(elementReader.getLocalName()))
					{
					case 81: // spelling
						settings.spellingState = EnumParser.parseProofState(elementReader.getValue());
						continue;

					case 82: // grammar
						settings.grammarState = EnumParser.parseProofState(elementReader.getValue());
						continue;
					}
				}
				continue;

			case 31: // formsDesign
				viewOptions.setFormsDesign(elementReader.readBoolAttribute());
				continue;

			case 32: // attachedTemplate
				settings.title = elementReader.readAttribute("val", null);
				continue;

			case 33: // linkStyles
				settings.trackChanges = elementReader.readBoolAttribute();
				continue;

			case 34: // documentType
				settings.revisionCount = EnumParser.parseRevisionCount(
					elementReader.readAttribute("val", null));
				continue;

			case 35: // mailMerge
				// The whole reader goes to the fallback handler along with settings.styleSheet.
				// Because this branch continues without a skip, reading the mailMerge content is
				// left to that handler.
				ServiceRegistry.getFallbackHandler().readStyleSheet(wordReader, settings.styleSheet);
				continue;

			case 36: // stylePaneFormatFilter
				// The val text is parsed as hexadecimal before it is stored through setData.
				settings.bookmarkTable.setData(ValueConverter.parseHexInt(elementReader.readAttribute("val", null)));
				continue;

			case 37: // trackRevisions
				settings.fastSave = elementReader.readBoolAttribute();
				continue;

			case 38: // documentProtection
				// Each protection attribute updates settings.listTable, and any attribute that is
				// not listed below is ignored.
				while (elementReader.nextAttribute())
				{
					switch (attributeNames.indexOf(elementReader.getLocalName()))
					{
					case 83: // edit
						settings.listTable.setEditType(EnumParser.parseEditType(elementReader.getValue()));
						continue;

					case 84: // formatting
						settings.listTable.setFormatting(elementReader.getValueAsBoolean());
						continue;

					case 85: // enforcement
						settings.listTable.setEnforcement(elementReader.getValueAsBoolean());
						continue;

					case 86: // unprotectPassword
						// The password hash is parsed from hexadecimal text into an int.
						settings.listTable.setPasswordHash(ValueConverter.parseHexInt(elementReader.getValue()));
						continue;
					}
				}
				continue;

			case 39: // defaultTabStop
				settings.defaultTabStop = elementReader.readIntAttribute();
				continue;

			case 40: // autoHyphenation
				hyphenationOptions.setAutoHyphenation(elementReader.readBoolAttribute());
				continue;

			case 41: // consecutiveHyphenLimit
				hyphenationOptions.setConsecutiveHyphenLimit(elementReader.readIntAttribute());
				continue;

			case 42: // hyphenationZone
				hyphenationOptions.setHyphenationZone(elementReader.readIntAttribute());
				continue;

			case 43: // doNotHyphenateCaps
				// The flag is inverted: doNotHyphenateCaps true turns hyphenating capitals off.
				hyphenationOptions.setHyphenateCaps(!elementReader.readBoolAttribute());
				continue;

			case 44: // evenAndOddHeaders
				settings.isTemplate = elementReader.readBoolAttribute();
				continue;

			case 45: // drawingGridHorizontalSpacing
				settings.topMargin = elementReader.readIntAttribute();
				continue;

			case 46: // drawingGridVerticalSpacing
				settings.bottomMargin = elementReader.readIntAttribute();
				continue;

			case 47: // displayHorizontalDrawingGridEvery
				settings.columnCount = elementReader.readIntAttribute();
				continue;

			case 48: // displayVerticalDrawingGridEvery
				settings.copies = elementReader.readIntAttribute();
				continue;

			case 49: // useMarginsForDrawingGridOrigin
				// The flag is inverted before it is stored in isLandscape.
				settings.isLandscape = !elementReader.readBoolAttribute();
				continue;

			case 50: // drawingGridHorizontalOrigin
				settings.pageWidth = elementReader.readIntAttribute();
				continue;

			case 51: // drawingGridVerticalOrigin
				settings.pageHeight = elementReader.readIntAttribute();
				continue;

			case 52: // doNotShadeFormData
				settings.hasEmbeddedFonts = elementReader.readBoolAttribute();
				continue;

			case 53: // punctuationKerning
				settings.hasCustomXml = elementReader.readBoolAttribute();
				continue;

			case 54: // characterSpacingControl
				settings.sectionIndex = EnumParser.parseSectionIndex(
					elementReader.readAttribute("val", null));
				continue;

			case 55: // printTwoOnOne
				if (elementReader.readBoolAttribute())
					settings.viewMode = 2;
				continue;

			case 56: // strictFirstAndLastChars
				settings.isProtected = elementReader.readBoolAttribute();
				continue;

			case 57: // noLineBreaksAfter
				// Besides returning the val text, readStringAttribute may also set
				// settings.protectionType from a lang attribute.
				settings.author = readStringAttribute(elementReader, settings);
				continue;

			case 58: // noLineBreaksBefore
				settings.company = readStringAttribute(elementReader, settings);
				continue;

			case 59: // footnotePr
			case 60: // endnotePr
				// The element's own local name is passed on, so readNotePr loops inside footnotePr
				// or endnotePr and shifts its property keys for the endnote case.
				readNotePr(wordReader, elementReader.getLocalName(),
					drawingDoc.getDrawingSettings().stylesMap);
				continue;

			case 61: // compat
				WmlElementReader reader = elementReader;
				WordCompatSettings compat = compatSettings;

				// The flag is set as soon as a compat element is seen, even if the element has no
				// children.
				compatSettings.setUICompat97To2003(true);

				// Matched compat children continue the loop. Unmatched ones reach the skip after
				// the switch, so an unknown child never stops the loop from advancing.
				while (reader.isElement("compat"))
				{
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
					case 87: // origWordTableRules
						compat.setUseSingleBorderforContiguousCells(reader.readBoolAttribute());
						continue;

					case 88: // wpJustification
						compat.setWPJustification(reader.readBoolAttribute());
						continue;

					case 89: // noTabHangInd
						compat.setNoTabHangInd(reader.readBoolAttribute());
						continue;

					case 90: // noLeading
						compat.setNoLeading(reader.readBoolAttribute());
						continue;

					case 91: // spaceForUL
						compat.setSpaceForUL(reader.readBoolAttribute());
						continue;

					case 92: // noColumnBalance
						compat.setNoColumnBalance(reader.readBoolAttribute());
						continue;

					case 93: // balanceSingleByteDoubleByteWidth
						compat.setBalanceSingleByteDoubleByteWidth(reader.readBoolAttribute());
						continue;

					case 94: // transparentMetafiles
						compat.setTransparentMetafiles(reader.readBoolAttribute());
						continue;

					case 95: // noExtraLineSpacing
						compat.setNoExtraLineSpacing(reader.readBoolAttribute());
						continue;

					case 96: // doNotLeaveBackslashAlone
						compat.setDoNotLeaveBackslashAlone(reader.readBoolAttribute());
						continue;

					case 97: // ulTrailSpace
						compat.setUlTrailSpace(reader.readBoolAttribute());
						continue;

					case 98: // doNotExpandShiftReturn
						compat.setDoNotExpandShiftReturn(reader.readBoolAttribute());
						continue;

					case 99: // spacingInWholePoints
						compat.setSpacingInWholePoints(reader.readBoolAttribute());
						continue;

					case 100: // lineWrapLikeWord6
						compat.setLineWrapLikeWord6(reader.readBoolAttribute());
						continue;

					case 101: // printBodyTextBeforeHeader
						compat.setPrintBodyTextBeforeHeader(reader.readBoolAttribute());
						continue;

					case 102: // printColBlack
						compat.setPrintColBlack(reader.readBoolAttribute());
						continue;

					case 103: // wpSpaceWidth
						compat.setWPSpaceWidth(reader.readBoolAttribute());
						continue;

					case 104: // showBreaksInFrames
						compat.setShowBreaksInFrames(reader.readBoolAttribute());
						continue;

					case 105: // subFontBySize
						compat.setSubFontBySize(reader.readBoolAttribute());
						continue;

					case 106: // suppressBottomSpacing
						compat.setSuppressBottomSpacing(reader.readBoolAttribute());
						continue;

					case 107: // suppressTopSpacing
						compat.setSuppressTopSpacing(reader.readBoolAttribute());
						continue;

					case 108: // suppressTopSpacingMac5
						compat.setSuppressSpacingAtTopOfPage(reader.readBoolAttribute());
						continue;

					case 109: // suppressTopSpacingWP
						compat.setSuppressTopSpacingWP(reader.readBoolAttribute());
						continue;

					case 110: // suppressSpBfAfterPgBrk
						compat.setSuppressSpBfAfterPgBrk(reader.readBoolAttribute());
						continue;

					case 111: // swapBordersFacingPages
						compat.setSwapBordersFacingPgs(reader.readBoolAttribute());
						continue;

					case 112: // convMailMergeEsc
						compat.setConvMailMergeEsc(reader.readBoolAttribute());
						continue;

					case 113: // truncateFontHeight
						compat.setTruncateFontHeightsLikeWP6(reader.readBoolAttribute());
						continue;

					case 114: // mwSmallCaps
						compat.setMWSmallCaps(reader.readBoolAttribute());
						continue;

					case 115: // usePrinterMetrics
						compat.setUsePrinterMetrics(reader.readBoolAttribute());
						continue;

					case 116: // ww6BorderRules
						compat.setDoNotSuppressParagraphBorders(reader.readBoolAttribute());
						continue;

					case 117: // wrapTrailSpaces
						compat.setWrapTrailSpaces(reader.readBoolAttribute());
						continue;

					case 118: // footnoteLayoutLikeWW8
						compat.setFootnoteLayoutLikeWW8(reader.readBoolAttribute());
						continue;

					case 119: // shapeLayoutLikeWW8
						compat.setShapeLayoutLikeWW8(reader.readBoolAttribute());
						continue;

					case 120: // alignTablesRowByRow
						compat.setAlignTablesRowByRow(reader.readBoolAttribute());
						continue;

					case 121: // forgetLastTabAlignment
						compat.setForgetLastTabAlignment(reader.readBoolAttribute());
						continue;

					case 122: // adjustLineHeightInTable
						compat.setAdjustLineHeightInTable(reader.readBoolAttribute());
						continue;

					case 123: // autoSpaceLikeWord95
						compat.setAutoSpaceLikeWord95(reader.readBoolAttribute());
						continue;

					case 124: // noSpaceRaiseLower
						compat.setNoSpaceRaiseLower(reader.readBoolAttribute());
						continue;

					case 125: // doNotUseHTMLParagraphAutoSpacing
						compat.setDoNotUseHTMLParagraphAutoSpacing(reader.readBoolAttribute());
						continue;

					case 126: // layoutRawTableWidth
						compat.setLayoutRawTableWidth(reader.readBoolAttribute());
						continue;

					case 127: // layoutTableRowsApart
						compat.setLayoutTableRowsApart(reader.readBoolAttribute());
						continue;

					case 128: // useWord97LineBreakingRules
						compat.setUseWord97LineBreakRules(reader.readBoolAttribute());
						continue;

					case 129: // breakWrappedTables
						// This and the other negated compat cases invert the XML flag. For
						// example, breakWrappedTables true stores DoNotBreakWrappedTables false
						// and replaces the version-based default set before the loop.
						compat.setDoNotBreakWrappedTables(!reader.readBoolAttribute());
						continue;

					case 130: // snapToGridInCell
						compat.setDoNotSnapToGridInCell(!reader.readBoolAttribute());
						continue;

					case 131: // dontAllowFieldEndSelect
						compat.setSelectFldWithFirstOrLastChar(reader.readBoolAttribute());
						continue;

					case 132: // applyBreakingRules
						compat.setApplyBreakingRules(reader.readBoolAttribute());
						continue;

					case 133: // wrapTextWithPunct
						compat.setDoNotWrapTextWithPunct(!reader.readBoolAttribute());
						continue;

					case 134: // useAsianBreakRules
						compat.setDoNotUseEastAsianBreakRules(!reader.readBoolAttribute());
						continue;

					case 135: // useWord2002TableStyleRules
						compat.setUseWord2002TableStyleRules(reader.readBoolAttribute());
						continue;

					case 136: // dontGrowAutofit
						compat.setGrowAutofit(!reader.readBoolAttribute());
						continue;
					}

					reader.skip();
				}
				continue;

			case 62: // docVars
				// Variables are added straight into the drawing document's collection through the
				// local alias variables.
				NameValueCollection docVariables = drawingDoc.getDocVariables();
				WmlElementReader reader1 = elementReader;
				NameValueCollection variables = docVariables;

				while (reader1.isElement("docVars"))
				{
					// Only docVar children are read. Any other child of docVars is skipped.
					if ("docVar".equals(reader1.getLocalName()))
					{
						String key = null;
						String value = null;

						while (reader1.nextAttribute())
						{
							switch (attributeNames.indexOf(reader1.getLocalName()))
							{
							case 78: // val
								value = reader1.getValue();
								continue;

							case 137: // name
								key = reader1.getValue();
								continue;
							}
						}

						// A docVar without a name attribute is dropped. One without val is still
						// added, with a null value.
						if (key != null)
							variables.add(key, value);
					}
					else
						reader1.skip();
				}
				continue;

			case 63: // optimizeForBrowser
				settings.isComplete = elementReader.readBoolAttribute();
				continue;

			case 64: // relyOnVML
				settings.overwriteOnSave = elementReader.readBoolAttribute();
				continue;

			case 65: // allowPNG
				settings.backupOnSave = elementReader.readBoolAttribute();
				continue;

			case 66: // doNotRelyOnCSS
				settings.compressImages = elementReader.readBoolAttribute();
				continue;

			case 67: // doNotSaveWebPagesAsSingleFile
				settings.embedImages = elementReader.readBoolAttribute();
				continue;

			case 68: // doNotOrganizeInFolder
				settings.hideErrors = elementReader.readBoolAttribute();
				continue;

			case 69: // doNotUseLongFileNames
				settings.keepFormatting = elementReader.readBoolAttribute();
				continue;

			case 70: // pixelsPerInch
				settings.dpi = elementReader.readIntAttribute();
				continue;

			case 71: // targetScreenSz
				// The targetScreenSz text is converted by ScreenSizeParser and stored in
				// precision.
				settings.precision = ScreenSizeParser.parseTargetScreenSize(elementReader.readAttribute("val", null));
				continue;

			case 72: // hideSpellingErrors
				settings.isMacroEnabled = elementReader.readBoolAttribute();
				continue;

			case 73: // hideGrammaticalErrors
				settings.isFormFilled = elementReader.readBoolAttribute();
				continue;

			case 74: // hdrShapeDefaults
				// The hdrShapeDefaults element is handed to CustomXmlUtils together with the
				// reader's bookmarkMap, and no skip follows.
				CustomXmlUtils.readCustomXml(elementReader, wordReader.bookmarkMap);
				continue;

			case 75: // clickAndTypeStyle
				// These two values are stored on the reader object itself rather than on settings,
				// and they become null when val is absent.
				wordReader.firstPageNumberText = elementReader.readAttribute("val", null);
				continue;

			case 76: // defaultTableStyle
				wordReader.lastPageNumberText = elementReader.readAttribute("val", null);
				continue;

			case 77: // rsids
				// The rsids element is handed to ImageUtils along with settings, so that helper
				// does the reading.
				ImageUtils.readImageSettings(elementReader, settings);
				continue;
			}

			// This is reached only when no case matched, because every matched case ends with
			// continue.
			elementReader.skip();
		}
	}

	/**
	 * Reads the attributes of the current element. It returns the val text, or "" when there is no
	 * val attribute, and as a side effect may set settings.protectionType from lang.
	 */
	private static String readStringAttribute(WmlElementReader elementReader, DocumentState2 settings)
	{
		String value = "";

		while (elementReader.nextAttribute())
		{
			switch (attributeNames.indexOf(elementReader.getLocalName()))
			{
			// Index 78 is val.
			case 78:
				value = elementReader.getValue();
				continue;

			// Index 80 is lang. Its value is parsed with false as the second argument, and the
			// result goes to settings rather than into the returned string.
			case 80:
				settings.protectionType = LocaleHelper.parseProtectionType(elementReader.getValue(), false);
				continue;
			}

			// Any other attribute is reported with fixed codes and its value, and the loop goes on
			// to the next attribute, so one bad attribute does not stop the read.
			elementReader.emitError(16777216, 13, elementReader.getValue());
		}

		return value;
	}

	/**
	 * Reads a footnotePr or endnotePr element whose name is given by tagName. It stores pos,
	 * numFmt, numStart and numRestart under integer keys in props and handles footnote and endnote
	 * children as note references.
	 */
	static void readNotePr(AbstractNodeWriter writer, String tagName, PropertySet props) throws Exception
	{
		boolean isEndnote;
		// Endnote properties are stored 100 above footnote ones. pos uses key 2500 for footnotes
		// and 2600 for endnotes; numRestart 2510 or 2610, numStart 2520 or 2620, numFmt 2530 or
		// 2630.
		int offset = (isEndnote = "endnotePr".equals(tagName)) ? 100 : 0;
		WmlElementReader elementReader = writer.getSettings();

		while (elementReader.isElement(tagName))
		{
			switch (attributeNames.indexOf(elementReader.getLocalName()))
			{
			case 138: // pos
				int key = offset + 2500;
				Integer value;

				// pos text is parsed by a different converter for endnotes than for footnotes, but
				// both results go under the same shifted key.
				if (isEndnote)
					value = SectionTypeConverter.parseEndnoteNumber(
						elementReader.readAttribute("val", null));
				else
					value = SectionTypeConverter.parseFootnoteNumber(
						elementReader.readAttribute("val", null));

				props.setValue(key, value);
				continue;

			case 139: // numFmt
				props.setValue(offset + 2530, IndexParser.parseIndexField(
					elementReader.readAttribute("val", null)));
				continue;

			case 140: // numStart
				props.setValue(offset + 2520, elementReader.readIntAttribute());
				continue;

			case 141: // numRestart
				props.setValue(offset + 2510, SectionTypeConverter.parseNumberFormat(
					elementReader.readAttribute("val", null)));
				continue;

			case 142: // footnote
				// The note kind comes from the child's own name, not from tagName. A footnote
				// child inside endnotePr is therefore still read with type 0.
				readNoteReference(writer, 0);
				continue;

			case 143: // endnote
				readNoteReference(writer, 1);
				continue;
			}

			// Unknown children of the note properties element are skipped so the loop can continue
			// with the next one.
			elementReader.skip();
		}
	}

	/**
	 * Reads the type attribute of a footnote or endnote child into a note index. If one is found,
	 * it builds a note reference node, makes it the writer's current node and registers it with
	 * the page settings. noteType 1 means endnote.
	 */
	private static void readNoteReference(AbstractNodeWriter writer, int noteType) throws Exception
	{
		// The value -1 marks that no type attribute has been read.
		int noteId = -1;
		WmlElementReader elementReader = writer.getSettings();

		while (elementReader.nextAttribute())
		{
			switch (attributeNames.indexOf(elementReader.getLocalName()))
			{
			case 144: // type
				// The endnote case is passed as a boolean, so noteType 1 gives true and any other
				// value gives false.
				noteId = IndexParser.parseNoteIndex(elementReader.getValue(), noteType == 1);
				continue;
			}

			// Any attribute other than type is reported with its name, and the loop continues.
			writer.reportEvent(16777216, 13, StringHelper.format(
				"Tag or attribute with name '{0}' is unexpected.", elementReader.getLocalName()));
		}

		// Without a type attribute nothing is created or registered.
		if (noteId == -1)
			return;

		// The node is bound to the writer's styles and to the parsed index, and the same object is
		// both set as the current node and registered below.
		NodeTypeFilter2 noteReference = new NodeTypeFilter2(writer.getStyles(), noteId);
		RunContentHandler textboxHandler = ServiceRegistry.getTextboxHandler();
		NodeTypeFilter2 nodeFilter = noteReference;
		AbstractNodeWriter writer1 = writer;
		RunContentHandler handler1 = textboxHandler;

		// The node becomes the writer's current node first and is then recorded in the page
		// settings under noteId.
		writer1.withCurrentNode(nodeFilter);
		writer.getStyles().getPageSettings().addNoteReference(noteId, noteReference);
	}
}
