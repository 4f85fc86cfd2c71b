package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TablesOfAuthorities extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getFormat() throws ComJniException;

	public abstract void setFormat(int format) throws ComJniException;

	public abstract TableOfAuthorities item(int index) throws ComJniException;

	public abstract TableOfAuthorities add(Range range) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary,
			Variant[] passim) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles,
			Variant[] entrySeparator) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator,
			Variant[] pageRangeSeparator) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator,
			Variant[] pageRangeSeparator, Variant[] includeSequenceName) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator,
			Variant[] pageRangeSeparator, Variant[] includeSequenceName,
			Variant[] includeCategory) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator,
			Variant[] pageRangeSeparator, Variant[] includeSequenceName, Variant[] includeCategory,
			Variant[] includePageNumbers) throws ComJniException;

	public abstract TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim,
			Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator,
			Variant[] pageRangeSeparator, Variant[] includeSequenceName, Variant[] includeCategory,
			Variant[] includePageNumbers, Variant[] includeCategoryHeader) throws ComJniException;

	public abstract void nextCitation(String shortCitation) throws ComJniException;

	public abstract Field markCitation(Range range, String shortCitation) throws ComJniException;

	public abstract Field markCitation(Range range, String shortCitation,
			Variant[] longCitation) throws ComJniException;

	public abstract Field markCitation(Range range, String shortCitation, Variant[] longCitation,
			Variant[] longCitationAutoText) throws ComJniException;

	public abstract Field markCitation(Range range, String shortCitation, Variant[] longCitation,
			Variant[] longCitationAutoText, Variant[] category) throws ComJniException;

	public abstract void markAllCitations(String shortCitation) throws ComJniException;

	public abstract void markAllCitations(String shortCitation,
			Variant[] longCitation) throws ComJniException;

	public abstract void markAllCitations(String shortCitation, Variant[] longCitation,
			Variant[] longCitationAutoText) throws ComJniException;

	public abstract void markAllCitations(String shortCitation, Variant[] longCitation,
			Variant[] longCitationAutoText, Variant[] category) throws ComJniException;
}
