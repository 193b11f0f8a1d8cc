/*
 * Frame layout that inflates the user data layout through data binding and shows a User passed to
 * setUser. Each constructor inflates the layout and attaches it to this view, so binding is set
 * whichever constructor the framework or code calls.
 */
package pl.rentera.silesiamarathon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ViewUserDataBinding;
import pl.rentera.silesiamarathon.model.User;

public class UserDataView extends FrameLayout {

    private ViewUserDataBinding binding;

    public UserDataView(Context context) {
        super(context);
        // Passing true for attachToRoot adds the inflated views as children of this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_data, this, true);
    }

    public UserDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_data, this, true);
    }

    public UserDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_data, this, true);
    }

    /**
     * Updates the bound layout from the given user.
     */
    public void setUser(User user) {
        binding.setUser(user);
    }
}
