/*
 * Replays a finished run by moving a jogger marker along the loaded route, one route step per
 * simulated second, while the title counts the remaining time down as HH:MM:SS. The route and the
 * total time come in the launch intent. The route is loaded in onMapReady, and the load-finished
 * callback builds the point sequence and the marker. onRun starts or pauses a timer subscription,
 * and the seek bar sets how many simulated seconds pass per real second. The marker, point
 * sequence and remaining time are shared between the callback and the timer ticks, so a run can
 * only start after loading has finished.
 */
package pl.rentera.silesiamarathon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.concurrent.TimeUnit;

import org.joda.time.Seconds;

import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.PolylinePoints;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.databinding.RunOverlayBinding;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RunVisualizationActivity extends MapActivity<RunOverlayBinding> implements SeekBar.OnSeekBarChangeListener {
    private static final String EXTRA_ROUTE = "Route";
    private static final String EXTRA_TIME = "Time";

    /**
     * Stays null until the route has loaded; onRun checks it to tell whether a run can start.
     */
    private Marker marker;
    private PolylinePoints polylinePoints;
    /**
     * Remaining time of the replay; it starts at the full run time and goes down by one each tick,
     * while time keeps the original total.
     */
    private Seconds seconds;
    private int time;
    /**
     * The active timer, if any; while it is live the run counts as started for the seek bar's
     * restart logic.
     */
    private Subscription subscription;

    /**
     * Packs the route, which must be serializable, and the run time in seconds, which is read back
     * in onCreate.
     */
    public static Intent getIntent(Context context, Route route, int time) {
        final Intent intent = new Intent(context, RunVisualizationActivity.class);
        intent.putExtra(EXTRA_ROUTE, route);
        intent.putExtra(EXTRA_TIME, time);
        return intent;
    }

    private void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The seek bar's progress starts at 0, so the speed factor starts at 1: progress 0 gives x1
     * and progress 4 gives x5.
     */
    private int getMultiplier() {
        return getOverlayBinding().seekBar.getProgress() + 1;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.ARROW;
    }

    @Override
    protected int getOverlayLayoutId() {
        return R.layout.run_overlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        time = getIntent().getIntExtra(EXTRA_TIME, 0);
        seconds = Seconds.seconds(time);

        getOverlayBinding().seekBar.setOnSeekBarChangeListener(this);

        setOnRouteLoadingFinishedListener(new OnRouteLoadingFinishedListener() {
            @Override
            public void onRouteLoadingFinished(Route route) {
                polylinePoints = new PolylinePoints(getCurrentPolyline());
                // The speed is the route length divided by the run time, so the points are spaced
                // for one step per second of the run.
                polylinePoints.setSpeed(getCurrentPolylineLength() / seconds.getSeconds());

                // The first point becomes the marker's start, so the first tick moves it to the
                // following point.
                marker = addMarker(polylinePoints.getNextPoint(), R.drawable.jogging, null);

                // Shows the full run time before anything is started.
                setTime();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps ticks from reaching the marker and bindings after the
        // activity is gone.
        cancelSubscription();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        // Loading starts only once the map exists, because the route is drawn on it; the
        // load-finished callback registered in onCreate then takes over.
        loadRoute((Route) getIntent().getSerializableExtra(EXTRA_ROUTE));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label always shows the current factor, whether or not a run is in progress.
        getOverlayBinding().multiplier.setText("x" + getMultiplier());

        // Restart the timer with the new speed only while it is running
        if (subscription != null && !subscription.isUnsubscribed()) {
            cancelSubscription();
            setSubscription();
        }
    }

    public void onRun(View view) {
        // The binding's running flag makes the same button act as a start and pause toggle.
        if (getOverlayBinding().getIsRunning()) {
            cancelSubscription();

            getOverlayBinding().setIsRunning(false);
        } else if (marker != null) {
            // The run starts only once the route is drawn and the marker placed.
            setCounter();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void setCounter() {
        // Any earlier timer is cancelled first, so only one subscription moves the marker at a
        // time.
        cancelSubscription();
        setSubscription();

        getOverlayBinding().setIsRunning(true);
    }

    private void setSubscription() {
        // Each tick stands for one simulated second, so the period is 1000 ms divided by the
        // factor with integer division: x1 ticks every 1000 ms, x5 every 200 ms, and x3 every 333
        // ms.
        subscription = Observable
                .interval(1000 / getMultiplier(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long counter) {
                        // Once the remaining time reaches zero, later ticks leave the marker where
                        // it is and only hide the run button.
                        if (seconds.getSeconds() > 0) {
                            marker.setPosition(polylinePoints.getNextPoint());
                            
                            seconds = seconds.minus(1);
                            setTime();
                        } else {
                            getOverlayBinding().button.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setTime() {
        // Hours come from whole hours, minutes and seconds are taken modulo 60; for example 3725
        // seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as 01:02:05.
        getBinding().setTitle(String.format("%02d:%02d:%02d", seconds.toStandardHours().getHours(), seconds.toStandardMinutes().getMinutes() % 60, seconds.getSeconds() % 60));
    }
}
