/*
 * Detail fragment that decodes a base64 image from the "credentialImg" argument and shows it in
 * ivDriverLicense through Glide. It records in ImageValidated whether the image was displayed.
 * onViewCreated calls loadImage after the base setup. Subclasses override loadImage and call super
 * first so that credentialImg is set. An empty image, a decode error or a failed load all leave
 * ImageValidated false.
 */
package ar.gob.selrorel.ui.fragments.soltario;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import ar.gob.selrorel.R;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;
import ar.gob.selrorel.views.ImageViewCustom;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CredentialWithImageDetailFragment extends CredentialDetailFragment {

    @BindView(R.id.iv_driver_license)
    protected ImageViewCustom ivDriverLicense;

    /**
     * Null until loadImage reads the arguments.
     */
    public CredentialImg credentialImg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadImage();
    }

    protected void loadImage() {
        // The arguments must contain this key, as set by newInstance in the subclass.
        credentialImg = (CredentialImg) getArguments().getSerializable("credentialImg");
        //Base64 de la imagen implementando validaciones
        try {
            if(StringUtils.isNotEmpty(credentialImg.image)){
                // Base64.decode throws IllegalArgumentException on malformed input; the catch
                // below maps that to ImageValidated false.
                byte[] decodedString = Base64.decode(credentialImg.image, Base64.DEFAULT);
                Glide.with(context).asBitmap().load(decodedString).placeholder(R.drawable.drawable_rounded).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap e, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        credentialImg.ImageValidated = true;
                        ivDriverLicense.setImageBitmap(e);
                        ivDriverLicense.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        // Returning true tells Glide the resource was handled, so Glide does not
                        // put it into the target itself. That is why the bitmap is set by hand
                        // above.
                        return true;
                    }
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        credentialImg.ImageValidated = false;
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }
                }).into(ivDriverLicense);
            }else{
                // No request is made for an empty string.
                credentialImg.ImageValidated = false;
            }
        } catch (Exception e) {
            credentialImg.ImageValidated = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_credential_image;
    }

}
