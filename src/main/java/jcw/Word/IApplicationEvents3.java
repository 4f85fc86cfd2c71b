package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IApplicationEvents3 extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void startup() throws ComJniException;

	public abstract void quit() throws ComJniException;

	public abstract void documentChange() throws ComJniException;

	public abstract void documentOpen(Document doc) throws ComJniException;

	public abstract void documentBeforeClose(Document doc, boolean[] cancel) throws ComJniException;

	public abstract void documentBeforePrint(Document doc, boolean[] cancel) throws ComJniException;

	public abstract void documentBeforeSave(Document doc, boolean[] saveAsUI,
			boolean[] cancel) throws ComJniException;

	public abstract void newDocument(Document doc) throws ComJniException;

	public abstract void windowActivate(Document doc, Window wn) throws ComJniException;

	public abstract void windowDeactivate(Document doc, Window wn) throws ComJniException;

	public abstract void windowSelectionChange(Selection sel) throws ComJniException;

	public abstract void windowBeforeRightClick(Selection sel,
			boolean[] cancel) throws ComJniException;

	public abstract void windowBeforeDoubleClick(Selection sel,
			boolean[] cancel) throws ComJniException;

	public abstract void ePostagePropertyDialog(Document doc) throws ComJniException;

	public abstract void ePostageInsert(Document doc) throws ComJniException;

	public abstract void mailMergeAfterMerge(Document doc, Document docResult) throws ComJniException;

	public abstract void mailMergeAfterRecordMerge(Document doc) throws ComJniException;

	public abstract void mailMergeBeforeMerge(Document doc, int startRecord, int endRecord,
			boolean[] cancel) throws ComJniException;

	public abstract void mailMergeBeforeRecordMerge(Document doc,
			boolean[] cancel) throws ComJniException;

	public abstract void mailMergeDataSourceLoad(Document doc) throws ComJniException;

	public abstract void mailMergeDataSourceValidate(Document doc,
			boolean[] cancel) throws ComJniException;

	public abstract void mailMergeWizardSendToCustom(Document doc) throws ComJniException;

	public abstract void mailMergeWizardStateChange(Document doc, int[] fromState, int[] toState,
			boolean[] handled) throws ComJniException;

	public abstract void windowSize(Document doc, Window wn) throws ComJniException;
}
