package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

/** 
 <p>Writes the headers and body parts of a multipart entity, separated by boundary lines, to an output stream.</p>
*/
class MimeBuilder extends ConversionOptions
{

		static final byte[] BOUNDARY_DASHES = new byte[] {'-','-'};
		private byte[] lineBreak = new byte[] {13,10};

		private final byte[] boundary;
		private final ByteBufferWriter buffer;
		private final int maxLineLength;
		private final EventHandler flushHandler;
		private final Stream output;
		private Stream contentStream;
		private boolean inContent;
		private boolean needsPreamble;
		private String preambleText;
		private Logger logger;

	MimeBuilder(Stream stream, String boundary, Logger textWriter)
	{
			this(stream,boundary,null,78);
			this.logger = textWriter;
	}

	/** 
	 Creates a builder that writes to <paramref name="output" /> and separates parts with <paramref name="boundary" />.

	 @param output The stream.
	 @param boundary The boundary marker; a new one is generated when null.
	 @param preamble The preamble text.
	 @param maxLineLength The maximum line length.
	*/
	MimeBuilder(Stream output, String boundary, String preamble, int maxLineLength)
	{
			this.buffer=new ByteBufferWriter();
			this.needsPreamble=true;
			if(output==null)
				throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
			if(boundary==null)
				boundary=BoundaryGenerator.nextBoundary(true);
			if(maxLineLength < 40)
				throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}),Integer.valueOf(maxLineLength),"Maximum line length too small.");
			this.output=output;
			this.maxLineLength=maxLineLength;
			this.flushHandler = new EventHandler()
			{
					@Override
					public void invoke(Object sender, EventArgs e)
					{
						MimeBuilder.this.onContentClosed(sender, e);
					}
			};
			this.boundary=TextEncoding.getMimeEncoding().getBytes(boundary);
			this.preambleText=preamble;
	}

	/** 
	 Creates a builder with an empty boundary marker that writes to <paramref name="output" />.

	 @param output The stream.
	*/
	MimeBuilder(Stream output)
	{
			this(output,"",null,78);
		// No opening boundary line is written before the first part.
			this.needsPreamble=false;
	}

	@Override
	void close()
		{
				buffer.writeBytes(lineBreak);
				buffer.writeBytes(BOUNDARY_DASHES);
				buffer.writeBytes(boundary);
				buffer.writeBytes(BOUNDARY_DASHES);
				buffer.writeBytes(lineBreak);
				flushBuffer();
				output.close();
		}

	/** 
	 Starts the content of the current part.

	 @return The content stream.
	 @param partType The content transfer encoding to apply (3 writes the content unchanged).
	*/
	final Stream openContent(int partType)
	{
		if (inContent) throw new InvalidOperationException("This operation cannot be performed while in content.");

		inContent = true;
		this.writeBoundaryStart();
		buffer.writeBytes(lineBreak);
				flushBuffer();

		Stream contentOutput=output;

		if(partType==2)
		{
			contentOutput=new QuotedPrintableStream(contentOutput);
		}
		else if(partType==0)
		{
			contentOutput=new LineLimitedStream(contentOutput,this.maxLineLength);
		}
		else if(partType==1)
		{
			contentOutput=new Base64Stream(contentOutput,this.maxLineLength);
		}

		CloseEventStream contentStream=new CloseEventStream(contentOutput,this.flushHandler);
		this.contentStream=contentStream;

		return contentStream;
	}

	@Override
	Stream startContent()
	{
			return openContent(3);
	}

	@Override
	void writeHeader(String name,String value,boolean raw)
		{
			Logger2.assertTrue(name!=null);

			if(value==null) value="";

			if(this.inContent) throw new InvalidOperationException("This operation cannot be performed while in content.");

			this.writeBoundaryStart();
			buffer.writeString(name);
			buffer.writeString(": ");
			writeFolded(value,name.length()+this.lineBreak.length);
			buffer.writeBytes(this.lineBreak);
		}

	@Override
	void writeHeaders(HeaderCollection headers)
		{
			Logger2.assertTrue(headers!=null);

			for(String name:headers)
			{
				writeHeader(name,headers.get_Item(name),true);
			}
		}

	@Override
	byte[] getLineBreak()
		{
				return this.lineBreak;
		}

	@Override
	void setLineBreak(byte[] value)
		{
				this.lineBreak=value;
		}

	private void onContentClosed(Object storage,EventArgs args)
		{
			if(this.contentStream!=storage) return;

			contentStream.flush();
			contentStream=null;
			this.needsPreamble=true;
			this.inContent=false;
		}

	private void writeBoundaryStart()
		{
			if(this.preambleText!=null)
			{
				// Write the preamble once, before the first boundary.
				buffer.writeString(this.preambleText);
				this.preambleText=null;
			}

			if(this.needsPreamble)
			{
				buffer.writeBytes(this.lineBreak);
				buffer.writeBytes(BOUNDARY_DASHES);
				buffer.writeBytes(this.boundary);
				buffer.writeBytes(this.lineBreak);
				this.needsPreamble=false;
			}
		}

	@Override
	Logger getLogger(){ return this.logger;}

	final void flushBuffer()
	{
		if (buffer.size() > 0)
		{
			if (this.logger != null)
			{
				String unicodeDataString = TextEncoding.getLogEncoding().getString(buffer.getBuffer(),0,buffer.size());
				this.logger.write(unicodeDataString);
			}
			output.write(buffer.getBuffer(),0,buffer.size());
			buffer.reset();
		}
	}

	// Writes the header value, splitting it at spaces or tabs once a piece reaches the line length limit.
	private void writeFolded(String value,int fieldNameAndColonLength)
		{
			boolean ascii=true;
			int i=0;
			int end=0;
			int index=0;
			int wrapPos=fieldNameAndColonLength;

			while(true)
			{
				if(((i < value.length())&& (value.charAt(i) > 0x7f)))
				{
					ascii=false;
				}

				if(i==value.length())
				{
					if(i-end > 0)
					{
						if(ascii==true) buffer.writeStringRange(value,end,i-end);
						else buffer.writeStringRange(value,end,this.getNonAsciiLength());
					}

					return;
				}

				if((value.charAt(i)==' ')||(value.charAt(i)=='\t'))
				{
					if(i-end >= this.maxLineLength-wrapPos)
					{
						wrapPos=0;
						if(index==end) index=i;
						buffer.writeStringRange(value,end,index-end);
						end=index;
					}

					index=i;
				}

				i++;
			}
		}
}
