/*
 * Returns, for each index, either Boolean.FALSE or a starting value taken from the popup and
 * dialog classes, as a Kotlin zero-argument function.
 */
package com.soltario.mobile.arch.features.vehicles.repository;

import com.soltario.tutorial.explanator.popup.DynamicPopupWindow;
import com.soltario.uikitmobile.dialog.DownloadFileDialog;

import kotlin.jvm.functions.Function0;

import kotlinx.io.files.FileSystemJvmKt;

public final class VehiclesFeatureSupplier implements Function0 {
   public final int index;

   public VehiclesFeatureSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return Boolean.FALSE;
      case 1:
         return Boolean.FALSE;
      case 2:
         return DynamicPopupWindow.initialState();
      case 3:
         return DynamicPopupWindow.initialPopupState();
      case 4:
         return DownloadFileDialog.initialState();
      // Indexes of 5 and up, and all negative indexes, land here.
      default:
         return FileSystemJvmKt.a();
      }
   }
}
