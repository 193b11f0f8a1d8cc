/*
 * Shows today's and tomorrow's weather. On a fresh start it requests a weather array from the app
 * API, sets the loading flag while the request runs, and passes elements 0 and 1 to the two
 * setters. Each setter stores its value and pushes a rounded temperature and a matching icon into
 * the content binding. The stored values go into the instance state bundle and are restored on
 * recreation instead of making a new request, and onDestroy ends a request that is still running.
 */
package pl.rentera.silesiamarathon.activity;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.databinding.ActivityWeatherBinding;
import pl.rentera.silesiamarathon.model.Weather;

import rx.Subscription;

public class WeatherActivity extends BaseActivity<ActivityWeatherBinding>
{
	private static final String STATE_TODAY_WEATHER = "StateTodayWeather";
	private static final String STATE_TOMORROW_WEATHER = "StateTomorrowWeather";

	private Subscription subscription;
	private Weather todayWeather;
	private Weather tomorrowWeather;

	/**
	 * Maps the icon string from the weather data to a drawable; any string not listed here leaves
	 * that icon binding untouched.
	 */
	private Map<String, Integer> iconsMap = new HashMap<>();
	{
		iconsMap.put("clear-day", R.drawable.weather_clear_day);
		iconsMap.put("clear-night", R.drawable.weather_clear_night);
		iconsMap.put("rain", R.drawable.weather_rain);
		iconsMap.put("snow", R.drawable.weather_snow);
		iconsMap.put("fog", R.drawable.weather_fog);
		iconsMap.put("cloudy", R.drawable.weather_cloudy);
		iconsMap.put("partly-cloudy-day", R.drawable.weather_partly_cloudy_day);
		iconsMap.put("partly-cloudy-night", R.drawable.weather_partly_cloudy_night);
	}

	@Override
	protected int getContentLayoutId()
	{
		return R.layout.activity_weather;
	}

	@Override
	protected NavigationIcon getNavigationIcon()
	{
		return NavigationIcon.MENU;
	}

	@Override
	protected void onBindContent(ActivityWeatherBinding binding)
	{
		getBinding().setTitle(getString(R.string.weather_header));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// On recreation the saved values are reused and no request is made, so the subscription
		// stays null. Nothing is saved if the request had not delivered yet; it is then made again.
		if (savedInstanceState != null && savedInstanceState.getParcelable(STATE_TODAY_WEATHER) != null)
		{
			setTodayWeather(savedInstanceState.getParcelable(STATE_TODAY_WEATHER));
			setTomorrowWeather(savedInstanceState.getParcelable(STATE_TOMORROW_WEATHER));
		}
		else
		{
			subscription = App.getAppApi().getWeather()
					.doOnSubscribe(() -> getContentBinding().setIsLoading(true))
					.doOnTerminate(() -> getContentBinding().setIsLoading(false))
					.subscribe(
							(Weather[] result) ->
							{
								// Element 0 is today and element 1 is tomorrow, so a result with
								// fewer than two elements throws here.
								setTodayWeather(result[0]);
								setTomorrowWeather(result[1]);
							},
							(Throwable throwable) -> handleError(throwable)
					);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// The null check covers recreated instances, which made no request and so hold no
		// subscription.
		if ((subscription != null) && !subscription.isUnsubscribed())
		{
			subscription.unsubscribe();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Both values are null if the request had not delivered yet.
		outState.putParcelable(STATE_TODAY_WEATHER, todayWeather);
		outState.putParcelable(STATE_TOMORROW_WEATHER, tomorrowWeather);
	}

	public void setTodayWeather(Weather todayWeather)
	{
		this.todayWeather = todayWeather;

		// Rounds half up before appending the unit, so 12.5 becomes "13°C" and -0.5 becomes "0°C".
		getContentBinding().setTodayTemperature(Math.round(todayWeather.temperature) + "°C");
		if (iconsMap.containsKey(todayWeather.icon))
		{
			getContentBinding().setTodayIcon(iconsMap.get(todayWeather.icon));
		}
	}

	public void setTomorrowWeather(Weather tomorrowWeather)
	{
		this.tomorrowWeather = tomorrowWeather;

		getContentBinding().setTomorrowTemperature(Math.round(tomorrowWeather.temperature) + "°C");
		if (iconsMap.containsKey(tomorrowWeather.icon))
		{
			getContentBinding().setTomorrowIcon(iconsMap.get(tomorrowWeather.icon));
		}
	}
}
