/*
 * Key-value store over Paper's default book for offline copies of articles, news, places, route
 * points, sponsors, the user, the session and phone ids, and a journal of strings. Each save
 * writes under a key, some suffixed with an id, a language or route codes, and the matching read
 * builds the same key. readJournal turns a missing value into an empty list; the other reads pass
 * back whatever Paper returns. The constructor initializes Paper, so it must run before any read
 * or write.
 */
package pl.rentera.silesiamarathon;

import android.content.Context;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import pl.rentera.silesiamarathon.model.Article;
import pl.rentera.silesiamarathon.model.Place;
import pl.rentera.silesiamarathon.model.RoutePoint;
import pl.rentera.silesiamarathon.model.Sponsor;
import pl.rentera.silesiamarathon.model.User;

public class Cache {

  private static final String KEY_ARTICLE = "Article";

  private static final String KEY_JOURNAL = "Journal";

  private static final String KEY_NEWS = "News";

  private static final String KEY_PHONE_ID = "PhoneId";

  private static final String KEY_PLACES = "Places";

  private static final String KEY_ROUTE_POINTS = "RoutePoints";

  private static final String KEY_SESSION_ID = "SessionId";

  private static final String KEY_SPONSORS = "Sponsors";

  private static final String KEY_SPONSORS_UPDATE_TIME = "SponsorUpdateTime";

  private static final String KEY_USER = "User";

  public Cache(Context context) {
    Paper.init(context);

    // Every route and option pair is reset to an empty array on each construction. Route points
    // therefore never survive an app restart, and readRoutePoints gives an empty array until
    // saveRoutePoints stores real ones.
    for (Route route : Route.values()) {
      for (RouteOption routeOption : RouteOption.values()) {
        saveRoutePoints(new RoutePoint[] {}, route, routeOption);
      }
    }
  }

  public Article readArticle(String id) {
    // Each article has its own key; for example, id 42 gives "Article_42".
    return Paper.book().read(String.format("%s_%s", KEY_ARTICLE, id));
  }

  public List<String> readJournal() {
    List<String> journal = Paper.book().read(KEY_JOURNAL);

    // A missing journal becomes a new empty list, so callers never get null here.
    if (journal == null) {
      journal = new ArrayList<>();
    }

    return journal;
  }

  public Article[] readNews() {
    return Paper.book().read(KEY_NEWS);
  }

  public String readPhoneId() {
    return Paper.book().read(KEY_PHONE_ID);
  }

  public Place[] readPlaces() {
    return Paper.book().read(KEY_PLACES);
  }

  public RoutePoint[] readRoutePoints(Route route, RouteOption routeOption) {
    // The key format "RoutePoints_<route api type>_<option api type>" must stay identical to the
    // one in saveRoutePoints.
    return Paper.book().read(String.format("%s_%s_%s", KEY_ROUTE_POINTS, route.getApiType(), routeOption.getApiType()));
  }

  public String readSessionId() {
    return Paper.book().read(KEY_SESSION_ID);
  }

  public List<Sponsor> readSponsors(String language) {
    // Sponsors are stored per language under "Sponsors_" followed by the language string.
    return Paper.book().read(String.format("%s_%s", KEY_SPONSORS, language));
  }

  public boolean isSponsorCacheOutdated() {
    Long updateTime = Paper.book().read(KEY_SPONSORS_UPDATE_TIME);
    // A missing timestamp counts as outdated; otherwise the limit is 24 * 60 * 60 * 1000 =
    // 86,400,000 ms, one day. The timestamp is shared by all languages, so saving the sponsors of
    // one language makes every language look fresh.
    return updateTime == null || System.currentTimeMillis() - updateTime > 24 * 60 * 60 * 1000;
  }

  public User readUser() {
    return Paper.book().read(KEY_USER);
  }

  public void saveArticle(Article article, String id) {
    Paper.book().write(String.format("%s_%s", KEY_ARTICLE, id), article);
  }

  public void saveJournal(List<String> journal) {
    // The whole list replaces the stored journal.
    Paper.book().write(KEY_JOURNAL, journal);
  }

  public void saveNews(Article[] news) {
    Paper.book().write(KEY_NEWS, news);
  }

  public void savePhoneId(String phoneId) {
    Paper.book().write(KEY_PHONE_ID, phoneId);
  }

  public void savePlaces(Place[] places) {
    Paper.book().write(KEY_PLACES, places);
  }

  public void saveRoutePoints(RoutePoint[] routePoints, Route route, RouteOption routeOption) {
    Paper.book().write(
        String.format("%s_%s_%s", KEY_ROUTE_POINTS, route.getApiType(), routeOption.getApiType()), routePoints);
  }

  public void saveSessionId(String sessionId) {
    Paper.book().write(KEY_SESSION_ID, sessionId);
  }

  public void saveSponsors(List<Sponsor> sponsors, String language) {
    Paper.book().write(String.format("%s_%s", KEY_SPONSORS, language), sponsors);
    // Stamps the time that isSponsorCacheOutdated compares against.
    Paper.book().write(KEY_SPONSORS_UPDATE_TIME, System.currentTimeMillis());
  }

  public void saveUser(User user) {
    Paper.book().write(KEY_USER, user);
  }
}
