/*
 * Lists the twenty-three callbacks that a listener receives through
 * Application.addApplicationEvents3Listener, and DIID is the event interface id that registration
 * advises on. Unlike ApplicationEvents2, it does not extend IDispatch and its methods declare no
 * checked exceptions, so a callback cannot throw ComJniException.
 */
package jcw.Word;

import com.inzoom.util.Guid;

public interface ApplicationEvents3
{
	static public Guid DIID = new Guid(0x00020A00,(short)0x0000,(short)0x0000,new char[] {});

	void quit();
	void documentChange();
	void documentOpen(Document doc);
	void documentBeforeClose(Document doc,boolean[] cancel);
	void documentBeforePrint(Document doc,boolean[] cancel);
	/**
	 * Array parameters such as cancel and saveAsUI let a handler write a value that the caller can
	 * read after the call returns.
	 */
	void documentBeforeSave(Document doc,boolean[] saveAsUI,boolean[] cancel);
	void newDocument(Document doc);
	void windowActivate(Document doc,Window wn);
	void windowDeactivate(Document doc,Window wn);
	void windowSelectionChange(Selection sel);
	void windowBeforeRightClick(Selection sel,boolean[] cancel);
	void windowBeforeDoubleClick(Selection sel,boolean[] cancel);
	void ePostagePropertyDialog(Document doc);
	void ePostageInsert(Document doc);
	void mailMergeAfterMerge(Document doc,Document docResult);
	void mailMergeAfterRecordMerge(Document doc);
	void mailMergeBeforeMerge(Document doc,int StartRecord,int EndRecord,boolean[] cancel);
	void mailMergeBeforeRecordMerge(Document doc,boolean[] cancel);
	void mailMergeDataSourceLoad(Document doc);
	void mailMergeDataSourceValidate(Document doc,boolean[] handled);
	void mailMergeWizardSendToCustom(Document doc);
	/**
	 * fromState and toState are int arrays, so, like handled, the handler can write to them.
	 */
	void mailMergeWizardStateChange(Document doc,int[] fromState,int[] toState,boolean[] handled);
	void windowSize(Document doc,Window wn);
}
