/*
 * A recycler adapter for runners with a single row layout, marking a row as selected when its
 * runner's id is in the given id list.
 */
package pl.rentera.silesiamarathon.adapter;

import java.util.List;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.model.Runner;

public class RunnersAdapter extends BaseAdapter<Runner>
{
	/**
	 * Held by reference, so changes to the list appear on the next bind; each bind does a linear
	 * search of it.
	 */
	private List<Integer> selectedIds;

	public RunnersAdapter(List<Runner> items, List<Integer> selectedIds)
	{
		super(items, R.layout.item_runner);
		this.selectedIds = selectedIds;
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);

		Runner item = (Runner) getItem(position);
		holder.getDataBinding().setVariable(BR.isSelected, selectedIds.contains(item.id));
	}
}
