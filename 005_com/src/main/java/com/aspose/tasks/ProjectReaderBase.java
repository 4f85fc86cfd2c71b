package com.aspose.tasks;

import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.text.TextDocument;
import com.aspose.tasks.private_.ms.text.TextReader;

class ProjectReaderBase {

	/** The settings that hold the raw data and receive the values read. */
	protected final ExportOptions settings;

	/** The document loaded from the settings data. */
	protected TextDocument store;

	protected ProjectReaderBase(ExportOptions settings) {
		this.settings = settings;
		store = new TextDocument();
	}

	/**
	 * Load doc.
	 */
	protected void loadStore() {
		byte[] buffer = EncodingProvider.getEncoder().encode(decodeText(this.settings.getData()));
		MemoryStream stream = new MemoryStream(buffer);
		try {
			TextReader reader = new TextReader(stream);
			try {
				store.load(reader);
			} finally {
				if (reader != null) {
					reader.dispose();
				}
			}
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}

	private String decodeText(byte[] buffer) {
		return EncodingProvider.getDecoder().decode(buffer);
	}
}
