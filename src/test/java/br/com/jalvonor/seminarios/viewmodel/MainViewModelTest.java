/*
 * Checks MainViewModel with the test class as its DataListener: the callbacks record the event
 * names last shown, how many loads finished and the last error. The tests cover loading in start
 * order, filtering, reloading, the error state, and the three state properties each state setter
 * notifies. Each test gets a fresh view model after ApiStandIn is reset.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.databinding.Observable;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.model.event.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest implements MainViewModel.DataListener {

    /**
     * Replaced in full by each onEventsChanged, so it always mirrors the latest list the view
     * model pushed.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Counts onEventsLoaded calls, so the first test can wait for exactly one finished load.
     */
    private int loaded;
    private Throwable error;
    private MainViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
        // Passing the test itself as the listener is what fills shown, loaded and error.
        viewModel = new MainViewModel(RuntimeEnvironment.getApplication(), this);
    }

    @Test
    public void upcomingEventsComeInStartOrderAndEachFilterKeepsWhatItNames() {
        // By start value, Passado is earliest, then Cedo, then Tarde; the JSON lists them in a
        // different order.
        ApiStandIn.answer("events", "[" + event("Passado", 946728000000L) + "," + event("Tarde", 4102488000000L) + "," + event("Cedo", 4070952000000L) + "]");
        viewModel.loadEvents();
        ApiStandIn.idleUntil(() -> loaded == 1);
        // The names come out in start order, not in the order of the JSON.
        assertEquals(Arrays.asList("Passado", "Cedo", "Tarde"), shown);
        assertTrue(viewModel.getIsCompleted());

        viewModel.filterEvents(Event.EventType.SOON);
        // SOON keeps Cedo and Tarde and drops Passado, the earliest event.
        assertEquals(Arrays.asList("Cedo", "Tarde"), shown);
        viewModel.filterEvents(Event.EventType.SCHEDULED);
        assertEquals(Arrays.asList("Passado", "Cedo", "Tarde"), shown);
        viewModel.filterEvents(Event.EventType.SOON);
        viewModel.filterEvents(Event.EventType.ALL);
        // ALL after SOON brings back all three, so each filter works on the full loaded list
        // rather than on the last filtered one.
        assertEquals(Arrays.asList("Passado", "Cedo", "Tarde"), shown);

        ApiStandIn.answer("events", "[" + event("Tarde", 4102488000000L) + "," + event("Passado", 946728000000L) + "," + event("Cedo", 4070952000000L) + "]");
        viewModel.loadEvents();
        // Waits on getIsCompleted rather than loaded, which would now reach 2; loadEvents sets the
        // loading state, which clears completed, so the wait ends only when this second load is
        // done.
        ApiStandIn.idleUntil(viewModel::getIsCompleted);
        assertEquals(Arrays.asList("Passado", "Cedo", "Tarde"), shown);
    }

    @Test
    public void anApiErrorSetsTheErrorStateAndTellsTheListener() {
        ApiStandIn.fail("events");
        viewModel.loadEvents();
        // The loading state is set at once, before ApiStandIn delivers the failure.
        assertTrue(viewModel.getIsLoading());
        ApiStandIn.idleUntil(() -> error != null);

        assertTrue(viewModel.getIsError());
        assertFalse(viewModel.getIsLoading());
        assertFalse(viewModel.getIsCompleted());
    }

    @Test
    public void eachStateChangeNotifiesAllThreeStateProperties() {
        List<Integer> notified = new ArrayList<>();
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notified.add(propertyId);
            }
        });

        viewModel.setIsError();
        // Setting one state notifies three property ids, in the order 6, 5 and 4.
        assertEquals(Arrays.asList(6, 5, 4), notified);
        viewModel.setIsLoading();
        assertTrue(viewModel.getIsLoading() && !viewModel.getIsError() && !viewModel.getIsCompleted());
        viewModel.setIsCompleted();
        assertTrue(!viewModel.getIsLoading() && !viewModel.getIsError() && viewModel.getIsCompleted());
        // Three setters times three notifications each gives 9.
        assertEquals(9, notified.size());
    }

    private static String event(String name, long start) {
        // The id is the name length (Passado 7, Tarde 5, Cedo 4), so each event gets a distinct
        // id; the end time equals the start time.
        return "{\"id\": " + name.length() + ", \"name\": \"" + name + "\", \"date\": {\"start\": " + start + ", \"end\": " + start + "}}";
    }

    @Override
    public void onEventsLoaded() {
        loaded++;
    }

    @Override
    public void onEventsChanged(ArrayList<Event> data) {
        shown.clear();
        for (Event event : data) {
            shown.add(event.name);
        }
    }

    @Override
    public void onEventsError(Throwable throwable) {
        error = throwable;
    }
}
