/*
 * A binding with no fields whose getRoot returns null; it offers no inflate or bind.
 */
package com.soltario.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeCardBackBinding implements ViewBinding {
   @Override
   public final View getRoot() {
      return null;
   }
}
