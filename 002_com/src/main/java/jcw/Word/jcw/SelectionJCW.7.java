package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Range;
import jcw.Word.Selection;

/**
 * Wraps a COM Selection object. Every method has the same shape: pack the arguments into a Variant
 * array in parameter order, call vtblCall with a fixed dispId and Selection.IID, copy by-reference
 * results back, then release every Variant. Each Variant[] parameter is a one-element holder. Only
 * index 0 is read or written, so a non-null empty array throws ArrayIndexOutOfBoundsException
 * before any call is made.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch{
  @Override
	public void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9,
			Variant[] p10, Variant[] p11, Variant[] p12, Variant[] p13)
			throws ComJniException {
		// Both sortOld overloads use 448. The shorter one stays in step with the longer one only
		// while its array keeps fourteen entries in the same order.
		int dispId = 448;
		// A null holder becomes a fresh type-12 Variant over null NativeMemory instead of being
		// dereferenced. That is not the same as leaving the argument out, which only the no-param
		// placeholders do. A non-null holder's element is passed with flag true, so the callee may
		// change it. The fourteenth slot is a no-param Variant, so this overload sends the same
		// fourteen slots as the longer one, with the last argument omitted.
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true),
				p8==null?new Variant((NativeMemory)null, (short)12):new Variant(p8[0], true),
				p9==null?new Variant((NativeMemory)null, (short)12):new Variant(p9[0], true),
				p10==null?new Variant((NativeMemory)null, (short)12):new Variant(p10[0], true),
				p11==null?new Variant((NativeMemory)null, (short)12):new Variant(p11[0], true),
				p12==null?new Variant((NativeMemory)null, (short)12):new Variant(p12[0], true),
				p13==null?new Variant((NativeMemory)null, (short)12):new Variant(p13[0], true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		// Write-back runs only for non-null holders, and holder pN maps to ps[N-1], for example
		// p13 to ps[12]. If vtblCall throws, no holder is updated.
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		if(p8!=null) p8[0] = ps[7].getVariant();
		if(p9!=null) p9[0] = ps[8].getVariant();
		if(p10!=null) p10[0] = ps[9].getVariant();
		if(p11!=null) p11[0] = ps[10].getVariant();
		if(p12!=null) p12[0] = ps[11].getVariant();
		if(p13!=null) p13[0] = ps[12].getVariant();
		// This releases every slot, including the no-param placeholder. The returned values were
		// already copied out with getVariant above, so this loop must stay last.
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9,
			Variant[] p10, Variant[] p11, Variant[] p12, Variant[] p13, Variant[] p14)
			throws ComJniException {
		int dispId = 448;
		// Here all fourteen slots come from caller holders and none is a placeholder. A null p14
		// therefore sends a type-12 Variant rather than omitting the argument the way the
		// thirteen-argument overload does.
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true),
				p8==null?new Variant((NativeMemory)null, (short)12):new Variant(p8[0], true),
				p9==null?new Variant((NativeMemory)null, (short)12):new Variant(p9[0], true),
				p10==null?new Variant((NativeMemory)null, (short)12):new Variant(p10[0], true),
				p11==null?new Variant((NativeMemory)null, (short)12):new Variant(p11[0], true),
				p12==null?new Variant((NativeMemory)null, (short)12):new Variant(p12[0], true),
				p13==null?new Variant((NativeMemory)null, (short)12):new Variant(p13[0], true),
				p14==null?new Variant((NativeMemory)null, (short)12):new Variant(p14[0], true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		if(p8!=null) p8[0] = ps[7].getVariant();
		if(p9!=null) p9[0] = ps[8].getVariant();
		if(p10!=null) p10[0] = ps[9].getVariant();
		if(p11!=null) p11[0] = ps[10].getVariant();
		if(p12!=null) p12[0] = ps[11].getVariant();
		if(p13!=null) p13[0] = ps[12].getVariant();
		if(p14!=null) p14[0] = ps[13].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortAscending()
		throws ComJniException {
		int dispId = 452;
		// With no arguments the array is empty and the release loop does nothing; it keeps the
		// same shape as the other members.
		Variant[] ps = { };
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortDescending()
		throws ComJniException {
		int dispId = 456;
		Variant[] ps = { };
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public boolean isEqual(Range p1)
		throws ComJniException {
		int dispId = 460;
		// The Range goes in with flag false, unlike the holders elsewhere. Slot 1 starts as false
		// and receives the result, which is read after vtblCall and before release.
		Variant[] ps = {
				new Variant(p1, false),
				new Variant(false, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		boolean ret = ps[1].getBoolean();
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public float calculate()
		throws ComJniException {
		int dispId = 464;
		Variant[] ps = {
				new Variant(0.0f, true)
			};
		// The single slot carries no input. It is created as 0.0f with flag true only so the
		// callee has somewhere to write the float read below.
		vtblCall(dispId, ps, Selection.IID);
		float ret = ps[0].getFloat();
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo()
		throws ComJniException {
		int dispId = 468;
		// p5 is always null here. It only gives slot 4 an empty Range-typed out slot for the
		// callee to fill.
		Range p5 = null;
		// goTo always sends five slots. The leading slots take the caller's holders in order, the
		// gap up to slot 3 is filled with no-param Variants, and slot 4 is the out Range. The
		// overloads differ only in how many optional arguments are omitted.
		Variant[] ps = {
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		// The pointer is detached from slot 4 before the release loop runs over that slot. Keep
		// this line above the loop so the Range is built from the pointer before its Variant is
		// released.
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2, Variant[] p3)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goToNext(int p1)
		throws ComJniException {
		int dispId = 472;
		Range p2 = null;
		Variant[] ps = {
				new Variant(p1, (short)3, false),
				new Variant(p2, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		Range ret = RangeJCW.getRangeFromComPtr(ps[1].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goToPrevious(int p1)
		throws ComJniException {
		int dispId = 476;
		Range p2 = null;
		Variant[] ps = {
				new Variant(p1, (short)3, false),
				new Variant(p2, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		Range ret = RangeJCW.getRangeFromComPtr(ps[1].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public void pasteSpecial()
		throws ComJniException {
		int dispId = 480;
		// pasteSpecial always sends seven slots, all no-param here. The overloads below replace
		// the leading slots with the caller's holders in order and keep the total at seven.
		Variant[] ps = {
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5, Variant[] p6)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5, Variant[] p6, Variant[] p7)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

}
