/*
 * Collects log lines in order, each indented by how many frames were open when it was added, and
 * joins them into text only in toString. A frame is opened with a start header and closed with an
 * end header. Both headers come from a ConstantTable template chosen by the frame's int argument,
 * formatted with the frame's arguments and then combined with a start or end label.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.SimpleStack;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.decimal.StringHelper;

class IndentedLog {
	private static class Frame {
		private int indent;
		private Object[] args;

		public Frame(int anIndent, Object... aArgs) {
			setIndent(anIndent);
			setArgs(aArgs);
		}

		public int getIndent() {
			return indent;
		}

		private void setIndent(int value) {
			indent = value;
		}

		public Object[] getArgs() {
			return args;
		}

		private void setArgs(Object[] value) {
			args = value;
		}
	}

	private static class Line {
		private int indent;
		private String text;

		public Line(int indent, String text) {
			setIndent(indent);
			setText(text);
		}

		public int getIndent() {
			return indent;
		}

		private void setText(String value) {
			text = value;
		}

		private void setIndent(int value) {
			indent = value;
		}

		public String getText() {
			return text;
		}

		/**
		 * Four spaces per depth level; for example, depth 2 gives 8 spaces.
		 */
		private static String indentOf(int indent) {
			return StringHelper.repeatChar(' ', indent * 4);
		}

		@Override
		public String toString() {
			return StringHelper.concatStrings(new String[] { indentOf(this.getIndent()), this.getText() });
		}
	}

	private static class FrameStack extends SimpleStack<Frame> {
		public void push(int anIndent, Object... aArgs) {
			super.push(new Frame(anIndent, aArgs));
		}
	}

	private final ObjectList<Line> lines;
	private final FrameStack frames;

	public IndentedLog() {
		lines = new ObjectList<Line>();
		frames = new FrameStack();
	}

	public void addLine(String text) {
		// The indent is the current stack depth, so lines added inside one open frame get depth 1.
		lines.append(new Line(frames.size(), text));
	}

	public void addFormattedLine(String aFormat, Object... aArgs) {
		lines.append(new Line(frames.size(), StringHelper.format(aFormat, aArgs)));
	}

	/**
	 * Does nothing on an empty stack. The frame is popped before its end header is written, so the
	 * end header lands at the same depth as its start header.
	 */
	public void closeFrame() {
		if (frames.size() < 1) {
			return;
		}
		Frame frame = frames.pop();
		this.writeHeaderLine(frame.getIndent(), LogConstants.frameEnd, frame.getArgs());
	}

	public void startFrame(int anIndent, Object... aArgs) {
		// Closes the frame on top first, so repeated startFrame calls give sibling frames instead
		// of nested ones.
		closeFrame();
		pushFrame(anIndent, aArgs);
	}

	public void pushFrame(int anIndent, Object... aArgs) {
		// The header is written before the push, so it sits one level out from the frame's own
		// lines. The int argument selects a template; it does not set the indent.
		this.writeHeaderLine(anIndent, LogConstants.frameStart, aArgs);
		this.frames.push(anIndent, aArgs);
	}

	@Override
	public String toString() {
		TextBuilder builder = new TextBuilder();
		for (Line current : this.lines)
			builder.appendLine(current.toString());
		return builder.toString();
	}

	private String formatTemplate(int type, Object... aArgs) {
		// The table entry is cast to String, so the looked-up constant must be a String.
		return StringHelper.format((String) ConstantTable.getInstance().lookup(type), aArgs);
	}

	private void writeHeaderLine(int headerTemplate, String aLabel, Object... aArgs) {
		this.addLine(StringHelper.format(LogConstants.headerFormat, new Object[] { formatTemplate(headerTemplate, aArgs), aLabel }));
	}
}
