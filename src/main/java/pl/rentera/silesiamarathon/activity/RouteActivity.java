/*
 * Route map screen whose overlay holds three route buttons and a profile image that slides in from
 * below. The profile starts hidden by its own height, and whether it is shown is read from the
 * profile button's Y offset, which is saved with the instance state and restored without
 * animation. Route loading listeners check the button matching the route being loaded and set the
 * profile image once loading ends. The marathon route is loaded when the map becomes ready and no
 * route is current.
 */
package pl.rentera.silesiamarathon.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.google.android.gms.maps.GoogleMap;

import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.databinding.RouteOverlayBinding;

public class RouteActivity extends BaseRouteActivity<RouteOverlayBinding> {
    private static final String STATE_IS_PROFILE_DISPLAYED = "IsProfileDisplayed";

    // Toggles the profile; while it is shown, the profile button is moved down out of view
    private void displayProfile(boolean animate) {
        RouteOverlayBinding binding = getOverlayBinding();
        // A positive button offset means the profile is shown, so this call hides it.
        boolean isDisplaying = binding.profileButton.getTranslationY() > 0;
        // Moves the button to the bottom edge of the root; for example, root height 1000 and
        // button top 900 give a 100 px shift.
        int buttonTranslation = isDisplaying ? 0 : (binding.getRoot().getHeight() - binding.profileButton.getTop());
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(binding.profileButton, View.TRANSLATION_Y, isDisplaying ? 0 : buttonTranslation);
        // Hiding pushes the profile down by its own height, and showing returns it to 0.
        ObjectAnimator profileAnimator = ObjectAnimator.ofFloat(binding.profile, View.TRANSLATION_Y, isDisplaying ? binding.profile.getHeight() : 0);
        AnimatorSet animatorSet = new AnimatorSet();
        // A zero duration jumps straight to the end state, which is used when restoring.
        animatorSet.setDuration(animate ? 300 : 0);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(buttonAnimator, profileAnimator);
        animatorSet.start();
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected int getOverlayLayoutId() {
        return R.layout.route_overlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().setTitle(getString(R.string.route));
        // Posted so the height is read after layout; before layout getHeight returns 0 and the
        // profile would stay visible.
        getOverlayBinding().profile.post(() -> getOverlayBinding().profile.setTranslationY(getOverlayBinding().profile.getHeight()));
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(STATE_IS_PROFILE_DISPLAYED)) {
                // Also posted, so it runs after the hiding step above with sizes already measured;
                // the button has no offset yet, so the toggle shows the profile.
                getOverlayBinding().profileButton.post(() -> displayProfile(false));
            }
        }
        setOnRouteLoadingStartedListener(route -> {
            // One button is checked when the route is one of the three, and none otherwise.
            getOverlayBinding().button1.setChecked(Route.MARATHON.equals(route));
            getOverlayBinding().button2.setChecked(Route.HALF_MARATHON.equals(route));
            getOverlayBinding().button3.setChecked(Route.MINI_MARATHON.equals(route));
        });
        setOnRouteLoadingFinishedListener(route -> {
            getOverlayBinding().profile.setImageResource(route.getProfileDrawableId());
            setOptions(options);
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Keeps a route that is already current instead of replacing it with the marathon.
        if (getCurrentRoute() == null) {
            loadRoute(Route.MARATHON);
        }
    }

    public void onRouteProfileClick(View view) {
        displayProfile(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same offset test as displayProfile, so the saved flag matches what the toggle
        // would detect.
        outState.putBoolean(STATE_IS_PROFILE_DISPLAYED, getOverlayBinding().profileButton.getTranslationY() > 0);
    }
}
