package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Type and size fields common to EMF metafile records
 */
public class RecordBase extends com.belvovio.signature.internal.core.graphics.drawing.fileformats.emf.MetafileRecordBase
{
	private int type;
	private int size;
	/**
	 * Initializes a new instance of the {@link RecordBase} class.
	 *
	 * @param r The common record fields.
	 */
	public RecordBase(RecordBase r) {
		// r must not be null. Only its size and type are copied.
		super();
		setSize(r.getSize());
		setType(r.getType());
	}

	/**
	 * Only type is set here; size is left at zero.
	 */
	public RecordBase(int type) {
		super();
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int value) {
		this.type = value;
	}

	public int getSize() {
		return this.size;
	}

	public void setSize(int value) {
		this.size = value;
	}
}
