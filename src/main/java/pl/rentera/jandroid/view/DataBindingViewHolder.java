/*
 * Wraps a data binding in a RecyclerView view holder, using the binding's root view as the row
 * view and keeping the binding so that variables can be set on it when the row is bound again.
 */
package pl.rentera.jandroid.view;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class DataBindingViewHolder extends RecyclerView.ViewHolder {

  private ViewDataBinding dataBinding;

  public DataBindingViewHolder(ViewDataBinding dataBinding) {
    super(dataBinding.getRoot());
    this.dataBinding = dataBinding;
  }

  public Context getContext() {
    return itemView.getContext();
  }

  public ViewDataBinding getDataBinding() {
    return dataBinding;
  }
}
