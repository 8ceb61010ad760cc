/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each method's annotation gives the
 * verb, the path and fixed Content-Type and Accept headers, and each call returns an RxJava
 * Observable of the typed reply. The endpoints cover end-to-end key upload and request,
 * configuration lookups, peer-to-peer session commands and responses, device notifications and a
 * ping. Many methods share a name and differ only in parameters, so the argument types choose the
 * overload.
 */
package com.fennevio.androidsdk.internal;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface MobileSecurityObject {
	/**
	 * Observable<Void> carries only completion or an error, with no payload; the same holds for
	 * every other Void endpoint here.
	 */
	@POST(value="e2ee/KeyUpload") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.e2ee-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> getServiceType(@Body setPreferredTransportType arg1);

	@GET(value="ConfigurationDetails/invitation/{invitationCode}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.config-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<environments> AdvertisementParams(@Path(value="invitationCode") String arg1);

	@POST(value="p2p/session/") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<getDigestAlgorithm> getServiceType(@Body toDataItem arg1);

	@POST(value="") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<encode> getServiceType(@Path(value="vid") String arg1, @Body toDataItem arg2);

	/**
	 * Session traffic is addressed either by a sessionId or by a vid plus a numeric otp or code.
	 * In either case, index selects which message in the sequence is fetched or posted.
	 */
	@GET(value="p2p/session/{sessionId}/response/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<getAlgorithmMap> getServiceUUID(@Path(value="sessionId") String arg1, @Path(value="index") int arg2);

	/**
	 * otp is a long, so Retrofit writes it into the path as its decimal string.
	 */
	@GET(value="p2p/session/{vid}/{otp}/response/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<getAlgorithmMap> valueOf(@Path(value="vid") String arg1, @Path(value="otp") long arg2, @Path(value="index") int arg3);

	@GET(value="p2p/session/{vid}/{code}/command/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<getListOfNameSpaces> values(@Path(value="vid") String arg1, @Path(value="code") long arg2, @Path(value="index") int arg3);

	@GET(value="p2p/session/{sessionId}/command/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<getListOfNameSpaces> values(@Path(value="sessionId") String arg1, @Path(value="index") int arg2);

	@POST(value="p2p/session/{vid}/{otp}/command") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> getServiceUUID(@Path(value="vid") String arg1, @Path(value="otp") long arg2, @Body getValidityInfo arg3);

	@GET(value="e2ee/KeyRequest") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.e2ee-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<MacAlgorithms> valueOf();

	@POST(value="p2p/session/{sessionId}/response/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> valueOf(@Path(value="sessionId") String arg1, @Path(value="index") int arg2, @Body getCoseKey arg3);

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path
	 * segment of the base URL, unlike the relative paths of the other endpoints.
	 */
	@GET(value="/api/ConfigurationDetails/CustomerCSCA/{CustomerId}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.config-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<goIDVersion> getServiceType(@Path(value="CustomerId") String arg1);

	/**
	 * Wrapping in Response lets the caller read the status code and headers; non-2xx replies
	 * arrive as values instead of errors.
	 */
	@GET(value="ConfigurationDetails/DevicePolicies/{id}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.config-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Response<HashAlgorithms>> valueOf(@Path(value="id") String arg1);

	@HTTP(method="DELETE", path="p2p/session/{sessionId}", hasBody=true) @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> getServiceType(@Path(value="sessionId") String arg1, @Body getMDlDigestIds arg2);

	@PUT(value="device/{id}/Notifications") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.device-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> values(@Path(value="id") String arg1, @Body GoIDParsersFactory arg2);

	@HTTP(method="DELETE", path="", hasBody=true) @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> values(@Path(value="vid") String arg1, @Path(value="otp") long arg2, @Body getMDlDigestIds arg3);

	@POST(value="p2p/session/{vid}/{code}/response/{index}") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> values(@Path(value="vid") String arg1, @Path(value="code") long arg2, @Path(value="index") int arg3, @Body getCoseKey arg4);

	/**
	 * Returns Response so the caller sees the HTTP status of the ping; it sends application/json,
	 * while the other endpoints send vendor media types.
	 */
	@GET(value="ping") @Headers(value={"Content-Type: application/json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Response<Void>> getServiceType();

	@POST(value="p2p/session/{sessionId}/command") @Headers(value={"Content-Type: application/hid.goid.seosmobilehub.p2p-0.9+json", "Accept: application/hid.goid.seosmobilehub-0.9+json"}) Observable<Void> getServiceUUID(@Path(value="sessionId") String arg1, @Body getValidityInfo arg2);
}
