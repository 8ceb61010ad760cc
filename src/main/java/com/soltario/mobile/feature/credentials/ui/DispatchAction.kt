/*
 * Bundles a target, a source, an integer kind and an optional extra into a no-argument function,
 * then on invoke casts them according to kind and runs one of three kinds of work. Kinds 0 to 7
 * pass a credential row holder's parent row and its content to a row callback. Kinds 8 and 9 ask
 * ExplanatorImpl to highlight a view or a path. Any other kind opens an image picker for a
 * WLChromeClient and leaves the callback and pending Uri in its imageSelector. The casts are
 * unchecked, so the constructor arguments must match the kind or invoke throws ClassCastException.
 */
package com.soltario.mobile.feature.credentials.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Path
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.tutorial.explanator.ExplanatorImpl
import com.soltario.webkit.R
import com.soltario.webkit.core.chromeclient.WLChromeClient

/**
 * Each instance has one purpose: kind is fixed at construction and picks the same branch every
 * time invoke runs.
 */
class DispatchAction(
    private val target: Any,
    private val source: Any,
    private val kind: Int,
    private val extra: Any?
) : () -> Any? {
    /**
     * Every branch returns Unit except 8 and 9, which return whatever the highlight call returns.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 7 differ only in the holder subtype that source is cast to. For example,
            // kind 3 with an ItemEmpty holder and content c calls target with (holder.parent, c).
            // A null extra throws at the content cast because that cast is to a non-null type,
            // even though the callback itself accepts a null content.
            0 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.Body
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            1 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.Header
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            2 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.InformationContact
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            3 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.ItemEmpty
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            4 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.ItemRow
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            5 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.ItemRowButton
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            6 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.ItemRowDouble
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            7 -> {
                val block = target as (Pair<CredentialRow, CredentialRowContent?>) -> Unit
                val key = source as CredentialContentViewHolder.ItemRowDoubleHeight
                val rowContent = extra as CredentialRowContent
                block.invoke(key.parent to rowContent)
                return Unit
            }
            8 -> {
                val receiver = target as ExplanatorImpl
                val view = source as View
                // extra is cast to a nullable Int, so a null extra is passed on to the highlight
                // call instead of failing.
                return ExplanatorImpl.highlightView(receiver, view, extra as Int?)
            }
            9 -> {
                val receiver = target as ExplanatorImpl
                val path = source as Path
                return ExplanatorImpl.highlightPath(receiver, path, extra as Int?)
            }
            else -> {
                // Every kind outside 0 to 9, negative ones included, lands here. extra must be the
                // ValueCallback that receives the chosen Uris.
                val vc = target as WLChromeClient
                val context = source as Context
                val callback = extra as ValueCallback<Array<Uri>>
                val selector = vc.imageSelector
                // The callback is stored on the shared selector before anything is launched.
                selector.filePathCallback = callback
                // A failure while creating the file or its Uri is caught and the flow goes on, and
                // a null file is skipped the same way. In both cases pendingImageUri keeps
                // whatever value the selector already held.
                try {
                    val imageFile = selector.imageFileCreator.createImageFile(context)
                    if (imageFile != null) {
                        // The authority is the package name plus a fixed suffix, e.g.
                        // com.example.app.commons.fileprovider for package com.example.app. It
                        // must match a declared FileProvider authority or getUriForFile throws.
                        selector.pendingImageUri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.commons.fileprovider",
                            imageFile
                        )
                    }
                } catch (e: Exception) {
                    e.message
                }

                val pendingUri = selector.pendingImageUri
                // The camera option is offered only when a camera, its permission, a handler and an output Uri are all available
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
                    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        resolveActivity(context.packageManager) != null && pendingUri != null
                    ) {
                        // addFlags returns the Intent, so as the last expression of run it makes
                        // takePictureIntent the configured intent. The write grant lets the camera
                        // app write to the output Uri.
                        putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    } else {
                        null
                    }
                }

                // This content picker is always launched, either alone or as the base of the
                // chooser. EXTRA_LOCAL_ONLY asks for content already on the device.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }

                val launcher = selector.activityResultLauncher
                if (takePictureIntent != null) {
                    // When the camera is usable, the chooser shows the content picker and adds the
                    // camera intent as an extra initial option.
                    val chooser = Intent.createChooser(
                        contentSelectionIntent,
                        context.getString(R.string.wl_choose_upload_option_file)
                    ).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takePictureIntent))
                    }
                    launcher.launch(chooser)
                } else {
                    // Without a usable camera, only the content picker is launched, with no
                    // chooser title.
                    launcher.launch(contentSelectionIntent)
                }
                return Unit
            }
        }
    }
}
