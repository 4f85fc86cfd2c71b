package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;
import jcw.Office.WebPageFonts;

public interface DefaultWebOptions extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getRelyOnCSS() throws ComJniException;

	public abstract void setRelyOnCSS(boolean relyOnCSS) throws ComJniException;

	public abstract boolean getSaveHiddenData() throws ComJniException;

	public abstract void setSaveHiddenData(boolean saveHiddenData) throws ComJniException;

	public abstract boolean getLoadPictures() throws ComJniException;

	public abstract void setLoadPictures(boolean loadPictures) throws ComJniException;

	public abstract boolean getOrganizeInFolder() throws ComJniException;

	public abstract void setOrganizeInFolder(boolean organizeInFolder) throws ComJniException;

	public abstract boolean getUpdateLinksOnSave() throws ComJniException;

	public abstract void setUpdateLinksOnSave(boolean updateLinksOnSave) throws ComJniException;

	public abstract boolean getUseLongFileNames() throws ComJniException;

	public abstract void setUseLongFileNames(boolean useLongFileNames) throws ComJniException;

	public abstract boolean getCheckIfOfficeIsHTMLEditor() throws ComJniException;

	public abstract void setCheckIfOfficeIsHTMLEditor(boolean checkIfOfficeIsHTMLEditor) throws ComJniException;

	public abstract boolean getDownloadComponents() throws ComJniException;

	public abstract void setDownloadComponents(boolean downloadComponents) throws ComJniException;

	public abstract boolean getRelyOnVML() throws ComJniException;

	public abstract void setRelyOnVML(boolean relyOnVML) throws ComJniException;

	public abstract boolean getAllowPNG() throws ComJniException;

	public abstract void setAllowPNG(boolean allowPNG) throws ComJniException;

	public abstract int getScreenSize() throws ComJniException;

	public abstract void setScreenSize(int screenSize) throws ComJniException;

	public abstract int getPixelsPerInch() throws ComJniException;

	public abstract void setPixelsPerInch(int pixelsPerInch) throws ComJniException;

	public abstract String getLocationOfComponents() throws ComJniException;

	public abstract void setLocationOfComponents(String locationOfComponents) throws ComJniException;

	public abstract int getEncoding() throws ComJniException;

	public abstract void setEncoding(int encoding) throws ComJniException;

	public abstract boolean getAlwaysSaveInDefaultEncoding() throws ComJniException;

	public abstract void setAlwaysSaveInDefaultEncoding(boolean alwaysSaveInDefaultEncoding) throws ComJniException;

	public abstract WebPageFonts getFonts() throws ComJniException;

	public abstract String getFolderSuffix() throws ComJniException;

	public abstract int getTargetBrowser() throws ComJniException;

	public abstract void setTargetBrowser(int targetBrowser) throws ComJniException;

	public abstract boolean getSaveNewWebPagesAsWebArchives() throws ComJniException;

	public abstract void setSaveNewWebPagesAsWebArchives(boolean saveNewWebPagesAsWebArchives) throws ComJniException;
}
