package com.belvovio.signature.internal.core.modules.security.license.aspose.metered;

public class MeteredConfig {

	/**
	 * Built when the class loads, so it keeps the MeteredFlags values of that moment. Later flag
	 * changes reach only instances built afterwards.
	 */
	static MeteredConfig instance = new MeteredConfig();

	private int blockSize = 4096;

	private String apiKey;
	private String apiSecret;
	private String purchaseApiUrl;
	private String productName;
	/**
	 * 1000*60*60*24 is 86,400,000, computed in int. This fits, since int overflows only past about
	 * 2.1 billion.
	 */
	private final long oneDayMillis = 1000 * 60 * 60 * 24;
	private final int maxRetries = 10;

	private final long renewalIntervalMillis = 1000 * 60 * 60 * 24;

	public MeteredConfig() {
		if (MeteredFlags.debug) {
			this.apiKey = "YOUR_QA_PUBLIC_KEY";
			this.apiSecret = "YOUR_QA_PRIVATE_KEY";
			this.purchaseApiUrl = "https://purchase-api-qa.billing.example/v1.2";

		} else {
			this.apiKey = "YOUR_PUBLIC_KEY";
			this.apiSecret = "YOUR_PRIVATE_KEY";
			this.purchaseApiUrl = "https://purchase-api.billing.example/v1.2";

		}

		// When both brand flags are set, BelvoVio wins. With neither set, the name falls back to
		// Aspose.
		if (MeteredFlags.useBelvoVioBrand) {
			this.productName = "BelvoVio";
		} else if (MeteredFlags.useConholdateBrand) {
			this.productName = "conholdate";
		} else {
			this.productName = "Aspose";
		}
	}

	// Returns 1 when the shared instance uses a block size of 256, otherwise 0.
	public static int verifyBlockSize() {
		// blockSize is private and never reassigned here, so this is false unless instance is null
		// or replaced.
		boolean metered = !((instance != null) && (instance.blockSize == 256));
		return metered ? 0 : 1;
	}
}
