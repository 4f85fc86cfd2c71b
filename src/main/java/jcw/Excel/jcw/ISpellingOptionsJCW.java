/*
 * Wraps a COM dispatch pointer as ISpellingOptions and exposes its properties as Java getter and
 * setter pairs. The factories return null for a zero pointer or a null interface and otherwise
 * hand the pointer and interface id to IDispatchJCW. Within each pair, the getter calls vtblCall
 * with 28 plus a multiple of 8, and the setter uses the getter's number plus 4, from 28+0 for
 * getDictLang to 28+92 for setArabicModes. Getters pass one entry flagged true and read it back,
 * while setters pass the value flagged false and read nothing. Every call releases all array
 * entries before returning, and nothing is cached between calls.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ISpellingOptions;

public class ISpellingOptionsJCW extends IDispatchJCW implements ISpellingOptions, IDispatch
{

		/**
		 * The owned flag is forwarded as bQI; a zero pointer returns null instead of a wrapper.
		 */
		public static ISpellingOptions getISpellingOptionsFromComPtr(int ptr, boolean owned) throws ComJniException
		{
			return ptr==0 ? null : new ISpellingOptionsJCW(ptr, owned);
		}
		public static ISpellingOptions getISpellingOptionsFromComPtr(int ptr) throws ComJniException
		{
			return ptr==0 ? null : new ISpellingOptionsJCW(ptr);
		}
		public static ISpellingOptions getISpellingOptionsFromUnknown(IUnknown oInterface) throws ComJniException
		{
			return oInterface==null ? null : new ISpellingOptionsJCW(oInterface);
		}
		/**
		 * Always asks for the interface with bQI true, and passes prevent_aaddref through as
		 * bIncrementPtrIfNotQI.
		 */
		public static ISpellingOptions convertComPtrToISpellingOptions(int ptr, boolean prevent_aaddref) throws ComJniException
		{
			return ptr==0 ? null : new ISpellingOptionsJCW(ptr,true,prevent_aaddref);
		}
		
		protected ISpellingOptionsJCW(int ptr, boolean bQI) throws ComJniException {super(ptr,bQI);}
		// default implementation: query for the correct interface
		protected ISpellingOptionsJCW(int ptr) throws ComJniException {super(ptr,ISpellingOptions.IID);}
		protected ISpellingOptionsJCW(int ptr, Guid iid) throws ComJniException {super(ptr,iid);}
		protected ISpellingOptionsJCW(IUnknown oInterface)  throws ComJniException {super(oInterface,ISpellingOptions.IID);}
		protected ISpellingOptionsJCW(IUnknown oInterface, Guid iid) throws ComJniException {super(oInterface,iid);}
		// this constructor is used by the convertComPtr()......
		protected ISpellingOptionsJCW(int ptr, boolean bQI, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,ISpellingOptions.IID,bIncrementPtrIfNotQI);}
		protected ISpellingOptionsJCW(int ptr, Guid iid, boolean bIncrementPtrIfNotQI) throws ComJniException {super(ptr,iid,bIncrementPtrIfNotQI);}





	public int getDictLang() throws ComJniException
	{
		int r;
		Variant[] ret;
		// The integer out slot is typed VT_I4 and starts at 0; the result is taken from it with
		// getInt after the call.
		ret = new Variant[]{new Variant(0,Variant.VT_I4,true)};

		vtblCall(28+0, ret, ISpellingOptions.IID);

		r = ret[0].getInt();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}


	public void setDictLang(int l) throws ComJniException
	{
		Variant[] ret;
		// The new value goes in as a VT_I4 input flagged false, at the getter's number plus 4.
		ret = new Variant[]{new Variant(l,Variant.VT_I4,false)};
		
		vtblCall(28+4, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}


	public String getUserDict() throws ComJniException
	{
		String r = (String)null;
		Variant[] ret;
		// The out slot is typed VT_BSTR and starts from a null String; getString reads whatever
		// the call left there, cast to String.
		ret = new Variant[]{new Variant(r,Variant.VT_BSTR,true)};

		vtblCall(28+8, ret, ISpellingOptions.IID);

		r = (String)ret[0].getString();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}


	public void	setUserDict(String b) throws ComJniException
	{
		Variant[] ret;
		// The new user dictionary value is passed as a VT_BSTR input flagged false, using 28+12,
		// the number just after getUserDict.
		ret = new Variant[]{new Variant(b,Variant.VT_BSTR,false)};
		
		vtblCall(28+12, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getIgnoreCaps() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// The numbers follow the pair's position k counted from 0: the getter uses 28+8k and the
		// setter 28+8k+4, and here k is 2, giving 28+16 and 28+20.
		vtblCall(28+16, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setIgnoreCaps(boolean b) throws ComJniException
	{
		Variant[] ret;
		// The boolean setters wrap the argument as new Variant(b,false): b is the value, and false
		// marks the entry as input.
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+20, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getSuggestMainOnly() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=3, so the getter is 28+24 and setSuggestMainOnly is 28+28.
		vtblCall(28+24, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setSuggestMainOnly(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+28, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getIgnoreMixedDigits() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=4, giving 28+32 here and 28+36 for the setter.
		vtblCall(28+32, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setIgnoreMixedDigits(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+36, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getIgnoreFileNames() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=5, giving 28+40 and 28+44.
		vtblCall(28+40, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setIgnoreFileNames(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+44, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getGermanPostReform() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=6, giving 28+48 and 28+52; reordering these methods does not change their
		// numbers, since each number is written out by hand.
		vtblCall(28+48, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setGermanPostReform(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+52, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getKoreanCombineAux() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=7, giving 28+56 and 28+60.
		vtblCall(28+56, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setKoreanCombineAux(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+60, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getKoreanUseAutoChangeList() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=8, giving 28+64 and 28+68.
		vtblCall(28+64, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setKoreanUseAutoChangeList(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+68, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

	public boolean	getKoreanProcessCompound() throws ComJniException
	{
		boolean r;
		Variant[] ret;
		ret = new Variant[]{new Variant(false,true)};

		// Pair k=9, giving 28+72 and 28+76.
		vtblCall(28+72, ret, ISpellingOptions.IID);

		r = ret[0].getBoolean();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}

	public void	setKoreanProcessCompound(boolean b) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(b,false)};
		
		vtblCall(28+76, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}


	public int getHebrewModes() throws ComJniException
	{
		int r;
		Variant[] ret;
		ret = new Variant[]{new Variant(0,Variant.VT_I4,true)};

		// Pair k=10 gives 28+80; unlike getDictLang, this integer getter reads its result with
		// toInt.
		vtblCall(28+80, ret, ISpellingOptions.IID);

		r = ret[0].toInt();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}


	public void setHebrewModes(int l) throws ComJniException
	{
		Variant[] ret;
		// The integer mode value goes in unchanged as a VT_I4 input at 28+84, the getter's number
		// plus 4.
		ret = new Variant[]{new Variant(l,Variant.VT_I4,false)};
		
		vtblCall(28+84, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}


	public int getArabicModes() throws ComJniException
	{
		int r;
		Variant[] ret;
		ret = new Variant[]{new Variant(0,Variant.VT_I4,true)};

		// Last pair, k=11: 28+8*11 = 28+88 for the getter and 28+92 for setArabicModes.
		vtblCall(28+88, ret, ISpellingOptions.IID);

		r = ret[0].toInt();

		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}

		return r;
	}


	public void setArabicModes(int l) throws ComJniException
	{
		Variant[] ret;
		ret = new Variant[]{new Variant(l,Variant.VT_I4,false)};
		
		// 28+92 is the highest number used in this class; the argument is passed as a VT_I4 input,
		// and the entry is released once the call returns.
		vtblCall(28+92, ret, ISpellingOptions.IID);


		for (int i=0; i<ret.length; i++)
		{
			ret[i].release();
		}
	}

}
