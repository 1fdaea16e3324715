package tuba.tools.codec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter of the browser's entries, filterable by the part of a label that was typed.
 */
public class FileAdapter extends BaseAdapter implements Filterable {

	private final LayoutInflater inflater;

	private final List<FileItem> all;

	private List<FileItem> shown;

	public FileAdapter(Context context, List<FileItem> items) {
		inflater = LayoutInflater.from(context);
		all = items;
		shown = items;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public FileItem getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		view.setText(getItem(position).getLabel());
		return view;
	}

	@Override
	public Filter getFilter() {
		return new LabelFilter();
	}

	private class LabelFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			String part = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
			List<FileItem> matching = new ArrayList<FileItem>();
			for (FileItem item : all) {
				if (item.getLabel().toLowerCase(Locale.ROOT).contains(part))
					matching.add(item);
			}
			FilterResults results = new FilterResults();
			results.values = matching;
			results.count = matching.size();
			return results;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results) {
			shown = (List<FileItem>) results.values;
			notifyDataSetChanged();
		}
	}
}
