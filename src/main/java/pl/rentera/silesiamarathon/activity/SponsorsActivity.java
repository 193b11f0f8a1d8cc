/*
 * Shows sponsors in category order. It uses a per-language cache when that cache has entries and
 * is not outdated, and otherwise fetches from the API. Fetched sponsors without a logo or
 * categories are dropped, and each category string is cut down to one code and given a localized
 * label. The list is then sorted by SPONSOR_CATEGORY_ORDER before it is cached and shown. If the
 * fetch fails, whatever the cache held is shown instead.
 */
package pl.rentera.silesiamarathon.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.SponsorsAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityRecyclerBinding;
import pl.rentera.silesiamarathon.model.Sponsor;

import rx.Observable;

public class SponsorsActivity extends BaseActivity<ActivityRecyclerBinding> {

    /**
     * The sort subtracts indexOf positions. A category not in this list gets -1, so it sorts
     * before the general sponsors.
     */
    static final List<String> SPONSOR_CATEGORY_ORDER = Arrays.asList(
            "SPONSORS_GENERAL",
            "SPONSORS_OFFICIAL",
            "SPONSORS_PARTNERS",
            "SPONSORS_TECH",
            "SPONSORS_MEDIA");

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
        getBinding().setTitle(getString(R.string.sponsors));
        // Pull-to-refresh is switched off here.
        getContentBinding().pullToRefresh.setEnabled(false);

        getContentBinding().recycler.setLayoutManager(new LinearLayoutManager(this));

        // With matches(), the lazy prefix starts the capture at the first run of capitals or
        // underscores, and that run is taken whole. For example, "[SPONSORS_TECH]" gives
        // "SPONSORS_TECH". A string with no such run stays unchanged.
        Pattern categoryPattern = Pattern.compile(".*?([A-Z_]+).*?");

        // The language string keys the cache, because localizedCategory is stored together with
        // each sponsor.
        String lang = getString(R.string.lang);

        List<Sponsor> cached = App.getCache().readSponsors(lang);
        if (cached != null && cached.size() > 0 && ! App.getCache().isSponsorCacheOutdated()) {
            ShowSponsors(cached);
        } else {
            App.getAppApi().getSponsors()
                    .flatMap(sponsors -> Observable.from(sponsors))
                    .filter(sponsor -> !TextUtils.isEmpty(sponsor.logo) && !TextUtils.isEmpty(sponsor.categories))
                    .map(sponsor -> {
                        Matcher m = categoryPattern.matcher(sponsor.categories);
                        if (m.matches()) sponsor.categories = m.group(1);
                        // The code is lowercased to a string resource name, such as
                        // "sponsors_tech". getIdentifier returns 0 when no such resource exists,
                        // and the label is then empty.
                        int catId = getResources().getIdentifier(sponsor.categories.toLowerCase(), "string", getPackageName());
                        sponsor.localizedCategory = catId > 0 ? getString(catId) : "";
                        return sponsor;
                    })
                    .toSortedList((sponsor1, sponsor2) -> SPONSOR_CATEGORY_ORDER.indexOf(sponsor1.categories) - SPONSOR_CATEGORY_ORDER.indexOf(sponsor2.categories))
                    .subscribe(data -> {
                                App.getCache().saveSponsors(data, lang);
                                ShowSponsors(data);
                            },
                            throwable -> {
                                handleError(throwable);
                                // cached may be null or empty here; ShowSponsors then leaves the
                                // list as it is.
                                ShowSponsors(cached);
                            });
        }

    }

    private void ShowSponsors(List<Sponsor> list)
    {
        // A null or empty list leaves any existing adapter in place.
        if(list != null && list.size() > 0) {
            getContentBinding().recycler.setAdapter(new SponsorsAdapter(list));
        }
    }
}
