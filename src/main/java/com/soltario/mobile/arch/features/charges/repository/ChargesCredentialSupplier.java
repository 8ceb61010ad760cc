/*
 * Maps an int index to a value read through a Kotlin zero-argument function: most indexes give the
 * result of getType on one CredentialType constant, and the others give Boolean.FALSE. The index
 * is fixed at construction and invoke keeps no state, so repeated calls on one instance give the
 * same answer.
 */
package com.soltario.mobile.arch.features.charges.repository;

import com.soltario.mobile.arch.features.credential.enums.CredentialType;

import kotlin.jvm.functions.Function0;

public final class ChargesCredentialSupplier implements Function0 {
   /**
    * Set once in the constructor; it is the only input to invoke.
    */
   public final int index;

   public ChargesCredentialSupplier(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Indexes 1, 4, 8, 12, 15, 17, 19, 21, 22, 24 and 28 return Boolean.FALSE. Every other index
      // from 0 to 27 calls getType on its own constant, so index 0 gives CHARGES and index 2 gives
      // FREE_PASS.
      switch(this.index) {
      case 0:
         return CredentialType.CHARGES.getType();
      case 1:
         return Boolean.FALSE;
      case 2:
         return CredentialType.FREE_PASS.getType();
      case 3:
         return CredentialType.PUBLIC_LAWYERS_CAP.getType();
      case 4:
         return Boolean.FALSE;
      case 5:
         return CredentialType.CREDENTIAL_ANMAC.getType();
      case 6:
         return CredentialType.SYMBOL.getType();
      case 7:
         return CredentialType.AERONAUTICAL.getType();
      case 8:
         return Boolean.FALSE;
      case 9:
         return CredentialType.CREDENTIAL_ENACOM.getType();
      case 10:
         return CredentialType.CREDENTIAL_ENACOM_RAF.getType();
      case 11:
         return CredentialType.CANNABIS.getType();
      case 12:
         return Boolean.FALSE;
      case 13:
         return CredentialType.CREDENTIAL_NOTARY_CABA.getType();
      case 14:
         return CredentialType.MEDICAL_PRESCRIPTIONS.getType();
      case 15:
         return Boolean.FALSE;
      case 16:
         return CredentialType.CUIL.getType();
      case 17:
         return Boolean.FALSE;
      case 18:
         return CredentialType.TRANSPLANTED.getType();
      case 19:
         return Boolean.FALSE;
      case 20:
         return CredentialType.DRIVER_LICENSE.getType();
      case 21:
         return Boolean.FALSE;
      case 22:
         return Boolean.FALSE;
      case 23:
         return CredentialType.COVID_19.getType();
      case 24:
         return Boolean.FALSE;
      case 25:
         return CredentialType.PUBLIC_LAWYERS_GBA.getType();
      case 26:
         return CredentialType.VACCINES.getType();
      case 27:
         return CredentialType.MEDICAL_COVERAGE.getType();
      case 28:
         return Boolean.FALSE;
      // Any index not listed, such as 29 or -1, lands here and yields the SUBSIDIES type, not
      // Boolean.FALSE.
      default:
         return CredentialType.SUBSIDIES.getType();
      }
   }
}
