/*
 * Shows one event in a tabbed pager. Callers go through startEvent, which opens the event's
 * external URL when it has one and otherwise packs the event's fields into intent extras under
 * fixed string keys. onCreate reads those keys back into fields that feed the view model, the
 * share and calendar menu actions, and the tab setup. The same keys are written again in
 * onSaveInstanceState, and comScore is told when the screen enters and leaves the foreground.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.EventPageAdapter;
import br.com.jalvonor.seminarios.databinding.ActivityEventBinding;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.util.AddToCalendar;
import br.com.jalvonor.seminarios.util.OpenURL;
import br.com.jalvonor.seminarios.util.ShareURL;
import br.com.jalvonor.seminarios.viewmodel.EventViewModel;

import com.comscore.analytics.comScore;

import java.util.List;

public class EventActivity extends AppCompatActivity {

    private EventViewModel viewModel;

    private ActivityEventBinding binding;

    public long eventId;
    public String eventTitle;
    public String eventDescription;
    public String eventURL;
    private String eventAddress;
    public long eventStartDate;
    public long eventEndDate;
    public boolean eventHasPhotos;

    public Event event;

    /**
     * Starts the screen with a prepared extras bundle, which must use the keys onCreate reads or
     * those values fall back to their defaults.
     */
    public static void startEventActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * event.date must be non-null, since its start and end times are read unconditionally.
     */
    public static void startEventActivity(Context context, Event event) {
        Bundle bundle = new Bundle();
        bundle.putLong("EventId", event.id);
        bundle.putString("EventTitle", event.name);
        bundle.putString("EventDescription", event.description);
        bundle.putString("EventURL", event.url);
        // A missing location is stored as an empty address rather than null.
        bundle.putString("EventAddress", (event.location != null) ? event.location.address : "");
        bundle.putLong("EventStartDate", event.date.getStartTime());
        bundle.putLong("EventEndDate", event.date.getEndTime());
        bundle.putBoolean("EventHasGallery", event.hasGallery());

        startEventActivity(context, bundle);
    }

    public static void startEvent(Context context, Event event) {

        // externalURL must not be null. An empty string means the event is shown in-app, and
        // anything else is opened as a link instead.
        if(event.externalURL.isEmpty()){
            startEventActivity(context,event);
        }else{
            OpenURL.Builder openURLBuilder = new OpenURL.Builder();
            openURLBuilder.setURL(event.externalURL);

            openURLBuilder.build(context).openURL();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the extras check, so the binding exists even when the activity
        // finishes right after.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to 0, empty strings or false, so a bundle lacking EventId
            // yields event id 0.
            eventId = bundle.getLong("EventId", 0);
            eventTitle = bundle.getString("EventTitle", "");
            eventDescription = bundle.getString("EventDescription", "");
            eventURL = bundle.getString("EventURL", "");
            eventAddress = bundle.getString("EventAddress", "");
            eventStartDate = bundle.getLong("EventStartDate", 0);
            eventEndDate = bundle.getLong("EventEndDate", 0);
            eventHasPhotos = bundle.getBoolean("EventHasGallery", false);

            viewModel = new EventViewModel(this, eventId, eventStartDate, eventTitle);

            binding.setViewModel(viewModel);

            // Installs the binding's toolbar as the action bar with an up arrow, which arrives in
            // onOptionsItemSelected as android.R.id.home.
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            setupTabLayout();
        }
        else {
            // Without extras there is no event to show, so the activity closes.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

        comScore.onExitForeground();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys and types that the launch extras use.
        outState.putLong("EventId", eventId);
        outState.putString("EventTitle", eventTitle);
        outState.putString("EventDescription", eventDescription);
        outState.putString("EventURL", eventURL);
        outState.putString("EventAddress", eventAddress);
        outState.putLong("EventStartDate", eventStartDate);
        outState.putLong("EventEndDate", eventEndDate);
        outState.putBoolean("EventHasGallery", eventHasPhotos);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId() ) {
            case android.R.id.home: {
                finish();
                break;
            }
            // Shares a link made by appending the event's URL fragment to a fixed base address,
            // titled with the event name.
            case R.id.menu_share: {
                ShareURL.Builder shareBuilder = new ShareURL.Builder();
                shareBuilder.setTitle(eventTitle);
                shareBuilder.setURL("http://www.news-portal.example/seminarios/" + eventURL);

                shareBuilder.build(this).share();
                break;
            }

            // Hands the title, description, address and the start and end times, as read from the
            // extras, to the calendar helper.
            case R.id.menu_calendar: {
                AddToCalendar.Builder addToCalendar = new AddToCalendar.Builder();
                addToCalendar.setTitle(eventTitle);
                addToCalendar.setDescription(eventDescription);
                addToCalendar.setLocation(eventAddress);
                addToCalendar.setStartDate(eventStartDate);
                addToCalendar.setEndDate(eventEndDate);

                addToCalendar.build(this).createEvent();

                break;
            }
        }

        // Every item, handled or not, still goes through the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the permission result on to each fragment in the support fragment manager,
        // skipping the loop when the list is null, so fragments see results delivered to the
        // activity.
        List<Fragment> list = getSupportFragmentManager().getFragments();

        if(list != null) {
            for(Fragment fragment : list) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void setupTabLayout() {
        // This one event is shown without its fourth tab
        if(eventId == 5117704) {
            EventPageAdapter pageAdapter = new EventPageAdapter(this, getSupportFragmentManager(), eventHasPhotos);
            // Index 3 is dropped from the adapter's tab list before the adapter is attached, so
            // the tabs built by setupWithViewPager already reflect the shorter list.
            pageAdapter.mTabs.remove(3);

            binding.viewpager.setAdapter(pageAdapter);

            binding.tabs.setupWithViewPager(binding.viewpager);
        }
        else {
            EventPageAdapter pageAdapter = new EventPageAdapter(this, getSupportFragmentManager(), eventHasPhotos);

            binding.viewpager.setAdapter(pageAdapter);

            binding.tabs.setupWithViewPager(binding.viewpager);
        }
    }
}
