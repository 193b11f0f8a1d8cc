/*
 * Shared frame for the app's screens. onCreate sets the base layout, inflates the subclass layout
 * named by getContentLayoutId into the content frame, wires the toolbar icon and the drawer menu,
 * and only then calls onBindContent. So getBinding and getContentBinding are both set inside
 * onBindContent. Drawer rows and home tiles send clicks to onMenuItemClick, which maps the
 * MenuItem in the view's tag to an activity. handleError and showNetworkError give the shared
 * toast feedback when a request fails.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.MenuItem;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.BaseAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityBaseBinding;

/**
 * Base of every screen: a toolbar with the title and navigation icon, the drawer with the menu,
 * and the screen's own layout inflated into the content frame. DB is the content's binding type.
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Binding of activity_base, with its toolbar, drawer, navigation list and content frame. It is
     * null until onCreate runs.
     */
    private ActivityBaseBinding binding;
    /**
     * Binding of the subclass layout, attached under binding.content.
     */
    private DB contentBinding;

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected abstract NavigationIcon getNavigationIcon();

    /**
     * Called exactly once, from the end of onCreate, after both bindings exist and the menu is set
     * up.
     */
    protected abstract void onBindContent(DB binding);

    public ActivityBaseBinding getBinding() {
        return binding;
    }

    public DB getContentBinding() {
        return contentBinding;
    }

    /**
     * DESKTOP comes first; the home screen leaves it off its grid.
     */
    protected List<MenuItem> getMenuItems() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(MenuItem.DESKTOP);

        // The other items follow in enum declaration order. The check keeps DESKTOP from appearing
        // twice.
        for (MenuItem menuItem : MenuItem.values()) {
            if (menuItem != MenuItem.DESKTOP) {
                menuItems.add(menuItem);
            }
        }

        return menuItems;
    }

    protected void handleError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), "Request failed", throwable);

        // When offline, the network message replaces the generic error toast. The throwable is
        // logged in both cases.
        if (App.isOnline()) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        } else {
            showNetworkError();
        }
    }

    protected void hideKeyboard() {
        // If no view has focus, the base root is used instead, so the window token is never taken
        // from a null view.
        View view = getCurrentFocus() != null ? getCurrentFocus() : binding.getRoot();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected boolean isLoggedIn() {
        // A non-empty cached session id counts as logged in. Both null and "" count as logged out.
        return !TextUtils.isEmpty(App.getCache().readSessionId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // attachToRoot is true, so the inflated layout is added to the content frame at once and
        // no addView is needed.
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), binding.content, true);

        NavigationIcon navigationIcon = getNavigationIcon();

        if (navigationIcon != null) {
            binding.toolbar.setNavigationIcon(navigationIcon.getDrawableResId());
            // The lambda captures the icon chosen at creation. MENU opens the drawer; any other
            // icon closes the screen.
            binding.toolbar.setNavigationOnClickListener(v -> {
                if (navigationIcon == NavigationIcon.MENU) {
                    binding.drawer.openDrawer(GravityCompat.START);
                } else {
                    finish();
                }
            });
        }

        binding.navigation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes its list from getMenuItems, so a subclass override also changes the
        // drawer rows.
        binding.navigation.setAdapter(new BaseAdapter<>(getMenuItems(), R.layout.item_menu));

        onBindContent(contentBinding);
    }

    /**
     * A click on a drawer row or a home screen tile, whose tag is its MenuItem.
     */
    public void onMenuItemClick(View view) {
        binding.drawer.closeDrawers();
        // The view's tag is cast to MenuItem; a view tagged with anything else throws
        // ClassCastException here.
        startActivity(new Intent(this, getActivityClass((MenuItem) view.getTag())));
    }

    private Class<?> getActivityClass(MenuItem menuItem) {
        switch (menuItem) {
            case CALC:
                return CalcActivity.class;
            case INFORMATOR:
                return InformatorActivity.class;
            case JOURNAL:
                return JournalActivity.class;
            case NEWS:
                return NewsActivity.class;
            case PLACES:
                return PlacesActivity.class;
            case PROFILE:
                // Checked at click time, so logging in or out changes the target without
                // rebuilding the menu.
                return isLoggedIn() ? ProfileActivity.class : LoginActivity.class;
            case RADIO:
                return RadioActivity.class;
            case ROUTE:
                return RouteActivity.class;
            case ROUTE_TRACKING:
                return RouteTrackingActivity.class;
            case SCORES:
                return ScoresActivity.class;
            case SPONSORS:
                return SponsorsActivity.class;
            case WEATHER:
                return WeatherActivity.class;
            default:
                // DESKTOP, and any item without its own case, leads to DesktopActivity.
                return DesktopActivity.class;
        }
    }

    protected void showNetworkError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
