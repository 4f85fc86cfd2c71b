package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.EmailSignature;

public class EmailSignatureJCW extends IDispatchJCW implements EmailSignature, IDispatch {
	protected EmailSignatureJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected EmailSignatureJCW(int pUnk) throws ComJniException {
		super(pUnk, EmailSignature.IID);
	}

	protected EmailSignatureJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, EmailSignature.IID);
	}

	protected EmailSignatureJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public EmailSignature getEmailSignatureFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new EmailSignatureJCW(pUnk, noAddRef);
	}

	static public EmailSignature getEmailSignatureFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new EmailSignatureJCW(pUnk);
	}
}
