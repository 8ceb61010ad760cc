/*
 * Shows a two-column grid of emergency phones taken from the shared EmergencyPhoneRepository and
 * opens a call dialog for the tapped entry. onViewCreated binds the RecyclerView through
 * ButterKnife and only then builds the grid, so setupRecyclerView relies on bindViews having
 * filled rvEmergencyPhones. The phones list feeds the adapter, the span lookup and the click
 * handler, and each of them indexes it by adapter position.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ar.gob.selrorel.R;
import ar.gob.selrorel.api.services.EmergencyPhoneRepository;
import ar.gob.selrorel.listeners.OnItemClickListener;
import ar.gob.selrorel.helpers.PhoneCallDialog;
import ar.gob.selrorel.helpers.RecyclerItemTouchListener;
import ar.gob.selrorel.view.adapters.EmergencyPhonesAdapter;
import ar.gob.selrorel.models.emergencyphones.EmergencyPhone;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class EmergencyPhonesFragment extends BaseFragment {

    @BindView(R.id.rv_emergency_phones)
    protected RecyclerView rvEmergencyPhones;
    private EmergencyPhonesAdapter adapter;
    /**
     * Starts empty and is replaced with the repository's list in setupRecyclerView; grid positions
     * index into whatever it holds.
     */
    private List<EmergencyPhone> phones = new ArrayList<>();

    public EmergencyPhonesFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so the fragment carries no state of its own across recreation.
     */
    public static EmergencyPhonesFragment newInstance() {
        EmergencyPhonesFragment fragment = new EmergencyPhonesFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_phones;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupRecyclerView touches rvEmergencyPhones.
        bindViews(view);
        setupRecyclerView();
    }

    /**
     * The number is passed as an int straight to PhoneCallDialog, which is shown over the host
     * activity.
     */
    public void showPhoneDialog(int phone) {
        PhoneCallDialog dialog = new PhoneCallDialog(getActivity(), phone);
        dialog.show();
    }

    private void setupRecyclerView() {
        // load data and create adapter
        phones = EmergencyPhoneRepository.getInstance().getEmergencyPhones();
        // The adapter is built from the same list that the span lookup and click handler read; the
        // cast assumes the grid's default item animator, and turning off change animations makes
        // updated items redraw in place without a cross-fade.
        adapter = new EmergencyPhonesAdapter(getContext(), phones);
        ((SimpleItemAnimator) rvEmergencyPhones.getItemAnimator()).setSupportsChangeAnimations(false);
        // set layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostContext(), 2);
        // With two spans per row, an entry whose size converts to 12 returns 2 and fills a row
        // alone, while any other size returns 1 and shares a row; for example sizes 12, 6, 6 give
        // one full row followed by one row of two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of size 12 take the full row
                if (Integer.valueOf(phones.get(position).size) == 12) {
                    return 2;
                }
                return 1;
            }
        });

        // set item click
        rvEmergencyPhones.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), rvEmergencyPhones, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap that resolves to no adapter position is ignored instead of indexing the
                // list with -1.
                if (position != RecyclerView.NO_POSITION)
                    showPhoneDialog(phones.get(position).phone);
            }

            @Override
            public void onItemLongClick(View childView, int id, float x, float y) {

            }
        }));

        // set adapter
        rvEmergencyPhones.setLayoutManager(gridLayoutManager);
        rvEmergencyPhones.setAdapter(adapter);
        // Nested scrolling lets the grid pass scroll movement to a scrolling parent.
        rvEmergencyPhones.setNestedScrollingEnabled(true);
    }

    public void bindViews(View view) {
        // Fills rvEmergencyPhones through the generated binding; the returned Unbinder is not
        // kept.
        ButterKnife.bind(this, view);
    }
}
