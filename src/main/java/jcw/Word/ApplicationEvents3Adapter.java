/*
 * Implements every ApplicationEvents3 callback with an empty body, so a listener can subclass it,
 * override only the events it needs, and pass it to Application.addApplicationEvents3Listener. No
 * method writes to its array arguments, so cancel, handled and state values stay as they arrived
 * unless a subclass sets them.
 */
package jcw.Word;

public class ApplicationEvents3Adapter
implements ApplicationEvents3
{
	public void quit()
	{

	}

	public void documentChange()
	{

	}

	public void documentOpen(Document doc)
	{

	}

	/**
	 * Leaves cancel untouched; a subclass overrides this and writes into the array to change it.
	 */
	public void documentBeforeClose(Document doc,boolean[] cancel)
	{

	}

	public void documentBeforePrint(Document doc,boolean[] cancel)
	{

	}

	public void documentBeforeSave(Document doc,boolean[] saveAsUI,boolean[] cancel)
	{

	}

	public void newDocument(Document doc)
	{

	}

	public void windowActivate(Document doc,Window wn)
	{

	}

	public void windowDeactivate(Document doc,Window wn)
	{

	}

	public void windowSelectionChange(Selection sel)
	{

	}

	public void windowBeforeRightClick(Selection sel,boolean[] cancel)
	{

	}

	public void windowBeforeDoubleClick(Selection sel,boolean[] cancel)
	{

	}

	public void ePostagePropertyDialog(Document doc)
	{

	}

	public void ePostageInsert(Document doc)
	{

	}

	public void mailMergeAfterMerge(Document doc,Document docResult)
	{

	}

	public void mailMergeAfterRecordMerge(Document doc)
	{

	}

	/**
	 * StartRecord and EndRecord arrive by value, so only the cancel array can carry a result back
	 * from this callback.
	 */
	public void mailMergeBeforeMerge(Document doc,int StartRecord,int EndRecord,boolean[] cancel)
	{

	}

	public void mailMergeBeforeRecordMerge(Document doc,boolean[] cancel)
	{

	}

	public void mailMergeDataSourceLoad(Document doc)
	{

	}

	public void mailMergeDataSourceValidate(Document doc,boolean[] handled)
	{

	}

	public void mailMergeWizardSendToCustom(Document doc)
	{

	}

	public void mailMergeWizardStateChange(Document doc,int[] fromState,int[] toState,boolean[] handled)
	{

	}

	public void windowSize(Document doc,Window wn)
	{

	}
}
