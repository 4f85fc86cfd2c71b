package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MailMergeFields extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException;

	public abstract int getCount() throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField item(int index) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField add(Range anchor,
			String text) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addAsk(Range anchor,
			String name) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addAsk(Range anchor, String name,
			Variant[] prompt) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addAsk(Range anchor, String name, Variant[] prompt,
			Variant[] defaultLoc) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addAsk(Range anchor, String name, Variant[] prompt,
			Variant[] defaultLoc, Variant[] askOnce) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addFillIn(Range anchor) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addFillIn(Range anchor,
			Variant[] text) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addFillIn(Range anchor, Variant[] text,
			Variant[] askOnce) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addFillIn(Range anchor, Variant[] text, Variant[] askOnce,
			Variant[] prompt) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName,
			int comparison) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo, Variant[] trueAutoText) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo, Variant[] trueAutoText,
			Variant[] trueText) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo, Variant[] trueAutoText, Variant[] trueText,
			Variant[] falseAutoText) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo, Variant[] trueAutoText, Variant[] trueText, Variant[] falseAutoText,
			Variant[] falseText) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addMergeRec(Range anchor) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addMergeSeq(Range anchor) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addNext(Range anchor) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addNextIf(Range anchor, String mergeFieldName,
			int comparison) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addNextIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addSet(Range anchor,
			String variableName) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addSet(Range anchor, String variableName,
			Variant[] value) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addSet(Range anchor, String variableName, Variant[] value,
			Variant[] keepLastSetValue) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addSkipIf(Range anchor, String mergeFieldName,
			int comparison) throws com.inzoom.comjni.ComJniException;

	public abstract MailMergeField addSkipIf(Range anchor, String mergeFieldName, int comparison,
			Variant[] compareTo) throws com.inzoom.comjni.ComJniException;
}
