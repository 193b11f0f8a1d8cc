/*
 * Lists race scores with one tab per year, where each tab page is a list filled from the app API's
 * score request for that year. The pages keep only scores whose full name contains the text in the
 * filter field, ignoring case. Any edit to the filter replaces the pager adapter, so every page is
 * built again and runs its request again with the new text, while the selected tab stays the same.
 * Tapping a row opens the detail screen for the score stored in that row's tag.
 */
package pl.rentera.silesiamarathon.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.BaseAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityScoresBinding;
import pl.rentera.silesiamarathon.model.Score;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScoresActivity extends BaseActivity<ActivityScoresBinding> implements TextWatcher {
    /**
     * Kept because the text watcher, the cancel action and the page filters all read the filter
     * field and the pager after binding.
     */
    private ActivityScoresBinding binding;

    /**
     * Tab order follows this array, so position 0 is the newest year, 2015.
     */
    private int[] years = new int[]{
            2015,
            2014,
            2013,
            2012,
            2011,
            2010,
            2009
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_scores;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityScoresBinding binding) {
        getBinding().setTitle(getString(R.string.scores));

        this.binding = binding;

        binding.pager.setAdapter(new TabsAdapter());

        binding.tabs.setupWithViewPager(binding.pager);

        binding.filter.addTextChangedListener(this);
    }

    public void onCancel(View view) {
        // Clearing the text fires onTextChanged, which reloads every page without a filter.
        binding.filter.setText("");
    }

    public void onItemClick(View view) {
        // The clicked row's tag must hold a Score; the cast fails on any other tag.
        final Score score = (Score) view.getTag();
        startActivity(ScoreActivity.getIntent(this, score));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final int currentItem = binding.pager.getCurrentItem();

        // A new adapter makes the pager throw away its pages and call instantiateItem again, which
        // starts fresh requests filtered with the current text.
        binding.pager.setAdapter(new TabsAdapter());
        // Setting the adapter moves the pager back to the first tab, so the saved position is
        // restored.
        binding.pager.setCurrentItem(currentItem);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public class TabsAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the RecyclerView that instantiateItem returned, so it can be
            // removed as a view.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return years.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are the years themselves, for example "2014" at position 1.
            return String.valueOf(years[position]);
        }

        @Override
        public RecyclerView instantiateItem(ViewGroup container, int position) {
            final int year = years[position];

            final RecyclerView recyclerView = new RecyclerView(ScoresActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(ScoresActivity.this));
            // The page is tagged with its year.
            recyclerView.setTag(year);

            App.getAppApi().getScores(year)
                    .flatMap(new Func1<Score[], Observable<Score>>() {
                        @Override
                        public Observable<Score> call(Score[] scores) {
                            // The year's score array is split into single items so each can be
                            // checked against the filter.
                            return Observable.from(scores);
                        }
                    })
                    .filter(new Func1<Score, Boolean>() {
                        @Override
                        public Boolean call(Score score) {
                            // The filter text is read when each score is checked, and an empty
                            // filter matches every score because every name contains the empty
                            // string. For example "kowal" matches "Jan Kowalski", since both sides
                            // are upper-cased.
                            return (score.firstName + " " + score.lastName).toUpperCase().contains(binding.filter.getText().toString().toUpperCase());
                        }
                    })
                    .toList()
                    .subscribe(new Action1<List<Score>>() {
                        @Override
                        public void call(List<Score> scores) {
                            recyclerView.setAdapter(new BaseAdapter<Score>(scores, R.layout.item_score));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }
                    });

            // The page is added right away and gets its adapter later, when the request returns.
            container.addView(recyclerView);

            return recyclerView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so an equality check is enough.
            return view.equals(object);
        }
    }
}
