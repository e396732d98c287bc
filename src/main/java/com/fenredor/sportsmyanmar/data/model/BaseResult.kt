/*
 * Holds only whether an operation succeeded.
 */
package com.fenredor.sportsmyanmar.data.model

data class BaseResult(val isSuccess: Boolean)
