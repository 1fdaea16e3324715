package tuba.tools.codec;

import java.io.File;

/**
 * An entry of the file browser's list.
 */
public class FileItem {

	private final File file;

	private final String label;

	private final boolean checked;

	public FileItem(File file, String label, boolean checked) {
		this.file = file;
		this.label = label;
		this.checked = checked;
	}

	public File getFile() {
		return file;
	}

	/** The name shown in the list. */
	public String getLabel() {
		return label;
	}

	/** True for the entry that Back follows: the parent folder. */
	public boolean isChecked() {
		return checked;
	}

	@Override
	public String toString() {
		return label;
	}
}
