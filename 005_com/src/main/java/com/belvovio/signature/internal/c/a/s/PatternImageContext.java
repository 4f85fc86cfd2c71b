/*
 * Supplies the source record for a preset fill pattern on demand. loadSource parses a fixed
 * embedded record. It then replaces the record's data with pattern bytes from the patterns
 * resources and its blob with a class identifier from a companion " Guid" resource, both looked up
 * by the preset's name. PackedRecord results also receive a type code derived from the preset id.
 * Each instance registers itself in the shared pattern cache under its id while being constructed.
 */
package com.belvovio.signature.internal.c.a.s;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.BinaryRecordBase;
import com.belvovio.signature.internal.binary.records.PackedRecord;
import com.belvovio.signature.internal.binary.records.RecordFactory;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

class PatternImageContext extends ImageContext {
    /**
     * Template bytes that are parsed again on every loadSource call. Fields other than data and
     * blob come from here. The array is static and shared by all instances.
     */
    static byte[] recordData = new byte[]{-128, 122, 31, -16, 97, 0, 0, 0, -28, 66, -17, 93, 34, -78, -29, -126,
            73, 60, 57, 107, 2, -69, -33, 95, -60, 40, 0, 0, 0, 8, 0, 0, 0, 8, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 32, 0, 0,
            0, -119, 11, 0, 0, -119, 11, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0, -1, -1, -1, 0, 0, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0,
            0, -1, 0, 0, 0, -9, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, 127, 0, 0, 0};
    private byte presetId;

    PatternImageContext(byte presetId, ShapeResources resources) {
        super(resources);
        this.presetId = presetId;
        // The instance enters the cache before loadSource has ever run. What a second context with
        // the same id does to the entry depends on the cache's addItem.
        resources.getPatternCache().addItem(this.presetId, this);
    }

    @Override
    BinaryRecordBase loadSource() {
        MemoryStream ms = new MemoryStream(recordData);
        BinaryRecordBase result = TypeHelper.cast(RecordFactory.readRecord(new BinaryReader(ms)),
                BinaryRecordBase.class);
        // Both resource lookups use the id after AlignmentMapper.mapIndex, while the type code
        // below uses the raw id. The second lookup appends " Guid" to the same name.
        byte[] data = ResourceLoader.getResourceBytes("resources/patterns",
                PatternPresets.presetName(AlignmentMapper.mapIndex(this.presetId)));
        ClassIdentifier classId = ResourceLoader.getResourceVector("resources/patterns",
                StringUtils.concatAll(PatternPresets.presetName(AlignmentMapper.mapIndex(this.presetId)),
                        " Guid")).getClassIdentifier();
        result.setData(data);
        result.setBlob(classId.getClassIdentifier());
        // Only PackedRecord results get a type code. Other record kinds keep what the template
        // produced.
        if (TypeHelper.isInstance(result, PackedRecord.class)) {
            ((PackedRecord) result).setType(toTypeCode(this.presetId));
        }
        return result;
    }

    /**
     * Maps preset ids 1 to 54 to a signed type byte. Ids 49, 50, 52 and 53 share the codes of 13,
     * 14, 15 and 16, so id 50 returns -25 just like id 14. Ids 51 and 54 throw
     * NotImplementedException, and anything outside 1 to 54 throws BaseException.
     */
    private byte toTypeCode(byte presetId) {
        switch (presetId) {
            // Ids 1 to 6 return codes rising by 8 from -60 to -20, and ids 7 to 12 repeat that run
            // one higher, -59 to -19.
            case 1: {
                return -60;
            }
            case 2: {
                return -52;
            }
            case 3: {
                return -44;
            }
            case 4: {
                return -36;
            }
            case 5: {
                return -28;
            }
            case 6: {
                return -20;
            }
            case 7: {
                return -59;
            }
            case 8: {
                return -51;
            }
            case 9: {
                return -43;
            }
            case 10: {
                return -35;
            }
            case 11: {
                return -27;
            }
            case 12: {
                return -19;
            }
            case 49:
            case 13: {
                return -17;
            }
            case 50:
            case 14: {
                return -25;
            }
            case 52:
            case 15: {
                return -42;
            }
            case 53:
            case 16: {
                return -34;
            }
            case 17: {
                return -37;
            }
            case 18: {
                return -22;
            }
            case 19: {
                return -49;
            }
            case 20: {
                return -57;
            }
            case 21: {
                return -58;
            }
            case 22: {
                return -50;
            }
            case 23: {
                return -53;
            }
            case 24: {
                return -38;
            }
            case 25: {
                return -26;
            }
            case 26: {
                return -18;
            }
            case 27: {
                return -56;
            }
            case 28: {
                return -48;
            }
            case 29: {
                return -41;
            }
            case 30: {
                return -33;
            }
            case 31: {
                return -32;
            }
            case 32: {
                return -40;
            }
            case 33: {
                return -16;
            }
            case 34: {
                return -45;
            }
            case 35: {
                return -31;
            }
            case 36: {
                return -29;
            }
            case 37: {
                return -24;
            }
            case 38: {
                return -55;
            }
            case 39: {
                return -13;
            }
            case 40: {
                return -39;
            }
            case 41: {
                return -21;
            }
            case 42: {
                return -15;
            }
            case 43: {
                return -14;
            }
            case 44: {
                return -23;
            }
            case 45: {
                return -46;
            }
            case 46: {
                return -54;
            }
            case 47: {
                return -30;
            }
            case 48: {
                return -47;
            }
            // These two ids are accepted by the switch but have no code.
            case 51:
            case 54: {
                throw new NotImplementedException();
            }
            default: {
                throw new BaseException();
            }
        }
    }

}
