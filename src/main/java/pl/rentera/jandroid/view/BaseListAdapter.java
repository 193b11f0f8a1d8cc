/*
 * Base RecyclerView adapter over a list of items. Every row is inflated from one layout through
 * data binding and held in a DataBindingViewHolder. Subclasses still implement onBindViewHolder,
 * filling the holder's binding from getItem(position).
 */
package pl.rentera.jandroid.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<DataBindingViewHolder> {

  private LayoutInflater inflater;

  /**
   * May be null, in which case getItemCount reports 0. The list is kept by reference, not copied,
   * so getItems returns the live list.
   */
  private List<T> items;

  private int layoutResId;

  public BaseListAdapter(List<T> items, @LayoutRes int layoutResId) {
    this.items = items;
    this.layoutResId = layoutResId;
  }

  public T getItem(int position) {
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  public List<T> getItems() {
    return items;
  }

  /**
   * The inflater is built from the first context passed in and reused on every later call.
   */
  protected LayoutInflater getLayoutInflater(Context context) {
    if (inflater == null) {
      inflater = LayoutInflater.from(context);
    }

    return inflater;
  }

  @Override
  public final DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
    // passed so that the layout params in the XML are applied.
    ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(context), layoutResId, parent, false);
    return new DataBindingViewHolder(binding);
  }
}
