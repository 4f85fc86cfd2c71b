package com.belvovio.signature.internal.biff.records;

class DigestRecord extends RecordBase
{
    DigestRecord(DigestSource holder)
    {
        this.id = 0x1AB;

        //record size, i.e. range size + digest body size
        int bodySize = holder.getData().length;
        // A 16-byte range followed by the digest, e.g. a 20-byte digest gives 36 bytes.
        this.data = new byte[16 + bodySize];

        //write range
        RecordHelper.writeRange(holder.getRange(), this.data, 0);

        //write digest
        System.arraycopy(holder.getData(), 0, this.data, 16, bodySize);
    }
}
