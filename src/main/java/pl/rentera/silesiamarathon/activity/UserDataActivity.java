/*
 * Shows the profile screen with a back arrow. It binds the user read from the app cache straight
 * into the layout, so every field shown comes from that cached user object.
 */
package pl.rentera.silesiamarathon.activity;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityUserDataBinding;

public class UserDataActivity extends BaseActivity<ActivityUserDataBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected void onBindContent(ActivityUserDataBinding binding) {
        getBinding().setTitle(getString(R.string.my_profile));
        binding.setUser(App.getCache().readUser());
    }

}
