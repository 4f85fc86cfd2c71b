/*
 * Holds the fixed recognition settings for the Codablock F style as one shared instance. The
 * constructor fills a start-pattern clusterer and a data-pattern clusterer with width patterns
 * keyed by integer ids and groups each by length. The overridden getters return constant tuning
 * values.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class CodablockFParams extends RecognitionSettings2 {

	/**
	 * Shared instance that CodablockFProcessor.createParams returns; the constructor is protected,
	 * so callers reuse this one.
	 */
	public static final CodablockFParams INSTANCE = new CodablockFParams();

	protected CodablockFParams() {
		this.defaultStyle = CodeConstants.CODABLOCK_F;
		this.startTable = new SampleClusterer();
		// The start table holds a single six-element pattern under id 10000, the id that
		// lookupTable lists below.
		this.startTable.addSample(new int[] {
				1, 1, 3, 3, 1, 1
		}, 10000);
		this.startTable.groupByLength(defaultStyle);
		this.dataSource = new SampleClusterer();
		// Data patterns are not all the same length: the one under id 20000 has five elements and
		// the rest have six. groupByLength is called once, after every sample is in.
		this.dataSource.addSample(new int[] {
				1, 1, 3, 3, 1
		}, 20000);
		this.dataSource.addSample(new int[] {
				1, 1, 3, 3, 1, 1
		}, 30000);
		this.dataSource.addSample(new int[] {
				1, 1, 1, 1, 3, 1
		}, 0);
		this.dataSource.addSample(new int[] {
				3, 1, 1, 1, 3, 1
		}, 1);
		this.dataSource.addSample(new int[] {
				1, 3, 1, 1, 3, 1
		}, 2);
		this.dataSource.addSample(new int[] {
				3, 3, 1, 1, 1, 1
		}, 3);
		this.dataSource.addSample(new int[] {
				1, 1, 3, 1, 3, 1
		}, 4);
		this.dataSource.addSample(new int[] {
				3, 1, 3, 1, 1, 1
		}, 5);
		this.dataSource.addSample(new int[] {
				1, 3, 3, 1, 1, 1
		}, 6);
		this.dataSource.addSample(new int[] {
				1, 1, 1, 3, 3, 1
		}, 7);
		this.dataSource.addSample(new int[] {
				3, 1, 1, 3, 1, 1
		}, 8);
		this.dataSource.addSample(new int[] {
				3, 1, 1, 1, 1, 1
		}, 9);
		this.dataSource.addSample(new int[] {
				1, 1, 3, 1, 1, 1
		}, 10);
		this.dataSource.groupByLength(defaultStyle);
		// Id 10000 is the start pattern's id from startTable.
		this.lookupTable = toIdentityMap(new int[] {
				10000
		});
		// Ids 20000 and 30000 go to wrapMap, apart from the numbered data ids 0 to 10.
		this.wrapMap = toIdentityMap(new int[] {
				20000, 30000
		});
	}

	@Override
	public float getScaleFactor() {
		return 1.5F;
	}

	@Override
	public float getThreshold() {
		return 0.7F;
	}

	@Override
	public float getMinContrast() {
		return 0.45F;
	}

	@Override
	public float getMaxContrast() {
		return 0.6F;
	}

	@Override
	public boolean isInverted() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public float getMaxSpan() {
		return 6.0F;
	}

	@Override
	public int getQuietZone() {
		return 6;
	}

	@Override
	public int getMinModules() {
		return 1;
	}

	@Override
	public int getMinRows() {
		return 0;
	}

	@Override
	public int getMaxRows() {
		return 2;
	}
}
