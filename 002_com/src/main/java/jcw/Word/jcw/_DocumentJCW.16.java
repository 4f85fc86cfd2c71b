package jcw.Word.jcw;

import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;

/**
 * Wraps _Document. Each method packs its arguments into a Variant array, calls the method at a
 * fixed offset under _Document.IID, copies results and in/out holders back, then releases every
 * slot. All overloads of one method share one offset and one array length.
 */
public class _DocumentJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements jcw.Word._Document, com.inzoom.comjni.IDispatch {

    /**
     * Each Variant[] parameter is an in/out holder. Only element 0 is sent, and after the call
     * element 0 is overwritten with what the call left in that slot. A null array sends an empty
     * slot and gets nothing back. A zero-length array throws ArrayIndexOutOfBoundsException here,
     * before any native call is made.
     */
    public void compare(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4, com.inzoom.comjni.Variant[] p5, com.inzoom.comjni.Variant[] p6) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[6];
	args[0] = new Variant(p1, (short) 8, false);
	// A null holder still takes up its position, so the later arguments keep their indices.
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	if (p5 == null) args[4] = new Variant((NativeMemory) null, (short) 12);
	else args[4] = new Variant(p5[0], true);
	if (p6 == null) args[5] = new Variant((NativeMemory) null, (short) 12);
	else args[5] = new Variant(p6[0], true);
	// call
	vtblCall(1068, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    // The read-back must stay ahead of the release loop. Moving it below would read from a
	    // released argument.
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	// get p5
	if (p5 != null) {
	    p5[0] = args[4].getVariant();
	}
	// get p6
	if (p6 != null) {
	    p6[0] = args[5].getVariant();
	}
	// Every slot is released, including those built from the caller's holders, so the caller keeps
	// only the values written back above. If the call throws, this loop is not reached.
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Shorthand for checkIn(true). The first argument defaults to true, the second is left
     * unsupplied and the third is false.
     */
    public void checkIn() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(true, false);
	// The no-param marker fills a position the caller did not give, so every overload sends
	// exactly three arguments.
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same call as checkIn(), but the caller chooses the first flag.
     */
    public void checkIn(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void checkIn(boolean p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(false, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Full form. The shorter overloads reach the same offset with the third flag fixed at false.
     */
    public void checkIn(boolean p1, com.inzoom.comjni.Variant[] p2, boolean p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[3];
	args[0] = new Variant(p1, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(p3, false);
	// call
	vtblCall(1072, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Getter pattern: the slot flagged true receives the result, which is read out before the
     * slots are released.
     */
    public boolean canCheckin() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The false is only a starting value; the returned flag comes from the call.
	args[0] = new Variant(false, true);
	// call
	vtblCall(1076, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    /**
     * All five merge overloads build a five-slot array and use one offset. Positions past the
     * caller's arguments get the no-param marker, so a shorter overload matches the longest one
     * with those trailing positions left unsupplied.
     */
    public void merge(java.lang.String p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same as merge(p1) except that position 1 comes from the caller's holder.
     */
    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	args[4] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4, com.inzoom.comjni.Variant[] p5) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[5];
	args[0] = new Variant(p1, (short) 8, false);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	if (p5 == null) args[4] = new Variant((NativeMemory) null, (short) 12);
	else args[4] = new Variant(p5[0], true);
	// call
	vtblCall(1080, args, jcw.Word._Document.IID);
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	// get p5
	if (p5 != null) {
	    p5[0] = args[4].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Getter and setter pairs sit at adjacent offsets four apart, getter first, for example 1084
     * and 1088.
     */
    public boolean getEmbedSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1084, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setEmbedSmartTags(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, false);
	// call
	vtblCall(1088, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public boolean getSmartTagsAsXMLProps() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1092, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setSmartTagsAsXMLProps(boolean p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, false);
	// call
	vtblCall(1096, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public int getTextEncoding() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The zero is a starting value for the out slot, replaced by the call's result.
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1100, args, jcw.Word._Document.IID);
	int ret = args[0].toInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setTextEncoding(int p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The setter passes the value with the same type code the getter uses for its slot.
	args[0] = new Variant(p1, (short) 3, false);
	// call
	vtblCall(1104, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public int getTextLineEnding() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1108, args, jcw.Word._Document.IID);
	int ret = args[0].toInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public void setTextLineEnding(int p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(p1, (short) 3, false);
	// call
	vtblCall(1112, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * With no arguments, all four positions carry the no-param marker. Passing four null holders
     * to the four-argument overload is different: that sends four empty slots instead of markers.
     */
    public void sendForReview() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(Variant.createNoParam(), true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The first holder is in/out like the other Variant[] parameters, and the remaining three
     * positions get the marker.
     */
    public void sendForReview(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2, com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	if (p2 == null) args[1] = new Variant((NativeMemory) null, (short) 12);
	else args[1] = new Variant(p2[0], true);
	if (p3 == null) args[2] = new Variant((NativeMemory) null, (short) 12);
	else args[2] = new Variant(p3[0], true);
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	// call
	vtblCall(1116, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	// get p2
	if (p2 != null) {
	    p2[0] = args[1].getVariant();
	}
	// get p3
	if (p3 != null) {
	    p3[0] = args[2].getVariant();
	}
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void replyWithChanges() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1120, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * A null holder sends an empty slot, while the no-argument overload sends the marker instead.
     */
    public void replyWithChanges(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	// call
	vtblCall(1120, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void endReview() throws com.inzoom.comjni.ComJniException {
	// No arguments, so the release loop below runs zero times.
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1124, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The result arrives in the out slot and is detached and wrapped before the release loop runs.
     */
    public jcw.Word.StyleSheets getStyleSheets() throws com.inzoom.comjni.ComJniException {
	jcw.Word.StyleSheets ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// The typed null makes Java pick the Variant constructor for this interface type. The slot
	// starts with no object in it.
	ret = (jcw.Word.StyleSheets)null;
	args[0] = new Variant(ret, true);
	// call
	vtblCall(1128, args, jcw.Word._Document.IID);
	ret = jcw.Word.jcw.StyleSheetsJCW.getStyleSheetsFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public com.inzoom.comjni.Variant getDefaultTableStyle() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// A fresh empty Variant serves only as the out slot. The call's result replaces it, so the
	// object created here is never the one returned.
	ret = new Variant();
	args[0] = new Variant(ret, true);
	// call
	vtblCall(1132, args, jcw.Word._Document.IID);
	ret = args[0].getVariant();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public java.lang.String getPasswordEncryptionProvider() throws com.inzoom.comjni.ComJniException {
	java.lang.String ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	// A null string with the string type code makes an empty out slot for the call to fill.
	ret = (java.lang.String)null;
	args[0] = new Variant(ret, (short) 8, true);
	// call
	vtblCall(1136, args, jcw.Word._Document.IID);
	ret = args[0].getString();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public java.lang.String getPasswordEncryptionAlgorithm() throws com.inzoom.comjni.ComJniException {
	java.lang.String ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	ret = (java.lang.String)null;
	args[0] = new Variant(ret, (short) 8, true);
	// call
	vtblCall(1140, args, jcw.Word._Document.IID);
	ret = args[0].getString();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public int getPasswordEncryptionKeyLength() throws com.inzoom.comjni.ComJniException {
	int ret;
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(0, (short) 3, true);
	// call
	vtblCall(1144, args, jcw.Word._Document.IID);
	ret = args[0].getInt();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    public boolean getPasswordEncryptionFileProperties() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[1];
	args[0] = new Variant(false, true);
	// call
	vtblCall(1148, args, jcw.Word._Document.IID);
	boolean ret = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) args[i].release();
	return ret;
    }

    /**
     * The fourth position is optional; without p4 it gets the no-param marker. The three leading
     * values are always sent.
     */
    public void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2, int p3) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(p2, (short) 8, false);
	args[2] = new Variant(p3, (short) 3, false);
	args[3] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1152, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2, int p3, com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[4];
	args[0] = new Variant(p1, (short) 8, false);
	args[1] = new Variant(p2, (short) 8, false);
	args[2] = new Variant(p3, (short) 3, false);
	// A null p4 sends an empty slot rather than the marker, unlike the shorter overload.
	if (p4 == null) args[3] = new Variant((NativeMemory) null, (short) 12);
	else args[3] = new Variant(p4[0], true);
	// call
	vtblCall(1152, args, jcw.Word._Document.IID);
	// get p4
	if (p4 != null) {
	    p4[0] = args[3].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void recheckSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1156, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void removeSmartTags() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1160, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Both positions are always supplied: p1 is an in/out holder, and p2 has no default.
     */
    public void setDefaultTableStyle(com.inzoom.comjni.Variant[] p1, boolean p2) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[2];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(p2, false);
	// call
	vtblCall(1164, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void deleteAllComments() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1168, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void acceptAllRevisionsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1172, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void rejectAllRevisionsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1176, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void deleteAllCommentsShown() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1180, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    public void resetFormFields() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[0];
	// call
	vtblCall(1184, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * All sixteen positions are optional, and this form sends the marker in every one.
     */
    public void saveAs() throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[16];
	args[0] = new Variant(Variant.createNoParam(), true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	args[5] = new Variant(Variant.createNoParam(), true);
	args[6] = new Variant(Variant.createNoParam(), true);
	args[7] = new Variant(Variant.createNoParam(), true);
	args[8] = new Variant(Variant.createNoParam(), true);
	args[9] = new Variant(Variant.createNoParam(), true);
	args[10] = new Variant(Variant.createNoParam(), true);
	args[11] = new Variant(Variant.createNoParam(), true);
	args[12] = new Variant(Variant.createNoParam(), true);
	args[13] = new Variant(Variant.createNoParam(), true);
	args[14] = new Variant(Variant.createNoParam(), true);
	args[15] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1188, args, jcw.Word._Document.IID);
	for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Only the first position comes from the caller. The other fifteen always get the no-param
     * marker, and only element 0 of p1 is written back.
     */
    public void saveAs(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException {
	com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[16];
	if (p1 == null) args[0] = new Variant((NativeMemory) null, (short) 12);
	else args[0] = new Variant(p1[0], true);
	args[1] = new Variant(Variant.createNoParam(), true);
	args[2] = new Variant(Variant.createNoParam(), true);
	args[3] = new Variant(Variant.createNoParam(), true);
	args[4] = new Variant(Variant.createNoParam(), true);
	args[5] = new Variant(Variant.createNoParam(), true);
	args[6] = new Variant(Variant.createNoParam(), true);
	args[7] = new Variant(Variant.createNoParam(), true);
	args[8] = new Variant(Variant.createNoParam(), true);
	args[9] = new Variant(Variant.createNoParam(), true);
	args[10] = new Variant(Variant.createNoParam(), true);
	args[11] = new Variant(Variant.createNoParam(), true);
	args[12] = new Variant(Variant.createNoParam(), true);
	args[13] = new Variant(Variant.createNoParam(), true);
	args[14] = new Variant(Variant.createNoParam(), true);
	args[15] = new Variant(Variant.createNoParam(), true);
	// call
	vtblCall(1188, args, jcw.Word._Document.IID);
	// get p1
	if (p1 != null) {
	    p1[0] = args[0].getVariant();
	}
	for (int i = 0; i < args.length; i++) args[i].release();
    }

}
