package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.DefaultWebOptions;

import com.inzoom.comjni.Variant;
import jcw.Office.WebPageFonts;
import jcw.Office.jcw.WebPageFontsJCW;
import jcw.Word.Application;

/**
 * Wraps the DefaultWebOptions interface by calling numbered vtable slots of DefaultWebOptions.IID through vtblCall.
 * Slots rise by 4 per member in the declaration order of DefaultWebOptions, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class DefaultWebOptionsJCW extends IDispatchJCW implements DefaultWebOptions, IDispatch {
	protected DefaultWebOptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected DefaultWebOptionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public DefaultWebOptions getDefaultWebOptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DefaultWebOptionsJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, DefaultWebOptions.IID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, DefaultWebOptions.IID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getOptimizeForBrowser() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(40, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setOptimizeForBrowser(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(44, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getBrowserLevel() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(48, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setBrowserLevel(int level) throws ComJniException {
		Variant[] args = {new Variant(level, (short) 3, false)};
		vtblCall(52, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getRelyOnCSS() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(56, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setRelyOnCSS(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(60, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getOrganizeInFolder() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(64, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setOrganizeInFolder(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(68, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getUpdateLinksOnSave() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(72, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setUpdateLinksOnSave(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(76, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getUseLongFileNames() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(80, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setUseLongFileNames(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(84, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getCheckIfOfficeIsHTMLEditor() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(88, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setCheckIfOfficeIsHTMLEditor(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(92, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getCheckIfWordIsDefaultHTMLEditor() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(96, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setCheckIfWordIsDefaultHTMLEditor(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(100, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getRelyOnVML() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(104, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setRelyOnVML(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(108, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getAllowPNG() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(112, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAllowPNG(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(116, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getScreenSize() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(120, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setScreenSize(int screenSize) throws ComJniException {
		Variant[] args = {new Variant(screenSize, (short) 3, false)};
		vtblCall(124, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getPixelsPerInch() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(128, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setPixelsPerInch(int pixelsPerInch) throws ComJniException {
		Variant[] args = {new Variant(pixelsPerInch, (short) 3, false)};
		vtblCall(132, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getEncoding() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(136, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setEncoding(int pEncoding) throws ComJniException {
		Variant[] args = {new Variant(pEncoding, (short) 3, false)};
		vtblCall(140, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getAlwaysSaveInDefaultEncoding() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(144, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAlwaysSaveInDefaultEncoding(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(148, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public WebPageFonts getFonts() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(152, args, DefaultWebOptions.IID);
		WebPageFonts result = WebPageFontsJCW.getWebPageFontsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getFolderSuffix() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(156, args, DefaultWebOptions.IID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getTargetBrowser() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(160, args, DefaultWebOptions.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setTargetBrowser(int targetBrowser) throws ComJniException {
		Variant[] args = {new Variant(targetBrowser, (short) 3, false)};
		vtblCall(164, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getSaveNewWebPagesAsWebArchives() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(168, args, DefaultWebOptions.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSaveNewWebPagesAsWebArchives(boolean b) throws ComJniException {
		Variant[] args = {new Variant(b, false)};
		vtblCall(172, args, DefaultWebOptions.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
