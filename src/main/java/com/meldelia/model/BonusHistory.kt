package com.meldelia.model

data class BonusHistory(val amount: Double)
