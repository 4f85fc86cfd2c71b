package com.aspose.email;

import com.aspose.email.collections.synced.SyncList;
import com.aspose.email.array.exceptions.ArgumentNullException;

/**
* StreamContainer can replace content stream while it's being read.
* 
* Internal use only.
* 
* */
class StreamContainer extends MultipartEntity {
	/**
	* Initializes a new instance of the StreamContainer class
	* 
	* @param headers
	* Entity headers
	*/
	StreamContainer(OrderedStringMap headers) {
		if (headers == null) {
			throw new ArgumentNullException(com.aspose.email.StringDecryptor.decrypt(new byte[] {}));
		}
		this.headers = headers;
	}

	/**
	* Initializes a new instance of the StreamContainer class
	* 
	* @param headers
	* Entity headers
	* @param codecs
	* Mime word codecs
	*/
	StreamContainer(OrderedStringMap headers, SyncList<MimeWordCodec> codecs) {
		super(headers, codecs);
	}	

	/**
	* Replaces content stream
	* 
	* @param newValue
	* New content
	*/
	void replaceStream(com.aspose.email.filestream.BaseStream newValue) {
		if (this.content != null) {
			this.content.close();
			this.content = null;
		}

		this.content = newValue;
	}
}
