/*
 * Drives the journal screen under Robolectric through adding, cancelling, editing and removing
 * entries, then reopens it to check that the entries are kept. open builds the activity and hands
 * back its content binding. row lays the list out and finds a row by its position tag, and shown
 * reads that row's text, remove icon and number. save and cancel work through the entry field and
 * its buttons, and save checks that the field and button reset each time. Entries reach the
 * reopened screen through App.getCache(), which the test also reads directly.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityJournalBinding;

@RunWith(RobolectricTestRunner.class)
public class JournalActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the binding already holds
     * the loaded list.
     */
    private static ActivityJournalBinding open() {
        return Robolectric.buildActivity(JournalActivity.class).setup().get().getContentBinding();
    }

    private static View row(ActivityJournalBinding b, int position) {
        // Idling the main looper first runs posted adapter updates, so the rows reflect the latest
        // save or removal.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = b.recycler;
        // Under Robolectric the list has no size of its own, so it is measured and laid out at
        // 480x600 px; only rows that fit in that area become child views and can be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 600);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Child order is not adapter order (the newest entry is drawn on top), so rows are
            // matched by their tag, which must hold the position as an Integer; a null tag just
            // fails the equals check.
            if (Integer.valueOf(position).equals(recycler.getChildAt(i).getTag())) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + position);
    }

    /** The entry's text, the row's selection (remove icon shown) and its shown number. */
    private static String shown(ActivityJournalBinding b, int position) {
        // Assumes the row's first child holds the shown number at index 0 and the text at index 2,
        // giving e.g. "Ran 10 km [x] 1" for a selected first entry.
        ViewGroup content = (ViewGroup) ((ViewGroup) row(b, position)).getChildAt(0);
        return ((TextView) content.getChildAt(2)).getText()
                + (content.findViewById(R.id.remove).getVisibility() == View.VISIBLE ? " [x] " : " ")
                + ((TextView) content.getChildAt(0)).getText();
    }

    /**
     * Non-empty text must enable Save; after the click the field is cleared and Save is disabled
     * again.
     */
    private static void save(ActivityJournalBinding b, String text) {
        b.entry.setText(text);
        assertTrue(b.save.isEnabled());
        b.save.performClick();
        assertEquals("", b.entry.getText().toString());
        assertFalse(b.save.isEnabled());
    }

    /**
     * Cancel is taken as the first child of Save's parent layout.
     */
    private static void cancel(ActivityJournalBinding b) {
        ((ViewGroup) b.save.getParent()).getChildAt(0).performClick();
    }

    @Test
    public void entriesAreAddedEditedRemovedAndKeptOnReopen() {
        ActivityJournalBinding b = open();
        assertFalse(b.save.isEnabled());

        save(b, "Ran 10 km");
        b.entry.setText("draft");
        // Cancel with no entry selected still drops the unsaved draft.
        cancel(b); // with nothing selected
        assertEquals("", b.entry.getText().toString());
        save(b, "Rest day");
        assertEquals(2, b.recycler.getAdapter().getItemCount());
        // Position 1 is the later entry, so its smaller top proves the newest is drawn above.
        assertTrue("newest on top", row(b, 1).getTop() < row(b, 0).getTop());

        // Tapping a row selects it: its text goes into the field and its remove icon shows, so the
        // next save replaces it in place and keeps number 1.
        row(b, 0).performClick();
        assertEquals("Ran 10 km", b.entry.getText().toString());
        assertEquals("Ran 10 km [x] 1", shown(b, 0));
        save(b, "Ran 12 km");
        assertEquals("Ran 12 km 1", shown(b, 0));
        assertEquals("Rest day 2", shown(b, 1));

        // Selecting and then cancelling clears the field and leaves the entry as it was.
        row(b, 1).performClick();
        cancel(b);
        assertEquals("", b.entry.getText().toString());
        assertEquals("Rest day 2", shown(b, 1));
        save(b, "Long run");
        // The cache holds the entries oldest first, with the edit applied in place.
        assertEquals(Arrays.asList("Ran 12 km", "Rest day", "Long run"), App.getCache().readJournal());

        row(b, 0).performClick();
        // Removing the first entry renumbers the rest from 1 and also clears the field that held
        // its text.
        row(b, 0).findViewById(R.id.remove).performClick();
        assertEquals("", b.entry.getText().toString());
        assertEquals("Rest day 1", shown(b, 0));
        assertEquals("Long run 2", shown(b, 1));

        // A fresh activity reads the entries from the cache, so the removal must have been stored.
        ActivityJournalBinding reopened = open();
        assertEquals(2, reopened.recycler.getAdapter().getItemCount());
        assertEquals("Rest day 1", shown(reopened, 0));
        assertEquals("Long run 2", shown(reopened, 1));
    }
}
