/*
 * Shows the runner's guide article in the web-view layout. When online, it requests the article,
 * shows a loading flag during the request and caches any non-null reply. When offline, it falls
 * back to the cached copy, and with no copy it shows the network error.
 */
package pl.rentera.silesiamarathon.activity;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityWebViewBinding;
import pl.rentera.silesiamarathon.model.Article;

/**
 * The runner's guide: one article fetched by its alias, cached under that alias for offline use.
 */
public class InformatorActivity extends BaseActivity<ActivityWebViewBinding> {
    /**
     * Serves as both the API alias and the cache key.
     */
    static final String ALIAS = "informator";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityWebViewBinding binding) {
        getBinding().setTitle(getString(R.string.informator));
        Article cached = App.getCache().readArticle(ALIAS);

        // When online, the cached copy is not shown first; the content stays empty until the reply
        // arrives.
        if (App.isOnline()) {
            App.getAppApi().getArticleByAlias(ALIAS)
                    .doOnSubscribe(() -> binding.setIsLoading(true))
                    .doOnTerminate(() -> binding.setIsLoading(false))
                    .subscribe(article -> {
                        // A null reply leaves both the shown content and the cache unchanged.
                        if (article != null) {
                            App.getCache().saveArticle(article, ALIAS);
                            binding.setContent(article.content);
                        }
                    }, throwable -> handleError(throwable));
        } else if (cached != null) {
            binding.setContent(cached.content);
        } else {
            showNetworkError();
        }
    }
}
