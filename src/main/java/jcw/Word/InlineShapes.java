package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface InlineShapes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

	public abstract jcw.Word.InlineShape item(int index) throws ComJniException;

	public abstract jcw.Word.InlineShape addPicture(String fileName) throws ComJniException;

	public abstract jcw.Word.InlineShape addPicture(String fileName,
			Variant[] LinkToFile) throws ComJniException;

	public abstract jcw.Word.InlineShape addPicture(String fileName, Variant[] LinkToFile,
			Variant[] SaveWithDocument) throws ComJniException;

	public abstract jcw.Word.InlineShape addPicture(String fileName, Variant[] LinkToFile,
			Variant[] SaveWithDocument, Variant[] range) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject() throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant ClassType[]) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant ClassType[],
			Variant[] FileName) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile, Variant[] DisplayAsIcon) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile, Variant[] DisplayAsIcon, Variant[] IconFileName) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile, Variant[] DisplayAsIcon, Variant[] IconFileName,
			Variant[] IconIndex) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile, Variant[] DisplayAsIcon, Variant[] IconFileName, Variant[] IconIndex,
			Variant[] IconLabel) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEObject(Variant[] ClassType, Variant[] FileName,
			Variant[] LinkToFile, Variant[] DisplayAsIcon, Variant[] IconFileName, Variant[] IconIndex,
			Variant[] IconLabel, Variant[] Range) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEControl() throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEControl(Variant ClassType[]) throws ComJniException;

	public abstract jcw.Word.InlineShape addOLEControl(Variant ClassType[],
			Variant[] Range) throws ComJniException;

	public abstract jcw.Word.InlineShape new_(jcw.Word.Range Range) throws ComJniException;

	public abstract jcw.Word.InlineShape addHorizontalLine(String FileName) throws ComJniException;

	public abstract jcw.Word.InlineShape addHorizontalLine(String FileName,
			Variant[] Range) throws ComJniException;

	public abstract jcw.Word.InlineShape addHorizontalLineStandard() throws ComJniException;

	public abstract jcw.Word.InlineShape addHorizontalLineStandard(Variant[] Range) throws ComJniException;

	public abstract jcw.Word.InlineShape addPictureBullet(String Src) throws ComJniException;

	public abstract jcw.Word.InlineShape addPictureBullet(String Src,
			Variant[] Range) throws ComJniException;
}
