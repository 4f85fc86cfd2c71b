/*
 * Wraps a COM pointer to the Excel default web options object and exposes each of its properties
 * as a Java getter or setter. The static factories turn a raw pointer or an IUnknown into a
 * wrapper, and the constructors pass the pointer, an interface id and a reference flag to
 * IDispatchJCW. Every accessor follows one pattern. It builds a Variant array, passes it to the
 * inherited vtblCall with a call number and DefaultWebOptions.IID, reads back args[0] when a value
 * is returned, and then releases each Variant. The call numbers rise by 4 per accessor in
 * declaration order, from 28 to 180, so the methods and their numbers must stay aligned.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.DefaultWebOptions;
import jcw.Office.WebPageFonts;
import jcw.Office.jcw.WebPageFontsJCW;

/**
 * Holds no fields of its own; the wrapped pointer lives in IDispatchJCW. The constructors differ
 * only in which interface id and addRef value they forward to it.
 */
public class DefaultWebOptionsJCW extends IDispatchJCW
	implements DefaultWebOptions, IDispatch
{
	/**
	 * A zero pointer gives null instead of a wrapper. Otherwise addRef is forwarded unchanged
	 * through the two-argument constructor, which supplies no interface id.
	 */
	public static DefaultWebOptions getDefaultWebOptionsFromComPtr(int comIUnknownPointer, boolean addRef)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return  null;	}
		return new DefaultWebOptionsJCW(comIUnknownPointer, addRef);
	}

	/**
	 * Same null rule, but this variant forwards DefaultWebOptions.IID, so the superclass receives
	 * this interface's id along with the pointer.
	 */
	public static DefaultWebOptions getDefaultWebOptionsFromComPtr(int comIUnknownPointer)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return null;	}
		return new DefaultWebOptionsJCW(comIUnknownPointer);
	}

	/**
	 * A null unknown gives null. Otherwise the wrapper is built from the IUnknown with
	 * DefaultWebOptions.IID.
	 */
	public static DefaultWebOptions getDefaultWebOptionsFromUnknown(IUnknown unknown)
		throws ComJniException
	{
		if (unknown == null) {		return  null;	}
		return new DefaultWebOptionsJCW(unknown);
	}

	/**
	 * Unlike getDefaultWebOptionsFromComPtr(int, boolean), this goes through the three-argument
	 * constructor, which forwards DefaultWebOptions.IID together with the caller's addRef.
	 */
	public static DefaultWebOptions convertComPtrToDefaultWebOptions(int comIUnknownPointer, boolean addRef)
		throws ComJniException
	{
		if (comIUnknownPointer == 0) {		return null;	}
		return new DefaultWebOptionsJCW(comIUnknownPointer, true, addRef);
	}

	/**
	 * The only constructor that passes no interface id to the superclass.
	 */
	protected DefaultWebOptionsJCW(int comIDispatchPointer, boolean addRef)
		throws ComJniException
	{
		super(comIDispatchPointer, addRef);
	}

	protected DefaultWebOptionsJCW(int comIUnknownPointer)
		throws ComJniException
	{
		super(comIUnknownPointer, DefaultWebOptions.IID);
	}

	/**
	 * Lets a subclass or factory choose the interface id instead of DefaultWebOptions.IID.
	 */
	protected DefaultWebOptionsJCW(int comIUnknownPointer, Guid riid)
		throws ComJniException
	{
		super(comIUnknownPointer, riid);
	}

	protected DefaultWebOptionsJCW(IUnknown unknown)
		throws ComJniException
	{
		super(unknown, DefaultWebOptions.IID);
	}

	protected DefaultWebOptionsJCW(IUnknown unknown, Guid riid)
		throws ComJniException
	{
		super(unknown, riid);
	}

	protected DefaultWebOptionsJCW(int comIUnknownPointer, boolean refCounted, boolean addRef)
		throws ComJniException
	{
		super(comIUnknownPointer, DefaultWebOptions.IID, addRef);
	}

	/**
	 * Combines a caller-chosen interface id with an explicit addRef flag.
	 */
	protected DefaultWebOptionsJCW(int comIUnknownPointer, Guid riid, boolean addRef)
		throws ComJniException
	{
		super(comIUnknownPointer, riid, addRef);
	}

	/**
	 * The Variant built from a null Application with flag true is the slot the call writes into.
	 * Its pointer is detached and wrapped with addRef false before the release loop runs, so the
	 * new wrapper takes over the reference the call returned.
	 */
	public Application getApplication()
		throws ComJniException
	{
		Application applicationObject = (Application)null;

		Variant[] args = new Variant[] {
			new Variant(applicationObject, true) };

		// 28 is the first call number in this class. Each later accessor adds 4, so getCreator
		// uses 32 and getParent uses 36.
		vtblCall(28, args, DefaultWebOptions.IID);

		applicationObject = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

		// Every accessor releases each Variant once its result has been read out, so the returned
		// Java value no longer depends on args.
		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return applicationObject;
	}

	/**
	 * Type code 3 is the COM VT_I4 variant type, a 32-bit integer. The out slot starts at 0, and
	 * toInt converts whatever the call wrote into it.
	 */
	public int getCreator()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(0, (short)3, true) };

		vtblCall(32, args, DefaultWebOptions.IID);

		int result = args[0].toInt();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch parentObject = (IDispatch)null;

		Variant[] args = new Variant[] {
			new Variant(parentObject, true) };

		vtblCall(36, args, DefaultWebOptions.IID);

		// The parent comes back as a generic IDispatch wrapper rather than a typed Excel object,
		// using the same detach-then-wrap hand-over with addRef false.
		parentObject = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return parentObject;
	}

	/**
	 * Boolean getters seed args[0] with false and flag true, and read it back after the call.
	 * Setters build their Variant with flag false and read nothing back.
	 */
	public boolean getRelyOnCSS()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(40, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setRelyOnCSS(boolean relyOnCSS)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(relyOnCSS, false) };

		// Each setter's number is its getter's plus 4; for example, setRelyOnCSS uses 44 after
		// getRelyOnCSS uses 40.
		vtblCall(44, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getSaveHiddenData()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(48, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setSaveHiddenData(boolean saveHiddenData)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(saveHiddenData, false) };

		vtblCall(52, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getLoadPictures()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(56, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setLoadPictures(boolean loadPictures)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(loadPictures, false) };

		// 60 follows getLoadPictures' 56, keeping the getter/setter pairing that runs through the
		// whole class.
		vtblCall(60, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getOrganizeInFolder()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(64, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setOrganizeInFolder(boolean organizeInFolder)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(organizeInFolder, false) };

		vtblCall(68, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getUpdateLinksOnSave()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(72, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setUpdateLinksOnSave(boolean updateLinksOnSave)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(updateLinksOnSave, false) };

		vtblCall(76, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getUseLongFileNames()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(80, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setUseLongFileNames(boolean useLongFileNames)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(useLongFileNames, false) };

		// useLongFileNames is passed as a plain boolean input; the getter and setter pair uses 80
		// and 84.
		vtblCall(84, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getCheckIfOfficeIsHTMLEditor()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(88, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setCheckIfOfficeIsHTMLEditor(boolean checkIfOfficeIsHTMLEditor)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(checkIfOfficeIsHTMLEditor, false) };

		vtblCall(92, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getDownloadComponents()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(96, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setDownloadComponents(boolean downloadComponents)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(downloadComponents, false) };

		vtblCall(100, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getRelyOnVML()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(104, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setRelyOnVML(boolean relyOnVML)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(relyOnVML, false) };

		vtblCall(108, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getAllowPNG()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(112, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setAllowPNG(boolean allowPNG)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(allowPNG, false) };

		vtblCall(116, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * Integer getters use type code 3 like getCreator; the screen size is returned as the raw
	 * integer the call produced.
	 */
	public int getScreenSize()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(0, (short)3, true) };

		vtblCall(120, args, DefaultWebOptions.IID);

		int result = args[0].toInt();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setScreenSize(int screenSize)
		throws ComJniException
	{
		// Integer setters pass the value with type code 3 and flag false. 124 is getScreenSize's
		// 120 plus 4.
		Variant[] args = new Variant[] {
			new Variant(screenSize, (short)3, false) };

		vtblCall(124, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public int getPixelsPerInch()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(0, (short)3, true) };

		vtblCall(128, args, DefaultWebOptions.IID);

		int result = args[0].getInt();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setPixelsPerInch(int pixelsPerInch)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(pixelsPerInch, (short)3, false) };

		vtblCall(132, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * Type code 8 is VT_BSTR, the COM string type. The slot starts from a null String, and
	 * getString reads what the call stored.
	 */
	public String getLocationOfComponents()
		throws ComJniException
	{
		String result = (String)null;

		Variant[] args = new Variant[] {
			new Variant(result, (short)8, true) };

		vtblCall(136, args, DefaultWebOptions.IID);

		result = args[0].getString();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setLocationOfComponents(String locationOfComponents)
		throws ComJniException
	{
		// The caller's string goes in as a type-8 input under call number 140, right after the
		// getter's 136.
		Variant[] args = new Variant[] {
			new Variant(locationOfComponents, (short)8, false) };

		vtblCall(140, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * The encoding is returned as the raw integer from the call, with no mapping to a Java
	 * charset.
	 */
	public int getEncoding()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(0, (short)3, true) };

		vtblCall(144, args, DefaultWebOptions.IID);

		int result = args[0].toInt();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setEncoding(int encoding)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(encoding, (short)3, false) };

		vtblCall(148, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getAlwaysSaveInDefaultEncoding()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(152, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setAlwaysSaveInDefaultEncoding(boolean alwaysSaveInDefaultEncoding)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(alwaysSaveInDefaultEncoding, false) };

		vtblCall(156, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * The font object pointer is detached and wrapped as WebPageFonts with addRef false, the same
	 * hand-over used for the application and the parent.
	 */
	public WebPageFonts getFonts()
		throws ComJniException
	{
		WebPageFonts result = (WebPageFonts)null;

		Variant[] args = new Variant[] {
			new Variant(result, true) };

		vtblCall(160, args, DefaultWebOptions.IID);

		result = WebPageFontsJCW.getWebPageFontsFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	/**
	 * Read-only, with no setter. The next accessor, getTargetBrowser, therefore takes 168 directly
	 * after this call's 164, not 172.
	 */
	public String getFolderSuffix()
		throws ComJniException
	{
		String result = (String)null;

		Variant[] args = new Variant[] {
			new Variant(result, (short)8, true) };

		vtblCall(164, args, DefaultWebOptions.IID);

		result = args[0].getString();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public int getTargetBrowser()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(0, (short)3, true) };

		vtblCall(168, args, DefaultWebOptions.IID);

		int result = args[0].toInt();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setTargetBrowser(int targetBrowser)
		throws ComJniException
	{
		// The integer is passed through unchecked as a type-3 input under 172, which follows
		// getTargetBrowser's 168.
		Variant[] args = new Variant[] {
			new Variant(targetBrowser, (short)3, false) };

		vtblCall(172, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}

	public boolean getSaveNewWebPagesAsWebArchives()
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(false, true) };

		vtblCall(176, args, DefaultWebOptions.IID);

		boolean result = args[0].getBoolean();

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}

		return result;
	}

	public void setSaveNewWebPagesAsWebArchives(boolean saveNewWebPagesAsWebArchives)
		throws ComJniException
	{
		Variant[] args = new Variant[] {
			new Variant(saveNewWebPagesAsWebArchives, false) };

		// 180 is the highest call number used in this class.
		vtblCall(180, args, DefaultWebOptions.IID);

		for (int i=0; i < args.length; i++) {
			args[i].release();
		}
	}
}
