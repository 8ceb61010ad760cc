/*
 * Shows the user's profile: picture, name, CUIL and validation state, and lets the user remove the
 * picture or pick a new one. onViewCreated binds the views, then loadProfile fills them from
 * SessionManager and stores the session in a field that loadPicture and loadImage need. Tapping
 * the image opens a dialog whose confirm button either removes the current picture or launches a
 * gallery picker with request code 0. onActivityResult shows the picked image and saves it in
 * PreferencesManager as a base64 string.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ar.gob.selrorel.R;
import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.views.navigation.ActivityNavigator2;
import ar.gob.selrorel.helpers.AppApplication;
import ar.gob.selrorel.helpers.DialogHelper;
import ar.gob.selrorel.helpers.PreferencesManager;
import ar.gob.selrorel.helpers.QrUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.helpers.TransitionType;
import ar.gob.selrorel.ui.fragments.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.IOException;

public class ProfilePictureFragment extends BaseFragment {

    @BindView(R.id.riv_rounded_image)
    protected ImageView roundedImage;

    @BindView(R.id.tv_name)
    protected TextView tvName;

    @BindView(R.id.tv_cuil_number)
    protected TextView tvCuilNumber;

    @BindView(R.id.tv_validation_status)
    protected TextView tvValidationStatus;

    @BindView(R.id.btn_go_to_basic_data)
    protected Button btnGoToBasicData;

    @BindView(R.id.iv_validated)
    protected ImageView ivValidated;

    @BindString(R.string.profile_picture_title)
    protected String titleSection;

    /**
     * Null until loadProfile runs.
     */
    SessionManager session;

    public static ProfilePictureFragment newInstance() {
        return new ProfilePictureFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_profile;
    }

    public void loadProfile(){

        session = SessionManager.getInstance();
        loadImage();
        tvName.setText(StringUtils.capitalize(session.getProfile().getName()));
        // The check mark follows session.isValidated(), while the status text below follows the
        // profile's isUserValidated().
        ivValidated.setVisibility(session.isValidated() ? View.VISIBLE: View.GONE);
        tvCuilNumber.setText(getString(R.string.placeholder_id_number, session.getProfile().idNumber));
        tvValidationStatus.setText(getString(session.getProfile().isUserValidated()?R.string.state_validated:R.string.state_not_validated));

    }

    @OnClick({R.id.btn_go_to_basic_data})
    public void goToBasaicData(){
        ActivityNavigator2.openBasicData(getBaseActivity(), TransitionType.FROM_RIGHT_TO_LEFT.getId());
    }

    @OnClick({R.id.riv_rounded_image})
    public void loadPicture(){
        // The title, message and confirm label all depend on whether a picture already exists.
        DialogHelper.showDialog(getBaseActivity(), getString(session.hasProfilePicture() ? R.string.body_picture_title : R.string.body_picture_load_title) , getString(session.hasProfilePicture() ? R.string.body_picture_message : R.string.body_picture_load_message), getString(session.hasProfilePicture() ? R.string.confirm_remove_picture: R.string.confirm_load_picture_from_gallery), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removal happens right away; the gallery branch only starts a picker whose result
                // arrives later in onActivityResult.
                if(session.hasProfilePicture()){
                    session.removeProfilePicture();
                }else{
                    openGallery();
                }
                // After removal this shows the updated picture; after opening the gallery it
                // reloads the previous one, because the pick has not finished yet.
                loadImage();
            }
        }, getString(R.string.title_dialog_cancel), new DialogInterface.OnClickListener() {
            // Cancelling only closes the dialog.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        },true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the one used by openGallery.
        if(requestCode == 0){
            if(resultCode == Activity.RESULT_OK){
                if(data!=null){

                    final Uri uri = data.getData();
                    // The image is shown from the URI before conversion, so it still appears if
                    // decoding the bitmap fails.
                    roundedImage.setImageURI(uri);

                    try {
                        final Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        PreferencesManager.getInstance().putString("user_picture_profie", QrUtils.bitmapToBase64(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }
        }

    }

    public void openGallery(){
        // Picks from external image storage, wrapped in a chooser.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try{
            intent.putExtra("return-data", true);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
        }catch(ActivityNotFoundException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        setupView(view);
        loadProfile();
    }

    /**
     * Binds the views and sets the action bar title with up navigation.
     */
    public void setupView(View view){
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        if(getBaseActivity().getSupportActionBar()!=null){
            getBaseActivity().getSupportActionBar().setTitle(titleSection);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void loadImage(){
        // Glide is given the application context, so the load is tied to the application's
        // lifetime rather than the fragment's.
        Glide.with(AppApplication.getInstance().getApplicationContext()).load(session.getProfilePicture()).into(roundedImage);
    }
}
