/*
 * Unit-tests the jandroid view helpers inside Robolectric with the app's theme: AspectRatioView
 * sizing in two app layouts and its error on an unknown sizeToMeasure value, BaseListAdapter
 * binding item_score rows, and StringHelper's join and md5. layOut gives a view an exact width and
 * at most the given height, so any measured height smaller than the limit comes from the view
 * itself.
 */
package pl.rentera.silesiamarathon.jandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.rentera.jandroid.BR;
import pl.rentera.jandroid.view.AspectRatioView;
import pl.rentera.jandroid.view.BaseListAdapter;
import pl.rentera.jandroid.view.DataBindingViewHolder;
import pl.rentera.jandroid.view.StringHelper;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ItemScoreBinding;
import pl.rentera.silesiamarathon.model.Score;

@RunWith(RobolectricTestRunner.class)
public class JandroidTest {

    /**
     * Themed so the layouts' theme attributes resolve when they are inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static void layOut(View view, int width, int height) {
        // Height is AT_MOST so a view may choose less than the limit, e.g. 180 from a width of 320
        // at 16:9.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static String size(View view) {
        return view.getWidth() + "x" + view.getHeight();
    }

    @Test
    public void aspectRatioViewDerivesEitherSideAndSizesItsChild() {
        // item_list: 16:9 with the height measured from the width.
        View item = LayoutInflater.from(context).inflate(R.layout.item_list, null);
        layOut(item, 320, 1000);
        ViewGroup wrapper = item.findViewById(R.id.wrapper);
        // 320 / 16 * 9 = 180, and the wrapper's only child gets the same size.
        assertEquals("320x180", size(wrapper));
        assertEquals("320x180", size(wrapper.getChildAt(0)));

        // run_overlay: 1:1 with the width measured from the 40dp height.
        View overlay = LayoutInflater.from(context).inflate(R.layout.run_overlay, null);
        layOut(overlay, 320, 470);
        ViewGroup icon = overlay.findViewById(R.id.icon);
        // 40dp in pixels at the test density, e.g. 40 at density 1 or 80 at density 2.
        int side = Math.round(40 * context.getResources().getDisplayMetrics().density);
        assertEquals(side + "x" + side, size(icon));
        assertEquals(side + "x" + side, size(icon.getChildAt(0)));
    }

    @Test
    public void aspectRatioViewRefusesUnknownSizeToMeasure() {
        // "2" is not an accepted sizeToMeasure value, so measuring throws IllegalStateException.
        AspectRatioView view = new AspectRatioView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.sizeToMeasure, "2").build());
        assertThrows(IllegalStateException.class, () -> layOut(view, 100, 100));
    }

    private RecyclerView list(List<Score> scores) {
        RecyclerView recycler = new RecyclerView(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous subclass supplies only the binding step: each row's item goes into the
        // layout's item variable and is applied at once.
        recycler.setAdapter(new BaseListAdapter<Score>(scores, R.layout.item_score) {
            @Override
            public void onBindViewHolder(DataBindingViewHolder holder, int position) {
                holder.getDataBinding().setVariable(BR.item, getItem(position));
                holder.getDataBinding().executePendingBindings();
            }
        });
        // Laying out makes the RecyclerView create one child per item.
        layOut(recycler, 320, 470);
        return recycler;
    }

    @Test
    public void baseListAdapterBindsItsRowLayoutAndCountsNullAsEmpty() {
        Score score = new Score();
        score.place = "7";
        score.firstName = "Ewa";
        score.lastName = "Nowak";
        score.score = "3:10:00";
        // The second, empty Score still gets a row of its own.
        RecyclerView recycler = list(Arrays.asList(score, new Score()));

        assertEquals(2, recycler.getChildCount());
        View row = recycler.getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(row) instanceof ItemScoreBinding);
        // Each row's tag holds the item bound to it.
        assertEquals(score, row.getTag());
        assertEquals("Ewa Nowak", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());

        // A null list counts as empty and gives no rows.
        assertEquals(0, list(null).getChildCount());
    }

    @Test
    public void stringHelperJoinsAndHashes() throws Exception {
        assertEquals("1, 2, 3", StringHelper.join(", ", Arrays.asList(1, 2, 3)));
        assertEquals("a", StringHelper.join(",", Collections.singletonList("a")));
        // A single item needs no separator, and an empty list joins to an empty string.
        assertEquals("", StringHelper.join(",", Collections.emptyList()));
        // Both digests hold bytes below 0x10, which must keep their leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringHelper.md5(""));
        // md5 accepts an Integer as well as a String.
        assertEquals("827ccb0eea8a706c4c34a16891f84e7b", StringHelper.md5(12345));
    }
}
