/*
 * A recycler adapter for route options that uses the primary layout for primary options and the
 * secondary layout for the rest. After the base binding, it also sets isSelected from whether the
 * option is in the given set.
 */
package pl.rentera.silesiamarathon.adapter;

import java.util.EnumSet;
import java.util.List;

import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.RouteOption;

public class RouteOptionsAdapter extends BaseAdapter<RouteOption>
{
	/**
	 * Held by reference, so changes made to the set elsewhere appear whenever rows are bound
	 * again.
	 */
	private EnumSet<RouteOption> selectedOptions;

	public RouteOptionsAdapter(List<RouteOption> items, EnumSet<RouteOption> selectedOptions)
	{
		super(items, R.layout.item_route_option_primary, R.layout.item_route_option_secondary);
		this.selectedOptions = selectedOptions;
	}

	@Override
	public int getItemViewType(int position)
	{
		RouteOption option = (RouteOption) getItem(position);
		// 0 and 1 index the two layouts passed to the super constructor, in that order.
		return option.isPrimary() ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);

		RouteOption routeOption = (RouteOption) getItem(position);
		holder.getDataBinding().setVariable(BR.isSelected, selectedOptions.contains(routeOption));
	}
}
