package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;

public interface Options extends IDispatch {

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getAllowAccentedUppercase() throws ComJniException;

	public abstract void setAllowAccentedUppercase(boolean paramAllowAccentedUppercase) throws ComJniException;

	public abstract boolean getWPHelp() throws ComJniException;

	public abstract void setWPHelp(boolean paramWPHelp) throws ComJniException;

	public abstract boolean getWPDocNavKeys() throws ComJniException;

	public abstract void setWPDocNavKeys(boolean paramWPDocNavKeys) throws ComJniException;

	public abstract boolean getPagination() throws ComJniException;

	public abstract void setPagination(boolean paramPagination) throws ComJniException;

	public abstract boolean getBlueScreen() throws ComJniException;

	public abstract void setBlueScreen(boolean paramBlueScreen) throws ComJniException;

	public abstract boolean getEnableSound() throws ComJniException;

	public abstract void setEnableSound(boolean paramEnableSound) throws ComJniException;

	public abstract boolean getConfirmConversions() throws ComJniException;

	public abstract void setConfirmConversions(boolean paramConfirmConversions) throws ComJniException;

	public abstract boolean getUpdateLinksAtOpen() throws ComJniException;

	public abstract void setUpdateLinksAtOpen(boolean paramUpdateLinksAtOpen) throws ComJniException;

	public abstract boolean getSendMailAttach() throws ComJniException;

	public abstract void setSendMailAttach(boolean paramSendMailAttach) throws ComJniException;

	public abstract int getMeasurementUnit() throws ComJniException;

	public abstract void setMeasurementUnit(int paramMeasurementUnit) throws ComJniException;

	public abstract int getButtonFieldClicks() throws ComJniException;

	public abstract void setButtonFieldClicks(int paramButtonFieldClicks) throws ComJniException;

	public abstract boolean getShortMenuNames() throws ComJniException;

	public abstract void setShortMenuNames(boolean paramShortMenuNames) throws ComJniException;

	public abstract boolean getRTFInClipboard() throws ComJniException;

	public abstract void setRTFInClipboard(boolean paramRTFInClipboard) throws ComJniException;

	public abstract boolean getUpdateFieldsAtPrint() throws ComJniException;

	public abstract void setUpdateFieldsAtPrint(boolean paramUpdateFieldsAtPrint) throws ComJniException;

	public abstract boolean getPrintProperties() throws ComJniException;

	public abstract void setPrintProperties(boolean paramPrintProperties) throws ComJniException;

	public abstract boolean getPrintFieldCodes() throws ComJniException;

	public abstract void setPrintFieldCodes(boolean paramPrintFieldCodes) throws ComJniException;

	public abstract boolean getPrintComments() throws ComJniException;

	public abstract void setPrintComments(boolean paramPrintComments) throws ComJniException;

	public abstract boolean getPrintHiddenText() throws ComJniException;

	public abstract void setPrintHiddenText(boolean paramPrintHiddenText) throws ComJniException;

	public abstract boolean getEnvelopeFeederInstalled() throws ComJniException;

	public abstract boolean getUpdateLinksAtPrint() throws ComJniException;

	public abstract void setUpdateLinksAtPrint(boolean paramUpdateLinksAtPrint) throws ComJniException;

	public abstract boolean getPrintBackground() throws ComJniException;

	public abstract void setPrintBackground(boolean paramPrintBackground) throws ComJniException;

	public abstract boolean getPrintDrawingObjects() throws ComJniException;

	public abstract void setPrintDrawingObjects(boolean paramPrintDrawingObjects) throws ComJniException;

	public abstract String getDefaultTray() throws ComJniException;

	public abstract void setDefaultTray(String paramDefaultTray) throws ComJniException;

	public abstract int getDefaultTrayID() throws ComJniException;

	public abstract void setDefaultTrayID(int paramDefaultTrayID) throws ComJniException;

	public abstract boolean getCreateBackup() throws ComJniException;

	public abstract void setCreateBackup(boolean paramCreateBackup) throws ComJniException;

	public abstract boolean getAllowFastSave() throws ComJniException;

	public abstract void setAllowFastSave(boolean paramAllowFastSave) throws ComJniException;

	public abstract boolean getSavePropertiesPrompt() throws ComJniException;

	public abstract void setSavePropertiesPrompt(boolean paramSavePropertiesPrompt) throws ComJniException;

	public abstract boolean getSaveNormalPrompt() throws ComJniException;

	public abstract void setSaveNormalPrompt(boolean paramSaveNormalPrompt) throws ComJniException;

	public abstract int getSaveInterval() throws ComJniException;

	public abstract void setSaveInterval(int paramSaveInterval) throws ComJniException;

	public abstract boolean getBackgroundSave() throws ComJniException;

	public abstract void setBackgroundSave(boolean paramBackgroundSave) throws ComJniException;

	public abstract int getInsertedTextMark() throws ComJniException;

	public abstract void setInsertedTextMark(int paramInsertedTextMark) throws ComJniException;

	public abstract int getDeletedTextMark() throws ComJniException;

	public abstract void setDeletedTextMark(int paramDeletedTextMark) throws ComJniException;

	public abstract int getRevisedLinesMark() throws ComJniException;

	public abstract void setRevisedLinesMark(int paramRevisedLinesMark) throws ComJniException;

	public abstract int getInsertedTextColor() throws ComJniException;

	public abstract void setInsertedTextColor(int paramInsertedTextColor) throws ComJniException;

	public abstract int getDeletedTextColor() throws ComJniException;

	public abstract void setDeletedTextColor(int paramDeletedTextColor) throws ComJniException;

	public abstract int getRevisedLinesColor() throws ComJniException;

	public abstract void setRevisedLinesColor(int paramRevisedLinesColor) throws ComJniException;

	public abstract String getDefaultFilePath(int pathType) throws ComJniException;

	public abstract void setDefaultFilePath(int pathType, String pPath) throws ComJniException;

	public abstract boolean getOvertype() throws ComJniException;

	public abstract void setOvertype(boolean paramOvertype) throws ComJniException;

	public abstract boolean getReplaceSelection() throws ComJniException;

	public abstract void setReplaceSelection(boolean paramReplaceSelection) throws ComJniException;

	public abstract boolean getAllowDragAndDrop() throws ComJniException;

	public abstract void setAllowDragAndDrop(boolean paramAllowDragAndDrop) throws ComJniException;

	public abstract boolean getAutoWordSelection() throws ComJniException;

	public abstract void setAutoWordSelection(boolean paramAutoWordSelection) throws ComJniException;

	public abstract boolean getINSKeyForPaste() throws ComJniException;

	public abstract void setINSKeyForPaste(boolean paramINSKeyForPaste) throws ComJniException;

	public abstract boolean getSmartCutPaste() throws ComJniException;

	public abstract void setSmartCutPaste(boolean paramSmartCutPaste) throws ComJniException;

	public abstract boolean getTabIndentKey() throws ComJniException;

	public abstract void setTabIndentKey(boolean paramTabIndentKey) throws ComJniException;

	public abstract String getPictureEditor() throws ComJniException;

	public abstract void setPictureEditor(String paramPictureEditor) throws ComJniException;

	public abstract boolean getAnimateScreenMovements() throws ComJniException;

	public abstract void setAnimateScreenMovements(boolean paramAnimateScreenMovements) throws ComJniException;

	public abstract boolean getVirusProtection() throws ComJniException;

	public abstract void setVirusProtection(boolean paramVirusProtection) throws ComJniException;

	public abstract int getRevisedPropertiesMark() throws ComJniException;

	public abstract void setRevisedPropertiesMark(int paramRevisedPropertiesMark) throws ComJniException;

	public abstract int getRevisedPropertiesColor() throws ComJniException;

	public abstract void setRevisedPropertiesColor(int paramRevisedPropertiesColor) throws ComJniException;

	public abstract boolean getSnapToGrid() throws ComJniException;

	public abstract void setSnapToGrid(boolean paramSnapToGrid) throws ComJniException;

	public abstract boolean getSnapToShapes() throws ComJniException;

	public abstract void setSnapToShapes(boolean paramSnapToShapes) throws ComJniException;

	public abstract float getGridDistanceHorizontal() throws ComJniException;

	public abstract void setGridDistanceHorizontal(float paramGridDistanceHorizontal) throws ComJniException;

	public abstract float getGridDistanceVertical() throws ComJniException;

	public abstract void setGridDistanceVertical(float paramGridDistanceVertical) throws ComJniException;

	public abstract float getGridOriginHorizontal() throws ComJniException;

	public abstract void setGridOriginHorizontal(float paramGridOriginHorizontal) throws ComJniException;

	public abstract float getGridOriginVertical() throws ComJniException;

	public abstract void setGridOriginVertical(float paramGridOriginVertical) throws ComJniException;

	public abstract boolean getInlineConversion() throws ComJniException;

	public abstract void setInlineConversion(boolean paramInlineConversion) throws ComJniException;

	public abstract boolean getIMEAutomaticControl() throws ComJniException;

	public abstract void setIMEAutomaticControl(boolean paramIMEAutomaticControl) throws ComJniException;

	public abstract boolean getAutoFormatApplyHeadings() throws ComJniException;

	public abstract void setAutoFormatApplyHeadings(boolean paramAutoFormatApplyHeadings) throws ComJniException;

	public abstract boolean getAutoFormatApplyLists() throws ComJniException;

	public abstract void setAutoFormatApplyLists(boolean paramAutoFormatApplyLists) throws ComJniException;

	public abstract boolean getAutoFormatApplyBulletedLists() throws ComJniException;

	public abstract void setAutoFormatApplyBulletedLists(boolean paramAutoFormatApplyBulletedLists) throws ComJniException;

	public abstract boolean getAutoFormatApplyOtherParas() throws ComJniException;

	public abstract void setAutoFormatApplyOtherParas(boolean paramAutoFormatApplyOtherParas) throws ComJniException;

	public abstract boolean getAutoFormatReplaceQuotes() throws ComJniException;

	public abstract void setAutoFormatReplaceQuotes(boolean paramAutoFormatReplaceQuotes) throws ComJniException;

	public abstract boolean getAutoFormatReplaceSymbols() throws ComJniException;

	public abstract void setAutoFormatReplaceSymbols(boolean paramAutoFormatReplaceSymbols) throws ComJniException;

	public abstract boolean getAutoFormatReplaceOrdinals() throws ComJniException;

	public abstract void setAutoFormatReplaceOrdinals(boolean paramAutoFormatReplaceOrdinals) throws ComJniException;

	public abstract boolean getAutoFormatReplaceFractions() throws ComJniException;

	public abstract void setAutoFormatReplaceFractions(boolean paramAutoFormatReplaceFractions) throws ComJniException;

	public abstract boolean getAutoFormatReplacePlainTextEmphasis() throws ComJniException;

	public abstract void setAutoFormatReplacePlainTextEmphasis(boolean paramAutoFormatReplacePlainTextEmphasis) throws ComJniException;

	public abstract boolean getAutoFormatPreserveStyles() throws ComJniException;

	public abstract void setAutoFormatPreserveStyles(boolean paramAutoFormatPreserveStyles) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyHeadings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyHeadings(boolean paramAutoFormatAsYouTypeApplyHeadings) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyBorders() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyBorders(boolean paramAutoFormatAsYouTypeApplyBorders) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyBulletedLists() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyBulletedLists(boolean paramAutoFormatAsYouTypeApplyBulletedLists) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyNumberedLists() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyNumberedLists(boolean paramAutoFormatAsYouTypeApplyNumberedLists) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceQuotes() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceQuotes(boolean paramAutoFormatAsYouTypeReplaceQuotes) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceSymbols() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceSymbols(boolean paramAutoFormatAsYouTypeReplaceSymbols) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceOrdinals() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceOrdinals(boolean paramAutoFormatAsYouTypeReplaceOrdinals) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceFractions() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceFractions(boolean paramAutoFormatAsYouTypeReplaceFractions) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplacePlainTextEmphasis() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplacePlainTextEmphasis(boolean paramAutoFormatAsYouTypeReplacePlainTextEmphasis) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeFormatListItemBeginning() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeFormatListItemBeginning(boolean paramAutoFormatAsYouTypeFormatListItemBeginning) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeDefineStyles() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeDefineStyles(boolean paramAutoFormatAsYouTypeDefineStyles) throws ComJniException;

	public abstract boolean getAutoFormatPlainTextWordMail() throws ComJniException;

	public abstract void setAutoFormatPlainTextWordMail(boolean paramAutoFormatPlainTextWordMail) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceHyperlinks(boolean paramAutoFormatAsYouTypeReplaceHyperlinks) throws ComJniException;

	public abstract boolean getAutoFormatReplaceHyperlinks() throws ComJniException;

	public abstract void setAutoFormatReplaceHyperlinks(boolean paramAutoFormatReplaceHyperlinks) throws ComJniException;

	public abstract int getDefaultHighlightColorIndex() throws ComJniException;

	public abstract void setDefaultHighlightColorIndex(int paramDefaultHighlightColorIndex) throws ComJniException;

	public abstract int getDefaultBorderLineStyle() throws ComJniException;

	public abstract void setDefaultBorderLineStyle(int paramDefaultBorderLineStyle) throws ComJniException;

	public abstract boolean getCheckSpellingAsYouType() throws ComJniException;

	public abstract void setCheckSpellingAsYouType(boolean paramCheckSpellingAsYouType) throws ComJniException;

	public abstract boolean getCheckGrammarAsYouType() throws ComJniException;

	public abstract void setCheckGrammarAsYouType(boolean paramCheckGrammarAsYouType) throws ComJniException;

	public abstract boolean getIgnoreInternetAndFileAddresses() throws ComJniException;

	public abstract void setIgnoreInternetAndFileAddresses(boolean paramIgnoreInternetAndFileAddresses) throws ComJniException;

	public abstract boolean getShowReadabilityStatistics() throws ComJniException;

	public abstract void setShowReadabilityStatistics(boolean paramShowReadabilityStatistics) throws ComJniException;

	public abstract boolean getIgnoreUppercase() throws ComJniException;

	public abstract void setIgnoreUppercase(boolean paramIgnoreUppercase) throws ComJniException;

	public abstract boolean getIgnoreMixedDigits() throws ComJniException;

	public abstract void setIgnoreMixedDigits(boolean paramIgnoreMixedDigits) throws ComJniException;

	public abstract boolean getSuggestFromMainDictionaryOnly() throws ComJniException;

	public abstract void setSuggestFromMainDictionaryOnly(boolean paramSuggestFromMainDictionaryOnly) throws ComJniException;

	public abstract boolean getSuggestSpellingCorrections() throws ComJniException;

	public abstract void setSuggestSpellingCorrections(boolean paramSuggestSpellingCorrections) throws ComJniException;

	public abstract int getDefaultBorderLineWidth() throws ComJniException;

	public abstract void setDefaultBorderLineWidth(int paramDefaultBorderLineWidth) throws ComJniException;

	public abstract boolean getCheckGrammarWithSpelling() throws ComJniException;

	public abstract void setCheckGrammarWithSpelling(boolean paramCheckGrammarWithSpelling) throws ComJniException;

	public abstract int getDefaultOpenFormat() throws ComJniException;

	public abstract void setDefaultOpenFormat(int paramDefaultOpenFormat) throws ComJniException;

	public abstract boolean getPrintDraft() throws ComJniException;

	public abstract void setPrintDraft(boolean paramPrintDraft) throws ComJniException;

	public abstract boolean getPrintReverse() throws ComJniException;

	public abstract void setPrintReverse(boolean paramPrintReverse) throws ComJniException;

	public abstract boolean getMapPaperSize() throws ComJniException;

	public abstract void setMapPaperSize(boolean paramMapPaperSize) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyTables() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyTables(boolean paramAutoFormatAsYouTypeApplyTables) throws ComJniException;

	public abstract boolean getAutoFormatApplyFirstIndents() throws ComJniException;

	public abstract void setAutoFormatApplyFirstIndents(boolean paramAutoFormatApplyFirstIndents) throws ComJniException;

	public abstract boolean getAutoFormatMatchParentheses() throws ComJniException;

	public abstract void setAutoFormatMatchParentheses(boolean paramAutoFormatMatchParentheses) throws ComJniException;

	public abstract boolean getAutoFormatReplaceFarEastDashes() throws ComJniException;

	public abstract void setAutoFormatReplaceFarEastDashes(boolean paramAutoFormatReplaceFarEastDashes) throws ComJniException;

	public abstract boolean getAutoFormatDeleteAutoSpaces() throws ComJniException;

	public abstract void setAutoFormatDeleteAutoSpaces(boolean paramAutoFormatDeleteAutoSpaces) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyFirstIndents() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyFirstIndents(boolean paramAutoFormatAsYouTypeApplyFirstIndents) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyDates() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyDates(boolean paramAutoFormatAsYouTypeApplyDates) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeApplyClosings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeApplyClosings(boolean paramAutoFormatAsYouTypeApplyClosings) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeMatchParentheses() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeMatchParentheses(boolean paramAutoFormatAsYouTypeMatchParentheses) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeReplaceFarEastDashes() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeReplaceFarEastDashes(boolean paramAutoFormatAsYouTypeReplaceFarEastDashes) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeDeleteAutoSpaces() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeDeleteAutoSpaces(boolean paramAutoFormatAsYouTypeDeleteAutoSpaces) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeInsertClosings() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeInsertClosings(boolean paramAutoFormatAsYouTypeInsertClosings) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeAutoLetterWizard() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeAutoLetterWizard(boolean paramAutoFormatAsYouTypeAutoLetterWizard) throws ComJniException;

	public abstract boolean getAutoFormatAsYouTypeInsertOvers() throws ComJniException;

	public abstract void setAutoFormatAsYouTypeInsertOvers(boolean paramAutoFormatAsYouTypeInsertOvers) throws ComJniException;

	public abstract boolean getDisplayGridLines() throws ComJniException;

	public abstract void setDisplayGridLines(boolean paramDisplayGridLines) throws ComJniException;

	public abstract boolean getMatchFuzzyCase() throws ComJniException;

	public abstract void setMatchFuzzyCase(boolean paramMatchFuzzyCase) throws ComJniException;

	public abstract boolean getMatchFuzzyByte() throws ComJniException;

	public abstract void setMatchFuzzyByte(boolean paramMatchFuzzyByte) throws ComJniException;

	public abstract boolean getMatchFuzzyHiragana() throws ComJniException;

	public abstract void setMatchFuzzyHiragana(boolean paramMatchFuzzyHiragana) throws ComJniException;

	public abstract boolean getMatchFuzzySmallKana() throws ComJniException;

	public abstract void setMatchFuzzySmallKana(boolean paramMatchFuzzySmallKana) throws ComJniException;

	public abstract boolean getMatchFuzzyDash() throws ComJniException;

	public abstract void setMatchFuzzyDash(boolean paramMatchFuzzyDash) throws ComJniException;

	public abstract boolean getMatchFuzzyIterationMark() throws ComJniException;

	public abstract void setMatchFuzzyIterationMark(boolean paramMatchFuzzyIterationMark) throws ComJniException;

	public abstract boolean getMatchFuzzyKanji() throws ComJniException;

	public abstract void setMatchFuzzyKanji(boolean paramMatchFuzzyKanji) throws ComJniException;

	public abstract boolean getMatchFuzzyOldKana() throws ComJniException;

	public abstract void setMatchFuzzyOldKana(boolean paramMatchFuzzyOldKana) throws ComJniException;

	public abstract boolean getMatchFuzzyProlongedSoundMark() throws ComJniException;

	public abstract void setMatchFuzzyProlongedSoundMark(boolean paramMatchFuzzyProlongedSoundMark) throws ComJniException;

	public abstract boolean getMatchFuzzyDZ() throws ComJniException;

	public abstract void setMatchFuzzyDZ(boolean paramMatchFuzzyDZ) throws ComJniException;

	public abstract boolean getMatchFuzzyBV() throws ComJniException;

	public abstract void setMatchFuzzyBV(boolean paramMatchFuzzyBV) throws ComJniException;

	public abstract boolean getMatchFuzzyTC() throws ComJniException;

	public abstract void setMatchFuzzyTC(boolean paramMatchFuzzyTC) throws ComJniException;

	public abstract boolean getMatchFuzzyHF() throws ComJniException;

	public abstract void setMatchFuzzyHF(boolean paramMatchFuzzyHF) throws ComJniException;

	public abstract boolean getMatchFuzzyZJ() throws ComJniException;

	public abstract void setMatchFuzzyZJ(boolean paramMatchFuzzyZJ) throws ComJniException;

	public abstract boolean getMatchFuzzyAY() throws ComJniException;

	public abstract void setMatchFuzzyAY(boolean paramMatchFuzzyAY) throws ComJniException;

	public abstract boolean getMatchFuzzyKiKu() throws ComJniException;

	public abstract void setMatchFuzzyKiKu(boolean paramMatchFuzzyKiKu) throws ComJniException;

	public abstract boolean getMatchFuzzyPunctuation() throws ComJniException;

	public abstract void setMatchFuzzyPunctuation(boolean paramMatchFuzzyPunctuation) throws ComJniException;

	public abstract boolean getMatchFuzzySpace() throws ComJniException;

	public abstract void setMatchFuzzySpace(boolean paramMatchFuzzySpace) throws ComJniException;

	public abstract boolean getApplyFarEastFontsToAscii() throws ComJniException;

	public abstract void setApplyFarEastFontsToAscii(boolean paramApplyFarEastFontsToAscii) throws ComJniException;

	public abstract boolean getConvertHighAnsiToFarEast() throws ComJniException;

	public abstract void setConvertHighAnsiToFarEast(boolean paramConvertHighAnsiToFarEast) throws ComJniException;

	public abstract boolean getPrintOddPagesInAscendingOrder() throws ComJniException;

	public abstract void setPrintOddPagesInAscendingOrder(boolean paramPrintOddPagesInAscendingOrder) throws ComJniException;

	public abstract boolean getPrintEvenPagesInAscendingOrder() throws ComJniException;

	public abstract void setPrintEvenPagesInAscendingOrder(boolean paramPrintEvenPagesInAscendingOrder) throws ComJniException;

	public abstract int getDefaultBorderColorIndex() throws ComJniException;

	public abstract void setDefaultBorderColorIndex(int paramDefaultBorderColorIndex) throws ComJniException;

	public abstract boolean getEnableMisusedWordsDictionary() throws ComJniException;

	public abstract void setEnableMisusedWordsDictionary(boolean paramEnableMisusedWordsDictionary) throws ComJniException;

	public abstract boolean getAllowCombinedAuxiliaryForms() throws ComJniException;

	public abstract void setAllowCombinedAuxiliaryForms(boolean paramAllowCombinedAuxiliaryForms) throws ComJniException;

	public abstract boolean getHangulHanjaFastConversion() throws ComJniException;

	public abstract void setHangulHanjaFastConversion(boolean paramHangulHanjaFastConversion) throws ComJniException;

	public abstract boolean getCheckHangulEndings() throws ComJniException;

	public abstract void setCheckHangulEndings(boolean paramCheckHangulEndings) throws ComJniException;

	public abstract boolean getEnableHangulHanjaRecentOrdering() throws ComJniException;

	public abstract void setEnableHangulHanjaRecentOrdering(boolean paramEnableHangulHanjaRecentOrdering) throws ComJniException;

	public abstract int getMultipleWordConversionsMode() throws ComJniException;

	public abstract void setMultipleWordConversionsMode(int paramMultipleWordConversionsMode) throws ComJniException;

	public abstract void setWPHelpOptions() throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[]) throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[],
			Variant paramEquateHeadings[]) throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
			Variant paramUseLineLength[]) throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
			Variant paramUseLineLength[], Variant paramUseExtCharacterSet[]) throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
			Variant paramUseLineLength[], Variant paramUseExtCharacterSet[],
			Variant paramUseSmcFormat[]) throws ComJniException;

	public abstract void setWPHelpOptions(Variant paramConvertHighAnsi[], Variant paramEquateHeadings[],
			Variant paramUseLineLength[], Variant paramUseExtCharacterSet[], Variant paramUseSmcFormat[],
			Variant paramDocNavKeys[]) throws ComJniException;

	public abstract int getDefaultBorderColor() throws ComJniException;

	public abstract void setDefaultBorderColor(int paramDefaultBorderColor) throws ComJniException;

	public abstract boolean getAllowPixelUnits() throws ComJniException;

	public abstract void setAllowPixelUnits(boolean paramAllowPixelUnits) throws ComJniException;

	public abstract boolean getUseCharacterUnit() throws ComJniException;

	public abstract void setUseCharacterUnit(boolean paramUseCharacterUnit) throws ComJniException;

	public abstract boolean getAllowCompoundNounProcessing() throws ComJniException;

	public abstract void setAllowCompoundNounProcessing(boolean paramAllowCompoundNounProcessing) throws ComJniException;

	public abstract boolean getAutoKeyboardSwitching() throws ComJniException;

	public abstract void setAutoKeyboardSwitching(boolean paramAutoKeyboardSwitching) throws ComJniException;

	public abstract int getDocumentViewDirection() throws ComJniException;

	public abstract void setDocumentViewDirection(int paramDocumentViewDirection) throws ComJniException;

	public abstract int getArabicNumeral() throws ComJniException;

	public abstract void setArabicNumeral(int paramArabicNumeral) throws ComJniException;

	public abstract int getMonthNames() throws ComJniException;

	public abstract void setMonthNames(int paramMonthNames) throws ComJniException;

	public abstract int getCursorMovement() throws ComJniException;

	public abstract void setCursorMovement(int paramCursorMovement) throws ComJniException;

	public abstract int getVisualSelection() throws ComJniException;

	public abstract void setVisualSelection(int paramVisualSelection) throws ComJniException;

	public abstract boolean getShowDiacritics() throws ComJniException;

	public abstract void setShowDiacritics(boolean paramShowDiacritics) throws ComJniException;

	public abstract boolean getShowControlCharacters() throws ComJniException;

	public abstract void setShowControlCharacters(boolean paramShowControlCharacters) throws ComJniException;

	public abstract boolean getAddControlCharacters() throws ComJniException;

	public abstract void setAddControlCharacters(boolean paramAddControlCharacters) throws ComJniException;

	public abstract boolean getAddBiDirectionalMarksWhenSavingTextFile() throws ComJniException;

	public abstract void setAddBiDirectionalMarksWhenSavingTextFile(boolean paramAddBiDirectionalMarksWhenSavingTextFile) throws ComJniException;

	public abstract boolean getStrictInitialAlefHamza() throws ComJniException;

	public abstract void setStrictInitialAlefHamza(boolean paramStrictInitialAlefHamza) throws ComJniException;

	public abstract boolean getStrictFinalYaa() throws ComJniException;

	public abstract void setStrictFinalYaa(boolean paramStrictFinalYaa) throws ComJniException;

	public abstract int getHebrewMode() throws ComJniException;

	public abstract void setHebrewMode(int paramHebrewMode) throws ComJniException;

	public abstract int getArabicMode() throws ComJniException;

	public abstract void setArabicMode(int paramArabicMode) throws ComJniException;

	public abstract boolean getAllowClickAndTypeMouse() throws ComJniException;

	public abstract void setAllowClickAndTypeMouse(boolean paramAllowClickAndTypeMouse) throws ComJniException;

	public abstract boolean getUseGermanSpellingReform() throws ComJniException;

	public abstract void setUseGermanSpellingReform(boolean paramUseGermanSpellingReform) throws ComJniException;

	public abstract int getInterpretHighAnsi() throws ComJniException;

	public abstract void setInterpretHighAnsi(int paramInterpretHighAnsi) throws ComJniException;

	public abstract boolean getAddHebDoubleQuote() throws ComJniException;

	public abstract void setAddHebDoubleQuote(boolean paramAddHebDoubleQuote) throws ComJniException;

	public abstract boolean getUseDiffDiacColor() throws ComJniException;

	public abstract void setUseDiffDiacColor(boolean paramUseDiffDiacColor) throws ComJniException;

	public abstract int getDiacriticColorVal() throws ComJniException;

	public abstract void setDiacriticColorVal(int paramDiacriticColorVal) throws ComJniException;

	public abstract boolean getOptimizeForWord97byDefault() throws ComJniException;

	public abstract void setOptimizeForWord97byDefault(boolean paramOptimizeForWord97byDefault) throws ComJniException;

	public abstract boolean getLocalNetworkFile() throws ComJniException;

	public abstract void setLocalNetworkFile(boolean paramLocalNetworkFile) throws ComJniException;

	public abstract boolean getTypeNReplace() throws ComJniException;

	public abstract void setTypeNReplace(boolean paramTypeNReplace) throws ComJniException;

	public abstract boolean getSequenceCheck() throws ComJniException;

	public abstract void setSequenceCheck(boolean paramSequenceCheck) throws ComJniException;

	public abstract boolean getBackgroundOpen() throws ComJniException;

	public abstract void setBackgroundOpen(boolean paramBackgroundOpen) throws ComJniException;

	public abstract boolean getDisableFeaturesbyDefault() throws ComJniException;

	public abstract void setDisableFeaturesbyDefault(boolean paramDisableFeaturesbyDefault) throws ComJniException;

	public abstract boolean getPasteAdjustWordSpacing() throws ComJniException;

	public abstract void setPasteAdjustWordSpacing(boolean paramPasteAdjustWordSpacing) throws ComJniException;

	public abstract boolean getPasteAdjustParagraphSpacing() throws ComJniException;

	public abstract void setPasteAdjustParagraphSpacing(boolean paramPasteAdjustParagraphSpacing) throws ComJniException;

	public abstract boolean getPasteAdjustTableFormatting() throws ComJniException;

	public abstract void setPasteAdjustTableFormatting(boolean paramPasteAdjustTableFormatting) throws ComJniException;

	public abstract boolean getPasteSmartStyleBehavior() throws ComJniException;

	public abstract void setPasteSmartStyleBehavior(boolean paramPasteSmartStyleBehavior) throws ComJniException;

	public abstract boolean getPasteMergeFromPPT() throws ComJniException;

	public abstract void setPasteMergeFromPPT(boolean paramPasteMergeFromPPT) throws ComJniException;

	public abstract boolean getPasteMergeFromXL() throws ComJniException;

	public abstract void setPasteMergeFromXL(boolean paramPasteMergeFromXL) throws ComJniException;

	public abstract boolean getCtrlClickHyperlinkToOpen() throws ComJniException;

	public abstract void setCtrlClickHyperlinkToOpen(boolean paramCtrlClickHyperlinkToOpen) throws ComJniException;

	public abstract int getPictureWrapType() throws ComJniException;

	public abstract void setPictureWrapType(int paramPictureWrapType) throws ComJniException;

	public abstract int getDisableFeaturesIntroducedAfterbyDefault() throws ComJniException;

	public abstract void setDisableFeaturesIntroducedAfterbyDefault(int paramDisableFeaturesIntroducedAfterbyDefault) throws ComJniException;

	public abstract boolean getPasteSmartCutPaste() throws ComJniException;

	public abstract void setPasteSmartCutPaste(boolean paramPasteSmartCutPaste) throws ComJniException;

	public abstract boolean getDisplayPasteOptions() throws ComJniException;

	public abstract void setDisplayPasteOptions(boolean paramDisplayPasteOptions) throws ComJniException;

	public abstract boolean getPromptUpdateStyle() throws ComJniException;

	public abstract void setPromptUpdateStyle(boolean paramPromptUpdateStyle) throws ComJniException;

	public abstract String getDefaultEPostageApp() throws ComJniException;

	public abstract void setDefaultEPostageApp(String paramDefaultEPostageApp) throws ComJniException;

	public abstract int getDefaultTextEncoding() throws ComJniException;

	public abstract void setDefaultTextEncoding(int paramDefaultTextEncoding) throws ComJniException;

	public abstract boolean getLabelSmartTags() throws ComJniException;

	public abstract void setLabelSmartTags(boolean paramLabelSmartTags) throws ComJniException;

	public abstract boolean getDisplaySmartTagButtons() throws ComJniException;

	public abstract void setDisplaySmartTagButtons(boolean paramDisplaySmartTagButtons) throws ComJniException;

	public abstract boolean getWarnBeforeSavingPrintingSendingMarkup() throws ComJniException;

	public abstract void setWarnBeforeSavingPrintingSendingMarkup(boolean paramWarnBeforeSavingPrintingSendingMarkup) throws ComJniException;

	public abstract boolean getStoreRSIDOnSave() throws ComJniException;

	public abstract void setStoreRSIDOnSave(boolean paramStoreRSIDOnSave) throws ComJniException;

	public abstract boolean getShowFormatError() throws ComJniException;

	public abstract void setShowFormatError(boolean paramShowFormatError) throws ComJniException;

	public abstract boolean getFormatScanning() throws ComJniException;

	public abstract void setFormatScanning(boolean paramFormatScanning) throws ComJniException;

	public abstract boolean getPasteMergeLists() throws ComJniException;

	public abstract void setPasteMergeLists(boolean paramPasteMergeLists) throws ComJniException;

	public abstract boolean getAutoCreateNewDrawings() throws ComJniException;

	public abstract void setAutoCreateNewDrawings(boolean paramAutoCreateNewDrawings) throws ComJniException;

	public abstract boolean getSmartParaSelection() throws ComJniException;

	public abstract void setSmartParaSelection(boolean paramSmartParaSelection) throws ComJniException;

	public abstract int getRevisionsBalloonPrintOrientation() throws ComJniException;

	public abstract void setRevisionsBalloonPrintOrientation(int paramRevisionsBalloonPrintOrientation) throws ComJniException;

	public abstract int getCommentsColor() throws ComJniException;

	public abstract void setCommentsColor(int paramCommentsColor) throws ComJniException;
}
