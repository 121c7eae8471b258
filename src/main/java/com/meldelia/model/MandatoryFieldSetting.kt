package com.meldelia.model

data class MandatoryFieldSetting(val code: String)
