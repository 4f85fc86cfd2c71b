package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Application;

/**
 * Vtable-bound wrapper for _Application. Every union overload shown here makes the same call,
 * vtable slot 200 under _Application.IID. The overloads differ only in how many of the optional
 * positions the caller fills.
 */
public class _ApplicationJCW extends IDispatchJCW
implements _Application,IDispatch
{
// Every overload passes 30 optional arguments (unsupplied ones as "no param"), the LCID 1024 and a result slot at index 31.
public Range union(Range Arg1,Range Arg2) throws ComJniException{
// This overload supplies no optional arguments, so all 28 optional positions, v[2] to v[29], get
// the filler. One no-param variant serves every filler position. varL0P itself is never stored in
// v, so the release loop below does not touch it.
Variant varL0P = Variant.createNoParam();
// This null Range only gives the result slot its type. The result is read back from v[31] after
// the call, and this local stays null.
Range rgL0 = (Range)null;
// The order in v is the argument order of the call. v[0] and v[1] hold the two required ranges
// with flag false, v[2] to v[29] the optional positions, v[30] the LCID, and v[31] the result
// slot, the only element built with flag true. The array must stay 32 long, because the result
// index 31 is hard-coded below. Adding or dropping an element shifts the slot and makes the
// conversion read a different variant.
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
// Slot 200 and the IID are the same in every overload. Changing one of them here without the
// others makes the overloads call different methods.
this.vtblCall(200,v,_Application.IID);
// The pointer is detached from v[31] before the release loop. Releasing v[31] then does not also
// drop the pointer the returned Range is built on. Moving this step after the loop would hand back
// a range whose pointer was already released.
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
// The loop covers every element by v.length, including the emptied result slot. So it stays
// correct if the array is resized, as long as index 31 is adjusted with it.
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * The caller supplies one optional argument. varArg3 goes to v[2], and the other 27 optional
 * positions, v[3] to v[29], get the filler. In every overload, varArgN lands at v[N-1].
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 and varArg4 fill v[2] and v[3]. The remaining 26 positions, v[4] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg5 fill v[2] to v[4]. The remaining 25 positions, v[5] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg6 fill v[2] to v[5]. The remaining 24 positions, v[6] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg7 fill v[2] to v[6]. The remaining 23 positions, v[7] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg8 fill v[2] to v[7]. The remaining 22 positions, v[8] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg9 fill v[2] to v[8]. The remaining 21 positions, v[9] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg10 fill v[2] to v[9]. The remaining 20 positions, v[10] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg11 fill v[2] to v[10]. The remaining 19 positions, v[11] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg12 fill v[2] to v[11]. The remaining 18 positions, v[12] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg13 fill v[2] to v[12]. The remaining 17 positions, v[13] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg14 fill v[2] to v[13]. The remaining 16 positions, v[14] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varArg14),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * This is the widest overload shown. varArg3 to varArg15 fill v[2] to v[14], and the remaining 15
 * positions, v[15] to v[29], get the filler. Caller variants are wrapped through createVTblVArg in
 * the same way as the fillers.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14,Variant varArg15) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varArg14),this.createVTblVArg(varArg15),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
}
