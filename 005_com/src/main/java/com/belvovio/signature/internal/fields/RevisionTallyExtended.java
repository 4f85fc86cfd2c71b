/*
 * Holds 92 DataRange values and two ints and moves them between a BinaryReader and an IntParser in
 * one fixed order: 87 body ranges, then the two ints, then five trailer ranges. readFrom and
 * writeTo walk that exact sequence, so they must change together. readTail reads only the first 38
 * body ranges and leaves every later field as it was. hasInsertMarks is the only query and looks
 * at a single body range.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;

// 
//  Data ranges plus two integer values, read and written in a fixed order.
// 
final class RevisionTallyExtended
{
    /**
     * Body ranges run A to Z, then Aa to Az, Ba to Bz and Ca to Ci, 87 in all; that declaration
     * order is also their order in the stream.
     */
    DataRange tallyBodyA = new DataRange();
    DataRange tallyBodyB = new DataRange();
    DataRange tallyBodyC = new DataRange();
    DataRange tallyBodyD = new DataRange();
    DataRange tallyBodyE = new DataRange();
    DataRange tallyBodyF = new DataRange();
    DataRange tallyBodyG = new DataRange();
    /**
     * Private ranges such as this one are still read and written in sequence; dropping one from
     * either method would shift every field after it.
     */
    private DataRange tallyBodyH = new DataRange();
    DataRange tallyBodyI = new DataRange();
    DataRange tallyBodyJ = new DataRange();
    DataRange tallyBodyK = new DataRange();
    DataRange tallyBodyL = new DataRange();
    DataRange tallyBodyM = new DataRange();
    DataRange tallyBodyN = new DataRange();
    DataRange tallyBodyO = new DataRange();
    DataRange tallyBodyP = new DataRange();
    DataRange tallyBodyQ = new DataRange();
    DataRange tallyBodyR = new DataRange();
    DataRange tallyBodyS = new DataRange();
    DataRange tallyBodyT = new DataRange();
    private DataRange tallyBodyU = new DataRange();
    DataRange tallyBodyV = new DataRange();
    DataRange tallyBodyW = new DataRange();
    DataRange tallyBodyX = new DataRange();
    DataRange tallyBodyY = new DataRange();
    private DataRange tallyBodyZ = new DataRange();
    private DataRange tallyBodyAa = new DataRange();
    DataRange tallyBodyAb = new DataRange();
    DataRange tallyBodyAc = new DataRange();
    DataRange tallyBodyAd = new DataRange();
    DataRange tallyBodyAe = new DataRange();
    DataRange tallyBodyAf = new DataRange();
    DataRange tallyBodyAg = new DataRange();
    DataRange tallyBodyAh = new DataRange();
    private DataRange tallyBodyAi = new DataRange();
    private DataRange tallyBodyAj = new DataRange();
    DataRange tallyBodyAk = new DataRange();
    DataRange tallyBodyAl = new DataRange();
    DataRange tallyBodyAm = new DataRange();
    DataRange tallyBodyAn = new DataRange();
    DataRange tallyBodyAo = new DataRange();
    DataRange tallyBodyAp = new DataRange();
    DataRange tallyBodyAq = new DataRange();
    DataRange tallyBodyAr = new DataRange();
    DataRange tallyBodyAs = new DataRange();
    DataRange tallyBodyAt = new DataRange();
    DataRange tallyBodyAu = new DataRange();
    DataRange tallyBodyAv = new DataRange();
    DataRange tallyBodyAw = new DataRange();
    DataRange tallyBodyAx = new DataRange();
    DataRange tallyBodyAy = new DataRange();
    DataRange tallyBodyAz = new DataRange();
    DataRange tallyBodyBa = new DataRange();
    DataRange tallyBodyBb = new DataRange();
    DataRange tallyBodyBc = new DataRange();
    DataRange tallyBodyBd = new DataRange();
    DataRange tallyBodyBe = new DataRange();
    DataRange tallyBodyBf = new DataRange();
    DataRange tallyBodyBg = new DataRange();
    DataRange tallyBodyBh = new DataRange();
    DataRange tallyBodyBi = new DataRange();
    DataRange tallyBodyBj = new DataRange();
    DataRange tallyBodyBk = new DataRange();
    DataRange tallyBodyBl = new DataRange();
    DataRange tallyBodyBm = new DataRange();
    DataRange tallyBodyBn = new DataRange();
    DataRange tallyBodyBo = new DataRange();
    DataRange tallyBodyBp = new DataRange();
    DataRange tallyBodyBq = new DataRange();
    DataRange tallyBodyBr = new DataRange();
    DataRange tallyBodyBs = new DataRange();
    DataRange tallyBodyBt = new DataRange();
    DataRange tallyBodyBu = new DataRange();
    DataRange tallyBodyBv = new DataRange();
    DataRange tallyBodyBw = new DataRange();
    DataRange tallyBodyBx = new DataRange();
    DataRange tallyBodyBy = new DataRange();
    DataRange tallyBodyBz = new DataRange();
    DataRange tallyBodyCa = new DataRange();
    DataRange tallyBodyCb = new DataRange();
    DataRange tallyBodyCc = new DataRange();
    DataRange tallyBodyCd = new DataRange();
    DataRange tallyBodyCe = new DataRange();
    DataRange tallyBodyCf = new DataRange();
    DataRange tallyBodyCg = new DataRange();
    DataRange tallyBodyCh = new DataRange();
    /**
     * The last body range; the two ints follow it directly in the stream.
     */
    private DataRange tallyBodyCi = new DataRange();
    /**
     * Both ints are read and written between the last body range and the first trailer range,
     * using the reader's readInt and the writer's writeInt.
     */
    private int tallyHeaderA;
    private int tallyHeaderB;
    /**
     * Five trailer ranges close the sequence; readTail never touches them.
     */
    private DataRange tallyTrailerA = new DataRange();
    DataRange tallyTrailerB = new DataRange();
    DataRange tallyTrailerC = new DataRange();
    DataRange tallyTrailerD = new DataRange();
    DataRange tallyTrailerE = new DataRange();

    final boolean hasInsertMarks() {
        // Only tallyBodyBs, the 71st body range, decides, and a count of zero or below means no
        // marks. readTail does not read it, so after readTail alone this reports the value held
        // before.
        if (this.tallyBodyBs.count > 0) {
            return true;
        }
        return false;
    }

    final void readFrom(BinaryReader reader) throws Exception {
        // Reads in declaration order; if any step throws, the remaining fields are not read.
        this.tallyBodyA.read(reader);
        this.tallyBodyB.read(reader);
        this.tallyBodyC.read(reader);
        this.tallyBodyD.read(reader);
        this.tallyBodyE.read(reader);
        this.tallyBodyF.read(reader);
        this.tallyBodyG.read(reader);
        this.tallyBodyH.read(reader);
        this.tallyBodyI.read(reader);
        this.tallyBodyJ.read(reader);
        this.tallyBodyK.read(reader);
        this.tallyBodyL.read(reader);
        this.tallyBodyM.read(reader);
        this.tallyBodyN.read(reader);
        this.tallyBodyO.read(reader);
        this.tallyBodyP.read(reader);
        this.tallyBodyQ.read(reader);
        this.tallyBodyR.read(reader);
        this.tallyBodyS.read(reader);
        this.tallyBodyT.read(reader);
        this.tallyBodyU.read(reader);
        this.tallyBodyV.read(reader);
        this.tallyBodyW.read(reader);
        this.tallyBodyX.read(reader);
        this.tallyBodyY.read(reader);
        this.tallyBodyZ.read(reader);
        this.tallyBodyAa.read(reader);
        this.tallyBodyAb.read(reader);
        this.tallyBodyAc.read(reader);
        this.tallyBodyAd.read(reader);
        this.tallyBodyAe.read(reader);
        this.tallyBodyAf.read(reader);
        this.tallyBodyAg.read(reader);
        this.tallyBodyAh.read(reader);
        this.tallyBodyAi.read(reader);
        this.tallyBodyAj.read(reader);
        this.tallyBodyAk.read(reader);
        // Everything from tallyBodyAm on is read only here, not by readTail.
        this.tallyBodyAl.read(reader);
        this.tallyBodyAm.read(reader);
        this.tallyBodyAn.read(reader);
        this.tallyBodyAo.read(reader);
        this.tallyBodyAp.read(reader);
        this.tallyBodyAq.read(reader);
        this.tallyBodyAr.read(reader);
        this.tallyBodyAs.read(reader);
        this.tallyBodyAt.read(reader);
        this.tallyBodyAu.read(reader);
        this.tallyBodyAv.read(reader);
        this.tallyBodyAw.read(reader);
        this.tallyBodyAx.read(reader);
        this.tallyBodyAy.read(reader);
        this.tallyBodyAz.read(reader);
        this.tallyBodyBa.read(reader);
        this.tallyBodyBb.read(reader);
        this.tallyBodyBc.read(reader);
        this.tallyBodyBd.read(reader);
        this.tallyBodyBe.read(reader);
        this.tallyBodyBf.read(reader);
        this.tallyBodyBg.read(reader);
        this.tallyBodyBh.read(reader);
        this.tallyBodyBi.read(reader);
        this.tallyBodyBj.read(reader);
        this.tallyBodyBk.read(reader);
        this.tallyBodyBl.read(reader);
        this.tallyBodyBm.read(reader);
        this.tallyBodyBn.read(reader);
        this.tallyBodyBo.read(reader);
        this.tallyBodyBp.read(reader);
        this.tallyBodyBq.read(reader);
        this.tallyBodyBr.read(reader);
        this.tallyBodyBs.read(reader);
        this.tallyBodyBt.read(reader);
        this.tallyBodyBu.read(reader);
        this.tallyBodyBv.read(reader);
        this.tallyBodyBw.read(reader);
        this.tallyBodyBx.read(reader);
        this.tallyBodyBy.read(reader);
        this.tallyBodyBz.read(reader);
        this.tallyBodyCa.read(reader);
        this.tallyBodyCb.read(reader);
        this.tallyBodyCc.read(reader);
        this.tallyBodyCd.read(reader);
        this.tallyBodyCe.read(reader);
        this.tallyBodyCf.read(reader);
        this.tallyBodyCg.read(reader);
        this.tallyBodyCh.read(reader);
        this.tallyBodyCi.read(reader);
        // The ints sit between the 87th body range and the first trailer range; moving these two
        // lines would misalign every trailer field.
        this.tallyHeaderA = reader.readInt();
        this.tallyHeaderB = reader.readInt();
        // The trailers end the sequence, so readFrom consumes exactly 92 ranges and two ints in
        // total.
        this.tallyTrailerA.read(reader);
        this.tallyTrailerB.read(reader);
        this.tallyTrailerC.read(reader);
        this.tallyTrailerD.read(reader);
        this.tallyTrailerE.read(reader);
    }

    final void writeTo(IntParser writer) throws Exception {
        // Writes the same sequence readFrom reads, so output written here reads back into the same
        // fields.
        this.tallyBodyA.write(writer);
        this.tallyBodyB.write(writer);
        this.tallyBodyC.write(writer);
        this.tallyBodyD.write(writer);
        this.tallyBodyE.write(writer);
        this.tallyBodyF.write(writer);
        this.tallyBodyG.write(writer);
        this.tallyBodyH.write(writer);
        this.tallyBodyI.write(writer);
        this.tallyBodyJ.write(writer);
        this.tallyBodyK.write(writer);
        this.tallyBodyL.write(writer);
        this.tallyBodyM.write(writer);
        this.tallyBodyN.write(writer);
        this.tallyBodyO.write(writer);
        this.tallyBodyP.write(writer);
        this.tallyBodyQ.write(writer);
        this.tallyBodyR.write(writer);
        this.tallyBodyS.write(writer);
        this.tallyBodyT.write(writer);
        this.tallyBodyU.write(writer);
        this.tallyBodyV.write(writer);
        this.tallyBodyW.write(writer);
        this.tallyBodyX.write(writer);
        this.tallyBodyY.write(writer);
        this.tallyBodyZ.write(writer);
        this.tallyBodyAa.write(writer);
        this.tallyBodyAb.write(writer);
        this.tallyBodyAc.write(writer);
        this.tallyBodyAd.write(writer);
        this.tallyBodyAe.write(writer);
        this.tallyBodyAf.write(writer);
        this.tallyBodyAg.write(writer);
        this.tallyBodyAh.write(writer);
        this.tallyBodyAi.write(writer);
        this.tallyBodyAj.write(writer);
        this.tallyBodyAk.write(writer);
        this.tallyBodyAl.write(writer);
        this.tallyBodyAm.write(writer);
        this.tallyBodyAn.write(writer);
        this.tallyBodyAo.write(writer);
        this.tallyBodyAp.write(writer);
        this.tallyBodyAq.write(writer);
        this.tallyBodyAr.write(writer);
        this.tallyBodyAs.write(writer);
        this.tallyBodyAt.write(writer);
        this.tallyBodyAu.write(writer);
        this.tallyBodyAv.write(writer);
        this.tallyBodyAw.write(writer);
        this.tallyBodyAx.write(writer);
        this.tallyBodyAy.write(writer);
        this.tallyBodyAz.write(writer);
        this.tallyBodyBa.write(writer);
        this.tallyBodyBb.write(writer);
        this.tallyBodyBc.write(writer);
        this.tallyBodyBd.write(writer);
        this.tallyBodyBe.write(writer);
        this.tallyBodyBf.write(writer);
        this.tallyBodyBg.write(writer);
        this.tallyBodyBh.write(writer);
        this.tallyBodyBi.write(writer);
        this.tallyBodyBj.write(writer);
        this.tallyBodyBk.write(writer);
        this.tallyBodyBl.write(writer);
        this.tallyBodyBm.write(writer);
        this.tallyBodyBn.write(writer);
        this.tallyBodyBo.write(writer);
        this.tallyBodyBp.write(writer);
        this.tallyBodyBq.write(writer);
        this.tallyBodyBr.write(writer);
        this.tallyBodyBs.write(writer);
        this.tallyBodyBt.write(writer);
        this.tallyBodyBu.write(writer);
        this.tallyBodyBv.write(writer);
        this.tallyBodyBw.write(writer);
        this.tallyBodyBx.write(writer);
        this.tallyBodyBy.write(writer);
        this.tallyBodyBz.write(writer);
        this.tallyBodyCa.write(writer);
        this.tallyBodyCb.write(writer);
        this.tallyBodyCc.write(writer);
        this.tallyBodyCd.write(writer);
        this.tallyBodyCe.write(writer);
        this.tallyBodyCf.write(writer);
        this.tallyBodyCg.write(writer);
        this.tallyBodyCh.write(writer);
        this.tallyBodyCi.write(writer);
        // Written at the same point readFrom reads them, right after tallyBodyCi.
        writer.writeInt(this.tallyHeaderA);
        writer.writeInt(this.tallyHeaderB);
        this.tallyTrailerA.write(writer);
        this.tallyTrailerB.write(writer);
        this.tallyTrailerC.write(writer);
        this.tallyTrailerD.write(writer);
        this.tallyTrailerE.write(writer);
    }

    // Reads only the leading ranges, up to and including tallyBodyAl.
    final void readTail(BinaryReader reader) throws Exception {
        // Reads the same first 38 ranges as readFrom, in the same order, so it takes the leading
        // part of a stream that writeTo produced. Fields from tallyBodyAm on, the ints and the
        // trailers keep their prior values, and a later writeTo still emits all 92 ranges and both
        // ints using those prior values.
        this.tallyBodyA.read(reader);
        this.tallyBodyB.read(reader);
        this.tallyBodyC.read(reader);
        this.tallyBodyD.read(reader);
        this.tallyBodyE.read(reader);
        this.tallyBodyF.read(reader);
        this.tallyBodyG.read(reader);
        this.tallyBodyH.read(reader);
        this.tallyBodyI.read(reader);
        this.tallyBodyJ.read(reader);
        this.tallyBodyK.read(reader);
        this.tallyBodyL.read(reader);
        this.tallyBodyM.read(reader);
        this.tallyBodyN.read(reader);
        this.tallyBodyO.read(reader);
        this.tallyBodyP.read(reader);
        this.tallyBodyQ.read(reader);
        this.tallyBodyR.read(reader);
        this.tallyBodyS.read(reader);
        this.tallyBodyT.read(reader);
        this.tallyBodyU.read(reader);
        this.tallyBodyV.read(reader);
        this.tallyBodyW.read(reader);
        this.tallyBodyX.read(reader);
        this.tallyBodyY.read(reader);
        this.tallyBodyZ.read(reader);
        this.tallyBodyAa.read(reader);
        this.tallyBodyAb.read(reader);
        this.tallyBodyAc.read(reader);
        this.tallyBodyAd.read(reader);
        this.tallyBodyAe.read(reader);
        this.tallyBodyAf.read(reader);
        this.tallyBodyAg.read(reader);
        this.tallyBodyAh.read(reader);
        this.tallyBodyAi.read(reader);
        this.tallyBodyAj.read(reader);
        this.tallyBodyAk.read(reader);
        // Stops after the 38th range, leaving the reader at whatever follows it.
        this.tallyBodyAl.read(reader);
    }
}
