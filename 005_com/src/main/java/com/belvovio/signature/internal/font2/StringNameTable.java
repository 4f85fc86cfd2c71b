package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

//         Name entry defined after / 'slash' character.
public class StringNameTable extends PatternNode {
	private String name;
	private ManagedStringBuilder builder;

	public StringNameTable(PatternNode parent, byte[] data) {
		super(parent, data);
		this.matchPatterns = new byte[][] { Encoding.getASCII().getBytes("/") };
		this.finalPatterns = new byte[][] { Encoding.getASCII().getBytes(" ") };
		this.builder = new ManagedStringBuilder();
	}

	public final String getName() {
		return name;
	}

	// <summary>
	// Begins matching.
	// </summary>
	@Override
	public void beginMatch() {
		this.name = null;
		this.builder = new ManagedStringBuilder();
		super.beginMatch();
	}

	// <summary>
	// Moves forward on the stream by one byte.
	// </summary>
	@Override
	protected void advance(int index) {
		this.builder.appendString(Encoding.getASCII().getString(new byte[] { this.data[index] }));
		super.advance(index);
	}

	// <summary>
	// Fired when match was ended.
	// </summary>
	@Override
	protected void endMatch() {
		this.name = this.builder.toString();
		super.endMatch();
	}
}
