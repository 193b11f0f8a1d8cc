/*
 * Supplies the generic remote list with places: the app API fetches them, and the app cache reads
 * and saves them as whole arrays.
 */
package pl.rentera.silesiamarathon.activity;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.model.Place;

import rx.Observable;

public class PlacesActivity extends RemoteListActivity<Place> {
    @Override
    protected Observable<Place[]> getObservable() {
        return App.getAppApi().getPlaces();
    }

    @Override
    protected Place[] readFromCache() {
        return App.getCache().readPlaces();
    }

    @Override
    protected void saveToCache(Place[] items) {
        App.getCache().savePlaces(items);
    }
}
