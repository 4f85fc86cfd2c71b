/*
 * Reads a length from a header in the part's data and joins the part's child entries up to that
 * length into one byte array. It stores the array on the document, reads it as a compound file and
 * builds a VbaProject from its root.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream;

/// Loads the VBA project data of a document.
class VbaProjectLoader extends StreamElementParser
  {
    private VisioDocument vbProject;
    private byte[] projectBytes;
    /// Initializes a new instance of the VbaProjectLoader class.
    public VbaProjectLoader(VisioDocument vbProject, StorageEntry part)throws Exception{
      super(vbProject.getContext(), part);
      this.vbProject = vbProject;
      projectBytes = getStream().getData().toArray();
    }
    @Override
    protected void parseContent()throws Exception{
      if (projectBytes == null || projectBytes.length < 12)
        return;
      // The header must hold at least 12 bytes; the length is an Int32 at offset 8, and parsing
      // stops if byte 11 is nonzero or the length is negative.
      int len = BinaryReader.readInt32(projectBytes, 8);
      if ((projectBytes[11] & 0xFF) > 0 || len < 0)
        return;
      Iterable<StorageEntry> parts = getStream().getChildren(31);
      byte[] bytes = new byte[len];
      int read = len;
      int start = 0;
      for (StorageEntry p:parts){
        byte[] raw = p.getData().toArray();
        // Each child adds at most the bytes still missing, so extra data is dropped; if the
        // children hold too few bytes, the rest of the array stays zero.
        int count = (raw.length > read) ? read : raw.length ;
        System.arraycopy(raw,0,bytes,start,count);
        start += count;
        read -= count;
      }
      vbProject.setVbProjectData(bytes);
      CompoundFileReader reader =  new CompoundFileReader(new MemoryStream(vbProject.getVbProjectData()));
      vbProject.docProps = new VbaProject(vbProject, reader.getRoot(), null);
    }

  }
