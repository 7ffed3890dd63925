/*
 * Holds the row position and item click listener that a list-item binding such as
 * CheckResultListBinding sets and then passes to its views.
 */
package app.databinding2;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends
		ViewDataBinding {
			public Integer position;

			public AdapterView.OnItemClickListener itemClickListener;

			public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
				super(_bindingComponent, _root, _localFieldCount);
			}
		}
