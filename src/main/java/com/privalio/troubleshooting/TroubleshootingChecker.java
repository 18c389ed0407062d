/*
 * Runs a troubleshooting check in three stages (device requirements, a remote system status, then
 * the current bike's health) and reports progress through three PublishSubjects. runStep(Device)
 * starts the chain. Each stage's completion callback either calls runStep for the next category or
 * ends the run through publishOverallStatus, so a run proceeds Device, System, Bike and stops at
 * the first stage that does not let it continue. Each async stage subscribes on the io scheduler,
 * delays its value by delaySeconds and delivers on the Android main thread. checkResults holds
 * per-requirement outcomes for device items and pages, while stepResults holds a pass flag per
 * category for the overall result.
 */
package com.privalio.troubleshooting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privalio.bluetooth.BluetoothStateChecker;
import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.component.troubleshooting.service.status.SystemStatusService;
import com.privalio.component.troubleshooting.service.status.checks.ConnectivityChecker;
import com.privalio.component.troubleshooting.service.status.checks.LocationPermissionChecker;
import com.privalio.component.troubleshooting.service.status.checks.AppUpdateChecker;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.repository.BikeHealthRepository;
import com.privalio.repository.BikeHealthRepositoryImpl;
import com.privalio.troubleshooting.items.source.StatusChecker;
import com.privalio.troubleshooting.items.source.SystemStatusSource;
import com.privalio.troubleshooting.items.types.CheckType;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.items.types.ItemStatus;
import com.stella.stella.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Checker class to check the state of the device, system and bike
 *
 * @see TroubleshootingItemModel
 * @see BluetoothStateChecker
 * **/
public final class TroubleshootingChecker {
    /**
     * Application context when created through the companion; used for string resources, the
     * package manager and the requirement checks.
     */
    private final Context context;

    /**
     * Seconds by which each async stage's value is shifted before delivery. RxJava's delay(long,
     * TimeUnit) does not delay errors, so a failure arrives without this wait.
     */
    private long delaySeconds = 3;

    /**
     * Each emission carries only the categories whose status changed, e.g. {Bike: Checking}, so
     * observers must merge maps rather than replace their state. A PublishSubject does not replay,
     * so a subscriber added after an emission misses it.
     */
    private PublishSubject<HashMap<ItemCategory, ItemStatus>> statusSubject;
    /**
     * Item lists per category, emitted once a stage has produced its results.
     */
    private PublishSubject<HashMap<ItemCategory, ArrayList<TroubleshootingItemModel>>> itemsSubject;
    /**
     * Overall result as (any step recorded false, skip), emitted by publishOverallStatus at
     * whichever stage ends the run.
     */
    private PublishSubject<Pair<Boolean, Boolean>> resultSubject;

    /**
     * The four requirement checks that checkRequirements zips together; bluetoothCheck shares the
     * BluetoothStateChecker singleton.
     */
    private StatusChecker locationCheck = new LocationPermissionChecker();
    private StatusChecker versionCheck = new AppUpdateChecker();
    private StatusChecker bluetoothCheck = BluetoothStateChecker.instance;
    private StatusChecker internetCheck = new ConnectivityChecker();
    /**
     * Supplies the remote status that checkSystemStatus evaluates.
     */
    private SystemStatusSource systemStatusSource = new SystemStatusService();

    /**
     * Null until the first runStep; each runStep call replaces it with a new container that later
     * subscriptions are added to.
     */
    private CompositeDisposable disposables;

    /**
     * Captured from the app store by checkBike at the start of each Bike stage.
     */
    private Bike bike;
    private BikeHealthRepository bikeHealthRepository = new BikeHealthRepositoryImpl();

    /**
     * Outcome per requirement; a missing key means not checked yet, which buildCheckItems shows as
     * a null value and getMissingItems does not count as missing.
     */
    private EnumMap<CheckType, Boolean> checkResults = new EnumMap<>(CheckType.class);
    /**
     * Pass flag per category. Entries are only overwritten by the same stage and never removed, so
     * a flag from an earlier run still counts until that stage runs again.
     */
    private EnumMap<ItemCategory, Boolean> stepResults = new EnumMap<>(ItemCategory.class);

    /**
     * Singleton instance of the TroubleshootingChecker
     * **/
    @SuppressLint("StaticFieldLeak")
    private static TroubleshootingChecker instance;

    /**
     * Static holder through which callers reach obtain.
     */
    public static final Companion companion = new Companion();

    /**
     * Companion class for easy singleton access
     * **/
    public final static class Companion {
        /**
         * Private so the static companion field is the only Companion.
         */
        private Companion() {
        }

        /**
         * Creates the singleton lazily on the first call, storing the application context so the
         * static instance does not keep the caller's Activity alive. Later calls return the
         * existing instance and ignore the context argument.
         */
        public final TroubleshootingChecker obtain(Context context) {
            if (TroubleshootingChecker.getInstance() == null) {
                Context applicationContext = context.getApplicationContext();
                TroubleshootingChecker.setInstance(new TroubleshootingChecker(applicationContext));
            }
            return TroubleshootingChecker.getInstance();
        }
    }

    /**
     * Each instance gets its own subjects, so observers of the singleton see nothing from an
     * instance built directly with this constructor.
     */
    public TroubleshootingChecker(Context context) {
        this.context = context;

        this.statusSubject = PublishSubject.create();

        this.itemsSubject = PublishSubject.create();

        this.resultSubject = PublishSubject.create();
    }

    public static final TroubleshootingChecker getInstance() {
        return instance;
    }

    public static final void setInstance(TroubleshootingChecker checker) {
        instance = checker;
    }

    /**
     * Run a step of the check, provide item category to check from
     *
     * @param step itemCategory which to start the check from
     * **/
    public final void runStep(ItemCategory step) {
        // Nested runStep calls for System and Bike also pass through here, so subscriptions from
        // earlier stages stay in the replaced container and reset clears only those added since
        // the latest call.
        disposables = new CompositeDisposable();

        if (step == ItemCategory.Device) {
            // Starting from Device marks all three categories Queued in one emission.
            this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, ItemStatus.Queued), TuplesKt.to(ItemCategory.System, ItemStatus.Queued), TuplesKt.to(ItemCategory.Bike, ItemStatus.Queued)));
            // The flag from checkRequirements is false only when the internet check failed; other
            // missing requirements still let the chain continue.
            checkRequirements((result) -> {
                if (!result) {
                    // The later stages are shown as Paused, and the run ends with skip=false.
                    this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Bike, ItemStatus.Paused), TuplesKt.to(ItemCategory.System, ItemStatus.Paused)));
                    this.publishOverallStatus(false);
                } else {
                    this.runStep(ItemCategory.System);
                }
                return Unit.INSTANCE;
            });
        }

        if (step == ItemCategory.System) {
            checkSystemStatus((result) -> {
                // Reads the bike features from the app store at the moment the System stage
                // completes.
                BikeFeatures features = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getFeatures();
                // A nonConnected bike ends the run after System whatever its result, so the Bike
                // stage never starts; Boolean.TRUE.equals treats a null flag as false.
                if (features != null && Boolean.TRUE.equals(features.getNonConnected())) {
                    publishOverallStatus(false);
                    return Unit.INSTANCE;
                }

                // A false result means the status indicator was not "none" or the request failed;
                // in both cases checkSystemStatus has already marked Bike as Paused.
                if (!result) {
                    this.publishOverallStatus(false);
                } else {
                    this.runStep(ItemCategory.Bike);
                }

                return Unit.INSTANCE;
            });
        }

        if (step == ItemCategory.Bike) {
            checkBike((result) -> {
                // checkBike passes false only when there is no current bike, so the skip flag is
                // true exactly in that case. Otherwise it is false once the health items have
                // arrived or the fetch has failed.
                publishOverallStatus(!result);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * End observers of the checker
     * **/
    public final void reset() {
        // Null before the first runStep. clear disposes the subscriptions in the current
        // container, so their callbacks and completions no longer fire.
        CompositeDisposable b_2 = this.disposables;
        if (b_2 != null) {
            b_2.clear();
        }

        // Only the visible statuses are reset; checkResults and stepResults keep their values.
        this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, ItemStatus.NotStarted), TuplesKt.to(ItemCategory.System, ItemStatus.NotStarted), TuplesKt.to(ItemCategory.Bike, ItemStatus.NotStarted)));
    }

    /**
     * Retrieve an array of troubleshoot pages with the given item category as type
     *
     * @param type Item category for pages
     * **/
    public final ArrayList<TroubleShootingPage> getPages(ItemCategory type) {
        ArrayList<TroubleShootingPage> list;

        // A null type throws NullPointerException here, because a switch on an enum unboxes it.
        switch (type) {
            case Bike:
                // Either a missing FeatureManager instance or a missing dashboard feature leaves
                // showLinkDealer false.
                FeatureManager featureManager = FeatureManager.Companion.getInstance();
                BikeDashboardFeature dashboardFeature = featureManager != null ? featureManager.getBikeDashboardFeature() : null;
                boolean showLinkDealer = dashboardFeature != null && dashboardFeature.isLinkDealer();
                // Bike pages depend on whether a dealer is selected in the app store and on the
                // link-dealer flag.
                list = TroubleShootingPageFactory.INSTANCE.buildPages(this.context, ((AppState) AppReducer.getStore().getState()).getDealerListState().getSelectedDealer() != null, showLinkDealer);
                break;
            case Device:
                // Device pages are built from the requirement outcomes, which are empty before the
                // first Device check.
                list = TroubleShootingPageFactory.INSTANCE.buildStatusPages(this.context, this.checkResults);
                break;
            default:
                // System and any other category have no pages.
                list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Get the overall result
     *
     * @return result of the check in the format (result, skip)
     * @see Pair
     * **/
    public final PublishSubject<Pair<Boolean, Boolean>> getResultSubject() {
        return this.resultSubject;
    }

    /**
     * Get the result of the items for the given step of the check
     *
     * @return result of the items in the format (item category, item)
     * **/
    public final PublishSubject<HashMap<ItemCategory, ArrayList<TroubleshootingItemModel>>> getItemsSubject() {
        return this.itemsSubject;
    }

    /**
     * Get the current disposables to handle the observations
     *
     * @see CompositeDisposable
     * **/
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * Get the status of the check
     *
     * @return status of the check in the format (item category, status)
     * **/
    public final PublishSubject<HashMap<ItemCategory, ItemStatus>> getStatusSubject() {
        return this.statusSubject;
    }

    private final void publishOverallStatus(boolean skip) {
        // The first element is true when any stage recorded a failure. Example: stepResults
        // {Device: true, System: false} contains false, so the pair is (true, skip).
        boolean status = this.stepResults.values().contains(false);

        this.resultSubject.onNext(new Pair<>(status, skip));
    }

    private final String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        String versionName = packageInfo.versionName;
        // A null versionName is shown as "testPhone" rather than left empty.
        return versionName == null ? "testPhone" : versionName;
    }

    private final ArrayList<TroubleshootingItemModel> toTroubleshootingItems(ArrayList<CTBikeHealthModel> healthItems) {
        ArrayList<CTBikeHealthModel> arrayList = healthItems;
        // Presized to the input size and filled in input order, so the items match the health list
        // one to one.
        Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(healthItems, 10));
        Iterator iterator = arrayList.iterator();

        while (iterator.hasNext()) {
            Object item;
            item = iterator.next();
            CTBikeHealthModel it = (CTBikeHealthModel) item;
            destination.add(TroubleshootingItemMapper.toTroubleshootingItem(this.context, it));
        }

        return new ArrayList<>((List) destination);
    }

    /**
     * Maps a requirement outcome to the localized yes or no text.
     */
    private final String statusText(boolean status, Context context) {
        String result;
        String yesNo;
        if (status) {
            yesNo = context.getString(R.string.ts_item_status_yes);
            result = yesNo;
        } else {
            yesNo = context.getString(R.string.ts_item_status_no);
            result = yesNo;
        }

        return result;
    }

    private final ArrayList<TroubleshootingItemModel> buildCheckItems() throws PackageManager.NameNotFoundException {
        // The items are always in the order Internet, Bluetooth, Permission, AppVersion. Each of
        // the first three shows yes or no once its key is in checkResults, or null before that;
        // AppVersion shows the installed version name instead of a check outcome.
        ArrayList<TroubleshootingItemModel> items = new ArrayList<>(kotlin.collections.CollectionsKt.listOf(new TroubleshootingItemModel[]{
                new TroubleshootingItemModel(this.context.getString(R.string.ts_item_internet_connection), CheckType.Internet, this.checkResults.get(CheckType.Internet) != null ? statusText(this.checkResults.get(CheckType.Internet), this.context) : null), new TroubleshootingItemModel(this.context.getString(R.string.ts_item_bluetooth_on), CheckType.Bluetooth, this.checkResults.get(CheckType.Bluetooth) != null ? statusText(this.checkResults.get(CheckType.Bluetooth), this.context) : null), new TroubleshootingItemModel(this.context.getString(R.string.ts_item_location_on), CheckType.Permission, this.checkResults.get(CheckType.Permission) != null ? statusText(this.checkResults.get(CheckType.Permission), this.context) : null), new TroubleshootingItemModel(this.context.getString(R.string.ts_item_app_version), CheckType.AppVersion, getAppVersion(this.context))}));
        return items;
    }


    /**
     * Produces a single System item whose title alone carries the ok or not-ok state; its value is
     * null.
     */
    private final ArrayList<TroubleshootingItemModel> createSystemItems(boolean status) {
        int eitherOr;
        if (status) {
            eitherOr = R.string.ts_item_system_status_ok;
        } else {
            eitherOr = R.string.ts_item_system_status_not_ok;
        }

        String itemTitle = this.context.getString(eitherOr);
        List items = kotlin.collections.CollectionsKt.listOf(new TroubleshootingItemModel(itemTitle, CheckType.System, null));

        return new ArrayList<>(items);
    }

    private final void checkBike(Function1<? super Boolean, Unit> completion) {
        // The bike is read at call time, so switching bikes between runs changes which health
        // items are fetched.
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getCurrentBike();
        statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Bike, ItemStatus.Checking)));
        // With no bike, completion(false) runs at once, without the delay; no items are emitted
        // and the Bike entry in stepResults keeps its earlier value.
        if (this.bike == null) {
            completion.invoke(false);
        } else {
            Bike currentBike = this.bike;
            if (currentBike != null) {
                int bikeId = currentBike.getId();

                // The fetch runs on the io scheduler and its value is held back by delaySeconds.
                io.reactivex.Observable<ArrayList<CTBikeHealthModel>> observable = bikeHealthRepository.fetchBikeHealthItems(bikeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).delay(this.delaySeconds, TimeUnit.SECONDS);
                if (observable != null) {
                    observable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    if (observable != null) {
                        io.reactivex.functions.Consumer<ArrayList<CTBikeHealthModel>> onMessage = onNext -> {
                            boolean hasIssues;
                            Iterator iterator = onNext.iterator();

                            // An item with a negative status means the bike has issues
                            do {
                                if (!iterator.hasNext()) {
                                    // An empty health list reaches here on the first pass, so it
                                    // counts as no issues and the bike is reported Ok.
                                    hasIssues = false;
                                    break;
                                }

                                CTBikeHealthModel it = (CTBikeHealthModel) iterator.next();
                                if (!it.getStatus()) {
                                    hasIssues = true;
                                    break;
                                }
                            } while (true);

                            // Example: items with statuses [true, false, true] stop the loop at
                            // the second item, so hasIssues is true and Bike is stored as false.
                            stepResults.put(ItemCategory.Bike, !hasIssues);

                            ItemStatus bikeStatus;
                            if(hasIssues) {
                                bikeStatus = ItemStatus.IssuesFound;
                            } else {
                                bikeStatus = ItemStatus.Ok;
                            }

                            this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Bike, bikeStatus)));
                            this.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Bike, this.toTroubleshootingItems(onNext))));
                            // True here means a bike was checked, even when issues were found; the
                            // issues reach the overall result only through stepResults.
                            completion.invoke(true);


                        };

                        // A failed health fetch is logged, shown as ApiError and recorded as a
                        // failed step, so the overall result reports a failure.
                        io.reactivex.functions.Consumer<Throwable> onError = onErr -> {
                            timber.log.Timber.e(onErr);
                            this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Bike, ItemStatus.ApiError)));
                            this.stepResults.put(ItemCategory.Bike, false);
                            completion.invoke(true);
                        };

                        // Both consumers run on the main thread because of the observeOn above.
                        io.reactivex.disposables.Disposable disposable = observable.subscribe(onMessage, onError);
                        if (disposable != null) {
                            // The subscription joins whichever container is current now, so a
                            // later runStep or reset decides whether it can still be cancelled.
                            CompositeDisposable currentDisposables = this.disposables;
                            if (currentDisposables != null) {
                                currentDisposables.add(disposable);
                            }
                        }
                    }
                }
            }
        }
    }

    private final void checkSystemStatus(Function1<? super Boolean, Unit> completion) {
        statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, ItemStatus.Checking)));

        io.reactivex.Observable<SystemStatusModel> observable = this.systemStatusSource.getStatus();
        if (observable != null) {
            observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (observable != null) {
                observable = observable.delay(this.delaySeconds, TimeUnit.SECONDS);
                if (observable != null) {
                    observable = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    if (observable != null) {
                        io.reactivex.functions.Consumer<SystemStatusModel> onMessage = status -> {
                            // "none".equals also yields false for a null indicator. Example: the
                            // indicator "minor" gives false, so System shows IssuesFound and the
                            // chain stops.
                            boolean systemAbsent = "none".equals(status.getStatus().getIndicator());
                            this.stepResults.put(ItemCategory.System, systemAbsent);
                            ItemStatus systemStatus;
                            if (!systemAbsent) {
                                systemStatus = ItemStatus.IssuesFound;
                                // Bike is shown as Paused because a false completion ends the run
                                // before the Bike stage.
                                this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, systemStatus), TuplesKt.to(ItemCategory.Bike, ItemStatus.Paused)));
                                this.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, this.createSystemItems(false))));
                            } else {
                                systemStatus = ItemStatus.Ok;
                                this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, systemStatus)));
                                this.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, this.createSystemItems(true))));
                            }

                            // The indicator test alone decides whether runStep moves on to Bike.
                            completion.invoke(systemAbsent);


                        };

                        io.reactivex.functions.Consumer<Throwable> onError = onErr -> {
                            // A failed request is shown as ApiError with the not-ok item, and Bike
                            // is paused as for a bad indicator.
                            statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, ItemStatus.ApiError), TuplesKt.to(ItemCategory.Bike, ItemStatus.Paused)));
                            this.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.System, this.createSystemItems(false))));
                            this.stepResults.put(ItemCategory.System, false);
                            completion.invoke(false);
                        };

                        io.reactivex.disposables.Disposable disposable = observable.subscribe(onMessage, onError);
                        if (disposable != null) {
                            CompositeDisposable currentDisposables = this.disposables;
                            if (currentDisposables != null) {
                                currentDisposables.add(disposable);
                            }
                        }
                    }
                }
            }
        }
    }

    private final void checkRequirements(Function1<? super Boolean, Unit> completion) {
        statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, ItemStatus.Checking)));

        // zip combines the n-th emission of each of the four checks, so a combined value appears
        // only after every check has emitted.
        io.reactivex.Observable<EnumMap<CheckType, Boolean>> observable3 = io.reactivex.Observable.zip(locationCheck.checkAvailable(context),
                versionCheck.checkAvailable(context),
                bluetoothCheck.checkAvailable(context),
                internetCheck.checkAvailable(context),
                (location, version, bluetooth, internet) -> {
                    checkResults.put(CheckType.Permission, location);
                    checkResults.put(CheckType.AppVersion, version);
                    checkResults.put(CheckType.Internet, location);
                    checkResults.put(CheckType.Bluetooth, bluetooth);
                    checkResults.put(CheckType.Internet, internet);

                    // The combiner returns the shared checkResults map itself, so every emission
                    // is the same mutable instance.
                    return checkResults;
                });


        if (observable3 != null) {
            observable3 = observable3.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (observable3 != null) {
                observable3 = observable3.delay(this.delaySeconds, TimeUnit.SECONDS);
                if (observable3 != null) {
                    observable3 = observable3.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    if (observable3 != null) {
                        io.reactivex.functions.Consumer<EnumMap<CheckType, Boolean>> onNext = results -> {
                            ItemStatus categoryStatus;
                            HashMap status;

                            // Lists the requirement types whose outcome was stored as false by the
                            // combiner just before this runs.
                            List itemResult = getMissingItems();
                            // Continue with the next step unless the internet check failed
                            boolean skip = itemResult.isEmpty() || !itemResult.contains(CheckType.Internet) ? true : false;
                            // Example: missing [Bluetooth] gives skip true and categorySuccess
                            // false, so Device shows IssuesFound and the System stage still runs.
                            // Missing [Internet] gives skip false and ends the run.
                            boolean categorySuccess = itemResult.isEmpty() ? true : false;

                            this.stepResults.put(ItemCategory.Device, categorySuccess);
                            if (categorySuccess) {
                                categoryStatus = ItemStatus.Ok;
                                status = MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, categoryStatus));
                            } else {
                                categoryStatus = ItemStatus.IssuesFound;
                                status = MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, categoryStatus));
                            }

                            this.statusSubject.onNext(status);
                            // The items are rebuilt from the outcomes just stored, so their yes or
                            // no values match this run.
                            this.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(ItemCategory.Device, this.buildCheckItems())));
                            completion.invoke(skip);
                        };

                        // No error consumer is given, so completion is invoked only when a
                        // combined value arrives.
                        io.reactivex.disposables.Disposable disposable = observable3.subscribe(onNext);
                        if (disposable != null) {
                            CompositeDisposable currentDisposables = this.disposables;
                            if (currentDisposables != null) {
                                currentDisposables.add(disposable);
                            }
                        }
                    }
                }
            }
        }
    }

    private final ArrayList<CheckType> getMissingItems() throws PackageManager.NameNotFoundException {
        ArrayList<TroubleshootingItemModel> buildCheckItems = buildCheckItems();
        // Collects the type of each check item, keeping the order Internet, Bluetooth, Permission,
        // AppVersion.
        Collection<CheckType> destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(buildCheckItems, 10));
        for (TroubleshootingItemModel item: buildCheckItems) {
            CheckType addItem = item.getItemType();
            destination.add(addItem);
        }

        ArrayList<CheckType> itemTypes = new ArrayList<>(destination);

        ArrayList<CheckType> results = new ArrayList<>();

        for (CheckType type: itemTypes) {
            // Only an outcome stored as exactly FALSE counts as missing; a null outcome, meaning
            // not yet checked, is left out.
            if (Boolean.FALSE.equals(this.checkResults.get(type)) && type != null) {
                results.add(type);
            }
        }

        return results;
    }
}
