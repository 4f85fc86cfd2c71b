package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;

class BitFieldDecoder
{
  // decodes the top three bits of the byte
  public static int decodeFlags(byte raw)
  {
    // The low five bits are ignored. Mixed values such as 0xC0 or 0xA0 return 0.
    switch (NumericConverter.toInt32(Byte.valueOf(raw), 6) & 0xE0)
    {
      case 128:
        return 3;
      case 64:
        return 2;
      case 32:
        return 1;
      case 0:
        return 0;
    }
    return 0;
  }
}
