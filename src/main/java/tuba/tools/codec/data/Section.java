/*
 * Immutable range of file offsets, such as a marked or found run of bytes; a one-byte section has
 * start equal to end.
 */
package tuba.tools.codec.data;

/**
 * A range of offsets in a file, both ends included.
 */
public class Section {

	private final long start;

	private final long end;

	public Section(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	public boolean contains(long offset) {
		return offset >= start && offset <= end;
	}

	@Override
	public String toString() {
		// Prints hex without a prefix, e.g. 1a-1f, or just 1a when start equals end.
		return start == end ? Long.toHexString(start) : Long.toHexString(start) + "-" + Long.toHexString(end);
	}
}
