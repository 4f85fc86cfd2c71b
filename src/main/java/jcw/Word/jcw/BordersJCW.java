/*
 * Wraps a COM interface pointer for a set of borders and exposes its properties as Java getters
 * and setters, plus an indexed item lookup and one argument-less action. Static factories turn a
 * raw int pointer or an IUnknown into a wrapper, returning null for zero or null input, and the
 * protected constructors hand the pointer and an interface ID to IDispatchJCW. Each accessor
 * follows one pattern: pack any input and any result slot into a Variant array, call vtblCall with
 * a fixed number and Borders.IID, read the result slot back, then release every Variant. The call
 * numbers rise by 4 from one member to the next, so each must stay matched to its method.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Border;
import jcw.Word.Borders;

/**
 * Implements Borders and IDispatch together, so one wrapper can be handed out wherever either type
 * is expected.
 */
public class BordersJCW extends IDispatchJCW implements Borders,IDispatch {

  /**
   * A zero pointer gives null rather than a wrapper around nothing. The boolean goes to the (int,
   * boolean) constructor, which passes it unchanged to the superclass as its second argument.
   */
  public static Borders getBordersFromComPtr(int comptr,boolean autorelease) throws ComJniException {
    if(comptr==0) {
      return null;
    }
    return new BordersJCW(comptr,autorelease);
 }

  /**
   * Wraps the pointer under Borders.IID; zero yields null.
   */
  public static Borders getBordersFromComPtr(int comptr) throws ComJniException {
    if(comptr==0) return null;
    return new BordersJCW(comptr);
  }
  /**
   * Wraps an existing IUnknown under Borders.IID, mapping null to null instead of throwing.
   */
  public static Borders getBordersFromUnknown(IUnknown obj) throws ComJniException {
    if(obj==null){
      return null;
    }else{
      return new BordersJCW(obj);
    }
  }

  /**
   * Picks the three-argument constructor; the literal true only selects that overload, so the
   * wrapper gets Borders.IID and the caller's autorelease flag.
   */
  public static Borders convertComPtrToBorders(int comptr,boolean autorelease) throws ComJniException {
    if(comptr==0) return null;
    return new BordersJCW(comptr,true,autorelease);
  }

  /**
   * Forwards dontconvert to the superclass in place of an interface ID, so no Borders.IID is
   * involved on this path.
   */
  protected BordersJCW(int comptr,boolean dontconvert) throws ComJniException {
    super(comptr,dontconvert);
  }

  protected BordersJCW(int comptr) throws ComJniException {
    super(comptr,Borders.IID);
  }

  /**
   * Lets the caller name the interface ID instead of Borders.IID; the IUnknown overload below does
   * the same for an existing object.
   */
  protected BordersJCW(int comptr,Guid iid) throws ComJniException {
    super(comptr,iid);
  }

  protected BordersJCW(IUnknown jcwobj) throws ComJniException {
    super(jcwobj,Borders.IID);
  }

protected BordersJCW(IUnknown jcwobj,Guid iid) throws ComJniException {
    super(jcwobj,iid);
  }

  /**
   * The dontconvert parameter is not forwarded: it only keeps this signature apart from (int,
   * Guid, boolean), and the wrapper always gets Borders.IID.
   */
  protected BordersJCW(int comptr,boolean dontconvert,boolean autorelease) throws ComJniException {
    super(comptr,Borders.IID,autorelease);
  }

  protected BordersJCW(int comptr,Guid iid,boolean autorelease) throws ComJniException {
    super(comptr,iid,autorelease);
  }

  /**
   * Call 28 is the lowest number used here. The result Variant is flagged true so the call fills
   * it, and its pointer is handed to the Application factory with false as second argument.
   */
  public Application getApplication() throws ComJniException {
    Application __retval=(Application)null;
    Variant _vbArgs[] = {
      new Variant(__retval,true),  // application
    };
    vtblCall(28,_vbArgs,Borders.IID);
    // The pointer is detached before the loop below, which releases every Variant in the array,
    // this one included.
    __retval=Application.getApplicationFromComPtr(_vbArgs[0].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Int results are read back from a Variant built from 0 with short code 3 and flag true; here
   * getInt picks up what call 32 wrote.
   */
  public int getCreator() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // creator
    };
    vtblCall(32,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * The parent comes back only as a generic IDispatch wrapper, not a typed one.
   */
  public IDispatch getParent() throws ComJniException {
    IDispatch __retval=(IDispatch)null;
    Variant _vbArgs[] = {
      new Variant(__retval,true),  // parent
    };
    vtblCall(36,_vbArgs,Borders.IID);
    __retval=IDispatchJCW.getIDispatchFromComPtr(_vbArgs[0].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * The enumerator pointer from call 40 is wrapped as a bare IUnknown.
   */
  public IUnknown get_NewEnum() throws ComJniException {
    IUnknown __retval=(IUnknown)null;
    Variant _vbArgs[] = {
      new Variant(__retval,true),  // ppenumerator
    };
    vtblCall(40,_vbArgs,Borders.IID);
    __retval=IUnknownJCW.getIUnknownFromComPtr(_vbArgs[0].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Count, like Creator and Enable, is read with getInt.
   */
  public int getCount() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // count
    };
    vtblCall(44,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Enable is an int in both directions, not a boolean.
   */
  public int getEnable() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // enable
    };
    vtblCall(48,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Setters flag their Variant false, as input only, and read nothing back. A setter's call number
   * is its getter's plus 4: 48 reads Enable, 52 writes it.
   */
  public void setEnable(int enable) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)enable,(short)3,false),  // enable
    };
    vtblCall(52,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * The four side distances are read with getInt; the style, width and colour getters further down
   * use toInt instead.
   */
  public int getDistanceFromTop() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // distancefromtop
    };
    vtblCall(56,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Writes with call 60, four above the getter's 56.
   */
  public void setDistanceFromTop(int distancefromtop) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)distancefromtop,(short)3,false),  // distancefromtop
    };
    vtblCall(60,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Boolean properties use the two-argument Variant constructor and read the result with
   * getBoolean.
   */
  public boolean getShadow() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // shadow
    };
    vtblCall(64,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Passes the flag as input with false as the Variant's second argument; call 68 follows the
   * getter's 64.
   */
  public void setShadow(boolean shadow) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)shadow,false),  // shadow
    };
    vtblCall(68,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Reads with toInt rather than getInt, like the other line-style, line-width and colour getters
   * and getDistanceFrom.
   */
  public int getInsideLineStyle() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // insidelinestyle
    };
    vtblCall(72,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Inside and outside pairs alternate: inside style 72/76, outside style 80/84.
   */
  public void setInsideLineStyle(int insidelinestyle) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)insidelinestyle,(short)3,false),  // insidelinestyle
    };
    vtblCall(76,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Outside style is read by call 80 and written by 84.
   */
  public int getOutsideLineStyle() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // outsidelinestyle
    };
    vtblCall(80,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setOutsideLineStyle(int outsidelinestyle) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)outsidelinestyle,(short)3,false),  // outsidelinestyle
    };
    vtblCall(84,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Width pairs follow the style pairs: inside width 88/92, outside width 96/100.
   */
  public int getInsideLineWidth() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // insidelinewidth
    };
    vtblCall(88,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setInsideLineWidth(int insidelinewidth) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)insidelinewidth,(short)3,false),  // insidelinewidth
    };
    vtblCall(92,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 96 reads the outside width, again with toInt.
   */
  public int getOutsideLineWidth() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // outsidelinewidth
    };
    vtblCall(96,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setOutsideLineWidth(int outsidelinewidth) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)outsidelinewidth,(short)3,false),  // outsidelinewidth
    };
    vtblCall(100,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Colour-index pairs come next: inside 104/108, outside 112/116.
   */
  public int getInsideColorIndex() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // insidecolorindex
    };
    vtblCall(104,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setInsideColorIndex(int insidecolorindex) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)insidecolorindex,(short)3,false),  // insidecolorindex
    };
    vtblCall(108,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 112 reads the outside colour index with toInt.
   */
  public int getOutsideColorIndex() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // outsidecolorindex
    };
    vtblCall(112,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setOutsideColorIndex(int outsidecolorindex) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)outsidecolorindex,(short)3,false),  // outsidecolorindex
    };
    vtblCall(116,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Left, bottom and right distances continue from call 120, each getter paired with a setter 4
   * higher.
   */
  public int getDistanceFromLeft() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // distancefromleft
    };
    vtblCall(120,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setDistanceFromLeft(int distancefromleft) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)distancefromleft,(short)3,false),  // distancefromleft
    };
    vtblCall(124,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 128 reads the bottom distance with getInt; its setter uses 132.
   */
  public int getDistanceFromBottom() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // distancefrombottom
    };
    vtblCall(128,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setDistanceFromBottom(int distancefrombottom) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)distancefrombottom,(short)3,false),  // distancefrombottom
    };
    vtblCall(132,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 136 reads the right distance; its setter uses 140.
   */
  public int getDistanceFromRight() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // distancefromright
    };
    vtblCall(136,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setDistanceFromRight(int distancefromright) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)distancefromright,(short)3,false),  // distancefromright
    };
    vtblCall(140,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Boolean pairs resume here: AlwaysInFront 144/148, SurroundHeader 152/156, SurroundFooter
   * 160/164, JoinBorders 168/172.
   */
  public boolean getAlwaysInFront() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // alwaysinfront
    };
    vtblCall(144,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setAlwaysInFront(boolean alwaysinfront) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)alwaysinfront,false),  // alwaysinfront
    };
    vtblCall(148,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Header flag uses call 152, its setter 156.
   */
  public boolean getSurroundHeader() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // surroundheader
    };
    vtblCall(152,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setSurroundHeader(boolean surroundheader) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)surroundheader,false),  // surroundheader
    };
    vtblCall(156,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Footer flag uses call 160, its setter 164.
   */
  public boolean getSurroundFooter() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // surroundfooter
    };
    vtblCall(160,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setSurroundFooter(boolean surroundfooter) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)surroundfooter,false),  // surroundfooter
    };
    vtblCall(164,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 168 reads the join flag; its setter uses 172.
   */
  public boolean getJoinBorders() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // joinborders
    };
    vtblCall(168,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setJoinBorders(boolean joinborders) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)joinborders,false),  // joinborders
    };
    vtblCall(172,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Has no setter, so the next number, 180, belongs to getHasVertical rather than to a writer of
   * this value.
   */
  public boolean getHasHorizontal() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // hashorizontal
    };
    vtblCall(176,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Also read-only; getDistanceFrom continues at 184.
   */
  public boolean getHasVertical() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // hasvertical
    };
    vtblCall(180,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Unlike the side distances, this int is read with toInt.
   */
  public int getDistanceFrom() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // distancefrom
    };
    vtblCall(184,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setDistanceFrom(int distancefrom) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)distancefrom,(short)3,false),  // distancefrom
    };
    vtblCall(188,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Both section flags name their Variant enable; only the call number tells them apart: 192/196
   * for the first page, 200/204 for the other pages.
   */
  public boolean getEnableFirstPageInSection() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // enable
    };
    vtblCall(192,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setEnableFirstPageInSection(boolean enable) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)enable,false),  // enable
    };
    vtblCall(196,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 200 reads the other-pages flag; its setter uses 204.
   */
  public boolean getEnableOtherPagesInSection() throws ComJniException {
    boolean __retval=false;
    Variant _vbArgs[] = {
      new Variant((boolean)__retval,true),  // enable
    };
    vtblCall(200,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].getBoolean();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setEnableOtherPagesInSection(boolean enable) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((boolean)enable,false),  // enable
    };
    vtblCall(204,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * The index is element 0, an input flagged false, and the result slot is element 1, so the
   * pointer is detached from _vbArgs[1]. The index is passed on as given; nothing here checks its
   * range.
   */
  public Border item(int index) throws ComJniException {
    Border __retval=(Border)null;
    Variant _vbArgs[] = {
      new Variant((int)index,(short)3,false),  // index
      new Variant((Border)__retval,true),  // border
    };
    vtblCall(208,_vbArgs,Borders.IID);
    __retval=BorderJCW.getBorderFromComPtr(_vbArgs[1].detachUnknownPtr(),false);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Takes no input and returns nothing, so the Variant array is empty and the release loop runs
   * zero times.
   */
  public void applyPageBordersToAllSections() throws ComJniException {
    Variant _vbArgs[] = {
    };
    vtblCall(212,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * RGB-style colour pairs come last: inside 216/220, outside 224/228, both read with toInt.
   */
  public int getInsideColor() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // insidecolor
    };
    vtblCall(216,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  public void setInsideColor(int insidecolor) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)insidecolor,(short)3,false),  // insidecolor
    };
    vtblCall(220,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

  /**
   * Call 224 reads the outside colour with toInt.
   */
  public int getOutsideColor() throws ComJniException {
    int __retval=0;
    Variant _vbArgs[] = {
      new Variant((int)__retval,(short)3,true),  // outsidecolor
    };
    vtblCall(224,_vbArgs,Borders.IID);
    __retval=_vbArgs[0].toInt();
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
    return __retval;
  }

  /**
   * Call 228 is the highest number used in this class.
   */
  public void setOutsideColor(int outsidecolor) throws ComJniException {
    Variant _vbArgs[] = {
      new Variant((int)outsidecolor,(short)3,false),  // outsidecolor
    };
    vtblCall(228,_vbArgs,Borders.IID);
    for(int _i=0;_i<_vbArgs.length;_i++) _vbArgs[_i].release();
  }

}
