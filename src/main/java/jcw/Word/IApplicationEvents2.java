package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IApplicationEvents2 extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void startup() throws ComJniException;

	public abstract void quit() throws ComJniException;

	public abstract void documentChange() throws ComJniException;

	public abstract void documentOpen(Document pDoc) throws ComJniException;

	public abstract void documentBeforeClose(Document pDoc, boolean[] pCancel) throws ComJniException;

	public abstract void documentBeforePrint(Document pDoc, boolean[] pCancel) throws ComJniException;

	public abstract void documentBeforeSave(Document pDoc, boolean[] pSaveAsUI,
			boolean[] pCancel) throws ComJniException;

	public abstract void newDocument(Document pDoc) throws ComJniException;

	public abstract void windowActivate(Document pDoc, Window pWin) throws ComJniException;

	public abstract void windowDeactivate(Document pDoc, Window pWin) throws ComJniException;

	public abstract void windowSelectionChange(Selection pSel) throws ComJniException;

	public abstract void windowBeforeRightClick(Selection pSel,
			boolean[] pCancel) throws ComJniException;

	public abstract void windowBeforeDoubleClick(Selection pSel,
			boolean[] pCancel) throws ComJniException;
}
