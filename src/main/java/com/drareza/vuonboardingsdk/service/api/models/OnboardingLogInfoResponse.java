/*
 * Adds nothing to GenericResponse; an instance carries only the code and message.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class OnboardingLogInfoResponse extends GenericResponse {
}
