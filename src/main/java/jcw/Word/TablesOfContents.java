package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TablesOfContents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getFormat() throws ComJniException;

	public abstract void setFormat(int val) throws ComJniException;

	public abstract TableOfContents item(int index) throws ComJniException;

	public abstract TableOfContents addOld(Range range) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1,
			Variant[] paramVarArr2) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5,
			Variant[] paramVarArr6) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7) throws ComJniException;

	public abstract TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException;

	public abstract Field markEntry(Range range) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] paramVarArr1) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] paramVarArr1,
			Variant[] paramVarArr2) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3) throws ComJniException;

	public abstract Field markEntry(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException;

	public abstract TableOfContents add2000(Range range) throws ComJniException;

	public abstract TableOfContents add2000(Range range,
			Variant[] paramVarArr1) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1,
			Variant[] paramVarArr2) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5,
			Variant[] paramVarArr6) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9) throws ComJniException;

	public abstract TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9,
			Variant[] paramVarArr10) throws ComJniException;

	public abstract TableOfContents add(Range range) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1,
			Variant[] paramVarArr2) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5,
			Variant[] paramVarArr6) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9,
			Variant[] paramVarArr10) throws ComJniException;

	public abstract TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2,
			Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6,
			Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9, Variant[] paramVarArr10,
			Variant[] paramVarArr11) throws ComJniException;
}
