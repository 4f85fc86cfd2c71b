/*
 * Wraps a COM dispatch pointer to a canvas shapes collection and exposes each of its properties
 * and methods as a Java call. Every call method follows one pattern. It builds a Variant array
 * with the inputs first and a by-reference out slot last, then calls vtblCall with a fixed byte
 * offset and CanvasShapes.IID. It then reads the out slot, wraps any returned interface pointer in
 * the matching wrapper type, and releases every Variant. One-element Variant arrays act as in/out
 * parameters: element 0 is sent, and the value left after the call is written back into it. The
 * static factories return null for a zero pointer or a null IUnknown; otherwise they pick one of
 * the protected constructors, which differ in which IID and reference-count flag they pass to
 * IDispatchJCW.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CanvasShapes;
import jcw.Word.FreeformBuilder;
import jcw.Word.Shape;
import jcw.Word.ShapeRange;

/**
 * The CanvasShapes object represents a collection of shapes that exist in the drawing layer of a Canvas.
 */
public class CanvasShapesJCW extends IDispatchJCW implements CanvasShapes, IDispatch
{



    /**
    Create an instance of an CanvasShapesJCW from a COM Pointer
    @return The new  object, may be null
    */
    public static CanvasShapes getCanvasShapesFromComPtr(int ptr, boolean addRef)
        throws ComJniException
    {
        // A zero pointer gives null instead of a wrapper. Any other value goes to the two-argument
        // constructor with addRef unchanged, and that constructor is the only one that binds
        // without naming an IID.
        CanvasShapes retObj = (ptr==0)?null:new CanvasShapesJCW(ptr, addRef);
        return retObj;
    }



    /**
    Create an instance of an CanvasShapesJCW from a COM Pointer
    @return The new  object, may be null
    */
    public static CanvasShapes getCanvasShapesFromComPtr(int ptr)
        throws ComJniException
    {
        // Unlike the overload above, this reaches the constructor that binds with CanvasShapes.IID
        // and passes no reference-count flag.
        CanvasShapes retObj = (ptr==0)?null:new CanvasShapesJCW(ptr);
        return retObj;
    }


    /**
    Create an instance of an CanvasShapesJCW from an IUnknown
    @return The new  object, may be null
    */
    public static CanvasShapes getCanvasShapesFromUnknown(IUnknown jcw)
        throws ComJniException
    {
        // A null IUnknown gives null. Otherwise the wrapper is built over the existing object,
        // again bound with CanvasShapes.IID.
        CanvasShapes retObj = (jcw==null)?null:new CanvasShapesJCW(jcw);
        return retObj;
    }


    /**
    Create an instance of an CanvasShapesJCW from a COM Pointer
    @return The new  object, may be null
    */
    public static CanvasShapes convertComPtrToCanvasShapes(int ptr, boolean addRef)
        throws ComJniException
    {
        // Same null rule as getCanvasShapesFromComPtr(int, boolean), but it goes through the
        // three-argument constructor, so CanvasShapes.IID is supplied together with addRef.
        CanvasShapes retObj = (ptr==0)?null:new CanvasShapesJCW(ptr, true, addRef);
        return retObj;
    }



    /**
    Standard constructor that binds to the COM IDispatch pointer.
    */
    protected CanvasShapesJCW(int ptr, boolean addRef )
        throws ComJniException
    {
        // The only constructor that hands the superclass no interface identifier; the others all
        // pass CanvasShapes.IID or a caller-given Guid.
        super( ptr, addRef);
    }


    protected CanvasShapesJCW(int ptr)
        throws ComJniException
    {
        super(ptr, CanvasShapes.IID );
    }


    protected CanvasShapesJCW(int ptr, Guid iid)
        throws ComJniException
    {
        super(ptr, iid  );
    }


    protected CanvasShapesJCW(IUnknown jcw)
        throws ComJniException
    {
        super(jcw, CanvasShapes.IID  );
    }


    protected CanvasShapesJCW(IUnknown jcw, Guid iid)
        throws ComJniException
    {
        super(jcw, iid  );
    }


    /**
     * The convert flag is never read. Its only effect is to choose this overload, which adds
     * CanvasShapes.IID while forwarding addRef.
     */
    protected CanvasShapesJCW(int ptr, boolean convert, boolean addRef)
        throws ComJniException
    {
        super(ptr, CanvasShapes.IID ,  addRef);
    }


    protected CanvasShapesJCW(int ptr, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(ptr, iid ,  addRef);
    }




    public Application getApplication()
       throws  ComJniException
    {
        Application  retVal= null;
        // Offsets follow declaration order and step by 4, starting at 28 here and ending at 100
        // for selectAll. Reordering methods on the COM side would need every offset in this class
        // changed to match.
        int vTblOffset = 28;
        

        Variant[] args = new Variant[1];
        // The single slot starts empty and is marked by-reference (true), so the callee can write
        // the returned interface pointer into it.
        args[0] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		// The pointer is detached from the Variant before the release loop runs, and false is
		// passed so the factory adds no extra reference. A zero pointer makes the factory return
		// null.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // Every Variant in args is released once its value has been copied out. This loop is only
        // reached when vtblCall returns without throwing.
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    
    
    public int getCreator()
       throws  ComJniException
    {
        int  retVal= 0;
        int vTblOffset = 32;
        

        Variant[] args = new Variant[1];
        // Type code 3 marks an int slot, passed by reference; after the call getInt reads back the
        // value the callee stored.
        args[0] = new Variant(retVal, (short) 3, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

        retVal = args[0].getInt();
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    
    
    public IDispatch getParent()
       throws  ComJniException
    {
        IDispatch  retVal= null;
        int vTblOffset = 36;
        

        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		// The parent comes back only as a generic IDispatch wrapper, since this class fixes no
		// concrete type for it.
		retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Returns the number of shapes in the collection.
     */
    
    public int getCount()
       throws  ComJniException
    {
        int  retVal= 0;
        int vTblOffset = 40;
        

        Variant[] args = new Variant[1];
        // Same int out-slot handling as getCreator, at the next offset but four; the count is read
        // from the same slot that was sent.
        args[0] = new Variant(retVal, (short) 3, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

        retVal = args[0].getInt();
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Returns an IUnknown pointer representing a collection of objects
     * that support enumeration using the IEnumVARIANT collection
     * interface.
     */
    
    public IUnknown get_NewEnum()
       throws  ComJniException
    {
        IUnknown  retVal= null;
        int vTblOffset = 44;
        

        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		// The enumerator is returned as a plain IUnknown wrapper. Callers must query it for
		// whatever enumeration interface they need.
		retVal = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Returns a Shape object from the collection.
     * @param Index in/out argument, may be null
     */
    
    public Shape item(Variant[] Index)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 48;
        

        Variant[] args = new Variant[2];
        // A null Index array sends an empty by-reference Variant of type 12. Otherwise only
        // Index[0] is copied into a by-reference Variant, and any further elements are ignored.
        args[0] = ( Index==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Index[0], true)
                        );
        args[1] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( Index!=null) {
            // Copying the slot back lets the caller see any change the callee made to the index
            // Variant. Without this step in/out semantics would be lost.
            Index[0]=args[0].getVariant();
        }

		// With one input, the result sits in args[1], so the out-slot index always equals the
		// number of inputs.
		retVal = ShapeJCW.getShapeFromComPtr(args[1].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new callout.
     */
    
    public Shape addCallout( int  Type,  float  Left,  float  Top,  float  Width,  float  Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 52;
        

        Variant[] args = new Variant[6];
        // Type is sent by value (false) as type code 3. The four float geometry values that follow
        // are also sent by value, in the order Left, Top, Width, Height.
        args[0] = new Variant( Type, (short) 3, false);
        args[1] = new Variant( Left, false);
        args[2] = new Variant( Top, false);
        args[3] = new Variant( Width, false);
        args[4] = new Variant( Height, false);
        // Five inputs put the result at args[5]; it stays empty until vtblCall fills it.
        args[5] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new line connector.
     */
    
    public Shape addConnector( int  Type,  float  Left,  float  Top,  float  Width,  float  Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 56;
        

        Variant[] args = new Variant[6];
        // Same argument layout and result slot as addCallout; only the offset, 56, tells the two
        // calls apart.
        args[0] = new Variant( Type, (short) 3, false);
        args[1] = new Variant( Left, false);
        args[2] = new Variant( Top, false);
        args[3] = new Variant( Width, false);
        args[4] = new Variant( Height, false);
        args[5] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a free-form curve.
     * @param SafeArrayOfPoints in/out argument, may be null
     */
    
    public Shape addCurve( Variant[] SafeArrayOfPoints)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 60;
        

        Variant[] args = new Variant[2];
        // The points argument goes through the same null-or-element-0 rule as item. A null array
        // sends an empty type-12 reference instead of a point set.
        args[0] = ( SafeArrayOfPoints==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SafeArrayOfPoints[0], true)
                        );
        args[1] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( SafeArrayOfPoints!=null) {
            // Written back after the call so the caller's Variant reflects whatever the callee
            // left in it.
            SafeArrayOfPoints[0]=args[0].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[1].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new Label.
     */
    
    public Shape addLabel( int  Orientation,  float  Left,  float  Top,  float  Width,  float  Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 64;
        

        Variant[] args = new Variant[6];
        // Orientation is sent as an int with type code 3, then the same four float geometry values
        // as addCallout, with the result in args[5].
        args[0] = new Variant( Orientation, (short) 3, false);
        args[1] = new Variant( Left, false);
        args[2] = new Variant( Top, false);
        args[3] = new Variant( Width, false);
        args[4] = new Variant( Height, false);
        args[5] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new line.
     */
    
    public Shape addLine( float  BeginX,  float  BeginY,  float  EndX,  float  EndY)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 68;
        

        Variant[] args = new Variant[5];
        // Four float coordinates in BeginX, BeginY, EndX, EndY order, all by value. With four
        // inputs the result lands in args[4].
        args[0] = new Variant( BeginX, false);
        args[1] = new Variant( BeginY, false);
        args[2] = new Variant( EndX, false);
        args[3] = new Variant( EndY, false);
        args[4] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[4].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        // Every addPicture overload shares offset 72 and an 8-slot array: FileName, six optional
        // slots, then the out slot. Slots the overload does not take are filled with createNoParam
        // values so the callee treats them as not supplied. For example, addPicture(name, link)
        // fills args[1] from link and args[2] through args[6] with no-param.
        Variant[] args = new Variant[8];
        // The file name is sent by value with type code 8.
        args[0] = new Variant( FileName, (short) 8, false);
        // Each filler wraps a fresh no-param Variant by reference. All six are released in the
        // loop below like any other argument.
        args[1] = new Variant( Variant.createNoParam(), true);
        args[2] = new Variant( Variant.createNoParam(), true);
        args[3] = new Variant( Variant.createNoParam(), true);
        args[4] = new Variant( Variant.createNoParam(), true);
        args[5] = new Variant( Variant.createNoParam(), true);
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		// The result is always read from args[7], whichever overload is used, because the array
		// length is fixed at 8.
		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        // Passing a null LinkToFile array is not the same as calling the shorter overload. Null
        // sends an empty type-12 reference, while the shorter overload sends a no-param marker in
        // this slot.
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        args[2] = new Variant( Variant.createNoParam(), true);
        args[3] = new Variant( Variant.createNoParam(), true);
        args[4] = new Variant( Variant.createNoParam(), true);
        args[5] = new Variant( Variant.createNoParam(), true);
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( LinkToFile!=null) {
            // Only arrays the caller actually passed are written back; null arrays are skipped, so
            // no element is created for them.
            LinkToFile[0]=args[1].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile,  Variant[] SaveWithDocument)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        // SaveWithDocument follows the same null-or-element-0 rule as LinkToFile and fills
        // args[2], shrinking the no-param fillers to args[3] through args[6].
        args[2] = ( SaveWithDocument==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SaveWithDocument[0], true)
                        );
        args[3] = new Variant( Variant.createNoParam(), true);
        args[4] = new Variant( Variant.createNoParam(), true);
        args[5] = new Variant( Variant.createNoParam(), true);
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( LinkToFile!=null) {
            LinkToFile[0]=args[1].getVariant();
        }
		if( SaveWithDocument!=null) {
            SaveWithDocument[0]=args[2].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile,  Variant[] SaveWithDocument,  Variant[] Left)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        args[2] = ( SaveWithDocument==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SaveWithDocument[0], true)
                        );
        // Left takes args[3]; three fillers remain, in args[4] through args[6].
        args[3] = ( Left==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Left[0], true)
                        );
        args[4] = new Variant( Variant.createNoParam(), true);
        args[5] = new Variant( Variant.createNoParam(), true);
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( LinkToFile!=null) {
            LinkToFile[0]=args[1].getVariant();
        }
		if( SaveWithDocument!=null) {
            SaveWithDocument[0]=args[2].getVariant();
        }
		if( Left!=null) {
            Left[0]=args[3].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile,  Variant[] SaveWithDocument,  Variant[] Left,  Variant[] Top)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        args[2] = ( SaveWithDocument==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SaveWithDocument[0], true)
                        );
        args[3] = ( Left==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Left[0], true)
                        );
        // Top takes args[4], leaving fillers only in args[5] and args[6].
        args[4] = ( Top==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Top[0], true)
                        );
        args[5] = new Variant( Variant.createNoParam(), true);
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( LinkToFile!=null) {
            LinkToFile[0]=args[1].getVariant();
        }
		if( SaveWithDocument!=null) {
            SaveWithDocument[0]=args[2].getVariant();
        }
		if( Left!=null) {
            Left[0]=args[3].getVariant();
        }
		if( Top!=null) {
            Top[0]=args[4].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture. Omitted optional arguments are passed as no-param.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile,  Variant[] SaveWithDocument,  Variant[] Left,  Variant[] Top,  Variant[] Width)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        args[2] = ( SaveWithDocument==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SaveWithDocument[0], true)
                        );
        args[3] = ( Left==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Left[0], true)
                        );
        args[4] = ( Top==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Top[0], true)
                        );
        // Width takes args[5]; only args[6] still gets a no-param filler.
        args[5] = ( Width==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Width[0], true)
                        );
        args[6] = new Variant( Variant.createNoParam(), true);
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( LinkToFile!=null) {
            LinkToFile[0]=args[1].getVariant();
        }
		if( SaveWithDocument!=null) {
            SaveWithDocument[0]=args[2].getVariant();
        }
		if( Left!=null) {
            Left[0]=args[3].getVariant();
        }
		if( Top!=null) {
            Top[0]=args[4].getVariant();
        }
		if( Width!=null) {
            Width[0]=args[5].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new picture.
     */
    
    public Shape addPicture( String  FileName,  Variant[] LinkToFile,  Variant[] SaveWithDocument,  Variant[] Left,  Variant[] Top,  Variant[] Width,  Variant[] Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 72;
        

        // The full overload uses no fillers. Each of the six optional slots comes from its array,
        // or from an empty type-12 reference when the array is null.
        Variant[] args = new Variant[8];
        args[0] = new Variant( FileName, (short) 8, false);
        args[1] = ( LinkToFile==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( LinkToFile[0], true)
                        );
        args[2] = ( SaveWithDocument==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( SaveWithDocument[0], true)
                        );
        args[3] = ( Left==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Left[0], true)
                        );
        args[4] = ( Top==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Top[0], true)
                        );
        args[5] = ( Width==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Width[0], true)
                        );
        args[6] = ( Height==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Height[0], true)
                        );
        args[7] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		// The six write-backs map arrays to slots in declaration order: LinkToFile to args[1]
		// through Height to args[6].
		if( LinkToFile!=null) {
            LinkToFile[0]=args[1].getVariant();
        }
		if( SaveWithDocument!=null) {
            SaveWithDocument[0]=args[2].getVariant();
        }
		if( Left!=null) {
            Left[0]=args[3].getVariant();
        }
		if( Top!=null) {
            Top[0]=args[4].getVariant();
        }
		if( Width!=null) {
            Width[0]=args[5].getVariant();
        }
		if( Height!=null) {
            Height[0]=args[6].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[7].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new polyline.
     * @param Points in/out argument, may be null
     */
    
    public Shape addPolyline( Variant[] Points)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 76;
        

        Variant[] args = new Variant[2];
        // The points Variant follows the same null-or-element-0 convention as addCurve and is
        // copied back after the call.
        args[0] = ( Points==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Points[0], true)
                        );
        args[1] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( Points!=null) {
            Points[0]=args[0].getVariant();
        }

		retVal = ShapeJCW.getShapeFromComPtr(args[1].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds an AutoShape.
     */
    
    public Shape addShape( int  Type,  float  Left,  float  Top,  float  Width,  float  Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 80;
        

        Variant[] args = new Variant[6];
        // Same Type-plus-four-floats layout as addCallout and addConnector, at offset 80, with the
        // result in args[5].
        args[0] = new Variant( Type, (short) 3, false);
        args[1] = new Variant( Left, false);
        args[2] = new Variant( Top, false);
        args[3] = new Variant( Width, false);
        args[4] = new Variant( Height, false);
        args[5] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a text effect shape.
     */
    
    public Shape addTextEffect( int  PresetTextEffect,  String  Text,  String  FontName,  float  FontSize,  int  FontBold,  int  FontItalic,  float  Left,  float  Top)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 84;
        

        Variant[] args = new Variant[9];
        // Eight inputs in fixed order: the preset effect code, the text and font name as type-8
        // strings, the float font size, bold and italic as type-3 ints, then the float Left and
        // Top. The result is read from args[8].
        args[0] = new Variant( PresetTextEffect, (short) 3, false);
        args[1] = new Variant( Text, (short) 8, false);
        args[2] = new Variant( FontName, (short) 8, false);
        args[3] = new Variant( FontSize, false);
        args[4] = new Variant( FontBold, (short) 3, false);
        args[5] = new Variant( FontItalic, (short) 3, false);
        args[6] = new Variant( Left, false);
        args[7] = new Variant( Top, false);
        args[8] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[8].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Adds a new object of type textbox.
     */
    
    public Shape addTextbox( int  Orientation,  float  Left,  float  Top,  float  Width,  float  Height)
       throws  ComJniException
    {
        Shape  retVal= null;
        int vTblOffset = 88;
        

        Variant[] args = new Variant[6];
        // Orientation as an int, then four float geometry values, matching addLabel except for the
        // offset, 88.
        args[0] = new Variant( Orientation, (short) 3, false);
        args[1] = new Variant( Left, false);
        args[2] = new Variant( Top, false);
        args[3] = new Variant( Width, false);
        args[4] = new Variant( Height, false);
        args[5] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		retVal = ShapeJCW.getShapeFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Forms a freeform shape by building consecutive line segments and
     * curve segments.
     */
    
    public FreeformBuilder buildFreeform( int  EditingType,  float  X1,  float  Y1)
       throws  ComJniException
    {
        FreeformBuilder  retVal= null;
        int vTblOffset = 92;
        

        Variant[] args = new Variant[4];
        // EditingType is sent as an int with type code 3, then X1 and Y1 as floats. The out slot,
        // args[3], holds a FreeformBuilder pointer rather than a Shape.
        args[0] = new Variant( EditingType, (short) 3, false);
        args[1] = new Variant( X1, false);
        args[2] = new Variant( Y1, false);
        args[3] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);

		// The returned pointer is wrapped as a FreeformBuilder. The caller keeps working with that
		// object, and this collection does not track it.
		retVal = FreeformBuilderJCW.getFreeformBuilderFromComPtr(args[3].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Returns a ShapeRange object that represents a subset of the collection
     * - either a single object or a range of objects.
     * @param Index in/out argument, may be null
     */
    
    public ShapeRange range(Variant[] Index)
       throws  ComJniException
    {
        ShapeRange  retVal= null;
        int vTblOffset = 96;
        

        Variant[] args = new Variant[2];
        // The Index argument is handled exactly as in item: a null array sends an empty type-12
        // reference, otherwise element 0 is sent and later written back.
        args[0] = ( Index==null?
                            new Variant((NativeMemory) null, (short) 12):
                            new Variant( Index[0], true)
                        );
        args[1] = new Variant(retVal, true);


        vtblCall(vTblOffset, args, CanvasShapes.IID);
		if( Index!=null) {
            Index[0]=args[0].getVariant();
        }

		// The result is wrapped as a ShapeRange rather than a single Shape; a zero pointer gives
		// null.
		retVal = ShapeRangeJCW.getShapeRangeFromComPtr(args[1].detachUnknownPtr(), false);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return retVal;
    }


    /**
     * Selects all canvas items.
     */
    
    public void selectAll()
       throws  ComJniException
    {
        
        int vTblOffset = 100;
        

        // No inputs and no out slot, so nothing is read back, and the release loop below runs zero
        // times.
        Variant[] args = new Variant[0];


        vtblCall(vTblOffset, args, CanvasShapes.IID);
        for(int i=0; i<args.length; i++) {
            args[i].release();
        }

        return ;
    }




}
