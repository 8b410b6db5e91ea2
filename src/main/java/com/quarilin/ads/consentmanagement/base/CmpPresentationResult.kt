/*
 * Outcomes of CmpPresenter.presentIfRequired, whose nullable return type also allows null.
 */
package com.quarilin.ads.consentmanagement.base

enum class CmpPresentationResult {
    SUCCESS,
    NOT_REQUIRED,
}
