package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.MailMergeDataField;

public class MailMergeDataFieldJCW extends IDispatchJCW implements MailMergeDataField, IDispatch {
	protected MailMergeDataFieldJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected MailMergeDataFieldJCW(int pUnk) throws ComJniException {
		super(pUnk, MailMergeDataField.IID);
	}

	protected MailMergeDataFieldJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, MailMergeDataField.IID);
	}

	protected MailMergeDataFieldJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public MailMergeDataField getMailMergeDataFieldFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new MailMergeDataFieldJCW(pUnk, noAddRef);
	}

	static public MailMergeDataField getMailMergeDataFieldFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new MailMergeDataFieldJCW(pUnk);
	}
}
