package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.shared.binary.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.ArrayCopier;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Pairs a module's key string with the header that gives its data offset and the info that gives
 * its code page.
 */
public class KeyedContext {

	private String key;
	private final VbaModule header;
	private final Container2 info;

	public KeyedContext(VbaModule header, Container2 info) {
		if (header == null)
			throw new ArgumentNullException2();
		if (info == null)
			throw new ArgumentNullException2();

		this.header = header;
		this.info = info;
	}

	public KeyedContext(CompoundStream stream, VbaModule header, Container2 info) {
		if (stream == null)
			throw new ArgumentNullException2();
		if (header == null)
			throw new ArgumentNullException2();
		if (info == null)
			throw new ArgumentNullException2();

		this.header = header;
		this.info = info;
		decodeKey(stream.getData());
	}

	public String getKey() {
		return key;
	}

	public void setKey(String value) {
		key = value;
	}

	public VbaModule getHeader() {
		return header;
	}

	public Container2 getInfo() {
		return info;
	}

	public void writeKey(CompoundStream stream) {
		// Uses the same code page as decodeKey, so reading a key and writing it back keeps the
		// same text.
		Encoding encoding = Encoding.getEncoding(info.getHeader().getCodePageRecord().getValue());
		GenericList<Byte> decoded = new GenericList<Byte>(SystemArray.asGenericList(ArrayHelper.toByteObjects(encoding.getBytes(key))));
		decoded.addItem(Byte.valueOf((byte)0)); //null '\0' terminator
		// The terminator is appended before compression, so it ends up inside the compressed data.
		stream.setData(Compressor.compress(ArrayHelper.listToByteArray(decoded)));
	}

	private void decodeKey(byte[] encoded) {
		long offset = header.getOffsetRecord().getValue();
		// The offset must lie within the stream data; an offset equal to the length leaves an
		// empty slice.
		if (offset < 0 || offset > encoded.length)
			throw new DirException();
		// Bytes before the offset are skipped. For example, 100 bytes of data at offset 30 leave
		// 70 bytes for Compressor.reformat.
		byte[] decoded = new byte[(int) (encoded.length - offset)];
		ArrayCopier.copy(SystemArray.wrap(encoded), (int) offset, SystemArray.wrap(decoded), 0, decoded.length);
		key = StringDecoder.decodeWithCodePage(Compressor.reformat(decoded), info.getHeader().getCodePageRecord().getValue());
	}
}
