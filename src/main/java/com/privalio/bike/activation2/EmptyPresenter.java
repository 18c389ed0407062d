/*
 * Binds BikeSubmitView to the base presenter behaviour and adds no logic of its own.
 */
package com.privalio.bike.activation2;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeSubmitView;

public final class EmptyPresenter extends ViewPresenter<BikeSubmitView> {
}
