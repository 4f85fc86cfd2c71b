/*
 * Wraps a COM interface pointer bound to MailMerge.IID and turns each entry of that interface into
 * a Java method. Each method packs its arguments into a Variant array, calls vtblCall at a fixed
 * byte offset, reads any results back and then releases every Variant it built. Static factories
 * build wrappers from a raw int pointer or an IUnknown, and they return null for a 0 pointer or a
 * null reference. Property getters read slot 0 after the call, while setters pass one input slot
 * and read nothing back. Operations with optional arguments have one overload per number of
 * supplied arguments: each fills the leading slots from one-element Variant[] holders, pads the
 * rest with Variant.createNoParam() so every call at one offset sends the same slot count, and
 * writes updated values back into the holders.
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
import jcw.Word.MailMerge;

/**
 * Every constructor is protected, so instances come only from the static factories below or from
 * subclasses. The class declares no fields: the pointer and its reference handling live in
 * IDispatchJCW, and each method works through the inherited vtblCall. Every call passes
 * MailMerge.IID as the interface to call through.
 */
public class MailMergeJCW extends IDispatchJCW implements MailMerge, 
			com.inzoom.comjni.IDispatch
{

/**
 * A 0 pointer yields null instead of a wrapper, so callers must null-check the result. bAddRef
 * goes unchanged to IDispatchJCW(int, boolean), which makes this the one int factory that hands
 * the base no interface ID.
 */
public static MailMerge getMailMergeFromComPtr(int ptr, boolean bAddRef) throws ComJniException {
	if(ptr == 0)
		return null;
	return new MailMergeJCW(ptr, bAddRef);
}

/**
 * Same 0-to-null rule, but the wrapper is built through the constructor that passes MailMerge.IID
 * to the base, and no add-ref flag is given. Example: getMailMergeFromComPtr(0) returns null and
 * never reaches a constructor, while any non-zero value always produces a new wrapper object.
 */
public static MailMerge getMailMergeFromComPtr(int ptr) throws ComJniException {
	if(ptr == 0)
		return null;
	return new MailMergeJCW(ptr);
}

/**
 * A null IUnknown returns null. Any other reference goes, together with MailMerge.IID, to the
 * IUnknown constructor of IDispatchJCW. This is the entry point when the caller holds a generic
 * interface reference rather than a raw int pointer.
 */
public static MailMerge getMailMergeFromUnknown(IUnknown unk) throws ComJniException {
	if(unk == null)
		return null;
	return new MailMergeJCW(unk);
}

/**
 * Each protected constructor only forwards to the IDispatchJCW constructor of the same shape,
 * adding MailMerge.IID where no Guid is given. None of them does any work of its own after super
 * returns, so a subclass can rely on the base alone for setup.
 */
protected MailMergeJCW(int ptr, boolean bAddRef) throws ComJniException {
	super(ptr, bAddRef);
}

protected MailMergeJCW(int ptr) throws ComJniException {
	super(ptr, MailMerge.IID);
}

/**
 * Lets a subclass bind the pointer under an interface ID other than MailMerge.IID. The methods
 * below still call vtblCall with MailMerge.IID whatever Guid was passed here.
 */
protected MailMergeJCW(int ptr, Guid iid) throws ComJniException {
	super(ptr, iid);
}

/**
 * IUnknown counterpart of the int constructor above; getMailMergeFromUnknown is its only caller in
 * this class.
 */
protected MailMergeJCW(IUnknown unk) throws ComJniException {
	super(unk, MailMerge.IID);
}

/**
 * IUnknown form with an explicit Guid, reachable only from subclasses since no factory here passes
 * a Guid.
 */
protected MailMergeJCW(IUnknown unk, Guid iid) throws ComJniException {
	super(unk, iid);
}


/**
 * Returns null for a 0 pointer. Otherwise it goes through the three-argument int constructor,
 * which is the only path that gives the base a cast flag together with MailMerge.IID.
 */
public static MailMerge convertComPtrToMailMerge(int ptr, boolean bAddRef) throws ComJniException {
	if(ptr == 0)
		return null;
	return new MailMergeJCW(ptr, true, bAddRef);
}

/**
 * Only ptr, MailMerge.IID and bCast reach the base constructor.
 */
protected MailMergeJCW(int ptr, boolean bAddRef, boolean bCast) throws ComJniException {
	super(ptr, MailMerge.IID, bCast);
}

/**
 * Cast-flag form with an explicit interface ID, reachable only from subclasses.
 */
protected MailMergeJCW(int ptr, Guid iid, boolean bCast) throws ComJniException {
	super(ptr, iid, bCast);
}


//---------
// methods
//---------

public jcw.Word.Application getApplication() throws ComJniException {
	// Starts as null so the output slot is built from a null reference; the real value comes from
	// vtblCall, not from this starting value.
	jcw.Word.Application p0 = (jcw.Word.Application)null;

	// One output slot, built with the true flag; every slot this class reads back after a call is
	// built with true, and every input-only slot with false.
	Variant[] result = new Variant[] {
	new Variant(p0, true)
};
	// Offset 28 is the lowest offset this class uses. Each later operation takes the next multiple
	// of 4 up to 188, which gives 41 distinct offsets, and every overload of one operation reuses
	// that operation's offset.
	vtblCall(28, result, MailMerge.IID);
	// The pointer is taken from the slot with detachUnknownPtr and wrapped with bAddRef false.
	// This happens before the release loop, so the pointer is read while the slot still holds it.
	p0 = Application.getApplicationFromComPtr(result[0].detachUnknownPtr(), false);
	// Every slot built for the call is released here, after all reads. A ComJniException from
	// vtblCall leaves the method at once, so neither the read above nor this loop runs in that
	// case.
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Reads an int through a slot typed 3, the standard VARTYPE code VT_I4 for a 4-byte signed
 * integer; the 0 passed in is only the starting value.
 */
public int getCreator() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(32, result, MailMerge.IID);
	// Read with getInt; getViewMailMergeFieldCodes and getWizardState read their slots the same
	// way, while the other int getters use toInt.
	p0 = result[0].getInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Same shape as getApplication, at offset 36, but the pointer is wrapped by
 * IDispatchJCW.getIDispatchFromComPtr. Callers therefore receive only the IDispatch view, not a
 * more specific interface type.
 */
public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
		
	com.inzoom.comjni.IDispatch p0 = (com.inzoom.comjni.IDispatch)null;

	Variant[] result = new Variant[] {
	new Variant(p0, true)
};
	vtblCall(36, result, MailMerge.IID);
	// bAddRef false here matches every other object-returning getter in this class, and all of
	// them take the pointer through detachUnknownPtr first.
	p0 = IDispatchJCW.getIDispatchFromComPtr(result[0].detachUnknownPtr(), false);
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Getter half of a property pair: this getter uses offset 40 and its setter uses 44. Every
 * property pair here follows that layout, with the getter at N and the setter at N + 4.
 */
public int getMainDocumentType() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(40, result, MailMerge.IID);
	// toInt turns the slot into the int that is returned once the release loop has run.
	p0 = result[0].toInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter pattern: the value goes into one slot built with false, and nothing is read back. The
 * call's only observable outcome is a normal return or a ComJniException.
 */
public void setMainDocumentType(int p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 3, false)
};
	// Offset 44, four bytes past getMainDocumentType at 40.
	vtblCall(44, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Read-only property: offset 48 has no paired setter, because the next offset, 52, belongs to
 * getDestination.
 */
public int getState() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(48, result, MailMerge.IID);
	p0 = result[0].toInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Getter at 52, paired with setDestination at 56; read with toInt like getState.
 */
public int getDestination() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(52, result, MailMerge.IID);
	p0 = result[0].toInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Writes the int through a VT_I4 slot at offset 56. There is no range check on p1 here, so any int
 * value is passed on exactly as given.
 */
public void setDestination(int p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 3, false)
};
	vtblCall(56, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Object getter at offset 60. The pointer is wrapped by the MailMergeDataSourceJCW factory with
 * bAddRef false, and the cast narrows the result to the interface type this method declares.
 */
public jcw.Word.MailMergeDataSource getDataSource() throws ComJniException {
	jcw.Word.MailMergeDataSource p0 = (jcw.Word.MailMergeDataSource)null;

	Variant[] result = new Variant[] {
	new Variant(p0, true)
};
	vtblCall(60, result, MailMerge.IID);
	p0 = (jcw.Word.MailMergeDataSource)(jcw.Word.jcw.MailMergeDataSourceJCW.getMailMergeDataSourceFromComPtr(result[0].detachUnknownPtr(), false));
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Same shape as getDataSource, at offset 64, wrapping the pointer through MailMergeFieldsJCW
 * instead.
 */
public jcw.Word.MailMergeFields getFields() throws ComJniException {
	jcw.Word.MailMergeFields p0 = (jcw.Word.MailMergeFields)null;

	Variant[] result = new Variant[] {
	new Variant(p0, true)
};
	vtblCall(64, result, MailMerge.IID);
	p0 = (jcw.Word.MailMergeFields)(jcw.Word.jcw.MailMergeFieldsJCW.getMailMergeFieldsFromComPtr(result[0].detachUnknownPtr(), false));
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Int property at 68 with its setter at 72, read with getInt.
 */
public int getViewMailMergeFieldCodes() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(68, result, MailMerge.IID);
	p0 = result[0].getInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter at offset 72; p1 goes into a VT_I4 input slot and is not read back.
 */
public void setViewMailMergeFieldCodes(int p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 3, false)
};
	vtblCall(72, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * The boolean slot uses the two-argument constructor with no type code: false is only the starting
 * value and true marks the slot to be read back.
 */
public boolean getSuppressBlankLines() throws ComJniException {
	boolean p0 = false;

	Variant[] result = new Variant[] {
	new Variant(false, true)
};
	vtblCall(76, result, MailMerge.IID);
	// getBoolean turns the slot into the Java result; offsets 76 and 80 form this pair.
	p0 = result[0].getBoolean();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Boolean input: (p1, false) builds a slot that is passed to the call but never read back.
 */
public void setSuppressBlankLines(boolean p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, false)
};
	vtblCall(80, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Boolean pair at 84 and 88, with the same shape as the pair at 76 and 80 before it.
 */
public boolean getMailAsAttachment() throws ComJniException {
	boolean p0 = false;

	Variant[] result = new Variant[] {
	new Variant(false, true)
};
	vtblCall(84, result, MailMerge.IID);
	p0 = result[0].getBoolean();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter at offset 88, four past its getter.
 */
public void setMailAsAttachment(boolean p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, false)
};
	vtblCall(88, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * String getter at offset 92. Type code 8 is the standard VARTYPE VT_BSTR for a COM string, and p0
 * being null is only the starting value.
 */
public java.lang.String getMailAddressFieldName() throws ComJniException {
	java.lang.String p0 = (java.lang.String)null;

	Variant[] result = new Variant[] {
	new Variant(p0, (short) 8, true)
};
	vtblCall(92, result, MailMerge.IID);
	// getString turns the returned string into a Java String before the slot is released below.
	p0 = result[0].getString();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * String input at offset 96: p1 fills a VT_BSTR slot built with false, so it is passed but not
 * read back.
 */
public void setMailAddressFieldName(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false)
};
	vtblCall(96, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * String pair at 100 and 104, with the same shape as the pair at 92 and 96.
 */
public java.lang.String getMailSubject() throws ComJniException {
	java.lang.String p0 = (java.lang.String)null;

	Variant[] result = new Variant[] {
	new Variant(p0, (short) 8, true)
};
	vtblCall(100, result, MailMerge.IID);
	p0 = result[0].getString();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter at offset 104; its VT_BSTR slot is input-only.
 */
public void setMailSubject(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false)
};
	vtblCall(104, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * No-argument form of the offset-108 operation: all nine slots are createNoParam entries. This
 * keeps the call at 108 at nine arguments whichever overload runs.
 */
public void createDataSource() throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	// Every createDataSource overload calls 108 with exactly nine slots. Adding or removing a slot
	// in one overload would make its argument count differ from the others.
	vtblCall(108, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Each Variant[] parameter is a one-element in/out holder. A null holder gives a slot built with
 * type 12, the VARTYPE VT_VARIANT, over null NativeMemory; otherwise the slot is built from p1[0]
 * with the read-back flag. A non-null but empty array throws ArrayIndexOutOfBoundsException while
 * this array is being built, before any COM call.
 */
public void createDataSource(Variant[] p1) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	// Write-back happens only for a non-null holder: result[0].getVariant() replaces p1[0], so the
	// caller sees the value after return. It must stay ahead of the release loop that follows.
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Two holders fill slots 0 and 1, and seven createNoParam entries fill slots 2 to 8.
 */
public void createDataSource(Variant[] p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	// Parameter pN always maps to result[N - 1] throughout this class, so p2 reads slot 1.
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Three holders go to slots 0 to 2; slots 3 to 8 are the six padding entries.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	// p3 takes its value from result[2]; slots 3 and up are padding and are never read back.
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Four holders and five padding slots. Example: createDataSource(a, null, c, d) sends a[0], a
 * VT_VARIANT slot over null memory, c[0] and d[0], then five createNoParam entries. Afterwards a,
 * c and d are updated, and the null second holder is left as it was.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Five holders in slots 0 to 4, and four padding entries in slots 5 to 8.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	// p5 maps to result[4]. The write-backs run in parameter order and each one is independent, so
	// a null holder in the middle skips only its own.
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Six holders in slots 0 to 5, and three padding entries in slots 6 to 8.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Seven holders, with the two remaining padding entries in slots 7 and 8.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Eight holders, with a single padding entry left in slot 8.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * All nine slots come from holders, so no createNoParam entry is built. A null holder still
 * produces a typed VT_VARIANT slot rather than a padding entry.
 */
public void createDataSource(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true)
};
	vtblCall(108, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	// p9 is the last holder and reads result[8], the final slot.
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	// Release runs only after all nine write-backs, so each holder gets its value while the slots
	// are still live.
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * The required string fills slot 0 as a VT_BSTR input and is never written back. Slots 1 to 3 are
 * padding, so offset 112 always receives four arguments.
 */
public void createHeaderSource(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	// Offset 112 is shared by all four createHeaderSource overloads, each sending four slots.
	vtblCall(112, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * With the string in slot 0, p2 sits in slot 1 and is the first value read back; slots 2 and 3 are
 * padding.
 */
public void createHeaderSource(java.lang.String p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(112, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders p2 and p3 go in slots 1 and 2, with one padding entry in slot 3.
 */
public void createHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(112, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * All four slots are filled by the string and three holders, with no padding.
 */
public void createHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true)
};
	vtblCall(112, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
// p4 maps to result[3], the last slot at this offset.
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * The string goes in slot 0, and thirteen createNoParam entries fill slots 1 to 13. That gives the
 * fourteen arguments every call at offset 116 sends.
 */
public void openDataSource2000(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	// Nothing is read back after this call, because the only supplied argument is the input-only
	// string.
	vtblCall(116, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * One holder in slot 1, and twelve padding entries in slots 2 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
// The sole write-back, from result[1] into p2[0].
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 and 2, and eleven padding entries in slots 3 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 3, and ten padding entries in slots 4 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 4, and nine padding entries in slots 5 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 5, and eight padding entries in slots 6 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 6, and seven padding entries in slots 7 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 7, and six padding entries in slots 8 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 8, and five padding entries in slots 9 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 9, and four padding entries in slots 10 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 10, and three padding entries in slots 11 to 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 11, with padding only in slots 12 and 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 12, with one padding entry left in slot 13.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Full form: the string plus thirteen holders fill all fourteen slots. An empty array among p2 to
 * p14 throws while the slots are being built, so no argument reaches COM.
 */
public void openDataSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	(p14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p14[0],true)
};
	vtblCall(116, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	if(p14 != null) {
// p14 maps to result[13], the last of the fourteen slots.
p14[0] = result[13].getVariant();
	}
	// Released only after all thirteen holder write-backs.
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Offset 120 takes ten arguments; this form supplies the string in slot 0 and nine padding
 * entries.
 */
public void openHeaderSource2000(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	// No holder is given, so nothing is read back before release.
	vtblCall(120, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * One holder in slot 1, and eight padding entries in slots 2 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 and 2, and seven padding entries in slots 3 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 3, and six padding entries in slots 4 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 4, and five padding entries in slots 5 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 5, and four padding entries in slots 6 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 6, and three padding entries in slots 7 to 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 7, with padding only in slots 8 and 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 8, with one padding entry in slot 9.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Full form: the string plus nine holders fill all ten slots at offset 120.
 */
public void openHeaderSource2000(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true)
};
	vtblCall(120, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
// p10 maps to result[9], the last slot.
p10[0] = result[9].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Offset 124 takes one argument; this form sends only a padding entry for it.
 */
public void execute() throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(124, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * The single holder goes to slot 0. A null holder yields the VT_VARIANT slot over null memory, and
 * an empty array throws before the call.
 */
public void execute(Variant[] p1) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true)
};
	vtblCall(124, result, MailMerge.IID);
	// The holder is updated only when one was given.
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * No arguments: the array is empty, so vtblCall gets zero slots and the release loop does nothing.
 */
public void check() throws ComJniException {
	Variant[] result = new Variant[] {

};
	vtblCall(128, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Same empty-argument shape, at offset 132.
 */
public void editDataSource() throws ComJniException {
	Variant[] result = new Variant[] {

};
	vtblCall(132, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Same empty-argument shape, at offset 136.
 */
public void editHeaderSource() throws ComJniException {
	Variant[] result = new Variant[] {

};
	vtblCall(136, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Same empty-argument shape, at offset 140.
 */
public void editMainDocument() throws ComJniException {
	Variant[] result = new Variant[] {

};
	vtblCall(140, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * One VT_BSTR input slot at offset 144. Nothing is read back, and this entry has no
 * optional-argument overloads.
 */
public void useAddressBook(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false)
};
	vtblCall(144, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Boolean pair at 148 and 152.
 */
public boolean getHighlightMergeFields() throws ComJniException {
	boolean p0 = false;

	Variant[] result = new Variant[] {
	new Variant(false, true)
};
	vtblCall(148, result, MailMerge.IID);
	p0 = result[0].getBoolean();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Boolean setter at 152; the slot is input-only.
 */
public void setHighlightMergeFields(boolean p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, false)
};
	vtblCall(152, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Int pair at 156 and 160, read with toInt.
 */
public int getMailFormat() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(156, result, MailMerge.IID);
	p0 = result[0].toInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter at offset 160; p1 is passed in a VT_I4 slot.
 */
public void setMailFormat(int p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 3, false)
};
	vtblCall(160, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * String pair at 164 and 168; the result is converted with getString before release.
 */
public java.lang.String getShowSendToCustom() throws ComJniException {
	java.lang.String p0 = (java.lang.String)null;

	Variant[] result = new Variant[] {
	new Variant(p0, (short) 8, true)
};
	vtblCall(164, result, MailMerge.IID);
	p0 = result[0].getString();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * String setter at offset 168; the VT_BSTR slot is not read back.
 */
public void setShowSendToCustom(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false)
};
	vtblCall(168, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Int pair at 172 and 176, read with getInt.
 */
public int getWizardState() throws ComJniException {
	int p0 = 0;

	Variant[] result = new Variant[] {
	new Variant(0, (short) 3, true)
};
	vtblCall(172, result, MailMerge.IID);
	p0 = result[0].getInt();
	for(int i = 0; i < result.length; ++i)
		result[i].release();
	return p0;
}
/**
 * Setter at offset 176; p1 goes in a VT_I4 input slot.
 */
public void setWizardState(int p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 3, false)
};
	vtblCall(176, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Offset 180 takes sixteen arguments, the most of any operation here. This form supplies the
 * string in slot 0 and fifteen padding entries in slots 1 to 15.
 */
public void openDataSource(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	// Nothing is read back, because the string slot is input-only and every other slot is padding.
	vtblCall(180, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * One holder in slot 1, and fourteen padding entries in slots 2 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 and 2, and thirteen padding entries in slots 3 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 3, and twelve padding entries in slots 4 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 4, and eleven padding entries in slots 5 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 5, and ten padding entries in slots 6 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 6, and nine padding entries in slots 7 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 7, and eight padding entries in slots 8 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 8, and seven padding entries in slots 9 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 9, and six padding entries in slots 10 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 10, and five padding entries in slots 11 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 11, and four padding entries in slots 12 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 12, and three padding entries in slots 13 to 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 13, with padding only in slots 14 and 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	(p14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p14[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	if(p14 != null) {
p14[0] = result[13].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 14, with one padding entry in slot 15.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14,Variant[] p15) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	(p14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p14[0],true),
	(p15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p15[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	if(p14 != null) {
p14[0] = result[13].getVariant();
	}
	if(p15 != null) {
p15[0] = result[14].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Full form: the string plus fifteen holders fill all sixteen slots at offset 180.
 */
public void openDataSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11,Variant[] p12,Variant[] p13,Variant[] p14,Variant[] p15,Variant[] p16) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true),
	(p12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p12[0],true),
	(p13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p13[0],true),
	(p14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p14[0],true),
	(p15 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p15[0],true),
	(p16 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p16[0],true)
};
	vtblCall(180, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
p11[0] = result[10].getVariant();
	}
	if(p12 != null) {
p12[0] = result[11].getVariant();
	}
	if(p13 != null) {
p13[0] = result[12].getVariant();
	}
	if(p14 != null) {
p14[0] = result[13].getVariant();
	}
	if(p15 != null) {
p15[0] = result[14].getVariant();
	}
	if(p16 != null) {
// p16 maps to result[15], the last slot.
p16[0] = result[15].getVariant();
	}
	// Released only after all fifteen holder write-backs.
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Offset 184 takes eleven arguments; this form supplies the string in slot 0 and ten padding
 * entries.
 */
public void openHeaderSource(java.lang.String p1) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * One holder in slot 1, and nine padding entries in slots 2 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 and 2, and eight padding entries in slots 3 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 3, and seven padding entries in slots 4 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 4, and six padding entries in slots 5 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 5, and five padding entries in slots 6 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 6, and four padding entries in slots 7 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 7, and three padding entries in slots 8 to 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 8, with padding only in slots 9 and 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 1 to 9, with one padding entry in slot 10.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Full form: the string plus ten holders fill all eleven slots at offset 184.
 */
public void openHeaderSource(java.lang.String p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7,Variant[] p8,Variant[] p9,Variant[] p10,Variant[] p11) throws ComJniException {
	Variant[] result = new Variant[] {
	new Variant(p1, (short) 8, false),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true),
	(p8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p8[0],true),
	(p9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p9[0],true),
	(p10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p10[0],true),
	(p11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p11[0],true)
};
	vtblCall(184, result, MailMerge.IID);
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
p7[0] = result[6].getVariant();
	}
	if(p8 != null) {
p8[0] = result[7].getVariant();
	}
	if(p9 != null) {
p9[0] = result[8].getVariant();
	}
	if(p10 != null) {
p10[0] = result[9].getVariant();
	}
	if(p11 != null) {
// p11 maps to result[10], the last slot.
p11[0] = result[10].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Offset 188 takes seven slots with no leading string, and there is no zero-argument overload, so
 * p1 is always passed; a null p1 still produces a typed VT_VARIANT slot. This form pads slots 1 to
 * 6.
 */
public void showWizard(Variant[] p1) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 0 and 1, and five padding entries. Example: showWizard(null, b) sends a
 * VT_VARIANT slot over null memory, then b[0], then five padding entries, and afterwards updates
 * only b.
 */
public void showWizard(Variant[] p1,Variant[] p2) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 0 to 2, and four padding entries in slots 3 to 6.
 */
public void showWizard(Variant[] p1,Variant[] p2,Variant[] p3) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 0 to 3, and three padding entries in slots 4 to 6.
 */
public void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 0 to 4, with padding only in slots 5 and 6.
 */
public void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	new Variant(Variant.createNoParam(), true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Holders in slots 0 to 5, with one padding entry in slot 6.
 */
public void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	new Variant(Variant.createNoParam(), true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
/**
 * Full form: all seven slots come from holders, and each non-null one is written back afterwards.
 */
public void showWizard(Variant[] p1,Variant[] p2,Variant[] p3,Variant[] p4,Variant[] p5,Variant[] p6,Variant[] p7) throws ComJniException {
	Variant[] result = new Variant[] {
	(p1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p1[0],true),
	(p2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p2[0],true),
	(p3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p3[0],true),
	(p4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p4[0],true),
	(p5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p5[0],true),
	(p6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p6[0],true),
	(p7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(p7[0],true)
};
	vtblCall(188, result, MailMerge.IID);
	if(p1 != null) {
p1[0] = result[0].getVariant();
	}
	if(p2 != null) {
p2[0] = result[1].getVariant();
	}
	if(p3 != null) {
p3[0] = result[2].getVariant();
	}
	if(p4 != null) {
p4[0] = result[3].getVariant();
	}
	if(p5 != null) {
p5[0] = result[4].getVariant();
	}
	if(p6 != null) {
p6[0] = result[5].getVariant();
	}
	if(p7 != null) {
// p7 maps to result[6], the final slot at offset 188.
p7[0] = result[6].getVariant();
	}
	// Release comes last, after every holder has received its value.
	for(int i = 0; i < result.length; ++i)
		result[i].release();

}
}
