package tuba.tools.codec.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;

import tuba.tools.codec.CodecException;

/**
 * A file opened by path. Its bytes are read from disk when asked for, and the edits are kept
 * apart until the file is saved.
 */
public class HexFile {

	/** The size of the blocks that long reads go in. */
	public static final int BLOCK = 64 * 1024;

	private final File file;

	private final RandomAccessFile reader;

	private final TreeMap<Long, Byte> edits = new TreeMap<Long, Byte>();

	private ProgressListener progressListener;

	private volatile boolean cancelled;

	public HexFile(String path) throws CodecException {
		file = new File(path);
		try {
			reader = new RandomAccessFile(file, "r");
		} catch (IOException e) {
			throw new CodecException(e.getMessage(), e);
		}
	}

	public String getPath() {
		return file.getAbsolutePath();
	}

	public String getName() {
		return file.getName();
	}

	public long getSize() {
		return file.length();
	}

	/**
	 * Reads up to buffer's length bytes from offset, edits included; gives the count read.
	 */
	public synchronized int read(long offset, byte[] buffer) throws CodecException {
		int count = (int) Math.max(0, Math.min(buffer.length, getSize() - offset));
		try {
			reader.seek(offset);
			reader.readFully(buffer, 0, count);
		} catch (IOException e) {
			throw new CodecException(e.getMessage(), e);
		}
		for (Map.Entry<Long, Byte> edit : edits.subMap(offset, offset + count).entrySet())
			buffer[(int) (edit.getKey() - offset)] = edit.getValue();
		return count;
	}

	public byte read(long offset) throws CodecException {
		byte[] one = new byte[1];
		if (read(offset, one) == 0)
			throw new CodecException("offset past the end: " + offset);
		return one[0];
	}

	/**
	 * Keeps the bytes as edits from offset on; bytes past the end of the file are dropped.
	 */
	public synchronized void write(long offset, byte[] data) {
		long size = getSize();
		for (int i = 0; i < data.length && offset + i < size; i++)
			edits.put(offset + i, data[i]);
	}

	public boolean isModified() {
		return !edits.isEmpty();
	}

	/** Drops the edits. */
	public synchronized void reset() {
		edits.clear();
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Writes the edits into the file.
	 */
	public synchronized void save() throws CodecException {
		cancelled = false;
		try {
			RandomAccessFile writer = new RandomAccessFile(file, "rw");
			try {
				int done = 0;
				for (Map.Entry<Long, Byte> edit : edits.entrySet()) {
					checkCancelled();
					writer.seek(edit.getKey());
					writer.write(edit.getValue());
					progress(++done, edits.size());
				}
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			throw new CodecException(e.getMessage(), e);
		}
		edits.clear();
	}

	/**
	 * Writes the file with its edits to target; this file and its edits stay as they are.
	 */
	public synchronized void saveAs(File target) throws CodecException {
		cancelled = false;
		long size = getSize();
		byte[] buffer = new byte[BLOCK];
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				for (long offset = 0; offset < size; offset += BLOCK) {
					checkCancelled();
					out.write(buffer, 0, read(offset, buffer));
					progress(Math.min(size, offset + BLOCK), size);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new CodecException(e.getMessage(), e);
		} catch (CodecException e) {
			target.delete();
			throw e;
		}
	}

	public void close() {
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void checkCancelled() throws CodecException {
		if (cancelled || Thread.currentThread().isInterrupted())
			throw new CodecException("cancelled");
	}

	private void progress(long done, long total) {
		if (progressListener != null)
			progressListener.onProgress((int) (done * 100 / total));
	}
}
