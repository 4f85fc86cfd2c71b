package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Format rule built from a format specifier
 */
class NamedFormat {


    private String text;
    private Cell cachedType;
	
    private Project parent;
    private final int index;
    private IEnumerable<Token> operands;

    public NamedFormat(Project p, int fd, String outputFormat) {
		parent = p;
		index = fd;
        text = outputFormat;
	}

    NamedFormat(Project p, int fd, String outputFormat, IEnumerable<Token> pieces) {
        this(p, fd, outputFormat);
        operands = pieces;
    }

	/**
	 * Gets the type for the format's index, loading it on first use
	 * @return
	 */
    public Cell getType() {
	    if (cachedType == null)
		    cachedType = parent.getPaginator().getCell(index);
	    return cachedType;
    }

    public Project getParent() {
		return parent;
	}

	/**
	 * Sets a parent for the format rule
	 * @param value
	 */
	void setParent(Project value) {
		parent = value;
	}

	/**
	 * Gets the list of operands, building it on first use
	 * @return
	 */
    public IEnumerable<Token> getOperands() {
	    if (operands == null) buildOperands();
        return operands;
    }

	/**
	 * Sets a list of operands to a format rule
	 * @param value
	 */
	void setOperands(IEnumerable<Token> value) {
		operands = value;
	}

    /**
	 * Creates a rule from a format specifier
     */
    static NamedFormat create(Project parent, int formatId, String format) {
        if (StringHelper.isNullOrEmpty(format) || ByteUtil.decode(new byte[]{-11}).equals(format)) return null;
	    ExtraBase aggregator = new ExtraBase();
        aggregator.add(new NamedFormat(parent, formatId, format));

        return new NamedFormat(parent, formatId, aggregator.getOutput(), aggregator.getOutputList());
    }

    public String format(Object o, int row) {
        return CommonUtil.toPlainString(new FormulaEvaluator(getOperands()).evaluate(o, row));
    }

	/**
	 * Returns a source representation of the format expression
	 */
	@Override
	public String toString() {
		return text;
	}

	/**
	 * Creates formula elements from the given source
	 */
	private void buildOperands() {

		DefaultSeparatorProvider builder = new DefaultSeparatorProvider();
		builder.bindTo(this);

		operands = builder.getOutputList();
	}
}
