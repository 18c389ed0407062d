/*
 * Six card kinds: dealer, battery, and present or absent variants for insurance and connectivity.
 */
package com.privalio.status;

public enum CardType {
    DealerCard,
    BatteryCard,
    InsuranceCard,
    NoInsuranceCard,
    ConnectivityCard,
    NoConnectivityCard
}
