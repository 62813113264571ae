/*
 * A sealed set of tip placements, so a when over it can be exhaustive without an else branch.
 */
package com.quarotra.highlightpro.model

sealed class TipPosition {
    object End : TipPosition()
    object Left : TipPosition()
    object Right : TipPosition()
    object Start : TipPosition()
    object Center : TipPosition()
    object Top : TipPosition()
    object Fill : TipPosition()
    object Bottom : TipPosition()
}
