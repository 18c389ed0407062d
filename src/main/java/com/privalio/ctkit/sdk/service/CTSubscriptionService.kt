package com.privalio.ctkit.sdk.service

import com.privalio.repository.InsuranceService

/**
 * The service that claims the products of a bike's period.
 */
typealias CTSubscriptionService = InsuranceService
