/*
 * Client for the race backend that turns app calls into HTTP requests through the ApiService
 * interface and exposes every result as an RxJava Observable. Each network method builds a request
 * object or query values, calls the service obtained from the inherited getApiService, passes the
 * stream through the inherited transform, and then usually unwraps the response's data field.
 * getRoutePositions and getScores read JSON bundled in the app's assets instead of calling the
 * server, using the AssetManager captured at construction. Language-dependent endpoints take their
 * {lang} path segment from the app's lang string resource.
 */
package pl.rentera.silesiamarathon;

import android.content.Context;
import android.content.res.AssetManager;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import pl.rentera.jandroid.view.StringHelper;
import pl.rentera.silesiamarathon.model.Article;
import pl.rentera.silesiamarathon.model.Config;
import pl.rentera.silesiamarathon.model.Place;
import pl.rentera.silesiamarathon.model.Position;
import pl.rentera.silesiamarathon.model.RoutePoint;
import pl.rentera.silesiamarathon.model.Runner;
import pl.rentera.silesiamarathon.model.RunnerPosition;
import pl.rentera.silesiamarathon.model.Score;
import pl.rentera.silesiamarathon.model.Session;
import pl.rentera.silesiamarathon.model.Sponsor;
import pl.rentera.silesiamarathon.model.User;
import pl.rentera.silesiamarathon.model.Weather;
import pl.rentera.silesiamarathon.request.AuthorizedRequest;
import pl.rentera.silesiamarathon.request.GetArticleByAliasRequest;
import pl.rentera.silesiamarathon.request.GetRoutePointsRequest;
import pl.rentera.silesiamarathon.request.LoginRequest;
import pl.rentera.silesiamarathon.request.SetPhoneIdRequest;
import pl.rentera.silesiamarathon.request.SetPositionRequest;
import pl.rentera.silesiamarathon.response.Api;
import pl.rentera.silesiamarathon.response.ArticleResponse;
import pl.rentera.silesiamarathon.response.DetailsResponse;
import pl.rentera.silesiamarathon.response.ListResponse;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.Subscriber;

public class AppApi extends Api<AppApi.ApiService> {

    /**
     * Endpoint paths in ApiService start with "/" and are resolved under API_URL. BASE_URL is also
     * exposed separately through getBaseUrl. The system property api.baseUrl points it at another
     * server, such as the API stand-in.
     */
    private static final String BASE_URL = System.getProperty("api.baseUrl", "https://race-events.example");
    private static final String API_URL = BASE_URL + "/runningapi2/public";

    /**
     * Set once in the constructor and used only by readJsonFile, so only the asset-backed methods
     * depend on it.
     */
    private AssetManager assetManager;

    /**
     * The context is used only to take its AssetManager and is not kept. ApiService.class tells
     * the superclass which annotated interface getApiService serves.
     */
    public AppApi(Context context) {
        super(ApiService.class);
        assetManager = context.getAssets();
    }

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getBaseApiUrl() {
        return API_URL;
    }

    /**
     * Unlike most methods here, login and setPhoneId return the whole DetailsResponse instead of
     * unwrapping data, so callers read the Session or Integer themselves.
     */
    public Observable<DetailsResponse<Session>> login(String email, String password) {
        return getApiService()
                .login(new LoginRequest(email, password))
                .compose(this::transform);
    }

    public Observable<DetailsResponse<Integer>> setPhoneId(String sessionId, String phoneId) {
        return getApiService()
                .setPhoneId(new SetPhoneIdRequest(sessionId, phoneId))
                .compose(this::transform);
    }

    /**
     * Participant ids are comma-joined into the ids query, e.g. [12, 7, 40] gives "12,7,40". The
     * route becomes running_id through getApiType.
     */
    public Observable<RunnerPosition[]> getRunnerPositions(List<Integer> participants, Route route) {
        return getApiService()
                .getRunnerPositions(StringHelper.join(",", participants), route.getApiType())
                .compose(this::transform)
                .map((r) -> r.data);
    }

    /**
     * The server reports success as the integer 1, and any other value maps to false. If data were
     * null, equals would throw NullPointerException inside map, so the Observable would end with
     * an error.
     */
    public Observable<Boolean> logout(String sessionId) {
        return getApiService()
                .logout(new AuthorizedRequest(sessionId))
                .compose(this::transform)
                .map((r) -> r.data.equals(1));
    }

    /**
     * The session id travels in the AuthorizedRequest body, as it does for logout and getRunners.
     */
    public Observable<User> getUserData(String sessionId) {
        return getApiService()
                .getUserData(new AuthorizedRequest(sessionId))
                .compose(this::transform)
                .map((r) -> r.data);
    }

    public Observable<Runner[]> getRunners(String sessionId) {
        return getApiService()
                .getRunners(new AuthorizedRequest(sessionId))
                .compose(this::transform)
                .map((r) -> r.data);
    }

    public Observable<Sponsor[]> getSponsors() {
        return getApiService()
                .getSponsors()
                .compose(this::transform)
                .map((r) -> r.data);
    }

    public Observable<Weather[]> getWeather() {
        return getApiService()
                .getWeather()
                .compose(this::transform)
                .map((r) -> r.data);
    }

    /**
     * The lang resource follows the device locale, so articles, places and route points come back
     * in the app's current language.
     */
    public Observable<Article[]> getArticles() {
        return getApiService()
                .getArticles(App.getInstance().getString(R.string.lang))
                .compose(this::transform)
                .map((r) -> r.data);
    }

    /**
     * When the response carries no data, the mapping emits null instead of an error, so
     * subscribers must handle a null Article.
     */
    public Observable<Article> getArticleByAlias(String alias) {
        return getApiService()
                .getArticleByAlias(App.getInstance().getString(R.string.lang), new GetArticleByAliasRequest(alias, 0))
                .compose(this::transform)
                .map((r) -> r.data != null ? r.data.article : null);
    }

    public Observable<Place[]> getPlaces() {
        return getApiService()
                .getPlaces(App.getInstance().getString(R.string.lang))
                .compose(this::transform)
                .map((r) -> r.data);
    }

    /**
     * Both the route and the chosen option are converted with getApiType and sent together in the
     * request body.
     */
    public Observable<RoutePoint[]> getRoutePoints(Route route, RouteOption routeOption) {
        return getApiService()
                .getRoutePoints(App.getInstance().getString(R.string.lang), new GetRoutePointsRequest(route.getApiType(), routeOption.getApiType()))
                .compose(this::transform)
                .map((r) -> r.data);
    }

    public Observable<Config> getConfig() {
        return getApiService()
                .getConfig()
                .compose(this::transform)
                .map((r) -> r.data);
    }

    /**
     * Unlike the other authorized calls, the session id goes in the sessionId query parameter,
     * while the location, phone id and time form the body. The result is true only when data
     * equals 1.
     */
    public Observable<Boolean> setPosition(String sessionId, String phoneId, int time, Location location) {
        return getApiService()
                .setPosition(sessionId, new SetPositionRequest(location, phoneId, time))
                .compose(this::transform)
                .map((r) -> r.data.equals(1));
    }

    /**
     * Nothing is sent over the network; the positions come from the asset file named by
     * route.getRouteFile(). The IOException from a missing or unreadable file is passed to onError
     * instead of being thrown to the subscriber.
     */
    public Observable<Position[]> getRoutePositions(final Route route) {
        return Observable.create(new Observable.OnSubscribe<Position[]>() {
            @Override
            public void call(Subscriber<? super Position[]> subscriber) {
                try {
                    // The anonymous TypeToken subclass keeps the array type for Gson at runtime,
                    // so it returns Position[] and not a raw object.
                    Position[] positions = readJsonFile(route.getRouteFile(), new TypeToken<Position[]>() {});
                    subscriber.onNext(positions);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this::transform);
    }

    /**
     * The year picks the asset, e.g. 2015 reads "scores_2015.json". That file uses the same
     * ListResponse wrapper as the network lists, so only its data array is emitted.
     */
    public Observable<Score[]> getScores(final int year) {
        return Observable.create(new Observable.OnSubscribe<Score[]>() {
            @Override
            public void call(Subscriber<? super Score[]> subscriber) {
                try {
                    ListResponse<Score> response = readJsonFile(String.format("scores_%d.json", year), new TypeToken<ListResponse<Score>>() {});
                    subscriber.onNext(response.data);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this::transform);
    }

    /**
     * A new Gson is built on each call. InputStreamReader uses the platform default charset, which
     * is UTF-8 on Android.
     */
    private <T> T readJsonFile(String name, TypeToken<T> typeToken) throws IOException {
        // The stream is closed once parsing ends, also when it fails. The asset name must match a
        // file bundled in the APK or open throws IOException.
        InputStream stream = assetManager.open(name);
        try {
            return new Gson().fromJson(new InputStreamReader(stream), typeToken.getType());
        } finally {
            stream.close();
        }
    }

    /**
     * Retrofit interface whose relative paths resolve under getBaseApiUrl. DetailsResponse wraps
     * single values and ListResponse wraps arrays, which is why the wrapper methods unwrap data.
     */
    public interface ApiService {

        @POST("/apiUser/login")
        Observable<DetailsResponse<Session>> login(@Body LoginRequest request);

        @POST("/apiUser/set-phone-id")
        Observable<DetailsResponse<Integer>> setPhoneId(@Body SetPhoneIdRequest request);

        /**
         * Although declared as POST, this call sends no body; the ids and running_id go only in
         * the query string.
         */
        @POST("/apiMarathon/runners-positions")
        Observable<ListResponse<RunnerPosition>> getRunnerPositions(@Query("ids") String ids, @Query("running_id") int running_id);

        @POST("/apiUser/logout")
        Observable<DetailsResponse<Integer>> logout(@Body AuthorizedRequest request);

        @POST("/apiUser/get-user-data")
        Observable<DetailsResponse<User>> getUserData(@Body AuthorizedRequest request);

        @POST("/apiMarathon/runnersTabList")
        Observable<ListResponse<Runner>> getRunners(@Body AuthorizedRequest request);

        @GET("/apiSponsors/getsponsorlist")
        Observable<ListResponse<Sponsor>> getSponsors();

        @GET("/weather.json")
        Observable<ListResponse<Weather>> getWeather();

        @GET("/{lang}/apiArticle/check-for-updates")
        Observable<ListResponse<Article>> getArticles(@Path("lang") String lang);

        @GET("/apiConfig/get-config")
        Observable<DetailsResponse<Config>> getConfig();

        @GET("/{lang}/apiPlace/get-place-list")
        Observable<ListResponse<Place>> getPlaces(@Path("lang") String lang);

        /**
         * A {lang} path segment and a JSON body are combined here, and the same pattern is used
         * for elementsPoints.
         */
        @POST("/{lang}/apiArticle/getArticleByAlias")
        Observable<DetailsResponse<ArticleResponse>> getArticleByAlias(@Path("lang") String lang, @Body GetArticleByAliasRequest request);

        @POST("/{lang}/apiMarathon/elementsPoints")
        Observable<ListResponse<RoutePoint>> getRoutePoints(@Path("lang") String lang, @Body GetRoutePointsRequest request);

        /**
         * The sessionId is added as a query parameter next to the SetPositionRequest body.
         */
        @POST("/apiMarathon/set-position")
        Observable<DetailsResponse<Integer>> setPosition(@Query("sessionId") String sessionId, @Body SetPositionRequest request);
    }
}
