package jcw.Word.jcw;

import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import jcw.Word.HangulHanjaConversionDictionaries;
import jcw.Word.MailMessage;
import jcw.Word._Application;

/**
 * Java Class Wrapper for Word._Application interface.
 */
public class _ApplicationJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements _Application, com.inzoom.comjni.IDispatch
{
	/**
	 * The only slot is flagged true and holds the result. Its value is read before the loop below
	 * releases every slot.
	 */
	public boolean getShowVisualBasicEditor() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(false,true),		};
		vtblCall(448,args,_Application.IID);
		boolean returnValue = args[0].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	/**
	 * The flag false marks an input slot. Nothing is read back after the call.
	 */
	public void setShowVisualBasicEditor(boolean showVisualBasicEditor) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(showVisualBasicEditor, false),
		};
		vtblCall(452,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public java.lang.String getBrowseExtraFileTypes() throws com.inzoom.comjni.ComJniException{
		// The cast picks the String constructor for the null placeholder. The setter passes the
		// same type code 8.
		java.lang.String nullString = (java.lang.String) null;
		Variant[] args = new Variant[] {
			new Variant(nullString,(short) 8,true),		};
		vtblCall(456,args,_Application.IID);
		// Read before the release loop, which also releases this result slot.
		java.lang.String returnValue = args[0].getString();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public void setBrowseExtraFileTypes(java.lang.String browseExtraFileTypes) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(browseExtraFileTypes, (short) 8, false),
		};
		// The value goes in with type code 8, the same code the getter's result slot uses.
		vtblCall(460,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * The object goes in slot 0 and the result slot is slot 1. The index read below depends on
	 * this order.
	 */
	public boolean getIsObjectValid(com.inzoom.comjni.IDispatch object) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(object,false),
			new Variant(false,true),		};
		vtblCall(464,args,_Application.IID);
		// The result is read from slot 1, before the loop releases both slots.
		boolean returnValue = args[1].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public HangulHanjaConversionDictionaries getHangulHanjaDictionaries() throws com.inzoom.comjni.ComJniException{
		// The cast fixes which Variant constructor the null placeholder binds to.
		HangulHanjaConversionDictionaries nullDict = (HangulHanjaConversionDictionaries) null;
		Variant[] args = new Variant[] {
			new Variant(nullDict,true),		};
		vtblCall(468,args,_Application.IID);
		// The interface pointer is taken out of the result slot with detachUnknownPtr before the
		// loop below releases that slot. Keep this line ahead of the loop.
		HangulHanjaConversionDictionaries returnValue = HangulHanjaConversionDictionariesJCW.getHangulHanjaConversionDictionariesFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public MailMessage getMailMessage() throws com.inzoom.comjni.ComJniException{
		MailMessage nullMail = (MailMessage) null;
		Variant[] args = new Variant[] {
			new Variant(nullMail,true),		};
		vtblCall(472,args,_Application.IID);
		// As with the dictionaries getter, the pointer must come out of slot 0 before the release
		// loop runs.
		MailMessage returnValue = MailMessageJCW.getMailMessageFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public boolean getFocusInMailHeader() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(false,true),		};
		vtblCall(476,args,_Application.IID);
		boolean returnValue = args[0].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	/**
	 * All four quit overloads call 480 with exactly three slots. This one marks every slot as not
	 * supplied.
	 */
	public void quit() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void quit(Variant[] saveChanges) throws com.inzoom.comjni.ComJniException {
		// A null array is passed as a null NativeMemory with type code 12, not as an omitted
		// argument. For a non-null array only element 0 is read, so an empty array throws
		// ArrayIndexOutOfBoundsException. The two trailing slots hold no-param markers, so the
		// call always carries three slots.
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		// Element 0 is replaced with whatever the slot holds after the call, so the array works as
		// an in/out parameter. This copy has to run before the loop below releases the slot.
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Same slot rules as the one-argument overload. originalFormat goes in slot 1 and is copied
	 * back from slot 1.
	 */
	public void quit(Variant[] saveChanges,Variant[] originalFormat) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			(originalFormat == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(originalFormat[0],true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		if (originalFormat != null) { originalFormat[0] = args[1].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * All three slots come from the caller, so no no-param marker is passed. Each non-null array
	 * is written back from its own slot index.
	 */
	public void quit(Variant[] saveChanges,Variant[] originalFormat,Variant[] routeDocument) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			(originalFormat == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(originalFormat[0],true),
			(routeDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(routeDocument[0],true),
		};
		vtblCall(480,args,_Application.IID);
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		if (originalFormat != null) { originalFormat[0] = args[1].getVariant(); }
		if (routeDocument != null) { routeDocument[0] = args[2].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * No arguments are passed, so the release loop does nothing.
	 */
	public void screenRefresh() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
		};
		vtblCall(484,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Every printOutOld overload calls 488 with exactly fifteen slots. The arguments a caller
	 * gives sit at the front in fixed order, and no-param markers fill the rest. Adding or
	 * removing a slot in one overload changes the count for that call only.
	 */
	public void printOutOld() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * A null fileName array sends a null NativeMemory of type 12 rather than a no-param marker.
	 * Only fileName[0] is read.
	 */
	public void printOutOld(Variant[] fileName) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		// This runs before the release loop, so fileName[0] ends up holding the post-call slot
		// value.
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			(printToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(printToFile[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		if (printToFile != null) { printToFile[0] = args[6].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Eight caller slots followed by seven no-param markers keep the count at fifteen. A null
	 * array in any position still takes up its slot, so the later arguments keep their positions.
	 */
	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			(printToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(printToFile[0],true),
			(collate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(collate[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		// After the call, each non-null array gets element 0 replaced by the slot at the same
		// index (0 to 7). Null arrays are skipped.
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		if (printToFile != null) { printToFile[0] = args[6].getVariant(); }
		if (collate != null) { collate[0] = args[7].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

}
