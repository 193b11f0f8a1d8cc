/*
 * A spinner adapter that shows each list item as text produced by the subclass through getValue.
 * The closed spinner shows a fixed label string next to the selected value. Dropdown rows show the
 * value plus an isLast flag for the final row. Both views reuse a recycled view through the
 * binding kept in its tag, and item ids are simply positions.
 */
package pl.rentera.silesiamarathon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import java.util.List;

import pl.rentera.silesiamarathon.databinding.ItemSpinnerBinding;
import pl.rentera.silesiamarathon.databinding.ItemSpinnerDropdownBinding;

public abstract class BaseSpinnerAdapter<T> extends android.widget.BaseAdapter implements SpinnerAdapter
{
	private List<T> items;
	private int labelResId;
	private LayoutInflater inflater;

	public BaseSpinnerAdapter(List<T> items, int labelResId)
	{
		this.items = items;
		this.labelResId = labelResId;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();
		ItemSpinnerDropdownBinding binding;

		// A recycled view carries the binding that was stored in its tag when it was inflated
		// below; without that setTag, the cast would yield null.
		if (convertView != null)
		{
			binding = (ItemSpinnerDropdownBinding) convertView.getTag();
		}
		else
		{
			binding = ItemSpinnerDropdownBinding.inflate(getInflater(context), parent, false);
			binding.getRoot().setTag(binding);
		}

		binding.setValue(getValue(context, getItem(position), position));
		// With 3 items, only position 2 is marked last.
		binding.setIsLast(position == (getCount() - 1));

		return binding.getRoot();
	}

	private LayoutInflater getInflater(Context context)
	{
		if (inflater == null)
		{
			inflater = LayoutInflater.from(context);
		}

		return inflater;
	}

	@Override
	public T getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Context context = parent.getContext();
		ItemSpinnerBinding binding;

		if (convertView != null)
		{
			binding = (ItemSpinnerBinding) convertView.getTag();
		}
		else
		{
			binding = ItemSpinnerBinding.inflate(getInflater(context), parent, false);
			binding.getRoot().setTag(binding);
		}

		// The label is the same resource string for every position; only the value changes.
		binding.setLabel(context.getString(labelResId));
		binding.setValue(getValue(context, getItem(position), position));

		return binding.getRoot();
	}

	/**
	 * Also receives the position, so subclasses can format a value by its place in the list.
	 */
	protected abstract String getValue(Context context, T item, int position);
}
