/*
 * Estimates split times along a race distance from a target finish time entered as hours and
 * minutes, and opens a run visualization for that target. onBindContent sets up two spinners, for
 * route and pacemaker, and two text watchers that all report back to this activity. Every route
 * change and every edit of a time field rebuilds the list of splits through refreshCalculations.
 * Choosing a pacemaker writes its time into both fields, and those watchers then trigger the
 * recalculation.
 */
package pl.rentera.silesiamarathon.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import java.util.Arrays;
import java.util.List;

import pl.rentera.silesiamarathon.CalcItem;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.Pacemaker;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.Route;
import pl.rentera.silesiamarathon.adapter.PacemakerAdapter;
import pl.rentera.silesiamarathon.adapter.RouteAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityCalcBinding;
import pl.rentera.silesiamarathon.databinding.ItemCalcBinding;

public class CalcActivity extends BaseActivity<ActivityCalcBinding> implements AdapterView.OnItemSelectedListener {

    private ActivityCalcBinding binding;

    private List<Route>         routes;
    private List<Pacemaker>     pacemakers;

    /**
     * Starts as the first entry of routes, which is the spinner's initial selection, and changes
     * only when a route is picked. onTrack reads it.
     */
    private Route               currentRoute = Route.MARATHON;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_calc;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    /**
     * Shows whole minutes as hours:minutes; 210 becomes "3:30", and 3725 becomes "62:05", since
     * hours are not wrapped into days.
     */
    private String formatTime(int minutes) {
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * An empty field falls back to its hint text, so the hint must parse as an integer. Otherwise
     * parseInt throws. For example, 3 hours and 30 minutes give 3 * 60 + 30 = 210 minutes.
     */
    private int getTotalTime() {
        int hours = Integer.parseInt(binding.hours.getText().length() > 0 ? binding.hours.getText().toString() : binding.hours.getHint().toString());
        int minutes = Integer.parseInt(binding.minutes.getText().length() > 0 ? binding.minutes.getText().toString() : binding.minutes.getHint().toString());

        return hours * 60 + minutes;
    }

    @Override
    protected void onBindContent(ActivityCalcBinding binding) {
        getBinding().setTitle(getString(R.string.calc));

        this.binding = binding;

        routes = Arrays.asList(Route.MARATHON, Route.HALF_MARATHON, Route.MINI_MARATHON);

        // The (0, 0) entry at position 0 means no pacemaker. onItemSelected ignores position 0, so
        // choosing it leaves the typed time unchanged.
        pacemakers = Arrays.asList(new Pacemaker(0, 0), new Pacemaker(3, 30), new Pacemaker(3, 40), new Pacemaker(3, 50), new Pacemaker(4, 15), new Pacemaker(4, 30), new Pacemaker(4, 45));

        binding.route.setAdapter(new RouteAdapter(routes));
        binding.pacemakers.setAdapter(new PacemakerAdapter(pacemakers));

        binding.route.setOnItemSelectedListener(this);
        binding.pacemakers.setOnItemSelectedListener(this);

        // Hours are capped at 10 and minutes at 59.
        binding.hours.addTextChangedListener(new TimeTextWatcher(10));
        binding.minutes.addTextChangedListener(new TimeTextWatcher(59));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener, and the spinner's view id tells them apart.
        switch (parent.getId()) {
            case R.id.route:
                Route route = routes.get(position);
                currentRoute = route;

                if (Route.MARATHON.equals(route)) {
                    binding.pacemakers.setEnabled(true);
                } else {
                    // Pacemakers apply only to the marathon. Other routes reset the spinner to the
                    // neutral position 0, which leaves the time fields as they are.
                    binding.pacemakers.setEnabled(false);
                    binding.pacemakers.setSelection(0);
                }

                refreshCalculations(route);
                break;
            case R.id.pacemakers:
                if (position > 0) {
                    Pacemaker pacemaker = pacemakers.get(position);

                    // Each setText fires that field's TimeTextWatcher, so the splits are
                    // recalculated once per field.
                    binding.hours.setText(String.valueOf(pacemaker.getHours()));
                    binding.minutes.setText(String.valueOf(pacemaker.getMinutes()));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onTrack(View view) {
        // Total minutes become seconds, so 3:30 is passed as 210 * 60 = 12600.
        startActivity(RunVisualizationActivity.getIntent(this, currentRoute, getTotalTime() * 60));
    }

    private void refreshCalculations(Route route) {
        // The list is rebuilt from scratch on every call.
        binding.times.removeAllViews();

        // Division is in double only because the route length is double; the result is minutes per
        // kilometre; each split is rounded to whole minutes and shown as hours:minutes.
        double timePerKilometer = getTotalTime() / route.getLength();
        // The cast truncates the length before the integer division. For a 42.195 km route,
        // sections = 42 / 5 = 8 and restLength is about 2.195.
        int sections = (int) route.getLength() / 5;
        double restLength = route.getLength() % 5;

        if (sections > 1) {
            // When the length is an exact multiple of 5, one section is dropped so that no split
            // falls on the finish. A 10 km route shows only 5 km, and a 42.195 km route shows 5
            // through 40 km. Routes under 10 km get only the finish row.
            for (int section = 0; section < (restLength > 0 ? sections : sections - 1); section += 1) {
                ItemCalcBinding itemBinding = ItemCalcBinding.inflate(getLayoutInflater(), binding.times, true);
                int resultKilometers = (section + 1) * 5;
                // With 210 minutes over 42.195 km, timePerKilometer is about 4.977, so the 5 km
                // split is 24.88, which rounds to 25 and is shown as "0:25".
                int result = (int) Math.round(resultKilometers * timePerKilometer);
                String resultText = formatTime(result);

                itemBinding.setItem(new CalcItem(resultKilometers + " km", resultText));
            }
        }

        // The finish row is always added and shows the entered total, not a rounded product.
        ItemCalcBinding itemBinding = ItemCalcBinding.inflate(getLayoutInflater(), binding.times, true);
        itemBinding.setItem(new CalcItem(getString(R.string.finish), formatTime(getTotalTime())));
    }

    private class TimeTextWatcher implements TextWatcher {

        private int maxTime;

        public TimeTextWatcher(int maxTime) {
            this.maxTime = maxTime;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is skipped, so it can fall back to its hint. Typing "11" in hours
            // becomes "10". Rewriting the text fires this method again, but then the value equals
            // maxTime and passes.
            if (s.length() > 0 && Integer.parseInt(s.toString()) > maxTime) {
                s.clear();
                s.append(String.valueOf(maxTime));
            }

            // Reads the route from the spinner's current position rather than from currentRoute,
            // though the two stay in step.
            refreshCalculations(routes.get(binding.route.getSelectedItemPosition()));
        }
    }
}
