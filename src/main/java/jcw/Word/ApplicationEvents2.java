/*
 * Declares a dispatch event interface of twelve callbacks for application, document and window
 * events, each able to throw ComJniException. Its twelve methods match the first twelve of
 * ApplicationEvents3, which is the interface Application registers listeners for.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ApplicationEvents2 extends IDispatch
{
	static public Guid DIID = new Guid(0x000209FE,(short)0x0000,(short)0x0000,new char[] {});

	void quit() throws ComJniException;
	void documentChange() throws ComJniException;
	void documentOpen(Document doc) throws ComJniException;
	/**
	 * A handler can write a value into a boolean array parameter, and whoever holds that array can
	 * read it after the call.
	 */
	void documentBeforeClose(Document doc,boolean[] cancel) throws ComJniException;
	void documentBeforePrint(Document doc,boolean[] cancel) throws ComJniException;
	void documentBeforeSave(Document doc,boolean[] saveAsUI,boolean[] cancel) throws ComJniException;
	void newDocument(Document doc) throws ComJniException;
	void windowActivate(Document doc,Window wn) throws ComJniException;
	void windowDeactivate(Document doc,Window wn) throws ComJniException;
	void windowSelectionChange(Selection sel) throws ComJniException;
	void windowBeforeRightClick(Selection sel,boolean[] cancel) throws ComJniException;
	void windowBeforeDoubleClick(Selection sel,boolean[] cancel) throws ComJniException;
}
