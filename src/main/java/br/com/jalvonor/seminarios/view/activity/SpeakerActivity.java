/*
 * Shows one speaker, identified by the id passed in the SpeakerId extra. onCreate closes the
 * screen when the id is missing or 0. Otherwise it builds the view model, binds the layout with
 * this activity as the error-click and refresh listener, starts loading and sends screen tracking
 * under a name ending in the id. Both the error button and the refresh gesture just reload the
 * speaker.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.ActivitySpeakerBinding;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.viewmodel.SpeakerViewModel;

import com.comscore.analytics.comScore;

public class SpeakerActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private SpeakerViewModel viewModel;
    private ActivitySpeakerBinding binding;

    private long speakerId;

    public static final void startSpeakerActivity(Context context, long speakerId)
    {
        Intent intent = new Intent(context,SpeakerActivity.class);
        intent.putExtra("SpeakerId",speakerId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 0, the same as an explicit id of 0.
        speakerId = getIntent().getLongExtra("SpeakerId",0);

        if(speakerId == 0)
            finish();
        else
        {
            viewModel = new SpeakerViewModel(this,speakerId);

            // The layout is inflated only for a non-zero id, and when the activity is finishing no
            // content view is set.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_speaker);

            binding.setViewModel(viewModel);

            binding.setOnErroClickListener(this);
            binding.setOnRefreshListener(this);

            viewModel.loadSpeaker();

            // For speaker 42 both trackers get the name seminarios/palestrante/42.
            GA.trackScreen(this.getApplication(),"seminarios/palestrante/" + speakerId );
            IVC.trackScreen(this.getApplication(),"seminarios/palestrante/" + speakerId );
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
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.button_error:
                viewModel.loadSpeaker();
                break;
        }

    }

    @Override
    public void onRefresh() {
        viewModel.loadSpeaker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the id under the same key the launch intent uses.
        outState.putLong("SpeakerId", speakerId);

        super.onSaveInstanceState(outState);
    }

}
