/*
 * Immutable snapshot of one dependent load or save: the dependents before and after the call, its
 * state, and the API error details. The defaults describe a call still loading with no data, and
 * apiStatusCode stays -1 until a code is set.
 */
package com.pg.service.dependent

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.State

data class DependentModel (
    val preCallDependent : Dependent? = null,
    val preCallDependents : List<Dependent?> = emptyList(),
    val postCallDependent : Dependent? = null,
    val postCallDependents : List<Dependent?> = emptyList(),
    val state : State = State.LOADING,
    val errors: List<Any?> = emptyList(),
    val apiResponse : String = "",
    val apiEndpoint: String = "",
    val apiStatusCode : Int = -1
) {

    val currentState : State
        get() = state

    /**
     * Labels the single pre-call and post-call fields as preCallDependentModel and
     * postCallDependentModel.
     */
    override fun toString(): String {
        return "DependentModel(" +
                "preCallDependentModel=$preCallDependent, " +
                "preCallDependents=$preCallDependents, " +
                "postCallDependentModel=$postCallDependent, " +
                "postCallDependents=$postCallDependents, " +
                "state=$state, " +
                "errors=$errors, " +
                "apiResponse=$apiResponse, " +
                "apiEndpoint=$apiEndpoint, " +
                "apiStatusCode=$apiStatusCode)"
    }
}
