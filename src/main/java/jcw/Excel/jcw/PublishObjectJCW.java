/*
 * Wraps a COM publish-object pointer and exposes its properties and its delete and publish actions
 * by calling interface slots directly. Each member goes through vtblCall with a fixed byte offset
 * on PublishObject.IID rather than through a dispatch id. Getters build a one-element Variant
 * array with the trailing constructor flag set to true, let vtblCall fill it and read the value
 * back from args[0]. Setters pass their value with that flag set to false. Each method then
 * releases every Variant in its argument array, in or out, after the value has been taken.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PublishObject;

public class PublishObjectJCW extends IDispatchJCW implements PublishObject, IDispatch
{
    /**
     * A zero pointer yields null; otherwise addRef goes unchanged to the base constructor, which
     * is given no interface id here.
     */
    public static PublishObject getPublishObjectFromComPtr(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectJCW(comPtr, addRef);
        return null;
	}
	
	public static PublishObject getPublishObjectFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectJCW(comPtr);
        return null;
	}
	
	public static PublishObject getPublishObjectFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown != null) return new PublishObjectJCW(unknown);
        return null;
	}
	
	/**
	 * Goes through the three-argument constructor, which names PublishObject.IID to the base class
	 * together with addRef; a zero pointer yields null.
	 */
	public static PublishObject convertComPtrToPublishObject(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectJCW(comPtr, true, addRef);
        return null;
	}
	
	protected PublishObjectJCW(int comPtr, boolean addRef) throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	/**
	 * The constructors without a Guid bind the pointer under PublishObject.IID, the same id that
	 * every vtblCall below names.
	 */
	protected PublishObjectJCW(int comPtr) throws ComJniException
	{
		super(comPtr, PublishObject.IID);
	}
	
	protected PublishObjectJCW(int comPtr, Guid uuid) throws ComJniException
	{
		super(comPtr, uuid);
	}
	
	protected PublishObjectJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown, PublishObject.IID);
	}
	
	protected PublishObjectJCW(IUnknown unknown, Guid uuid) throws ComJniException
	{
		super(unknown, uuid);
	}
	
	protected PublishObjectJCW(int comPtr, boolean cast, boolean addRef) throws ComJniException
	{
		super(comPtr, PublishObject.IID, addRef);
	}
	
	protected PublishObjectJCW(int comPtr, Guid uuid, boolean addRef) throws ComJniException
	{
		super(comPtr, uuid, addRef);
	}

	@Override
	public Application getApplication() throws ComJniException
	{
		Application application = null;
        // The slot starts out holding null; vtblCall writes the returned interface pointer into
        // it.
        Variant[] args = new Variant[]{ new Variant(application, true) };
        // Offsets rise in steps of four from 28 to 92, one per member in the order below, and a
        // getter sits just before its setter, as HtmlType does at 64 and 68.
        int vtbl = 28;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        // The pointer is detached from args[0] before the release loop below runs over that same
        // Variant.
        application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        
        // Runs only after the result has been copied out, because it frees the argument Variants
        // that held it.
        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return application;
	}
	
	@Override
	public int getCreator() throws ComJniException
	{
		Variant[] args = new Variant[1];
        // The out slot starts at 0 with type code 3, the same code that setHtmlType uses for its
        // int argument; toInt reads back whatever vtblCall wrote.
        args[0] = new Variant(0, (short)3, true);
        int vtbl = 32;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        int creator = args[0].toInt();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return creator;
	}
	
	@Override
	public IDispatch getParent() throws ComJniException
	{
		IDispatch parent = null;
        Variant[] args = new Variant[] { new Variant(parent, true) };
        int vtbl = 36;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        // The parent comes back as a plain IDispatch wrapper, whatever its concrete type, with
        // addRef false.
        parent = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return parent;
	}
	
	@Override
	public void delete() throws ComJniException
	{
		// delete takes no arguments, so the release loop below has nothing to free.
		Variant[] args = new Variant[0];
        int vtbl = 40;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override 
	public void publish() throws ComJniException
	{
		// Fills the one argument slot with Variant.createNoParam() so that offset 44 serves both
		// publish overloads.
		Variant overwrite = Variant.createNoParam();
        // It is the value returned by createVTblVArg that sits in args and is released by the loop
        // below, not the local it was made from.
        Variant[] args = new Variant[] { super.createVTblVArg(overwrite) };
        int vtbl = 44;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override
	public void publish(Variant overwrite) throws ComJniException
	{
        // Same offset 44 as publish(); the caller's overwrite Variant goes through createVTblVArg,
        // and only the result of that call is released here.
        Variant[] args = new Variant[] { super.createVTblVArg(overwrite) };
        int vtbl = 44;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override
	public String getDivID() throws ComJniException
	{
		String divID = null;
        // String out slots use type code 8, the code that setTitle and setFilename also use for
        // their String arguments.
        Variant[] args = new Variant[] { new Variant(divID, (short)8, true) };
        int vtbl = 48;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        // getString reads the text before the release loop frees the Variant.
        divID = args[0].getString();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return divID;
	}
	
	@Override
	public String getSheet() throws ComJniException
	{
		String sheet = null;
        Variant[] args = new Variant[] { new Variant(sheet, (short)8, true) };
        int vtbl = 52;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        sheet = args[0].getString();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return sheet;
	}
	
	@Override
	public int getSourceType() throws ComJniException
	{
		Variant[] args = new Variant[1];
        args[0] = new Variant(0, (short)3, true);
        int vtbl = 56;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        int sourceType = args[0].toInt();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return sourceType;
	}
	
	@Override
	public String getSource() throws ComJniException
	{
		String source = null;
        Variant[] args = new Variant[] { new Variant(source, (short)8, true) };
        int vtbl = 60;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        source = args[0].getString();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return source;
	}
	
	@Override
	public int getHtmlType() throws ComJniException
	{
		Variant[] args = new Variant[1];
        args[0] = new Variant(0, (short)3, true);
        int vtbl = 64;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        int htmlType = args[0].toInt();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return htmlType;
	}
	
	@Override
	public void setHtmlType(int htmlType) throws ComJniException
	{
		// In arguments are built with the trailing flag false, and are released after the call
		// just as the out slots are.
		Variant[] args = new Variant[] { new Variant(htmlType, (short)3, false) };
        int vtbl = 68;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override
	public String getTitle() throws ComJniException
	{
		String title = null;
        Variant[] args = new Variant[] { new Variant(title, (short)8, true) };
        int vtbl = 72;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        title = args[0].getString();

        for(int i = 0; i < args.length; i++)
		{
            args[i].release();
		}        
		return title;
	}
	
	@Override
	public void setTitle(String title) throws ComJniException
	{
		// Offset 76 follows getTitle at 72, keeping each getter and setter pair on neighbouring
		// slots.
		Variant[] args = new Variant[] { new Variant(title, (short)8, false) };
        int vtbl = 76;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override
	public String getFilename() throws ComJniException
	{
		String filename = null;
        Variant[] args = new Variant[] { new Variant(filename, (short)8, true) };
        int vtbl = 80;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        filename = args[0].getString();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return filename;
	}
	
	@Override
	public void setFilename(String filename) throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant(filename, (short)8, false) };
        int vtbl = 84;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
	
	@Override
	public boolean getAutoRepublish() throws ComJniException
	{
		// The boolean out slot uses the two-argument constructor, with no type code given.
		Variant[] args = new Variant[] { new Variant(false, true) };
        int vtbl = 88;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);
        boolean result = args[0].getBoolean();

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }

        return result;
	}
	
	@Override
	public void setAutoRepublish(boolean autoRepublish) throws ComJniException
	{
		// Offset 92 follows getAutoRepublish at 88, as each setter follows its getter.
		Variant[] args = new Variant[] { new Variant(autoRepublish, false) };
        int vtbl = 92;
        Guid iid = PublishObject.IID;
        super.vtblCall(vtbl, args, iid);

        for (int i = 0; i < args.length; i++)
        {
            args[i].release();
        }
	}
}
