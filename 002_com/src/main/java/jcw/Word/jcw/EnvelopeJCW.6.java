package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Wrapper over the native Envelope interface. Each method packs its arguments into a Variant
 * array, calls one vtable offset under Envelope.IID, reads any results back, and then releases
 * every argument. The offsets rise by 4 per method from 164 to 248 in declaration order, so
 * changing an offset sends the call to a different native method.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch {

    /**
     * Each parameter is a one-element holder: null means "not given", and only index 0 is read and
     * later overwritten. A non-null but empty array throws ArrayIndexOutOfBoundsException before
     * any native call is made.
     */
    @Override
    public void printOut2000(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8, Variant[] optional9, Variant[] optional10, Variant[] optional11, Variant[] optional12, Variant[] optional13, Variant[] optional14, Variant[] optional15, Variant[] optional16, Variant[] optional17, Variant[] optional18) throws ComJniException {
        // A null holder becomes a Variant over null memory with type 12, not a createNoParam value
        // as in the insert overloads. Entry i of args always belongs to holder i+1, and the
        // write-back below relies on that order.
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), optional5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true), optional6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true), optional7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true), optional8 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true), optional9 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true), optional10 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true), optional11 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true), optional12 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional12[0], true), optional13 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional13[0], true), optional14 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional14[0], true), optional15 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional15[0], true), optional16 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional16[0], true), optional17 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional17[0], true), optional18 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional18[0], true) };
        // Only this method uses offset 164, and it passes all 18 holder slots every time.
        vtblCall(164, args, Envelope.IID);
        // The write-back happens only after vtblCall returns, and it replaces the caller's holder
        // element with the Variant taken from the matching args entry. Holders that were null are
        // left untouched.
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        if (optional5 != null) optional5[0] = args[4].getVariant();
        if (optional6 != null) optional6[0] = args[5].getVariant();
        if (optional7 != null) optional7[0] = args[6].getVariant();
        if (optional8 != null) optional8[0] = args[7].getVariant();
        if (optional9 != null) optional9[0] = args[8].getVariant();
        if (optional10 != null) optional10[0] = args[9].getVariant();
        if (optional11 != null) optional11[0] = args[10].getVariant();
        if (optional12 != null) optional12[0] = args[11].getVariant();
        if (optional13 != null) optional13[0] = args[12].getVariant();
        if (optional14 != null) optional14[0] = args[13].getVariant();
        if (optional15 != null) optional15[0] = args[14].getVariant();
        if (optional16 != null) optional16[0] = args[15].getVariant();
        if (optional17 != null) optional17[0] = args[16].getVariant();
        if (optional18 != null) optional18[0] = args[17].getVariant();
        // The release loop comes after every write-back, because each write-back reads from an
        // args entry that this loop then releases.
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Offset 168 with an empty argument array, so the release loop runs zero times.
     */
    @Override
    public void updateDocument() throws ComJniException {
        Variant args[] = new Variant[] {  };
        vtblCall(168, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Offset 172, with no arguments and no result.
     */
    @Override
    public void options() throws ComJniException {
        Variant args[] = new Variant[] {  };
        vtblCall(172, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The getter passes a false placeholder built with flag true, and the native call fills that
     * slot. The result is only what the call leaves in args[0].
     */
    @Override
    public boolean getVertical() throws ComJniException {
        Variant args[] = new Variant[] { new Variant(false, true) };
        vtblCall(176, args, Envelope.IID);
        // The value is copied out of args[0] before the loop releases it, so moving this line
        // below the loop would read a released Variant.
        boolean vertical = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return vertical;
    }

    /**
     * Setters build their Variant with flag false and never read it back. Each setter's offset is
     * 4 above its getter's (176 and 180 here).
     */
    @Override
    public void setVertical(boolean vertical) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(vertical, false) };
        vtblCall(180, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Same read-back pattern as getVertical, but with a float slot seeded with 0. The value
     * returned is whatever the native call left in args[0], not the seed.
     */
    @Override
    public float getRecipientNamefromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(184, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Pairs with getRecipientNamefromLeft at offset 184; the value goes out once and nothing is
     * read back.
     */
    @Override
    public void setRecipientNamefromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(188, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getRecipientNamefromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(192, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientNamefromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(196, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The recipient and sender position properties from here on follow the same getter/setter
     * pairing, stepping by 4: recipient postal 200/204/208/212, sender name 216/220/224/228,
     * sender postal 232/236/240/244.
     */
    @Override
    public float getRecipientPostalfromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(200, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientPostalfromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(204, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getRecipientPostalfromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(208, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setRecipientPostalfromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(212, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderNamefromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(216, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderNamefromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(220, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderNamefromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(224, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderNamefromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(228, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderPostalfromLeft() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(232, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderPostalfromLeft(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(236, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public float getSenderPostalfromTop() throws ComJniException {
        Variant args[] = new Variant[] { new Variant((float)0, true) };
        vtblCall(240, args, Envelope.IID);
        float ret = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public void setSenderPostalfromTop(float rp) throws ComJniException {
        Variant args[] = new Variant[] { new Variant(rp, false) };
        vtblCall(244, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * All insert overloads call offset 248. This one supplies no caller values, so every position
     * is a createNoParam value and nothing is written back.
     */
    @Override
    public void insert() throws ComJniException {
        // Keep the number and order of these entries in step with the other insert overloads,
        // since all of them reach the same native method.
        Variant args[] = new Variant[] { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * The first position comes from the holder and the rest are createNoParam values. A null
     * holder sends the type-12 null-memory Variant instead of a no-param value, so passing null is
     * not the same as calling insert().
     */
    @Override
    public void insert(Variant[] optional1) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        // Only the holder that was passed gets a value back, and only once vtblCall has returned
        // without throwing.
        if (optional1 != null) optional1[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Holders fill positions 0 and 1 in parameter order. The rest are createNoParam, and each
     * holder follows the null rule of the one-holder overload.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Three leading holder positions, then createNoParam values. The write-back maps holder N to
     * args[N-1].
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Four leading holder positions, with the same null handling and write-back order as the
     * shorter overloads.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Five leading holder positions. Holders are written back in order before the release loop,
     * which frees every entry, including the createNoParam ones.
     */
    @Override
    public void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {
        Variant args[] = new Variant[] { optional1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), optional2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), optional3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), optional4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true), optional5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(248, args, Envelope.IID);
        if (optional1 != null) optional1[0] = args[0].getVariant();
        if (optional2 != null) optional2[0] = args[1].getVariant();
        if (optional3 != null) optional3[0] = args[2].getVariant();
        if (optional4 != null) optional4[0] = args[3].getVariant();
        if (optional5 != null) optional5[0] = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

}
