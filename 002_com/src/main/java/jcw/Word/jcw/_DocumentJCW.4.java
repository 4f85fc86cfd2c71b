package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Each method packs its arguments into a Variant array whose length and slot order are fixed for
 * that method. It then calls vtblCall with a slot offset and _Document.IID. Overloads of one
 * method share the offset and the array length, and differ only in how many leading slots come
 * from the caller.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

	/**
	 * This is the shortest saveAs2000 overload: the caller fills the first three of eleven
	 * positional slots, and the rest are passed as not supplied. Any non-null argument must have
	 * at least one element, because only element 0 is read. An empty array throws before the
	 * native call is made.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments) throws ComJniException
	{
		// There are always eleven slots, whatever the overload. Position, not name, tells the
		// callee which parameter a value is, so slot order here must stay the same as in the other
		// overloads.
		Variant[]   ppvArgs = new Variant[11];
		// A null array still fills its slot, with a Variant over null memory of type 12. That
		// keeps every later slot at its position.
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		// Slots past the caller's arguments get createNoParam values, which mark the argument as
		// not supplied rather than passing an empty value.
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		// All saveAs2000 overloads use offset 672. The following methods step up by 4 each: 676,
		// 680, 684 and so on.
		vtblCall(672, ppvArgs, _Document.IID);
		// The call may change a slot, so its value is copied back into element 0 of the caller's
		// array. A null array gets nothing back.
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		// Releasing runs only after every copy-back above has read its slot. The copy-back reads
		// from the same Variants being released, so keep this order.
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Same as the three-argument overload, plus password in slot 3; slots 4 to 10 stay not
	 * supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds addToRecentFiles in slot 4; slots 5 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds writePassword in slot 5; slots 6 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds readOnlyRecommended in slot 6; slots 7 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds embedTrueTypeFonts in slot 7; slots 8 to 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds saveNativePictureFormat in slot 8; slots 9 and 10 stay not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Adds saveFormsData in slot 9; only slot 10 stays not supplied.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat, Variant[]   saveFormsData) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = saveFormsData==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveFormsData[0], true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		if (saveFormsData != null)
			saveFormsData[0] = ppvArgs[9].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * This is the longest overload. All eleven slots come from the caller, so no createNoParam
	 * fillers remain, and every non-null argument gets a copy-back.
	 */
	public void saveAs2000(Variant[]   fileName, Variant[]   fileFormat, Variant[]   lockComments, Variant[]   password, Variant[]   addToRecentFiles, Variant[]   writePassword, Variant[]   readOnlyRecommended, Variant[]   embedTrueTypeFonts, Variant[]   saveNativePictureFormat, Variant[]   saveFormsData, Variant[]   saveAsAOCELetter) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[11];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = fileFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileFormat[0], true);
		ppvArgs[2] = lockComments==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(lockComments[0], true);
		ppvArgs[3] = password==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(password[0], true);
		ppvArgs[4] = addToRecentFiles==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(addToRecentFiles[0], true);
		ppvArgs[5] = writePassword==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(writePassword[0], true);
		ppvArgs[6] = readOnlyRecommended==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(readOnlyRecommended[0], true);
		ppvArgs[7] = embedTrueTypeFonts==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(embedTrueTypeFonts[0], true);
		ppvArgs[8] = saveNativePictureFormat==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveNativePictureFormat[0], true);
		ppvArgs[9] = saveFormsData==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveFormsData[0], true);
		ppvArgs[10] = saveAsAOCELetter==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(saveAsAOCELetter[0], true);
		vtblCall(672, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		if (fileFormat != null)
			fileFormat[0] = ppvArgs[1].getVariant();
		if (lockComments != null)
			lockComments[0] = ppvArgs[2].getVariant();
		if (password != null)
			password[0] = ppvArgs[3].getVariant();
		if (addToRecentFiles != null)
			addToRecentFiles[0] = ppvArgs[4].getVariant();
		if (writePassword != null)
			writePassword[0] = ppvArgs[5].getVariant();
		if (readOnlyRecommended != null)
			readOnlyRecommended[0] = ppvArgs[6].getVariant();
		if (embedTrueTypeFonts != null)
			embedTrueTypeFonts[0] = ppvArgs[7].getVariant();
		if (saveNativePictureFormat != null)
			saveNativePictureFormat[0] = ppvArgs[8].getVariant();
		if (saveFormsData != null)
			saveFormsData[0] = ppvArgs[9].getVariant();
		if (saveAsAOCELetter != null)
			saveAsAOCELetter[0] = ppvArgs[10].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * This call takes no arguments and uses offset 676. The array is empty, so the release loop
	 * runs zero times.
	 */
	public void repaginate() throws ComJniException
	{
		// An empty array, not null, is passed, so vtblCall receives the same kind of argument as
		// in the methods with parameters.
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(676, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 680.
	 */
	public void fitToPages() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(680, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 684.
	 */
	public void manualHyphenation() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(684, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 688.
	 */
	public void select() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(688, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 692.
	 */
	public void dataForm() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(692, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 696.
	 */
	public void route() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(696, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Takes no arguments; offset 700. This is a separate slot from the saveAs2000 overloads at
	 * 672.
	 */
	public void save() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[0];
		vtblCall(700, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * printOutOld uses fourteen positional slots at offset 704. This overload supplies none of
	 * them, so every slot is not supplied.
	 */
	public void printOutOld() throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		ppvArgs[0] = new Variant(Variant.createNoParam(), true);
		ppvArgs[1] = new Variant(Variant.createNoParam(), true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		// Nothing is copied back, because the caller passed no arrays; only the releases follow.
		vtblCall(704, ppvArgs, _Document.IID);

		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Slot 0 comes from fileName, and slots 1 to 13 are not supplied. If fileName is non-null it
	 * needs at least one element.
	 */
	public void printOutOld(Variant[]   fileName) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		// A null fileName still fills slot 0, so the thirteen fillers keep their positions.
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = new Variant(Variant.createNoParam(), true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		vtblCall(704, ppvArgs, _Document.IID);
		// fileName gets the slot 0 value back after the call, as in the saveAs2000 overloads.
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
	/**
	 * Slots 0 and 1 come from fileName and range, and slots 2 to 13 are not supplied. Either array
	 * may be null independently of the other.
	 */
	public void printOutOld(Variant[]   fileName, Variant[]   range) throws ComJniException
	{
		Variant[]   ppvArgs = new Variant[14];
		ppvArgs[0] = fileName==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(fileName[0], true);
		ppvArgs[1] = range==null?(new Variant((NativeMemory)null, (short) 12)):new Variant(range[0], true);
		ppvArgs[2] = new Variant(Variant.createNoParam(), true);
		ppvArgs[3] = new Variant(Variant.createNoParam(), true);
		ppvArgs[4] = new Variant(Variant.createNoParam(), true);
		ppvArgs[5] = new Variant(Variant.createNoParam(), true);
		ppvArgs[6] = new Variant(Variant.createNoParam(), true);
		ppvArgs[7] = new Variant(Variant.createNoParam(), true);
		ppvArgs[8] = new Variant(Variant.createNoParam(), true);
		ppvArgs[9] = new Variant(Variant.createNoParam(), true);
		ppvArgs[10] = new Variant(Variant.createNoParam(), true);
		ppvArgs[11] = new Variant(Variant.createNoParam(), true);
		ppvArgs[12] = new Variant(Variant.createNoParam(), true);
		ppvArgs[13] = new Variant(Variant.createNoParam(), true);
		vtblCall(704, ppvArgs, _Document.IID);
		if (fileName != null)
			fileName[0] = ppvArgs[0].getVariant();
		// range reads back slot 1, matching the slot it was written to.
		if (range != null)
			range[0] = ppvArgs[1].getVariant();
		for (int i=0; i < ppvArgs.length; i++)
			ppvArgs[i].release();
	}
}
