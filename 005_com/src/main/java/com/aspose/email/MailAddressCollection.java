package com.aspose.email;

import com.aspose.email.collections.synced.SyncList;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.encoding.BorderSource2;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.StringUtil;

import java.util.Iterator;

/**
 * Represents a collection of e-mail addresses.
 */
public class MailAddressCollection extends SyncList {
	private BorderSource2 encoding;

	/**
	 * Add mail address to the collection.
	 *
	 * @param mailAddress MailAddress object for adding to collection.
	 */
	public void addAddress(MailAddress mailAddress) {
		if (encoding != null) {
			mailAddress.setEncoding(encoding);
		}

		super.addItem(mailAddress);
	}

	/**
	 * Information about collection content as a string.
	 *
	 * @return A string containing the text view of all collection elements.
	 */
	@Override
	public String toString() {
		boolean isFirst = true;
		TextBuilder sb = new TextBuilder();

		Iterator iter = this.iterator();
		while (iter.hasNext()) {
			MailAddress adr = (MailAddress) iter.next();
			if (!isFirst) {
				sb.append(StringDecryptor.decrypt(new byte[]{}));
			}

			isFirst = false;

			sb.append(adr.toString());
		}

		return sb.toString();
	}

	void parseAddresses(String addressList, boolean buildEmailAddressOnly) {
		if (addressList == null) {
			throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
		}

		if (StringUtil.equals(addressList, StringUtil.Empty)) {
			throw new ArgumentException2(StringUtil.format("The parameter '{0}' cannot be an empty string.",
					new Object[]{}), StringDecryptor.decrypt(new byte[]{}));
		}

		parseAddressList(addressList, buildEmailAddressOnly);
	}

	void parseAddressList(String addressList, boolean buildEmailAddressOnly) {
		int[] idx = new int[]{0};
		int pos = 0;

		MailAddress addr;
		boolean cfws;
		boolean sep;
		while (pos < addressList.length()) {
			idx[0] = pos;
			addr = MailAddressParser.parseAddressInfo(addressList, idx, buildEmailAddressOnly);
			pos = idx[0];
			if (addr == null) {
				break;
			}

			addAddress(addr);

			idx[0] = pos;
			cfws = MailAddressParser.skipCfws(addressList, idx);
			pos = idx[0];

			idx[0] = pos;
			sep = MailAddressParser.consumeSeparator(addressList, idx);
			pos = idx[0];

			if (!cfws && !sep) {
				pos++;
			}
		}
	}

	String toEncodedString() {
		boolean isFirst = true;
		TextBuilder sb = new TextBuilder();

		Iterator iter = this.iterator();
		while (iter.hasNext()) {
			MailAddress adr = (MailAddress) iter.next();
			if (!isFirst) {
				sb.append(StringDecryptor.decrypt(new byte[]{}));
			}

			isFirst = false;

			sb.append(adr.toEncodedString());
		}

		return sb.toString();
	}

	/**
	 * Inserts a mail address into the collection at the specified index.
	 *
	 * @param index Position at which the address is inserted.
	 * @param mailAddress MailAddress object for adding to collection.
	 */
	public void insertAddress(int index, MailAddress mailAddress) {
		if (mailAddress == null) {
			throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
		}

		super.insertItem(index, mailAddress);
	}

	@Override
	public void insertItem(int index, Object item) {
		insertAddress(index, (MailAddress) item);
	}
}
