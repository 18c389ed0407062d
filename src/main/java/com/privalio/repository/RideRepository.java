package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.CTPhoneRideMeta;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.kit.core.CTKit;

import f.c.b_2;
import f.c.m_2;

public final class RideRepository {

    /**
     * activeTime and segmentActiveTime fill the two meta fields in that order.
     */
    public final b_2 postActiveTime(int rideId, Integer activeTime, Integer segmentActiveTime) {
        CTPhoneRideMeta meta = new CTPhoneRideMeta(activeTime,segmentActiveTime);
        return CTKit.INSTANCE.getRestCalls().postActiveTimeOrError(rideId, meta);
    }

    /**
     * Here the first meta field carries accuracy and the second carries activeTime.
     */
    public final m_2<Ride> endRide2(int rideId, Integer accuracy, Integer activeTime) {
        CTPhoneRideMeta meta = new CTPhoneRideMeta(accuracy,activeTime);
        return CTKit.INSTANCE.getRestCalls().endRide(rideId, meta);
    }

    public final b_2 registerLocation2(int id, CTPhoneRide phoneRide) {
        return CTKit.INSTANCE.getRestCalls().registerLocation(id,phoneRide);
    }
}
