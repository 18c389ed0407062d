/*
 * Actions the assistance screen supports: dialing assistance and displaying a bike.
 */
package com.privalio.assistance;

import com.privalio.ctkit.sdk.data.Bike;

public interface AssistanceView {

    void onCallAssistance();

    void showBike(Bike bike);
}
