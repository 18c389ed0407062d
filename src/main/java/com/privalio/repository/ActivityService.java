/*
 * Wraps the activity calls on ActivityCenter's configurator as reactive streams. One fetches
 * activities a page at a time, translating the page number into an offset. The other dismisses an
 * activity by id.
 */
package com.privalio.repository;

import com.privalio.services.ActivityCenter;
import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class ActivityService {

    /**
     * Example: page 3 with pageSize 20 requests offset 40 with limit 20, and page 1 starts at
     * offset 0.
     */
    public final Observable<Envelope<List<CTActivityModel>>> fetchActivities(int page, int pageSize) {
        // pages are 1-based, the API takes an offset
        return ActivityCenter.configurator.getCalls().fetchAllActivitiesPaginated(
                (page - 1) * pageSize, pageSize);
    }

    public final Completable dismissActivity2(String id) {
        return ActivityCenter.configurator.getCalls().dismissActivity(id);
    }
}
