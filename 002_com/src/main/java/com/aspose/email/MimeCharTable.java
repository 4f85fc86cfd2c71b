/*
 * Classifies octets through a 256-entry table of bit flags and scans byte ranges with it. One scan
 * counts runs of bytes that share a mask bit; the others measure nested comments and quoted
 * strings while reacting to shift-out, shift-in and ESC sequences. The escape helpers take
 * position and remaining count as one-element arrays, and each scanner copies the advanced values
 * back into its own locals after the call.
 */
package com.aspose.email;

class MimeCharTable
{
	// Classification bit flags for each octet; only the ASCII range is populated.
	private static final short[] charFlags;

	static
	{
		// Entries not assigned below stay zero, so bytes 128 to 255 match no mask in any of the
		// tests.
		charFlags=new short [256];

		charFlags[0]=1;
		charFlags[1]=1;
		charFlags[2]=1;
		charFlags[3]=1;
		charFlags[4]=1;
		charFlags[5]=1;
		charFlags[6]=1;
		charFlags[7]=1;
		charFlags[8]=1;
		charFlags[9]=2177;
		charFlags[10]=129;
		charFlags[11]=1;
		charFlags[12]=1;
		charFlags[13]=129;
		charFlags[14]=1;
		charFlags[15]=1;
		charFlags[16]=1;
		charFlags[17]=1;
		charFlags[18]=1;
		charFlags[19]=1;
		charFlags[20]=1;
		charFlags[21]=1;
		charFlags[22]=1;
		charFlags[23]=1;
		charFlags[24]=1;
		charFlags[25]=1;
		charFlags[26]=1;
		charFlags[27]=1;
		charFlags[28]=1;
		charFlags[29]=1;
		charFlags[30]=1;
		charFlags[31]=1;
		charFlags[32]=2432;
		charFlags[33]=536;
		charFlags[34]=518;
		charFlags[35]=536;
		charFlags[36]=536;
		charFlags[37]=536;
		charFlags[38]=536;
		charFlags[39]=792;
		charFlags[40]=774;
		charFlags[41]=774;
		charFlags[42]=536;
		charFlags[43]=792;
		charFlags[44]=774;
		charFlags[45]=792;
		charFlags[46]=778;
		charFlags[47]=788;
		charFlags[48]=888;
		charFlags[49]=888;
		charFlags[50]=888;
		charFlags[51]=888;
		charFlags[52]=888;
		charFlags[53]=888;
		charFlags[54]=888;
		charFlags[55]=888;
		charFlags[56]=888;
		charFlags[57]=888;
		charFlags[58]=262;
		charFlags[59]=518;
		charFlags[60]=518;
		charFlags[61]=788;
		charFlags[62]=518;
		charFlags[63]=788;
		charFlags[64]=518;
		charFlags[65]=1880;
		charFlags[66]=1880;
		charFlags[67]=1880;
		charFlags[68]=1880;
		charFlags[69]=1880;
		charFlags[70]=1880;
		charFlags[71]=1816;
		charFlags[72]=1816;
		charFlags[73]=1816;
		charFlags[74]=1816;
		charFlags[75]=1816;
		charFlags[76]=1816;
		charFlags[77]=1816;
		charFlags[78]=1816;
		charFlags[79]=1816;
		charFlags[80]=1816;
		charFlags[81]=1816;
		charFlags[82]=1816;
		charFlags[83]=1816;
		charFlags[84]=1816;
		charFlags[85]=1816;
		charFlags[86]=1816;
		charFlags[87]=1816;
		charFlags[88]=1816;
		charFlags[89]=1816;
		charFlags[90]=1816;
		charFlags[91]=518;
		charFlags[92]=518;
		charFlags[93]=518;
		charFlags[94]=536;
		charFlags[95]=792;
		charFlags[96]=536;
		charFlags[97]=1880;
		charFlags[98]=1880;
		charFlags[99]=1880;
		charFlags[100]=1880;
		charFlags[101]=1880;
		charFlags[102]=1880;
		charFlags[103]=1816;
		charFlags[104]=1816;
		charFlags[105]=1816;
		charFlags[106]=1816;
		charFlags[107]=1816;
		charFlags[108]=1816;
		charFlags[109]=1816;
		charFlags[110]=1816;
		charFlags[111]=1816;
		charFlags[112]=1816;
		charFlags[113]=1816;
		charFlags[114]=1816;
		charFlags[115]=1816;
		charFlags[116]=1816;
		charFlags[117]=1816;
		charFlags[118]=1816;
		charFlags[119]=1816;
		charFlags[120]=1816;
		charFlags[121]=1816;
		charFlags[122]=1816;
		charFlags[123]=536;
		charFlags[124]=536;
		charFlags[125]=536;
		charFlags[126]=536;
		charFlags[127]=1;
	}

	/**
	 * Counts the leading bytes whose flags share at least one bit with the mask and stops at the
	 * first byte that shares none. The index starts one before offset because the loop
	 * pre-increments it. With mask 8 and "ab;" the letters hold 1880, which has bit 8 set, and ';'
	 * holds 518, which does not, so the result is 2. A zero count returns 0.
	 */
	static int countUnmasked(short mask,byte[] buffer,int offset,int count)
	{
		int i=(offset -1),last=offset+count;

		while (++i!=last)
			if (0 == (short)(charFlags[buffer[i] & 0xFF]&mask))
				break;

		return i-offset;
	}

	static boolean isDelimiter(byte ch)
	{
		return 0 != ((short)(charFlags[ch & 0xFF]&0x400));
	}

	static boolean isSpaceFlagged(byte ch)
	{
		return 0 != ((short)(charFlags[ch & 0xFF]&0x20));
	}

	/**
	 * Expects the position to be on the byte after an ESC, with the caller ensuring that two bytes
	 * remain. On '(' followed by B, J or H it steps both counters past those two bytes and returns
	 * true; otherwise it leaves them unchanged.
	 */
	private static boolean skipCharsetMarker(byte[] octets,int[] position,int[] remaining)
	{
		byte marker1=octets[position[0]];
		byte marker2=octets[position[0]+1];

		if(('('==marker1)&&(('B'==marker2)||('J'==marker2)||('H'==marker2)))
		{
			position[0]+=2;
			remaining[0]-=2;

			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns true only for the designations listed below, and moves past their two bytes only
	 * when removeFromStream is set. For ESC N or ESC O it moves three bytes while still returning
	 * false, so the caller's position changes anyway.
	 */
	private static boolean skipEscapeSequence(byte[] octets,int[] position, int[] remaining,boolean removeFromStream)
	{
		byte marker1 = octets[position[0]];
		byte marker2 = octets[position[0]+1];

		// Character set designations: ESC $ B, ESC $ @, ESC $ (, ESC ( I and sequences starting with '.'.
		if((('$'==marker1)&&(('B'==marker2)||('@'==marker2)||('('==marker2)))||(('('==marker1)&&('I'==marker2))||('.'==marker1))
		{
			if(removeFromStream)
			{
				position[0]+=2;
				remaining[0]-=2;
			}

			return true;
		}

		// ESC N and ESC O: skip three octets when that many remain.
		if((('N'==marker1)||('O'==marker1))&&(3 <= remaining[0]))
		{
			position[0]+=3;
			remaining[0]-=3;
		}

		return false;
	}

	static boolean isTokenChar(byte ch)
	{
		return 0 != ((short)(charFlags[ch & 0xFF] & 8));
	}

	/**
	 * Returns how many bytes were consumed. The depth lives in level[0], so nesting carries over
	 * between calls. Starting from level 0, "(a)b" returns 3, stopping just after the ')' that
	 * brings the depth back to zero. A backslash causes the following byte to be skipped
	 * unexamined. If the range runs out first, the whole count is returned.
	 */
	static int scanNestedComment(byte[] buffer,int offset,int count,boolean respectAsciiStateChanges,int[] level)
	{
		boolean quotedPair=false;
		int i=offset;

		while(count!=0)
		{
			byte c=buffer[offset++];
			count--;

			if(quotedPair)
			{
				quotedPair=false;

				continue;
			}

			switch(c)
			{
				case '(':
					level[0]++;

					continue;

				case ')':
					if(0 == --level[0])
						return offset - i;

					continue;

				case '\\':
					quotedPair=true;

					continue;
			}

			int[] position=new int [] {offset};
			int[] remaining=new int [] {count};
			// A shift-out byte (14) on its own, or an ESC (27) followed by a listed designation,
			// ends the scan. Because && binds tighter than ||, the two-byte check applies only to
			// ESC.
			boolean escapeFound=respectAsciiStateChanges&&((c==14)||(c==27)&&(2 <= remaining[0])&&skipEscapeSequence(buffer,position,remaining,false));
			offset=position[0];
			count=remaining[0];

			if(escapeFound)
			{
				// Steps back onto the byte that began the shift, so that byte is not counted as
				// consumed.
				offset--;
				break;
			}
		}

		return offset-i;
	}

	/**
	 * The first byte decides the mode. After a shift-out (14), the scan runs through the next
	 * shift-in (15). Otherwise it skips an optional leading escape designation and stops just
	 * after an ESC ( B, J or H. An empty range returns 0.
	 */
	static int scanQuotedString(byte[] buffer,int offset,int count)
	{
		if(0 == count) return 0;

		int i=offset;

		boolean lineShiftSequence=(buffer[offset]==14);
		boolean escapeSequence=(buffer[offset]==27);
		offset++;
		count--;

		if(escapeSequence&&(2 <= count))
		{
			int[] position=new int [] {offset};
			int[] remaining=new int [] {count};
			skipEscapeSequence(buffer,position,remaining,true);
			offset=position[0];
			count=remaining[0];
		}

		while(count!=0)
		{
			byte c=buffer[offset++];
			count--;

			if(lineShiftSequence)
			{
				if(c==15)
					break;

				continue;
			}

			int[] position=new int [] {offset};
			int[] remaining=new int [] {count};
			boolean endOfEscapeFound=((c==27)&&(2 <= remaining[0])&&skipCharsetMarker(buffer,position,remaining));
			offset=position[0];
			count=remaining[0];

			if(endOfEscapeFound)
				break;
		}

		// When the range was used up and its last byte is '"', that quote is left out of the
		// returned length.
		if((0 == count)&&(buffer[offset - 1] == '"'))
			offset--;

		return offset-i;
	}

	/**
	 * Returns the length of the leading run of bytes whose flags have bit 128 set.
	 */
	static int scanTokenEnd(byte[] buffer,int offset,int count)
	{
		return countUnmasked((short)128,buffer,offset,count);
	}
}
