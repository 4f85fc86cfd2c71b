/*
 * Copies a whole stream into memory in 1024-byte chunks and parses the copy as XML, keeping both
 * the bytes and the parsed XmlDom.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.common.xml.XmlDom;
import com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream;
import com.belvovio.signature.internal.visio.model.runtime.system.io.Stream;

class StreamBuffer{
  Stream data = null;
  XmlDom parsedDocument = null;
  void readStream(Stream stream)throws Exception{
    long len = stream.getLength();
    // The in-memory copy is sized with an int, so a longer stream is rejected.
    if (len > Integer.MAX_VALUE)
      throw new VisioException( "File Size is too large to process...");
    data = new MemoryStream((new Long(len)).intValue());
    byte[] buffer = new byte[1024];
    int read = 0;
    do{
      read = stream.read(buffer,0,buffer.length);
      data.write(buffer,0,read);
    }while (read > 0);
    // Rewinds the copy so XmlDom.load starts at its first byte.
    data.setPosition(0L);
    parsedDocument = XmlDom.load(data);
  }
}
