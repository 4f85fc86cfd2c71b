/*
 * Serializes a comment's author index and text into a record of type 0x83d.
 */
package com.belvovio.signature.internal.biff.records;

class CommentRecord extends RecordBase
{
	CommentRecord(CommentData comment) throws Exception {
		this.type = 0x83d;
		int len = 9;
		if (comment.text != null)
			len += comment.text.length() * 2;

		this.data = new byte[len];
		// Bytes 0–3 stay zero, byte 4 holds authorIndex, and the text starts at byte 5.
		int pos = 4;
		this.data[pos] = comment.authorIndex;
		pos++;
		RecordHelper.writeString(this.data, pos, comment.text);
	}
}
