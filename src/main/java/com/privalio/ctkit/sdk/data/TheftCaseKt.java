/*
 * Maps a theft case's raw status text to a ClaimStatus value.
 */
package com.privalio.ctkit.sdk.data;

import com.privalio.model.enums.ClaimStatus;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseKt {
   // Unknown statuses fall back to Reported.
   public static final ClaimStatus getCaseStatus(String status) {
      // Each nested level tries the next candidate in the order Reported, InRecovery, FalseClaim,
      // Found, Returned, NotFound, Replaced, Cancelled, and stops at the first one whose getStatus
      // text equals the input. If two entries share the same text, the earlier one wins.
      // Intrinsics.areEqual compares null-safely, so a null status does not throw.
      ClaimStatus caseStatus = ClaimStatus.Reported;
      if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
         caseStatus = ClaimStatus.InRecovery;
         if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
            caseStatus = ClaimStatus.FalseClaim;
            if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
               caseStatus = ClaimStatus.Found;
               if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
                  caseStatus = ClaimStatus.Returned;
                  if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
                     caseStatus = ClaimStatus.NotFound;
                     if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
                        caseStatus = ClaimStatus.Replaced;
                        if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
                           caseStatus = ClaimStatus.Cancelled;
                           if(!Intrinsics.areEqual(status, caseStatus.getStatus())) {
                              // Reached only when none of the eight comparisons matched.
                              caseStatus = ClaimStatus.Reported;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return caseStatus;
   }
}
