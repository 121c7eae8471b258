package com.meldelia.ui.updateprofile

import com.meldelia.model.AdvocateDeletionDetailsResult

/**
 * Callbacks AccountDeletionPresenter uses to report the deletion texts, the deletion and errors.
 */
interface AdvocateDeletionView {
    fun onAdvocateDeletionSuccessful(successMessage: String)
    fun onAdvocateDeletionDetails(advocateDeletionResult: AdvocateDeletionDetailsResult)
    fun onFailure(errorMessage: String)
}
