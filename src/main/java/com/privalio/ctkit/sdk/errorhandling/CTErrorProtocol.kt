package com.privalio.ctkit.sdk.errorhandling

import com.privalio.model.errors.ApiError

/**
 * The error type ErrorMapper.mapError hands back for a recognised API error.
 */
typealias CTErrorProtocol = ApiError
