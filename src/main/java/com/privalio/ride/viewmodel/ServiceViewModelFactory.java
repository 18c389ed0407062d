/*
 * Factory that builds a ViewModel by reflection, using the requested class's public constructor
 * that takes a single RideTracker and passing it this factory's tracker. A missing constructor
 * raises NoSuchMethodException from getConstructor. That exception, like any other failure inside
 * the try block, is thrown on unchanged and unwrapped through sneakyThrow, even though it is
 * checked.
 */
package com.privalio.ride.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.privalio.ride.tracking.RideTracker;

public final class ServiceViewModelFactory implements ViewModelProvider.Factory {
    private final RideTracker rideUpdateService;

    public ServiceViewModelFactory(RideTracker rideUpdateService) {
        this.rideUpdateService = rideUpdateService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Object newInstance = modelClass.getConstructor(new Class[]{RideTracker.class}).newInstance(new Object[]{this.rideUpdateService});
            return (T) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
