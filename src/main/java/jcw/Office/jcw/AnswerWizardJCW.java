package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.AnswerWizard;

public class AnswerWizardJCW extends IDispatchJCW implements AnswerWizard, IDispatch {
	protected AnswerWizardJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public AnswerWizard getAnswerWizardFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AnswerWizardJCW(pUnk, noAddRef);
	}
}
