/*
 * Supplies the generic remote list with articles: the app API fetches them, and the app cache
 * reads and saves them as whole arrays.
 */
package pl.rentera.silesiamarathon.activity;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.model.Article;

import rx.Observable;

public class NewsActivity extends RemoteListActivity<Article> {
    @Override
    protected Observable<Article[]> getObservable() {
        return App.getAppApi().getArticles();
    }

    @Override
    protected Article[] readFromCache() {
        return App.getCache().readNews();
    }

    @Override
    protected void saveToCache(Article[] items) {
        App.getCache().saveNews(items);
    }
}
