/*
 * Checks the sponsors screen against the request counts from TestApp.API: sponsors grouped under
 * headers, logo loading, a single request for two openings, and, when the request fails, an error
 * toast while the older cached list stays on screen. Header rows are bare TextViews and are read
 * as "# label"; sponsor rows are read by the name in child 1, with the logo in child 0.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.TestApp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // all rows on screen
public class SponsorsActivityTest {
    /**
     * Path counted to tell a network fetch from a load out of the cache.
     */
    private static final String PATH = "/runningapi2/public/apiSponsors/getsponsorlist";
    private static final List<String> SHOWN = Arrays.asList(
            "# General sponsors", "City Bank", "# Official sponsors", "Mineral Water Co",
            "# Partners", "City of Katowice", "# Technical partners", "Tech Timing",
            "# Media partners", "Radio Katowice");

    @Before
    public void setUp() {
    }

    private static SponsorsActivity open() {
        // Reset so the latest toast can only come from this opening.
        ShadowToast.reset();
        SponsorsActivity activity = Robolectric.buildActivity(SponsorsActivity.class).setup().get();
        // Any row means the list has arrived; on the tall screen all rows are then laid out.
        TestApp.await(() -> activity.getContentBinding().recycler.getChildCount() > 0);
        return activity;
    }

    /** Headers as "# label", sponsors by name. */
    private static List<String> rows(SponsorsActivity activity) {
        RecyclerView recycler = activity.getContentBinding().recycler;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(row instanceof TextView ? "# " + ((TextView) row).getText()
                    : ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        }
        return rows;
    }

    @Test
    public void showsGroupedSponsorsWithLogosAndReusesCacheForADay() {
        int requests = TestApp.API.requestCount(PATH);
        SponsorsActivity activity = open();
        assertEquals(SHOWN, rows(activity));
        // Child 1 is the first sponsor row, under its header at child 0; its logo arrives
        // asynchronously.
        ImageView logo = (ImageView) ((ViewGroup) activity.getContentBinding().recycler.getChildAt(1)).getChildAt(0);
        TestApp.await(() -> logo.getDrawable() != null);

        assertEquals(SHOWN, rows(open()));
        // Two openings and one request: the second opening is served from the cache.
        assertEquals(requests + 1, TestApp.API.requestCount(PATH));
    }

    @Test
    public void failedRequestShowsStaleCacheAfterError() {
        open();
        // The cache as it stands a day and an hour later.
        Paper.book().write("SponsorUpdateTime", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        int requests = TestApp.API.requestCount(PATH);
        // From here the path answers with an error, until the finally block switches it back so
        // later tests get normal replies.
        TestApp.API.fail(PATH, true);
        try {
            SponsorsActivity activity = open();
            assertEquals(requests + 1, TestApp.API.requestCount(PATH));
            assertEquals(App.getInstance().getString(R.string.error), ShadowToast.getTextOfLatestToast());
            // The stale cached list is still shown after the error.
            assertEquals(SHOWN, rows(activity));
        } finally {
            TestApp.API.fail(PATH, false);
        }
    }
}
