/*
 * Wraps a mutable list of BonusHistory entries, so holders can add or remove items.
 */
package com.meldelia.model

data class ExtraPayModel(val bonusHistory: MutableList<BonusHistory>)
