package com.aspose.email;

import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.system.Array;

/** 
 <p>Sequence of byte segments. The first segment is kept in the head. Once more segments are added,
 chunk 0 holds the segment count and total length, chunks 1 to 4095 hold one segment each and the
 chunks from index 4096 on hold arrays of 4096 segments.</p>
*/
class ByteRope
{
	private ByteSegment head=new ByteSegment();
	private Chunk[] chunks;

	ByteRope(byte[] buffer,int offset,int length)
	{
		this.head=new ByteSegment(buffer,offset,length);
		this.chunks=null;
	}

	ByteRope()
	{
	}

	/**
	 <p>Number of segments stored in the rope.</p>
	*/
	final int size()
	{
		if(this.chunks != null) return this.chunks[0].getChunkOffset();

		if(this.head.getArray()==null) return 0;

		return 1;
	}

	/** 
	 Gets a copy of the segment at the given index.

	 @param item The requested item index.
	 @return The segment stored at that index.
	*/
	final ByteSegment getSegment(int item)
	{
		if(item==0) return ByteSegment.copyOf(this.head);

		if(item < 0x1000)
		{
			return this.chunks[item].toSegment();
		}

		return ByteSegment.copyOf(this.chunks[0x1000+item/0x1000-1].getChildren()[item%0x1000]);
	}

	final void append(ByteSegment segment)
	{
		if(segment.getLength()==0) return;

		int n=this.size();

		if(n==0)
		{
			this.head=ByteSegment.copyOf(segment);

			if(this.chunks!=null)
			{
				this.chunks[0].setChunkOffset(this.chunks[0].getChunkOffset()+1);
				this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
			}
		}
		else if(n < 0x1000)
		{
			if(this.chunks==null)
			{
				this.chunks=new Chunk [8];
				for(int i=0;i<this.chunks.length;i++)
					this.chunks[i]=new Chunk();
				this.chunks[0].setChunkOffset(1);
				this.chunks[0].setChunkLength(this.head.getLength());
			}
			else if(n==this.chunks.length)
			{
				int l=n*2;
				if(l >= 0x1000) { l=0x1020; }
				Chunk[] chunks=new Chunk [l];
				Array.copy(Array.boxing(this.chunks),0,Array.boxing(chunks),0,this.chunks.length);
				for(int i=this.chunks.length;i<l;i++)
					chunks[i]=new Chunk();
				this.chunks=chunks;
			}
			this.chunks[n].assign(segment);

			this.chunks[0].setChunkOffset(this.chunks[0].getChunkOffset()+1);
			this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
		}
		else
		{
			int i=0x1000+n/0x1000-1;
			int j=n%0x1000;

			if(this.chunks[i].getChildren()==null)
			{
				ByteSegment[] children=new ByteSegment [0x1000];
				for(int k=0;k<0x3e8;k++)
					children[k]=new ByteSegment();
				this.chunks[i].setChildren(children);
			}

			this.chunks[i].getChildren()[j]=ByteSegment.copyOf(segment);

			this.chunks[0].setChunkOffset(this.chunks[0].getChunkOffset()+1);
			this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
		}
	}

	/** 
	 Extends the last segment when the given one directly follows it in the same buffer;
	 otherwise appends the given segment.
	*/
	final void releaseSegment(ByteSegment segment)
	{
		int n=this.size();

		if(n!=0)
		{
			if(--n==0)
			{
				if(this.head.appendIfContiguous(segment))
				{
					if(this.chunks!=null)
					{
						this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
					}
					return;
				}
			}
			else if(n < 0x1000)
			{
				if(this.chunks[n].tryAppend(segment))
				{
					this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
					return;
				}
			}
			else if(this.chunks[0x1000+n/0x1000-1].getChildren()[n%0x1000].appendIfContiguous(segment))
			{
				this.chunks[0].setChunkLength(this.chunks[0].getChunkLength()+segment.getLength());
				return;
			}
		}

		this.append(segment);
	}

	/** 
	 Creates a copy of this rope; when <paramref name="bResolveDeep" /> is false the chunk array is shared.

	 @return A new rope holding the same segments.
	*/
	final ByteRope duplicate(boolean bResolveDeep)
	{
		ByteRope rope=new ByteRope();

		rope.head=ByteSegment.copyOf(this.head);

		if(bResolveDeep==false)
		{
			rope.chunks=this.chunks;
		}
		else if((this.chunks != null)&&(this.chunks[0].getChunkOffset() > 1))
		{
			rope.chunks = new Chunk[this.chunks.length];
			int nChunks=MathUtil.min(this.size(),0x1000);
			for(int i=0;i<nChunks;i++)
				rope.chunks[i]=Chunk.copyChunk(this.chunks[i]);
			for(int i=nChunks;i<rope.chunks.length;i++)
				rope.chunks[i]=new Chunk();
			if(this.size() > 0x1000)
			{
				for(int chunk=0x1000,index=0x1000;index<this.size();chunk++)
				{
					rope.chunks[chunk].setChildren(new ByteSegment [0x1000]);
					int count=MathUtil.min(this.size()-index,0x1000);
					for(int i=0;i<count;i++)
						rope.chunks[chunk].getChildren()[i]=ByteSegment.copyOf(this.chunks[chunk].getChildren()[i]);
					for(int i=count;i<0x3e8;i++)
						rope.chunks[chunk].getChildren()[i]=new ByteSegment();
					index += 0x1000;
				}
			}
		}

		return rope;
	}

	/** 
	 One slot of the rope: either a stored segment (buffer, offset and packed length) or an array of
	 child segments. In slot 0 the offset and length fields hold the segment count and total length.
	*/
	static class Chunk
	{
		// Backing byte array of a stored segment, or an array of child segments.
		private Object data;
		private int offset;
		private int length;

		final int getChunkOffset()
		{
			return this.offset;
		}

		final void setChunkOffset(int value)
		{
			this.offset=value;
		}

		final int getChunkLength()
		{
			return this.length;
		}

		final void setChunkLength(int value)
		{
			this.length=value;
		}

		final ByteSegment toSegment()
		{
			return new ByteSegment((byte[])this.data,this.offset,(long)this.length);
		}

		final void assign(ByteSegment segment)
		{
			this.data=segment.getArray();
			this.offset=segment.getOffset();
			this.length=(int)(segment.getPacked()&0xffffffffL);
		}

		final ByteSegment[] getChildren()
		{
			return ((ByteSegment[])this.data);
		}

		final void setChildren(ByteSegment[] children)
		{
			this.data=children;
			this.offset=0;
			this.length=0;
		}

		// Appends the segment to the stored one if they are contiguous.
		final boolean tryAppend(ByteSegment segment)
		{
			ByteSegment copy=this.toSegment();
			if(!copy.appendIfContiguous(segment))
			{
				return false;
			}
			else
			{
				this.assign(copy);
				return true;
			}
		}

		static Chunk copyChunk(Chunk original)
		{
			Chunk copy=new Chunk();
			copy.data=original.data;
			copy.offset=original.offset;
			copy.length=original.length;
			return copy;
		}
	}

	private static final ByteRope EMPTY = new ByteRope();
}
