/*
 * By kind, yields a JobDetailFragment dependency: 0 gives Koin parameters holding the navArgs job,
 * and any other value builds a CredentialsAdapter that calls handleClick.
 */
package com.soltario.mobile.feature.jobs.fragment

import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter
import org.koin.core.parameter.parametersOf

class JobDetailDependencyFactory(
  val fragment: JobDetailFragment,
  val kind: Int
) : Function0<Any> {
  public override fun invoke(): Any = when (this.kind) {
    0 -> parametersOf(fragment.navArgs.job)
    else -> CredentialsAdapter(fragment.requireContext(), false, action = fragment::handleClick)
  }
}
