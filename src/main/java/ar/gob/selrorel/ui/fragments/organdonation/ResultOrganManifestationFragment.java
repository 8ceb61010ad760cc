/*
 * Shows the outcome of submitting an organ donation manifestation, read from the donor repository
 * singleton. After the view is created, initViews binds the views and hides the host activity's
 * subtitle, then updateViewState picks the visible panel and the main button's label; onResume
 * makes that choice again. The main button returns home on success or, on failure, restarts the
 * donation flow with identity validation, while a second button opens the health section.
 */
package ar.gob.selrorel.ui.fragments.organdonation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.DonorRepository;
import ar.gob.selrorel.helpers.NavigationHelper;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.components.flows.DonationFlowNavigator;
import ar.gob.selrorel.components.flows.IdentityValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

/**
 * Fragmento para manejar el estado de la transacción de Manifestaciones de voluntad de donación de órganos
 */
public class ResultOrganManifestationFragment extends OrganDonationFragment {

    @BindView(R.id.btnOrganManifestation)
    protected Button btnOrganManifestation;

    @BindView(R.id.llVOrganManifestationSuccessful)
    protected ConstraintLayout llVOrganManifestationSuccessful;

    /**
     * Failure panel; updateViewState hides it only when the stored result is a success.
     */
    @BindView(R.id.llVOrganManifestationFailed)
    protected LinearLayout llVOrganManifestationFailed;

    /**
     * Método estático para obtener una instancia del fragmento.
     *
     * @return ResultOrganManifestationFragment
     */
    public static ResultOrganManifestationFragment newInstance() {
        return new ResultOrganManifestationFragment();
    }

    /**
     * Método para actualizar la vista segun el estado de la creación de la nueva manifestación de voluntad.
     */
    private void updateViewState() {
        // On failure the success panel is hidden and the button turns into a retry; the failure
        // panel keeps its current visibility.
        if(!DonorRepository.getInstance().isManifestationSuccessful()){
           llVOrganManifestationSuccessful.setVisibility(View.GONE);
            btnOrganManifestation.setText(getString(R.string.retry));
        }
        else{
            llVOrganManifestationFailed.setVisibility(View.GONE);
            llVOrganManifestationSuccessful.setVisibility(View.VISIBLE);
            btnOrganManifestation.setText(getString(R.string.fra_recoveryFailedPwd_button));
            // Clears the stored result once success is shown; the click handler and onResume read
            // the repository again later, so their branch depends on what it reports after
            // clearing.
            DonorRepository.getInstance().clearManifestationResult();
        }
    }

    @Override
    public void onContentReady() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmento_organ_donation;
    }

    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // Success panel starts visible; updateViewState, called right after this in onViewCreated,
        // hides it on failure.
        llVOrganManifestationSuccessful.setVisibility(View.VISIBLE);
        // The subtitle belongs to the host activity, not this layout, so it is found there;
        // requireNonNull throws if the fragment has no activity.
        subtitleView = Objects.requireNonNull(getActivity()).findViewById(R.id.subtitleTextView);
        subtitleView.setVisibility(View.GONE);
    }

    @Override
    protected boolean showsLoadingState() {
        return false;
    }

    @Override
    protected void onDataRefresh() {
    }

    @OnClick(R.id.btnOrganManifestation)
    public void retryOrGoToHome() {
        // The outcome is read again at click time rather than inferred from the button label.
        if (DonorRepository.getInstance().isManifestationSuccessful()) {
            // Both branches log the button's current text, which updateViewState set to the
            // success or retry label.
            analyticsHelper.trackButtonClick(btnOrganManifestation.getText().toString());
            NavigationHelper.goToHome(getBaseActivity());
        } else {
            analyticsHelper.trackButtonClick(btnOrganManifestation.getText().toString());
            // Moves the donation flow to the step numbered 6 with a right-to-left transition, then
            // starts identity validation with this fragment passed in.
            DonationFlowNavigator.navigateTo(6, getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
            IdentityValidator.start(getBaseActivity(), this);
        }
    }

    @OnClick(R.id.btnGoToHealth)
    public void goToHealth() {
        analyticsHelper.trackButtonClick(getString(R.string.fra_donacion_health));
        NavigationHelper.goToHealth(getBaseActivity());
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        updateViewState();
        // Reports this screen to analytics as step 7.
        analyticsHelper.trackStep(this.getScreenName(),7);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViewState();
    }
}
