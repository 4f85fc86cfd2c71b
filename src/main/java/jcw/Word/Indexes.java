package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Indexes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getFormat() throws ComJniException;

	public abstract void setFormat(int viFormat) throws ComJniException;

	public abstract Index item(int index) throws ComJniException;

	public abstract Index addOld(Range range) throws ComJniException;

	public abstract Index addOld(Range range, Variant[] heading) throws ComJniException;

	public abstract Index addOld(Range range, Variant[] heading,
			Variant[] separator) throws ComJniException;

	public abstract Index addOld(Range range, Variant[] heading, Variant[] separator,
			Variant[] columns) throws ComJniException;

	public abstract Index addOld(Range range, Variant[] heading, Variant[] separator, Variant[] columns,
			Variant[] letterBy) throws ComJniException;

	public abstract Index addOld(Range range, Variant[] heading, Variant[] separator, Variant[] columns,
			Variant[] letterBy, Variant[] runinHeading) throws ComJniException;

	public abstract Field markEntry(Range range) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry,
			Variant[] entryAutoText) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange,
			Variant[] textAfter) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter,
			Variant[] textBefore) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter, Variant[] textBefore,
			Variant[] scope) throws ComJniException;

	public abstract void markAllEntries(Range range) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry,
			Variant[] entryAutoText) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange,
			Variant[] textAfter) throws ComJniException;

	public abstract void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText,
			Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter,
			Variant[] textBefore) throws ComJniException;

	public abstract void autoMarkEntries(String authorText) throws ComJniException;

	public abstract Index add(Range range) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1,
			Variant[] bookmark) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1, Variant[] bookmark,
			Variant[] description) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description,
			Variant[] separator) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description,
			Variant[] separator, Variant[] overwrite) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description,
			Variant[] separator, Variant[] overwrite, Variant[] useStyles) throws ComJniException;

	public abstract Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description,
			Variant[] separator, Variant[] overwrite, Variant[] useStyles,
			Variant[] letteredus) throws ComJniException;
}
