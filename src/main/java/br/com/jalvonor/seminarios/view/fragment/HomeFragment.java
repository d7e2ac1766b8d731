/*
 * Shows one event's screen with a map that follows locations reported by HomeViewModel, and asks
 * for location permission before the map is used. onActivityCreated builds the view model from the
 * host EventActivity's eventId, registers this fragment as its location and event listener and
 * calls getEvent. Each event callback asks the MapView for its map, and onMapReady either stores
 * it or, without location permission, hands off to shouldUpdateLocation to request it. A granted
 * request leads back to getMapAsync, and onLocationUpdate moves the camera and adds a marker only
 * once mMap is set.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.FragmentHomeBinding;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.viewmodel.HomeViewModel;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class HomeFragment extends Fragment implements OnMapReadyCallback, HomeViewModel.LocationListener, HomeViewModel.EventListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private FragmentHomeBinding mBinding;
    private HomeViewModel mViewModel;
    private EventActivity mActivity;
    /**
     * Stays null until onMapReady runs with at least one location permission granted;
     * onLocationUpdate checks it before touching the map.
     */
    private GoogleMap mMap;

    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    private final static int REQUEST_LOCATION_PERMISSION = 200;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // The host must be an EventActivity or this cast throws; its eventId feeds the view model
        // and its eventURL the screen path.
        mActivity = (EventActivity) getActivity();
        mViewModel = new HomeViewModel(getContext(), mActivity.eventId);
        mViewModel.setMapListener(this);
        mViewModel.setEventListener(this);
        // This fragment was registered as event listener just above, so the view model can report
        // back through onEventChanged, which is where the map is first requested.
        mViewModel.getEvent();

        mBinding.setFragmentModel(mViewModel);
        // MapView needs the fragment's lifecycle passed on to it. This call, onPause, onResume and
        // onDestroy forward the calls the fragment receives.
        mBinding.mapview.onCreate(savedInstanceState);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.setOnClickListener(this);

        // Both trackScreen calls get the same path: for eventURL "abc" it is "seminarios/abc".
        GA.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL);
        IVC.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL);
    }

    @Override
    public void onMapReady(GoogleMap map) {

        // Either fine or coarse location is enough to go on; only when both are missing does the
        // map stay unset and the permission flow start.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            shouldUpdateLocation();
            return;
        }

        // Initialising here readies CameraUpdateFactory and BitmapDescriptorFactory, which
        // onLocationUpdate relies on.
        MapsInitializer.initialize(getContext());
        mMap = map;
        // The my-location layer needs location permission, which is why this sits behind the check
        // above.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);
    }

    @Override
    public void onRefresh(){
        // Reloading the event lets the event listener path, and with it getMapAsync, run again.
        mViewModel.getEvent();
    }

    @Override
    public void onLocationUpdate(LatLng location){
        // No map is set up before onMapReady, nor while location permission is denied.
        if (mMap == null) {
            return;
        }
        // Zooms to level 14 on the reported point; each update also adds another marker and none
        // are removed here, so repeated updates leave several markers.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 14);
        mMap.animateCamera(cameraUpdate);
        mMap.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.defaultMarker()));
    }

    @Override
    public void onLocationError(Throwable error){
    }

    @Override
    public void onEventChanged(Event event){
        // The event's content is not used here; its arrival only starts map setup, which comes
        // back through onMapReady.
        mBinding.mapview.getMapAsync(this);
    }

    @Override
    public void onEventError(Throwable error){
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {

            boolean totalResult = true;

            // Any result other than PERMISSION_GRANTED fails the whole request, so here both
            // permissions must be granted. An empty array leaves this true, and onMapReady then
            // checks the permission again itself.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    totalResult = false;
                }
            }

            if (totalResult) {
                mBinding.mapview.getMapAsync(this);
            } else {
                // On any denial the map stays unset and a short toast shows the permission
                // message.
                Toast.makeText(mActivity, R.string.request_location_permission_message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        mBinding.mapview.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        mBinding.mapview.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        mBinding.mapview.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the subscription button is handled; clicks from any other view fall through the
            // switch with no effect.
            case R.id.button_subscription:
                mViewModel.openSubscription();
                break;
        }
    }

    /**
     * Requests fine and coarse location together when neither is granted, or asks for the map
     * straight away when either one is.
     */
    private void shouldUpdateLocation(){

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The explanation snackbar appears only when both permissions report a rationale; it
            // stays until dismissed, and its action sends the same request as the else branch.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                Snackbar.make(getView(), R.string.request_location_permission_message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.permission_request_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                    }
                }).show();

            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }

        } else {
            mBinding.mapview.getMapAsync(this);
        }
    }

}
