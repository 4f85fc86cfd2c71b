package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Subdocuments extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

	public abstract boolean getExpanded() throws ComJniException;

	public abstract void setExpanded(boolean arg_Expanded) throws ComJniException;

	public abstract Subdocument item(int arg_Index) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName,
			Variant[] arg_ConfirmConversions) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument,
			Variant[] arg_PasswordTemplate) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate,
			Variant[] arg_Revert) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate,
			Variant[] arg_Revert, Variant[] arg_WritePasswordDocument) throws ComJniException;

	public abstract Subdocument addFromFile(Variant[] arg_FileName, Variant[] arg_ConfirmConversions,
			Variant[] arg_ReadOnly, Variant[] arg_PasswordDocument, Variant[] arg_PasswordTemplate,
			Variant[] arg_Revert, Variant[] arg_WritePasswordDocument,
			Variant[] arg_WritePasswordTemplate) throws ComJniException;

	public abstract Subdocument addFromRange(Range arg_Range) throws ComJniException;

	public abstract void merge() throws ComJniException;

	public abstract void merge(Variant[] arg_MergeTarget) throws ComJniException;

	public abstract void merge(Variant[] arg_MergeTarget,
			Variant[] arg_MergeSource) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void select() throws ComJniException;
}
