package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.MailMergeDataField;

public class MailMergeDataFieldJCW extends IDispatchJCW implements MailMergeDataField, IDispatch {
	protected MailMergeDataFieldJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public MailMergeDataField getMailMergeDataFieldFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new MailMergeDataFieldJCW(pUnk, noAddRef);
	}
}
