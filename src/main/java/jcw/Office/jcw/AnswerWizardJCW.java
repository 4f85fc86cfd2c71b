package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.AnswerWizard;

public class AnswerWizardJCW extends IDispatchJCW implements AnswerWizard, IDispatch {
	protected AnswerWizardJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected AnswerWizardJCW(int pUnk) throws ComJniException {
		super(pUnk, AnswerWizard.IID);
	}

	protected AnswerWizardJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, AnswerWizard.IID);
	}

	protected AnswerWizardJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public AnswerWizard getAnswerWizardFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AnswerWizardJCW(pUnk, noAddRef);
	}

	static public AnswerWizard getAnswerWizardFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new AnswerWizardJCW(pUnk);
	}
}
