package com.evriren.pgapp.pgapplication.ui.uiutilities

/**
 *
 * Used to represent the overall UI state of data-driven UI elements
 *
 * or basically to
 * give view states to fragment
 * Idle/Loading/Empty
 *
 */
sealed class UiState {


    /**
     * The UI element is in an idle state, typically shortly before
     * beginning a loading or validation process.
     */
    object Idle : UiState()

    /**
     * The UI element is in a loading state.
     */
    object Loading : UiState()

    /**
     * The UI element or set of UI elements has no data to render.
     */
    object Empty : UiState()
}
