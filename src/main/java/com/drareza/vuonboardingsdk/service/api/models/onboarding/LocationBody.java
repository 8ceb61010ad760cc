/*
 * Declares a type with no fields or methods; an instance holds no data.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class LocationBody {
}
