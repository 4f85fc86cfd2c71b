package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Selection extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract String getText() throws ComJniException;

	public abstract void setText(String pRetVal) throws ComJniException;

	public abstract Range getFormattedText() throws ComJniException;

	public abstract void setFormattedText(Range pRetVal) throws ComJniException;

	public abstract int getStart() throws ComJniException;

	public abstract void setStart(int pRetVal) throws ComJniException;

	public abstract int getEnd() throws ComJniException;

	public abstract void setEnd(int pRetVal) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void setFont(Font pRetVal) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract int getStoryType() throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant[] pRetVal) throws ComJniException;

	public abstract Tables getTables() throws ComJniException;

	public abstract Words getWords() throws ComJniException;

	public abstract Sentences getSentences() throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Footnotes getFootnotes() throws ComJniException;

	public abstract Endnotes getEndnotes() throws ComJniException;

	public abstract Comments getComments() throws ComJniException;

	public abstract Cells getCells() throws ComJniException;

	public abstract Sections getSections() throws ComJniException;

	public abstract Paragraphs getParagraphs() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders pRetVal) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Fields getFields() throws ComJniException;

	public abstract FormFields getFormFields() throws ComJniException;

	public abstract Frames getFrames() throws ComJniException;

	public abstract ParagraphFormat getParagraphFormat() throws ComJniException;

	public abstract void setParagraphFormat(ParagraphFormat pRetVal) throws ComJniException;

	public abstract PageSetup getPageSetup() throws ComJniException;

	public abstract void setPageSetup(PageSetup pRetVal) throws ComJniException;

	public abstract Bookmarks getBookmarks() throws ComJniException;

	public abstract int getStoryLength() throws ComJniException;

	public abstract int getLanguageID() throws ComJniException;

	public abstract void setLanguageID(int pRetVal) throws ComJniException;

	public abstract int getLanguageIDFarEast() throws ComJniException;

	public abstract void setLanguageIDFarEast(int pRetVal) throws ComJniException;

	public abstract int getLanguageIDOther() throws ComJniException;

	public abstract void setLanguageIDOther(int pRetVal) throws ComJniException;

	public abstract Hyperlinks getHyperlinks() throws ComJniException;

	public abstract Columns getColumns() throws ComJniException;

	public abstract Rows getRows() throws ComJniException;

	public abstract HeaderFooter getHeaderFooter() throws ComJniException;

	public abstract boolean getIsEndOfRowMark() throws ComJniException;

	public abstract int getBookmarkID() throws ComJniException;

	public abstract int getPreviousBookmarkID() throws ComJniException;

	public abstract Find getFind() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract Variant getInformation(int eInformation) throws ComJniException;

	public abstract int getFlags() throws ComJniException;

	public abstract void setFlags(int flags) throws ComJniException;

	public abstract boolean getActive() throws ComJniException;

	public abstract boolean getStartIsActive() throws ComJniException;

	public abstract void setStartIsActive(boolean startIsActive) throws ComJniException;

	public abstract boolean getIPAtEndOfLine() throws ComJniException;

	public abstract boolean getExtendMode() throws ComJniException;

	public abstract void setExtendMode(boolean extendMode) throws ComJniException;

	public abstract boolean getColumnSelectMode() throws ComJniException;

	public abstract void setColumnSelectMode(boolean columnSelectMode) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int orientation) throws ComJniException;

	public abstract InlineShapes getInlineShapes() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Document getDocument() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void setRange(int iStart, int iEnd) throws ComJniException;

	public abstract void collapse() throws ComJniException;

	public abstract void collapse(Variant[] direction) throws ComJniException;

	public abstract void insertBefore(String text) throws ComJniException;

	public abstract void insertAfter(String text) throws ComJniException;

	public abstract Range next() throws ComJniException;

	public abstract Range next(Variant[] unit) throws ComJniException;

	public abstract Range next(Variant[] unit, Variant[] count) throws ComJniException;

	public abstract Range previous() throws ComJniException;

	public abstract Range previous(Variant[] unit) throws ComJniException;

	public abstract Range previous(Variant[] unit, Variant[] count) throws ComJniException;

	public abstract int startOf() throws ComJniException;

	public abstract int startOf(Variant[] unit) throws ComJniException;

	public abstract int startOf(Variant[] unit, Variant[] extend) throws ComJniException;

	public abstract int endOf() throws ComJniException;

	public abstract int endOf(Variant[] unit) throws ComJniException;

	public abstract int endOf(Variant[] unit, Variant[] extend) throws ComJniException;

	public abstract int move() throws ComJniException;

	public abstract int move(Variant[] unit) throws ComJniException;

	public abstract int move(Variant[] unit, Variant[] count) throws ComJniException;

	public abstract int moveStart() throws ComJniException;

	public abstract int moveStart(Variant[] unit) throws ComJniException;

	public abstract int moveStart(Variant[] unit, Variant[] count) throws ComJniException;

	public abstract int moveEnd() throws ComJniException;

	public abstract int moveEnd(Variant[] unit) throws ComJniException;

	public abstract int moveEnd(Variant[] unit, Variant[] count) throws ComJniException;

	public abstract int moveWhile(Variant[] cset) throws ComJniException;

	public abstract int moveWhile(Variant[] cset, Variant[] count) throws ComJniException;

	public abstract int moveStartWhile(Variant[] cset) throws ComJniException;

	public abstract int moveStartWhile(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract int moveEndWhile(Variant[] s1) throws ComJniException;

	public abstract int moveEndWhile(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract int moveUntil(Variant[] s1) throws ComJniException;

	public abstract int moveUntil(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract int moveStartUntil(Variant[] s1) throws ComJniException;

	public abstract int moveStartUntil(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract int moveEndUntil(Variant[] s1) throws ComJniException;

	public abstract int moveEndUntil(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract void cut() throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void paste() throws ComJniException;

	public abstract void insertBreak() throws ComJniException;

	public abstract void insertBreak(Variant[] s1) throws ComJniException;

	public abstract void insertFile(String s2) throws ComJniException;

	public abstract void insertFile(String s2, Variant[] s0) throws ComJniException;

	public abstract void insertFile(String s2, Variant[] s0, Variant[] s1) throws ComJniException;

	public abstract void insertFile(String s2, Variant[] s0, Variant[] s1,
			Variant[] s3) throws ComJniException;

	public abstract void insertFile(String s2, Variant[] s0, Variant[] s1, Variant[] s3,
			Variant[] s4) throws ComJniException;

	public abstract boolean inStory(Range s1) throws ComJniException;

	public abstract boolean inRange(Range s1) throws ComJniException;

	public abstract int delete() throws ComJniException;

	public abstract int delete(Variant[] s1) throws ComJniException;

	public abstract int delete(Variant[] s1, Variant[] s2) throws ComJniException;

	public abstract int expand() throws ComJniException;

	public abstract int expand(Variant[] s1) throws ComJniException;

	public abstract void insertParagraph() throws ComJniException;

	public abstract void insertParagraphAfter() throws ComJniException;

	public abstract Table convertToTableOld() throws ComJniException;

	public abstract Table convertToTableOld(Variant[] s0) throws ComJniException;

	public abstract Table convertToTableOld(Variant[] s0, Variant[] s1) throws ComJniException;

	public abstract Table convertToTableOld(Variant[] s0, Variant[] s1,
			Variant[] s2) throws ComJniException;

	public abstract Table convertToTableOld(Variant[] s0, Variant[] s1, Variant[] s2,
			Variant[] s3) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format,
			Variant [] ApplyBorders) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading, Variant [] ApplyFont) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor,
			Variant [] ApplyHeadingRows) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows,
			Variant [] ApplyLastRow) throws ComJniException;

	public abstract Table convertToTableOld(Variant [] Separator, Variant [] NumRows,
			Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders,
			Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows,
			Variant [] ApplyLastRow, Variant [] ApplyFirstColumn) throws ComJniException;

	public abstract Table convertToTableOld(Variant[] Separator, Variant[] NumColumns,
			Variant[] NumRows, Variant[] InitialColumnWidth, Variant[] Format, Variant[] ApplyBorders,
			Variant[] ApplyShading, Variant[] ApplyFont, Variant[] ApplyColor, Variant[] ApplyHeadingRows,
			Variant[] ApplyLastRow, Variant[] ApplyFirstColumn,
			Variant[] ApplyLastColumn) throws ComJniException;

	public abstract Table convertToTableOld(Variant[] Separator, Variant[] NumColumns,
			Variant[] NumRows, Variant[] InitialColumnWidth, Variant[] Format, Variant[] ApplyBorders,
			Variant[] ApplyShading, Variant[] ApplyFont, Variant[] ApplyColor, Variant[] ApplyHeadingRows,
			Variant[] ApplyLastRow, Variant[] ApplyFirstColumn, Variant[] ApplyLastColumn,
			Variant[] DefaultTableBehavior) throws ComJniException;

	public abstract void insertDateTimeOld() throws ComJniException;

	public abstract void insertDateTimeOld(Variant[] DateTimeFormat) throws ComJniException;

	public abstract void insertDateTimeOld(Variant[] DateTimeFormat,
			Variant[] InsertAsField) throws ComJniException;

	public abstract void insertDateTimeOld(Variant[] DateTimeFormat, Variant[] InsertAsField,
			Variant[] InsertAsFullWidth) throws ComJniException;

	public abstract void insertSymbol(int CharacterNumber) throws ComJniException;

	public abstract void insertSymbol(int CharacterNumber, Variant[] Font) throws ComJniException;

	public abstract void insertSymbol(int CharacterNumber, Variant[] Font,
			Variant[] Unicode) throws ComJniException;

	public abstract void insertSymbol(int CharacterNumber, Variant[] Font, Variant[] Unicode,
			Variant[] Bias) throws ComJniException;

	public abstract void insertCrossReference(Variant[] ReferenceType, int ReferenceKind,
			Variant[] ReferenceItem) throws ComJniException;

	public abstract void insertCrossReference(Variant[] ReferenceType, int ReferenceKind,
			Variant[] ReferenceItem, Variant[] InsertAsHyperlink) throws ComJniException;

	public abstract void insertCrossReference(Variant[] ReferenceType, int ReferenceKind,
			Variant[] ReferenceItem, Variant[] InsertAsHyperlink,
			Variant[] IncludePosition) throws ComJniException;

	public abstract void insertCaption(Variant[] Label) throws ComJniException;

	public abstract void insertCaption(Variant[] Label,
			Variant[] TitleAutoText) throws ComJniException;

	public abstract void insertCaption(Variant[] Label, Variant[] TitleAutoText,
			Variant[] Title) throws ComJniException;

	public abstract void insertCaption(Variant[] Label, Variant[] TitleAutoText, Variant[] Title,
			Variant[] Position) throws ComJniException;

	public abstract void copyAsPicture() throws ComJniException;

	public abstract void sortOld() throws ComJniException;

	public abstract void sortOld(Variant[] ExcludeHeader) throws ComJniException;

	public abstract void sortOld(Variant[] ExcludeHeader,
			Variant[] FieldNumber) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11) throws ComJniException;

	public abstract void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4, Variant[] p5,
			Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9, Variant[] p10, Variant[] p11,
			Variant[] p12, Variant[] p13) throws ComJniException;

	public abstract void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4, Variant[] p5,
			Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9, Variant[] p10, Variant[] p11,
			Variant[] p12, Variant[] p13, Variant[] p14) throws ComJniException;

	public abstract void sortAscending() throws ComJniException;

	public abstract void sortDescending() throws ComJniException;

	public abstract boolean isEqual(Range p1) throws ComJniException;

	public abstract float calculate() throws ComJniException;

	public abstract Range goTo() throws ComJniException;

	public abstract Range goTo(Variant[] p1) throws ComJniException;

	public abstract Range goTo(Variant[] p1, Variant[] p2) throws ComJniException;

	public abstract Range goTo(Variant[] p1, Variant[] p2, Variant[] p3) throws ComJniException;

	public abstract Range goTo(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4) throws ComJniException;

	public abstract Range goToNext(int p1) throws ComJniException;

	public abstract Range goToPrevious(int p1) throws ComJniException;

	public abstract void pasteSpecial() throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6) throws ComJniException;

	public abstract void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6, Variant[] p7) throws ComJniException;

	public abstract Field previousField() throws ComJniException;

	public abstract Field nextField() throws ComJniException;

	public abstract void insertParagraphBefore() throws ComJniException;

	public abstract void insertCells() throws ComJniException;

	public abstract void insertCells(Variant[] iv) throws ComJniException;

	public abstract void extend() throws ComJniException;

	public abstract void extend(Variant[] iv) throws ComJniException;

	public abstract void shrink() throws ComJniException;

	public abstract int moveLeft() throws ComJniException;

	public abstract int moveLeft(Variant[] iv) throws ComJniException;

	public abstract int moveLeft(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract int moveLeft(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException;

	public abstract int moveRight() throws ComJniException;

	public abstract int moveRight(Variant[] iv) throws ComJniException;

	public abstract int moveRight(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract int moveRight(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException;

	public abstract int moveUp() throws ComJniException;

	public abstract int moveUp(Variant[] iv) throws ComJniException;

	public abstract int moveUp(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract int moveUp(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException;

	public abstract int moveDown() throws ComJniException;

	public abstract int moveDown(Variant[] iv) throws ComJniException;

	public abstract int moveDown(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract int moveDown(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException;

	public abstract int homeKey() throws ComJniException;

	public abstract int homeKey(Variant[] iv) throws ComJniException;

	public abstract int homeKey(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract int endKey() throws ComJniException;

	public abstract int endKey(Variant[] iv) throws ComJniException;

	public abstract int endKey(Variant[] iv1, Variant[] iv2) throws ComJniException;

	public abstract void escapeKey() throws ComJniException;

	public abstract void typeText(String text) throws ComJniException;

	public abstract void copyFormat() throws ComJniException;

	public abstract void pasteFormat() throws ComJniException;

	public abstract void typeParagraph() throws ComJniException;

	public abstract void typeBackspace() throws ComJniException;

	public abstract void nextSubdocument() throws ComJniException;

	public abstract void previousSubdocument() throws ComJniException;

	public abstract void selectColumn() throws ComJniException;

	public abstract void selectCurrentFont() throws ComJniException;

	public abstract void selectCurrentAlignment() throws ComJniException;

	public abstract void selectCurrentSpacing() throws ComJniException;

	public abstract void selectCurrentIndent() throws ComJniException;

	public abstract void selectCurrentTabs() throws ComJniException;

	public abstract void selectCurrentColor() throws ComJniException;

	public abstract void createTextbox() throws ComJniException;

	public abstract void wholeStory() throws ComJniException;

	public abstract void selectRow() throws ComJniException;

	public abstract void splitTable() throws ComJniException;

	public abstract void insertRows() throws ComJniException;

	public abstract void insertRows(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException;

	public abstract void insertColumns() throws com.inzoom.comjni.ComJniException;

	public abstract void insertFormula() throws com.inzoom.comjni.ComJniException;

	public abstract void insertFormula(Variant[] varFormula) throws com.inzoom.comjni.ComJniException;

	public abstract void insertFormula(Variant[] varFormula,
			Variant[] varNumberFormat) throws com.inzoom.comjni.ComJniException;

	public abstract Revision nextRevision() throws com.inzoom.comjni.ComJniException;

	public abstract Revision nextRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException;

	public abstract Revision previousRevision() throws com.inzoom.comjni.ComJniException;

	public abstract Revision previousRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException;

	public abstract void pasteAsNestedTable() throws com.inzoom.comjni.ComJniException;

	public abstract AutoTextEntry createAutoTextEntry(String varName,
			String varRangeName) throws com.inzoom.comjni.ComJniException;

	public abstract void detectLanguage() throws com.inzoom.comjni.ComJniException;

	public abstract void selectCell() throws com.inzoom.comjni.ComJniException;

	public abstract void insertRowsBelow() throws com.inzoom.comjni.ComJniException;

	public abstract void insertRowsBelow(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException;

	public abstract void insertColumnsRight() throws com.inzoom.comjni.ComJniException;

	public abstract void insertRowsAbove() throws com.inzoom.comjni.ComJniException;

	public abstract void insertRowsAbove(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException;

	public abstract void rtlRun() throws com.inzoom.comjni.ComJniException;

	public abstract void ltrRun() throws com.inzoom.comjni.ComJniException;

	public abstract void boldRun() throws com.inzoom.comjni.ComJniException;

	public abstract void italicRun() throws com.inzoom.comjni.ComJniException;

	public abstract void rtlPara() throws com.inzoom.comjni.ComJniException;

	public abstract void ltrPara() throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime() throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime(Variant[] varIncludeDate) throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime(Variant[] varIncludeDate,
			Variant[] varDateLanguage) throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage,
			Variant[] varCalendarType) throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage,
			Variant[] varCalendarType,
			Variant[] varCalendarLanguage) throws com.inzoom.comjni.ComJniException;

	public abstract void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage,
			Variant[] varCalendarType, Variant[] varCalendarLanguage,
			Variant[] varInsertAsField) throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000() throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000(Variant[] varExcludeHeaderls) throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000(Variant[] varExcludeHeaderls,
			Variant[] varFieldNumber) throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber,
			Variant[] varSortFieldType) throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber,
			Variant[] varSortFieldType, Variant[] varSortorder) throws com.inzoom.comjni.ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8,
			Variant[] opt9) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9,
			Variant[] opt10) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11) throws ComJniException;

	public abstract void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11, Variant[] opt12) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_,Variant[] FieldSep) throws ComJniException;

	public abstract void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_,Variant[] FieldSep,Variant[] SortColumn) throws ComJniException;

	public abstract void sort2000(Variant[] Reverse, Variant[] MatchCase, Variant[] Separator,
			Variant[] SortFieldType, Variant[] key1, Variant[] key2, Variant[] key3, Variant[] IncludeHeader,
			Variant[] DoEdit, Variant[] Language, Variant[] LeadingCharacters, Variant[] CaseOrder,
			Variant[] SortColumn, Variant[] CommaSeparator, Variant[] Nested, Variant[] ColumnIndex,
			Variant[] Visibility, Variant[] TabsAllowed, Variant[] CombinedSortKeys) throws ComJniException;

	public abstract Table convertToTable() throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator,
			Variant[] NumColumns) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns,
			Variant[] NumRows) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColWidth) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColWidth, Variant[] Format) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders,
			Variant[] ApplyShading) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading,
			Variant[] ApplyFont) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11,
			Variant[] option12) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12,
			Variant[] option13) throws ComJniException;

	public abstract Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7,
			Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12,
			Variant[] option13, Variant[] option14) throws ComJniException;

	public abstract Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows,
			Variant[] InitialColumnWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading,
			Variant[] ApplyFont, Variant[] ApplyColor, Variant[] ApplyHeadingRows, Variant[] ApplyLastRow,
			Variant[] ApplyFirstColumn, Variant[] ApplyLastColumn, Variant[] AutoFit,
			Variant[] AutoFitBehavior, Variant[] DefaultTableBehavior) throws ComJniException;

	public abstract int getNoProofing() throws ComJniException;

	public abstract void setNoProofing(int pnoProofing) throws ComJniException;

	public abstract Tables getTopLevelTables() throws ComJniException;

	public abstract boolean getLanguageDetected() throws ComJniException;

	public abstract void setLanguageDetected(boolean pLanguageDetected) throws ComJniException;

	public abstract float getFitTextWidth() throws ComJniException;

	public abstract void setFitTextWidth(float pptsFontSize) throws ComJniException;

	public abstract void clearFormatting() throws ComJniException;

	public abstract void pasteAppendTable() throws ComJniException;

	public abstract HTMLDivisions getHTMLDivisions() throws ComJniException;

	public abstract SmartTags getSmartTags() throws ComJniException;

	public abstract ShapeRange getChildShapeRange() throws ComJniException;

	public abstract boolean getHasChildShapeRange() throws ComJniException;

	public abstract FootnoteOptions getFootnoteOptions() throws ComJniException;

	public abstract EndnoteOptions getEndnoteOptions() throws ComJniException;

	public abstract void toggleCharacterCode() throws ComJniException;

	public abstract void pasteAndFormat(int Type) throws ComJniException;

	public abstract void pasteExcelTable(boolean LinkedToExcel, boolean WordFormatting,
			boolean RTF) throws ComJniException;

	public abstract void shrinkDiscontiguousSelection() throws ComJniException;

	public abstract void insertStyleSeparator() throws ComJniException;

	public abstract void sort() throws ComJniException;

	public abstract void sort(Variant[] ExcludeHeader) throws ComJniException;

	public abstract void sort(Variant[] ExcludeHeader, Variant[] FieldNumber) throws ComJniException;

	public abstract void sort(Variant[] ExcludeHeader, Variant[] FieldNumber,
			Variant[] SortFieldType) throws ComJniException;

	public abstract void sort(Variant[] ExcludeHeader, Variant[] FieldNumber, Variant[] SortFieldType,
			Variant[] SortOrder) throws ComJniException;

	public abstract void sort(Variant[] ExcludeHeader, Variant[] FieldNumber, Variant[] SortFieldType,
			Variant[] SortOrder, Variant[] FieldNumber2) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8,
			Variant[] key9) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9,
			Variant[] key10) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
			Variant[] key11) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
			Variant[] key11, Variant[] key12) throws ComJniException;

	public abstract void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4,
			Variant[] key5, Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
			Variant[] key11, Variant[] key12, Variant[] key13) throws ComJniException;

	public abstract void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5,
			Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11,
			Variant[] v12, Variant[] v13, Variant[] v14) throws ComJniException;

	public abstract void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5,
			Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11,
			Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15) throws ComJniException;

	public abstract void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5,
			Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11,
			Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15,
			Variant[] v16) throws ComJniException;

	public abstract void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5,
			Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11,
			Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16,
			Variant[] v17) throws ComJniException;

	public abstract void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5,
			Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11,
			Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16, Variant[] v17,
			Variant[] v18) throws ComJniException;

	public abstract void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1,
			com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3,
			com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5,
			com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7,
			com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9,
			com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11,
			com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13,
			com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15,
			com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17,
			com.inzoom.comjni.Variant[] option18) throws com.inzoom.comjni.ComJniException;

	public abstract void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1,
			com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3,
			com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5,
			com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7,
			com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9,
			com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11,
			com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13,
			com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15,
			com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17,
			com.inzoom.comjni.Variant[] option18,
			com.inzoom.comjni.Variant[] option19) throws com.inzoom.comjni.ComJniException;

	public abstract void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1,
			com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3,
			com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5,
			com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7,
			com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9,
			com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11,
			com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13,
			com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15,
			com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17,
			com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19,
			com.inzoom.comjni.Variant[] option20) throws com.inzoom.comjni.ComJniException;

	public abstract void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1,
			com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3,
			com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5,
			com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7,
			com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9,
			com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11,
			com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13,
			com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15,
			com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17,
			com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19,
			com.inzoom.comjni.Variant[] option20,
			com.inzoom.comjni.Variant[] option21) throws com.inzoom.comjni.ComJniException;
}
