package pl.rentera.silesiamarathon.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class Api<T> {

    private T apiService;

    public Api(Class<T> apiServiceClass) {
        // Dates are read to the second: the server adds six fractional (microsecond) digits, which
        // SimpleDateFormat would take as milliseconds. A value in a different layout fails to parse.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Request bodies carry passwords and session ids, so they are not logged
        apiService = new RestAdapter.Builder()
                .setEndpoint(getBaseApiUrl())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new GsonConverter(gson))
                .build()
                .create(apiServiceClass);
    }

    protected final T getApiService() {
        return apiService;
    }

    public abstract String getBaseUrl();

    /**
     * Called from the constructor, so subclasses must not rely on their own fields being set yet.
     */
    public abstract String getBaseApiUrl();

    /**
     * Runs the call on a new thread and delivers results on the Android main thread so subscribers
     * can touch views.
     */
    protected <T> Observable<T> transform(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
