package com.aspose.email;

import com.aspose.email.filestream.BaseStream;
import com.aspose.email.array.filestream.MemoryStream;
import com.aspose.email.internal.system.MathUtil;
import java.util.HashSet;


class ChainReader
{
  // Gathers the entries stored in the header, then follows the chain of extra sectors,
  // each of which ends with the little-endian index of the next one. The chain ends early
  // when it leaves the stream or returns to a sector it has already visited.
  static LongList readChain ( BaseStream src , CompoundFileHeader header )
  {
    MemoryStream ms = new MemoryStream ();
    byte[] buffer = new byte[header.getSectorGeometry ().getSectorSize ()];
    src.setPosition ( 76L );
    int headerBytes = MathUtil.min ( header.fatSectorCount , 109 ) * 4;
    src.read ( buffer , 0 , headerBytes );
    ms.write ( buffer , 0 , headerBytes );
    long nextEntry = header.firstDifatSector;
    HashSet<Long> visited = new HashSet<Long> ();
    for ( int i = 0 ; i < header.difatSectorCount ; ++i )
    {
      long sectorOffset = header.getSectorGeometry ().getSectorOffset ( nextEntry , true );
      if ( !visited.add ( nextEntry ) || sectorOffset < 0L || sectorOffset + header.getSectorGeometry ().getSectorSize () > src.getLength () )
        break;
      src.setPosition ( sectorOffset );
      src.read ( buffer , 0 , header.getSectorGeometry ().getSectorSize () );
      int count = header.getSectorGeometry ().getEntriesPerDifatSector () * 4;
      ms.write ( buffer , 0 , count );
      nextEntry = (long) ( buffer[count] & 0xff | ( buffer[count + 1] & 0xff ) << 8 | ( buffer[count + 2] & 0xff ) << 16 | ( buffer[count + 3] & 0xff ) << 24 );
    }
    return new LongList ( ms );
  }
}
