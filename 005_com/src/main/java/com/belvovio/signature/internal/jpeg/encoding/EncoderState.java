/*
 * Holds an integer kind plus a byte array and a short array, and supports copying and comparing
 * those three fields by value. Copies made through copyInto, deepCopy, Clone and CloneTo point at
 * the same arrays as the source, so a change to an element through one instance shows through the
 * other.
 */
package com.belvovio.signature.internal.jpeg.encoding;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.core.lib.imaging.internal.helpers.BaseObject;

public class EncoderState extends BaseObject {

    private int kind;
    private byte[] bytes;
    private short[] samples;

    public int getKind() {
        return kind;
    }

    public void setKind(int value) {
        kind = value;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] value) {
        bytes = value;
    }

    public short[] getSamples() {
        return samples;
    }

    public void setSamples(short[] value) {
        samples = value;
    }

    public void copyInto(EncoderState destination) {
        destination.kind = kind;
        destination.bytes = bytes;
        destination.samples = samples;
    }

    public EncoderState deepCopy() {
        EncoderState clone = new EncoderState();
        copyInto(clone);
        return clone;
    }

    /**
     * If the superclass refuses to clone, this falls back to building a new instance through
     * deepCopy.
     */
    @Override
    public Object clone() {
        try {
            return (EncoderState) super.clone();
        }
        catch (CloneNotSupportedException e) {
            return deepCopy();
        }
    }

    private boolean sameContent(EncoderState other) {
        return other.kind == kind && ArrayHelper.arraysEqual(other.bytes, bytes) && ArrayHelper.arraysEqual(other.samples, samples);
    }

    @Override
    public boolean equals(Object obj) {
        if (ArrayHelper.referenceEquals(null, obj))
            return false;
        if (ArrayHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof EncoderState))
            return false;
        return sameContent((EncoderState) obj);
    }

    /**
     * Uses only kind, which agrees with equals because equal instances always have the same kind;
     * states that differ only in their arrays share a hash.
     */
    @Override
    public int hashCode() {
        return kind;
    }

    @Override
    public Object Clone() {
        return deepCopy();
    }

    /**
     * The cast throws ClassCastException if destination is not an EncoderState.
     */
    @Override
    public void CloneTo(Object destination) {
        copyInto((EncoderState) destination);
    }
}
