/*
 * A spinner adapter for pacemakers under the official-pacemakers label, showing each pacemaker as
 * hours:minutes or a "none" string.
 */
package pl.rentera.silesiamarathon.adapter;

import android.content.Context;

import java.util.List;

import pl.rentera.silesiamarathon.Pacemaker;
import pl.rentera.silesiamarathon.R;

public class PacemakerAdapter extends BaseSpinnerAdapter<Pacemaker>
{
	public PacemakerAdapter(List<Pacemaker> items)
	{
		super(items, R.string.official_pacemakers);
	}

	@Override
	protected String getValue(Context context, Pacemaker item, int position)
	{
		// getHours 3 and getMinutes 5 format as "3:05"; a total of zero minutes or fewer shows the
		// none string.
		return (item.getMinutesTotal() > 0) ?
			String.format("%d:%02d", item.getHours(), item.getMinutes()) :
			context.getString(R.string.none);
	}
}
