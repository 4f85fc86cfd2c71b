/*
 * Encodes per-component sample planes into JPEG scans. configure reads the options to choose a
 * colour layout and a sequential (0xC0) or progressive (0xC2) frame header. It also fills the
 * frame's quantization dictionary, builds the scan list and computes the padded plane size.
 * writeScans then walks the scans in order through the shared frame index. For each scan,
 * prepareScans derives block geometry and a downsampler map and writes pending Huffman tables, and
 * each block group cut from the planes passes through blockCoder and then frameWriter. When the
 * progressive flag is set, prepareScans first runs the same traversal in counting mode so the
 * Huffman tables come from the data.
 */
package com.belvovio.signature.internal.jpeg.decoder;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegTables;
import com.belvovio.signature.internal.vendor.graphics.shared.formats.jpegtables.QuantizationTables;
import com.belvovio.signature.internal.vendor.graphics.shared.formats.jpegtables.StandardTables;
import com.belvovio.signature.internal.c.a.s.i.dct.Idct;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.DownsamplerMap;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.FrameHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegBitWriter;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanComponents;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;
import com.belvovio.signature.internal.vendor.graphics.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.vendor.graphics.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.graphics.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.graphics.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.jpeg.huffman.HuffmanEncoder;
import com.belvovio.signature.internal.jpeg.huffman.HuffmanEncoderBase;
import com.belvovio.signature.internal.jpeg.huffman.JpegHuffmanEncoder;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;

public class JpegEncoder
{
	/**
	 * Image dimensions; configure reads width and height from this instance, so the constructor
	 * copies into it before calling configure.
	 */
	private Rectangle2 header = new Rectangle2();
	private Idct blockCoder;
	private DownsamplerMap dctTransform;
	/**
	 * Writes or counts entropy-coded blocks; configure makes it a JpegHuffmanEncoder for filter
	 * method 0 and a HuffmanEncoder for filter method 1.
	 */
	private HuffmanEncoderBase frameWriter;
	/**
	 * When true, prepareScans runs a counting pass and stores the resulting Huffman tables.
	 * configure sets it for layouts 2, 3 and 4 whatever the filter method, and for layout 1 only
	 * with filter method 1.
	 */
	private boolean progressive;
    private PngEncoderOptions options;
	private ImageInfo frame;
	/**
	 * One sample plane per component, laid out in rows of getFlags()*8 values; getSingleBlocks and
	 * getInterleavedBlocks cut 8-row bands out of it.
	 */
	private short[][] coefficients;
	/**
	 * Number of MCU bands down the image, computed in configure and used as the band count for
	 * interleaved scans.
	 */
	private int mcuCount;

	public ImageInfo getFrame()
	{
		return this.frame;
	}

	public void setFrame(ImageInfo value)
	{
		this.frame = value;
	}

	public short[][] getCoefficients()
	{
		return this.coefficients;
	}

	public void setCoefficients(short[][] value)
	{
		this.coefficients = value;
	}

	/**
	 * Returns the stored rectangle itself, so changes by the caller reach the dimensions that a
	 * later configure call reads.
	 */
	public Rectangle2 getHeader()
	{
		return this.header;
	}

	/**
	 * The bit writer is attached only after the delegated constructor returns, because configure,
	 * run there, is what creates the frame.
	 */
	public JpegEncoder(Rectangle2 dimensions, PngEncoderOptions options, JpegStream image, PixelFormat bpp)
	{
		this(dimensions.copy(), options, bpp);
		this.getFrame().setScanInfo(new JpegBitWriter(image));		
	}

	/**
	 * Dimensions are copied before configure because configure reads them. The planes are then
	 * sized offset × flags × blockSize from values configure has just computed, and an
	 * OutOfMemoryError is rethrown as InsufficientMemoryException with the error as cause.
	 */
	public JpegEncoder(Rectangle2 dimensions, PngEncoderOptions options, PixelFormat bpp)
	{
		dimensions.copyTo(this.header);
		
		this.configure(options);
		
		this.setCoefficients(new short[bpp.getComponentCount()][]);
		try
		{
			for (int index = 0; index < bpp.getComponentCount(); index++)
			{
				getCoefficients()[index] = new short[getFrame().getOffset() * getFrame().getFlags() * JpegLimits.blockSize];
			}
		}
		catch(OutOfMemoryError e)
		{
			throw new InsufficientMemoryException("FrameworkException: Not enough memory to process jpeg file.", e);
		}
	}

	public void writeScans(JpegStream output)
	{
		// frame.index is shared state: prepareScans, getSingleBlocks and getInterleavedBlocks all
		// read the current scan through it, so nothing inside the body may move it.
		for (this.getFrame().index = 0; this.getFrame().index < this.getFrame().getSegments().size(); this.getFrame().index++)
		{
			// Must run first: it sets the header height, the per-scan block counts and the
			// downsampler map used below, and may replace Huffman tables.
			this.prepareScans();
			this.blockCoder.buildTables();
			this.frameWriter.startScan();
			boolean isInterleaved = this.getFrame().getSegment().componentIds.length != 1;
			ScanComponents.write(output, this.getFrame().getHeader(), this.getFrame().getSegments().get_Item(this.getFrame().index));
			// Interleaved scans walk the MCU bands from configure; a single-component scan walks
			// 8-row bands of the full height, so a height of 100 gives 13 bands.
			int limit = isInterleaved ? this.mcuCount : BitMath.divideCeil(this.getFrame().getHeader().getScanCount() & 0xffff, 8);
			for (int mcu = 0; mcu < limit; mcu++)
			{
				// prepareScans set the header height to the number of block columns for a single
				// component, or MCU columns for an interleaved scan.
				for (int line = 0; line < this.getFrame().getHeader().getHeight(); line++)
				{
					TableSet blockTable = isInterleaved ? this.getInterleavedBlocks(line, mcu) : this.getSingleBlocks(line, mcu);
					ShortTable[] tablesQ = this.blockCoder.decode(blockTable);
					this.frameWriter.encodeBlock(tablesQ);
				}
			}

			this.frameWriter.finishScan();
		}

		this.finishEncoding();
	}

	/**
	 * Replaces the frame and Idct, then picks the layout from the interlace method and the frame
	 * type from the filter method. Interlace methods 0 to 4 give one, three, four, four and three
	 * components; filter 0 gives a 0xC0 header and filter 1 a 0xC2 one. Other values throw
	 * ArgumentOutOfRangeException2, and layout 0 with filter 1 throws NotImplementedException.
	 */
	public void configure(PngEncoderOptions options)
	{	
		this.options = options;
		this.setFrame(new ImageInfo());
		this.frame.setOptions(this.options);
		this.blockCoder = new Idct(this.getFrame());
		switch (options.getInterlaceMethod())
		{
			case 0:
				this.initRgbTables();
				this.progressive = false;
				switch (this.options.getFilterMethod())
				{
					case 0:
						this.frameWriter = new JpegHuffmanEncoder(this.getFrame());
						this.frame.setHeader(new FrameHeader((byte)0xC0, new ComponentInfo[1]));
						this.progressive = false;
						this.getFrame().getHeader().getComponents()[0] = new ComponentInfo((byte)1, (byte)2, (byte)2, (byte)0, (byte)0, (byte)0);
						this.frame.setSegments(new GenericList<ScanComponents>());
						this.frame.getSegments().addItem(new ScanComponents());
						this.frame.getSegments().get_Item(0).componentIds = new int[]{0};
						// With progressive false no counting pass runs, so this sequential path
						// depends on the four standard Huffman tables set here.
						this.setupHuffmanTables();
						break;
					case 1:
						throw new NotImplementedException();
					default:
						throw new ArgumentOutOfRangeException2("CompressionType");
				}
			
				break;
			case 1:
				this.initRgbTables();
				this.progressive = false;
				switch (this.options.getFilterMethod())
				{
					case 0:
						this.frameWriter = new JpegHuffmanEncoder(this.getFrame());
						this.frame.setHeader(new FrameHeader((byte)0xC0, getSubsampledComponents()));
						this.progressive = false;
						// A single scan interleaving all three components.
						this.frame.setSegments(this.createLumaScan());
						this.setupHuffmanTables();
						break;
					case 1:
						this.frameWriter = new HuffmanEncoder(this.frame);
						this.frame.setHeader(new FrameHeader((byte)0xC2, getSubsampledComponents()));
						// Ten scan specs, in the order createScanSpecs lists them.
						this.frame.setSegments(new GenericList<ScanComponents>(SystemArray.asGenericList(this.createScanSpecs())));
						this.progressive = true;
						break;
					default:
						throw new ArgumentOutOfRangeException2("CompressionType");
				}
				break;
			case 2:
				this.initDefaultTables();
				this.progressive = true;
				switch (this.options.getFilterMethod())
				{
					case 0:
						this.frameWriter = new JpegHuffmanEncoder(this.getFrame());
						this.frame.setHeader(new FrameHeader((byte)0xC0, getQuadComponents()));
						this.frame.setSegments(this.createDefaultScans());
						break;
					case 1:
						this.frameWriter = new HuffmanEncoder(this.frame);
						this.frame.setHeader(new FrameHeader((byte)0xC2, getQuadComponents()));
						this.frame.setSegments(this.createProgressiveScans());
						break;
					default:
						throw new ArgumentOutOfRangeException2("CompressionType");
				}
				break;
			case 3:
				// Throws before any table is set up when either option table is absent.
				if (this.options.getFirstTable() == null || this.options.getSecondTable() == null)
				{
					throw new ArgumentException2("Icc profiles needed to perform saving in CMYK format.");
				}

				this.initTableSet();
				this.progressive = true;
				switch (this.options.getFilterMethod())
				{
					case 0:
						this.frameWriter = new JpegHuffmanEncoder(this.getFrame());
						this.frame.setHeader(new FrameHeader((byte)0xC0, getQuadComponents()));
						this.frame.setSegments(this.createDefaultScans());
						break;
					case 1:
						this.frameWriter = new HuffmanEncoder(this.frame);
						this.frame.setHeader(new FrameHeader((byte)0xC2, getQuadComponents()));
						this.frame.setSegments(this.createProgressiveScans());
						break;
					default:
						throw new ArgumentOutOfRangeException2("CompressionType");
				}
				break;

			case 4:
				// Only quantization table 0 is created for this three-component layout.
				this.initCmykTables();
				this.progressive = true;
				switch (this.options.getFilterMethod())
				{
					case 0:
						this.frameWriter = new JpegHuffmanEncoder(this.frame);
						this.frame.setHeader(new FrameHeader((byte)0xC0, getTripleComponents()));
						this.frame.setSegments(this.createSingleScan());
						break;
					case 1:
						this.frameWriter = new HuffmanEncoder(this.frame);
						this.frame.setHeader(new FrameHeader((byte)0xC2, getTripleComponents()));
						this.frame.setSegments(this.createThreeComponentScans());
						break;
					default:
						throw new ArgumentOutOfRangeException2("CompressionType");
				}
				break;
			default:
				throw new ArgumentOutOfRangeException2("ColorType");
		}

		// Image width and height are stored, masked to 16 unsigned bits, as table count and scan
		// count; later steps read them back as width and height.
		this.getFrame().getHeader().setTableCount(this.getHeader().getWidth() & 0xffff);
		this.getFrame().getHeader().setScanCount(this.getHeader().getHeight() & 0xffff);

		// The header width and restart interval become the largest high-nibble and approximation
		// values over all components.
		for (ComponentInfo x : this.getFrame().getHeader().getComponents())
		{
			this.getFrame().getHeader().setWidth(MathUtils.maxInt(this.getFrame().getHeader().getWidth(), x.getHighNibble() & 0xff));
			this.getFrame().getHeader().setRestartInterval(MathUtils.maxInt(this.getFrame().getHeader().getRestartInterval(), x.getApproximation() & 0xff));
		}

		// Example: scan count 100 with restart interval 2 gives ceil(100 / 16) = 7 bands.
		this.mcuCount = (BitMath.divideCeil((this.getFrame().getHeader().getScanCount() & 0xffff), this.getFrame().getHeader().getRestartInterval() * 8));

		// Example: height 100 rounds up to 112, so offset is 14. With header width 2, width 100
		// also gives flags 14, and each plane then holds 14 × 14 × blockSize values.
		int adjustedHeight = BitMath.roundUp((this.getFrame().getHeader().getScanCount() & 0xffff), this.getFrame().getHeader().getRestartInterval() * 8);
		int adjustedWidth = BitMath.roundUp((this.getFrame().getHeader().getTableCount() & 0xffff), this.getFrame().getHeader().getWidth() * 8);

		this.frame.setOffset(BitMath.divideCeil(adjustedHeight, 8));
		this.frame.setFlags(BitMath.divideCeil(adjustedWidth, 8));
	}

	/**
	 * Four components with ids 1 to 4; the second and third differ from the others only in the
	 * last two arguments.
	 */
	private static ComponentInfo[] getQuadComponents()
	{
		ComponentInfo[] components = new ComponentInfo[4];
		components[0] = new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
		components[1] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)1, (byte)1);
		components[2] = new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)0, (byte)1, (byte)1);
		components[3] = new ComponentInfo((byte)4, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
		return components;
	}

	/**
	 * Three components with ids 0 to 2 and identical settings.
	 */
	private static ComponentInfo[] getTripleComponents()
	{
		ComponentInfo[] components = new ComponentInfo[3];
		components[0] = new ComponentInfo((byte)0, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
		components[1] = new ComponentInfo((byte)1, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
		components[2] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)0, (byte)0, (byte)0);
		return components;
	}

	/**
	 * Three components with ids 1 to 3. The first has 2 in the second and third arguments and 0
	 * after them; the other two have 1 throughout.
	 */
	private static ComponentInfo[] getSubsampledComponents()
	{
		ComponentInfo[] components = new ComponentInfo[3];
		components[0] = new ComponentInfo((byte)1, (byte)2, (byte)2, (byte)0, (byte)0, (byte)0);
		components[1] = new ComponentInfo((byte)2, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1);
		components[2] = new ComponentInfo((byte)3, (byte)1, (byte)1, (byte)1, (byte)1, (byte)1);
		return components;
	}

	/**
	 * Builds the block group for one MCU. It gathers the MCU's rows for each scan component,
	 * downsamples each component, and then cuts its 8x8 blocks into the result.
	 */
	private TableSet getInterleavedBlocks(int line, int mcu)
	{
		ScanComponents scan = this.getFrame().getSegments().get_Item(this.getFrame().index);
		TableSet result = new TableSet(this.getFrame().getCount());
		// Scratch rows are indexed by component id, so ids must stay below JpegLimits.quality; a
		// component listed twice reuses its buffer.
		short[][] mssu = new short[JpegLimits.quality][];
		int offset = 0;
		for (int i = 0; i < scan.componentIds.length; i++)
		{
			int componentId = scan.componentIds[i];

			if (mssu[componentId] == null)
			{
				mssu[componentId] = new short[scan.getBlockCount() * scan.getRestartValue() * JpegLimits.blockSize];
			}
		}

		for (int v = mcu * 8 * scan.getBlockCount(); v < (mcu + 1)*8 * scan.getBlockCount(); v++)
		{
			for (int i = 0; i < scan.componentIds.length; i++)
			{
				System.arraycopy(this.coefficients[scan.componentIds[i]], (v * this.getFrame().getFlags() + line * scan.getRestartValue()) * 8, mssu[scan.componentIds[i]], offset, 8 * scan.getRestartValue());
			}

			// Rows are laid end to end in the scratch buffer, each 8*restartValue values long.
			offset += 8 * scan.getRestartValue();
		}

		// Blocks of all components are stored one after another in the result.
		int componentBlockIndex = 0;
		for (int i = 0; i < scan.componentIds.length; i++)
		{
			int componentIndex = scan.componentIds[i];
			ComponentInfo currentComponent = this.getFrame().getHeader().getComponents()[componentIndex];
			short[][] data = new short[scan.getBlockCount() * 8][];
			for (int v = 0; v < scan.getBlockCount() * 8; v++)
			{
				data[v] = new short[scan.getRestartValue() * 8];
				System.arraycopy(mssu[componentIndex & 0xff], v * scan.getBlockCount() * 8, data[v], 0, scan.getRestartValue() * 8);
			}

			// The downsampler is looked up by component id, which must match a component passed to
			// DownsamplerMap in prepareScans.
			short[][] processedData = this.dctTransform.getDownsampler(currentComponent.getComponentId() & 0xff).downsample(data);
			// Each 8x8 block is filled in row-major order: value (v, j) of block (u, h) comes from
			// row u*8+v and column h*8+j.
			for (int u = 0; u < currentComponent.getRestartInterval(); u++)
			{
				for (int h = 0; h < currentComponent.getLineCount(); h++)
				{
					result.getTables()[componentBlockIndex] = new ShortTable();
					int valuesIndex = 0;
					for (int v = 0; v < 8; v++)
					{
						for (int j = 0; j < 8; j++)
						{
							result.getTables()[componentBlockIndex].getValues()[valuesIndex] = processedData[u * 8 + v][h * 8 + j];
							valuesIndex++;
						}
					}
					componentBlockIndex++;
				}
			}
		}

		return result;
	}

	private TableSet getSingleBlocks(int line, int mcu)
	{
		int componentIndex = this.getFrame().getSegments().get_Item(this.getFrame().index).componentIds[0];
		int offset = 0;
		TableSet tables = new TableSet(1);
		short[] blocks = new short[JpegLimits.blockSize];
		for (int v = mcu * 8; v < (mcu + 1)*8; v++)
		{
			System.arraycopy(this.coefficients[componentIndex], (v * this.getFrame().getFlags() + line) * 8, blocks, offset, 8);
			offset += 8;
		}

		tables.getTables()[0] = new ShortTable();
		tables.getTables()[0].setValues(blocks);
		return tables;
	}

	private void finishEncoding()
	{
	}

	/**
	 * Repeats the writeScans traversal for the current scan but only counts blocks, then returns
	 * the tables the frame writer derived. It relies on prepareScans having already set the header
	 * height, block counts and dctTransform.
	 */
	private HuffmanTable[] encodeBlocks()
	{
		this.blockCoder.buildTables();
		this.frameWriter.beginCounting();
		boolean isInterleaved = this.getFrame().getSegment().componentIds.length != 1;
		int limit = isInterleaved ? this.mcuCount : BitMath.divideCeil(this.getFrame().getHeader().getScanCount() & 0xffff, 8);
		for (int mcu = 0; mcu < limit; mcu++)
		{
			for (int line = 0; line < this.getFrame().getHeader().getHeight(); line++)
			{
				TableSet blockTable = isInterleaved ? this.getInterleavedBlocks(line, mcu) : this.getSingleBlocks(line, mcu);
				ShortTable[] tablesQ = this.blockCoder.decode(blockTable);
				this.frameWriter.countBlock(tablesQ);
			}
		}

		return this.frameWriter.getHuffmanTables();
	}

	/**
	 * Four scans, one per component, each taking the single-component branch of prepareScans.
	 */
	private GenericList<ScanComponents> createDefaultScans()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>();
		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents();
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		return list;
	}

	/**
	 * One scan interleaving components 0, 1 and 2.
	 */
	private GenericList<ScanComponents> createSingleScan()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>();

		ScanComponents scan = new ScanComponents();
		scan.componentIds = new int[]{0, 1, 2};
		list.addItem(scan);

		return list;
	}

	/**
	 * Six parameter groups, each applied to components 0 to 3 in turn, giving 24 single-component
	 * scans in the listed order.
	 */
	private GenericList<ScanComponents> createProgressiveScans()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>();

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)0, (byte)0, 0, 1, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)5, 0, 2, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)6, (byte)63, 0, 2, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)63, 2, 1, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)0, (byte)0, 1, 0, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 4; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)63, 1, 0, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		return list;
	}

	/**
	 * The same six parameter groups as createProgressiveScans, applied to components 0 to 2,
	 * giving 18 scans.
	 */
	private GenericList<ScanComponents> createThreeComponentScans()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>();

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)0, (byte)0, 0, 1, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)5, 0, 2, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)6, (byte)63, 0, 2, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)63, 2, 1, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)0, (byte)0, 1, 0, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		for (int index = 0; index < 3; index++)
		{
			ScanComponents scan = new ScanComponents((byte)1, (byte)63, 1, 0, 1);
			scan.componentIds = new int[]{index};
			list.addItem(scan);
		}

		return list;
	}

	/**
	 * Replaces both dictionaries; the Huffman dictionary stays empty until a counting pass fills
	 * it.
	 */
	private void initCmykTables()
	{
		this.getFrame().setChromaTable(new Dictionary2<Byte, QuantTable2>());
		this.getFrame().setLumaTable(new Dictionary2<Byte, HuffmanTable>());
		this.getFrame().getChromaTable().set_Item((byte)0, QuantTable2.scaled((byte)0, StandardTables.lumaQuant, this.options.getCompressionLevel(), true));
	}

	/**
	 * Keys are class × 16 + id as passed to each table: (0,0) gives 0, (1,0) gives 1, (0,1) gives
	 * 16 and (1,1) gives 17.
	 */
	private void setupHuffmanTables()
	{
		this.getFrame().getLumaTable().set_Item((byte)0, new HuffmanTable((byte)0, (byte)0, StandardTables.lumaDcBits, StandardTables.lumaDcValues));        
		this.getFrame().getLumaTable().set_Item((byte)1, new HuffmanTable((byte)1, (byte)0, StandardTables.chromaDcBits, StandardTables.chromaDcValues));        
		this.getFrame().getLumaTable().set_Item((byte)16, new HuffmanTable((byte)0, (byte)1, StandardTables.lumaAcBits, StandardTables.lumaAcValues));        
		this.getFrame().getLumaTable().set_Item((byte)17, new HuffmanTable((byte)1, (byte)1, StandardTables.chromaAcBits, StandardTables.chromaAcValues));
	}

	/**
	 * One scan interleaving components 0, 1 and 2.
	 */
	private GenericList<ScanComponents> createLumaScan()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>();
		ScanComponents scan = new ScanComponents();
		scan.componentIds = new int[]{0, 1, 2};
		list.addItem(scan);
		return list;
	}

	/**
	 * Replaces both dictionaries and scales quantization tables 0 and 1 by the compression level.
	 */
	private void initDefaultTables()
	{
		this.getFrame().setChromaTable(new Dictionary2<Byte, QuantTable2>());
		this.getFrame().setLumaTable(new Dictionary2<Byte, HuffmanTable>());
		this.getFrame().getChromaTable().set_Item((byte)0, QuantTable2.scaled((byte)0, JpegTables.runLengthTable, this.options.getCompressionLevel(), true));
		this.getFrame().getChromaTable().set_Item((byte)1, QuantTable2.scaled((byte)1, JpegTables.bitCountTable, this.options.getCompressionLevel(), true));
	}

	/**
	 * Replaces both dictionaries and scales tables 0 and 1 from QuantizationTables.first and
	 * second.
	 */
	private void initTableSet()
	{
		this.getFrame().setChromaTable(new Dictionary2<Byte, QuantTable2>());
		this.getFrame().setLumaTable(new Dictionary2<Byte, HuffmanTable>());
		this.getFrame().getChromaTable().set_Item((byte)0, QuantTable2.scaled((byte)0, QuantizationTables.first, this.options.getCompressionLevel(), true));
		this.getFrame().getChromaTable().set_Item((byte)1, QuantTable2.scaled((byte)1, QuantizationTables.second, this.options.getCompressionLevel(), true));
	}

	/**
	 * Replaces both dictionaries and scales tables 0 and 1 from the standard luma and chroma
	 * quantization tables.
	 */
	private void initRgbTables()
	{
		this.getFrame().setChromaTable(new Dictionary2<Byte, QuantTable2>());
		this.getFrame().setLumaTable(new Dictionary2<Byte, HuffmanTable>());
		this.getFrame().getChromaTable().set_Item((byte)0, QuantTable2.scaled((byte)0, StandardTables.lumaQuant, this.options.getCompressionLevel(), true));
		this.getFrame().getChromaTable().set_Item((byte)1, QuantTable2.scaled((byte)1, StandardTables.chromaQuant, this.options.getCompressionLevel(), true));
	}
	
	/**
	 * Ten scans for layout 1 with filter 1. The first and seventh cover all three components and
	 * so take the interleaved branch of prepareScans; the rest cover one component.
	 */
	private ScanComponents[] createScanSpecs()
	{
		GenericList<ScanComponents> list = new GenericList<ScanComponents>(10);
		
		list.addItem(new ScanComponents((byte)0, (byte)0, 0, 1, new int[]{0, 1, 2}));
		list.addItem(new ScanComponents((byte)1, (byte)5, 0, 2, new int[]{0}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 0, 1, new int[]{2}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 0, 1, new int[]{1}));
		list.addItem(new ScanComponents((byte)6, (byte)63, 0, 2, new int[]{0}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 2, 1, new int[]{0}));
		list.addItem(new ScanComponents((byte)0, (byte)0, 1, 0, new int[]{0, 1, 2}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 1, 0, new int[]{2}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 1, 0, new int[]{1}));
		list.addItem(new ScanComponents((byte)1, (byte)63, 1, 0, new int[]{0}));		
		
		return list.toArray(new ScanComponents[0]);
	}

	/**
	 * Sets up the scan at frame.index: block geometry per component, the block list, the
	 * downsampler map, counted Huffman tables when progressive, and writing of any table not yet
	 * built.
	 */
	private void prepareScans()
	{
		ScanComponents scan = this.getFrame().getSegments().get_Item(this.getFrame().index);
		if (scan.componentIds.length == 1)
		{

			// Width 100 gives 13 block columns.
			this.getFrame().getHeader().setHeight(BitMath.divideCeil(this.getFrame().getHeader().getTableCount() & 0xffff, 8));

			this.frame.setQuality(this.getFrame().getHeader().getComponents()[scan.componentIds[0]].getApproximation() & 0xff);
			this.getFrame().getHeader().getComponents()[scan.componentIds[0]].setStartOfScan(1);
			this.getFrame().getHeader().getComponents()[scan.componentIds[0]].setRestartInterval(1);
			this.getFrame().getHeader().getComponents()[scan.componentIds[0]].setMcuCount(1);
			this.getFrame().getHeader().getComponents()[scan.componentIds[0]].setSampleCount(1);

			// One block per MCU, so the block list has a single entry and every count is 1.
			scan.setCoefficients(new int[1]);
			scan.getCoefficients()[0] = scan.componentIds[0];
			this.frame.setCount(1);
			scan.setRestartValue(1);
			scan.setBlockCount(1);
		}
		else
		{
			// Header height becomes MCU columns and quality becomes MCU rows; a 100 × 100 image
			// whose largest component values are 2 gives 7 for each.
			this.getFrame().getHeader().setHeight(BitMath.divideCeil(this.getFrame().getHeader().getTableCount() & 0xffff, this.getFrame().getHeader().getWidth() * 8));
			this.frame.setQuality(BitMath.divideCeil(this.getFrame().getHeader().getScanCount() & 0xffff, this.getFrame().getHeader().getRestartInterval() * 8));
			// These counters are reset so that the maxima and block count below start from zero.
			this.frame.setCount(0);
			scan.setRestartValue(0);
			scan.setBlockCount(0);

			for (int i = 0; i < scan.componentIds.length; i++)
			{
				ComponentInfo cmp = this.getFrame().getHeader().getComponents()[scan.componentIds[i]];
				cmp.setStartOfScan(cmp.getHighNibble() & 0xff);
				cmp.setRestartInterval(cmp.getApproximation() & 0xff);

				scan.setRestartValue(MathUtils.maxInt(scan.getRestartValue(), cmp.getHighNibble() & 0xff));
				scan.setBlockCount(MathUtils.maxInt(scan.getBlockCount(), cmp.getApproximation() & 0xff));

				// getLineCount() returns the start of scan just set, so the line count is the product
				// of the start of scan and restart interval, the same on every call.
				cmp.setLineCount(cmp.getRestartInterval() * cmp.getLineCount());

				// Example: width 100, high nibble 2 and header width 2 give ceil(200 / 16) = 13
				// columns.
				cmp.horizontalSampling = BitMath.divideCeil((this.getFrame().getHeader().getTableCount() & 0xffff) * (cmp.getHighNibble() & 0xff), this.getFrame().getHeader().getWidth() * 8);
				cmp.setQuantIndex(BitMath.divideCeil((this.getFrame().getHeader().getScanCount() & 0xffff) * (cmp.getApproximation() & 0xff), this.getFrame().getHeader().getRestartInterval() * 8));

				// The partial last MCU column: 13 columns with line count 4 leave 1, while 12
				// columns leave 0 and so take the full 4.
				int lastColumnCount = cmp.horizontalSampling % cmp.getLineCount();
				if (lastColumnCount == 0)
				{
					lastColumnCount = cmp.getLineCount();
				}

				cmp.setMcuCount(lastColumnCount);

				// The same rule for rows: 13 rows with restart interval 2 leave 1.
				int lastRowCount = cmp.getQuantIndex() % cmp.getRestartInterval();
				if (lastRowCount == 0)
				{
					lastRowCount = cmp.getRestartInterval();
				}

				cmp.setSampleCount(lastRowCount);

				// Appends the component id once per mcuCount, advancing the frame count that sizes
				// getInterleavedBlocks' result.
				int mcus = cmp.getMcuCount();
				while (mcus-- > 0)
				{
					int count = this.frame.getCount();
					this.frame.setCount(count + 1);
					scan.getCoefficients()[count] = scan.componentIds[i];
				}
			}
		}

		// Components are gathered in the scan's order for the downsampler map.
		ComponentInfo[] components = new ComponentInfo[this.frame.getSegment().componentIds.length];
		for (int index = 0; index < this.frame.getSegment().componentIds.length; index++)
		{
			components[index] = this.getFrame().getHeader().getComponents()[this.frame.getSegment().componentIds[index]];
		}

		this.dctTransform = new DownsamplerMap(components, this.getFrame().getHeader().getWidth(), this.getFrame().getHeader().getRestartInterval());

		if (this.progressive)
		{
			// Huffman tables are built from a counting pass over the scan.
			HuffmanTable[] hTables = this.encodeBlocks();
			// Counted tables replace any entry with the same header key.
			for (HuffmanTable h : hTables)
			{
				this.frame.getLumaTable().set_Item(h.header, h);    
			}
		}

		// Only tables whose isBuilt() is false are written, each on its own, to the output of the
		// frame's scan info.
		for (HuffmanTable h : this.frame.getLumaTable().getValues())
		{
			if (!h.isBuilt())
			{                    
				 HuffmanTable.write(this.frame.getScanInfo().getOutput(), new HuffmanTable[]{h});                 
			}
		}
	}
}
