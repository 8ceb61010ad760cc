/*
 * Registers a Koin factory that asks CredentialsModule.provideService for a CredentialsService
 * built from the Retrofit qualified as gateway, new on each request.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.di.module.CredentialsModule
import com.soltario.mobile.arch.features.credential.services.CredentialsService
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

public val com_soltario_mobile_arch_di_module_CredentialsModule: Module = module {
    val module = CredentialsModule()

      factory<CredentialsService>(
        qualifier = null
      ) {
        // Fails at resolution if no Retrofit is registered under the gateway qualifier.
        module.provideService(get<Retrofit>(qualifier=StringQualifier(value="gateway")))
      }
  }

public val CredentialsModule.module: Module
  get()  = com_soltario_mobile_arch_di_module_CredentialsModule
