package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TablesOfFigures extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getFormat() throws ComJniException;

	public abstract void setFormat(int pRetVal) throws ComJniException;

	public abstract TableOfFigures item(int index) throws ComJniException;

	public abstract TableOfFigures addOld(Range range) throws ComJniException;

	public abstract TableOfFigures addOld(Range range,
			Variant[] captionLabelID) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers,
			Variant[] includeLabelAndNumber) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields, Variant[] useHeadings) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields, Variant[] useHeadings, Variant[] tabLeader) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields, Variant[] useHeadings, Variant[] tabLeader,
			Variant[] entrySeparator) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields, Variant[] useHeadings, Variant[] tabLeader, Variant[] entrySeparator,
			Variant[] pageRangeSeparator) throws ComJniException;

	public abstract TableOfFigures addOld(Range range, Variant[] captionLabelID,
			Variant[] tablePosition, Variant[] rightAlignPageNumbers, Variant[] includeLabelAndNumber,
			Variant[] useFields, Variant[] useHeadings, Variant[] tabLeader, Variant[] entrySeparator,
			Variant[] pageRangeSeparator, Variant[] hyperlinks) throws ComJniException;

	public abstract Field markEntry(Range range) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entryText) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entryText,
			Variant[] entryType) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entryText, Variant[] entryType,
			Variant[] reference) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entryText, Variant[] entryType,
			Variant[] reference, Variant[] pageRange) throws ComJniException;

	public abstract TableOfFigures add(Range range) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber,
			Variant[] seqLabel) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers,
			Variant[] includeHeadingStyles) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers, Variant[] includeHeadingStyles,
			Variant[] numberingRange) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers, Variant[] includeHeadingStyles,
			Variant[] numberingRange, Variant[] hidePageNumbers) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers, Variant[] includeHeadingStyles,
			Variant[] numberingRange, Variant[] hidePageNumbers,
			Variant[] useHyperlinks) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers, Variant[] includeHeadingStyles,
			Variant[] numberingRange, Variant[] hidePageNumbers, Variant[] useHyperlinks,
			Variant[] pageRangeSeparator) throws ComJniException;

	public abstract TableOfFigures add(Range range, Variant[] referenceStyle,
			Variant[] hidePageNumbersWithinLabel, Variant[] includeChapterNumber, Variant[] seqLabel,
			Variant[] seperator, Variant[] rightAlignPageNumbers, Variant[] includeHeadingStyles,
			Variant[] numberingRange, Variant[] hidePageNumbers, Variant[] useHyperlinks,
			Variant[] pageRangeSeparator, Variant[] tabLeader) throws ComJniException;
}
