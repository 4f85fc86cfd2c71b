/*
 * Base for every DjVu chunk: a constructor given a stream records the start offset, reads the
 * four-character id, reads a 32-bit length for non-container types, then calls the subclass parse,
 * so each chunk leaves the stream wherever its parse stops. create maps a numeric chunk type to
 * the matching subclass and thereby reads that chunk at once, while fromName turns a name into
 * such a type. Chunks form a tree through parent links and ContainerChunk children, which
 * findChildren walks. The stream and image given at construction stay shared with subclasses, so
 * lazy chunks can later cut substreams from the same stream.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.EnumNames;
import com.belvovio.signature.internal.thirdparty.engine.imaging.system.collections.Generic.ObjectList;

import java.lang.reflect.Array;

public abstract class Chunk extends DisposableBase {

	/**
	 * Byte count from the header's length field; it stays 0 for container types, whose header has
	 * none, and for chunks built with the no-argument constructor.
	 */
	private int dataLength;
	private String chunkId;
	/**
	 * Stream position of the chunk, shown by toString and used by DirectoryChunk to count the
	 * bytes it has already consumed.
	 */
	private long chunkOffset;

	private DjvuImage file;
	private DjvuStream stream;
	private Chunk parent;

	/**
	 * Header reading and parse run inside this constructor, before any subclass field initializer
	 * runs, so a subclass field given an initializer would overwrite what parse stored; with a
	 * null stream nothing is read and id, length and offset keep their defaults.
	 */
	protected Chunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		this.stream = stream;
		this.parent = parent;
		this.file = file;
		if (stream != null) {
			// the offset lies 4 bytes before the current stream position
			this.chunkOffset = stream.getPosition() - 4L;
			this.readHeader(stream);
			this.parse(stream);
		}
	}

	/**
	 * Builds a chunk with no stream, file or parent; no header is read, so the id is null and
	 * length and offset are 0.
	 */
	public Chunk() {
	}

	public abstract int getChunkType();

	public Chunk getParent() {
		return this.parent;
	}

	public int getLength() {
		return this.dataLength;
	}

	protected void setLength(int value) {
		if (this.getLength() != value) {
			this.dataLength = value;
		}
	}

	public String getChunkId() {
		return this.chunkId;
	}

	private void setChunkId(String value) {
		if (!StringHelper.areEqual(this.getChunkId(), value)) {
			this.chunkId = value;
		}
	}

	public long getOffset() {
		return this.chunkOffset;
	}

	/**
	 * Returns the upper-case name of the chunk type with ":" in place of "_".
	 */
	public String getTypeName() {
		// For an enum name thumbnails_form the result is THUMBNAILS:FORM.
		return StringHelper.replace(StringHelper.toUpperCase(EnumNames.toString(ChunkType.class, this.getChunkType())), "_", ":");

	}

	/**
	 * Container chunks carry no length field in their header.
	 */
	public boolean isContainer() {
		// Only these four types skip the length field; CONTAINER itself is not among them, so its
		// header still reads a length.
		return this.getChunkType() == ChunkType.TRAILER.intValue() || this.getChunkType() == ChunkType.THUMBNAIL.intValue()
				|| this.getChunkType() == ChunkType.THUMBNAILS_FORM.intValue() || this.getChunkType() == ChunkType.HEADER.intValue();
	}

	public DjvuImage getFile() {
		return this.file;
	}

	/**
	 * Creates the chunk object that matches the given chunk type.
	 */
	public static Chunk create(DjvuStream stream, DjvuImage file, Chunk parentChunk, int chunkType) {
		// Every branch assigns, so the result is never null. An unlisted type falls to
		// UnknownChunk, while UNRECOGNIZED gets UnrecognizedChunk. Each constructor reads its
		// chunk immediately, so calling create consumes that chunk's bytes from the stream.
		Chunk result = null;

		if (chunkType == ChunkType.CONTAINER.intValue()) {
			result = new ContainerChunk(stream, parentChunk, file); // goes to container

		} else if (chunkType == ChunkType.HEADER.intValue()) {
			result = new HeaderChunk(stream, parentChunk, file); // contains-only
											
		} else if (chunkType == ChunkType.TRAILER.intValue()) {
			result = new TrailerChunk(stream, parentChunk, file); // contains-only
											
		} else if (chunkType == ChunkType.THUMBNAIL.intValue()) {
			result = new ThumbnailChunk(stream, parentChunk, file); // contains-only
											
		} else if (chunkType == ChunkType.THUMBNAILS_FORM.intValue()) {
			result = new ThumbnailsFormChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.DIRECTORY.intValue()) {
			result = new DirectoryChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.NAVIGATION.intValue()) {
			result = new NavigationChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.METADATA.intValue()) {
			result = new MetadataChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.ANNOTATION.intValue()) {
			result = new AnnotationChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.BACKGROUND.intValue()) {
			result = new BackgroundChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.FOREGROUND.intValue()) {
			result = new ForegroundChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.LAZY_METADATA.intValue()) {
			result = new LazyMetadataChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.JB2_IMAGE.intValue()) {
			result = new Jb2ImageChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.LAZY_TEXT.intValue()) {
			result = new LazyTextChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.LAZY_COMPONENT.intValue()) {
			result = new LazyComponentChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.THUMBNAIL_IMAGE.intValue()) {
			result = new ThumbnailImageChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.OFFSET.intValue()) {
			result = new OffsetChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.FOREGROUND_COLORS.intValue()) {
			result = new ForegroundColorsChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.INFO.intValue()) {
			result = new InfoChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.INCLUDE.intValue()) {
			result = new IncludeChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.INDEX.intValue()) {
			result = new IndexChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.JPEG_FOREGROUND.intValue()) {
			result = new JpegForegroundChunk(stream, parentChunk, file);

		} else if (chunkType == ChunkType.UNRECOGNIZED.intValue()) {
			result = new UnrecognizedChunk(stream, parentChunk, file);

		} else {
			result = new UnknownChunk(stream, parentChunk, file);

		}

		return result;
	}

	/**
	 * Maps a chunk name to its chunk type, ignoring case and the "form_" prefix.
	 * 
	 * @param value the chunk name
	 * @return the chunk type, or {@code ChunkType.NONE} when no name matches
	 */
	public static int fromName(String value) {
		// Both sides are lower-cased and every "form_" is removed from the enum name only, so a
		// type named FORM_ABC matches "abc" or "ABC" but not "form_abc"; the first match in enum
		// order wins.
		final String name = StringHelper.toLowerCase(value);
		final String[] names = ChunkType.getNames(TypeHelper.typeOf(ChunkType.class));
		final ArrayFactory values = ChunkType.getValues(TypeHelper.typeOf(ChunkType.class));

		for (int i = 0; i < names.length; i++) {
			final Long key = (Long) values.getValue(i);
			if (StringHelper.areEqual(StringHelper.replace(StringHelper.toLowerCase(names[i].toString()), "form_",
					StringHelper.EMPTY), name)) {
				return key.intValue();
			}
		}

		return ChunkType.NONE;
	}

	protected abstract void parse(DjvuStream stream);

	public DjvuStream getStream() {
		return this.stream;
	}

	/**
	 * Returns this chunk and all nested chunks that are instances of the given class.
	 */
	public <TItem extends Chunk> TItem[] findChildren(Class<?> itemClass) {
		return collectChildren(this, itemClass);
	}

	// Searches the chunk itself first, then the children of container chunks recursively.
	private <T extends Chunk> T[] collectChildren(Chunk chunk, Class<?> itemClass) {
		// A matching chunk is returned alone, so the children of a matching container are never
		// searched; asking for ContainerChunk.class on a HeaderChunk returns just the header.
		if (TypeHelper.isInstanceOf(chunk, itemClass)) {
			// The array is created with itemClass as its component type, so the unchecked cast to
			// T[] holds at runtime for callers.
			T[] result = (T[]) Array.newInstance(itemClass, 1);
			Chunk[] result1 = result;
			result1[0] = chunk;
			return result;
		} else if (TypeHelper.isInstanceOf(chunk, ContainerChunk.class)) {
			ObjectList result = new ObjectList();
			Chunk[] chunkArray = ((ContainerChunk) chunk).getChildren();
			for (Chunk chunk1 : chunkArray) {
				// Each child's results are appended in child order, giving a depth-first list with
				// parents before their descendants.
				result.addRange(ArrayFactory.wrap(collectChildren(chunk1, itemClass)));
			}
			return (T[]) result.toArray((Chunk[]) Array.newInstance(itemClass, 0));
		} else {
			// A chunk that neither matches nor contains children yields an empty array, never
			// null.
			return (T[]) Array.newInstance(itemClass, 0);
		}
	}

	@Override
	public String toString() {
		// Gives for example "N:INFO; O:120;" from the type name and the stored offset.
		return StringHelper.format("N:{0}; O:{1};", new Object[] { this.getTypeName(), TypeHelper.box(Long.valueOf(this.getOffset())) });
	}

	private void readHeader(DjvuStream stream) {
		// The id is read for every chunk but the length only for non-containers, so container data
		// starts right after the id.
		this.setChunkId(stream.readString(4));
		if (!this.isContainer()) {
			this.setLength(stream.readInt32());
		}
	}


}
