/*
 * Builds the pages of a credential pager from a list of images, choosing a fragment by the image's
 * face: a QR face gets the QR screen and any other face the image detail screen. The list is kept
 * by reference, and its size is the page count.
 */
package ar.gob.selrorel.presentation.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.ui.fragments.soltario.CredentialQRFragment;
import ar.gob.selrorel.ui.fragments.soltario.CredentialWithImageDetailFragment;
import ar.gob.selrorel.helpers.CredentialSide;

/**
 * One page per image of a credential: its front, back and QR.
 */
public class CredentialPagerAdapter extends FragmentStatePagerAdapter {

    private final List<CredentialImg> images;

    public CredentialPagerAdapter(FragmentManager manager, List<CredentialImg> images) {
        // Only the page on screen is resumed; the pages kept beside it are held at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CredentialImg image = images.get(position);
        if (image.cardFace == CredentialSide.QR) {
            return CredentialQRFragment.newInstance(image);
        }
        CredentialWithImageDetailFragment detail = new CredentialWithImageDetailFragment();
        Bundle args = new Bundle();
        // The detail screen gets its image as a Serializable argument under the key
        // "credentialImg".
        args.putSerializable("credentialImg", image);
        detail.setArguments(args);
        return detail;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
