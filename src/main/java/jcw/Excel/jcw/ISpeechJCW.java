/*
 * Wraps a COM dispatch pointer as ISpeech so Java code can have a string spoken and read or change
 * two settings. A zero pointer or a null interface yields null from the factories; otherwise the
 * pointer and interface id go to IDispatchJCW. Each member packs its arguments into a Variant
 * array, calls vtblCall with 28 plus a multiple of 4, and releases every entry afterwards. All
 * four speak overloads use the same number and always pass exactly four entries, filling the
 * positions the caller left out with no-param placeholders.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ISpeech;

public class ISpeechJCW extends IDispatchJCW implements ISpeech, IDispatch
{

		/**
		 * The owned flag lands on the constructor's bQI parameter; ptr 0 gives null.
		 */
		public static ISpeech getISpeechFromComPtr(int ptr, boolean owned) throws ComJniException
		{
			return ptr==0 ? null : new ISpeechJCW(ptr, owned);
		}
		public static ISpeech getISpeechFromComPtr(int ptr) throws ComJniException
		{
			return ptr==0 ? null : new ISpeechJCW(ptr);
		}
		public static ISpeech getISpeechFromUnknown(IUnknown oInterface) throws ComJniException
		{
			return oInterface==null ? null : new ISpeechJCW(oInterface);
		}
		/**
		 * bQI is fixed to true, and prevent_aaddref is forwarded as bIncrementPtrIfNotQI.
		 */
		public static ISpeech convertComPtrToISpeech(int ptr, boolean prevent_aaddref) throws ComJniException
		{
			return ptr==0 ? null : new ISpeechJCW(ptr,true,prevent_aaddref);
		}
		
		protected ISpeechJCW(int ptr, boolean bQI) throws ComJniException {super(ptr,bQI);}
		// default implementation: query for the correct interface
		protected ISpeechJCW(int ptr) throws ComJniException {super(ptr,ISpeech.IID);}
		protected ISpeechJCW(int ptr, Guid iid) throws ComJniException {super(ptr,iid);}
		protected ISpeechJCW(IUnknown oInterface)  throws ComJniException {super(oInterface,ISpeech.IID);}
		protected ISpeechJCW(IUnknown oInterface, Guid iid) throws ComJniException {super(oInterface,iid);}
		// this constructor is used by the convertComPtr()......
		protected ISpeechJCW(int ptr, boolean bQI, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,ISpeech.IID,bIncrementPtrIfNotQI);}
		protected ISpeechJCW(int ptr, Guid iid, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,iid,bIncrementPtrIfNotQI);}


	

	/**
	 * Shortest overload: the text plus three placeholders built from createNoParam and wrapped by
	 * createVTblVArg.
	 */
	public void 	speak(String p) throws ComJniException
	{
		Variant[] ret;
		// One no-param Variant is shared by all the placeholder positions, and each position gets
		// its own wrapper from createVTblVArg.
		Variant no_param = Variant.createNoParam();
		ret = new Variant[]{new Variant(p,Variant.VT_BSTR,false),
							createVTblVArg(no_param),
							createVTblVArg(no_param),
							createVTblVArg(no_param)
							};

		// Same number as every other speak overload; only the contents of the array differ.
		vtblCall(28+0, ret, ISpeech.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public void 	speak(String p, Variant speak_async) throws ComJniException
	{
		Variant[] ret;
		Variant no_param = Variant.createNoParam();
		// Placeholders fill positions from the right, so speak_async is always second and
		// speak_xml always third in every overload that takes them.
		ret = new Variant[]{new Variant(p,Variant.VT_BSTR,false),
							createVTblVArg(speak_async),
							createVTblVArg(no_param),
							createVTblVArg(no_param)
							};
		vtblCall(28+0, ret, ISpeech.IID);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public void 	speak(String p, Variant speak_async, Variant speak_xml) throws ComJniException
	{
		Variant[] ret;
		Variant no_param = Variant.createNoParam();
		ret = new Variant[]{new Variant(p,Variant.VT_BSTR,false),
							createVTblVArg(speak_async),
							createVTblVArg(speak_xml),
							createVTblVArg(no_param)
							};
		vtblCall(28+0, ret, ISpeech.IID);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	/**
	 * The caller supplies all four arguments, so no placeholder Variant is created here.
	 */
	public void 	speak(String p, Variant speak_async, Variant speak_xml, Variant purge) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(p,Variant.VT_BSTR,false),
							createVTblVArg(speak_async),
							createVTblVArg(speak_xml),
							createVTblVArg(purge)
							};
		vtblCall(28+0, ret, ISpeech.IID);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public int 	getDirection() throws ComJniException
	{
		int r;
		Variant[] ret;
		// Out slot for the direction, read back with toInt; setDirection uses the next number,
		// 28+8, and passes its value flagged false as an input.
		ret = new Variant[]{new Variant(0,Variant.VT_I4,true)};

		vtblCall(28+4, ret, ISpeech.IID);

		r = ret[0].toInt();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void 	setDirection(int p) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(p,Variant.VT_I4,false)};
		
		vtblCall(28+8, ret, ISpeech.IID);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}


	public boolean 	getSpeakCellOnEnter() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		// new Variant(false,true) is a boolean out slot: false is only its starting value, and
		// getBoolean reads the value left there after the call.
		ret = new Variant[]{new Variant(false,true)};

		vtblCall(28+12, ret, ISpeech.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void 	setSpeakCellOnEnter(boolean p) throws ComJniException
	{
		Variant[] ret;
		// Here p is the value and false flags it as an input; nothing is read back, but the entry
		// is still released in the loop below.
		ret = new Variant[]{new Variant(p,false)};
		
		vtblCall(28+16, ret, ISpeech.IID);

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	

}
