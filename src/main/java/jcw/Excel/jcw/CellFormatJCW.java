package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Borders;
import jcw.Excel.CellFormat;
import jcw.Excel.Font;
import jcw.Excel.Interior;

/** This is the class used for the implementation of the JCW class CellFormat.
   @see     jcw.Excel.CellFormat
**/

public class CellFormatJCW extends IDispatchJCW implements CellFormat, IDispatch
{
   /** This static method will create a JCW instance of the CellFormat
       interface from the specified COM pointer and with the specified
       ownership.
       @param     inComPtr            The COM pointer.
       @param     inMayManageOwnership Indicates whether member functions may
                                      overwrite the ownership.
       @return    The new element as CellFormat.
       @exception ComJniException     If an occurs an exception will be
                                      thrown.
   **/
   public static CellFormat getCellFormatFromComPtr( int inComPtr, boolean inMayManageOwnership ) throws ComJniException
   {
      // A zero pointer yields null instead of a wrapper, so callers test the result rather than
      // catch a failure. The caller's ownership flag goes to the base constructor unchanged.
      return ( inComPtr == 0 ) ? null : new CellFormatJCW( inComPtr, inMayManageOwnership );
   }


   /** This static method will create a JCW instance of the CellFormat
       interface from the specified COM pointer with ownership.
       @param     inComPtr        The COM pointer.
       @return    The new element as CellFormat.
       @exception ComJniException If an occurs an exception will be
                                  thrown.
   **/
   public static CellFormat getCellFormatFromComPtr( int inComPtr ) throws ComJniException
   {
      // Zero maps to null; any other pointer is wrapped through the one-argument constructor,
      // which asks for the IDispatch interface.
      return ( inComPtr == 0 ) ? null : new CellFormatJCW( inComPtr );
   }


   /** This static method will create a JCW instance of the CellFormat
       interface from the specified IUnknown instance.
       @param     inUnknown       The unknown interface.
       @return    The new element as CellFormat.
       @exception ComJniException If an occurs an exception will be
                                  thrown.
   **/
   public static CellFormat getCellFormatFromUnknown( IUnknown inUnknown ) throws ComJniException
   {
      // A null IUnknown yields null; otherwise the wrapper is obtained by querying the given
      // object for IDispatch.
      return ( inUnknown == null ) ? null : new CellFormatJCW( inUnknown );
   }


   /** This method creates an instance of the jcw-class CellFormatJCW for the passed
       pointer to a IUnknown-COM-Interface.
       @param     inComPtr             Pointer to the COM-interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership
       @return    Pointer to the CellFormatJCW
       @exception ComJniException      An exception is thrown, if an exception occurs.
   **/
   public static CellFormat convertComPtrToCellFormat( int inComPtr,
                                                       boolean inMayManageOwnership ) throws ComJniException
   {
      // The getters below call this with true. The caller's flag lands in the last constructor
      // slot, which reaches the base class as the already-referenced flag.
      return ( inComPtr == 0 ) ? null : new CellFormatJCW( inComPtr, true, inMayManageOwnership );
   }


   /** Constructor: Creates a JCW-Element of the interface CellFormat
       with COM-ptr.
       @param     inComPtr             A Pointer to the interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                      overwrite the ownership.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CellFormatJCW( int inComPtr, boolean inMayManageOwnership ) throws ComJniException
   {
      // This is the only constructor here that names no IID for the base class.
      super( inComPtr, inMayManageOwnership );
   }


   /** Constructs an instance for the COM-interface inComPtr and sets
       the ownership to TRUE.
       @param inComPtr          Pointer to the COM-interface.
   **/
   protected CellFormatJCW( int inComPtr ) throws ComJniException
   {
      super( inComPtr, IDispatch.IID );
   }


   /** Constructs an instance for the IUnknown instance by using the QueryInterface method
       and sets the ownership to TRUE.
       @param inUnknown         The unknown instance.
   **/
   protected CellFormatJCW( IUnknown inUnknown ) throws ComJniException
   {
      super( inUnknown, IDispatch.IID );
   }


   /** Constructor: creates a JCW-element of the interface CellFormat
       from a COM-ptr.
       @param     inComPtr             A Pointer to the interface.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership.
       @param     inAlreadyReferenced  Indicates whether the COM-ptr is already
                                       reference counted.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CellFormatJCW( int inComPtr, boolean inMayManageOwnership,
         boolean inAlreadyReferenced ) throws ComJniException
   {
      // Only inAlreadyReferenced is forwarded, together with the IDispatch IID;
      // inMayManageOwnership is not passed on.
      super( inComPtr, IDispatch.IID, inAlreadyReferenced );
   }


   /** Constructor: creates a JCW-element for the specified IID.
       @param     inComPtr             A Pointer to the interface.
       @param     inIIDToGet           The IID of the interface to be received.
       @param     inMayManageOwnership Indicates whether member functions may
                                       overwrite the ownership.
       @exception ComJniException      Exception thrown from Java-
                                       class ComJniException.
       @see       com.inzoom.comjni.ComJniException
   **/
   protected CellFormatJCW( int inComPtr, Guid inIIDToGet, boolean inMayManageOwnership ) throws ComJniException
   {
      // Lets a caller wrap the pointer under an interface other than IDispatch.
      super( inComPtr, inIIDToGet, inMayManageOwnership );
   }


   //=================================================
   // CellFormat-Methods

   public Application getApplication() throws ComJniException
   {
      // The first argument is the member id, shared by a property's getter and setter. The third
      // selects the call kind: 2 reads a property, 4 assigns a value, 8 assigns an object
      // reference and 1 calls a method.
      Variant lReturn = invoke( 148, 0x400, 2, new Variant[0], null );
      // Detaching moves the interface pointer out of the Variant, so the release below does not
      // drop the reference the new wrapper now holds. A zero pointer comes back as null from the
      // converter.
      Application lHelp = Application.convertComPtrToApplication( lReturn.detachUnknownPtr(), true );
      // Releases the result holder only after its pointer has been detached; reversing these two
      // steps would lose the reference.
      lReturn.release();
      return lHelp;
   }


   /**
    * The value is converted to int before the holder is released, so nothing is left for the
    * caller to free.
    */
   public int getCreator() throws ComJniException
   {
      Variant lReturn = invoke( 149, 0x400, 2, new Variant[0], null );
      int lHelp = lReturn.toInt();
      lReturn.release();
      return lHelp;
   }


   /**
    * Returned as a generic IDispatch wrapper, with the same detach-then-release order as
    * getApplication.
    */
   public IDispatch getParent() throws ComJniException
   {
      Variant lReturn = invoke( 150, 0x400, 2, new Variant[0], null );
      IDispatch lHelp = IDispatchJCW.convertComPtrToIDispatch( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   public Borders getBorders() throws ComJniException
   {
      Variant lReturn = invoke( 435, 0x400, 2, new Variant[0], null );
      Borders lHelp = BordersJCW.convertComPtrToBorders( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   /**
    * Assigned by reference (kind 8) because the value is an object. The member id 435 must match
    * getBorders. The Variant built around inOperand belongs to this method and is released after
    * the call.
    */
   public void setRefBorders( Borders inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 435, 0x400, 8, lIn, lInTypes );
      lIn[0].release();
      // An assignment may return null, so the result is released only when present.
      if( lReturn != null ) lReturn.release();
   }


   /**
    * Same detach-then-release pattern as getBorders, with member id 146.
    */
   public Font getFont() throws ComJniException
   {
      Variant lReturn = invoke( 146, 0x400, 2, new Variant[0], null );
      Font lHelp = FontJCW.convertComPtrToFont( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   /**
    * Same as setRefBorders, with member id 146 shared with getFont.
    */
   public void setRefFont( Font inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 146, 0x400, 8, lIn, lInTypes );
      lIn[0].release();
      if( lReturn != null ) lReturn.release();
   }


   /**
    * Same pattern as getBorders, with member id 129.
    */
   public Interior getInterior() throws ComJniException
   {
      Variant lReturn = invoke( 129, 0x400, 2, new Variant[0], null );
      Interior lHelp = InteriorJCW.convertComPtrToInterior( lReturn.detachUnknownPtr(), true );
      lReturn.release();
      return lHelp;
   }


   /**
    * Same as setRefBorders, with member id 129 shared with getInterior.
    */
   public void setRefInterior( Interior inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = new Variant( inOperand, false );
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 129, 0x400, 8, lIn, lInTypes );
      lIn[0].release();
      if( lReturn != null ) lReturn.release();
   }


   /**
    * The raw result Variant is returned unreleased; the caller owns it and must release it.
    */
   public Variant getNumberFormat() throws ComJniException
   {
      Variant lReturn = invoke( 193, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   /**
    * Assigned by value (kind 4). Unlike setRefBorders, the caller's Variant is passed in directly
    * and is not released here, so it stays owned by the caller.
    */
   public void setNumberFormat( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 193, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getNumberFormatLocal() throws ComJniException
   {
      Variant lReturn = invoke( 1097, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setNumberFormatLocal( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 1097, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   /**
    * This and every Variant property below follow the ownership rules of getNumberFormat and
    * setNumberFormat. Getter and setter use the same member id.
    */
   public Variant getAddIndent() throws ComJniException
   {
      Variant lReturn = invoke( 1063, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setAddIndent( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 1063, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getIndentLevel() throws ComJniException
   {
      Variant lReturn = invoke( 201, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setIndentLevel( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 201, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getHorizontalAlignment() throws ComJniException
   {
      Variant lReturn = invoke( 136, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setHorizontalAlignment( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 136, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getVerticalAlignment() throws ComJniException
   {
      Variant lReturn = invoke( 137, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setVerticalAlignment( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 137, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getOrientation() throws ComJniException
   {
      Variant lReturn = invoke( 134, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setOrientation( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 134, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getShrinkToFit() throws ComJniException
   {
      Variant lReturn = invoke( 209, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setShrinkToFit( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 209, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getWrapText() throws ComJniException
   {
      Variant lReturn = invoke( 276, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setWrapText( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 276, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getLocked() throws ComJniException
   {
      Variant lReturn = invoke( 269, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setLocked( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 269, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getFormulaHidden() throws ComJniException
   {
      Variant lReturn = invoke( 262, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setFormulaHidden( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 262, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   public Variant getMergeCells() throws ComJniException
   {
      Variant lReturn = invoke( 208, 0x400, 2, new Variant[0], null );
      return lReturn;
   }


   public void setMergeCells( Variant inOperand ) throws ComJniException
   {
      Variant lIn[] = new Variant[1];
      lIn[0] = inOperand;
      int lInTypes[] = new int[1];
      lInTypes[0] = -3;
      Variant lReturn = invoke( 208, 0x400, 4, lIn, lInTypes );
      if( lReturn != null ) lReturn.release();
   }


   /**
    * Called as a method (kind 1) with no arguments. Any result is released and discarded.
    */
   public void clear() throws ComJniException
   {
      Variant lReturn = invoke( 111, 0x400, 1, new Variant[0], null );
      if( lReturn != null ) lReturn.release();
   }

}
