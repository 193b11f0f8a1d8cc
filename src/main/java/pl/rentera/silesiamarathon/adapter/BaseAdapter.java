/*
 * A generic RecyclerView adapter over a list, where each view type is an index into the layout ids
 * given to the constructor. onCreateViewHolder inflates that layout through data binding, and
 * onBindViewHolder sets the row's object and index as the layout's item and position variables.
 * Subclasses override getItem, getItemCount and getItemViewType to show rows other than the plain
 * list items or to choose between layouts, and the default view type 0 uses the first layout.
 */
package pl.rentera.silesiamarathon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import pl.rentera.silesiamarathon.BR;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.DataBindingViewHolder>
{
	/**
	 * Held by reference and returned as-is by getItems, so the caller and subclasses share the
	 * same list.
	 */
	private List<T> items;
	private int[] layoutResIds;
	private LayoutInflater inflater;

	public BaseAdapter(List<T> items, int... layoutResIds)
	{
		this.items = items;
		this.layoutResIds = layoutResIds;
	}

	/**
	 * Created from the first parent's context and reused for every later row.
	 */
	private LayoutInflater getInflater(Context context)
	{
		if (inflater == null)
		{
			inflater = LayoutInflater.from(context);
		}

		return inflater;
	}

	protected Object getItem(int position)
	{
		return items.get(position);
	}

	public List<T> getItems()
	{
		return items;
	}

	@Override
	public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The view type must be a valid index into layoutResIds, or this throws.
		ViewDataBinding dataBinding = DataBindingUtil.inflate(getInflater(parent.getContext()), layoutResIds[viewType],
			parent, false);
		return new DataBindingViewHolder(dataBinding);
	}

	@Override
	public void onBindViewHolder(DataBindingViewHolder holder, int position)
	{
		holder.getDataBinding().setVariable(BR.item, getItem(position));
		holder.getDataBinding().setVariable(BR.position, position);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public static class DataBindingViewHolder extends RecyclerView.ViewHolder
	{
		private ViewDataBinding dataBinding;

		public DataBindingViewHolder(ViewDataBinding dataBinding)
		{
			super(dataBinding.getRoot());
			this.dataBinding = dataBinding;
		}

		public Context getContext()
		{
			return itemView.getContext();
		}

		public ViewDataBinding getDataBinding()
		{
			return dataBinding;
		}
	}
}
