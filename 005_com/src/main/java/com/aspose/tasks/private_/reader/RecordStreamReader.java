/*
 * Splits a block of bytes into records and parses each one. Every record's header is read by
 * RecordHandler.readElement, the handler comes from RecordHandlerRegistry by type, and apply
 * parses the body and may replace the element. Records that are kept go both into the shared
 * context's item list and into the returned array.
 */
package com.aspose.tasks.private_.reader;

import com.aspose.tasks.private_.records.BigDecimal2;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections3.DocumentCollections;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.diagnostics.FillFormat;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.exceptions2.ParseException2;

public class RecordStreamReader
{
	private final DocumentCollections context;
	private final Stream stream;

	public RecordStreamReader(DocumentCollections context, Stream stream)
	{
		this.context = context;
		this.stream = stream;
	}

	public final Element2[] readRecords(int blockLength)
	{
		// A block shorter than one 12-byte header yields null, not an empty array.
		if (blockLength < 12)
		{
			return null;
		}

		ObjectList<Element2> results = new ObjectList<Element2>();

		int length = blockLength;
		Element2 current = null;
		Element2 previous = null;
		Element2 processed = null;
		RecordHandler handler;
		boolean isValidRecord;
		int i = 0;
		do
		{
			current = new Element2(this.context);
			long actualPosition = stream.getPosition();
			RecordHandler.readElement(current, stream);

			handler = RecordHandlerRegistry.find(current.getType());
			Element2[] element = new Element2[] { current };
			// Whether the record is kept is decided by the handler's result.
			isValidRecord = handler.apply(element, this.stream);
			processed = element[0];

			if (isValidRecord)
			{
				// a record with the same identifier as the last added one is skipped
				boolean canAdd = false;
				// previous changes only when a record is added, so a skipped duplicate is compared
				// with the last added record.
				if (!(previous instanceof BigDecimal2 && processed instanceof BigDecimal2))
				{
					canAdd = true;
				}
				else
				{
					BigDecimal2 one = (BigDecimal2)previous;
					BigDecimal2 two = (BigDecimal2)processed;

					if (one.getIdentifier() != two.getIdentifier())
					{
						canAdd = true;
					}
				}

				if (canAdd)
				{
					context.getItems().append(processed);
					results.append(processed);
					previous = processed;
				}
			}
			// Measured from the start of the header, so the header's 12 bytes count against the
			// record size.
			int readCount = (int)(stream.getPosition() - actualPosition);
			int leftBytes = processed.getSize() - readCount;
			if (leftBytes > 0)
			{
				stream.seek((int)leftBytes, 1);
				FillFormat.writeLineIf(leftBytes > 4, StringHelper.format(StringHelper.concatStrings(new String[] { ObjectHelper.getType(this).getName(),
					" Too much left bytes. LeftBytes = {0}, Emf+ type = {1}, StreamPosition = {2}, RecordIndex = {3}" }),
					new Object[] { leftBytes, processed.getType(), stream.getPosition(), i }));
			}
			else if (leftBytes < 0)
			{
				throw new ParseException2("Readed more bytes than the record size.");
			}

			i++;
			// Example: a 40-byte block with records of 16 and 20 bytes leaves 24 and then 4, and
			// the loop ends after the second record.
			length -= processed.getSize();
		}
		while (length >= 12);

		return results.toArray(new Element2[0]);
	}
}
