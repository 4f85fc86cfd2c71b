/*
 * Holds four byte blocks plus int-keyed maps of byte data and of sizes, set only through the
 * constructors and exposed through getters. The constructors chain: the five-argument form sets
 * the blocks and the data map, and the six-argument form adds the size map. The three-argument
 * form fills the third and last blocks with empty arrays.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

class StreamBlocks {

	public StreamBlocks(byte[] headOne, byte[] headTwo, byte[] headThree,
			byte[] headFour, IDictionaryBase<Integer, byte[]> ids,
			IDictionaryBase<Integer, Integer> sizes) {
		this(headOne, headTwo, headThree, headFour, ids);
		this.sizeMap = sizes;
	}

	/**
	 * sizeMap stays null when this constructor or the three-argument one is used.
	 */
	public StreamBlocks(byte[] headOne, byte[] headTwo, byte[] headThree,
			byte[] headFour, IDictionaryBase<Integer, byte[]> ids) {
		firstBlock = headOne;
		secondBlock = headTwo;
		thirdBlock = headThree;
		lastBlock = headFour;
		dataMap = ids;
	}

	public StreamBlocks(byte[] headOne, byte[] headTwo, IDictionaryBase<Integer, byte[]> ids) {
		this(headOne, headTwo, new byte[0], new byte[0], ids);
	}

	public byte[] getLastBlock() {
		return lastBlock;
	}

	private byte[] lastBlock;

	public byte[] getThirdBlock() {
		return thirdBlock;
	}

	private byte[] thirdBlock;

	public byte[] getSecondBlock() {
		return secondBlock;
	}

	private byte[] secondBlock;

	public byte[] getFirstBlock() {
		return firstBlock;
	}

	private byte[] firstBlock;

	public IDictionaryBase<Integer, Integer> getSizeMap() {
		return sizeMap;
	}

	private IDictionaryBase<Integer, Integer> sizeMap;

	public IDictionaryBase<Integer, byte[]> getDataMap() {
		return dataMap;
	}

	private IDictionaryBase<Integer, byte[]> dataMap;

}
