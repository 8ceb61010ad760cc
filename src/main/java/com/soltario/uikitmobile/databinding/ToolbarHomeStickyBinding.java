/*
 * Binds an already inflated sticky home toolbar whose root is a MaterialToolbar. bind walks twelve
 * required IDs in a fixed order inside a labelled block; id always holds the ID being tried, so
 * the first missing view breaks out to one throw that names it. Four found views become fields;
 * the other eight must only be present for bind to succeed.
 */
package com.soltario.uikitmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.soltario.uikitmobile.R;
import com.soltario.uikitmobile.text.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarHomeStickyBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar rootView;

    @NonNull
    public final ConstraintLayout containerImageProfile;

    @NonNull
    public final AppCompatImageView menuToolbar;

    @NonNull
    public final AppCompatImageView toolbarProfileVerified;

    @NonNull
    public final CircleImageView toolbarProfileImage;

    /**
     * toolbarProfileImage comes third here, before menuToolbar, though the fields list it last;
     * the two AppCompatImageView arguments would not be caught by the compiler if swapped.
     */
    public ToolbarHomeStickyBinding(@NonNull MaterialToolbar rootView, @NonNull ConstraintLayout containerImageProfile,
                                    @NonNull CircleImageView toolbarProfileImage, @NonNull AppCompatImageView menuToolbar, @NonNull AppCompatImageView toolbarProfileVerified) {
        this.rootView = rootView;
        this.containerImageProfile = containerImageProfile;
        this.menuToolbar = menuToolbar;
        this.toolbarProfileVerified = toolbarProfileVerified;
        this.toolbarProfileImage = toolbarProfileImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarHomeStickyBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and reaches the message
        // below.
        int id;
        missingId: {
            // Checked first, so a root with none of these children reports btnBackToolbar.
            id = R.id.btnBackToolbar;
            AppCompatImageView btnBackToolbar = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToolbar == null) {
                break missingId;
            }

            id = R.id.containerImageProfile;
            ConstraintLayout containerImageProfile = ViewBindings.findChildViewById(rootView, id);
            if (containerImageProfile == null) {
                break missingId;
            }

            // Presence checks like this one make bind reject a layout lacking any toolbar variant,
            // even though the found view is not kept.
            id = R.id.hamburger_toolbar_back;
            AppCompatImageView hamburgerToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (hamburgerToolbarBack == null) {
                break missingId;
            }

            id = R.id.hamburger_toolbar_image;
            AppCompatImageView hamburgerToolbarImage = ViewBindings.findChildViewById(rootView, id);
            if (hamburgerToolbarImage == null) {
                break missingId;
            }

            id = R.id.home_toolbar_image;
            AppCompatImageView homeToolbarImage = ViewBindings.findChildViewById(rootView, id);
            if (homeToolbarImage == null) {
                break missingId;
            }

            id = R.id.main_toolbar_uno;
            ConstraintLayout mainToolbarUno = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbarUno == null) {
                break missingId;
            }

            id = R.id.simpleToolbar;
            ConstraintLayout simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }

            id = R.id.simpleWithTitleToolbar;
            ConstraintLayout simpleWithTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleWithTitleToolbar == null) {
                break missingId;
            }

            // This ID feeds the toolbarProfileImage field; field names do not follow ID names, so
            // match them by ID.
            id = R.id.toolbar_image_profile;
            CircleImageView toolbarProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfileImage == null) {
                break missingId;
            }

            id = R.id.toolbar_menu;
            AppCompatImageView menuToolbar = ViewBindings.findChildViewById(rootView, id);
            if (menuToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_profile_verified;
            AppCompatImageView toolbarProfileVerified = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfileVerified == null) {
                break missingId;
            }

            id = R.id.txtTitleToolbar;
            CustomTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleToolbar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the MaterialToolbar cast comes last,
            // so a missing child is reported before a wrong root type.
            return new ToolbarHomeStickyBinding((MaterialToolbar) rootView, containerImageProfile, toolbarProfileImage, menuToolbar, toolbarProfileVerified);
        }
        // Reached only by a break, with id still set to the lookup that returned null; if
        // toolbar_menu is absent, every earlier check passed and the message names toolbar_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
