/*
 * Holds the probability arrays read by the decoder. The constructor allocates fixed shapes: 3
 * segment bytes, 4 reference bytes, 3 mode bytes, 16 extra bytes and a coefficient table of 4
 * types by 16 bands by 3 contexts by 11 bytes. mvProbs is not allocated and stays null until
 * setMvProbs is called. The byte fields yMode, uvMode, skipProb and refreshFlag start at 0, and
 * every array can be replaced through the package-private setters.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

public class ProbabilityTables {

  ProbabilityTables() {
    setSegmentProbs(new byte[3]);
    setRefProbs(new byte[4]);
    setModeProbs(new byte[3]);
    // The coefficient table is indexed [type][band][ctx][i]. Each innermost array is allocated
    // separately, so replacing one leaves the rest unchanged.
    setCoeffProbs(new byte[4][][][]);
    for (int type = 0; type < 4; ++type) {
      getCoeffProbs()[type] = new byte[16][][];
      for (int band = 0; band < 16; ++band) {
        getCoeffProbs()[type][band] = new byte[3][];
        for (int ctx = 0; ctx < 3; ++ctx) {
          getCoeffProbs()[type][band][ctx] = new byte[11];
        }
      }
    }
    setExtraProbs(new byte[16]);
  }

  byte[] getSegmentProbs() {
    return segmentProbs;
  }
  void setSegmentProbs(byte[] value) {
    this.segmentProbs = value;
  }
  private byte[] segmentProbs;

  byte getYMode() {
    return yMode;
  }
  void setYMode(byte value) {
    this.yMode = value;
  }
  private byte yMode;

  byte getUvMode() {
    return uvMode;
  }
  void setUvMode(byte value) {
    this.uvMode = value;
  }
  private byte uvMode;

  byte getSkipProb() {
    return skipProb;
  }
  void setSkipProb(byte value) {
    this.skipProb = value;
  }
  private byte skipProb;

  byte getRefreshFlag() {
    return refreshFlag;
  }
  void setRefreshFlag(byte value) {
    this.refreshFlag = value;
  }
  private byte refreshFlag;

  byte[] getRefProbs() {
    return refProbs;
  }
  void setRefProbs(byte[] value) {
    this.refProbs = value;
  }
  private byte[] refProbs;

  byte[] getModeProbs() {
    return modeProbs;
  }
  void setModeProbs(byte[] value) {
    this.modeProbs = value;
  }
  private byte[] modeProbs;


  byte[][][][] getCoeffProbs() {
    return coeffProbs;
  }
  void setCoeffProbs(byte[][][][] value) {
    this.coeffProbs = value;
  }
  private byte[][][][] coeffProbs;

  byte[][] getMvProbs() {
    return mvProbs;
  }
  void setMvProbs(byte[][] value) {
    this.mvProbs = value;
  }
  /**
   * Unlike the other arrays, this one is never allocated here, so getMvProbs returns null until it
   * is set.
   */
  private byte[][] mvProbs;

  byte[] getExtraProbs() {
    return extraProbs;
  }
  void setExtraProbs(byte[] value) {
    this.extraProbs = value;
  }
  private byte[] extraProbs;

}
