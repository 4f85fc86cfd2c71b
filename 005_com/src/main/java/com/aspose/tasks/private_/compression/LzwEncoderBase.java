/*
 * Builds the LZW string table and decides which codes to emit, leaving the bit packing to
 * subclasses through emitCode. startEncoding must run first, because encode rejects calls while
 * nextCode is still -1; it sets the initial code width and the clear and end codes, then clears
 * the table. encode walks the input byte by byte, extending the current match or adding a table
 * row, and finishCode emits the code of the string still pending.
 */
package com.aspose.tasks.private_.compression;

public abstract class LzwEncoderBase extends LzwCodec
{
	private int nextCode = -1;
	private int clearCode;
	private int endCode2;

	private int[] table;
	private int tableOffset;

	private boolean started;
	private int currentIndex;

	private final com.aspose.tasks.private_.codec.ChunkSink bufferProcessor;

	protected LzwEncoderBase(com.aspose.tasks.private_.codec.ChunkSink bufferProcessor1, int options, int initialCodeSize)
	{
		super(options, initialCodeSize);
		if (bufferProcessor1 == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bufferProcessor");
		}
		this.bufferProcessor = bufferProcessor1;
	}

	protected com.aspose.tasks.private_.codec.ChunkSink getBufferProcessor()
	{
		return this.bufferProcessor;
	}

	public void startEncoding()
	{
		this.setCodeSize(this.getTableBits() + 1);

		// With 8 table bits, clearCode is 256 and endCode2 is 257; endCode2 also serves as the row
		// stride of the table.
		this.clearCode = 1 << this.getTableBits();
		this.endCode2 = this.clearCode + 1;
		this.resetTable();

		this.updateMaxCode();
		this.started = false;
	}

	public void finishCode(int initialCodeSize)
	{
		this.emitCode(table[this.currentIndex]);
	}

	public void encode(byte[] values, int length)
	{
		if (values == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("values");
		}
		if (this.nextCode == -1)
		{
			throw new IllegalArgumentException("LzwCompressorException:StartEncoding method was not called first.");
		}
		int count = length;
		if (count > 0)
		{
			int i = 0;
			if (!this.started)
			{
				this.emitCode(this.getClearCode());
				// Each row is endCode2 ints wide. Slot 0 holds the string's code, and slot c+1
				// holds the distance to the row that extends the string with byte c, where 0 means
				// no extension yet.
				this.currentIndex = ((values[0] & 0xff) * this.endCode2);
				i++;
				this.started = true;
			}
			for (; i < count; i++)
			{
				int c = values[i] & 0xff;
				int newIndex = this.currentIndex + c + 1;
				int next = table[newIndex];
				if (next != 0)
				{
					this.currentIndex = newIndex + next;
				}
				else
				{
					// A new row is placed at tableOffset and its distance is stored so later
					// matches jump straight to it; the first new row sits at 256*257 = 65792 and
					// the next at 257*257 = 66049.
					int delta = this.tableOffset - newIndex;
					table[newIndex] = delta;

					table[this.tableOffset] = this.getFirstCode() + (this.nextCode++);
					this.tableOffset = ((this.clearCode + this.nextCode) * this.endCode2);

					// The code of the longest matched string is emitted, and matching then
					// restarts from byte c alone.
					this.emitCode(table[this.currentIndex]);
					if (this.nextCode > this.getMaxCode())
					{
						this.increaseCodeSize();
					}
					// Once the 12-bit code space is used up, a clear code is emitted and both the
					// width and the table start over.
					if ((this.getCodeSize() == 12) && (this.nextCode == this.getMaxCode()))
					{
						this.emitCode(this.getClearCode());
						this.resetCodeSize();
						this.resetTable();
					}
					this.currentIndex = (c * this.endCode2);
				}
			}
		}
	}

	protected abstract void emitCode(int code);

	private void resetTable()
	{
		if (table == null)
		{
			// The table is allocated once with room for 4095 rows, and later resets only zero it.
			table = new int[4095 * this.endCode2];
		}
		else
		{
			com.aspose.tasks.private_.palette.ArrayUtils.clearInts(table, 0, table.length);
		}

		for (int n = 0; n < this.clearCode; n++)
		{
			// Each single-byte string n gets code n in the first slot of its row.
			this.table[(this.endCode2 * n)] = n;
		}
		this.nextCode = 0;
		this.tableOffset = (this.clearCode * this.endCode2);
	}
}
