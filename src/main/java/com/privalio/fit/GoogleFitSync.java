/*
 * Uploads a finished ride to Google Fit as a biking session holding one calories, one speed and
 * one distance data point, each spanning the ride's start-to-end interval. queryExistingSessions
 * first reads sessions tagged with the ride's id over the week before its end. onReadSuccess calls
 * insertRide only when none came back, then stores the current time under the google_fit_sync_date
 * preference. insertRide sends the session and its three data sets only when all of them could be
 * built, which needs both a start and an end date. One shared instance, created lazily by
 * Companion.getInstance, supplies the application context for every Fit and preference call.
 */
package com.privalio.fit;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;
import com.privalio.logging.ConnectionLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import timber.log.Timber;

public final class GoogleFitSync {
   @SuppressLint("StaticFieldLeak")
   private static GoogleFitSync instance;
   public static final GoogleFitSync.Companion companion = new GoogleFitSync.Companion();
   private static final GoogleSignInOptionsExtension fitOptions;
   private final Context appContext;

   static {
      // Permissions asked of the signed-in account: write access for calories, speed and distance
      // deltas, and read access for calories and speed. The same options are passed to every
      // sessions client, so a data type newly written or read here would also have to be listed
      // for the account to grant it.
      fitOptions = FitnessOptions.builder().addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_SPEED, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_SPEED, FitnessOptions.ACCESS_READ).build();
   }

   public GoogleFitSync(Context context) {
      this.appContext = context;
   }

   public static final GoogleFitSync getInstance() {
      return instance;
   }

   public static final void setInstance(GoogleFitSync fitSync) {
      instance = fitSync;
   }

   /**
    * Builds one calories point covering the whole ride, with calories narrowed to float. Returns
    * null when either date is missing, so createDataSet and then insertRide skip the upload.
    */
   private final DataPoint createCaloriesPoint(DataSource dataSource, Ride ride) {
      Date startDate = ride.getStartDate();
      if (startDate != null) {
         long startTime = startDate.getTime();
         Date endDate = ride.getEndDate();
         if (endDate != null) {
            long endTime = endDate.getTime();
            return DataPoint.builder(dataSource).setField(Field.FIELD_CALORIES, (float)ride.getCalories()).setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).build();
         }
      }

      return null;
   }

   /**
    * Same shape as the calories point, carrying the distance narrowed to float.
    */
   private final DataPoint createDistancePoint(DataSource dataSource, Ride ride) {
      Date startDate = ride.getStartDate();
      if (startDate != null) {
         long startTime = startDate.getTime();
         Date endDate = ride.getEndDate();
         if (endDate != null) {
            long endTime = endDate.getTime();
            return DataPoint.builder(dataSource).setField(Field.FIELD_DISTANCE, (float)ride.getDistanceTraveled()).setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).build();
         }
      }

      return null;
   }

   /**
    * Same shape again, with the average speed passed unconverted.
    */
   private final DataPoint createSpeedPoint(DataSource dataSource, Ride ride) {
      Date startDate = ride.getStartDate();
      if (startDate != null) {
         long startTime = startDate.getTime();
         Date endDate = ride.getEndDate();
         if (endDate != null) {
            long endTime = endDate.getTime();
            return DataPoint.builder(dataSource).setField(Field.FIELD_SPEED, ride.getAverageSpeed()).setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS).build();
         }
      }

      return null;
   }

   /**
    * Two parallel switches map the metric to its data type and its point builder. Speed is reached
    * only through the default branches, so a new RideMetric constant would be treated as speed
    * unless both switches get a case. Example: Distance on a ride from 10:00 to 10:45 gives a
    * TYPE_DISTANCE_DELTA set with one point over those 45 minutes, while a ride with no end date
    * gives null.
    */
   private final DataSet createDataSet(Ride ride, RideMetric metric) {
      DataType dataType;
      switch(metric) {
      case Calories:
         dataType = DataType.TYPE_CALORIES_EXPENDED;
         break;
      case Distance:
         dataType = DataType.TYPE_DISTANCE_DELTA;
         break;
      default:
         dataType = DataType.TYPE_SPEED;
      }

      DataSource dataSource = this.createDataSource(dataType);
      DataPoint dataPoint;
      switch(metric) {
      case Calories:
         dataPoint = this.createCaloriesPoint(dataSource, ride);
         break;
      case Distance:
         dataPoint = this.createDistancePoint(dataSource, ride);
         break;
      default:
         dataPoint = this.createSpeedPoint(dataSource, ride);
      }

      DataSet dataSet;
      if (dataPoint != null) {
         dataSet = DataSet.builder(dataSource).add(dataPoint).build();
      } else {
         dataSet = null;
      }

      return dataSet;
   }

   private final DataSource createDataSource(DataType dataType) {
      // The data type is appended to the stream name, giving each of the three metrics a distinct
      // raw stream under this app's package.
      DataSource dataSource = new DataSource.Builder().setAppPackageName(this.appContext).setDataType(dataType).setStreamName("com.privalio.component.phoneasgps.fragment.StartRideFragment - " + dataType).setType(DataSource.TYPE_RAW).build();
      return dataSource;
   }

   /**
    * The ride id, as a string, becomes the session identifier, and queryExistingSessions matches
    * on it to find an earlier upload. A missing name falls back to RideService.buildRideName and
    * doubles as the description.
    */
   private final Session buildSession(Ride ride) {
      String name = ride.getName();
      if (name == null) {
         name = new RideService().buildRideName(ride);
      }

      Session session = null;
      Date endDate = ride.getEndDate();
      if (endDate != null) {
         long endTime = endDate.getTime();
         Date startDate = ride.getStartDate();
         if (startDate != null) {
            long startTime = startDate.getTime();
            session = new Session.Builder().setName(name).setDescription(name).setIdentifier(String.valueOf(ride.getId())).setActivity("biking").setStartTime(startTime, TimeUnit.MILLISECONDS).setEndTime(endTime, TimeUnit.MILLISECONDS).build();
         }
      }

      return session;
   }

   private static final void onReadSuccess(GoogleFitSync fitSync, Ride ride, SessionReadResponse response) {
      List sessions = response.getSessions();
      Timber.i("Number of returned sessions is: " + sessions.size());
      // only insert the ride when no session with its id exists yet
      if (sessions.isEmpty()) {
         fitSync.insertRide(ride);
      }

      // Written on every successful read, whether or not an insert was issued, and before the
      // asynchronous insert finishes.
      PreferenceManager.getDefaultSharedPreferences(fitSync.appContext).edit().putLong("google_fit_sync_date", DateTime.now().getMillis()).apply();
   }

   private static final void onReadFailed(Exception e) {
      Timber.w("Failed to read session: " + e);
   }

   private static final void onInsertSuccess(Void result) {
      Timber.d("Session insert was successful!");
   }

   private static final void onInsertFailed(GoogleFitSync fitSync, Exception e) {
      Timber.e(e);
      ConnectionLogger.instance.logApiError(fitSync.appContext, e);
   }

   public final void queryExistingSessions(Ride ride) {
      // The window runs from one week before the ride's end up to its end, so a ride ending Friday
      // at noon is searched from the previous Friday noon. Joda reads a null date as now.
      DateTime endTime = new DateTime(ride.getEndDate());
      long startMillis = endTime.minusWeeks(1).getMillis();
      long endMillis = endTime.getMillis();
      SessionReadRequest request = new SessionReadRequest.Builder().setTimeInterval(startMillis, endMillis, TimeUnit.MILLISECONDS).read(DataType.TYPE_SPEED).setSessionId(String.valueOf(ride.getId())).build();
      Context context = this.appContext;
      GoogleFitSync fitSync = this;
      // A read failure is only logged, so the ride is not inserted and the sync date is left
      // unchanged.
      Fitness.getSessionsClient(context, GoogleSignIn.getAccountForExtension(context, fitOptions)).readSession(request).addOnSuccessListener(response -> onReadSuccess(fitSync, ride, response)).addOnFailureListener(e -> onReadFailed(e));
   }

   public final void insertRide(Ride ride) {
      Session session = this.buildSession(ride);
      DataSet caloriesSet = this.createDataSet(ride, RideMetric.Calories);
      DataSet speedSet = this.createDataSet(ride, RideMetric.Speed);
      DataSet distanceSet = this.createDataSet(ride, RideMetric.Distance);
      // If any part is null the method returns without logging anything. Calling it directly
      // bypasses the duplicate check in queryExistingSessions.
      if (session != null && caloriesSet != null && speedSet != null && distanceSet != null) {
         SessionInsertRequest request = new SessionInsertRequest.Builder().setSession(session).addDataSet(caloriesSet).addDataSet(speedSet).addDataSet(distanceSet).build();
         Context context = this.appContext;
         GoogleFitSync fitSync = this;
         Fitness.getSessionsClient(context, GoogleSignIn.getAccountForExtension(context, fitOptions)).insertSession(request).addOnSuccessListener(result -> onInsertSuccess(result)).addOnFailureListener(e -> onInsertFailed(fitSync, e));
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public final GoogleFitSync getInstance(Context context) {
         if (GoogleFitSync.getInstance() == null) {
            // Keeping the application context rather than the given one stops the static instance
            // from holding an Activity.
            GoogleFitSync.setInstance(new GoogleFitSync(context.getApplicationContext()));
         }

         return GoogleFitSync.getInstance();
      }
   }
}
