/*
 * Serves the enable-driver form as one callable whose action code picks the job: building the
 * credentials adapter, clearing one field's error, or validating and submitting the form.
 * Validation stops at the first failing field, and only a form passing every check is logged and
 * handed to the view model's authorizeDriver.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver

import androidx.core.os.bundleOf
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleEnableDriverBody
import com.soltario.mobile.feature.credentials.ui.CredentialsAdapter

class VehicleEnableDriverFormCallback(
    private val fragment: VehicleEnableDriverFragment,
    private val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return CredentialsAdapter(
                    context = fragment.requireContext(),
                    action = VehicleEnableDriverAdapterCallback(fragment = fragment)
                )
            }

            // Actions 1 to 3 clear the error on one input and return the Unit that setError
            // yields.
            1 -> {
                return fragment.binding.nameInput.setError(null)
            }

            2 -> {
                return fragment.binding.surnameInput.setError(null)
            }

            3 -> {
                return fragment.binding.cuilInput.setError(null)
            }

            else -> {
                // Checks run in order name, surname, CUIL, and only the first failure shows its
                // message, so later fields keep any old error until the form is resubmitted. A
                // null CUIL text becomes the string "null" and fails the length check.
                when {
                    fragment.binding.name.text.isNullOrBlank() -> fragment.binding.nameInput.setError(
                        fragment.getString(R.string.vehicle_enable_driver_form_name_error)
                    )

                    fragment.binding.surname.text.isNullOrBlank() -> fragment.binding.surnameInput.setError(
                        fragment.getString(R.string.vehicle_enable_driver_form_surname_error)
                    )

                    ("${fragment.binding.cuil.text}").isValidCuil() -> {
                        fragment.logEvent(
                            name = "vehicle_enable_driver_add",
                            params = bundleOf(
                                "domain" to fragment.args.domain,
                                "name" to "${fragment.binding.name.text}",
                                "surname" to "${fragment.binding.surname.text}",
                                "cuil" to "${fragment.binding.cuil.text}"
                            )
                        )

                        fragment.viewModel.authorizeDriver(
                            domain = fragment.args.domain,
                            driverData = VehicleEnableDriverBody(
                                cuil = "${fragment.binding.cuil.text}",
                                surname = "${fragment.binding.surname.text}",
                                name = "${fragment.binding.name.text}"
                            )
                        )
                    }

                    else -> fragment.binding.cuilInput.setError(
                        fragment.getString(R.string.vehicle_enable_driver_form_cuil_error)
                    )
                }
                return Unit
            }
        }
    }

    // A CUIL has 11 digits; the last one is the check digit of the weighted sum of the first ten.
    private fun String.isValidCuil(): Boolean {
        if (length != 11) return false
        // Any character that is not a digit returns false from the whole function, not just from
        // the lambda.
        val digits = map { it.toString().toIntOrNull() ?: return false }
        val weights = listOf(5, 4, 3, 2, 7, 6, 5, 4, 3, 2)
        val sum = weights.zip(digits.dropLast(1)) { weight, digit -> weight * digit }.sum()
        // Example: for 20123456786 the first ten digits weigh to 148, 148 % 11 = 5 and 11 - 5 = 6,
        // which matches the last digit. Remainder 0 turns 11 into 0 and remainder 1 turns 10 into
        // 9.
        val checkDigit = when (val remainder = 11 - sum % 11) {
            10 -> 9
            11 -> 0
            else -> remainder
        }
        return checkDigit == digits.last()
    }
}
