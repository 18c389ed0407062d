package com.privalio.bike.contract.features;

/**
 * The range card: the range the bike reports, in km and boxed, and clicks on the card.
 */
public interface ServiceListener {
    void showSignalStrength(Integer range);

    void onRangeClicked();
}
