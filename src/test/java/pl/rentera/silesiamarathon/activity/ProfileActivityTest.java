package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.ShareLocationService;
import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.model.User;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /** Logs anna in through AppApi and caches her session, as LoginActivity does, with no cached user. */
    public static void login() {
        String[] session = {null};
        App.getAppApi().login("anna@example.com", "anna123").subscribe(r -> session[0] = r.data.sessionId);
        TestApp.await(() -> session[0] != null);
        App.getCache().saveSessionId(session[0]);
        App.getCache().saveUser(new User());
    }

    public static ProfileActivity openProfile() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestApp.await(() -> "Anna Kowalska".equals(activity.getBinding().getTitle()));
        return activity;
    }

    /** The visible text lines under a view. */
    private static String text(View view) {
        String text = view.getVisibility() != View.VISIBLE ? "" : view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static <T extends BaseActivity<?>> T next(BaseActivity<?> activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void loginWithWrongThenRightPassword() {
        App.getCache().saveSessionId("");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = ((ViewGroup) activity.getContentBinding().getRoot()).getChildAt(2);
        activity.getContentBinding().email.setText("anna@example.com");
        activity.getContentBinding().password.setText("anna124");
        button.performClick();
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isLoggedIn());

        activity.getContentBinding().password.setText("anna123");
        button.performClick();
        TestApp.await(activity::isFinishing);
        assertTrue(activity.isLoggedIn());
        next(activity, ProfileActivity.class);
    }

    @Test
    public void profileSplitsRunsAndOpensEntryAndMyData() {
        login();
        ProfileActivity activity = openProfile();
        String content = text(activity.getContentBinding().getRoot());
        assertTrue(content, content.contains("runs\nRun: Silesia Marathon 2099\nNumber: 1234\nStart date: 10/4/99\nPaid: yes\nPast runs\n"
                + "Run: Silesia Half Marathon 2015\nNumber: 567\nPaid: no\nUpdate"));

        activity.getContentBinding().activeRuns.getChildAt(0).performClick();
        ApplicationActivity entry = next(activity, ApplicationActivity.class);
        assertEquals("Silesia Marathon 2099", entry.getBinding().getTitle());
        assertTrue(text(entry.getContentBinding().getRoot()).startsWith("Run: Silesia Marathon 2099\nStart date: 10/4/99\nT-shirt size: M\n"
                + "Team: Katowice Runners\nAchievements: 03:41:27\nThree marathons finished, best in Berlin 2014\nName: Anna\nSurname: Kowalska\n"));

        activity.onMyData(null);
        assertTrue(text(next(activity, UserDataActivity.class).getContentBinding().getRoot()).startsWith("Name: Anna\nSurname: Kowalska\nSex: female\n"));
    }

    @Test
    public void logoutStopsSharingAndClearsSession() {
        login();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), ShareLocationService.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ProfileActivity activity = openProfile();

        activity.getContentBinding().logout.performClick();
        TestApp.await(activity::isFinishing);
        assertEquals(ShareLocationService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals("", App.getCache().readSessionId());
        assertEquals(0, App.getCache().readUser().id);
    }
}
