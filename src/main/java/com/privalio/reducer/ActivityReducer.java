/*
 * Folds store actions into an activity state that holds a loading flag, a loaded flag, a page
 * number, the activity list, pagination meta and an error. A null incoming state is replaced by
 * the defaults. Each recognised action then yields a copy with the fields it sets, and any other
 * action returns the state unchanged. Page results are appended to the held list, and removing an
 * activity by id recomputes the page number from what remains and the page limit.
 */
package com.privalio.reducer;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.actions.ActivityPageAction;
import com.privalio.actions.ConnectErrorAction;
import com.privalio.actions.PageAction;
import com.privalio.actions.TextAction;
import com.privalio.actions.TokenAction;
import com.privalio.actions.UnknownErrorAction;
import com.privalio.state.ActivityCenterState;
import com.privalio.state.ActivityCenterStateDefaults;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;

/**
 * reducer for keeping a paged list of activities stored in a section.
 */
public final class ActivityReducer {

    /**
     * reducer for keeping a paged list of activities stored in a section.
     */
    public static ActivityCenterState reduce(Action action, ActivityCenterState section) {
        ActivityCenterState activitySection = section == null ? ActivityCenterStateDefaults.create() : section;
        if (action instanceof PageAction) {
            // Starting a page load clears meta and error but keeps the page number and the list,
            // so earlier pages stay in the state while loading.
            activitySection = activitySection.copy(true, false, activitySection.getPageNo(), activitySection.getActivities(), (CTMeta)null, (Throwable)null);
        } else if (action instanceof ActivityPageAction) {
            ArrayList activities = activitySection.getActivities();
            ActivityPageAction pageAction = (ActivityPageAction)action;
            // New items are added onto the list object the current state returns, in payload
            // order, and no duplicate check is made.
            activities.addAll(pageAction.getPayload().getData());
            activitySection = activitySection.copy(false, true, pageAction.getPage(), activities, pageAction.getPayload().getMeta(), (Throwable)null);
        } else if (action instanceof ConnectErrorAction) {
            // A connection error drops the meta, while an unknown error keeps it; both keep the
            // page and the list.
            activitySection = activitySection.copy(false, false, activitySection.getPageNo(), activitySection.getActivities(), (CTMeta)null, ((ConnectErrorAction)action).getPayload());
        } else if (action instanceof UnknownErrorAction) {
            activitySection = activitySection.copy(false, false, activitySection.getPageNo(), activitySection.getActivities(), activitySection.getMeta(), ((UnknownErrorAction)action).getPayload());
        } else if (action instanceof TextAction) {
            // Loading restarts here without touching the meta, unlike a page request, which clears
            // it.
            activitySection = activitySection.copy(true, false, activitySection.getPageNo(), activitySection.getActivities(), activitySection.getMeta(), (Throwable)null);
        } else if (action instanceof TokenAction) {

            // drop the activity with the given id and derive the page number from what is left
            Iterable activities = activitySection.getActivities();

            Collection remaining = new ArrayList<>();
            for (Object element : activities) {
                // Intrinsics.areEqual treats two nulls as equal, so a null payload removes every
                // activity whose id is null.
                if (!Intrinsics.areEqual(((CTActivityModel)element).getId(), ((TokenAction)action).getPayload())) {
                    remaining.add(element);
                }
            }
            ArrayList<CTActivityModel> filtered = new ArrayList<CTActivityModel>(remaining);
            int pageNo;

            CTMeta meta = activitySection.getMeta();
            if (meta != null) {
                // For example, 7 activities left with a limit of 5 gives ceil(1.4) = 2, and an
                // empty list gives page 0.
                pageNo = (int) Math.ceil(((double) filtered.size() / meta.getLimit()));
            }
            else {
                // Without meta there is no limit to divide by, so the previous page number is
                // kept.
                pageNo = activitySection.getPageNo();
            }
            activitySection = activitySection.copy(false, true, pageNo, filtered, meta, (Throwable)null);
        }
        return activitySection;
    }
}
