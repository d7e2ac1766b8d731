/*
 * Lists events in a RecyclerView with pull-to-refresh and a type filter in the action bar. The
 * view model loads events and calls back through DataListener: onEventsChanged refills the list
 * the adapter already holds, and onEventsLoaded then tells the adapter to redraw. The filter
 * spinner, the refresh gesture and the error button all drive the view model. The privacy menu
 * item opens WebViewActivity with the URL the view model loaded. Screen tracking is sent once on
 * creation, while comScore follows each resume and pause.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.MainAdapter;
import br.com.jalvonor.seminarios.databinding.ActivityMainBinding;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.viewmodel.MainViewModel;

import com.comscore.analytics.comScore;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, MainViewModel.DataListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private MainViewModel viewModel;
    private ActivityMainBinding binding;

    private MainAdapter mRecyclerAdapter;
    private LinearLayoutManager mRecyclerLayout;
    private ArrayList<Event> mRecyclerData;

    private Spinner mFilterSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new MainViewModel(this, this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setViewModel(viewModel);
        binding.setClickListener(this);

        setupRefreshLayout();
        // The list and adapter must exist before loadEvents, because onEventsChanged writes into
        // mRecyclerData and onEventsLoaded notifies mRecyclerAdapter.
        setupRecyclerView();

        viewModel.loadPrivacyUrl();
        viewModel.loadEvents();

        GA.trackScreen(this.getApplication(),"seminarios");
        IVC.trackScreen(this.getApplication(),"seminarios");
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
    public void onRefresh() {
        // The spinner exists only after the options menu is built, hence the null check; moving it
        // back to entry 0 selects ALL in onItemSelected.
        if( mFilterSpinner != null ) {
            mFilterSpinner.setSelection(0);
        }

        viewModel.loadEvents();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.menu_filter);

        if( item != null ) {
            setupActionSpinner(item.getActionView());
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if ( item.getItemId() == R.id.privacy_menu ) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("privacy_url", viewModel.getPrivacyUrl());
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEventsError(Throwable error) {
        // TODO: Error in the request
    }

    @Override
    public void onEventsChanged(ArrayList<Event> events) {
        // Clears and refills the same list instance the adapter was given, so no new adapter is
        // needed, and the redraw waits for onEventsLoaded.
        mRecyclerData.clear();
        mRecyclerData.addAll(events);
    }

    @Override
    public void onEventsLoaded() {
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Event.EventType filterType = Event.EventType.ALL;
        // Spinner positions must follow the order of the main_menu_filter array: 0 is ALL, 1 is
        // SOON and 2 is SCHEDULED, while any other position keeps ALL.
        switch(position) {
            case 0:
                filterType = Event.EventType.ALL;
                break;
            case 1:
                filterType = Event.EventType.SOON;
                break;
            case 2:
                filterType = Event.EventType.SCHEDULED;
                break;
        }

        viewModel.filterEvents(filterType);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        // Only the error button is handled, and it retries loading the events.
        switch( view.getId() ) {
            case R.id.button_error:
                viewModel.loadEvents();
                break;
        }
    }

    private void setupActionSpinner(View view) {
        // The filter menu item's action view is used only when it is a Spinner; otherwise no
        // filter is wired and mFilterSpinner stays null.
        if( view instanceof Spinner ) {
            mFilterSpinner = (Spinner)view;

            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_selectable_list_item, getResources().getStringArray(R.array.main_menu_filter));
            mFilterSpinner.setOnItemSelectedListener(this);
            mFilterSpinner.setAdapter(adapterSpinner);
        }
    }

    private void setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        mRecyclerData = new ArrayList<Event>();
        mRecyclerAdapter = new MainAdapter(this, mRecyclerData);
        mRecyclerLayout = new LinearLayoutManager(this);

        // A LinearLayoutManager built from just a context lays the events out as a single vertical
        // scrolling column.
        binding.recyclerView.setLayoutManager(mRecyclerLayout);
        binding.recyclerView.setAdapter(mRecyclerAdapter);
    }

}
