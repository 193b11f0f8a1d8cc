/*
 * Tests the news, places and guide screens against the test API server, switching connectivity for
 * each opened activity. Work put on new-thread schedulers is redirected to a TestScheduler, so
 * each test first sees the loading state, then calls triggerActions and waits on the main looper
 * for the result. Offline opens reuse what an earlier online load stored, so the order of opens
 * within a test matters. The server's fail switches are reset in finally because the server is
 * shared by the whole run.
 */
package pl.rentera.silesiamarathon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.TestApp;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** News, places, their detail screen and the informator, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    // Requests start only when triggered, so the loading state is seen first.
    private final TestScheduler network = new TestScheduler();
    /**
     * The tests swap this manager's active network; online keeps the network reported at setup so
     * it can be restored after an offline open.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void setUp() {
        // Any work the screens schedule on Schedulers.newThread now waits here until
        // triggerActions is called.
        RxJavaHooks.setOnNewThreadScheduler(s -> network);
        connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        // Removes the hook so later tests use real threads again.
        RxJavaHooks.reset();
    }

    private <A extends BaseActivity<?>> A open(Class<A> type, boolean isOnline) {
        // A null active network reads as offline. The toast log is cleared so that the latest
        // toast comes from this open.
        shadowOf(connectivity).setActiveNetworkInfo(isOnline ? online : null);
        ShadowToast.reset();
        return Robolectric.buildActivity(type).setup().get();
    }

    private <A extends RemoteListActivity<?>> A load(Class<A> type) {
        A activity = open(type, true);
        // Checked before triggering, which proves the request is queued and not yet answered.
        assertTrue(activity.getContentBinding().getIsLoading());
        network.triggerActions();
        // triggerActions only starts the request; the answer still has to be posted back to the
        // main looper.
        TestApp.await(() -> !activity.getContentBinding().getIsLoading());
        return activity;
    }

    private static List<String> titles(RemoteListActivity<?> activity) {
        RecyclerView recycler = activity.getContentBinding().recycler;
        List<String> titles = new ArrayList<>();
        // Only bound children count, so the list holds what is on screen rather than the whole
        // adapter.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void assertDetail(RemoteListActivity<?> list, int row, String title, String content) {
        list.getContentBinding().recycler.getChildAt(row).performClick();
        Parcel parcel = Parcel.obtain(); // as between processes, so the item's Parcelable is used
        shadowOf(list).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The detail screen gets the intent rebuilt from the parcel, so the item arrives through
        // its CREATOR.
        ListItemActivity detail = Robolectric.buildActivity(ListItemActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals(title, detail.getBinding().getTitle());
        // Robolectric records the HTML last passed to loadData, so the check looks for a fragment
        // of the item's content.
        assertTrue(shadowOf(detail.getContentBinding().webView).getLastLoadData().data.contains(content));
        // The header image is taken as the first child of the web view's parent.
        ImageView image = (ImageView) ((ViewGroup) detail.getContentBinding().webView.getParent()).getChildAt(0);
        TestApp.await(() -> image.getDrawable() != null); // through Glide from the stand-in
    }

    @Test
    public void listsShowStandInItemsRefreshAndOpenDetail() throws Exception {
        NewsActivity news = load(NewsActivity.class);
        assertEquals("News", news.getBinding().getTitle());
        assertEquals(Arrays.asList("Registration is open", "New route through the city"), titles(news));
        assertDetail(news, 1, "New route through the city", "past the <b>Spodek</b> arena");

        PlacesActivity places = load(PlacesActivity.class);
        assertEquals("Interesting places", places.getBinding().getTitle());
        assertEquals(Arrays.asList("Spodek", "Silesian Museum"), titles(places));
        assertDetail(places, 0, "Spodek", "start and finish");

        // The places list endpoint; its request count shows whether pull-to-refresh sent a new
        // request.
        String path = "/runningapi2/public/en/apiPlace/get-place-list";
        int requests = TestApp.API.requestCount(path);
        refresh(places);
        // Exactly one new request is expected.
        assertEquals(requests + 1, TestApp.API.requestCount(path));
    }

    /** Pulls to refresh and waits for the spinner to stop. */
    private void refresh(RemoteListActivity<?> activity) throws Exception {
        SwipeRefreshLayout pull = activity.getContentBinding().pullToRefresh;
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read
        // by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first, as a user's pull would, so the wait below ends only when the screen turns the
        // spinner off.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        network.triggerActions();
        TestApp.await(() -> !pull.isRefreshing());
    }

    @Test
    public void failedLoadsEndTheirSpinnersAndAClosedListGetsNoLateItems() throws Exception {
        String path = "/runningapi2/public/en/apiPlace/get-place-list";
        String guidePath = "/runningapi2/public/en/apiArticle/getArticleByAlias";
        // Both endpoints fail until reset. The test passes only if each screen still stops its
        // spinner; otherwise await times out after ten seconds.
        TestApp.API.fail(path, true);
        TestApp.API.fail(guidePath, true);
        try {
            refresh(load(PlacesActivity.class));
            InformatorActivity guide = open(InformatorActivity.class, true);
            network.triggerActions();
            TestApp.await(() -> !guide.getContentBinding().getIsLoading());
        } finally {
            TestApp.API.fail(path, false);
            TestApp.API.fail(guidePath, false);
        }

        ActivityController<NewsActivity> closed = Robolectric.buildActivity(NewsActivity.class).setup();
        // The activity is destroyed before its queued request runs, so the answer arrives for a
        // closed screen.
        closed.pause().stop().destroy();
        network.triggerActions();
        Thread.sleep(500); // time enough for an answer from this machine
        shadowOf(Looper.getMainLooper()).idle();
        // No adapter after destroy means the late answer was dropped.
        assertNull(closed.get().getContentBinding().recycler.getAdapter());
    }

    @Test
    public void offlineShowsLastLoadedItemsElseNetworkError() {
        String networkError = App.getInstance().getString(R.string.network_error);

        // Within each pass the order matters. Each test starts with an empty Paper book, so the
        // first offline open toasts. The online load stores two items, and the second offline open
        // must show the same titles.
        for (Class<? extends RemoteListActivity> type : Arrays.asList(NewsActivity.class, PlacesActivity.class)) {
            open(type, false);
            assertEquals(networkError, ShadowToast.getTextOfLatestToast());
            List<String> loaded = titles(load(type));
            assertEquals(2, loaded.size());
            // The titles must match the online load in the same order.
            assertEquals(loaded, titles(open(type, false)));
        }
    }

    @Test
    public void informatorShowsGuideAndOfflineItsCachedCopy() {
        // Nothing is cached yet in this test, so the offline open can only show the error toast.
        open(InformatorActivity.class, false);
        assertEquals(App.getInstance().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        InformatorActivity activity = open(InformatorActivity.class, true);
        assertEquals("Runner's guide", activity.getBinding().getTitle());
        assertTrue(activity.getContentBinding().getIsLoading());
        network.triggerActions();
        TestApp.await(() -> !activity.getContentBinding().getIsLoading());
        String guide = "Collect your start number at the Spodek arena";
        assertTrue(activity.getContentBinding().getContent().contains(guide));
        // Opened offline right after, the screen is served from the copy the online load kept.
        assertTrue(open(InformatorActivity.class, false).getContentBinding().getContent().contains(guide));
    }
}
