/*
 * Reads bounds, a graphics mode, two float scale factors and a counted run of text objects into a
 * SetWorldTransform that replaces recordArr[0]. Apart from the record type and the second
 * TextRecordReader argument (1 here, 2 in EmfPolyPolygon16RecordReader), it matches that reader
 * field for field.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetWorldTransform;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.TextRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPolyPolygonRecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    // Taken before the first read, 8 bytes before the body start; a body at 64 gives 64 - 8 = 56.
    // All text objects share this base.
    long position = binaryReader.getBaseStream().getPosition() - 8;
    SetWorldTransform setWorldTransform = new SetWorldTransform(recordArr[0]);
    setWorldTransform.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    setWorldTransform.setIGraphicsMode(binaryReader.readInt32());
    setWorldTransform.setExScale(binaryReader.readSingle());
    setWorldTransform.setEyScale(binaryReader.readSingle());
    // A count of 0 leaves an empty array and reads nothing more. A negative count throws
    // NegativeArraySizeException.
    EmrTextObject[] emrTextObjectArr = new EmrTextObject[binaryReader.readInt32()];
    for (int i = 0; i < emrTextObjectArr.length; i++)
    {
      emrTextObjectArr[i] = new TextRecordReader(position, 1).readText(binaryReader);
    }
    setWorldTransform.setXforms(emrTextObjectArr);
    recordArr[0] = setWorldTransform;
    return true;
  }
}
