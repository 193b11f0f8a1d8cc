/*
 * Shows radio streams whose play and pause buttons carry a RadioType tag, with the bound current
 * type deciding which stream appears as playing. Clicks update the binding first and then forward
 * to the app-wide radio. A playback error clears the binding only when it concerns the stream
 * still shown as current, and always shows a toast.
 */
package pl.rentera.silesiamarathon.activity;

import android.view.View;
import android.widget.Toast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.RadioType;
import pl.rentera.silesiamarathon.databinding.ActivityRadioBinding;

public class RadioActivity extends BaseActivity<ActivityRadioBinding> {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_radio;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityRadioBinding binding) {
        // Takes the selection from the shared radio, so a recreated screen shows the stream that
        // is still playing.
        binding.setCurrentRadioType(App.getRadio().getCurrentRadioType());
    }

    private void onMediaPlayerError(RadioType errorRadioType) {
        // An error from a stream that is no longer current leaves the newer selection untouched.
        if (getContentBinding().getCurrentRadioType() == errorRadioType) {
            getContentBinding().setCurrentRadioType(null);
        }
        Toast.makeText(this, R.string.radio_error, Toast.LENGTH_SHORT).show();
    }

    public void onRadioPause(View v) {
        RadioType radioType = (RadioType) v.getTag();
        getContentBinding().setCurrentRadioType(null);
        App.getRadio().pauseRadio(radioType);
    }

    public void onRadioPlay(View v) {
        RadioType radioType = (RadioType) v.getTag();
        getContentBinding().setCurrentRadioType(radioType);
        // The error callback may name a different type than radioType if the user has switched
        // streams since.
        App.getRadio().playRadio(radioType, errorRadioType -> onMediaPlayerError(errorRadioType));
    }
}
