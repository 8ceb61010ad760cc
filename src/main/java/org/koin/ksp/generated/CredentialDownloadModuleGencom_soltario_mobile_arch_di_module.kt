/*
 * Registers a Koin factory that builds CredentialDownloadServices from the gateway-qualified
 * Retrofit through CredentialDownloadModule, giving a new instance on each request.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.di.module.CredentialDownloadModule
import com.soltario.mobile.arch.features.download.services.CredentialDownloadServices
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

public val com_soltario_mobile_arch_di_module_CredentialDownloadModule: Module = module {
    val module = CredentialDownloadModule()

      factory<CredentialDownloadServices>(
        qualifier = null
      ) {
        module.provideCredentialDownloadServices(get<Retrofit>(qualifier =
            StringQualifier(value="gateway")))
      }
  }

/**
 * Returns the same Module value whichever CredentialDownloadModule instance is used.
 */
public val CredentialDownloadModule.module: Module
  get()  = com_soltario_mobile_arch_di_module_CredentialDownloadModule
