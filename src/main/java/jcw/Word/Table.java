package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Table extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Range getRange() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Columns getColumns() throws ComJniException;

	public abstract Rows getRows() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders pArg0) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract boolean getUniform() throws ComJniException;

	public abstract int getAutoFormatType() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void sortOld() throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader,
			Variant[] fieldNumber) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive,
			Variant[] languageID) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder, Variant[] nextLanguageID) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder, Variant[] nextLanguageID,
			Variant[] nextCaseSensitive) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive,
			Variant[] nextAlternateSortOrder) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive,
			Variant[] nextAlternateSortOrder, Variant[] thirdLanguageID) throws ComJniException;

	public abstract void sortOld(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType, Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID,
			Variant[] alternateSortOrder, Variant[] nextLanguageID, Variant[] nextCaseSensitive,
			Variant[] nextAlternateSortOrder, Variant[] thirdLanguageID,
			Variant[] thirdCaseSensitive) throws ComJniException;

	public abstract void sortAscending() throws ComJniException;

	public abstract void sortDescending() throws ComJniException;

	public abstract void autoFormat() throws ComJniException;

	public abstract void autoFormat(Variant[] format) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders,
			Variant[] applyShading) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows,
			Variant[] applyLastRow) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow,
			Variant[] applyFirstColumn) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow,
			Variant[] applyFirstColumn, Variant[] applyLastColumn) throws ComJniException;

	public abstract void autoFormat(Variant[] format, Variant[] applyBorders, Variant[] applyShading,
			Variant[] applyFont, Variant[] applyColor, Variant[] applyHeadingRows, Variant[] applyLastRow,
			Variant[] applyFirstColumn, Variant[] applyLastColumn, Variant[] autoFit) throws ComJniException;

	public abstract void updateAutoFormat() throws ComJniException;

	public abstract Range convertToTextOld() throws ComJniException;

	public abstract Range convertToTextOld(Variant[] separator) throws ComJniException;

	public abstract Cell cell(int row, int column) throws ComJniException;

	public abstract Table split(Variant[] before) throws ComJniException;

	public abstract Range convertToText() throws ComJniException;

	public abstract Range convertToText(Variant[] separator) throws ComJniException;

	public abstract Range convertToText(Variant[] separator,
			Variant[] nestedTables) throws ComJniException;

	public abstract void autoFitBehavior(int behavior) throws ComJniException;

	public abstract void sort() throws ComJniException;

	public abstract void sort(Variant[] excludeHeader) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber,
			Variant[] sortFieldType) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID,
			Variant[] ignoreThe) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces,
			Variant[] nextExcludeHeader) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType,
			Variant[] nextSortOrder) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder,
			Variant[] nextCaseSensitive) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] langID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder,
			Variant[] nextCaseSensitive, Variant[] nextLangID) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder,
			Variant[] nextCaseSensitive, Variant[] nextLanguageID,
			Variant[] thirdExcludeHeader) throws ComJniException;

	public abstract void sort(Variant[] excludeHeader, Variant[] fieldNumber, Variant[] sortFieldType,
			Variant[] sortOrder, Variant[] caseSensitive, Variant[] languageID, Variant[] ignoreThe,
			Variant[] ignoreKashida, Variant[] ignoreJamoSpaces, Variant[] nextExcludeHeader,
			Variant[] nextFieldNumber, Variant[] nextSortFieldType, Variant[] nextSortOrder,
			Variant[] nextCaseSensitive, Variant[] nextLanguageID, Variant[] thirdExcludeHeader,
			Variant[] thirdFieldNumber) throws ComJniException;

	public abstract Tables getTables() throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;

	public abstract boolean getAllowPageBreaks() throws ComJniException;

	public abstract void setAllowPageBreaks(boolean pfPtr) throws ComJniException;

	public abstract boolean getAllowAutoFit() throws ComJniException;

	public abstract void setAllowAutoFit(boolean pfPtr) throws ComJniException;

	public abstract float getPreferredWidth() throws ComJniException;

	public abstract void setPreferredWidth(float pPref_WidthPtr) throws ComJniException;

	public abstract int getPreferredWidthType() throws ComJniException;

	public abstract void setPreferredWidthType(int pPref_WidthTypePtr) throws ComJniException;

	public abstract float getTopPadding() throws ComJniException;

	public abstract void setTopPadding(float pPaddingPtr) throws ComJniException;

	public abstract float getBottomPadding() throws ComJniException;

	public abstract void setBottomPadding(float pPaddingPtr) throws ComJniException;

	public abstract float getLeftPadding() throws ComJniException;

	public abstract void setLeftPadding(float pPaddingPtr) throws ComJniException;

	public abstract float getRightPadding() throws ComJniException;

	public abstract void setRightPadding(float pPaddingPtr) throws ComJniException;

	public abstract float getSpacing() throws ComJniException;

	public abstract void setSpacing(float pSpacingPtr) throws ComJniException;

	public abstract int getTableDirection() throws ComJniException;

	public abstract void setTableDirection(int pTableDirectionPtr) throws ComJniException;

	public abstract String getID() throws ComJniException;

	public abstract void setID(String pNamePtr) throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant[] styleIDPtr) throws ComJniException;

	public abstract boolean getApplyStyleHeadingRows() throws ComJniException;

	public abstract void setApplyStyleHeadingRows(boolean pfApplyPtr) throws ComJniException;

	public abstract boolean getApplyStyleLastRow() throws ComJniException;

	public abstract void setApplyStyleLastRow(boolean pfApplyPtr) throws ComJniException;

	public abstract boolean getApplyStyleFirstColumn() throws ComJniException;

	public abstract void setApplyStyleFirstColumn(boolean pfApplyPtr) throws ComJniException;

	public abstract boolean getApplyStyleLastColumn() throws ComJniException;

	public abstract void setApplyStyleLastColumn(boolean pfApplyPtr) throws ComJniException;
}
