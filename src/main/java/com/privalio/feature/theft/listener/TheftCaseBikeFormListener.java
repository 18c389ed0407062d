package com.privalio.feature.theft.listener;

/**
 * Handler of the theft case bike form, bound as the layout's viewModel variable.
 */
public interface TheftCaseBikeFormListener {
}
