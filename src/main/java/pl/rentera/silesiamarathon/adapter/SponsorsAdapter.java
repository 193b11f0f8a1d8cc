/*
 * A recycler adapter that inserts a category header row, holding the category string, before each
 * sponsor whose category differs from the previous sponsor's. getItemCount adds one row per run of
 * equal categories. getItem walks the list from the start to turn a position into a header or a
 * sponsor. getItemViewType picks the header layout (0) or the sponsor layout (1) from that result.
 * Sponsor rows also load their logo before the base binding runs.
 */
package pl.rentera.silesiamarathon.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ItemSponsorBinding;
import pl.rentera.silesiamarathon.model.Sponsor;

import rx.Observable;

public class SponsorsAdapter extends BaseAdapter<Sponsor>
{
	public SponsorsAdapter(List<Sponsor> items)
	{
		super(items, R.layout.item_sponsor_group, R.layout.item_sponsor);
	}

	// Category headers are interleaved with sponsors: a header precedes each run of sponsors in one category
	@Override
	protected Object getItem(int position)
	{
		// Categories A, A, B give: 0 header A, 1 sponsor, 2 sponsor, 3 header B, 4 sponsor. That
		// makes five rows, matching getItemCount's 3 + 2.
		int currentPosition = -1;
		String lastCategory = null;

		for (Sponsor sponsor : getItems())
		{
			// Only consecutive sponsors share a header, so A, B, A yields three headers; a sponsor
			// with a null category throws here.
			if (!sponsor.localizedCategory.equals(lastCategory))
			{
				currentPosition++;

				lastCategory = sponsor.localizedCategory;

				if (currentPosition == position)
				{
					return sponsor.localizedCategory;
				}
			}

			currentPosition++;

			if (currentPosition == position)
			{
				return sponsor;
			}
		}

		// Reached only for a position at or beyond getItemCount.
		return null;
	}

	@Override
	public int getItemCount()
	{
		// distinctUntilChanged counts runs rather than unique categories, which keeps this total
		// in step with the headers getItem inserts.
		int categoriesCount = Observable.from(getItems())
				.map((Sponsor sponsor) -> sponsor.localizedCategory)
				.distinctUntilChanged()
				.count()
				.toBlocking()
				.first();

		return super.getItemCount() + categoriesCount;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every call walks the list from the start, so each bind costs time linear in the number
		// of sponsors.
		return (getItem(position) instanceof Sponsor) ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder holder, int position)
	{
		if (getItemViewType(position) == 1)
		{
			Sponsor sponsor = (Sponsor) getItem(position);
			ItemSponsorBinding binding = (ItemSponsorBinding) holder.getDataBinding();

			ImageView imageView = binding.logo;

			// The logo URL joins the API base URL and the sponsor's logo path with a slash, and
			// the image loads at its original size without animation.
			Glide.with(imageView.getContext())
					.load(App.getAppApi().getBaseUrl() + "/" + sponsor.logo)
					.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
					.dontAnimate()
					.into(imageView);
		}

		// Binds the header string or the sponsor as item, plus its position, for both row types.
		super.onBindViewHolder(holder, position);
	}
}
