/*
 * Builds the two CUD requirement tabs from the first result of the answer. Position 0 lists that
 * result's boards together with the host, and position 1 shows what to bring, using the result and
 * the requirement. The behaviour flag passed to the base class resumes only the tab being shown.
 */
package ar.gob.selrorel.components.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ar.gob.selrorel.R;
import ar.gob.selrorel.interfaces.RequirementsFactory;
import ar.gob.selrorel.models.minhealth.CudRequirement;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.Mettings;
import ar.gob.selrorel.models.minhealth.responseCudRequirement.ResponseCudRequirement;
import ar.gob.selrorel.ui.fragments.cudRequirement.tabs.WhatToBringFragment;
import ar.gob.selrorel.ui.fragments.cudRequirement.tabs.WhereToGoFragment;

/**
 * The two tabs of a CUD requirement answer: where to go (the boards) and what to bring.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final Mettings mettings;
    private final CudRequirement requirement;
    private final Context context;
    private final RequirementsFactory host;

    public TabsPagerAdapter(FragmentManager manager, ResponseCudRequirement response, CudRequirement requirement, Context context, RequirementsFactory host) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Only the first result is kept, and the answer must hold at least one result or this read
        // fails in the constructor.
        this.mettings = response.results.get(0);
        this.requirement = requirement;
        this.context = context;
        this.host = host;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the what-to-bring tab; getCount limits positions to 0
        // and 1.
        return position == 0 ? WhereToGoFragment.newInstance(mettings.juntas, host) : WhatToBringFragment.newInstance(mettings, requirement);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getItem: 0 is where to go and 1 is what to bring.
        return context.getString(position == 0 ? R.string.cud_where_to_go : R.string.cud_what_to_bring);
    }
}
