/*
 * Decodes baseline Huffman-coded blocks into coefficient tables. initDecoder picks a DC and an AC
 * table for each unit of the scan and resets the bit buffer and restart countdown. Each later
 * decodeBlock call then fills one ShortTable per unit. DC values are coded as differences added to
 * the running previousDc of the unit's component, and AC values as run/size symbols placed in
 * zigzag order. The countdown taken from scan.getHeight() triggers resetDecoder when it reaches
 * zero; while resetPending is set, calls still count down and return true but decode nothing.
 */
package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.ZigZagOrder;

import java.util.Iterator;

public class JpegHuffmanDecoder extends HuffmanDecoderBase {
    private final HuffmanTable[] dcTables;
    private final HuffmanTable[] acTables;

    public JpegHuffmanDecoder(DecoderContext scan) {
        super(scan);
        this.scan = scan;
        // Ten slots per kind, indexed by the unit's position within the scan rather than by table
        // id; initDecoder fills them.
        this.dcTables = new HuffmanTable[10];
        this.acTables = new HuffmanTable[10];
        this.restartCountdown = this.scan.getHeight();
        this.bitBuffer = new Coord();
    }

    /**
     * Decodes a block.
     *
     * @return true if the block was decoded
     */
    @Override
    public boolean decodeBlock(TableSet tables) {
        ShortTable[] dataUnits = tables.getTables();

        // handle restart
        if ((this.scan.getHeight() != 0) && (this.restartCountdown == 0)) {
            this.resetDecoder();
        }

        // decode one block
        if (!resetPending) {
            for (int i = 0; i < this.scan.getScanHeader().getMcuCount(); i++) {
                dataUnits[i] = new ShortTable();
                int[] symbol = {0};
                int[] result = {0};
                Coord[] buffer = {this.bitBuffer};
                boolean flag;

                // decode DC coefficient
                {
                    // The DC symbol is the bit size of the difference. For example, a symbol of 3
                    // followed by bits 010 gives extendSign(2, 3) = 2 - 7 = -5, while bits 101
                    // stay 5.
                    flag = !this.decodeSymbol(this.dcTables[i], symbol, buffer);
                    result[0] = symbol[0];
                    buffer[0].copyTo(this.bitBuffer);
                }

                if (flag) {
                    return false;
                }
                int value = result[0];
                if (value != 0) {
                    buffer[0] = this.bitBuffer;
                    flag = !this.ensureBits(value, buffer);
                    buffer[0].copyTo(this.bitBuffer);
                    if (flag) {
                        return false;
                    }
                    buffer[0] = this.bitBuffer;
                    value = this.readBits(value, buffer);
                    buffer[0].copyTo(this.bitBuffer);
                    result[0] = extendSign(value, result[0]);
                }
                // The difference is added to the predictor of the component this unit belongs to,
                // and the sum becomes the new predictor, so blocks of one component depend on the
                // order they are decoded in.
                result[0] += this.previousDc[this.scan.getScanHeader().getCoefficients()[i]];
                this.previousDc[this.scan.getScanHeader().getCoefficients()[i]] = result[0];
                dataUnits[i].getValues()[0] = (short) result[0];
                // decode AC coefficients
                for (int j = 1; j < JpegLimits.blockSize; j++) {
                    symbol[0] = result[0];
                    buffer[0] = this.bitBuffer;
                    flag = !this.decodeSymbol(this.acTables[i], symbol, buffer);
                    result[0] = symbol[0];
                    buffer[0].copyTo(this.bitBuffer);
                    // The high nibble is the count of zero coefficients to skip; the low nibble is
                    // the bit size of the next nonzero value.
                    value = result[0] >> 4;
                    if (flag) {
                        return false;
                    }
                    result[0] &= 0x0f;
                    if (result[0] != 0) {
                        // Positions passed over by the run are never written.
                        j += value;
                        buffer[0] = this.bitBuffer;
                        flag = !this.ensureBits(result[0], buffer);
                        buffer[0].copyTo(this.bitBuffer);
                        if (flag) {
                            return false;
                        }
                        buffer[0] = this.bitBuffer;
                        value = this.readBits(result[0], buffer);
                        buffer[0].copyTo(this.bitBuffer);
                        value = extendSign(value, result[0]);
                        dataUnits[i].getValues()[ZigZagOrder.order[j]] = (short) value;
                        continue;

                    }
                    // Symbol 0xF0 means sixteen zeros: 15 here plus the loop's own increment. Any
                    // other size-zero symbol, such as 0x00, ends the block.
                    if (value == 15) {
                        j += 15;
                        continue;
                    }
                    break;
                }
            }
        }

        tables.setTables(dataUnits);

        // Counts down even when resetPending skipped decoding, so the next restart check still
        // fires on schedule.
        this.restartCountdown--;

        return true;
    }

    /**
     * Initializes the decoder.
     */
    @Override
    public void initDecoder() {
        // Must run before decodeBlock, since the table arrays start empty. Tables with id 1 are
        // matched as AC tables through the component's horizontal sampling value, and all others
        // as DC tables through its vertical sampling value; a later match overwrites an earlier
        // one.
        for (int i = 0; i < this.scan.getScanHeader().getMcuCount(); i++) {
            int compIndex = this.getScan().getScanHeader().getCoefficients()[i];
            ComponentInfo component = this.scan.getFrame().getComponents()[compIndex];
            for (Iterator iterator = this.scan.getHuffmanTables().getTables().getIterator(); iterator.hasNext();) {
                HuffmanTable table = (HuffmanTable) iterator.next();
                if ((table.getId() & 0xFF) == 1) {
                    if ((table.getId2() & 0xFF) == (component.getHorizontalSampling() & 0xFF)) {
                        this.acTables[i] = table;
                    }
                }
                else if ((table.getId2() & 0xFF) == (component.getVerticalSampling() & 0xFF)) {
                    this.dcTables[i] = table;
                }
            }
        }
        this.bitBuffer = new Coord();
        this.restartCountdown = this.scan.getHeight();
        this.reader.resetRestartIndex();
    }
}
