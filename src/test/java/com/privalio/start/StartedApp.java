package com.privalio.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.privalio.actions.ActivityEvent;
import com.privalio.component.login.LoginHostFragment;
import com.privalio.component.login.fragment.PrivacyAgreementFragment;
import com.privalio.core.AppReducer;
import com.privalio.fit.GoogleFitSync;
import com.privalio.networking.rest.RestController;
import com.privalio.repository.AuthManager;
import com.privalio.ride.tracking.RideTracker;
import com.privalio.services.ActivityCenter;
import com.privalio.services.BillingService;
import com.privalio.services.ContentService;
import com.privalio.services.IdsService;
import com.privalio.services.RestService;
import com.privalio.services.SubscriptionsService;
import com.privalio.troubleshooting.TroubleshootingChecker;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Backend;
import standin.backend.BackendServer;
import standin.ble.BikeInReach;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part for tests that run a job from the program's start: one backend stand-in for the
 * whole run (the app reads its address when the Application starts), the launcher activity as the
 * manifest names it, and the activities the app starts after it. Each test begins signed out, the
 * way the app's own logout leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

    private static BackendServer server;
    protected Activity activity;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    protected static synchronized Backend backend() {
        if (server == null) {
            server = new BackendServer();
            try {
                server.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (one per configuration) loads this class, with its own server.
        System.setProperty("stella.backend.url", server.getUrl());
        // The routing service's isolines come from the same stand-in.
        System.setProperty("stella.isoline.url", server.getUrl() + "rest/1.3/isoline.json");
        return server.getBackend();
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend();
        endProcess();
    }

    /** The app's singletons that hold the Application they were made with. */
    private static final Class<?>[] PROCESS_SINGLETONS = {RestController.class, RestService.class, IdsService.class,
            BillingService.class, ActivityCenter.class, ContentService.class, SubscriptionsService.class,
            RideTracker.class, TroubleshootingChecker.class, GoogleFitSync.class, WorkManagerImpl.class,
            AppInitializer.class};

    @Before
    public void signedOut() {
        // A phone runs the app in a process named after its package, and starts the manifest's
        // start-up provider with it (it initialises WorkManager).
        org.robolectric.shadows.ShadowApplication.setProcessName(application().getPackageName());
        application().getApplicationInfo().processName = application().getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, application().getPackageName() + ".androidx-startup");
        Activity any = Robolectric.buildActivity(Activity.class).get();
        AppReducer.getStore().dispatch(new ActivityEvent(any));
        shadowOf(application()).clearNextStartedActivities();
    }

    /**
     * Robolectric makes a new Application for the next test in the same class loader; on a phone
     * it comes in a new process. Ending the process here drops the singletons that the app's
     * start configures once per process.
     */
    @After
    public void processEnds() throws Exception {
        // The process ends with its activities (their timers stop with them).
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        started.clear();
        endProcess();
    }

    private static void endProcess() throws Exception {
        for (Class<?> type : PROCESS_SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The time of the last accepted tap, read against this process's clock.
        Field lastRun = com.privalio.helpers.ThrottledAction.class.getDeclaredField("lastRunTime");
        lastRun.setAccessible(true);
        lastRun.setLong(null, 0L);
        // The Bluetooth session (a new search clears what the last one found itself).
        com.privalio.ble.AppContainer.bleSession = null;
        com.privalio.ble.AppContainer.components = null;
        // Other values the app keeps for the process: the privacy answer, the typed sign-up data
        // and whether the scanner is open.
        for (Object[] kept : PROCESS_VALUES) {
            Field field = ((Class<?>) kept[0]).getDeclaredField((String) kept[1]);
            field.setAccessible(true);
            field.set(null, kept[2]);
        }
    }

    private static final Object[][] PROCESS_VALUES = {{PrivacyAgreementFragment.class, "privacyAccepted", false},
            {LoginHostFragment.class, "savedArgument", null}, {LoginHostFragment.class, "savedTag", null},
            {com.privalio.bike.activation.RegisterBikeFragment.class, "scannerShown", false}};

    protected static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The registered bike is in reach, advertising the name the server keeps for it; Bluetooth is
     * on, and it and the location are allowed.
     */
    protected static void bikeInReach(int bike) {
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BikeInReach.BIKE_ADDRESS))
                .setName(backend().bikes.getBike(bike).get("bluetooth_name").getAsString());
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(application()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Signs in through the app's own login call, as the login screen does. */
    protected void signIn(String email, String password) {
        new AuthManager().loginWithPassword(email, password).blockingFirst();
    }

    /** Starts the manifest's launcher activity and the activities it goes on to start. */
    protected Activity launch() {
        Intent launch = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        return start(launch);
    }

    /** Starts this activity as the phone does, then follows the activities it starts. */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            activity = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        return follow();
    }

    /** Starts what the app asked the phone to start since the last call, if anything. */
    protected Activity follow() {
        Intent next = shadowOf(application()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(application()).getNextStartedActivity();
        }
        return next == null ? activity : start(next);
    }

    /** The rider switches to another app and comes back: the shown activity stops and starts again. */
    protected void leaveAndReturn() {
        started.get(started.size() - 1).pause().stop().restart().resume();
        idle();
    }

    /** Lets the main looper run while the app's background calls reach the backend stand-in. */
    protected void idle() {
        // at least a second, then on while the app keeps asking the backend (a busy machine answers late)
        int last = server.answered(), still = 0;
        for (int i = 0; i < 125 && (i < 25 || still < 10); i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int now = server.answered();
            still = now >= 0 && now == last ? still + 1 : 0;
            last = now;
        }
    }

    /** The shown view whose text is this one, on the current activity's screen. */
    protected View text(String text) {
        View view = find(activity.getWindow().getDecorView(), text, true);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
        return view;
    }

    protected boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text, true) != null;
    }

    /** Scrolls the shown list down, as a rider does, until this text shows or the list ends. */
    protected void scrollTo(String text) {
        androidx.recyclerview.widget.RecyclerView list = first(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, true);
        for (int i = 0; list != null && !shows(text) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Taps the shown view with this text, then lets the app run and follows what it starts. */
    protected Activity tap(String text) {
        text(text).performClick();
        idle();
        return follow();
    }

    /** Taps the list row (the nearest clickable view) that shows this text, then lets the app run. */
    protected Activity tapRow(String text) {
        View view = text(text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return follow();
    }

    /** Taps the view with this id, then lets the app run and follows what it starts. */
    protected Activity tap(int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id + " on " + activity.getClass().getSimpleName(), view);
        view.performClick();
        idle();
        return follow();
    }

    protected String string(int id) {
        return application().getString(id);
    }

    /** The first view of this type under root, depth first. */
    protected static <V extends View> V first(View root, Class<V> type) {
        return first(root, type, false);
    }

    /** The first view of this type under root, depth first; with shownOnly, only among visible views. */
    private static <V extends View> V first(View root, Class<V> type, boolean shownOnly) {
        if (shownOnly && root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text view under root shows this text. */
    protected static boolean hasText(View root, String text) {
        return textView(root, text) != null;
    }

    /** The text view under root that shows this text, or null, whether or not it is shown. */
    protected static View textView(View root, String text) {
        return find(root, text, false);
    }

    /** Lays this view out at a phone's size, so that a list binds its rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 800);
    }

    /** The first text view under view with this text; with shownOnly, only among visible views. */
    private static View find(View view, String text, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
