/*
 * Shows a filterable list of runners in which the user toggles runner ids and returns the chosen
 * set as the activity result. The starting set comes from saved state, or else from the extra
 * written by getIntent. The full list comes from App.getRunners(), or from the API when that list
 * is empty. setRunners keeps the full list and rebuilds runnersFiltered and a new adapter from the
 * filter text, and does so again on every text change. Clicks index into runnersFiltered, so row
 * positions always refer to the filtered list.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.RunnersAdapter;
import pl.rentera.silesiamarathon.databinding.ActivitySelectRunnersBinding;
import pl.rentera.silesiamarathon.model.Runner;

import rx.Observable;

public class SelectRunnersActivity extends BaseActivity<ActivitySelectRunnersBinding> implements TextWatcher {

    public static final String EXTRA_SELECTED_IDS = "SelectedIds";

    private static final String STATE_SELECTED_IDS = "StateSelectedIds";

    private List<Integer> selectedIds;
    private List<Runner> runners;
    private List<Runner> runnersFiltered;

    /**
     * Copies the given list into a new ArrayList, the type the integer-list extra needs, so later
     * changes to the caller's list don't reach the intent.
     */
    public static Intent getIntent(Context context, @NonNull List<Integer> selectedIds){
        Intent result = new Intent(context, SelectRunnersActivity.class);
        result.putIntegerArrayListExtra(SelectRunnersActivity.EXTRA_SELECTED_IDS, new ArrayList<>(selectedIds));
        return result;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_runners;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state wins over the intent, so toggles made before the activity was recreated are
        // not reset to the caller's original selection.
        if (savedInstanceState != null) {
            selectedIds = savedInstanceState.getIntegerArrayList(STATE_SELECTED_IDS);
        } else {
            selectedIds = getIntent().getIntegerArrayListExtra(EXTRA_SELECTED_IDS);
        }
        // selectedIds is filled before super.onCreate is called.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindContent(ActivitySelectRunnersBinding binding) {

        getBinding().setTitle(getString(R.string.active_users));

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        binding.filter.addTextChangedListener(this);

        String sessionId = App.getCache().readSessionId();
        // An empty stored session id is sent to the API as null.
        if ("".equals(sessionId)) { sessionId = null; }
        // Runners are fetched once and kept in App.getRunners(); later openings reuse that list
        // without a network call. A fetch replaces the list, as two openings may both fetch.
        if (App.getRunners().isEmpty()) {
            // flatMap and toList turn the emitted list into a single List for the subscriber.
            App.getAppApi().getRunners(sessionId)
                .flatMap(l -> Observable.from(l)).toList()
                .subscribe((runners) -> {
                    App.getRunners().clear();
                    App.getRunners().addAll(runners);
                    setRunners(runners);
                }, (throwable) -> handleError(throwable));
        } else {
            setRunners(App.getRunners());
        }
    }

    public void onItemClick(View view) {
        // The row view's tag is read as its position in runnersFiltered, not in the full list.
        int position = (int) view.getTag();
        Runner runner = runnersFiltered.get(position);
        // the logged-in user cannot toggle themselves
        if (App.getCache().readUser() == null || App.getCache().readUser().id != runner.id) {
            // The Integer cast makes remove work by value, so id 3 removes the element 3 rather
            // than the item at index 3.
            if (selectedIds.contains(runner.id))
                selectedIds.remove((Integer) runner.id);
            else
                selectedIds.add(runner.id);
            // Only the clicked row is redrawn; the adapter holds the same selectedIds list, so it
            // sees the change.
            getContentBinding().recycler.getAdapter().notifyItemChanged(position);
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra(EXTRA_SELECTED_IDS, new ArrayList<>(selectedIds));
            // Each toggle replaces the result with a fresh copy of the whole current selection.
            setResult(RESULT_OK, intent);
        }
    }

    public void onCancel(View view){
        // Clearing the text fires onTextChanged, which shows the unfiltered list again.
        getContentBinding().filter.setText("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The copy saved here is what onCreate reads back after recreation.
        outState.putIntegerArrayList(STATE_SELECTED_IDS, new ArrayList<>(selectedIds));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (runners != null) {
            // runners stays null until the first load finishes, so typing before then does
            // nothing.
            setRunners(runners);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setRunners(List<Runner> list){
        runners = list;
        // Matching is a case-insensitive substring test: the filter "ann" matches "Anna Nowak",
        // and an empty filter keeps every runner.
        String filter = getContentBinding().filter.getText().toString().toLowerCase();

        Observable.from(list)
                .filter(runner -> runner.fullName.toLowerCase().contains(filter)).toList()
                .subscribe((l)->{
                    runnersFiltered = l;
                    getContentBinding().recycler.setAdapter(new RunnersAdapter(l,selectedIds));
                });
    }
}
