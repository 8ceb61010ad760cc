/*
 * Shows one associated child's personal data and lets the user open that child's CUD, free pass,
 * calendar and vaccination screens, or remove the association. When the view is created, setupView
 * binds the widgets and starts two independent requests, one to NewCudStore and one to
 * DataManager. Their callbacks store the responses in cud and freePass, set the shared completion
 * flags and show or hide the matching buttons. The click handlers later pass those stored
 * responses to ActivityNavigator2. Unassociating goes through a confirm dialog, then the delete
 * call, then navigation to the result screen.
 */
package ar.gob.selrorel.ui.fragments.associatechildren;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.AssociatedChildService;
import ar.gob.selrorel.api.services.DataManager;
import ar.gob.selrorel.data.stores.NewCudStore;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.Gender;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.aasociatechildren.DeleteAssociatedChildResponse;
import ar.gob.selrorel.models.freepassmultimodalPBA.FreePassMultimodalPBA;
import ar.gob.selrorel.models.minhealth.newcud.NewCudResponse;
import ar.gob.selrorel.ui.activities.AssociateChildrenActivity;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AssociatedChildDetailsFragment extends BaseFragment {
    @BindString(R.string.sel_child_details_title)
    protected String title;
    @BindView(R.id.btn_go_to_freePass_multimodal)
    protected Button btnGoToFreePassMultimodal;
    @BindView(R.id.btn_go_to_official_calendar)
    protected Button btnGoToOfficialCalendar;
    @BindView(R.id.btn_go_to_see_covid_vaccination)
    protected Button btnGoToSeeCovidVaccination;
    @BindView(R.id.btn_go_to_cud)
    protected Button btnGoToCud;
    @BindView(R.id.unassociate_child)
    protected Button unassociateChild;
    @BindView(R.id.tv_surname)
    protected TextView tvSurname;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tv_dni)
    protected TextView tvDni;
    @BindView(R.id.tv_birthdate)
    protected TextView tvBirthDate;
    @BindView(R.id.tv_gender)
    protected TextView tvGender;
    

    /**
     * Set only through newInstance and never written to the fragment's arguments. Every method
     * assumes it is non-null; its gender and idNumber key both lookups and the delete.
     */
    AssociatedChild child;
    /**
     * Written by the free pass success callback and passed on by GoToFreePassMultimodal. It stays
     * null until that request succeeds.
     */
    FreePassMultimodalPBA freePass;
    /**
     * Written by the CUD success callback and passed on by goToCudChild. It stays null until that
     * request succeeds.
     */
    NewCudResponse cud;
    /**
     * Set to true on success and on failure alike. A failed request still counts as finished, so
     * the loading indicator can never wait forever on it.
     */
    boolean cudLoaded;
    boolean freePassLoaded;


    /**
     * Builds the fragment and assigns the child directly to the field. Use this factory rather
     * than the constructor, or child stays null and onViewCreated throws.
     */
    public static AssociatedChildDetailsFragment newInstance(AssociatedChild child) {
        AssociatedChildDetailsFragment instance = new AssociatedChildDetailsFragment();
        instance.child = child;
        return instance;
    }

    /**
     * Confirming runs onUnassociateConfirmed. The negative listener is empty, so cancelling only
     * closes the dialog and the association stays as it was.
     */
    private void showUnassociateDialog() {
        hideKeyboard();
        DialogHelper.showConfirmDialog(getBaseActivity(), getResources().getString(R.string.sel_unlink_title), getResources().getString(R.string.sel_unlink_message),
                this::onUnassociateConfirmed, getResources().getString(R.string.sel_unlink_action), (dialog, which) -> {

                }, true);
    }

    private void onUnassociateConfirmed(DialogInterface dialog, int which) {
        hideKeyboard();
        // Resets the shared service instance before issuing the delete for this child's idNumber.
        AssociatedChildService.getInstance().reset();
        AssociatedChildService.getInstance().deleteAssociatedChild(getActivity(),child.idNumber, new Response.Listener<DeleteAssociatedChildResponse>() {

            @Override
            public void onResponse(DeleteAssociatedChildResponse response) {
                // Only a successful delete leads to the result screen. On failure the user stays
                // on this screen.
                ActivityNavigator2.toUnassociateResult(getBaseActivity(),TransitionType.FROM_RIGHT_TO_LEFT.getId());
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String parsedErrorMessage = error.toString();
                // The response can arrive after the fragment is detached, and then getActivity()
                // returns null, so the toast is skipped.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), parsedErrorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Casts the host to AssociateChildrenActivity, so this fragment must live in that activity. It
     * replaces the title that setupView set moments earlier with sel_child_details.
     */
    public void bindChildData() {
        ((AssociateChildrenActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.sel_child_details));
        this.tvName.setText(child.name);
        this.tvSurname.setText(StringUtils.capitalize(child.surname));
        this.tvDni.setText(child.idNumber);
        // The birthdate is passed with its stored pattern yyyy-MM-dd and the display pattern
        // dd/MM/yyyy.
        this.tvBirthDate.setText(DateUtils.changeFormat(child.birthdate, "yyyy-MM-dd", "dd/MM/yyyy"));
        // Any gender value other than the MALE value, including an unknown code, is shown as
        // FEMALE. A null gender throws here.
        this.tvGender.setText(child.gender.equals(Gender.MALE.getValue()) ? Gender.MALE.toString() : Gender.FEMALE.toString());
    }

    @OnClick(R.id.btn_go_to_freePass_multimodal)
    public void GoToFreePassMultimodal() {
        ActivityNavigator2.toFreePassMultimodalChild(getBaseActivity(),child, freePass, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btn_go_to_cud)
    public void  goToCudChild(){
        // Hands over whatever cud holds at the moment of the tap, which is null if the CUD request
        // has not succeeded.
        ActivityNavigator2.toCudChild(getBaseActivity(),child, cud, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btn_go_to_official_calendar)
    public void goToOfficialCalendar() {
        ActivityNavigator2.toOfficialCalendarChild(getBaseActivity(),child, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.btn_go_to_see_covid_vaccination)
    public void goToSeeCovidVaccinationChild() {
        ActivityNavigator2.toOfficialCalendarChild(getBaseActivity(),child, TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick(R.id.unassociate_child)
    public void goToUnassociateAChildren() {
        showUnassociateDialog();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before bindChildData, because ButterKnife.bind inside setupView fills the
        // TextViews that bindChildData writes to.
        setupView(view);
        bindChildData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_associated_child_details;
    }

    public void setupView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setTitle(title);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // the loading indicator is hidden once both the CUD and the free pass requests have finished
        showLoading();
        // Example: if the CUD reply arrives first, cudLoaded becomes true while freePassLoaded is
        // still false, so loading stays visible. When the free pass callback runs, it finds
        // cudLoaded true and hides it.
        NewCudStore.getInstance().getNewCud(
                child.gender,
                child.idNumber,
                new Response.Listener<NewCudResponse>() {
                    @Override
                    public void onResponse(NewCudResponse response) {
                        cud = response;
                        cudLoaded = true;
                        if (freePassLoaded)
                            hideLoading();
                        btnGoToCud.setVisibility(View.VISIBLE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cudLoaded = true;
                        if (freePassLoaded)
                            hideLoading();
                        btnGoToCud.setVisibility(View.GONE);
                    }
                }
        );

        DataManager dataManager = DataManager.getInstance();
        // Runs alongside the CUD request, not after it. The callback order is therefore not fixed,
        // and each callback checks the other flag.
        dataManager.getFreePassMultimodal(
                child.gender,
                child.idNumber,
                new Response.Listener<FreePassMultimodalPBA>() {
                        @Override
                        public void onResponse(FreePassMultimodalPBA response) {
                            freePass = response;
                            freePassLoaded = true;
                            if (cudLoaded)
                                hideLoading();
                            btnGoToFreePassMultimodal.setVisibility(View.VISIBLE);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            freePassLoaded = true;
                            if (cudLoaded)
                                hideLoading();
                            // A failed free pass lookup hides its button, so
                            // GoToFreePassMultimodal cannot run with a null freePass from this
                            // failure.
                            btnGoToFreePassMultimodal.setVisibility(View.GONE);
                        }
                    }
        );
    }
}
