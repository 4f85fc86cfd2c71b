package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class PathCommand {
	private int pathType;
	private int count;

	/**
	 * -1 is not in the switch, so the size methods throw on a default-constructed command.
	 */
	PathCommand() {
		this(-1, 0);
	}

	PathCommand(int pathType, int count) {
		this.pathType = pathType;
		this.count = count;
	}

	final int getPathType() {
		return pathType;
	}

	final int getCount() {
		return count;
	}

	@Override
	public final String toString() {
		return StringHelper.format("PathType: {0}, Count: {1}", pathType, count);
	}

	/**
	 * The size of the data needed for all Count repetitions of this command,
	 * plus one extra value for path type 2.
	 */
	final int getDataSize() {
		// Examples: type 1 with count 2 gives 6, type 0 with count 4 gives 4, and type 2 with
		// count 3 gives 1.
		int headerSize = pathType == 2 ? 1 : 0;
		return headerSize + (getArgumentCount() * count);
	}

	/**
	 * Number of values used by a single repetition of this command.
	 */
	final int getArgumentCount() {
		switch (pathType) {
		case 0:
			return 1;
		case 1:
			return 3;
		case 2:
		case 3:
		case 4:
			return 0;
		case 161:
		case 162:
		case 163:
		case 164:
		case 165:
		case 166:
		case 167:
		case 168:
		case 169:
			return 1;
		case 170:
		case 171:
		case 172:
		case 173:
		case 174:
		case 175:
		case 176:
		case 177:
		case 178:
		case 179:
		case 180:
			return 0;
		case 181:
		case 182:
			return 1;
		default:
			// Unknown types also make getDataSize throw.
			throw new IllegalStateException("Unrecognized command in geometry path.");
		}
	}
}
