/*
 * A spinner adapter for routes under the route label, where each value is the string resource
 * supplied by the route.
 */
package pl.rentera.silesiamarathon.adapter;

import android.content.Context;

import java.util.List;

import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;

public class RouteAdapter extends BaseSpinnerAdapter<Route>
{
	public RouteAdapter(List<Route> items)
	{
		super(items, R.string.route);
	}

	@Override
	protected String getValue(Context context, Route item, int position)
	{
		return context.getString(item.getLabelResId());
	}
}
