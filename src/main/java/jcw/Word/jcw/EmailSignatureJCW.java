package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.EmailSignature;

public class EmailSignatureJCW extends IDispatchJCW implements EmailSignature, IDispatch {
	protected EmailSignatureJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public EmailSignature getEmailSignatureFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new EmailSignatureJCW(pUnk, noAddRef);
	}
}
