/*
 * Reads bounds, a graphics mode, two float scale factors and a counted run of text objects into a
 * ModifyWorldTransform that replaces recordArr[0]. Each text object is parsed by a fresh
 * TextRecordReader that shares one base position. The only differences from
 * EmfPolyPolygonRecordReader are the record type and the second TextRecordReader argument, which
 * is 2 here and 1 there.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.emf.records.ModifyWorldTransform;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.TextRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.parsing.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class EmfPolyPolygon16RecordReader extends EmfRecordParser
{
  @Override 
  public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable)
  {
    // Captured before any field is read, since each read moves the stream. It lies 8 bytes before
    // the body start; a body starting at 200 gives 192. Every TextRecordReader below receives this
    // same value.
    long position = binaryReader.getBaseStream().getPosition() - 8;
    ModifyWorldTransform modifyWorldTransform = new ModifyWorldTransform(recordArr[0]);
    modifyWorldTransform.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
    modifyWorldTransform.setIGraphicsMode(binaryReader.readInt32());
    modifyWorldTransform.setExScale(binaryReader.readSingle());
    modifyWorldTransform.setEyScale(binaryReader.readSingle());
    // The count sets both the array size and the loop bound. A negative count makes Java throw
    // NegativeArraySizeException before any text object is read.
    EmrTextObject[] emrTextObjectArr = new EmrTextObject[binaryReader.readInt32()];
    for (int i = 0; i < emrTextObjectArr.length; i++)
    {
      emrTextObjectArr[i] = new TextRecordReader(position, 2).readText(binaryReader);
    }
    modifyWorldTransform.setXforms(emrTextObjectArr);
    recordArr[0] = modifyWorldTransform;
    return true;
  }
}
