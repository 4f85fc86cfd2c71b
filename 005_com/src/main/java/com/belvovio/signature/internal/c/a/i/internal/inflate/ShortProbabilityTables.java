/*
 * Holds three two-element short arrays for luma, chroma and extra bands. The constructor allocates
 * them, and package-private setters can replace them.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

public class ShortProbabilityTables {

  ShortProbabilityTables() {
    setLumaBands(new short[2]);
    setChromaBands(new short[2]);
    setExtraBands(new short[2]);
  }

  short[] getLumaBands() {
    return lumaBands;
  }
  void setLumaBands(short[] value) {
    this.lumaBands = value;
  }
  private short[] lumaBands;

  short[] getChromaBands() {
    return chromaBands;
  }
  void setChromaBands(short[] value) {
    this.chromaBands = value;
  }
  private short[] chromaBands;

  short[] getExtraBands() {
    return extraBands;
  }
  void setExtraBands(short[] value) {
    this.extraBands = value;
  }
  private short[] extraBands;

}
