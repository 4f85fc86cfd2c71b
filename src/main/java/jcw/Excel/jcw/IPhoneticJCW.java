package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Font;
import jcw.Excel.IPhonetic;

/**
 * Wraps a COM pointer for IPhonetic. It uses the same call pattern as the other wrappers, against
 * IPhonetic.IID.
 */
public class IPhoneticJCW extends IDispatchJCW implements IPhonetic, IDispatch {

	// static factory methods
	
	public static IPhonetic getIPhoneticFromComPtr(final int ptr, final boolean addRef) throws ComJniException {
        // A zero pointer yields null rather than a wrapper, so callers must test the result.
        return ptr == 0 ? null : new IPhoneticJCW(ptr, addRef);
	}
	
	public static IPhonetic getIPhoneticFromComPtr(final int ptr) throws ComJniException {
        return ptr == 0 ? null : new IPhoneticJCW(ptr);
	}
	
	public static IPhonetic getIPhoneticFromUnknown(final IUnknown unk) throws ComJniException {
        // A null IUnknown yields null, matching the zero-pointer factories.
        return unk == null ? null : new IPhoneticJCW(unk);
	}
	
    public static IPhonetic convertComPtrToIPhonetic(final int ptr, final boolean deleteIfAcquired) throws ComJniException {
        // Only this factory hands deleteIfAcquired on to the constructor.
        return ptr == 0 ? null : new IPhoneticJCW(ptr, true, deleteIfAcquired);
	}
	
	// constructors

    protected IPhoneticJCW(final int ptr, final boolean addRef) throws ComJniException {
        super(ptr, addRef);
	}

    protected IPhoneticJCW(final int ptr) throws ComJniException {
        // Binds the pointer to IPhonetic.IID; the Guid overloads allow another interface id.
        super(ptr, IPhonetic.IID);
	}
	
    protected IPhoneticJCW(final int ptr, final Guid guid) throws ComJniException {
        super(ptr, guid);
	}
	
    protected IPhoneticJCW(final IUnknown unk) throws ComJniException {
        super(unk, IPhonetic.IID);
	}
	
    protected IPhoneticJCW(final IUnknown unk, final Guid guid) throws ComJniException {
        super(unk, guid);
	}

    protected IPhoneticJCW(final int ptr, boolean addRef, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, IPhonetic.IID, deleteIfAcquired);
	}
	
    protected IPhoneticJCW(final int ptr, final Guid guid, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, guid, deleteIfAcquired);
	}
	
	
	// propget ApplicationPtr Phonetic.Application

    public Application getApplication() throws ComJniException {
	    Application ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, true); // return-value is ApplicationPtr
		
		// make the call
        vtblCall(28, args, IPhonetic.IID);
		
		
        // The pointer is taken from the out slot before the release loop frees the variants. The
        // false flag means no reference is added.
        ret = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget int Phonetic.Creator

	public int getCreator() throws ComJniException {
        int ret = 0;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int
		
		// make the call
        vtblCall(32, args, IPhonetic.IID);
		
		
        ret = args[0].toInt();
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget IDispatchPtr Phonetic.Parent

    public IDispatch getParent() throws ComJniException {
        IDispatch ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, true); // return-value is IDispatchPtr
		
		// make the call
        vtblCall(36, args, IPhonetic.IID);
		
		
        ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget bool Phonetic.Visible

	public boolean getVisible() throws ComJniException {
		boolean ret = (boolean) false;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The boolean out slot is read back with getBoolean after the call.
		args[0] = new Variant(ret, true); // return-value is boolean			
		
		// make the call
		vtblCall(40, args, IPhonetic.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getBoolean();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Phonetic.Visible

	public void setVisible(final boolean arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// The false flag marks the value as an input rather than an out slot.
		args[0] = new Variant(arg, false);
		
		// make the call
		vtblCall(44, args, IPhonetic.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}


	// propget XlPhoneticCharacterType Phonetic.CharacterType

	public int getCharacterType() throws ComJniException {
		int ret = (int) 0;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The value is returned as a plain int, and the enumeration type named above is not
		// checked on the Java side.
		args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is XlPhoneticCharacterType			
		
		// make the call
		vtblCall(48, args, IPhonetic.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getInt();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Phonetic.CharacterType

	public void setCharacterType(final int arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// Any int goes across as VT_I4; nothing here limits it to the enumeration's values.
		args[0] = new Variant(arg, Variant.VT_I4, false);
		
		// make the call
		vtblCall(52, args, IPhonetic.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}


	// propget XlPhoneticAlignment Phonetic.Alignment

	public int getAlignment() throws ComJniException {
		int ret = (int) 0;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is XlPhoneticAlignment			
		
		// make the call
		vtblCall(56, args, IPhonetic.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getInt();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Phonetic.Alignment

	public void setAlignment(final int arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// As with CharacterType, any int is sent unchecked as VT_I4.
		args[0] = new Variant(arg, Variant.VT_I4, false);
		
		// make the call
		vtblCall(60, args, IPhonetic.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}


	// propget FontPtr Phonetic.Font

	public Font getFont() throws ComJniException {
		
		Font ret = (Font) null;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The Font out slot is detached before the release loop and wrapped without an added
		// reference, like the other object getters.
		args[0] = new Variant(ret, true); // return-value is FontPtr			
		
		// make the call
		vtblCall(64, args, IPhonetic.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
	}
	
	
	
	// propget string Phonetic.Text

	public String getText() throws ComJniException {
		String ret = (String) null;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// VT_BSTR types the out slot as a string, which getString reads back.
		args[0] = new Variant(ret, Variant.VT_BSTR, true); // return-value is String			
		
		// make the call
		vtblCall(68, args, IPhonetic.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getString();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Phonetic.Text

	public void setText(final String arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// The text goes across as a VT_BSTR input.
		args[0] = new Variant(arg, Variant.VT_BSTR, false);
		
		// make the call
		vtblCall(72, args, IPhonetic.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}
	
	
}
