/*
 * Tests the results screen with Robolectric: one tab per year, a results list per year inside a
 * pager, a name filter shared by all tabs, and opening one result's detail screen. Helpers find a
 * year's list by its view tag and read each row's text views as "place | name | result", so the
 * assertions compare whole rows as strings.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.rentera.silesiamarathon.TestApp;
import pl.rentera.silesiamarathon.databinding.ActivityScoresBinding;

@RunWith(RobolectricTestRunner.class)
public class ScoresActivityTest {

    private static String texts(ViewGroup group) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView, so this works only for groups made entirely of text
            // views.
            text.append(i > 0 ? " | " : "").append(((TextView) group.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /** The shown rows (place | name | result) of the year's page once its list has arrived. */
    private static List<ViewGroup> rows(ActivityScoresBinding b, int year) {
        // The pager creates a year's page and sets its adapter later, so both are waited for; the
        // idle then lets the list lay out its rows.
        TestApp.await(() -> b.pager.findViewWithTag(year) != null && ((RecyclerView) b.pager.findViewWithTag(year)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = b.pager.findViewWithTag(year);
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add((ViewGroup) recycler.getChildAt(i));
        }
        return rows;
    }

    private static List<String> shown(ActivityScoresBinding b, int year) {
        List<String> shown = new ArrayList<>();
        rows(b, year).forEach(row -> shown.add(texts(row)));
        return shown;
    }

    @Test
    public void yearTabsListAssetsAndFilterAcrossTabs() {
        ScoresActivity activity = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        ActivityScoresBinding b = activity.getContentBinding();

        // Seven tabs, newest year first, from 2015 down to 2009.
        assertEquals(7, b.tabs.getTabCount());
        assertEquals("2015", b.tabs.getTabAt(0).getText());
        assertEquals("2009", b.tabs.getTabAt(6).getText());
        assertEquals(Arrays.asList("1 | Tomasz Wojcik | 2:43:00", "2 | Anna Nowak | 2:53:00", "3 | Piotr Kowalski | 3:03:00"), shown(b, 2015));

        b.tabs.getTabAt(1).select();
        // Matching ignores case: "aN" finds both Ewa Lewandowska and Anna Nowak, and setting the
        // filter leaves the 2014 tab selected.
        b.filter.setText("aN");
        assertEquals(1, b.pager.getCurrentItem());
        assertEquals(1, b.tabs.getSelectedTabPosition());
        // Filtered rows keep their original places, 1 and 3, rather than being renumbered.
        assertEquals(Arrays.asList("1 | Ewa Lewandowska | 2:42:30", "3 | Anna Nowak | 3:02:30"), shown(b, 2014));

        b.tabs.getTabAt(0).select();
        // The filter typed while on the 2014 tab applies to 2015 too.
        assertEquals(Arrays.asList("2 | Anna Nowak | 2:53:00"), shown(b, 2015));

        ((ViewGroup) b.filter.getParent()).getChildAt(1).performClick(); // Cancel
        assertEquals("", b.filter.getText().toString());
        assertEquals(3, rows(b, 2015).size());

        // Row 1 of 2015 is Anna Nowak; the Intent this click starts is used to build ScoreActivity
        // and check what it shows.
        rows(b, 2015).get(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        assertEquals("Anna Nowak", score.getBinding().getTitle());
        // The detail root's children are TextViews, joined the same way as the rows.
        assertEquals("Place: 2 | Number: 116 | Category: K30 | Result: 2:53:00 | 10 km: 0:41:11 | 20 km: 1:22:22 | 30 km: 2:03:34",
                texts((ViewGroup) score.getContentBinding().getRoot()));
    }
}
