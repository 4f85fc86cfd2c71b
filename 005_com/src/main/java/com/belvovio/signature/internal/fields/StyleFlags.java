/*
 * Holds a single int bitmask of style flags and offers a boolean getter and setter for each flag.
 * Every getter passes a fixed constant to Adapters.testBit, and every setter goes through
 * writeBit, which stores the result of Adapters.setBit. The int is therefore the only state, and
 * getData and setData read or replace every flag at once.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StyleFlags {
    /**
     * The whole flag set; no other field holds flag state, so copying this int copies every flag.
     */
    private int value;

    /**
     * Starts from the fixed nonzero mask 20516 rather than zero, so a new instance does not begin
     * with every flag cleared.
     */
    StyleFlags() {
        this.value = 20516;
    }

    /**
     * Adopts the given mask as it is; no bits are checked or masked off.
     */
    StyleFlags(int value) {
        this.value = value;
    }

    final int getData() {
        return this.value;
    }

    final void setData(int value) {
        this.value = value;
    }

    /**
     * Each isFlagN and setFlagN pair passes the same constant N to Adapters, for reading and for
     * writing.
     */
    final boolean isFlag1() {
        return Adapters.testBit(this.value, 1);
    }

    final void setFlag1(boolean flag) {
        this.writeBit(1, flag);
    }

    final boolean isFlag2() {
        return Adapters.testBit(this.value, 2);
    }

    final void setFlag2(boolean flag) {
        this.writeBit(2, flag);
    }

    final boolean isFlag4() {
        return Adapters.testBit(this.value, 4);
    }

    final void setFlag4(boolean flag) {
        this.writeBit(4, flag);
    }

    final boolean isFlag8() {
        return Adapters.testBit(this.value, 8);
    }

    final void setFlag8(boolean flag) {
        this.writeBit(8, flag);
    }

    final boolean isFlag32() {
        return Adapters.testBit(this.value, 32);
    }

    final void setFlag32(boolean flag) {
        this.writeBit(32, flag);
    }

    final boolean isFlag64() {
        return Adapters.testBit(this.value, 64);
    }

    final void setFlag64(boolean flag) {
        this.writeBit(64, flag);
    }

    final boolean isFlag128() {
        return Adapters.testBit(this.value, 128);
    }

    final void setFlag128(boolean flag) {
        this.writeBit(128, flag);
    }

    final boolean isFlag512() {
        return Adapters.testBit(this.value, 512);
    }

    final void setFlag512(boolean flag) {
        this.writeBit(512, flag);
    }

    final boolean isFlag1024() {
        return Adapters.testBit(this.value, 1024);
    }

    final void setFlag1024(boolean flag) {
        this.writeBit(1024, flag);
    }

    final boolean isFlag2048() {
        return Adapters.testBit(this.value, 2048);
    }

    final void setFlag2048(boolean flag) {
        this.writeBit(2048, flag);
    }

    final boolean isFlag4096() {
        return Adapters.testBit(this.value, 4096);
    }

    final void setFlag4096(boolean flag) {
        this.writeBit(4096, flag);
    }

    final boolean isFlag8192() {
        return Adapters.testBit(this.value, 8192);
    }

    final void setFlag8192(boolean flag) {
        this.writeBit(8192, flag);
    }

    final boolean isFlag16384() {
        return Adapters.testBit(this.value, 16384);
    }

    final void setFlag16384(boolean flag) {
        this.writeBit(16384, flag);
    }

    final boolean isFlag32768() {
        return Adapters.testBit(this.value, 32768);
    }

    final void setFlag32768(boolean flag) {
        this.writeBit(32768, flag);
    }

    /**
     * Single write path for all setters. The result of Adapters.setBit replaces the entire value,
     * so the other flags end up as whatever that call returns for them.
     */
    private void writeBit(int bit, boolean flag) {
        this.value = Adapters.setBit(this.value, bit, flag);
    }
}
