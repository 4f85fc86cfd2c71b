/*
 * Wraps a COM list-format object behind the ListFormat interface, turning each Java method into
 * one vtblCall on ListFormat.IID with an array of Variant arguments. The static factories turn a
 * raw pointer or an IUnknown into a wrapper, or return null for a zero pointer or a null IUnknown.
 * Every method builds its Variant array, makes the call, copies any result or by-reference value
 * out into Java values or new wrappers, and only then releases each Variant. Overloads that take
 * Variant[] arrays let callers supply optional arguments and read back what the call left in them.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.InlineShape;
import jcw.Word.List;
import jcw.Word.ListFormat;
import jcw.Word.ListTemplate;

/**
 * Every accessor follows the same order: build the Variants, call, extract, release. Reading a
 * result after the release loop would read from a released Variant, so new methods must keep that
 * order.
 */
public class ListFormatJCW extends IDispatchJCW implements ListFormat, IDispatch {

	/**
	 * Returns null for a zero pointer instead of wrapping it; weak is passed unchanged to the base
	 * constructor.
	 */
	public static ListFormat getListFormatFromComPtr(int ptr, boolean weak) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListFormatJCW(ptr, weak);
	}

	public static ListFormat getListFormatFromComPtr(int ptr) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListFormatJCW(ptr);
	}

	/**
	 * A null IUnknown yields null; otherwise the wrapper is bound to ListFormat.IID.
	 */
	public static ListFormat getListFormatFromUnknown(com.inzoom.comjni.IUnknown unk) throws ComJniException {
		if (unk==null)
			return null;
		return new ListFormatJCW(unk);
	}

	/**
	 * Passes true as weak and release as the third flag; the constructor it reaches forwards
	 * release to the base class as noaddref and binds the wrapper to ListFormat.IID.
	 */
	public static ListFormat convertComPtrToListFormat(int ptr, boolean release) throws ComJniException {
		if (ptr==0)
			return null;
		return new ListFormatJCW(ptr, true, release);
	}

	protected ListFormatJCW(int ptr, boolean weak) throws ComJniException {
		super(ptr, weak);
	}

	/**
	 * Binds the wrapper to ListFormat.IID rather than to a caller-chosen interface id.
	 */
	protected ListFormatJCW(int ptr) throws ComJniException {
		super(ptr, ListFormat.IID);
	}

	protected ListFormatJCW(int ptr, Guid riid) throws ComJniException {
		super(ptr, riid);
	}

	protected ListFormatJCW(IUnknown unk) throws ComJniException {
		super(unk, ListFormat.IID);
	}

	protected ListFormatJCW(IUnknown unk, Guid riid) throws ComJniException {
		super(unk, riid);
	}

	/**
	 * Only ptr, ListFormat.IID and noaddref reach the base constructor; weak is not forwarded.
	 */
	protected ListFormatJCW(int ptr, boolean weak, boolean noaddref) throws ComJniException {
		super(ptr, ListFormat.IID, noaddref);
	}

	protected ListFormatJCW(int ptr, Guid riid, boolean noaddref) throws ComJniException {
		super(ptr, riid, noaddref);
	}

	/**
	 * Passes one by-reference int Variant that the call fills. Its value is read with getInt
	 * before the release loop frees every Variant in the array.
	 */
	public int getListLevelNumber() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(28, rawargs, ListFormat.IID);
		int retval = rawargs[0].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	/**
	 * The new level is sent by value (false flag), unlike the getter's by-reference slot, and
	 * there is no result to read.
	 */
	public void setListLevelNumber(int p1) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(p1, (short) 3,false)};
		vtblCall(32, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * The call fills a by-reference object slot. The pointer is detached from that Variant and
	 * wrapped with weak false, and only after that is every Variant released.
	 */
	public List getList() throws ComJniException {
		List temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(36, rawargs, ListFormat.IID);
		List retval=(List)ListJCW.getListFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * Same detach-then-wrap order as getList, but built through ListTemplateJCW's factory.
	 */
	public ListTemplate getListTemplate() throws ComJniException {
		ListTemplate temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(40, rawargs, ListFormat.IID);
		ListTemplate retval=(ListTemplate)ListTemplateJCW.getListTemplateFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	public int getListValue() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(44, rawargs, ListFormat.IID);
		int retval = rawargs[0].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	/**
	 * Seeds the by-reference slot with false; the call's boolean is then read back with
	 * getBoolean.
	 */
	public boolean getSingleList() throws ComJniException {
		Variant[] rawargs=new Variant[]{ new Variant(false,true) };
		vtblCall(48, rawargs, ListFormat.IID);
		boolean retval=rawargs[0].getBoolean();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	public boolean getSingleListTemplate() throws ComJniException {
		Variant[] rawargs=new Variant[]{ new Variant(false,true) };
		vtblCall(52, rawargs, ListFormat.IID);
		boolean retval=rawargs[0].getBoolean();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * Reads the result with toInt, where the other int getters here use getInt.
	 */
	public int getListType() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(56, rawargs, ListFormat.IID);
		int retval = rawargs[0].toInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	/**
	 * Uses a by-reference Variant built from a null String with its own type code, and reads the
	 * text back with getString.
	 */
	public String getListString() throws ComJniException {
		String temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,(short) 8,true) };
		vtblCall(60, rawargs, ListFormat.IID);
		String retval=rawargs[0].getString();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * Wraps the detached pointer through the static factory on the Application type itself, not
	 * through a JCW class.
	 */
	public Application getApplication() throws ComJniException {
		Application temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(64, rawargs, ListFormat.IID);
		Application retval=(Application)Application.getApplicationFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	public int getCreator() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(0, (short) 3,true)};
		vtblCall(68, rawargs, ListFormat.IID);
		int retval = rawargs[0].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	/**
	 * Returns the parent only as a generic IDispatch wrapper, built from the detached pointer with
	 * weak false.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(72, rawargs, ListFormat.IID);
		IDispatch retval=(IDispatch)IDispatchJCW.getIDispatchFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

	/**
	 * The template goes in slot 0 by value and the result comes back in slot 1. The index read
	 * must move with it if arguments are added or reordered.
	 */
	public int canContinuePreviousList(ListTemplate template) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(template, false),new Variant(0, (short) 3,true)};
		vtblCall(76, rawargs, ListFormat.IID);
		int retval = rawargs[1].toInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}

	/**
	 * Sends one createNoParam Variant, so the optional argument is left unspecified.
	 */
	public void removeNumbers() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true)};
		vtblCall(80, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * A null array sends a Variant of null NativeMemory with type code 12. Otherwise element 0
	 * goes by reference and is replaced afterwards with what the call left in slot 0. A non-null
	 * array must have at least one element, or indexing it throws.
	 */
	public void removeNumbers(Variant[] fieldReturn) throws ComJniException {
		Variant[] rawargs=new Variant[]{ fieldReturn==null ? new Variant((NativeMemory) null,(short) 12) : new Variant(fieldReturn[0],true) };
		vtblCall(80, rawargs, ListFormat.IID);
		if (fieldReturn!=null)
			fieldReturn[0]=rawargs[0].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	public void convertNumbersToText() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true)};
		vtblCall(84, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * Same null-or-by-reference handling as removeNumbers(Variant[]), with the call made at this
	 * method's own offset.
	 */
	public void convertNumbersToText(Variant[] fieldReturn) throws ComJniException {
		Variant[] rawargs=new Variant[]{ fieldReturn==null ? new Variant((NativeMemory) null,(short) 12) : new Variant(fieldReturn[0],true) };
		vtblCall(84, rawargs, ListFormat.IID);
		if (fieldReturn!=null)
			fieldReturn[0]=rawargs[0].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	/**
	 * Both optional slots are filled with createNoParam markers, and the count is read from slot
	 * 2, the third Variant.
	 */
	public int countNumberedItems() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(0, (short) 3,true)};
		vtblCall(88, rawargs, ListFormat.IID);
		int retval = rawargs[2].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}
	
	/**
	 * Example: countNumberedItems(new Variant[]{v}) sends v by reference in slot 0, a no-param
	 * marker in slot 1 and an int slot in slot 2. Afterwards the caller's array holds the value
	 * from slot 0, and the method returns slot 2's int.
	 */
	public int countNumberedItems(Variant[] fieldReturn) throws ComJniException {
		Variant[] rawargs=new Variant[]{fieldReturn==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(fieldReturn[0],true),new Variant(Variant.createNoParam(),true),new Variant(0, (short) 3,true)};
		vtblCall(88, rawargs, ListFormat.IID);
		if (fieldReturn!=null)
			fieldReturn[0]=rawargs[0].getVariant();
		int retval = rawargs[2].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}
	
	/**
	 * Each array is handled on its own: null gives the null-memory Variant, while non-null goes by
	 * reference and is written back from its own slot (0 or 1). The count still comes from slot 2.
	 */
	public int countNumberedItems(Variant[] fieldReturn, Variant[] fieldReturn2) throws ComJniException {
		Variant[] rawargs=new Variant[]{fieldReturn==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(fieldReturn[0],true),fieldReturn2==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(fieldReturn2[0],true),new Variant(0, (short) 3,true)};
		vtblCall(88, rawargs, ListFormat.IID);
		if (fieldReturn!=null)
			fieldReturn[0]=rawargs[0].getVariant();
		if (fieldReturn2!=null)
			fieldReturn2[0]=rawargs[1].getVariant();
		int retval = rawargs[2].getInt();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
	}
	
	/**
	 * Takes no arguments, so the array is empty and the release loop does nothing.
	 */
	public void applyBulletDefaultOld() throws ComJniException {
		Variant[] rawargs=new Variant[]{};
		vtblCall(92, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyNumberDefaultOld() throws ComJniException {
		Variant[] rawargs=new Variant[]{};
		vtblCall(96, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyOutlineNumberDefaultOld() throws ComJniException {
		Variant[] rawargs=new Variant[]{};
		vtblCall(100, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * Sends the template by value plus two createNoParam slots for the omitted optional arguments.
	 */
	public void applyListTemplateOld(ListTemplate listTemplate) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true)};
		vtblCall(104, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * Writes slot 1 back into continuePreviousList[0]; the third slot stays a no-param marker.
	 */
	public void applyListTemplateOld(ListTemplate listTemplate, Variant[] continuePreviousList) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),continuePreviousList==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(continuePreviousList[0],true),new Variant(Variant.createNoParam(),true)};
		vtblCall(104, rawargs, ListFormat.IID);
		if (continuePreviousList!=null)
			continuePreviousList[0]=rawargs[1].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * Both optional arrays are copied back, from slots 1 and 2, each only when that array is
	 * non-null.
	 */
	public void applyListTemplateOld(ListTemplate listTemplate, Variant[] continuePreviousList, Variant[] applyTo) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),continuePreviousList==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(continuePreviousList[0],true),applyTo==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(applyTo[0],true)};
		vtblCall(104, rawargs, ListFormat.IID);
		if (continuePreviousList!=null)
			continuePreviousList[0]=rawargs[1].getVariant();
		if (applyTo!=null)
			applyTo[0]=rawargs[2].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	/**
	 * No arguments and no result; only the call at this offset matters.
	 */
	public void listOutdent() throws ComJniException {
		Variant[] rawargs=new Variant[]{};
		vtblCall(108, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void listIndent() throws ComJniException {
		Variant[] rawargs=new Variant[]{};
		vtblCall(112, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * Leaves the single optional argument unspecified with createNoParam.
	 */
	public void applyBulletDefault() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true)};
		vtblCall(116, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	/**
	 * A null array or a by-reference element 0, written back after the call, as in
	 * removeNumbers(Variant[]).
	 */
	public void applyBulletDefault(Variant[] defaultListBehavior) throws ComJniException {
		Variant[] rawargs=new Variant[]{ defaultListBehavior==null ? new Variant((NativeMemory) null,(short) 12) : new Variant(defaultListBehavior[0],true) };
		vtblCall(116, rawargs, ListFormat.IID);
		if (defaultListBehavior!=null)
			defaultListBehavior[0]=rawargs[0].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	public void applyNumberDefault() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true)};
		vtblCall(120, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyNumberDefault(Variant[] defaultListBehavior) throws ComJniException {
		Variant[] rawargs=new Variant[]{ defaultListBehavior==null ? new Variant((NativeMemory) null,(short) 12) : new Variant(defaultListBehavior[0],true) };
		vtblCall(120, rawargs, ListFormat.IID);
		if (defaultListBehavior!=null)
			defaultListBehavior[0]=rawargs[0].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	public void applyOutlineNumberDefault() throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(Variant.createNoParam(),true)};
		vtblCall(124, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyOutlineNumberDefault(Variant[] defaultListBehavior) throws ComJniException {
		Variant[] rawargs=new Variant[]{ defaultListBehavior==null ? new Variant((NativeMemory) null,(short) 12) : new Variant(defaultListBehavior[0],true) };
		vtblCall(124, rawargs, ListFormat.IID);
		if (defaultListBehavior!=null)
			defaultListBehavior[0]=rawargs[0].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	/**
	 * Uses a different call offset from applyListTemplateOld and has one more optional slot, so
	 * the array holds four Variants, three of them no-param markers.
	 */
	public void applyListTemplate(ListTemplate listTemplate) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true)};
		vtblCall(128, rawargs, ListFormat.IID);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyListTemplate(ListTemplate listTemplate, Variant[] continuePreviousList) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),continuePreviousList==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(continuePreviousList[0],true),new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true)};
		vtblCall(128, rawargs, ListFormat.IID);
		if (continuePreviousList!=null)
			continuePreviousList[0]=rawargs[1].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
	}

	public void applyListTemplate(ListTemplate listTemplate, Variant[] continuePreviousList, Variant[] applyTo) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),continuePreviousList==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(continuePreviousList[0],true),applyTo==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(applyTo[0],true),new Variant(Variant.createNoParam(),true)};
		vtblCall(128, rawargs, ListFormat.IID);
		if (continuePreviousList!=null)
			continuePreviousList[0]=rawargs[1].getVariant();
		if (applyTo!=null)
			applyTo[0]=rawargs[2].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	/**
	 * Every optional argument comes from the caller: slots 1 to 3 each map to one array and are
	 * copied back only when that array is non-null.
	 */
	public void applyListTemplate(ListTemplate listTemplate, Variant[] continuePreviousList, Variant[] applyTo, Variant[] defaultListBehavior) throws ComJniException {
		Variant[] rawargs=new Variant[]{new Variant(listTemplate, false),continuePreviousList==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(continuePreviousList[0],true),applyTo==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(applyTo[0],true),defaultListBehavior==null ? new Variant((NativeMemory) null,(short) 12) :  new Variant(defaultListBehavior[0],true)};
		vtblCall(128, rawargs, ListFormat.IID);
		if (continuePreviousList!=null)
			continuePreviousList[0]=rawargs[1].getVariant();
		if (applyTo!=null)
			applyTo[0]=rawargs[2].getVariant();
		if (defaultListBehavior!=null)
			defaultListBehavior[0]=rawargs[3].getVariant();
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		
	}

	/**
	 * Wraps the detached pointer with InlineShapeJCW's factory, weak false, before the Variants
	 * are released.
	 */
	public InlineShape getListPictureBullet() throws ComJniException {
		InlineShape temp=null;
		Variant[] rawargs=new Variant[]{ new Variant(temp,true) };
		vtblCall(132, rawargs, ListFormat.IID);
		InlineShape retval=(InlineShape)InlineShapeJCW.getInlineShapeFromComPtr(rawargs[0].detachUnknownPtr(),false);
		for (int i=0;i<rawargs.length;i++)
			rawargs[i].release();
		return retval;
		
	}

 

}
