/*
 * Creates ViewModels by reflection: it looks up the requested class's public constructor that
 * takes one RideTracker and calls it with the tracker held by the factory. If the class has no
 * such constructor, getConstructor throws NoSuchMethodException. sneakyThrow rethrows that
 * exception, or any other reflection failure, unchanged and undeclared, so callers see the checked
 * exception itself.
 */
package com.privalio.ride.update;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.privalio.ride.tracking.RideTracker;

public final class RideUpdateViewModelFactory implements ViewModelProvider.Factory {
    private final RideTracker rideUpdateService;

    public RideUpdateViewModelFactory(RideTracker rideUpdateService) {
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
