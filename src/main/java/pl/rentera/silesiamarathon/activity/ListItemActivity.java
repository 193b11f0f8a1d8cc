/*
 * Shows one ListItem received through an Intent extra. The static getIntent packs the item into
 * the intent, and onBindContent reads it back, uses its title for the toolbar and binds it to the
 * layout.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;

import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityListItemBinding;
import pl.rentera.silesiamarathon.model.ListItem;

public class ListItemActivity extends BaseActivity<ActivityListItemBinding> {

    private static final String EXTRA_ITEM = "Item";

    /**
     * This overload takes a context and an item, unlike the inherited no-argument getIntent used
     * in onBindContent.
     */
    public static Intent getIntent(Context context, ListItem item) {
        Intent intent = new Intent(context, ListItemActivity.class);

        intent.putExtra(EXTRA_ITEM, item);

        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_list_item;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected void onBindContent(ActivityListItemBinding binding) {
        // If the activity was started without this extra, item is null and getTitle throws.
        ListItem item = getIntent().getParcelableExtra(EXTRA_ITEM);

        getBinding().setTitle(item.getTitle());

        binding.setItem(item);
    }
}
