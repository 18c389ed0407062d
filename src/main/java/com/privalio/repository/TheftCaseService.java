/*
 * Creates, patches, lists and cancels theft cases, and creates share links for them. Listing
 * filters by bike and sorts newest first. The single-case lookup builds on the listing and takes
 * its first entry.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.CaseStatus;
import com.privalio.ctkit.sdk.data.DurationInHours;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.TheftCaseLink;
import com.privalio.ctkit.sdk.data.TheftCasePoliceId;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseService {

    private static final List<TheftCase> extractData(Envelope<List<TheftCase>> it) {
        // Unwraps the paginated envelope, keeping only its data list and dropping any paging
        // information.
        return (List<TheftCase>)it.getData();
    }

    private static final boolean isNotEmpty(List<TheftCase> it) {
        return !it.isEmpty();
    }

    private static final TheftCase firstCase(List<TheftCase> it) {
        return it.get(0);
    }

    public final Observable<TheftCase> createTheftCase2(TheftCase theftCase) {
        return RestService.configurator.getCalls().createTheftCase(theftCase);
    }

    public final Observable<TheftCase> patchTheftCasePoliceId(int theftReportId, String policeId) {
        // Only the police case number is sent, so the patch touches just that field.
        TheftCasePoliceId id = new TheftCasePoliceId();
        id.setPoliceCaseNumber(policeId);
        return RestService.configurator.getCalls().patchTheftCase(theftReportId, id);
    }

    public final Observable<List<TheftCase>> fetchTheftCases(int bikeId) {
        // For example, bikeId 42 yields the filter "or;bike_id;eq;42". Results are sorted by
        // report_date descending.
        String filter = Intrinsics.stringPlus("or;bike_id;eq;", bikeId);
        return RestService.configurator.getCalls().fetchAllTheftCases(filter,
                "report_date;desc").map((Envelope<List<TheftCase>> it) -> extractData(it));
    }

    public final Single<TheftCase> fetchTheftCase(int bikeId) {
        // Empty lists are filtered out, so singleOrError fails if the upstream emits no non-empty
        // list and also if it emits more than one. Because the list is sorted newest first, index
        // 0 is the most recent case.
        return fetchTheftCases(bikeId).filter((List<TheftCase> it) -> isNotEmpty(it))
                .singleOrError()
                .map((List<TheftCase> it) -> firstCase(it));
    }

    public final Observable<TheftCase> cancelTheftCase2(int id) {
        CaseStatus caseStatus = new CaseStatus();
        // Cancelling is a status update that sends the status "cancelled" to the cancel endpoint.
        caseStatus.setCaseStatus("cancelled");
        return RestService.configurator.getCalls().cancelTheftCase(id, caseStatus);
    }

    public final Observable<TheftCaseLink> createTheftCaseLink2(int theftCaseId) {
        // A default-constructed DurationInHours is sent as the link's duration body.
        return RestService.configurator.getCalls().createTheftCaseLink(
                theftCaseId, new DurationInHours());
    }
}
