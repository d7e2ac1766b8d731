/*
 * Resolves a layout resource id or a layout root's tag to the binding class for that layout, and
 * turns a bindable property id back into its name. getDataBinder hands each known layout to that
 * binding's static bind, which builds the binding from the inflated root. getLayoutId goes the
 * other way, from the root's tag string to the resource id, and convertBrIdToString reads
 * BR_NAMES. LAYOUTS and LAYOUT_NAMES are parallel arrays: index i of one must name the same layout
 * as index i of the other.
 */
package android.databinding;

import android.view.View;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.ActivityEventBinding;
import br.com.jalvonor.seminarios.databinding.ActivityMainBinding;
import br.com.jalvonor.seminarios.databinding.ActivitySpeakerBinding;
import br.com.jalvonor.seminarios.databinding.FragmentHomeBinding;
import br.com.jalvonor.seminarios.databinding.FragmentPhotosBinding;
import br.com.jalvonor.seminarios.databinding.FragmentScheduleBinding;
import br.com.jalvonor.seminarios.databinding.FragmentSpeakersBinding;
import br.com.jalvonor.seminarios.databinding.FragmentSponsorsBinding;
import br.com.jalvonor.seminarios.databinding.HeaderListBinding;
import br.com.jalvonor.seminarios.databinding.ItemEventBindingImpl;
import br.com.jalvonor.seminarios.databinding.ItemPhotoBinding;
import br.com.jalvonor.seminarios.databinding.ItemScheduleBinding;
import br.com.jalvonor.seminarios.databinding.ItemSpeakerBinding;
import br.com.jalvonor.seminarios.databinding.ItemSponsorBinding;
import br.com.jalvonor.seminarios.databinding.ViewErrorBinding;

/**
 * Maps each layout of the app to its binding class, as the data binding compiler would. DataBindingUtil
 * creates it by this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The bindable property names by id. Id 7 belongs to no property these layouts use.
     */
    private static final String[] BR_NAMES = {"_all", "background", "clickListener", "fragmentModel",
            "isCompleted", "isError", "isLoading", null, "onClickListener", "onErroClickListener",
            "onErrorClickEvent", "onRefreshListener", "subtitle", "title", "viewModel"};

    /**
     * Layout ids that getLayoutId searches, in the same order as LAYOUT_NAMES. Adding a layout
     * means adding it at the same index in both arrays.
     */
    private static final int[] LAYOUTS = {R.layout.activity_event, R.layout.activity_main,
            R.layout.activity_speaker, R.layout.fragment_home, R.layout.fragment_photos,
            R.layout.fragment_schedule, R.layout.fragment_speakers, R.layout.fragment_sponsors,
            R.layout.header_list, R.layout.item_event, R.layout.item_photo, R.layout.item_schedule,
            R.layout.item_speaker, R.layout.item_sponsor, R.layout.view_error};

    /**
     * Tag stems for LAYOUTS. The root of layout "name" carries the tag "layout/name_0".
     */
    private static final String[] LAYOUT_NAMES = {"activity_event", "activity_main",
            "activity_speaker", "fragment_home", "fragment_photos", "fragment_schedule",
            "fragment_speakers", "fragment_sponsors", "header_list", "item_event", "item_photo",
            "item_schedule", "item_speaker", "item_sponsor", "view_error"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not listed below falls through to the final null, so the caller gets
        // no binding.
        switch (layoutId) {
            case R.layout.activity_event:
                return ActivityEventBinding.bind(view, component);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, component);
            case R.layout.activity_speaker:
                return ActivitySpeakerBinding.bind(view, component);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, component);
            case R.layout.fragment_photos:
                return FragmentPhotosBinding.bind(view, component);
            case R.layout.fragment_schedule:
                return FragmentScheduleBinding.bind(view, component);
            case R.layout.fragment_speakers:
                return FragmentSpeakersBinding.bind(view, component);
            case R.layout.fragment_sponsors:
                return FragmentSponsorsBinding.bind(view, component);
            case R.layout.header_list:
                return HeaderListBinding.bind(view, component);
            case R.layout.item_event:
                // ItemEventBinding.bind comes back here, so the implementation is made directly.
                if (!"layout/item_event_0".equals(view.getTag())) {
                    throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + view.getTag());
                }
                // Reached only when the tag is layout/item_event_0. Any other tag, null included,
                // has already thrown above.
                return new ItemEventBindingImpl(component, view);
            case R.layout.item_photo:
                return ItemPhotoBinding.bind(view, component);
            case R.layout.item_schedule:
                return ItemScheduleBinding.bind(view, component);
            case R.layout.item_speaker:
                return ItemSpeakerBinding.bind(view, component);
            case R.layout.item_sponsor:
                return ItemSponsorBinding.bind(view, component);
            case R.layout.view_error:
                return ViewErrorBinding.bind(view, component);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root, the only kind bound from several views.
        return null;
    }

    /**
     * Builds the tag for each layout in turn and returns the first match. For example, the tag
     * "layout/item_photo_0" matches at index 10 and returns R.layout.item_photo. A null or unknown
     * tag matches nothing and gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    /**
     * The index is the property id, so 14 gives "viewModel", 13 "title" and 2 "clickListener",
     * matching the ids the bindings' setVariable and onChangeViewModel use. Ids out of range, and
     * id 7, give null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return (id >= 0 && id < BR_NAMES.length) ? BR_NAMES[id] : null;
    }
}
