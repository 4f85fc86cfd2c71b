/*
 * Encodes per-channel coefficient planes into JPEG scans. A constructor copies the target
 * rectangle and runs configure, which picks the frame header, component list, scan list,
 * quantization and Huffman tables and the scan encoder from the options; it then sizes one
 * coefficient plane per pixel-format channel. writeScans walks the scan list by advancing the
 * shared ScanState index. For each scan, prepareScan sets block geometry, samplers and tables, and
 * then blocks are cut from the planes, transformed and handed to the scan encoder. The same
 * ScanState object is given to the block transformer and scan encoder, so its index and geometry
 * must be set before they run.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.jpeg.CoefficientBlock;
import com.aspose.tasks.private_.jpeg.ComponentInfo;
import com.aspose.tasks.private_.jpeg.ComponentSet;
import com.aspose.tasks.private_.jpeg.FrameHeader;
import com.aspose.tasks.private_.jpeg.HuffmanTable;
import com.aspose.tasks.private_.jpeg.JpegBitWriter;
import com.aspose.tasks.private_.jpeg.JpegScanHeader;
import com.aspose.tasks.private_.jpeg.JpegWriter;
import com.aspose.tasks.private_.jpeg.QuantizationTable;
import com.aspose.tasks.private_.jpeg.ScanState;
import com.aspose.tasks.private_.sampling.ComponentSamplers;
import com.aspose.tasks.private_.jpegscan.BaselineScanEncoder;
import com.aspose.tasks.private_.jpegscan.ProgressiveScanEncoder;
import com.aspose.tasks.private_.jpegscan.ScanEncoder;
import com.aspose.tasks.private_.jpegtables.BaselineTables;
import com.aspose.tasks.private_.jpegtables.BlockSize;
import com.aspose.tasks.private_.jpegtables.IccTables;
import com.aspose.tasks.private_.jpegtables.MathUtil;
import com.aspose.tasks.private_.jpegtables.ProgressiveTables;
import com.aspose.tasks.private_.jpegtransform.BlockTransformer;
import com.aspose.tasks.private_.tiff2.JpegOptions;

 public class JpegEncoder {
  /**
   * One plane of shorts per channel. The extract methods address a plane as rows of
   * frame.getMcuCount()*8 values, so an 8-wide strip at (row, column) starts at (row*getMcuCount()
   * + column)*8. Nothing in this class writes into the planes; it only reads them.
   */
  private short coefficients[][];
     /**
      * Copy of the target rectangle. configure reads its width into the frame's MCU height and its
      * height into the scan length.
      */
     private Rectangle2 stream = new Rectangle2();
  private BlockTransformer blockTransformer;
  /**
   * Per-component samplers for the current scan. prepareScan rebuilds them for every scan, and
   * extractInterleavedBlocks looks them up by component id.
   */
  private ComponentSamplers quantizers;
  private ScanEncoder scanEncoder;
  /**
   * When true, prepareScan runs a counting pass and adds the Huffman tables it yields, instead of
   * relying only on fixed tables.
   */
  private boolean progressive;
  private JpegOptions options;
  /**
   * Shared scan state, also passed to the block transformer and scan encoder. The extract methods
   * read its index field, which writeScans advances, to find the current scan.
   */
  private ScanState frame;
  /**
   * Row count for interleaved scans: ceil(scan length / (MCU width * 8)), set at the end of
   * configure.
   */
  private int mcuCount;

  /**
   * After the three-argument setup, wraps the writer in a JpegBitWriter as the scan layout.
   * prepareScan writes Huffman tables to that layout's output, so writeScans needs it set.
   */
  public JpegEncoder( Rectangle2 oStream,  JpegOptions oOptions,  JpegWriter oWriter,  PixelFormat pixelFormat) {
    this(oStream.toRectangle(), oOptions, pixelFormat);
    this.frame.setScanLayout( new JpegBitWriter(oWriter));
  }

  public JpegEncoder( Rectangle2 oStream,  JpegOptions oOptions,  PixelFormat pixelFormat) {
    // The copy must come first, because configure reads the stream's width and height to derive
    // the frame geometry.
    oStream.copyTo(this.stream);
    this.configure(oOptions);
    this.setCoefficients( new short[pixelFormat.getChannelCount()][]);
    // Each plane holds frame length * frame MCU count * SAMPLES_PER_BLOCK values, so configure
    // must already have set both factors. An OutOfMemoryError during allocation is rethrown as
    // OutOfMemoryException with the cause attached.
    try {
      for (int channelCount = 0; channelCount < pixelFormat.getChannelCount(); channelCount++) {
        this.getCoefficients()[channelCount] = new short[this.getFrame().getLength() * this.getFrame().getMcuCount() * BlockSize.SAMPLES_PER_BLOCK];
      }
    }
    catch (OutOfMemoryError e) {
      throw new OutOfMemoryException( "FrameworkException: Not enough memory to process jpeg file.", e);
    }

  }

   public ScanState getFrame() {
     return this.frame;
  }

  public void setFrame( ScanState value) {
    this.frame = value;
  }

   public short[][] getCoefficients() {
     return this.coefficients;
  }

  public void setCoefficients(short[][] value) {
    this.coefficients = value;
  }

   public Rectangle2 getStream() {
     return this.stream;
  }

  /**
   * Encodes every scan in list order. prepareScan may run a counting pass through the transformer,
   * so the transformer is reset again before the real pass. Huffman tables are written inside
   * prepareScan, before the scan header below.
   */
  public void writeScans( JpegWriter oWriter) {
    for (this.frame.index = 0; this.frame.index < this.frame.getScanList().size(); this.frame.index++) {
      this.prepareScan();
      this.blockTransformer.reset();
      this.scanEncoder.beginScan();
      // Scans with more than one component take the interleaved path over mcuCount rows.
      // Single-component scans walk ceil(scan length / 8) block rows; for example, scan length 100
      // gives 13 rows.
      boolean forceRestart = this.frame.getCurrentScan().componentIds.length != 1;
      JpegScanHeader.writeScanHeader(oWriter, this.getFrame().getFrame(),  this.getFrame().getScanList().getAt(this.frame.index));
      int length = forceRestart ? this.mcuCount : MathUtil.divCeil(this.frame.getFrame().getScanLength() & 65535, 8);
      for (int row = 0; row < length; row++) {
        // The column count is the frame height that prepareScan just set for this scan.
        for (int column = 0; column < this.frame.getFrame().getHeight(); column++) {
           ComponentSet oBlocks = forceRestart ? this.extractInterleavedBlocks(column, row) : this.extractSingleBlocks(column, row);
          this.scanEncoder.writeBlocks(this.blockTransformer.transform(oBlocks));
        }
      }
      this.scanEncoder.endScan();
    }
    this.finish();
  }

  /**
   * Rebuilds all frame state from the options. The outer switch on getSubsampling accepts 0 to 4
   * and chooses the quantization setup, the component list and whether tables are counted. The
   * inner switch on getRestartInterval uses 0 for a BaselineScanEncoder and 1 for a
   * ProgressiveScanEncoder, each with its own frame header byte. Any other value in either switch
   * throws ArgumentOutOfRangeException2, and subsampling 0 with restart interval 1 throws
   * NotImplementedException.
   */
  public void configure( JpegOptions oOptions) {
    this.options = oOptions;
    this.setFrame( new ScanState());
    this.frame.setImageHeader(this.options);
    // Receives the same ScanState object that the switch below fills in.
    this.blockTransformer = new BlockTransformer(this.getFrame());
    switch (oOptions.getSubsampling()) {
      case  0: {
        this.setupBaselineHuffman();
        this.progressive = false;
        switch (this.options.getRestartInterval()) {
          case  0: {
            this.scanEncoder =  new BaselineScanEncoder(this.getFrame());
            this.frame.setFrame( new FrameHeader((byte) 192, new ComponentInfo[1]));
            this.progressive = false;
            this.frame.getFrame().getComponents()[0] =  new ComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
            this.frame.setScanList( new ObjectList<JpegScanHeader>());
            this.frame.getScanList().append( new JpegScanHeader());
            this.frame.getScanList().getAt(0).componentIds = new int[] { 0 };
            // This must follow setupBaselineHuffman, which creates the Huffman map that these four
            // fixed tables go into.
            this.setupHuffmanTables();
            break;
          }
          case  1: {
            throw new NotImplementedException();
          }
          default: {
            throw new ArgumentOutOfRangeException2("CompressionType");
          }
        }
        break;
      }
      case  1: {
        this.setupBaselineHuffman();
        this.progressive = false;
        switch (this.options.getRestartInterval()) {
          case  0: {
            this.scanEncoder =  new BaselineScanEncoder(this.getFrame());
            this.frame.setFrame( new FrameHeader((byte) 192, JpegEncoder.createComponentsYcc()));
            this.progressive = false;
            this.frame.setScanList(this.createInterleavedScan());
            this.setupHuffmanTables();
            break;
          }
          case  1: {
            // No fixed Huffman tables are added on this path. progressive becomes true, so
            // prepareScan counts tables for each of the ten scans from createScanTable.
            this.scanEncoder =  new ProgressiveScanEncoder(this.getFrame());
            this.frame.setFrame( new FrameHeader((byte) 194, JpegEncoder.createComponentsYcc()));
            this.frame.setScanList( new ObjectList<JpegScanHeader>(ArrayHelper.toList(this.createScanTable())));
            this.progressive = true;
            break;
          }
          default: {
            throw new ArgumentOutOfRangeException2("CompressionType");
          }
        }
        break;
      }
      case  2: {
        this.setupProgressiveHuffman();
        // progressive is true for both restart intervals here and in the two cases below, so even
        // the BaselineScanEncoder branches get counted Huffman tables for each scan.
        this.progressive = true;
        switch (this.options.getRestartInterval()) {
          case  0: {
            this.scanEncoder =  new BaselineScanEncoder(this.getFrame());
            // (byte) -64 is the same byte value as the 192 used in the earlier branches.
            this.frame.setFrame( new FrameHeader((byte) -64, JpegEncoder.createComponentsCmyk()));
            this.frame.setScanList(this.createSingleScans());
            break;
          }
          case  1: {
            this.scanEncoder =  new ProgressiveScanEncoder(this.frame);
            this.frame.setFrame( new FrameHeader((byte) 194, JpegEncoder.createComponentsCmyk()));
            this.frame.setScanList(this.createProgressiveScansCmyk());
            break;
          }
          default: {
            throw new ArgumentOutOfRangeException2("CompressionType");
          }
        }
        break;
      }
      case  3: {
        // Both the luma and chroma tables from the options must be present; otherwise
        // ArgumentException2 is thrown before any frame is built.
        if (oOptions.getLumaTable() != null && oOptions.getChromaTable() != null) {
          this.setupIccHuffman();
          this.progressive = true;
          switch (this.options.getRestartInterval()) {
            case  0: {
              this.scanEncoder =  new BaselineScanEncoder(this.getFrame());
              this.frame.setFrame( new FrameHeader((byte) -64, JpegEncoder.createComponentsCmyk()));
              this.frame.setScanList(this.createSingleScans());
              break;
            }
            case  1: {
              this.scanEncoder =  new ProgressiveScanEncoder(this.frame);
              this.frame.setFrame( new FrameHeader((byte) 194, JpegEncoder.createComponentsCmyk()));
              this.frame.setScanList(this.createProgressiveScansCmyk());
              break;
            }
            default: {
              throw new ArgumentOutOfRangeException2("CompressionType");
            }
          }
        } else {
          throw new ArgumentException2("Icc profiles needed to perform saving in CMYK format.");
        }
        break;
      }
      case  4: {
        // Only quantization table 0 is registered here, and the frame uses the three-component
        // list from createComponentsRgb.
        this.setupCmykHuffman();
        this.progressive = true;
        switch (this.options.getRestartInterval()) {
          case  0: {
            this.scanEncoder =  new BaselineScanEncoder(this.frame);
            this.frame.setFrame( new FrameHeader((byte) -64, JpegEncoder.createComponentsRgb()));
            this.frame.setScanList(this.createInterleavedScanCmyk());
            break;
          }
          case  1: {
            this.scanEncoder =  new ProgressiveScanEncoder(this.frame);
            this.frame.setFrame( new FrameHeader((byte) 194, JpegEncoder.createComponentsRgb()));
            this.frame.setScanList(this.createProgressiveScansRgb());
            break;
          }
          default: {
            throw new ArgumentOutOfRangeException2("CompressionType");
          }
        }
        break;
      }
      default: {
        throw new ArgumentOutOfRangeException2("ColorType");
      }
    }
    // The stream's width becomes the MCU height and its height the scan length, each masked to its
    // low 16 bits. Every later geometry formula reads them back through these two fields.
    this.frame.getFrame().setMcuHeight(this.getStream().getWidth() & 65535);
    this.frame.getFrame().setScanLength(this.getStream().getHeight() & 65535);
    ComponentInfo[] components = this.frame.getFrame().getComponents();
    // Frame width becomes the largest getDcTableId over all components and MCU width the largest
    // getAcTableId. Neither drops below the value the header already holds.
    for (int i = 0, length = components.length; i < length; i++) {
      ComponentInfo componentInfo = components[i];
      this.frame.getFrame().setWidth(MathHelper.maxInt(this.frame.getFrame().getWidth(), componentInfo.getDcTableId() & 255));
      this.frame.getFrame().setMcuWidth(MathHelper.maxInt(this.frame.getFrame().getMcuWidth(), componentInfo.getAcTableId() & 255));
    }
    // Example: scan length 100 and MCU width 2 give mcuCount = ceil(100/16) = 7 and columns =
    // ceil(100/16) = 7. Length is then 7*2 = 14 block rows.
    this.mcuCount = MathUtil.divCeil(this.frame.getFrame().getScanLength() & 65535, this.frame.getFrame().getMcuWidth() * 8);
    int columns = MathUtil.divCeil(this.frame.getFrame().getScanLength() & 65535, this.frame.getFrame().getMcuWidth() * 8);
    // rows uses frame width the same way. For example, MCU height 50 and frame width 1 give
    // ceil(50/8) = 7 rows, so the frame MCU count is 7*1 = 7.
    int rows = MathUtil.divCeil(this.frame.getFrame().getMcuHeight() & 65535, this.frame.getFrame().getWidth() * 8);
    this.frame.setLength(columns * this.frame.getFrame().getMcuWidth());
    this.frame.setMcuCount(rows * this.frame.getFrame().getWidth());
  }

   private static ComponentInfo[] createComponentsCmyk() {
     ComponentInfo[] components = new ComponentInfo[4];
    components[0] =  new ComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
    components[1] =  new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
    components[2] =  new ComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
    components[3] =  new ComponentInfo((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
    return components;
  }

   private static ComponentInfo[] createComponentsRgb() {
     ComponentInfo[] components = new ComponentInfo[3];
    // Unlike the other two component lists, these ids start at 0.
    components[0] =  new ComponentInfo((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
    components[1] =  new ComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
    components[2] =  new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
    return components;
  }

   private static ComponentInfo[] createComponentsYcc() {
     ComponentInfo[] components = new ComponentInfo[3];
    components[0] =  new ComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
    components[1] =  new ComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
    components[2] =  new ComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
    return components;
  }

   /**
    * Builds all blocks of one interleaved MCU at column pixelX and MCU row pixelY. Each
    * component's plane rows are copied into a buffer, cut into restartInterval*8 rows, resampled
    * by that component's sampler, and split into getRight() by getBottom() 8x8 blocks. Blocks are
    * appended in scan component order. The set is sized by frame.getOffset(), which prepareScan
    * summed from each component's getTop().
    */
   private ComponentSet extractInterleavedBlocks(int pixelX, int pixelY) {
    int arrayIndex;
     JpegScanHeader currentScan = this.frame.getScanList().getAt(this.frame.index);
     ComponentSet blocks =  new ComponentSet(this.frame.getOffset());
     // Indexed by component id rather than by position in the scan, so it is sized for the maximum
     // component count.
     short[][] scan = new short[BlockSize.MAX_COMPONENTS][];
    int ri = 0;
    int[] arr = currentScan.componentIds;
    for (arrayIndex = 0; arrayIndex < arr.length; arrayIndex++) {
      int ci = arr[arrayIndex];
      if (scan[ci] == null) {
        scan[ci] = new short[currentScan.getRestartInterval() * currentScan.getEobRun() * BlockSize.SAMPLES_PER_BLOCK];
      }
    }
    // Copies restartInterval*8 plane rows, each 8*eobRun values wide and starting eobRun blocks
    // per pixelX across. For example, eobRun 2, restart interval 2 and pixelY 1 copy rows 16 to
    // 31, 16 values each.
    for (int index = pixelY * 8 * currentScan.getRestartInterval(); index < (pixelY + 1) * 8 * currentScan.getRestartInterval(); index++) {
      for (arrayIndex = 0; arrayIndex < currentScan.componentIds.length; arrayIndex++) {
         int ci = currentScan.componentIds[arrayIndex];
        System.arraycopy(this.coefficients[ci], (index * this.frame.getMcuCount() + pixelX * currentScan.getEobRun()) * 8, scan[currentScan.componentIds[arrayIndex]], ri, 8 * currentScan.getEobRun());
      }
      // ri advances once per row, after all components, because every component buffer uses the
      // same row layout.
      ri += 8 * currentScan.getEobRun();
    }
    arrayIndex = 0;
    for (int i = 0; i < currentScan.componentIds.length; i++) {
      int ci = currentScan.componentIds[i];
       ComponentInfo component = this.frame.getFrame().getComponents()[ci];
       short[][] data = new short[currentScan.getRestartInterval() * 8][];
      for (int index = 0; index < currentScan.getRestartInterval() * 8; index++) {
        data[index] = new short[currentScan.getEobRun() * 8];
        System.arraycopy(scan[ci & 255], index * currentScan.getRestartInterval() * 8, data[index], 0, currentScan.getEobRun() * 8);
      }
      // The sampler is looked up by the component's own id, not by its position in the scan.
      short[][] resampled = this.quantizers.getSampler(component.getComponentId() & 255).resample(data);
      // Split the resampled plane into 8x8 blocks
      for (int yBlock = 0; yBlock < component.getRight(); yBlock++) {
        for (int xBlock = 0; xBlock < component.getBottom(); xBlock++) {
          // arrayIndex keeps running across components, so each component's blocks follow those of
          // the previous component.
          blocks.getComponents()[arrayIndex] = new CoefficientBlock();
          int ii = 0;
          for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
              blocks.getComponents()[arrayIndex].getValues()[ii] = resampled[yBlock * 8 + y][xBlock * 8 + x];
              ii++;
            }
          }
          arrayIndex++;
        }
      }
    }
    return blocks;
  }

   /**
    * Gathers one 8x8 block for a single-component scan: eight rows of 8 values, starting at plane
    * row pixelY*8 and column pixelX*8. For example, with frame MCU count 4, pixelX 3 and pixelY 1,
    * the first row is read from offset (8*4+3)*8 = 280 and the next from (9*4+3)*8 = 312.
    */
   private ComponentSet extractSingleBlocks(int intPixelX, int intPixelY) {
     int intCurrentScanComponentIndex = this.frame.getScanList().getAt(this.frame.index).componentIds[0];
    int intRi = 0;
     ComponentSet blocks =  new ComponentSet(1);
     short[] shScan = new short[BlockSize.SAMPLES_PER_BLOCK];
    int intRows = intPixelY * 8;
    while (intRows < (intPixelY + 1) * 8) {
      System.arraycopy(this.coefficients[intCurrentScanComponentIndex], (intRows * this.frame.getMcuCount() + intPixelX) * 8, shScan, intRi, 8);
      intRi += 8;
      intRows++;
    }
    blocks.getComponents()[0] = new CoefficientBlock();
    blocks.getComponents()[0].setValues(shScan);
    return blocks;
  }

   private void finish() {
  }

   /**
    * Counting pass that repeats the loop in writeScans for the current scan, calling countBlocks
    * instead of writeBlocks. It then returns the Huffman tables the scan encoder derives. The
    * transformer is reset first here and again in writeScans, so both passes start from the same
    * transformer state.
    */
   private HuffmanTable[] encodeBlocks() {
    this.blockTransformer.reset();
    this.scanEncoder.beginCount();
    boolean forceRestart = this.frame.getCurrentScan().componentIds.length != 1;
    int length = forceRestart ? this.mcuCount : MathUtil.divCeil(this.frame.getFrame().getScanLength() & 65535, 8);
    for (int row = 0; row < length; row++) {
      for (int column = 0; column < this.frame.getFrame().getHeight(); column++) {
         ComponentSet blocks = forceRestart ? this.extractInterleavedBlocks(column, row) : this.extractSingleBlocks(column, row);
        CoefficientBlock[] transformed = this.blockTransformer.transform(blocks);
        this.scanEncoder.countBlocks(transformed);
      }
    }
    return this.scanEncoder.getHuffmanTables();
  }

   /**
    * One scan for each of components 0 to 3, used by the four-component frames at restart interval
    * 0.
    */
   private ObjectList<JpegScanHeader> createSingleScans() {
     ObjectList<JpegScanHeader> result =  new ObjectList<JpegScanHeader>();
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader();
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    return result;
  }

   /**
    * A single scan interleaving components 0, 1 and 2, used with the three-component list from
    * createComponentsRgb.
    */
   private ObjectList<JpegScanHeader> createInterleavedScanCmyk() {
     ObjectList<JpegScanHeader> result =  new ObjectList<JpegScanHeader>();
     JpegScanHeader scan =  new JpegScanHeader();
    scan.componentIds = new int[] { 0, 1, 2 };
    result.append(scan);
    return result;
  }

   /**
    * Six groups, each with one scan per component from 0 to 3, giving 24 single-component scans.
    * All scans in a group share the same constructor values. The groups run with first two
    * arguments 0-0, 1-5, 6-63, 1-63, 0-0 and 1-63.
    */
   private ObjectList<JpegScanHeader> createProgressiveScansCmyk() {
     ObjectList<JpegScanHeader> result =  new ObjectList<JpegScanHeader>();
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 0, (byte) 0, 0, 1, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 1, (byte) 5, 0, 2, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 6, (byte) 63, 0, 2, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 1, (byte) 63, 2, 1, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 0, (byte) 0, 1, 0, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    for (int component = 0; component < 4; component++) {
      JpegScanHeader scan =  new JpegScanHeader((byte) 1, (byte) 63, 1, 0, 1);
      scan.componentIds = new int[] { component };
      result.append(scan);
    }
    return result;
  }

   /**
    * Same six-group layout as createProgressiveScansCmyk, but over three components, giving 18
    * scans.
    */
   private ObjectList<JpegScanHeader> createProgressiveScansRgb() {
     ObjectList<JpegScanHeader> list =  new ObjectList<JpegScanHeader>();
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 0, (byte) 0, 0, 1, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 1, (byte) 5, 0, 2, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 6, (byte) 63, 0, 2, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 1, (byte) 63, 2, 1, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 0, (byte) 0, 1, 0, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    for (int component = 0; component < 3; component++) {
      JpegScanHeader item =  new JpegScanHeader((byte) 1, (byte) 63, 1, 0, 1);
      item.componentIds = new int[] { component };
      list.append(item);
    }
    return list;
  }

   /**
    * Resets both table maps and registers only quantization table 0, scaled by options.getScale().
    * No fixed Huffman tables are added, so the counting pass in prepareScan supplies them.
    */
   private void setupCmykHuffman() {
    this.getFrame().setByteComponents( new HashIntMap<Byte, QuantizationTable>());
    this.getFrame().setByteTable( new HashIntMap<Byte, HuffmanTable>());
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 0), QuantizationTable.create((byte) 0, BaselineTables.LUMA_QUANT, this.options.getScale(), true));
  }

   /**
    * Keys 0 and 1 hold the luma DC and AC tables, and keys 16 and 17 the chroma ones. prepareScan
    * stores counted tables under tableClassAndId, so a counted table with an equal key replaces
    * the fixed one.
    */
   private void setupHuffmanTables() {
    this.getFrame().getByteTable().put( Byte.valueOf((byte) 0), new HuffmanTable((byte) 0, (byte) 0, BaselineTables.DC_LUMA_BITS, BaselineTables.DC_LUMA_VALUES));
    this.getFrame().getByteTable().put( Byte.valueOf((byte) 1), new HuffmanTable((byte) 1, (byte) 0, BaselineTables.AC_LUMA_BITS, BaselineTables.AC_LUMA_VALUES));
    this.getFrame().getByteTable().put( Byte.valueOf((byte) 16), new HuffmanTable((byte) 0, (byte) 1, BaselineTables.DC_CHROMA_BITS, BaselineTables.DC_CHROMA_VALUES));
    this.getFrame().getByteTable().put( Byte.valueOf((byte) 17), new HuffmanTable((byte) 1, (byte) 1, BaselineTables.AC_CHROMA_BITS, BaselineTables.AC_CHROMA_VALUES));
  }

   /**
    * One scan over components 0, 1 and 2. writeScans treats it as interleaved because it has more
    * than one component.
    */
   private ObjectList<JpegScanHeader> createInterleavedScan() {
     ObjectList<JpegScanHeader> result =  new ObjectList<JpegScanHeader>();
     JpegScanHeader scan =  new JpegScanHeader();
    scan.componentIds = new int[] { 0, 1, 2 };
    result.append(scan);
    return result;
  }

   /**
    * Resets both maps and registers quantization tables 0 and 1 from the progressive table
    * sources. setupIccHuffman and setupBaselineHuffman do the same with their own sources.
    */
   private void setupProgressiveHuffman() {
    this.getFrame().setByteComponents( new HashIntMap<Byte, QuantizationTable>());
    this.getFrame().setByteTable( new HashIntMap<Byte, HuffmanTable>());
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 0), QuantizationTable.create((byte) 0, ProgressiveTables.LUMA_QUANT, this.options.getScale(), true));
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 1), QuantizationTable.create((byte) 1, ProgressiveTables.CHROMA_QUANT, this.options.getScale(), true));
  }

   private void setupIccHuffman() {
    this.getFrame().setByteComponents( new HashIntMap<Byte, QuantizationTable>());
    this.getFrame().setByteTable( new HashIntMap<Byte, HuffmanTable>());
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 0), QuantizationTable.create((byte) 0, IccTables.LUMA_QUANT, this.options.getScale(), true));
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 1), QuantizationTable.create((byte) 1, IccTables.CHROMA_QUANT, this.options.getScale(), true));
  }

   private void setupBaselineHuffman() {
    this.getFrame().setByteComponents( new HashIntMap<Byte, QuantizationTable>());
    this.getFrame().setByteTable( new HashIntMap<Byte, HuffmanTable>());
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 0), QuantizationTable.create((byte) 0, BaselineTables.LUMA_QUANT, this.options.getScale(), true));
    this.getFrame().getByteComponents().put( Byte.valueOf((byte) 1), QuantizationTable.create((byte) 1, BaselineTables.CHROMA_QUANT, this.options.getScale(), true));
  }

   /**
    * Ten scans: the first and seventh interleave components 0, 1 and 2, and every other scan
    * covers one component. The initial capacity equals that count.
    */
   private JpegScanHeader[] createScanTable() {
     ObjectList<JpegScanHeader> result =  new ObjectList<JpegScanHeader>(10);
    result.append( new JpegScanHeader((byte) 0, (byte) 0, 0, 1, new int[] { 0, 1, 2 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 5, 0, 2, new int[] { 0 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 0, 1, new int[] { 2 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 0, 1, new int[] { 1 }));
    result.append( new JpegScanHeader((byte) 6, (byte) 63, 0, 2, new int[] { 0 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 2, 1, new int[] { 0 }));
    result.append( new JpegScanHeader((byte) 0, (byte) 0, 1, 0, new int[] { 0, 1, 2 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[] { 2 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[] { 1 }));
    result.append( new JpegScanHeader((byte) 1, (byte) 63, 1, 0, new int[] { 0 }));
    return result.toArray( new JpegScanHeader[0]);
  }

   /**
    * Prepares the scan at frame.index. It sets the frame's block geometry and per-component block
    * counts, fills the scan's DC predictor list, builds samplers, runs a counting pass when
    * progressive, and writes any Huffman table not yet written. It overwrites fields of the shared
    * ComponentInfo objects, so a component's geometry reflects the scan prepared last.
    */
   private void prepareScan() {
     JpegScanHeader currentScan = this.frame.getScanList().getAt(this.frame.index);
    if (currentScan.componentIds.length == 1) {
      // A single-component scan uses one block per MCU
      this.frame.getFrame().setHeight(MathUtil.divCeil(this.frame.getFrame().getMcuHeight() & 65535, 8));
      this.frame.setPrecision(this.frame.getFrame().getComponents()[currentScan.componentIds[0]].getAcTableId() & 255);
      this.frame.getFrame().getComponents()[currentScan.componentIds[0]].setBottom(1);
      this.frame.getFrame().getComponents()[currentScan.componentIds[0]].setRight(1);
      this.frame.getFrame().getComponents()[currentScan.componentIds[0]].setHeight(1);
      this.frame.getFrame().getComponents()[currentScan.componentIds[0]].setLeft(1);
      // Exactly one block per MCU, tagged with the component id. Offset 1 matches the single block
      // that extractSingleBlocks returns.
      currentScan.setDcPredictors( new int[1]);
      currentScan.getDcPredictors()[0] = currentScan.componentIds[0];
      this.frame.setOffset(1);
      currentScan.setEobRun(1);
      currentScan.setRestartInterval(1);
    } else {
      this.frame.getFrame().setHeight(MathUtil.divCeil(this.frame.getFrame().getMcuHeight() & 65535, this.frame.getFrame().getWidth() * 8));
      this.frame.setPrecision(MathUtil.divCeil(this.frame.getFrame().getScanLength() & 65535, this.frame.getFrame().getMcuWidth() * 8));
      // Offset, eobRun and restart interval start at 0 and grow in the loop. Offset ends as the
      // sum of getTop() over the scan's components.
      this.frame.setOffset(0);
      currentScan.setEobRun(0);
      currentScan.setRestartInterval(0);
      for (int index = 0; index < currentScan.componentIds.length; index++) {
         ComponentInfo component = this.frame.getFrame().getComponents()[currentScan.componentIds[index]];
        component.setBottom(component.getDcTableId() & 255);
        component.setRight(component.getAcTableId() & 255);
        currentScan.setEobRun(MathHelper.maxInt(currentScan.getEobRun(), component.getDcTableId() & 255));
        currentScan.setRestartInterval(MathHelper.maxInt(currentScan.getRestartInterval(), component.getAcTableId() & 255));
        // getTop() is the component's block count per MCU, right times bottom.
        component.setTop(component.getRight() * component.getBottom());
        // originX and width are the component's block counts across the image, scaled by its own
        // factor against the frame maximum. For example, MCU height 50, factor 2 and frame width 2
        // give ceil(100/16) = 7.
        component.originX = MathUtil.divCeil((this.frame.getFrame().getMcuHeight() & 65535) * (component.getDcTableId() & 255), this.frame.getFrame().getWidth() * 8);
        component.setWidth(MathUtil.divCeil((this.frame.getFrame().getScanLength() & 65535) * (component.getAcTableId() & 255), this.frame.getFrame().getMcuWidth() * 8));
        // Height and left hold the block count in the last, partial MCU, falling back to the full
        // factor when it divides evenly. With bottom 2, originX 7 gives 1 and originX 8 gives 2.
        int scanHeight = component.originX % component.getBottom();
        if (scanHeight == 0) {
          scanHeight = component.getBottom();
        }
        component.setHeight(scanHeight);
        scanHeight = component.getWidth() % component.getRight();
        if (scanHeight == 0) {
          scanHeight = component.getRight();
        }
        component.setLeft(scanHeight);
        // Appends the component id once per block the component owns. For example, tops 4, 1 and 1
        // for components 0, 1 and 2 give predictors 0,0,0,0,1,2 and offset 6.
        for (int count = component.getTop(); count-- > 0; ) {
          int currentOffset = this.frame.getOffset();
          this.frame.setOffset(currentOffset + 1);
          currentScan.getDcPredictors()[currentOffset] = currentScan.componentIds[index];
        }
      }
    }
     // Samplers follow the scan's component order and must exist before encodeBlocks, which
     // extracts blocks through them.
     ComponentInfo[] c = new ComponentInfo[this.frame.getCurrentScan().componentIds.length];
    for (int i = 0; i < this.frame.getCurrentScan().componentIds.length; i++) {
      c[i] = this.frame.getFrame().getComponents()[this.frame.getCurrentScan().componentIds[i]];
    }
    this.quantizers =  new ComponentSamplers(c, this.frame.getFrame().getWidth(), this.frame.getFrame().getMcuWidth());
    // Counted tables are stored under their tableClassAndId, replacing any fixed or earlier
    // counted table with the same key.
    if (this.progressive) {
      for ( HuffmanTable oHuffmanTable :  this.encodeBlocks()) {
        this.frame.getByteTable().put( Byte.valueOf(oHuffmanTable.tableClassAndId), oHuffmanTable);
      }
    }
    // Tables go to the scan layout's output before writeScans writes the scan header. Tables whose
    // isWritten flag is set are skipped.
    for ( HuffmanTable oHuffmanTable :  this.frame.getByteTable().values()) {
      if (!oHuffmanTable.isWritten()) {
        HuffmanTable.write(this.frame.getScanLayout().getOutput(), new HuffmanTable[] { oHuffmanTable });
      }
    }
  }
}
