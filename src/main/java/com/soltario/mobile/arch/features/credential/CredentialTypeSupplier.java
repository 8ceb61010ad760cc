/*
 * Maps an int index to a value read through a Kotlin zero-argument function: either the result of
 * getType on one CredentialType constant or Boolean.FALSE. The index is fixed at construction, and
 * invoke reads nothing else, so each instance always returns the same value.
 */
package com.soltario.mobile.arch.features.credential;

import com.soltario.mobile.arch.features.credential.enums.CredentialType;

import kotlin.jvm.functions.Function0;

public final class CredentialTypeSupplier implements Function0 {
   /**
    * Set once in the constructor; it chooses the branch in invoke.
    */
   public final int index;

   public CredentialTypeSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Boolean.FALSE comes back for indexes 3, 6, 8, 10, 13, 14, 16, 18, 22, 24 and 26. The
      // remaining indexes from 1 to 28 each map to one constant, so index 5 gives the DNI type.
      switch(this.index) {
      case 0:
      // Index 0 shares the default branch, so 0 and any unlisted index such as 29 or -1 give
      // Boolean.FALSE. This differs from ChargesCredentialSupplier, whose default gives a
      // credential type.
      default:
         return Boolean.FALSE;
      case 1:
         return CredentialType.CMA.getType();
      case 2:
         return CredentialType.MEDICAL_PRESCRIPTIONS.getType();
      case 3:
         return Boolean.FALSE;
      case 4:
         return CredentialType.CREDENTIAL_PREFECTURE.getType();
      case 5:
         return CredentialType.DNI.getType();
      case 6:
         return Boolean.FALSE;
      case 7:
         return CredentialType.MEDULLA.getType();
      case 8:
         return Boolean.FALSE;
      case 9:
         return CredentialType.CRIMINAL_RECORDS.getType();
      case 10:
         return Boolean.FALSE;
      case 11:
         return CredentialType.NAUTICAL.getType();
      case 12:
         return CredentialType.CUD.getType();
      case 13:
         return Boolean.FALSE;
      case 14:
         return Boolean.FALSE;
      case 15:
         return CredentialType.ART.getType();
      case 16:
         return Boolean.FALSE;
      case 17:
         return CredentialType.JOBS.getType();
      case 18:
         return Boolean.FALSE;
      case 19:
         return CredentialType.EDUCATION_DEGREES.getType();
      case 20:
         return CredentialType.MEDICAL_LICENSES.getType();
      case 21:
         return CredentialType.ORGAN_DONATION.getType();
      case 22:
         return Boolean.FALSE;
      case 23:
         return CredentialType.VOTING.getType();
      case 24:
         return Boolean.FALSE;
      case 25:
         return CredentialType.SONS.getType();
      case 26:
         return Boolean.FALSE;
      case 27:
         return CredentialType.VEHICLES.getType();
      case 28:
         return CredentialType.VEHICLE_DRIVERS.getType();
      }
   }
}
