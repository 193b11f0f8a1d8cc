/*
 * Tests the pace calculator screen. Each row of the split table is read as "label time" text after
 * idling the main looper, and the tests check how the route spinner, the pacemaker spinner and the
 * time fields change the rows and the track button's intent.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.databinding.ActivityCalcBinding;

@RunWith(RobolectricTestRunner.class)
public class CalcActivityTest {

    /**
     * Idles first so that updates posted after a field or spinner change are applied before the
     * rows are read; each row is a group whose first two children are TextViews.
     */
    private static List<String> rows(ActivityCalcBinding calc) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();

        for (int i = 0; i < calc.times.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) calc.times.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
        }

        return rows;
    }

    @Test
    public void splitsFollowRouteAndTimeAndPacemakerOnlyForMarathon() {
        ActivityCalcBinding calc = Robolectric.buildActivity(CalcActivity.class).setup().get().getContentBinding();

        // Empty fields fall back to the hints, 4 h 0 min; 42.2 km: eight 5 km rows and the finish.
        List<String> rows = rows(calc);
        assertEquals(9, rows.size());
        // 240 min × 5 / 42.2 ≈ 28.4, which rounds to 0:28.
        assertEquals("5 km 0:28", rows.get(0));
        assertEquals("Finish 4:00", rows.get(8));

        // Pacemaker option 1 is 3:30 and is written into the hours and minutes fields.
        calc.pacemakers.setSelection(1);
        rows = rows(calc);
        assertEquals("3:30", calc.hours.getText() + ":" + calc.minutes.getText());
        assertEquals("Official pacemakers: 3:30", ((TextView) calc.pacemakers.getSelectedView()).getText().toString());
        // 210 min × 5 / 42.2 ≈ 24.9, which rounds up to 0:25, so times round to the nearest
        // minute.
        assertEquals("5 km 0:25", rows.get(0));
        assertEquals("Finish 3:30", rows.get(8));

        // 21.1 km: four rows and the finish; the pacemaker goes back to "none" and is disabled.
        calc.route.setSelection(1);
        // 210 min over 21.1 km: 5 km ≈ 49.8 min gives 0:50, 10 km ≈ 99.5 gives 1:40, and 15 km ≈
        // 149.3 gives 2:29.
        assertEquals("[5 km 0:50, 10 km 1:40, 15 km 2:29, 20 km 3:19, Finish 3:30]", rows(calc).toString());
        assertEquals("Official pacemakers: none", ((TextView) calc.pacemakers.getSelectedView()).getText().toString());
        assertFalse(calc.pacemakers.isEnabled());
    }

    @Test
    public void fieldsAreClampedAndTrackCarriesRouteAndSeconds() {
        CalcActivity activity = Robolectric.buildActivity(CalcActivity.class).setup().get();
        ActivityCalcBinding calc = activity.getContentBinding();
        // Option 2 is the mini marathon, as the intent check below confirms.
        calc.route.setSelection(2);
        calc.hours.setText("12");
        calc.minutes.setText("75");

        // Entering 12 hours and 75 minutes leaves the fields clamped at 10 and 59.
        assertEquals("10:59", calc.hours.getText() + ":" + calc.minutes.getText());
        // 4.2 km has no full 5 km split.
        assertEquals("[Finish 10:59]", rows(calc).toString());

        calc.hours.setText("");
        // An empty hours field falls back to the 4-hour hint, while the minutes stay at 59.
        assertEquals("[Finish 4:59]", rows(calc).toString());

        // Track is the button just above the rows.
        ((ViewGroup) calc.times.getParent()).getChildAt(5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunVisualizationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Route.MINI_MARATHON, intent.getSerializableExtra("Route"));
        // 4:59 is 299 minutes, passed on in seconds: 17940.
        assertEquals(299 * 60, intent.getIntExtra("Time", 0));
    }
}
