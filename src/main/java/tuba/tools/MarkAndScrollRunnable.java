/*
 * Marks the given section in the hex table and then scrolls to its start offset; SearchTask posts
 * it to the table once a match is found.
 */
package tuba.tools;

import tuba.tools.codec.data.Section;
import tuba.tools.ui.HexTable;

class MarkAndScrollRunnable implements Runnable {
	
	final SearchTask task;

	final HexTable table;
	
	final Section section;

	MarkAndScrollRunnable(SearchTask task, HexTable table, Section section) {
		this.task = task;
		this.table = table;
		this.section = section;
	}

	@Override
	public void run() {
		table.setMarkedSection(section);
		table.jumpTo(section.getStart());
	}

}
