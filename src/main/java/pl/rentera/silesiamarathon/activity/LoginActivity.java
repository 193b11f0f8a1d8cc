/*
 * Signs in with an email and password through the app API. A response carrying data has its
 * session id saved to the cache, then the profile screen opens and this one finishes. A response
 * without data shows an error toast, and failures go to handleError. The request's subscription is
 * kept so onDestroy can cancel it.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityLoginBinding;

import rx.Subscription;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private ActivityLoginBinding binding;
    private Subscription subscription;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityLoginBinding binding) {
        getBinding().setTitle(getString(R.string.login));

        this.binding = binding;
        // Puts the password field on the default typeface and masks its characters through a
        // transformation method.
        this.binding.password.setTypeface(Typeface.DEFAULT);
        this.binding.password.setTransformationMethod(new PasswordTransformationMethod());
    }

    public void onLogin(View view) {
        String email = binding.email.getText().toString();
        String password = binding.password.getText().toString();

        // Each tap starts a new request and replaces the stored subscription.
        subscription = App.getAppApi().login(email, password).subscribe(response -> {
            // A null data field is treated as rejected credentials.
            if (response.data != null) {
                App.getCache().saveSessionId(response.data.sessionId);

                startActivity(new Intent(this, ProfileActivity.class));
                // Finishing removes login from the back stack, so pressing back on the profile
                // screen does not return here.
                finish();
            } else {
                Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> handleError(throwable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A login still pending must not open the profile from a destroyed screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
