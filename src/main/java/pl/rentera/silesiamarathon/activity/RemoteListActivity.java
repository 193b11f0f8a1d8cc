/*
 * Base screen for a list that subclasses load through an Observable and keep in a cache through
 * their own hooks. On binding it loads from the network when online, falls back to the cache when
 * offline, and shows a network error when neither is available. Pull-to-refresh always reloads
 * from the network. Every successful load is written to the cache and replaces the adapter. One
 * subscription field holds the current load, so it can be cancelled before a refresh and on
 * destroy.
 */
package pl.rentera.silesiamarathon.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.Arrays;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.BaseAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityRecyclerBinding;
import pl.rentera.silesiamarathon.model.ListItem;

import rx.Observable;
import rx.Subscription;

public abstract class RemoteListActivity<T extends ListItem> extends BaseActivity<ActivityRecyclerBinding> {
    private Subscription subscription;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityRecyclerBinding binding) {
        getBinding().setTitle(getTitle().toString());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.pullToRefresh.setOnRefreshListener(() -> {
            // Cancels a load still running, so two loads cannot both replace the adapter and the
            // field never loses track of a live subscription.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = getObservable()
                    .doOnTerminate(() -> binding.pullToRefresh.setRefreshing(false))
                    .subscribe(items -> onItemsLoaded(items),
                            throwable -> handleError(throwable));
        });
        // The cache is read before the online check; when online it goes unused and the network
        // result overwrites it.
        T[] cache = readFromCache();
        if (App.isOnline()) {
            subscription = getObservable()
                    .doOnSubscribe(() -> binding.setIsLoading(true))
                    .doOnTerminate(() -> binding.setIsLoading(false))
                    .subscribe(items -> onItemsLoaded(items),
                            throwable -> handleError(throwable));
        } else if (cache != null) {
            // Cached items also pass through onItemsLoaded, so they are saved back to the cache
            // unchanged.
            onItemsLoaded(cache);
        } else {
            showNetworkError();
        }
    }

    protected abstract Observable<T[]> getObservable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load still pending must not reach the list of a destroyed screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void onItemClick(View v) {
        // Relies on the tapped view's tag holding a ListItem; any other tag fails the cast.
        ListItem item = (ListItem) v.getTag();
        startActivity(ListItemActivity.getIntent(this, item));
    }

    private void onItemsLoaded(T[] items) {
        saveToCache(items);
        // A new adapter is built each time, so loaded items replace the old list rather than being
        // appended.
        BaseAdapter<T> adapter = new BaseAdapter<>(Arrays.asList(items), R.layout.item_list);
        getContentBinding().recycler.setAdapter(adapter);
    }

    protected abstract T[] readFromCache();

    protected abstract void saveToCache(T[] items);
}
