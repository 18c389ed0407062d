/*
 * Declares the main Retrofit REST surface for bikes, phone rides, users, invites, geofences,
 * statistics, dealers, uploads and theft cases. Retrofit generates the implementation, and each
 * Observable or Completable sends its request when subscribed. Completable methods keep only
 * success or failure. Paths with a leading slash resolve from the host root, while the others
 * resolve under the base URL's path. Several methods share one verb and path and differ only in
 * body type, so what each changes is set by the fields of its body.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Address;
import com.privalio.ctkit.sdk.data.ArticleNumberBikeType;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourModel;
import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.CTPhoneRideMeta;
import com.privalio.ctkit.sdk.data.CaseStatus;
import com.privalio.ctkit.sdk.data.ClaimBikeId;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Device;
import com.privalio.ctkit.sdk.data.DurationInHours;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.InviteStatus;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.RegisterBike;
import com.privalio.ctkit.sdk.data.RegisterUser;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.ctkit.sdk.data.SupportRequest;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCaseLink;
import com.privalio.ctkit.sdk.data.TheftCasePoliceId;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.ctkit.sdk.data.UserRecovery;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CntRestCalls {
    /**
     * Sends the ride metadata to the endride path and reads the reply as a Ride.
     */
    @POST("v2/bike/{id}/ride/phone/endride")
    Observable<Ride> endRide(@Path("id") int bikeId, @Body CTPhoneRideMeta ctPhoneRideMeta);

    /**
     * Unlike its neighbours, this path starts with a slash, so it ignores any path part of the
     * base URL.
     */
    @POST("/v2/bike/{id}/ride/phone/registermeta")
    Completable postActiveTimeOrError(@Path("id") int bikeId, @Body CTPhoneRideMeta ctPhoneRideMeta);

    /**
     * Posts one CTPhoneRide sample for the bike and returns no data, only completion or an error.
     */
    @POST("v2/bike/{id}/ride/phone/registerloc")
    Completable registerLocation(@Path("id") int bikeId, @Body CTPhoneRide ctPhoneRide);

    /**
     * The filter string is passed as a query value, and a null filter drops the parameter. Results
     * come wrapped in a pagination Envelope.
     */
    @GET("bike/{id}/invite")
    Observable<Envelope<List<InviteModel>>> fetchLinkedUsers(@Path("id") int id, @Query("filter") String someFilter);

    /**
     * Sends the same GET bike/{id} as fetchBikeWithId, but reads the reply as NotificationSettings
     * instead of Bike.
     */
    @GET("bike/{id}")
    Observable<NotificationSettings> fetchNotificationSettingsWithBikeId(@Path("id") int bikeId);

    /**
     * Differs from getBikeType only in the leading slash: this one resolves from the host root,
     * while getBikeType resolves under the base URL path.
     */
    @GET("/bike-type/{id}")
    Observable<BikeType> fetchBikeType(@Path(value = "id") int bikeTypeId);

    @GET("bike-type/{id}")
    Observable<BikeType> getBikeType(@Path(value = "id") int bikeTypeId);

    /**
     * from and till are marked encoded, so Retrofit inserts them without percent-encoding. Callers
     * must pass values that are already URL-safe; for example, a colon or plus sign in a timestamp
     * reaches the URL unchanged.
     */
    @GET("bike/{id}/location")
    Observable<List<Location>> fetchWithBikeId(@Path(value = "id") int id,
                                        @Query(value = "from", encoded = true) String from,
                                        @Query(value = "till", encoded = true) String till);

    /**
     * The full stats query with type, time zone and an unencoded from/till range. Any null
     * argument is left out of the URL.
     */
    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id,
                                                   @Query("type") String type,
                                                   @Query(value = "from", encoded = true) String start,
                                                   @Query(value = "till", encoded = true) String till,
                                                   @Query("tz") String timeZone);

    /**
     * An overload that requests the same path with no query parameters.
     */
    @GET("bike/{id}/stats")
    Observable<List<Statistic>> fetchStatisticsWithBikeId(@Path("id") int id);

    /**
     * Patches the bike with a NotificationSettings body. It shares verb and path with patchBike,
     * deleteBike and setDealer.
     */
    @PATCH("bike/{id}")
    Observable<NotificationSettings> patchNotifications(@Path("id") int id, @Body NotificationSettings notificationSettings);

    @GET("bike/{id}/invite/{inviteId}")
    Observable<InviteModel> fetchSingleUser(@Path("id") int id, @Path("inviteId") String inviteId);

    /**
     * The body is a map from flag names to booleans, sent as a JSON object; the caller chooses the
     * key.
     */
    @PATCH("bike/{bikeId}/invite/{inviteId}")
    Observable<InviteModel> setEmergencyContactStatus(@Path("bikeId") int bikeId, @Path("inviteId") String inviteId, @Body HashMap<String, Boolean> isEmergencyContact);

    /**
     * Uses the same invite path shape as setEmergencyContactStatus, but sends an InviteStatus body
     * instead of a map.
     */
    @PATCH("bike/{id}/invite/{userId}")
    Observable<InviteModel> patchLinkedUserStatus(@Path("id") int id, @Path("userId") String userId, @Body InviteStatus userStatus);

    @POST("bike")
    Observable<Bike> createBike(@Body RegisterBike bike);

    @GET("bike")
    Observable<List<Bike>> fetchAllBikes();

    /**
     * Looks up addresses by postcode and house number. A null addition or country code omits that
     * query parameter.
     */
    @GET("postcode")
    Observable<List<Address>> fetchAddress(@Query("postcode") String postcodes,
                                    @Query("house_number") String house_number,
                                    @Query("country_code") String country_code,
                                    @Query("addition") String additions);

    @POST("user")
    Observable<User> createUser(@Body RegisterUser user);

    /**
     * The request body and the reply share the UserRecovery type.
     */
    @POST("user/recover")
    Observable<UserRecovery> recoverUser(@Body UserRecovery mail);

    /**
     * This is not an HTTP DELETE: it patches the current user with an ActiveState body and returns
     * only completion or an error.
     */
    @PATCH("user/me")
    Completable deleteUser(@Body ActiveState state);

    @GET("user/me")
    Observable<User> fetchCurrentUser();

    @GET("user/{id}")
    Observable<User> fetchUserWithId(@Path("id") int userId);

    /**
     * Hits the same PATCH user/me as deleteUser, but sends a User and returns the updated User.
     */
    @PATCH("user/me")
    Observable<User> patchUser(@Body User user);

    @GET("bike/{id}")
    Observable<Bike> fetchBikeWithId(@Path("id") int bikeId);

    @PATCH("bike/{id}")
    Observable<Bike> patchBike(@Path("id") int bikeId, @Body Bike bike);

    /**
     * Removes the bike's invite code, while resetInviteCode posts to the same path and returns the
     * Bike.
     */
    @DELETE("bike/{id}/invite-code")
    Completable deleteInviteCode(@Path("id") int bikeId);

    @POST("bike/{id}/invite-code")
    Observable<Bike> resetInviteCode(@Path("id") int bikeId);


    @POST("bike/{id}/geofence")
    Observable<Geofence> createGeofence(@Path("id") int id, @Body Geofence geo);

    /**
     * Single geofences are addressed by their own id under bike/geofence, not under a bike id as
     * createGeofence and fetchAllGeofences are.
     */
    @GET("bike/geofence/{id}")
    Observable<Geofence> fetchGeofenceWithId(@Path("id") int id);

    /**
     * Removal is a PATCH with an ActiveState body on the same path that patchGeofence uses.
     */
    @PATCH("bike/geofence/{id}")
    Observable<Geofence> deleteGeofence(@Path("id") int id, @Body ActiveState state);

    @PATCH("bike/geofence/{id}")
    Observable<Geofence> patchGeofence(@Path("id") int id, @Body Geofence geofence);

    @GET("bike/{id}/geofence")
    Observable<List<Geofence>> fetchAllGeofences(@Path("id") int id);

    /**
     * Unlike the location and stats queries, these dates are not marked encoded, so Retrofit
     * percent-encodes any reserved characters in them.
     */
    @GET("bike/geofence/{id}/stats")
    Observable<GeofenceStats> fetchGeofenceStatsWithId(@Path("id") int geofenceId,
                                                @Query("from") String startdate,
                                                @Query("till") String enddate);

    /**
     * Sends the same PATCH bike/{id} as patchBike, but with an ActiveState body.
     */
    @PATCH("bike/{id}")
    Observable<Bike> deleteBike(@Path("id") int bikeId, @Body ActiveState state);

    @POST("/v2/tools/support-request")
    Completable postSupportRequest(@Body SupportRequest request);

    /**
     * Both JWT calls read the JSON reply as a map of string keys to string values.
     */
    @GET("jwt/activityCenter")
    Observable<Map<String, String>> getJwtForActivityCenter();

    @GET("jwt/contentapi")
    Observable<Map<String, String>> getJwtForContent();

    /**
     * Bike state is read from a host-root path here, but setState writes it under the base URL
     * path.
     */
    @GET("/bike/{id}/state")
    Observable<List<CTBikeStateModel>> fetchState(@Path(value = "id") int bikeId);

    /**
     * Posts a map of state names to booleans and reads back a map of the same shape.
     */
    @POST("bike/{id}/state")
    Observable<HashMap<String, Boolean>> setState(@Path("id") int bikeId, @Body HashMap<String, Boolean> value);

    @GET("/bike-type/article-number/{articleNumber}")
    Observable<ArticleNumberBikeType> fetchBikeTypeArticleNumber(@Path("articleNumber") String articleNumberInput);

    /**
     * Dealer pages are chosen by offset and limit; for example, offset 40 with limit 20 gives the
     * third page of twenty.
     */
    @GET("/dealer")
    Observable<Envelope<List<Dealer>>> fetchAllDealersPaginated(@Query("offset") int offset, @Query("limit") int limit);

    @GET("dealer/{id}")
    Observable<Dealer> fetchDealerWithId(@Path("id") int dealerId);

    /**
     * The body comes before the path parameter here. Retrofit binds parameters by annotation, so
     * this order only affects callers.
     */
    @PATCH("/bike/{id}")
    Observable<Bike> setDealer(@Body LinkDealerBody linkDealerId, @Path("id") int bikeId);

    @Multipart
    @POST("upload")
    Observable<List<UploadedFile>> uploadContent(@Part MultipartBody.Part photo);

    @POST("theft-case")
    Observable<TheftCase> createTheftCase(@Body TheftCase theftCase);

    /**
     * Shares PATCH theft-case/{id} with cancelTheftCase; the two differ only by body,
     * TheftCasePoliceId here and CaseStatus there.
     */
    @PATCH("theft-case/{id}")
    Observable<TheftCase> patchTheftCase(@Path("id") int theftCaseId, @Body TheftCasePoliceId policeId);

    /**
     * Although the case is addressed by a single id, the reply is read as an Envelope holding a
     * list of theft cases.
     */
    @GET("theft-case/{id}")
    Observable<Envelope<List<TheftCase>>> fetchTheftCaseWithId(@Path("id") int theftCaseId);

    @GET("/bike/{id}/battery")
    Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats(@Path("id") int bikeId,
                                                          @Query(value = "from", encoded = true) String from,
                                                          @Query(value = "till", encoded = true) String till);

    @GET("bike/{id}/health")
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(@Path("id") int bikeId);

    /**
     * Each bracketed parameter takes a single string, and a null value leaves that parameter out.
     */
    @GET("theft-case")
    Observable<Envelope<List<TheftCase>>> fetchAllTheftCases(@Query("filter[]") String filter,
                                                      @Query("order[]") String order);

    @PATCH("theft-case/{id}")
    Observable<TheftCase> cancelTheftCase(@Path("id") int theftCaseId, @Body CaseStatus active);


    /**
     * Posts a DurationInHours body for the theft case and reads the reply as a TheftCaseLink.
     */
    @POST("theft-case/{id}/access-token")
    Observable<TheftCaseLink> createTheftCaseLink(@Path("id") int theftCaseId, @Body DurationInHours duration);


    /**
     * One fetchPartner overload filters by the insurance flag as a query; the other puts a partner
     * id in the path. Both read a list.
     */
    @GET("theft-case-partner")
    Observable<List<RecoveryPartner>> fetchPartner(@Query("bike_is_insured") boolean bike_is_insured);

    @GET("theft-case-partner/{id}")
    Observable<List<RecoveryPartner>> fetchPartner(@Path("id") int partnerId);

    @POST("device")
    Observable<Device> registerDeviceForCloudMessaging(@Body Device device);

    @POST("v2/bike/{id}/ride")
    Observable<Ride> createRide(@Path("id") int bikeId, @Body Ride ride);

    /**
     * Unlike patchRide, this path nests the ride id under its bike id.
     */
    @PATCH("v2/bike/{bikeId}/ride/{id}")
    Observable<Ride> patchPhoneRide(@Path("bikeId") int bikeId, @Path("id") int rideId, @Body Ride ride);

    /**
     * Ride removal is a PATCH with an ActiveState body on the same path as patchRide.
     */
    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> deleteRide(@Path("id") int rideId, @Body ActiveState active);

    /**
     * Per-bike driving stats; from and till are sent unencoded and grouping_type is sent as given.
     */
    @GET("v2/bike/{id}/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchDrivingBehaviour(@Path("id") int bikeId, @Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String group);

    /**
     * The same stats query as fetchDrivingBehaviour, but with no bike id in the path.
     */
    @GET("v2/bike/ride/stats")
    Observable<List<CTDrivingBehaviourModel>> fetchGlobalDrivingBehaviour(@Query(value = "from", encoded = true) String from, @Query(value = "till", encoded = true) String till, @Query("grouping_type") String group);

    @GET("v2/bike/ride/{id}")
    Observable<Ride> fetchRideWithId(@Path("id") int id);

    @GET("v2/bike/search")
    Observable<List<UnregisteredBike>> searchBike(@Query("activation_code") String activationCode);

    /**
     * Shares its path with fetchAllRidesPaginated; only the paginated form sends offset, limit and
     * order.
     */
    @GET("v2/bike/{id}/ride")
    Observable<List<Ride>> fetchAllRides(@Path("id") int id);

    /**
     * Each element of order becomes its own query parameter; for example, {"a","b"} gives
     * order=a&order=b. A null array sends none.
     */
    @GET("v2/bike/{id}/ride")
    Observable<Envelope<List<Ride>>> fetchAllRidesPaginated(@Path("id") int id,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit,
                                                     @Query("order") String[] order);

    @PATCH("v2/bike/ride/{id}")
    Observable<Ride> patchRide(@Path("id") int rideId, @Body Ride ride);

    /**
     * The leading slash resolves this path from the host root.
     */
    @GET("/bike/{id}/battery/current-state")
    Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState(@Path("id") int bikeId);

    /**
     * Posts the ClaimBikeId body to a v1 tools path and reports only completion or an error.
     */
    @POST("v1/tools/start-all-in-period")
    Completable claim(@Body ClaimBikeId bikeId);
}
