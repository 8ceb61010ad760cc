/*
 * Form for creating or editing a single provider of the current claim: name, CUIT, address, state
 * and locality. The arguments supply either an existing provider with its list index (edit mode,
 * with the delete label shown) or no provider (create mode). Choosing a state loads the localities
 * for that state's code; in edit mode the stored state is preselected and loadLocalitiesAndSelect
 * is given the stored locality. On submit a new Provider is appended or replaces the entry at the
 * index, the claim is saved, and the screen either opens the provider list (first start) or
 * finishes.
 */
package ar.gob.selrorel.ui.fragments.consumer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.StatesProvider;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.managers.ClaimManager;
import ar.gob.selrorel.models.minprod.Provider;
import ar.gob.selrorel.presentation.navigation.ActivityNavigator;
import ar.gob.selrorel.ui.activities.ConsumerProtectionActivity;
import ar.gob.selrorel.ui.fragments.soltario.BaseFormFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

public class ConsumerProtectionProviderFormFragment extends BaseConsumerFragment {
    /**
     * Set by the caller; decides whether submit opens the provider list screen or just finishes
     * this activity.
     */
    private boolean firstStart;

    /**
     * Index of the edited provider in the claim's list; it only means something when provider is
     * non-null, and getInt yields 0 if the key is missing.
     */
    private int position;

    /**
     * The provider being edited, or null when creating; it picks which state listener is attached
     * and whether submit adds or updates.
     */
    private Provider provider;

    @BindView(R.id.etName)
    protected EditText etName;

    @BindView(R.id.etCuit)
    protected EditText etCuit;

    @BindView(R.id.etAddress)
    protected EditText etAddress;

    @BindView(R.id.tilName)
    protected TextInputLayout tilName;

    @BindView(R.id.tilCuit)
    protected TextInputLayout tilCuit;

    @BindView(R.id.tilAddress)
    protected TextInputLayout tilAddress;

    @BindView(R.id.spState)
    protected Spinner spState;

    @BindView(R.id.spLocality)
    protected Spinner spLocality;

    @BindView(R.id.llForm)
    protected LinearLayout llForm;

    @BindView(R.id.tvDelete)
    protected TextView tvDelete;

    /**
     * Holds the state names; the edit path also searches it to find the stored state's position.
     */
    private ArrayAdapter stateAdapter;

    private void deleteProvider() {
        // With an empty list nothing is removed; otherwise position must be a valid index, which
        // holds when the form was opened from a list item.
        if (ClaimManager.getInstance().getCurrentClaim().getProviders().size() > 0) {
            ClaimManager.getInstance().getCurrentClaim().getProviders().remove(position);
        }

        // The activity finishes whether or not anything was removed.
        getActivity().finish();
    }

    // VALIDATE
    // Validate cuit number.

    private boolean validateCuit() {
        // Checks run in order, digits first and then length: "20-123" fails the digit check, while
        // ten digits pass it but fail the length check.
        if (!TextUtils.isDigitsOnly(etCuit.getText().toString())) {
            tilCuit.setErrorEnabled(true);
            etCuit.setError(getString(R.string.sel_cuit_required));
            return false;
        }

        // A CUIT must be exactly 11 digits.
        if (etCuit.getText().toString().length() != 11) {
            tilCuit.setErrorEnabled(true);
            etCuit.setError(getString(R.string.sel_dni_invalid));
            return false;
        }

        // The error is cleared only once both checks pass.
        tilCuit.setErrorEnabled(false);
        return true;
    }

    /**
     * The bundle keys must match the ones readArguments reads back.
     */
    public static ConsumerProtectionProviderFormFragment newInstance(Provider provider,
            int position, boolean firstStart) {
        Bundle args = new Bundle();
        args.putBoolean("firstStart", firstStart);
        args.putSerializable("provider", provider);
        args.putInt("position", position);

        ConsumerProtectionProviderFormFragment fragment = new ConsumerProtectionProviderFormFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupStateSpinner() {
        StatesProvider statesProvider = new StatesProvider();
        // The spinner shows the values of the states map in its iteration order; findKeyByValue
        // later turns a chosen name back into its state code.
        stateAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner,
                statesProvider.getStates().values().toArray());
        stateAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spState.setAdapter(stateAdapter);

        // Create mode: there is no stored locality to select.
        if (provider == null) {
            spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                    // Index 0 never counts as a chosen state; it disables the locality spinner.
                    if (position > 0 && spState.getSelectedItem() != null) {
                        spLocality.setEnabled(true);
                        // A new StatesProvider is built here to map the chosen name back to its
                        // key.
                        StatesProvider statesProvider = new StatesProvider();
                        String codeState = BaseFormFragment.findKeyByValue(statesProvider.getStates(),
                                parent.getItemAtPosition(position).toString());
                        ConsumerProtectionProviderFormFragment consumerProtectionProviderFormFragment = ConsumerProtectionProviderFormFragment.this;
                        consumerProtectionProviderFormFragment.loadLocalities(codeState,
                                consumerProtectionProviderFormFragment.spState,
                                consumerProtectionProviderFormFragment.spLocality, null);
                    } else {
                        spLocality.setEnabled(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    //not implemented
                }
            });
        } else {
            // Edit mode: there is no else branch, so choosing index 0 leaves the locality spinner
            // as it was.
            spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                    if (position > 0 && spState.getSelectedItem() != null) {
                        spLocality.setEnabled(true);
                        StatesProvider statesProvider = new StatesProvider();
                        String codeState = BaseFormFragment.findKeyByValue(statesProvider.getStates(),
                                parent.getItemAtPosition(position).toString());
                        ConsumerProtectionProviderFormFragment consumerProtectionProviderFormFragment = ConsumerProtectionProviderFormFragment.this;
                        // The stored locality name is passed so it can be selected among the
                        // loaded localities.
                        consumerProtectionProviderFormFragment.loadLocalitiesAndSelect(codeState,
                                consumerProtectionProviderFormFragment.spLocality,
                                consumerProtectionProviderFormFragment.provider.localityProvider);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    //not implemented
                }
            });

            // The listener is attached first, so selecting the stored state afterwards can drive
            // the locality load through it.
            spState.setSelection(getSpinnerPosition(stateAdapter, provider.stateProvider));
        }
    }

    public void readArguments() {
        // Must run after binding, because it fills the bound fields from the stored provider.
        provider = (Provider) getArguments().getSerializable("provider");
        position = getArguments().getInt("position");
        firstStart = getArguments().getBoolean("firstStart");

        if (provider != null) {
            etName.setText(provider.provider);
            etAddress.setText(provider.addressProvider);
            etCuit.setText(provider.cuit);
            tvDelete.setVisibility(View.VISIBLE);
        }

        // Only name and address are required text fields; the CUIT is optional and is checked in
        // isValid only when it is filled in.
        requiredFields = new TextInputLayout[]{tilName,
                tilAddress};
        setRequiredFields(requiredFields);
        setupStateSpinner();
        // The locality spinner starts disabled; the state listener enables it once a state past
        // index 0 is selected.
        spLocality.setEnabled(false);
    }

    @OnClick(R.id.tvDelete)
    public void btDeleteProvider() {
        deleteProvider();
    }

    @OnClick(R.id.llForm)
    public void btHideSoftKeyboard() {
        hideKeyboard();
    }

    @OnClick(R.id.btSendForm)
    public void btSendForm() {
        sendForm();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        readArguments();
    }

    @Override
    protected void onSubmit() {
        // A fresh Provider is built from the form; the spinners are stored by their display text,
        // which is the text getSpinnerPosition later matches in edit mode.
        Provider provider = new Provider(
                etName.getText().toString(),
                etCuit.getText().toString(),
                etAddress.getText().toString(),
                spState.getSelectedItem().toString(),
                spLocality.getSelectedItem().toString()
        );

        // A null field means create mode, so the provider is appended; otherwise updateProvider
        // replaces the entry at position.
        if (this.provider == null) {
            ClaimManager.getInstance().getCurrentClaim().getProviders().add(provider);

        } else {
            ClaimManager.getInstance().updateProvider(provider, position);
        }

        // Saved right after the change, so the added or updated provider is persisted before
        // leaving the screen.
        ClaimManager.getInstance().save();

        // On first start the flag is set to true and the provider list screen opens; otherwise it
        // is set to false and this activity finishes.
        if (firstStart) {
            PreferencesManager.getInstance().putBoolean("cp_first_provider", true);
            ActivityNavigator.openProviderData((ConsumerProtectionActivity) this.getActivity(),
                    TransitionType.FROM_RIGHT_TO_LEFT.getId());
        } else {
            PreferencesManager.getInstance().putBoolean("cp_first_provider", false);
            getActivity().finish();
        }
    }

    @Override
    public boolean isValid() {
        Spinner[] validateableSpinners = {
                spState,
                spLocality
        };

        // Conditions short-circuit left to right; an empty CUIT passes without calling
        // validateCuit, while "123" reaches it and fails the length check.
        return validateRequiredFields(requiredFields)
                && validateSpinners(validateableSpinners)
                && (!(etCuit.getText().toString().length() > 0) || validateCuit());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consumer_protection_provider_form;
    }

}
