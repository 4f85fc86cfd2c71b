/*
 * Reads the string at blockIndex and adds a FileNameNode2, built from that string and the raw
 * document, to the format reader.
 */
package com.belvovio.signature.internal.fields;

final class TextRunHandler extends LayoutWalker {

    @Override
	protected final void visitRecord(Context context, int blockIndex) {
    	String jpegData = context.getStrings().getString(blockIndex);
    	context.getFormatReader().add(new FileNameNode2(context.getRawDocument(), jpegData));
	}
}
