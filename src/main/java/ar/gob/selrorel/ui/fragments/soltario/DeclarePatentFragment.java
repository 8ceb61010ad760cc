/*
 * Lets the user declare a patent for the current symbol and choose how long it stays valid, then
 * sends the update and closes the hosting DeclarePatentActivity with the outcome. onViewCreated
 * looks up views by id and configures them: the spinner gets the validity options, save validates
 * and submits, cancel goes back, and labels show any stored patent and its expiry. submitSymbol
 * turns the selected option into an expiry string and posts it through SymbolManager. On success
 * it writes the same values into the stored symbol before finishing.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.data.managers.SymbolManager;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.helpers.ValidityOption;
import ar.gob.selrorel.presentation.navigation.ActivityTransitions;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.symbol.NewSymbolResponse;
import ar.gob.selrorel.models.symbol.Symbol;
import ar.gob.selrorel.models.symbol.UpdateSymbolApi;
import ar.gob.selrorel.ui.activities.DeclarePatentActivity;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class DeclarePatentFragment extends BaseFragment {

	/**
	 * Also assigned in findViews from the same id.
	 */
	@BindView(R.id.spSymbolPatentValidity) protected AppCompatSpinner spSymbolPatentValidity;

	TextInputEditText patentInput;
	TextInputLayout patentInputLayout;

	//region Views
	private TextView patentLabel;
	private TextView validityLabel;
	private TextView patentHint;
	private Button saveButton;
	private Button cancelButton;
	//endregion

	private ArrayAdapter<String> validityAdapter;

	private Profile profile;

	private ArrayList<Integer> spinnerIds = new ArrayList<>();

	private boolean submitting = false;

	private void submitSymbol() {
		showLoading();

		// The selected item id is compared with ValidityOption ids. An ArrayAdapter's item id is
		// its position, so the order of the string array must match those ids.
		final long selectedValidity = spSymbolPatentValidity.getSelectedItemId();
		String validityDate;
		if (selectedValidity == ValidityOption.VALIDITTY_6H.getId()) {
			// Example: option VALIDITTY_6H yields the time six hours from now, formatted as
			// yyyy-MM-dd HH:mm:ss.
			validityDate = DateUtils.getDateAfterHours("yyyy-MM-dd HH:mm:ss", 6);
		} else if (selectedValidity == ValidityOption.VALIDITY_24H.getId()){
			//24 hours
			validityDate = DateUtils.getDateAfterHours("yyyy-MM-dd HH:mm:ss", 24);
		} else if (selectedValidity == ValidityOption.FULL_VALIDITY.getId()){
			//Full validity
			validityDate = SymbolManager.getInstance().getSymbol().expira_en + " 00:00:00";
		} else {
			// Full validity appends a midnight time to the symbol's expira_en so it matches the
			// same pattern; any unrecognised id sends an empty expiry.
			validityDate = "";
		}

		// An effectively final copy, so the success callback stores exactly the string that was
		// sent.
		final String validityDateCopy = validityDate;

		// The request carries the input text as typed, while the stored symbol gets it
		// upper-cased.
		SymbolManager.getInstance().updateSymbol( new UpdateSymbolApi(SymbolManager.getInstance().getSymbol().id, patentInput.getText().toString(), validityDate),
				new Response.Listener<NewSymbolResponse>() {
					@Override public void onResponse(NewSymbolResponse response) {
						// The local symbol is saved before the attachment check, so the cache
						// updates even after the user has left the screen.
						hideLoading();
						// Update local symbol
						Symbol updatedSymbol = SymbolManager.getInstance().getSymbol();
						updatedSymbol.patente = patentInput.getText().toString().toUpperCase();
						updatedSymbol.validity = (int)selectedValidity;
						updatedSymbol.patenteFechaVencimiento = validityDateCopy;
						SymbolManager.getInstance().saveSymbol(updatedSymbol);
						if (!isAdded()) {
							return;
						}
						// Go back
						ActivityTransitions.finishWithResult((DeclarePatentActivity)getActivity(),
								patentInput.getText().toString(), selectedValidity, true, true, false,
								getResources().getString(R.string.add_patent_success), TransitionType.FROM_RIGHT_TO_LEFT.getId());
					}
				}, new Response.ErrorListener() {
			@Override public void onErrorResponse(VolleyError error) {
				hideLoading();
				if (!isAdded()) {
					return;
				}
				// Failure also finishes the activity, passing the error message instead of the
				// success one.
				ActivityTransitions.finishWithResult((DeclarePatentActivity)getActivity(),
						patentInput.getText().toString(), selectedValidity, false, false, true,
						getResources().getString(R.string.add_patent_error), TransitionType.FROM_RIGHT_TO_LEFT.getId());
			}
		}
		);
	}

	/**
	 * Shows an error on the patent field when it is empty
	 */
	private boolean validatePatentInput() {
		// Blank input shows the patent hint as error text and returns false. Valid input clears
		// the error and disables it, which removes the error space from the layout.
		if (StringUtils.isNullOrEmpty(patentInput.getText().toString())) {
			patentInputLayout.setError(getString(R.string.patent_hint));
			return false;
		} else {
			patentInputLayout.setError(null);
			patentInputLayout.setErrorEnabled(false);
			return true;
		}
	}

	public static DeclarePatentFragment newInstance() { return new DeclarePatentFragment(); }

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findViews(view);
		setupViews();
	}

	private void setupValiditySpinner() {
		// Rows and dropdown entries use separate layouts; the entries come from the
		// symbol_patent_ways_of_validity array.
		validityAdapter = new ArrayAdapter<String>(getActivity(),
			R.layout.results_sptinner_list_item_1,
			getResources().getStringArray(R.array.symbol_patent_ways_of_validity));
		validityAdapter.setDropDownViewResource(R.layout.results_sptinner_list_item_2);
		spSymbolPatentValidity.setAdapter(validityAdapter);

		spSymbolPatentValidity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
										int position, long id) {
			}

			@Override public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	public void findViews(View baseView) {
		// Button
		saveButton = baseView.findViewById(R.id.ceDeclarePatentSave);
		spSymbolPatentValidity = baseView.findViewById(R.id.spSymbolPatentValidity);
		// Paints the root view with the default fragment background.
		baseView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundFragmentDefault));
		patentInput = baseView.findViewById(R.id.ceDeclarePatent);
		patentInputLayout = baseView.findViewById(R.id.ceDeclarePatentLayout);
		patentLabel = baseView.findViewById(R.id.tvPatentWithValue);
		validityLabel = baseView.findViewById(R.id.tvValidityLabel);
		patentHint = baseView.findViewById(R.id.tvDeclarePatentHint);
		// Button cancel
		cancelButton = baseView.findViewById(R.id.btn_cancel);
	}

	public void setupViews(){
		profile = SessionManager.getInstance().getProfile();
		Symbol symbol = SymbolManager.getInstance().getSymbol();

		setupValiditySpinner();
		// set Title in toolbar
		if (getActivity() != null && ((DeclarePatentActivity)getActivity()).getSupportActionBar() != null) {
			getBaseActivity().getSupportActionBar().setTitle(getResources().getString(R.string.title_declare_patent));
		}

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
				// The keyboard is hidden first, and submission runs only for non-empty input.
				if(validatePatentInput()) {
					showLoading();
					submitSymbol();
				}
			}
		});

		final String eleccion = getResources().getString(R.string.patent_expires);

		// The expiry label appears only when both a patent and its expiry are stored. It joins the
		// patent_expires text and the symbol's formatted date with a space.
		if(symbol != null &&
				StringUtils.isNotEmpty(symbol.patenteFechaVencimiento) &&
				StringUtils.isNotEmpty(symbol.patente)) {
			String finalString = eleccion + " " + symbol.getFechaVencimientoPatente();
			validityLabel.setVisibility(View.VISIBLE);
			validityLabel.setText(finalString);
		}

		// A stored patent replaces the hint with a label: the patent_ellection text followed by
		// the patent in upper case.
		if(symbol != null && StringUtils.isNotEmpty(symbol.patente) ) {
			patentHint.setVisibility(View.GONE);
			patentLabel.setVisibility(View.VISIBLE);
			String patentholder = getResources().getString(R.string.patent_ellection);
			patentLabel.setText(patentholder + symbol.patente.toUpperCase());
		}

		// Cancel button
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) { goBack(); }
		});
	}

	@Override protected int getLayoutId() { return R.layout.fragment_declare_patent; }
}
